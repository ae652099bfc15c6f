/*
 * Binds the switch and the alert text of TicketBusinessGoButton into its fields. Each lookup is
 * required and throws when the id is missing from the inflated layout. There are no click
 * bindings, so unbind only nulls the two fields, and it throws if it has already been called.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class TicketBusinessGoButton_ViewBinding implements Unbinder {
    private TicketBusinessGoButton target;

    @UiThread
    public TicketBusinessGoButton_ViewBinding(TicketBusinessGoButton target, View source) {
        this.target = target;

        target.switch_button_business = Utils.findRequiredViewAsType(source, R.id.switch_button_business, "field 'switch_button_business'", SwitchButton.class);
        target.tv_business_alert = Utils.findRequiredViewAsType(source, R.id.tv_business_alert, "field 'tv_business_alert'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketBusinessGoButton target = this.target;
        // A null target means the bindings were already cleared, so a repeated call fails at once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.switch_button_business = null;
        target.tv_business_alert = null;
    }
}
