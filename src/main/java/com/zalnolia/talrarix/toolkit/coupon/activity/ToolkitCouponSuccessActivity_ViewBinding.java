/*
 * Binds the success screen's seven views to its activity through ButterKnife and clears them on
 * unbind. Every one of the seven is required, so removing any of these ids from the layout makes
 * binding throw before the activity fills its fields.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class ToolkitCouponSuccessActivity_ViewBinding implements Unbinder {
    private ToolkitCouponSuccessActivity target;

    @UiThread
    public ToolkitCouponSuccessActivity_ViewBinding(ToolkitCouponSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view class
        // differs, so a broken layout fails at bind time.
        target.tvTransactSuccess = Utils.findRequiredViewAsType(source, R.id.tv_transact_success, "field 'tvTransactSuccess'", TextView.class);
        target.tlTypeCode = Utils.findRequiredViewAsType(source, R.id.tl_type_code, "field 'tlTypeCode'", TextLayout.class);
        target.tlActivityCode = Utils.findRequiredViewAsType(source, R.id.tl_activity_code, "field 'tlActivityCode'", TextLayout.class);
        target.tlBatchNumber = Utils.findRequiredViewAsType(source, R.id.tl_batch_number, "field 'tlBatchNumber'", TextLayout.class);
        target.llSuccessInfo = Utils.findRequiredViewAsType(source, R.id.ll_success_info, "field 'llSuccessInfo'", LinearLayout.class);
        target.btnTaskDetails = Utils.findRequiredViewAsType(source, R.id.btn_task_details, "field 'btnTaskDetails'", AirButton.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolkitCouponSuccessActivity target = this.target;
        // Throws on a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views once unbind returns.
        target.tvTransactSuccess = null;
        target.tlTypeCode = null;
        target.tlActivityCode = null;
        target.tlBatchNumber = null;
        target.llSuccessInfo = null;
        target.btnTaskDetails = null;
        target.nestedScrollView = null;
    }
}
