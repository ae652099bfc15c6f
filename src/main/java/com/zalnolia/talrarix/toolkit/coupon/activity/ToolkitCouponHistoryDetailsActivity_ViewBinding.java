/*
 * Binds the eight views of the coupon history details screen to the activity's fields through
 * ButterKnife, and clears them again on unbind. The constructor looks up each view in the given
 * root view by resource id and stores it directly in the target's fields, so those fields cannot
 * be private. unbind releases the target first and then nulls every field, and a second call
 * fails.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;

public class ToolkitCouponHistoryDetailsActivity_ViewBinding implements Unbinder {
    private ToolkitCouponHistoryDetailsActivity target;

    @UiThread
    public ToolkitCouponHistoryDetailsActivity_ViewBinding(ToolkitCouponHistoryDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view has another type, so a layout change shows up at bind time rather than as a
        // later null.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tlActivityCode = Utils.findRequiredViewAsType(source, R.id.tl_activity_code, "field 'tlActivityCode'", TextLayout.class);
        target.tlBatchNumber = Utils.findRequiredViewAsType(source, R.id.tl_batch_number, "field 'tlBatchNumber'", TextLayout.class);
        target.tlReceivingUser = Utils.findRequiredViewAsType(source, R.id.tl_receiving_user, "field 'tlReceivingUser'", TextLayout.class);
        target.tlProvisioningStatus = Utils.findRequiredViewAsType(source, R.id.tl_provisioning_status, "field 'tlProvisioningStatus'", TextLayout.class);
        target.tlIsPush = Utils.findRequiredViewAsType(source, R.id.tl_is_push, "field 'tlIsPush'", TextLayout.class);
        target.tlPushTime = Utils.findRequiredViewAsType(source, R.id.tl_push_time, "field 'tlPushTime'", TextLayout.class);
        target.tlPushText = Utils.findRequiredViewAsType(source, R.id.tl_push_text, "field 'tlPushText'", TextLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolkitCouponHistoryDetailsActivity target = this.target;
        // Target is null only after an earlier unbind, so calling unbind twice throws instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views once unbind returns.
        target.tvContent = null;
        target.tlActivityCode = null;
        target.tlBatchNumber = null;
        target.tlReceivingUser = null;
        target.tlProvisioningStatus = null;
        target.tlIsPush = null;
        target.tlPushTime = null;
        target.tlPushText = null;
    }
}
