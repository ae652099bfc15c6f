/*
 * Connects the fragment's two @BindView fields to views in an inflated layout. The constructor
 * finds each required view by its ID and assigns it to the target, and unbind clears both fields
 * and the target.
 */
package com.neu.airchina.elvelix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.R;

public class AttentionFlightListFragment_ViewBinding<T extends AttentionFlightListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AttentionFlightListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recycler_view_flg_fav = Utils.findRequiredViewAsType(source, R.id.recycler_view_flg_fav, "field 'recycler_view_flg_fav'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycler_view_flg_fav = null;
        target.easylayout = null;

        this.target = null;
    }
}
