/*
 * Fills the activity's seven view fields by looking up each one by id in the source view and
 * casting it to the field's declared type, then nulls them all again on unbind. The constructor is
 * marked for the UI thread, and unbind works only once per binding.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class CheckInBigSpaceApplyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value means the bindings are already cleared.
     */
    private CheckInBigSpaceApplyActivity target;

    @UiThread
    public CheckInBigSpaceApplyActivity_ViewBinding(CheckInBigSpaceApplyActivity target, View source) {
        this.target = target;
        // Each lookup is required. The quoted description names the field in the error Butter
        // Knife raises when the view is missing or has the wrong type.
        target.tv_register_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_register_flight_info, "field 'tv_register_flight_info'", AirHtmlTextView.class);
        target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", AirHtmlTextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AirHtmlTextView.class);
        target.tv_use_name = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'tv_use_name'", AirHtmlTextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView.class);
        target.tv_applying_service = Utils.findRequiredViewAsType(source, R.id.tv_applying_service, "field 'tv_applying_service'", TextView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInBigSpaceApplyActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference keeps the activity from holding views after unbinding.
        target.tv_register_flight_info = null;
        target.tv_seat_num = null;
        target.tv_price = null;
        target.tv_use_name = null;
        target.tv_order_no = null;
        target.tv_applying_service = null;
        target.iv_toolbar_back = null;
    }
}
