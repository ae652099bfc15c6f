/*
 * Turns taps and page views on the travel-service screens into analytics events. Each public
 * static method switches on a service code, which is either an int argument or
 * orderInfo.getREGISTER_TYPE(), and calls AnalyticsUtils with fixed event, page and click names.
 * It adds flight, ticket and order fields taken from TravelModel or from a details object cast to
 * the model that case expects. Most methods wrap the switch in a try with an empty or logging
 * catch, so a null argument, a failed cast or a missing nested field drops the event instead of
 * reaching the caller. buildTripInfo and buildTwoCabinCarInfo assemble ordered field arrays that
 * several events share, and the class keeps no fields, so calls need no particular order.
 */
package travelservice;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.AirBabyDetailsModel;
import com.zalnolia.talrarix.model.AirInsuranceDetailsModel;
import com.zalnolia.talrarix.model.AirInsurancePassengerModel;
import com.zalnolia.talrarix.model.AirInsuranceTravelModel;
import com.zalnolia.talrarix.model.AirTransportDetailsModel;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.SpecialFoodDetailsModel;
import com.zalnolia.talrarix.model.SpecialServiceModel;
import com.zalnolia.talrarix.model.QuaviZoDetailsModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TransitLoungeDetailsModel;
import com.zalnolia.talrarix.model.TransitLoungeModel;
import com.zalnolia.talrarix.model.TravelDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceItemModel;
import com.zalnolia.talrarix.model.TwoCabinCarDetailsModel;
import com.zalnolia.talrarix.model.TwoCabinCarModel;
import com.zalnolia.talrarix.model.TwoCabinMealsDetailsModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * Codes 5, 24 and 524 share one case in the apply, applying, product and trip-page methods, where
 * only 24 swaps the meal-kind text to "特殊餐食". The cancel methods list 5 on its own, and
 * trackOrderDetailView gives 24 a separate case built from a list. Codes 38, 37, 40, 39, 42 and 41
 * usually travel together too. Several switches list them with a bare break, so they send nothing
 * there, just like an unlisted code.
 */
public class ServiceTrackEvents {

    /**
     * 订单详情，重发邮件点击埋点
     */
    public static void trackResendEmailClick(OrderExtraModel orderInfo, Object objectData, OrderStatusModel statusModel) {
        try {
            // Only register types 25 and 21 send the resend-email event, and any other type falls
            // to the default and sends nothing. The switch reads orderInfo first, so a null
            // orderInfo throws inside the try and the catch discards it without any event.
            switch (orderInfo.getREGISTER_TYPE()) {
                case 25:
                case 21:
                    AnalyticsUtils.trackEventWithPartsSimple("UnaccompChildService_Click", "OrderDetailPage", "ResendEmail_Click", "再次发送邮件");
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 办理-点击服务
     */
    public static void trackServiceItemClick(AppCompatActivity activity, TravelServiceItemModel itemModel) {
        // The branches test itemModel.getType() one after another and stop at the first match.
        // Each type therefore sends only its own group of events, in the order written, and a type
        // with no branch sends nothing. Unlike most methods here there is no try, so a null
        // itemModel, or an exception from AnalyticsUtils, propagates to the caller. Types 666 and
        // 667 share one event key and differ only in the value text.
        if (666 == itemModel.getType()) {
            AnalyticsUtils.trackEventWithValue("20200917A", "一脸通关");
        } else if (667 == itemModel.getType()) {
            AnalyticsUtils.trackEventWithValue("20200917A", "首都机场指南");
        } else if (3 == itemModel.getType()) {
            //登机口升舱
            AnalyticsUtils.trackEventAsync("DJKSC2");
            AnalyticsUtils.trackEventAsync("DJKSC9");
            AnalyticsUtils.trackEventAsync("CXFW16");
        } else if (30 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("KBKEY1");
            AnalyticsUtils.trackEventAsync("CXFW23");
        } else if (31 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("KTLYKEY1");
            AnalyticsUtils.trackEventAsync("CXFW24");
        } else if (17 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW21");
        } else if (28 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW22");
        } else if (19 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW25");
        } else if (8 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW26");
        } else if (6 == itemModel.getType()) {
            //两舱专车服务
            AnalyticsUtils.trackEventAsync("LCZCKEY1");
            AnalyticsUtils.trackEventAsync("CXFW20");
        } else if (23 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("JSSC1");
            AnalyticsUtils.trackEventAsync("CXFW17");
        } else if (96 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW15");
        } else if (7 == itemModel.getType()) {
            // 中转住宿服务
            AnalyticsUtils.trackEventAsync("ZZZSKEY1");
            AnalyticsUtils.trackEventAsync("CXFW27");
        } else if (92 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW18");
        } else if (14 == itemModel.getType()) {
            //额外行李服务
            AnalyticsUtils.trackEventAsync("EWXL37");
            AnalyticsUtils.trackEventAsync("CXFW19");
            // Types 14, 4 and 208 are the only ones that also call
            // AnalyticsEvents.trackServiceClick with a display name, after their AnalyticsUtils
            // keys. On one tap, those three services therefore reach both analytics helpers.
            AnalyticsEvents.trackServiceClick("额外行李");
        } else if (4 == itemModel.getType()) {
            //预选座位服务
            AnalyticsUtils.trackEventAsync("YXZWKEY6");
            AnalyticsUtils.trackEventAsync("CXFW14");
            AnalyticsEvents.trackServiceClick("预选座位");
        } else if (524 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW29");
        } else if (16 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW30");
        } else if (204 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW31");
        } else if (208 == itemModel.getType()) {
            // 点击知音商城
            AnalyticsUtils.trackEventAsync("CXFW32");
            AnalyticsEvents.trackServiceClick("知音商城");
        } else if (209 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW33");
        } else if (210 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW34");
        } else if (300 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW35");
        } else if (301 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW36");
        } else if (302 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW37");
        } else if (303 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW38");
        } else if (304 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW39");
        } else if (305 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW40");
        } else if (306 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW41");
        } else if (307 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW42");
        } else if (308 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW43");
        } else if (309 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW44");
        } else if (310 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW45");
        } else if (311 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW46");
        } else if (25 == itemModel.getType()) {
            // 无成人陪伴儿童服务
            AnalyticsUtils.onPageBegin("UMA1");
            AnalyticsUtils.onPageEnd("UMA1");
            AnalyticsUtils.trackEventAsync("CXFW28");
        } else if (2 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("GAKEY1");
            AnalyticsUtils.trackEventAsync("CXFW8");
        } else if (97 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW9");
        } else if (202 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW10");
        } else if (95 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW11");
        } else if (93 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW12");
        } else if (99 == itemModel.getType()) {
            AnalyticsUtils.trackEventAsync("CXFW13");
        } else if (itemModel.getType() == 216) {
            AnalyticsUtils.trackEventAsync("CXFW12A");
        } else if (itemModel.getType() == 217) {
            AnalyticsUtils.trackEventAsync("CXFW12B");
        } else if (itemModel.getType() == 214) {
            AnalyticsUtils.trackEventAsync("CXFW34A");
        } else if (itemModel.getType() == 215) {
            AnalyticsUtils.trackEventAsync("CXFW34B");
        } else if (itemModel.getType() == 212) {
            AnalyticsUtils.trackEventAsync("CXFW34C");
        } else if (itemModel.getType() == 213) {
            AnalyticsUtils.trackEventAsync("CXFW34D");
        } else if (itemModel.getType() == 32) {
            AnalyticsUtils.trackEventAsync("CXFW34E");
        } else if (itemModel.getType() == 38) {
            // 点击地面轮椅
            AnalyticsUtils.trackEventAsync("TF2");
        } else if (itemModel.getType() == 37) {
            // 点击登机轮椅
            AnalyticsUtils.trackEventAsync("TF17");
        } else if (itemModel.getType() == 40) {
            // 点击托运电动轮椅
            AnalyticsUtils.trackEventAsync("TF32");
        } else if (itemModel.getType() == 39) {
            // 点击听觉障碍
            AnalyticsUtils.trackEventAsync("TF47");
        } else if (itemModel.getType() == 42) {
            // 点击婴儿摇篮
            AnalyticsUtils.trackEventAsync("TF62");
        } else if (itemModel.getType() == 41) {
            // 点击视觉障碍
            AnalyticsUtils.trackEventAsync("TF76");
        } else if (itemModel.getType() == 221) {
            AnalyticsUtils.trackEventAsync("CXFW12C");
        } else if (itemModel.getType() == 54 || itemModel.getType() == 220) {
            // Types 54 and 220 share the only branch that sends data taken from the item itself.
            // String.valueOf turns a null title into the text "null" instead of throwing.
            AnalyticsUtils.trackEventSimple(
                    "AllService_Click",
                    "全部服务",
                    "AllService_Click",
                    String.valueOf(itemModel.getTitle()));
        }
    }

    /**
     * Only register type 50 produces a pay event, delegated to trackInsuranceOrderClick with the
     * click text "去支付". There is no try here, so a null orderInfo throws to the caller, while
     * failures inside the helper are caught there.
     */
    public static void trackPayClick(OrderExtraModel orderInfo, Object objectData, OrderStatusModel statusModel) {
        switch (orderInfo.getREGISTER_TYPE()) {
            case 50:
                trackInsuranceOrderClick(orderInfo, objectData, statusModel, "去支付");
                break;
            default:
                break;
        }
    }

    /**
     * Mirrors trackPayClick for the refund button: it uses the same type-50 gate and the same
     * helper, and only the click text "退保" differs.
     */
    public static void trackRefundClick(OrderExtraModel orderInfo, Object objectData, OrderStatusModel statusModel) {
        switch (orderInfo.getREGISTER_TYPE()) {
            case 50:
                trackInsuranceOrderClick(orderInfo, objectData, statusModel, "退保");
                break;
            default:
                break;
        }
    }

    /**
     * Switches on the serviceType argument rather than on the order's register type, and appends
     * the caller's label as the last field of each event. Every listed case reads travelModel, so
     * a null travelModel throws inside the try and drops the event. Cases 8, 5, 24, 524, 15 and 42
     * also cast parcelable, and a parcelable of another class raises ClassCastException with the
     * same result.
     */
    public static void trackApplyFailView(int serviceType, TravelModel travelModel, Parcelable parcelable,
                                          String label) {
        try {
            switch (serviceType) {
                // Type 6 sends only the ticket-number event, an empty field, the label and a fixed
                // result text, so it needs no parcelable.
                case 6:
                    AnalyticsUtils.trackEventWithParts("TwoTankFailPage_View", "两舱专车预订失败页", "TwoTankFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            "", label, "两舱专车预定失败");
                    break;
                case 8:
                    // For type 8 the hotel name comes from the QuaviZoModel's selected hotel.
                    // A null selection throws and the event is dropped.
                    QuaviZoModel model = (QuaviZoModel) parcelable;
                    AnalyticsUtils.trackEventWithParts("TransferLoungeFailPage_View", "中转休息室办理失败页",
                            "TransferLoungeFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            travelModel.getDeparturedate(),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            model.getSelectHotel().getHotelName(),
                            label);
                    break;
                // Type 7 uses the builder form with only the ticket-number event and the label.
                // Unlike its neighbours it carries no flight, date or route fields.
                case 7:
                    AnalyticsUtils.trackEventWithBuilder("TransitAccommodationFaliPage_Click", "中转住宿办理失败页",
                            "TransitAccommodationFail_Click",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            label);
                    break;
                // Codes 524, 24 and 5 share the meal failure event. The parcelable must be a
                // MealServiceModel, and its meal name sits just before the label, after the flight
                // number, date and route.
                case 524:
                case 24:
                case 5:
                    MealServiceModel fModel = (MealServiceModel) parcelable;
                    AnalyticsUtils.trackEventWithParts("MealReservationFailPage_View", "餐食预定失败页",
                            "MealReservationsFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            travelModel.getDeparturedate(),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            fModel.getMEAL_NAME(),
                            label);
                    break;
                // Type 15 takes its ground route, time and date fields from the trips model
                // through buildTripInfo. It passes null for the details model, so the flight
                // fields come from travelModel. If getTripsModel returns null, buildTripInfo
                // catches the failure and returns only the label, so the event is still sent with
                // fewer fields.
                case 15:
                    AirTransportModel transportModel = (AirTransportModel) parcelable;
                    AirTransportModel.TripsModel tripsInfo = transportModel.getTripsModel();
                    AnalyticsUtils.trackEventWithParts("AirTransportFailPage_View",
                            "办理失败", "AirTransportFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            buildTripInfo(travelModel, null, tripsInfo, label));
                    break;
                // Types 38, 37, 40, 39, 42, 41 and 51 all use one layout: ticket event, route,
                // date, a fixed service name, flight number, label. Here the route comes before
                // the date, whereas the meal and type-8 failures put the flight number first.
                // Copying a case from one group to the other therefore changes the field
                // positions.
                case 38:
                    AnalyticsUtils.trackEventWithParts("TheWheelchairFailPage_View", "提交失败",
                            "TheWheelchairFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "地面轮椅",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            label);
                    break;
                case 37:
                    AnalyticsUtils.trackEventWithParts("BoardingWheelchairFailPage_View", "提交失败", "Fail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "登机轮椅",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            label);
                    break;
                case 40:
                    AnalyticsUtils.trackEventWithParts("CheckInWheelchairFailPage_View", "提交失败",
                            "CheckInWheelchairFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "托运电动轮椅",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            label);
                    break;
                case 39:
                    AnalyticsUtils.trackEventWithParts("HearingDisabilityFailPage_View", "提交失败",
                            "HearingDisabilityFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "听觉障碍",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            label);
                    break;
                // The cast to SpecialServiceModel runs before the event call. A parcelable of
                // another class therefore throws ClassCastException here, and no bassinet failure
                // event is sent.
                case 42:
                    SpecialServiceModel bassinetModel = (SpecialServiceModel) parcelable;
                    AnalyticsUtils.trackEventWithParts("BassinetFailPage_View", "提交失败",
                            "BassinetFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "婴儿摇篮",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            label);
                    break;
                case 41:
                    AnalyticsUtils.trackEventWithParts("VisualDisabilityFailPage_View", "提交失败",
                            "VisualDisabilityFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "视觉障碍",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            label);
                    break;
                case 51:
                    AnalyticsUtils.trackEventWithParts("PetTransportationFailPOP_View", "办理失败",
                            "PetTransportationFailPOP_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "小动物运输",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            label);
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Counterpart of trackApplyFailView for the success page: it uses the same serviceType switch
     * and field layouts, but each case sends a fixed success text instead of a caller label and
     * may add the order number from orderInfo. Types 7 and the 5/24/524 group send two events
     * each. Types 51 and 58 send events that read no flight data.
     */
    public static void trackApplySuccessView(int type, OrderExtraModel orderInfo, TravelModel travelModel, Parcelable
            parcelable) {
        try {
            switch (type) {
                // The second field here is the formatted REGISTER_NUMBER of the order, so type 6
                // needs orderInfo as well as travelModel.
                case 6:
                    AnalyticsUtils.trackEventWithParts("TwoTankSuccessPage_View", "两舱专车预订成功页",
                            "TwoTankSuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            TicketUtils.formatNumber(orderInfo
                                    .getREGISTER_NUMBER()), "两舱专车预定成功");
                    break;
                case 8:
                    QuaviZoModel quaviZoModel = (QuaviZoModel) parcelable;
                    AnalyticsUtils.trackEventWithParts("TransferLoungeSuccessPage_View", "中转休息室办理成功页",
                            "TransferLoungeSuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            travelModel.getDeparturedate(),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            quaviZoModel.getSelectHotel().getHotelName(),
                            "中转休息室申请成功");
                    break;
                // Type 7's first event chains the ticket number onto the service-order event, so
                // one builder carries both numbers.
                case 7:
                    AnalyticsUtils.trackEventWithBuilder("TransitAccommodationSuccessPage_Click", "中转住宿办理成功页",
                            "TransitAccommodationSuccess_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())).withTicketNumber
                                    (TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            "中转住宿办理成功");
                    // The parcelable is cast only after the first event has been sent. A
                    // parcelable that is not a TransitLoungeModel, or a null lobby info, therefore
                    // loses only the second TLSuccess event, not the first.
                    TransitLoungeModel model = (TransitLoungeModel) parcelable;
                    AnalyticsUtils.trackEventWithLabelParts("TLSuccessPage_Click", "办理成功页",
                            "TLSuccess_View", "办理成功",
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            model.getLobbyInfo().getLobbyName());
                    break;
                case 524:
                case 24:
                case 5:
                    MealServiceModel fModel = (MealServiceModel) parcelable;
                    AnalyticsUtils.trackEventWithParts("MealReservationSuccessPage_View",
                            "餐食预定成功页", "MealReservationSuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            travelModel.getDeparturedate(),
                            travelModel.getDepartureairportname() + "-" +
                                    travelModel.getArrivalairportname(),
                            fModel.getMEAL_NAME(),
                            "餐食预定成功");
                    // The second meal event repeats the flight fields in a different order and
                    // adds a meal-kind text: type 24 gives "特殊餐食", while 5 and 524 both give
                    // "两舱餐食". If the first call throws, this one is skipped as well.
                    AnalyticsUtils.trackEventWithBuilderParts("MRReserveSuccessPage_View", "餐食办理成功页",
                            "MRReserveSuccess_View",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "餐食预定成功", travelModel.getDepartureairportname() + "-" + travelModel
                                    .getArrivalairportname(), travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            (type == 24 ? "特殊餐食" :
                                    "两舱餐食"),
                            fModel.getMEAL_NAME()
                    );
                    break;
                // Type 15 chains the order number onto the ticket event, and buildTripInfo puts
                // the fixed success text as its last entry.
                case 15:
                    AirTransportModel transportModel = (AirTransportModel) parcelable;
                    AirTransportModel.TripsModel tripsInfo = transportModel.getTripsModel();
                    AnalyticsUtils.trackEventWithParts("AirTransportSuccessPage_View",
                            "办理成功", "AirTransportSuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber()))
                                    .withOrderNumber(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            buildTripInfo(travelModel, null, tripsInfo, "地空联运申请成功"));
                    break;
                case 38:
                    AnalyticsUtils.trackEventWithParts("TheWheelchairSuccessPage_View", "提交成功",
                            "TheWheelchairSuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "地面轮椅",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            "提交成功");
                    break;
                case 37:
                    AnalyticsUtils.trackEventWithParts("BoardingWheelchairSuccessPage_View", "提交成功", "Success_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "登机轮椅",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            "提交成功");
                    break;
                case 40:
                    AnalyticsUtils.trackEventWithParts("CheckInWheelchairSuccessPage_View", "提交成功",
                            "CheckInWheelchairSuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "托运电动轮椅",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            "提交成功");
                    break;
                case 39:
                    AnalyticsUtils.trackEventWithParts("HearingDisabilitySuccessPage_View", "提交成功",
                            "HearingDisabilitySuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "听觉障碍",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            "提交成功");
                    break;
                case 42:
                    SpecialServiceModel bassinetModel = (SpecialServiceModel) parcelable;
                    AnalyticsUtils.trackEventWithParts("BassinetSuccessPage_View", "提交成功",
                            "BassinetSuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "婴儿摇篮",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            "提交成功");
                    break;
                case 41:
                    AnalyticsUtils.trackEventWithParts("VisualDisabilitySuccessPage_View", "提交成功",
                            "VisualDisabilitySuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            "视觉障碍",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            "提交成功");
                    break;
                // Type 51 reads only the register number, so it still sends when travelModel and
                // parcelable are null.
                case 51:
                    AnalyticsUtils.trackEventWithPartsSimple("PetTransportationSuccess_View", "办理成功",
                            "PetTransportationSuccess_View",
                            TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER()),
                            "", "办理成功");
                    break;
                // Type 58 reads none of its arguments and sends the same fixed fields with a
                // source-page marker whatever is passed.
                case 58:
                    AnalyticsUtils.trackEventWithBuilder("ConciergeService_View", "ConciergeResultPage",
                            "ConciergeService_3_ConciergeResultPage",
                            AnalyticsUtils.newSourcePageEvent("全部服务页"),
                            "办理结果页");
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike its neighbours, this switches on orderInfo.getREGISTER_TYPE(), so the order must
     * already carry the service type, and the caller's label is the click text. A null orderInfo
     * throws at once and is swallowed by the catch.
     */
    public static void trackApplySuccessClick(OrderExtraModel orderInfo, TravelModel travelModel, Parcelable
            parcelable, String label) {
        try {
            switch (orderInfo.getREGISTER_TYPE()) {
                case 6:
                    AnalyticsUtils.trackEventWithLabelParts("TwoTankSuccessPage_Click", "两舱专车预订成功页",
                            "TwoTankSuccess_Click",
                            label);
                    break;
                // Type 8 reads the lobby name from a TransitLoungeModel parcelable, the same model
                // type 8 uses in trackApplySuccessDetailClick and trackApplyingView.
                case 8:
                    TransitLoungeModel model = (TransitLoungeModel) parcelable;
                    AnalyticsUtils.trackEventWithLabelParts("TLSuccessPage_Click", "办理成功页", "TLSuccess_Click",
                            label,
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            model.getLobbyInfo().getLobbyName());
                    break;
                // Type 7 is listed with only a break, so it sends nothing, the same as an unlisted
                // type.
                case 7:
                    break;
                case 524:
                case 24:
                case 5:
                    // Compared with the success-view meal event, this click also sends the meal
                    // category name, between the meal-kind text and the meal name. The kind text
                    // depends on the register type, and 24 gives "特殊餐食".
                    MealServiceModel fModel = (MealServiceModel) parcelable;
                    AnalyticsUtils.trackEventWithBuilderParts("MRReserveSuccessPage_Click", "餐食办理成功页",
                            "MRReserveSuccess_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            label, travelModel.getDepartureairportname() + "-" + travelModel
                                    .getArrivalairportname(), travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + travelModel
                                    .getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            (orderInfo.getREGISTER_TYPE() == 24 ?
                                    "特殊餐食" : "两舱餐食"),
                            fModel.getMEAL_CATAGORY_NAME(),
                            fModel.getMEAL_NAME()
                    );
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Records the order-details click on the success page for the given serviceType, always with
     * the click text "订单详情". trackApplyCompleteClick uses "完成" instead, and the two switches list
     * the same codes and send the same fields.
     */
    public static void trackApplySuccessDetailClick(int serviceType, OrderExtraModel orderInfo, TravelModel
            travelModel, Parcelable parcelable) {
        try {
            switch (serviceType) {
                case 6:
                    // Type 6 passes the click text into buildTwoCabinCarInfo, which stores it as
                    // the seventh and last entry after the flight and pick-up fields. A parcelable
                    // that is not a TwoCabinCarModel fails the cast and nothing is sent.
                    TwoCabinCarModel model = (TwoCabinCarModel) parcelable;
                    AnalyticsUtils.trackEventWithParts("TwoTankSuccessPage_Click", "两舱专车预订成功页",
                            "TwoTankSuccess_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            buildTwoCabinCarInfo(travelModel, model, "订单详情"));
                    break;
                case 8:
                    TransitLoungeModel model2 = (TransitLoungeModel) parcelable;
                    AnalyticsUtils.trackEventWithBuilderParts("TLSuccessPage_Click", "办理成功页",
                            "TLSuccess_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "订单详情",
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            model2.getLobbyInfo().getLobbyName());
                    break;
                case 7:
                    break;
                case 524:
                case 24:
                case 5:
                    MealServiceModel fModel = (MealServiceModel) parcelable;
                    AnalyticsUtils.trackEventWithBuilderParts("MRReserveSuccessPage_Click", "餐食办理成功页",
                            "MRReserveSuccess_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "订单详情", travelModel.getDepartureairportname() + "-" + travelModel
                                    .getArrivalairportname(), travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + travelModel
                                    .getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            (serviceType == 24 ? "特殊餐食" :
                                    "两舱餐食"),
                            fModel.getMEAL_CATAGORY_NAME(),
                            fModel.getMEAL_NAME()
                    );
                    break;
                // These service codes are listed with a bare break so they send nothing here,
                // exactly like the default.
                case 15:
                case 38:
                case 37:
                case 40:
                case 39:
                case 42:
                case 41:
                    break;
                // Types 51 and 58 send fixed events that read none of the models, so they work
                // with a null travelModel and parcelable.
                case 51:
                    AnalyticsUtils.trackEventSimple(
                            "PetTransportationSuccess_Click", "办理成功", "PetTransportationSuccess_Click",
                            "订单详情");
                    break;
                case 58:
                    AnalyticsUtils.trackEventSimple(
                            "ConciergeService_Click", "ConciergeResultPage",
                            "ConciergeResultPage_Click", "订单详情");
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Has the same cases, casts and field layouts as trackApplySuccessDetailClick, with "完成" in
     * place of "订单详情" as the click text.
     */
    public static void trackApplyCompleteClick(int serviceType, OrderExtraModel orderInfo, TravelModel
            travelModel, Parcelable parcelable) {
        try {
            switch (serviceType) {
                case 6:
                    TwoCabinCarModel model = (TwoCabinCarModel) parcelable;
                    AnalyticsUtils.trackEventWithParts("TwoTankSuccessPage_Click", "两舱专车预订成功页",
                            "TwoTankSuccess_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo
                                    .getREGISTER_NUMBER())), buildTwoCabinCarInfo(travelModel,
                                    model, "完成"));
                    break;
                case 8:
                    TransitLoungeModel model2 = (TransitLoungeModel) parcelable;
                    AnalyticsUtils.trackEventWithBuilderParts("TLSuccessPage_Click", "办理成功页",
                            "TLSuccess_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo
                                    .getREGISTER_NUMBER())),
                            "完成",
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            model2.getLobbyInfo().getLobbyName());
                    break;
                case 7:
                    break;
                case 524:
                case 24:
                case 5:
                    MealServiceModel fModel = (MealServiceModel) parcelable;
                    AnalyticsUtils.trackEventWithBuilderParts("MRReserveSuccessPage_Click", "餐食办理成功页",
                            "MRReserveSuccess_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo
                                    .getREGISTER_NUMBER())), "完成",
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel
                                    .getFlightnumber(), (serviceType ==
                                    24 ? "特殊餐食" :
                                    "两舱餐食"),
                            fModel.getMEAL_CATAGORY_NAME(),
                            fModel.getMEAL_NAME());
                    break;
                case 15:
                case 38:
                case 37:
                case 40:
                case 39:
                case 42:
                case 41:
                    break;
                case 51:
                    AnalyticsUtils.trackEventSimple(
                            "PetTransportationSuccess_Click", "办理成功",
                            "PetTransportationSuccess_Click", "完成");
                    break;
                case 58:
                    AnalyticsUtils.trackEventSimple(
                            "ConciergeService_Click",
                            "ConciergeResultPage", "ConciergeResultPage_Click", "完成");
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a four-field array whose content depends on pickUpType, then picks the event by
     * isOrderPage. The order page sends TwoTankOrder with "退订", and any other caller sends the
     * cancel-confirm event with "确认". The order number comes from StringUtils.firstNonEmpty given
     * the register number first and the order number second.
     */
    public static void trackTwoCabinOrderClick(TwoCabinCarDetailsModel detailsModel, boolean isOrderPage) {
        try {
            // Only a pickUpType for which contentEquals2 matches "S" takes this branch and the
            // text "送机". The array is flight number, passenger address, departure airport plus
            // terminal, then service time.
            if (StringUtils.contentEquals2(detailsModel.getOrderInfo().getPickUpType(), "S")) {
                String[] objects = {detailsModel.getFltInfo().getFlightNo(), detailsModel.getOrderInfo()
                        .getPassengerAddress(),
                        detailsModel.getFltInfo().getDepartureAirPort() + detailsModel.getFltInfo().getFromTerminal(),
                        detailsModel.getOrderInfo().getServiceTime()};
                if (isOrderPage) {
                    AnalyticsUtils.trackEventWithSubLabel("TwoTankOrderPage_Click", "两舱专车订单页",
                            "TwoTankOrder_Click", AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(detailsModel
                                    .getFltInfo().getTicketNo())).withOrderNumber(TicketUtils.formatNumber(StringUtils.firstNonEmpty
                                    (detailsModel.getOrderInfo().getRegisterNumber(), detailsModel.getOrderInfo()
                                            .getOrderNo()))
                            ), "送机", "退订", objects);
                } else {
                    AnalyticsUtils.trackEventWithSubLabel("TwoTankCancelConfirmPage_Click", "确认页",
                            "TwoTankCancelConfirm_Click", AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber
                                    (detailsModel.getFltInfo().getTicketNo())).withOrderNumber(TicketUtils.formatNumber(StringUtils
                                    .firstNonEmpty
                                            (detailsModel.getOrderInfo().getRegisterNumber(), detailsModel
                                                    .getOrderInfo().getOrderNo()))
                            ), "送机", "确认", objects);
                }
            } else {
                // Every other pickUpType uses "接机", and the middle two entries trade places. The
                // arrival airport plus terminal now comes before the passenger address, so the
                // address moves from the second slot to the third.
                String[] objects = {detailsModel.getFltInfo().getFlightNo(),
                        detailsModel.getFltInfo().getArrivalAirPort() + detailsModel.getFltInfo().getToTerminal(),
                        detailsModel.getOrderInfo().getPassengerAddress(),
                        detailsModel.getOrderInfo().getServiceTime()};
                if (isOrderPage) {
                    AnalyticsUtils.trackEventWithSubLabel("TwoTankOrderPage_Click", "两舱专车订单页",
                            "TwoTankOrder_Click", AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(detailsModel
                                    .getFltInfo().getTicketNo())).withOrderNumber(TicketUtils.formatNumber(StringUtils.firstNonEmpty
                                    (detailsModel.getOrderInfo().getRegisterNumber(), detailsModel.getOrderInfo()
                                            .getOrderNo()))
                            ), "接机", "退订", objects);
                } else {
                    AnalyticsUtils.trackEventWithSubLabel("TwoTankCancelConfirmPage_Click", "确认页",
                            "TwoTankCancelConfirm_Click", AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber
                                    (detailsModel.getFltInfo().getTicketNo())).withOrderNumber(TicketUtils.formatNumber(StringUtils
                                    .firstNonEmpty
                                            (detailsModel.getOrderInfo().getRegisterNumber(), detailsModel
                                                    .getOrderInfo().getOrderNo()))
                            ), "接机", "确认", objects);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Switches on the order's register type and sends the caller's label as the final field.
     * objectData must be the details model of that type, and a null or mismatched object throws
     * inside the try, so no event goes out. Type 6 is the exception, reading only orderInfo.
     */
    public static void trackCancelFailView(OrderExtraModel orderInfo, Object objectData, String label) {
        try {
            switch (orderInfo.getREGISTER_TYPE()) {
                // Type 6 takes the ticket number from orderInfo.getTICKET_NO rather than from a
                // details model, so objectData may be of any type here.
                case 6: {
                    AnalyticsUtils.trackEventWithParts("TwoTankCancelFailPage_View", "两舱专车退订失败页",
                            "TwoTankCancelFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(orderInfo.getTICKET_NO())),
                            TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER()), label,
                            "两舱专车退订失败");
                    break;
                }
                // Type 8 takes the flight number, arrival date and org-dst route from getFltInfo,
                // and the lobby name from getOrderInfo of the TransitLoungeDetailsModel.
                case 8: {
                    TransitLoungeDetailsModel details = (TransitLoungeDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithParts("TransferLoungeCancelFailPage_View", "中转休息室取消失败页",
                            "TransferLoungeCancelFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(details.getFltInfo().getTicketNo())),
                            details.getFltInfo().getFlightNo(),
                            details.getFltInfo().getArrDate(),
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getOrderInfo
                                    ().getLobbyName(), label);
                    break;
                }
                // Type 7 identifies the order through firstNonEmpty over the register number of
                // getOrderDetail and the hotel order number, then chains the ticket number on.
                // Java evaluates both arguments before the call, so a null getOrderDetail or a
                // null getHotelOrder drops the event.
                case 7: {
                    QuaviZoDetailsModel details = (QuaviZoDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithBuilder("TransitAccommodationCancelFaliPage_Click",
                            "中转住宿取消失败页", "TransitAccommodationCancelFail_Click",
                            AnalyticsUtils
                                    .newServiceOrderEvent(TicketUtils.formatNumber(StringUtils.firstNonEmpty(details
                                            .getOrderDetail().getRegisterNumber(), details.getHotelOrder().getOrderNo
                                                    ()))).withTicketNumber(TicketUtils.formatNumber(details.getFltInfo()
                                    .getTicketNo())),
                            label);
                    break;
                }
                // Type 5 sends getFirstMealCode from the meal order in the slot where the
                // apply-flow meal events send a meal name.
                case 5: {
                    TwoCabinMealsDetailsModel details = (TwoCabinMealsDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithParts("MealReservationCancelFailPage_View", "餐食预定取消失败页",
                            "MealReservationsCancelFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(details.getFltInfo().getTicketNo())),
                            details.getFltInfo().getFlightNo(),
                            details.getFltInfo().getArrDate(),
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getMealOrder()
                                    .getFirstMealCode(), label);
                    break;
                }
                // Type 15 passes null for travelModel, so buildTripInfo takes the flight number,
                // date and route from getFltInfo, while getOrderInfo supplies the trips model.
                case 15: {
                    AirTransportDetailsModel detailsModel = (AirTransportDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithParts("AirTransportCancelFailPage_View", "取消失败",
                            "AirTransportCancelFail_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(detailsModel.getFltInfo().getTicketNo()))
                                    .withOrderNumber(TicketUtils.formatNumber(detailsModel.getOrderDetail().getRegisterNumber())),
                            buildTripInfo(null, detailsModel.getFltInfo(),
                                    detailsModel.getOrderInfo(), label));
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Covers the same types and layouts as trackCancelFailView but with fixed success texts, and
     * types 8 and 5 each add a second event. This is the only method whose catch prints the stack
     * trace instead of discarding the exception.
     */
    public static void trackCancelSuccessView(OrderExtraModel orderInfo, Object objectData) {
        try {
            switch (orderInfo.getREGISTER_TYPE()) {
                case 6: {
                    AnalyticsUtils.trackEventWithParts("TwoTankCancelSuccessPage_View", "两舱专车退订成功页",
                            "TwoTankCancelSuccess_View", AnalyticsUtils
                                    .newTicketNbrEvent(TicketUtils.formatNumber(orderInfo.getTICKET_NO())),
                            TicketUtils.formatNumber(orderInfo
                                    .getREGISTER_NUMBER()), "两舱专车退订成功");
                    break;
                }
                // Type 8 sends two events built from the same details. The first uses getArrDate.
                // The second uses getDstDate and a time field made by joining getDstTime and
                // getArrTime with nothing between them, so times T1 and T2 arrive as T1T2.
                case 8: {
                    TransitLoungeDetailsModel details = (TransitLoungeDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithParts("TransferLoungeCancelSuccessPage_View",
                            "中转休息室取消成功页", "TransferLoungeCancelSuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(details.getFltInfo().getTicketNo())),
                            details.getFltInfo().getFlightNo(),
                            details.getFltInfo
                                    ().getArrDate(),
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getOrderInfo
                                    ().getLobbyName(), "中转休息室取消成功");
                    AnalyticsUtils.trackEventWithLabelParts("TLCancelSuccessPage_Click", "退订成功页",
                            "TLCancelSuccess_Click",
                            "退订成功",
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getFltInfo().getDstDate(),
                            details.getFltInfo().getDstTime() + details.getFltInfo().getArrTime(),
                            details.getFltInfo().getFlightNo(),
                            details.getOrderInfo().getLobbyName());

                    break;
                }
                case 7: {
                    QuaviZoDetailsModel details = (QuaviZoDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithBuilder("TACancelSuccessPage_Click", "中转住宿取消成功页",
                            "TransitAccommodationCancelSuccess_Click",
                            AnalyticsUtils
                                    .newServiceOrderEvent(TicketUtils.formatNumber(StringUtils.firstNonEmpty(details
                                            .getOrderDetail().getRegisterNumber(), details.getHotelOrder().getOrderNo
                                                    ()))).withTicketNumber(TicketUtils.formatNumber(details.getFltInfo()
                                    .getTicketNo())),
                            "中转住宿取消成功");
                    break;
                }
                // Type 5's second event labels the kind "两舱餐食" whatever the meal, and uses
                // getMealClass where the first used getFirstMealCode.
                case 5: {
                    TwoCabinMealsDetailsModel details = (TwoCabinMealsDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithParts("MealReservationCancelSuccessPage_View",
                            "餐食预定取消成功页", "MealReservationCancelSuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(details.getFltInfo().getTicketNo())),
                            details.getFltInfo().getFlightNo(),
                            details.getFltInfo
                                    ().getArrDate(),
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getMealOrder()
                                    .getFirstMealCode(), "餐食预定取消成功");
                    AnalyticsUtils.trackEventWithBuilderParts("MRCancelSuccessPage_View", "餐食退订成功页",
                            "MRCancelSuccess_View",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "餐食退订成功",
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getFltInfo().getDstDate(),
                            details.getFltInfo().getDstTime() + details.getFltInfo().getArrTime(),
                            details.getFltInfo().getFlightNo(),
                            "两舱餐食", details.getMealOrder().getMealClass());

                    break;
                }
                // As in trackCancelFailView, type 15 builds the trip array from the details
                // model's flight and trips info, here with a fixed success label.
                case 15: {
                    AirTransportDetailsModel detailsModel = (AirTransportDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithParts("AirTransportCancelSuccessPage_View", "取消成功",
                            "AirTransportCancelSuccess_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(detailsModel.getFltInfo().getTicketNo()))
                                    .withOrderNumber(TicketUtils.formatNumber(detailsModel.getOrderDetail().getRegisterNumber())),
                            buildTripInfo(null, detailsModel.getFltInfo(),
                                    detailsModel.getOrderInfo(), "地空联运取消申请成功"));
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the order-details click on the cancel result page. trackCancelCompleteClick covers
     * the done button with the same types and "完成" as the text.
     */
    public static void trackCancelSuccessDetailClick(OrderExtraModel orderInfo, Object objectData) {
        try {
            switch (orderInfo.getREGISTER_TYPE()) {
                case 5: {
                    TwoCabinMealsDetailsModel details = (TwoCabinMealsDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithBuilderParts("MRCancelSuccessPage_Click", "餐食退订成功页",
                            "MRCancelSuccess_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "订单详情",
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getFltInfo().getDstDate(),
                            details.getFltInfo().getDstTime() + details.getFltInfo().getArrTime(),
                            details.getFltInfo().getFlightNo(),
                            "两舱餐食", details.getMealOrder().getMealClass());
                    break;
                }
                case 8: {
                    TransitLoungeDetailsModel details = (TransitLoungeDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithLabelParts("TLCancelSuccessPage_Click", "退订成功页",
                            "TLCancelSuccess_Click", "订单详情",
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getFltInfo().getDstDate(),
                            details.getFltInfo().getDstTime() + details.getFltInfo().getArrTime(),
                            details.getFltInfo().getFlightNo(),
                            details.getOrderInfo().getLobbyName());
                    break;
                }
                case 51: {
                    AnalyticsUtils.trackEventSimple(
                            "PetTransportationCancelSuccess_Click", "订单退订成功",
                            "PetTransportationCancelSuccess_Click", "订单详情");
                    break;
                }
                case 58: {
                    AnalyticsUtils.trackEventSimple(
                            "ConciergeService_Click",
                            "CanceleResultPage",
                            "ConciergeResultPage_Click", "订单详情");
                    break;
                }
                // Types 25 and 21 send a progress event with a source-page marker and "查看订单".
                // objectData is not cast in this case, so any value works.
                case 25:
                case 21: {
                    AnalyticsUtils.trackEventWithBuilder("UnaccompChildService_Progress",
                            "CancelResultPage", "UnaccompChildService_13_CancelDetail",
                            AnalyticsUtils.newSourcePageEvent("全部服务页"),
                            "查看订单");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the same type list as trackCancelSuccessDetailClick with the click text "完成". For 25
     * and 21 it sends a plain click event rather than the progress event the detail click uses.
     */
    public static void trackCancelCompleteClick(OrderExtraModel orderInfo, Object objectData) {
        try {
            switch (orderInfo.getREGISTER_TYPE()) {
                case 5: {
                    TwoCabinMealsDetailsModel details = (TwoCabinMealsDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithBuilderParts("MRCancelSuccessPage_Click", "餐食退订成功页",
                            "MRCancelSuccess_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "完成",
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getFltInfo().getDstDate(),
                            details.getFltInfo().getDstTime() + details.getFltInfo().getArrTime(),
                            details.getFltInfo().getFlightNo(),
                            "两舱餐食", details.getMealOrder().getMealClass());
                    break;
                }
                case 8: {
                    TransitLoungeDetailsModel details = (TransitLoungeDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithLabelParts("TLCancelSuccessPage_Click", "退订成功页",
                            "TLCancelSuccess_Click", "完成",
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getFltInfo().getDstDate(),
                            details.getFltInfo().getDstTime() + details.getFltInfo().getArrTime(),
                            details.getFltInfo().getFlightNo(),
                            details.getOrderInfo().getLobbyName());
                    break;
                }
                case 51: {
                    AnalyticsUtils.trackEventSimple(
                            "PetTransportationCancelSuccess_Click", "订单退订成功",
                            "PetTransportationCancelSuccess_Click", "完成");
                    break;
                }
                case 58: {
                    AnalyticsUtils.trackEventSimple(
                            "ConciergeService_Click",
                            "CanceleResultPage", "ConciergeResultPage_Click",
                            "完成");
                    break;
                }
                case 25:
                case 21: {
                    AnalyticsUtils.trackEventSimple(
                            "UnaccompChildService_Click",
                            "CancelResultPage", "Complete_Click",
                            "完成");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends a fixed back-button event for the applying page of types 6 and 8, the 5/24/524 meal
     * group, and 15. Nothing is read from models, so only the analytics call itself can fail.
     */
    public static void trackApplyingBackClick(int serviceType) {
        try {
            switch (serviceType) {
                case 6: {
                    AnalyticsUtils.trackEventSimple(
                            "TwoTankApplyingPage_Click", "正在申请中页", "Head_Click", "返回");
                    break;
                }
                case 8: {
                    AnalyticsUtils.trackEventSimple(
                            "TLApplyingPage_Click", "正在申请中页", "Head_Click", "返回");
                    break;
                }
                case 524:
                case 24:
                case 5: {
                    AnalyticsUtils.trackEventSimple(
                            "MRApplyingPage_Click", "餐食正在申请中页", "Head_Click", "返回");
                    break;
                }
                case 15: {
                    AnalyticsUtils.trackEventSimple(
                            "AirTransportApplyingPage_Click", "正在申请中页", "Head_Click", "返回");
                    break;
                }
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Types 15 and 6 send a ticket-number event followed by a builder array, while type 8 and the
     * meal group send label-first events with no ticket number. Each case casts parcelable to its
     * own model, so a mismatched parcelable drops only that call's event.
     */
    public static void trackApplyingView(int serviceType, TravelModel travelModel, Parcelable parcelable) {
        try {
            switch (serviceType) {
                case 15: {
                    AirTransportModel transportModel = (AirTransportModel) parcelable;
                    AirTransportModel.TripsModel tripsInfo = transportModel.getTripsModel();
                    AnalyticsUtils.trackEventWithParts("AirTransportApplyingPage_Click", "正在申请中页",
                            "AirTransportApplying_Click",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            buildTripInfo(travelModel, null, tripsInfo, "正在申请中"));
                    break;
                }
                case 8: {
                    TransitLoungeModel transitLoungeModel = (TransitLoungeModel) parcelable;
                    AnalyticsUtils.trackEventWithLabelParts("TLApplyingPage_Click", "正在申请中页",
                            "TLApplying_View", "正在申请中",
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            transitLoungeModel.getLobbyInfo().getLobbyName());
                    break;
                }
                case 524:
                case 24:
                case 5: {
                    // For the meal group the kind text comes from serviceType, where 24 gives
                    // "特殊餐食". The category name and meal name from the MealServiceModel follow it.
                    MealServiceModel fModel = (MealServiceModel) parcelable;
                    AnalyticsUtils.trackEventWithLabelParts("MRApplyingPage_View", "餐食正在申请中页",
                            "MRApplying_View",
                            "正在申请中", travelModel.getDepartureairportname() + "-" + travelModel
                                    .getArrivalairportname(), travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + travelModel.getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel
                                    .getFlightnumber(), (serviceType ==
                                    24 ? "特殊餐食" :
                                    "两舱餐食"),
                            fModel.getMEAL_CATAGORY_NAME(),
                            fModel.getMEAL_NAME());
                    break;
                }
                case 6: {
                    TwoCabinCarModel twoCabinCarModel = (TwoCabinCarModel) parcelable;
                    AnalyticsUtils.trackEventWithParts("TwoTankApplyingPage_Click", "正在申请中页",
                            "TwoTankApplying_View",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            buildTwoCabinCarInfo(travelModel, twoCabinCarModel, "正在申请中"));
                    break;
                }
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends a fixed back event for the order-detail page of the given serviceType. type may be
     * null. For 25 and 21, a null or not-returned status picks the OrderDetailPage event, and only
     * a returned status picks CancelDetailPage.
     */
    public static void trackOrderDetailBackClick(int serviceType, @Nullable OrderStatusModel type) {
        try {
            switch (serviceType) {
                case 15: {
                    AnalyticsUtils.trackEventSimple(
                            "AirTransportOrderDetailPage_Click", "订单详情页", "Head_Click", "返回");
                    break;
                }
                case 6: {
                    AnalyticsUtils.trackEventSimple(
                            "TwoTankOrderPage_Click", "两舱专车确认订单页", "Head_Click", "返回");
                    break;
                }
                case 8: {
                    AnalyticsUtils.trackEventSimple(
                            "TLOrderDetailPage_Click", "订单详情页", "HeadClick", "返回");
                    break;
                }
                case 50: {
                    AnalyticsUtils.trackEventSimple(
                            "AllRisksOrderInfo_Click", "综合险待订单详情页", "Head_Click", "返回");
                    break;
                }
                case 25:
                case 21:
                    if (type == null || !type.isReturned()) {
                        AnalyticsUtils.trackEventWithPartsSimple(
                                "UnaccompChildService_Click", "OrderDetailPage",
                                "Head_Click", "返回");
                    } else {
                        AnalyticsUtils.trackEventWithPartsSimple(
                                "UnaccompChildService_Click", "CancelDetailPage",
                                "Head_Click", "返回");
                    }
                    break;
                // Type 20 always names the ACBOrderDetailPage and does not look at the status.
                case 20:
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "UnaccompChildService_Click", "ACBOrderDetailPage",
                            "Head_Click", "返回");
                    break;
                case 524:
                case 24:
                case 5: {
                    AnalyticsUtils.trackEventSimple(
                            "MROrderDetailPage_Click", "餐食订单详情页", "MROrderDetail_Click", "返回");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only register type 54 sends the cancel click, with the text "取消订单". There is no try, so a
     * null orderInfo throws to the caller.
     */
    public static void trackCarbonOffsetCancelClick(OrderExtraModel orderInfo, CarbonOffsetDetailsModel detailsModel,
                                                    Object detailsObject) {
        switch (orderInfo.getREGISTER_TYPE()) {
            case 54: {
                AnalyticsUtils.trackEventSimple("CarbonOffsetPay_Click", "碳抵消支付", "CarbonOffsetPay_Click", "取消订单");
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Customer-service counterpart of trackOrderDetailBackClick. Types 15 and 50 send "客服", and 25
     * and 21 choose the page by the same returned-status test and send "联系客服". Type 20 uses the
     * ACB page. Types 6 and 8, which do have back events, send nothing here.
     */
    public static void trackOrderDetailServiceClick(int serviceType, @Nullable OrderStatusModel type) {
        try {
            switch (serviceType) {
                case 15: {
                    AnalyticsUtils.trackEventSimple(
                            "AirTransportOrderDetailPage_Click", "订单详情页", "Head_Click", "客服");
                    break;
                }
                // The meal codes are listed with a bare break so that they send nothing.
                case 524:
                case 5:
                case 24:
                    break;
                case 50: {
                    AnalyticsUtils.trackEventSimple(
                            "AllRisksOrderInfo_Click", "综合险待订单详情页", "Head_Click", "客服");
                    break;
                }
                case 25:
                case 21:
                    if (type == null || !type.isReturned()) {
                        AnalyticsUtils.trackEventWithPartsSimple(
                                "UnaccompChildService_Click", "OrderDetailPage",
                                "Head_Click", "联系客服");
                    } else {
                        AnalyticsUtils.trackEventWithPartsSimple(
                                "UnaccompChildService_Click", "CancelDetailPage",
                                "Head_Click", "联系客服");
                    }
                    break;
                case 20:
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "UnaccompChildService_Click", "ACBOrderDetailPage",
                            "Head_Click", "联系客服");
                    break;
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the order-detail view for the register type, casting objectData to that type's details
     * model. statusModel is read without a null check for 6, 5 and 8 (getStatusName) and for 20
     * (isSuccess), so a null statusModel drops those events. Types 25 and 21 test it for null
     * first.
     */
    public static void trackOrderDetailView(OrderExtraModel orderInfo, Object objectData, OrderStatusModel
            statusModel) {
        try {
            switch (orderInfo.getREGISTER_TYPE()) {
                case 6: {
                    TwoCabinCarDetailsModel detailsModel = (TwoCabinCarDetailsModel) objectData;
                    // The same "S" test decides pickInfo here and the order of the location below.
                    // "送机" therefore always pairs with address-then-departure-airport, and "接机"
                    // with arrival-airport-then-address.
                    String pickInfo = (StringUtils.contentEquals2(detailsModel.getOrderInfo().getPickUpType(), "S") ?
                            "送机" : "接机"),
                            location;
                    if (StringUtils.contentEquals2(detailsModel.getOrderInfo().getPickUpType(), "S")) {
                        location = detailsModel.getOrderInfo().getPassengerAddress() + "-" + detailsModel.getFltInfo()
                                .getDepartureAirPort() + detailsModel.getFltInfo().getFromTerminal();
                    } else {
                        location = detailsModel.getFltInfo().getArrivalAirPort() + detailsModel.getFltInfo()
                                .getToTerminal() + "-" + detailsModel.getOrderInfo().getPassengerAddress();
                    }
                    // The first title is always the departure airport and terminal, whichever
                    // pick-up type applies. The time entry joins getDstTime and getArrTime with a
                    // dash, and the status name closes the seven entries.
                    String[] titles = {detailsModel.getFltInfo().getDepartureAirPort() + detailsModel.getFltInfo().getFromTerminal(),
                            detailsModel.getFltInfo().getDstDate(),
                            detailsModel.getFltInfo().getDstTime() + "-" + detailsModel.getFltInfo().getArrTime(),
                            detailsModel.getFltInfo().getFlightNo(),
                            pickInfo,
                            location,
                            statusModel.getStatusName()};
                    AnalyticsUtils.trackEventWithBuilderParts("TwoTankOrderPage_Click", "两舱专车订单页",
                            "TwoTankOrder_View", AnalyticsUtils.newTicketNbrEvent
                                    (TicketUtils.formatNumber(detailsModel.getFltInfo().getTicketNo()))
                                    .withOrderNumber(TicketUtils.formatNumber(StringUtils.firstNonEmpty(detailsModel
                                            .getOrderInfo().getRegisterNumber(), detailsModel.getOrderInfo()
                                            .getOrderNo()))), "订单详情", titles);
                    break;
                }
                // Type 5 reads the flight fields from getFltInfo and the meal class from
                // getMealOrder, and sends the status name last.
                case 5: {
                    TwoCabinMealsDetailsModel detailsModel = (TwoCabinMealsDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithBuilderParts("MROrderDetailPage_View", "餐食订单详情页",
                            "MROrderDetail_View",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "订单详情",
                            detailsModel.getFltInfo().getOrg() + "-" + detailsModel.getFltInfo().getDst(),
                            detailsModel.getFltInfo().getDstDate(),
                            detailsModel.getFltInfo().getDstTime() + detailsModel.getFltInfo().getArrTime(),
                            detailsModel.getFltInfo().getFlightNo(),
                            "两舱餐食", detailsModel.getMealOrder().getMealClass(),
                            statusModel.getStatusName());
                    break;
                }
                case 24: {
                    // The cast checks only that objectData is a List, because the element type is
                    // erased, so a list of another element type fails later at get or in the loop.
                    // The flight fields come from the first element, so an empty list throws
                    // IndexOutOfBoundsException and no event is sent.
                    List<SpecialFoodDetailsModel> list = (List<SpecialFoodDetailsModel>) objectData;
                    SpecialFoodDetailsModel model = list.get(0);
                    StringBuilder sbMeal = new StringBuilder();
                    // Joins the meal names of every element that has orders, with dashes across
                    // all elements. Say element A holds meals X and Y and element B holds Z: after
                    // A the builder is X-Y-, trimmed to X-Y. B adds a dash and then Z-, giving
                    // X-Y-Z-, trimmed to X-Y-Z. Elements with a null or empty order list add
                    // nothing.
                    for (SpecialFoodDetailsModel detailsModel : list) {
                        if (detailsModel.getOrderList() != null && detailsModel.getOrderList().size() > 0) {
                            if (sbMeal.length() > 0) {
                                sbMeal.append("-");
                            }
                            for (SpecialFoodDetailsModel.OrderListBean listBean : detailsModel.getOrderList()) {
                                sbMeal.append(listBean.getMEAL_NAME());
                                sbMeal.append("-");
                            }
                            // Each meal is followed by a dash, so at least one dash exists at this
                            // point. Dropping the last character therefore always removes that
                            // trailing dash, never part of a meal name.
                            sbMeal = new StringBuilder(sbMeal.substring(0, sbMeal.length() - 1));
                        }
                    }
                    AnalyticsUtils.trackEventWithBuilderParts("MROrderDetailPage_View", "餐食订单详情页",
                            "MROrderDetail_View",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "订单详情",
                            model.getFltInfo().getOrg() + "-" +
                                    model.getFltInfo().getDst(),
                            model.getFltInfo().getDstDate(),
                            model.getFltInfo().getDstTime() + model.getFltInfo().getArrTime(),
                            model.getFltInfo().getFlightNo(), "特殊餐食", sbMeal.toString(), "已办理");
                    break;
                }
                // Type 8 places the lobby name before the status name, using the same flight-field
                // order as type 5.
                case 8: {
                    TransitLoungeDetailsModel details = (TransitLoungeDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithBuilderParts("TLOrderDetailPage_Click", "订单详情页",
                            "TLOrderDetail_View",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER
                                            ())), "订单详情",
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getFltInfo().getDstDate(),
                            details.getFltInfo().getDstTime() + details.getFltInfo().getArrTime(),
                            details.getFltInfo().getFlightNo(),
                            details.getOrderInfo().getLobbyName(), statusModel.getStatusName());
                    break;
                }
                case 50: {
                    AirInsuranceDetailsModel detailsModel = (AirInsuranceDetailsModel) objectData;
                    StringBuffer flightbf = new StringBuffer();
                    StringBuffer flightCombf = new StringBuffer();
                    StringBuffer rounte = new StringBuffer();
                    StringBuffer dateTime = new StringBuffer();
                    StringBuffer seatlevelbf = new StringBuffer();
                    StringBuffer insuranceStatusbf = new StringBuffer();
                    List<AirInsurancePassengerModel> list = detailsModel.getTravelerList();
                    int ticketCount = 0;
                    // Flattens every ticket of every traveler into slash-separated strings for
                    // flight, airline, route, date and seat level, and counts the tickets. With
                    // two travelers whose tickets have flight texts FA, FB and FC, the flight
                    // string is FA/FB/FC and the count is 3.
                    for (int i = 0; i < list.size(); i++) {
                        List<AirInsuranceTravelModel> listTeavel = list.get(i).getTicketList();
                        for (int j = 0; j < listTeavel.size(); j++) {
                            AirInsuranceTravelModel travelModel = listTeavel.get(j);
                            // A slash is written before every ticket except the first ticket of
                            // the first traveler. All five parallel strings get it together, so
                            // their entries stay aligned one by one.
                            if (i > 0 || j > 0) {
                                flightbf.append("/");
                                flightCombf.append("/");
                                rounte.append("/");
                                dateTime.append("/");
                                seatlevelbf.append("/");
                            }
                            flightbf.append(travelModel.getFlightCom() + travelModel.getFlightNumber());
                            flightCombf.append(travelModel.getFlightCom());
                            rounte.append(travelModel.getDepartureAirport() + "-" + travelModel.getArrivalAirport());
                            dateTime.append(travelModel.getDepartureDate());
                            seatlevelbf.append(travelModel.getSeatlevel());
                            ticketCount++;
                            // Insurance statuses are appended with no separator, so two statuses
                            // S1 and S2 arrive as S1S2 while the other fields are slash-separated.
                            insuranceStatusbf.append(travelModel.getInsuranceStatus());
                        }
                    }
                    // The field order is flights, airlines, routes, dates, seat levels, ticket
                    // count as text, order prices, and then the joined statuses.
                    // trackInsuranceOrderClick sends the same first seven fields, with a click
                    // label instead of the statuses.
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "AllRisksOrderInfo_View", "综合险待订单详情页", "AllRisksOrderInfo_View",
                            flightbf.toString(), flightCombf.toString(),
                            rounte.toString(),
                            dateTime.toString(), seatlevelbf.toString(), String.valueOf(ticketCount), detailsModel
                                    .getOrderPrices(),
                            insuranceStatusbf.toString()
                    );
                    break;
                }
                // Type 54 sends a fixed view event and reads neither objectData nor statusModel.
                case 54: {
                    AnalyticsUtils.trackEventSimple(
                            "CarbonOffsetPay_View", "碳抵消支付", "CarbonOffsetPay_View",
                            "碳抵消支付");
                    break;
                }
                case 25:
                case 21: {
                    // Only a non-null returned status takes the cancel-detail event and casts
                    // objectData to DravofenDetailsModel. Otherwise the fixed order-detail event
                    // is sent without touching objectData.
                    if (statusModel != null && statusModel.isReturned()) {
                        DravofenDetailsModel dravofenDetailsModel = (DravofenDetailsModel) objectData;
                        String label = "";
                        // The label is filled only for a creation time of exactly 19 characters.
                        // For a value laid out as yyyy-MM-dd HH:mm:ss, characters 11 to 15 are the
                        // HH:mm part. Any other length leaves the label empty.
                        if (StringUtils.isNotEmpty(dravofenDetailsModel.getOrderDetail().getCreatTime())
                                && dravofenDetailsModel.getOrderDetail().getCreatTime().length() == 19) {
                            label = dravofenDetailsModel.getOrderDetail().getCreatTime().substring(11, 16);
                        }
                        AnalyticsUtils.trackEventWithParts("UnaccompChildService_View", "CancelDetailPage",
                                "UnaccompChildService_14_CancelDetailPage",
                                AnalyticsUtils.newSourcePageEvent("全部服务页"), label);
                    } else {
                        AnalyticsUtils.trackEventWithParts("UnaccompChildService_View", "OrderDetailPage",
                                "UnaccompChildService_9_OrderDetailPage",
                                AnalyticsUtils.newSourcePageEvent("全部服务页"), "9_订单详情页");
                    }
                    break;
                }
                // Type 20 adds the org-dst route and the cabin name to the source-page builder.
                // The final text is "成功" when statusModel.isSuccess() is true and "失败" otherwise.
                case 20: {
                    AirBabyDetailsModel babyDetailsModel = (AirBabyDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithParts("UnaccompChildService_View", "ACBOrderDetailPage",
                            "UnaccompChildService_12_ACBOrderDetailPage",
                            AnalyticsUtils.newSourcePageEvent("增加示例航司服务").withRoute(babyDetailsModel.getFltInfo().getOrg() + "-"
                                    + babyDetailsModel.getFltInfo().getDst()).setWholeClass
                                    (babyDetailsModel.getFltInfo().getCabinName()), statusModel.isSuccess() ? "成功" :
                                    "失败");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Pay-button counterpart of trackCarbonOffsetCancelClick: it handles only type 54, sends the
     * text "去支付", and likewise has no try.
     */
    public static void trackCarbonOffsetPayClick(OrderExtraModel orderInfo, CarbonOffsetDetailsModel detailsModel,
                                                 Object detailsObject) {
        switch (orderInfo.getREGISTER_TYPE()) {
            case 54: {
                AnalyticsUtils.trackEventSimple("CarbonOffsetPay_Click", "碳抵消支付",
                        "CarbonOffsetPay_Click", "去支付");
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Passes a single empty string as values. For types 25 and 21, values then has length 1, so
     * the confirm-cancel popup view is also sent, with an empty label.
     */
    public static void trackOrderCancelClick(OrderExtraModel orderInfo, Object objectData) {
        trackOrderCancelDetailView(orderInfo, objectData, "");
    }

    /**
     * Runs two switches one after the other on the same register type. The first covers 15, 5 and
     * 8 and has no default; the second covers 25 and 21. No code is in both, so one call sends
     * events from at most one of them. values is optional, and only its first element is used.
     */
    public static void trackOrderCancelDetailView(OrderExtraModel orderInfo, Object objectData, String... values) {
        try {
            switch (orderInfo.getREGISTER_TYPE()) {
                // Type 15 sends the trip array with "退订" as its label, taking the flight fields
                // from getFltInfo because travelModel is passed as null.
                case 15: {
                    AirTransportDetailsModel detailsModel = (AirTransportDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithParts("AirTransportOrderDetailPage_Click", "订单详情页",
                            "AirTransportOrderDetail_Click",
                            AnalyticsUtils
                                    .newTicketNbrEvent(TicketUtils.formatNumber(detailsModel.getFltInfo().getTicketNo())).withOrderNumber
                                            (TicketUtils.formatNumber(detailsModel.getOrderDetail().getRegisterNumber())),
                            buildTripInfo(null, detailsModel.getFltInfo(),
                                    detailsModel.getOrderInfo(), "退订"));
                    break;
                }
                // Types 5 and 8 send "退订" with the same flight fields as
                // trackCancelPopupRefundClick and the same event keys. The page and sub-names name
                // the detail page instead of the popup.
                case 5: {
                    TwoCabinMealsDetailsModel detailsModel = (TwoCabinMealsDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithBuilderParts("MROrderDetailPage_Click", "餐食订单详情页",
                            "MROrderDetail_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "退订",
                            detailsModel.getFltInfo().getOrg() + "-" + detailsModel.getFltInfo().getDst(),
                            detailsModel.getFltInfo().getDstDate(),
                            detailsModel.getFltInfo().getDstTime() + detailsModel.getFltInfo().getArrTime(),
                            detailsModel.getFltInfo().getFlightNo(),
                            "两舱餐食", detailsModel.getMealOrder().getMealClass());
                    break;
                }
                case 8: {
                    TransitLoungeDetailsModel details = (TransitLoungeDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithLabelParts("TLOrderDetailPage_Click", "订单详情页",
                            "TLOrderDetail_Click", "退订",
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getFltInfo().getDstDate(),
                            details.getFltInfo().getDstTime() + details.getFltInfo().getArrTime(),
                            details.getFltInfo().getFlightNo(),
                            details.getOrderInfo().getLobbyName());
                    break;
                }
            }
            // Types 25 and 21 first send the unsubscribe progress event, then the popup view when
            // a value is supplied. If the first call throws, the popup event is skipped too.
            switch (orderInfo.getREGISTER_TYPE()) {
                case 25:
                case 21: {
                    //无成人陪伴儿童服务-订单详情页-退订click
                    DravofenDetailsModel dravofenDetailsModel = (DravofenDetailsModel) objectData;
                    // The route runs from the departure airport to the arrival airport of
                    // getFltInfo. The raw creation time and the pay limit time follow as separate
                    // fields.
                    AnalyticsUtils.trackEventWithParts("UnaccompChildService_Progress", "OrderDetailPage",
                            "UnaccompChildService_9_Unsubscribe",
                            AnalyticsUtils.newSourcePageEvent("全部服务页").withRoute
                                    (dravofenDetailsModel.getFltInfo()
                                            .getDepartureAirPort() + "-" + dravofenDetailsModel.getFltInfo()
                                            .getArrivalAirPort()),
                            dravofenDetailsModel.getOrderDetail().getCreatTime(),
                            dravofenDetailsModel.getPAY_LIMIT_TIME(),
                            "退订");

                    // A call with no values gives an empty array, so only the progress event goes
                    // out, and any values beyond the first are ignored.
                    if (values != null && values.length > 0) {
                        //无成人陪伴儿童服务-退订弹框页view
                        AnalyticsUtils.trackEventWithPartsSimple("UnaccompChildService_Popup", "OrderDetailPage",
                                "ConfirmCancel_View", values[0]);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the cancel-confirmation popup view for types 5 and 8 with the text "退订确认弹窗"; other
     * types send nothing.
     */
    public static void trackCancelPopupView(OrderExtraModel orderInfo, Object objectData) {
        try {
            switch (orderInfo.getREGISTER_TYPE()) {
                case 5: {
                    TwoCabinMealsDetailsModel detailsModel = (TwoCabinMealsDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithBuilderParts("MROrderDetailPage_View", "餐食退订确认弹窗",
                            "MRCancelPopUp_View",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "退订确认弹窗",
                            detailsModel.getFltInfo().getOrg() + "-" + detailsModel.getFltInfo().getDst(),
                            detailsModel.getFltInfo().getDstDate(),
                            detailsModel.getFltInfo().getDstTime() + detailsModel.getFltInfo().getArrTime(),
                            detailsModel.getFltInfo().getFlightNo(),
                            "两舱餐食", detailsModel.getMealOrder().getMealClass());
                    break;
                }
                case 8: {
                    TransitLoungeDetailsModel details = (TransitLoungeDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithLabelParts("TLOrderDetailPage_Click", "退订确认弹窗",
                            "TLOrderDetailPopUp_View",
                            "退订确认弹窗", details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getFltInfo().getDstDate(),
                            details.getFltInfo().getDstTime()
                                    + details.getFltInfo().getArrTime(),
                            details.getFltInfo().getFlightNo(), details.getOrderInfo().getLobbyName());
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends "取消" for types 5 and 8 under the same event names that trackCancelPopupRefundClick
     * uses with "退订". Only the click text tells the two popup buttons apart.
     */
    public static void trackCancelPopupConfirmClick(OrderExtraModel orderInfo, Object objectData) {
        try {
            switch (orderInfo.getREGISTER_TYPE()) {
                case 5: {
                    TwoCabinMealsDetailsModel detailsModel = (TwoCabinMealsDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithBuilderParts("MROrderDetailPage_Click", "餐食退订确认弹窗",
                            "MRCancelPopUp_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "取消",
                            detailsModel.getFltInfo().getOrg() + "-" + detailsModel.getFltInfo().getDst(),
                            detailsModel.getFltInfo().getDstDate(),
                            detailsModel.getFltInfo().getDstTime() + detailsModel.getFltInfo().getArrTime(),
                            detailsModel.getFltInfo().getFlightNo(),
                            "两舱餐食", detailsModel.getMealOrder().getMealClass());
                    break;
                }
                case 8: {
                    TransitLoungeDetailsModel details = (TransitLoungeDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithLabelParts("TLOrderDetailPage_Click", "退订确认弹窗",
                            "TLOrderDetailPopUp_Click", "取消",
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getFltInfo().getDstDate(),
                            details.getFltInfo().getDstTime()
                                    + details.getFltInfo().getArrTime(),
                            details.getFltInfo().getFlightNo(), details.getOrderInfo().getLobbyName());
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Besides 5 and 8, this method also handles 25 and 21. For those it computes the hours left
     * before departure and sends them with the confirm text.
     */
    public static void trackCancelPopupRefundClick(OrderExtraModel orderInfo, Object objectData) {
        try {
            switch (orderInfo.getREGISTER_TYPE()) {
                case 5: {
                    TwoCabinMealsDetailsModel detailsModel = (TwoCabinMealsDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithBuilderParts("MROrderDetailPage_Click", "餐食退订确认弹窗",
                            "MRCancelPopUp_Click",
                            AnalyticsUtils.newServiceOrderEvent(TicketUtils.formatNumber(orderInfo.getREGISTER_NUMBER())),
                            "退订",
                            detailsModel.getFltInfo().getOrg() + "-" + detailsModel.getFltInfo().getDst(),
                            detailsModel.getFltInfo().getDstDate(),
                            detailsModel.getFltInfo().getDstTime() + detailsModel.getFltInfo().getArrTime(),
                            detailsModel.getFltInfo().getFlightNo(),
                            "两舱餐食", detailsModel.getMealOrder().getMealClass());
                    break;
                }
                case 8: {
                    TransitLoungeDetailsModel details = (TransitLoungeDetailsModel) objectData;
                    AnalyticsUtils.trackEventWithLabelParts("TLOrderDetailPage_Click", "退订确认弹窗",
                            "TLOrderDetailPopUp_Click", "退订",
                            details.getFltInfo().getOrg() + "-" + details.getFltInfo().getDst(),
                            details.getFltInfo().getDstDate(),
                            details.getFltInfo().getDstTime()
                                    + details.getFltInfo().getArrTime(),
                            details.getFltInfo().getFlightNo(), details.getOrderInfo().getLobbyName());
                    break;
                }
                // These two cases have no braces, so dravofenDetailsModel and remainTimeStr
                // stay in scope up to the end of the switch. Adding a case after them with the
                // same names would not compile.
                case 25:
                case 21:

                    //无成人陪伴儿童服务-退订弹框页-确认退订点击
                    DravofenDetailsModel dravofenDetailsModel = (DravofenDetailsModel) objectData;
                    // Stays empty when either the departure date or the departure time is empty.
                    // The event is then still sent, just without a remaining time.
                    String remainTimeStr = "";
                    if (StringUtils.isNotEmpty(dravofenDetailsModel.getFltInfo().getDstDate()) &&
                            StringUtils.isNotEmpty(dravofenDetailsModel.getFltInfo().getDstTime())) {
                        // Date and time are joined with one space and parsed as yyyy-MM-dd HH:mm,
                        // so both parts must follow that layout. An exception while parsing is
                        // caught by the outer catch, and no event is sent.
                        String test = dravofenDetailsModel.getFltInfo().getDstDate() + " " +
                                dravofenDetailsModel.getFltInfo().getDstTime();
                        // The divisions by 1000, 60 and 60 below treat this difference as
                        // milliseconds between departure and now.
                        long difference = DateUtils.parseDateWithPattern(test, "yyyy-MM-dd HH:mm").getTime()
                                - DateUtils.getNowTimestamp();
                        // A difference of 5,580,000 ms is 1.55 hours. Building a BigDecimal from
                        // that text and rounding half up to one decimal gives 1.6, which is sent
                        // as "1.6".
                        if (difference > 0) {
                            // remaining hours, one decimal place
                            remainTimeStr = String.valueOf(new BigDecimal(String.valueOf(difference / 1000.0 / 60 /
                                    60)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                        } else {
                            // A departure at or before now sends "0" instead of a negative value.
                            remainTimeStr = "0";
                        }
                    }

                    // This event takes its route from getOrg and getDst.
                    // trackOrderCancelDetailView builds the route for the same types from the
                    // departure and arrival airport fields.
                    AnalyticsUtils.trackEventWithParts("UnaccompChildService_Popup", "OrderDetailPage",
                            "ConfirmCancel_Click",
                            AnalyticsUtils.newWholeItiEvent(dravofenDetailsModel.getFltInfo().getOrg()
                            + "-" + dravofenDetailsModel.getFltInfo().getDst()), remainTimeStr, "确认退订");
                    break;
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the field array for the trip-based events: flight number, date, flight route, ground
     * route, ground times, ground dates and label, in that order. Flight fields come from
     * travelModel when it is present, otherwise from detailsModel, otherwise they are empty.
     * Ground fields come from tripsInfo according to its trip kind.
     */
    public static String[] buildTripInfo(TravelModel travelModel, TravelDetailsModel detailsModel,
                                         AirTransportModel.TripsModel tripsInfo, String label) {
        try {
            String tripInfo, dateInfo, timeInfo;
            // The kind checks run in the order bus, rail, bus-and-rail, subway, and the first one
            // that is true decides the format. A trips model matching none of them gets empty
            // ground fields.
            if (tripsInfo.isBus()) {
                tripInfo =
                        StringUtils.firstNonEmpty(tripsInfo.getOriCity(), tripsInfo.getBusOriCityName()) + "-" +
                                StringUtils.firstNonEmpty(tripsInfo.getDesCity(), tripsInfo.getBusDesCityName());

                // Bus and rail dates carry only a departure date followed by a dash, while the
                // time field holds departure, dash, arrival.
                dateInfo = StringUtils.firstNonEmpty(tripsInfo.getSendDate(), tripsInfo.getTakeBusDate()) + "-";

                timeInfo = StringUtils.firstNonEmpty(tripsInfo.getSendTime(), tripsInfo.getBusSendTime()) + "-" +
                        StringUtils.firstNonEmpty(tripsInfo.getArrivedTime(), tripsInfo.getBusArriveTime());
            } else if (tripsInfo.isRail()) {
                tripInfo = tripsInfo.getOriCity() + "-" + tripsInfo.getDesCity();

                dateInfo = tripsInfo.getTakeTrainDate() + "-";

                timeInfo = tripsInfo.getTrainSendTime() + "-" + tripsInfo.getTrainArriveTime();
            } else if (tripsInfo.isBusAndRail()) {
                // For a pick-up the bus leg is written before the rail leg; otherwise the rail leg
                // comes first, with a slash between the legs. A pick-up by bus from A to B and
                // then rail from B to C gives A-B/B-C.
                if (tripsInfo.isPickUp()) {
                    tripInfo = StringUtils.firstNonEmpty(tripsInfo.getOriCity(), tripsInfo.getBusOriCityName()) + "-" +
                            StringUtils
                                    .firstNonEmpty(tripsInfo.getDesCity(), tripsInfo.getBusDesCityName()) + "/" +
                            tripsInfo.getTrainOriCityName() + "-" + tripsInfo.getTrainDesCityName();

                    // The two dates then read D1-/D2-, with each leg keeping its own trailing
                    // dash.
                    dateInfo = StringUtils.firstNonEmpty(tripsInfo.getSendDate(), tripsInfo.getTakeBusDate())
                            + "-/" +
                            tripsInfo.getTakeTrainDate() + "-";

                    timeInfo = StringUtils.firstNonEmpty(tripsInfo.getSendTime(), tripsInfo.getBusSendTime()) +
                            "-" +
                            StringUtils.firstNonEmpty(tripsInfo.getArrivedTime(), tripsInfo
                                    .getBusArriveTime()) + "/" +
                            tripsInfo.getTrainSendTime() +
                            "-" + tripsInfo.getTrainArriveTime();
                } else {
                    tripInfo = tripsInfo.getTrainOriCityName() + "-" + tripsInfo.getTrainDesCityName() + "/" +
                            StringUtils.firstNonEmpty(tripsInfo.getOriCity(), tripsInfo.getBusOriCityName()) + "-" +
                            StringUtils.firstNonEmpty(tripsInfo.getDesCity(), tripsInfo.getBusDesCityName());

                    dateInfo = tripsInfo
                            .getTakeTrainDate() +
                            "-/" + StringUtils.firstNonEmpty(tripsInfo.getSendDate(), tripsInfo.getTakeBusDate()) + "-";

                    timeInfo = tripsInfo.getTrainSendTime() + "-" +
                            tripsInfo.getTrainArriveTime() + "/" +
                            StringUtils.firstNonEmpty(tripsInfo.getSendTime(), tripsInfo.getBusSendTime()) + "-" +
                            StringUtils.firstNonEmpty(tripsInfo.getArrivedTime(), tripsInfo.getBusArriveTime());
                }
            } else if (tripsInfo.isSubway()) {
                // Subway uses the generic origin and destination cities and the air-transport
                // date, with no bus- or rail-specific fields.
                tripInfo = tripsInfo.getOriCity() + "-" + tripsInfo.getDesCity();

                //地铁/轻轨仅有-之前
                dateInfo = tripsInfo.getTakeAirTransDate() + "-";
                timeInfo = "-";
            } else {
                tripInfo = "";
                dateInfo = "";
                timeInfo = "";
            }
            String flightNumber;
            String dateTime;
            String tripCity;
            // travelModel wins when both models are given. The apply and applying flows pass a
            // TravelModel and null; the cancel and order-detail flows pass null and the flight
            // info.
            if (travelModel != null) {
                flightNumber = travelModel.getAirlinecode() + travelModel.getFlightnumber();
                dateTime = travelModel.getDeparturedate();
                tripCity = travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname();
            } else if (detailsModel != null) {
                flightNumber = detailsModel.getFlightNo();
                dateTime = detailsModel.getDstDate();
                tripCity = detailsModel.getOrg() + "-" + detailsModel.getDst();
            } else {
                flightNumber = "";
                dateTime = "";
                tripCity = "";
            }
            // Callers place this array after the ticket or order event, so when the trip parts
            // succeed the label is always the last field.
            return new String[]{flightNumber, dateTime, tripCity, tripInfo, timeInfo, dateInfo, label};
        } catch (Exception ignored) {
            // Any exception, such as one from a null tripsInfo, yields an array holding only the
            // label, so the calling event is still sent rather than dropped.
            return new String[]{label};
        }
    }

    /**
     * Builds the seven fields that the TwoTank events share: route, date, departure and arrival
     * times joined with no separator, flight number, pick-up text, location, and type1. It has no
     * try of its own; all three callers in this class call it inside a try whose catch discards
     * the exception.
     */
    public static String[] buildTwoCabinCarInfo(TravelModel travelModel, TwoCabinCarModel
            model, String type1) {
        String[] objects = new String[7];
        objects[0] = travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname();
        objects[1] = travelModel.getDeparturedate();
        objects[2] = travelModel.getDeparturetime() + travelModel.getArrivaltime();
        objects[3] = travelModel.getAirlinecode() + travelModel.getFlightnumber();
        // An isSend of "R" gives "接机", and any other value gives "送机". This test is separate from
        // the pickUpType "S" check used on TwoCabinCarDetailsModel.
        objects[4] = StringUtils.contentEquals2(model.getProductInfo().getIsSend(), "R") ? "接机" : "送机";
        // The location follows the same choice. For "R", the arrival airport and terminal come
        // before the selected and detail address. Otherwise the address comes first and ends at
        // the departure airport and terminal.
        objects[5] = (StringUtils.contentEquals2(model.getProductInfo().getIsSend(), "R") ?
                travelModel.getArrivalAirPort() + travelModel.getArrivalterminal()
                        + "-"
                        + model.getProductInfo().getSelectedAddresssString() + model.getProductInfo().getDetailAddresss() : model.getProductInfo().getSelectedAddresssString()
                + model.getProductInfo().getDetailAddresss() + "-" + travelModel.getDepartureAirPort() +
                travelModel.getDepartureterminal());
        objects[6] = type1;
        return objects;
    }

    /**
     * 产品介绍，返回
     */
    public static void trackProductBackClick(int serviceType) {
        // Sends the back-button event from a service's product introduction page; codes with no
        // case send nothing. The meal group sends two events, and the second names both meal kinds
        // in one label whichever code was given.
        try {
            switch (serviceType) {
                case 6: {
                    AnalyticsUtils.trackEventSimple(
                            "TwoTankCarPage_Click", "两舱专车产品介绍页", "Head_Click", "返回");
                    break;
                }
                case 8: {
                    AnalyticsUtils.trackEventSimple(
                            "TransferLoungeProductPage_Click", "产品介绍页", "Head_Click", "返回");
                    break;
                }
                case 7: {
                    AnalyticsUtils.trackEventSimple(
                            "TransitAccommodationProductPage_Click", "中转住宿产品介绍页", "Head_Click", "返回");
                    break;
                }
                case 524:
                case 24:
                case 5: {
                    AnalyticsUtils.trackEventSimple(
                            "MealReservationProductPage_Click", "产品介绍页", "Head_Click", "返回");
                    AnalyticsUtils.trackEventWithLabelParts(
                            "MRProductInfoPage_Click", "产品介绍页", "Head_Click", "返回", "两舱餐食、特殊餐食");
                    break;
                }
                case 15: {
                    AnalyticsUtils.trackEventSimple(
                            "AirTransportProductPage_Click", "产品介绍页", "Head_Click", "返回");
                    break;
                }
                case 38: {
                    AnalyticsUtils.trackEventSimple(
                            "TheWheelchairProductPage_Click", "产品介绍页", "Head_Click", "返回");
                    break;
                }
                case 37: {
                    AnalyticsUtils.trackEventSimple(
                            "BoardingWheelchairProductPage_Click", "产品介绍页", "Head_Click", "返回");
                    break;
                }
                case 40: {
                    AnalyticsUtils.trackEventSimple(
                            "CheckInWheelchairProductPage_Click", "产品介绍页", "Head_Click", "返回");
                    break;
                }
                case 39: {
                    AnalyticsUtils.trackEventSimple(
                            "HearingDisabilityProductPage_Click", "产品介绍页", "Head_Click", "返回");
                    break;
                }
                case 42: {
                    AnalyticsUtils.trackEventSimple(
                            "BassinetProductPage_Click", "产品介绍页", "Head_Click", "返回");
                    break;
                }
                case 41: {
                    AnalyticsUtils.trackEventSimple(
                            "VisualDisabilityProductPage_Click", "产品介绍页", "Head_Click", "返回");
                    break;
                }
                case 3: {
                    AnalyticsUtils.trackEventSimple(
                            "GateLiftProductIntroductionPage_Click", "登机口升舱产品介绍页", "Head_Click",
                            "返回");
                    break;
                }
                case 50: {
                    AnalyticsUtils.trackEventSimple(
                            "AllRisksDescription_Click", "产品介绍页", "AllRisksDescription_Click",
                            "返回");
                    break;
                }
                case 53:
                    AnalyticsUtils.trackEventSimple(
                            "PaidLounge_Click", "付费休息室介绍页", "PaidLounge_Click",
                            "返回");
                    break;
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 产品介绍，点击办理
     */
    public static void trackProductHandleClick(int serviceType) {
        // Covers the same service list as trackProductBackClick plus 58, with "办理" as the click
        // text. The meal group again sends a second event naming both meal kinds.
        try {
            switch (serviceType) {
                case 6: {
                    AnalyticsUtils.trackEventSimple(
                            "TwoTankCarPage_Click", "两舱专车产品介绍页", "TwoTankCar_Click", "办理");
                    break;
                }
                case 8: {
                    AnalyticsUtils.trackEventSimple(
                            "TransferLoungeProductPage_Click", "产品介绍页", "TransferLoungeProduct_Click"
                            , "办理");
                    break;
                }
                case 7: {
                    AnalyticsUtils.trackEventSimple(
                            "TransitAccommodationProductPage_Click", "中转住宿产品介绍页",
                            "TransitAccommodationProduct_Click", "办理");
                    break;
                }
                case 524:
                case 24:
                case 5: {
                    AnalyticsUtils.trackEventSimple(
                            "MealReservationProductPage_Click", "产品介绍页", "MealReservationProduct_Click", "办理");
                    AnalyticsUtils.trackEventWithLabelParts(
                            "MRProductInfoPage_Click", "产品介绍页", "MRProductInfo_Click", "办理", "两舱餐食、特殊餐食");
                    break;
                }
                case 15: {
                    AnalyticsUtils.trackEventSimple(
                            "AirTransportProductPage_Click", "产品介绍页", "AirTransportProduct_Click", "办理");
                    break;
                }
                case 38: {
                    AnalyticsUtils.trackEventSimple(
                            "TheWheelchairProductPage_Click", "产品介绍页", "TheWheelchairProduct_Click", "办理");
                    break;
                }
                case 37: {
                    AnalyticsUtils.trackEventSimple(
                            "BoardingWheelchairProductPage_Click", "产品介绍页",
                            "BoardingWheelchairProduct_Click", "办理");
                    break;
                }
                case 40: {
                    AnalyticsUtils.trackEventSimple(
                            "CheckInWheelchairProductPage_Click", "产品介绍页",
                            "CheckInWheelchairProduct_Click", "办理");
                    break;
                }
                case 39: {
                    AnalyticsUtils.trackEventSimple(
                            "HearingDisabilityProductPage_Click", "产品介绍页", "HearingDisabilityProduct_Click", "办理");
                    break;
                }
                case 42: {
                    AnalyticsUtils.trackEventSimple(
                            "BassinetProductPage_Click", "产品介绍页", "BassinetProduct_Click", "办理");
                    break;
                }
                case 41: {
                    AnalyticsUtils.trackEventSimple(
                            "VisualDisabilityProductPage_Click", "产品介绍页",
                            "VisualDisabilityProduct_Click", "办理");
                    break;
                }
                case 3: {
                    AnalyticsUtils.trackEventSimple(
                            "GateLiftProductIntroductionPage_Click", "产品介绍",
                            "GateLiftProductIntroduction_Click", "办理");
                    break;
                }
                case 50: {
                    AnalyticsUtils.trackEventSimple(
                            "AllRisksDescription_Click", "产品介绍页", "AllRisksDescription_Click",
                            "办理");
                    break;
                }
                case 53:
                    AnalyticsUtils.trackEventSimple(
                            "PaidLounge_Click", "付费休息室介绍页", "PaidLounge_Click",
                            "办理");
                    break;
                case 58: {
                    AnalyticsUtils.trackEventSimple("ConciergeService_Progress",
                            "PorductDescriptionPage",
                            "ConciergeService_0_BookService", "办理");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 选择页，返回
     */
    public static void trackChooseBackClick(int serviceType) {
        // Back button on the choose page. Code 90 appears only here and in trackHandleView. Codes
        // 38, 37, 40, 39, 42 and 41 are listed with no event.
        try {
            switch (serviceType) {
                case 6: {
                    AnalyticsUtils.trackEventSimple(
                            "TwoTankServiceChosePage_Click", "两舱专车服务选择页", "Head_Click", "返回");
                    break;
                }
                case 8: {
                    AnalyticsUtils.trackEventSimple(
                            "TLChosePage_Click", "中转休息室办理选择页", "Head_Click", "返回");
                    break;
                }
                case 7:
                    AnalyticsUtils.trackEventSimple(
                            "TransitAccommodationApplyingPage_Click", "中转住宿办理页", "Head_Click", "返回");
                    break;
                case 524:
                case 24:
                case 5: {
                    AnalyticsUtils.trackEventSimple(
                            "MRChosePage_Click", "餐食预定选择页", "Head_Click", "返回");
                    break;
                }
                case 15: {
                    AnalyticsUtils.trackEventSimple(
                            "AirTransportFlightChosePage_Click", "选择航段", "Head_Click", "返回");
                    break;
                }
                case 90: {
                    AnalyticsUtils.trackEventSimple(
                            "BaggageAndStatusEquryPage_Click", "行李及状态查询页", "Head_Click", "返回");
                    break;
                }
                case 38:
                case 37:
                case 40:
                case 39:
                case 42:
                case 41:
                    break;
                case 50: {
                    AnalyticsUtils.trackEventSimple(
                            "AllRisksChosePage_Click", "综合保险选择页", "Head_Click", "返回");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 综合保险查看订单按钮，查看者选择页
     */
    public static void trackAllRisksChooseView(int serviceType, TravelModel travelModel) {
        // Only type 50 sends. Here the try sits inside that case, so a null travelModel is
        // swallowed, and any other type does nothing at all.
        switch (serviceType) {
            case 50: {
                try {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "AllRisksChosePage_Click", "综合保险选择页", "AllRisksChosePage_Click1",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            travelModel.getAirlinecode(),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(), travelModel.getCabin(),
                            "查看订单");
                } catch (Exception ignored) {
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 选择页，搜索行程
     */
    public static void trackSearchTripClick(int serviceType) {
        // Search-trip click on the choose page for 6, 8, 7, 50 and 53. The meal group, 15 and
        // codes 37 to 42 are listed with no event. Type 53 sends the text "办理记录" under its
        // select-trip event.
        try {
            switch (serviceType) {
                case 6: {
                    AnalyticsUtils.trackEventSimple(
                            "TwoTankServiceChosePage_Click", "两舱专车服务选择页",
                            "TwoTankServiceChose_Click", "搜索行程");
                    break;
                }
                case 8: {
                    AnalyticsUtils.trackEventSimple(
                            "TLChosePage_Click", "中转休息室办理选择页", "TLChose_Click", "搜索行程");
                    break;
                }
                case 7:
                    AnalyticsUtils.trackEventSimple(
                            "TransitAccommodationApplyingPage_Click", "中转住宿办理页", "Head_Click", "搜索行程");
                    break;
                case 524:
                case 24:
                case 5:
                case 15:
                case 38:
                case 37:
                case 40:
                case 39:
                case 42:
                case 41:
                    break;
                case 50: {
                    AnalyticsUtils.trackEventSimple("AllRisksChosePage_Click", "综合保险选择页", "AllRisksChosePage_Click2", "搜索行程");
                    break;
                }
                case 53: {
                    AnalyticsUtils.trackEventSimple("PaidLoungeSelectTrip_Click", "选择行程页", "PaidLoungeSelectTrip_Click", "办理记录");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 选择页，办理记录
     */
    public static void trackHandleRecordBackClick(int serviceType) {
        // Handle-record click on the choose page, sent only for 6, 8 and 7, with type 6 using its
        // get-trip page name.
        try {
            switch (serviceType) {
                case 6: {
                    AnalyticsUtils.trackEventSimple(
                            "TwoTankCarGetTripPage_Click", "两舱专车获取行程页", "Head_Click"
                            , "办理记录");
                    break;
                }
                case 8: {
                    AnalyticsUtils.trackEventSimple(
                            "TLChosePage_Click", "中转休息室办理选择页", "TLChose_Click", "办理记录");
                    break;
                }
                case 7: {
                    AnalyticsUtils.trackEventSimple(
                            "TransitAccommodationApplyingPage_Click", "中转住宿办理页", "Head_Click", "办理记录");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 选择页，点击办理
     */
    public static void trackHandleView(int serviceType, TravelModel travelModel) {
        // Two switches run in turn on serviceType. The first sends the choose-page click with
        // flight fields from travelModel, and the second adds a short asynchronous key for 30, 31
        // and 8. Type 8 is in both and so sends two events, while 30 and 31 appear only in the
        // second. An exception in the first switch also skips the second.
        try {
            switch (serviceType) {
                case 6: {
                    AnalyticsUtils.trackEventWithBuilderParts("TwoTankServiceChosePage_Click", "两舱专车服务选择页",
                            "TwoTankServiceChose_Click",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())), "办理",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            travelModel.getDeparturedate(),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname());
                    break;
                }
                case 8: {
                    // Type 8 and the meal group join the departure and arrival times with a dash
                    // and put the route before the flight number. Types 6, 7 and 15 send the
                    // flight number, date and route without times.
                    AnalyticsUtils.trackEventWithBuilderParts("TLChosePage_Click", "中转休息室办理选择页",
                            "TLChose_Click",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            "办理",
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + "-" + travelModel.getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber());
                    break;
                }
                case 7: {
                    AnalyticsUtils.trackEventWithBuilderParts("TransitAccommodationApplyingPage_Click", "中转住宿办理页",
                            "TransitAccommodationApplying_Click",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())), "办理",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            travelModel.getDeparturedate(),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname());
                    break;
                }
                case 524:
                case 24:
                case 5: {
                    AnalyticsUtils.trackEventWithBuilderParts("MRChosePage_Click", "餐食预定选择页", "MRChose_Click",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())), "办理",
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(),
                            travelModel.getDeparturedate(),
                            travelModel.getDeparturetime() + "-" + travelModel.getArrivaltime(),
                            travelModel.getAirlinecode() + travelModel.getFlightnumber());
                    break;
                }
                case 15: {
                    AnalyticsUtils.trackEventWithBuilderParts("AirTransportFlightChosePage_Click", "选择航段",
                            "AirTransportFlightChose_Click",
                            AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(travelModel.getTicketNumber())),
                            "办理地空联运",
                            travelModel.getAirlinecode() + travelModel.getFlightnumber(),
                            travelModel.getDeparturedate(),
                            travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname());
                    break;
                }
                // Types 90, 51 and 53 send fixed events without reading travelModel, so they still
                // fire when it is null.
                case 90: {
                    AnalyticsUtils.trackEventSimple(
                            "BaggageAndStatusEquryPage_Click", "行李及状态查询页",
                            "BaggageAndStatusEqury_Click", "行程");
                    break;
                }
                case 38:
                case 37:
                case 40:
                case 39:
                case 42:
                case 41:
                    break;
                case 51: {
                    AnalyticsUtils.trackEventSimple("PetTransportationPay_View", "小动物运输办理页", "PetTransportationPay_View", "小动物运输支付页");
                    break;
                }
                case 53: {
                    AnalyticsUtils.trackEventSimple("PaidLoungeSelectTrip_Click", "选择行程页", "PaidLoungeSelectTrip_Click", "办理");
                    break;
                }
                default:
                    break;
            }

            switch (serviceType) {
                case 30:
                    AnalyticsUtils.trackEventAsync("KB2");
                    break;
                case 31:
                    AnalyticsUtils.trackEventAsync("KTLY2");
                    break;
                case 8:
                    AnalyticsUtils.trackEventAsync("XXS2");
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shared body of trackPayClick and trackRefundClick for insurance orders. It casts objectData
     * to AirInsuranceDetailsModel, flattens every traveler's tickets into slash-separated strings,
     * counts them, and sends the click with the given label last. Its own catch means a bad cast
     * or a null traveler list sends nothing.
     */
    private static void trackInsuranceOrderClick(OrderExtraModel orderInfo, Object objectData,
                                                 OrderStatusModel statusModel, String label) {
        try {
            AirInsuranceDetailsModel detailsModel = (AirInsuranceDetailsModel) objectData;
            StringBuffer flightbf = new StringBuffer();
            StringBuffer flightCombf = new StringBuffer();
            StringBuffer rounte = new StringBuffer();
            StringBuffer dateTime = new StringBuffer();
            StringBuffer seatlevelbf = new StringBuffer();
            List<AirInsurancePassengerModel> list = detailsModel.getTravelerList();
            int agentNum = 0;
            for (int i = 0; i < list.size(); i++) {
                List<AirInsuranceTravelModel> listTeavel = list.get(i).getTicketList();
                for (int j = 0; j < listTeavel.size(); j++) {

                    AirInsuranceTravelModel travelModel = listTeavel.get(j);
                    // The separator rule matches the insurance case of trackOrderDetailView: every
                    // ticket except the very first is preceded by a slash, so entries stay aligned
                    // across the five strings.
                    if (i > 0 || j > 0) {
                        flightbf.append("/");
                        flightCombf.append("/");
                        rounte.append("/");
                        dateTime.append("/");
                        seatlevelbf.append("/");
                    }
                    flightbf.append(travelModel.getFlightCom() + travelModel.getFlightNumber());
                    flightCombf.append(travelModel.getFlightCom());
                    rounte.append(travelModel.getDepartureAirport() + "-" + travelModel.getArrivalAirport());
                    dateTime.append(travelModel.getDepartureDate());
                    seatlevelbf.append(travelModel.getSeatlevel());
                    // agentNum counts tickets, not travelers: two travelers with two tickets each
                    // give 4.
                    agentNum++;
                }
            }
            AnalyticsUtils.trackEventWithPartsSimple(
                    "AllRisksOrderInfo_Click", "综合险待订单详情页", "AllRisksOrderInfo_Click",
                    flightbf.toString(), flightCombf.toString(),
                    rounte.toString(),
                    dateTime.toString(), seatlevelbf.toString(), String.valueOf(agentNum), detailsModel
                            .getOrderPrices(), label
            );
        } catch (Exception ignored) {

        }
    }

    /**
     * 获取行程页，返回
     */
    public static void trackGetTripBackClick(int serviceType) {
        // Get-trip page back button for each listed service code, including 51 and 50; the meal
        // codes share one event.
        try {
            switch (serviceType) {
                case 6: {
                    AnalyticsUtils.trackEventSimple(
                            "TwoTankCarGetTripPage_Click", "两舱专车获取行程页", "Head_Click", "返回");
                    break;
                }
                case 8: {
                    AnalyticsUtils.trackEventSimple(
                            "TransferLoungeGetTripPage_Click", "获取行程页", "Head_Click", "返回");
                    break;
                }
                case 7: {
                    AnalyticsUtils.trackEventSimple(
                            "TransitAccommodationGetTripPage_Click", "中转住宿获取行程页", "Head_Click", "返回");
                    break;
                }
                case 524:
                case 24:
                case 5: {
                    AnalyticsUtils.trackEventSimple(
                            "MealReservationGetTripPage_Click", "获取行程页", "Head_Click", "返回");
                    break;
                }
                case 15: {
                    AnalyticsUtils.trackEventSimple(
                            "AirTransportGetTripPage_Click", "获取行程页", "Head_Click", "返回");
                    break;
                }
                case 38: {
                    AnalyticsUtils.trackEventSimple(
                            "TheWheelchairGetTripPage_Click", "获取行程页", "Head_Click", "返回");
                    break;
                }
                case 37: {
                    AnalyticsUtils.trackEventSimple(
                            "BoardingWheelchairGetTripPage_Click", "获取行程页", "Head_Click", "返回");
                    break;
                }
                case 40: {
                    AnalyticsUtils.trackEventSimple(
                            "CheckInWheelchairGetTripPage_Click", "获取行程页", "Head_Click", "返回");
                    break;
                }
                case 39: {
                    AnalyticsUtils.trackEventSimple(
                            "HearingDisabilityGetTripPage_Click", "获取行程页", "Head_Click", "返回");
                    break;
                }
                case 42: {
                    AnalyticsUtils.trackEventSimple(
                            "BassinetGetTripPage_Click", "获取行程页", "Head_Click", "返回");
                    break;
                }
                case 41: {
                    AnalyticsUtils.trackEventSimple(
                            "VisualDisabilityGetTripPage_Click", "获取行程页", "Head_Click", "返回");
                    break;
                }
                case 51: {
                    AnalyticsUtils.trackEventSimple(
                            "PetTransportationGetTrip_Click", "获取行程页", "Head_Click", "返回");
                    break;
                }
                case 50: {
                    AnalyticsUtils.trackEventSimple(
                            "AllRisksGetTrip_Click", "获取行程页", "Head_Click", "返回");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取行程页view
     */
    public static void trackGetTripView(int serviceType, String ticketNo) {
        // The ticket number is formatted once before the switch, so it is computed even for codes
        // that ignore it. An exception from formatting drops the event for every code. Types 50
        // and 51 send without the ticket number.
        try {
            String strTicketNumber = TicketUtils.formatNumber(ticketNo);
            switch (serviceType) {
                case 6: {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "TwoTankCarGetTripPage_Click", "两舱专车获取行程页",
                            "TwoTankCarGetTrip_Click", strTicketNumber,
                            "获取行程");
                    break;
                }
                case 8: {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "TransferLoungeGetTripPage_Click", "获取行程页",
                            "TransferLoungeGetTripP_Click", strTicketNumber,
                            "获取行程");
                    break;
                }
                case 7: {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "TransitAccommodationGetTripPage_Click", "中转住宿获取行程页",
                            "TransitAccommodationGetTrip_Click", strTicketNumber,
                            "获取行程");
                    break;
                }
                case 524:
                case 24:
                case 5: {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "MealReservationGetTripPage_Click", "获取行程页",
                            "MealReservationGetTrip_Click", strTicketNumber,
                            "获取行程");
                    break;
                }
                case 15: {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "AirTransportGetTripPage_Click", "获取行程页",
                            "AirTransportGetTrip_Click", strTicketNumber,
                            "获取行程");
                    break;
                }
                case 38: {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "TheWheelchairGetTripPage_Click", "获取行程页",
                            "TheWheelchairGetTrip_Click", strTicketNumber,
                            "获取行程");
                    break;
                }
                case 37: {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "BoardingWheelchairGetTripPage_Click", "获取行程页",
                            "BoardingWheelchairGetTrip_Click", strTicketNumber,
                            "获取行程");
                    break;
                }
                case 40: {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "CheckInWheelchairGetTripPage_Click", "获取行程页",
                            "CheckInWheelchairGetTrip_Click", strTicketNumber,
                            "获取行程");
                    break;
                }
                case 39: {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "HearingDisabilityGetTripPage_Click", "获取行程页",
                            "HearingDisabilityGetTrip_Click", strTicketNumber,
                            "获取行程");
                    break;
                }
                case 42: {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "BassinetGetTripPage_Click", "获取行程页",
                            "BassinetGetTrip_Click", strTicketNumber,
                            "获取行程");
                    break;
                }
                case 41: {
                    AnalyticsUtils.trackEventWithPartsSimple(
                            "VisualDisabilityGetTripPage_Click", "获取行程页",
                            "VisualDisabilityGetTrip_Click", strTicketNumber,
                            "获取行程");
                    break;
                }
                case 50: {
                    AnalyticsUtils.trackEventSimple(
                            "AllRisksGetTrip_Click", "获取行程页",
                            "AllRisksGetTrip_Click", "获取行程");
                    break;
                }
                case 51: {
                    AnalyticsUtils.trackEventSimple(
                            "PetTransportationGetTrip_Click", "获取行程页",
                            "PetTransportationGetTrip_Click", "获取行程");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取行程页，办理记录
     */
    public static void trackGetTripHandleClick(int serviceType) {
        // The meal group and 15 are listed with no event, and 51 sends its click under the
        // Head_Click name.
        try {
            switch (serviceType) {
                case 6: {
                    AnalyticsUtils.trackEventSimple(
                            "TwoTankCarGetTripPage_Click", "两舱专车获取行程页", "Head_Click", "办理记录");
                    break;
                }
                case 8: {
                    AnalyticsUtils.trackEventSimple(
                            "TransferLoungeGetTripPage_Click", "获取行程页", "Head_Click", "办理记录");
                    break;
                }
                case 7: {
                    AnalyticsUtils.trackEventSimple(
                            "TransitAccommodationGetTripPage_Click", "中转住宿获取行程页", "Head_Click", "办理记录");
                    break;
                }
                case 524:
                case 24:
                case 5:
                case 15:
                    break;
                case 38: {
                    AnalyticsUtils.trackEventSimple(
                            "TheWheelchairGetTripPage_Click", "获取行程页",
                            "TheWheelchairGetTrip_Click", "办理记录");
                    break;
                }
                case 37: {
                    AnalyticsUtils.trackEventSimple(
                            "BoardingWheelchairGetTripPage_Click", "获取行程页",
                            "BoardingWheelchairGetTrip_Click", "办理记录");
                    break;
                }
                case 40: {
                    AnalyticsUtils.trackEventSimple(
                            "CheckInWheelchairGetTripPage_Click", "获取行程页",
                            "CheckInWheelchairGetTrip_Click", "办理记录");
                    break;
                }
                case 39: {
                    AnalyticsUtils.trackEventSimple(
                            "HearingDisabilityGetTripPage_Click", "获取行程页",
                            "HearingDisabilityGetTrip_Click", "办理记录");
                    break;
                }
                case 42: {
                    AnalyticsUtils.trackEventSimple(
                            "BassinetGetTripPage_Click", "获取行程页", "BassinetGetTrip_Click", "办理记录");
                    break;
                }
                case 41: {
                    AnalyticsUtils.trackEventSimple(
                            "VisualDisabilityGetTripPage_Click", "获取行程页",
                            "VisualDisabilityGetTrip_Click", "办理记录");
                    break;
                }
                case 51: {
                    AnalyticsUtils.trackEventSimple(
                            "PetTransportationGetTrip_Click", "获取行程页", "Head_Click", "办理记录");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取行程页，什么是
     */
    public static void trackWhatIsClick(int serviceType) {
        // Records the "what is" link on the get-trip page, with a question text naming each
        // service. Type 15 sends nothing, and neither do codes with no case.
        try {
            switch (serviceType) {
                case 6: {
                    AnalyticsUtils.trackEventSimple(
                            "TwoTankCarGetTripPage_Click", "两舱专车获取行程页", "Head_Click", "什么是两舱专车？");
                    break;
                }
                case 8: {
                    AnalyticsUtils.trackEventSimple(
                            "TransferLoungeGetTripPage_Click", "获取行程页",
                            "TransferLoungeGetTripP_Click", "什么是中转休息室？");
                    break;
                }
                case 7: {
                    AnalyticsUtils.trackEventSimple(
                            "TransitAccommodationGetTripPage_Click", "中转住宿获取行程页",
                            "Head_Click", "什么是中转住宿？");
                    break;
                }
                case 524:
                case 24:
                case 5: {
                    AnalyticsUtils.trackEventSimple(
                            "MealReservationGetTripPage_Click", "获取行程页", "MealReservationGetTrip_Click", "什么是餐食？");
                    break;
                }
                case 15:
                    break;
                case 38: {
                    AnalyticsUtils.trackEventSimple(
                            "TheWheelchairGetTripPage_Click", "获取行程页",
                            "TheWheelchairGetTrip_Click", "什么是地面轮椅？");
                    break;
                }
                case 37: {
                    AnalyticsUtils.trackEventSimple(
                            "BoardingWheelchairGetTripPage_Click", "获取行程页",
                            "BoardingWheelchairGetTrip_Click", "什么是登机轮椅？");
                    break;
                }
                case 40: {
                    AnalyticsUtils.trackEventSimple(
                            "CheckInWheelchairGetTripPage_Click", "获取行程页",
                            "CheckInWheelchairGetTrip_Click", "什么是托运电动轮椅？");
                    break;
                }
                case 39: {
                    AnalyticsUtils.trackEventSimple(
                            "HearingDisabilityGetTripPage_Click", "获取行程页",
                            "HearingDisabilityGetTrip_Click", "什么是听觉障碍？");
                    break;
                }
                case 42: {
                    AnalyticsUtils.trackEventSimple(
                            "BassinetGetTripPage_Click", "获取行程页",
                            "BassinetGetTrip_Click", "什么是婴儿摇篮？");
                    break;
                }
                case 41: {
                    AnalyticsUtils.trackEventSimple(
                            "VisualDisabilityGetTripPage_Click", "获取行程页",
                            "VisualDisabilityGetTrip_Click", "什么是视觉障碍？");
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Exception ignored) {
        }
    }

}
