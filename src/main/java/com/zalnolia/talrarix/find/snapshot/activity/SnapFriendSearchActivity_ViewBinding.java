/*
 * Binds SnapFriendSearchActivity's view fields to the views with matching ids in the source view.
 * Clicks on the search button, the clear icon and the back area all go to target.onClick. Each
 * required lookup throws if the view is missing or has the wrong type, and the quoted description
 * names the field or method in the message. unbind nulls the fields and removes the three click
 * listeners; a second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.EditText;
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

public class SnapFriendSearchActivity_ViewBinding implements Unbinder {
    private SnapFriendSearchActivity target;

    /**
     * These views received click listeners and are kept so that unbind can remove them.
     */
    private View viewBack;
    private View viewSearch;
    private View viewClearData;

    @UiThread
    public SnapFriendSearchActivity_ViewBinding(final SnapFriendSearchActivity target, View source) {
        this.target = target;

        // A temporary reused for each view that gets a click listener.
        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.recycler_view_search = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recycler_view_search'", RecyclerView.class);
        // The description names both a field and a method because this view is stored and also
        // clickable.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        viewSearch = view;
        // DebouncingOnClickListener drops a click that follows too soon after another. doClick
        // then wraps target.onClick in NBS enter and exit hooks, and onClick adds its own pair
        // inside.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);NBSActionInstrumentation.onClickEventExit();

            }
        });
        target.et_search_snap = Utils.findRequiredViewAsType(source, R.id.et_search_snap, "field 'et_search_snap'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_data, "field 'iv_clear_data' and method 'onClick'");
        target.iv_clear_data = Utils.castView(view, R.id.iv_clear_data, "field 'iv_clear_data'", ImageView.class);
        viewClearData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);NBSActionInstrumentation.onClickEventExit();

            }
        });
        // view_back has no field. It is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.view_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SnapFriendSearchActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind stops at the check above instead of
        // touching the fields again.
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycler_view_search = null;
        target.tv_search = null;
        target.et_search_snap = null;
        target.iv_clear_data = null;

        // Removing the listeners means the kept views no longer reference the activity through the
        // anonymous handlers.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewClearData.setOnClickListener(null);
        viewClearData = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
