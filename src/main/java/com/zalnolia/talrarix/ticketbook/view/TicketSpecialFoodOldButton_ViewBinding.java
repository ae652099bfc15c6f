/*
 * Wires a TicketSpecialFoodOldButton to the views in its inflated layout and later releases them.
 * The constructor looks up each required view by id, fails if one is missing or of the wrong type,
 * and stores it in the target's fields. Two of the views also get debounced click listeners that
 * both call the target's single onClick, so that method must tell them apart by view id. unbind
 * reverses all of this and may run only once.
 */
package com.zalnolia.talrarix.ticketbook.view;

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

public class TicketSpecialFoodOldButton_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already released.
     */
    private TicketSpecialFoodOldButton target;

    /**
     * Held only so unbind can remove its listener; the instructions view has no matching field on
     * the target.
     */
    private View viewSpecialFoodInfo;
    private View viewFoodContent;

    @UiThread
    public TicketSpecialFoodOldButton_ViewBinding(final TicketSpecialFoodOldButton target, View source) {
        this.target = target;

        View view;
        target.switch_special_food_button = Utils.findRequiredViewAsType(source, R.id.switch_special_food_button, "field 'switch_special_food_button'", SwitchButton.class);
        target.tv_food_name = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tv_food_name'", TextView.class);
        // The content view is both a field and a click source, so it is found once as a plain
        // View, cast into the field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_food_content, "field 'tv_food_content' and method 'onClick'");
        target.tv_food_content = Utils.castView(view, R.id.tv_food_content, "field 'tv_food_content'", TextView.class);
        viewFoodContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The enter and exit calls bracket the target's handler, so the click is recorded
                // around it.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.view_special_food_line = Utils.findRequiredView(source, R.id.view_special_food_line, "field 'view_special_food_line'");
        target.layout_select_food = Utils.findRequiredViewAsType(source, R.id.layout_select_food, "field 'layout_select_food'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_specific_dietary_requirements_instructions, "method 'onClick'");
        viewSpecialFoodInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        TicketSpecialFoodOldButton target = this.target;
        // A second unbind throws here instead of working on views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_special_food_button = null;
        target.tv_food_name = null;
        target.tv_food_content = null;
        target.view_special_food_line = null;
        target.layout_select_food = null;

        // Removing the listeners drops the views' references to the target, which the anonymous
        // listeners capture.
        viewFoodContent.setOnClickListener(null);
        viewFoodContent = null;
        viewSpecialFoodInfo.setOnClickListener(null);
        viewSpecialFoodInfo = null;
    }
}
