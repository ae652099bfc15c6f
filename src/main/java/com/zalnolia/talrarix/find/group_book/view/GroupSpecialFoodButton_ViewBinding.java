/*
 * Wires GroupSpecialFoodButton's five view fields and its two click targets to a source hierarchy,
 * sending taps on tv_food_content and tv_food_trip to the target's onClick through debounced
 * listeners wrapped in NetworkBench click tracking. It keeps both clicked views so unbind can
 * detach their listeners as well as nulling the fields.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class GroupSpecialFoodButton_ViewBinding implements Unbinder {
    private GroupSpecialFoodButton target;

    /**
     * Held only so unbind can remove the click listeners it installed.
     */
    private View foodContentView;
    private View foodTripView;

    @UiThread
    public GroupSpecialFoodButton_ViewBinding(GroupSpecialFoodButton target, View source) {
        this.target = target;

        target.switch_special_food_button = Utils.findRequiredViewAsType(source, R.id.switch_special_food_button, "field 'switch_special_food_button'", SwitchButton.class);
        target.tv_food_name = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tv_food_name'", TextView.class);
        // tv_food_content is both a field and a click source, so it is looked up once as a plain
        // View, cast for the field, then reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_food_content, "field 'tv_food_content' and method 'onClick'");
        target.tv_food_content = Utils.castView(view, R.id.tv_food_content, "field 'tv_food_content'", TextView.class);
        foodContentView = view;
        // Butter Knife's debouncing listener drops further taps until the main thread has run the
        // reset queued by an earlier tap, so a double tap does not start the flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.view_special_food_line = Utils.findRequiredView(source, R.id.view_special_food_line, "field 'view_special_food_line'");
        target.layout_select_food = Utils.findRequiredViewAsType(source, R.id.layout_select_food, "field 'layout_select_food'", ConstraintLayout.class);
        // tv_food_trip has no field in the target; only its click listener is bound.
        View view1 = Utils.findRequiredView(source, R.id.tv_food_trip, "method 'onClick'");
        foodTripView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupSpecialFoodButton target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_special_food_button = null;
        target.tv_food_name = null;
        target.tv_food_content = null;
        target.view_special_food_line = null;
        target.layout_select_food = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the unbound target.
        foodContentView.setOnClickListener(null);
        foodContentView = null;
        foodTripView.setOnClickListener(null);
        foodTripView = null;
    }
}
