/*
 * Binds FreeTripDetailActivity's annotated fields to views found in a source view, and wires the
 * toolbar right icon's click to the activity's onClick. The constructor looks up each required ID,
 * casts the view to the field's type and assigns it. unbind reverses this by clearing every field
 * and the click listener, and it may run only once per binding.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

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

public class FreeTripDetailActivity_ViewBinding implements Unbinder {
    private FreeTripDetailActivity target;

    private View toolbarRightView;

    @UiThread
    public FreeTripDetailActivity_ViewBinding(final FreeTripDetailActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // The description names both the field and the onClick method, so a missing view is
        // reported against both uses of this ID.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        // The view is kept so that unbind can detach the listener later.
        toolbarRightView = view;
        // The debouncing listener suppresses repeat clicks that arrive in quick succession, so the
        // forwarded onClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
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
        FreeTripDetailActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because target was set to null by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_right = null;
        target.ll_flight_info = null;
        target.ll_back_flight_info = null;
        target.tv_circle_line = null;

        // Removing the listener drops its reference to the activity held through the anonymous
        // class.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
