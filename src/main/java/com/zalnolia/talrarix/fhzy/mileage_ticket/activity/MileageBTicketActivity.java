/*
 * Collects passenger, contact, address and mailing details for a mileage award booking, then
 * submits the order. initViews reads the booking model from the intent, stores it in a newly
 * created presenter, draws the selected flights and hides the content until a price arrives.
 * refreshData asks the presenter for a price, and showMileagePrice keeps the result in
 * mileagePrice so that calcTotals can derive the miles and cash totals shown at the bottom. The
 * pay button and the detail dialog both run validateAndSubmit, which checks each input in a fixed
 * order, may ask about minors, and then asks for a password. submitBooking then builds the request
 * map for the presenter, and showMessage takes the returned order id to either the success screen
 * or the payment screen. Most methods read the model that initViews put into the presenter, so
 * they depend on initViews having run first.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import app.booking2.BriroZaHelper;
import butterknife.BindView;
import butterknife.OnClick;
import app.common.KeyboardVisibilityDetector;

import com.talrarix.base.model.common.UsAddressBaseModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.mileage_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.SafeStringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.fhzy.mileage_ticket.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.fhzy.mileage_ticket.view.MileageOneTripViewHoler;
import com.zalnolia.talrarix.fhzy.mileage_ticket.view.MoreTripViewHoler;
import com.zalnolia.talrarix.fhzy.mileage_ticket.view.TicketItineraryButton;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.talrarix.base.model.order.MileageRulesModel;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileagePriceModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.pay.activity.PayBookSuccessActivity;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceItineraryActivity;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.tendcloud.tenddata.TalkingDataOrder;
import com.tendcloud.tenddata.TalkingDataSDK;

import ticket.view.MileageItineraryView;

import listener.AirEditTextListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ticket3.MailingChecks;

import briroza.MileageItineraryPresenter;

import app.user.UserSession;

import app.util.AnimationHelper;
import app.util.UrlUtils;

/**
 * 填写乘机人信息
 */

@NBSInstrumented
public class MileageBTicketActivity extends MvpBaseActivity<MileageItineraryPresenter> implements TextLinkUtils.OnLinkClickListener,
        AirEditTextListener, MileageItineraryView, DialogTicketDetailFragment.OnPayConfirmListener {

    /**
     * Views below are bound by ButterKnife from layout ids; they stay null until binding has run,
     * so nothing that touches them may run earlier.
     */
    @BindView(R.id.layout_ticket_itinerary)
    TicketItineraryButton layout_ticket_itinerary;
    @BindView(R.id.layout_america_address)
    TicketUSAddressLayout layout_america_address;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_see_detail)
    TextView tv_see_detail;
    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.layout_root_view)
    RelativeLayout layout_root_view;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;

    /**
     * Passenger picker; it is the single source of adult and child counts, the selected passenger
     * list and the "has any passenger" check used by validation.
     */
    @BindView(R.id.layout_ticket_passenger)
    AirTicketPassengeLayout layout_ticket_passenger;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_flight_info)
    LinearLayout ll_flight_info;
    @BindView(R.id.iv_blue_arrow)
    ImageView iv_blue_arrow;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    /**
     * Null until showMileagePrice stores the server price; while null, calcTotals returns zeros,
     * and submitBooking would fail on its txnId, so a booking needs a loaded price.
     */
    private MileagePriceModel mileagePrice;//总的里程计

    @Override
    protected int getLayoutId4() {
        return 2131558730;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "HY15";
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(2131820670));
        // initViews creates the presenter and stores the booking model in it, so every later
        // presenter call depends on this step.
        initViews();
    }

    @Override
    protected void refreshData() {
        // Builds the price request from the selected cabins. For a two-leg trip, cabins is [id of
        // leg 0, id of leg 1], and fareId ends up holding the second leg's promotionId, because
        // the map keeps one value per key.
        Map<String, Object> map = new HashMap<>();
        BriroZaModel briroZa = presenter.getBriroZa();

        // Assumes at least one selected flight; an empty list throws here.
        MileageFlightModel tripModel = briroZa.getSelectFlightModels().get(0);
        MileageFlightModel.CabinsEntity entity = tripModel.getSelectCabin();

        // A null result is treated as "no second leg".
        MileageFlightModel tripModel2 = briroZa.getFlightInfo(1);
        map.put("txnId", tripModel.txnId);

        List<String> cabins = new ArrayList<>();
        cabins.add(entity.id);
        map.put("fareId", entity.promotionId);


        if (tripModel2 != null) {
            MileageFlightModel.CabinsEntity entity2 = tripModel2.getSelectCabin();
            cabins.add(entity2.id);
            map.put("fareId", entity2.promotionId);

        }

        map.put("cabins", cabins);

        // showMileagePrice is the view callback that stores a price model, reveals the content and
        // redraws the totals.
        presenter.loadMileagePrice(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before data is read, so data is only
        // dereferenced when the result is RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Each request code hands the result back to the widget that launched the picker: 19 a
        // single passenger, 11 itinerary mailing, 4 the whole passenger list, 10 the US address, 1
        // the contact person.
        switch (requestCode) {
            case 19: {
                TransfereeModel transfereeModel = data.getParcelableExtra("transfereeModel");
                layout_ticket_passenger.setSelectPassengerInfo(transfereeModel);
            }
            break;
            case 11: {
                layout_ticket_itinerary.applyIntentResult(data);
            }
            break;
            case 4: {
                // Unchecked cast; the extra must be a serializable List of TransfereeModel, or a
                // ClassCastException appears when it is used.
                List<TransfereeModel> transfereeModels = (List<TransfereeModel>) data.getSerializableExtra("passengerList");
                layout_ticket_passenger.refreshPassengers(transfereeModels);
            }
            break;
            case 10: {
                layout_america_address.setAddressFromIntent(data);
            }
            break;

            case 1:
                CommonContactsModel model = (CommonContactsModel) data.getParcelableExtra("data");
                et_connect_person.setConnectPerson(model);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only closes the page through the dialog's
        // confirm; cancel leaves the user on the page.
        AnalyticsEvents.trackRewardFlightDetailHeadClick("返回");
        DialogUtils.showConfirm(MileageBTicketActivity.this, new DialogInfoModel(getString(2131824577), getString(2131824580), getString(2131824578)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @OnClick({R.id.iv_toolbar_right, R.id.tv_see_detail, R.id.tv_pay_confirm, R.id.ll_see_trip})
    public void onClick(View v) {
        // Every click is bracketed by the instrumentation enter and exit calls; the switch has no
        // early return, so the exit call is always reached.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                AnalyticsEvents.trackRewardFlightDetailHeadClick("客服");
                AnalyticsUtils.trackEventWithLabel("SY68", "奖励客票添加乘机信息页");
                DialogOnlineServiceFragment.showWithTCode(this, "KF6");
                break;
            case R.id.tv_see_detail:
                showTicketDetail();
                break;
            // Only multi-leg trips open a detail page; openTripDetail ignores the click for a
            // single trip.
            case R.id.ll_see_trip:
                openTripDetail();
                break;
            case R.id.tv_pay_confirm:

                // onPayConfirm from the detail dialog goes through the same validation path.
                validateAndSubmit();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //获取此次行程的地址
    public CommonMailingModel getItineraryMailing() {
        // Null means no mailing address was chosen; buildExpressInfo then sends expressType "0",
        // and the analytics flag in submitBooking becomes false.
        return layout_ticket_itinerary.getCommonMailingModel();
    }

    /**
     * Returns {miles, cash}, in that order. Example: an adult fare of 20000 miles with taxTotal 50
     * and 2 adults, plus a child fare of 10000 miles with taxTotal 30 and 1 child, gives miles
     * 40000+10000 = 50000 and cash 50*2+30*1 = 130.
     */
    public int[] calcTotals() {
        int totalRmb = 0;
        int totalMiles = 0;

        // Before the price loads, both totals are zero, which is what initViews displays.
        if (mileagePrice == null) return new int[]{totalMiles, totalRmb};

        int adultFareMiles = 0;
        int adultFareRmb = 0;
        int childFareMiles = 0;
        int childFareRmb = 0;
        int adultNum = getAdultCount();
        int childNum = getChildCount();
        MileagePriceModel.FareBean adultFare = mileagePrice.adultFare;
        MileagePriceModel.FareBean childFare = mileagePrice.childFare;
        if (adultFare != null) {

            // Miles are multiplied by the head count here, while cash is multiplied below; a
            // missing fare bean adds nothing to either total.
            adultFareMiles = adultFare.mileageFare * adultNum;
            adultFareRmb = adultFare.taxTotal;
        }

        if (childFare != null) {

            childFareMiles = childFare.mileageFare * childNum;
            childFareRmb = childFare.taxTotal;
        }

        totalRmb = adultFareRmb * adultNum + childFareRmb * childNum;
        totalMiles = adultFareMiles + childFareMiles;

        return new int[]{totalMiles, totalRmb};
    }

    public BriroZaModel getTicketModel() {
        return presenter.getBriroZa();
    }

    public int getAdultCount() {
        // Adult and child counts come straight from the passenger widget, so any change in
        // selection changes the totals on the next calcTotals call.
        return layout_ticket_passenger.getAdtNumber();
    }

    public int getChildCount() {
        return layout_ticket_passenger.getChildNumber();
    }

    @Override
    public void onLinkClick(String s) {
        BriroZaModel briroZa = presenter.getBriroZa();
        MileageFlightModel tripModel = briroZa.getSelectFlightModels().get(0);

        if (s.contains("ticketBook")) {
            List<MileageRulesModel> list = new ArrayList<>();

            MileageFlightModel.CabinsEntity cabinsEntity = tripModel.getSelectCabin();
            String desc = cabinsEntity.ticketRuleDesc_ZH;
            // The ZH value set above is always replaced; any locale other than zh, en or ja gets
            // the KO description.
            if (LocaleUtils.isChineseLocale()) {
                desc = cabinsEntity.ticketRuleDesc_ZH;
            } else if (LocaleUtils.isEnglishLocale()) {

                desc = cabinsEntity.ticketRuleDesc_EN;
            } else if (LocaleUtils.isJapaneseLocale()) {

                desc = cabinsEntity.ticketRuleDesc_JA;
            } else {

                desc = cabinsEntity.ticketRuleDesc_KO;
            }

            // One rule entry per leg: the first flight always, the second only when
            // getFlightInfo(1) is not null.
            MileageRulesModel mileageRulesModel = new MileageRulesModel(tripModel.orgAirport, tripModel.dstAirport, desc);
            list.add(mileageRulesModel);
            MileageFlightModel tripModel2 = briroZa.getFlightInfo(1);

            if (tripModel2 != null) {
                MileageFlightModel.CabinsEntity entity2 = tripModel2.getSelectCabin();

                desc = entity2.ticketRuleDesc_ZH;
                if (LocaleUtils.isChineseLocale()) {
                    desc = entity2.ticketRuleDesc_ZH;
                } else if (LocaleUtils.isEnglishLocale()) {

                    desc = entity2.ticketRuleDesc_EN;
                } else if (LocaleUtils.isJapaneseLocale()) {

                    desc = entity2.ticketRuleDesc_JA;
                } else {

                    desc = entity2.ticketRuleDesc_KO;
                }
                MileageRulesModel mileageRulesModel2 = new MileageRulesModel(tripModel2.orgAirport, tripModel2.dstAirport, desc);
                list.add(mileageRulesModel2);
            }
            BriroZaRuleActivity.start(this, list);
        } else if (s.contains("ticketBxpz")) {
            InvoiceItineraryActivity.startInvoiceNoteWithTitle(this, getString(2131824647));

        } else if (TextHelper.isBlankOrNull(tripModel.imageUrl) || TextHelper.isBlankOrNull(tripModel.imageName)) {
            DialogUtils.showAlertMessage(this, getString(2131825962));

        } else {
            WebViewActivity.start(this, new WebViewModel(
                    tripModel.imageUrl + tripModel.imageName, getString(2131823045)));

        }
    }

    @Override
    public void showMileagePrice(MileagePriceModel mileagePrice) {
        // The price is stored before updatePayInfo runs, because calcTotals reads this field.
        this.mileagePrice = mileagePrice;
        // Reveals the form and bottom bar that initViews hid while the price was missing.
        ll_content.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
        updatePayInfo();
        //开始结束加购物车事件
        AnalyticsEvents.trackMileageAddToCart(MileageBTicketActivity.this, mileagePrice);
    }

    @Override
    public void showItinerary(TicketItineraryModel model) {
        // 更新行程地址信息
        CommonMailingModel mailing = ListUtils.isNotEmpty(model.addressInfos) ? model.addressInfos.get(0) : null;
        layout_ticket_itinerary.updateItineraryStatus(mailing, model.freePostFlag);

    }

    @Override
    public void showMessage(String orderId) {

        // Totals are derived again from the current passengers. A cash total of zero or less skips
        // payment and goes straight to the success screen with the booked miles.
        int miles = calcTotals()[0];
        int totalPrice = calcTotals()[1];
        if (totalPrice <= 0) {
            // 0 元支付成功，则当作在线支付成功处理

            PaySuccessModel successModel = new PaySuccessModel(1, orderId, totalPrice + "");
            successModel.setPayMileage(miles);
            PayBookSuccessActivity.start(this, successModel);
        } else {
            // A positive cash total opens the payment screen with the order id, the amount as a
            // string, and the miles.
            PayRequestModel payRequestModel =
                    new PayRequestModel(orderId, totalPrice + "", "99", BriroZaHelper.buildPayShowModel(this));
            payRequestModel.setPayMileage(miles);
            PaymentActivity.startPayment(this, payRequestModel);
        }
        //统计映射值
        TalkingDataOrder order = TalkingDataOrder.createOrder(orderId, totalPrice * 100, "CNY");
        TalkingDataSDK.onPlaceOrder(order, UserSession.getUserId());
    }

    @Override
    public void onPayConfirm() {
        validateAndSubmit();
    }

    private void setBottomVisibility(boolean isShowing) {
        // The bottom bar is hidden while the keyboard shows and shown again when it hides.
        layout_bottom.setVisibility(!isShowing ? View.VISIBLE : View.GONE);
    }

    private void initViews() {
        // Reads the model stored under "bookFlightInfo", the same key that start() writes; without
        // that extra, this throws.
        BriroZaModel briroZa = (BriroZaModel) getIntent().getExtras().getSerializable("bookFlightInfo");
        // Replaces any presenter set earlier, so the booking model lives only in this instance.
        presenter = new MileageItineraryPresenter();
        presenter.setBriroZa(briroZa);
        // Content stays hidden until showMileagePrice makes it visible.
        ll_content.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);

        boolean isUS = briroZa.isUsa();
        List<MileageFlightModel> flightModels = briroZa.getSelectFlightModels();
        MileageFlightModel model = flightModels.get(0);

        if (briroZa.isSingleTrip()) {
            // Inflating with ll_flight_info as the root attaches the single-trip view at once; the
            // loop below inflates with a null root and adds each row itself.
            View trip1View = View.inflate(this, 2131560512, ll_flight_info);
            new MileageOneTripViewHoler(this, trip1View, model);
        } else {
            iv_blue_arrow.setImageResource(2131233333);
            // Each selected flight gets its own row, and its index i tells the holder which leg of
            // the model to draw.
            for (int i = 0; i < flightModels.size(); i++) {
                View layout_one_trip_info = View.inflate(this, 2131560511, null);
                new MoreTripViewHoler(this, layout_one_trip_info, briroZa, i);
                ll_flight_info.addView(layout_one_trip_info);
            }
        }

        // All three widgets report changes through onContentChanged.
        et_connect_person.setAirEditTextListener(this);
        layout_ticket_passenger.setAirEditTextListener(this);
        layout_ticket_itinerary.setAirEditTextListener(this);
        // The US address block is bound with the isUS flag, and validation later asks it whether
        // an address is set.
        layout_america_address.bindActivity(this, isUS);

        if (isUS) {
            et_connect_person.setupEmailField();
        }

        // mileagePrice is still null here, so the first text shows zero totals until the price
        // arrives.
        updatePayInfo();


        cb_agree_instruction.showWithDefaultTitle(this, UrlUtils.getPayAgreeText(this, true));

        // 监听弹出键盘
        KeyboardVisibilityDetector.attach(layout_root_view, isShowing -> setBottomVisibility(isShowing));

    }

    private void refreshItinerary() {
        // Passenger changes alter the head counts, so the itinerary switch is reset and the totals
        // are recomputed.
        layout_ticket_itinerary.resetSwitch();
        updatePayInfo();
    }

    private void updatePayInfo() {
        //刷新价格信息
        int miles = calcTotals()[0];

        String pay = buildPayShowInfo();
        // Replaces the first occurrence of the miles digits with a %1$s placeholder. The backslash
        // stops replaceFirst from reading $ as a group reference. Example: "…50000<small>…"
        // becomes "…%1$s<small>…", and the animator fills in counting values up to 50000 over 500
        // ms.
        String formatString = pay.replaceFirst(miles + "", "%1\\$s");
        AnimationHelper.animateNumberText(tv_pay_info, miles, 500L, formatString);
    }


    @Override
    public void onContentChanged(String action) {
        // Only "view_passenger" triggers work; any other action is ignored.
        switch (action) {
            case "view_passenger":
                refreshItinerary();
                break;
        }
    }

    public static void start(Context context, BriroZaModel updateModel) {
        Intent intent = new Intent(context, MileageBTicketActivity.class);
        Bundle mBundle = new Bundle();
        // The key must match the one initViews reads.
        mBundle.putSerializable("bookFlightInfo", updateModel);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    public void savePassengers() {
        // Builds one map per selected passenger for the itinerary request; card and credential
        // fields are added only when present.
        List<TransfereeModel> transfereeModels = getSelectedPassengers();
        List<Object> list = new ArrayList<>();
        for (TransfereeModel item : transfereeModels) {
            Map<String, Object> getassenger = new HashMap<>();

            if (item.isHaveFFCard()) {
                // The card number is sent only for passengers who hold a card.
                getassenger.put("ffcardNo", SafeStringUtils.toSafeString(item.getMainCardNo()));
            }
            getassenger.put("passLastName", SafeStringUtils.toSafeString(item.getTicketLastName()));
            getassenger.put("areaCode", SafeStringUtils.toSafeString(item.getNationality()));
            getassenger.put("passFirstName", SafeStringUtils.toSafeString(item.getTicketFirstName()));

            TransfereeModel.CredentialInfo credentialInfo = item.getSelectCredential();
            // Credential number and type are left out when no credential is selected.
            if (credentialInfo != null) {
                getassenger.put("passCrNo", SafeStringUtils.toSafeString(credentialInfo.getCredentialNumber()));
                getassenger.put("passCrId", SafeStringUtils.toSafeString(credentialInfo.getCredentialType()));
            }
            getassenger.put("passengerPhone", SafeStringUtils.toSafeString(item.getPhone()));

            getassenger.put("ffcompanyCode", "CA");
            getassenger.put("personId", item.getAlieneeId());

            list.add(getassenger);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mId", UserSession.getUserId());
        // passengerList is omitted entirely when no passengers are selected, rather than sent
        // empty.
        if (ListUtils.isNotEmpty(list)) {
            map.put("passengerList", list);
        }
        map.put("isDefault", "1");
        map.put("appVersion", DeviceUtils.getAppVersionCode());

        // showItinerary is the view callback that takes the returned addresses.
        presenter.loadItinerary(map);
    }


    public int getPassengerSize() {
        return layout_ticket_passenger.getPassengerSize();
    }

    private void openTripDetail(){
        boolean singleTrip = presenter.getBriroZa().isSingleTrip();
        // Single trips have no detail page to open.
        if (!singleTrip) {
            MileageTripDetailActivity.launch(MileageBTicketActivity.this,presenter.getBriroZa());
        }
    }

    private void showTicketDetail(){

        List<TransfereeModel> transfereeModelList = getSelectedPassengers();
        // With no passengers, the dialog is not shown; an alert appears and the method stops.
        if (!ListUtils.isNotEmpty(transfereeModelList)) {
            //没有乘客
            DialogUtils.showAlertMessage(MileageBTicketActivity.this, getString(2131824190));
            return;
        }

        Bundle bundle = new Bundle();

        bundle.putString("isInterNational", presenter.getBriroZa().getIsInternational());
        bundle.putString("payShowInfo", buildPayShowInfo());


        // The price model is passed as-is and may still be null if the price has not arrived.
        bundle.putSerializable("payPriceInfo", mileagePrice);
        bundle.putSerializable("passengerInfo", (Serializable) transfereeModelList);
        // The dialog mirrors the pay button's enabled state, so it cannot offer a confirm that the
        // page itself would not.
        bundle.putBoolean("isButtonClickable",tv_pay_confirm.isEnabled());
        DialogTicketDetailFragment.show(this,bundle);



    }

    /**
     * Receives the password from the password dialog and assembles the whole booking request.
     * Top-level fields, contact, passengers, address, cabins and segments all end up in one map
     * handed to the presenter.
     */
    private void submitBooking(String pwd) {
        BriroZaModel briroZa = presenter.getBriroZa();

        boolean singleTrip = briroZa.isSingleTrip();
        boolean isInternational = briroZa.isInternational();


        //开始提交预订
        Map<String, Object> params = new HashMap<>();

        // Totals are recomputed here, so they reflect the passengers at the moment of submission.
        int miles = calcTotals()[0];
        int totalPrice = calcTotals()[1];

        int adtSize = getAdultCount();
        int cnnSize = getChildCount();
        MileageFlightModel flightModel = briroZa.getSelectFlightModels().get(0);
        MileageFlightModel.CabinsEntity entity = flightModel.getSelectCabin();

        MileageFlightModel flightModel2 = null;
        // The second leg is taken from list index 1, so non-single trips must carry at least two
        // selected flights.
        if (!singleTrip) {
            flightModel2 = briroZa.getSelectFlightModels().get(1);
        }

        //报销凭证的邮寄地址

        params.put("userId", UserSession.getUserId());
        params.put("crmMemberId", UserSession.getMId());
        params.put("crmMemberNum", UserSession.getZiYinNo());
        params.put("password", pwd);
        // Counts and totals are sent as strings.
        params.put("adultCount", adtSize + "");
        params.put("TotalMiles", miles + "");
        params.put("TotalPrice", totalPrice + "");
        params.put("childrenCount", cnnSize + "");
        params.put("boardPointCode", flightModel.orgAirport);
        params.put("offPointCode", flightModel.dstAirport);
        // Mailing details for the reimbursement voucher come from buildExpressInfo.
        params.put("postInfo", buildExpressInfo());


        //联系人
        Map<String, Object> contact = new HashMap<>();
        String name = et_connect_person.getConnectName();
        String phone = et_connect_person.getConnectPhone();
        // The contact email is also copied into every passenger map below.
        String email = et_connect_person.getEmail();
        contact.put("name", name);
        contact.put("phone", phone);
        contact.put("email", email);
        contact.put("remark", "");
        //邮编区号
        contact.put("areaCode", et_connect_person.getAreaCode());

        params.put("contact", contact);



        List<Map<String, Object>> passengerList = new ArrayList<>();
        List<TransfereeModel> transfereeModels = getSelectedPassengers();
        // Besides filling each passenger map, this loop also writes the request-level keys type,
        // isNorthAmerica, txnId, fareId, targetAddress and cabins with the same values on every
        // pass. With no passengers those keys would be absent, which validateAndSubmit rules out.
        for (TransfereeModel item : transfereeModels) {

            Map<String, Object> getassenger = new HashMap<>();
            String firstName = SafeStringUtils.toSafeString(item.getTicketFirstName());
            String lastName = SafeStringUtils.toSafeString(item.getTicketLastName());
            TransfereeModel.CredentialInfo credentialInfo = item.getSelectCredential();

            getassenger.put("firstName", firstName);
            getassenger.put("lastName", lastName);
            // nameType is CN or EN, taken from the passenger's own name flag.
            getassenger.put("nameType", item.isCNName() ? "CN" : "EN");

            getassenger.put("type", item.isMyself() ? "SELF" : "ASSIGNEE");

            if (credentialInfo != null) {
                getassenger.put("certIssuingCountryCode", SafeStringUtils.toSafeString(credentialInfo.getPassportCountry()));
                getassenger.put("certValidity", credentialInfo.getCertValidity());
            }
            if (isInternational) {
                params.put("type", "I");
            } else {
                params.put("type", "D");
            }

            getassenger.put("gender", SafeStringUtils.toSafeString(item.getGender()));
            String realPassengerType = item.getRealPassengerType();
            // The type "CNN" is sent as "CHD"; every other type is sent unchanged, and the same
            // value fills passengerTypeDesc.
            if (TextHelper.contentEquals("CNN", realPassengerType)) {
                realPassengerType = "CHD";
            } else {
                realPassengerType = item.getRealPassengerType();
            }
            getassenger.put("passengerType", realPassengerType);
            getassenger.put("passengerTypeDesc", realPassengerType);

            if (item.isHaveFFCard()) {
                getassenger.put("crmMemberNum", SafeStringUtils.toSafeString(item.getMainCardNo()));
            }
            if (credentialInfo != null) {
                getassenger.put("certType", SafeStringUtils.toSafeString(credentialInfo.getCredentialType()));
                getassenger.put("certNo", SafeStringUtils.toSafeString(credentialInfo.getCredentialNumber()));
            }
            getassenger.put("phone", item.getPhone());
            //区号
            getassenger.put("phoneAreaCode", item.getAreaCode());
            getassenger.put("phoneCountryCode", item.getAreaCodeCountry());
            getassenger.put("email", email);
            getassenger.put("birthday", item.getBirthDay());
            getassenger.put("nationalityCode", SafeStringUtils.toSafeString(item.getNationality()));


            //北美地址
            UsAddressBaseModel usAddressModel = layout_america_address.getUsAddressModel();
            Map<String, Object> targetAddress = new HashMap<>();
            // A US address fills targetAddress and sets isNorthAmerica to "1"; otherwise
            // targetAddress stays an empty map and the flag is "0".
            if (usAddressModel != null) {
                targetAddress.put("countryCode", "USA");
                targetAddress.put("stateCode", SafeStringUtils.toSafeString(usAddressModel.STATE_CODE));
                targetAddress.put("city", SafeStringUtils.toSafeString(usAddressModel.CITY_NAME));
                targetAddress.put("address", SafeStringUtils.toSafeString(usAddressModel.ADDRESS));
                targetAddress.put("zipCode", SafeStringUtils.toSafeString(usAddressModel.POST_CODE));
                params.put("isNorthAmerica", "1");
            } else {
                params.put("isNorthAmerica", "0");
            }

            // txnId comes from the loaded price, not from the flight as in refreshData, so
            // mileagePrice must be set.
            params.put("txnId", mileagePrice.txnId);

            List<String> cabins = new ArrayList<>();
            cabins.add(entity.id);
            params.put("fareId", entity.promotionId);

            // As in refreshData, a second leg adds its cabin id, and its promotionId becomes the
            // single fareId.
            if (flightModel2 != null) {
                MileageFlightModel.CabinsEntity entity2 = flightModel2.getSelectCabin();
                cabins.add(entity2.id);
                params.put("fareId", entity2.promotionId);
            }

            params.put("targetAddress", targetAddress);
            params.put("cabins", cabins);

            //乘客id
            getassenger.put("alieneeId", SafeStringUtils.toSafeString(item.getAlieneeId()));

            // Card holders get the same card number under cardNo as well as crmMemberNum;
            // cardLevel is always sent.
            if (item.isHaveFFCard()) {
                getassenger.put("cardNo", SafeStringUtils.toSafeString(item.getMainCardNo()));
            }
            getassenger.put("cardLevel", SafeStringUtils.toSafeString(item.getUserLevel()));

            passengerList.add(getassenger);
        }

        params.put("passengers", passengerList);


        //行程信息
        List<Map<String, Object>> segments = new ArrayList<>();

        // Leg 0 is always the first flight; dates are sent as "date time" joined by one space.
        Map<String, Object> option1 = new HashMap<>();
        option1.put("leg", "0");
        option1.put("flightNo", flightModel.flightNo);
        option1.put("airCraft", flightModel.airCraft);
        option1.put("airCarrier", flightModel.carrier);
        option1.put("boardPointCode", flightModel.orgAirport);
        option1.put("offPointCode", flightModel.dstAirport);
        option1.put("departureDate", flightModel.depDate + " " + flightModel.depTime);
        option1.put("arrivalDate", flightModel.arriDate + " " + flightModel.arriTime);
        option1.put("classCode", entity.classCode);
        segments.add(option1);

        if (flightModel2 != null) {
            MileageFlightModel.CabinsEntity entity2 = flightModel2.getSelectCabin();

            // Any second leg means RT unless the model reports a multi-leg trip, which becomes MT;
            // without a second leg the value is OW.
            params.put("voyageType", "RT");
            if (briroZa.isMoreTrip()) {
                params.put("voyageType", "MT");
            }

            Map<String, Object> option2 = new HashMap<>();
            option2.put("leg", "1");
            option2.put("flightNo", flightModel2.flightNo);
            option2.put("airCraft", flightModel2.airCraft);
            option2.put("airCarrier", flightModel2.carrier);
            option2.put("boardPointCode", flightModel2.orgAirport);
            option2.put("offPointCode", flightModel2.dstAirport);
            option2.put("departureDate", flightModel2.depDate + " " + flightModel2.depTime);
            option2.put("arrivalDate", flightModel2.arriDate + " " + flightModel2.arriTime);
            option2.put("classCode", entity2.classCode);
            segments.add(option2);
        } else {
            params.put("voyageType", "OW");
        }

        params.put("segments", segments);

        // The analytics type is derived separately, using isGoBackTrip, and does not feed the
        // request.
        String type = "OW";
        if (briroZa.isSingleTrip()) {
            type = "OW";
        } else if (briroZa.isGoBackTrip()) {
            type = "RT";
        } else {
            type = "MT";
        }
        //埋点
        boolean isMail = getItineraryMailing() != null;
        AnalyticsEvents.trackMileageFlightDetailEvent(type, flightModel, flightModel2, isMail, miles);
        // The finished request goes to the presenter; showMessage is the callback that takes an
        // order id and routes it to payment.
        presenter.checkRegisterNumber(params);

    }

    /**
     * Runs the checks in order, and the first failure shows a toast or alert (scrolling to the
     * problem where it can) and stops. The checks are passengers, contact, US address, itinerary,
     * mailing contact, agreement, US address characters and the itinerary again; after them comes
     * the minor check and then the password.
     */
    private void validateAndSubmit() {

        AnalyticsUtils.trackEventAsync("HY230");
        // The keyboard is hidden first so that scrolling and dialogs are not covered.
        ViewUtils.hideKeyboardFrom(tv_pay_info);

        // When the base class reports true here, submission stops without any message.
        if (getImmersionEnabled()) {
            return;
        }

        //进行各种判断

        if (!layout_ticket_passenger.hasSelectedPassengers()) {
            ToastUtils.showTextToast(getString(2131824190));
            // No passengers: the view scrolls to the top, where the passenger list sits.
            scroll_view.fullScroll(ScrollView.FOCUS_UP);
            return;
        }

        if (!et_connect_person.validate()) {
            // Scrolls to the contact field; the field's validate call handles its own message.
            scroll_view.smoothScrollTo(0, et_connect_person.getTop());
            return;
        }

        if (!layout_america_address.isAddressSet()) {
            ToastUtils.showTextToast(getString(2131825507));
            return;
        }

        if (!layout_ticket_itinerary.isItineraryValid()) {
            scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
            ToastUtils.showTextToast(getString(2131824229));
            return;
        }

        // A non-blank message means the mailing contact failed a check.
        String message = MailingChecks.validateMailingContact(this, layout_ticket_itinerary.getCommonMailingModel(), false);
        // 提示上方错误
        if (!TextHelper.isBlankOrNull(message)) {
            ToastUtils.showTextToast(message);
            scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
            return;
        }


        if (!cb_agree_instruction.isAgreed()) {
            ToastUtils.showTextToast(getString(2131825288));
            scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
            return;
        }


        // Only US bookings check the address characters.
        if (presenter.getBriroZa().isUsa()) {
            UsAddressBaseModel usAddressModel = layout_america_address.getUsAddressModel();
            if (usAddressModel != null) {
                // Spaces are removed before matching, so "New York" becomes "NewYork" and passes
                // [a-zA-Z0-9]*, while any other character, such as a comma, shows the alert. Blank
                // values are not checked.
                String cityName = SafeStringUtils.toSafeString(usAddressModel.CITY_NAME).replace(" ", "");
                String address = SafeStringUtils.toSafeString(usAddressModel.ADDRESS).replace(" ", "");
                if (!TextHelper.isBlankOrNull(cityName) && !cityName.matches("[a-zA-Z0-9]*")) {
                    DialogUtils.showAlertMessage(MileageBTicketActivity.this, getString(2131822867));
                    return;
                }

                if (!TextHelper.isBlankOrNull(address) && !address.matches("[a-zA-Z0-9]*")) {
                    DialogUtils.showAlertMessage(MileageBTicketActivity.this, getString(2131822867));
                    return;
                }
            }
        }

        if (!layout_ticket_itinerary.isItineraryValid()) {
            DialogUtils.showAlertMessage(MileageBTicketActivity.this, getString(2131824229));
            return;
        }

        String currentDate = DateUtils.getCurrentDate();
        //判断是否有未成年乘机人
        boolean isMinor = false;
        // An empty list leaves isMinor false and goes straight to the password step.
        List<TransfereeModel> transfereeModels = getSelectedPassengers();

        if (ListUtils.isNotEmpty(transfereeModels)) {

            for (TransfereeModel item : transfereeModels) {
                String passengerType = item.getBirthDay();
                // A passenger counts as a minor when calculateAge gives 13 or less for birthday
                // against today. One match is enough to show the confirm dialog.
                if (DateUtils.calculateAge(passengerType, currentDate) <= 13) {
                    isMinor = true;
                    break;
                }
            }
        }

        // Confirming opens the password dialog; cancelling does nothing and leaves the form as it
        // is.
        if (isMinor) {
            //提示乘机人中含有未成年乘机人
            DialogUtils.showConfirm(this, new DialogInfoModel("", getString(2131824939), getString(2131824528), getString(2131825140)), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    showPasswordDialog();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            showPasswordDialog();
        }
    }

    private Map<String, Object> buildExpressInfo() {
        //获取报销凭证参数
        CommonMailingModel mailingModel = getItineraryMailing();
        Map<String, Object> express = new HashMap<>();
        // Defaults to "0", which stays when no mailing model exists or its address id is null.
        express.put("expressType", "0");
        if (mailingModel != null) {
            if (null != mailingModel.getAddressId()) {
                // Type "1" is sent only with a saved address id. Example: last name "Li" and first
                // name "Lei" give recName "LiLei", and the address parts are joined with no
                // separators.
                express.put("expressType", "1");
                express.put("recName", SafeStringUtils.toSafeString(mailingModel.getContactLastName())
                        + SafeStringUtils.toSafeString(mailingModel.getContactFirstName()));
                express.put("recPhone", SafeStringUtils.toSafeString(mailingModel.getContactPhone()));
                express.put("recAddress", SafeStringUtils.toSafeString(mailingModel.getProvince())
                        + SafeStringUtils.toSafeString(mailingModel.getCity())
                        + SafeStringUtils.toSafeString(mailingModel.getRegion())
                        + SafeStringUtils.toSafeString(mailingModel.getAddressDetial()));
            }
        }
        return express;
    }

    public List<TransfereeModel> getSelectedPassengers() {
        // Every caller reads the passenger list from the widget at call time; nothing here keeps a
        // copy.
        return layout_ticket_passenger.getSelectPassengerList();
    }

    private void showPasswordDialog() {
        // The password entered in the dialog reaches submitBooking through onPasswordConfirmed.
        DialogPwdFragment.show(self(), getString(2131823643), "", "", this::onPasswordConfirmed);
    }

    private void onPasswordConfirmed(String password) {
        submitBooking(password);
    }

    private String buildPayShowInfo() {

        // Three cases: miles with cash gives miles, a small resource label, then a second resource
        // string and the cash figure; miles alone gives only the first part; miles of zero or less
        // gives the second resource string followed by the miles value. Example: 50000 and 130
        // give "50000<small><small>…</small></small> + <small>…</small>130".
        int[] totals = calcTotals();
        int miles = totals[0];
        int totalPrice = totals[1];
        String str = null;
        if (miles > 0) {
            if (totalPrice > 0) {
                str = miles + "<small><small>" + getString(2131823030) + "</small></small> + <small>"
                        + getString(2131825332) + "</small>" + totalPrice;
            } else {
                str = miles + "<small><small>" + getString(2131823030) + "</small></small>";
            }
        } else {
            str = getString(2131825332) + miles;
        }

        // The result is placed as the second argument of a resource format string, after another
        // resource string.
        String pay = String.format(getString(2131825439), getString(2131820897), str);

        return pay;
    }

    // --------------------------------------AOP--------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base-class setup falls inside the traced
        // span; the end marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before normal handling, and the return value is the super
        // call's.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets the super call with begin and end markers for the
        // instrumentation agent.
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
        // The state monitor is told before super.onStart, and the end marker after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop; there is no end marker for this callback.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
