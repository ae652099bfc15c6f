/*
 * Butter Knife view binding for MileageCheckActivity. The constructor fills the back icon, toolbar
 * and loading view from the source view, and unbind sets them back to null. layout_loading is
 * fetched untyped with findRequiredView and stored as a plain View; the other two views are
 * type-checked.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class MileageCheckActivity_ViewBinding implements Unbinder {
    private MileageCheckActivity target;

    @UiThread
    public MileageCheckActivity_ViewBinding(MileageCheckActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layout_loading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layout_loading'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MileageCheckActivity target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.layout_loading = null;
    }
}
