/*
 * Custom view showing the details of a purchased travel product. The constructors inflate a fixed
 * layout and bind its views, and populate fills them from a DrateVelDetailsModel. Refund type,
 * coupon status and purchase mode are string codes compared against fixed values to pick text,
 * backgrounds and visibility. Clicks open the refund details screen, open the rules web page or
 * copy the exchange code, each using the model captured when populate ran.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ClipboardUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;
import com.zalnolia.talrarix.travelservice.upgrade_ticket.activity.DrateVelRefundDetailsActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import coupon2.CouponUtils;

public class DrateVelDetailsLayout extends LinearLayout {
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_status)
    TextView tvCouponStatus;
    @BindView(R.id.tv_user_rules)
    TextView tvUserRules;
    @BindView(R.id.sl_returned_order_details)
    TitleContentLayout slReturnedOrderDetails;
    @BindView(R.id.tl_validity)
    TitleContentLayout tlValidity;

    /**
     * The purchase-way and redemption-code rows are both filled in populate from IS_SELF and the
     * exchange code.
     */
    @BindView(R.id.cl_ways_to_purchase)
    TitleContentLayout clWaysToPurchase;
    @BindView(R.id.cl_redemption_code)
    TitleContentLayout clRedemptionCode;
    @BindView(R.id.ll_ways_to_purchase_show)
    LinearLayout llWaysToPurchaseShow;

    /**
     * Allows creation from code; attrs is null, so only defaults apply.
     */
    public DrateVelDetailsLayout(Context context) {
        this(context, null);
    }

    public DrateVelDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrateVelDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131560591, this, true);
        ButterKnife.bind(this);
    }

    private static void openRefundDetails(AppCompatActivity activity, DrateVelDetailsModel model, View view) {
        DrateVelRefundDetailsActivity.start(activity, model);
    }

    /**
     * Opens the same rules page as the purchase view, but keyed by PRODUCT_CODE rather than the
     * extended code.
     */
    private void showUserRules(AppCompatActivity activity, DrateVelDetailsModel model, View view) {
        WebViewActivity.startWithTitle(activity, "https://m.airline.example/ac/c/invoke/scqRulesOfUse@pg" + LocaleUtils.getCountry() + "?" + ResponseMap.empty().putString("product_code", model.getPRODUCT_CODE()).toQueryString(), tvUserRules.getText().toString());
    }

    private void copyExchangeCode(DrateVelDetailsModel model, View view) {
        ClipboardUtils2.copyText(getContext(), model.getExchange_code());
    }

    public void populate(AppCompatActivity activity, DrateVelDetailsModel model) {
        slReturnedOrderDetails.setOnClickListener(v -> openRefundDetails(activity, model, v));
        // Refund types "1" and "4" pick two different string resources; any other value leaves the
        // row text empty.
        if (StringUtils.contentEquals2(model.getREFUND_TYPE(), "1")) {
            slReturnedOrderDetails.setContentText(2131825987);
        } else if (StringUtils.contentEquals2(model.getREFUND_TYPE(), "4")) {
            slReturnedOrderDetails.setContentText(2131823977);
        } else {
            slReturnedOrderDetails.setContentText("");
        }
        // Visibility depends on more than the text: the row shows only when the refund type is
        // non-empty and the progress list is non-empty. For example, type "1" with an empty list
        // sets the text but still hides the row.
        if (StringUtils.isNotEmpty(model.getREFUND_TYPE())
                && model.getREFUND_PROGRESS_LIST() != null
                && model.getREFUND_PROGRESS_LIST().size() > 0) {
            slReturnedOrderDetails.setVisibility(VISIBLE);
        } else {
            slReturnedOrderDetails.setVisibility(GONE);
        }
        tvCouponName.setText(model.getCOUPON_DES());
        tvCouponStatus.setText(CouponUtils.getCouponTypeName(getContext(), model.getCOUPON_CARD_STATUS()));
        // Status "1" gets one background and every other value gets the other; the status text
        // comes from CouponUtils for the same code.
        if (StringUtils.contentEquals2(model.getCOUPON_CARD_STATUS(), "1")) {
            tvCouponStatus.setBackgroundResource(2131231229);
        } else {
            tvCouponStatus.setBackgroundResource(2131231230);
        }
        // An empty status hides the badge, even though its text and background were already set
        // above.
        tvCouponStatus.setVisibility(StringUtils.isNotEmpty(model.getCOUPON_CARD_STATUS()) ? VISIBLE : View.GONE);
        tvUserRules.setOnClickListener(v -> showUserRules(activity, model, v));
        // Unlike the purchase view, the second date argument here is the service date.
        tlValidity.setContentText(getContext().getString(2131825454, model.getSTART_DATE(), model.getSERVICE_DATE()));
        //购买方式 1 -线上  0-线下
        if (StringUtils.contentEquals2(model.getIS_SELF(), "1")) {
            clWaysToPurchase.setContentText(2131821848);
        } else if (StringUtils.contentEquals2(model.getIS_SELF(), "0")) {
            clWaysToPurchase.setContentText(2131823929);
        } else {
            clWaysToPurchase.setContentText("");
        }
        // The row is shown only for offline purchase ("0") with a code present. Its content is set
        // either way, so a later change of state needs another populate call.
        clRedemptionCode.setVisibility(StringUtils.contentEquals2(model.getIS_SELF(), "0") && StringUtils.isNotEmpty(model.getExchange_code()) ? VISIBLE : GONE);
        clRedemptionCode.setContentText(model.getExchange_code());
        // The copy handler sits on the row's right view, not on the whole row.
        clRedemptionCode.getRightView().setOnClickListener(v -> copyExchangeCode(model, v));
        //隐藏购买方式展示这一块
        llWaysToPurchaseShow.setVisibility(GONE);
    }

}
