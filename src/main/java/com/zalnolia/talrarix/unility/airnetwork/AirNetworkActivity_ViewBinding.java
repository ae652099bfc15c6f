/*
 * Connects the activity's layout views to its fields and routes the voucher-buy button's clicks to
 * onClick. The constructor looks up each view by id and type, and the Butterknife lookup fails if
 * a required view is missing or has another type. unbind clears every field and the click
 * listener. It may run only once, because a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.unility.airnetwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AirNetworkActivity_ViewBinding implements Unbinder {
    private AirNetworkActivity target;

    /**
     * Kept only so unbind can detach the click listener from the button.
     */
    private View voucherBuyView;

    @UiThread
    public AirNetworkActivity_ViewBinding(final AirNetworkActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.ll_point_group = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'll_point_group'", LinearLayout.class);
        target.ll_voucher_buy = Utils.findRequiredViewAsType(source, R.id.ll_voucher_buy, "field 'll_voucher_buy'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_voucher_buy, "method 'onClick'");
        voucherBuyView = view;
        // Butterknife's debouncing listener drops repeat clicks that arrive in rapid succession
        // before passing a click to the activity.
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
        AirNetworkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a second unbind call throw.
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.view_pager = null;
        target.ll_point_group = null;
        target.ll_voucher_buy = null;

        // Detaching the listener releases the reference that ties the button to the activity.
        voucherBuyView.setOnClickListener(null);
        voucherBuyView = null;
    }
}
