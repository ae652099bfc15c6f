/*
 * Connects ECardOrderListFragment to its layout. The constructor finds four required views in the
 * inflated source by id and stores them in the fragment's package-visible fields, and unbind
 * clears them again.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;

public class ECardOrderListFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which fragment to clear; set to null once cleared.
     */
    private ECardOrderListFragment target;

    @UiThread
    public ECardOrderListFragment_ViewBinding(ECardOrderListFragment target, View source) {
        this.target = target;

        // The required lookups throw when an id is missing or the view has the wrong type, and the
        // quoted field name goes into that error message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.titleParent = Utils.findRequiredView(source, R.id.title_parent, "field 'titleParent'");
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ECardOrderListFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.titleParent = null;
        target.titleContent = null;
        target.recyclerView = null;
    }
}
