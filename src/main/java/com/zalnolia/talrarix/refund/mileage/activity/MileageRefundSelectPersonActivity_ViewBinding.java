/*
 * Binds the toolbar title, toolbar, back icon and passenger list onto the select-person activity's
 * fields, and clears them again in unbind. Each lookup throws if the id is missing or the view has
 * a different type. No click listeners are set here; the activity wires its own clicks.
 */
package com.zalnolia.talrarix.refund.mileage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class MileageRefundSelectPersonActivity_ViewBinding implements Unbinder {
    private MileageRefundSelectPersonActivity target;

    @UiThread
    public MileageRefundSelectPersonActivity_ViewBinding(MileageRefundSelectPersonActivity target, View source) {
        this.target = target;

        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.recycler_view_refund_select_person = Utils.findRequiredViewAsType(source, R.id.recycler_view_refund_select_person, "field 'recycler_view_refund_select_person'", RecyclerView.class);
    }

    /**
     * A second call throws because target is already null. Nulling the fields drops the activity's
     * references to the layout's views.
     */
    @Override
    @CallSuper
    public void unbind() {
        MileageRefundSelectPersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.recycler_view_refund_select_person = null;
    }
}
