/*
 * Binds TrainRefundResultActivity's seven view fields to the views of the inflated layout and
 * releases them on unbind. The constructor looks up every id with a type check, so the layout must
 * contain all seven ids with matching view types. unbind nulls the same seven fields and refuses
 * to run a second time.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class TrainRefundResultActivity_ViewBinding implements Unbinder {
    private TrainRefundResultActivity activity;

    @UiThread
    public TrainRefundResultActivity_ViewBinding(TrainRefundResultActivity target, View source) {
        this.activity = target;

        // Each lookup fails with an error naming the quoted field if its id is missing or the view
        // is a different type. A layout lacking even one id stops the whole binding.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.btnOrderDetails = Utils.findRequiredViewAsType(source, R.id.btn_order_details, "field 'btnOrderDetails'", AirButton.class);
        target.tlRefundNumber = Utils.findRequiredViewAsType(source, R.id.tl_refund_number, "field 'tlRefundNumber'", TextLayout.class);
        target.tlRefundWhere = Utils.findRequiredViewAsType(source, R.id.tl_refund_where, "field 'tlRefundWhere'", TextLayout.class);
        target.tlRefundFee = Utils.findRequiredViewAsType(source, R.id.tl_refund_fee, "field 'tlRefundFee'", TextLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainRefundResultActivity target = this.activity;
        // The guard relies on activity being nulled below, so a repeated unbind throws instead of
        // running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Every field set in the constructor is cleared here. A field added to one list must be
        // added to the other.
        target.tvStatus = null;
        target.tvDesc = null;
        target.llInfo = null;
        target.btnOrderDetails = null;
        target.tlRefundNumber = null;
        target.tlRefundWhere = null;
        target.tlRefundFee = null;
    }
}
