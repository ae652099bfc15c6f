/*
 * Binds the map search screen's views into the activity's fields and routes clicks on the cancel
 * text and the toolbar back icon to the activity's onViewClick. The constructor looks up each view
 * in the given root and attaches listeners. unbind undoes that once, clearing the fields and
 * detaching the listeners.
 */
package com.zalnolia.talrarix.unility.map_location.activity;

import android.view.View;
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
import com.zalnolia.talrarix.common.widget.edittext.SearchEditText;

public class MapLocationSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks the bindings as already
     * cleared.
     */
    private MapLocationSearchActivity target;
    /**
     * Kept only so unbind can detach the listener from the cancel text view.
     */
    private View searchCancelView;
    /**
     * Holds the toolbar back icon, kept only so unbind can detach its listener.
     */
    private View chooseView;

    @UiThread
    public MapLocationSearchActivity_ViewBinding(final MapLocationSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, using the quoted description, if the id is missing from
        // source or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", SearchEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tv_search_cancel' and method 'onViewClick'");
        target.tv_search_cancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tv_search_cancel'", TextView.class);
        searchCancelView = view;
        // A debouncing listener filters rapid repeat taps before they reach onViewClick. The enter
        // and exit calls wrap the handler for instrumentation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.rec_data = Utils.findRequiredViewAsType(source, R.id.rec_data, "field 'rec_data'", RecyclerView.class);
        // The back icon goes into no field and only forwards clicks, so onViewClick receives both
        // views and gets the clicked one to tell them apart.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onViewClick'");
        chooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapLocationSearchActivity target = this.target;
        // A second unbind fails fast here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.et_search = null;
        target.tv_search_cancel = null;
        target.rec_data = null;

        searchCancelView.setOnClickListener(null);
        searchCancelView = null;
        chooseView.setOnClickListener(null);
        chooseView = null;
    }
}
