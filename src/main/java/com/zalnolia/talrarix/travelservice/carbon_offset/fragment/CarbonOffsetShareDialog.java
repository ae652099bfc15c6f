/*
 * Dialog that shows a shareable summary card for one certificate. It fills in the user's avatar
 * and name, the year title, the travel, mileage, fee and carbon figures with their descriptions,
 * and the rate text. Sharing captures the clShare view; it starts by itself 300 ms after binding
 * and again whenever the share button is tapped. show138 packs the certificate and the dismiss
 * listener, then shows the dialog.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.user.UserSession;
import app.imageload.ImageLoader;
import app.util.HtmlTextHelper;
import app.util.SpannedTextFactory;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.bumptech.glide.Glide;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.model.CarbonOffsetCertificateModel;

/**
 * 碳纯净分享DialogFragment
 */
public class CarbonOffsetShareDialog extends BaseDialogFragment {

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.iv_dialog_carbon_offset_share_bg)
    ImageView ivBg;

    @BindView(R.id.iv_header)
    ShapeImageView ivHeader;
    @BindView(R.id.tv_dialog_carbon_offset_share_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_dialog_carbon_offset_share_title)
    TextView tvTitle;
    @BindView(R.id.tv_dialog_carbon_offset_share_travel)
    TextView tvTravel;
    @BindView(R.id.tv_dialog_carbon_offset_share_travel_desc)
    TextView tvTravelDesc;
    @BindView(R.id.tv_dialog_carbon_offset_share_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_dialog_carbon_offset_share_mileage_desc)
    TextView tvMileageDesc;
    @BindView(R.id.tv_dialog_carbon_offset_share_money)
    TextView tvMoney;
    @BindView(R.id.tv_dialog_carbon_offset_share_money_desc)
    TextView tvMoneyDesc;
    @BindView(R.id.tv_dialog_carbon_offset_share_carbon_dioxide_emissions)
    TextView tvCarbonDioxideEmissions;
    @BindView(R.id.ll_dialog_carbon_offset_share_carbon_dioxide_emissions)
    LinearLayout llCarbonDioxideEmissions;
    @BindView(R.id.tv_dialog_carbon_offset_share_carbon_dioxide_emissions_desc)
    TextView tvCarbonDioxideEmissionsDesc;

    @BindView(R.id.tv_dialog_carbon_offset_share_rate)
    TextView tvRate;

    @BindView(R.id.iv_dialog_carbon_offset_share_logo)
    ImageView ivLogo;

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @BindView(R.id.cl_dialog_carbon_offset_share_share)
    ConstraintLayout clShare;

    /**
     * Read from the arguments. bindContent calls its getters without checks, so show138 must be
     * given a non-null model.
     */
    private CarbonOffsetCertificateModel certificateModel;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_carbon_offset_share;
    }

    @Override
    protected void bindContent() {
        if (getArguments() == null) return;
        certificateModel = getArguments().getParcelable("certificateModel");

        // The avatar URL is the session's head path put after a fixed base address and then passed
        // through ImageLoader.resolveUrl. rank_iv_icon shows while the image loads and when it
        // fails.
        Glide.with(getHostActivity()).load(ImageLoader.resolveUrl("https://m.carrier.example:9062" + app.common.UserSession.getHeadUrl()))
                .error(R.mipmap.rank_iv_icon).placeholder(R.mipmap.rank_iv_icon).into(ivHeader);
        tvUserName.setText(UserSession.getLocalizedName());
        // The title and share texts are string resources formatted with the certificate year.
        tvTitle.setText(getString(R.string.carbon_offset_30, certificateModel.getYear()));
        tvTravel.setText(certificateModel.getTravel());
        tvTravelDesc.setText(certificateModel.getTravel_Dec());
        tvMileage.setText(certificateModel.getMile());
        tvMileageDesc.setText(certificateModel.getMile_Dec());
        tvMoney.setText(certificateModel.getFee());
        tvMoneyDesc.setText(certificateModel.getFee_Dec());
        // The carbon value is built with "kg" after it, and relative size 0.7 and the cabin-class
        // color are applied through the span builder calls.
        tvCarbonDioxideEmissions.setText(SpannedTextFactory.create(certificateModel.getCarbon()).setText("kg").setRelativeSize(0.7f)
                .setForegroundColor(ResourceUtils.getColor2(R.color.color_cabin_class)).build());
        tvCarbonDioxideEmissionsDesc.setText(certificateModel.getCarbon_Dec());
        // The rate is put into a resource string, which then goes through the linkifying HTML
        // helper so any link in it is shown as one.
        tvRate.setText(HtmlTextHelper.buildLinkified(getString(R.string.carbon_offset_31, certificateModel.getRate())));

        tvShare.setOnClickListener(this::onShareButtonClick);
        ivClose.setOnClickListener(this::onCloseClick);
        // Posted on clShare with a 300 ms delay, which gives the filled-in card time to be laid
        // out before it is captured for sharing.
        clShare.postDelayed(this::shareImage, 300);
    }

    private void onShareButtonClick(View v) {
        shareImage();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The share content is built from the clShare view, with the hasWXWBEmail options and image
     * saving turned on.
     */
    private void shareImage() {
        AirRouter.shareSimple(getHostActivity(), ShareModel.create(clShare).hasWXWBEmail().hasSaveImage());
    }

    /**
     * The dismiss listener is set before showIn, so it is already in place however the dialog is
     * later closed.
     */
    public static void show138(AppCompatActivity activity, CarbonOffsetCertificateModel certificateModel, DialogInterface.OnDismissListener dismissListener) {
        CarbonOffsetShareDialog dialog = new CarbonOffsetShareDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("certificateModel", certificateModel);
        dialog.setArguments(bundle);
        dialog.setDismissListener(dismissListener);
        dialog.showIn(activity, CarbonOffsetShareDialog.class.getSimpleName());
    }

}
