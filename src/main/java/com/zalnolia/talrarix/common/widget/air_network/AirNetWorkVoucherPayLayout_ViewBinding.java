/*
 * ButterKnife Unbinder for AirNetWorkVoucherPayLayout. It assigns the four title-content rows by
 * id and type, and clears them on unbind, which may run only once.
 */
package com.zalnolia.talrarix.common.widget.air_network;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class AirNetWorkVoucherPayLayout_ViewBinding implements Unbinder {
    private AirNetWorkVoucherPayLayout target;

    @UiThread
    public AirNetWorkVoucherPayLayout_ViewBinding(AirNetWorkVoucherPayLayout target, View source) {
        this.target = target;

        target.clTitle = Utils.findRequiredViewAsType(source, R.id.clTitle, "field 'clTitle'", TitleContentLayout.class);
        target.clServicePosition = Utils.findRequiredViewAsType(source, R.id.clServicePosition, "field 'clServicePosition'", TitleContentLayout.class);
        target.clServiceItem = Utils.findRequiredViewAsType(source, R.id.clServiceItem, "field 'clServiceItem'", TitleContentLayout.class);
        target.clDate = Utils.findRequiredViewAsType(source, R.id.clDate, "field 'clDate'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirNetWorkVoucherPayLayout target = this.target;
        // target is cleared first, so a repeated unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the references to the inflated rows.
        target.clTitle = null;
        target.clServicePosition = null;
        target.clServiceItem = null;
        target.clDate = null;
    }
}
