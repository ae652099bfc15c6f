/*
 * Connects GroupTripDetailActivity's view fields to the views under a given root and sends clicks
 * on the toolbar's right icon to the activity's onClick. All lookups happen once, in the
 * constructor. unbind nulls those fields, detaches the listener and clears the activity reference,
 * and it throws if called a second time.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class GroupTripDetailActivity_ViewBinding implements Unbinder {
    private GroupTripDetailActivity target;
    /**
     * Held only for unbind, which must remove the listener set on this same view.
     */
    private View toolbarRightView;

    @UiThread
    public GroupTripDetailActivity_ViewBinding(GroupTripDetailActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        View view;
        // The right icon is fetched as a plain View because one lookup feeds both the field cast
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        toolbarRightView = view;
        // The debounced listener lets only the first of a rapid run of taps through; the NBS calls
        // around the forward record the click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.ll_flight_info = Utils.findRequiredViewAsType(source, R.id.ll_flight_info, "field 'll_flight_info'", LinearLayout.class);
        target.ll_back_flight_info = Utils.findRequiredViewAsType(source, R.id.ll_back_flight_info, "field 'll_back_flight_info'", LinearLayout.class);
        target.tv_circle_line = Utils.findRequiredViewAsType(source, R.id.tv_circle_line, "field 'tv_circle_line'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupTripDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.ll_flight_info = null;
        target.ll_back_flight_info = null;
        target.tv_circle_line = null;

        // Removing the listener stops it from keeping the activity reachable through the view,
        // since the listener refers to the activity through the target parameter.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
