/*
 * Custom view offering a travel product for purchase. The constructor inflates a fixed layout into
 * itself and binds the child views; populate then fills text from a DrateVelModel and wires the
 * clicks. The rules link opens a web page keyed by the model's product code, and the question icon
 * opens a dialog. The two purchase-way tiles share one listener that keeps a single tile selected
 * and writes the choice into the model. populate must run after construction, since every step
 * reads the bound fields.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.DrateVelModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

public class DrateVelBuyLayout extends LinearLayout {

    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_user_rules)
    TextView tvUserRules;
    @BindView(R.id.tl_validity)
    TitleContentLayout tlValidity;
    @BindView(R.id.tl_upgrade_ticket_amount)
    TitleContentLayout tlDrateVelAmount;

    /**
     * Tapping either tile calls selectPurchaseWay through the one shared listener set in populate.
     */
    @BindView(R.id.iv_buy_way_question)
    ImageView ivBuyWayQuestion;
    @BindView(R.id.fl_direct_charge)
    FrameLayout flDirectCharge;
    @BindView(R.id.fl_redemption_code)
    FrameLayout flRedemptionCode;

    @BindView(R.id.iv_direct_charge_select)
    ImageView ivDirectChargeSelect;
    @BindView(R.id.iv_redemption_code_select)
    ImageView ivRedemptionCodeSelect;

    @BindView(R.id.cl_ways_to_purchase_select)
    ConstraintLayout clWaysToPurchaseSelect;


    /**
     * Every constructor takes an AttributeSet, so code that creates this view must pass attrs,
     * possibly null.
     */
    public DrateVelBuyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrateVelBuyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before binding, because ButterKnife looks the views up among the
        // children attached here under this LinearLayout.
        LayoutInflater.from(context).inflate(2131560590, this, true);
        ButterKnife.bind(this);
    }

    private void showUserRules(AppCompatActivity activity, DrateVelModel model, View view) {
        // The country code is appended to the page path and the product code goes in the query
        // string; the page title is whatever the rules text view currently shows.
        WebViewActivity.startWithTitle(activity, "https://m.airline.example/ac/c/invoke/scqRulesOfUse@pg" + LocaleUtils.getCountry() + "?" + ResponseMap.empty().putString("product_code", model.getPRODUCT_CODE_EXTENT()).toQueryString(), tvUserRules.getText().toString());
    }

    private void showBuyWayQuestion(AppCompatActivity activity, View view) {
        DialogUtils.showSimpleDialog(activity,
                TextBuilderUtils.fromSequence(getContext().getString(2131826033))
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .build());
    }

    /**
     * Selection is exclusive: the tapped tile is selected and shows the check image, and the other
     * is deselected with its image cleared by resource 0. Direct charge stores "1" in the model
     * and redemption code stores "0"; a view with neither id changes nothing.
     */
    private void selectPurchaseWay(DrateVelModel model, View view) {
        if (view.getId() == flDirectCharge.getId()) {
            flDirectCharge.setSelected(true);
            ivDirectChargeSelect.setImageResource(2131233961);
            flRedemptionCode.setSelected(false);
            ivRedemptionCodeSelect.setImageResource(0);
            model.setIsSelf("1");
        } else if (view.getId() == flRedemptionCode.getId()) {
            flDirectCharge.setSelected(false);
            ivDirectChargeSelect.setImageResource(0);
            flRedemptionCode.setSelected(true);
            ivRedemptionCodeSelect.setImageResource(2131233961);
            model.setIsSelf("0");

        }
    }

    public void populate(AppCompatActivity activity, DrateVelModel model) {
        tvCouponName.setText(model.getPRODUCT_TYPE_NAME());
        tvUserRules.setOnClickListener(v -> showUserRules(activity, model, v));
        // The start date and the validity end date fill the two format arguments, in that order.
        tlValidity.setContentText(getContext().getString(2131825454, model.getSTART_DATE(), model.getVALIDITY_END_DATE()));
        // Plain concatenation: the prefix string and the price are joined with no separator or
        // number formatting.
        tlDrateVelAmount.setContentText(getContext().getString(2131825332) + model.getPRODUCT_PRICE());
        ivBuyWayQuestion.setOnClickListener(v -> showBuyWayQuestion(activity, v));
        //选择购买方式
        OnClickListener purchaseWayClick = v -> selectPurchaseWay(model, v);
        flDirectCharge.setOnClickListener(purchaseWayClick);
        flRedemptionCode.setOnClickListener(purchaseWayClick);
        // A simulated tap makes direct charge the default, so the model holds "1" before any user
        // input. It runs after both listeners are set so the default takes the same path as a real
        // tap. The selector is hidden only afterwards, which leaves that "1" in the model.
        purchaseWayClick.onClick(flDirectCharge);
        //隐藏购买方式选择框
        clWaysToPurchaseSelect.setVisibility(GONE);
    }
}
