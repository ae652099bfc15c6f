/*
 * Shows a booking screen for a reservation passed in through the intent, where the user picks
 * passengers, edits the contact and chooses an itinerary mailing option before submitting through
 * TicketItineraryPresenter. handleIntent sets up the toolbar and calls initUi, which reads the
 * model, builds the flight rows, fills the passenger and contact views and creates the presenter,
 * so the other methods rely on it having run. Submission passes through validateAndSubmit, an age
 * check with an optional confirm dialog, and an Australia tip check before submitOrder builds the
 * request from the model, the selected passengers and buildJourneySheet. Presenter replies come
 * back through the ItineraryView methods, and results from other screens arrive in
 * onActivityResult.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.UrlUtils;

import com.talrarix.base.model.pay.PayRequestModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogLineTipFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPnrDetailFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceItineraryActivity;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.PnrItineraryButton;
import com.zalnolia.talrarix.ticketbook.view.TicketPnrPassengerLayout;
import com.zalnolia.talrarix.ticketbook.viewholder.PnrMoreTripViewHoler;
import com.zalnolia.talrarix.ticketbook.viewholder.PnrOneTripViewHolder;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.common.KeyboardVisibilityDetector;

import listener.AirEditTextListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.input.ItineraryView;

import app.ticket.presenter.TicketItineraryPresenter;

import app.ticket2.TicketBookHelper;

@NBSInstrumented
public class TicketPnrBookActivity extends MvpBaseActivity<TicketItineraryPresenter> implements ItineraryView, AirEditTextListener, DialogPnrDetailFragment.OnPayConfirmListener, TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.layout_ticket_passenger)
    TicketPnrPassengerLayout layout_ticket_passenger;
    @BindView(R.id.layout_ticket_itinerary)
    PnrItineraryButton layout_ticket_itinerary;
    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;

    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    /**
     * The bottom pay bar, hidden by setBottomVisible while the soft keyboard is up.
     */
    @BindView(R.id.layout_bottom)
    View layout_bottom;
    @BindView(R.id.layout_root_view)
    RelativeLayout layout_root_view;

    @BindView(R.id.ll_flight_info)
    LinearLayout ll_flight_info;
    @BindView(R.id.iv_blue_arrow)
    ImageView iv_blue_arrow;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Assigned in initUi from the "ticketPnrInfo" extra and read through getPnrModel; null before
     * initUi runs.
     */
    private TicketPnrModel pnrModel;


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_pnr_book;
    }


    /**
     * The raw numeric id leads to showTicketDetail; the instrumentation enter and exit calls wrap
     * every click, including ids the switch does not match.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.tv_passenger_detail, R.id.tv_pay_confirm, 2131364592})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case 2131364592:
                showTicketDetail();
                break;
            case R.id.tv_pay_confirm:
                validateAndSubmit();
                break;
            case R.id.tv_passenger_detail:
                showPaymentDetail();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    protected void handleIntent(Intent intent) {
        // The toolbar is configured before initUi, which later forces tv_toolbar_title visible.
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.str_travel_details));
        initUi();
    }

    private void initUi() {
        // The field is assigned first and then read back into a local of the same name, which the
        // rest of this method uses.
        pnrModel = (TicketPnrModel) IntentUtils2.getSerializableExtra(getIntent(), "ticketPnrInfo");
        TicketPnrModel pnrModel = getPnrModel();
        List<TicketPnrModel.FlightsBean> flightsBeans = pnrModel.flights;

        if (ListUtils.isNotEmpty(flightsBeans)) {
            // A single flight is inflated straight into ll_flight_info through the parent
            // argument; two or more flights set the blue arrow icon and inflate detached rows that
            // are added one by one with their index and the segment flag.
            if (flightsBeans.size() == 1) {
                TicketPnrModel.FlightsBean flightsBean = flightsBeans.get(0);
                View view = View.inflate(this, R.layout.item_pnr_one_trip, ll_flight_info);
                // The holder is built only to fill the row; no reference to it is kept.
                new PnrOneTripViewHolder(this, view, flightsBean);
            } else {
                iv_blue_arrow.setImageResource(R.drawable.icon_arrow_blue);
                for (int i = 0; i < flightsBeans.size(); i++) {
                    TicketPnrModel.FlightsBean flightsBean = flightsBeans.get(i);
                    View view = View.inflate(this, R.layout.item_pnr_more_trip, null);
                    new PnrMoreTripViewHoler(this, view, flightsBean, i, pnrModel.segmentflag);
                    ll_flight_info.addView(view);
                }
            }
        }

        // The passenger layout holds the selection that getSelectedPassengers reads later; both
        // edit views report text changes back to this activity.
        layout_ticket_passenger.setData(this, pnrModel);
        layout_ticket_itinerary.setAirEditTextListener(this);
        et_connect_person.setAirEditTextListener(this);

        //预填充联系人和手机号
        CommonContactsModel commonContactsModel = new CommonContactsModel();
        commonContactsModel.setContactLastName(StringUtils2.toSafeString(pnrModel.contactUser));
        commonContactsModel.setContactPhone(StringUtils2.toSafeString(pnrModel.contactPhone));
        et_connect_person.setConnectPerson(commonContactsModel);
        // Flag "2" makes the contact fields read-only, and showPaymentDetail treats the same value
        // as international.
        if (TextHelper.contentEquals(pnrModel.flag, "2")) {
            et_connect_person.setEditEnable(false);
        }

        // getPayShowInfo fills a resource template, so the text is parsed as HTML before display.
        tv_pay_info.setText(Html.fromHtml(getPayShowInfo(pnrModel.allAmount)));

        String agreeText = UrlUtils.getPayAgreeText(this, true);
        cb_agree_instruction.showWithDefaultTitle(this, agreeText);

        // The bottom bar hides while the keyboard is shown and returns when it closes.
        KeyboardVisibilityDetector.attach(layout_root_view, isShowing -> setBottomVisible(isShowing));

        ViewUtils.setViewVisible(tv_toolbar_title);
        // The presenter is created only here, so the itinerary, tip and order requests all depend
        // on initUi having run.
        presenter = new TicketItineraryPresenter();
    }

    private void setBottomVisible(boolean keyboard) {
        layout_bottom.setVisibility(keyboard ? View.GONE : View.VISIBLE);
    }


    /**
     * Collects a frequent-flyer number, converted with toSafeString, from each non-null selected
     * passenger and asks the presenter for itinerary options. With two selected passengers the
     * list has two entries; when the list ends up empty the "vipCardList" key is left out of the
     * request.
     */
    public void updateVipCards() {

        List<TicketPnrModel.TraversBean> traversBeans = getSelectedPassengers();
        List<String> cards = new ArrayList<>();
        for (TicketPnrModel.TraversBean bean : traversBeans) {
            if (bean != null) {
                cards.add(StringUtils2.toSafeString(bean.FFNumber));
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mId", UserSession.getUserId());
        if (ListUtils.isNotEmpty(cards)) {
            map.put("vipCardList", cards);
        }
        map.put("appVersion", DeviceUtils.getAppVersionCode());
        presenter.loadItinerary(map);
    }

    @Override
    public void showItineraryError(String msg) {
        // This callback leads into payment: msg becomes the first PayRequestModel argument,
        // alongside the total amount and a display model built by TicketBookHelper.
        PayRequestModel rqmodel = new PayRequestModel(msg, getPnrModel().allAmount, "1", TicketBookHelper.buildPnrPayShowModel(this));
        PaymentActivity.startPayment(this, rqmodel);
    }

    /**
     * Stops at the first flight whose arrival city code resolves to a city with nationality "AU";
     * an empty flight list gives false.
     */
    private boolean hasAustraliaDestination() {
        List<TicketPnrModel.FlightsBean> flights = getPnrModel().flights;
        boolean isAUDestination = false;
        for (int i = 0; i < flights.size(); i++) {
            TicketPnrModel.FlightsBean flightsBean = flights.get(i);
            if (TextHelper.contentEquals(AppConfigHolder.getAppConfig().getCityByCode(flightsBean.flightArr).nationalityId, "AU")) {
                isAUDestination = true;
                break;
            }
        }
        return isAUDestination;
    }

    /**
     * Each selected passenger's age is computed from the birth date against today, and an age of
     * 13 or less stops the scan. For example, a passenger aged 13 brings up the confirm dialog,
     * whose confirm continues to submitWithTipCheck and whose cancel ends the submission, while
     * one aged 14 goes straight on.
     */
    private void checkPassengerAge() {
        String currentDate = DateUtils.getCurrentDate();
        boolean hasInfantPassenger = false;
        List<TicketPnrModel.TraversBean> traversBeans = getSelectedPassengers();
        if (ListUtils.isNotEmpty(traversBeans)) {
            for (TicketPnrModel.TraversBean traversBean : traversBeans) {
                int age = DateUtils.calculateAge(traversBean.DateOfBirth, currentDate);
                if (age <= 13) {
                    hasInfantPassenger = true;
                    break;
                }
            }
        }
        if (hasInfantPassenger) {
            DialogInfoModel dialogInfoModel = new DialogInfoModel("", getString(R.string.str_book_ticket_msg_2), getString(R.string.wrj_cancel), getString(R.string.wrj_confirm));
            DialogUtils.showConfirm(this, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    submitWithTipCheck();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            submitWithTipCheck();
        }
    }

    /**
     * Only an Australian arrival can lead to the tip request; every other route submits directly.
     */
    private void submitWithTipCheck() {
        if (hasAustraliaDestination()) {
            checkAustraliaTipThenSubmit();
        } else {
            submitOrder();
        }
    }

    private void checkAustraliaTipThenSubmit() {
        // The launching intent decides whether the tip is shown; when it is, the presenter replies
        // through showItineraryTips, and only confirming that dialog reaches submitOrder.
        boolean isAlertAustraliaTip = getIntent().getExtras().getBoolean("isAlertAustraliaTip", false);
        if (isAlertAustraliaTip) {
            requestTipInfo("13");
        } else {
            submitOrder();
        }
    }

    /**
     * Checks run in screen order and stop at the first failure, scrolling to the failing section:
     * passengers to the top, the contact field to its own offset, and the mail option and
     * agreement box to the bottom. Only when all of them pass does the age check start the submit
     * chain.
     */
    private void validateAndSubmit() {
        ViewUtils.hideKeyboardFrom(tv_pay_info);
        if (!layout_ticket_passenger.isAllValid()) {
            scroll_view.fullScroll(View.FOCUS_UP);
            return;
        }
        if (!et_connect_person.isValid()) {
            scroll_view.smoothScrollTo(0, et_connect_person.getTop());
            return;
        }
        if (!layout_ticket_itinerary.validateMailTip()) {
            scroll_view.fullScroll(View.FOCUS_DOWN);
            return;
        } else if (!cb_agree_instruction.isAgreed()) {
            ToastUtils.showTextToast(getString(R.string.str_plz_agree_instruction));
            scroll_view.fullScroll(View.FOCUS_DOWN);
            return;
        }
        checkPassengerAge();
    }

    /**
     * Needs at least one selected passenger and shows an alert otherwise. The dialog gets "1" as
     * the international marker when flag is "2" and "0" for anything else, the same pay text as
     * tv_pay_info, the selected passengers and whether the pay button is enabled; its confirm
     * returns through onPayConfirm.
     */
    private void showPaymentDetail() {
        TicketPnrModel pnrModel = getPnrModel();
        List<TicketPnrModel.TraversBean> traversBeans = getSelectedPassengers();
        if (!ListUtils.isNotEmpty(traversBeans)) {
            DialogUtils.showAlertMessage(this, getString(R.string.str_select_passenger));
            return;
        }

        Bundle bun = new Bundle();
        bun.putString("isInterNational", TextHelper.contentEquals(pnrModel.flag, "2") ? "1" : "0");
        bun.putString("payShowInfo", getPayShowInfo(pnrModel.allAmount));
        bun.putSerializable("passengerInfo", (Serializable) traversBeans);
        bun.putBoolean("isButtonClickable", tv_pay_confirm.isEnabled());
        DialogPnrDetailFragment.show(this, bun);
    }

    private void showTicketDetail() {
        TicketPnrModel model = getPnrModel();
        List<TicketPnrModel.FlightsBean> flightsBeans = model.flights;
        // With no flight list or fewer than two flights the tap is ignored.
        if (flightsBeans != null && flightsBeans.size() >= 2) {
            TicketPnrDetailActivity.launch(this, model);
        }
    }


    /**
     * Confirm in the payment detail dialog runs the same validation and submit chain as the bottom
     * pay button.
     */
    @Override
    public void onPayConfirm() {
        validateAndSubmit();
    }

    @Override
    public void showItineraryDetail(TicketItineraryModel itineraryModel) {
        CommonMailingModel mailingModel = null;
        if (ListUtils.isNotEmpty(itineraryModel.addressInfos)) {
            mailingModel = itineraryModel.addressInfos.get(0);
        }
        layout_ticket_itinerary.applyFreePostResult(itineraryModel.passengerPostlist, mailingModel, itineraryModel.freePostFlag);
    }

    /**
     * Required by AirEditTextListener; this screen does not react to text changes.
     */
    @Override
    public void onContentChanged(String text) {

    }

    @Override
    public void showItineraryTips(List<DialogTipModel> responseList) {
        // Confirming the tip dialog calls onTipConfirmed, which submits the order.
        DialogLineTipFragment.show(this, responseList, getString(R.string.str_warm_tip), "", true, this::onTipConfirmed);
    }

    private void onTipConfirmed() {
        submitOrder();
    }

    public void resetItinerary() {
        layout_ticket_itinerary.uncheckItinerary();
    }

    public CommonMailingModel getMailingModel() {
        return layout_ticket_itinerary.getCommonMailingModel();
    }

    /**
     * Read from the passenger layout on each call, so callers always get the current selection.
     */
    public List<TicketPnrModel.TraversBean> getSelectedPassengers() {
        return layout_ticket_passenger.getSelectPassengerList();
    }

    /**
     * Builds the order request. lastDepDate is the planned departure of the last flight in the
     * list, or empty when there are none; for flights A then B it is B's date. registerNumber is
     * sent empty, and the contact values come from the edit view rather than the model.
     */
    private void submitOrder() {
        Map<String, Object> map = new HashMap<>();
        TicketPnrModel model = getPnrModel();
        List<TicketPnrModel.FlightsBean> flightsBeans = model.flights;
        String lastDepDate = "";
        if (ListUtils.isNotEmpty(flightsBeans)) {
            TicketPnrModel.FlightsBean flightsBean = flightsBeans.get(flightsBeans.size() - 1);
            lastDepDate = flightsBean.flightDepdatePlan;
        }
        map.put("oldReq", model.oldReq);
        map.put("allAmount", model.allAmount);
        map.put("registerNumber", "");
        map.put("userId", UserSession.getUserId());
        map.put("email", UserSession.getEmail());
        map.put("contactPhone", et_connect_person.getConnectPhone());
        map.put("contactUser", et_connect_person.getConnectName());
        map.put("contacAreaCode", et_connect_person.getAreaCode());
        map.put("lastDepDate", lastDepDate);


        // One map per selected passenger, in selection order, renaming model fields to the request
        // keys: AssociationID becomes "associationId" and DocType and DocNumber become
        // "identityKind" and "identityNo".
        List<Map<String, Object>> updatePassengerList = new ArrayList<>();
        List<TicketPnrModel.TraversBean> traversBeans = getSelectedPassengers();
        for (TicketPnrModel.TraversBean traversBean : traversBeans) {
            Map<String, Object> travelMap = new HashMap<>();
            travelMap.put("PersonId", traversBean.PersonId);
            travelMap.put("associationId", traversBean.AssociationID);
            travelMap.put("identityKind", traversBean.DocType);
            travelMap.put("identityNo", traversBean.DocNumber);
            travelMap.put("Surname", traversBean.Surname);
            travelMap.put("GivenName", traversBean.GivenName);
            travelMap.put("TelephoneNumber", traversBean.TelephoneNumber);
            travelMap.put("areaCode", traversBean.getAreaCode());
            travelMap.put("FFCompanyCode", traversBean.FFCompanyCode);
            travelMap.put("FFNumber", traversBean.FFNumber);
            travelMap.put("Gender", traversBean.Gender);
            travelMap.put("vipCardGrade", traversBean.vipCardGrade);
            updatePassengerList.add(travelMap);
        }
        map.put("updatePassengerList", updatePassengerList);
        map.put("journeySheet", buildJourneySheet());
        presenter.loadRegisterNumber(map);
    }

    /**
     * With no mailing model or no address id, only type "0" and version are sent. Otherwise type
     * is "1" when the free-post flag is "1" and "2" for any other value, including null. rec joins
     * last then first name, and addr joins province, city, region and detail without separators,
     * so P, C, R and D give "PCRD".
     */
    private Map<String, Object> buildJourneySheet() {
        Map<String, Object> journeyMap = new HashMap<>();
        CommonMailingModel mailingModel = getMailingModel();
        if (mailingModel != null && mailingModel.getAddressId() != null) {
            String freePostFlag = StringUtils2.toSafeString(layout_ticket_itinerary.getFreePostFlag());
            String type = "1".equals(freePostFlag) ? "1" : "2";
            journeyMap.put("type", type);
            journeyMap.put("rec", StringUtils2.toSafeString(mailingModel.getContactLastName()) + StringUtils2.toSafeString(mailingModel.getContactFirstName()));
            journeyMap.put("phone", StringUtils2.toSafeString(mailingModel.getContactPhone()));
            journeyMap.put("addr", StringUtils2.toSafeString(mailingModel.getProvince()) +
                    StringUtils2.toSafeString(mailingModel.getCity()) +
                    StringUtils2.toSafeString(mailingModel.getRegion()) +
                    StringUtils2.toSafeString(mailingModel.getAddressDetial()));
            journeyMap.put("province", StringUtils2.toSafeString(mailingModel.getProvince()));
            journeyMap.put("postalCode", StringUtils2.toSafeString(mailingModel.getAddressZipCode()));
            journeyMap.put("city", StringUtils2.toSafeString(mailingModel.getCity()));
        } else {
            //不需要上传邮寄信息
            journeyMap.put("type", "0");
        }
        journeyMap.put("version", "1");
        return journeyMap;
    }

    /**
     * The presenter's reply arrives through showItineraryTips; the region is sent as "lang".
     */
    private void requestTipInfo(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("lang", LocaleUtils.getRegion());
        map.put("type", type);
        presenter.loadDialogTips(map);
    }

    @Override
    public void onLinkClick(String url) {
        // Links containing "ticketBxpz" open the invoice note screen; every other link opens the
        // fare rules page in a web view with the country code appended.
        if (url.contains("ticketBxpz")) {
            InvoiceItineraryActivity.startInvoiceNoteWithTitle(this, getString(R.string.real_name_invoice));
        } else {
            WebViewActivity.startWithTitle(this, "https://m.carrier.example/ac/c/invoke/fareRules@pg" + LocaleUtils.getCountry(), getString(R.string.string_detailed_rules_for_flights));
        }
    }

    /**
     * Fills the settlement template with the label and the ticker symbol put before the amount; an
     * amount of "850" becomes the symbol followed by 850.
     */
    private String getPayShowInfo(String allAmount) {
        String str0 = getString(R.string.str_settlement_account);
        String str1 = getString(R.string.ticker_symbol) + allAmount;
        return String.format(getString(R.string.str_settlement_account_info), str0, str1);
    }

    public TicketPnrModel getPnrModel() {
        return pnrModel;
    }

    /**
     * True when the itinerary option is ticked in the itinerary view.
     */
    public boolean isItineraryValid() {
        return layout_ticket_itinerary.isItineraryChecked();
    }

    /**
     * Puts the model under the "ticketPnrInfo" key that initUi reads back.
     */
    public static void start(Activity activity, TicketPnrModel model) {
        IntentUtils2.startActivityWithSerializable(activity, TicketPnrBookActivity.class, "ticketPnrInfo", model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass setup falls inside the traced
        // span.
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
        /*
         * Call ActivityRestartEndnstrumentation API before the end of onRestart method method.
         * 在onRestart方法结束之前最后一行调用ActivityRestartEndInstrumentation接口
         */
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        /*
         * Call ActivityResumeEndnstrumentation API before the end of onResume method method.
         * 在onResume方法结束之前最后一行调用ActivityResumeEndInstrumentation接口
         */
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told of start and stop before the superclass call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Request 1 returns a contact under "data" that
        // replaces the contact fields; requests 11 and 9872 are both handed to the itinerary view.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1:
                CommonContactsModel personInfo = data.getParcelableExtra("data");
                et_connect_person.setConnectPerson(personInfo);
                break;
            case 11:
            case 9872:
                layout_ticket_itinerary.handleActivityResult(data);
                break;
        }
    }
}
