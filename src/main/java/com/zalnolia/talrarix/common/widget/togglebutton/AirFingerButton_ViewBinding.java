/*
 * Connects AirFingerButton's title, switch and divider fields to views found by id in the inflated
 * layout, and clears those fields on unbind.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

@SuppressWarnings("ALL")
public class AirFingerButton_ViewBinding implements Unbinder {
    private AirFingerButton target;

    @UiThread
    public AirFingerButton_ViewBinding(AirFingerButton target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type, so a
        // layout missing any of these views fails when the binding is made.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AirFingerButton target = this.target;
        // Unbind may run only once; target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.switch_button = null;
        target.view_line = null;
    }
}
