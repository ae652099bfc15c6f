/*
 * Wires ECardRefundFragment to its layout. The constructor looks up every required view by id and
 * assigns it to the matching fragment field. It attaches debouncing click listeners to tv_right
 * and tv_yes, and both forward to the fragment's onClick. unbind nulls the fields and detaches
 * both listeners, in that order, and can run only once.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;

public class ECardRefundFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private ECardRefundFragment target;

    /**
     * rightView and confirmView are kept only so unbind can remove their listeners.
     */
    private View rightView;
    private View confirmView;

    @UiThread
    public ECardRefundFragment_ViewBinding(ECardRefundFragment target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // One lookup serves both the tv_right field and the click target, and the message names
        // both uses. castView then checks that the view is a TextView.
        View found = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(found, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = found;
        // The debouncing listener filters rapid repeated clicks before doClick forwards them to
        // the fragment.
        found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Instrumentation enter and exit calls wrap the forwarded onClick.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Each required lookup throws if its id is missing from the layout or has the wrong view
        // type.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_yellow_tip = Utils.findRequiredViewAsType(source, R.id.tv_yellow_tip, "field 'tv_yellow_tip'", TipYellowTextView.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.orderTitleLayout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.cl_unit_price = Utils.findRequiredViewAsType(source, R.id.cl_unit_price, "field 'cl_unit_price'", TitleContentLayout.class);
        target.cl_quantity = Utils.findRequiredViewAsType(source, R.id.cl_quantity, "field 'cl_quantity'", TitleContentLayout.class);
        target.cl_total_price = Utils.findRequiredViewAsType(source, R.id.cl_total_price, "field 'cl_total_price'", TitleContentLayout.class);
        target.cl_yu_price = Utils.findRequiredViewAsType(source, R.id.cl_yu_price, "field 'cl_yu_price'", TitleContentLayout.class);
        target.cl_gift_price = Utils.findRequiredViewAsType(source, R.id.cl_gift_price, "field 'cl_gift_price'", TitleContentLayout.class);
        target.cl_card_yu = Utils.findRequiredViewAsType(source, R.id.cl_card_yu, "field 'cl_card_yu'", TitleContentLayout.class);
        target.cl_discount_money = Utils.findRequiredViewAsType(source, R.id.cl_discount_money, "field 'cl_discount_money'", TitleContentLayout.class);
        target.cl_refund_money = Utils.findRequiredViewAsType(source, R.id.cl_refund_money, "field 'cl_refund_money'", TitleContentLayout.class);
        target.tv_refund_info = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tv_refund_info'", TextView.class);
        target.giveaway_view = Utils.findRequiredViewAsType(source, R.id.giveaway_view, "field 'giveaway_view'", RecyclerView.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_giveaway = Utils.findRequiredViewAsType(source, R.id.ll_giveaway, "field 'll_giveaway'", LinearLayout.class);

        // tv_yes has no field; it is bound only for its click, so the view is kept just for
        // unbind.
        confirmView = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ECardRefundFragment target = this.target;
        // A second call throws, because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.tv_yellow_tip = null;
        target.orderTitleLayout = null;
        target.cl_unit_price = null;
        target.cl_quantity = null;
        target.cl_total_price = null;
        target.cl_yu_price = null;
        target.cl_gift_price = null;
        target.cl_card_yu = null;
        target.cl_discount_money = null;
        target.cl_refund_money = null;
        target.tv_refund_info = null;
        target.giveaway_view = null;
        target.layout_bottom = null;
        target.ll_content = null;
        target.ll_giveaway = null;

        // Removing the listeners drops the anonymous classes that captured the fragment, so the
        // views no longer reach it once unbound.
        rightView.setOnClickListener(null);
        rightView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
