/*
 * Fills MileageTripDetailActivity's view fields from the inflated layout and connects the right
 * toolbar icon to the activity's onClick. The constructor looks up each view by id and fails if
 * one is missing or has the wrong type. unbind() clears those fields and the click listener, and
 * may be called only once.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.view.View;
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

/**
 * Implements Butter Knife's Unbinder, so the activity's base class can call unbind() when it tears
 * down its views.
 */
public class MileageTripDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind(), so this field records whether the bindings are still active.
     */
    private MileageTripDetailActivity target;

    /**
     * Keeps a reference to the clicked view so unbind() can remove the listener even after the
     * activity's field has been cleared.
     */
    private View ivToolbarRightView;

    @UiThread
    public MileageTripDetailActivity_ViewBinding(final MileageTripDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
        // ImageView; the quoted text names the field in that message.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // The view is fetched untyped first because the same view needs both a field assignment
        // and a click listener.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        ivToolbarRightView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been dispatched, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MileageTripDetailActivity target = this.target;
        // A second unbind() call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.recycle_view = null;

        // The listener holds a reference to the activity, so removing it lets the activity be
        // collected.
        ivToolbarRightView.setOnClickListener(null);
        ivToolbarRightView = null;
    }
}
