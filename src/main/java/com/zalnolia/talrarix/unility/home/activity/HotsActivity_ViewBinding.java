/*
 * Butter Knife binding for HotsActivity. The constructor finds each bound view in the source
 * hierarchy, assigns it to the activity's field and routes clicks on the clear icon to
 * target.onClick. unbind() reverses this by nulling the fields and removing the listener, and a
 * second call throws.
 */
package com.zalnolia.talrarix.unility.home.activity;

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

public class HotsActivity_ViewBinding implements Unbinder {
    private HotsActivity target;

    /**
     * Kept apart from the activity field so that unbind can still remove the click listener after
     * the fields are nulled.
     */
    private View clearDataView;

    @UiThread
    public HotsActivity_ViewBinding(final HotsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted description names the field in that error.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.rl_root = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root'");
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // One lookup serves both the field and the click binding, so the view is fetched untyped
        // and then cast.
        view = Utils.findRequiredView(source, R.id.iv_clear_data, "field 'iv_clear_data' and method 'onClick'");
        target.iv_clear_data = Utils.castView(view, R.id.iv_clear_data, "field 'iv_clear_data'", ImageView.class);
        clearDataView = view;
        // The debouncing listener drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotsActivity target = this.target;
        // A repeat unbind finds target already null and throws, so double unbinding fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.iv_toolbar_back = null;
        target.rl_root = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.et_search = null;
        target.iv_clear_data = null;

        clearDataView.setOnClickListener(null);
        clearDataView = null;
    }
}
