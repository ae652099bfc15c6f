/*
 * Connects WalletBusinessListActivity to its layout. The constructor finds each required view by
 * id, assigns it to the activity's field and routes toolbar-title clicks to the activity's
 * onClick. unbind undoes all of this and may run only once.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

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
import com.zalnolia.talrarix.common.decoration.sticky.StickyHeadContainer;

public class WalletBusinessListActivity_ViewBinding implements Unbinder {
    private WalletBusinessListActivity target;

    private View toolbarTitleView;

    @UiThread
    public WalletBusinessListActivity_ViewBinding(final WalletBusinessListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another class, so a
        // layout mismatch fails while binding rather than on later use.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The title view is kept both in the activity field and in toolbarTitleView, so unbind can
        // still detach the listener after nulling the field.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title' and method 'onClick'");
        target.tv_toolbar_title = Utils.castView(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        toolbarTitleView = view;
        // The debouncing listener ignores rapid repeat clicks and forwards the rest to
        // target.onClick inside an instrumentation enter/exit pair keyed on the listener itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycleview_bill = Utils.findRequiredViewAsType(source, R.id.recycleview_bill, "field 'recycleview_bill'", RecyclerView.class);
        target.head_container = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'head_container'", StickyHeadContainer.class);
        target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
        target.tv_empty_view = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tv_empty_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletBusinessListActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycleview_bill = null;
        target.head_container = null;
        target.tv_select_date = null;
        target.tv_empty_view = null;

        // Removing the listener drops the anonymous class's reference to the activity held through
        // target.
        toolbarTitleView.setOnClickListener(null);
        toolbarTitleView = null;
    }
}
