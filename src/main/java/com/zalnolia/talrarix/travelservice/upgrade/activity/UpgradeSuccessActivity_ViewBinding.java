/*
 * Binds UpgradeSuccessActivity's annotated view fields from a root view and releases them in
 * unbind. Each lookup needs the id to exist with the named type. The flight-detail button is not
 * bound here, because the activity looks it up itself.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class UpgradeSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, so a second unbind sees this and throws.
     */
    private UpgradeSuccessActivity target;

    @UiThread
    public UpgradeSuccessActivity_ViewBinding(UpgradeSuccessActivity target, View source) {
        this.target = target;

        // A missing or mistyped view throws at that lookup with a message naming the field, and
        // the fields after it stay unset.
        target.tv_register_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_register_flight_info, "field 'tv_register_flight_info'", AirHtmlTextView.class);
        target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", AirHtmlTextView.class);
        target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", AirHtmlTextView.class);
        target.tv_emd_no = Utils.findRequiredViewAsType(source, R.id.tv_emd_no, "field 'tv_emd_no'", AirHtmlTextView.class);
        target.tv_board_gate = Utils.findRequiredViewAsType(source, R.id.tv_board_gate, "field 'tv_board_gate'", AirHtmlTextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    }

    /**
     * Nulls only the fields the constructor set. No listeners are attached here, so there are none
     * to remove.
     */
    @Override
    @CallSuper
    public void unbind() {
        UpgradeSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_register_flight_info = null;
        target.tv_seat_num = null;
        target.tv_depart_time = null;
        target.tv_emd_no = null;
        target.tv_board_gate = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
    }
}
