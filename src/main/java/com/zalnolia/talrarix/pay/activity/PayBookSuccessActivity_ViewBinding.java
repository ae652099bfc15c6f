/*
 * Binds PayBookSuccessActivity's view fields from the source view and sends clicks on tv_right,
 * btn_to_use and btn_order_detail to its onClick through debouncing listeners. unbind reverses
 * this: it nulls every field, detaches the three listeners and clears target. The constructor must
 * therefore come first, and unbind can run only once.
 */
package com.zalnolia.talrarix.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class PayBookSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value means the bindings are already
     * cleared.
     */
    private PayBookSuccessActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners without looking them
     * up again.
     */
    private View tvRightView;
    private View btnToUseView;
    private View btnOrderDetailView;

    @UiThread
    public PayBookSuccessActivity_ViewBinding(PayBookSuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The quoted
        // description names the field in that error.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        View view;
        // A clickable view is found once, cast into its field and also stored locally for unbind.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. Each listener wraps target.onClick
        // in the monitoring agent's enter and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView.class);
        target.ll_bookservice_info = Utils.findRequiredViewAsType(source, R.id.ll_bookservice_info, "field 'll_bookservice_info'", LinearLayout.class);
        target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", AirHtmlTextView.class);
        // view_line is declared as a plain View, so it needs no type cast.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.tv_booking_success = Utils.findRequiredViewAsType(source, R.id.tv_booking_success, "field 'tv_booking_success'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_to_use, "field 'btn_to_use' and method 'onClick'");
        target.btn_to_use = Utils.castView(view, R.id.btn_to_use, "field 'btn_to_use'", Button.class);
        btnToUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_detail, "field 'btn_order_detail' and method 'onClick'");
        target.btn_order_detail = Utils.castView(view, R.id.btn_order_detail, "field 'btn_order_detail'", Button.class);
        btnOrderDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayBookSuccessActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.tv_order_no = null;
        target.ll_bookservice_info = null;
        target.tv_pay_amount = null;
        target.view_line = null;
        target.tv_booking_success = null;
        target.btn_to_use = null;
        target.btn_order_detail = null;

        // Detaching the listeners drops the anonymous listeners, which hold a reference to target.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btnToUseView.setOnClickListener(null);
        btnToUseView = null;
        btnOrderDetailView.setOnClickListener(null);
        btnOrderDetailView = null;
    }
}
