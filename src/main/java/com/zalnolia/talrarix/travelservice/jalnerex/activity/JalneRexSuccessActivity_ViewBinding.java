/*
 * Connects the ten views of JalneRexSuccessActivity, including its toolbar parts, to its fields on
 * construction and nulls the same fields in unbind. Every lookup is required, so the layout the
 * activity inflates must contain each id with a matching view class, or binding fails.
 */
package com.zalnolia.talrarix.travelservice.jalnerex.activity;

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

public class JalneRexSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Not null between construction and unbind; unbind clears it first, so a repeated call throws
     * IllegalStateException.
     */
    private JalneRexSuccessActivity target;

    @UiThread
    public JalneRexSuccessActivity_ViewBinding(JalneRexSuccessActivity target, View source) {
        this.target = target;

        target.tv_register_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_register_flight_info, "field 'tv_register_flight_info'", AirHtmlTextView.class);
        target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", AirHtmlTextView.class);
        target.tv_board_gate = Utils.findRequiredViewAsType(source, R.id.tv_board_gate, "field 'tv_board_gate'", AirHtmlTextView.class);
        target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", AirHtmlTextView.class);
        target.tv_emd_no = Utils.findRequiredViewAsType(source, R.id.tv_emd_no, "field 'tv_emd_no'", AirHtmlTextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // The toolbar views must resolve here because handleIntent uses tv_right, tv_toolbar_title
        // and iv_toolbar_back directly, with no null checks.
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_register_num = Utils.findRequiredViewAsType(source, R.id.tv_register_num, "field 'tv_register_num'", AirHtmlTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JalneRexSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field set in the constructor, one for one.
        target.tv_register_flight_info = null;
        target.tv_seat_num = null;
        target.tv_board_gate = null;
        target.tv_depart_time = null;
        target.tv_emd_no = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.tv_register_num = null;
    }
}
