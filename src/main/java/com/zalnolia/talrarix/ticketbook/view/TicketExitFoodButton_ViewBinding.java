/*
 * Binds the five view fields of TicketExitFoodButton to their layout children in the constructor,
 * and sets them back to null in unbind.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class TicketExitFoodButton_ViewBinding implements Unbinder {
    private TicketExitFoodButton target;

    @UiThread
    public TicketExitFoodButton_ViewBinding(TicketExitFoodButton target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from the source,
        // or if a typed field's view has the wrong class.
        target.switch_exit_food_button = Utils.findRequiredViewAsType(source, R.id.switch_exit_food_button, "field 'switch_exit_food_button'", SwitchButton.class);
        target.view_exit_food_line = Utils.findRequiredView(source, R.id.view_exit_food_line, "field 'view_exit_food_line'");
        target.ll_food_exit = Utils.findRequiredViewAsType(source, R.id.ll_food_exit, "field 'll_food_exit'", LinearLayout.class);
        target.tv_exit_food_title = Utils.findRequiredViewAsType(source, R.id.tv_exit_food_title, "field 'tv_exit_food_title'", TextView.class);
        target.tv_exit_foodtip = Utils.findRequiredViewAsType(source, R.id.tv_exit_foodtip, "field 'tv_exit_foodtip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketExitFoodButton target = this.target;
        // A second unbind throws. target is nulled before the fields are cleared, so any later
        // call hits this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.switch_exit_food_button = null;
        target.view_exit_food_line = null;
        target.ll_food_exit = null;
        target.tv_exit_food_title = null;
        target.tv_exit_foodtip = null;
    }
}
