/*
 * Connects ProvinceFragment's annotated view fields to views in its inflated layout, and routes
 * the clear and cancel clicks to its onClick. The constructor looks up each id and fails if a
 * required view is missing. unbind reverses everything and may run only once.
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

public class ProvinceFragment_ViewBinding implements Unbinder {
    /**
     * The target is held until unbind, and it is nulled there so a second unbind can be detected.
     */
    private ProvinceFragment target;
    /**
     * These two views are kept only so unbind can remove the click listeners registered on them.
     */
    private View clearDataView;
    private View cancelSearchView;

    @UiThread
    public ProvinceFragment_ViewBinding(final ProvinceFragment target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // Looking the view up and casting it as two separate steps keeps one reference to it for
        // both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.iv_clear_data, "field 'iv_clear_data' and method 'onClick'");
        target.iv_clear_data = Utils.castView(view, R.id.iv_clear_data, "field 'iv_clear_data'", ImageView.class);
        clearDataView = view;
        // The debouncing listener drops repeat clicks that arrive too quickly, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                // Both listeners call the same target.onClick, which tells the clear and cancel
                // buttons apart by view id.
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The cancel button is looked up the same way, so it can be stored both as a field and as
        // a click source.
        View view1 = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tv_cancel_search' and method 'onClick'");
        target.tv_cancel_search = Utils.castView(view1, R.id.tv_cancel_search, "field 'tv_cancel_search'", TextView.class);
        cancelSearchView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Each remaining view is required, and a missing id or a view of the wrong type makes this
        // lookup fail.
        target.tv_overlay = Utils.findRequiredViewAsType(source, R.id.tv_overlay, "field 'tv_overlay'", TextView.class);
        target.rl_search_view = Utils.findRequiredViewAsType(source, R.id.rl_search_view, "field 'rl_search_view'", RelativeLayout.class);
        target.recyclerview_province = Utils.findRequiredViewAsType(source, R.id.recyclerview_province, "field 'recyclerview_province'", RecyclerView.class);
        target.recyclerview_search = Utils.findRequiredViewAsType(source, R.id.recyclerview_search, "field 'recyclerview_search'", RecyclerView.class);
        target.slideindexbar_province = Utils.findRequiredViewAsType(source, R.id.slideindexbar_province, "field 'slideindexbar_province'", SideIndexBar.class);
        target.rl_search_content = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'rl_search_content'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProvinceFragment target = this.target;
        // A second call finds target already null and throws, instead of silently clearing twice.
        if (null == target)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any repeat call fails even if the lines
        // below were to throw.
        this.target = null;

        // Nulling the fields stops the fragment from keeping views alive after its layout is gone.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_search = null;
        target.iv_clear_data = null;
        target.tv_cancel_search = null;
        target.tv_overlay = null;
        target.rl_search_view = null;
        target.recyclerview_province = null;
        target.recyclerview_search = null;
        target.slideindexbar_province = null;
        target.rl_search_content = null;

        // The anonymous listeners refer to target, so removing them drops the views' last path
        // back to the fragment.
        clearDataView.setOnClickListener(null);
        clearDataView = null;
        cancelSearchView.setOnClickListener(null);
        cancelSearchView = null;
    }
}
