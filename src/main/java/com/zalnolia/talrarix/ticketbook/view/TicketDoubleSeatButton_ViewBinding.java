/*
 * Finds the switch and two text views of a TicketDoubleSeatButton inside a root view and writes
 * them into its fields, each lookup required and type-checked. No listeners are set here, because
 * the widget attaches its switch listener itself in initView, so unbind only clears the three
 * fields.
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

public class TicketDoubleSeatButton_ViewBinding implements Unbinder {
    private TicketDoubleSeatButton target;

    @UiThread
    public TicketDoubleSeatButton_ViewBinding(TicketDoubleSeatButton target, View source) {
        this.target = target;

        target.switch_doubleseat_button = Utils.findRequiredViewAsType(source, R.id.switch_doubleseat_button, "field 'switch_doubleseat_button'", SwitchButton.class);
        target.tv_doubleseat_title = Utils.findRequiredViewAsType(source, R.id.tv_doubleseat_title, "field 'tv_doubleseat_title'", TextView.class);
        target.tv_doubleseat_alert = Utils.findRequiredViewAsType(source, R.id.tv_doubleseat_alert, "field 'tv_doubleseat_alert'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketDoubleSeatButton target = this.target;
        // target is copied and then set to null, so a second unbind throws IllegalStateException
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_doubleseat_button = null;
        target.tv_doubleseat_title = null;
        target.tv_doubleseat_alert = null;
    }
}
