/*
 * Wires the share dialog's views. The constructor looks up each view by id under source and
 * assigns it to the dialog's field of the same name, throwing if a view is missing or of the wrong
 * type. unbind clears the same fields and may run only once; a second call throws.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public class CarbonOffsetShareDialog_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; null afterwards means the bindings are
     * already cleared.
     */
    private CarbonOffsetShareDialog target;

    @UiThread
    public CarbonOffsetShareDialog_ViewBinding(CarbonOffsetShareDialog target, View source) {
        this.target = target;

        // Each lookup throws at once on a missing id or a type mismatch, and the message names the
        // field, e.g. "field 'ivBg'".
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_dialog_carbon_offset_share_bg, "field 'ivBg'", ImageView.class);
        // Must be a ShapeImageView in the layout, because the field has that type and the avatar
        // is loaded into it.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ShapeImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_share_title, "field 'tvTitle'", TextView.class );
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.tvTravel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_share_travel, "field 'tvTravel'", TextView.class);
        target.tvTravelDesc = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_share_travel_desc, "field 'tvTravelDesc'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_share_mileage, "field 'tvMileage'", TextView.class);
        target.tvMileageDesc = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_share_mileage_desc, "field 'tvMileageDesc'", TextView.class );
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_share_money, "field 'tvMoney'", TextView.class);
        target.tvMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_share_money_desc, "field 'tvMoneyDesc'", TextView.class );
        // The text view receives the styled carbon figure; its surrounding container is bound to
        // its own field on the next line.
        target.tvCarbonDioxideEmissions = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_share_carbon_dioxide_emissions, "field 'tvCarbonDioxideEmissions'", TextView.class);
        target.llCarbonDioxideEmissions = Utils.findRequiredViewAsType(source, R.id.ll_dialog_carbon_offset_share_carbon_dioxide_emissions, "field 'llCarbonDioxideEmissions'", LinearLayout.class );
        target.tvCarbonDioxideEmissionsDesc = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_share_carbon_dioxide_emissions_desc, "field 'tvCarbonDioxideEmissionsDesc'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_share_rate, "field 'tvRate'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_dialog_carbon_offset_share_logo, "field 'ivLogo'", ImageView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        // clShare is the view captured when sharing, and it also runs the delayed share task, so
        // its lookup has to succeed.
        target.clShare = Utils.findRequiredViewAsType(source, R.id.cl_dialog_carbon_offset_share_share, "field 'clShare'", ConstraintLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_carbon_offset_share_user_name, "field 'tvUserName'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarbonOffsetShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the null check above instead of
        // nulling fields again.
        this.target = null;

        // After unbind every bound field is null, so any dialog code that runs later, including a
        // delayed task that reads clShare, sees null.
        target.ivBg = null;
        target.ivHeader = null;
        target.tvTitle = null;
        target.tvShare = null;
        target.tvTravel = null;
        target.tvTravelDesc = null;
        target.tvMileage = null;
        target.tvMileageDesc = null;
        target.tvMoney = null;
        target.tvMoneyDesc = null;
        target.tvCarbonDioxideEmissions = null;
        target.llCarbonDioxideEmissions = null;
        target.tvCarbonDioxideEmissionsDesc = null;
        target.tvRate = null;
        target.ivLogo = null;
        target.ivQrCode = null;
        target.clShare = null;
        target.tvUserName = null;
        target.ivClose = null;
    }
}
