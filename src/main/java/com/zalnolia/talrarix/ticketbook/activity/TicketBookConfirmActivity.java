package com.zalnolia.talrarix.ticketbook.activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogDoubleSeatFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPhoneValidFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogSpecialServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookUpsellModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPersonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketStoreModel;
import com.zalnolia.talrarix.model.ticket_book.TicketZjDescModel;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketBusinessGoButton;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponButton;
import com.zalnolia.talrarix.ticketbook.view.TicketDoubleSeatButton;
import com.zalnolia.talrarix.ticketbook.view.TicketExitFoodButton;
import com.zalnolia.talrarix.ticketbook.view.TicketInsureOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketItineraryButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSeatBookOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSpecialFoodOldButton;
import com.zalnolia.talrarix.ticketbook.view.TicketUSAddressLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketUpgradeButton;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import listener.AirEditTextListener;
import listener.CardChangeListener;
import listener.InsureListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ticket.presenter.TicketBookPresenter;

import app.ticket2.TicketBookHelper;

import android.os.Bundle;
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerSeatModel;
import app.input.TicketOrderView;
import app.passenger.FlagChecks;
import java.math.BigDecimal;
import java.util.HashMap;
import android.app.Activity;
import com.talrarix.base.model.common.UsAddressBaseModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.ui.dialog.DialogHazardousGui;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogSpecialConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCheckRuleModel;
import com.zalnolia.talrarix.model.ticket_book.TicketDateModel;
import com.zalnolia.talrarix.model.ticket_book.TicketOppCheckModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.ticket_book.TicketServiceModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import app.user.UserSession;
import listener.SpecialConfirmListener;
import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.ticket_book.BenefitCardModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponCodeModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import app.config.AppState;
import app.ticket3.MailingChecks;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogOppNameFragment;
import com.zalnolia.talrarix.model.ticket_book.TicketUmFee;
import com.tendcloud.tenddata.TalkingDataOrder;
import com.tendcloud.tenddata.TalkingDataSDK;
import app.constants.AppConstants;
import android.text.Html;
import android.util.SparseArray;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.model.ticket_book.FlyBindingModel;
import app.common.KeyboardVisibilityDetector;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import app.util.AnimationHelper;
import app.util.SpannedTextFactory;
import app.ticket3.PriceComparator;
import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPkgFragment;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketMemberCutModel;
import java.util.Collections;
import org.json.JSONObject;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatViewModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSpecialServiceModel;
import com.zalnolia.talrarix.ticketbook.view.TicketSpecialFoodButton;
import java.io.Serializable;
import android.content.Intent;
import com.talrarix.base.model.common.ContactModel;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.TicketMealModel;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.model.ticket_book.TicketExitFoodTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPcModel;
import com.zalnolia.talrarix.pay.activity.PayBookSuccessActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;
import butterknife.OnClick;
import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogLineTipFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TPackageModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFlightAdapter;
import android.view.KeyEvent;
import butterknife.ButterKnife;
import com.talrarix.base.model.ticket_book.TicketMemberCouponModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.personcenter.invoice.activity.InvoiceItineraryActivity;

@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter> implements TicketOrderView,
        AirEditTextListener, DialogTicketDetailFragment.OnConfirmListener,
        InsureListener, TextLinkUtils.OnLinkClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.layout_load_animation)
    LinearLayout layout_load_animation;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.tv_fly_info)
    TextView tv_fly_info;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.ll_flight_info)
    public LinearLayout ll_flight_info;
    @BindView(R.id.layout_exit_food)
    TicketExitFoodButton layout_exit_food;
    @BindView(R.id.layout_ticket_specialfood)
    TicketSpecialFoodOldButton layout_ticket_specialfood;
    @BindView(R.id.tv_ticket_tip)
    public TextView tv_ticket_tip;
    @BindView(R.id.layout_ticket_passenger)
    public AirTicketPassengeLayout layout_ticket_passenger;
    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;
    @BindView(R.id.layout_coupon_info)
    TicketCouponButton layout_coupon_info;
    @BindView(R.id.layout_seat_book)
    TicketSeatBookOldButton layout_seat_book;
    @BindView(R.id.layout_ticket_insure)
    TicketInsureOldButton layout_ticket_insure;
    @BindView(R.id.layout_ticket_doubleseat)
    TicketDoubleSeatButton layout_ticket_doubleseat;
    @BindView(R.id.layout_america_address)
    TicketUSAddressLayout layout_america_address;
    @BindView(R.id.layout_ticket_upgrade)
    TicketUpgradeButton layout_ticket_upgrade;
    @BindView(R.id.layout_upgrade_discount)
    TicketUpgradeButton layout_upgrade_discount;
    @BindView(R.id.layout_ticket_itinerary)
    TicketItineraryButton layout_ticket_itinerary;
    @BindView(R.id.layout_business_go)
    TicketBusinessGoButton layout_business_go;
    @BindView(R.id.layout_bottom)
    View layout_bottom;
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;

    /**
     * Read only by trackEvent, where true sends the route-detail event and false sends the
     * three-part detail event labelled by trip type. It starts false and this class never sets it.
     */
    protected boolean isReady = false;

    /**
     * The price-check reply, null until showPriceDetail stores it. getConfirmStatus and
     * getSeatBookType test it for null, but almost every other method calls getPriceResp() and
     * dereferences the result directly, so they must not run before the reply has arrived.
     */
    private TicketPriceRespModel priceResp;

    //航班信息
    private final List<TicketFlightSegModel> flightSegments = new ArrayList<TicketFlightSegModel>();

    /**
     * Page-wide store shared by the pricing code: it holds the coin exchange rate written by
     * updateCoinExchangeRate, the pwd/mwd type from the launch extras, the two more-people tier
     * lists built in initMorePeopleZj, and the pay total that updatePayTotal writes and
     * getPayableTotal and getCouponMileageAmounts read back.
     */
    protected final TicketStoreModel ticketStore = new TicketStoreModel();
    @BindView(R.id.cb_agree_instruction)
    public CheckBoxInstruction cb_agree_instruction;
    @BindView(R.id.ll_feixiang)
    LinearLayout ll_feixiang;
    @BindView(R.id.tv_give_flag)
    TextView tv_give_flag;
    @BindView(R.id.tv_feixiang_title)
    TextView tv_feixiang_title;
    @BindView(R.id.tv_see_detail)
    TextView tv_see_detail;
    @BindView(R.id.layout_root_view)
    RelativeLayout layout_root_view;
    /**
     * Created in showOrderPrice when the presenter answers a book operation, so that onNewIntent
     * can forward seat or package choices made on other screens to it. clearDialogFragment drops
     * the reference again; while it is null, onNewIntent ignores those extras.
     */
    private DialogSpecialServiceFragment specialServiceDialog;
    @BindView(R.id.iv_blue_arrow)
    public ImageView iv_blue_arrow;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    /**
     * Change listener handed to the double-seat view in bindPriceData and refreshOrderView;
     * whenever that view reports a change, onSubmitClick recomputes the pay total so the YQ
     * surcharge that depends on the double-seat choice is reflected.
     */
    private final CardChangeListener dataHelper = this::onSubmitClick;

    /**
     * Shows or hides the two upgrade offers. The full-price offer appears only when the flag is
     * "1" (bindPriceData passes the trip type, so only one-way bookings qualify), the next cabin
     * is known and the reply has an upsellBean. The discount offer depends only on
     * upsellBeanDiscount. The coupon button is refreshed at the end because the chosen upgrade can
     * change what the coupon area offers.
     */
    private void updateUpgradeButtons(String isUpsellFlag, PelraVelModel train) {
        TicketPriceRespModel resp = getPriceResp();
        if (TextHelper.contentEquals3("1", isUpsellFlag)) {
            if (null != train && null != resp.upsellBean) {
                String cabinClassName = "";
                // The class name in parentheses is added to the full-price label only under a
                // Chinese locale; the discount label below always carries it.
                if (LocaleUtils.isChineseLocale()) {
                    cabinClassName = "(" + StringUtils2.toSafeString(train.cabinClassName) + ")";
                }
                layout_ticket_upgrade.bindUpsell(this, resp.upsellBean, train.cabinName + cabinClassName);
                layout_ticket_upgrade.setVisibility(View.VISIBLE);
            } else {
                layout_ticket_upgrade.setVisibility(View.GONE);
            }
        } else {
            layout_ticket_upgrade.setVisibility(View.GONE);
        }
        TicketBookUpsellModel disBean = resp.upsellBeanDiscount;
        if (null != disBean) {
            // setDiscount is called on the model before binding, so the discount view is bound to
            // a model already switched into its discount form.
            disBean.setDiscount();
            layout_upgrade_discount.bindUpsell(this, disBean, disBean.cabinName() + "(" + StringUtils2.toSafeString(disBean.cabinClassName()) + ")");
            layout_upgrade_discount.setVisibility(View.VISIBLE);
        } else {
            layout_upgrade_discount.setVisibility(View.GONE);
        }
        refreshCouponButton();
    }

    /**
     * Branch point after the phone or password step. With the "isAlertAustraliaTip" extra true, a
     * tips request of type "13" is sent first and the phone and code travel with it; otherwise the
     * flow goes straight to the double-seat confirmation. getExtras() is assumed to be non-null
     * here, as everywhere else in this class.
     */
    private void proceedAfterAustraliaTip(String phone, String verifyCode) {
        if (getIntent().getExtras().getBoolean("isAlertAustraliaTip", false)) {
            requestWithType("13", phone, verifyCode);
        } else {
            confirmDoubleSeat(phone, verifyCode);
        }
    }

    /**
     * Picks at most one tier from descList for the current selection. A tier passes when its child
     * requirement is met (at least one child if it demands one), the passenger count lies inside
     * its inclusive range and the fare total reaches its minPrice. Only the last passing tier in
     * list order is added to result. Example: 3 passengers, fare total 900, tiers [2,4] min 500
     * and [3,5] min 800 both pass, so only the second one is added.
     */
    private void addMatchingZjDesc(List<TicketZjDescModel> result, List<TicketZjDescModel> descList, int TotalFareAmount) {
        int ageActualCount = getPassengerCount();
        List<TicketZjDescModel> tempTicketZjDescList = new ArrayList<>();
        for (int i = 0; i < descList.size(); i++) {
            TicketZjDescModel ticketZjDescBean = descList.get(i);
            boolean addState = true;
            //首先判断儿童是否满足条件
            if (ticketZjDescBean.isMustChd()) {
                if (getChildCount() < 1) {
                    addState = false;
                }
            }

            //addState为true就添加。
            if (addState) {
                // getRangePassenger returns [lower, upper]; both bounds are inclusive in the check
                // below.
                int[] floorCeilPassenger = ticketZjDescBean.getRangePassenger();
                if (ageActualCount >= floorCeilPassenger[0] && ageActualCount <= floorCeilPassenger[1]) {
                    // minPrice goes through Integer.parseInt, so it has to be a whole number once
                    // toDisplayNumber has formatted it; the fare total is compared as a whole
                    // number too.
                    if (TotalFareAmount >= Integer.parseInt(StringUtils2.toDisplayNumber(ticketZjDescBean.minPrice))) {
                        tempTicketZjDescList.add(ticketZjDescBean);
                    }

                }
            }
        }

        // Taking the last match relies on the list order set in initMorePeopleZj, where each list
        // is sorted with PriceComparator.
        if (tempTicketZjDescList.size() >= 1) {
            result.add(tempTicketZjDescList.get(tempTicketZjDescList.size() - 1));
        }
    }

    /**
     * Password prompt used by validateAndPay when an e-compensation amount is applied. The entered
     * password is passed to confirmWithSecret, which forwards it in the second (code) position
     * with an empty first argument. The one-argument overload further down is a different prompt
     * that keeps its own first value.
     */
    private void showPwdDialog() {
        DialogPwdFragment.show(self(), getString(R.string.message_payment_input_passw), "", "", this::confirmWithSecret);
    }

    /**
     * Converts one passenger-type entry (ADT, CNN or INF) of the CheckPrice "TripList" JSON into a
     * TicketPersonModel. Every scalar goes through toSafeString, so absent keys become whatever
     * that helper returns for null rather than failing. The tax list is attached only when the
     * reply holds a non-empty "taxesFeesList"; otherwise the model keeps its default list.
     */
    private TicketPersonModel buildPersonModel(Map<String, Object> ticket) {
        TicketPersonModel personPriceResultBean = new TicketPersonModel();
        personPriceResultBean.setBaseFareAmount(StringUtils2.toSafeString(ticket.get("BaseFareAmount")));
        personPriceResultBean.baseFareAmount_zjprice = StringUtils2.toSafeString(ticket.get("BaseFareAmount_zjprice"));
        personPriceResultBean.totalFareCurrency = StringUtils2.toSafeString(ticket.get("TotalFareCurrency"));
        personPriceResultBean.quantity = StringUtils2.toSafeString(ticket.get("Quantity"));
        personPriceResultBean.code = StringUtils2.toSafeString(ticket.get("Code"));
        personPriceResultBean.totalFareAmount_zjprice = StringUtils2.toSafeString(ticket.get("TotalFareAmount_zjprice"));
        personPriceResultBean.totalFareCurrency = StringUtils2.toSafeString(ticket.get("TotalFareCurrency"));
        personPriceResultBean.setTotalFareAmount(StringUtils2.toSafeString(ticket.get("TotalFareAmount")));
        // Unchecked cast: the parsed JSON is expected to hold a list of maps under this key.
        List<Map<String, Object>> taxesFeesListBeans = (List<Map<String, Object>>) ticket.get("taxesFeesList");
        if (ListUtils.isNotEmpty(taxesFeesListBeans)) {
            List<TicketPersonModel.TaxesFeesListBean> taxesFeesList = new ArrayList<>();
            for (Map<String, Object> taxFeesResuBean : taxesFeesListBeans) {
                TicketPersonModel.TaxesFeesListBean taxesListBean = new TicketPersonModel.TaxesFeesListBean();
                taxesListBean.taxFeeName = StringUtils2.toSafeString(taxFeesResuBean.get("TaxFeeName"));
                taxesListBean.setTaxFeePrice(StringUtils2.toSafeString(taxFeesResuBean.get("TaxFeePrice")));
                taxesListBean.taxFeeType = StringUtils2.toSafeString(taxFeesResuBean.get("TaxFeeType"));
                taxesListBean.setNotCountFee(StringUtils2.toSafeString(taxFeesResuBean.get("notCountFee")));
                taxesListBean.taxFeePriceType = StringUtils2.toSafeString(taxFeesResuBean.get("TaxFeePriceType"));
                taxesFeesList.add(taxesListBean);
            }
            personPriceResultBean.taxesFeesList = taxesFeesList;
        }
        return personPriceResultBean;
    }

    /**
     * The HTML comes from buildTotalPriceHtml; the converted-currency suffix is appended only when
     * formatPrice yields a non-blank string for the current exchange rate.
     */
    private String formatTotalPrice(double totalPrice, int childPrice, int infantPrice) {
        return appendCoinText(buildTotalPriceHtml(totalPrice, childPrice, infantPrice), TicketBookHelper.formatPrice(totalPrice, ticketStore.coinExchangeRote));
    }

    /**
     * True when at least one trip has a non-empty passenger food list. validateForm uses it to
     * reject a submission where the special-food switch is on but nothing has been picked.
     */
    private boolean hasPassengerFood() {
        List<TicketPassengerFoodModel> foodModelList = getPassengerFoodModels();
        if (ListUtils.isNotEmpty(foodModelList)) {
            for (int i = 0; i < foodModelList.size(); i++) {//遍历
                if (ListUtils.isNotEmpty(foodModelList.get(i).getPassengerFoodList())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With the double seat chosen, the reply's doubleSeatHtml is shown and only its confirmation
     * continues, via confirmPayment, to confirmWithNormalMsg. Without it the flow reaches
     * confirmWithNormalMsg at once. Either way the phone and code are passed on unchanged.
     */
    private void confirmDoubleSeat(String phone, String verifyCode) {
        TicketPriceRespModel resp = getPriceResp();
        if (layout_ticket_doubleseat.isDoubleSeatSelected()) {
            DialogDoubleSeatFragment.show(this, StringUtils2.toSafeString(resp.doubleSeatHtml), () -> {
                confirmPayment(phone, verifyCode);
            });
        } else {
            confirmWithNormalMsg(phone, verifyCode);
        }
    }

    /**
     * getCouponMileageAmounts returns [mileage count, payable total, mileage money]; the total is
     * the price shown and the other two are truncated to int for the "+N" and deduction parts of
     * the HTML. buildPayBundle stores the result as "payShowInfo".
     */
    private String getFormattedPrice() {
        double[] doubles = getCouponMileageAmounts();
        String price = formatTotalPrice(doubles[1], (int) doubles[0], (int) doubles[2]);
        return price;
    }

    /**
     * True as soon as one segment has isShared "1"; buildOrderParams sends it as "shareFlag".
     */
    private boolean hasSharedSegment() {
        boolean isShared = false;
        for (int i = 0; i < flightSegments.size(); i++) {
            if (TextHelper.contentEquals3(flightSegments.get(i).isShared, "1")) {
                isShared = true;
                break;
            }
        }
        return isShared;
    }

    /**
     * validateAndPay only gets here after checking that the session phone is not blank; the same
     * phone is read again from the session when the code comes back. "15" is passed through to the
     * dialog as it is.
     */
    private void showPhoneValidDialog() {
        // The phone-check result is passed to proceedAfterAustraliaTip.
        DialogPhoneValidFragment.showWithValidCodeListener(this, "15", validCode -> proceedAfterAustraliaTip(UserSession.getUserInfo().getPhone(), validCode));
    }

    /**
     * "1" when any segment reports getIsDirect() true, "0" otherwise, including when there are no
     * segments; submitBooking sends it as "stopflag".
     */
    private String getDirectFlagString() {
        String temp = "0";
        int length = flightSegments.size();
        for (int i = 0; i < length; i++) {
            TicketFlightSegModel segment = flightSegments.get(i);
            if (segment.getIsDirect()) {
                temp = "1";
                break;
            }
        }
        return temp;
    }

    /**
     * A blank exchange text leaves the price as it is; otherwise the exchange is inserted into the
     * format_coin_price format and appended.
     */
    private String appendCoinText(String formattedPrice, String exchange) {
        if (TextHelper.isBlankOrNull(exchange)) {
            return formattedPrice;
        }
        return formattedPrice + String.format(getString(R.string.format_coin_price), exchange);
    }

    /**
     * Coupon choices are hidden whenever the reply carries a non-blank rClassLinkageId; whether
     * the coupon zone shows at all is taken from the reply.
     */
    private void refreshCouponButton() {
        layout_coupon_info.setChoicesHidden(!TextHelper.isBlankOrNull(getPriceResp().rClassLinkageId));
        layout_coupon_info.setVisibleZone(getPriceResp().isShowCouponZone());
    }

    /**
     * Clears the special meals of every priced segment. showOrderPrice calls it before
     * applyTripSegments, which only writes speclialMeal when the new JSON has that key, so without
     * this step meals from an earlier reply would survive.
     */
    public void clearSpecialMeals() {
        List<TicketBookTripSegModel> tripSegmentList = getPriceResp().tripSegmentList;
        if (ListUtils.isNotEmpty(tripSegmentList)) {
            for (TicketBookTripSegModel model : tripSegmentList) {
                model.speclialMeal = null;
            }
        }
    }

    /**
     * Opens the aircraft picture for the first segment of the first trip, whichever segment's
     * label was tapped. The image address is modelImageUrl followed by modelImageName; if either
     * is blank an alert is shown instead. An empty segment list does nothing.
     */
    private void openFlightImage() {
        List<TicketFlightInfoModel> mlpModelList = (List<TicketFlightInfoModel>) getIntent().getExtras().getSerializable("flightTrips");
        List<TicketFlightSegModel> flightSegmentList = mlpModelList.get(0).flightSegmentList;
        if (ListUtils.isNotEmpty(flightSegmentList)) {
            TicketFlightSegModel segModel = flightSegmentList.get(0);
            // Both parts are required because the address is their plain concatenation.
            if (TextHelper.isBlankOrNull(segModel.modelImageUrl) || TextHelper.isBlankOrNull(segModel.modelImageName)) {
                DialogUtils.showAlertMessage(this, getString(R.string.plane_no_model_image));
            } else {
                AnalyticsUtils.trackEventAsync("JPYD25");
                WebViewActivity.start(this, new WebViewModel(segModel.modelImageUrl + segModel.modelImageName, getString(R.string.main_check_plane_model_image_small)));
            }
        }
    }

    /**
     * Builds the passenger part of the booking request and returns the personId to reference-id
     * map that later steps reuse. It fills parentMap with "travelers", "frequentTravelerGroups",
     * "telephones", "APISs", "fares" and "eCardSaleInfo", and may set "subType" to "5". Infants
     * get their own ids, fares and phones but are not added to travelers; their names are attached
     * to the adult whose personId they name as companion.
     */
    private Map<String, Object> buildTravelerParams(Map<String, Object> parentMap) {

        Bundle bundle = getIntent().getExtras();
        //fares
        List<Map<String, Object>> result = new ArrayList<>();
        TicketCouponModel couponModel = layout_coupon_info.getSelectCouponBenefitInfo();

        // 优惠券信息
        int couponAmount = 0;
        boolean isLimitUser = false;
        // A fixed-amount coupon is truncated to whole units here; a discount coupon keeps amount 0
        // here because its value depends on each passenger's fare and is computed in the loop.
        if (hasAnyCoupon()) {
            isLimitUser = couponModel.isLimitUser();
            if (!couponModel.isDiscountCoupon())
                couponAmount = (int) Double.parseDouble(StringUtils2.toDisplayNumber(couponModel.couponAmount));
        }
        Map<String, Object> passengerIdMap = new HashMap<>();
        List<Map<String, Object>> telephones = new ArrayList<>();
        List<Map<String, Object>> travelers = new ArrayList<>();
        List<Map<String, Object>> groups = new ArrayList<>();
        List<Map<String, Object>> states = new ArrayList<>();
        List<PassengerModel> adults = getSelectedPassengers();
        // 婴儿信息
        Map<String, PassengerModel> infantMap = new HashMap<>();
        // Keyed by companion id, so if two infants name the same companion, the later one in the
        // list replaces the earlier and only one infant is attached to that adult.
        for (int i = 0; i < adults.size(); i++) {
            PassengerModel model = adults.get(i);
            if (FlagChecks.isInfant(model.getRealPassengerType())) {
                infantMap.put(model.getCompanionPersonId(), model);
            }
        }

        // Member-coupon lists are indexed like the selected-passenger list, infants included, so
        // entry i belongs to passenger i.
        List<List<TicketMemberCouponModel>> memberCouponResp = null;
        if (isCouponChecked())
            memberCouponResp = layout_coupon_info.getPassengerMemberCoupons();

        // t numbers non-infants and c numbers infants, both in list order, so adult, infant, child
        // yields T1, I1, T2. The same counting is repeated in buildExitFoodParams.
        int t = 0, c = 0;
        // Cleared once the e-coupon has been assigned, so a fixed or discount coupon reduces at
        // most one passenger's fare.
        boolean isFirstECPay = true;
        for (int i = 0; i < adults.size(); i++) {
            PassengerModel model = adults.get(i);
            // 乘机人类型
            String personTypeCode = model.getRealPassengerType();
            String personId = model.getPersonId();
            // 婴儿编号为 I1、I2…，其他乘机人为 T1、T2…
            if (FlagChecks.isInfant(personTypeCode)) {
                c++;
                passengerIdMap.put(personId, "I" + c);
            } else {
                t++;
                passengerIdMap.put(personId, "T" + t);
            }

            Map<String, Object> passengerMap = new HashMap<>();

            //Passenger table
            passengerMap.put("AssociationID", passengerIdMap.get(personId));

            // Only the identity whose id equals the passenger's selected card id is written. If
            // none matches, the passport map is never added to APISs and docNumber stays empty,
            // which also makes coupon and member-cut matching by document number fail for that
            // passenger.
            List<PassengerModel.IdentityInfosBean> identityInfo = model.getIdentityInfos();
            // Passport table
            Map<String, Object> passport = new HashMap<>();
            passport.put("SurnameEn", model.getLastName());
            passport.put("GivenNameEn", model.getFirstName());
            passport.put("Surname", model.getTicketLastName());
            passport.put("GivenName", model.getTicketFirstName());
            passport.put("DateOfBirth", model.getTicketBookBirthday());
            passport.put("NationalityCountry", model.getNationalityId());
            passport.put("Gender", model.getGender());
            //证件信息是一个列表,需要选取一个证件信息传递
            String docNumber = "";
            if (ListUtils.isNotEmpty(identityInfo)) {
                for (PassengerModel.IdentityInfosBean identity : identityInfo) {
                    if (TextHelper.contentEquals3(model.getSelectCardId(), identity.getIdentityId())) {
                        passport.put("TravelerIDRef", passengerIdMap.get(personId));
                        passport.put("DocNumber", identity.getIdentityNo());
                        passport.put("DocType", identity.getIdentityKind());
                        passport.put("IdentityId", identity.getIdentityId());
                        passport.put("validityType", identity.getValidityType() + "");
                        docNumber = identity.getIdentityNo();
                        passport.put("IssueCountry", identity.getPassportCountry());
                        passport.put("DocExpirationDate", identity.getIdentityValidDate());
                        // The US stay address goes into the passport only for international
                        // bookings ("isInterNational" "1") with the "isUsaLine" extra set.
                        if ("1".equals(bundle.getString("isInterNational", "0"))) {
                            if (bundle.getBoolean("isUsaLine"))
                                passport.put("stayingAt", buildUsAddressMap());
                        }
                        // One APIS entry per matching identity; with duplicate matching identities
                        // the same passport map would be added more than once.
                        states.add(passport);
                    }
                }
            }

            // 残障证件信息
            String disNumber = StringUtils2.toSafeString(model.getDisOfficerCredentialNo());
            // The disability credential is sent only for a pwd/mwd booking type and a non-blank
            // credential number. Setting "subType" to "5" here matters later: submitBooking skips
            // its whole subType chain when the key is already present.
            if (TicketBookHelper.isPwmdType(ticketStore.getPwdMwdType()) && !TextHelper.isBlankOrNull(disNumber)) {
                passport.put("disabledJPCredential", StringUtils2.toSafeString(model.getDisOfficerCredentialKind()));
                passport.put("disabledJPCredentialNo", disNumber);
                parentMap.put("subType", "5");

            }

            // 选中的常旅客卡
            PassengerModel.CardInfosBean ffInfo = model.getSelectFFCardInfo();
            String ffNo = "";
            // A card needs a non-blank number to be sent. passengerMap's vipCard is always company
            // code plus number, while FFNumber rewrites three company codes to a "CA" prefix.
            if (ffInfo != null && !TextHelper.isBlankOrNull(ffInfo.getFfcardNo())) {
                String ffcompanyCode = StringUtils2.toSafeString(ffInfo.getFfcompanyCode());
                String ffcardNo = StringUtils2.toSafeString(ffInfo.getFfcardNo());
                ffNo = ffcompanyCode + ffcardNo;

                Map<String, Object> freq = new HashMap<>();
                freq.put("TravelerIDRef", passengerIdMap.get(personId).toString());
                // Example: company "ZH", card "123" gives FFNumber "CA123", while vipCard stays
                // "ZH123"; company "AB" gives "AB123" in both.
                if (ffcompanyCode.equals("SC") || ffcompanyCode.equals("TV") || ffcompanyCode.equals("ZH"))
                    freq.put("FFNumber", "CA" + ffcardNo);
                else
                    freq.put("FFNumber", ffNo);
                freq.put("frequentFlyerType", ffcompanyCode);
                freq.put("CardId", ffInfo.getId());
                groups.add(freq);
            }
            // Set for every passenger; "" when no usable card is selected.
            passengerMap.put("vipCard", ffNo);
            passengerMap.put("vipCardGrade", StringUtils2.toSafeString(model.getVipCardGrade()));

            passengerMap.put("passengerId", personId);
            Map<String, Object> fare = new HashMap<>();

            // event_tpcmLoss carries the member-cut amount for this passenger; it is subtracted
            // from the base fare and added to the discount that buildFareComponentMaps spreads
            // over the segments.
            int event_tpcmLoss = 0;
            List<TicketPersonModel.TaxesFeesListBean> discountItems = null;
            TicketPriceRespModel respModel = getPriceResp();
            TicketPriceRespModel.TripListBean tripListBean = respModel.tripList;
            int ticketTotalPay = 0;
            // The fare total for the passenger's type already accounts for that passenger's
            // member-coupon sum and the free-fee age derived from the birthday. A type that is
            // none of the three leaves ticketTotalPay 0 and no tax list, so the fare map has no
            // "Type".
            if (FlagChecks.isAdult(personTypeCode)) {
                fare.put("Type", "ADT");
                fare.put("TravelerIDRef", passengerIdMap.get(personId));
                discountItems = tripListBean.ADT.taxesFeesList;
                ticketTotalPay = tripListBean.ADT.getTotalFareAmount(sumMemberCouponPrice(i), tripListBean.getFreeFeeAge(model.getBirthday()));
            } else if (FlagChecks.isChild(personTypeCode)) {
                fare.put("Type", "CHD");
                fare.put("TravelerIDRef", passengerIdMap.get(personId));
                discountItems = tripListBean.CNN.taxesFeesList;
                ticketTotalPay = tripListBean.CNN.getTotalFareAmount(sumMemberCouponPrice(i), tripListBean.getFreeFeeAge(model.getBirthday()));
            } else if (FlagChecks.isInfant(personTypeCode)) {
                fare.put("Type", "INF");
                fare.put("TravelerIDRef", passengerIdMap.get(personId));
                discountItems = tripListBean.INF.taxesFeesList;
                ticketTotalPay = tripListBean.INF.getTotalFareAmount(sumMemberCouponPrice(i), tripListBean.getFreeFeeAge(model.getBirthday()));
            }

            // Same free-fee age as above; tax items use it to decide their price and whether they
            // are counted.
            int freeAge = tripListBean.getFreeFeeAge(model.getBirthday());

            // 会员订座产品码信息
            if (ListUtils.isNotEmpty(memberCouponResp)) {
                fare.put("discountList", memberCouponResp.get(i));
            }

            int taxTotal = 0;
            boolean isTeenager = false;
            // tax
            if (ListUtils.isNotEmpty(discountItems)) {
                // Each tax item is truncated to whole units before summing, so 120.6 and 80.7 give
                // 200, not 201.
                for (int j = 0; j < discountItems.size(); j++) {
                    TicketPersonModel.TaxesFeesListBean tf = discountItems.get(j);
                    if (!isTeenager)
                        isTeenager = tf.isNotCountFee(freeAge);
                    taxTotal += (int) Double.parseDouble(tf.getTaxFeePrice(freeAge));
                }
            }
            // TEENAGER
            fare.put("teenager", isTeenager ? "1" : "0");


            //其他税费
            fare.put("Taxes_Amount", taxTotal);
            // "taxs" lists every counted tax, while "exst_taxs" lists only items flagged as extra
            // fees; calcFareTotals flags the YQ items when the double seat is selected.
            List<Map<String, Object>> taxMaps = getTaxFeeMaps(discountItems, freeAge, true);
            fare.put("taxs", taxMaps);
            fare.put("exst_taxs", getTaxFeeMaps(discountItems, freeAge, false));
            // 使用优惠券
            boolean useCoupon = couponModel != null;
            // For a coupon limited to one user, it applies only to the passenger whose document
            // number equals couponUserCrNo; otherwise any selected coupon counts.
            if (isLimitUser) {
                if (couponModel != null && TextHelper.contentEquals3(couponModel.couponUserCrNo, docNumber))
                    useCoupon = true;
                else useCoupon = false;
            }
            List<String> cardList = null;
            // Member-cut selection: infants are never matched, and for others the selected code's
            // passenger list of document numbers decides IfPcPay below.
            if (hasSpecialCoupon() && !FlagChecks.isInfant(personTypeCode)) {
                cardList = layout_coupon_info.getSelectCouponCodeInfo().passengerlist;
                event_tpcmLoss = layout_coupon_info.getSelectPcMoney(i);
            }
            if (ListUtils.isNotEmpty(cardList)) {
                if (cardList.contains(docNumber))
                    fare.put("IfPcPay", "1");
                else fare.put("IfPcPay", "0");
            } else fare.put("IfPcPay", "0");
            int couponDetection = 0;
            // ecPay: 优惠券只用于第一个非婴儿乘机人
            if (isFirstECPay == true && useCoupon == true && !FlagChecks.isInfant(personTypeCode)) {
                isFirstECPay = false;
                couponDetection = couponAmount;
                // A discount coupon's amount is a rate, capped at 1 and applied to this
                // passenger's fare without taxes, rounded half up. Example: rate 0.2, fare 1500,
                // taxes 300 gives 0.2 × 1200 = 240; a rate of 1.5 is capped to 1 and takes the
                // whole 1200.
                if (couponModel != null && couponModel.isDiscountCoupon()) {
                    BigDecimal discount = new BigDecimal(StringUtils2.toDisplayNumber(couponModel.couponAmount));
                    BigDecimal fareWithoutTax = new BigDecimal(ticketTotalPay).subtract(new BigDecimal(taxTotal));
                    if (discount.compareTo(BigDecimal.ONE) == 1) discount = BigDecimal.ONE;
                    couponDetection = discount.multiply(fareWithoutTax).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                }
                if (couponDetection > 0) fare.put("IfEcPay", "1");
                else fare.put("IfEcPay", "0");
            } else fare.put("IfEcPay", "0");
            // The e-compensation amount is per passenger and applies to every passenger, infants
            // included; IfEvPay only marks whether it is non-zero.
            int eleMoney2Lost = 0;
            if (hasDiscountCoupon())
                eleMoney2Lost = layout_coupon_info.getSelectOneEleMoney();

            if (eleMoney2Lost == 0) fare.put("IfEvPay", 0);
            else fare.put("IfEvPay", 1);

            // The more-people tier's per-passenger amount, looked up by index and passenger type.
            int loseMorePcMoney = 0;
            if (hasMemberCouponDesc()) loseMorePcMoney =
                    (int) Double.parseDouble(StringUtils2.toDisplayNumber(layout_coupon_info.getTicketZjDescModel()
                            .getMorePrice(i, personTypeCode)));

            if (loseMorePcMoney == 0) fare.put("IfMorePc", 0);
            else fare.put("IfMorePc", 1);

            // Base fare sent for the passenger: total minus taxes, coupon, member cut,
            // e-compensation and more-people amount, floored at 0. Example: 1500 - 300 - 240 - 0 -
            // 50 - 0 = 910.
            int TPCM = ticketTotalPay - taxTotal - couponDetection - event_tpcmLoss - eleMoney2Lost - loseMorePcMoney;
            if (TPCM < 0) TPCM = 0;

            // Coupon plus member cut, spread over the segments' base fares by
            // buildFareComponentMaps. That call receives the birthday as its code argument (for
            // the free-fee age) and the passenger index as its last argument (for the
            // member-coupon sum).
            int couponCode = couponDetection + event_tpcmLoss;
            //不含税费价格
            fare.put("BaseFare_Amount", String.valueOf(TPCM));
            fare.put("fareInfos", buildFareComponentMaps(model.getBirthday(), personTypeCode,
                    couponCode, i));
            // um fee
            fare.put("umFee", calcUmFee());
            // calcUmFee returns one amount for the order, so every fare entry carries the same
            // umFee.
            fare.put("evFeeEach", eleMoney2Lost);
            // student bag
            Map<String, Object> studentBag = getPriceResp().studentBag;
            // The reply's student bag is attached only to passengers who are the user themself.
            if (studentBag != null && !studentBag.isEmpty()) {
                if (model.isOneSelfReal()) fare.put("studentBag", studentBag);
            }
            result.add(fare);

            // Only adults carry infant details and only children get "CHD"; an infant's map gets
            // no Type and is dropped from travelers below.
            switch (personTypeCode) {
                case "ADT":
                    passengerMap.put("Type", "ADT");
                    PassengerModel infant = infantMap.get(personId);
                    if (infant != null) {
                        PassengerModel.CardInfosBean infantFF = infant.getSelectFFCardInfo();
                        String infantFFno = "";
                        if (infantFF != null && !TextHelper.isBlankOrNull(infantFF.getFfcardNo()))
                            infantFFno = StringUtils2.toSafeString(infantFF.getFfcardNo());
                        passengerMap.put("Infant_Surname", infant.getTicketLastName());
                        passengerMap.put("Infant_GivenName", infant.getTicketFirstName());
                        passengerMap.put("Infant_DateOfBirth", infant.getBirthday());
                        passengerMap.put("infantVipCard", infantFFno);
                        passengerMap.put("infantVipCardGrade", StringUtils2.toSafeString(infant.getVipCardGrade()));
                    }
                    break;
                case "CNN":
                    passengerMap.put("Type", "CHD");
                    break;
            }

            passengerMap.put("SurnameEn", model.getLastName());
            passengerMap.put("GivenNameEn", model.getFirstName());
            passengerMap.put("Surname", model.getTicketLastName());
            passengerMap.put("GivenName", model.getTicketFirstName());
            passengerMap.put("DateOfBirth", model.getBirthday());
            // 婴儿随成人一起提交，不单独加入 travelers
            if (!FlagChecks.isInfant(personTypeCode)) {
                travelers.add(passengerMap);
            }


            // telephones
            Map<String, Object> tele = new HashMap<>();
            // Every selected passenger, infants included, gets a mobile entry keyed by its T/I id.
            tele.put("Type", "M");
            tele.put("TravelerIDRef", passengerIdMap.get(personId));
            tele.put("TelephoneNumber", StringUtils2.toSafeString(model.getPassengerPhone()));
            tele.put("areaCode", StringUtils2.toSafeString(model.getAreaCode()));
            telephones.add(tele);
        }

        // Keys written here are later overwritten if the same names are put again; submitBooking
        // puts none of them afterwards.
        parentMap.put("travelers", travelers);
        parentMap.put("frequentTravelerGroups", groups);
        parentMap.put("telephones", telephones);
        parentMap.put("APISs", states);
        parentMap.put("fares", result);
        parentMap.put("eCardSaleInfo", getPriceResp().eCardSaleInfo);
        // The returned map is what addMealRequests, buildInsuranceList and putSeatList use, so
        // they must run after this method.
        return passengerIdMap;
    }

    // 显示订单详情
    private void showTicketDetail() {
        // Without any selected passenger a toast from a string resource is shown and no detail
        // dialog opens.
        if (!ListUtils.isNotEmpty(getSelectedPassengers())) {
            ToastUtils.showTextToast(getString(2131824190));
            return;
        }
        DialogTicketDetailFragment.show100(this, buildPayBundle(), this);
        AnalyticsEvents.trackOrderDetailClick();
    }

    /**
     * Adds "seatList" only when at least one seat was chosen. Within each seat model, seat i
     * belongs to passenger i of the same model; null seats are skipped, and the T/I reference
     * comes from the map built by buildTravelerParams.
     */
    private void putSeatList(Map<String, Object> passengerIdMap, Map<String, Object> parentMap) {

        List<Map<String, Object>> leftSeat = new ArrayList<>();
        List<TicketPassengerSeatModel> tps = layout_seat_book.getTicketPassengerSeatModels();
        if (ListUtils.isNotEmpty(tps)) {
            for (TicketPassengerSeatModel spm : tps) {
                List<SeatNoModel> list = spm.passengerSeatList;
                if (ListUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        PassengerModel passengerModel = spm.passengerModelList.get(i);
                        SeatNoModel model = list.get(i);
                        if (model != null) {
                            Map<String, Object> left = new HashMap<>();
                            left.put("TravelerIDRef", passengerIdMap.get(passengerModel.getPersonId()));
                            left.put("seatNo", model.seatNo);
                            // The segment reference is 1-based, matching "F1", "F2" in
                            // buildSegmentParams. Example: seatFlightIndex 0 becomes "F1".
                            left.put("AssociationID", "F" + (model.getSeatFlightIndex() + 1));
                            left.put("preCheckin", model.preCheckin);
                            leftSeat.add(left);
                        }
                    }
                }
            }
        }
        if (ListUtils.isNotEmpty(leftSeat)) {
            parentMap.put("seatList", leftSeat);
        }
    }

    private void setSeatSupport(boolean isInFlightAndSeat) {
        layout_seat_book.setSupportSeat(isInFlightAndSeat);
    }

    /**
     * e-compensation per passenger times every selected passenger, infants included; 0 without
     * e-compensation. submitBooking sends it as "evTotalPrice".
     */
    private int getTotalEleMoney() {
        int totalEleMoney;
        if (hasDiscountCoupon()) {
            totalEleMoney = layout_coupon_info.getSelectOneEleMoney() * getSelectedPassengers().size();
        } else {
            totalEleMoney = 0;
        }
        return totalEleMoney;
    }

    /**
     * Merges the "tripSegmentList" JSON of a newer reply into the existing priced segments, in
     * place and by position. Nothing changes unless both lists have the same length. Blank values
     * keep the old field, so a reply can only overwrite, never clear, a field; special meals are
     * replaced only when the key is present.
     */
    private void applyTripSegments(String tripSegmentJson) {
        if (TextHelper.isBlankOrNull(tripSegmentJson))
            return;
        List<Map<String, Object>> segments = JsonUtils.parseMapList(tripSegmentJson);
        TicketPriceRespModel model = getPriceResp();
        if (ListUtils.isNotEmpty(segments)) {
            List<TicketBookTripSegModel> list = model.tripSegmentList;
            List<TicketBookTripSegModel> segmentsList = new ArrayList<>();
            // A length mismatch, for example 3 new entries against 2 priced segments, silently
            // leaves every segment unchanged.
            if (segments.size() == list.size()) {
                for (int i = 0; i < segments.size(); i++) {
                    Map<String, Object> seg = segments.get(i);
                    TicketBookTripSegModel obj = list.get(i);
                    String cabinClass = StringUtils2.toSafeString(seg.get("CabinClass"));
                    String totalFlightDuration =
                            StringUtils2.toSafeString(seg.get("TotalFlightDuration"));
                    String zjFlag = StringUtils2.toSafeString(seg.get("zj_flag"));
                    String departureDate = StringUtils2.toSafeString(seg.get("DepartureDate"));
                    String freeBaggageAllow = StringUtils2.toSafeString(seg.get("freeBaggageAllow"));
                    String originCode = StringUtils2.toSafeString(seg.get("OriginCode"));
                    String numberOfStops = StringUtils2.toSafeString(seg.get("NumberOfStops"));
                    String flightNumber = StringUtils2.toSafeString(seg.get("FlightNumber"));
                    String bookingClass = StringUtils2.toSafeString(seg.get("BookingClass"));
                    String childBookingClass = StringUtils2.toSafeString(seg.get("childBookingClass"));
                    String id = StringUtils2.toSafeString(seg.get("ID"));
                    String tripId = StringUtils2.toSafeString(seg.get("tripId"));
                    String classDesc = StringUtils2.toSafeString(seg.get("classDesc"));
                    String destinationCode = StringUtils2.toSafeString(seg.get("DestinationCode"));
                    String bookingClassName = StringUtils2.toSafeString(seg.get("BookingClassName"));
                    String sequence = StringUtils2.toSafeString(seg.get("Sequence"));
                    String equipmentCode = StringUtils2.toSafeString(seg.get("EquipmentCode"));
                    String arrivalDate = StringUtils2.toSafeString(seg.get("ArrivalDate"));
                    String marketingAirline = StringUtils2.toSafeString(seg.get("MarketingAirline"));
                    if (!TextHelper.isBlankOrNull(cabinClass))
                        obj.cabinClass = cabinClass;
                    if (!TextHelper.isBlankOrNull(totalFlightDuration))
                        obj.totalFlightDuration = totalFlightDuration;
                    if (!TextHelper.isBlankOrNull(zjFlag))
                        obj.zj_flag = zjFlag;
                    if (!TextHelper.isBlankOrNull(departureDate))
                        obj.departureDate = departureDate;
                    if (!TextHelper.isBlankOrNull(freeBaggageAllow))
                        obj.freeBaggageAllow = freeBaggageAllow;
                    if (!TextHelper.isBlankOrNull(originCode))
                        obj.originCode = originCode;
                    if (!TextHelper.isBlankOrNull(marketingAirline))
                        obj.marketingAirline = marketingAirline;
                    if (!TextHelper.isBlankOrNull(arrivalDate))
                        obj.arrivalDate = arrivalDate;
                    if (!TextHelper.isBlankOrNull(equipmentCode))
                        obj.equipmentCode = equipmentCode;
                    if (!TextHelper.isBlankOrNull(sequence))
                        obj.sequence = sequence;
                    if (!TextHelper.isBlankOrNull(bookingClassName))
                        obj.bookingClassName = bookingClassName;
                    if (!TextHelper.isBlankOrNull(destinationCode))
                        obj.destinationCode = destinationCode;
                    if (!TextHelper.isBlankOrNull(classDesc))
                        obj.classDesc = classDesc;
                    if (!TextHelper.isBlankOrNull(tripId))
                        obj.tripId = tripId;
                    if (!TextHelper.isBlankOrNull(id))
                        obj.id = id;
                    if (!TextHelper.isBlankOrNull(childBookingClass))
                        obj.childBookingClass = childBookingClass;
                    if (!TextHelper.isBlankOrNull(bookingClass))
                        obj.bookingClass = bookingClass;
                    if (!TextHelper.isBlankOrNull(numberOfStops))
                        obj.numberOfStops = numberOfStops;
                    if (!TextHelper.isBlankOrNull(flightNumber))
                        obj.flightNumber = flightNumber;
                    // Round trip through JSON turns the generic value into MealServiceListModel
                    // objects.
                    if (seg.get("speclialMeal") != null) {
                        obj.speclialMeal = JsonUtils.parseArrayList(JsonUtils.toJsonString(seg.get("speclialMeal")), MealServiceListModel.class);
                    }
                    if ((list.size() - 1) >= i)
                        obj.setFlightNoType(list.get(i).flightNoType);
                    segmentsList.add(obj);
                }

            }


        }

    }

    /**
     * One map per priced segment, for the coupon and benefit queries. The child cabin falls back
     * to the adult booking class when blank, and the departure timestamp is cut to 19 characters
     * with "T" replaced, so "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss".
     */
    private List<Map<String, Object>> buildTripSegmentMaps() {
        List<TicketBookTripSegModel> segModels = getPriceResp().tripSegmentList;
        List<Map<String, Object>> tripSegmentMaps = new ArrayList<>();
        for (int index = 0; index < segModels.size(); index++) {
            TicketBookTripSegModel model = segModels.get(index);
            Map<String, Object> map = new HashMap<>();
            map.put("flightNo", model.marketingAirline + model.flightNumber);
            map.put("flightLine", model.originCode + "-" + model.destinationCode);
            map.put("airline", model.operatingAirline);
            map.put("odNumber", model.odNumber);
            map.put("odCouponNumber", model.odCouponNumber);
            map.put("cabbinId", model.bookingClass);
            map.put("chdCabbinId", TextHelper.isBlankOrNull(model.childBookingClass) ? model.bookingClass : model.childBookingClass);
            String time = DateUtils.substringSafe(model.departureDate, 0, 19).replace("T", " ");
            map.put("startDate", time);
            tripSegmentMaps.add(map);
        }

        return tripSegmentMaps;
    }

    /**
     * Pairs each displayed segment with the priced segment at the same index. When there are more
     * displayed than priced segments, it returns an empty list instead, so "flights" is sent
     * empty.
     */
    private List<Map<String, Object>> buildSegmentMaps(String passengerType, String passengerCode) {
        List<Map<String, Object>> segmentMaps = new ArrayList<>();
        List<TicketBookTripSegModel> tripSegs = getPriceResp().tripSegmentList;
        if (flightSegments.size() > tripSegs.size()) {
            return segmentMaps;
        }
        for (int index = 0; index < flightSegments.size(); index++) {
            segmentMaps.add(buildSegmentParams(passengerType, passengerCode, index, flightSegments.get(index), tripSegs.get(index)));
        }
        return segmentMaps;
    }

    /**
     * 是否多程标志：0代表单程本身，1代表联程
     */
    private String getMultiSegmentFlag() {
        // "1" means at least one trip has several segments. With trip type "1" only the outbound
        // trip counts; any other trip type reads trip index 1 as well, so it needs two trips, and
        // trips after the second are not checked. Example: round trip with 1 and 2 segments gives
        // "1".
        Bundle bundle = getIntent().getExtras();
        String tripType = bundle.getString("tripType");
        @SuppressWarnings("unchecked") List<TicketFlightInfoModel> flights
                = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        List<TicketFlightSegModel> outFlights = flights.get(0).flightSegmentList;
        if ("1".equals(tripType)) {
            return outFlights.size() > 1 ? "1" : "0";
        }

        List<TicketFlightSegModel> backFlights = flights.get(1).flightSegmentList;
        if (outFlights.size() > 1 || backFlights.size() > 1) {
            return "1";
        }

        return "0";
    }

    /**
     * Builds one fare component per displayed segment for one passenger. The fare bean is the last
     * one in flightFareList whose guest code matches the type. discountUnit is consumed segment by
     * segment against each base fare, so a discount larger than the first segment carries over. A
     * segment has no FareBasisCode or fareComponent when no fare bean matches its type.
     */
    private List<Map<String, Object>> buildFareComponentMaps(String code, String connFlag, int discountUnit, int memberMileagePrice) {
        List<TicketPriceRespModel.FlightFareListBean> fareList = getPriceResp().flightFareList;
        TicketPriceRespModel.FlightFareListBean fareItem = null;
        TicketPriceRespModel.FlightFareListBean fareItemChd = null;
        TicketPriceRespModel.FlightFareListBean fareItemInf = null;
        if (ListUtils.isNotEmpty(fareList)) {
            for (TicketPriceRespModel.FlightFareListBean temp : fareList) {
                if (FlagChecks.isAdult(temp.guestCode)) {
                    fareItem = temp;
                } else if (FlagChecks.isChild(temp.guestCode)) {
                    fareItemChd = temp;
                } else if (FlagChecks.isInfant(temp.guestCode)) {
                    fareItemInf = temp;
                }
            }
        }

        List<Map<String, Object>> componentMaps = new ArrayList<>();
        List<TicketBookTripSegModel> bookTripSegments = getPriceResp().tripSegmentList;
        // Indexes both flightSegments and the priced segment list, so the priced list must be at
        // least as long.
        for (int index = 0; index < flightSegments.size(); index++) {
            TicketFlightSegModel segModel = flightSegments.get(index);
            TicketBookTripSegModel bookSegModel = bookTripSegments.get(index);
            Map<String, Object> componentMap = new HashMap<>();
            String dep = segModel.flightDep;
            String arr = segModel.flightArr;
            componentMap.put("tripId", bookSegModel.tripId);
            componentMap.put("classDesc", bookSegModel.classDesc);
            componentMap.put("DepartureDate", segModel.flightDepdatePlan);
            componentMap.put("DepartureCode", dep);
            componentMap.put("ArrivalCode", arr);
            componentMap.put("RelatedSegments", buildRelatedSegmentMap(index + 1, segModel, bookSegModel));
            TicketPriceRespModel.TripListBean tripBean = getPriceResp().tripList;
            TicketPersonModel person = null;
            TicketPriceRespModel.FlightFareListBean bean = null;
            // connFlag is the passenger type code; any other value leaves person and bean null and
            // the component carries no price.
            switch (connFlag) {
                case "CNN":
                    person = tripBean.CNN;
                    bean = fareItemChd;
                    break;
                case "ADT":
                    person = tripBean.ADT;
                    bean = fareItem;
                    break;
                case "INF":
                    person = tripBean.INF;
                    bean = fareItemInf;
                    break;
            }

            if (bean != null) {
                componentMap.put("FareBasisCode", bean.fareBasisCode);
                Map<String, Object> priceMap = new HashMap<>();
                // Only the first segment carries taxes: Taxes_Amount is the passenger's whole-trip
                // total minus its base, and Total adds it to the discounted base.
                if (index == 0) {
                    double total = sumMemberCouponPrice(memberMileagePrice);
                    int totalFareAmount = person.getTotalFareAmount(total, tripBean.getFreeFeeAge(code));
                    int baseFareAmount = person.getBaseFareAmount(total);
                    int oneBaseFareAmount = (int) Double.parseDouble(StringUtils2.toDisplayNumber(bean.baseFareAmount));
                    int oneBaseFareDis = 0;
                    // Example: discount 500 against bases 300 then 400. Segment 1: 300 - 500 <= 0,
                    // so Amount 0 and 200 remains. Segment 2: 400 - 200 = 200, so Amount 200 and
                    // nothing remains.
                    if (oneBaseFareAmount - discountUnit <= 0) {
                        discountUnit = discountUnit - oneBaseFareAmount;
                    } else {
                        oneBaseFareDis = oneBaseFareAmount - discountUnit;
                        discountUnit = 0;
                    }

                    priceMap.put("Amount", String.valueOf(oneBaseFareDis));
                    int taxAmount = (totalFareAmount - baseFareAmount);
                    priceMap.put("Taxes_Amount", String.valueOf(taxAmount));
                    priceMap.put("Total", String.valueOf(oneBaseFareDis + taxAmount));
                    priceMap.put("taxs", getTaxFeeMaps(person.taxesFeesList, tripBean.getFreeFeeAge(code), true));
                } else {
                    // Later segments carry only their discounted base, with Total equal to Amount.
                    int baseFareDis = 0;
                    int baseFareAmount = (int) Double.parseDouble(StringUtils2.toDisplayNumber(bean.baseFareAmount));
                    if (baseFareAmount - discountUnit <= 0) {
                        discountUnit = discountUnit - baseFareAmount;
                    } else {
                        baseFareDis = baseFareAmount - discountUnit;
                        discountUnit = 0;
                    }
                    priceMap.put("Total", String.valueOf(baseFareDis));
                    priceMap.put("Amount", String.valueOf(baseFareDis));
                }

                componentMap.put("fareComponent", priceMap);
            }
            componentMaps.add(componentMap);
        }

        return componentMaps;
    }

    /**
     * Asks for guardian consent when any selected passenger is 13 or younger on the current date,
     * then continues with validateAndPay; without such a passenger it continues at once.
     */
    private void confirmChildPassengerAge() {
        String currentDate = DateUtils.getCurrentDate();
        List<PassengerModel> selectPassengers = getSelectedPassengers();
        boolean hasChild = false;
        if (ListUtils.isNotEmpty(selectPassengers)) {
            for (PassengerModel passenger : selectPassengers) {
                // A passenger counts as a child when calculateAge gives 13 or less. The first
                // match stops the scan, and one dialog covers all children.
                int age = DateUtils.calculateAge(passenger.getTicketBookBirthday(), currentDate);
                if (age <= 13) {
                    hasChild = true;
                    break;
                }
            }
        }

        // Only confirming continues; cancelling records the choice and ends the submission, so the
        // user has to start it again.
        if (hasChild) {
            DialogInfoModel infoModel = new DialogInfoModel("", getString(R.string.notice_book_ticket_child_pay),
                    getString(R.string.btn_book_ticket_info), getString(R.string.btn_agree));
            DialogUtils.showConfirm(this, infoModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    validateAndPay();
                    AnalyticsEvents.trackParentalConsentClick("已同意");
                }

                @Override
                public void cancel() {
                    AnalyticsEvents.trackParentalConsentClick("未同意");
                }
            });

            AnalyticsEvents.trackParentalConsentView();
        } else {
            validateAndPay();
        }
    }

    /**
     * When insurance is checked, adds one fixed insurance entry per passenger per segment.
     * Example: 2 passengers and 3 segments give 6 entries, F1 to F3 for each. The premium literal
     * "30" matches the 30 per segment that getInsureAmount and updatePayTotal charge.
     */
    private List<Map<String, Object>> buildInsuranceList(Map<String, Object> bookingCodes) {
        List<Map<String, Object>> insuranceMaps = new ArrayList<>();
        List<TicketFlightSegModel> segments = getFlightSegList();
        // Insurance is considered only when the insurance view reports it enabled and there are
        // segments.
        if (isInsureChecked() && ListUtils.isNotEmpty(segments)) {
            List<PassengerModel> selectPassengers = getSelectedPassengers();
            for (PassengerModel passenger : selectPassengers) {
                for (int index = 0; index < segments.size(); index++) {
                    Map<String, Object> insurance = new HashMap<>();
                    insurance.put("AssociationID", "F" + (index + 1));
                    insurance.put("Type", "B");
                    insurance.put("VendorCode", "ACSS");
                    insurance.put("Coverage", "100000");
                    insurance.put("BeneficiaryType", "4");
                    insurance.put("Premium_Amount", "30");
                    insurance.put("Repay_Amount", "1200000");
                    insurance.put("PassengerIDRef", bookingCodes.get(passenger.getPersonId()));
                    insuranceMaps.add(insurance);
                }
            }
        }

        return insuranceMaps;
    }

    /**
     * Service ids for the special-confirm dialog, added only under the new service rule: 2 for
     * insurance support, 3 for selectable special food, 1 and 4 from the check rule, and 5 when a
     * passenger is the user themself. An empty list makes showSpecialConfirmDialog skip the
     * dialog.
     */
    private List<Integer> getServiceTypeIds() {
        List<Integer> ids = new ArrayList<>();
        TicketCheckRuleModel ruleModel = getCheckRuleModel();
        if (getActiveUpgradeInfo().isNewServiceRule()) {
            if (isInsureSupported()) {
                ids.add(2);
            }

            if (isSpecialFoodEnabled()) {
                ids.add(3);
            }

            if (ruleModel != null) {
                if (ruleModel.isSupportGarretra()) {
                    ids.add(1);
                }

                if (ruleModel.isSupportSeat()) {
                    ids.add(4);
                }
            }

            if (hasSelfRealPassenger()) {
                ids.add(5);
            }
        }

        return ids;
    }

    /**
     * Times how long the risk dialog stays open: the start is taken before it is shown, and
     * reportDuration submits the booking and reports the elapsed seconds once it is confirmed.
     */
    private void showRiskDialogThenSubmit(String isNextPage, String entranceName) {
        long startTime = System.currentTimeMillis();
        DialogHazardousGui.showSimple(this, () -> reportDuration(isNextPage, entranceName, startTime));
        AnalyticsEvents.trackDangerGoodsView();
    }

    /**
     * Itinerary mailing part of the request. Without a chosen address that has an id, only type
     * "0" and version "1" are sent. With one, type is "1" when the free-post flag is "1" and "2"
     * otherwise, and the recipient and address are plain concatenations without separators.
     */
    private Map<String, Object> buildAddressMap() {
        Map<String, Object> addressMap = new HashMap<>();
        CommonMailingModel mailingModel = getMailingModel();
        if (mailingModel != null && mailingModel.getAddressId() != null) {
            addressMap.put("type", "1".equals(StringUtils2.toSafeString(layout_ticket_itinerary.getFreePostFlag())) ? "1" : "2");
            addressMap.put("rec", StringUtils2.toSafeString(mailingModel.getContactLastName()) +
                    StringUtils2.toSafeString(mailingModel.getContactFirstName()));
            addressMap.put("phone", StringUtils2.toSafeString(mailingModel.getContactPhone()));
            String addr = StringUtils2.toSafeString(mailingModel.getProvince()) +
                    StringUtils2.toSafeString(mailingModel.getCity()) +
                    StringUtils2.toSafeString(mailingModel.getRegion()) +
                    StringUtils2.toSafeString(mailingModel.getAddressDetial());
            addressMap.put("addr", addr);
            addressMap.put("province", StringUtils2.toSafeString(mailingModel.getProvince()));
            addressMap.put("postalCode", StringUtils2.toSafeString(mailingModel.getAddressZipCode()));
            addressMap.put("city", StringUtils2.toSafeString(mailingModel.getCity()));
        } else {
            addressMap.put("type", "0");
        }
        addressMap.put("version", "1");
        return addressMap;
    }

    /**
     * Records in the presenter whether the user chose additional services (true) or checkout
     * (false) before validating. submitBooking later reads the same flag to add "onlyPnr" and
     * passes it to querySpecialService.
     */
    private void setAgreementAndValidate(boolean isAgree) {
        presenter.setInProgress(isAgree);
        validateBeforeSubmit();
    }

    /**
     * Passenger list for the coupon and benefit queries. Infants are skipped, but the loop index
     * still counts them, so each member-coupon sum is looked up at the passenger's position in the
     * full selection. "ticketPrice" includes the member-coupon sum while "ticketPricePre" is
     * computed with 0.
     */
    private List<Map<String, Object>> buildPassengerMaps() {
        List<Map<String, Object>> passengerMapList = new ArrayList<>();
        List<PassengerModel> selectedPassengers = getSelectedPassengers();
        for (int index = 0; index < selectedPassengers.size(); index++) {
            PassengerModel passengerModel = selectedPassengers.get(index);
            if (FlagChecks.isInfant(passengerModel.getRealPassengerType())) {
                continue;
            }

            Map<String, Object> passengerMap = new HashMap<>();
            PassengerModel.IdentityInfosBean infosBean = passengerModel.getSelectIdentityInfo();
            if (infosBean != null) {
                passengerMap.put("passCrId", infosBean.getIdentityKind());
                passengerMap.put("passCrNo", infosBean.getIdentityNo());
            }

            passengerMap.put("birthday", passengerModel.getTicketBookBirthday());
            passengerMap.put("personId", passengerModel.getPersonId());
            TicketPersonModel personModel = null;
            switch (passengerModel.getRealPassengerType()) {
                case "ADT":
                    personModel = getPriceResp().tripList.ADT;
                    break;
                case "CNN":
                    personModel = getPriceResp().tripList.CNN;
                    break;
            }

            // Types other than ADT and CNN get no price keys.
            if (personModel != null) {
                passengerMap.put("ticketPrice",
                        StringUtils2.toSafeString(personModel.getBaseFareAmount(sumMemberCouponPrice(index))));
                passengerMap.put("ticketPricePre", StringUtils2.toSafeString(personModel.getBaseFareAmount(0.0)));
            }

            passengerMap.put("passType", passengerModel.getRealPassengerType());
            passengerMap.put("passFirstName", passengerModel.getTicketFirstName());
            passengerMap.put("passLastName", passengerModel.getTicketLastName());
            passengerMapList.add(passengerMap);
        }

        return passengerMapList;
    }

    /**
     * Entry point of submission from the bottom button and the detail dialog. With service ids the
     * user chooses between checkout and additional services; without any, checkout continues
     * directly.
     */
    private void showSpecialConfirmDialog() {
        List<Integer> serviceTypeIds = getServiceTypeIds();

        if (ListUtils.isNotEmpty(serviceTypeIds)) {
            DialogSpecialConfirmFragment.show(this, serviceTypeIds, new SpecialConfirmListener() {
                @Override
                public void onConfirm() {
                    AnalyticsEvents.trackTicketBookProgress(TicketBookConfirmActivity.this, false, "TicketBook_4.5_Checkout",
                            "FlightInformationPage", null);
                    // false continues to checkout; onCancel passes true to go to additional
                    // services instead.
                    TicketBookConfirmActivity.this.updateWhenReady(false);
                }

                @Override
                public void onCancel() {
                    AnalyticsEvents.trackAdditionalServiceEntryClick();
                    TicketBookConfirmActivity.this.updateWhenReady(true);
                }
            });
        } else {
            updateWhenReady(false);
        }

        // The pay progress is tracked right after the dialog is requested, without waiting for the
        // user's choice.
        trackPayProgress(getIntent().getExtras(), false);
    }

    /**
     * Reference to segment "F" + index, where index is already 1-based. The airline code is the
     * first two characters of the flight number, so a shorter flight number throws.
     */
    private Map<String, Object> buildRelatedSegmentMap(int index, TicketFlightSegModel segModel, TicketBookTripSegModel bookTripSegModel) {
        Map<String, Object> segment = new HashMap<>();
        segment.put("SegmentIDRef", "F" + index);
        segment.put("BaggageAllowance", bookTripSegModel.freeBaggageAllow);
        segment.put("AirlineCode", segModel.flightNo.substring(0, 2));
        segment.put("DepartureDate", segModel.flightDepdatePlan);
        segment.put("DepartureCode", segModel.flightDep);
        segment.put("ArrivalCode", segModel.flightArr);
        segment.put("ClassOfService", bookTripSegModel.bookingClass);
        return segment;
    }

    /**
     * Opens the payment screen and finishes this one, so Back from payment does not return here.
     * The show model is built from the fifth argument; a second argument of "0" sets its orderFlag
     * to 0; the first argument and cashPayMoney go into the pay request with this class's business
     * type.
     */
    private void goToPayment(String price, String time, List<TicketServiceModel> services, double cashPayMoney, String orderId) {
        TicketPayShowModel showModel = TicketBookHelper.buildConfirmPayShowModel(this, orderId, presenter.getTrainReturn());

        showModel.setServiceList(services);

        // Only the exact text "0" changes the flag; any other value leaves the default from
        // buildConfirmPayShowModel.
        if (TextHelper.contentEquals3(time, "0")) {
            showModel.orderFlag = 0;
        }

        String entranceFrom = getIntent().getExtras().getString("entranceFrom", "航班搜索页");
        showModel.setEventFrom(entranceFrom);
        PaymentActivity.startPayment(this, new PayRequestModel(price, cashPayMoney + "", getBusinessType(), showModel));
        finish();
    }

    /**
     * 验证并且提交
     */
    private void validateBeforeSubmit() {
        // Runs after validateForm and the presenter flag are set. It checks the US stay address,
        // validates the passengers against the counts chosen in the view, warns when fewer
        // passengers were selected than searched for, and then continues with the duplicate-name
        // check.
        Bundle bundle = getIntent().getExtras();
        boolean isUsaLine = bundle.getBoolean("isUsaLine", false);
        //判断是否是美国航线
        if (isUsaLine) {
            UsAddressBaseModel usAddressModel = layout_america_address.getUsAddressModel();
            if (usAddressModel != null) {
                // Spaces are removed before the check, so "New York" passes as "NewYork", while
                // any accented letter or punctuation fails and stops the submission. Blank fields
                // are not rejected here.
                String city = StringUtils2.toSafeString(usAddressModel.CITY_NAME).replace(" ", "");
                String address = StringUtils2.toSafeString(usAddressModel.ADDRESS).replace(" ", "");
                if (!TextHelper.isBlankOrNull(city) && !city.matches("[a-zA-Z0-9]*")) {
                    DialogUtils.showAlertMessage(this, getString(R.string.notice_usa_address_input));
                    return;
                }

                if (!TextHelper.isBlankOrNull(address) && !address.matches("[a-zA-Z0-9]*")) {
                    DialogUtils.showAlertMessage(this, getString(R.string.notice_usa_address_input));
                    return;
                }
            }
        }

        // The searched counts come from the launch extras and must be numeric, because
        // Integer.parseInt throws on other text.
        int passengerSize = getSelectedPassengers().size();
        int adtNumber = Integer.parseInt(bundle.getString("adtNumber", "0"));
        int chdNumber = Integer.parseInt(bundle.getString("childNumber", "0"));
        int infNumber = Integer.parseInt(bundle.getString("infNumber", "0"));
        TicketOppCheckModel oppCheckModel = new TicketOppCheckModel(getSelectedPassengers(),
                getAdultCount(),
                getChildCount(),
                getInfantCount(),
                true);
        if (TicketBookHelper.validatePassengers(this, oppCheckModel)) {
            // Example: the search was for 2 adults and 1 child but only 2 passengers are selected;
            // a confirm dialog warns, and only OK continues. Equal or larger selections skip the
            // dialog.
            if (passengerSize < adtNumber + chdNumber + infNumber) {
                String msg = getString(R.string.notice_passenger_infant, adtNumber, chdNumber, infNumber);
                DialogInfoModel infoModel = new DialogInfoModel("", msg + getString(R.string.notice_continue), getString(R.string.btn_cancel), getString(R.string.alert_ok), false);
                DialogUtils.showConfirm(this, infoModel, new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        checkRepeatNameThenSubmit();
                    }

                    @Override
                    public void cancel() {
                    }
                });

            } else {
                // The route label for analytics runs from the first departure to the last arrival
                // of the outbound trip.
                List<TicketFlightInfoModel> flightInfoModels = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
                List<TicketFlightSegModel> outFlightSegList = flightInfoModels.get(0).flightSegmentList;
                String departureCode = outFlightSegList.get(0).flightDep;
                String arrivalCode = outFlightSegList.get(outFlightSegList.size() - 1).flightArr;
                // The event key depends only on whether the user is logged in.
                if (UserSession.isLogin()) {
                    AnalyticsUtils.trackEventWithValue("JPYDKEY38", AppConfigHolder.getAppConfig().getCityName(departureCode)
                            + "-" + AppConfigHolder.getAppConfig().getCityName(arrivalCode));
                } else {
                    AnalyticsUtils.trackEventWithValue("JPYDKEY75", AppConfigHolder.getAppConfig().getCityName(departureCode)
                            + "-" + AppConfigHolder.getAppConfig().getCityName(arrivalCode));
                }
                checkRepeatNameThenSubmit();
            }
        }
    }

    /**
     * Static launcher. It collects each trip's planned departure dates into a TicketDateModel
     * under "flightDepDates" and starts this activity with the given bundle. When the last cabin
     * is a fly booking sold with an e-card, the passenger limit extra is set to 1. "flightCabins"
     * must hold at least one cabin.
     */
    public static void launchWithBundle(Activity context, Bundle bundle) {
        final List<TicketFlightInfoModel> flightInfoModels = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        final List<TicketDateModel.DateModel> dateTrips = new ArrayList<>();
        if (ListUtils.isNotEmpty(flightInfoModels)) {
            for (int index = 0; index < flightInfoModels.size(); index++) {
                final TicketFlightInfoModel infoModel = flightInfoModels.get(index);
                final List<TicketFlightSegModel> segModels = infoModel.flightSegmentList;
                final List<String> dateList = new ArrayList<>();
                for (int i = 0; i < segModels.size(); i++) {
                    dateList.add(segModels.get(i).flightDepdatePlan);
                }
                dateTrips.add(new TicketDateModel.DateModel(dateList));
            }
        }

        // The last cabin is the one checked; for a round trip that is the return cabin.
        List<PelraVelModel> cabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        PelraVelModel cabinModel = cabins.get(cabins.size() - 1);
        if (cabinModel.isFlyBooking() && cabinModel.getFlySelectModel().isEcardSale()) {
            bundle.putInt("maxTralvePassengerNumber", 1);
        }
        bundle.putSerializable("flightDepDates", new TicketDateModel(dateTrips));
        IntentUtils2.startActivityWithBundle(context, TicketBookConfirmActivity.class, bundle);
    }

    /**
     * Adds a "meal" list with one entry per passenger and segment that has a selected special
     * meal. The passenger is found by the food entry's index in that trip's passenger list. The
     * list is put even when empty, as long as there are trip food models.
     */
    private void addMealRequests(Map<String, Object> params, Map<String, Object> passengerJson) {
        List<TicketPassengerFoodModel> passengerFoodModels = getPassengerFoodModels();
        if (ListUtils.isNotEmpty(passengerFoodModels)) {
            List<Map<String, Object>> meal = new ArrayList<>();
            for (int i = 0; i < passengerFoodModels.size(); i++) {
                TicketPassengerFoodModel model = passengerFoodModels.get(i);
                TicketBookTripSegModel segModel = model.ticketBookTripSegModel;
                List<PassengerFoodModel> foodModels = model.getPassengerFoodList();
                if (ListUtils.isNotEmpty(foodModels)) {
                    List<PassengerModel> passengerModels = model.passengerModelList;
                    for (int j = 0; j < foodModels.size(); j++) {
                        PassengerFoodModel foodModel = foodModels.get(j);
                        // Entries that are null or not marked as special are skipped, so only real
                        // choices are sent.
                        if (foodModel == null || !foodModel.isSelectedSpecial()) {
                            continue;
                        }
                        PassengerModel pm = passengerModels.get(foodModel.getPassengerIndex());
                        Map<String, Object> sfMap = new HashMap<>();
                        // The segment reference is 1-based over all trips, matching the F
                        // numbering of the flight list.
                        sfMap.put("AssociationID", "F" + (segModel.getIndexTripAll() + 1));
                        String ptype = StringUtils2.toSafeString(pm.getRealPassengerType());
                        String placeType = ptype;
                        if (FlagChecks.isAdult(ptype)) {
                            sfMap.put("ClassOfService", StringUtils2.toSafeString(segModel.bookingClass));
                            placeType = "ADT";
                        } else if (FlagChecks.isChild(ptype)) {
                            // With exactly one child the adult booking class is sent for that
                            // child; with more children each uses childBookingClass.
                            if (getChildCount() == 1) {
                                sfMap.put("ClassOfService", StringUtils2.toSafeString(segModel.bookingClass));
                            } else {
                                sfMap.put("ClassOfService", StringUtils2.toSafeString(segModel.childBookingClass));
                            }
                            placeType = "CHD";
                        } else if (FlagChecks.isInfant(ptype)) {
                            sfMap.put("ClassOfService", StringUtils2.toSafeString(segModel.bookingClass));
                            placeType = "INF";
                        }
                        // The T/I id comes from buildTravelerParams' map, so this method must run
                        // after it.
                        sfMap.put("TravelerIDRef",
                                StringUtils2.toSafeString(passengerJson.get(
                                        StringUtils2.toSafeString(pm.getPersonId()))));
                        sfMap.put("Type", placeType);

                        MealServiceModel mealService = foodModel.getsFood();
                        sfMap.put("MealType", StringUtils2.toSafeString(mealService.getMEAL_TYPE()));
                        sfMap.put("MealName", StringUtils2.toSafeString(mealService.getMEAL_NAME()));
                        sfMap.put("Departure_AirportCode", StringUtils2.toSafeString(segModel.originCode));
                        sfMap.put("Departure_Date", DateUtils.substringSafe(segModel.departureDate, 0, 10));
                        sfMap.put("Arrival_AirportCode", StringUtils2.toSafeString(segModel.destinationCode));
                        sfMap.put("Carrier_AirlineCode", StringUtils2.toSafeString(segModel.marketingAirline));
                        sfMap.put("Carrier_FlightNumber", StringUtils2.toSafeString(segModel.flightNumber));

                        PassengerModel.IdentityInfosBean identityInfosBean = pm.getSelectIdentityInfo();
                        if (identityInfosBean != null) {
                            sfMap.put("DocNumber", StringUtils2.toSafeString(identityInfosBean.getIdentityNo()));
                        }
                        sfMap.put("PersonName", StringUtils2.toSafeString(pm.getTicketLastName()) + StringUtils2.toSafeString(pm.getTicketFirstName()));
                        meal.add(sfMap);
                    }
                }
            }
            params.put("meal", meal);
        }
    }

    /**
     * Only records the tap on the terms checkbox for analytics.
     */
    private static void onViewClick(View view) {
        AnalyticsEvents.trackTermsAgreementClick();
    }

    /**
     * Assembles the full booking request and sends it with presenter.querySpecialService. It is
     * reached through reportDuration after the risk dialog, so verify ends up as "veriCode" and
     * pay as "password". Order matters: buildTravelerParams must run before meals, insurances and
     * seats, and the UM block near the end overrides any earlier "subType".
     */
    private void submitBooking(final String verify, final String pay) {
        Bundle bundle = getIntent().getExtras();
        final String international = bundle.getString("isInterNational", "0");
        final String tripType = bundle.getString("tripType");
        Map<String, Object> params = new HashMap<>();

        List<TicketFlightInfoModel> trips = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        List<PelraVelModel> cabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        PelraVelModel departureCabinModel = cabins.get(0);
        List<TicketFlightSegModel> departureSegments = trips.get(0).flightSegmentList;

        PelraVelModel arrivalCabinModel = null;
        TicketFlightInfoModel arrivalTrip = null;
        // A return cabin exists only with two or more cabins. Any trip type other than "1" reads
        // arrivalCabinModel below, so those bookings need at least two cabins.
        if (cabins.size() >= 2) {
            arrivalCabinModel = cabins.get(1);
            arrivalTrip = trips.get(1);
        }
        List<TicketFlightSegModel> arrivalSegments = arrivalTrip != null ? arrivalTrip.flightSegmentList : null;

        // One-way bookings search with goSearchId; others use backSearchId, defaulting to "".
        if(TextHelper.contentEquals3(tripType,"1")) {
            params.put("searchId", bundle.getString("goSearchId"));
            params.put("goFareFamilyId", departureCabinModel.ffcabin);
        }else{
            params.put("searchId", bundle.getString("backSearchId", ""));
            params.put("goFareFamilyId", departureCabinModel.ffcabin);
            params.put("backFareFamilyId", arrivalCabinModel.ffcabin);
        }

        // "0" only when the active upgrade's zj_number is "0"; any other value, null included,
        // sends "1".
        params.put("ifVipPrice", TextHelper.contentEquals3(getActiveUpgradeInfo().zj_number, "0") ? "0" : "1");
        params.put("vipFee", StringUtils2.toSafeString(getActiveUpgradeInfo().totalPriceAmount_zjprice));

        params.put("evTotalPrice", getTotalEleMoney());
        // Keys from the search map are merged early, so any key put later in this method replaces
        // the one from the search.
        final String queryFlightMap = bundle.getString("queryFlightMap");
        if (!TextHelper.isBlankOrNull(queryFlightMap)) {
            params.putAll(JsonUtils.parseMap(queryFlightMap));
        }

        int upgradeFee = 0;
        String preFee = "";
        String upsale = "0";
        String newFFCabinId = "";
        // Upgrade fee is the per-person difference truncated to whole units, then multiplied by
        // the passenger count. Example: difference 350.5 and 2 passengers give 700.
        if (isUpgradeSelected()) {
            TicketBookUpsellModel upsell = isUpgradeDiscountChecked() ? getActiveUpgradeInfo().upsellBeanDiscount:  getActiveUpgradeInfo().upsellBean;
            if (upsell != null) {
                upgradeFee = (int) Double.parseDouble(StringUtils2.toDisplayNumber(upsell.differencePrice)) * getPassengerCount();
            }
            params.put("ifLongteng", upsell != null && "1".equals(StringUtils2.toSafeString(upsell.isShowCard))? "1" : "0");
            preFee = departureCabinModel.price;
            newFFCabinId = departureCabinModel.newFFCabinId;
            upsale = "1";
        }
        params.put("upsale", upsale);
        params.put("upsale_fee", upgradeFee);
        params.put("upPrefee", preFee);
        params.put("rClassLinkageId", StringUtils2.toSafeString(getActiveUpgradeInfo().rClassLinkageId));

        // Hook that is false in this class.
        if (isRecommend2()) {
            params.put("isTrainRecommend", "1");
        }
        // The departure cabin's register type and new cabin id are passed as the segment action
        // type and preClassOfService.
        List<Map<String, Object>> flightParams =  buildSegmentMaps(departureCabinModel.registerType, newFFCabinId);
        List<Map<String, Object>> trainFlights = buildPriceItems();
        String chooseSeat = getSelectedSeats();
        if (trainFlights != null && !trainFlights.isEmpty()) {
            params.put("trainFlights", trainFlights);
        }
        if (!TextHelper.isBlankOrNull(chooseSeat)) {
            params.put("chooseSeats", chooseSeat);
        }
        params.put("flights", flightParams);
        // Returns the personId to T/I map and may already put "subType" "5".
        Map<String, Object> psm = buildTravelerParams(params);
        addMealRequests(params,psm);
        params.put("insurances", buildInsuranceList(psm));
        params.put("journeySheet", buildAddressMap());

        params.put("isDoubleSeat", layout_ticket_doubleseat.isDoubleSeatSelected() ? "1" : "0");
        // "isInterNational" "0" is sent as "1", any other value as "2".
        params.put("International_Flag", "0".equals(international) ? "1" : "2");

        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
        } else {
            // Guest bookings send AppState's default code when it is longer than 10 characters,
            // otherwise a fixed string of twenty-one 1s.
            String defCode = StringUtils2.toSafeString(AppState.defaultCode);
            params.put("userId", defCode.length() <= 10 ? "111111111111111111111" : defCode);
        }
        params.put("mobileType", "Android");
        params.put("mobileIp", "");
        params.put("mobileSysVer", DeviceUtils.getOsVersion());

        // These two values are overwritten for multi-segment trips further down.
        if ("1".equals(tripType)) {
            params.put("ticketType", "1");//1:单程；2：往返
            params.put("segmentflag", "0");
        } else {
            params.put("ticketType", "2");//1:单程；2：往返
            params.put("segmentflag", "1");
        }

        params.put("contactUser", et_connect_person.getConnectName());//联系人姓名
        params.put("contactPhone", et_connect_person.getConnectPhone());//联系人电话
        params.put("areaCode", et_connect_person.getAreaCode());//联系人地区代码
        params.put("stopflag", getDirectFlagString());//经停标识
        params.put("transitflag", getMultiSegmentFlag());//多程标识

        // Only one discount source is sent, in this priority: coupon or benefit, member cut, then
        // more-people tier. A coupon whose benefit has changed sends no coupon id at all.
        if (hasAnyCoupon()) {
            TicketCouponModel selectedCouponModel = layout_coupon_info.getSelectCouponBenefitInfo();
            if(!layout_coupon_info.isBenefitChanged()) {
                params.put("ecId", StringUtils2.toSafeString(selectedCouponModel.couponCode));//电子券ID
                params.put("ecCheckCode", StringUtils2.toSafeString(selectedCouponModel.couponCheckcode));//校验码
            }
        }else if(hasSpecialCoupon()) {
            TicketCouponCodeModel couponCodeModel = layout_coupon_info.getSelectCouponCodeInfo();
            params.put("pcId", couponCodeModel.couponcode);
            params.put("typeCode", StringUtils2.toSafeString(couponCodeModel.typeCode));
            params.put("pcCheckCode", couponCodeModel.checkCodeKey);
        }else if(hasMemberCouponDesc()) {
            params.put("newVipFeeId", StringUtils2.toDisplayNumber(layout_coupon_info.getTicketZjDescModel().id));
        }
        params.put("tripId", getActiveUpgradeInfo().tripId);
        String startCity = departureSegments.get(0).flightDep;
        String endCity = departureSegments.get(departureSegments.size() - 1).flightArr;
        params.put("departAirport", startCity);
        params.put("arrivalAirport", endCity);
        // Mileage use sends flag "2" and the mileage count from getMileageMoneyInfo index 2;
        // otherwise flag "0".
        if( isCouponChecked2()){
            params.put("mileageFlag", "2");//里程抵现标识
            params.put("mileageCount", getMileageMoneyInfo()[2]);//里程抵减的金额
        }else{
            params.put("mileageFlag", "0");//里程抵现标识
        }
        params.put("password", pay);
        params.put("userAreaCode", UserSession.getAreaCode());
        params.put("veriCode", verify);
        params.put("mId", UserSession.getMId());
        params.put("memLevel", UserSession.getPrimaryTierName());
        params.put("memCrId", UserSession.getCredentialType());
        params.put("memCrNo", UserSession.getCredentialNum());
        params.put("vipCard", UserSession.getZiYinNo());
        // Registration data for new members comes straight from the passenger view.
        params.put("registerMemberReq", layout_ticket_passenger.getRegisterMap());
        if(et_connect_person.hasEmail()) {
            params.put("ifMailConnPerson", "1");
            params.put("email", et_connect_person.getEmail());
        }else{
            params.put("ifMailConnPerson", "0");
            params.put("email", "");
        }

        // Price-check block built from the active upgrade, so an upgrade's tripId and classDesc
        // are sent when one is selected.
        final TicketPriceRespModel priceModel = getActiveUpgradeInfo();
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("tripId", priceModel.tripId);
        String rtype = StringUtils2.toSafeString(priceModel.classDesc);
        pmap.put("classDesc", rtype);

        // One-way and trip type "3" send isgap "0". Other trip types send "2" with three or more
        // cabins and "1" otherwise, plus the searched city pairs as "multiCity".
        if ("1".equals(tripType) || "3".equals(tripType)) {//1单程
            pmap.put("isgap", "0");
            params.put("searchIdGapGo", bundle.getString("goSearchId", ""));
            params.put("searchIdGapBack", bundle.getString("backSearchId", ""));
        }else{
            if (cabins.size() >= 3) {
                pmap.put("isgap", "2");
            }else{
                pmap.put("isgap", "1");
            }
            List<TicketQryFlightModel> flightqryTrips = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");

            List<Map<String, String>> list = new ArrayList<>();
            for (TicketQryFlightModel mm : flightqryTrips) {
                Map<String, String> m = new HashMap<>();
                m.put("org", mm.startCity);
                m.put("dst", mm.endCity);
                m.put("date", mm.startDate);
                list.add(m);
            }
            params.put("multiCity", list);
            params.put("searchIdGapGo", bundle.getString("goSearchId", ""));
            params.put("searchIdGapBack", bundle.getString("backSearchId", ""));
            params.put("goFareFamilyId", departureCabinModel.ffcabin);
            params.put("backFareFamilyId", arrivalCabinModel.ffcabin);
            // segmentflag "4" with three or more cabins or a multi-trip reply, else "2".
            if (cabins.size() >= 3 || priceModel.isMoreTrip()) {
                params.put("segmentflag", "4");
            }else{
                params.put("segmentflag", "2");
            }
        }

        Map<String, Object> fmap = new HashMap<>();
        fmap.put("idflag", international);

        fmap.put("zj_number", getActiveUpgradeInfo().zj_number);
        // The outbound route string is "DEP_ARR" pairs joined by commas, then ";" + cabin id +
        // ";". Example: two legs give "A_B,B_C;X1;".
        StringBuffer gosb = new StringBuffer();
        for (int i = 0; i < departureSegments.size(); i++) {
            TicketFlightSegModel sm = departureSegments.get(i);
            if (i == departureSegments.size() - 1) {
                gosb.append(sm.flightDep + "_" + sm.flightArr + ";" + departureCabinModel.ffcabinId + ";");
            } else {
                gosb.append(sm.flightDep + "_" + sm.flightArr + ",");
            }
        }
        fmap.put("go", gosb.toString());
        fmap.put("back", "");
        // Any trip type other than "1" is sent as "RT" and needs return segments, so tripType "3"
        // also reads the second trip.
        if ("1".equals(tripType)) {//1单程
            fmap.put("tripType", "OW");
        } else {
            fmap.put("tripType", "RT");
            StringBuffer mb = new StringBuffer();
            for (int i = 0; i < arrivalSegments.size(); i++) {
                TicketFlightSegModel sm = arrivalSegments.get(i);
                if (i == arrivalSegments.size() - 1) {
                    mb.append(sm.flightDep + "_" + sm.flightArr + ";" + arrivalCabinModel.ffcabinId + ";");
                } else {
                    mb.append(sm.flightDep + "_" + sm.flightArr + ",");
                }
            }
            fmap.put("back", mb.toString());
        }

        pmap.put("tripInfo", fmap);

        params.put("checkPriceMap", pmap);
        params.put("preTotalPrice", getActiveUpgradeInfo().getTotalPriceAmount());

        final String activitiId = bundle.getString("activityId", "");
        final String acceptWay = StringUtils2.toSafeString(departureCabinModel.registerType);
        final String transportGo = bundle.getString("transportGo", "");
        final UserInfo uinfo = UserSession.getUserInfo();
        // Skipped when buildTravelerParams or the search map already set a subType. Inside, the
        // SME branch sets subType and reads smeNo from the session user (which must exist), but
        // the if-chain below can still overwrite subType while the SME keys remain.
        if(!params.containsKey("subType")) {
            if(getActiveUpgradeInfo().isOpenSme()) {
                if( layout_business_go != null && layout_business_go.isBusinessChecked() ){
                    params.put("subType", "1");
                    params.put("smeNo", uinfo.getSmeNo());
                    params.put("smeNoType", "1");
                }else {
                    params.put("subType", "0");
                    params.put("smeNo", uinfo.getSmeNo());
                    params.put("smeNoType", "2");
                }
                params.put("smeName",StringUtils2.toSafeString(uinfo.getSmeCompanyName()));
            }else{//非商旅
                params.put("smeNoType","0");
            }
            params.put("smeNoFlag", getActiveUpgradeInfo().getSmeNoFlag());

            // An activity id wins over every register-type branch and sends subType "4" with the
            // activity and flight ids.
            if (!TextHelper.isBlankOrNull(activitiId)) {//4 秒杀
                AnalyticsUtils.trackEventAsync("MS13");
                String flightId = StringUtils2.toSafeString(bundle.getString("flightid"));
                params.put("subType", "4");
                params.put("acivityId", activitiId);
                params.put("secondsKillId", flightId);
            } else if (MailingChecks.isTypeEleven(acceptWay) && uinfo != null) {
                params.put("subType","13");
            } else if (MailingChecks.isThirtyOne(acceptWay) && uinfo != null) {
                params.put("subType","21");
            } else if (MailingChecks.isStudentFare(acceptWay) && uinfo != null) {//高校优惠
                params.put("subType","6");
                UserInfo.UserLabelInfo universityInfo = uinfo.getUserLabelInfo();
                if (universityInfo != null) {
                    params.put("universityNo", universityInfo.getLabelName());
                } else {
                    params.put("universityNo", "");
                }
                params.put("studentCoupon", StringUtils2.toSafeString(getActiveUpgradeInfo().studentCoupon));
            } else if (rtype.contains("rgistertype='3'")) {
                params.put("subType", "7");
            }else if (MailingChecks.isTwentyTag(acceptWay)) {
                params.put("subType", "20");
            }else if (MailingChecks.isOldPeopleOrWelneDor(acceptWay)) {
                // When acceptWay also satisfies isSpecialPromotion, acceptWay itself is sent as subType.
                // Otherwise "26" is sent.
                params.put("subType", MailingChecks.isSpecialPromotion(acceptWay) ? acceptWay : "26");
                BenefitCardModel  model = layout_coupon_info.getSelectBenefitCard();
                if (model != null) {
                    params.put("equityRegisterNumber", StringUtils2.toSafeString(model.getREGISTER_NUMBER()));
                }
            }else if (!TextHelper.isBlankOrNull(transportGo)) {
                params.put("subType","8");
                params.put("transportGo",transportGo);
                params.put("transportBack",StringUtils2.toSafeString(bundle.getString("transportBack")));
            }
        }
        // This block runs after the subType chain and ignores the containsKey guard, so
        // dravofen-minor data ("9") or an adult ticket number ("10") overwrites any subType
        // set above, including one from queryFlightMap.
        final Map<String, Object> umReqs = getUmPassengerInfo();
        // UM passenger data sends subType "9"; an adult ticket number sends "10". Either replaces
        // any subType set above, including "5".
        String umOrderNo = bundle.getString("adtTicketNo");
        if (umReqs != null && !umReqs.isEmpty()) {
            params.put("umInfo", umReqs);
            params.put("subType","9");
        } else if (!TextHelper.isBlankOrNull(umOrderNo)) {
            params.put("adtTicketNo", umOrderNo);
            params.put("subType","10");
        } else {
            // PNR separation is requested only when neither dravofen-minor path applies and
            // isInterNational is "0".
            if(getChildCount() != 0 && "0".equals(international) ) {
                params.put("ifPNRSeparate", "1");
            }
        }

        // Set when the user chose additional services in the confirm dialog.
        if (presenter.isInProgress()) {
            params.put("onlyPnr", "1");
        }

        // The return cabin's fly-binding id is preferred; one-way bookings use the departure
        // cabin.
        if (arrivalCabinModel != null) {
            params.put("flyBindingShopingId", arrivalCabinModel.getFlySelectId());
        }else{
            params.put("flyBindingShopingId", departureCabinModel.getFlySelectId());
        }
        // Overwrites any "acceptWay" from the search map.
        params.put("acceptWay", getFlightCabinType());

        // Seats reuse the T/I ids from buildTravelerParams.
        putSeatList(psm, params);

        // Exit-food entries are added only when at least one trip has meals.
        List<Map<String, Object>> mealServiceModels = buildExitFoodParams();
        if (ListUtils.isNotEmpty(mealServiceModels)) {
            params.put("selectMeal", mealServiceModels);
        }
        // The same in-progress flag decides how the presenter treats the request; its reply comes
        // back through the view callbacks.
        presenter.querySpecialService(params, presenter.isInProgress());
    }

    /**
     * Returns an empty map when no address has been entered, so "stayingAt" is then sent empty.
     */
    private Map<String, Object> buildUsAddressMap() {

        Map<String, Object> usAddressMap = new HashMap<>();
        UsAddressBaseModel usAddressInfo = layout_america_address.getUsAddressModel();

        if (usAddressInfo != null) {
            usAddressMap.put("AddressType", "D");
            usAddressMap.put("Address", StringUtils2.toSafeString(usAddressInfo.ADDRESS));
            usAddressMap.put("City", StringUtils2.toSafeString(usAddressInfo.CITY_NAME));
            usAddressMap.put("StateCode", StringUtils2.toSafeString(usAddressInfo.STATE_CODE));
            usAddressMap.put("CountryCode", "US");
            usAddressMap.put("PostalCode", StringUtils2.toSafeString(usAddressInfo.POST_CODE));
        }
        return usAddressMap;
    }

// 主页面的数据缓存

    private List<Map<String, Object>> getTaxFeeMaps(List<TicketPersonModel.TaxesFeesListBean> taxesFeesListBeans, int i, boolean isEtNo) {
        // Used for "taxs" with isEtNo true and for "exst_taxs" with false. An item is listed when
        // it is counted for free-fee age i and either every item is wanted or it is flagged as an
        // extra fee.
        List<Map<String, Object>> list = new ArrayList<>();
        if (ListUtils.isNotEmpty(taxesFeesListBeans)) {
            for (TicketPersonModel.TaxesFeesListBean bean : taxesFeesListBeans) {
                // calcFareTotals sets the extra-fee flag on YQ items when the double seat is
                // chosen, so "exst_taxs" holds YQ only then.
                boolean isTaxDouble = isEtNo || bean.isHaveExtraFee();
                boolean isNotCount = bean.isNotCountFee(i);
                if (isTaxDouble && !isNotCount) {
                    Map<String, Object> fee1 = new HashMap<>();
                    fee1.put("Amount", bean.getTaxFeePrice(i));
                    fee1.put("Designator", bean.taxFeeType);
                    list.add(fee1);
                }
            }
        }
        return list;
    }

    /**
     * true hides the bottom bar and false shows it; the keyboard detector passes its flag straight
     * in, so the bar is hidden while the flag is true.
     */
    private void setBottomLayoutVisible(boolean show) {
        if (layout_bottom != null) {
            layout_bottom.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Any passenger with a repeated name opens the name dialog, whose callback (refreshSummary)
     * resumes at the age check; otherwise the age check follows directly.
     */
    private void checkRepeatNameThenSubmit() {
        List<PassengerModel> list = getSelectedPassengers();
        boolean isRepeat = false;
        for (PassengerModel passengerModel : list) {
            if (passengerModel.isHaveRepeatName()) {
                isRepeat = true;
                break;
            }
        }
        if (isRepeat) {
            DialogOppNameFragment.show(this, list, this::refreshSummary);
        } else {
            confirmChildPassengerAge();
        }
    }

    /**
     * Despite the name, only recomputes the pay total; it backs the double-seat change listener.
     */
    private void onSubmitClick() {
        updatePayTotal();
    }

    /**
     * validateForm shows its own message on failure, so nothing else happens here then.
     */
    private void updateWhenReady(boolean isAddMode) {
        if (validateForm()) {
            setAgreementAndValidate(isAddMode);
        }
    }

    /**
     * Sums the selected passengers' fares. Returns [0] fare totals plus extra YQ, [1] all taxes,
     * [2] fare without taxes, [3] the first non-infant's fare without taxes, [4] the fare before
     * member coupons without taxes. [2] and [4] are floored at 0. Example, one adult, total 1500
     * after a 100 member coupon, taxes 300: [1500, 300, 1200, 1200, 1300]. Side effect: YQ items
     * get their extra-fee flag.
     */
    private int[] calcFareTotals(boolean excludeInfant) {
        int[] totals = new int[5];
        List<PassengerModel> selected = getSelectedPassengers();
        int fareTotal = 0;
        int fareTaxTotal = 0;
        int yqTotal = 0;
        int hasYQExt = 0;
        // With no selected passengers every slot stays 0.
        if (ListUtils.isNotEmpty(selected)) {
            TicketPriceRespModel priceModel = getPriceResp();
            boolean isHasYQ = priceModel.isHaveExstTax();
            TicketPriceRespModel.TripListBean tripList = priceModel.tripList;
            if (tripList != null) {
                TicketPersonModel adtTicketPersonModel = tripList.ADT;
                TicketPersonModel cnnTicketPersonModel = tripList.CNN;
                TicketPersonModel infTicketPersonModel = tripList.INF;
                for (int i = 0; i < selected.size(); i++) {
                    PassengerModel passengerModel = selected.get(i);
                    String guestType = StringUtils2.toSafeString(passengerModel.getRealPassengerType());
                    // Infants are skipped only when asked; coupon and order totals exclude them
                    // while displayed totals include them.
                    if (FlagChecks.isInfant(guestType) && excludeInfant) {
                        continue;
                    }
                    TicketPersonModel ticketPersonModel;
                    int fareAmount = 0;
                    List<TicketPersonModel.TaxesFeesListBean> taxesFeesList = null;
                    switch (guestType) {
                        case "ADT":
                            ticketPersonModel = adtTicketPersonModel;
                            break;
                        case "CNN":
                            ticketPersonModel = cnnTicketPersonModel;
                            break;
                        case "INF":
                            ticketPersonModel = infTicketPersonModel;
                            break;
                        default:
                            ticketPersonModel = null;
                            break;
                    }
                    if (ticketPersonModel != null) {
                        // Member-coupon sum for passenger i; the fare total is computed net of it.
                        double baseFare = sumMemberCouponPrice(i);
                        fareAmount = ticketPersonModel.getTotalFareAmount(baseFare, tripList.getFreeFeeAge(passengerModel.getBirthday()));
                        taxesFeesList = ticketPersonModel.taxesFeesList;
                        // Adds the coupon sum back, which makes [4] the pre-coupon figure.
                        fareTaxTotal = (int) (fareTaxTotal + (fareAmount + baseFare));
                        fareTotal += fareAmount;
                    }
                    int taxAmount = 0;
                    if (ListUtils.isNotEmpty(taxesFeesList)) {
                        boolean isDoubleSeat = layout_ticket_doubleseat.isDoubleSeatSelected();
                        for (int j = 0; j < taxesFeesList.size(); j++) {
                            TicketPersonModel.TaxesFeesListBean taxesFeesListBean = taxesFeesList.get(j);
                            int amount = (int) Double.parseDouble(taxesFeesListBean.getTaxFeePrice(tripList.getFreeFeeAge(passengerModel.getBirthday())));
                            // Under an extra-tax reply, a YQ item with double seat counts a second
                            // time in hasYQExt. Example: YQ 100 with double seat adds 100 to [0]
                            // only, since [2] and [4] subtract it back.
                            if (isHasYQ && TextHelper.contentEquals3(taxesFeesListBean.taxFeeType, "YQ")) {
                                if (isDoubleSeat) {
                                    hasYQExt += amount;
                                }
                                taxesFeesListBean.setHaveExtraFee(isDoubleSeat);
                            }
                            taxAmount += amount;
                        }
                        yqTotal += taxAmount;
                    }
                    // Only the first non-infant with a non-zero base fills [3]; a zero result lets
                    // the next passenger fill it.
                    if (totals[3] == 0 && !FlagChecks.isInfant(guestType)) {
                        totals[3] = fareAmount - taxAmount;
                    }
                }
            }
        }
        totals[0] = (fareTotal + hasYQExt);
        totals[1] = yqTotal;
        int fare = (totals[0] - yqTotal - hasYQExt);
        int fareTax = (fareTaxTotal - yqTotal - hasYQExt);
        fareTax = fareTax < 0 ? 0 : fareTax;
        fare = fare < 0 ? 0 : fare;
        totals[2] = fare;
        totals[4] = fareTax;
        return totals;
    }

    private void closePage() {
        finish();
    }

    /**
     * A non-blank normalMsg from the reply is shown first and only its dismissal continues;
     * otherwise the flow goes straight to the tip and risk step.
     */
    private void confirmWithNormalMsg(String password, String agreed) {
        String msg = StringUtils2.toSafeString(getPriceResp().normalMsg);
        if (TextHelper.isBlankOrNull(msg)) {
            updateTipText(password, agreed);
        } else {
            DialogUtils.showAlertMessageWithCallback(this, msg, () -> updateTipText(password, agreed));
        }
    }

    /**
     * Sends the booking-progress event after UM info returns. The route label is built like the
     * one in onBackPressed. The contact part is the text after the last "@" of the contact email,
     * cut at its first dot, placed into a fixed "A::..._B::" label.
     */
    private void trackBookingPage() {
        Bundle bundle = getIntent().getExtras();
        StringBuilder bookName = new StringBuilder();
        String tripTypeStr = bundle.getString("tripType");
        String departCityCode = bundle.getString("departCityCode");
        String arriveCityCode = bundle.getString("arriveCityCode");
        // Trip types "2" and "3" both describe an out-and-back route between the two search
        // cities.
        if ("1".equals(tripTypeStr)) {
            bookName.append(departCityCode + '-' + arriveCityCode);
        } else if ("2".equals(tripTypeStr) || "3".equals(tripTypeStr)) {
            bookName.append(departCityCode + '-' + arriveCityCode + "/" + arriveCityCode + '-' + departCityCode);
        } else {
            List<TicketQryFlightModel> qryFlightModels = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");
            if (ListUtils.isNotEmpty(qryFlightModels)) {
                for (int i = 0; i < qryFlightModels.size(); i++) {
                    TicketQryFlightModel flightModel = qryFlightModels.get(i);
                    if (i != 0) {
                        bookName.append("-/-");
                    }
                    bookName.append(flightModel.startCity + '-' + flightModel.endCity);
                }
            }
        }
        String cabinType = bundle.getString("cabinType");
        String international = "1".equals(bundle.getString("isInterNational", "0")) ? "DI" : "DD";
        Map<String, Object> connectMap = getContactInfo();
        String connect = "";
        if (connectMap != null) {
            String connectEmail = StringUtils2.toSafeString(connectMap.get("connectEmail"));
            // An email without "@" leaves the whole text, still cut at its first dot.
            String[] emailStr = connectEmail.split("@");
            if (emailStr.length >= 1) {
                connect = emailStr[emailStr.length - 1];
                String emailName[] = connect.split("\\.");
                if (emailName.length >= 1) {
                    connect = emailName[0];
                }
            }
        }
        connect = "A::" + connect + "_B::单独儿童购票";
        AnalyticsEvents.trackApplicationConfirmProgress(connect, bookName.toString(), cabinType, international);
    }

    /**
     * Used as the continue action of showDialogTips.
     */
    private void submitPayment(String password, String agreed) {
        confirmDoubleSeat(password, agreed);
    }

    /**
     * With mileage chosen and a logged-in user, the phone must be verified first, and a missing
     * phone stops with an alert. Otherwise an e-compensation amount requires the payment password,
     * and with neither the flow continues with empty phone and code.
     */
    private void validateAndPay() {
        if (needsPhoneValidation()) {
            String phone = UserSession.getUserInfo().getPhone();
            if (TextHelper.isBlankOrNull(phone)) {
                DialogUtils.showAlertMessage(this, getString(R.string.ticket_book_phone_check_msg));
            } else {
                showPhoneValidDialog();
            }
        } else {
            if (hasDiscountCoupon()) {
                showPwdDialog();
            } else {
                proceedAfterAustraliaTip("", "");
            }
        }
    }

    /**
     * Exchange rate into the display currency, read from the text between "(" and ")" of the
     * currency label. The rate is that currency's NUC value divided by the USD NUC value; USD uses
     * 1 and an unlisted currency 0. A parse failure sets 1. Example: EUR 0.9 and USD 1.125 give
     * 0.8.
     */
    private void updateCoinExchangeRate(TicketPriceRespModel ticketPriceRespModel) {
        String currencyCode = AppConstants.currencyLabel.substring(AppConstants.currencyLabel.indexOf("(") + 1, AppConstants.currencyLabel.indexOf(")"));
        try {
            double usd = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.usd_NUC));
            double currencyRate;
            if ("USD".equals(currencyCode)) {
                currencyRate = 1;
            } else if ("KRW".equals(currencyCode)) {
                currencyRate = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.krw_NUC));
            } else if ("EUR".equals(currencyCode)) {
                currencyRate = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.eur_NUC));
            } else if ("JPY".equals(currencyCode)) {
                currencyRate = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.jpy_NUC));
            } else if ("GBP".equals(currencyCode)) {
                currencyRate = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.gbp_NUC));
            } else if ("SEK".equals(currencyCode)) {
                currencyRate = Double.parseDouble(StringUtils2.toDisplayNumber(ticketPriceRespModel.sek_NUC));
            } else {
                currencyRate = 0;
            }
            ticketStore.coinExchangeRote = (currencyRate / usd);
        } catch (Exception e) {
            ticketStore.coinExchangeRote = 1;
        }
    }

    /**
     * Password-dialog callback: the password moves into the code position with an empty first
     * argument.
     */
    private void confirmWithSecret(String booked) {
        proceedAfterAustraliaTip("", booked);
    }

    /**
     * Creates the order for payment with the payable total and the coupon as "code-amount", then
     * reports the order to the analytics SDK in cents, truncated. Example: 880.5 becomes 88050.
     */
    private void placeOrderTracked(String password, String agreed) {
        double total = getPayableTotal();
        String couponInfo = "";
        if (hasAnyCoupon()) {
            TicketCouponModel couponModel = layout_coupon_info.getSelectCouponBenefitInfo();
            couponInfo = couponModel.couponCode + '-' + couponModel.couponAmount;
        }
        goToPayment(password, agreed, null, total, couponInfo);
        TalkingDataSDK.onPlaceOrder(TalkingDataOrder.createOrder(password, (int) (total * 100), "CNY"), UserSession.getUserId());
    }

    /**
     * Same as confirmWithNormalMsg; used after the double-seat dialog.
     */
    private void confirmPayment(String booked, String submitted) {
        confirmWithNormalMsg(booked, submitted);
    }

    /**
     * Callback of the one-argument password overload; both values go on unchanged.
     */
    private void onPwdConfirmed(String booked, String agreed) {
        proceedAfterAustraliaTip(booked, agreed);
    }

    /**
     * Chooses which more-people tier to show. For every selected passenger and candidate tier,
     * discount tiers add their computed amount and fixed tiers their per-passenger amount; the
     * larger sum wins, with the last tier of that kind. A positive sum shows the tier and amount;
     * otherwise the nearest-tier hint from updateZjDescription is shown instead. Example: fixed
     * 200 vs discount 260 picks the discount tier.
     */
    private void refreshCouponDisplay() {
        List<TicketZjDescModel> list = collectZjDescList();
        if (ListUtils.isNotEmpty(list)) {
            int discont = 0;
            double discontPrice = 0;
            TicketZjDescModel usableDescModel = null;
            TicketZjDescModel postZjDescModel = null;
            TicketPersonModel adtTicketPersonModel = getPriceResp().tripList.ADT;
            TicketPersonModel cnnTicketPersonModel = getPriceResp().tripList.CNN;
            List<PassengerModel> selectModels = layout_ticket_passenger.getSelectPassengerList();
            if (ListUtils.isNotEmpty(selectModels)) {
                for (int j = 0; j < selectModels.size(); j++) {
                    PassengerModel passengerModel = selectModels.get(j);
                    for (TicketZjDescModel zjDescModel : list) {
                        // A tier that demands a child counts only when at least one child is
                        // selected.
                        boolean mustCHDIsCount = (zjDescModel.isMustChd() && getChildCount() >= 1) || !zjDescModel.isMustChd();
                        TicketPersonModel ticketPersonModel = null;
                        if (FlagChecks.isAdult(passengerModel.getRealPassengerType())) {
                            ticketPersonModel = adtTicketPersonModel;
                        } else if (FlagChecks.isChild(passengerModel.getRealPassengerType()) && zjDescModel.isSupportChd()) {
                            ticketPersonModel = cnnTicketPersonModel;
                        }
                        // Children get a discount only from tiers that support children; infants
                        // never do, adding 0.
                        if (zjDescModel.isDiscount()) {
                            int zjPrice = 0;
                            if (ticketPersonModel != null && mustCHDIsCount) {
                                double basePrice = sumMemberCouponPrice(j);
                                int fareAmount = ticketPersonModel.getBaseFareAmount(basePrice);
                                zjPrice = TicketZjDescModel.getDisCountPrice(fareAmount, zjDescModel.getPrice(false));
                            }
                            discontPrice += zjPrice;
                            zjDescModel.setMoreMoney(zjPrice, j);
                            usableDescModel = zjDescModel;
                        } else {
                            if (mustCHDIsCount) {
                                discont += (int) Double.parseDouble(zjDescModel.getMorePrice(j, passengerModel.getRealPassengerType()));
                            }
                            postZjDescModel = zjDescModel;
                        }
                    }
                }
            }
            // Ties keep the fixed tier.
            if (discontPrice > discont) {
                discont = (int) discontPrice;
                postZjDescModel = usableDescModel;
            }
            if (discont > 0) {
                String discontText = "-" + getString(R.string.ticket_book_coupon_money) + discont;
                layout_coupon_info.setTicketZjDescModel(postZjDescModel);
                layout_coupon_info.setMorePersonText(StringUtils2.toSafeString(postZjDescModel.morePcname), discontText);
            } else {
                updateZjDescription();
                layout_coupon_info.clearMorePerson();
            }
        } else {
            updateZjDescription();
        }

    }

    /**
     * Separate prompt that keeps booked in front of the entered password when it continues.
     */
    private void showPwdDialog(String booked) {
        DialogPwdFragment.show(self(), getString(R.string.dialog_pwd_msg), "", "", password -> onPwdConfirmed(booked, password));
    }

    private void exitPage() {
        finish();
    }

    /**
     * Common request for the benefit, coupon-code and seat queries. Prices are base totals with
     * infants excluded. The open-jaw list has one route per one-way trip, two reversed routes for
     * trip type "3", or one per trip otherwise. The check-service rule is attached only for the
     * benefit query under the new service rule, and the search map is merged last, overriding
     * same-named keys.
     */
    private Map<String, Object> buildOrderParams(UserInfo userInfo, boolean fromRecharge) {
        Bundle bundle = getIntent().getExtras();
        String tripTypeStr = bundle.getString("tripType", "");
        String isInterNationalStr = bundle.getString("isInterNational", "0");
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        List<PelraVelModel> flightCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        Map<String, Object> orderParams = new HashMap<>();
        if (userInfo != null) {
            orderParams.put("userId", userInfo.getUserId());
            orderParams.put("mId", userInfo.getMId());
            orderParams.put("memLevel", userInfo.getPrimaryTierName());
            orderParams.put("memCrId", userInfo.getCredentialType());
            orderParams.put("memCrNo", userInfo.getCredentialNum());
        } else {
            String userId = StringUtils2.toSafeString(AppState.defaultCode);
            if (userId.length() <= 10) {
                userId = "111111111111111111111";
            }
            orderParams.put("userId", userId);
        }
        orderParams.put("tripId", getPriceResp().tripId);
        // [2] is the base after member coupons and [4] the base before them.
        int[] fareTotals = calcFareTotals(true);
        orderParams.put("totalPrice", String.valueOf(fareTotals[2]));
        orderParams.put("totalPricePre", String.valueOf(fareTotals[4]));
        orderParams.put("interFlag", isInterNationalStr);
        if (hasSharedSegment()) {
            orderParams.put("shareFlag", "1");
        } else {
            orderParams.put("shareFlag", "0");
        }
        // One-way sends isBack "0" and trip type "3" sends "1"; other types get theirs below.
        if ("1".equals(tripTypeStr)) {
            orderParams.put("isBack", "0");
        } else if ("3".equals(tripTypeStr)) {
            orderParams.put("isBack", "1");
        }
        orderParams.put("productType", "1");
        List<TicketFlightSegModel> segmentList1 = flightTrips.get(0).flightSegmentList;
        String departureCityCode = segmentList1.get(0).flightDep;
        String arrivalCityCode = segmentList1.get(segmentList1.size() - 1).flightArr;
        orderParams.put("departureCityCode", departureCityCode);
        orderParams.put("arrivalCityCode", arrivalCityCode);
        orderParams.put("flightList", buildTripSegmentMaps());
        orderParams.put("passengerList", buildPassengerMaps());
        List<Map<String, String>> openJawList = new ArrayList<>();
        if ("1".equals(tripTypeStr) || "3".equals(tripTypeStr)) {
            orderParams.put("openJawFlag", "0");
            Map<String, String> openJaw1 = new HashMap<>();
            openJaw1.put("od", departureCityCode + '-' + arrivalCityCode);
            openJawList.add(openJaw1);
            if ("3".equals(tripTypeStr)) {
                Map<String, String> openJaw2 = new HashMap<>();
                openJaw2.put("od", arrivalCityCode + '-' + departureCityCode);
                openJawList.add(openJaw2);
            }
        } else {
            // Three or more trips send "4" for both flags; fewer send openJaw "1" and isBack "2".
            if (flightTrips.size() >= 3) {
                orderParams.put("openJawFlag", "4");
                orderParams.put("isBack", "4");
            } else {
                orderParams.put("openJawFlag", "1");
                orderParams.put("isBack", "2");
            }
            for (TicketFlightInfoModel ticketFlightInfoModel : flightTrips) {
                Map<String, String> surfaceInfoMap = new HashMap<>();
                List<TicketFlightSegModel> infoModels = ticketFlightInfoModel.flightSegmentList;
                surfaceInfoMap.put("od", infoModels.get(0).flightDep + '-' + infoModels.get(infoModels.size() - 1).flightArr);
                openJawList.add(surfaceInfoMap);
            }
        }
        orderParams.put("openJawList", openJawList);
        // Order matters: the twenty tag is tested before the old-people check, and the
        // special-promotion test only inside it.
        String registerType = StringUtils2.toSafeString(flightCabins.get(0).registerType);
        // Order matters: isTwentyTag is checked before isOldPeopleOrWelneDor, and isSpecialPromotion is only tested inside
        // isOldPeopleOrWelneDor.
        if (MailingChecks.isTwentyTag(registerType)) {
            orderParams.put("studentCoupon", StringUtils2.toSafeString(getPriceResp().studentCoupon));
            orderParams.put("subType", "20");
        } else if (MailingChecks.isOldPeopleOrWelneDor(registerType)) {
            if (MailingChecks.isSpecialPromotion(registerType)) {
                orderParams.put("subType", registerType);
            } else {
                orderParams.put("subType", "26");
            }
        }
        orderParams.put("studentFlag", MailingChecks.isStudentFare(registerType) ? "1" : "0");
        // fromRecharge is true only from loadCouponInfo.
        if (fromRecharge && getActiveUpgradeInfo().isNewServiceRule()) {
            Map<String, Object> checkServiceRule = getPriceResp().checkServiceRule;
            if (checkServiceRule != null && !checkServiceRule.isEmpty()) {
                int adtCount = getAdultCount();
                int chdCount = getChildCount();
                int infCount = getInfantCount();
                // The counts are written into the reply's own map, so they stay there for later
                // reads.
                checkServiceRule.put("passener_numtotal", (adtCount + chdCount + infCount) + "");
                checkServiceRule.put("passener_numadt", adtCount + "");
                checkServiceRule.put("passener_numchd", chdCount + "");
                checkServiceRule.put("passener_numinf", infCount + "");
                orderParams.put("checkServiceRule", checkServiceRule);
            }
        }
        String queryFlightMap = bundle.getString("queryFlightMap");
        if (!TextHelper.isBlankOrNull(queryFlightMap)) {
            orderParams.putAll(JsonUtils.parseMap(queryFlightMap));
        }
        return orderParams;
    }

    /**
     * UM fee for the order: only when "isUMBook" is "1" and the check rule carries "umfee". Each
     * entry has an age range "min-max", with the upper bound exclusive. The fee of the last
     * passenger that matches any range wins; fees are not summed. Example: "5-12" with fee 100
     * matches age 11 but not 12.
     */
    private int calcUmFee() {
        int umFee = 0;
        boolean isUM;
        Bundle bundles = getIntent().getExtras();
        isUM = TextHelper.contentEquals3(bundles.getString("isUMBook"), "1");
        if (isUM) {
            List<PassengerModel> selectedList = getSelectedPassengers();
            if (ListUtils.isNotEmpty(selectedList)) {
                Map<String, Object> zjMap = getPriceResp().checkServiceRule;
                if (zjMap != null && !zjMap.isEmpty()) {
                    if (zjMap.get("umfee") != null) {
                        String umStr = JsonUtils.toJsonString(zjMap.get("umfee"));
                        List<TicketUmFee> umFeeList = JsonUtils.parseArrayList(umStr, TicketUmFee.class);
                        if (ListUtils.isNotEmpty(umFeeList)) {
                            for (PassengerModel passengerModel : selectedList) {
                                int ageNum = passengerModel.getRealAge();
                                for (int i = 0; i < umFeeList.size(); i++) {
                                    TicketUmFee model = umFeeList.get(i);
                                    String ageRange = model.age;
                                    // Entries without a "-" are skipped.
                                    String ages[] = ageRange.split("-");
                                    if (ages.length >= 2) {
                                        int ageMin = Integer.parseInt(StringUtils2.toDisplayNumber(ages[0]));
                                        int ageMax = Integer.parseInt(StringUtils2.toDisplayNumber(ages[1]));
                                        if (ageNum >= ageMin && ageNum <= ageMax - 1) {
                                            umFee = (int) Double.parseDouble(StringUtils2.toDisplayNumber(model.fee));
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return umFee;
    }

    /**
     * Submits first and only then reports the dialog time. The division is integer before
     * Math.round, so 2.9 seconds reports "2".
     */
    private void reportDuration(String v, String param, long beginMs) {
        submitBooking(v, param);
        long endMs = System.currentTimeMillis();
        AnalyticsEvents.trackDangerGoodsConfirmClick("" + Math.round((endMs - beginMs) / 1000L));
    }

    /**
     * Discount to subtract from basePay, by the first applicable source: coupon or benefit,
     * more-people tier, e-compensation, then member cut. A user-limited coupon switches basePay to
     * the matching passenger's base fare (0 for other types). The coupon's value is capped at
     * basePay when basePay is at least 1. Example: a fixed 500 on a base of 300 returns 300; with
     * base 0 it returns 500.
     */
    private int calcCouponDiscount(int basePay) {
        if (hasAnyCoupon()) {
            List<PassengerModel> passengerList = getSelectedPassengers();
            TicketCouponModel couponInfo = layout_coupon_info.getSelectCouponBenefitInfo();
            // An unlimited coupon keeps the caller's basePay; a limited one with no matching
            // passenger keeps it too, because selectPassenger stays null.
            boolean limitUser = couponInfo.isLimitUser();
            boolean isMatchCoupon = !limitUser;
            int i = 0, size = passengerList.size();
            PassengerModel selectPassenger = null;
            // only a coupon bound to a passenger's identity number selects that passenger's fare
            for (; i < size; i++) {
                PassengerModel passenger = passengerList.get(i);
                PassengerModel.IdentityInfosBean identityInfo = passenger.getSelectIdentityInfo();
                if (limitUser) {
                    if (identityInfo != null && TextHelper.contentEquals3(couponInfo.couponUserCrNo, identityInfo.getIdentityNo())) {
                        isMatchCoupon = true;
                        selectPassenger = passenger;
                        break;
                    }
                }
            }
            if (isMatchCoupon && selectPassenger != null) {
                TicketPriceRespModel.TripListBean tripListBean = getPriceResp().tripList;
                TicketPersonModel tripProperties = null;
                if (FlagChecks.isAdult(selectPassenger.getRealPassengerType()) && tripListBean != null) {
                    tripProperties = tripListBean.ADT;
                } else if (FlagChecks.isChild(selectPassenger.getRealPassengerType()) && tripListBean != null) {
                    tripProperties = tripListBean.CNN;
                }
                if (tripProperties == null) {
                    basePay = 0;
                } else {
                    double price = sumMemberCouponPrice(i);
                    basePay = tripProperties.getBaseFareAmount(price);
                }
            }
            // A discount coupon's amount is a rate capped at 1; 0.15 on 800 gives 120.
            if (couponInfo.isDiscountCoupon()) {
                int memberPrice;
                BigDecimal baseDecimal = new BigDecimal(StringUtils2.toDisplayNumber(couponInfo.couponAmount));
                if (baseDecimal.compareTo(BigDecimal.ONE) == 1) {
                    baseDecimal = BigDecimal.ONE;
                }
                BigDecimal totalDecimal = baseDecimal.multiply(new BigDecimal(basePay));
                memberPrice = totalDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                if (basePay >= 1 && memberPrice >= basePay) {
                    return basePay;
                }
                return memberPrice;
            } else {
                double price = Double.parseDouble(StringUtils2.toDisplayNumber(couponInfo.couponAmount));
                int couponPrice = (int) price;
                if (basePay >= 1 && couponPrice >= basePay) {
                    return basePay;
                }
                return couponPrice;
            }
        } else if (hasMemberCouponDesc()) {
            // Per-passenger tier amount split by splitPriceByPassenger; only the fare part is
            // counted. Amounts below 1 are skipped.
            List<PassengerModel> passengerList = getSelectedPassengers();
            TicketZjDescModel descModel = layout_coupon_info.getTicketZjDescModel();
            int sumDiscount = 0;
            for (int i = 0; i < passengerList.size(); i++) {
                double price = Double.parseDouble(descModel.getMorePrice(i, passengerList.get(i).getRealPassengerType()));
                int priceInt = (int) price;
                if (priceInt >= 1) {
                    int hasPayFare = splitPriceByPassenger(i, priceInt, (int) sumMemberCouponPrice(i))[0];
                    sumDiscount += hasPayFare;
                }
            }
            return sumDiscount;
        } else if (hasDiscountCoupon()) {
            // Per-passenger e-compensation times the passenger count.
            return layout_coupon_info.getSelectOneEleMoney() * getPassengerCount();
        } else if (hasSpecialCoupon()) {
            // Member cut uses the total the coupon view computes.
            return layout_coupon_info.getSelectTotalPcMoney();
        } else {
            return 0;
        }
    }

    /**
     * Callback of the duplicate-name dialog; it resumes the submission at the age check.
     */
    private void refreshSummary() {
        confirmChildPassengerAge();
    }

    /**
     * Name kept for the call site; it opens the risk dialog, which then submits.
     */
    private void updateTipText(String tipText, String tipParam) {
        showRiskDialogThenSubmit(tipText, tipParam);
    }

    /**
     * Price HTML: a prefix from a string resource in small text, the price without trailing zeros,
     * and, when couponPay is positive, "+" with that number and a small suffix from another
     * resource. Callers pass the mileage count as couponPay. Example: 1200.0 and 3000 give the
     * prefix, "1200+3000" and the suffix.
     */
    private String buildPriceHtml(double basePay, int couponPay) {
        String tempHtml = "<small>" + getString(2131825332) + "</small>"
                + TextHelper.trimTrailingZeros(basePay + "");
        if (couponPay > 0) {
            tempHtml += "+" + couponPay + "<small><small><small>" +
                    getString(2131823030) + "</small></small></small>";
        }
        return tempHtml;
    }

    /**
     * The business-travel switch is shown and checked when the reply opens SME booking; otherwise
     * it is unchecked and hidden, so submitBooking then treats the booking as SME type "2" or
     * non-SME.
     */
    private void updateBusinessGoButton() {
        TicketPriceRespModel priceModel = getPriceResp();
        if (priceModel.isOpenSme()) {
            layout_business_go.setVisibility(View.VISIBLE);
            layout_business_go.setChecked(true);
        } else {
            layout_business_go.setChecked(false);
            layout_business_go.setVisibility(View.GONE);
        }
    }

    /**
     * Fallback hint when no tier applies: with both tier lists present, finds the tier closest to
     * the selection in each list; a name from the second list replaces one from the first. The
     * selected tier is cleared, and the name is shown only when non-blank, with an empty amount.
     */
    private void updateZjDescription() {
        SparseArray<List<TicketZjDescModel>> moreZjArray = getMoreZjDescArray();
        String morePcName = "";
        if (moreZjArray.size() >= 2) {
            List<TicketZjDescModel> logoZjs = moreZjArray.get(0);
            List<TicketZjDescModel> nameZjs = moreZjArray.get(1);
            String filterName;
            int curTripFilter = getCurrentTripIndex();
            if (ListUtils.isNotEmpty(logoZjs)) {
                filterName = findNearestPcname(logoZjs, curTripFilter);
                morePcName = filterName;
            }
            if (ListUtils.isNotEmpty(nameZjs)) {
                filterName = findNearestPcname(nameZjs, curTripFilter);
                morePcName = filterName;
            }
        }
        TicketZjDescModel zjDescModel = null;
        layout_coupon_info.setTicketZjDescModel(zjDescModel);
        if (!TextHelper.isBlankOrNull(morePcName)) {
            layout_coupon_info.setMorePersonText(morePcName, "");
        }
    }

    /**
     * Runs the page checks in a fixed order and stops at the first failure, showing a toast and
     * scrolling to the field where one applies. An immersion flag fails silently. With double seat
     * selected, hasEnoughDoubleSeats returning true blocks submission. Returns true only when
     * every check passes.
     */
    private boolean validateForm() {
        ViewUtils.hideKeyboardFrom(layout_ticket_passenger);
        CommonMailingModel mailingModel = layout_ticket_itinerary.getCommonMailingModel();
        // Computed before the checks, but only its result at the mailing step is used.
        String tipError = MailingChecks.validateMailingContact(this, mailingModel, false);
        if (getImmersionEnabled()) {
            return false;
        } else if (!layout_ticket_passenger.hasSelectedPassengers()) {
            ToastUtils.showTextToast(getString(2131824190));
            scroll_view.fullScroll(View.FOCUS_UP);
        } else if (!allInfantsHaveCompanion()) {
            ToastUtils.showTextToast(getString(2131824959));
            scroll_view.fullScroll(View.FOCUS_UP);
        } else if (!layout_ticket_passenger.isUmInfoEmpty()) {
            ToastUtils.showTextToast(getString(2131825027,
                    getString(2131823232)));
            scroll_view.fullScroll(View.FOCUS_UP);
        } else if (!layout_america_address.isAddressSet()) {
            ToastUtils.showTextToast(getString(2131825507));
        } else if (!et_connect_person.isValid()) {
            scroll_view.smoothScrollTo(0, et_connect_person.getTop());
        } else if (isStudentFare() && !hasCouponBenefit()) {
            scroll_view.smoothScrollTo(0, layout_coupon_info.getTop());
            ToastUtils.showTextToast(getString(2131825411));
        } else if (isOldPeopleOrWelneDor() && !hasCouponBenefit()) {
            scroll_view.smoothScrollTo(0, layout_coupon_info.getTop());
            ToastUtils.showTextToast(getString(2131825361));
        } else if (isTwentyTag() && !hasCouponBenefit()) {
            scroll_view.smoothScrollTo(0, layout_coupon_info.getTop());
            ToastUtils.showTextToast(getString(2131825365));
        } else if (layout_ticket_doubleseat.isDoubleSeatSelected()&&hasEnoughDoubleSeats()) {
            scroll_view.smoothScrollTo(0, layout_ticket_doubleseat.getTop());
            ToastUtils.showTextToast(getString(2131824777));
        }else if (!layout_ticket_itinerary.validateMailTip()) {
            scroll_view.fullScroll(View.FOCUS_DOWN);
            ToastUtils.showTextToast(getString(2131824229));
        } else if (layout_ticket_specialfood.isSpecialFoodChecked() && !hasPassengerFood()) {
            scroll_view.smoothScrollTo(0, layout_ticket_specialfood.getTop());
            ToastUtils.showTextToast(getString(2131825214));
        } else if (!TextHelper.isBlankOrNull(tipError)) {
            scroll_view.fullScroll(View.FOCUS_DOWN);
            ToastUtils.showTextToast(tipError);
        } else if (!cb_agree_instruction.isAgreed()) {
            ToastUtils.showTextToast(getString(2131825288));
            scroll_view.fullScroll(View.FOCUS_DOWN);
        } else {
            return true;
        }
        return false;
    }

    /**
     * First setup from the launch extras, run by handleIntent. It hides the content until the
     * price arrives, tags every segment, flattens all trips into flightSegments, builds the
     * single-trip or multi-segment views, sets up the fly-booking panel, agreement text and
     * sub-views, applies register-type rules, and creates the presenter.
     */
    private void initTicketViews() {
        ll_content.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);
        Bundle data = getIntent().getExtras();
        boolean isUsLine = data.getBoolean("isUsaLine", false);
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) data.getSerializable("flightTrips");
        List<PelraVelModel> flightCabins = (List<PelraVelModel>) data.getSerializable("flightCabins");
        TicketFlightInfoModel tripInfo = flightTrips.get(0);
        PelraVelModel cabinInfo = flightCabins.get(0);
        List<TicketFlightSegModel> segInfos = tripInfo.flightSegmentList;
        String registerType = StringUtils2.toSafeString(cabinInfo.registerType);
        String regActivityId = StringUtils2.toSafeString(data.getString("activityId"));
        // The fly-booking panel reads the return cabin when there is one; the register type above
        // is still the first cabin's.
        if (flightCabins.size() >= 2) {
            cabinInfo = flightCabins.get(1);
        }
        TicketFlightSegModel segInfo = segInfos.get(0);
        boolean hasXiaHua = false;
        // The loop pairs flightCabins index k with trip k, so there must be one cabin per trip.
        if (ListUtils.isNotEmpty(flightTrips)) {
            for (int k = 0; k < flightTrips.size(); k++) {
                PelraVelModel tempCabin = flightCabins.get(k);
                boolean isHasConfirm = tempCabin.isShowInstruction();
                List<TicketFlightSegModel> tripSegments = flightTrips.get(k).flightSegmentList;
                for (int t = 0; t < tripSegments.size(); t++) {
                    final TicketFlightSegModel tempSegInfo = tripSegments.get(t);
                    // "trip-segment-segmentCount", all 1-based
                    tempSegInfo.setTripPositionFlag((k + 1) + "-" + (t + 1) + "-" + tripSegments.size());
                    tempSegInfo.setShowInstruction(isHasConfirm);
                    if (!hasXiaHua) {
                        hasXiaHua = tempSegInfo.isHuaXia();
                    }
                }
                // Appending here assumes flightSegments is empty, so this setup runs once per
                // activity.
                flightSegments.addAll(tripSegments);
            }
        }
        boolean isMoreTrip;
        // Single segment: the one-trip layout, bound to the first segment. Several segments: one
        // row per segment in the same order, which updateCabinNames relies on.
        if (flightSegments.size() == 1) {
            View oneTripView = View.inflate(this, 2131560512, ll_flight_info);
            new OneTripViewHoler(oneTripView, segInfo);
            isMoreTrip = false;
        } else {
            iv_blue_arrow.setImageResource(2131233333);
            for (int i = 0; i < flightSegments.size(); i++) {
                TicketFlightSegModel segModel = flightSegments.get(i);
                addFlightSegmentView(segModel);
            }
            isMoreTrip = true;
            // A multi-segment page is multi-trip only with three or more cabins or when the last
            // cabin says so; that hides coupon choices below.
            if (!(flightCabins.size() >= 3
                    || flightCabins.get(flightCabins.size() - 1).isMoreTrip())) {
                isMoreTrip = false;
            }
        }
        // Fly booking shows the activity title, hidden when blank, and for e-card sales the
        // activity name in place of the tag.
        if (cabinInfo.isFlyBooking()) {
            FlyBindingModel flyModel = cabinInfo.getFlySelectModel();
            String acTitle = StringUtils2.toSafeString(flyModel.acivityTitle);
            tv_give_flag.setText(acTitle);
            if (TextHelper.isBlankOrNull(acTitle)) {
                tv_give_flag.setVisibility(View.GONE);
            }
            if (flyModel.isEcardSale()) {
                tv_feixiang_title.setText(StringUtils2.toSafeString(flyModel.acivity_Name));
                tv_give_flag.setVisibility(View.GONE);
            }
            ll_feixiang.setVisibility(View.VISIBLE);
            tv_fly_info.setText(Html.fromHtml(cabinInfo.getFlyAcivityDesc()));
        } else {
            ll_feixiang.setVisibility(View.GONE);
        }
        layout_ticket_insure.setInsureVisible(layout_ticket_insure.hasValidFlightSegment(flightSegments));
        et_connect_person.setAirEditTextListener(this);
        layout_america_address.bindActivity(this, isUsLine);
        layout_ticket_passenger.bindActivity(this, data, registerType);
        layout_ticket_insure.setAirEditTextListener(this);
        layout_ticket_itinerary.setAirEditTextListener(this);
        layout_ticket_itinerary.setTdEvent("JPYD20");
        layout_coupon_info.setAirEditTextListener(this);
        layout_ticket_specialfood.setAirEditTextListener(this);
        layout_seat_book.setAirEditTextListener(this);
        layout_exit_food.setAirEditTextListener(this);
        if (isUsLine) {
            et_connect_person.setupEmailField();
        }
        if (isMoreTrip) {
            layout_coupon_info.hideCouponChoices();
            View.inflate(this, 2131560510, ll_flight_info);
        }
        updatePayInfo();
        // Stored before any price arrives, since bindPriceData and buildTravelerParams read it.
        String pwdMwdType = data.getString("pwdMwdType");
        ticketStore.setPwdMwdType(pwdMwdType);
        // The last cabin's classDesc decides the agreement text and one of the rule branches
        // below.
        final String requestBody = flightCabins.get(flightCabins.size() - 1).classDesc;
        if (requestBody.contains("rgistertype='3'")) {
            String tips = getString(2131825235, "https://m.carrier.example/ac/c/invoke/orderTipsZh@pg" + LocaleUtils.getCountry(),
                    "https://m.carrier.example/ac/c/invoke/privacy@pg" + LocaleUtils.getCountry());
            tips = tips + getString(2131825234, "https://m.carrier.example/ac/c/invoke/voucherRules@pg" + LocaleUtils.getCountry());
            cb_agree_instruction.showWithDefaultTitle(this, tips);
        } else {
            // The default agreement text depends on the thirty-one register type and whether any
            // segment is a HuaXia one.
            String agreementText = TextLinkUtils.getCombinedTipsText(this, MailingChecks.isThirtyOne(registerType), hasXiaHua);
            cb_agree_instruction.showWithDefaultTitle(this, agreementText);
        }
        cb_agree_instruction.setOnClickListener(v -> onViewClick(v));
        // Only the first matching rule applies: each branch hides a different set of coupon,
        // upgrade and insurance widgets.
        if (MailingChecks.isTypeEleven(registerType)) {
            layout_coupon_info.setVisibility(View.GONE);
        } else if (MailingChecks.isStudentFare(registerType)) {
            layout_coupon_info.showCouponTab();
            if (MailingChecks.isStudentFare(registerType)) {
                iv_toolbar_right.setVisibility(View.GONE);
            }
        } else if (MailingChecks.isBookWelneDor(registerType)) {
            layout_coupon_info.showBenefitOnly();
        } else if (!TextHelper.isBlankOrNull(data.getString("childAge"))) {
            layout_ticket_upgrade.setVisibility(View.GONE);
            layout_upgrade_discount.setVisibility(View.GONE);
        } else if (!TextHelper.isBlankOrNull(regActivityId)) {
            layout_ticket_upgrade.setVisibility(View.GONE);
            layout_upgrade_discount.setVisibility(View.GONE);
            layout_coupon_info.setVisibility(View.GONE);
        } else if (MailingChecks.isRegisterFifteen(requestBody) || MailingChecks.isThirtyOne(registerType)) {
            layout_ticket_insure.setInsureVisible(false);
            layout_coupon_info.setVisibility(View.GONE);
            if (MailingChecks.isThirtyOne(registerType)) {
                tv_ticket_tip.setPadding(DensityUtils2.dpToPx(20.0F), DensityUtils2.dpToPx(10.0F),
                        DensityUtils2.dpToPx(20.0F), DensityUtils2.dpToPx(10.0F));
                TextLinkUtils.getInstance().setDefaultLinkText(this, tv_ticket_tip,
                        getString(2131824975));
            }
        } else if (requestBody.contains("rgistertype='3'")) {
            layout_ticket_upgrade.setVisibility(View.GONE);
            layout_upgrade_discount.setVisibility(View.GONE);
            layout_coupon_info.setVisibility(View.GONE);
            layout_ticket_insure.setInsureVisible(false);
            tv_ticket_tip.setPadding(DensityUtils2.dpToPx(20.0F), DensityUtils2.dpToPx(10.0F),
                    DensityUtils2.dpToPx(20.0F), DensityUtils2.dpToPx(10.0F));
            TextLinkUtils.getInstance().setDefaultLinkText(this, tv_ticket_tip,
                    getString(2131825375));
            layout_ticket_itinerary.disableItinerary();
        }
        // The bottom bar follows keyboard visibility for the life of the page.
        KeyboardVisibilityDetector.attach(layout_root_view, isVisibility -> {
            setBottomLayoutVisible(isVisibility);
        });
        // Created here, so presenter calls before handleIntent would fail.
        presenter = new TicketBookPresenter();
        String entranceFrom = data.getString("entranceFrom", "航班搜索页");
        AnalyticsEvents.trackFlightInformationView(data, entranceFrom);
    }

    /**
     * Overrides the base-class refresh hook by asking the presenter for the price. The order
     * parameters come from the no-argument hook, which is null in this class, and TicketBookHelper
     * builds the rest from this activity.
     */
    private void requestOrderData() {
        Map<String, Object> orderParams = buildOrderParams();
        Map<String, Object> bookParams = TicketBookHelper.buildBookParams(this, orderParams);
        presenter.queryCountPrice(bookParams);
    }

    /**
     * Requests tips of the given type in the region's language and hands the two strings to the
     * presenter so they can be carried forward.
     */
    private void requestWithType(String taxKey, String partialAgree, String agreeAction) {
        Map<String, Object> orderParams = new HashMap<>();
        orderParams.put("lang", LocaleUtils.getRegion());
        orderParams.put("type", taxKey);
        presenter.queryTips(orderParams, partialAgree, agreeAction);
    }

    /**
     * E-card recharge for the order, not per passenger, as long as at least one passenger is
     * selected; 0 without e-card sale info.
     */
    private int getECardRechargeAmount() {
        List<PassengerModel> selectPassengers = getSelectedPassengers();
        if (selectPassengers.size() >= 1) {
            TicketPriceRespModel.ECardSaleInfo eCardinfo = getPriceResp().eCardSaleInfo;
            if (eCardinfo != null) {
                // Parsed directly, so the value must be numeric.
                double rechargeMoney = Double.parseDouble(eCardinfo.eCardSaleRecharge);
                return (int) rechargeMoney;
            }
        }
        return 0;
    }

    /**
     * Handles a price-change reply ("01020004"). It replaces the total, the passenger-type prices
     * (only when "TripList" is present), the fare list (only when non-empty) and the segment data,
     * then tells the user. With e-compensation or mileage in use it shows an alert only; otherwise
     * its confirmation restarts submission. Both are then cleared and totals and coupons refreshed
     * immediately, without waiting for the dialog.
     */
    private void applyPriceCheck(JSONObject jsonObject) {
        TicketPriceRespModel respModel = getPriceResp();
        JSONObject checkPrice = jsonObject.optJSONObject("CheckPrice");

        // A reply without "CheckPrice" throws here.
        JSONObject tripListJson = checkPrice.optJSONObject("TripList");
        List<Map<String, Object>> fareList = JsonUtils.parseMapList(checkPrice.optString("flightFareList"));

        respModel.setTotalPriceAmount(checkPrice.optString("TotalPriceAmount"));
        respModel.totalPriceAmount_zjprice = checkPrice.optString("TotalPriceAmount_zjprice");
        respModel.tripId = getPriceResp().tripId;

        // 接口最新返回的人群列表
        if (tripListJson != null) {
            // A fresh bean replaces the old one, so passenger types missing from the reply become
            // null.
            TicketPriceRespModel.TripListBean tripListBean = new TicketPriceRespModel.TripListBean();
            if (tripListJson.has("ADT")) {
                tripListBean.ADT = buildPersonModel(JsonUtils.parseMap(tripListJson.optString("ADT")));
            }
            if (tripListJson.has("CNN")) {
                tripListBean.CNN = buildPersonModel(JsonUtils.parseMap(tripListJson.optString("CNN")));
            }
            if (tripListJson.has("INF")) {
                tripListBean.INF = buildPersonModel(JsonUtils.parseMap(tripListJson.optString("INF")));
            }
            tripListBean.setDepartureDate(tripListJson.optString("departureDate"));

            respModel.tripList = tripListBean;
        }

        // 接口最新返回的flightFareList
        List<TicketPriceRespModel.FlightFareListBean> flightFareList = new ArrayList<>();
        // Fare beans keep the reply's field names for buildFareComponentMaps.
        if (ListUtils.isNotEmpty(fareList)) {
            for (Map<String, Object> item : fareList) {
                TicketPriceRespModel.FlightFareListBean fareListBean =
                        new TicketPriceRespModel.FlightFareListBean();
                String departureAirport = StringUtils2.toSafeString(item.get("DepartureAirport"));
                String arrivalAirport = StringUtils2.toSafeString(item.get("ArrivalAirport"));
                String guestCode = StringUtils2.toSafeString(item.get("GuestCode"));

                fareListBean.departureAirport = departureAirport;
                fareListBean.arrivalAirport = arrivalAirport;
                fareListBean.guestCode = guestCode;

                fareListBean.fareBasisCode = StringUtils2.toSafeString(item.get("FareBasisCode"));
                fareListBean.baseFareAmount = StringUtils2.toSafeString(item.get("BaseFareAmount"));
                fareListBean.filingAirline = StringUtils2.toSafeString(item.get("FilingAirline"));
                fareListBean.baseFareCurrency = StringUtils2.toSafeString(item.get("BaseFareCurrency"));
                fareListBean.flightSegmentRef = StringUtils2.toSafeString(item.get("FlightSegmentRef"));
                fareListBean.fareFamilyRef = StringUtils2.toSafeString(item.get("FareFamilyRef"));
                flightFareList.add(fareListBean);
            }
            respModel.flightFareList = flightFareList;
        }

        // 最新的航段下舱等级数据
        applyTripSegments(checkPrice.optString("tripSegmentList"));
        // Mileage or e-compensation in use means the user must restart rather than continue.
        if (hasDiscountCoupon() || isCouponChecked2()) {
            DialogUtils.showAlertMessage(this, getString(2131825702));
        } else {
            DialogUtils.showConfirmMessage(this, getString(2131825434),
                    new DialogConfirmFragment.ConfirmListener() {

                        @Override
                        public void onConfirm() {
                            showSpecialConfirmDialog();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        }

        // Cleared because the amounts were computed for the old price.
        layout_coupon_info.clearEleCompensate();
        layout_coupon_info.clearMileage();
        updatePayTotal();
        refreshCouponInfo(false);
    }

    /**
     * Fills the single-segment flight line: airline icon, flight number, a tappable aircraft
     * label, the label flag text, meal type, a baggage badge (tappable when the segment allows)
     * and stop stations. A plain text copy without icons is stored in the priced segment, which
     * the multi-segment rows also use.
     */
    private void bindFlightInfo(TextView textView, TicketFlightSegModel flightSeg, TicketBookTripSegModel tripSegModel) {
        String foodType = StringUtils2.toSafeString(flightSeg.foodType);
        String flightNo = StringUtils2.toSafeString(flightSeg.flightNo);
        String flightModel = StringUtils2.toSafeString(flightSeg.flightModel);
        final String airMacauLabel = StringUtils2.toSafeString(flightSeg.airMacauLabel);
        final String planeCompanyName = StringUtils2.toSafeString(flightSeg.planeCompanyName);
        final String flightModelType = FlightTextUtils.wrapInParentheses(StringUtils2.toSafeString(flightSeg.flightModelType));
        boolean isNeedLink = false;
        SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromSequence("");
        // The icon is added only when a drawable exists for the operating airline.
        int companyIconResId = ResourceUtils2.getCompanyIconRes(this, flightSeg.operatingAirline);
        if (companyIconResId != 0) {
            builder.setText("companyDrawable").setDrawableRes(companyIconResId, true).setText(" ");
        }
        builder.setText(flightNo);
        StringBuffer simplifyFlightNoSb = new StringBuffer();
        simplifyFlightNoSb.append(StringUtils2.toSafeString(flightSeg.flightNo));
        // The aircraft text becomes a link to openFlightImage.
        if (!TextHelper.isBlankOrNull(flightModel)) {
            builder.setText(" | ");
            builder.setText(planeCompanyName + flightModel + flightModelType).setClickSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    AnalyticsEvents.trackFlightDetailClick("查看机型::" + flightModel + flightModelType);
                    openFlightImage();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            isNeedLink = true;
            simplifyFlightNoSb.append(" | " + planeCompanyName + flightModel + flightModelType);
        }

        if (!TextHelper.isBlankOrNull(airMacauLabel)) {
            builder.setText(" | " + getString(2131825073));
            simplifyFlightNoSb.append(" | " + getString(2131825073));
        }

        if (!TextHelper.isBlankOrNull(foodType)) {
            builder.setText(" | " + foodType);
            simplifyFlightNoSb.append(" | " + foodType);
        }
        // The plain copy mirrors the shown text except for baggage and stops.
        tripSegModel.setFlightNoType(simplifyFlightNoSb.toString());
        // 航站楼
        tripSegModel.setFlightTerminal(flightSeg.flightTerminal);
        tripSegModel.setFlightHTerminal(flightSeg.flightHTerminal);
        // 行李额
        final String baggageAllow = StringUtils2.toSafeString(tripSegModel.freeBaggageAllow);
        // The baggage badge is tappable only when isShowPkgDialog allows, opening the baggage
        // page.
        if (!TextHelper.isBlankOrNull(baggageAllow)) {
            builder.setText(" | ").setText("package").setDrawableRes(2131233812)
                    .setText(baggageAllow).setImageCircle(true);
            if (tripSegModel.isShowPkgDialog()) {
                builder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        AnalyticsEvents.trackFlightDetailClick("行李::" + baggageAllow);
                        DialogPkgFragment.show(TicketBookConfirmActivity.this, tripSegModel.freeBaggageAllowUrl);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                isNeedLink = true;
            }
        }

        // Stop stations are shown by station name, separated by "/".
        List<TicketStopModel> stationList = flightSeg.stopStationList;
        if (ListUtils.isNotEmpty(stationList)) {
            StringBuilder sb = new StringBuilder();
            sb.append(" | " + getString(2131825407) + "：");
            for (int i = 0; i < stationList.size(); i++) {
                if (i != 0) {
                    sb.append("/");
                }
                TicketStopModel stopModel = stationList.get(i);
                sb.append(AppConfigHolder.getAppConfig().getStationName(stopModel.getStopStation()));
            }
            builder.setText(sb.toString());
        }

        // A movement method is needed for ClickableSpan to react; it is set only when a span was
        // added.
        if (isNeedLink) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(builder.build());
    }

    /**
     * Reapplies the special-food switch visibility and the business-travel switch after the reply
     * or an upgrade change.
     */
    private void resetSpecialFoodView() {
        layout_ticket_specialfood.refreshVisibility();
        updateBusinessGoButton();
    }

    /**
     * Passes the reply to the coupon view's mileage section.
     */
    private void showMileageMoney(TicketPriceRespModel priceRespModel) {
        layout_coupon_info.setMileageMoneyData(priceRespModel);
    }

    /**
     * True when the passenger count reaches doubleSeatNum plus one; with double seat selected,
     * validateForm then blocks. Example: doubleSeatNum 2 with 3 passengers blocks, with 2 passes.
     */
    private boolean hasEnoughDoubleSeats() {
        int doubleSeatsNeeded = Integer.parseInt(StringUtils2.toDisplayNumber(getPriceResp().doubleSeatNum));
        return getPassengerCount() >= doubleSeatsNeeded + 1;
    }

    /**
     * Splits the reply's more-people tiers into discount and fixed lists, sorts each with
     * PriceComparator and stores them for the coupon display. Without tiers and with three or more
     * cabins the coupon view is hidden. The display is refreshed at once.
     */
    private void initMorePeopleZj(Bundle bundle) {
        List<PelraVelModel> cabinModelList = (List<PelraVelModel>) bundle.getSerializable("flightCabins");

        List<TicketZjDescModel> loadZjDescList = getPriceResp().morePeopleZj;
        List<TicketZjDescModel> mainZjDescList = new ArrayList<>();
        List<TicketZjDescModel> subsidiaryZjDesclist = new ArrayList<>();
        // Whether any tier exists also drives the minimum hint visibility.
        boolean hasMorePeopleZjDescList = ListUtils.isNotEmpty(loadZjDescList);
        if (hasMorePeopleZjDescList) {
            for (TicketZjDescModel descModel : loadZjDescList) {
                if (descModel.isDiscount()) {
                    subsidiaryZjDesclist.add(descModel);
                } else {
                    mainZjDescList.add(descModel);
                }
            }
            Collections.sort(mainZjDescList, new PriceComparator());
            Collections.sort(subsidiaryZjDesclist, new PriceComparator());

        } else if (cabinModelList.size() >= 3) {
            layout_coupon_info.setVisibility(View.GONE);
        }

        // Stored even when empty, which clears tiers from an earlier reply.
        ticketStore.setMoreZjDescList(mainZjDescList, subsidiaryZjDesclist);
        refreshCouponDisplay();
        layout_coupon_info.setMoreMinVisible(hasMorePeopleZjDescList);
    }

    /**
     * Whether the selection qualifies for at least one tier, with the reason in a toast when
     * asked. A tier qualifies when its child need is met, the count is inside its range and the
     * base total reaches its minPrice; the first such tier ends the scan. Empty or null lists
     * return false silently. Example: 1 passenger against "2-4" fails on count; 3 passengers with
     * total 400 against min 500 fails on price.
     */
    private boolean validatePassengerNums(List<TicketZjDescModel> moreZjDesc, boolean isShowToast) {
        String message;
        if (ListUtils.isNotEmpty(moreZjDesc)) {
            message = "";
            int fromNum = 0;
            int toNum = 0;
            for (TicketZjDescModel item : moreZjDesc) {
                // A single number "n" means n up to 2, swapped when n is larger: "5" becomes 2 to
                // 5. "3-3" is displayed as "3".
                String passengerNums = StringUtils2.toSafeString(item.num);
                // 按"-"分割人数范围
                String[] nums = passengerNums.split("-");
                // 取数字的最小值
                int realFcount = Integer.parseInt(nums[0]);
                // 取数字的最大值
                int realTcount = 2;

                // Both parts go through Integer.parseInt, so a blank or decimal count throws.
                if (nums.length >= 2) {
                    realTcount = Integer.parseInt(nums[1]);
                    if (realFcount == realTcount) {
                        // 最大值和最小值相等，算做当值（最小值，最大值一样，num只显示一个数字）
                        passengerNums = realFcount + "";
                    }
                }
                // 最小值大于最大值时，最大值和最小值调换下
                if (realFcount > realTcount) {
                    realFcount = realTcount;
                    realTcount = Integer.parseInt(nums[0]);
                }

                // 当前的人群价格
                int peoplePrice = Integer.parseInt(StringUtils2.toDisplayNumber(item.minPrice));
                // 当前订单的总价格
                int nowTotalPrice = calcFareTotals(true)[2];
                // Counts selected children; a tier requiring a child fails on its own when there
                // are none.
                int nowInfCount = getChildCount();
                int nowPeopleCount = getPassengerCount();
                boolean isChangeCount = item.isMustChd() && nowInfCount == 0;

                // Out-of-range or missing child: a message is written when none exists yet, when a
                // child is missing, or when this tier reaches a higher count.
                if (isChangeCount || nowPeopleCount < realFcount || nowPeopleCount > realTcount) {

                    if (isChangeCount || TextHelper.isBlankOrNull(message) || realFcount < fromNum || realTcount > toNum) {
                        if (isChangeCount) {
                            String nums2 = "" + realFcount;
                            if (realFcount <= realTcount && nums.length >= 2) {
                                nums2 += String.format(getString(2131824518), realTcount + "");
                            }
                            message = String.format(getString(2131825533), nums2);
                        } else {
                            if (hasInfant()) {
                                message = String.format(getString(2131825532), passengerNums);
                            } else {
                                message = String.format(getString(2131823435), passengerNums);
                            }
                        }
                    }

                    // fromNum starts at 0 and counts are not negative, so it stays 0.
                    if (fromNum > realFcount) {
                        fromNum = realFcount;
                    }
                    if (toNum < realTcount) {
                        toNum = realTcount;
                    }
                } else if (nowTotalPrice >= peoplePrice) {
                    // 人数和价格都满足时校验通过
                    message = "";
                    break;
                } else if (TextHelper.isBlankOrNull(message)) {
                    if (hasInfant()) {
                        message = String.format(getString(2131825196), peoplePrice + "");
                    } else {
                        message = String.format(getString(2131823352), peoplePrice + "");
                    }
                }
            }
        } else {
            return false;
        }

        // An empty message means a tier qualified.
        boolean isVerify = TextHelper.isBlankOrNull(message);
        if (!isVerify && isShowToast) {
            ToastUtils.showToast(message);
        }
        return isVerify;
    }

    /**
     * Runs when the passenger view reports "view_passenger": clears itinerary, special food, seats
     * and exit food, reloads coupons and applies the reply's register mileage, since all depend on
     * who travels.
     */
    private void resetSelections() {
        layout_ticket_itinerary.clearSwitch();
        layout_ticket_specialfood.uncheckSwitch();
        layout_seat_book.resetSeatSelection();
        refreshCouponInfo(false);
        layout_ticket_passenger.setGiveMileage(getPriceResp().registerGiveMile);
        layout_exit_food.setChecked(false);
    }

    /**
     * Puts the price HTML into a two-slot format along with another resource.
     */
    private String formatPriceText(double unitPrice, int person) {
        String priceHtml = buildPriceHtml(unitPrice, person);
        return String.format(getString(2131825439), getString(2131820897), priceHtml);
    }

    /**
     * Redraws the bottom price, animating the number over 500 ms. getCouponMileageAmounts provides
     * the mileage count, total and mileage money; the top padding of the detail link is removed
     * when a mileage count is shown.
     */
    private void updatePayInfo() {
        // 1. 获取金额信息
        double[] prices = getCouponMileageAmounts();
        // Example: mileage count 3000 removes the padding; 0 keeps the 5 dp.
        if (prices[0] >= 1.0) {
            tv_see_detail.setPadding(0, 0, 0, 0);
        } else {
            tv_see_detail.setPadding(0, DensityUtils2.dpToPx(5.0F), 0, 0);
        }
        int couponMile = (int) prices[0];
        int couponAmount = (int) prices[2];
        double totalPrice = prices[1];

        // 2. 使用工具类格式化
        String format = TextHelper.trimTrailingZeros("" + totalPrice);
        // replaceFirst reads its first argument as a regex, so a "." in the price text matches any
        // character. Only the first match becomes the %1$s slot that the animation fills (its "$" escaped,
        // as a replacement reads "$" as a group reference).
        String mainHtml = formatTotalPrice(totalPrice, couponMile, couponAmount).replaceFirst(format, "%1\\$s");

        // 3. 数字动画
        AnimationHelper.animateNumberText(tv_pay_info, (float) totalPrice, 500L, mainHtml);
    }

    /**
     * HTML of the bottom total with a deduction line. The deduction is the coupon discount against
     * the first non-infant's base, capped at the displayed base total, plus mileage money and
     * member cuts. Example: coupon 240, mileage money 50, cuts 30 gives 320; a coupon of 240
     * against a base of 200 is capped to 200 first.
     */
    private String buildTotalPriceHtml(double unitPrice, int person, int mileagePaid) {
        String priceHtml = buildPriceHtml(unitPrice, person);
        String title = String.format(getString(2131825444), priceHtml);

        // Infants included here, unlike the order queries.
        int[] totals = calcFareTotals(false);
        int totalFareAmount = totals[2];
        int couponTotalAmount = totals[3];

        // couponTotalAmount is [3], the base for a single passenger.
        int couponDeduct = calcCouponDiscount(couponTotalAmount);

        List<TicketMemberCutModel> cutList = layout_coupon_info.getMemberCutDetail();

        if (totalFareAmount - couponDeduct <= 0) {
            couponDeduct = totalFareAmount;
        }

        // mileagePaid is the mileage money in currency, added after the cap.
        if (mileagePaid >= 1) {
            couponDeduct = couponDeduct + mileagePaid;
        }
        if (ListUtils.isNotEmpty(cutList)) {
            int total = 0;
            for (TicketMemberCutModel model : cutList) {
                total += model.getPrice();
            }
            if (total >= 1) {
                couponDeduct = couponDeduct + total;
            }
        }
        // Without a deduction, a resource line is put above the title.
        if (couponDeduct >= 1) {
            title += String.format(getString(2131825443), couponDeduct);
        } else {
            title = getString(2131820897) + "<br/>" + title;
        }
        return title;
    }

    /**
     * Applies the first price reply to the page. It sets insurance, resolves the pwd/mwd type,
     * hides upgrades that cannot apply, copies cabin ids onto the segments, updates cabin names
     * and offers, seats, double seat and special food, then reveals the content and loads default
     * passengers and tiers.
     */
    private void bindPriceData(TicketPriceRespModel priceRespModel) {
        Bundle extras = getIntent().getExtras();
        String tripType = extras.getString("tripType");
        List<PelraVelModel> cabinModelList = (List<PelraVelModel>) extras.getSerializable("flightCabins");
        PelraVelModel cabinModel = cabinModelList.get(0);
        PelraVelModel cabinNextSelectInfo = (PelraVelModel) extras.getSerializable("cabinNextSelectInfo");
        List<TicketFlightInfoModel> trips = (List<TicketFlightInfoModel>) extras.getSerializable("flightTrips");
        TicketFlightInfoModel tripInfo = trips.get(0);
        List<TicketFlightSegModel> flightSegs = tripInfo.flightSegmentList;

        // Insurance is pre-checked only when the reply both supports it and marks it as "1".
        if (priceRespModel.isSupportInsure()) {
            if (TextHelper.contentEquals3(priceRespModel.isInsure, "1")) {
                layout_ticket_insure.checkInsure();
            }
        } else {
            layout_ticket_insure.setInsureVisible(false);
        }

        // A pwd/mwd booking falls back to "NORMAL" unless the reply's travelCode is "1".
        String pwdMwdType = ticketStore.getPwdMwdType();
        if (!TextHelper.isBlankOrNull(pwdMwdType)) {
            if (!"1".equals(StringUtils2.toSafeString(priceRespModel.travelCode))) {
                ticketStore.setPwdMwdType("NORMAL");
            }

            pwdMwdType = ticketStore.getPwdMwdType();
            layout_ticket_passenger.setPwdMwdType(pwdMwdType);
            // A qualifying type hides coupons; any other non-blank type shows a dialog whose
            // cancel finishes the page.
            if (TicketBookHelper.isPwmdType(pwdMwdType)) {
                layout_coupon_info.setVisibility(View.GONE);
            } else {
                DialogUtils.showConfirm(this, new DialogInfoModel(getString(2131824235), getString(2131820781),
                        getString(2131820770), false), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });

            }
        }

        // 航班升舱判断
        boolean unShowUpgrade = !TextHelper.isBlankOrNull(pwdMwdType);
        // A pwd/mwd booking never shows the upgrade offer.
        if (priceRespModel.upsellBean == null || unShowUpgrade) {
            layout_ticket_upgrade.setVisibility(View.GONE);
        }
        if (priceRespModel.upsellBeanDiscount == null || unShowUpgrade) {
            layout_ticket_upgrade.setVisibility(View.GONE);
        }

        // Coupon view state is saved before member discount and tiers change it.
        layout_coupon_info.saveVisibility();
        layout_coupon_info.hideEleCompensateIfEmpty();
        // 会员折扣
        layout_coupon_info.setMemberDiscountVisible(priceRespModel.getDiscountName());

        // 不是单程单航段时
        if (!TextHelper.contentEquals3(tripType, "1") || flightSegments.size() != 1) {

            // 最新的航段下舱等级数据
            List<TicketBookTripSegModel> priceSegs = priceRespModel.tripSegmentList;
            List<TicketFlightSegModel> retrunFlightSegments;
            // Round trips copy the booking class onto outbound then return segments, only when the
            // counts add up. Example: 2 outbound and 1 return against 3 priced; index 2 goes to
            // return segment 0.
            if (!TextHelper.contentEquals3(tripType, "1")) {
                retrunFlightSegments = trips.get(1).flightSegmentList;
                if (priceSegs != null && flightSegs.size() + retrunFlightSegments.size() == priceSegs.size()) {
                    for (int i = 0; i < priceSegs.size(); i++) {
                        if (i < flightSegs.size()) {
                            flightSegs.get(i).ffcabinId = priceSegs.get(i).bookingClass;
                        } else {
                            retrunFlightSegments.get(i - flightSegs.size()).ffcabinId = priceSegs.get(i).bookingClass;
                        }
                    }
                }
            } else if (priceSegs != null && flightSegs.size() == priceSegs.size()) {
                // One-way with several segments copies by index when counts match.
                for (int i = 0; i < priceSegs.size(); i++) {
                    flightSegs.get(i).ffcabinId = StringUtils2.toSafeString(priceSegs.get(i).bookingClass);
                }
            }
        }

        // 显示最新的下舱值
        updateCabinNames(cabinModel, cabinNextSelectInfo);

        // The trip type is passed as the upsell flag, so only one-way bookings get the full-price
        // offer.
        updateUpgradeButtons(tripType, cabinNextSelectInfo);

        showMileageMoney(priceRespModel);

        // 特殊餐食是否显示
        resetSpecialFoodView();

        // 选座是否支持
        setSeatSupport(priceRespModel.isSupportCheckSeat());
        // Binds the double seat with a listener that recomputes the total.
        layout_ticket_doubleseat.bindPriceInfo(priceRespModel, dataHelper);

        // Content appears only now, after the reply has been applied.
        layout_load_animation.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.VISIBLE);

        // 是否启用新服务规则
        boolean isNewServiceRule = getPriceResp().isNewServiceRule();
        // The new service rule moves insurance and seats into the special-service dialog, so both
        // are hidden here.
        if (isNewServiceRule) {
            layout_ticket_insure.setInsureVisible(false);
            setSeatSupport(false);
        }

        // Default passengers from the reply; the tier setup follows because it depends on them.
        layout_ticket_passenger.setDefaultPassengers(priceRespModel.passengerInfos);
        initMorePeopleZj(extras);

        layout_exit_food.refreshExitFood();
    }

    /**
     * At most one tier from each of the two lists, measured against the base total with infants
     * excluded. Lists not present come back null and are skipped.
     */
    private List<TicketZjDescModel> collectZjDescList() {
        List<TicketZjDescModel> result = new ArrayList<>();
        SparseArray<List<TicketZjDescModel>> zjDescArray = getMoreZjDescArray();
        // SparseArray.get returns null for a missing key, which the emptiness checks below handle.
        if (zjDescArray.size() >= 1) {
            List<TicketZjDescModel> list1st = zjDescArray.get(0);
            List<TicketZjDescModel> list2nd = zjDescArray.get(1);
            int totalNum = calcFareTotals(true)[2];
            if (ListUtils.isNotEmpty(list1st)) {
                addMatchingZjDesc(result, list1st, totalNum);
            }
            if (ListUtils.isNotEmpty(list2nd)) {
                addMatchingZjDesc(result, list2nd, totalNum);
            }
        }
        return result;
    }

    /**
     * Same check that buildInsuranceList and getInsureAmount use.
     */
    private boolean isInsureChecked() {
        return this.layout_ticket_insure.isInsureEnabled();

    }

    /**
     * Two lists from ticketStore, read by the tier methods.
     */
    private SparseArray<List<TicketZjDescModel>> getMoreZjDescArray() {
        return ticketStore.getMoreZjDescList();
    }

    /**
     * True when a member cut is selected; sumMemberCouponPrice uses it.
     */
    private boolean isCouponChecked() {
        return this.layout_coupon_info.isMemberCutChecked();
    }

    /**
     * Name of the tier whose range end is closest to the selected count, strictly closer than min.
     * Callers pass the searched total as min. Example: search total 3, selection 2, tier [4,6] has
     * distance 2 and is chosen; a range end is required to match exactly for distance 0.
     */
    private String findNearestPcname(List<TicketZjDescModel> dataList, int min) {
        int ADTNum = getPassengerCount();
        String originPcname = "";
        for (TicketZjDescModel bean : dataList) {
            int[] number = bean.getRangePassenger();
            int temp = Math.min(Math.abs(number[0] - ADTNum), Math.abs(number[1] - ADTNum));
            // Strict comparison: on ties the first tier wins.
            if (temp < min) {
                min = temp;
                originPcname = ObjectUtils.nullToEmpty(bean.morePcname);
            }
        }

        return originPcname;
    }

    /**
     * Insurance per passenger: 30 for each segment when checked; buildPayBundle stores it as
     * "oneInsurePrice".
     */
    private int getInsureAmount() {
        return isInsureChecked() ? (30 * flightSegments.size()) : 0;
    }

    /**
     * Counts from the passenger view, not the search extras.
     */
    public int getAdultCount() {
        return layout_ticket_passenger.getAdtNumber();
    }

    /**
     * False before the special-service reply.
     */
    public boolean isNoTimeLimit() {
        TicketSpecialServiceModel specialServiceModel = presenter.getSpecialService();
        if (specialServiceModel != null) {
            return specialServiceModel.isNoTimeLimitFlag();
        }
        return false;
    }

    /**
     * Presenter callback. For a book operation, the meals and segments are refreshed from the
     * reply and the special-service dialog is created; otherwise the order is placed with the
     * reply's order id and type.
     */
    @Override
    public void showOrderPrice(JSONObject object, boolean isBookOperation) {
        if (isBookOperation) {
            clearSpecialMeals();
            applyTripSegments(object.optString("tripSegmentList"));
            specialServiceDialog = DialogSpecialServiceFragment.newInstance(TicketBookConfirmActivity.this);
        } else {
            placeOrderTracked(object.optString("orderId"), object.optString("orderType"));
        }
    }

    /**
     * Used by the tier rules, meal class and PNR separation.
     */
    public int getChildCount() {
        return layout_ticket_passenger.getChildNumber();
    }

    /**
     * The four register-type checks below all read the first cabin of the launch extras.
     */
    public boolean isOldPeopleOrWelneDor() {
        return MailingChecks.isOldPeopleOrWelneDor(
                ((List<PelraVelModel>) getIntent().getExtras().getSerializable("flightCabins"))
                        .get(
                                0).registerType);
    }

    /**
     * Infants in the passenger view, used for service-rule counts and validation.
     */
    public int getInfantCount() {
        return layout_ticket_passenger.getInfNumber();
    }

    public boolean isBookWelneDor() {
        return MailingChecks.isBookWelneDor(
                ((List<PelraVelModel>) getIntent().getExtras().getSerializable("flightCabins"))
                        .get(
                                0).registerType);
    }

    /**
     * Reloads coupons without forcing a first-item change.
     */
    public void refreshCouponInfo(boolean reload) {
        this.loadCouponInfo(reload, false);
    }

    /**
     * Only "view_passenger" resets the add-ons; other actions are ignored here.
     */
    @Override
    public void onContentChanged(String action) {
        if ("view_passenger".equals(action)) {
            resetSelections();
        }
    }

    /**
     * [0] mileage count, only when mileage is used, [1] stored total minus mileage money when
     * used, [2] mileage money, always passed on. Example: info {1, 50, 5000} with total 1250 gives
     * [5000, 1200, 50].
     */
    public double[] getCouponMileageAmounts() {
        double[] amounts = new double[3];
        int[] mileageInfo = getMileageMoneyInfo();
        int couponId = mileageInfo[0], couponPrice = mileageInfo[1], mileagePrice = mileageInfo[2];
        double veldeLixTotalMoney = ticketStore.getVeldeLixTotalMoney();
        if (couponId > 0) {
            amounts[0] = mileagePrice;
            veldeLixTotalMoney -= couponPrice;
        } else {
            amounts[0] = 0;
        }
        amounts[1] = veldeLixTotalMoney;
        amounts[2] = couponPrice;
        return amounts;
    }

    public boolean isTwentyTag() {
        return MailingChecks.isTwentyTag(
                ((List<PelraVelModel>) getIntent().getExtras().getSerializable("flightCabins"))
                        .get(
                                0).registerType);
    }

    /**
     * Reloads benefit cards and coupons. The request goes out only for a logged-in user with
     * passengers, or when forced; otherwise the coupon view is reset with empty lists. Member-cut
     * choices are cleared first.
     */
    public void loadCouponInfo(boolean reload, boolean changeFirstOnEmpty) {
        this.layout_coupon_info.clearMemberCutSelection(changeFirstOnEmpty);
        UserInfo userInfo = UserSession.getUserInfo();
        boolean existSelPassenger = userInfo != null && ListUtils.isNotEmpty(getSelectedPassengers());
        // A forced reload may run for a guest, where buildOrderParams fills a fallback userId.
        if (existSelPassenger || reload) {
            Map<String, Object> params = buildOrderParams(userInfo, true);
            params.put("version", "1");
            presenter.queryBenefitCards(params, changeFirstOnEmpty);
        } else {
            this.layout_coupon_info.restoreSelections(new ArrayList<>(), new ArrayList<>(),
                    changeFirstOnEmpty);
        }
    }

    /**
     * Price text plus the converted amount when formatPrice gives one.
     */
    public String getCoinExchangeText(double amount, int currencyType) {
        String origin = formatPriceText(amount, currencyType);
        String exchanged = TicketBookHelper.formatPrice(amount, ticketStore.coinExchangeRote);
        return appendCoinText(origin, exchanged);
    }

    /**
     * Coupon-code query parameters; no service-rule block, as fromRecharge is false.
     */
    public Map<String, Object> buildPcCodeParams(String pcCode) {
        UserInfo userInfo = UserSession.getUserInfo();
        Map<String, Object> orderParams = buildOrderParams(userInfo, false);
        orderParams.put("pccode", pcCode);
        return orderParams;
    }

    /**
     * Called when the dialog goes away so onNewIntent stops forwarding.
     */
    public void clearDialogFragment() {
        this.specialServiceDialog = null;
    }

    /**
     * Applies an equity-card benefit to the adult (or child) price, for updatePayTotal to read
     * first. The benefit total is total minus base plus the coupon amount. Example: total 1500,
     * base 1200, coupon 399 give 699. Without a benefit, the reply's benefit total is reset to ""
     * but the person model's earlier benefit values stay.
     */
    public void applyStudentBenefit() {
        TicketPriceRespModel priceResp = getPriceResp();
        TicketPriceRespModel.TripListBean tripList = priceResp.tripList;
        String total = "";
        String base = "";
        TicketPersonModel result = null;
        // Only an equity-card booking with the student coupon enabled gets a benefit. An
        // only-card benefit replaces the student coupon amount with its fixed price.
        if (isBookWelneDor() && layout_coupon_info.hasBenefit()) {
            TicketCouponModel model = this.layout_coupon_info.getSelectBenefitInfo();
            BenefitCardModel dialogBenefit = this.layout_coupon_info.getSelectBenefitCard();
            String couponMoney = model.studentCouponAmount;
            if (dialogBenefit.isOnlyCard()) {
                couponMoney = dialogBenefit.ELDERFLYFIXEDPRICE;
            }
            result = tripList.ADT;
            if (result == null) {
                result = tripList.CNN;
            }
            if (result != null) {
                int coupon = (int) Double.parseDouble(ObjectUtils.toNumberString(couponMoney));
                int totalFare = (int) Double.parseDouble(
                        ObjectUtils.toNumberString(result.getOnlyTotalFareAmount()));
                int baseFare = (int) Double.parseDouble(
                        ObjectUtils.toNumberString(result.getOnlyBaseFareAmount()));
                total = String.valueOf(totalFare - baseFare + coupon);
                base = result.getOnlyBaseFareAmount();
            }
        }

        // Person values are written only when a benefit applied.
        if (result != null) {
            // 设置优惠内容
            result.setBaseFareAmountBenefit(base);
            result.setTotalFareAmountBenefit(total);
        }
        // 设置总金额
        priceResp.setTotalPriceAmountBenefit(total);
    }

    public void clearPassengerFoods() {
        List<TicketPassengerFoodModel> foodModels = getPassengerFoodModels();
        if (ListUtils.isNotEmpty(foodModels)) {
            for (int i = 0; i < foodModels.size(); i++) {
                foodModels.get(i).clearPassengerFoodInfo();
            }
        }
    }

    /**
     * True for the three special register types; buildPayBundle then shows the coupon's time-lag
     * text instead of an amount.
     */
    public boolean isSpecialCabin() {
        // Counts as special when the first cabin's register type passes isStudentFare, isTwentyTag or
        // isOldPeopleOrWelneDor.
        PelraVelModel pelraVelModel = ((List<PelraVelModel>) getIntent().getExtras().getSerializable("flightCabins")).get(0);
        return MailingChecks.isStudentFare(pelraVelModel.registerType) || MailingChecks.isTwentyTag(pelraVelModel.registerType) || MailingChecks.isOldPeopleOrWelneDor(pelraVelModel.registerType);
    }

    // 前边是票面价 后边是税费
    public int[] splitPriceByPassenger(int index, int money, int pos) {
        // Splits money for passenger index into [fare, tax]. The fare part is at most that
        // passenger's base fare with the coupon sum pos applied; the rest is tax. Example: base
        // 800 with money 1000 gives [800, 200]; money 500 gives [500, 0]. Infants give [0, 0];
        // without a price list [money, 0].
        int switchFare = money;
        int tax = 0;
        TicketPriceRespModel priceResp = getPriceResp();
        if (priceResp.tripList != null) {
            TicketPersonModel bean = priceResp.tripList.ADT;
            TicketPersonModel beanCNN = priceResp.tripList.CNN;
            String pType = ObjectUtils.nullToEmpty(getSelectedPassengers().get(index).getRealPassengerType());
            TicketPersonModel selectBean = null;
            switch (pType) {
                case "ADT":
                    selectBean = bean;
                    break;
                case "CNN":
                    selectBean = beanCNN;
                    break;
            }
            // Infants and unknown types have no fare to split.
            if (selectBean == null) {
                switchFare = 0;
                tax = 0;
            } else {
                switchFare = selectBean.getBaseFareAmount(pos);
                if (switchFare <= money) {
                    tax = money - switchFare;
                } else {
                    switchFare = money;
                    tax = 0;
                }
            }


        }
        return new int[]{switchFare, tax};
    }

    /**
     * Student fare, checked on the first cabin.
     */
    public boolean isStudentFare() {
        return MailingChecks.isStudentFare(
                ((List<PelraVelModel>) getIntent().getExtras().getSerializable("flightCabins"))
                        .get(
                                0).registerType);
    }

    /**
     * Appends each segment row after the earlier ones, so child i matches segment i for
     * updateCabinNames.
     */
    protected View addFlightSegmentView(TicketFlightSegModel tripSegModel) {
        View childView = View.inflate(TicketBookConfirmActivity.this, R.layout.item_ticket_trip_more, null);
        new MoreTripViewHoler(childView, tripSegModel);
        ll_flight_info.addView(childView);
        return childView;
    }

    /**
     * 0 before the special-service reply.
     */
    public long getRemainingTime() {
        TicketSpecialServiceModel specialServiceModel = presenter.getSpecialService();
        if (specialServiceModel != null) {
            return specialServiceModel.getRemainingTime();
        }
        return 0;
    }

    /**
     * True only when the rule supports carbon and a passenger is the user themself.
     */
    public boolean hasSelfRealPassenger() {
        TicketCheckRuleModel checkRuleModel = getCheckRuleModel();
        if (checkRuleModel == null || !checkRuleModel.isSupportCarbon()) {
            return false;
        }
        List<PassengerModel> passengers = getSelectedPassengers();
        if (ListUtils.isNotEmpty(passengers)) {
            for (PassengerModel passenger : passengers) {
                if (passenger.isOneSelfReal()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Builds the seat-page model for segment i from the segment, its priced counterpart, the
     * chosen seat and the first passenger. Marketing carrier and number are split at the end of
     * the airline code. The operating pair overrides them only when a real flight number exists;
     * otherwise the same values are repeated. Needs at least one selected passenger.
     */
    public TicketSeatViewModel buildSeatViewModel(int i) {
        TicketPriceRespModel priceResp = getPriceResp();
        Bundle bundle = getIntent().getExtras();
        PelraVelModel originCabin = ((List<PelraVelModel>) bundle.getSerializable("flightCabins")).get(0);
        PelraVelModel upgradeCabinModel = (PelraVelModel) bundle.getSerializable("cabinNextSelectInfo");
        TicketFlightSegModel segModel = flightSegments.get(i);
        TicketBookTripSegModel tripModel = priceResp.tripSegmentList.get(i);
        String deptime = DateUtils.parseString(segModel.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteSecondFormat());
        String arrtime = DateUtils.parseString(segModel.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteSecondFormat());
        String flightModel = ObjectUtils.nullToEmpty(segModel.flightModel);
        Map<String, Object> params = new HashMap<>();
        params.put("mId", UserSession.getMId());
        params.put("userId", UserSession.getUserId());
        params.put("departureTime", deptime);
        params.put("departureDate", segModel.flightDepdatePlan);
        params.put("departureAirportCode", segModel.flightDep);
        params.put("arrivaltime", arrtime);
        params.put("arrivalAirportCode", segModel.flightArr);
        params.put("arrivalDate", segModel.flightArrdatePlan);
        params.put("classOfService", tripModel.bookingClass);
        params.put("flightModel", flightModel);
        String muid = "";
        String fltid = "";
        // Example: "XY123" with airline "XY" gives "XY" and "123"; a null airline gives "" and the
        // whole number.
        if (!TextHelper.isBlankOrNull(segModel.flightNo)) {
            String airline = segModel.flightCompany;
            if (airline == null) {
                airline = "";
            }
            // When the airline is not in the number, indexOf is -1 and the split point is one less
            // than its length.
            int len = segModel.flightNo.indexOf(airline) + airline.length();
            muid = segModel.flightNo.substring(0, len);
            fltid = segModel.flightNo.substring(len);
        }
        params.put("marketingCarrierAirlineId", muid);
        params.put("marketingCarrierFlightNumber", fltid);
        // 运营航司-航司二字码+航班号拼接
        if (!TextHelper.isBlankOrNull(segModel.realFlightNo)) {
            // Same split for the operating flight.
            String airline = segModel.operatingAirline;
            if (airline == null) {
                airline = "";
            }
            int len = segModel.realFlightNo.indexOf(airline) + airline.length();
            muid = segModel.realFlightNo.substring(0, len);
            fltid = segModel.realFlightNo.substring(len);
        }
        params.put("operatingCarrierAirlineId", muid);
        params.put("operatingCarrierFlightNumber", fltid);

        // Full-price upgrade uses the next cabin's class, discount the upsell's, otherwise the
        // segment's own class.
        String upgradeCabin;
        if (isUpgradeChecked()) {
            upgradeCabin = upgradeCabinModel.cabinClassName;
        } else if (isUpgradeDiscountChecked()) {
            TicketBookUpsellModel bookUpsellModel = this.getActiveUpgradeInfo().upsellBeanDiscount;
            upgradeCabin = bookUpsellModel != null ? bookUpsellModel.cabinClassName() : "";
        } else {
            upgradeCabin = ObjectUtils.nullToEmpty(tripModel.cabinClassName);
        }
        // Only the first chosen seat of the segment is passed.
        List<SeatNoModel> seatNumList = layout_seat_book.getPassengerSeatList(i);
        SeatNoModel seatNo = ListUtils.isNotEmpty(seatNumList) ? seatNumList.get(0) : null;
        // 只取乘机人第一个 乘机人姓名
        PassengerModel firstPassenger = getSelectedPassengers().get(0);
        // Name is ticket last name followed by first name.
        String passengerName = firstPassenger.getTicketLastName() + firstPassenger.getTicketFirstName();
        String flightShare = ObjectUtils.nullToEmpty(segModel.flightModelType);
        String flightInfo = muid + fltid;
        String depTerminal = DateUtils.parseString(segModel.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
        // The seat prompt is kept only when the first passenger is under 14 on the relevant date.
        String seatPrompt = this.getActiveUpgradeInfo().seatPrompt;
        if (!TextHelper.isBlankOrNull(seatPrompt)) {
            String[] positionFlag = segModel.getTripPositionFlag().split("-");
            String posFlag = positionFlag.length >= 3 ? positionFlag[0] : "";
            // The first trip uses the departure date; later trips use the arrival date.
            String dateStr = TextHelper.isEqual(posFlag, "1") ? segModel.flightDepdatePlan : segModel.flightArrdatePlan;
            String birthday = firstPassenger.getTicketBookBirthday();
            if (app.util.DateUtils.calculateAge(birthday, dateStr) >= 14) {
                seatPrompt = "";
            }
        }
        return new TicketSeatViewModel(passengerName, flightShare,
                flightInfo, segModel.flightDepdatePlan, segModel.flightDep, segModel.flightArr,
                depTerminal, flightModel, muid, upgradeCabin, seatPrompt, seatNo, params);
    }

    public boolean isSpecialFoodEnabled() {
        // Special food needs a logged-in session as well as selectable food.
        return UserSession.isLogin()
                && TicketSpecialFoodButton.hasSelectableFood(this, null, false, false);
    }

    /**
     * Sends the selected passengers to the itinerary query, which is answered in
     * showOrderItinerary. The list key is dropped when empty; the user id is sent as "mId".
     */
    public void submitPassengerInfo() {
        List<PassengerModel> passengers = getSelectedPassengers();
        List<Map<String, Object>> passengerList = new ArrayList<>();
        for (PassengerModel passenger : passengers) {
            Map<String, Object> map = new HashMap<>();
            map.put("passLastName", ObjectUtils.nullToEmpty(passenger.getTicketLastName()));
            map.put("areaCode", ObjectUtils.nullToEmpty(passenger.getAreaCode()));
            map.put("passFirstName", ObjectUtils.nullToEmpty(passenger.getTicketFirstName()));
            PassengerModel.CardInfosBean ffCardInfo = passenger.getSelectFFCardInfo();
            if (ffCardInfo != null) {
                map.put("ffcardNo", ObjectUtils.nullToEmpty(ffCardInfo.getFfcardNo()));
                map.put("ffcompanyCode", ObjectUtils.nullToEmpty(ffCardInfo.getFfcompanyCode()));
            }
            PassengerModel.IdentityInfosBean identityInfo = passenger.getSelectIdentityInfo();
            if (identityInfo != null) {
                map.put("passCrNo", ObjectUtils.nullToEmpty(identityInfo.getIdentityNo()));
                map.put("passCrId", ObjectUtils.nullToEmpty(identityInfo.getIdentityKind()));
            }
            map.put("passengerPhone", ObjectUtils.nullToEmpty(passenger.getPassengerPhone()));
            map.put("personId", passenger.getPersonId());
            passengerList.add(map);
        }
        Map<String, Object> params = new HashMap<>();
        // The key is "mId" but the value is the user id.
        params.put("mId", UserSession.getUserId());
        if (ListUtils.isNotEmpty(passengerList)) {
            params.put("passengerList", passengerList);
        }
        params.put("isDefault", "1");
        params.put("appVersion", DeviceUtils.getAppVersionCode());
        presenter.queryItinerary(params);
    }

    /**
     * Presenter callback with the price reply. The reply is stored before the rate and the page
     * binding, because both read it through getPriceResp.
     */
    @Override
    public void showPriceDetail(TicketPriceRespModel data) {
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "机票预订", "PageLoad_Timing",
                "4_乘机信息页", getElapsedSeconds());
        // Stored first; bindPriceData and everything after rely on it.
        this.priceResp = data;
        // The exchange rate must be set before prices are formatted.
        updateCoinExchangeRate(data);
        bindPriceData(data);
        AnalyticsEvents.trackTicketBookAddToCart(this, data);
    }

    /**
     * With two or more segments, opens the trip detail page with cabin parameters and the segment
     * list; single-segment pages do nothing.
     */
    protected void openTripDetail() {
        if (flightSegments.size() < 2) {
            return;
        }
        Bundle args = getIntent().getExtras();
        args.putSerializable("webMapInfo", (Serializable) buildCabinParams(false));
        args.putSerializable("flightSegmentList", (Serializable) flightSegments);
        TicketTripDetailActivity.start(TicketBookConfirmActivity.this, args);
    }

    /**
     * One model per displayed segment, in order.
     */
    public List<TicketSeatViewModel> buildSeatViewModels() {
        List<TicketSeatViewModel> models = new ArrayList<>();
        for (int i = 0; i < flightSegments.size(); i++) {
            models.add(buildSeatViewModel(i));
        }
        return models;
    }

    /**
     * False before the check rule arrives.
     */
    public boolean isInsureSupported() {
        TicketCheckRuleModel ruleModel = getCheckRuleModel();
        if (ruleModel != null) {
            return ruleModel.isSupportInsure();
        }
        return false;
    }

    /**
     * Summary text from the coupon view.
     */
    public String getCouponText() {
        return this.layout_coupon_info.buildDiscountSummary();
    }

    /**
     * 是否支持附加产品
     */
    public boolean isGarreTraSupported() {
        TicketCheckRuleModel ruleModel = getCheckRuleModel();
        if (ruleModel != null) {
            return ruleModel.isSupportGarretra();
        }
        return false;
    }

    /**
     * 是否选中购买保险
     */
    @Override
    public void onInsureChecked(boolean checked) {
        // Insurance changes the total.
        updatePayTotal();
    }

    /**
     * Per-trip food models from the special-food view.
     */
    public List<TicketPassengerFoodModel> getPassengerFoodModels() {
        return this.layout_ticket_specialfood.getTicketPassengerFoodModels();
    }

    /**
     * False before the check rule arrives.
     */
    public boolean isSeatSupported() {
        TicketCheckRuleModel ruleModel = getCheckRuleModel();
        if (ruleModel != null) {
            return ruleModel.isSupportSeat();
        }
        return false;
    }

    /**
     * Opens the search page again.
     */
    protected void openQueryPage() {
        TicketBookQryActivity.startFromActivity(this);
    }

    /**
     * Coupon view's mileage info: [0] positive when mileage is used, [1] money deducted, [2]
     * mileage count.
     */
    public int[] getMileageMoneyInfo() {
        return this.layout_coupon_info.getMileageMoneyInfo();
    }

    /**
     * List order is the index used for member coupons, tiers and splits.
     */
    public List<PassengerModel> getSelectedPassengers() {
        return layout_ticket_passenger.getSelectPassengerList();
    }

    /**
     * Either upgrade offer checked.
     */
    public boolean isUpgradeSelected() {
        return isUpgradeChecked() || isUpgradeDiscountChecked();
    }

    /**
     * Discount upgrade offer.
     */
    public boolean isUpgradeDiscountChecked() {
        return this.layout_upgrade_discount.isChecked();
    }

    /**
     * Special-service reply from the presenter.
     */
    public TicketSpecialServiceModel getSpecialServiceModel() {
        return presenter.getSpecialService();
    }

    /**
     * Full-price upgrade offer.
     */
    public boolean isUpgradeChecked() {
        return this.layout_ticket_upgrade.isChecked();
    }

    /**
     * Count from the passenger view; used for tiers, fees and insurance.
     */
    public int getPassengerCount() {
        return layout_ticket_passenger.getPassengerSize();
    }

    /**
     * Rules from the presenter.
     */
    public List<TicketCheckRuleModel.TicketSpecialTravel> getCarbonTravelRules() {
        return presenter.getCarbonTravels();
    }

    /**
     * Rules from the presenter.
     */
    public List<TicketCheckRuleModel.TicketSpecialTravel> getSeatTravelRules() {
        return presenter.getSeatTravels();
    }

    /**
     * Snapshot of the contact fields.
     */
    public ContactModel getConnectContact() {
        ContactModel model = new ContactModel();
        model.setAreaCode(et_connect_person.getAreaCode());
        model.setName(et_connect_person.getConnectName());
        model.setPhone(et_connect_person.getConnectPhone());
        return model;
    }

    /**
     * Contact field contents under the key the booking analytics read.
     */
    private Map<String, Object> getContactInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("connectEmail", et_connect_person.getEmail());
        return map;
    }

    /**
     * Hook returning a fresh map.
     */
    protected Map<String, Object> createEmptyParamMap() {
        return new HashMap<>();
    }

    /**
     * Hook returning a fresh list.
     */
    protected List<Map<String, Object>> createEmptyMapList() {
        return new ArrayList<>();
    }

    /**
     * Only records the progress event.
     */
    public void openAdditionalService(Bundle args) {
        AnalyticsEvents.trackTicketBookProgress(this, true, "TicketBook_4.6_AddService", "AdditionalServicePage", args);
    }

    /**
     * Event info from the upgrade view.
     */
    public String getEventInfo() {
        return layout_ticket_upgrade.getEventInfo();
    }

    /**
     * Reads the reply, so it needs the price first.
     */
    public String getAirBabyInfo() {
        return getPriceResp().airBaby;
    }

    /**
     * The "startDate" extra, or the first searched trip's date when blank.
     */
    public String getStartDate() {
        Bundle intent = getIntent().getExtras();
        String startDate = intent.getString("startDate");
        if (TextHelper.isBlankOrNull(startDate)) {
            List<TicketQryFlightModel> trips = (List<TicketQryFlightModel>) intent.getSerializable("flightqryTrips");
            TicketQryFlightModel item = trips.get(0);
            return item.startDate;
        }
        return startDate;
    }

    /**
     * Adults and children only; infants are excluded, also in NumberInParty and the mileage split.
     */
    public int getTotalPassengerCount() {
        return getAdultCount() + getChildCount();
    }

    /**
     * The "tripType" extra as a number ("1" one-way, "2"/"3" with a return); 0 when it is missing.
     */
    public int getTripType() {
        // Non-numeric values give 0 too.
        return TextHelper.parseIntOrZero(getIntent().getExtras().getString("tripType"));
    }

    /**
     * The phone check applies only when a coupon is checked and the user is logged in.
     */
    public boolean needsPhoneValidation() {
        // Mileage in use and a logged-in user.
        return isCouponChecked2() && UserSession.isLogin();
    }

    /**
     * 0 until the price response (the booking details) has arrived, then 1.
     */
    public int getConfirmStatus() {
        // Based only on whether the reply is stored.
        return priceResp == null ? 0 : 1;
    }

    /**
     * Seat booking of the old seat button: 0 when the price response allows no seat or the new
     * service rule is on (as bindPriceData sets it), 1 for a single segment, 2 for several.
     */
    public int getSeatBookType() {
        // Reads the reply directly, so no active upgrade is applied.
        if (priceResp == null || !priceResp.isSupportCheckSeat() || priceResp.isNewServiceRule()) {
            return 0;
        }
        return getFlightSegmentCount() == 1 ? 1 : 2;
    }

    /**
     * Seat selection of the special-service seat button: 0 when the check rule allows no seat, 1
     * (web seat page) when the price response offers no seat map, 2 (native seat map) otherwise.
     */
    public int getSeatSelectMode() {
        // The rule decides support; the reply decides native versus web.
        if (!isSeatSupported()) {
            return 0;
        }
        return priceResp != null && priceResp.isSupportCheckSeat() ? 2 : 1;
    }

    /**
     * Amounts shown per passenger are averages when adults travel with children or infants, whose
     * fares differ.
     */
    public boolean isShowAverage() {
        // Example: 1 adult and 1 infant gives true; 2 adults give false.
        return getAdultCount() >= 1 && getChildCount() + getInfantCount() >= 1;
    }

    /**
     * Real-name check for a benefit card; the result comes back in onActivityResult under
     * requestCode.
     */
    public void startAuthForResult(int requestCode) {
        // The other two arguments are passed as they are.
        ValidIdentityActivity.startByType(self(), requestCode, 10005, 6);
    }

    /**
     * The passenger total of the search ("adtNumber", "childNumber", "infNumber"): a multi-person
     * tier farther than this from the selected count is not offered.
     */
    private int getCurrentTripIndex() {
        // Missing extras count as 0.
        Bundle bundle = getIntent().getExtras();
        return TextHelper.parseIntOrZero(bundle.getString("adtNumber")) + TextHelper.parseIntOrZero(bundle.getString("childNumber"))
                + TextHelper.parseIntOrZero(bundle.getString("infNumber"));
    }

    @Override
    protected void refreshData() {
        requestOrderData();
    }

    /**
     * Null before the check rule arrives.
     */
    public TicketCheckRuleModel getCheckRuleModel() {
        return presenter.getCheckRule();
    }

    /**
     * Live list, not a copy.
     */
    public List<TicketFlightSegModel> getFlightSegments() {
        return flightSegments;
    }

    /**
     * Size of the same list.
     */
    public int getFlightSegmentCount() {
        return flightSegments.size();
    }

    /**
     * UM data; non-empty data makes submitBooking send subType "9".
     */
    public Map<String, Object> getUmPassengerInfo() {
        return layout_ticket_passenger.getUmMapInfo();
    }

    /**
     * UM bookings send a separate step name.
     */
    protected void trackPayProgress(Bundle bundle, boolean isFirst) {
        if (TextHelper.contentEquals3(bundle.getString("isUMBook"), "1")) {
            AnalyticsEvents.trackTicketBookProgress(this, isFirst, "TicketBook_4.2_OrderConfirm", "FlightInformationPage", null);
        } else {
            AnalyticsEvents.trackTicketBookProgress(this, isFirst, "TicketBook_4_OrderConfirm", "FlightInformationPage", null);
        }
    }

    /**
     * A price of zero or less goes to the success page directly; otherwise to payment. This page
     * is finished in both cases.
     */
    public void processOrderPayment(String orderId, String errorCode, List<TicketServiceModel> models, double price, String serialNo) {
        if (price <= 0) {
            PayBookSuccessActivity.start(this, new PaySuccessModel(1, orderId, price + ""));
            finish();
        } else {
            goToPayment(orderId, errorCode, models, price, serialNo);
        }
    }

    /**
     * Per passenger: total fare minus all taxes at the free-fee age, 0 for infants; each passenger
     * needs a selected identity. Reads the active upgrade's prices.
     */
    public List<TicketPcModel> buildTicketPcList() {
        List<TicketPcModel> list = new ArrayList<>();
        List<PassengerModel> models = getSelectedPassengers();
        if (ListUtils.isNotEmpty(models)) {
            TicketPriceRespModel respModel = getActiveUpgradeInfo();
            TicketPriceRespModel.TripListBean tripList = respModel.tripList;
            if (tripList != null) {
                TicketPersonModel aModel = tripList.ADT;
                TicketPersonModel cModel = tripList.CNN;
                for (int i = 0; i < models.size(); i++) {
                    PassengerModel model = models.get(i);
                    TicketPersonModel ticketPersonModel = null;
                    String type = StringUtils2.toSafeString(model.getRealPassengerType());
                    switch (type) {
                        case "ADT":
                            ticketPersonModel = aModel;
                            break;
                        case "CNN":
                            ticketPersonModel = cModel;
                            break;
                    }
                    // Taxes are truncated per item, as in buildTravelerParams.
                    int ticketPrice;
                    if (ticketPersonModel != null) {
                        int freeFeeAge = tripList.getFreeFeeAge(model.getBirthday());
                        double couponPrice = sumMemberCouponPrice(i);
                        int fareAmount = ticketPersonModel.getTotalFareAmount(couponPrice, freeFeeAge);
                        List<TicketPersonModel.TaxesFeesListBean> feesListBeans = ticketPersonModel.taxesFeesList;
                        int feesAmount = 0;
                        if (ListUtils.isNotEmpty(feesListBeans)) {
                            for (int j = 0; j < feesListBeans.size(); j++) {
                                TicketPersonModel.TaxesFeesListBean bean = feesListBeans.get(j);
                                String feePrice = bean.getTaxFeePrice(freeFeeAge);
                                feesAmount += (int) Double.parseDouble(feePrice);
                            }
                        }
                        ticketPrice = fareAmount - feesAmount;
                    } else {
                        ticketPrice = 0;
                    }
                    PassengerModel.IdentityInfosBean identityInfo = model.getSelectIdentityInfo();
                    TicketPcModel pcModel = new TicketPcModel();
                    pcModel.setTicketPrice(ticketPrice);
                    // A passenger without a selected identity throws here.
                    pcModel.setIdentityNo(StringUtils2.toSafeString(identityInfo.getIdentityNo()));
                    list.add(pcModel);
                }
            }
        }
        return list;
    }

    /**
     * Full-price upgrade first, then discount, then the base reply; methods reading through it
     * follow the chosen upgrade.
     */
    public TicketPriceRespModel getActiveUpgradeInfo() {
        TicketPriceRespModel upgradeInfo = layout_ticket_upgrade.getUpgradeInfo();
        TicketPriceRespModel discountInfo = layout_upgrade_discount.getUpgradeInfo();
        if (upgradeInfo != null) {
            return upgradeInfo;
        }
        if (discountInfo != null) {
            return discountInfo;
        }
        return getPriceResp();
    }

    /**
     * Null before showPriceDetail.
     */
    public TicketPriceRespModel getPriceResp() {
        return priceResp;
    }

    /**
     * 依次取 ADT、CNN、INF 中第一个存在的价格
     *
     * @return 该乘客类型的总票价，没有时为 0
     */
    @Deprecated
    public int getFallbackFareAmount() {
        // Reads the active upgrade's prices.
        TicketPriceRespModel pricedResp = getActiveUpgradeInfo();
        TicketPriceRespModel.TripListBean tripList = pricedResp.tripList;
        if (tripList != null) {
            TicketPersonModel aModel = tripList.ADT;
            TicketPersonModel cModel = tripList.CNN;
            TicketPersonModel iModel = tripList.INF;
            // Adult price if present, else child, else infant.
            TicketPersonModel fallbackModel = aModel == null ? cModel != null ? cModel : iModel : aModel;
            return fallbackModel != null ? fallbackModel.getTotalFareAmount(0.0, 20) : 0;
        }
        return 0;
    }

    /**
     * The reply's ev price truncated.
     */
    public int getEvPriceValue() {
        double evPrice = Double.parseDouble(StringUtils2.toDisplayNumber(getPriceResp().evPrice));
        return (int) evPrice;
    }

    /**
     * Cabin parameters for the fare-rule pages. A full-price upgrade takes values from the next
     * cabin, a discount one from the discount upsell; isUpgrade then replaces cabinFf and its map
     * with the active reply's. Only non-blank values are put. Example: no upgrade, isUpgrade false
     * and no benefit card give an empty map.
     */
    protected Map<String, Object> buildCabinParams(boolean isUpgrade) {
        // 舱位升等或者 Upsell
        String childType = "", id = "", ffcabin = "", fftype = "", registerType = "";
        String tcCode = "", isTransferRmind = "", cabinId = "", cabinFf = "";

        String upgradeChildType = "", upgradeId = "", upgradeFfcabin = "", upgradeFftype = "", upgradeRegisType = "";
        String upgradeTcCode = "", upgradeTransferRmind = "", upgradeCabinId = "", upgradeCabinFf = "";

        Map<String, Object> upgradeCabinFfMap = new HashMap<>();

        // With no upgrade every value stays blank, so only isUpgrade and the benefit card can add
        // entries.
        boolean isCabinUpgrade = isUpgradeChecked();
        if (isCabinUpgrade) {
            Bundle extras = getIntent().getExtras();
            PelraVelModel cabinModel = (PelraVelModel) extras.getSerializable("cabinNextSelectInfo");
            upgradeChildType = StringUtils2.toSafeString(cabinModel.childType);
            upgradeId = StringUtils2.toSafeString(cabinModel.ffcabin);
            upgradeFfcabin = StringUtils2.toSafeString(cabinModel.ffcabin);
            upgradeFftype = StringUtils2.toSafeString(cabinModel.fftype);
            upgradeRegisType = StringUtils2.toSafeString(cabinModel.registerType);
            upgradeTcCode = StringUtils2.toSafeString(cabinModel.tcCode);
            upgradeTransferRmind = StringUtils2.toSafeString(cabinModel.isTransferRmind);
            upgradeCabinId = StringUtils2.toSafeString(cabinModel.ffcabinId);
            upgradeCabinFf = StringUtils2.toSafeString(cabinModel.cabinFf);
            upgradeCabinFfMap = cabinModel.getCabinFfNew();
        } else {
            boolean isDiscountUpgrade = isUpgradeDiscountChecked();
            if (isDiscountUpgrade) {
                TicketBookUpsellModel upgradeModel = getPriceResp().upsellBeanDiscount;
                if (upgradeModel != null) {
                    upgradeId = StringUtils2.toSafeString(upgradeModel.ffcabin());
                    upgradeFftype = StringUtils2.toSafeString(upgradeModel.fftype());
                    upgradeFfcabin = StringUtils2.toSafeString(upgradeModel.ffcabin());
                    upgradeTransferRmind = StringUtils2.toSafeString(upgradeModel.isTransferRmind());
                    upgradeTcCode = StringUtils2.toSafeString(upgradeModel.tcCode());
                    upgradeChildType = StringUtils2.toSafeString(upgradeModel.childType());
                    upgradeCabinId = StringUtils2.toSafeString(upgradeModel.ffcabinId());
                    upgradeCabinFf = StringUtils2.toSafeString(upgradeModel.cabinFf);
                    upgradeCabinFfMap = upgradeModel.getCabinFfNew();
                }
            }
        }

        // Applies even without an upgrade, giving the base reply's values.
        if (isUpgrade) {
            TicketPriceRespModel respModel = getActiveUpgradeInfo();
            upgradeCabinFf = StringUtils2.toSafeString(respModel.cabinFf);
            upgradeCabinFfMap = respModel.getCabinFfNew();
        }

        // The copy-through steps let blank upgrade values leave the defaults blank.
        if (!TextHelper.isBlankOrNull(upgradeChildType)) childType = upgradeChildType;
        if (!TextHelper.isBlankOrNull(upgradeId)) id = upgradeId;
        if (!TextHelper.isBlankOrNull(upgradeFfcabin)) ffcabin = upgradeFfcabin;
        if (!TextHelper.isBlankOrNull(upgradeFftype)) fftype = upgradeFftype;
        if (!TextHelper.isBlankOrNull(upgradeRegisType)) registerType = upgradeRegisType;
        if (!TextHelper.isBlankOrNull(upgradeTcCode)) tcCode = upgradeTcCode;
        if (!TextHelper.isBlankOrNull(upgradeTransferRmind)) isTransferRmind = upgradeTransferRmind;
        if (!TextHelper.isBlankOrNull(upgradeCabinId)) cabinId = upgradeCabinId;
        if (!TextHelper.isBlankOrNull(upgradeCabinFf)) cabinFf = upgradeCabinFf;

        Map<String, Object> cabinParams = new HashMap<>();
        if (!TextHelper.isBlankOrNull(childType)) cabinParams.put("childType", childType);
        if (!TextHelper.isBlankOrNull(id)) cabinParams.put("id", id);
        if (!TextHelper.isBlankOrNull(ffcabin)) cabinParams.put("ffcabin", ffcabin);
        if (!TextHelper.isBlankOrNull(fftype)) cabinParams.put("fftype", fftype);
        if (!TextHelper.isBlankOrNull(registerType)) cabinParams.put("registerType", registerType);
        if (!TextHelper.isBlankOrNull(tcCode)) cabinParams.put("tcCode", tcCode);
        if (!TextHelper.isBlankOrNull(isTransferRmind)) cabinParams.put("isTransferRmind", isTransferRmind);
        if (!TextHelper.isBlankOrNull(cabinId)) cabinParams.put("cabinId", cabinId);
        if (!TextHelper.isBlankOrNull(cabinFf)) cabinParams.put("cabinFf", cabinFf);
        if (upgradeCabinFfMap != null && !upgradeCabinFfMap.isEmpty()) {
            cabinParams.put("cabinFfNew", upgradeCabinFfMap);
        }

        // 福利券选择
        BenefitCardModel benefitModel = layout_coupon_info.getSelectBenefitCard();
        // The benefit card's batch code is added only when non-blank.
        if (benefitModel != null) {
            String batchCode = StringUtils2.toSafeString(benefitModel.getBATCH_CODE());
            if (!TextHelper.isBlankOrNull(batchCode)) {
                cabinParams.put("batchCode", batchCode);
            }
        }
        return cabinParams;
    }

    /**
     * For each checked trip there is one entry per passenger per selected meal. TravelerIDRef
     * uses the same T/I numbering as buildTravelerParams: 2 adults with 2 meals give T1, T1, T2,
     * T2. A trip with no meal entries is not added.
     */
    public List<Map<String, Object>> buildExitFoodParams() {
        // Nothing is built unless the exit-food switch is on; unchecked trips are skipped.
        List<Map<String, Object>> result = new ArrayList<>();
        boolean isCheckedExitFood = layout_exit_food.isExitFoodChecked();
        if (isCheckedExitFood) {
            List<TicketExitFoodTripModel> tripFoodModels = layout_exit_food.getTripFoodModels();
            for (int i = 0; i < tripFoodModels.size(); i++) {
                TicketExitFoodTripModel foodTripModel = tripFoodModels.get(i);
                if (!foodTripModel.isChecked) continue;
                TicketBookTripSegModel valueModel = foodTripModel.tripInfo;
                Map<String, Object> foodParams = buildFlightParams(valueModel);
                // The food switch is read per trip but is shared by all trips.
                boolean isCheckedFood = layout_exit_food.isFoodChecked();
                foodParams.put("cancelReminder", isCheckedFood ? "1" : "0");
                List<Map<String, Object>> paramsList = new ArrayList<>();
                List<PassengerModel> passengerModels = getSelectedPassengers();
                // Restarts the T/I numbering for every trip.
                int t = 0, c = 0;
                for (int j = 0; j < passengerModels.size(); j++) {
                    // Increments before use, so the first passenger is T1 or I1.
                    String travelRef = FlagChecks.isInfant(passengerModels.get(j).getRealPassengerType()) ? "I" + (++c) : "T" + (++t);
                    if (ListUtils.isNotEmpty(valueModel.selectMeal)) {
                        for (TicketMealModel mealModel : valueModel.selectMeal) {
                            String json = JsonUtils.toJsonString(mealModel.getTypeFood().getAbandonFood());
                            Map<String, Object> mealParams = JsonUtils.parseMap(json);
                            mealParams.put("TravelerIDRef", travelRef);
                            paramsList.add(mealParams);
                        }
                    }
                }
                foodParams.put("extMeal", paramsList);
                // Trips without meals are dropped after building.
                if (ListUtils.isNotEmpty(paramsList)) {
                    result.add(foodParams);
                }
            }
        }
        return result;
    }

    /**
     * Presenter callback: restores coupon and benefit choices and refreshes exit food; the check
     * rule is not used.
     */
    @Override
    public void showBenefitCoupons(List<BenefitCardModel> benefitCards, List<TicketCouponModel> coupons,
            TicketCheckRuleModel checkRule, boolean isRefresh) {
        layout_coupon_info.restoreSelections(benefitCards, coupons, isRefresh);
        layout_exit_food.refreshExitFood();
    }

    /**
     * Detail dialog confirm: starts submission.
     */
    @Override
    public void onConfirm() {
        showSpecialConfirmDialog();
    }

    /**
     * Only the first address is used.
     */
    @Override
    public void showOrderItinerary(TicketItineraryModel model) {
        CommonMailingModel addressModel = null;
        if (ListUtils.isNotEmpty(model.addressInfos)) {
            addressModel = model.addressInfos.get(0);
        }
        layout_ticket_itinerary.updateFreePostStatus(model.passengerPostlist, addressModel, model.freePostFlag);
    }

    /**
     * Asks whether to fill in identity data; confirm opens identity validation with identityType,
     * cancel does nothing.
     */
    public void showIdentityDialog(int identityType) {
        DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.identity_save_the), getString(R.string.identity_go_to_write), getString(R.string.string_not));
        DialogUtils.showConfirm(this, infoModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                ValidIdentityActivity.startByType(self(), identityType, 10005, 6);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Presenter error callback: records load time, then either offers a new search for two codes
     * or shows the message and closes the page.
     */
    @Override
    public void showOrderError(String code, String message) {

        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "\u673a\u7968\u9884\u8ba2",
                "PageLoad_Timing", "4_\u4e58\u673a\u4fe1\u606f\u9875", getElapsedSeconds());

        // A blank message is replaced by a generic string.
        if (TextHelper.isBlankOrNull(message)) message = getString(R.string.string_extra_info_error);
        // Both codes offer a new search on confirmation.
        if ("01010068".equals(code)) {
            // 更新缓存
            DialogUtils.showConfirm(this, new DialogInfoModel(message, getString(R.string.string_continue_re), getString(R.string.string_retry)), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The analytics key depends on whether the user is logged in. The value
                    // sent is the same in both branches.
                    if (UserSession.isLogin()) {
                        AnalyticsUtils.trackEventWithValue("JPYDKEY1"
                                , "\u66f4\u65b0\u7f13\u5b58\u62a5\u9519\u91cd\u65b0");
                    } else {
                        AnalyticsUtils.trackEventWithValue("JPYDKEY45"
                                , "\u66f4\u65b0\u7f13\u5b58\u62a5\u9519\u91cd\u65b0");
                    }
                    openQueryPage();
                }

                @Override
                public void cancel() {
                }
            });
        } else if ("01010002".equals(code)) {
            DialogUtils.showConfirmMessage(this, message, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (UserSession.isLogin()) {
                        AnalyticsUtils.trackEventWithValue("JPYDKEY1", "01010002");
                    } else {
                        AnalyticsUtils.trackEventWithValue("JPYDKEY45", "01010002");
                    }
                    openQueryPage();
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            // Other codes close the page after the alert.
            DialogUtils.showAlertMessageWithCallback(this, message, this::closePage);
        }
    }

    /**
     * Sets the analytics page name, the toolbar and the initial views.
     */
    @Override
    protected void handleIntent(Intent intent) {
        // An activity id sets a different page name and event.
        String activityId = intent.getExtras().getString("activityId", "");
        if (!TextHelper.isBlankOrNull(activityId)) {
            pageName = "MS7";
            AnalyticsUtils.trackEventAsync("MSKEY8");
        } else {
            pageName = "JPYD12";
            if (UserSession.isLogin()) {
                AnalyticsUtils.trackEventAsync("JPYDKEY19");
            } else {
                AnalyticsUtils.trackEventAsync("JPYDKEY62");
            }
        }
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back,
                iv_toolbar_right, tv_toolbar_title, getString(R.string.string_input_order));
        // Builds the page from the extras.
        initTicketViews();
    }

    /**
     * One segment of the "flights" list. Carrier code and number are split from the flight number.
     * NumberInParty counts adults and children only. With mileage in use, money and mileage are
     * split evenly per passenger and per assumed segment count.
     */
    protected Map<String, Object> buildSegmentParams(String actionType, String preClassOfService, int index,
            TicketFlightSegModel flightSeg, TicketBookTripSegModel tripSeg) {
        Map<String, Object> segParams = new HashMap<>();
        segParams.put("AssociationID", "F" + (index + 1));
        segParams.put("Departure_AirportCode", flightSeg.flightDep);
        segParams.put("Departure_Date", flightSeg.flightDepdatePlan);
        segParams.put("Departure_Time", DateUtils.normalizeDate(flightSeg.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat()));
        segParams.put("Arrival_AirportCode", flightSeg.flightArr);
        segParams.put("Arrival_Date", flightSeg.flightArrdatePlan);
        segParams.put("Arrival_Time", DateUtils.normalizeDate(flightSeg.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat()));
        segParams.put("ClassOfService", tripSeg.bookingClass);
        segParams.put("ChildClassOfService", tripSeg.childBookingClass);
        segParams.put("flightType", StringUtils2.toSafeString(tripSeg.equipmentCode));
        String flightNo = StringUtils2.toSafeString(flightSeg.flightNo);
        String operatingAirline = StringUtils2.toSafeString(flightSeg.operatingAirline);
        // 火车的承运代码为一位，航班为两位
        if (flightSeg.isTrain()) {
            // Trains use a one-letter carrier code; flights use two letters, so "XY123" gives "XY"
            // and "123".
            segParams.put("Carrier_AirlineCode", flightNo.substring(0, 1));
            segParams.put("Carrier_FlightNumber", flightNo.substring(1));
        } else {
            segParams.put("Carrier_AirlineCode", flightNo.substring(0, 2));
            segParams.put("Carrier_FlightNumber", flightNo.substring(2));
        }
        segParams.put("Real_AirlineCode", operatingAirline);
        segParams.put("Real_FlightNumer", flightSeg.realFlightNo);
        segParams.put("preClassOfService", preClassOfService);
        segParams.put("Departure_Terminal", flightSeg.flightTerminal);
        segParams.put("Arrival_Terminal", flightSeg.flightHTerminal);
        segParams.put("flightModel", flightSeg.flightModel);
        segParams.put("foodType", flightSeg.foodType);
        segParams.put("planeCompanyName", flightSeg.planeCompanyName);
        segParams.put("totalTime", flightSeg.totalTime);
        segParams.put("flightModelType", flightSeg.flightModelType);
        segParams.put("classDesc", tripSeg.classDesc);
        // Infants are excluded from the party count.
        segParams.put("NumberInParty", getTotalPassengerCount());
        // The type eleven register type adds action code "SA".
        if (MailingChecks.isTypeEleven(StringUtils2.toSafeString(actionType))) {
            segParams.put("ActionCode", "SA");
        }
        if (isCouponChecked2()) {
            // tripType 为 "1" 时按一段计，否则按两段平分
            int segmentCount;
            // Any trip type other than "1" divides by 2, whatever the number of segments.
            if (!"1".equals(getIntent().getExtras().getString("tripType", ""))) {
                segmentCount = 2;
            } else {
                segmentCount = 1;
            }
            int[] mileageMoneyInfo = getMileageMoneyInfo();
            // Integer division. Example: 5000 mileage, 2 passengers, round trip gives 1250.
            int costAmount = mileageMoneyInfo[1] / (getTotalPassengerCount() * segmentCount);
            int mileageAmount = mileageMoneyInfo[2] / (getTotalPassengerCount() * segmentCount);
            segParams.put("BaseFare_Amount_Cost", costAmount);
            segParams.put("BaseFare_Mileage_Amount", mileageAmount);
        }
        return segParams;
    }

    /**
     * Exit-food flight map with fixed channel values and empty PNR and ticket numbers; the flight
     * number is airline plus number.
     */
    public Map<String, Object> buildFlightParams(TicketBookTripSegModel tripSeg) {
        Map<String, Object> maps = new HashMap<>();
        // The date is cut from departureDate by substringSafe with 0 and 10.
        maps.put("flightDate", DateUtils.substringSafe(tripSeg.departureDate, 0, 10));
        maps.put("flightNumber", ObjectUtils.toSafeString(tripSeg.marketingAirline) + ObjectUtils.toSafeString(tripSeg.flightNumber));
        maps.put("depAirport", ObjectUtils.toSafeString(tripSeg.originCode));
        maps.put("arrAirport", ObjectUtils.toSafeString(tripSeg.destinationCode));
        maps.put("cabinCode", ObjectUtils.toSafeString(tripSeg.bookingClass));
        maps.put("pnrNo", "");
        maps.put("ticketNo", "");
        maps.put("orderChannel", "app");
        maps.put("orderWay", "inside");
        return maps;
    }

    /**
     * Presenter callback for a booking reply. Two codes offer a new search, "01020004" repeats the
     * price check, "01020115" opens the identity dialog, and "04029988" or a non-blank reason only
     * alerts. Anything else alerts and closes the page. The reason, or else the message, is always
     * tracked.
     */
    @Override
    public void showOrderResult(JSONObject response) {
        String reason = response.optString("reason");
        String msg = response.optString("msg");
        String code = response.optString("code");
        // A blank message is replaced by a generic string.
        if (StringUtils2.isBlankOrNull(msg)) {
            msg = getString(2131825724);
        }
        if ("01010068".equals(code)) {
            DialogInfoModel infoModel = new DialogInfoModel(msg, getString(2131820696), getString(2131821202));
            DialogUtils.showConfirm(this, infoModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (UserSession.isLogin()) {
                        AnalyticsTracker.trackEventWithValue("JPYDKEY1", "更新缓存报错重新");
                    } else {
                        AnalyticsTracker.trackEventWithValue("JPYDKEY45", "更新缓存报错重新");
                    }
                    openQueryPage();
                }

                @Override
                public void cancel() {
                }
            });
        } else if ("01010002".equals(code)) {
            DialogUtils.showConfirmMessage(this, msg, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (UserSession.isLogin()) {
                        AnalyticsTracker.trackEventWithValue("JPYDKEY1", "01010002");
                    } else {
                        AnalyticsTracker.trackEventWithValue("JPYDKEY45", "01010002");
                    }
                    openQueryPage();
                }

                @Override
                public void cancel() {
                }
            });
        } else if ("01020004".equals(code)) {
            // Price changed: the page applies the new price and may restart.
            applyPriceCheck(response);
        } else if ("01020115".equals(code)) {
            showIdentityDialog(30);
        } else if ("04029988".equals(code)) {
            // These stay on the page after the alert.
            DialogUtils.showAlertMessage(this, msg);
        } else if (!StringUtils2.isBlankOrNull(reason)) {
            DialogUtils.showAlertMessage(this, msg);
        } else {
            DialogUtils.showAlertMessageWithCallback(this, msg, this::exitPage);
        }
        // Runs after any branch.
        AnalyticsTracker.trackEventWithValue("JPYDKEY38", StringUtils2.isBlankOrNull(reason) ? msg : reason);
    }

    /**
     * Same list as flightSegments.
     */
    public List<TicketFlightSegModel> getFlightSegList() {
        return flightSegments;
    }

    /**
     * Coupon selected in the coupon view.
     */
    public boolean hasCouponBenefit() {
        return layout_coupon_info.hasCoupon();
    }

    /**
     * Coupon or benefit selected.
     */
    public boolean hasAnyCoupon() {
        return hasCouponBenefit() || layout_coupon_info.hasBenefit();
    }

    /**
     * Routes screen results to the matching sub-view. Non-OK results are ignored except 9872,
     * which the itinerary view always receives, possibly with null data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results stop here except 9872.
        if (resultCode != RESULT_OK && requestCode != 9872)
            return;
        // Request codes are the ones the sub-views used when starting the screens.
        switch (requestCode) {
            case 1:
                final CommonContactsModel model =
                        data.getParcelableExtra("data");
                et_connect_person.setConnectPerson(model);
                break;
            // UM data also triggers the booking-progress event.
            case
                    19:
                Map<String, Object> mapUnInfo = (Map<String, Object>)
                        data.getSerializableExtra("mapUMInfo");
                layout_ticket_passenger.setUmInfo(mapUnInfo);
                trackBookingPage();
                break;
            case 8:
                PassengerModel passengerModel = data.getParcelableExtra("passengerModel");
                layout_ticket_passenger.setSelectPassengerInfo(passengerModel);
                break;
            case 10:
            case 13:
            case 100:
                layout_america_address.setAddressFromIntent(data);
                break;
            // Passenger list from the selection screen.
            case 4:
                List<PassengerModel> passengerInfo = (List<PassengerModel>)
                        data.getSerializableExtra("passengerList");
                layout_ticket_passenger.setSelectedPassengers(passengerInfo);
                break;
            case 5:
                layout_ticket_specialfood.setSelectOneFoodInfo(data);
                break;
            case 9:
                layout_ticket_specialfood.setSelectFoodInfo(data);
                break;
            // A single seat; the auto check-in flag becomes "1" or "0".
            case 17:
                layout_seat_book.setOneSeatModels(new SeatNoModel(data
                        .getStringExtra("selectSeatNo"), data.getBooleanExtra
                        ("isAutoCheckIn", false) ? "1" : "0"));
                break;
            case 29:
                layout_seat_book.setMoreSeatModels(data);
                break;
            case
                    10005:
                refreshCouponInfo(false);
                break;
            // Both address codes go to the itinerary view.
            case 9872:
                layout_ticket_itinerary.onAddressResult(data);
                break;
            case 11:
                layout_ticket_itinerary.onAddressResult(data);
                break;
        }
    }

    /**
     * Back does not leave directly: it shows a keep-filling dialog, and only its confirm finishes
     * the page. The message includes a number from preferences, default "8".
     */
    @Override
    public void onBackPressed() {
        ToastUtils2.trackFlightInformationHeadClick("返回");
        final Bundle bundle =
                getIntent().getExtras();
        final String startDate = bundle.getString("startDate", "");
        // The stored number fills the message.
        final String randomInt = SharedPrefsUtils.getString("randomInt", "8");
        final String tips = getString(2131823499,
                randomInt);
        final StringBuilder tripBuilder = new StringBuilder();
        String tripType = bundle.getString("tripType");
        String departCityCode = bundle.getString("departCityCode");
        String arriveCityCode = bundle.getString("arriveCityCode");
        if ("1".equals(tripType)) { // 单程
            tripBuilder.append(departCityCode + "-" + arriveCityCode);
        } else if ("2".equals(tripType) || "3".equals(tripType)) {
            tripBuilder.append(departCityCode + "-" + arriveCityCode + "/" + arriveCityCode + "-" + departCityCode);
        } else { // 联程
            List<TicketQryFlightModel> qryFlightModelList = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");
            if (ListUtils.isNotEmpty(qryFlightModelList)) {
                for (int i = 0; i < qryFlightModelList.size(); i++) {
                    TicketQryFlightModel ticketQryFlightModel = qryFlightModelList.get(i);
                    if (i != 0) tripBuilder.append("-/-");
                    tripBuilder.append(ticketQryFlightModel.startCity + "-" + ticketQryFlightModel.endCity);
                }
            }
        }
        ToastUtils2.trackRetainPopupView(tips, startDate, tripBuilder.toString());
        // Confirm finishes; cancel stays.
        DialogUtils.showConfirm(this,
                new DialogInfoModel(tips, getString(2131822274),
                        getString(2131821640)),
                new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ToastUtils2.trackRetainPopupClick("放弃填写", startDate, tripBuilder.toString());
                        finish();
                    }

                    @Override
                    public void cancel() {
                        ToastUtils2.trackRetainPopupClick("继续填写", startDate, tripBuilder.toString());
                    }
                });
    }

    /**
     * Bound by raw ids: one opens online service with "KF4", one shows the order detail, one
     * starts submission and one opens the trip detail.
     */
    @OnClick({2131363600, 2131367308, 2131366863, 2131364592
    })
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The last case has no break, which is harmless as it is last.
        switch (view.getId()) {
            case
                    2131363600:
                AnalyticsTracker.trackEventWithValue("SY68", "购票添加乘机信息页");
                ToastUtils2.trackFlightInformationHeadClick("联系客服");
                DialogOnlineServiceFragment.showWithTCode(this,
                        "KF4");
                break;
            case
                    2131367308:
                AnalyticsTracker.trackEventAsync("JPYD38");
                showTicketDetail();
                break;
            case
                    2131366863:
                showSpecialConfirmDialog();
                break;
            case
                    2131364592:
                openTripDetail();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Forwards a seat or package choice to the open special-service dialog; the seat wins when
     * both are present, and nothing happens without the dialog.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (specialServiceDialog != null) {
            SeatNoModel seatNoModel = (SeatNoModel) intent.getSerializableExtra("seatSelectInfo");
            TPackageModel packageModel = (TPackageModel) intent.getSerializableExtra
                    ("pkgSelectInfo");
            // The seat extra is checked first.
            if (seatNoModel != null) {
                specialServiceDialog.onSeatSelected(seatNoModel);
            } else if (packageModel != null) {
                specialServiceDialog.onPackageSelected(packageModel);
            }
        }
    }

    /**
     * Route-detail analytics. Once ready it sends the route event; before that it labels the trip
     * OW, RT or MT from the trip type. Exceptions are swallowed.
     */
    public void trackEvent(String action) {
        try {
            // isReady is never set here, so the second branch runs.
            if (isReady) {
                ToastUtils2.trackAirRailRouteDetail(action);
            } else {
                Bundle bundle = getIntent().getExtras();
                String tripType = bundle.getString("tripType");
                String country = "MT";
                if (StringUtils2.contentEquals3(tripType, "1")) {
                    country = "OW";
                } else if (StringUtils2.contentEquals3(tripType, "2")
                        || StringUtils2.contentEquals3(tripType, "3")) {
                    country = "RT";
                }
                ToastUtils2.trackFlightDetailThreeClick(country, action);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mailing address from the itinerary view.
     */
    public CommonMailingModel getMailingModel() {
        return layout_ticket_itinerary.getCommonMailingModel();
    }

    /**
     * Same check as isCouponChecked: the member cut.
     */
    public boolean hasSpecialCoupon() {
        return layout_coupon_info.isMemberCutChecked();
    }

    /**
     * Presenter callback with tips: continue goes to submitPayment with both strings.
     */
    @Override
    public void showDialogTips(List<DialogTipModel> list, String stringMap, String orderNo) {
        DialogLineTipFragment.show(this,
                list, getString(2131820781), "",
                true,
                () -> submitPayment(stringMap, orderNo));
    }

    /**
     * Bundle for the order-detail dialog: coupon name and amount by the same priority as
     * calcCouponDiscount, the shown price, prices, member cuts, passengers, and insurance, UM and
     * e-card amounts.
     */
    public Bundle buildPayBundle() {
        Bundle payBundle = new Bundle();
        final String internationFlag = getIntent().getExtras().getString("isInterNational", "0");
        final int[] prices = calcFareTotals(false);
        int veldeLixFees = prices[2];
        final int beforeVeldeLixFees = prices[3];
        // Coupon measured against the first non-infant base.
        final int couponBenefit = calcCouponDiscount(beforeVeldeLixFees);
        // Capped at the base total. Example: base 1200, coupon 240 gives 240; a coupon of 1500
        // gives 1200.
        veldeLixFees = veldeLixFees - couponBenefit > 0 ? couponBenefit : veldeLixFees;
        final List<TicketMemberCutModel> memberCutModels =
                layout_coupon_info
                .getMemberCutDetail();
        String discountCouponName = "";
        String discountCouponMoney = "";
        // Special cabins show the coupon's time-lag text instead of an amount.
        if (hasAnyCoupon()) {
            TicketCouponModel model =
                    layout_coupon_info.getSelectCouponBenefitInfo();
            discountCouponName = model.couponType;
            discountCouponMoney = isSpecialCabin() ?
                    model.additionalServiceTimeLag :
                    "-" + getString(2131825332) + veldeLixFees;
        } else if (hasMemberCouponDesc()) {
            discountCouponName = layout_coupon_info.getMoreCouponName();
            discountCouponMoney = "-" + getString(2131825332) + veldeLixFees;
        } else if (hasDiscountCoupon()) {
            discountCouponName = getString(2131821920);
            discountCouponMoney = "-" + getString(2131825332) + veldeLixFees;
        } else if (hasSpecialCoupon()) {
            discountCouponName = getString(2131823834);
            discountCouponMoney = "-" + getString(2131825332) + veldeLixFees;
        } else if (isCouponChecked2()) {
            // Mileage shows the mileage count in the name and the money as the amount.
            final int[] mileageInfo = getMileageMoneyInfo();
            final int mileage = mileageInfo[1];
            discountCouponName = getString(2131822988) +
                    "-" + mileageInfo[2] + getString(2131823030);
            discountCouponMoney = "-" + getString(2131825332) + mileage;
        }
        final List<PassengerModel> passengerModels =
                getSelectedPassengers();
        payBundle.putString("isInterNational", internationFlag);
        payBundle.putString("selectCouponName", discountCouponName);
        payBundle.putString("selectCouponMoney", discountCouponMoney);
        payBundle.putSerializable("moreCouponName", (Serializable)
                getPriceResp().activityList);
        String payShowInfo = getFormattedPrice();
        payBundle.putString("payShowInfo", payShowInfo);
        payBundle.putSerializable("payPriceInfo", getPriceResp());
        payBundle.putSerializable("memberCutInfo", (Serializable)
                memberCutModels);
        payBundle.putSerializable("passengerInfo", (Serializable)
                passengerModels);
        // Per passenger; the dialog multiplies as needed.
        payBundle.putSerializable("oneInsurePrice", getInsureAmount());
        payBundle.putSerializable("umFee", calcUmFee());
        payBundle.putSerializable("flyFee", getECardRechargeAmount());
        return payBundle;
    }

    /**
     * Fills a multi-segment flight line: times, stop stations, baggage badge and cabin text. The
     * icon appears only on single-segment pages. Unlike bindFlightInfo, aircraft, label and meal
     * text go only into the stored plain copy. The cabin text gets "(bookingClass)" for flights
     * and is stored on both models.
     */
    protected void setFlightInfoText(final TextView textView,
                                     TicketFlightSegModel tFlightSegModel, TicketBookTripSegModel
                                             tTripSegModel, String cabinBooking) {
        String strFlightDep;
        String strFlightArr;

        // Trains and flights use different formatters for the station codes.
        if (tFlightSegModel.isTrain()) {
            strFlightDep = AppConfigHolder.getAppConfig().formatDisplayTime(tFlightSegModel
                            .flightDep,
                    true);
            strFlightArr = AppConfigHolder.getAppConfig().formatDisplayTime(tFlightSegModel
                            .flightArr,
                    true);
        } else {
            strFlightDep = AppConfigHolder.getAppConfig().formatDisplayDate(tFlightSegModel
                    .flightDep);
            strFlightArr = AppConfigHolder.getAppConfig().formatDisplayDate(tFlightSegModel
                    .flightArr);
        }
        // Departure and arrival, separated by " - ".
        String strArriving = strFlightDep + " - " + strFlightArr;
        String strPlaneModelDetail = ObjectUtils.toSafeString(tFlightSegModel.flightModel);
        String strPlaneModelType = ObjectUtils.toSafeString(tFlightSegModel.planeCompanyName);
        String strPlaneModelSize =
                FlightTextUtils.wrapInParentheses(ObjectUtils.toSafeString(tFlightSegModel
                        .flightModelType));
        String strAirMacauLabel = ObjectUtils.toSafeString(tFlightSegModel.airMacauLabel);
        String strFoodType = ObjectUtils.toSafeString(tFlightSegModel.foodType);
        String strFlightNo = ObjectUtils.toSafeString(tFlightSegModel.flightNo);
        final SpannedTextFactory.SpanBuilder2 spanBuilder2 =
                TextBuilderUtils
                        .fromSequence("");
        // The airline logo is only shown when there is a single segment
        if (flightSegments.size() == 1) {
            // Reached only when there is one segment.
            int resId = com.zalnolia.talrarix.common.utils.ResourceUtils2.getCompanyIconRes(this,
                    tFlightSegModel.operatingAirline);
            if (resId != 0) {
                spanBuilder2
                        .setText("companyDrawable")
                        .setDrawableRes(resId, true)
                        .setText(" ");
            }
        }
        spanBuilder2.setText(strArriving);
        StringBuffer stringBuffer = new StringBuffer();
        final List<TicketStopModel> listStop =
                tFlightSegModel
                .stopStationList;
        if (ListUtils.isNotEmpty(listStop)) {
            StringBuilder sb = new StringBuilder();
            sb.append(" | " + getString(2131825407) + "：");
            for (int i = 0; i < listStop.size(); i++) {
                if (i != 0) {
                    sb.append("/");
                }
                TicketStopModel stopModel = listStop.get(i);
                String city =
                        AppConfigHolder.getAppConfig().formatDisplayDate(stopModel.getStopStation
                                ());
                sb.append(city);
            }
            spanBuilder2.setText(sb.toString());
        }
        // The plain copy starts with the flight number.
        stringBuffer.append(strFlightNo);
        // Express flights get a tag in the shown text and its label in the copy.
        if (tFlightSegModel.isExpressFlight()) {
            TicketFlightAdapter.appendTalraRixGoTag(TicketBookConfirmActivity.this, spanBuilder2);
            stringBuffer.append(PayShowBaseModel.getTalraRixGo());
        }
        if (!StringUtils2.isBlankOrNull(strPlaneModelDetail)) {
            stringBuffer.append(" | " + strPlaneModelType + strPlaneModelDetail +
                    strPlaneModelSize);
        }
        if (!StringUtils2.isBlankOrNull(strAirMacauLabel)) {
            stringBuffer.append(" | " + getString(2131825073));
        }
        if (!StringUtils2.isBlankOrNull(strFoodType)) {
            stringBuffer.append(" | " + strFoodType);
        }
        // Stored for the pay and detail views.
        tTripSegModel.setFlightNoType(stringBuffer.toString());
        tTripSegModel.setFlightTerminal(tFlightSegModel.flightTerminal);
        tTripSegModel.setFlightHTerminal(tFlightSegModel.flightHTerminal);
        final String freeBaggageAllow = ObjectUtils.toSafeString(tTripSegModel
                .freeBaggageAllow);
        final String bookingClass = ObjectUtils.toSafeString(tTripSegModel.bookingClass);
        // Trains get no booking class.
        if (!StringUtils2.isBlankOrNull(bookingClass) && !tFlightSegModel.isTrain()) {
            cabinBooking += "(" + bookingClass + ")";
        }
        tTripSegModel.setCabinIdName(cabinBooking);
        tFlightSegModel.setCabinIdName(cabinBooking);
        boolean isClickable = false;
        if (!StringUtils2.isBlankOrNull(freeBaggageAllow)) {
            spanBuilder2
                    .setText(" | ")
                    .setText("package")
                    .setDrawableRes(2131233812)
                    .setText(freeBaggageAllow)
                    .setImageCircle(true);

            if (tTripSegModel.isShowPkgDialog()) {
                spanBuilder2.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget,this);
                        ToastUtils2.trackFlightInformationDetailClick("行李::" +
                                freeBaggageAllow);
                        DialogPkgFragment.show(TicketBookConfirmActivity.this,
                                tTripSegModel.freeBaggageAllowUrl);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                isClickable = true;
            }
        }
        // The cabin text is always added last.
        spanBuilder2.setText(" | ").setText(cabinBooking);
        if (isClickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(spanBuilder2.build());
    }

    /**
     * Stored total minus mileage money when mileage is used; equals getCouponMileageAmounts [1].
     */
    public double getPayableTotal() {
        double perPrice = ticketStore.getVeldeLixTotalMoney();
        final int[] prices = getMileageMoneyInfo();
        final int mile = prices[0];
        final int mileMoney = prices[1];
        return mile > 0 ? perPrice - mileMoney : perPrice;
    }

    /**
     * E-compensation selected.
     */
    public boolean hasDiscountCoupon() {
        return layout_coupon_info.hasEleCompensate();
    }

    /**
     * Member-coupon sum for passenger passengerIndex, 0 without a member cut. The index must be
     * valid for the coupon list. Example: 12.7 then 8.6 gives 12 and then 20.
     */
    public double sumMemberCouponPrice(int passengerIndex) {
        int result = 0;
        // Only when the member cut is selected.
        List<List<TicketMemberCouponModel>> batchMemberCouponModel = isCouponChecked() ? layout_coupon_info.getPassengerMemberCoupons() : null;
        if (ListUtils.isNotEmpty(batchMemberCouponModel)) {
            List<TicketMemberCouponModel> couponModelList = batchMemberCouponModel.get(passengerIndex);
            if (ListUtils.isNotEmpty(couponModelList)) {
                // the sum is truncated to whole units after each coupon
                for (TicketMemberCouponModel couponModel : couponModelList) {
                    result = (int) (result + couponModel.getPriceDouble());
                }
            }
        }
        return result;
    }

    /**
     * Fills a missing cabin name from the cabin of the trip in the position flag
     * ("trip-segment-count", 1-based), then draws the line. Without a full flag the first cabin is
     * used.
     */
    protected void setCabinNameAndRefresh(TicketFlightSegModel segment, List<PelraVelModel> flightCabins, TextView textView, TicketBookTripSegModel tripSegmentModel) {
        if (TextHelper.isEmpty(tripSegmentModel.cabinClassName)) {
            String flagSn = segment.getTripPositionFlag();
            String[] split = flagSn.split("-");
            // Example: flag "2-1-3" selects cabin index 1.
            int cabinIndex = split.length >= 3 ? Integer.parseInt(split[0]) - 1 : 0;
            PelraVelModel cabinModel = flightCabins.get(cabinIndex);
            tripSegmentModel.cabinClassName = cabinModel.cabinName;
        }
        setFlightInfoText(textView, segment, tripSegmentModel, tripSegmentModel.cabinClassName);
    }

    /**
     * Passes if either list qualifies. The second list is checked only when the first fails, so
     * two toasts can appear.
     */
    public boolean hasZjDescs(boolean isOnLinePay) {
        SparseArray<List<TicketZjDescModel>> morePeopleZjDescArray = getMoreZjDescArray();
        return validatePassengerNums(morePeopleZjDescArray.get(0), isOnLinePay) || validatePassengerNums(morePeopleZjDescArray.get(1), isOnLinePay);
    }

    /**
     * Reads the searched infant count, not the selection.
     */
    public boolean hasInfant() {
        String inf = getIntent().getExtras().getString("infNumber", "0");
        inf = StringUtils2.toDisplayNumber(inf);
        return !TextHelper.isEqual(inf, "0");
    }

    /**
     * "2" when the relevant cabin has twotankfood text, else "1"; sent as "acceptWay". With an
     * upgrade only the upgrade cabin counts; otherwise either of the first two cabins.
     */
    public String getFlightCabinType() {
        Bundle bundle = getIntent().getExtras();
        PelraVelModel cabin2;
        String type = "1";
        // Discount upgrades read the upsell's cabin; full-price upgrades the next cabin.
        if (isUpgradeSelected()) {
            if (isUpgradeDiscountChecked()) {
                TicketBookUpsellModel upsellBeanDiscount = getActiveUpgradeInfo().upsellBeanDiscount;
                cabin2 = upsellBeanDiscount != null ? upsellBeanDiscount.ffcabins : null;
            } else {
                cabin2 = (PelraVelModel) bundle.getSerializable("cabinNextSelectInfo");
            }
            if (cabin2 != null && !TextHelper.isEmpty(StringUtils2.nullToEmpty(cabin2.twotankfood))) {
                type = "2";
            }
        } else {
            // Without an upgrade, the first cabin is checked, then the second.
            List<PelraVelModel> flightCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
            PelraVelModel cabin1 = flightCabins.get(0);
            cabin2 = flightCabins.size() >= 2 ? flightCabins.get(1) : null;
            if (cabin1 != null && !TextHelper.isEmpty(StringUtils2.nullToEmpty(cabin1.twotankfood))) {
                type = "2";
            }
            if (cabin2 != null && "1".equals(type) && !TextHelper.isEmpty(StringUtils2.nullToEmpty(cabin2.twotankfood))) {
                type = "2";
            }
        }
        return type;
    }

    /**
     * False as soon as an infant has no companion id.
     */
    public boolean allInfantsHaveCompanion() {
        List<PassengerModel> trippers = getSelectedPassengers();
        for (PassengerModel passenger : trippers) {
            if (FlagChecks.isInfant(passenger.getRealPassengerType()) && TextHelper.isEmpty(passenger.getCompanionPersonId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Redraws each segment's line and cabin name. Row i of the flight container must exist for
     * every priced segment. Single-segment pages show cabin name plus "(bookingClass)" from the
     * discount upsell when that is checked and from the segment's own name otherwise; several
     * segments use setFlightInfoText.
     */
    protected void updateCabinNames(PelraVelModel selectedCabinModel, PelraVelModel nextCabinModel) {
        List<TicketBookTripSegModel> tripSegmentList = getPriceResp().tripSegmentList;
        TicketPriceRespModel priceRespModel = getActiveUpgradeInfo();

        // Operating airline is copied onto the priced segment first, for icons.
        for (int i = 0; i < tripSegmentList.size(); i++) {
            View child = ll_flight_info.getChildAt(i);
            TicketFlightSegModel flightSegmentModel = flightSegments.get(i);
            TextView tv_flight_info = child.findViewById(R.id.tv_flight_info);
            TicketBookTripSegModel tripSegmentModel = tripSegmentList.get(i);
            tripSegmentModel.operatingAirline = flightSegmentModel.operatingAirline;
            if (tripSegmentList.size() == 1) {
                TextView tv_cabin_name = child.findViewById(R.id.tv_cabin_name);
                bindFlightInfo(tv_flight_info, flightSegmentModel, tripSegmentModel);

                if (tv_cabin_name != null) {
                    String cabinName = "";

                    // Full-price and no upgrade both use the segment's own cabinName.
                    if (isUpgradeChecked()) {
                        // checked For FULL PRICE upgrade

                        cabinName = StringUtils2.nullToEmpty(tripSegmentModel.cabinName);
                        String bookClass = StringUtils2.nullToEmpty(tripSegmentModel.bookingClass);
                        cabinName = TextHelper.isEmpty(bookClass) ? cabinName : (cabinName + "(" + bookClass + ")");

                    } else if (isUpgradeDiscountChecked()) {
                        // checked For DISCOUNT upgrade

                        TicketBookUpsellModel upsellBean = priceRespModel.upsellBeanDiscount;

                        if (upsellBean != null) {
                            cabinName = StringUtils2.nullToEmpty(upsellBean.cabinName());
                            String bookClass = StringUtils2.nullToEmpty(tripSegmentModel.bookingClass);
                            cabinName = TextHelper.isEmpty(bookClass) ? cabinName : (cabinName + "(" + bookClass + ")");
                        }

                    } else {
                        cabinName = StringUtils2.nullToEmpty(tripSegmentModel.cabinName);
                        String bookClass = StringUtils2.nullToEmpty(tripSegmentModel.bookingClass);
                        cabinName = TextHelper.isEmpty(bookClass) ? cabinName : (cabinName + "(" + bookClass + ")");
                    }

                    // Stored on both models for the detail and pay views.
                    tripSegmentModel.setCabinIdName(cabinName);
                    tv_cabin_name.setText(cabinName);

                    flightSegmentModel.setCabinIdName(cabinName);
                }

            } else {
                setFlightInfoText(tv_flight_info, flightSegmentModel, tripSegmentModel, StringUtils2.nullToEmpty(tripSegmentModel.cabinName));
            }

        }
    }

    /**
     * Matches by substring, so any position name containing the key opens that page.
     */
    @Override
    public void onLinkClick(String positionName) {
        if (positionName.contains("ticketBook")) {
            TicketBookHelper.openFfRulesFromActivity(TicketBookConfirmActivity.this, getPriceResp().isGap, buildCabinParams(true));
        } else if (positionName.contains("ticketBxpz")) {
            InvoiceItineraryActivity.startInvoiceNoteWithTitle(this, getString(R.string.string_invoice_note));
        }
    }

    /**
     * the FULL PRICE / Discount can exist only one
     * firstChecked判断 是勾选了全价升舱
     */
    public void resetUpgradeChecks(boolean firstChecked) {
        // When both offers are checked, the one not just chosen is cleared and no refresh runs
        // here; otherwise the order view is refreshed.
        if (!(isUpgradeChecked() && isUpgradeDiscountChecked())) {
            refreshOrderView();
        } else {
            if (firstChecked) {
                layout_ticket_upgrade.setChecked(false);
            } else {
                layout_upgrade_discount.setChecked(false);
            }
        }
    }

    /**
     * Mileage selected in the coupon view.
     */
    public boolean isCouponChecked2() {
        if (layout_coupon_info.hasMileage()) {
            return true;
        }
        return false;
    }

    /**
     * Re-applies the reply after an upgrade change: cabin names, member discount, special food
     * (unchecked), coupon button, a forced coupon reload, mileage, double seat, exit food and
     * tiers.
     */
    public void refreshOrderView() {
        Bundle bundle = getIntent().getExtras();
        List<PelraVelModel> fromCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        PelraVelModel cabinModel = fromCabins.get(0);
        PelraVelModel nextCabinSelectInfo = (PelraVelModel) bundle.getSerializable("cabinNextSelectInfo");
        TicketPriceRespModel priceRespModel = getPriceResp();

        // Cabin names first, since later steps read the active upgrade.
        updateCabinNames(cabinModel, nextCabinSelectInfo);

        layout_coupon_info.setMemberDiscountVisible(priceRespModel.getDiscountName());

        // Check And Refresh Special Food Enabled
        resetSpecialFoodView();
        layout_ticket_specialfood.uncheckSwitch();

        refreshCouponButton();
        // Forced reload, even for a guest.
        refreshCouponInfo(true);
        showMileageMoney(priceRespModel);

        layout_ticket_doubleseat.bindPriceInfo(priceRespModel, dataHelper);

        layout_exit_food.refreshExitFood();

        // Tiers last, as they depend on the refreshed prices.
        initMorePeopleZj(bundle);
    }

    /**
     * A tier must be both shown and set.
     */
    public boolean hasMemberCouponDesc() {
        return layout_coupon_info.hasMorePerson() && layout_coupon_info.getTicketZjDescModel() != null;
    }

    /**
     * Recomputes the payable total: benefit, totals, best tier, coupon, then insurance, UM and
     * e-card fees, stored in ticketStore and redrawn. Example: taxes 300, base 1200, coupon 240,
     * insurance 2 × 2 × 30 = 120 give 960 + 300 + 120 = 1380.
     */
    public void updatePayTotal() {
        applyStudentBenefit();

        final int ticketTotal;

        // Insurance is 30 per passenger per segment.
        int insuranceTotal = layout_ticket_insure.isInsureEnabled() ? (30 * getPassengerCount() * flightSegments.size()) : 0;

        int segTotalFee, couponDisCount, couponTotal,
                umTotal,
                ecardTotal,
                payAirTotal;

        // Infants are included in the displayed total.
        int[] morePersonTatalArray = calcFareTotals(false);
        ticketTotal = morePersonTatalArray[1];
        segTotalFee = morePersonTatalArray[2];
        couponDisCount = morePersonTatalArray[3];

        refreshCouponDisplay();
        // refreshCouponDisplay runs first so the chosen tier is current.
        couponTotal = segTotalFee - calcCouponDiscount(couponDisCount);

        // A coupon larger than the base leaves only taxes and insurance.
        payAirTotal = couponTotal <= 0 ? (ticketTotal + insuranceTotal) : (couponTotal + ticketTotal + insuranceTotal);

        umTotal = calcUmFee();

        ecardTotal = getECardRechargeAmount();

        // Fees are added once per order.
        payAirTotal += umTotal + ecardTotal;

        // Stored before updatePayInfo reads the store.
        ticketStore.setPayAirTotalMoney(payAirTotal);
        updatePayInfo();
    }

    /**
     * Layout for this page.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ticket_book_confirm;
    }

    /**
     * Hook, false in this class.
     */
    protected boolean isRecommend2() {
        return false;
    }

    /**
     * Business type "1" for the payment request.
     */
    protected String getBusinessType() {
        return "1";
    }

    /**
     * Hook with no seats in this class.
     */
    protected String getSelectedSeats() {
        return "";
    }

    /**
     * Train legs sent as "trainFlights"; a flight-only booking has none.
     */
    protected List<Map<String, Object>> buildPriceItems() {
        return null;
    }

    /**
     * Train request that buildBookParams sends as "trainReq"; a flight-only booking has none.
     */
    protected Map<String, Object> buildOrderParams() {
        return null;
    }

    /**
     * View holder for the single-segment layout: date, times, airports with terminals, cabin name,
     * duration, day difference, code-share line and instruction link.
     */
    @NBSInstrumented
    class OneTripViewHoler {
        @BindView(R.id.tv_depart_date)
        TextView tv_depart_date;
        @BindView(R.id.tv_change_trip)
        TextView tv_change_trip;
        @BindView(R.id.tv_depart_time)
        TextView tv_depart_time;
        @BindView(R.id.tv_arrive_time)
        TextView tv_arrive_time;
        @BindView(R.id.tv_depart_airport)
        MarqueeTextView tv_depart_airport;
        @BindView(R.id.tv_arrive_airport)
        MarqueeTextView tv_arrive_airport;
        @BindView(R.id.tv_cabin_name)
        TextView tv_cabin_name;
        @BindView(R.id.tv_flight_info)
        TextView tv_flight_info;
        @BindView(R.id.tv_flight_distance)
        TextView tv_flight_distance;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_code_share)
        TextView tv_code_share;
        @BindView(R.id.tv_share_airline)
        TextView tv_share_airline;
        @BindView(R.id.tv_use_instruction)
        TextView tv_use_instruction;

        /**
         * Reads the first cabin for the cabin name.
         */
        public OneTripViewHoler(View itemView, TicketFlightSegModel segment) {
            ButterKnife.bind(this, itemView);
            Bundle bundle = getIntent().getExtras();
            List<PelraVelModel> flightCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
            // The cabin name gets "(newFFCabinId)" when that id is non-blank.
            PelraVelModel cabinModel = flightCabins.get(0);
            // 设置出发时间
            String depDate = DateUtils.formatWithWeekday(TicketBookConfirmActivity.this, segment.flightDepdatePlan);
            tv_depart_date.setText(depDate);
            // get only hour minute, not second
            String depTime = DateUtils.parseString(segment.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            tv_depart_time.setText(depTime);
            // get only hour minute, not second
            String arriTime = DateUtils.parseString(segment.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            tv_arrive_time.setText(arriTime);
            // 设置航班起降时刻所处航站楼
            String depTerminal = StringUtils2.nullToEmpty(segment.flightTerminal);
            String arrTerminal = StringUtils2.nullToEmpty(segment.flightHTerminal);
            tv_depart_airport.setText(AppConfigHolder.getAppConfig().getAirportName(
                    StringUtils2.nullToEmpty(segment.flightDep)) + " " + depTerminal);
            tv_arrive_airport.setText(AppConfigHolder.getAppConfig().getAirportName(
                    StringUtils2.nullToEmpty(segment.flightArr)) + " " + arrTerminal);

            // 设置舱位名
            String cabinName = StringUtils2.nullToEmpty(cabinModel.cabinName);
            String newFFCabin = StringUtils2.nullToEmpty(cabinModel.newFFCabinId);
            if (!TextHelper.isEmpty(newFFCabin)) {
                cabinName = cabinName + "(" + newFFCabin + ")";
            }
            tv_cabin_name.setText(cabinName);
            // flight time
            tv_flight_distance.setText(TimeFormatUtils.formatHourMinute(segment.totalTime));
            // Day difference only when dates differ and neither is "--".
            if (segment.flightDepdatePlan.equals(segment.flightArrdatePlan) ||
                    "--".equals(segment.flightDepdatePlan) || "--".equals(segment.flightArrdatePlan)) {
                tv_distance.setText("");
            } else {
                String daterange = DateUtils.formatDayDifference(TicketBookConfirmActivity.this, segment.flightDepdatePlan, segment.flightArrdatePlan);
                tv_distance.setText(daterange);
            }

            // 如果没有共享信息，则不显示文字
            if (TextHelper.isEmpty(segment.operatingAirline)) {
                // The code-share line hides when there is no operating airline or it is "CA".
                tv_code_share.setVisibility(View.GONE);
                tv_share_airline.setVisibility(View.GONE);
            } else if (TextHelper.isEqual(segment.operatingAirline, "CA")) {
                tv_code_share.setVisibility(View.GONE);
                tv_share_airline.setVisibility(View.GONE);
            } else {
                String shareCom = StringUtils2.nullToEmpty(segment.operatingAirline);
                String shareName = AppConfigHolder.getAppConfig().getAirlineName(shareCom);

                String content = getString(R.string.ticket_seat_code_Content,
                        shareName + StringUtils2.nullToEmpty(segment.realFlightNo),
                        "");

                tv_share_airline.setText(content);
                tv_code_share.setVisibility(View.VISIBLE);
            }
            // Register type 3 or HuaXia segments hide the code-share link; HuaXia also hides the
            // airline text.
            boolean isKindsCode = MailingChecks.isRegisterType3(segment.classDesc);
            boolean isHuaxia = segment.isHuaXia();

            if (isKindsCode || isHuaxia) {
                tv_code_share.setVisibility(View.GONE);
                if (isHuaxia) {
                    tv_share_airline.setVisibility(View.GONE);
                }
            }
            // Text depends on the HuaXia flag; non-direct segments show none.
            if (segment.getIsDirect()) {
                if (isHuaxia) {
                    tv_change_trip.setText(getString(R.string.string_huaxia_lj));
                } else {
                    tv_change_trip.setText(getString(R.string.string_huaxia_qxxd));
                }
            } else {
                tv_change_trip.setText("");
            }
            // INVISIBLE keeps the space.
            tv_use_instruction.setVisibility(segment.isShowInstruction() ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * Instruction opens the fare rules for the first trip; code share shows an explanation.
         */
        @OnClick({R.id.tv_use_instruction, R.id.tv_code_share})
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            switch (view.getId()) {
                // Uses the first trip's segments and cabin.
                case R.id.tv_use_instruction:
                    // 使用条件
                    AnalyticsUtils.trackEventAsync("JPYD26");
                    Bundle bundle = getIntent().getExtras();
                    List<TicketFlightInfoModel> flights = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
                    List<PelraVelModel> flightCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
                    List<TicketFlightSegModel> allSegList = flights.get(0).flightSegmentList;
                    PelraVelModel cabin = flightCabins.get(0);
                    TicketBookHelper.openFfRules(TicketBookConfirmActivity.this, allSegList, cabin, buildCabinParams(false));
                    AnalyticsEvents.trackFlightDetailClick("使用条件");
                    break;
                case R.id.tv_code_share:
                    DialogUtils.showAlertMessage(TicketBookConfirmActivity.this, getString(R.string.guide_what_code_share));
                    break;
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }

    }

    /**
     * View holder for one row of a multi-segment page: date, times, day difference and the trip
     * label from the position flag.
     */
    protected class MoreTripViewHoler {
        @BindView(R.id.tv_depart_week)
        TextView tv_depart_week;
        @BindView(R.id.tv_flight_info)
        TextView tv_flight_info;
        @BindView(R.id.tv_trip_type)
        TextView tv_trip_type;
        @BindView(R.id.tv_distance)
        TextView tv_distance;

        /**
         * Exceptions while formatting are swallowed, leaving earlier views set.
         */
        public MoreTripViewHoler(View itemView, final TicketFlightSegModel segment) {
            ButterKnife.bind(this, itemView);
            String tripType = getIntent().getExtras().getString("tripType");
            String tv_tripType = "--";
            // Same day-difference rule as the single-segment view.
            if (segment.flightDepdatePlan.equals(segment.flightArrdatePlan) ||
                    "--".equals(segment.flightDepdatePlan) || "--".equals(segment.flightArrdatePlan)) {
                tv_distance.setText("");
            } else {
                String daterange = DateUtils.formatDayDifference(TicketBookConfirmActivity.this, segment.flightDepdatePlan, segment.flightArrdatePlan);
                tv_distance.setText(daterange);
            }
            try {
                String depTime = DateUtils.parseString(segment.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
                String arriTime = DateUtils.parseString(segment.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
                String depDate = DateUtils.formatWithWeekday(TicketBookConfirmActivity.this, segment.flightDepdatePlan);
                tv_depart_week.setText(depDate + "  " + depTime + " - " + arriTime);
                String pid = "";
                String zt = "";
                // Flag "trip-segment-count"; the segment number is dropped when the trip has one
                // segment.
                String flagSn = segment.getTripPositionFlag();
                String[] split = flagSn.split("-");
                if (split.length >= 3) {
                    pid = split[0];
                    zt = split[1];
                    if (TextHelper.isEqual("1", split[2])) {
                        zt = "";
                    }
                }
                // One-way shows the outbound label with the segment number.
                if ("1".equals(tripType)) {
                    tv_tripType = getString(R.string.ticket_book_only_to) + zt;
                } else if ("3".equals(tripType)) {
                    // Trip type "3": first trip outbound, others return.
                    if (TextHelper.isEqual(pid, "1")) {
                        tv_tripType = getString(R.string.ticket_book_only_to) + zt;
                    } else {
                        tv_tripType = getString(R.string.ticket_book_multiple_return) + zt;
                    }
                } else {
                    if (TextHelper.isEqual(pid, "1")) {
                        tv_tripType = getString(R.string.ticket_book_book_trip_1) + zt;
                    } else if (TextHelper.isEqual(pid, "2")) {
                        tv_tripType = getString(R.string.ticket_book_book_trip_2) + zt;
                    } else if (TextHelper.isEqual(pid, "3")) {
                        tv_tripType = getString(R.string.ticket_book_book_trip_3) + zt;
                    } else if (TextHelper.isEqual(pid, "4")) {
                        tv_tripType = getString(R.string.ticket_book_book_trip_4) + zt;
                    } else if (TextHelper.isEqual(pid, "5")) {
                        tv_tripType = getString(R.string.ticket_book_book_trip_5) + zt;
                    }
                }
                tv_trip_type.setText(tv_tripType);
            } catch (Exception e) {
            }

        }
    }

    /**
     * These lifecycle overrides only add the network-monitoring calls around the base calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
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
