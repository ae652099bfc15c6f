/*
 * Binds the dialog's recycler view field from the inflated source view and sets it back to null on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundHistoryInsuranceDialog_ViewBinding implements Unbinder {
    private RefundHistoryInsuranceDialog target;

    @UiThread
    public RefundHistoryInsuranceDialog_ViewBinding(RefundHistoryInsuranceDialog target, View source) {
        this.target = target;

        target.recycler_view_dialog_sheet = Utils.findRequiredViewAsType(source, 2131364388, "field 'recycler_view_dialog_sheet'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundHistoryInsuranceDialog target = this.target;
        // The target reference is nulled on the first unbind, so a second call fails here instead
        // of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_dialog_sheet = null;
    }
}
