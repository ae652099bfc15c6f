/*
 * A view binder for the success page that assigns each required view found by id in the root view
 * to the activity's fields. unbind clears them and may run only once.
 */
package com.zalnolia.talrarix.travelservice.kvcheckin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class KvCheckInSuccessActivity_ViewBinding implements Unbinder {
    private KvCheckInSuccessActivity target;

    @UiThread
    public KvCheckInSuccessActivity_ViewBinding(KvCheckInSuccessActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type fails with an error naming the quoted field.
        target.tv_register_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_register_flight_info, "field 'tv_register_flight_info'", AirHtmlTextView.class);
        target.tv_depart_time = Utils.findRequiredViewAsType(source, R.id.tv_depart_time, "field 'tv_depart_time'", AirHtmlTextView.class);
        target.btn_boardingpass = Utils.findRequiredViewAsType(source, R.id.btn_boardingpass, "field 'btn_boardingpass'", Button.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    /**
     * Clears the stored target before nulling the views, so a repeated call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        KvCheckInSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The public toolbar fields are nulled too, so no bound view stays referenced after
        // unbinding.
        target.tv_register_flight_info = null;
        target.tv_depart_time = null;
        target.btn_boardingpass = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.recycler_view = null;
    }
}
