/*
 * Binds the activity's five view fields when the screen is created. The constructor looks up each
 * view in the source by its ID and assigns it to the matching field on the target.
 * findRequiredViewAsType fails if any view is missing or has the wrong type. unbind later clears
 * all five fields.
 */
package com.zalnolia.talrarix.travelservice.pay_lounge.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;

/**
 * @description：支付贵宾厅订单详情简略页面
 */
public class DradeRaAbbreviationDetailActivity_ViewBinding implements Unbinder {
    private DradeRaAbbreviationDetailActivity target;

    @UiThread
    public DradeRaAbbreviationDetailActivity_ViewBinding(DradeRaAbbreviationDetailActivity target, View source) {
        this.target = target;

        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        target.btnUnsubscribe = Utils.findRequiredViewAsType(source, R.id.btn_unsubscribe, "field 'btnUnsubscribe'", AirButton.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", AppBarLayout.class);
        target.cl_pay_lounge_abb_details_tips = Utils.findRequiredViewAsType(source, R.id.cl_pay_lounge_abb_details_tips, "field 'cl_pay_lounge_abb_details_tips'", ConstraintLayout.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", OrderTimeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DradeRaAbbreviationDetailActivity target = this.target;
        // A second unbind throws. The binder drops its own reference to the activity before
        // nulling the fields, so afterwards it holds nothing of the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llDetails = null;
        target.btnUnsubscribe = null;
        target.bottomLayout = null;
        target.cl_pay_lounge_abb_details_tips = null;
        target.timeLayout = null;
    }
}
