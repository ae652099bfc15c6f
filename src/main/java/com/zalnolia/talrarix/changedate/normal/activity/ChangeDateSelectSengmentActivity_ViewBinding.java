/*
 * Binds the views of a change-date segment-selection layout to fields of
 * ChangeDateSelectSengmentActivity and sends taps on its button to the activity's onViewClick. The
 * constructor looks up each view in source by id, and the lookup fails if a view is missing or has
 * the wrong type. unbind clears those fields and the listener, and may run only once.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class ChangeDateSelectSengmentActivity_ViewBinding implements Unbinder {
    private ChangeDateSelectSengmentActivity target;

    private View viewBtnRefundSelectSengment;

    @UiThread
    public ChangeDateSelectSengmentActivity_ViewBinding(final ChangeDateSelectSengmentActivity target, View source) {
        this.target = target;

        View view;
        target.recycler_view_refund_select_person = Utils.findRequiredViewAsType(source, R.id.recycler_view_refund_select_person, "field 'recycler_view_refund_select_person'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.btn_refund_select_sengment, "field 'btn_refund_select_sengment' and method 'onViewClick'");
        target.btn_refund_select_sengment = Utils.castView(view, R.id.btn_refund_select_sengment, "field 'btn_refund_select_sengment'", Button.class);
        // Kept so unbind can still detach the listener after the target's button field has been
        // nulled.
        viewBtnRefundSelectSengment = view;
        // Debounced, so a burst of taps does not fire several onViewClick calls at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit hooks wrap the call so the instrumentation times only the
                // click handling.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDateSelectSengmentActivity target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_refund_select_person = null;
        target.btn_refund_select_sengment = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;

        // Removing the listener drops the anonymous class's reference to target, so the button no
        // longer holds the activity.
        viewBtnRefundSelectSengment.setOnClickListener(null);
        viewBtnRefundSelectSengment = null;
    }
}
