/*
 * Shows a dismissible hand-over certificate dialog for an airport parking order. show packs the
 * details model into the fragment arguments under "detailsModel", and bindContent reads it back.
 * bindContent then fills the registration number, a four-line delivery notice, the hand-over time,
 * the terminal and a driver line. Taps on the dialog's root view close it, while the content card
 * swallows its own taps, so only taps outside the card dismiss.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;

public class AirportParkingCertificateFragment extends BaseDialogFragment {

    @BindView(R.id.cl_order_number)
    TitleContentLayout clOrderNumber;
    @BindView(R.id.tv_certificate_info)
    TextView tvCertificateInfo;
    @BindView(R.id.cl_time)
    TitleContentLayout clTime;
    @BindView(R.id.cl_address)
    TitleContentLayout clAddress;
    @BindView(R.id.cl_driver)
    TitleContentLayout clDriver;
    @BindView(R.id.content_view)
    ConstraintLayout contentView;

    /**
     * Set only in bindContent from the "detailsModel" argument. Every text shown is taken from its
     * order info or driver info.
     */
    private AirportParkingDetailsModel details;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_airport_parking_certificate;
    }

    public static void show(AppCompatActivity activity, AirportParkingDetailsModel detailsModel) {
        AirportParkingCertificateFragment fragment = new AirportParkingCertificateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailsModel", detailsModel);
        fragment.setArguments(bundle);
        // The class's simple name is the tag the dialog is shown under.
        fragment.showIn(activity, AirportParkingCertificateFragment.class.getSimpleName());
    }

    @Override
    protected void bindContent() {
        // Without arguments there are no details, so every view keeps its layout defaults and no
        // close listener is attached.
        if (getArguments() == null) {
            return;
        }
        details = (AirportParkingDetailsModel) getArguments().getSerializable("detailsModel");
        // The label and the registration number share the title text, joined by one space.
        clOrderNumber.setTitleText(getString(R.string.registration_number) + " " + details.getOrderInfos().getRegisternumber());
        // Four lines: a delivery-info header; the contact person with a title chosen by sex ("M"
        // gives mr, anything else gives miss) and the phone passed through TextHelper.maskCenter;
        // plate, colour and brand in quotes; and a closing announcement addressed to the contact
        // again.
        SpannableStringBuilder builder = TextBuilderUtils.fromSequence(getString(R.string.set_delivery_info) + "\n")
                .setText(details.getOrderInfos().getConnect_person() +
                        (StringUtils.contentEquals(details.getOrderInfos().getSex(), "M") ? getString(R.string.mr)
                                : getString(R.string.miss)) + "(" + TextHelper.maskCenter(details.getOrderInfos().getConnect_phone()) + ")\n")
                .setText(getString(R.string.announcement_2) + " \"" + details.getOrderInfos().getLicense_plate_no() + " " +
                        details.getOrderInfos().getCar_Color() + " " + details.getOrderInfos().getCar_Brand() + "\"\n")
                .setText(getString(R.string.announcement_3) + details.getOrderInfos().getConnect_person() +
                        (StringUtils.contentEquals(details.getOrderInfos().getSex(), "M") ? getString(R.string.mr)
                                : getString(R.string.miss)) + getString(R.string.announcement_4)
                )
                .build();
        tvCertificateInfo.setText(builder);
        clTime.setContentText(details.getOrderInfos().getHandTime());
        clAddress.setContentText(details.getOrderInfos().getLeave_Terminal());
        // The driver line is the name, two spaces, the licence label, then the licence number in
        // double quotes.
        clDriver.setContentText(details.getDriverInfo().getDriver_Name() + "  " + getString(R.string.driver_license) + "\"" + details.getDriverInfo().getDriverNo() + "\"");
        // The root view spans the whole dialog area, so a tap that reaches it outside the content
        // card dismisses the dialog.
        getView().setOnClickListener(this::onCloseClick);
        contentView.setOnClickListener(AirportParkingCertificateFragment::onContentClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private static void onContentClick(View view) {
        // 拦截内容区域的点击，避免触发外层的关闭
    }
}
