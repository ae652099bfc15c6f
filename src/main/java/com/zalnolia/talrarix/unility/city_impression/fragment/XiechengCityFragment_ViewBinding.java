/*
 * Binds the fragment's view fields to views in the inflated layout and routes the clear and cancel
 * buttons to the fragment's onClick. The constructor looks up each required view by id and assigns
 * it to the matching field. It also keeps the two clickable views here so that unbind can remove
 * their listeners. unbind may be called only once: it drops the target, nulls every bound field,
 * and detaches both click listeners.
 */
package com.zalnolia.talrarix.unility.city_impression.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class XiechengCityFragment_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind. Its null state is what marks the bindings
     * as cleared.
     */
    private XiechengCityFragment target;

    /**
     * Both views are kept only so unbind can detach the click listeners set on them.
     */
    private View clearDataView;
    private View cancelSearchView;

    @UiThread
    public XiechengCityFragment_ViewBinding(final XiechengCityFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an error naming the field if the id is missing or the view
        // has the wrong type.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // The clear button is first found as a plain View so the same reference can receive the
        // click listener and then be cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_clear_data, "field 'iv_clear_data' and method 'onClick'");
        target.iv_clear_data = Utils.castView(view, R.id.iv_clear_data, "field 'iv_clear_data'", ImageView.class);
        clearDataView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to the fragment's
        // onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tv_cancel_search' and method 'onClick'");
        target.tv_cancel_search = Utils.castView(view, R.id.tv_cancel_search, "field 'tv_cancel_search'", TextView.class);
        cancelSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_overlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tv_overlay'", TextView.class);
        target.rl_search_view = Utils.findRequiredViewAsType(source, R.id.rl_search_view, "field 'rl_search_view'", RelativeLayout.class);
        target.recyclerview_nation = Utils.findRequiredViewAsType(source, R.id.recyclerview_nation, "field 'recyclerview_nation'", RecyclerView.class);
        target.recyclerview_search = Utils.findRequiredViewAsType(source, R.id.recyclerview_search, "field 'recyclerview_search'", RecyclerView.class);
        target.slideindexbar_ralsanex = Utils.findRequiredViewAsType(source, R.id.slideindexbar_ralsanex, "field 'slideindexbar_ralsanex'", SideIndexBar.class);
        target.rl_search_content = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'rl_search_content'", RelativeLayout.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiechengCityFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_search = null;
        target.iv_clear_data = null;
        target.tv_cancel_search = null;
        target.tv_overlay = null;
        target.rl_search_view = null;
        target.recyclerview_nation = null;
        target.recyclerview_search = null;
        target.slideindexbar_ralsanex = null;
        target.rl_search_content = null;
        target.magic_indicator = null;
        target.view_pager = null;

        // Removing the listeners stops the released views from calling back into the fragment.
        clearDataView.setOnClickListener(null);
        clearDataView = null;
        cancelSearchView.setOnClickListener(null);
        cancelSearchView = null;
    }
}
