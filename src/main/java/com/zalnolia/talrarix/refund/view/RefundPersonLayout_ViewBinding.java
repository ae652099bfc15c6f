/*
 * Connects RefundPersonLayout's view fields to the views found by id under a source view, and
 * clears them again through unbind.
 */
package com.zalnolia.talrarix.refund.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class RefundPersonLayout_ViewBinding implements Unbinder {
    private RefundPersonLayout target;

    @UiThread
    public RefundPersonLayout_ViewBinding(RefundPersonLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has the wrong type. The
        // quoted field name appears in that error.
        target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.tvPersonType = Utils.findRequiredViewAsType(source, R.id.tv_person_type, "field 'tvPersonType'", MarqueeTextView.class);
        target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", MarqueeTextView.class);
        target.tlPersonId = Utils.findRequiredViewAsType(source, R.id.tl_person_id, "field 'tlPersonId'", TextLayout.class);
        target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundPersonLayout target = this.target;
        // unbind works only once: target is dropped first, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the layout's view fields are null, so bindData would fail until they are
        // bound again.
        target.tvVoucher = null;
        target.ivSelect = null;
        target.tvPersonName = null;
        target.tvPersonType = null;
        target.tvInsurance = null;
        target.tlPersonId = null;
        target.viewBottomLine = null;
    }
}
