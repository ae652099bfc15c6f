/*
 * Binds six view fields of the card-photo activity from the source view. It wires tv_right and the
 * submit button to onViewClick through debouncing listeners that report click enter and exit to
 * the instrumentation agent. unbind reverses this by clearing the fields and removing both
 * listeners, and it throws if called a second time.
 */
package com.zalnolia.talrarix.refund.normal.activity;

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

/**
 * {@link RefundAddCardPhotoActivity}
 */
public class RefundAddCardPhotoActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which uses it as the already-cleared flag.
     */
    private RefundAddCardPhotoActivity target;
    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View rightView;
    private View submitView;

    @UiThread
    public RefundAddCardPhotoActivity_ViewBinding(RefundAddCardPhotoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent from the source view
        // or has the wrong type; the quoted text names the field in that error.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // Looked up as a plain View first, so one reference serves both the cast field and the
        // listener.
        View right = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
        target.tv_right = Utils.castView(right, R.id.tv_right, "field 'tv_right'", TextView.class);
        this.rightView = right;
        // The Butter Knife debouncing listener ignores rapid repeat taps. The enter and exit calls
        // bracket the activity handler, so the agent times the click.
        right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycler_view_refund_add_card_photo = Utils.findRequiredViewAsType(source, R.id.recycler_view_refund_add_card_photo, "field 'recycler_view_refund_add_card_photo'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_refund_add_card, "field 'btn_refund_add_card' and method 'onViewClick'");
        target.btn_refund_add_card = Utils.castView(view, R.id.btn_refund_add_card, "field 'btn_refund_add_card'", Button.class);
        this.submitView = view;
        // Same wiring as tv_right; both buttons share onViewClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onViewClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Clears target first, so a repeated call hits the exception above. Removing the listeners
     * stops the views from holding the anonymous listeners that reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        RefundAddCardPhotoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.recycler_view_refund_add_card_photo = null;
        target.btn_refund_add_card = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
