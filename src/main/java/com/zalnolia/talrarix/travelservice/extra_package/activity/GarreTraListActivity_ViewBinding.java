/*
 * Butter Knife binding for GarreTraListActivity. It assigns eight views to the activity's fields
 * and routes taps on the buy-continue button to onClick through a DebouncingOnClickListener. The
 * button view is kept in buyContinueView so unbind can remove that listener. findRequiredView and
 * findRequiredViewAsType throw if a view is missing, naming the field in the message.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class GarreTraListActivity_ViewBinding implements Unbinder {

    private GarreTraListActivity target;

    /**
     * Held only so unbind can clear the click listener it set.
     */
    private View buyContinueView;

    @UiThread
    public GarreTraListActivity_ViewBinding(GarreTraListActivity target, View source) {

        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.tv_garretra_msg = Utils.findRequiredViewAsType(source, R.id.tv_garretra_msg, "field 'tv_garretra_msg'", TextView.class);
        View view;
        // The lookup and the cast are split because the same view is needed both as a field and
        // for the listener. The error message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.btn_buy_continue, "field 'btn_buy_continue' and method 'onClick'");
        target.btn_buy_continue = Utils.castView(view, R.id.btn_buy_continue, "field 'btn_buy_continue'", Button.class);
        buyContinueView = view;
        // DebouncingOnClickListener filters repeated rapid taps before doClick runs, so onClick
        // fires at most once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // These instrumentation calls wrap onClick, which makes the same calls itself, so
                // each tap passes through both pairs.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        GarreTraListActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.tv_garretra_msg = null;
        target.btn_buy_continue = null;
        target.recycler_view = null;
        target.rl_bottom = null;

        // The listener is removed before the view reference is dropped, so the button no longer
        // keeps a listener that points at the activity.
        buyContinueView.setOnClickListener(null);
        buyContinueView = null;
    }
}
