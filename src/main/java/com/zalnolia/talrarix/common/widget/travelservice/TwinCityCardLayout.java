/*
 * Shows a twin-city card order: route cities, travel dates, a help icon that opens the rules web
 * page, an optional type description dialog, and coupon figures. bindDetails fills everything from
 * one TwinCityCardDetailsModel. It chooses between two coupon layouts: a key/value list when the
 * model has sub-coupon entries, or two fixed rows otherwise. It sets the visibility of both
 * layouts on each call, so rebinding to the other case leaves no stale rows showing. Click
 * handlers capture the model passed in, and a rebind installs new ones.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.recycler.KeyValueAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.model.KeyValueModel;
import com.zalnolia.talrarix.model.TwinCityCardDetailsModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class TwinCityCardLayout extends ConstraintLayout {

    @BindView(R.id.order_title)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.tl_coupon_account)
    TitleContentLayout tlCouponAccount;
    @BindView(R.id.iv_twin_city_card_tip)
    ImageView ivTwinCityCardTip;
    @BindView(R.id.tv_twin_city_card_number)
    TextView tvTwinCityCardNumber;
    @BindView(R.id.tl_coupon_number)
    TitleContentLayout tlCouponNumber;
    @BindView(R.id.tv_departure_city)
    TextView tvDepartureCity;
    @BindView(R.id.tv_arrival_city)
    TextView tvArrivalCity;
    @BindView(R.id.cl_travel_dates)
    TitleContentLayout clTravelDates;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    public TwinCityCardLayout(Context context) {
        this(context, null);
    }

    public TwinCityCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinCityCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before ButterKnife.bind, which needs the children
        // to exist.
        LayoutInflater.from(context).inflate(R.layout.travel_service_twin_city_card_layout, this, true);
        ButterKnife.bind(this);
    }

    /**
     * activity supplies formatted strings and owns the dialog. The model must not be null, since
     * its getters are called directly.
     */
    public void bindDetails(AppCompatActivity activity, TwinCityCardDetailsModel twinCityCardDetails) {

        // The title's status view becomes a help link: an end icon with a 5dp gap, and a tap opens
        // the rules page for this model.
        orderTitleLayout.getStatusView().setCompoundDrawablePadding(DensityUtils.dpToPx(5));
        orderTitleLayout.getStatusView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_help, 0);
        orderTitleLayout.getStatusView().setOnClickListener(v -> openRules(twinCityCardDetails, v));
        //出发/到达
        tvDepartureCity.setText(twinCityCardDetails.getDEPNAME());
        tvArrivalCity.setText(twinCityCardDetails.getARRNAME());
        //出行日期
        clTravelDates.setContentText(activity.getString(R.string.travel_service_twin_city_card_time, twinCityCardDetails.getTRAVEL_START(), twinCityCardDetails.getTRAVEL_END()));
        //双城卡类型文字说明
        ivTwinCityCardTip.setOnClickListener(v -> showTypeDesc(activity, twinCityCardDetails, v));
        // The listener is set regardless, but the icon is hidden when TYPE_DESC is empty or null,
        // so the dialog cannot be opened then.
        ivTwinCityCardTip.setVisibility(StringUtils.isEmptyOrNull(twinCityCardDetails.getTYPE_DESC()) ? GONE : VISIBLE);
        // A null list and an empty list both take the fixed-row branch.
        if (twinCityCardDetails.getSUB_INFO_LIST() != null && twinCityCardDetails.getSUB_INFO_LIST().size() > 0) {
            tlCouponAccount.setVisibility(GONE);
            tlCouponNumber.setVisibility(GONE);
            rvCoupon.setVisibility(VISIBLE);
            // A new adapter and layout manager are created on each call, so a rebind replaces the
            // list instead of adding to it.
            RecyclerAdapter adapter = new KeyValueAdapter();
            rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
            rvCoupon.setAdapter(adapter);
            List<KeyValueModel> keyValueModels = new ArrayList<>();
            // The first row is the total from COUPON_SUM. Then each sub-coupon adds a row of its
            // NAME and its NUM followed by the unit string. Example: two entries give three rows.
            keyValueModels.add(new KeyValueModel(getContext().getString(R.string.form_number), getContext().getString(R.string.travel_service_twin_city_sum, twinCityCardDetails.getCOUPON_SUM())));
            for (TwinCityCardDetailsModel.CouponModel couponModel : twinCityCardDetails.getSUB_INFO_LIST()) {
                keyValueModels.add(new KeyValueModel(couponModel.getNAME(), couponModel.getNUM() + getContext().getString(R.string.pay_unit)));
            }
            adapter.setData2(keyValueModels);
            // The title of the dates row differs between the two branches, so each branch sets its
            // own.
            clTravelDates.setTitleText(R.string.title_travel_date);
        } else {
            tlCouponAccount.setVisibility(VISIBLE);
            tlCouponNumber.setVisibility(VISIBLE);
            rvCoupon.setVisibility(GONE);
            // The fixed rows show the ticket-number label, a space and FIRST_AMOUNT, then
            // COUPON_SUM followed by the unit string.
            tlCouponAccount.setContentText(activity.getString(R.string.ticket_number) + " " + twinCityCardDetails.getFIRST_AMOUNT());
            tlCouponNumber.setContentText(twinCityCardDetails.getCOUPON_SUM() + activity.getString(R.string.pay_unit));
            clTravelDates.setTitleText(R.string.ticket_travel_date);
        }
    }


    /**
     * Builds the rules address from the current language code plus a query carrying
     * COUPON_DESC_CODE as product_code and REGISTER_TYPE as register_type, then opens it in
     * WebViewActivity.
     */
    private void openRules(TwinCityCardDetailsModel twinCityCardDetails, View v) {
        WebViewActivity.startWithUrl(getContext(),
                "https://m.carrier.example/ac/c/invoke/quanyikarulesNew@pg" + LocaleUtils.getLanguageCode() + "?"
                        + ResponseMap.empty()
                        .putString("product_code", twinCityCardDetails.getCOUPON_DESC_CODE())
                        .putString("register_type", String.valueOf(twinCityCardDetails.getREGISTER_TYPE()))
                        .toQueryString()
        );
    }

    /**
     * Static because it needs only its arguments; the dialog shows TYPE_DESC as its text.
     */
    private static void showTypeDesc(AppCompatActivity activity, TwinCityCardDetailsModel twinCityCardDetails, View v) {
        DialogUtils.showSimpleDialog(activity, twinCityCardDetails.getTYPE_DESC());
    }
}
