/*
 * Looks up the food-selection screen's views under the given root view, stores them into the
 * activity's fields, and sends clicks on three views (title content, confirm and food tip) to the
 * activity's single onClick. Building the object does the binding; unbind clears every field and
 * listener and works only once, since a second call throws. Each click passes through a debouncing
 * listener, and the instrumentation agent's enter and exit calls wrap it.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketFoodSelectOldActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses its null value to detect a
     * repeated call.
     */
    private TicketFoodSelectOldActivity target;

    /**
     * Kept only so unbind can detach this view's click listener.
     */
    private View titleContentView;

    private View confirmView;

    /**
     * Refers to tv_food_tip, which has no field on the activity; it is held here only so its
     * listener can be removed later.
     */
    private View skipView;

    @UiThread
    public TicketFoodSelectOldActivity_ViewBinding(final TicketFoodSelectOldActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class; the description string names the field in that error.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.title_parent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'title_parent'", LinearLayout.class);
        // One lookup serves both the typed field and the click listener, so both refer to the same
        // View object.
        view = Utils.findRequiredView(source, R.id.title_content, "field 'title_content' and method 'onClick'");
        target.title_content = Utils.castView(view, R.id.title_content, "field 'title_content'", TextView.class);
        titleContentView = view;
        // The debouncing listener filters rapid repeat clicks before doClick reaches the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The agent's enter and exit calls wrap the activity's handler; the exit call runs
                // only if onClick returns normally.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_select_food_info = Utils.findRequiredViewAsType(source, R.id.tv_select_food_info, "field 'tv_select_food_info'", TextView.class);
        target.recycle_view_menu = Utils.findRequiredViewAsType(source, R.id.recycle_view_menu, "field 'recycle_view_menu'", RecyclerView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // tv_food_tip is bound only for its click, so the error description mentions the method
        // and no field.
        view = Utils.findRequiredView(source, R.id.tv_food_tip, "method 'onClick'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketFoodSelectOldActivity target = this.target;
        // A repeated unbind fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call hits the guard above.
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.title_parent = null;
        target.title_content = null;
        target.tv_select_food_info = null;
        target.recycle_view_menu = null;
        target.recycler_view = null;
        target.tv_confirm = null;

        // Removing the listeners drops the anonymous listeners' references back to the activity
        // through these views.
        titleContentView.setOnClickListener(null);
        titleContentView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
