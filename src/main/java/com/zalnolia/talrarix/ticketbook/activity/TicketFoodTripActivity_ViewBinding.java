/*
 * Binds the meal-requirement screen's toolbar, list and confirm button into
 * TicketFoodTripActivity's fields and sends confirm clicks to its onClick, debounced and wrapped
 * by the instrumentation agent's enter and exit calls. unbind nulls those fields and detaches the
 * listener; it works once, and a second call throws.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class TicketFoodTripActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, which is how a repeated unbind is detected.
     */
    private TicketFoodTripActivity target;

    /**
     * Kept only so unbind can remove the confirm button's listener.
     */
    private View confirmView;

    @UiThread
    public TicketFoodTripActivity_ViewBinding(final TicketFoodTripActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        // One lookup serves both the Button field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        confirmView = view;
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
        TicketFoodTripActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated call hits the guard above.
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycle_view = null;
        target.btn_confirm = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
