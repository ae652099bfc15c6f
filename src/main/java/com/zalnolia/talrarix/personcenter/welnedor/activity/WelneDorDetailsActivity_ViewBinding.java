/*
 * Fills the four TitleContentLayout rows of WelneDorDetailsActivity from its layout and clears
 * them in unbind. No listeners are attached here; the activity sets the copy listener itself in
 * handleIntent. unbind throws if the binding was already cleared.
 */
package com.zalnolia.talrarix.personcenter.welnedor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class WelneDorDetailsActivity_ViewBinding implements Unbinder {
    private WelneDorDetailsActivity target;

    @UiThread
    public WelneDorDetailsActivity_ViewBinding(WelneDorDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the ID is missing or the
        // view is not a TitleContentLayout.
        target.clOwnerName = Utils.findRequiredViewAsType(source, R.id.cl_owner_name, "field 'clOwnerName'", TitleContentLayout.class);
        target.clProductName = Utils.findRequiredViewAsType(source, R.id.cl_product_name, "field 'clProductName'", TitleContentLayout.class);
        target.clRegisterNumber = Utils.findRequiredViewAsType(source, R.id.cl_register_number, "field 'clRegisterNumber'", TitleContentLayout.class);
        target.tlUsePeriod = Utils.findRequiredViewAsType(source, R.id.tl_use_period, "field 'tlUsePeriod'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelneDorDetailsActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clOwnerName = null;
        target.clProductName = null;
        target.clRegisterNumber = null;
        target.tlUsePeriod = null;
    }
}
