/*
 * Builds the request bodies for a ticket date-change or upgrade order and sends them, passing each
 * server reply to a ChangeDateBookView. submitChange assembles one top-level map, adds one ticket
 * entry for the main traveller and one for each companion model through buildTicketNumberMap, and
 * picks one of four order endpoints from flags on the main model. A reply carrying a
 * service-confirm code shows a dialog, and confirming it calls submitChangeInternal again with the
 * server's serviceConfirm value. queryCouponOptions sends a separate request, built from the
 * selected coupons through buildFlightList and buildPassengerList, and returns usable coupons to
 * the view. queryItinerary loads a ticket itinerary.
 */
package app.ticket.changedate;

import app.api.ServiceApi;
import app.config.AppState;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import contract.ChangeDateBookView;
import app.user.UserSession;
import app.util.ListUtils;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.KeyValueModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCompletionModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateSuccessPassengerModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FareGroupListBean;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import org.json.JSONObject;

/**
 * Every request is registered with addSubscription, and every reply handler checks isViewAttached
 * before touching view, so a reply that comes back after the view is gone is dropped.
 */
public class ChangeDatePayPresenter extends BaseRequestPresenter<ChangeDateBookView> {
    /**
     * Returns one map for each coupon whose isSelectChangeDate is exactly "Y"; a null or any other
     * value leaves that coupon out. The keys come from the first new flight segment when the model
     * is both an upgrade and a voucher upgrade, and from the coupon's current carrier fields when
     * it is not an upgrade.
     */
    private List<Map<String, Object>> buildFlightList(ChangeDateTravelModel model) {
        List<Map<String, Object>> flightList = new ArrayList<>();
        List<TicketCouponListBean> couponList = model.getTicketCouponList();
        try {
            for (int i = 0; i < couponList.size(); i++) {
                TicketCouponListBean couponListBean = couponList.get(i);
                if ("Y".equals(couponListBean.getIsSelectChangeDate())) {
                    Map<String, Object> flightMap = new HashMap<>();
                    // An upgrade that is not a voucher upgrade matches neither branch, so an empty
                    // map is still added for each selected coupon.
                    if (model.isUpgrade() && model.isUpgradeVoucher()) {
                        FlightInfomationListBean.FlightSegmentListBean bean = couponListBean.getFlightInfomationListBean().getFlightSegmentList().get(0);
                        flightMap.put("airline", bean.getFlightCompany());
                        // flightNo joins carrier code and number with no separator, for example
                        // "XY" and "123" give "XY123"; flightLine joins the two airports with "-".
                        flightMap.put("flightNo", bean.getFlightCompany() + bean.getFlightNo());
                        flightMap.put("flightLine", bean.getFlightDep() + "-" + bean.getFlightArr());
                        flightMap.put("startDate", bean.getFlightDepdatePlan() + " " + bean.getFlightDeptimePlan());
                        // In the voucher path the cabin keys are only sent when a cabin model is
                        // present. The non-upgrade path below sends upgdCabbinId only when it is present.
                        if (couponListBean.getChangeDateCabinModel() != null) {
                            flightMap.put("cabbinId", TextHelper.emptyIfBlank(couponListBean.getChangeDateCabinModel().getOldCabbinId()));
                            flightMap.put("upgdCabbinId", TextHelper.emptyIfBlank(couponListBean.getChangeDateCabinModel().getUpgdCabbinId()));
                            flightMap.put("cabinNum", TextHelper.emptyIfBlank(couponListBean.getChangeDateCabinModel().getCabinNum()));
                        }
                    } else if (!model.isUpgrade()) {
                        flightMap.put("airline", couponListBean.getCarrierAirlineCode());
                        flightMap.put("flightNo", couponListBean.getCarrierAirlineCode() + couponListBean.getCarrierFlightNumber());
                        flightMap.put("flightLine", couponListBean.getDepartureAirportCode() + "-" + couponListBean.getArrivalAirportCode());
                        flightMap.put("startDate", couponListBean.getDepartureDate() + " " + couponListBean.getDepartureTime());
                        flightMap.put("cabbinId", TextHelper.emptyIfBlank(couponListBean.getClassOfService()));
                        if (couponListBean.getChangeDateCabinModel() != null) {
                            flightMap.put("upgdCabbinId", TextHelper.emptyIfBlank(couponListBean.getChangeDateCabinModel().getCabinClass()));
                        }
                    }
                    // If any getter below throws, for example because a voucher coupon has no
                    // flight segments, the catch block ends the loop and the maps added before it
                    // are returned.
                    flightList.add(flightMap);
                }
            }
        } catch (Exception e) {

        }

        return flightList;
    }

    /**
     * Adds one passenger entry for every coupon whose isSelectChangeDate is not exactly "N", so a
     * null flag counts as selected here but not in buildFlightList. Each entry repeats the same
     * traveller from the model, so three selected coupons give three identical entries.
     */
    private List<Map<String, Object>> buildPassengerList(ChangeDateTravelModel model, ChangeDateCheckPriceModel priceModel) {
        List<Map<String, Object>> passengerList = new ArrayList<>();
        for (int i = 0; i < model.getTicketCouponList().size(); i++) {
            if (!"N".equals(model.getTicketCouponList().get(i).getIsSelectChangeDate())) {
                Map<String, Object> passengerMap = new HashMap<>();
                passengerMap.put("passCrId", model.getCertType());
                passengerMap.put("passCrNo", model.getCertId());
                passengerMap.put("birthday", "");
                passengerMap.put("personId", "");
                // ticketPrice carries the penalty amount from the price check, not a fare, and it
                // is the same value on every entry.
                passengerMap.put("ticketPrice", String.valueOf(priceModel.getPenalty()));
                passengerMap.put("passType", model.getTravelerType());
                passengerMap.put("passFirstName", model.getGivenName());
                passengerMap.put("passLastName", model.getSurname());
                passengerList.add(passengerMap);
            }
        }
        return passengerList;
    }

    /**
     * Builds the ticket entry for one traveller. selectIndex indexes this model's coupon list, and
     * submitChangeInternal passes the same index, price model, completion data and coupon for
     * companion models too, so each companion's coupon list must be at least that long.
     */
    private HashMap<String, Object> buildTicketNumberMap(ChangeDateTravelModel model, ChangeDateCheckPriceModel priceModel, ChangeDateCompletionModel completion, int selectIndex, CouponServiceUseableModel couponModel, String serviceConfirm) {
        // isHaveRCT is read from the coupon at selectIndex and then chooses both the fee fields
        // and the per-coupon cabin, fare index and baggage fields further down.
        boolean isHaveRCT = model.getTicketCouponList().get(selectIndex).getFlightInfomationListBean().isHaveRCT();
        String ifUPG = model.getIfUPG();
        HashMap<String, Object> map = new HashMap<>();
        // A non-null completion sets completion to "Y" and adds the extra traveller identity
        // fields in a nested map; without it only "N" is sent.
        if (completion != null) {
            map.put("completion", "Y");
            Map<String, Object> completionMap = new HashMap<>();
            completionMap.put("compleSurName", completion.getSurName());
            completionMap.put("compleGivenName", completion.getGivenName());
            completionMap.put("compleBirthday", completion.getBirthday());
            completionMap.put("compleGender", completion.getGender());
            completionMap.put("compleNationalityId", completion.getNationalityId());
            completionMap.put("compleIdentityKind", completion.getIdentityKind());
            completionMap.put("compleIssueCountry", completion.getIssueCountry());

            completionMap.put("compleIdentityValidDate", completion.getIdentityValidDate());
            map.put("completionCertBean", completionMap);
        } else {
            map.put("completion", "N");
        }
        map.put("surName", TextHelper.emptyIfBlank(model.getSurname()));
        map.put("givenName", TextHelper.emptyIfBlank(model.getGivenName()));
        map.put("certType", TextHelper.emptyIfBlank(model.getCertType()));
        map.put("certNumber", TextHelper.emptyIfBlank(model.getCertId()));
        map.put("passengerType", TextHelper.emptyIfBlank(model.getTravelerType()));
        map.put("gender", "");
        map.put("ticketNumber", TextHelper.emptyIfBlank(model.getTicketNumber()));
        map.put("ticketType", TextHelper.emptyIfBlank(model.getTicketType()));
        map.put("pnr", TextHelper.emptyIfBlank(model.getPnr()));
        map.put("serviceConfirm", serviceConfirm);
        map.put("card_no", TextHelper.emptyIfBlank(model.getCard_no()));
        map.put("card_level", TextHelper.emptyIfBlank(model.getCard_level()));
        map.put("ifUPG", ifUPG);

        // set selected ticket value
        if (model.isUpgrade() && model.isUpgradeVoucher()) {

            map.put("reissueFee", "0");
            map.put("differFare", "0");
            map.put("solutionType", model.getTicketCouponList().get(selectIndex).getFlightInfomationListBean().getFlightSegmentList().get(0).getSolutionType());
            map.put("cabinFee", model.getFareGroupList().get(0).getBaseFareAmount());
            map.put("yqFee", "0");
            double taxesAmount = 0;
            for (FareGroupListBean fareGroupListBean : model.getFareGroupList()) {
                // Taxes are summed over all fare groups after formatting through
                // StringUtils2.toDisplayNumber; taxes "12.5" and "30" give 42.5, sent as "42.5". A
                // value that does not parse makes Double.parseDouble throw, and nothing in this
                // method catches it.
                taxesAmount = taxesAmount + Double.parseDouble(StringUtils2.toDisplayNumber(fareGroupListBean.getTaxesAmount()));
            }

            map.put("cnFee", String.valueOf(taxesAmount));
        } else if (isHaveRCT) {
            map.put("reissueFee", "0");
            map.put("differFare", "0");
            map.put("solutionType", model.getTicketCouponList().get(selectIndex).getFlightInfomationListBean().getFlightSegmentList().get(0).getSolutionType());
            map.put("cabinFee", model.getFareGroupList().get(0).getBaseFareAmount());
            map.put("yqFee", "0");
            double taxesAmount = 0;
            for (FareGroupListBean fareGroupListBean : model.getFareGroupList()) {
                taxesAmount = taxesAmount + Double.parseDouble(StringUtils2.toDisplayNumber(fareGroupListBean.getTaxesAmount()));
            }
            map.put("cnFee", String.valueOf(taxesAmount));
        } else {
            // When a coupon is applied, the undiscounted fee goes in oldReissueFee and reissueFee
            // carries the result of discountsReissueFee for that coupon; without a coupon,
            // reissueFee is the plain fee from the price model.
            if (couponModel != null) {
                map.put("oldReissueFee", TextHelper.emptyIfBlank(priceModel.getReissueFee()));
                map.put("changeCouponNo", TextHelper.emptyIfBlank(couponModel.couponCode));
                map.put("changeTypeCode", TextHelper.emptyIfBlank(couponModel.typeCode));
                map.put("reissueFee", TextHelper.emptyIfBlank(priceModel.discountsReissueFee(couponModel)));
            } else {
                map.put("reissueFee", TextHelper.emptyIfBlank(String.valueOf(priceModel.getReissueFee())));
            }
            map.put("differFare", TextHelper.emptyIfBlank(String.valueOf(priceModel.getDifferFare())));
            // In this branch solutionType comes from the first cabin fee entry of the selected
            // coupon's cabin model, so that cabin model and its fee list must be present.
            map.put("solutionType", model.getTicketCouponList().get(selectIndex).getChangeDateCabinModel().getCabinFeeInfo().get(0).getSolutionType());
            map.put("cabinFee", TextHelper.emptyIfBlank(String.valueOf(priceModel.getBaseFare())));
            map.put("cnFee", TextHelper.emptyIfBlank(String.valueOf(priceModel.getTaxes())));
            map.put("yqFee", "0");
        }
        map.put("connectPerson", priceModel.getName());
        map.put("connectPhone", priceModel.getPhone());
        List<Map<String, Object>> sectionMapList = new ArrayList<>();
        // Coupons from getMoreTicketCouponList go first in the section list, each unchanged as
        // built by buildCouponMap, followed by every coupon of the ticket itself.
        if (model.getMoreTicketCouponList() != null) {
            for (TicketCouponListBean couponListBean : model.getMoreTicketCouponList()) {
                sectionMapList.add(buildCouponMap(TextHelper.emptyIfBlank(model.getIsInter()), couponListBean));
            }
        }

        for (int i = 0; i < model.getTicketCouponList().size(); i++) {
            TicketCouponListBean couponListBean = model.getTicketCouponList().get(i);
            HashMap<String, Object> sectionMap = buildCouponMap(TextHelper.emptyIfBlank(model.getIsInter()), couponListBean);
            // Only coupons marked isSelectCabin that have flight information are changed. Their
            // departure and arrival fields are overwritten with the new first flight segment, the
            // previous airports, flight number, date and time move to the old* keys, and
            // couponChangeStatus becomes "Y"; all other coupons keep the "N" map.
            if (couponListBean.isSelectCabin() && couponListBean.getFlightInfomationListBean() != null) {
                FlightInfomationListBean.FlightSegmentListBean bean = couponListBean.getFlightInfomationListBean().getFlightSegmentList().get(0);
                sectionMap.put("oldDepartureAirport", couponListBean.getDepartureAirportCode());
                sectionMap.put("oldArrivalAirport", couponListBean.getArrivalAirportCode());
                sectionMap.put("departureTime", TextHelper.emptyIfBlank(bean.getFlightDeptimePlan()));
                sectionMap.put("departureAirport", TextHelper.emptyIfBlank(bean.getFlightDep()));
                sectionMap.put("departureDate", TextHelper.emptyIfBlank(bean.getFlightDepdatePlan()));
                sectionMap.put("departureTerminal", TextHelper.emptyIfBlank(bean.getFlightTerminal()));
                sectionMap.put("arrivalTime", TextHelper.emptyIfBlank(bean.getFlightArrtimePlan()));
                sectionMap.put("arrivalAirport", TextHelper.emptyIfBlank(bean.getFlightArr()));
                sectionMap.put("arrivalDate", TextHelper.emptyIfBlank(bean.getFlightArrdatePlan()));
                sectionMap.put("arrivalTerminal", TextHelper.emptyIfBlank(bean.getFlightHTerminal()));
                sectionMap.put("flightNumber", TextHelper.emptyIfBlank(bean.getFlightNo()));
                sectionMap.put("carrierCode", TextHelper.emptyIfBlank(bean.getFlightCompany()));
                sectionMap.put("couponChangeStatus", "Y");
                sectionMap.put("internationalFlag", TextHelper.emptyIfBlank(model.getIsInter()));
                sectionMap.put("specialState", TextHelper.emptyIfBlank(couponListBean.getSpecialState()));
                sectionMap.put("equipment", TextHelper.emptyIfBlank(bean.getFlightModel()));
                sectionMap.put("oldCabin", TextHelper.emptyIfBlank(couponListBean.getClassOfService()));
                sectionMap.put("planeModeId", TextHelper.emptyIfBlank(bean.getFlightModel()));
                sectionMap.put("serialNo", TextHelper.emptyIfBlank(priceModel.getSerialNo()));
                sectionMap.put("operatingAirline", TextHelper.emptyIfBlank(bean.getOperatingAirline()));
                sectionMap.put("operatingFlightNumber", TextHelper.emptyIfBlank(bean.getOperatingFlightNo()));
                sectionMap.put("isShared", TextHelper.emptyIfBlank(bean.getIsShared()));

                sectionMap.put("oldFlightNumber", TextHelper.emptyIfBlank(couponListBean.getCarrierFlightNumber()));
                sectionMap.put("oldDepartureDate", TextHelper.emptyIfBlank(couponListBean.getDepartureDate()));
                sectionMap.put("oldDepartureTime", TextHelper.emptyIfBlank(couponListBean.getDepartureTime()));
                // The cabin depends on the same three branches as the fees: the voucher upgrade
                // cabin ID, the coupon's current class for RCT tickets, or the cabin class chosen
                // in the cabin model. Only that last case takes the fare index from the price
                // model.
                if (model.isUpgrade() && model.isUpgradeVoucher()) {
                    sectionMap.put("fareIndex", TextHelper.emptyIfBlank(bean.getFareIndex()));
                    sectionMap.put("cabin", TextHelper.emptyIfBlank(couponListBean.getChangeDateCabinModel().getUpgdCabbinId()));
                    sectionMap.put("freeBaggageAllow", TextHelper.emptyIfBlank(bean.getFreeBaggageAllow()));
                } else if (isHaveRCT) {
                    sectionMap.put("fareIndex", TextHelper.emptyIfBlank(bean.getFareIndex()));
                    sectionMap.put("cabin", TextHelper.emptyIfBlank(couponListBean.getClassOfService()));
                    sectionMap.put("freeBaggageAllow", TextHelper.emptyIfBlank(bean.getFreeBaggageAllow()));
                } else {
                    sectionMap.put("fareIndex", TextHelper.emptyIfBlank(priceModel.getFareNumber()));
                    sectionMap.put("cabin", TextHelper.emptyIfBlank(couponListBean.getChangeDateCabinModel().getCabinClass()));
                    sectionMap.put("freeBaggageAllow", TextHelper.emptyIfBlank(couponListBean.getChangeDateCabinModel().getFreeBaggageAllow()));

                }
            }
            sectionMapList.add(sectionMap);
        }
        map.put("generateOrderCouponBeanList", sectionMapList);
        return map;
    }

    /**
     * Builds the baseline section for a coupon as it stands now: couponChangeStatus "N", fareIndex
     * "0", empty equipment, serial number and plane mode, and cabin and oldCabin both set to the
     * current class of service. buildTicketNumberMap overwrites some of these keys for changed
     * coupons.
     */
    private HashMap<String, Object> buildCouponMap(String isInter, TicketCouponListBean couponListBean) {
        HashMap<String, Object> sectionMap = new HashMap<>();
        sectionMap.put("internationalFlag", TextHelper.emptyIfBlank(isInter));
        sectionMap.put("couponNumber", TextHelper.emptyIfBlank(couponListBean.getCouponNumber()));
        sectionMap.put("departureTime", TextHelper.emptyIfBlank(couponListBean.getDepartureTime()));
        sectionMap.put("departureAirport", TextHelper.emptyIfBlank(couponListBean.getDepartureAirportCode()));
        sectionMap.put("departureDate", TextHelper.emptyIfBlank(couponListBean.getDepartureDate()));
        sectionMap.put("departureTerminal", TextHelper.emptyIfBlank(couponListBean.getDepartureTerminal()));
        sectionMap.put("arrivalTime", TextHelper.emptyIfBlank(couponListBean.getArrivalTime()));
        sectionMap.put("arrivalAirport", TextHelper.emptyIfBlank(couponListBean.getArrivalAirportCode()));
        sectionMap.put("arrivalDate", TextHelper.emptyIfBlank(couponListBean.getArrivalDate()));
        sectionMap.put("arrivalTerminal", TextHelper.emptyIfBlank(couponListBean.getArrivalTerminal()));
        sectionMap.put("flightNumber", TextHelper.emptyIfBlank(couponListBean.getCarrierFlightNumber()));
        sectionMap.put("carrierCode", TextHelper.emptyIfBlank(couponListBean.getCarrierAirlineCode()));
        sectionMap.put("specialState", TextHelper.emptyIfBlank(couponListBean.getSpecialState()));
        sectionMap.put("cabin", TextHelper.emptyIfBlank(couponListBean.getClassOfService()));
        sectionMap.put("equipment", "");
        sectionMap.put("oldCabin", TextHelper.emptyIfBlank(couponListBean.getClassOfService()));
        sectionMap.put("serialNo", "");
        sectionMap.put("fareIndex", "0");
        sectionMap.put("planeModeId", "");
        sectionMap.put("couponChangeStatus", "N");
        sectionMap.put("freeBaggageAllow", TextHelper.emptyIfBlank(couponListBean.getBaggageAllowance()));
        sectionMap.put("couponStatus", TextHelper.emptyIfBlank(couponListBean.getCouponStatus()));
        sectionMap.put("stopStation", TextHelper.emptyIfBlank(couponListBean.getStopStation()));
        sectionMap.put("stopTime", TextHelper.emptyIfBlank(couponListBean.getStopTime()));
        sectionMap.put("mealCode", TextHelper.emptyIfBlank(couponListBean.getMealCode()));
        sectionMap.put("planeSize", TextHelper.emptyIfBlank(couponListBean.getPlaneSize()));
        sectionMap.put("planeCompany", TextHelper.emptyIfBlank(couponListBean.getPlaneCompany()));
        return sectionMap;
    }

    /**
     * Entry point for a first submission; it sends an empty serviceConfirm, and only the confirm
     * dialog in submitChangeInternal sends a non-empty one.
     */
    public void submitChange(final ChangeDateTravelModel model, final ChangeDateCheckPriceModel priceModel, final ChangeDateCompletionModel completion, final int selectIndex, final CouponServiceUseableModel couponModel, final ArrayList<ChangeDateTravelModel> controModels) {
        submitChangeInternal(model, priceModel, completion, selectIndex, couponModel, controModels, "");
    }

    /**
     * Builds the order body, chooses the endpoint and handles the reply. It is called again from
     * the confirm dialog with the server's serviceConfirm value, and the rest of the body is
     * rebuilt from the same models.
     */
    public void submitChangeInternal(final ChangeDateTravelModel model, final ChangeDateCheckPriceModel priceModel,
                                     final ChangeDateCompletionModel completion, final int selectIndex,
                                     final CouponServiceUseableModel couponModel, final ArrayList<ChangeDateTravelModel> controModels,
                                     String serviceConfirm) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("entranceType", model.getFlag());
        map.put("mobileType", "Android");
        map.put("mobileIp", "");
        map.put("ifUPG", TextHelper.emptyIfBlank(model.getIfUPG()));
        map.put("moblieSystemVersion", DeviceUtils.getOsVersion());
        map.put("connectPerson", priceModel.getName());
        map.put("connectPhone", priceModel.getPhone());
        map.put("areaCode", priceModel.getAreaCode());

        // couponNo and couponFee are sent only when a coupon is chosen; the per-ticket entries add
        // their own discounted fee fields for that coupon.
        if (couponModel != null) {
            map.put("couponNo", couponModel.couponCode);
            map.put("couponFee", couponModel.couponAmount);
        }

        map.put("card_no", model.getCard_no());
        map.put("card_level", model.getCard_level());
        // A posted delivery sends expressType "1" with the receiver details; any other case sends
        // "0" with every receiver field present but empty.
        if (priceModel.isPost()) {
            map.put("expressType", "1");
            map.put("receiveName", priceModel.getReceiveName());
            map.put("receivePhone", priceModel.getReceivePhone());
            map.put("receiveAddress", priceModel.getReceiveAddress());
            map.put("receiveAreaCode", priceModel.getReceiveAreaCode());
            map.put("zippCode", priceModel.getZippCode());
        } else {
            map.put("expressType", "0");
            map.put("receiveName", "");
            map.put("receivePhone", "");
            map.put("receiveAddress", "");
            map.put("zippCode", "");
            map.put("receiveAreaCode", "");
        }
        map.put("dutyCode", model.getAgencyDataIATA());
        map.put("agyCode", model.getAgy());
        List<Map<String, Object>> ticketNumberMapList = new ArrayList<>();
        // The main traveller's entry always comes first, followed by one entry for each companion
        // in the order of controModels; an empty controModels list gives a one-entry list.
        ticketNumberMapList.add(buildTicketNumberMap(model, priceModel, completion, selectIndex, couponModel, serviceConfirm));
        for (ChangeDateTravelModel controModel : controModels) {
            ticketNumberMapList.add(buildTicketNumberMap(controModel, priceModel, completion, selectIndex, couponModel, serviceConfirm));
        }
        map.put("generateOrderTicketNumberBean", ticketNumberMapList);
        // 忽略的错误码
        List<KeyValueModel> errorFilter = new ArrayList<>();
        // The branches in onNext check these same codes, three under code and one under
        // serviceConfirmCode.
        errorFilter.add(new KeyValueModel("code", "00000000"));
        errorFilter.add(new KeyValueModel("code", "01020004"));
        errorFilter.add(new KeyValueModel("code", "23031601"));
        errorFilter.add(new KeyValueModel("serviceConfirmCode", "22033001"));
        final Flowable<JSONObject> flowable;
        // 里程式升舱
        if (model.isZaldaRix()) {
            map.put("userLoginPhone", UserSession.getPhone());
            map.put("userLoginAreaCode", UserSession.getAreaCode());
            map.put("txnId", model.getTicketCouponList().get(selectIndex).getTxnId());
            map.put("password", priceModel.getPassword());
            map.put("promotionId", model.getTicketCouponList().get(selectIndex).getChangeDateCabinModel().getPromotionId());
            flowable = ServiceApi.getInstance().createZaldaRixOrder(map);
        } else if (model.isQuickFlag()) {
            map.put("quickFlag", TextHelper.emptyIfBlank(model.getQuickFlag()));
            flowable = ServiceApi.getInstance().quickCreateOrder(map);
        } else if (model.isUpgrade() && model.isUpgradeVoucher()) {
            flowable = ServiceApi.getInstance().upgradeCouponCreateOrder(map);
        } else {
            flowable = ServiceApi.getInstance().confirmNewTicketPayment(map);
        }

        addSubscription(flowable.compose(RxTransformers.defaultFlowableTransformer())
                .filter(new ResponseValidator<>(view, "GAKEY20", errorFilter))
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {

                    @Override
                    public void onNext(JSONObject data) {
                        if (isViewAttached()) {
                            // serviceConfirmCode is checked before code. Confirming the dialog
                            // submits again with data's serviceConfirm; retrySubmit's parameters
                            // are the same values captured by this call.
                            if (TextHelper.contentEquals3(data.optString("serviceConfirmCode"), "22033001")) {
                                DialogUtils.showDialogWithoutTitle(view.getActivity3(),
                                        data.optString("msg"),
                                        dialog -> retrySubmit(model, priceModel, completion, selectIndex, couponModel, controModels, data, dialog));
                            } else if (TextHelper.contentEquals3(data.optString("code"), "01020004")) {
                                // Code 01020004 returns new price data in priceInfo. It is parsed
                                // into a local that hides the outer priceModel and handed to the
                                // view with the server message; no order is placed.
                                ChangeDateCheckPriceModel priceModel = JsonUtils.fromJson(data.optString("priceInfo"), ChangeDateCheckPriceModel.class);
                                view.onPriceChanged(priceModel, data.optString("msg"));
                            } else if (TextHelper.contentEquals3(data.optString("code"), "23031601")) {
                                // Code 23031601 asks the view for completion data and passes true
                                // when the ticket's isInter is "Y".
                                view.onCompletionRequired(data.optString("msg"), StringUtils.contentEquals2(model.getIsInter(), "Y"));
                            } else if (ListUtils.hasItems(controModels)) {
                                ArrayList<ChangeDateSuccessPassengerModel> successPaList = JsonUtils.parseArrayList(data.optString("resultMapList"), ChangeDateSuccessPassengerModel.class);
                                view.onSubmitSuccess(data.optString("registerNumber"), data.optString("refundMsg"), successPaList);
                            } else {
                                view.onSubmitSuccess(data.optString("msg"), data.optString("refundMsg"), null);
                            }
                        }
                    }

                    /**
                     * 重新提交
                     */
                    private void retrySubmit(ChangeDateTravelModel model, ChangeDateCheckPriceModel priceModel, ChangeDateCompletionModel completion, int selectIndex, CouponServiceUseableModel couponModel, ArrayList<ChangeDateTravelModel> controModels, JSONObject data, AlertDialog dialog) {
                        submitChangeInternal(model, priceModel, completion, selectIndex, couponModel, controModels, data.optString("serviceConfirm"));
                    }

                    // The failure is passed to the base observer first, then recorded as an
                    // analytics view event with the error message.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AnalyticsTracker.trackEventSimple("TicketChangeReservePayFailPage_View", "\u5ba2\u7968\u53d8\u66f4\u652f\u4ed8\u5931\u8d25\u9875",
                                "TicketChangeReservePayFail_View", e.getMessage());
                    }
                }));
    }


    /**
     * Codes 00000002 and 00000000 both count as success. The whole reply is turned back into a
     * JSON string and mapped onto TicketItineraryModel; any other code shows msg in a tip dialog.
     */
    public void queryItinerary(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().queryAddresses(map).compose(this).subscribeWith(new BaseObserver<JSONObject>(view) {
            @Override
            public void handleResult(JSONObject data) {
                if (isViewAttached()) {
                    String code = data.optString("code");
                    if ("00000002".equals(code) || "00000000".equals(code)) {
                        TicketItineraryModel model = JsonUtils.fromJson(NBSJSONObjectInstrumentation.toString(data), TicketItineraryModel.class);
                        view.onItineraryLoaded(model);
                    } else {
                        view.showTipDialog(PromptType.DIALOG, data.optString("msg"));
                    }
                }
            }
        }));
    }

    /**
     * Any exception while building the map is swallowed. The request is then not sent.
     */
    public void queryCouponOptions(final ChangeDateTravelModel model, final ChangeDateCheckPriceModel priceModel, final boolean isUpgradeCouponRef) {
        // Builds the usable-coupon query from the selected coupons. isUpgradeCouponRef is passed
        // to the observer and to the view, so the caller can tell which kind of coupon list came
        // back.
        List<TicketCouponListBean> couponList = model.getTicketCouponList();
        Map<String, Object> map = new HashMap<>();
        try {
            String airline = "";
            String depCity = "";
            String arrCity = "";
            String interFlag = "0";
            String shareFlag = "0";
            int couponSize = 0;
            UserInfo mUserInfo = UserSession.getUserInfo();
            map.put("ifUseUpgCoupon", TextHelper.emptyIfBlank(model.getIfUseUpgCoupon()));
            map.put("version", "1");
            // When no user is logged in, only userId is sent. A default code of ten characters or
            // fewer is replaced by a fixed string of ones.
            if (mUserInfo != null) {
                map.put("userId", mUserInfo.getUserId());
                map.put("mid", mUserInfo.getMId());
                map.put("memLevel", mUserInfo.getPrimaryTierName());
                map.put("memCrId", mUserInfo.getCredentialType());
                map.put("memCrNo", mUserInfo.getCredentialNum());
            } else {
                String defaultCode = StringUtils2.toSafeString(AppState.defaultCode);
                map.put("userId", defaultCode.length() <= 10 ? "111111111111111111111" : defaultCode);
            }

            map.put("totalPrice", String.valueOf(priceModel.getPenalty()));
            // couponSize counts every coupon on the ticket, selected or not. Among selected
            // coupons depCity is kept from the first one, and airline and arrCity come from the
            // last one. Selected legs PEK-SHA and SHA-CAN give depCity PEK and arrCity CAN.
            for (int i = 0; i < couponList.size(); i++) {
                TicketCouponListBean bean = couponList.get(i);
                couponSize = couponSize + 1;
                if ("Y".equals(bean.getIsSelectChangeDate())) {
                    if (TextHelper.isBlankOrNull(depCity)) {
                        depCity = bean.getDepartureAirportCode();
                    }
                    airline = bean.getCarrierAirlineCode();
                    arrCity = bean.getArrivalAirportCode();
                    boolean isShare;
                    // A voucher upgrade reads the shared flag "1" from the first new segment; a
                    // non-upgrade counts any operating carrier other than "CA" as shared; a
                    // non-voucher upgrade is never shared. One shared selected coupon sets
                    // shareFlag for the whole request.
                    if (model.isUpgrade() && model.isUpgradeVoucher()) {
                        isShare = "1".equals((bean.getFlightInfomationListBean().getFlightSegmentList().get(0)).getIsShared());
                    } else if (!model.isUpgrade()) {
                        isShare = !StringUtils.contentEquals2(bean.getOperatingAirlineCode(), "CA");
                    } else {
                        isShare = false;
                    }
                    if (isShare) {
                        shareFlag = "1";
                    }
                    // interFlag becomes "1" if either airport of any selected coupon is
                    // international according to the app config.
                    if (AppConfigHolder.getAppConfig().isInternational(bean.getDepartureAirportCode())
                            || AppConfigHolder.getAppConfig().isInternational(bean.getArrivalAirportCode())) {
                        interFlag = "1";
                    }
                }
            }


            map.put("interFlag", interFlag);
            map.put("shareFlag", shareFlag);
            map.put("airline", airline);
            // For a voucher upgrade isBack is "0" only when the ticket has exactly one coupon. A
            // non-voucher upgrade gets no productType or isBack.
            if (model.isUpgrade() && model.isUpgradeVoucher()) {
                if (couponSize == 1) {
                    map.put("isBack", "0");
                } else {
                    map.put("isBack", "1");
                }
                map.put("productType", "8");
                // The seat count is read from the first coupon's cabin model, not from the
                // selected one.
                map.put("cannotUpSeatNum", TextHelper.emptyIfBlank(model.getTicketCouponList().get(0).getChangeDateCabinModel().getCabinNum()));
            } else if (!model.isUpgrade()) {
                map.put("productType", "16");
                map.put("isBack", "0");
                map.put("ifOpen", model.getTicketCouponList().get(0).getIsOpen());
                map.put("ticketNumber", model.getTicketNumber());
            }
            map.put("departureCityCode", depCity);
            map.put("arrivalCityCode", arrCity);
            map.put("flightList", buildFlightList(model));
            map.put("passengerList", buildPassengerList(model, priceModel));
            // A single open-jaw entry spans the first selected departure to the last selected
            // arrival, and openJawFlag stays "0" whatever the itinerary is.
            List<Map<String, String>> openJawList = new ArrayList<>();
            Map<String, String> openJawMap = new HashMap<>();
            openJawMap.put("od", depCity + "-" + arrCity);
            openJawList.add(openJawMap);
            map.put("openJawList", openJawList);
            map.put("openJawFlag", "0");
        } catch (Exception e) {
            return;
        }

        addSubscription(ServiceApi.getInstance().queryUsableCoupons(map).compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, isUpgradeCouponRef) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            // The coupons come from the resbean field of the reply and go to the
                            // view together with isUpgradeCouponRef.
                            List<CouponServiceUseableModel> couponList = JsonUtils.parseArrayList(data.optString("resbean"), CouponServiceUseableModel.class);
                            view.onCouponsLoaded(isUpgradeCouponRef, couponList);
                        }
                    }
                }));
    }
}
