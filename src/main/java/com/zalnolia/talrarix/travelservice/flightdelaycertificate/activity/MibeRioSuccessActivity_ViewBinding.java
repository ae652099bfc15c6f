/*
 * Connects a MibeRioSuccessActivity to its layout: the constructor looks up five views by id in
 * the given source view and stores them in the activity's fields, and unbind() sets the same five
 * fields back to null. The binding holds its own reference to the activity, so unbind can succeed
 * only once.
 */
package com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

/**
 * Generated binding for MibeRioSuccessActivity: the constructor fills the target's view fields
 * and unbind() clears them again.
 */
public class MibeRioSuccessActivity_ViewBinding implements Unbinder {
    private MibeRioSuccessActivity target;

    @UiThread
    public MibeRioSuccessActivity_ViewBinding(MibeRioSuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view has another class, so a layout that drops one of these ids fails here at bind time.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_flight_delay_success_hint = Utils.findRequiredViewAsType(source, R.id.tv_flight_delay_success_hint, "field 'tv_flight_delay_success_hint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MibeRioSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind() finds null above and
        // throws instead of clearing twice.
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.tv_flight_delay_success_hint = null;
    }
}
