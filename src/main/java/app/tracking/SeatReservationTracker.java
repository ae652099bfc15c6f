/*
 * Builds and sends analytics events for the seat pre-selection flow, from the query and rule pages
 * through booking, order details, cancellation and refund. Most public methods send at once
 * through AnalyticsUtils helpers. They pass fixed event, category and action names plus label
 * parts such as flight number, date and a "DEP-ARR" route. The Async methods and the two
 * flight-select methods instead queue a private builder on BackgroundExecutor. Those builders fill
 * Android Bundles, often with labels in an "A::x_B::y" slot format and airport data looked up
 * through AppConfigHolder, and send them with sendBundleEvent. The class holds no state, so calls
 * are independent, and most bodies sit in a try whose catch discards the exception, so a null
 * model or failed lookup silently drops that event.
 */
package app.tracking;

import android.content.Context;
import android.os.Bundle;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceSeatTravelModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;

import java.util.ArrayList;

/**
 * Produces tracking events for the seat reservation (预选座位) module
 */
public class SeatReservationTracker {

    /**
     * Runs the add_to_cart builder on the shared background executor so the caller returns at
     * once; the builder catches its own exceptions, so a failure there never surfaces on the
     * calling thread.
     */
    public static void trackAddToCartAsync(Context ctx, CheckInFlightModel flightModel, CheckInPersonModel personModel, boolean isPaid, CouponServiceUseableModel couponModel) {
        BackgroundExecutor.getInstance().execute(() -> trackAddToCart(flightModel, personModel, isPaid, couponModel));
    }

    public static void trackSeatApplying(SpecialServiceInfoModel<SeatChoseBookModel> specialServiceInfo) {
        try {
            // payType "0" selects the cash label; any other value, null included, selects the
            // mileage label, because "0".equals(null) is false.
            String priceType = "0".equals(specialServiceInfo.special_model.payType) ? "现金支付" : "里程支付";
            // Ticket and register numbers are passed through TicketUtils.normalize before being
            // attached, so the ticket and service-order ids in this event are in that normalised
            // form; the same builder pattern recurs in the other page events below.
            AnalyticsUtils.EventBuilder extraEvent = AnalyticsUtils.newTicketNbrEvent(TicketUtils.normalize(specialServiceInfo.ticket_num))
                    .setServiceOrderId(TicketUtils.normalize(specialServiceInfo.special_model.registerNumber));
            // Label parts go in a fixed order: flight number, departure date, "DEP-ARR" route,
            // seat, price type, price and a fixed status text. A null special_model throws while
            // these are built, and the catch drops the event.
            AnalyticsUtils.trackEventWithParts("PaySeatApplyingPage_View", "预选座位申请中",
                    "PaySeatReservation-4_View", extraEvent,
                    specialServiceInfo.getFlightNum(), specialServiceInfo.departure_date,
                    specialServiceInfo.departure_code + "-" + specialServiceInfo.arrive_code,
                    specialServiceInfo.special_model.seatNum, priceType,
                    specialServiceInfo.special_model.getPrice(), "预选座位申请中");
        } catch (Exception e) {
        }
    }

    /**
     * 预约选座page_click*
     */
    public static void trackSeatReservationClick(String link_type, String event) {
        try {
            AnalyticsUtils.trackEventSimple("PaySeatReservationPage_Click", link_type,
                    "PaySeatReservation_Click", event);
        } catch (Exception e) {
        }
    }

    /**
     * The queued task sends the bundle built by trackSeatCancelPageClick, whose action is
     * PaySeatCancel_View under the PaySeatCancelPage_Click event name.
     */
    public static void trackSeatCancelAsync(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo) {
        BackgroundExecutor.getInstance().execute(() -> trackSeatCancelPageClick(specialServiceInfo));
    }

    public static void trackSeatCancelResultPopup(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo) {
        try {
            AnalyticsUtils.EventBuilder extraEvent = AnalyticsUtils.newTicketNbrEvent(TicketUtils.normalize(specialServiceInfo.ticket_num))
                    .setServiceOrderId(TicketUtils.normalize(specialServiceInfo.special_model.registerNumber));
            // Label parts are flight, date, route, the new seat from the details model and a fixed
            // confirm text; unlike the booking events there is no price type or price part.
            AnalyticsUtils.trackEventWithParts("PaySeatCancelPage_Click", "退订结果弹窗（退免费的座位）",
                    "PaySeatCancelPage_Click", extraEvent,
                    specialServiceInfo.getFlightNum(), specialServiceInfo.departure_date,
                    specialServiceInfo.departure_code + "-" + specialServiceInfo.arrive_code,
                    specialServiceInfo.special_model.newSeat, "确认退订");
        } catch (Exception e) {
        }
    }

    public static void trackSeatCancelConfirmView(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo) {
        try {
            // Only emdFee is read from the model and is joined to the fixed prefix by string
            // concatenation, so emdFee "50" gives prefix + "50" and a null emdFee gives prefix +
            // "null".
            AnalyticsUtils.trackEventSimple(
                    "PaySeatCancelConfirm_View", "退订结果弹窗（退免费的座位）",
                    "PaySeatCancelConfirm_View", "确认是否退订预选座位_" + specialServiceInfo.special_model.emdFee);
        } catch (Exception e) {
        }
    }

    public static void trackSeatCancelConfirmClick(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo, String remark) {
        try {
            AnalyticsUtils.EventBuilder extraEvent = AnalyticsUtils.newTicketNbrEvent(TicketUtils.normalize(specialServiceInfo.ticket_num))
                    .setServiceOrderId(TicketUtils.normalize(specialServiceInfo.special_model.registerNumber));
            // Here the last two parts are the caller's remark and then emdFee as a separate part,
            // whereas trackSeatCancelConfirmView folds the fee into its single label string.
            AnalyticsUtils.trackEventWithParts("PaySeatCancelConfirm_Click",
                    "退订结果弹窗（退免费的座位）", "PaySeatCancelConfirm_Click", extraEvent,
                    specialServiceInfo.getFlightNum(), specialServiceInfo.departure_date,
                    specialServiceInfo.departure_code + "-" + specialServiceInfo.arrive_code,
                    specialServiceInfo.special_model.newSeat, remark, specialServiceInfo.special_model.emdFee);
        } catch (Exception e) {
        }
    }

    public static void trackSeatCancelPageView(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo) {
        try {
            // The builder is created inline instead of in a local but carries the same ticket and
            // service-order id pair as the other page events; the final part is a fixed page text.
            AnalyticsUtils.trackEventWithParts("PaySeatCancelPage_View", "预订选座退订页面(退付费的座位)",
                    "PaySeatCancelPage_View",
                    AnalyticsUtils.newTicketNbrEvent(TicketUtils.normalize(specialServiceInfo.ticket_num))
                            .setServiceOrderId(TicketUtils.normalize(specialServiceInfo.special_model.registerNumber)),
                    specialServiceInfo.getFlightNum(),
                    specialServiceInfo.departure_date,
                    specialServiceInfo.departure_code + "-" + specialServiceInfo.arrive_code,
                    specialServiceInfo.special_model.newSeat, "预选座位退订页");
        } catch (Exception e) {
        }
    }

    /**
     * 预选座位取消页_view
     */
    public static void trackSeatCancelSuccessView(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo) {
        try {
            AnalyticsUtils.trackEventSimple("PaySeatCancelSuccess_View",
                    "退订结果页面(退付费的座位)",
                    "PaySeatCancelSuccess_View", "退订预选座位成功");
        } catch (Exception e) {
        }
    }

    /**
     * 预选座位取消页_click
     */

    public static void trackSeatCancelSuccessClick(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo, String remark) {
        try {
            // Same parts as trackSeatCancelPageView, except that the last part is the caller's
            // remark instead of the fixed page text.
            AnalyticsUtils.trackEventWithParts("PaySeatCancelSuccess_Click",
                    "预订选座退订页面(退付费的座位)",
                    "PaySeatCancelSuccess_Click",
                    AnalyticsUtils.newTicketNbrEvent(TicketUtils.normalize(specialServiceInfo.ticket_num))
                            .setServiceOrderId(TicketUtils.normalize(specialServiceInfo.special_model.registerNumber)),
                    specialServiceInfo.getFlightNum(),
                    specialServiceInfo.departure_date,
                    specialServiceInfo.departure_code + "-" + specialServiceInfo.arrive_code,
                    specialServiceInfo.special_model.newSeat, remark);
        } catch (Exception e) {
        }
    }

    /**
     * 预选座位订单详情_view
     */
    public static void trackSeatOrderDetailView(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo) {
        try {
            String value;
            // A fee that parseDoubleOrZero returns as 0 reports the free label; in the other
            // branches the raw emdFee string is used, not the parsed number.
            if (TextHelper.parseDoubleOrZero(specialServiceInfo.special_model.emdFee) == 0) {
                value = "免费";
            } else {
                // mileageFlag "0" keeps the fee as is; any other value, null included, appends the
                // mileage suffix, so emdFee "300" with flag "1" gives "300" plus that suffix.
                if ("0".equals(specialServiceInfo.special_model.mileageFlag)) {
                    value = specialServiceInfo.special_model.emdFee;
                } else {
                    value = specialServiceInfo.special_model.emdFee + "里程";
                }
            }
            AnalyticsUtils.EventBuilder extraEvent = AnalyticsUtils.newTicketNbrEvent(TicketUtils.normalize(specialServiceInfo.ticket_num))
                    .setServiceOrderId(TicketUtils.normalize(specialServiceInfo.special_model.registerNumber));
            // The price type here comes from mileageFlag, not payType as in the booking events,
            // and the price part is the value computed above.
            AnalyticsUtils.trackEventWithParts("PaySeatOrderDetailPage_View",
                    "预选座位订单详情页", "PaySeatOrderDetail_View", extraEvent,
                    specialServiceInfo.getFlightNum(),
                    specialServiceInfo.departure_date,
                    specialServiceInfo.departure_code + "-" + specialServiceInfo.arrive_code,
                    specialServiceInfo.special_model.newSeat,
                    "0".equals(specialServiceInfo.special_model.mileageFlag) ?
                            "现金支付" : "里程支付",
                    value,
                    "预选座位订单详情");
        } catch (Exception e) {
        }
    }

    /**
     * 预选座位办理成功页_view，最后一项由调用方给出
     */
    public static void trackSeatSuccessPageView(SpecialServiceInfoModel<SeatChoseBookModel> specialServiceInfo, String remark) {
        try {
            // Same event as trackSeatHandleSuccessView except that the last label part is the
            // caller's remark instead of the fixed success text; calling both for one visit sends
            // PaySeatSuccessPage_View twice.
            String priceType = "0".equals(specialServiceInfo.special_model.payType) ? "现金支付" : "里程支付";
            AnalyticsUtils.EventBuilder extraEvent = AnalyticsUtils.newTicketNbrEvent(TicketUtils.normalize(specialServiceInfo.ticket_num))
                    .setServiceOrderId(TicketUtils.normalize(specialServiceInfo.special_model.registerNumber));
            AnalyticsUtils.trackEventWithParts("PaySeatSuccessPage_View", "预选座位办理成功页",
                    "PaySeatSuccess-5_View", extraEvent,
                    specialServiceInfo.getFlightNum(), specialServiceInfo.departure_date,
                    specialServiceInfo.departure_code + "-" + specialServiceInfo.arrive_code,
                    specialServiceInfo.special_model.seatNum, priceType,
                    specialServiceInfo.special_model.getPrice(), remark);
        } catch (Exception e) {
        }
    }

    /**
     * 预选座位办理成功页_view
     */
    public static void trackSeatHandleSuccessView(SpecialServiceInfoModel<SeatChoseBookModel> specialServiceInfo) {
        try {
            // Sends the fixed success text as the last part; the other parts match
            // trackSeatSuccessPageView.
            String priceType = "0".equals(specialServiceInfo.special_model.payType) ? "现金支付" : "里程支付";
            AnalyticsUtils.EventBuilder extraEvent = AnalyticsUtils.newTicketNbrEvent(TicketUtils.normalize(specialServiceInfo.ticket_num))
                    .setServiceOrderId(TicketUtils.normalize(specialServiceInfo.special_model.registerNumber));
            AnalyticsUtils.trackEventWithParts("PaySeatSuccessPage_View", "预选座位办理成功页",
                    "PaySeatSuccess-5_View", extraEvent,
                    specialServiceInfo.getFlightNum(), specialServiceInfo.departure_date,
                    specialServiceInfo.departure_code + "-" + specialServiceInfo.arrive_code,
                    specialServiceInfo.special_model.seatNum, priceType,
                    specialServiceInfo.special_model.getPrice(), "预选座位办理成功");
        } catch (Exception e) {
        }
    }

    public static void trackFreeSeatCancelSuccess(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo) {
        try {
            // Only fixed strings are sent, so this event goes out even when the model argument is
            // null.
            AnalyticsUtils.trackEventSimple("PaySeatFreeCanelSuccess_View", "退订结果弹窗(退付费的座位)",
                    "PaySeatFreeCanelSuccess_View", "退订预选座位成功");
        } catch (Exception e) {
        }
    }

    public static void trackFreeSeatCancelConfirmClick(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo) {
        try {
            // Sent under the PaySeatCancelPage_Click event name with action
            // PaySeatFreeCanelSuccess_Click; the last label part is a fixed confirm text.
            AnalyticsUtils.trackEventWithParts("PaySeatCancelPage_Click",
                    "预订选座退订页面(退付费的座位)", "PaySeatFreeCanelSuccess_Click",
                    AnalyticsUtils.newTicketNbrEvent(TicketUtils.normalize(specialServiceInfo.ticket_num))
                            .setServiceOrderId(TicketUtils.normalize(specialServiceInfo.special_model.registerNumber)),
                    specialServiceInfo.getFlightNum(),
                    specialServiceInfo.departure_date,
                    specialServiceInfo.departure_code + "-" + specialServiceInfo.arrive_code,
                    specialServiceInfo.special_model.newSeat, "确认");
        } catch (Exception e) {
        }
    }

    public static void trackSeatRefundFeeAsync(Context context, SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo) {
        // Queues trackSeatRefundFee, which works out the refund value from the pay type on the
        // background thread.
        BackgroundExecutor.getInstance().execute(() -> trackSeatRefundFee(specialServiceInfo));
    }

    public static void trackSeatRuleView(SpecialServiceInfoModel specialServiceInfoModel) {
        try {
            // The flight part is airlinecode and flightNum concatenated directly rather than
            // through getFlightNum, so a null field appears as "null" in the label.
            AnalyticsUtils.trackEventWithLabelParts("PaySeatRulePage_View", "\"预选座位规则\"页面",
                    "PaySeatRulePage_View", "预选座位规则确认页",
                    specialServiceInfoModel.airlinecode + specialServiceInfoModel.flightNum,
                    specialServiceInfoModel.departure_date,
                    specialServiceInfoModel.departure_code + "-" + specialServiceInfoModel.arrive_code);
        } catch (Exception e) {
        }
    }

    public static void trackSeatRuleClick() {
        try {
            AnalyticsUtils.trackEventSimple("PaySeatRulePage_Click", "\"预选座位规则\"页面",
                    "PaySeatRule_Click", "预选座位规则");
        } catch (Exception e) {
        }
    }

    public static void trackSeatRuleHandleClick(SpecialServiceInfoModel specialServiceInfoModel) {
        try {
            // Same label parts as trackSeatRuleView; only the action name and the fixed fourth
            // text differ, which separates the handle click from the page view.
            AnalyticsUtils.trackEventWithLabelParts("PaySeatRulePage_Click", "\"预选座位规则\"页面",
                    "PaySeatRuleResult_Click", "办理",
                    specialServiceInfoModel.airlinecode + specialServiceInfoModel.flightNum,
                    specialServiceInfoModel.departure_date,
                    specialServiceInfoModel.departure_code + "-" + specialServiceInfoModel.arrive_code);
        } catch (Exception e) {
        }
    }

    public static void trackSeatSuccessDetailAsync(String registerNumber) {
        // registerNumber is captured by the lambda, so the value passed at call time is what the
        // queued click event uses.
        BackgroundExecutor.getInstance().execute(() -> trackSeatSuccessDetailClick(registerNumber));
    }

    public static void trackSeatIntroductionClick() {
        try {
            AnalyticsUtils.trackEventSimple(
                    "PaySeatIntroductionPage_Click", "产品介绍", "PaySeatIntroduction_Click", "办理");
        } catch (Exception e) {
        }
    }

    public static void trackSeatQueryIntroClick() {
        try {
            AnalyticsUtils.trackEventSimple("PaySeatQueryPage_Click", "预选座位",
                    "PaySeatQuery_Click", "什么是预选座位？");
        } catch (Exception e) {
        }
    }

    public static void trackSeatQueryResultClick(String itemName) {
        try {
            // itemName fills the second argument, where the other calls pass a page name or link
            // type; the action and label are fixed.
            AnalyticsUtils.trackEventSimple("PaySeatQueryResultPage_Click", itemName,
                    "PaySeatQueryResult_Click", "办理记录");
        } catch (Exception e) {
        }
    }

    public static void trackFlightSelectTravel(String link_type, TravelModel model) {
        // Sends two events: the query-item event runs later on the background executor, while the
        // Flight_Select click below is sent on the calling thread, so their order is not fixed.
        BackgroundExecutor.getInstance().execute(() -> trackSeatQueryItem(model, link_type));
        // This call is outside any try, so an exception from AnalyticsUtils here reaches the
        // caller, unlike the queued builder, which catches its own.
        AnalyticsUtils.trackEventSimple(
                "PaySeatReservationPage_Click", link_type, "PaySeatReservation", "Flight_Select");
    }

    public static void trackFlightSelectSeatTravel(String link_type, SpecialServiceSeatTravelModel model) {
        // Same pair of events as trackFlightSelectTravel, but the queued builder reads a
        // SpecialServiceSeatTravelModel through its own fields.
        BackgroundExecutor.getInstance().execute(() -> trackSeatQuerySeatItem(model, link_type));
        AnalyticsUtils.trackEventSimple("PaySeatReservationPage_Click", link_type, "PaySeatReservation", "Flight_Select");
    }

    /**
     * 选座查询_click_获取行程
     */
    public static void trackSeatQueryItinerary(String ticket_num) {
        try {
            // The label is the spaced ticket number followed by a fixed suffix with no separator
            // between them.
            AnalyticsUtils.trackEventSimple("PaySeatQueryPage_Click", "预选座位",
                    "PaySeatQuery_Click", new StringBuffer()
                            .append(TextHelper.formatCharsSpaced(ticket_num)).append("获取行程")
                            .toString());
        } catch (Exception e) {
        }
    }

    /**
     * 选座查询页头部_click_办理记录
     */
    public static void trackSeatQueryHeadClick(String link_type) {
        try {
            // Header click: the link type comes from the caller, while the action and label are
            // fixed.
            AnalyticsUtils.trackEventSimple("PaySeatQueryPage_Click", link_type, "Head_Click", "办理记录");
        } catch (Exception e) {
        }
    }

    private static void trackAddToCart(CheckInFlightModel flightModel,
                                       CheckInPersonModel personModel,
                                       boolean isPaid,
                                       CouponServiceUseableModel couponModel) {
        // Builds an add_to_cart payload made of an items bundle for the seat product and a
        // container with trip-level fields, then sends it once. Everything runs in one try, so a
        // null model, or a getAirport lookup that returns null and then throws on nationalityId,
        // drops the whole event.
        try {
            Bundle itemsBundle = new Bundle();
            // item_id packs date, route, departure time, a fixed international label, city pair
            // and country pair into the slot format; for date D, org X, dst Y and time T it starts
            // "A::D_B::X-Y_C::T_D::". The D slot is the fixed label whatever the route.
            itemsBundle.putString("item_id", new StringBuffer()
                    .append("A::")
                    .append(TextHelper.emptyIfBlank(flightModel.flightDate))
                    .append("_B::")
                    .append(TextHelper.emptyIfBlank(flightModel.org))
                    .append("-")
                    .append(TextHelper.emptyIfBlank(flightModel.dst))
                    .append("_C::")
                    .append(TextHelper.emptyIfBlank(flightModel.tourFromTime))
                    .append("_D::")
                    .append("国际航班")
                    .append("_E::")
                    .append(AppConfigHolder.getAppConfig().getCityName(flightModel.org)).append("-").append(AppConfigHolder.getAppConfig().getCityName(flightModel.dst))
                    .append("_F::")
                    .append(AppConfigHolder.getAppConfig().getCountryName(AppConfigHolder.getAppConfig().getAirport(flightModel.org).nationalityId)).append("-")
                    .append(AppConfigHolder.getAppConfig().getCountryName(AppConfigHolder.getAppConfig().getAirport(flightModel.dst).nationalityId))
                    .toString());
            // item_name pairs the carrier flight number in A:: with the spaced ticket number in
            // B::.
            itemsBundle.putString("item_name", new StringBuffer()
                    .append("A::").append(TextHelper.emptyIfBlank(flightModel.carrFlightNO))
                    .append("_B::").append(TextHelper.formatCharsSpaced(personModel.tKTNumber))
                    .toString());
            // item_category repeats the country and city pairs from item_id as a slash path: the
            // fixed label, then the country pair, then the city pair.
            itemsBundle.putString("item_category", new StringBuffer()
                    .append("国际航班")
                    .append("/")
                    .append(AppConfigHolder.getAppConfig().getCountryName(AppConfigHolder.getAppConfig().getAirport(flightModel.org).nationalityId)).append("-")
                    .append(AppConfigHolder.getAppConfig().getCountryName(AppConfigHolder.getAppConfig().getAirport(flightModel.dst).nationalityId))
                    .append("/")
                    .append(AppConfigHolder.getAppConfig().getCityName(flightModel.org)).append("-").append(AppConfigHolder.getAppConfig().getCityName(flightModel.dst))
                    .toString());
            // Company name and plane style are appended with no separator; the slots run A to E
            // and then jump to G and H.
            itemsBundle.putString("item_variant", new StringBuffer()
                    .append("A::").append(TextHelper.emptyIfBlank(flightModel.getPlaneCompanyName()))
                    .append(TextHelper.emptyIfBlank(flightModel.getPlaneStyle()))
                    .append("_B::").append(TextHelper.emptyIfBlank(flightModel.carrFlightNO))
                    .append("_C::").append(TextHelper.emptyIfBlank(flightModel.tourClassString))
                    .append("_D::").append(TextHelper.emptyIfBlank(flightModel.tourClass))
                    .append("_E::").append(TextHelper.emptyIfBlank(personModel.seatNO))
                    .append("_G::").append("大空间预选座位")
                    .append("_H::").append(TextHelper.formatCharsSpaced(personModel.tKTNumber))
                    .toString());
            itemsBundle.putString("item_brand", TextHelper.emptyIfBlank(flightModel.companyCode));
            // Each event reports a single seat.
            itemsBundle.putLong("quantity", 1);

            if (isPaid) {
                // Paid without a coupon, the price is b_price parsed as a double; mileage is "0"
                // in both paid cases.
                if (couponModel == null) {
                    itemsBundle.putDouble("price", TextHelper.parseDoubleOrZero(personModel.b_price));
                    itemsBundle.putString("currency", "CNY");
                    itemsBundle.putString("mileage", "0");
                } else {
                    // With a coupon, both amounts are parsed as ints and the difference is floored
                    // at 0: b_price "120" with couponAmount "30" gives 90.0, and a coupon of "150"
                    // gives max(0, -30) = 0.
                    itemsBundle.putDouble("price", Math.max(0, TextHelper.parseIntOrZero(personModel.b_price) - TextHelper.parseIntOrZero(couponModel.couponAmount)));
                    itemsBundle.putString("currency", "CNY");
                    itemsBundle.putString("mileage", "0");
                }
            } else {
                // Unpaid booking: the price is 0 and the passenger's mileage string is sent as is.
                itemsBundle.putDouble("price", 0);
                itemsBundle.putString("currency", "CNY");
                itemsBundle.putString("mileage", personModel.mileage);
            }

            // The container holds trip-level fields next to the nested items bundle; currency is
            // set here as well as inside items.
            Bundle containerBundle = new Bundle();
            containerBundle.putBundle("items", itemsBundle);
            containerBundle.putString("wholeIti", TextHelper.emptyIfBlank(flightModel.org) + "-" + TextHelper.emptyIfBlank(flightModel.dst));
            containerBundle.putString("wholefltNbr", TextHelper.emptyIfBlank(flightModel.carrFlightNO));
            // nbrTotal takes the page prefix that AnalyticsUtils derives from the passenger type.
            containerBundle.putString("nbrTotal", AnalyticsUtils.getPagePrefix(personModel.passengerType));
            containerBundle.putString("wholeclass", TextHelper.emptyIfBlank(flightModel.tourClass));
            containerBundle.putString("wholeaircftTp", TextHelper.emptyIfBlank(flightModel.getPlaneCompanyName()) + TextHelper.emptyIfBlank(flightModel.planeSize));
            containerBundle.putString("orderType", "大空间预选座位");
            containerBundle.putString("currency", "CNY");

            // Sent once at the end, so an exception in any earlier put skips the whole event.
            AnalyticsUtils.sendBundleEvent("add_to_cart", containerBundle);
        } catch (Exception e) {
        }
    }

    // === Helper methods ===

    private static void trackSeatQuerySeatItem(SpecialServiceSeatTravelModel model, String link_type) {
        try {
            // The label has an empty _D:: slot followed by a fixed action text in _E::; the ticket
            // number travels separately as the ticketNbr extra. Airport names are appended raw, so
            // a null name shows as "null".
            AnalyticsUtils.trackEventWithExtra("PaySeatQueryResultPage_Click", link_type, "PaySeatQueryResult-1_Click",
                    new StringBuffer()
                            .append("A::").append(model.getFlightNum())
                            .append("_B::").append(TextHelper.emptyIfBlank(model.departuredate))
                            .append("_C::").append(model.departureairportname).append("-").append(model.arrivalairportname)
                            .append("_D::")
                            .append("_E::").append("办理")
                            .toString(),
                    "ticketNbr", TextHelper.formatCharsSpaced(model.ticketNumber));
        } catch (Exception e) {
        }
    }

    private static void trackSeatQueryItem(TravelModel model, String link_type) {
        try {
            // Same layout as trackSeatQuerySeatItem, but the flight part is the TravelModel
            // airline code plus flight number read through its getters.
            AnalyticsUtils.trackEventWithExtra("PaySeatQueryResultPage_Click", link_type, "PaySeatQueryResult-1_Click",
                    new StringBuffer()
                            .append("A::").append(model.getAirlinecode() + model.getFlightnumber())
                            .append("_B::").append(TextHelper.emptyIfBlank(model.getDeparturedate()))
                            .append("_C::").append(model.getDepartureairportname()).append("-").append(model.getArrivalairportname())
                            .append("_D::")
                            .append("_E::").append("办理")
                            .toString(),
                    "ticketNbr", TextHelper.formatCharsSpaced(model.getTicketNumber()));
        } catch (Exception e) {
        }
    }

    private static void trackSeatSuccessDetailClick(String registerNumber) {
        try {
            // The label holds the spaced register number in A:: and a fixed target text in B::.
            AnalyticsUtils.trackEventSimple("PaySeatSuccessPage_Click",
                    "预选座位成功",
                    "PaySeatSuccess_Click", new StringBuffer()
                            .append("A::").append(TextHelper.formatCharsSpaced(registerNumber))
                            .append("_B::").append("订单详情")
                            .toString());
        } catch (Exception e) {
        }
    }

    public static void trackSeatSearchItineraryClick() {
        try {
            // Query-result search click; every argument is a fixed string.
            AnalyticsUtils.trackEventSimple(
                    "PaySeatQueryResultPage_Click", "预约选座查询结果页", "PaySeatQueryResult_Click", "搜索行程");
        } catch (Exception e) {
        }
    }

    public static void trackVipSeatCancelFail(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo, String errorMsg) {
        try {
            // Only errorMsg is read, and it becomes the label unchanged.
            AnalyticsUtils.trackEventSimple(
                    "VIPPaySeatCancelFailPage_View", "退订失败弹窗",
                    "VIPPaySeatCancelFail_View", errorMsg);
        } catch (Exception e) {
        }
    }

    /**
     * 服务订单页预选1-1 弹窗_click确认
     */
    public static void trackServiceOrderPopUpConfirmAsync(SpecialServiceInfoModel<SeatChoseDetailsModel> seatInfo) {
        // Queues the popup-confirm bundle built by trackServiceOrderPopUpConfirm.
        BackgroundExecutor.getInstance().execute(() -> trackServiceOrderPopUpConfirm(seatInfo));
    }

    /**
     * 退款page_view
     */
    public static void trackSeatRefundAsync(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo) {
        // Queues the refund bundle built by trackSeatRefund, whose value is the int-parsed emdFee.
        BackgroundExecutor.getInstance().execute(() -> trackSeatRefund(specialServiceInfo));
    }

    /*
     * 服务订单页
     * */
    public static void trackSeatOrderCancelAsync(SpecialServiceInfoModel<SeatChoseDetailsModel> seatInfo) {
        // Queues the order-page cancel click built by trackSeatOrderCancelClick.
        BackgroundExecutor.getInstance().execute(() -> trackSeatOrderCancelClick(seatInfo));
    }


    /**
     * 订单详情页取消订单_click及取消弹窗_view
     */
    public static void trackSeatCancel(SpecialServiceInfoModel<SeatChoseDetailsModel> specialServiceInfo) {
        // Sends two events in order from one label buffer: the cancel-order click first and then
        // the cancel popup view.
        try {
            StringBuffer sb = new StringBuffer()
                    .append("A::").append(TextHelper.emptyIfBlank(specialServiceInfo.getFlightNum()))
                    .append("_B::").append(TextHelper.emptyIfBlank(specialServiceInfo.departure_date))
                    .append("_C::").append(TextHelper.emptyIfBlank(specialServiceInfo.departure_code)).append("-").append(TextHelper.emptyIfBlank(specialServiceInfo.arrive_code))
                    .append("_D::").append("预选座位")
                    .append("_E::").append("取消订单");
            Bundle bundle = new Bundle();
            bundle.putString("category", "订单详情");
            bundle.putString("action", "ServiceOrder_Click");
            // toString copies the label now; the buffer is extended with the popup suffix only
            // afterwards, so this click label stays without it. Moving that append above this line
            // would change the click label too.
            bundle.putString("label", sb.toString());
            // orderID is always empty and currency is fixed, matching the other service-order
            // bundles in this class.
            bundle.putString("orderID", "");
            bundle.putString("currency", "CNY");
            bundle.putString("serviceOrderID", TextHelper.formatCharsSpaced(specialServiceInfo.special_model.registerNumber));
            bundle.putString("ticketNbr", TextHelper.formatCharsSpaced(specialServiceInfo.ticket_num));
            AnalyticsUtils.sendBundleEvent("ServiceOrderPage_Click", bundle);
            // the popup label is the click label followed by "弹窗"
            StringBuffer popUpLabel = sb.append("弹窗");
            Bundle popUpBundle = new Bundle();
            popUpBundle.putString("category", "取消订单");
            popUpBundle.putString("action", "ServiceOrderPopUp_View");
            popUpBundle.putString("label", popUpLabel.toString());
            popUpBundle.putString("orderID", "");
            popUpBundle.putString("currency", "CNY");
            // The ids are recomputed rather than copied from the click bundle, and they yield the
            // same values.
            popUpBundle.putString("serviceOrderID", TextHelper.formatCharsSpaced(specialServiceInfo.special_model.registerNumber));
            popUpBundle.putString("ticketNbr", TextHelper.formatCharsSpaced(specialServiceInfo.ticket_num));
            AnalyticsUtils.sendBundleEvent("ServicePagePopUp_View", popUpBundle);
        } catch (Exception e) {
        }
    }

    /**
     * 服务订单页预选1-1 弹窗_click确认
     */
    private static void trackServiceOrderPopUpConfirm(SpecialServiceInfoModel<SeatChoseDetailsModel> seatInfo) {
        try {
            // Same slot layout as the click label in trackSeatCancel, but E:: holds a fixed
            // confirm text.
            StringBuffer sb = new StringBuffer()
                    .append("A::").append(TextHelper.emptyIfBlank(seatInfo.getFlightNum()))
                    .append("_B::").append(TextHelper.emptyIfBlank(seatInfo.departure_date))
                    .append("_C::").append(TextHelper.emptyIfBlank(seatInfo.departure_code)).append("-").append(TextHelper.emptyIfBlank(seatInfo.arrive_code))
                    .append("_D::").append("预选座位")
                    .append("_E::").append("确认");
            Bundle bundle = new Bundle();
            bundle.putString("category", "取消订单");
            bundle.putString("action", "ServiceOrderPopUp_Click");
            bundle.putString("label", sb.toString());
            bundle.putString("orderID", "");
            bundle.putString("currency", "CNY");
            bundle.putString("serviceOrderID", TextHelper.formatCharsSpaced(seatInfo.special_model.registerNumber));
            bundle.putString("ticketNbr", TextHelper.formatCharsSpaced(seatInfo.ticket_num));
            AnalyticsUtils.sendBundleEvent("ServiceOrderPagePopUp_Click", bundle);
        } catch (Exception e) {
        }
    }

    /**
     * 服务订单页取消按钮
     */
    private static void trackSeatOrderCancelClick(SpecialServiceInfoModel<SeatChoseDetailsModel> seatInfo) {
        try {
            // D:: carries the new seat here, instead of the fixed product label used by the two
            // service-order events above.
            StringBuffer sb = new StringBuffer()
                    .append("A::").append(TextHelper.emptyIfBlank(seatInfo.getFlightNum()))
                    .append("_B::").append(TextHelper.emptyIfBlank(seatInfo.departure_date))
                    .append("_C::").append(TextHelper.emptyIfBlank(seatInfo.departure_code)).append("-").append(TextHelper.emptyIfBlank(seatInfo.arrive_code))
                    .append("_D::").append(TextHelper.emptyIfBlank((seatInfo.special_model).newSeat))
                    .append("_E::").append("退订");
            Bundle bundle = new Bundle();
            bundle.putString("category", "订单详情");
            bundle.putString("action", "PaySeatOrder_Click");
            bundle.putString("label", sb.toString());
            bundle.putString("orderID", "");
            bundle.putString("currency", "CNY");
            bundle.putString("serviceOrderID", TextHelper.formatCharsSpaced((seatInfo.special_model).registerNumber));
            bundle.putString("ticketNbr", TextHelper.formatCharsSpaced(seatInfo.ticket_num));
            AnalyticsUtils.sendBundleEvent("PaySeatOrderPage_Click", bundle);
        } catch (Exception e) {
        }
    }

    /**
     * 选座退订页面PV
     */
    private static void trackSeatCancelPageClick(SpecialServiceInfoModel<SeatChoseDetailsModel> seatInfo) {
        try {
            // The label is fixed and no currency is set, unlike the service-order bundles.
            Bundle bundle = new Bundle();
            bundle.putString("category", "退订");
            bundle.putString("action", "PaySeatCancel_View");
            bundle.putString("label", "退订预选座位");
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", TextHelper.formatCharsSpaced((seatInfo.special_model).registerNumber));
            bundle.putString("ticketNbr", TextHelper.formatCharsSpaced(seatInfo.ticket_num));
            AnalyticsUtils.sendBundleEvent("PaySeatCancelPage_Click", bundle);
        } catch (Exception e) {
        }
    }

    /**
     * 退款page_view
     */
    private static void trackSeatRefund(SpecialServiceInfoModel<SeatChoseDetailsModel> seatInfo) {
        try {
            Bundle bundleParams = new Bundle();
            // transaction_id holds the spaced register number followed by empty B:: and C:: slots.
            bundleParams.putString("transaction_id", "A::" + TextHelper.formatCharsSpaced(seatInfo.special_model.registerNumber)
                    + "_B::"
                    + "_C::");
            // emdFee is parsed as an int and stored as a double, so a fee of "80" gives 80.0.
            bundleParams.putDouble("value", TextHelper.parseIntOrZero(seatInfo.special_model.emdFee));
            bundleParams.putString("mileage", TextHelper.emptyIfBlank(seatInfo.special_model.mileage));

            Bundle bundle = new Bundle();
            // isInter "1" gives the international label and any other value, null included, gives
            // the domestic one; trackSeatRefundFee tests for "0" instead, so the two disagree for
            // values other than "0" and "1".
            bundle.putString("item_id",
                    new StringBuffer()
                            .append("A::").append(TextHelper.emptyIfBlank(seatInfo.getFlightNum()))
                            .append("_B::").append(TextHelper.emptyIfBlank(seatInfo.departure_code)).append("-").append(TextHelper.emptyIfBlank(seatInfo.arrive_code))
                            .append("_C::").append(TextHelper.emptyIfBlank(seatInfo.departure_date))
                            .append("_D::").append("1".equals(seatInfo.isInter) ? "国际航班" : "国内航班")
                            .append("_E::").append(AppConfigHolder.getAppConfig().getCityName(seatInfo.departure_code)).append("-").append(AppConfigHolder.getAppConfig().getCityName(seatInfo.arrive_code))
                            .append("_F::")
                            .append(AppConfigHolder.getAppConfig().getCountryName(AppConfigHolder.getAppConfig().getAirport(seatInfo.departure_code).nationalityId)).append("-")
                            .append(AppConfigHolder.getAppConfig().getCountryName(AppConfigHolder.getAppConfig().getAirport(seatInfo.arrive_code).nationalityId))
                            .append("_G::")
                            .append("退订")
                            .toString());

            bundle.putLong("quantity", 1);
            ArrayList<Bundle> items = new ArrayList<>();
            items.add(bundle);
            // The product is placed under items as a one-element Parcelable list, whereas
            // add_to_cart nests a single bundle.
            bundleParams.putParcelableArrayList("items", items);

            bundleParams.putString("serviceOrderID", TextHelper.formatCharsSpaced(seatInfo.special_model.registerNumber));
            bundleParams.putString("ticketNbr", TextHelper.formatCharsSpaced(seatInfo.ticket_num));
            bundleParams.putString("refundType", "预选座位");

            // This refund event carries mileage next to value; trackSeatRefundFee sets no mileage
            // but adds currency.
            AnalyticsUtils.sendBundleEvent("refund", bundleParams);
        } catch (Exception e) {
        }
    }

    private static void trackSeatRefundFee(SpecialServiceInfoModel<SeatChoseDetailsModel> seatInfo) {
        try {
            SeatChoseDetailsModel specialModel = seatInfo.special_model;
            Bundle bundleParams = new Bundle();
            bundleParams.putString("transaction_id", TextHelper.formatCharsSpaced((seatInfo.special_model).registerNumber));
            // Pay type 2 reports the fee; type 3 reports 0 when countOrFee is "1" and the fee
            // otherwise; any other type reports 0. For example, type 3 with countOrFee "0" and
            // emdFee "60" gives 60.0.
            switch (specialModel.getPayType()) {
                case 2:
                    bundleParams.putDouble("value", TextHelper.parseDoubleOrZero(specialModel.emdFee));
                    break;
                case 3:
                    if ("1".equals(specialModel.countOrFee)) {
                        bundleParams.putDouble("value", 0);
                    } else {
                        bundleParams.putDouble("value", TextHelper.parseDoubleOrZero(specialModel.emdFee));
                    }
                    break;
                default:
                    bundleParams.putDouble("value", 0);
            }
            Bundle bundle = new Bundle();
            // isInter "0" gives the domestic label and any other value, null included, gives
            // international; unlike trackSeatRefund, there is no G:: slot.
            bundle.putString("item_id",
                    new StringBuffer()
                            .append("A::").append(TextHelper.emptyIfBlank(seatInfo.getFlightNum()))
                            .append("_B::").append(TextHelper.emptyIfBlank(seatInfo.departure_code)).append("-").append(TextHelper.emptyIfBlank(seatInfo.arrive_code))
                            .append("_C::").append(TextHelper.emptyIfBlank(seatInfo.departure_date))
                            .append("_D::").append("0".equals(seatInfo.isInter) ? "国内航班" : "国际航班")
                            .append("_E::").append(AppConfigHolder.getAppConfig().getCityName(seatInfo.departure_code)).append("-").append(AppConfigHolder.getAppConfig().getCityName(seatInfo.arrive_code))
                            .append("_F::")
                            .append(AppConfigHolder.getAppConfig().getCountryName(AppConfigHolder.getAppConfig().getAirport(seatInfo.departure_code).nationalityId)).append("-")
                            .append(AppConfigHolder.getAppConfig().getCountryName(AppConfigHolder.getAppConfig().getAirport(seatInfo.arrive_code).nationalityId))
                            .toString());
            bundle.putLong("quantity", 1);
            ArrayList<Bundle> items = new ArrayList<>();
            items.add(bundle);
            bundleParams.putParcelableArrayList("items", items);
            bundleParams.putString("currency", "CNY");
            bundleParams.putString("refundType", "预选座位");
            AnalyticsUtils.sendBundleEvent("refund", bundleParams);
        } catch (Exception e) {
        }
    }
}
