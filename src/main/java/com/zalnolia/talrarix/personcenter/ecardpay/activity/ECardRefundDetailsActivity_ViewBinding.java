/*
 * Binds the single RecyclerView of ECardRefundDetailsActivity and sets it to null in unbind; a
 * second unbind call throws IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ECardRefundDetailsActivity_ViewBinding implements Unbinder {
    private ECardRefundDetailsActivity target;

    @UiThread
    public ECardRefundDetailsActivity_ViewBinding(ECardRefundDetailsActivity target, View source) {
        this.target = target;

        // The lookup fails with an exception if the layout has no view with this id of type
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ECardRefundDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
