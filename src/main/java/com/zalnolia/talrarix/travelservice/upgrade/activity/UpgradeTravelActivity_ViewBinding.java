/*
 * Wires UpgradeTravelActivity's @BindView fields and its tv_right click handler to views found
 * under a given root, and undoes both in unbind. The constructor must run before the activity
 * touches any bound field. unbind may run only once, and afterwards the fields are null again. The
 * tv_right view is kept separately so its listener can be removed later.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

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
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class UpgradeTravelActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private UpgradeTravelActivity target;
    private View tvRightView;

    @UiThread
    public UpgradeTravelActivity_ViewBinding(final UpgradeTravelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the quoted field, if the id is
        // absent. Every id here must therefore exist in the bound layout.
        target.btn_add_travel = Utils.findRequiredView(source, R.id.btn_add_travel, "field 'btn_add_travel'");
        target.recycler_view_checkin_travel = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_travel, "field 'recycler_view_checkin_travel'", RecyclerView.class);
        target.tv_item_1_name = Utils.findRequiredViewAsType(source, R.id.tv_item_1_name, "field 'tv_item_1_name'", AirTextView.class);
        target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", AirImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // tv_right is looked up once and serves both as the field and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        // Butter Knife's debouncing listener drops a repeat click that arrives before the previous
        // click has been fully posted.
        DebouncingOnClickListener debouncingOnClickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The NBS enter and exit calls bracket the handler so that the click is measured.
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        view.setOnClickListener(debouncingOnClickListener);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeTravelActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btn_add_travel = null;
        target.recycler_view_checkin_travel = null;
        target.tv_item_1_name = null;
        target.iv_item_1 = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;

        // Removing the listener drops the anonymous listener, which holds a reference to the
        // activity through target.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
