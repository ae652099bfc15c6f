package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.talrarix.base.model.common.ContactModel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketDetailFragment;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.TicketMealModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.model.ticket_book.BenefitCardModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookUpsellModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCheckRuleModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.model.ticket_book.TicketExitFoodTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPcModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPersonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.model.ticket_book.TicketServiceModel;
import com.zalnolia.talrarix.pay.activity.PayBookSuccessActivity;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.ticketbook.view.AirTicketPassengeLayout;
import com.zalnolia.talrarix.ticketbook.view.TicketCouponButton;
import com.zalnolia.talrarix.ticketbook.view.TicketExitFoodButton;
import com.zalnolia.talrarix.ticketbook.view.TicketItineraryButton;
import com.zalnolia.talrarix.ticketbook.view.TicketUpgradeButton;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import app.user.UserSession;

import app.ticket3.MailingChecks;

import app.ticket.presenter.TicketBookPresenter;

import app.input.TicketOrderView;

import listener.AirEditTextListener;
import listener.InsureListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class TicketBookConfirmActivity extends MvpBaseActivity<TicketBookPresenter>
        implements TicketOrderView, AirEditTextListener, DialogTicketDetailFragment.OnConfirmListener, InsureListener, TextLinkUtils.OnLinkClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;

    @BindView(R.id.layout_ticket_itinerary)
    TicketItineraryButton layout_ticket_itinerary;
    @BindView(R.id.layout_ticket_passenger)
    public AirTicketPassengeLayout layout_ticket_passenger;
    @BindView(R.id.layout_coupon_info)
    TicketCouponButton layout_coupon_info;
    @BindView(R.id.layout_exit_food)
    TicketExitFoodButton layout_exit_food;

    @BindView(R.id.layout_ticket_upgrade)
    TicketUpgradeButton layout_ticket_upgrade;
    @BindView(R.id.layout_upgrade_discount)
    TicketUpgradeButton layout_upgrade_discount;

    private TicketPriceRespModel priceResp;

    public int getPassengerCount() {
        return layout_ticket_passenger.getPassengerSize();
    }

    public boolean isCouponChecked() {
        return layout_coupon_info.isCouponChecked();
    }

    public List<TicketCheckRuleModel.TicketSpecialTravel> getCarbonTravelRules() {
        return presenter.getCarbonTravels();
    }

    public List<TicketCheckRuleModel.TicketSpecialTravel> getSeatTravelRules() {
        return presenter.getSeatTravels();
    }

    /**
     * Builds a new model on each call from the current contents of the contact field.
     */
    public ContactModel getConnectContact() {
        ContactModel model = new ContactModel();
        model.setAreaCode(et_connect_person.getAreaCode());
        model.setName(et_connect_person.getConnectName());
        model.setPhone(et_connect_person.getConnectPhone());
        return model;
    }

    protected Map<String, Object> createEmptyParamMap() {
        return new HashMap<>();
    }

    protected List<Map<String, Object>> createEmptyMapList() {
        return new ArrayList<>();
    }

    public void openAdditionalService(Bundle args) {
        AnalyticsEvents.trackFlightPayProgress(this, true, "TicketBook_4.6_AddService", "AdditionalServicePage", args);
    }

    public String getEventInfo() {
        return layout_ticket_upgrade.getEventInfo();
    }

    public String getAirBabyInfo() {
        return getPriceResp().airBaby;
    }

    /**
     * When the "startDate" extra is blank, the first queried trip's start date is used. This
     * requires "flightqryTrips" to be present and non-empty.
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

    public int getTotalPassengerCount() {
        return getAdultCount() + getChildCount();
    }

    @Override
    protected void refreshData() {
        requestOrderData();
    }

    public TicketCheckRuleModel getCheckRuleModel() {
        return presenter.getCheckRule();
    }

    private final List<TicketFlightSegModel> flightSegments = new ArrayList<>();

    /**
     * Returns the live field, so callers that change this list change the segments seen here.
     */
    public List<TicketFlightSegModel> getFlightSegments() {
        return flightSegments;
    }

    public int getFlightSegmentCount() {
        return flightSegments.size();
    }

    public Map<String, Object> getUmPassengerInfo() {
        return layout_ticket_passenger.getUmMapInfo();
    }

    /**
     * An isUMBook value of "1" selects the 4.2 label; any other value, including a missing one,
     * selects the default label.
     */
    protected void trackPayProgress(Bundle bundle, boolean isFirst) {
        if (TextHelper.contentEquals3(bundle.getString("isUMBook"), "1")) {
            AnalyticsEvents.trackFlightPayProgress(this, isFirst, "TicketBook_4.2_OrderConfirm", "FlightInformationPage", null);
        } else {
            AnalyticsEvents.trackFlightPayProgress(this, isFirst, "TicketBook_4_OrderConfirm", "FlightInformationPage", null);
        }
    }

    /**
     * A price of zero or less skips payment: the success page opens directly and this page
     * finishes. The price is passed as text, so 0.0 becomes "0.0".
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
     * Builds one entry per selected passenger, in selection order. Passenger types other than ADT
     * and CNN get a ticket price of 0. If tripList is null, the result is empty even when
     * passengers are selected.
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
                    int ticketPrice;
                    if (ticketPersonModel != null) {
                        int freeFeeAge = tripList.getFreeFeeAge(model.getBirthday());
                        // The coupon is looked up by the passenger's position i. The order of
                        // getSelectedPassengers() must therefore match the order the member
                        // coupons were assigned in.
                        double couponPrice = sumMemberCouponPrice(i);
                        int fareAmount = ticketPersonModel.getTotalFareAmount(couponPrice, freeFeeAge);
                        List<TicketPersonModel.TaxesFeesListBean> feesListBeans = ticketPersonModel.taxesFeesList;
                        int feesAmount = 0;
                        if (ListUtils.isNotEmpty(feesListBeans)) {
                            for (int j = 0; j < feesListBeans.size(); j++) {
                                TicketPersonModel.TaxesFeesListBean bean = feesListBeans.get(j);
                                String feePrice = bean.getTaxFeePrice(freeFeeAge);
                                // Each fee is cut to an int before it is added, so fees of 50.6
                                // and 30.6 add up to 80, not 81. A fee string that is not a number
                                // throws NumberFormatException.
                                feesAmount += (int) Double.parseDouble(feePrice);
                            }
                        }
                        // The ticket price is the total fare minus that passenger's taxes and
                        // fees.
                        ticketPrice = fareAmount - feesAmount;
                    } else {
                        ticketPrice = 0;
                    }
                    // Every selected passenger must have a selected identity; a null here fails on
                    // the next call.
                    PassengerModel.IdentityInfosBean identityInfo = model.getSelectIdentityInfo();
                    TicketPcModel pcModel = new TicketPcModel();
                    pcModel.setTicketPrice(ticketPrice);
                    pcModel.setIdentityNo(StringUtils2.toSafeString(identityInfo.getIdentityNo()));
                    list.add(pcModel);
                }
            }
        }
        return list;
    }

    /**
     * Priority is cabin upgrade, then discount upgrade, then the base price response. Both views
     * are read before either is checked.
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
        TicketPriceRespModel pricedResp = getActiveUpgradeInfo();
        TicketPriceRespModel.TripListBean tripList = pricedResp.tripList;
        if (tripList != null) {
            TicketPersonModel aModel = tripList.ADT;
            TicketPersonModel cModel = tripList.CNN;
            TicketPersonModel iModel = tripList.INF;
            // The first non-null model is taken in the order ADT, CNN, INF. If all three are null,
            // the result is 0.
            TicketPersonModel fallbackModel = aModel == null ? cModel != null ? cModel : iModel : aModel;
            return fallbackModel != null ? fallbackModel.getTotalFareAmount(0.0, 20) : 0;
        }
        return 0;
    }

    public int getEvPriceValue() {
        // The value after toDisplayNumber must parse as a number. The fraction is dropped, so
        // 199.9 gives 199.
        double evPrice = Double.parseDouble(StringUtils2.toDisplayNumber(getPriceResp().evPrice));
        return (int) evPrice;
    }

    /**
     * Upgrade fields come from the selected cabin in the "cabinNextSelectInfo" extra when a cabin
     * upgrade is checked. Otherwise they come from the discount upsell. If neither is checked and
     * isUpgrade is false, only batchCode can end up in the map.
     */
    protected Map<String, Object> buildCabinParams(boolean isUpgrade) {
        // 舱位升等或者 Upsell
        String childType = "", id = "", ffcabin = "", fftype = "", registerType = "";
        String tcCode = "", isTransferRmind = "", cabinId = "", cabinFf = "";

        String upgradeChildType = "", upgradeId = "", upgradeFfcabin = "", upgradeFftype = "", upgradeRegisType = "";
        String upgradeTcCode = "", upgradeTransferRmind = "", upgradeCabinId = "", upgradeCabinFf = "";

        Map<String, Object> upgradeCabinFfMap = new HashMap<>();

        boolean isCabinUpgrade = isUpgradeChecked();
        if (isCabinUpgrade) {
            Bundle extras = getIntent().getExtras();
            PelraVelModel cabinModel = (PelraVelModel) extras.getSerializable("cabinNextSelectInfo");
            upgradeChildType = StringUtils2.toSafeString(cabinModel.childType);
            // id and ffcabin are both filled from the same ffcabin value.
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

        if (isUpgrade) {
            TicketPriceRespModel respModel = getActiveUpgradeInfo();
            // When isUpgrade is set, cabinFf and cabinFfNew always come from the active price
            // response. A blank cabinFf there clears a value taken from the cabin model or the
            // upsell model above.
            upgradeCabinFf = StringUtils2.toSafeString(respModel.cabinFf);
            upgradeCabinFfMap = respModel.getCabinFfNew();
        }

        // The base values all start empty, so each key takes its value only from a non-blank
        // upgrade value. Blank keys are left out of the map entirely.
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
        // getCabinFfNew() may return null, so cabinFfNew is sent only when it holds at least one
        // entry.
        if (upgradeCabinFfMap != null && !upgradeCabinFfMap.isEmpty()) {
            cabinParams.put("cabinFfNew", upgradeCabinFfMap);
        }

        // 福利券选择
        BenefitCardModel benefitModel = layout_coupon_info.getSelectBenefitCard();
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
     * follows passenger position: 2 passengers with 2 meals give T1, T1, T2, T2. A trip with no
     * meal entries is not added.
     */
    public List<Map<String, Object>> buildExitFoodParams() {
        List<Map<String, Object>> result = new ArrayList<>();
        boolean isCheckedExitFood = layout_exit_food.isExitFoodChecked();
        if (isCheckedExitFood) {
            List<TicketExitFoodTripModel> tripFoodModels = layout_exit_food.getTripFoodModels();
            for (int i = 0; i < tripFoodModels.size(); i++) {
                TicketExitFoodTripModel foodTripModel = tripFoodModels.get(i);
                if (!foodTripModel.isChecked) continue;
                TicketBookTripSegModel valueModel = foodTripModel.tripInfo;
                Map<String, Object> foodParams = buildFlightParams(valueModel);
                boolean isCheckedFood = layout_exit_food.isFoodChecked();
                foodParams.put("cancelReminder", isCheckedFood ? "1" : "0");
                List<Map<String, Object>> paramsList = new ArrayList<>();
                List<PassengerModel> passengerModels = getSelectedPassengers();
                for (int j = 0; j < passengerModels.size(); j++) {
                    if (ListUtils.isNotEmpty(valueModel.selectMeal)) {
                        for (TicketMealModel mealModel : valueModel.selectMeal) {
                            // TravelerIDRef is put into the map parsed from JSON, so the meal
                            // model itself is not changed.
                            String json = JsonUtils.toJsonString(mealModel.getTypeFood().getAbandonFood());
                            Map<String, Object> mealParams = JsonUtils.parseMap(json);
                            String travelRef = "T" + (j + 1);
                            mealParams.put("TravelerIDRef", travelRef);
                            paramsList.add(mealParams);
                        }
                    }
                }
                foodParams.put("extMeal", paramsList);
                if (ListUtils.isNotEmpty(paramsList)) {
                    result.add(foodParams);
                }
            }
        }
        return result;
    }

    @Override
    public void showCouponInfo(List<BenefitCardModel> benefitCards, List<TicketCouponModel> coupons,
            TicketCheckRuleModel checkRule, boolean isRefresh) {
        // The exit food view is refreshed after the coupon data changes.
        layout_coupon_info.setCouponData(benefitCards, coupons, isRefresh);
        layout_exit_food.refreshExitFood();
    }

    @Override
    public void onConfirm() {
        showSpecialConfirmDialog();
    }

    @Override
    public void showOrderItinerary(TicketItineraryModel model) {
        // Only the first mailing address is passed on. It is null when the list is empty or null.
        CommonMailingModel addressModel = null;
        if (ListUtils.isNotEmpty(model.addressInfos)) {
            addressModel = model.addressInfos.get(0);
        }
        layout_ticket_itinerary.updateFreePostStatus(model.passengerPostlist, addressModel, model.freePostFlag);
    }

    public void showIdentityDialog(int identityType) {
        DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.identity_save_the), getString(R.string.identity_go_to_write), getString(R.string.string_not));
        DialogUtils.showConfirm(this, infoModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The request code and type are passed through as given.
                ValidIdentityActivity.startByType(self(), identityType, 10005, 6);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * The timing event is sent before any branch, so it is recorded for every error code. A blank
     * message is replaced by the generic error text.
     */
    @Override
    public void showOrderError(String code, String message) {

        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "\u673a\u7968\u9884\u8ba2",
                "PageLoad_Timing", "4_\u4e58\u673a\u4fe1\u606f\u9875", getElapsedSeconds());

        if (TextHelper.isBlankOrNull(message)) message = getString(R.string.string_extra_info_error);
        // For these two codes, confirming the dialog goes back to the query page. Every other code
        // closes this page after the alert.
        if ("01010068".equals(code)) {
            // 更新缓存
            DialogUtils.showConfirm(this, new DialogInfoModel(message, getString(R.string.string_continue_re), getString(R.string.string_retry)), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The analytics key depends on whether the user has a password set. The value
                    // sent is the same in both branches.
                    if (UserSession.hasPasswordSet()) {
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
                    if (UserSession.hasPasswordSet()) {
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
            DialogUtils.showAlertMessageWithCallback(this, message, this::closePage);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Needs non-null extras. A non-blank activityId selects page name MS7; otherwise JPYD12 is
        // used. pageName is set before the toolbar and the ticket views are initialised.
        String activityId = intent.getExtras().getString("activityId", "");
        if (!TextHelper.isBlankOrNull(activityId)) {
            pageName = "MS7";
            AnalyticsUtils.trackEventAsync("MSKEY8");
        } else {
            pageName = "JPYD12";
            if (UserSession.hasPasswordSet()) {
                AnalyticsUtils.trackEventAsync("JPYDKEY19");
            } else {
                AnalyticsUtils.trackEventAsync("JPYDKEY62");
            }
        }
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back,
                iv_toolbar_right, tv_toolbar_title, getString(R.string.string_input_order));
        initTicketViews();
    }

    protected Map<String, Object> buildSegmentParams(String actionType, String preClassOfService, int index,
            TicketFlightSegModel flightSeg, TicketBookTripSegModel tripSeg) {
        Map<String, Object> segParams = new HashMap<>();
        // The segment index is zero-based, so index 0 becomes F1.
        segParams.put("AssociationID", "F" + (index + 1));
        segParams.put("Departure_AirportCode", flightSeg.flightDep);
        segParams.put("Departure_Date", flightSeg.flightDepdatePlan);
        segParams.put("Departure_Time", DateUtils.formatTime(flightSeg.flightDeptimePlan, DateUtils.getTimePattern()));
        segParams.put("Arrival_AirportCode", flightSeg.flightArr);
        segParams.put("Arrival_Date", flightSeg.flightArrdatePlan);
        segParams.put("Arrival_Time", DateUtils.formatTime(flightSeg.flightArrtimePlan, DateUtils.getTimePattern()));
        segParams.put("ClassOfService", tripSeg.bookingClass);
        segParams.put("ChildClassOfService", tripSeg.childBookingClass);
        segParams.put("flightType", StringUtils2.toSafeString(tripSeg.equipmentCode));
        String flightNo = StringUtils2.toSafeString(flightSeg.flightNo);
        String operatingAirline = StringUtils2.toSafeString(flightSeg.operatingAirline);
        // 火车的承运代码为一位，航班为两位
        if (flightSeg.isTrain()) {
            // For example, flight number CA1234 is split into CA and 1234. A flight number shorter
            // than the prefix makes substring throw StringIndexOutOfBoundsException.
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
        // Counts only adults and children, the same total used as the divisor below.
        segParams.put("NumberInParty", getTotalPassengerCount());
        // ActionCode SA is added only for the matching action type. A null action type is checked
        // as an empty string.
        if (MailingChecks.isSeatAction(StringUtils2.toSafeString(actionType))) {
            segParams.put("ActionCode", "SA");
        }
        if (isCouponChecked2()) {
            // tripType 为 "1" 时按一段计，否则按两段平分
            int segmentCount;
            if (!"1".equals(getIntent().getExtras().getString("tripType", ""))) {
                segmentCount = 2;
            } else {
                segmentCount = 1;
            }
            int[] mileageMoneyInfo = getMileageMoneyInfo();
            // Integer division drops the remainder. For example, 1000 split over 3 passengers and
            // 2 segments gives 166 per segment, and 4 is lost. If the adult and child counts are
            // both zero, this throws ArithmeticException.
            int costAmount = mileageMoneyInfo[1] / (getTotalPassengerCount() * segmentCount);
            int mileageAmount = mileageMoneyInfo[2] / (getTotalPassengerCount() * segmentCount);
            segParams.put("BaseFare_Amount_Cost", costAmount);
            segParams.put("BaseFare_Mileage_Amount", mileageAmount);
        }
        return segParams;
    }
}
