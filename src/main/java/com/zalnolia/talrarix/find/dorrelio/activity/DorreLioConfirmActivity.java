/*
 * Runs the order confirmation screen for a flight product. It shows the chosen segments, collects
 * passengers, a contact, an optional US stay address and agreement consent, keeps a running total,
 * and submits the order. handleIntent merges the outbound and return segments into one list and
 * creates the presenter. refreshData asks the presenter for taxes, and the showTax callback stores
 * them, attaches per-segment baggage and reveals the hidden content. A submit passes through a
 * chain of checks before submitOrder builds the request map, and the presenter replies through
 * showTourJson, which opens the success page, the payment page, or DorreLioActivity.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import app.util.AnimationHelper;
import app.util.UrlUtils;

import com.talrarix.base.model.common.UsAddressBaseModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.dorrelio.DialogFreeDetailFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogLineTipFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.find.dorrelio.view.DorreLioPassengeLayout;
import com.zalnolia.talrarix.find.dorrelio.view.MoreTripViewHoler;
import com.zalnolia.talrarix.find.dorrelio.view.OneTripViewHoler;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioConfirmModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioTaxModel;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketOppCheckModel;
import com.zalnolia.talrarix.pay.activity.PayBookSuccessActivity;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceItineraryActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.tendcloud.tenddata.TalkingDataOrder;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.common.KeyboardVisibilityDetector;

import app.passenger.FlagChecks;

import app.dorrelio.DorreLioTaxView;

import app.config.AppState;

import app.user.UserSession;

import app.ticket2.TicketBookHelper;

import dorrelio.DorreLioTaxPresenter;

import dorrelio.util.DorreLioHelper;

import listener.AirEditTextListener;
import listener.InsureListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the presenter's view and as the listener for passenger edits, insurance toggles,
 * agreement link taps and the fare dialog's confirm button, routing each into a price refresh or
 * the submit chain. The lifecycle overrides at the end wrap the super calls with tracing hooks
 * from the imported instrumentation library.
 */
@NBSInstrumented
public class DorreLioConfirmActivity extends MvpBaseActivity<DorreLioTaxPresenter> implements DorreLioTaxView,
        AirEditTextListener, InsureListener, TextLinkUtils.OnLinkClickListener,
        DialogFreeDetailFragment.PayConfirmListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.layout_ticket_passenger)
    DorreLioPassengeLayout layout_ticket_passenger;
    @BindView(R.id.layout_america_address)
    TicketUSAddressLayout layout_america_address;
    @BindView(R.id.layout_root_view)
    RelativeLayout layout_root_view;
    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.iv_blue_arrow)
    ImageView iv_blue_arrow;//蓝色箭头

    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.ll_flight_info)
    LinearLayout ll_flight_info;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.layout_bottom)
    View layout_bottom;//底部支付信息
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    /**
     * Stays null until showTax runs. sumTaxes treats null as zero tax, so totals shown before the
     * response cover the fare only. fillOrderParams dereferences it directly, so building an order
     * expects showTax to have run first.
     */
    private DorreLioTaxModel taxModel;//乘机人的金额等信息包含在这里
    /**
     * Cached copy of the intent's "dorreLioFlightModel" extra; read it through getConfirmModel,
     * which fills it on first use.
     */
    private DorreLioConfirmModel confirmModel;
    /**
     * Outbound segments followed by return segments (marked with setBack), filled in initViews.
     * Its order defines the F1..Fn ids in buildFlightList and is matched index by index against
     * taxModel.bag in showTax.
     */
    private final List<DorreLioFlightListModel.FlightSegmentList> flightSegments = new ArrayList<>();

    /**
     * Formats a string resource with two arguments: another resource string, and a prefix resource
     * joined to the integer total from getTotalPrice. Used by updatePayPrice and passed to the
     * fare detail dialog as payShowInfo.
     */
    private String getPayInfoText() {
        return String.format(getString(2131825439),
                getString(2131820897),
                getString(2131825332) + getTotalPrice());
    }

    @Override
    protected int getLayoutId4() {
        // Layout resource id that the base activity inflates.
        return 2131558658;
    }

    /**
     * 构建税费明细列表
     *
     * @param taxs 税的集合
     */
    private List<Map<String, Object>> buildTaxDetails(List<DorreLioTaxModel.ADT> taxs) {
        // Created even when taxs is null or empty, so callers get an empty list rather than null.
        // Each entry keeps the raw price string under Amount and the fee type under Description.
        List<Map<String, Object>> result = new ArrayList<>();
        if (ListUtils.isNotEmpty(taxs)) {
            for (DorreLioTaxModel.ADT tax : taxs) {
                Map<String, Object> taxMap = new HashMap<>();
                taxMap.put("Amount", tax.taxFeePrice);
                taxMap.put("Description", tax.taxFeeType);
                result.add(taxMap);
            }
        }
        return result;
    }

    /**
     * 计算税费合计
     *
     * @param adtOrCh ADT或CNN
     */
    private int sumTaxes(String adtOrCh) {
        DorreLioTaxModel taxModel = getTaxModel();
        int result = 0;
        if (taxModel != null) {
            List<DorreLioTaxModel.ADT> taxes = null;
            // Only an adult or child flag selects a list; any other value leaves taxes null and
            // the sum at 0.
            if (FlagChecks.isAdult(adtOrCh)) {
                taxes = taxModel.ADT;
            } else if (FlagChecks.isChild(adtOrCh)) {
                taxes = taxModel.CNN;
            }

            if (ListUtils.isNotEmpty(taxes)) {
                for (int i = 0; i < taxes.size(); i++) {
                    // Each item is converted with toDisplayNumber, parsed and truncated to int on
                    // its own, so fractions drop per item: 100.9 and 50.9 sum to 150, not 151.
                    // Text that parseDouble cannot read throws NumberFormatException.
                    String tax = StringUtils2.toDisplayNumber(taxes.get(i).taxFeePrice);
                    result += (int) Double.parseDouble(tax);
                }
            }
        }
        return result;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Only sets up the toolbar and views; loading taxes is left to refreshData.
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title,
                getString(2131820670));
        initViews();
    }

    @Override
    protected void refreshData() {
        // The request map is built from this activity's state; the presenter's answer arrives in
        // showTax. The presenter must already exist, and initViews creates it.
        Map<String, Object> params = DorreLioHelper.buildOrderMap(this);

        presenter.loadTaxDetail(params);
    }

    private void initViews() {
        // Both stay hidden until showTax reveals them, so the pay button cannot be reached before
        // taxes load.
        ll_content.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);
        DorreLioConfirmModel confirmModel = getConfirmModel();
        boolean isAmerica = confirmModel.isAmerica;
        DorreLioFlightListModel flightListModel = confirmModel.mFlightListModel;
        List<DorreLioFlightListModel.FlightSegmentList> flightSegments = flightListModel.flightSegmentList;
        // confirmModel and its mFlightListModel must be non-null here, or this throws.
        this.flightSegments.addAll(flightSegments);

        List<DorreLioFlightListModel.FlightSegmentList> backFlightSegments = flightListModel.backFlightSegmentList;
        if (ListUtils.isNotEmpty(backFlightSegments)) {
            for (int i = 0; i < backFlightSegments.size(); i++) {
                // setBack changes the segment objects themselves; addAll copies references, so the
                // confirm model's return list sees the same marked objects.
                backFlightSegments.get(i).setBack();
            }
            this.flightSegments.addAll(backFlightSegments);
        }

        // This activity is the AirEditTextListener for both the contact field and the passenger
        // layout, so both report into onContentChanged.
        et_connect_person.setAirEditTextListener(this);
        layout_america_address.bindActivity(this, isAmerica);
        layout_ticket_passenger.setAirEditTextListener(this);
        if (isAmerica) {
            // For US routes the contact field is switched to its email setup.
            et_connect_person.setupEmailField();
        }

        // The first total is computed while taxModel is still null, so it is fare times passenger
        // count.
        updatePayPrice();
        cb_agree_instruction.showWithDefaultTitle(this,
                UrlUtils.getPayAgreeText(this, true));
        // 软键盘弹出时隐藏底部支付栏
        KeyboardVisibilityDetector.attach(layout_root_view, isShown -> {
            layout_bottom.setVisibility(isShown ? View.GONE : View.VISIBLE);
        });
        // Created at the end of setup; refreshData and the submit chain both call through it.
        presenter = new DorreLioTaxPresenter();
    }

    @Override
    public void onInsureChecked(boolean isChecked) {
        // Toggling insurance recomputes and re-animates the total.
        updatePayPrice();
    }

    @Override
    public void onContentChanged(String searchText) {
        //乘机人有改变，更新价格
        if ("view_passenger".equals(searchText)) {
            // Only the "view_passenger" tag recomputes the total; other tags from the contact
            // field are ignored.
            refreshPayInfo();
        }
    }

    @Override
    public void onLinkClick(String url) {
        // Links are matched by substring, so any URL containing "ticketBook" takes this branch.
        if (url.contains("ticketBook")) {
            DorreLioConfirmModel model = getConfirmModel();
            String isTransferRemind = model.roundTrip;
            DorreLioFlightListModel flightListModel = model.mFlightListModel;
            // When ffType is "2", the page is a fixed host path followed by getFFReq() and an
            // isTransferRmind query parameter; roundTrip is not added to it.
            if (StringUtils.equalsSequence(flightListModel.ffType, "2")) {
                String ffType = flightListModel.getFFReq();
                String host = "https://m.carrier.example/ac/c/invoke/17/353/42/";
                String url2 = host + ffType;
                url2 += "?isTransferRmind=";
                WebViewActivity.startWithUrl(self(), url2);
            } else {
                // Otherwise the helper opens the page with the international flag, the roundTrip
                // value and a title resource.
                DorreLioHelper.openGroupTourWeb(this, flightListModel, model.is_international, isTransferRemind,
                        getString(2131825442));
            }
        } else if (url.contains("ticketBxpz")) {
            // Links containing "ticketBxpz" open the invoice note screen; any other link does
            // nothing.
            InvoiceItineraryActivity.startInvoiceNoteWithTitle(this, getString(2131824647));
        }
    }

    @OnClick({R.id.iv_toolbar_right, 2131367308, R.id.tv_pay_confirm, 2131364592})
    public void onClick(View view) {
        // The enter and exit hooks bracket the switch, so both run for every click, including ids
        // with no case.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.tv_pay_confirm:
                validateAndSubmit();
                break;
            // The two raw ids open the trip detail screen and the fare detail dialog.
            case 2131364592:
                showTripDetail();
                break;
            case 2131367308:
                showFareDetail();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPayConfirm() {
        // The fare dialog's confirm button runs the same validation chain as the pay button.
        validateAndSubmit();
    }

    /**
     * 刷新支付价格
     */
    private void refreshPayInfo() {
        // Delegates to updatePayPrice; kept as the name the passenger change path calls.
        updatePayPrice();
    }

    private int getInsurancePrice() {
        // Per-passenger insurance amount used by getTotalPrice and sent to the fare dialog; it
        // returns 0, so it adds nothing to the totals.
        return 0;
    }

    /**
     * 底部价格区域显示
     */
    private void updatePayPrice() {
        int price = getTotalPrice();
        String text = getPayInfoText();
        // Replaces the first occurrence of the total's digits with the literal %1$s (the escaped
        // dollar keeps regex replacement from reading a group), so the animator can count up into
        // that slot. For a total of 3980, "... 3980" becomes "... %1$s".
        text = text.replaceFirst(price + "", "%1\\$s");

        // Animates the displayed number up to price over 500 ms, using text as its template.
        AnimationHelper.animateNumberText(tv_pay_info, price, 500L, text);
    }

    /**
     * 获取乘机人总价（含保险）
     */
    public int getTotalPrice() {
        // Worked example: price "1200.5" truncates to 1200; adult taxes of 100 and 50 give 150; a
        // child tax of 80. With 2 adults and 1 child (passenger size 3), (1200 + 0) * 3 + 150 * 2
        // + 80 * 1 = 3980. The fare is charged for every passenger while taxes are charged per
        // type. parseDouble throws if price is null or unreadable.
        int price = (int) Double.parseDouble(getConfirmModel().mFlightListModel.price);
        int taxADT = sumTaxes("ADT");
        int taxCH = sumTaxes("CNN");
        int sumAdult = (price + getInsurancePrice()) * getPassengerCount() + taxADT * getAdtCount();
        int payPrice = sumAdult + taxCH * getChildCount();
        return payPrice;
    }

    /**
     * 填充乘机人、证件、票价、电话和常旅客等下单参数
     */
    private Map<String, Object> fillOrderParams(Map<String, Object> params, String price) {
        // Writes the per-passenger lists into params in place and returns the map from personId to
        // traveler ref.
        DorreLioConfirmModel confirmModel = getConfirmModel();
        List<Map<String, Object>> fares = new ArrayList<>();
        List<Map<String, Object>> telephones = new ArrayList<>();
        Map<String, Object> traverIds = new HashMap<>();
        List<Map<String, Object>> travelers = new ArrayList<>();
        List<Map<String, Object>> APISs = new ArrayList<>();
        List<Map<String, Object>> frequentTravelerGroups = new ArrayList<>();
        List<PassengerModel> passengers = getSelectedPassengers();
        for (int i = 0; i < passengers.size(); i++) {
            PassengerModel p = passengers.get(i);
            String id = p.getPersonId();
            // Refs come from list position: the first selected passenger is T1, the second T2. A
            // repeated personId overwrites the earlier entry, so the returned map keeps the later
            // ref.
            traverIds.put(id, "T" + (i + 1));

            Map<String, Object> traveler = new HashMap<>();
            traveler.put("AssociationID", "T" + (i + 1));

            String passengerType = p.getRealPassengerType();
            ArrayList<PassengerModel.IdentityInfosBean> identityInfos = p.getIdentityInfos();
            Map<String, Object> APIS = new HashMap<>();
            APIS.put("SurnameEn", p.getLastName());
            APIS.put("GivenNameEn", p.getFirstName());
            APIS.put("Surname", p.getTicketLastName());
            APIS.put("GivenName", p.getTicketFirstName());
            APIS.put("DateOfBirth", p.getTicketBookBirthday());
            APIS.put("NationalityCountry", p.getNationalityId());
            APIS.put("Gender", p.getGender());
            traveler.put("NationalityCountry", p.getNationalityId());
            traveler.put("Gender", p.getGender());

            // An APIS entry is added only when the passenger has identity infos and one is
            // selected. Others still get traveler, fare and telephone entries, so APISs can be
            // shorter than travelers.
            if (ListUtils.isNotEmpty(identityInfos)) {
                PassengerModel.IdentityInfosBean identityInfo = p.getSelectIdentityInfo();
                if (identityInfo != null) {
                    APIS.put("TravelerIDRef", traverIds.get(id));
                    APIS.put("DocNumber", identityInfo.getIdentityNo());
                    APIS.put("DocType", identityInfo.getIdentityKind());
                    APIS.put("IdentityId", identityInfo.getIdentityId());
                    traveler.put("TravelerIDRef", traverIds.get(id));
                    traveler.put("DocNumber", identityInfo.getIdentityNo());
                    traveler.put("DocType", identityInfo.getIdentityKind());
                    APIS.put("IssueCountry", identityInfo.getPassportCountry());
                    APIS.put("DocExpirationDate", identityInfo.getIdentityValidDate());
                    traveler.put("IssueCountry", identityInfo.getPassportCountry());
                    traveler.put("DocExpirationDate", identityInfo.getIdentityValidDate());

                    // The stay address is attached only when is_international is "2" and the route
                    // is American.
                    if ("2".equals(confirmModel.is_international)) {
                        if (confirmModel.isAmerica) {//美国路线
                            APIS.put("stayingAt", buildStayingAddress());
                        }
                    }
                    APISs.add(APIS);
                }
            }

            PassengerModel.CardInfosBean cardInfo = p.getSelectFFCardInfo();
            String realCard = "";
            if (cardInfo != null) {
                String companyCode = StringUtils2.toSafeString(cardInfo.getFfcompanyCode());
                realCard = StringUtils2.toSafeString(cardInfo.getFfcardNo());
                String ffCode = companyCode + realCard;
                Map<String, Object> ff = new HashMap<>();
                // The value is the "T" ref put for this id earlier in the same pass, so it is
                // non-null here.
                ff.put("TravelerIDRef", traverIds.get(id).toString());
                // Cards whose company code is SC, TV or ZH are sent with a "CA" prefix instead of
                // their own code: ZH with card 12345 gives CA12345, while XY with card 678 gives
                // XY678.
                if (companyCode.equals("SC") || companyCode.equals("TV") || companyCode.equals("ZH")) {
                    ff.put("FFNumber", "CA" + realCard);
                } else {
                    ff.put("FFNumber", ffCode);
                }
                traveler.put("CardId", cardInfo.getId());
                traveler.put("ffCompanyCode", companyCode);
                ff.put("frequentFlyerType", companyCode);
                ff.put("CardId", cardInfo.getId());
                frequentTravelerGroups.add(ff);
            }

            // realCard stays empty when no frequent flyer card is selected.
            traveler.put("vipCard", realCard);
            traveler.put("vipCardGrade", StringUtils2.toSafeString(p.getVipCardGrade()));
            traveler.put("passengerId", id);

            // Same choice as sumTaxes, but the default is an empty list, so other types send a tax
            // of 0 and an empty taxs list.
            List<DorreLioTaxModel.ADT> taxes = new ArrayList<>();
            if (FlagChecks.isAdult(passengerType)) {
                taxes = getTaxModel().ADT;
            } else if (FlagChecks.isChild(passengerType)) {
                taxes = getTaxModel().CNN;
            }
            int taxSum = 0;
            if (ListUtils.isNotEmpty(taxes)) {
                for (int j = 0; j < taxes.size(); j++) {
                    String tax = StringUtils2.toDisplayNumber(taxes.get(j).taxFeePrice);
                    taxSum += (int) Double.parseDouble(tax);
                }
            }
            traveler.put("Taxes_Amount", taxSum);
            // The fare is truncated and sent as a string, while Taxes_Amount stays an int:
            // "1200.5" gives "1200".
            int fare = (int) Double.parseDouble(price);
            traveler.put("BaseFare_Amount", fare + "");

            Map<String, Object> singleFare = new HashMap<>();
            singleFare.put("Taxes_Amount", taxSum);
            singleFare.put("taxs", buildTaxDetails(taxes));
            singleFare.put("BaseFare_Amount", fare + "");


            // CNN is sent as CHD and ADT stays ADT. Other types get no Type or TravelerIDRef on
            // the fare, though the fare is still added below.
            switch (passengerType) {
                case "CNN":
                    traveler.put("Type", "CHD");
                    singleFare.put("Type", "CHD");
                    singleFare.put("TravelerIDRef", traverIds.get(id));
                    break;
                case "ADT":
                    traveler.put("Type", "ADT");
                    singleFare.put("Type", "ADT");
                    singleFare.put("TravelerIDRef", traverIds.get(id));
                    break;
            }

            fares.add(singleFare);

            // One mobile (type "M") telephone entry per passenger, tied to that passenger's ref.
            Map<String, Object> tele = new HashMap<>();
            tele.put("Type", "M");
            tele.put("TravelerIDRef", traverIds.get(id));
            tele.put("TelephoneNumber", StringUtils2.toSafeString(p.getPassengerPhone()));
            tele.put("areaCode", StringUtils2.toSafeString(p.getAreaCode()));
            telephones.add(tele);

            traveler.put("SurnameEn", p.getLastName());
            traveler.put("GivenNameEn", p.getFirstName());
            traveler.put("Surname", p.getTicketLastName());
            traveler.put("GivenName", p.getTicketFirstName());
            // The traveler's DateOfBirth uses getBirthday, while the APIS entry uses
            // getTicketBookBirthday.
            traveler.put("DateOfBirth", p.getBirthday());
            traveler.put("contactPhone", StringUtils2.toSafeString(p.getPassengerPhone()));
            traveler.put("areaCode", StringUtils2.toSafeString(p.getAreaCode()));
            travelers.add(traveler);
        }

        params.put("telephones", telephones);
        params.put("travelers", travelers);
        params.put("APISs", APISs);
        params.put("fares", fares);
        params.put("frequentTravelerGroups", frequentTravelerGroups);
        // submitOrder ignores this return value and uses only the lists written into params.
        return traverIds;
    }

    private void showFlightInfo() {
        // Reads the model straight from the intent. flightTripBeanList holds the outbound segments
        // only, while flightTripBeans is the merged list.
        Intent intent = getIntent();
        DorreLioConfirmModel confirmModel = (DorreLioConfirmModel) IntentUtils2.getSerializableExtra(intent,
                "dorreLioFlightModel");
        DorreLioFlightListModel flightListModel = confirmModel.mFlightListModel;
        List<DorreLioFlightListModel.FlightSegmentList> flightTripBeanList = flightListModel.flightSegmentList;
        List<DorreLioFlightListModel.FlightSegmentList> flightTripBeans = getFlightSegments();
        // With exactly one merged segment, View.inflate attaches the layout to ll_flight_info and
        // returns that root, which the one-trip holder is given.
        if (flightTripBeans.size() == 1) {//单程
            DorreLioFlightListModel.FlightSegmentList flightTripBean = flightTripBeans.get(0);
            View layout = View.inflate(this, 2131560512, ll_flight_info);
            new OneTripViewHoler(this, layout, flightListModel, flightTripBean,
                    getConfirmModel());

        } else {//联程
            // More than one merged segment, including a one-way leg plus a return, shows one
            // detached view per segment, each added in order. The holder gets the outbound count,
            // the 1-based position and the merged total.
            iv_blue_arrow.setImageResource(2131233333);//设置蓝色箭头
            for (int i = 0; i < flightTripBeans.size(); i++) {
                DorreLioFlightListModel.FlightSegmentList flightTripBean = flightTripBeans.get(i);
                View layout = View.inflate(this, 2131560511, null);
                new MoreTripViewHoler(this, layout, flightListModel,
                        flightTripBean, flightTripBeanList.size(), (i + 1), flightTripBeans.size());
                ll_flight_info.addView(layout);
            }
        }
    }

    /**
     * These accessors delegate to the passenger layout; getTotalPrice uses the overall size for
     * the fare and the adult and child counts for the taxes.
     */
    public List<PassengerModel> getSelectedPassengers() {
        return layout_ticket_passenger.getSelectPassengerList();
    }

    public int getPassengerCount() {
        return layout_ticket_passenger.getPassengerSize();
    }

    public int getAdtCount() {
        return layout_ticket_passenger.getAdtNumber();
    }

    public int getChildCount() {
        return layout_ticket_passenger.getChildNumber();
    }

    public static void start(Activity activity, Bundle bundle) {
        // When not logged in, the user goes through login first, carrying the same bundle so
        // this screen can open afterwards.
        if (UserSession.isLogin()) {//已登录
            IntentUtils2.startActivityWithBundle(activity, DorreLioConfirmActivity.class, bundle);
        } else {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            LoginActivity.startLoginWithTarget(activity, DorreLioConfirmActivity.class, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the form unchanged; for OK results data is read
        // without a null check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Code 8 replaces one passenger, 4 replaces the whole passenger list, 1 fills the
            // contact, and 10, 13 and 100 all fill the US address layout.
            case 8:
                PassengerModel passengerModel = data.getParcelableExtra("passengerModel");
                layout_ticket_passenger.setSelectPassengerInfo(passengerModel);
                break;
            case 4:
                List<PassengerModel> list = (List<PassengerModel>) data.getSerializableExtra("passengerList");
                layout_ticket_passenger.refreshPassengers(list);
                break;
            case 1:
                CommonContactsModel contactsModel = data.getParcelableExtra("data");
                et_connect_person.setConnectPerson(contactsModel);
                break;
            case 10:
            case 13:
            case 100:
                layout_america_address.setAddressFromIntent(data);
                break;
            default:

                break;
        }
    }

    public DorreLioTaxModel getTaxModel() {
        // Null until showTax stores the presenter's result.
        return taxModel;
    }

    public DorreLioConfirmModel getConfirmModel() {
        // Read lazily from the "dorreLioFlightModel" extra and cached. The extras must be present,
        // otherwise getExtras returns null and this throws.
        if (confirmModel == null) {
            Bundle bundle = getIntent().getExtras();
            confirmModel = (DorreLioConfirmModel) bundle.getSerializable("dorreLioFlightModel");
        }
        return confirmModel;
    }

    public List<DorreLioFlightListModel.FlightSegmentList> getFlightSegments() {
        // Returns the live list, not a copy; callers see the merged order built in initViews.
        return flightSegments;
    }

    @Override
    public void showTipDialogs(List<DialogTipModel> tips) {
        // Confirming the tip dialog continues to submitOrder through onTipConfirmed.
        DialogLineTipFragment.show(this, tips, getString(2131820781), "",
                true, this::onTipConfirmed);
    }

    private void onTipConfirmed() {
        submitOrder();
    }

    private void goBackToDorreLio() {
        // Used when the order response carries the special error code handled in showTourJson.
        DorreLioActivity.startForResult(this);
    }

    @Override
    public void showTax(DorreLioTaxModel tax) {
        // Stored before the baggage check, so totals and order building use these taxes even when
        // the check returns early.
        taxModel = tax;
        // The bag list must have one entry per merged segment. Otherwise the method returns with
        // no baggage set, no flight info built, and the content and bottom bar still hidden.
        if (tax.bag.size() != getFlightSegments().size()) {//行李默认
            return;
        }
        for (int i = 0; i < flightSegments.size(); i++) {
            DorreLioFlightListModel.FlightSegmentList flightTripBean = flightSegments.get(i);
            DorreLioTaxModel.BagBean bagBean = taxModel.bag.get(i);
            // Bag entry i belongs to segment i in merged order, outbound first, then return.
            flightTripBean.setFreeBaggageAllow(bagBean.baggag);
            flightTripBean.setFreeBaggageAllowUrl(bagBean.freeBaggageAllowUrl);
        }
        // Flight views are built only here, after baggage has been copied onto the segments.
        showFlightInfo();

        layout_bottom.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTourJson(JSONObject result) {
        // A response code of "01020025" shows the server's message and, through the dialog
        // callback, returns to DorreLioActivity.
        if (TextHelper.contentEquals(result.optString("code"), "01020025")) {
            DialogUtils.showAlertWithCallback(this, new DialogInfoModel(result.optString("msg"), false, false),
                    this::goBackToDorreLio);
        } else {
            String orderId = result.optString("orderId");
            // The total is recomputed from the current passengers and taxes when the response
            // arrives, not taken from the response.
            int totalPrice = getTotalPrice();
            // 金额为0时直接进入下单成功页，否则进入支付页
            if (totalPrice <= 0) {
                PayBookSuccessActivity.start(this, new PaySuccessModel(1, orderId, "" + totalPrice));
            } else {
                PaymentActivity.startPayment(this, new PayRequestModel(orderId, "" + totalPrice, "1",
                        DorreLioHelper.buildTicketPayModel(this)));
            }
            // The analytics order amount is the total times 100, so 3980 is reported as 398000 in
            // CNY, with the session user id.
            TalkingDataSDK.onPlaceOrder(TalkingDataOrder.createOrder(orderId, totalPrice * 100, "CNY"),
                    UserSession.getUserId());
        }
    }


    private void requestVerification(String productType) {
        // Asks for tip dialogs by region and product type; the reply arrives in showTipDialogs.
        Map<String, Object> params = new HashMap<>();
        params.put("lang", LocaleUtils.getRegion());
        params.put("type", productType);
        presenter.loadDialogTips(params);
    }

    private void submitWithVerification() {
        // A route with any destination in Australia requests tips of type "13" first; any other
        // route submits straight away.
        if (isAustraliaRoute()) {
            requestVerification("13");
        } else {
            submitOrder();
        }
    }

    private void validateAndSubmit() {
        // Does nothing while getImmersionEnabled() returns true.
        if (getImmersionEnabled()) {
            return;
        }

        // The checks run in order and the first failure gives feedback and stops: no passenger
        // scrolls to the top, a missing address shows a toast, an invalid contact scrolls to the
        // field, and unchecked consent scrolls to the bottom.
        boolean hasPassenger = layout_ticket_passenger.hasSelectedPassengers();

        if (!hasPassenger) {
            ToastUtils.showTextToast(getString(2131824190));
            scroll_view.fullScroll(View.FOCUS_UP);
        } else if (!layout_america_address.isAddressSet()) {
            ToastUtils.showTextToast(getString(2131825507));
        } else if (!et_connect_person.isValid()) {
            // No toast is shown from here for an invalid contact; the scroll alone points at the
            // field.
            scroll_view.smoothScrollTo(0, et_connect_person.getTop());
        } else if (!cb_agree_instruction.isAgreed()) {
            ToastUtils.showTextToast(getString(2131825288));
            scroll_view.fullScroll(View.FOCUS_DOWN);
        } else {
            // All checks passed; the child age prompt comes next.
            confirmChildAgeThenSubmit();
        }
    }

    private void submitOrder() {
        DorreLioConfirmModel confirmModel = getConfirmModel();
        DorreLioFlightListModel flightListModel = confirmModel.mFlightListModel;
        String international = confirmModel.is_international;
        String transferType = confirmModel.roundTrip;
        Map<String, Object> params = new HashMap<>();
        // Fills travelers, APISs, fares, telephones and frequentTravelerGroups into params using
        // the model's price string.
        fillOrderParams(params, flightListModel.price);

        Map<String, Object> teamInfo = new HashMap<>();
        teamInfo.put("id", flightListModel.id);
        teamInfo.put("productId", flightListModel.getProductId());
        params.put("teamInfo", teamInfo);

        params.put("segmentflag", transferType);
        params.put("International_Flag", international);

        //用户id
        UserInfo userInfo = UserSession.getUserInfo();
        // Without user info, AppState.defaultCode is used if it is longer than 10 characters;
        // otherwise a fixed 21-digit string is sent.
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
        } else {
            String userId = StringUtils2.toSafeString(AppState.defaultCode);
            if (userId.length() <= 10) {
                userId = "111111111111111111111";
            }
            params.put("userId", userId);
        }

        //邮箱
        boolean hasEmail = et_connect_person.hasEmail();
        // The flag is "1" with the entered email or "0" with an empty email.
        if (hasEmail) {
            params.put("ifMailConnPerson", "1");
            params.put("email", et_connect_person.getEmail());
        } else {
            params.put("ifMailConnPerson", "0");
            params.put("email", "");
        }


        params.put("mobileType", "Android");
        params.put("mobileIp", "");
        params.put("lang", LocaleUtils.getRegion());
        params.put("mobileSysVer", DeviceUtils.getOsVersion());
        // roundTrip "1" gives ticketType "1"; any other value, null included, gives "2".
        if ("1".equals(transferType)) {
            params.put("ticketType", "1");
        } else {
            params.put("ticketType", "2");
        }

        List<DorreLioFlightListModel.FlightSegmentList> flightTripBeans =
                confirmModel.mFlightListModel.flightSegmentList;
        // Depart and arrival airports come from the first and last outbound segments, not the
        // merged list, so a round trip reports its outbound destination. The outbound list must be
        // non-empty or get(0) throws.
        DorreLioFlightListModel.FlightSegmentList startTripBean = flightTripBeans.get(0);
        DorreLioFlightListModel.FlightSegmentList endTripBean = flightTripBeans.get(flightTripBeans.size() - 1);
        String departureAirport = startTripBean.org;
        String destinationAirport = endTripBean.dst;

        params.put("departAirport", departureAirport);
        params.put("arrivalAirport", destinationAirport);
        params.put("contactUser", et_connect_person.getConnectName());
        params.put("contactPhone", et_connect_person.getConnectPhone());
        params.put("areaCode", et_connect_person.getAreaCode());
        params.put("stopflag", "0");
        params.put("transitflag", "0");
        // Unlike the airports above, the flight list covers every merged segment, return legs
        // included.
        List<Map<String, Object>> flights = buildFlightList();
        params.put("flights", flights);

        // The response comes back through showTourJson.
        presenter.loadTaxNotice(params);
    }

    private void showFareDetail() {
        List<PassengerModel> passagersList = getSelectedPassengers();
        // With no passengers, an alert with the same message as the validation toast is shown and
        // no dialog opens.
        if (!ListUtils.isNotEmpty(passagersList)) {
            DialogUtils.showAlertMessage(this, getString(2131824190));
        } else {
            String isInterNational = getConfirmModel().is_international;
            // The fare is truncated to int, as in getTotalPrice.
            int selectTicketPrice = (int) Double.parseDouble(getConfirmModel().mFlightListModel.price);

            Bundle bundle = new Bundle();
            bundle.putString("isInterNational", isInterNational);
            bundle.putInt("selectTicketPrice", selectTicketPrice);
            bundle.putString("payShowInfo", getPayInfoText());
            // The tax model is still null if showTax has not run yet.
            bundle.putSerializable("payPriceInfo", getTaxModel());
            bundle.putSerializable("passengerInfo", (Serializable) passagersList);
            bundle.putSerializable("oneInsurePrice", getInsurancePrice());
            // The dialog's own button follows whether the pay button is enabled.
            bundle.putBoolean("isButtonClickable", tv_pay_confirm.isEnabled());
            DialogFreeDetailFragment.show(this, bundle);
        }
    }

    private void showTripDetail() {
        // Opens only with two or more merged segments, so a one-way leg with a return qualifies.
        if (getFlightSegments().size() >= 2) {
            FreeTripDetailActivity.start(this, getConfirmModel());
        }
    }

    private List<Map<String, Object>> buildFlightList() {
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = 0; i < flightSegments.size(); i++) {
            DorreLioFlightListModel.FlightSegmentList segment = flightSegments.get(i);
            Map<String, Object> params = new HashMap<>();
            // Segment ids are F1, F2 and so on, in merged order.
            params.put("AssociationID", "F" + (i + 1));
            params.put("Departure_AirportCode", segment.org);
            params.put("Departure_Date", segment.departDate);
            params.put("Departure_Time", segment.departTime);
            params.put("Arrival_AirportCode", segment.dst);
            params.put("Arrival_Date", segment.arriveDate);
            params.put("Arrival_Time", segment.arriveTime);
            params.put("ClassOfService", segment.seat);
            params.put("flightType", StringUtils2.toSafeString(segment.flightModel));
            String flightNo = StringUtils2.toSafeString(segment.flightNo);
            String operateAirline = StringUtils2.toSafeString(segment.operatingAirline);
            // The flight number is split after two characters: "AB1234" gives carrier "AB" and
            // number "1234". flightNo must have at least two characters for substring to work.
            params.put("Carrier_AirlineCode", flightNo.substring(0, 2));
            params.put("Carrier_FlightNumber", flightNo.substring(2));
            params.put("baggageAllowance", segment.getFreeBaggageAllow());

            params.put("Real_AirlineCode", operateAirline);
            params.put("Real_FlightNumer", flightNo.substring(2));
            params.put("Departure_Terminal", segment.departTerminal);
            params.put("Arrival_Terminal", segment.arrTerminal);
            // Every segment carries the same party size, taken from the passenger layout.
            params.put("NumberInParty", layout_ticket_passenger.getPassengerSize());
            result.add(params);
        }
        return result;
    }

    /**
     * 构建美国住宿
     */
    private Map<String, Object> buildStayingAddress() {
        // With no address model the map stays empty, and fillOrderParams still puts it as
        // stayingAt.
        Map<String, Object> result = new HashMap<>();
        //获取美国地址
        UsAddressBaseModel usAddressModel = layout_america_address.getUsAddressModel();
        if (usAddressModel != null) {
            result.put("AddressType", "D");
            result.put("Address", StringUtils2.toSafeString(usAddressModel.ADDRESS));
            result.put("City", StringUtils2.toSafeString(usAddressModel.CITY_NAME));
            result.put("StateCode", StringUtils2.toSafeString(usAddressModel.STATE_CODE));
            result.put("CountryCode", "US");
            result.put("PostalCode", StringUtils2.toSafeString(usAddressModel.POST_CODE));
        }
        return result;
    }

    /**
     * 是否澳大利亚路线
     */
    private boolean isAustraliaRoute() {
        boolean isAustraliaRoute = false;
        // Only each segment's destination airport is checked, and the loop stops at the first one
        // whose nationality is "AU".
        for (int i = 0; i < flightSegments.size(); i++) {
            DorreLioFlightListModel.FlightSegmentList segment = flightSegments.get(i);
            if (TextHelper.contentEquals(
                    AppConfigHolder.getAppConfig().getAirportInfo(segment.dst).nationalityId, "AU")) {
                isAustraliaRoute = true;
                break;
            }
        }
        return isAustraliaRoute;
    }

    /**
     * 检查儿童年龄是否符合要求
     */
    private void confirmChildAgeThenSubmit() {
        // Today's date is passed with each birthday to calculateAge.
        String today = DateUtils.getCurrentDate();
        List<PassengerModel> passengers = getSelectedPassengers();
        boolean isTipShow = false;
        if (ListUtils.isNotEmpty(passengers)) {
            for (PassengerModel p : passengers) {
                String birthDay = p.getTicketBookBirthday();
                // One prompt covers all passengers: the first one whose calculateAge result is 13
                // or less triggers it. Cancelling stops the submission, and confirming continues
                // to checkTicketAndSubmit.
                int age = DateUtils.calculateAge(birthDay, today);
                if (age <= 13) {
                    isTipShow = true;
                    break;
                }
            }
        }

        if (isTipShow) {
            DialogUtils.showConfirm(this,
                    new DialogInfoModel("", getString(2131824939),
                            getString(2131824528), getString(2131825140)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void onConfirm() {
                            checkTicketAndSubmit();
                        }
                    });
        } else {
            // No passenger is 13 or younger, so the flow goes straight to passenger validation.
            checkTicketAndSubmit();
        }
    }

    private void checkTicketAndSubmit() {
        // Built from the selected passengers and the adult count; when validatePassengers returns
        // false, submission stops here.
        TicketOppCheckModel checkModel = new TicketOppCheckModel(getSelectedPassengers(), getAdtCount(),
                0, 0, true);

        boolean validated = TicketBookHelper.validatePassengers(this, checkModel);
        //验证失败
        if (!validated) {
            return;
        }

        submitWithVerification();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press with the instrumentation hook before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base activity's setup is covered.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
