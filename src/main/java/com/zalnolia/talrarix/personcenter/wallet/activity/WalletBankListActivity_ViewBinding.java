/*
 * Binds WalletBankListActivity's toolbar views, list and add button to its fields. It connects the
 * button to the activity's onClick through a debounced listener wrapped in instrumentation hooks,
 * and unbind reverses all of this exactly once.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.valbedor.mobilepayment.R;

public class WalletBankListActivity_ViewBinding implements Unbinder {
    private WalletBankListActivity target;

    /**
     * Held so that unbind can remove the click listener after the activity reference is cleared.
     */
    private View fabAddView;

    @UiThread
    public WalletBankListActivity_ViewBinding(WalletBankListActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        // Looked up as a plain View so that one reference serves both the typed fab_add field and
        // the listener.
        view = Utils.findRequiredView(source, R.id.fab_add, "field 'fab_add' and method 'onClick'");
        target.fab_add = Utils.castView(view, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
        fabAddView = view;
        // The debounced listener ignores a click that comes too soon after one it handled, so a
        // quick double tap starts only one add request.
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
        WalletBankListActivity target = this.target;
        // Calling unbind again throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycle_view = null;
        target.fab_add = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        fabAddView.setOnClickListener(null);
        fabAddView = null;
    }
}
