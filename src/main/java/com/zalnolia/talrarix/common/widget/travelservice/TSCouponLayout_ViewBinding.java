/*
 * Connects the nine views declared on TSCouponLayout to their ids in the inflated source view, and
 * clears all nine fields in unbind. Each binding instance can be unbound only once.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TSCouponLayout_ViewBinding implements Unbinder {

    private TSCouponLayout target;

    @UiThread
    public TSCouponLayout_ViewBinding(TSCouponLayout target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is absent or the found
        // view does not match the given class. The quoted field description is included in the
        // message.
        target.tvCouponHeader = Utils.findRequiredViewAsType(source, R.id.tv_coupon_header, "field 'tvCouponHeader'", TextView.class);
        target.ivCouponCheck = Utils.findRequiredViewAsType(source, R.id.iv_coupon_check, "field 'ivCouponCheck'", ImageView.class);
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
        target.tvCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'tvCouponContent'", TextView.class);
        // clCoupon and clWelneDor are bound as LinearLayout, so their layout entries must be
        // LinearLayout or a subclass.
        target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", LinearLayout.class);
        // The four equity_card ids fill the fields named WelneDor in TSCouponLayout. Because the
        // id names and field names differ, a search by one name will not find the other.
        target.ivWelneDorCheck = Utils.findRequiredViewAsType(source, R.id.iv_equity_card_check, "field 'ivWelneDorCheck'", ImageView.class);
        target.tvWelneDorTitle = Utils.findRequiredViewAsType(source, R.id.tv_equity_card_title, "field 'tvWelneDorTitle'", TextView.class);
        target.tvWelneDorContent = Utils.findRequiredViewAsType(source, R.id.tv_equity_card_content, "field 'tvWelneDorContent'", TextView.class);
        target.clWelneDor = Utils.findRequiredViewAsType(source, R.id.cl_equity_card, "field 'clWelneDor'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled before the fields are cleared, so a repeated unbind throws rather
        // than running twice.
        TSCouponLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvCouponHeader = null;
        target.ivCouponCheck = null;
        target.tvCouponTitle = null;
        target.tvCouponContent = null;
        target.clCoupon = null;
        target.ivWelneDorCheck = null;
        target.tvWelneDorTitle = null;
        target.tvWelneDorContent = null;
        target.clWelneDor = null;
    }
}
