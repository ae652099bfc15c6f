/*
 * Binds CityFragment's twelve annotated view fields to views found by id in the inflated layout,
 * and makes the clear and cancel views forward clicks to the fragment's onClick. A missing view or
 * one of the wrong type makes the constructor fail with an exception whose message names the
 * field. unbind reverses the work in a set order: it nulls the target reference, then the
 * fragment's view fields, and last the listeners on the two saved clickable views. Calling unbind
 * a second time throws IllegalStateException.
 */
package com.zalnolia.talrarix.unility.ralsanex.dialogfragment;

import android.view.View;
import android.widget.EditText;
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
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;

public class CityFragment_ViewBinding implements Unbinder {
    /**
     * A null target marks the binding as cleared; unbind checks this before doing anything.
     */
    private CityFragment target;

    /**
     * These views are saved only so unbind can detach their click listeners.
     */
    private View clearDataView;
    private View cancelSearchView;

    /**
     * Must run on the UI thread, and every lookup is required, so the layout must supply all
     * twelve ids.
     */
    @UiThread
    public CityFragment_ViewBinding(final CityFragment target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source,
                R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source,
                R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);

        target.et_search = Utils.findRequiredViewAsType(source,
                R.id.et_search, "field 'et_search'", EditText.class);
        // The clear icon is looked up as a plain View and then cast, because it serves both as the
        // field and as the click source; the description names the onClick method for the error
        // message.
        View iv_clear_data = Utils.findRequiredView(source,
                R.id.iv_clear_data, "field 'iv_clear_data' and method 'onClick'");
        target.iv_clear_data = Utils.castView(iv_clear_data,
                R.id.iv_clear_data, "field 'iv_clear_data'", ImageView.class);
        clearDataView = iv_clear_data;
        // DebouncingOnClickListener suppresses rapid repeat clicks, and each accepted click is
        // wrapped in instrumentation enter and exit around the fragment's onClick.
        iv_clear_data.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View tv_cancel_search = Utils.findRequiredView(source,
                R.id.tv_cancel_search, "field 'tv_cancel_search' and method 'onClick'");
        target.tv_cancel_search = Utils.castView(tv_cancel_search,
                R.id.tv_cancel_search, "field 'tv_cancel_search'", TextView.class);
        cancelSearchView = tv_cancel_search;
        // The cancel button is wired the same way; the fragment's onClick distinguishes the two
        // views by id.
        tv_cancel_search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.tv_overlay = Utils.findRequiredViewAsType(source,
                R.id.tv_overlay, "field 'tv_overlay'", TextView.class);
        target.rl_search_view = Utils.findRequiredViewAsType(source,
                R.id.rl_search_view, "field 'rl_search_view'", RelativeLayout.class);
        target.recyclerview_city = Utils.findRequiredViewAsType(source,
                R.id.recyclerview_city, "field 'recyclerview_city'", RecyclerView.class);
        target.recyclerview_search = Utils.findRequiredViewAsType(source,
                R.id.recyclerview_search, "field 'recyclerview_search'", RecyclerView.class);
        target.slideindexbar_city = Utils.findRequiredViewAsType(source,
                R.id.slideindexbar_city, "field 'slideindexbar_city'", SideIndexBar.class);
        target.rl_search_content = Utils.findRequiredViewAsType(source,
                R.id.rl_search_content, "field 'rl_search_content'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second call throws
        // instead of clearing again.
        CityFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every bound view field so the fragment no longer references views of a layout that
        // is gone.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;

        target.et_search = null;
        target.iv_clear_data = null;
        target.tv_cancel_search = null;

        target.tv_overlay = null;
        target.rl_search_view = null;
        target.recyclerview_city = null;
        target.recyclerview_search = null;
        target.slideindexbar_city = null;
        target.rl_search_content = null;

        // Listeners are detached through the saved views, since the fragment's own fields are
        // already null at this point.
        clearDataView.setOnClickListener(null);
        clearDataView = null;
        cancelSearchView.setOnClickListener(null);
        cancelSearchView = null;
    }
}
