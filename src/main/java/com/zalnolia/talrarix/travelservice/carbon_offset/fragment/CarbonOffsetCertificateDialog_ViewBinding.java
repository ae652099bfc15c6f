/*
 * Wires the certificate dialog's views. The constructor finds each view by id under source and
 * assigns it to the matching dialog field, throwing if a view is missing or of the wrong type.
 * unbind clears those fields, and it can be called only once.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CarbonOffsetCertificateDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks bindings that are already cleared.
     */
    private CarbonOffsetCertificateDialog target;

    @UiThread
    public CarbonOffsetCertificateDialog_ViewBinding(CarbonOffsetCertificateDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not the given class,
        // with a message naming the field.
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_dialog_carbon_offset_certificate_root, "field 'clRoot'", ConstraintLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_dialog_carbon_offset_certificate_certificate, "field 'viewPager'", ViewPager.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_certificate_count, "field 'tvCount'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarbonOffsetCertificateDialog target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the dialog stops referring to its views. Code that touches them
        // after unbind sees null.
        target.clRoot = null;
        target.ivClose = null;
        target.viewPager = null;
        target.tvCount = null;
        target.tvShare = null;
    }
}
