/*
 * Confirmation screen for an unaccompanied-child service order. handleIntent sets up the toolbar,
 * creates the presenter and logs a page view, then calls fillOrderInfo. fillOrderInfo reads two
 * serializable extras, a form map and a travel model, and fills the price bar plus the passenger,
 * drop-off, pick-up and contact rows. Submitting sends the same map to presenter.confirmOrder. The
 * onOrderSubmitSuccess callback then opens the success page for a free order, or the payment page
 * otherwise. umTravelModel is shared state that later clicks and callbacks rely on, so
 * fillOrderInfo must run before them.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.PayRequestModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.UmRegisterConfirmDetailsDialog;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.GenderLabelUtils;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;
import com.zalnolia.talrarix.model.um.OrderUmSuccessModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.ticketbook.view.UMSecondLayout;
import com.zalnolia.talrarix.travelservice.umbaby.view.LayoutUmTravel;

import app.dravofen.view.UmRegisterConfirmView;
import app.dravofen.DravofenConfirmPresenter;

import java.io.Serializable;
import java.util.Map;

/**
 * 无陪儿童订单确认页
 */
@NBSInstrumented
public class UmRegisterConfirmActivity extends MvpBaseActivity<DravofenConfirmPresenter> implements UmRegisterConfirmView {

    /**
     * Set from the "flightMapInfo" extra in fillOrderInfo and null until then. The details dialog
     * and onOrderSubmitSuccess both read its emdFee and ticketNumber.
     */
    private SpecialServiceUmTravelModel umTravelModel;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_um_price)
    TextView tv_um_price;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.layout_bottom)
    ConstraintLayout layout_bottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_seat_chose_free)
    TextView tv_seat_chose_free;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tv_name)
    AirHtmlTextView tv_name;
    @BindView(R.id.tv_credit_type)
    AirHtmlTextView tv_credit_type;
    @BindView(R.id.tv_credit_no)
    AirHtmlTextView tv_credit_no;
    @BindView(R.id.tv_sex)
    AirHtmlTextView tv_sex;
    @BindView(R.id.tv_birthday)
    AirHtmlTextView tv_birthday;
    @BindView(R.id.tv_travel_age)
    AirHtmlTextView tv_travel_age;
    @BindView(R.id.tv_ticket_no)
    AirHtmlTextView tv_ticket_no;
    @BindView(R.id.layout_um_travel)
    LayoutUmTravel layout_um_travel;
    @BindView(R.id.tv_um_email)
    AirHtmlTextView tv_um_email;

    @BindView(R.id.tv_start_um_ship)
    AirHtmlTextView tv_start_um_ship;
    @BindView(R.id.tv_start_chinese_name)
    AirHtmlTextView tv_start_chinese_name;
    @BindView(R.id.tv_start_english_name)
    AirHtmlTextView tv_start_english_name;
    @BindView(R.id.tv_start_credit_type)
    AirHtmlTextView tv_start_credit_type;
    @BindView(R.id.tv_start_credit_no)
    AirHtmlTextView tv_start_credit_no;
    @BindView(R.id.tv_start_phone)
    AirHtmlTextView tv_start_phone;
    @BindView(R.id.tv_start_address)
    AirHtmlTextView tv_start_address;

    @BindView(R.id.tv_end_um_ship)
    AirHtmlTextView tv_end_um_ship;
    @BindView(R.id.tv_end_chinese_name)
    AirHtmlTextView tv_end_chinese_name;
    @BindView(R.id.tv_end_english_name)
    AirHtmlTextView tv_end_english_name;
    @BindView(R.id.tv_end_credit_type)
    AirHtmlTextView tv_end_credit_type;
    @BindView(R.id.tv_end_credit_no)
    AirHtmlTextView tv_end_credit_no;
    @BindView(R.id.tv_end_phone)
    AirHtmlTextView tv_end_phone;
    @BindView(R.id.tv_end_address)
    AirHtmlTextView tv_end_address;
    @BindView(R.id.tv_service_name)
    AirHtmlTextView tv_service_name;
    @BindView(R.id.tv_accept_phone)
    AirHtmlTextView tv_accept_phone;
    @BindView(R.id.layout_second_info)
    UMSecondLayout layout_second_info;
    @BindView(R.id.tv_baby_hand)
    OneHtmlTextView tv_baby_hand;
    @BindView(R.id.view_baby_line)
    View view_baby_line;

    /**
     * The server's register number becomes the payment order number. The whole result also travels
     * inside the request model.
     */
    private void goToPayment(OrderUmSuccessModel result, String emdFee, String businessType) {
        String orderNumber = result.registerNumber;
        PaymentActivity.startPayment(this, new PayRequestModel(orderNumber, emdFee, businessType, result));
    }

    /**
     * Expects the "serviceMapInfo" and "flightMapInfo" extras that start puts in. Both casts are
     * unchecked, and every row below is read from the map by its string key.
     */
    @SuppressWarnings("unchecked")
    private void fillOrderInfo(Intent intent) {
        Map<String, Object> serviceMapInfo = (Map<String, Object>) intent.getSerializableExtra("serviceMapInfo");
        umTravelModel = (SpecialServiceUmTravelModel) intent.getSerializableExtra("flightMapInfo");
        // Free when emdFee is blank or parses as float 0: the paid bar is hidden and rl_bottom
        // is shown. The float parse accepts decimals, so "0" and "0.0" are free, and "300" or
        // "12.5" is paid.
        if (TextHelper.isBlankOrNull(umTravelModel.emdFee) || TextHelper.parseFloatOrZero(umTravelModel.emdFee).floatValue() == 0.0F) {
            layout_bottom.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.VISIBLE);

            tv_um_price.setText(2131822205);
            tv_seat_chose_free.setVisibility(View.VISIBLE);

        } else {
            layout_bottom.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            // Paid case: the displayed amount is a string-resource prefix followed by the raw
            // emdFee text, with no formatting. For example, fee "12.5" gives the prefix followed
            // by "12.5", shown in both tv_um_price and tv_price.
            String freeLabel = getString(2131825332);
            String amount = freeLabel + umTravelModel.emdFee;

            tv_tag.setText(getText(2131820897));
            tv_seat_chose_book_submit.setText(2131821599);
            tv_um_price.setText(amount);

            tv_seat_chose_free.setVisibility(View.GONE);
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText(amount);
            tv_seat_chose_book_submit.setEnabled(true);
        }
        // The order-details link is shown for both free and paid orders.
        tv_order_details.setVisibility(View.VISIBLE);

        tv_name.setTextContent(StringUtils2.asString(serviceMapInfo.get("PASSENGER_NAME")));
        // The identity-kind code in the map is turned into a display name through the app
        // configuration. The drop-off and pick-up credit-type rows below do the same.
        tv_credit_type.setTextContent(AppConfigHolder.getAppConfig().getIdentityKindName(StringUtils2.asString(serviceMapInfo.get("IDENTITY_KIND"))));
        tv_credit_no.setTextContent(StringUtils2.asString(serviceMapInfo.get("IDENTITY_NO")));
        tv_sex.setTextContent(GenderLabelUtils.getGenderLabel(this, StringUtils2.asString(serviceMapInfo.get("GENDER"))));
        tv_birthday.setTextContent(StringUtils2.asString(serviceMapInfo.get("BIRTHDAY")));
        // The raw age value has a suffix string resource appended to it.
        tv_travel_age.setTextContent(StringUtils2.asString(serviceMapInfo.get("TRAVEL_AGE")) + getString(2131826337));
        tv_ticket_no.setTextContent(umTravelModel.ticketNumber);

        layout_um_travel.setUmTravelInfo(umTravelModel);

        tv_um_email.setTextContent(StringUtils2.asString(serviceMapInfo.get("CONNECT_EMAIL")));

        // The stored relation value is converted to a display name before it is shown. The pick-up
        // relation below is handled the same way.
        String setoffRelationName = MiscUtils.getDisplayNameByValue(this, StringUtils2.asString(serviceMapInfo.get("SETOFF_RELATION")));
        tv_start_um_ship.setTextContent(setoffRelationName);
        tv_start_chinese_name.setTextContent(StringUtils2.asString(serviceMapInfo.get("SETOFF_NAME_CN")));
        tv_start_english_name.setTextContent(StringUtils2.asString(serviceMapInfo.get("SETOFF_NAME")));
        tv_start_credit_type.setTextContent(AppConfigHolder.getAppConfig().getIdentityKindName(StringUtils2.asString(serviceMapInfo.get("SETOFF_IDENTITY_KIND"))));
        tv_start_credit_no.setTextContent(StringUtils2.asString(serviceMapInfo.get("SETOFF_IDENTITY_NO")));
        // Phone text is built as "+", the area code, a space, then the number. For example, area
        // "86" and phone "5551234" give "+86 5551234".
        String setoffPhone = "+" + StringUtils2.asString(serviceMapInfo.get("SETOFF_AREA_CODE")) + " " + StringUtils2.asString(serviceMapInfo.get("SETOFF_PHONE"));
        tv_start_phone.setTextContent(setoffPhone);
        tv_start_address.setTextContent(StringUtils2.asString(serviceMapInfo.get("SETOFF_ADDRESS")));

        String pickupRelationName = MiscUtils.getDisplayNameByValue(this, StringUtils2.asString(serviceMapInfo.get("PICKUP_RELATION")));
        tv_end_um_ship.setTextContent(pickupRelationName);
        tv_end_chinese_name.setTextContent(StringUtils2.asString(serviceMapInfo.get("PICKUP_NAME_CN")));
        tv_end_english_name.setTextContent(StringUtils2.asString(serviceMapInfo.get("PICKUP_NAME")));
        tv_end_credit_type.setTextContent(AppConfigHolder.getAppConfig().getIdentityKindName(StringUtils2.asString(serviceMapInfo.get("PICKUP_IDENTITY_KIND"))));
        tv_end_credit_no.setTextContent(StringUtils2.asString(serviceMapInfo.get("PICKUP_IDENTITY_NO")));
        String pickupPhone = "+" + StringUtils2.asString(serviceMapInfo.get("PICKUP_AREA_CODE")) + " " + StringUtils2.asString(serviceMapInfo.get("PICKUP_PHONE"));
        tv_end_phone.setTextContent(pickupPhone);
        tv_end_address.setTextContent(StringUtils2.asString(serviceMapInfo.get("PICKUP_ADDRESS")));

        tv_service_name.setTextContent(StringUtils2.asString(serviceMapInfo.get("CONNECT_PERSON")));
        String contactPhone = "+" + StringUtils2.asString(serviceMapInfo.get("CONNECT_AREA_CODE")) + " " + StringUtils2.asString(serviceMapInfo.get("CONNECT_PHONE"));
        tv_accept_phone.setTextContent(contactPhone);

        String secondString = StringUtils2.asString(serviceMapInfo.get("SETOFF_CHECK"));
        // Only the exact string "1" selects the second type. Any other value, including an empty
        // one, passes false. Turning clickable off makes the layout display-only on this page.
        layout_second_info.setSecondType("1".equals(secondString));
        layout_second_info.setClickable(false);

        String airBaby = StringUtils2.asString(serviceMapInfo.get("airBaby"));
        // Three outcomes: "0" replaces the text and removes its drawable, "" hides both the row
        // and its divider line, and any other value leaves the row as the layout defines it.
        if ("0".equals(airBaby)) {
            tv_baby_hand.setTextContent(getString(2131822513));
            tv_baby_hand.clearDrawable();
        } else if ("".equals(airBaby)) {
            tv_baby_hand.setVisibility(View.GONE);
            view_baby_line.setVisibility(View.GONE);
        }
    }

    /**
     * Confirm callback from the order-details dialog. It submits exactly as the submit button
     * does.
     */
    private void onDetailsConfirmed() {
        requestSubmitOrder();
    }

    /**
     * Entry point that packs the form map and travel model under the keys fillOrderInfo reads. The
     * cast throws ClassCastException at runtime if the map implementation is not Serializable.
     */
    public static void start(Activity activity, Map<String, Object> serviceMapInfo, SpecialServiceUmTravelModel flightMapInfo) {
        Intent intent = new Intent(activity, UmRegisterConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceMapInfo", (Serializable) serviceMapInfo);
        bundle.putSerializable("flightMapInfo", flightMapInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Re-reads the map from the activity's own intent, so the map submitted is the same one that
     * was displayed. It relies on presenter having been set in handleIntent.
     */
    private void requestSubmitOrder() {
        Intent intent = getIntent();
        @SuppressWarnings("unchecked")
        Map<String, Object> serviceMapInfo = (Map<String, Object>) intent.getSerializableExtra("serviceMapInfo");
        presenter.confirmOrder(serviceMapInfo);
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "UMG1";
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(2131820923));
        presenter = new DravofenConfirmPresenter();
        AnalyticsUtils.trackEventWithBuilder("UnaccompChildService_View",
                "ConfirmOrderPage",
                "UnaccompChildService_6_ConfirmOrderPage", AnalyticsUtils.newEntranceEvent("全部服务页"), "6_确认订单页");
        fillOrderInfo(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsUtils.trackEventSimple("UnaccompChildService_Click", "ConfirmOrderPage",
                "Head_Click", "返回");
    }

    @OnClick({R.id.iv_toolbar_right, R.id.tv_seat_chose_book_submit, R.id.tv_order_details, 2131362111, 2131362078})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                AnalyticsUtils.trackEventSimple("UnaccompChildService_Click",
                        "ConfirmOrderPage",
                        "Head_Click",
                        "联系客服");
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.tv_seat_chose_book_submit:
                // Any exception from the tracking call is swallowed here, so a tracking failure
                // cannot stop the order from being submitted.
                try {
                    AnalyticsUtils.trackEventWithParts("UnaccompChildService_Progress", "ConfirmOrderPage",
                            "UnaccompChildService_6_ConfirmTransact", AnalyticsUtils.newEntranceEvent("全部服务页"), "确认办理");
                } catch (Exception e) {
                }

                requestSubmitOrder();
                break;
            case R.id.tv_order_details:
                // The dialog gets the same prefix-plus-fee string the paid bar shows. Its confirm
                // action goes through onDetailsConfirmed and so also submits the order.
                new UmRegisterConfirmDetailsDialog(this, getString(2131825332) + umTravelModel.emdFee, true)
                        .setOnDetailsActionListener(this::onDetailsConfirmed)
                        .expand()
                        .show();
                break;
            case 2131362111:
                requestSubmitOrder();
                break;
            case 2131362078:
                finish();
                break;
        }
        // Pairs with the enter call at the top. It runs for every id, including one that matches
        // no case.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onOrderSubmitSuccess(OrderUmSuccessModel result) {
        result.ticketNumber = umTravelModel.ticketNumber;
        if (TextHelper.isBlankOrNull(umTravelModel.emdFee) || TextHelper.parseFloatOrZero(umTravelModel.emdFee).floatValue() == 0.0F) {
            UmBookSuccessActivity.start(this, result);
        } else {
            goToPayment(result, umTravelModel.emdFee, "21");
        }
    }

    @Override
    protected int getLayoutId4() {
        // Layout resource id the base activity inflates for this screen.
        return 2131558956;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base activity's setup falls inside the
        // traced span. The remaining lifecycle overrides follow the same pattern of wrapping the
        // super call in instrumentation begin and end hooks.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
