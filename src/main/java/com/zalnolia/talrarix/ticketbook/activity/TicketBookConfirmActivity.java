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

import contract.TicketBookView;

import app.ticket.presenter.TicketBookPresenter;

import app.ticket2.TicketBookHelper;

/**
 * Booking confirmation screen. It binds the flight, passenger, extras and payment views and steps
 * through the confirmation dialogs before payment.
 */
@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter> implements TicketBookView,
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
     * Starts false.
     */
    protected boolean isReady = false;
    /**
     * Price response held by the screen, read by the pricing and upgrade steps.
     */
    private TicketPriceRespModel priceResp;
    //航班信息
    private final List<TicketFlightSegModel> flightSegments = new ArrayList<TicketFlightSegModel>();
    /**
     * Built once with the activity and kept for its lifetime. The coin exchange rate used in price
     * text is read from here.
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
    private DialogSpecialServiceFragment specialServiceDialog;
    @BindView(R.id.iv_blue_arrow)
    public ImageView iv_blue_arrow;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;


    /**
     * Listener that forwards card changes to onSubmitClick.
     */
    private final CardChangeListener dataHelper = this::onSubmitClick;

    private void updateUpgradeButtons(String isUpsellFlag, PelraVelModel train) {
        TicketPriceRespModel resp = getPriceRespModel();
        // The upgrade button shows only when the flag is exactly "1" and both the cabin and the
        // upsell bean are present. Every other case hides it.
        if (TextHelper.contentEquals3("1", isUpsellFlag)) {
            if (null != train && null != resp.upsellBean) {
                String cabinClassName = "";
                // The cabin class suffix is added only in a Chinese locale. The discount button
                // below always adds the parentheses.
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
        // The discount upsell does not depend on isUpsellFlag. It shows whenever the response
        // carries a discount bean.
        TicketBookUpsellModel disBean = resp.upsellBeanDiscount;
        if (null != disBean) {
            disBean.setDiscount();
            layout_upgrade_discount.bindUpsell(this, disBean, disBean.cabinName() + "(" + StringUtils2.toSafeString(disBean.cabinClassName()) + ")");
            layout_upgrade_discount.setVisibility(View.VISIBLE);
        } else {
            layout_upgrade_discount.setVisibility(View.GONE);
        }
        // Runs after both upgrade buttons are set, so the coupon zone is refreshed on every
        // upgrade update.
        refreshCouponButton();
    }

    private void proceedAfterAustraliaTip(String phone, String verifyCode) {
        // With the Australia tip flag set, request "13" is sent here and the double-seat check is
        // not reached on this path.
        if (getIntent().getExtras().getBoolean("isAlertAustraliaTip", false)) {
            requestWithType("13", phone, verifyCode);
        } else {
            confirmDoubleSeat(phone, verifyCode);
        }
    }

    /**
     * Adds at most one entry from descList to result: the last one that passes every check.
     * Entries needing a child are skipped when there are no children. The rest must fit the
     * passenger count range and the fare minimum. If nothing matches, result is left unchanged.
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
                int[] floorCeilPassenger = ticketZjDescBean.getRangePassenger();
                // Both bounds are inclusive. A range of {1, 3} accepts 1, 2 or 3 passengers.
                if (ageActualCount >= floorCeilPassenger[0] && ageActualCount <= floorCeilPassenger[1]) {
                    // minPrice must reduce to an integer string, otherwise Integer.parseInt throws
                    // NumberFormatException.
                    if (TotalFareAmount >= Integer.parseInt(StringUtils2.toDisplayNumber(ticketZjDescBean.minPrice))) {
                        tempTicketZjDescList.add(ticketZjDescBean);
                    }

                }
            }
        }

        // Later entries in descList win. If entries 2 and 5 both match, only entry 5 is added.
        if (tempTicketZjDescList.size() >= 1) {
            result.add(tempTicketZjDescList.get(tempTicketZjDescList.size() - 1));
        }
    }

    /**
     * The entered password is passed to confirmWithSecret.
     */
    private void showPwdDialog() {
        DialogPwdFragment.showDialog(self(), getString(R.string.message_payment_input_passw), "", "", this::confirmWithSecret);
    }

    /**
     * Maps one raw price entry to a person model. Each scalar goes through toSafeString.
     * taxesFeesList is left unassigned when the raw list is missing or empty.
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
        // Unchecked cast: a taxesFeesList value that is not a List fails with ClassCastException
        // here.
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
     * The coin text is appended only when the formatted exchange value is not blank.
     */
    private String formatTotalPrice(double totalPrice, int childPrice, int infantPrice) {
        return appendCoinText(buildTotalPriceHtml(totalPrice, childPrice, infantPrice), TicketBookHelper.formatPrice(totalPrice, ticketStore.coinExchangeRote));
    }

    /**
     * Returns true at the first passenger with a non-empty food list. An empty or missing model
     * list gives false.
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
     * A selected double seat goes through the double-seat dialog before confirmPayment. Otherwise
     * the normal confirmation message is used.
     */
    private void confirmDoubleSeat(String phone, String verifyCode) {
        TicketPriceRespModel resp = getPriceResp();
        if (layout_ticket_doubleseat.isDoubleSeatSelected()) {
            DialogDoubleSeatFragment.showDialog(this, StringUtils2.toSafeString(resp.doubleSeatHtml), () -> {
                confirmPayment(phone, verifyCode);
            });
        } else {
            confirmWithNormalMsg(phone, verifyCode);
        }
    }

    /**
     * The amounts array is read by position: index 1 is the total, 0 the child price, 2 the infant
     * price. The int casts drop fractions, so 2.7 becomes 2.
     */
    private String getFormattedPrice() {
        double[] doubles = getCouponMileageAmounts();
        String price = formatTotalPrice(doubles[1], (int) doubles[0], (int) doubles[2]);
        return price;
    }

    /**
     * True if any segment has isShared equal to "1". No segments gives false.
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

    private void showPhoneValidDialog() {
        // The phone-check result is passed to onPhoneValidated.
        DialogPhoneValidFragment.showWithValidCodeListener(this, "15", this::onPhoneValidated);
    }

    /**
     * Returns "1" as soon as one segment is direct, else "0". An empty segment list gives "0".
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
     * A blank or null exchange returns the price text unchanged.
     */
    private String appendCoinText(String formattedPrice, String exchange) {
        if (TextHelper.isBlankOrNull(exchange)) {
            return formattedPrice;
        }
        return formattedPrice + String.format(getString(R.string.format_coin_price), exchange);
    }

    /**
     * Coupon choices are hidden whenever rClassLinkageId is non-blank.
     */
    private void refreshCouponButton() {
        layout_coupon_info.setChoicesHidden(!TextHelper.isBlankOrNull(getPriceResp().rClassLinkageId));
        layout_coupon_info.setVisibleZone(getPriceResp().isShowCouponZone());
    }

    /**
     * Clears the special meal on every trip segment. It does nothing when there are no trip
     * segments.
     */
    private void clearSpecialMeals() {
        List<TicketBookTripSegModel> tripSegmentList = getPriceResp().tripSegmentList;
        if (ListUtils.isNotEmpty(tripSegmentList)) {
            for (TicketBookTripSegModel model : tripSegmentList) {
                model.speclialMeal = null;
            }
        }
    }

    /**
     * Only the first trip and its first segment are used. The image URL is the image URL and name
     * joined as is. If either part is blank, an alert is shown instead. If the first trip has no
     * segments, nothing happens.
     */
    private void openFlightImage() {
        List<TicketFlightInfoModel> mlpModelList = (List<TicketFlightInfoModel>) getIntent().getExtras().getSerializable("flightTrips");
        List<TicketFlightSegModel> flightSegmentList = mlpModelList.get(0).flightSegmentList;
        if (ListUtils.isNotEmpty(flightSegmentList)) {
            TicketFlightSegModel segModel = flightSegmentList.get(0);
            if (TextHelper.isBlankOrNull(segModel.modelImageUrl) || TextHelper.isBlankOrNull(segModel.modelImageName)) {
                DialogUtils.showAlertMessage(this, getString(R.string.plane_no_model_image));
            } else {
                AnalyticsUtils.trackEventAsync("JPYD25");
                WebViewActivity.start(this, new WebViewModel(segModel.modelImageUrl + segModel.modelImageName, getString(R.string.main_check_plane_model_image_small)));
            }
        }
    }

}
