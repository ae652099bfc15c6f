/*
 * Connects TrainRefundListActivity's view fields to the views in the inflated layout, and clears
 * them again. The constructor looks up each id in source and assigns it to the matching field.
 * unbind nulls those fields and may run only once per binding.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TrainRefundListActivity_ViewBinding implements Unbinder {
    private TrainRefundListActivity activity;

    @UiThread
    public TrainRefundListActivity_ViewBinding(TrainRefundListActivity target, View source) {
        this.activity = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // or the view has another type. The layout must therefore contain all six ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.tvTypeRepeat = Utils.findRequiredViewAsType(source, R.id.tv_type_repeat, "field 'tvTypeRepeat'", TextView.class);
        target.tvTypeConfirm = Utils.findRequiredViewAsType(source, R.id.tv_type_confirm, "field 'tvTypeConfirm'", TextView.class);
        target.viewTypeMask = Utils.findRequiredView(source, R.id.view_type_mask, "field 'viewTypeMask'");
        target.llTypeParent = Utils.findRequiredViewAsType(source, R.id.ll_type_parent, "field 'llTypeParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainRefundListActivity target = this.activity;
        // A second unbind call throws here, because the first call nulled activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Nulling the fields releases the views. Any code touching them after unbind sees null.
        target.recyclerView = null;
        target.rvType = null;
        target.tvTypeRepeat = null;
        target.tvTypeConfirm = null;
        target.viewTypeMask = null;
        target.llTypeParent = null;
    }
}
