/*
 * Fills the detail card of a charge-guide order from a ChargeGuideDetailsModel in one call,
 * showOrderDetails. It sets a scrolling title and an underlined status link that opens the guide
 * web page for the order's product id and the device country. It copies fee, service date, flight,
 * address, contact and note fields into the bound views. For statuses other than 0 and 6, it
 * renders the order id as a QR code through an RxJava Flowable. The three private helpers serve
 * only that method.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.ResponseMap;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.QrCodeUtils;
import com.zalnolia.talrarix.common.utils.ImageUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils3;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.ChargeGuideDetailsModel;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

/**
 * 付费包办订单详情布局
 */
public class ChargeGuideDetailsLayout extends LinearLayout {
    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.tl_paid_bootstrap_fee)
    TitleContentLayout tlPaidBootstrapFee;
    @BindView(R.id.tv_service_date)
    TextView tvServiceDate;
    @BindView(R.id.iv_invalid)
    ImageView ivInvalid;
    @BindView(R.id.iv_show_qr_code)
    ImageView ivShowQrCode;
    @BindView(R.id.iv_show_qr_code_mask)
    ImageView ivShowQrCodeMask;
    @BindView(R.id.ll_show_qr_code)
    LinearLayout llShowQrCode;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_arrival_time)
    TextView tvArrivalTime;
    @BindView(R.id.tv_departure_address)
    TextView tvDepartureAddress;
    @BindView(R.id.tv_arrival_address)
    TextView tvArrivalAddress;
    @BindView(R.id.tv_departure_desc)
    TextView tvDepartureDesc;
    @BindView(R.id.tv_arrival_desc)
    TextView tvArrivalDesc;
    @BindView(R.id.cl_service_contact)
    TitleContentLayout clServiceContact;
    @BindView(R.id.cl_service_no)
    PhoneShowLayout clServiceNo;
    @BindView(R.id.cl_flight_contact)
    TitleContentLayout clFlightContact;
    @BindView(R.id.cl_flight_no)
    PhoneShowLayout clFlightNo;
    @BindView(R.id.cl_flight_service_number)
    TitleContentLayout clFlightServiceNumber;
    @BindView(R.id.cl_flight_note)
    TitleContentLayout clFlightNote;

    public ChargeGuideDetailsLayout(Context context) {
        this(context, null);
    }

    public ChargeGuideDetailsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargeGuideDetailsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Orientation is set before inflation because the inflated children are added straight
        // into this LinearLayout.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_charge_guide_details, this, true);
        ButterKnife.bind(this);
    }


    /**
     * Maps an area code to a bracketed suffix for the address text. "1" gives "(" + s1714_label_1
     * + ")", "2" does the same with s1714_label_2, and any other value gives an empty string,
     * leaving the address bare.
     */
    private String formatAreaSuffix(String area) {
        if (StringUtils.contentEquals2(area, "1")) {
            return "(" + getContext().getString(R.string.s1714_label_1) + ")";
        }
        if (StringUtils.contentEquals2(area, "2")) {
            return "(" + getContext().getString(R.string.s1714_label_2) + ")";
        }
        return "";
    }

    /**
     * Builds the page address from the device country and a query string whose product_code is the
     * model's product id.
     */
    private void openGuidePage(ChargeGuideDetailsModel model, View view) {
        WebViewActivity.startWithUrl(getContext(),
                "https://m.carrier.example/ac/c/invoke/paidGuidance@pg" + LocaleUtils.getCountry()
                        + "?" + ResponseMap.empty().putString("product_code", model.getPRODUCTID()).toQueryString());
    }

    /**
     * Emits one QR bitmap of the order id at size 400, black on white, with the logo drawable
     * passed in as a bitmap, then completes. An exception thrown here reaches subscribers as an
     * error, because Flowable.create routes it to the emitter.
     */
    private void generateQrCode(final ChargeGuideDetailsModel detailsModel, final FlowableEmitter<Bitmap> emitter) throws Exception {
        emitter.onNext(QrCodeUtils.createQrCode(
                detailsModel.getORDERID(),
                400, Color.BLACK,
                Color.WHITE,
                ImageUtils2.drawableToBitmap(ContextCompat.getDrawable(getContext(), R.drawable.iv_logo_qr))));
        emitter.onComplete();
    }

    @SuppressLint("SetTextI18n")
    public void showOrderDetails(OrderStatusModel statusModel, final ChargeGuideDetailsModel detailsModel) {
        // Caps the title at 178dp on one line and repeats the marquee forever (-1).
        // setSelected(true) is what starts the marquee, since a TextView scrolls only when
        // selected or focused.
        orderTitleLayout.getTitleView().setMaxWidth(DensityUtils3.dp2px(getContext(), 178f));
        orderTitleLayout.getTitleView().setSingleLine(true);
        orderTitleLayout.getTitleView().setMarqueeRepeatLimit(-1);
        orderTitleLayout.getTitleView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        orderTitleLayout.getTitleView().setSelected(true);
        // The status view, capped at 78dp, becomes an underlined link that opens the guide page
        // for this order.
        orderTitleLayout.getStatusView().setMaxWidth(DensityUtils3.dp2px(getContext(), 78f));

        orderTitleLayout.getStatusView().setText(TextBuilderUtils
                .fromSequence(getContext().getString(R.string.s1714_label_9))
                .setUnderline().build());
        orderTitleLayout.getStatusView().setOnClickListener(v -> openGuidePage(detailsModel, v));

        tlPaidBootstrapFee.setContentText(getContext().getString(R.string.s1714_label_4) + detailsModel.getORDER_AMOUNT());
        tvServiceDate.setText(getContext().getString(R.string.s1714_label_3) + "  " + detailsModel.getSERVICE_START_TIME());

        tvArrivalTime.setText(detailsModel.getARRIVALFLIGHTNO() + "  " + detailsModel.getARRIVALTIME());
        tvDepartureTime.setText(detailsModel.getDEPARTUREFLIGHTNO() + "  " + detailsModel.getDEPARTURETIME());

        tvArrivalAddress.setText(detailsModel.getARRIVALLINE() + formatAreaSuffix(detailsModel.getARRIVALAREA()));
        tvDepartureAddress.setText(detailsModel.getDEPARTURELINE() + formatAreaSuffix(detailsModel.getDEPARTUREAREA()));

        clServiceContact.setContentText(detailsModel.getRESERVATIONNAME());
        // The booker's and passenger's phones each take the area code and number separately.
        clServiceNo.setPhone(detailsModel.getRESERVATIONAREACODE(), detailsModel.getRESERVATIONPHONE());

        clFlightContact.setContentText(detailsModel.getPASSENGERNAME());
        clFlightNo.setPhone(detailsModel.getPASSENGERAREACODE(), detailsModel.getPASSENGERPHONE());
        clFlightServiceNumber.setContentText(detailsModel.getSERVICENUMBER());
        clFlightNote.setContentText(detailsModel.getORDERREMARK());
        clFlightNote.setVisibility(StringUtils.isNotEmpty(detailsModel.getORDERREMARK()) ? VISIBLE : GONE);

        // Statuses 0 and 6 hide the whole QR block; every other status shows it and starts
        // rendering.
        if (StringUtils.equalsAny(String.valueOf(detailsModel.getORDERSTATUS()), "0", "6")) {
            llShowQrCode.setVisibility(GONE);
        } else {
            llShowQrCode.setVisibility(VISIBLE);
            // The Flowable runs generateQrCode only when subscribed, and BUFFER holds the single
            // bitmap until the observer takes it. The image view stays empty until onSuccess sets
            // it.
            ObservableUtils.subscribeSafely(getContext(), Flowable.create(emitter ->
                    generateQrCode(detailsModel, emitter), BackpressureStrategy.BUFFER), new BaseErrorObserver<Bitmap>(false, false) {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    ivShowQrCode.setImageBitmap(bitmap);
                }
            });
            // Of the statuses that reach here, 4 and 5 lay the invalid stamp and mask over the QR
            // code. Other statuses hide them again, so an overlay from an earlier call does not
            // remain.
            if (StringUtils.equalsAny(detailsModel.getORDERSTATUS(), "4", "5", "6")) {
                ivInvalid.setVisibility(VISIBLE);
                ivShowQrCodeMask.setVisibility(VISIBLE);
            } else {
                ivInvalid.setVisibility(GONE);
                ivShowQrCodeMask.setVisibility(GONE);
            }
        }
    }
}
