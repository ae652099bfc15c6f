/*
 * An order-detail block for an in-flight Wi-Fi purchase. It shows an optional flight row, the
 * product name with its unit price, an optional flight-type row and the amount actually paid. The
 * constructor inflates and binds the layout. setData fills every row from one
 * AirplaneWifiOrderDetailModel. The title of the amount row is set separately through
 * settlAmountActuallyTitle, because setData never touches it.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ColorResolver;
import com.zalnolia.talrarix.common.utils.SpannableBuilder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.TravelDetailsModel;

public class AirplaneWifiOrderDetailLayout extends ConstraintLayout {
    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.tl_flight_info)
    TitleContentLayout tlFlightInfo;
    @BindView(R.id.tl_product_name_money)
    TitleContentLayout tlProductNameMoney;
    @BindView(R.id.tl_product_type)
    TitleContentLayout tlProductType;
    @BindView(R.id.tl_amount_actually)
    TitleContentLayout tlAmountActually;

    public AirplaneWifiOrderDetailLayout(Context context) {
        this(context, null);
    }

    public AirplaneWifiOrderDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirplaneWifiOrderDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_airplane_wifi_order_detail, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The model, its orderInfo and its fltInfo must all be non-null, since they are used without
     * checks.
     */
    public void setData(AirplaneWifiOrderDetailModel model) {
        AirplaneWifiOrderDetailModel.OrderInfoBean orderInfoBean = model.orderInfo;
        TravelDetailsModel travelDetailsModel = model.fltInfo;
        // The flight row is hidden whenever the origin or the destination code is empty, and none
        // of the other flight fields are read in that case.
        if (StringUtils.hasEmpty(travelDetailsModel.getOrg(), travelDetailsModel.getDst())) {
            tlFlightInfo.setVisibility(GONE);
        } else {
            // The title reads departure airport, a hyphen and the arrival airport, then a space
            // and the flight number. Only the flight number is drawn at 0.8 of the text size in
            // the gray font colour.
            String titleStr = travelDetailsModel.getDepartureAirPort() + "-" + travelDetailsModel.getArrivalAirPort();
            SpannableStringBuilder spannableString = SpannableBuilder.fromSequence(titleStr + " ").setText(travelDetailsModel.getFlightNo())
                    .setRelativeSize(0.8f).setForegroundColor(ColorResolver.getColor2(R.color.font_gray)).build();//航班号
            tlFlightInfo.setTitleText(spannableString);
            // The right-hand content of the flight row is the destination-side date.
            tlFlightInfo.setContentText(travelDetailsModel.getDstDate());
            tlFlightInfo.setVisibility(VISIBLE);
        }
        //价格产品名称
        tlProductNameMoney.setTitleText(orderInfoBean.PRODUCTNAME);
        // The unit price string goes through PriceFormatter for display, and the total below uses
        // the same formatter with the same extra arguments.
        tlProductNameMoney.setContentText(PriceFormatter.formatRmbFromStringGlobal(orderInfoBean.SINGLEMONEY, "", 1f));

        String productType = "";
        // Only the flags "0", "1" and "2" map to a label. Any other value, including null, leaves
        // productType empty, and the row is then hidden.
        if (StringUtils2.contentEquals3(orderInfoBean.INTERNATIONALFLAG, "0")) {
            productType = getContext().getString(R.string.airplane_wifi_flight_type_0);
        } else if (StringUtils2.contentEquals3(orderInfoBean.INTERNATIONALFLAG, "1")) {
            productType = getContext().getString(R.string.airplane_wifi_flight_type_1);
        } else if (StringUtils2.contentEquals3(orderInfoBean.INTERNATIONALFLAG, "2")) {
            productType = getContext().getString(R.string.airplane_wifi_flight_type_2);
        }
        if (StringUtils2.isBlankOrNull(productType)) {
            tlProductType.setVisibility(GONE);
        } else {
            tlProductType.setVisibility(VISIBLE);
            tlProductType.setContentText(productType);
        }

        tlAmountActually.setContentText(PriceFormatter.formatRmbFromStringGlobal(orderInfoBean.TOTALPRICE, "", 1f));

    }

    /**
     * Can be called before or after setData, because setData only sets the content of this row and
     * never its title.
     */
    public void settlAmountActuallyTitle(String title) {
        tlAmountActually.setTitleText(title);
    }
}
