/*
 * Connects RefundHistoryFeeDialog's view fields to a view hierarchy and later releases them. The
 * constructor looks up the section containers, the close icon and each TextView in source by id
 * and assigns them straight into the dialog's package-private fields. unbind sets the same fields
 * back to null and drops the target reference. Construction must come before any use of those
 * fields, and unbind may run only once per binding instance. The constructor is annotated
 * @UiThread, and unbind is @CallSuper, so any override of it must call this version.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

/**
 * Implements ButterKnife's Unbinder, so holders of the binding can release the views through that
 * interface without knowing the dialog type.
 */
public class RefundHistoryFeeDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is how a second unbind call is
     * detected.
     */
    private RefundHistoryFeeDialog target;

    /**
     * source must contain a view for every id below. The lookups run in one fixed order and stop
     * at the first missing id.
     */
    @UiThread
    public RefundHistoryFeeDialog_ViewBinding(RefundHistoryFeeDialog target, View source) {
        this.target = target;

        // findRequiredView returns a plain View for the containers and the close icon. If the id
        // is absent, ButterKnife throws IllegalStateException, and the quoted description names
        // the field in that message.
        target.cl_refund_adt = Utils.findRequiredView(source, R.id.cl_refund_adt, "field 'cl_refund_adt'");
        target.cl_refund_chd = Utils.findRequiredView(source, R.id.cl_refund_chd, "field 'cl_refund_chd'");
        target.cl_refund_adt_mileage = Utils.findRequiredView(source, R.id.cl_refund_adt_mileage, "field 'cl_refund_adt_mileage'");
        target.cl_refund_chd_mileage = Utils.findRequiredView(source, R.id.cl_refund_chd_mileage, "field 'cl_refund_chd_mileage'");
        target.iv_dialog_sheet_checkin_close = Utils.findRequiredView(source, R.id.iv_dialog_sheet_checkin_close, "field 'iv_dialog_sheet_checkin_close'");
        // findRequiredViewAsType also casts to TextView, throwing IllegalStateException when the
        // found view is of a different type.
        target.tv_refund_adt_fee_ticket1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_fee_ticket1, "field 'tv_refund_adt_fee_ticket1'", TextView.class);
        target.tv_refund_adt_fee_fule1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_fee_fule1, "field 'tv_refund_adt_fee_fule1'", TextView.class);
        target.tv_refund_adt_fee_cn1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_fee_cn1, "field 'tv_refund_adt_fee_cn1'", TextView.class);
        target.tv_refund_adt_fee_other1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_fee_other1, "field 'tv_refund_adt_fee_other1'", TextView.class);
        target.tv_refund_adt_fee_insurance1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_fee_insurance1, "field 'tv_refund_adt_fee_insurance1'", TextView.class);
        target.tv_refund_adt_fee_insurance_tag = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_fee_insurance_tag, "field 'tv_refund_adt_fee_insurance_tag'", TextView.class);
        target.tv_refund_chd_fee_insurance_tag = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_fee_insurance_tag, "field 'tv_refund_chd_fee_insurance_tag'", TextView.class);
        target.tv_refund_chd_fee_ticket1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_fee_ticket1, "field 'tv_refund_chd_fee_ticket1'", TextView.class);
        target.tv_refund_chd_fee_fule1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_fee_fule1, "field 'tv_refund_chd_fee_fule1'", TextView.class);
        target.tv_refund_chd_fee_cn1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_fee_cn1, "field 'tv_refund_chd_fee_cn1'", TextView.class);
        target.tv_refund_chd_fee_other1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_fee_other1, "field 'tv_refund_chd_fee_other1'", TextView.class);
        target.tv_refund_chd_fee_insurance1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_fee_insurance1, "field 'tv_refund_chd_fee_insurance1'", TextView.class);
        // Mileage rows are bound unconditionally even though the dialog fills them for only one
        // refund type, so the layout must still contain them.
        target.tv_refund_adt_use_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_use_mileage1, "field 'tv_refund_adt_use_mileage1'", TextView.class);
        target.tv_refund_adt_give_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_give_mileage1, "field 'tv_refund_adt_give_mileage1'", TextView.class);
        target.tv_refund_adt_expire_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_expire_mileage1, "field 'tv_refund_adt_expire_mileage1'", TextView.class);
        target.tv_refund_adt_refund_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_adt_refund_mileage1, "field 'tv_refund_adt_refund_mileage1'", TextView.class);
        target.tv_refund_chd_use_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_use_mileage1, "field 'tv_refund_chd_use_mileage1'", TextView.class);
        target.tv_refund_chd_give_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_give_mileage1, "field 'tv_refund_chd_give_mileage1'", TextView.class);
        target.tv_refund_chd_expire_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_expire_mileage1, "field 'tv_refund_chd_expire_mileage1'", TextView.class);
        target.tv_refund_chd_refund_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_chd_refund_mileage1, "field 'tv_refund_chd_refund_mileage1'", TextView.class);
        // Totals come between the CHD and INF groups here. The assignment order only decides which
        // missing id is reported first.
        target.tv_refund_totle_fee = Utils.findRequiredViewAsType(source, R.id.tv_refund_totle_fee, "field 'tv_refund_totle_fee'", TextView.class);
        target.tv_refund_totle_cn_fee = Utils.findRequiredViewAsType(source, R.id.tv_refund_totle_cn_fee, "field 'tv_refund_totle_cn_fee'", TextView.class);
        target.tv_refund_inf_fee_fule1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_fee_fule1, "field 'tv_refund_inf_fee_fule1'", TextView.class);
        target.tv_refund_inf_fee_cn1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_fee_cn1, "field 'tv_refund_inf_fee_cn1'", TextView.class);
        target.tv_refund_inf_fee_other1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_fee_other1, "field 'tv_refund_inf_fee_other1'", TextView.class);
        target.tv_refund_inf_fee_insurance1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_fee_insurance1, "field 'tv_refund_inf_fee_insurance1'", TextView.class);
        target.tv_refund_inf_fee_insurance_tag = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_fee_insurance_tag, "field 'tv_refund_inf_fee_insurance_tag'", TextView.class);
        target.tv_refund_inf_use_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_use_mileage1, "field 'tv_refund_inf_use_mileage1'", TextView.class);
        target.tv_refund_inf_give_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_give_mileage1, "field 'tv_refund_inf_give_mileage1'", TextView.class);
        target.tv_refund_inf_expire_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_expire_mileage1, "field 'tv_refund_inf_expire_mileage1'", TextView.class);
        target.tv_refund_inf_refund_mileage1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_refund_mileage1, "field 'tv_refund_inf_refund_mileage1'", TextView.class);
        target.tv_refund_inf_fee_ticket1 = Utils.findRequiredViewAsType(source, R.id.tv_refund_inf_fee_ticket1, "field 'tv_refund_inf_fee_ticket1'", TextView.class);
        // INF containers are bound last. prepareContent reads them, so a missing id fails here
        // before any text is set.
        target.cl_refund_inf = Utils.findRequiredView(source, R.id.cl_refund_inf, "field 'cl_refund_inf'");
        target.cl_refund_inf_mileage = Utils.findRequiredView(source, R.id.cl_refund_inf_mileage, "field 'cl_refund_inf_mileage'");
    }

    /**
     * Releases the view references so the dialog no longer holds the hierarchy.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the view fields are nulled.
        RefundHistoryFeeDialog target = this.target;
        // A second call finds target already null and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 39 fields assigned in the constructor. Calling prepareContent after this
        // would hit a NullPointerException on its first view access.
        target.cl_refund_adt = null;
        target.cl_refund_chd = null;
        target.cl_refund_adt_mileage = null;
        target.cl_refund_chd_mileage = null;
        target.iv_dialog_sheet_checkin_close = null;
        target.tv_refund_adt_fee_ticket1 = null;
        target.tv_refund_adt_fee_fule1 = null;
        target.tv_refund_adt_fee_cn1 = null;
        target.tv_refund_adt_fee_other1 = null;
        target.tv_refund_adt_fee_insurance1 = null;
        target.tv_refund_adt_fee_insurance_tag = null;
        target.tv_refund_chd_fee_insurance_tag = null;
        target.tv_refund_chd_fee_ticket1 = null;
        target.tv_refund_chd_fee_fule1 = null;
        target.tv_refund_chd_fee_cn1 = null;
        target.tv_refund_chd_fee_other1 = null;
        target.tv_refund_chd_fee_insurance1 = null;
        target.tv_refund_adt_use_mileage1 = null;
        target.tv_refund_adt_give_mileage1 = null;
        target.tv_refund_adt_expire_mileage1 = null;
        target.tv_refund_adt_refund_mileage1 = null;
        target.tv_refund_chd_use_mileage1 = null;
        target.tv_refund_chd_give_mileage1 = null;
        target.tv_refund_chd_expire_mileage1 = null;
        target.tv_refund_chd_refund_mileage1 = null;
        target.tv_refund_totle_fee = null;
        target.tv_refund_totle_cn_fee = null;
        target.tv_refund_inf_fee_fule1 = null;
        target.tv_refund_inf_fee_cn1 = null;
        target.tv_refund_inf_fee_other1 = null;
        target.tv_refund_inf_fee_insurance1 = null;
        target.tv_refund_inf_fee_insurance_tag = null;
        target.tv_refund_inf_use_mileage1 = null;
        target.tv_refund_inf_give_mileage1 = null;
        target.tv_refund_inf_expire_mileage1 = null;
        target.tv_refund_inf_refund_mileage1 = null;
        target.tv_refund_inf_fee_ticket1 = null;
        target.cl_refund_inf = null;
        target.cl_refund_inf_mileage = null;
    }
}
