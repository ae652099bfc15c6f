/*
 * Turns check-in flow events into AnalyticsUtils calls with fixed event, page and element names.
 * These events cover trip choice, seat confirmation, check-in and cancel results, passenger adds
 * and boarding pass views. Most methods start an event builder in one of two ways. One is
 * getEntranceTracker, which labels the screen the user came from using the intent's entranceFrom
 * extra. The other is a plain AnalyticsUtils.builder(). They then fill trip type, date, origin,
 * destination, route and often aircraft, and pass the builder along with extra positional values.
 * Every logging method catches all exceptions, so a null model, empty list or short string drops
 * only that event, and the class keeps no state between calls.
 */
package app.checkin.analytics;

import android.app.Activity;
import android.content.Intent;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.CheckInChoseSeatRecordModel;
import com.zalnolia.talrarix.model.CheckInTravelModel;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.List;
import java.util.Objects;

public class CheckInTracker {

    /**
     * 集中管理统计事件,保证不会有统计事件有区别
     */

    /**
     * 统计事件: 行程列表页选择行程
     * Event: CheckIn_Progress
     * element name: TravelListPage
     * element id: CheckIn_0_ChoseTicket
     */
    public static void logTravelListTicketChoice(Activity activity, CheckInTravelModel model) {
        // Trip type is fixed to OW and data type to DD, and the entrance is read from the
        // activity's own intent. Route is "from-to", e.g. PEK and SHA give "PEK-SHA", and it is
        // sent both in the builder and as a positional value.
        try {
            AnalyticsUtils.trackActionEvent("CheckIn_Progress", "TravelListPage",
                    "CheckIn_0_ChoseTicket",
                    getEntranceTracker(activity.getIntent()).tripType("OW")
                            .flightDate(model.getTourDate()).origin(model.getFromCity()).destination(model.getToCity())
                            .route(model.getFromCity() + "-" + model.getToCity())
                            .dataType("DD"),
                    model.getFlightNumber(),
                    model.getFromCity() + "-" + model.getToCity(),
                    model.getTourDate(),
                    model.getTourClass());
        } catch (Exception ex) {
            // no need
        }
    }

    /**
     * 统计事件: 行程列表页选择选择行程点击
     */
    public static void logTravelListChoice(Intent intent, String checkInType, List<CheckInFlightModel> chooseFlight) {
        // Any exception here, including one from an empty list, silently drops the event.
        try {
            StringBuilder orgAndDst = new StringBuilder();
            String tripType = "OW";
            String dataType = "DD";
            // More than one flight makes it a multi-trip with data type DI; a single flight keeps
            // OW and DD.
            if (chooseFlight.size() > 1) {
                tripType = "MT";
                dataType = "DI";
            }
            for (CheckInFlightModel flight : chooseFlight) {
                // Each leg appends "org-dst/", so legs PEK-SHA and SHA-CAN give
                // "PEK-SHA/SHA-CAN/".
                orgAndDst.append(flight.org).append("-").append(flight.dst).append("/");
            }
            // Strips the trailing slash, giving "PEK-SHA/SHA-CAN". With an empty list the end
            // index is -1, substring throws, and the catch drops the event.
            orgAndDst = new StringBuilder(
                    orgAndDst.substring(0, orgAndDst.length() - 1)
            );
            // Date, origin, flight number and class come from the first leg and destination from
            // the last, so a multi-leg trip is logged end to end.
            AnalyticsUtils.trackActionEvent(
                    "CheckIn_Progress",
                    "TravelListPage",
                    "CheckIn_0_ChoseTicket",
                    getEntranceTracker(intent)
                            .tripType(tripType)
                            .flightDate(chooseFlight.get(0).flightDate)
                            .origin(chooseFlight.get(0).org)
                            .destination(chooseFlight.get(chooseFlight.size() - 1).dst)
                            .route(orgAndDst.toString())
                            .dataType(dataType)
                            .checkInType(checkInType),
                    chooseFlight.get(0).flightNO,
                    orgAndDst.toString(),
                    chooseFlight.get(0).flightDate,
                    chooseFlight.get(0).tourClass
            );
        } catch (Exception ex) {
            // no need
        }
    }

    /**
     * 统计事件: 确认座位页确认选座
     */
    public static void logConfirmSeatPage(Intent intent, String checkInType, CheckInBigSpaceSuccessModel successModel) {
        // Both branches below assign payType. price stays "0" unless a branch replaces it.
        String payType;
        String price = "0";
        try {
            // Only payType "0" takes the first payment label. Any other value, null included,
            // falls to the second branch.
            if ("0".equals(successModel.getPayType())) {
                payType = "在线支付";
                if (successModel.getSelectCoupon() != null) {
                    // A coupon with additionalServiceTimeFlag set leaves price at "0"; otherwise
                    // the coupon amount is subtracted.
                    if(!successModel.getSelectCoupon().additionalServiceTimeFlag){
                        // parseIntOrZero is applied to both strings, so a price of "120" with a
                        // coupon amount of "50" gives 70, and an unparsable value counts as 0.
                        int priceInt = TextHelper.parseIntOrZero(successModel.getPrice()) - TextHelper.parseIntOrZero(successModel.getSelectCoupon().couponAmount);
                        // Clamped so a coupon larger than the price logs 0: "120" minus "200" is
                        // -80, which is sent as "0".
                        priceInt = priceInt < 0 ? 0:priceInt;
                        price = String.valueOf(priceInt);
                    }
                } else {
                    // With no coupon the raw price string is sent as is, without parsing.
                    price = successModel.getPrice();
                }
            } else {
                payType = "里程支付";
                // On the other payment type, any coupon leaves price at "0"; only without a coupon
                // is the raw price sent.
                if (successModel.getSelectCoupon() == null){
                    price = successModel.getPrice();
                }
            }
            // Aircraft is sent as "style(sizeName)", and couponType is empty when no coupon was
            // chosen. The positional values after the builder are flight number, date, pay label
            // and price, in that order.
            AnalyticsUtils.trackActionEvent("CheckIn_Progress", "ConfirmSeatPage",
                    "CheckIn_2_ConfirmSeat",
                    getEntranceTracker(intent).tripType("OW")
                            .flightDate(successModel.getTourDate())
                            .origin(successModel.getFromCity())
                            .destination(successModel.getToCity())
                            .route(successModel.getFromCity() + "-" + successModel.getToCity())
                            .aircraft(successModel.getPlaneStyle() + "(" + successModel.getPlaneSizeName() + ")")
                            .dataType("DD")
                            .checkInType(checkInType)
                            .couponType(successModel.getSelectCoupon() != null?successModel.getSelectCoupon().couponType:""),
                    successModel.getFlightNumber(),
                    successModel.getTourDate(),
                    payType,
                    price);
        } catch (Exception ex) {
        }
    }

    /**
     * 统计事件: 值机记录页重新值机
     */
    public static void logCheckInHistoryReCheckIn(CheckInChoseSeatRecordModel.CheckInModel checkInModel) {
        try {
            // substring(0,10) keeps the first ten characters of the departure time. A shorter or
            // null value throws, and the event is dropped.
            AnalyticsUtils.trackEvent("CheckIn_Progress", "CheckInHistoryPage",
                    "CheckIn_0_ReCheckIn",
                    checkInModel.getCarrFlightno(),
                    checkInModel.getFromCity(),
                    checkInModel.getDepartTime().substring(0,10),
                    checkInModel.getTourClass());
        } catch (Exception ex) {
        }
    }

    /**
     * 统计事件: 执行值机确认成功
     */
    public static void logCheckInResultSuccess(Intent intent, CheckInBigSpaceSuccessModel successModel) {
        String payType;
        String price = "0";
        //这里要判断值机成功以后的支付方式
        try {
            // Uses the same payType and price rule as logConfirmSeatPage, traced there with
            // numbers. Change both together so the confirm and success events report matching
            // prices.
            if ("0".equals(successModel.getPayType())) {
                payType = "在线支付";
                if (successModel.getSelectCoupon() != null) {
                    if(!successModel.getSelectCoupon().additionalServiceTimeFlag){
                        int selectPrice = TextHelper.parseIntOrZero(successModel.getPrice()) - TextHelper.parseIntOrZero(successModel.getSelectCoupon().couponAmount);
                        selectPrice = selectPrice < 0 ? 0:selectPrice;
                        price = String.valueOf(selectPrice);
                    }
                } else {
                    price = successModel.getPrice();
                }
            } else {
                payType = "里程支付";
                if (successModel.getSelectCoupon() == null){
                    price = successModel.getPrice();
                }
            }
            // The first positional value is a fixed label that separates this paid success from
            // the free ones sent by the boarding pass and multi-person methods. Unlike the
            // confirm-seat event, the builder here has no checkInType.
            AnalyticsUtils.trackSuccessEvent("CheckIn_Progress",
                    "CheckInResultPage",
                    "CheckIn_4_CheckInSuccess",
                    getEntranceTracker(intent).tripType("OW")
                            .flightDate(successModel.getTourDate())
                            .origin(successModel.getFromCity())
                            .destination(successModel.getToCity())
                            .route(successModel.getFromCity() + "-" + successModel.getToCity())
                            .aircraft(successModel.getPlaneStyle()+"("+successModel.getPlaneSizeName()+")")
                            .dataType("DD")
                            .couponType(successModel.getSelectCoupon() != null?successModel.getSelectCoupon().couponType:""),
                    "付费值机",
                    successModel.getFlightNumber(),
                    successModel.getTourDate(),
                    payType,
                    price);
        } catch (Exception ex) {
        }
    }

    /**
     * 统计事件: 执行值机确认接口失败
     */
    public static void logCheckInResultError(CheckInBigSpaceSuccessModel successModel, String errorMessage) {
        try {
            // Error events use AnalyticsUtils.builder() instead of getEntranceTracker, so they
            // carry no entrance label and need no intent.
            AnalyticsUtils.trackPageEvent("CheckIn_Error",
                    "CheckInResultPage",
                    "CheckIn_Error",
                    AnalyticsUtils.builder().tripType("OW")
                            .flightDate(successModel.getTourDate())
                            .origin(successModel.getFromCity())
                            .destination(successModel.getToCity())
                            .route(successModel.getFromCity() + "-" + successModel.getToCity())
                            .aircraft(successModel.getPlaneStyle() + "(" + successModel.getPlaneSizeName() + ")")
                            .dataType("DD"),
                    errorMessage);
        } catch (Exception ex) {
        }
    }

    /**
     * 统计事件: 登机牌页取消值机成功
     */

    public static void logBoardingPassCancelSuccess(CheckInBPModel checkInBPModel) {
        try {
            // No dataType is set on this builder. The second positional value is the departure
            // date text, not the flight date used in the builder.
            AnalyticsUtils.trackActionEvent(
                    "CheckIn_Click",
                    "BoardingPassPage",
                    "CancelCheckInSuccess",
                    AnalyticsUtils.builder().tripType("OW")
                            .flightDate(checkInBPModel.getFlightDate())
                            .origin(checkInBPModel.getOrg())
                            .destination(checkInBPModel.getDst())
                            .route(checkInBPModel.getOrg() + "-" + checkInBPModel.getDst())
                            .aircraft(checkInBPModel.getPlaneStyle()+"("+checkInBPModel.getPlaneSizeName()+")"),
                    checkInBPModel.getFlightNO(),
                    checkInBPModel.getDepartureDateText());
        } catch (Exception ex) {
        }
    }

    /**
     * 统计事件: 登机牌页取消值机接口失败
     */
    public static void logBoardingPassCancelError(CheckInBPModel checkInBPModel, String errorMessage) {
        try {
            // Sends the same trip fields as the cancel-success event, with the error message as
            // the only extra value.
            AnalyticsUtils.trackPageEvent("CheckIn_Error",
                    "BoardingPassPage",
                    "CancelCheckIn_Error",
                    AnalyticsUtils.builder().tripType("OW")
                            .flightDate(checkInBPModel.getFlightDate())
                            .origin(checkInBPModel.getOrg())
                            .destination(checkInBPModel.getDst())
                            .route(checkInBPModel.getOrg() + "-" + checkInBPModel.getDst())
                            .aircraft(checkInBPModel.getPlaneStyle()+"("+checkInBPModel.getPlaneSizeName()+")"),
                    errorMessage);
        } catch (Exception ex) {
        }
    }

    /**
     * 统计事件: 添加乘机人成功
     */
    public static void reportAddPassengerSuccess(List<List<CheckInPersonModel>> traveler, Boolean isPnrCheckIn) {
        try {
            int adtCount = 0;
            int chdCount = 0;
            // Each inner list is one traveler group, counted by the type of its first person.
            // Types other than ADT and CHD count toward neither total, and an empty group throws
            // and drops the event.
            for (List<CheckInPersonModel> passenger : traveler) {
                if ("ADT".equals(passenger.get(0).passengerType)) {
                    adtCount++;
                } else if ("CHD".equals(passenger.get(0).passengerType)) {
                    chdCount++;
                }
            }
            // isPnrCheckIn is unboxed here, so null throws and drops the event; true sends "PNR"
            // and false the other label.
            AnalyticsUtils.trackEvent(
                    "CheckIn_Click",
                    "ChoseSeatPage",
                    "AddPassengerSuccess",
                    String.valueOf(adtCount),
                    String.valueOf(chdCount),
                    isPnrCheckIn ? "PNR" : "非PNR");
        } catch (Exception ex) {
        }
    }


    /**
     * 统计事件: 登机牌页浏览
     */
    public static void logBoardingPassView(Intent intent, CheckInBPModel checkInBPModel) {
        try {
            // A page-view event whose event name and page name are both BoardingPassPage, with a
            // fixed page label as the extra value.
            AnalyticsUtils.trackPageEvent(
                    "BoardingPassPage",
                    "BoardingPassPage",
                    "BoardingPassPage_View",
                    getEntranceTracker(intent)
                            .tripType("OW")
                            .flightDate(checkInBPModel.getFlightDate())
                            .origin(checkInBPModel.getOrg())
                            .destination(checkInBPModel.getDst())
                            .route(checkInBPModel.getOrg() + "-" + checkInBPModel.getDst())
                            .aircraft(checkInBPModel.getPlaneStyle()+"("+checkInBPModel.getPlaneSizeName()+")")
                            .dataType("DD"),
                    "登机牌页"
            );
        } catch (Exception ex) {
            //no need
        }
    }


    /**
     * 统计事件: 登机牌页值机成功
     */
    public static void logBoardingPassCheckInSuccess(Intent intent, CheckInBPModel checkInBPModel) {
        try {
            // Free check-in success shares the element id CheckIn_4_CheckInSuccess with the paid
            // and multi-person success events. They are told apart by page name and by the first
            // positional value.
            AnalyticsUtils.trackSuccessEvent(
                    "CheckIn_Progress",
                    "BoardingPassPage",
                    "CheckIn_4_CheckInSuccess",
                    getEntranceTracker(intent)
                            .tripType("OW")
                            .flightDate(checkInBPModel.getFlightDate())
                            .origin(checkInBPModel.getOrg())
                            .destination(checkInBPModel.getDst())
                            .route(checkInBPModel.getOrg() + "-" + checkInBPModel.getDst())
                            .aircraft(checkInBPModel.getPlaneStyle() + "(" + checkInBPModel.getPlaneSizeName() + ")")
                            .dataType("DD"),
                    "免费值机",
                    checkInBPModel.getFlightNO(),
                    checkInBPModel.getDepartureDateText()
            );
        } catch (Exception ex) {
            // no need
        }
    }

    /**
     * 统计事件: 多人值机选择乘机人后执行值机成功
     */
    public static void logMultiPersonCheckInSuccess(Intent intent, List<CheckInResultModel> checkInResultModels) {
        try {
            // Only the first result supplies flight data, so several passengers on one flight
            // produce one event. An empty list throws and drops it.
            CheckInResultModel checkInResultModel = checkInResultModels.get(0);
            AnalyticsUtils.trackSuccessEvent(
                    "CheckIn_Progress",
                    "Multi-personCheckInPage",
                    "CheckIn_4_CheckInSuccess",
                    getEntranceTracker(intent)
                            .tripType("OW")
                            .flightDate(checkInResultModel.getFlightDate())
                            .origin(checkInResultModel.getOrg())
                            .destination(checkInResultModel.getDst())
                            .route(checkInResultModel.getOrg() + "-" + checkInResultModel.getDst())
                            .aircraft(checkInResultModel.getPlaneStyle() + "(" + checkInResultModel.getPlaneSizeName() + ")")
                            .dataType("DD"),
                    "免费值机",
                    checkInResultModel.getFlightNO(),
                    checkInResultModel.getTourDate()
            );
        } catch (Exception ex) {
            // no need
        }
    }

    /**
     * 统计事件: 多人值机页取消值机接口失败
     */
    public static void logMultiPersonCheckInError(CheckInResultModel checkInResultModel, String errorMessage) {
        try {
            // The element id CancelCheckIn_Error is shared with the boarding pass cancel failure,
            // and the two are told apart only by page name.
            AnalyticsUtils.trackPageEvent(
                    "CheckIn_Error",
                    "Multi-personCheckInPage",
                    "CancelCheckIn_Error",
                    AnalyticsUtils.builder().tripType("OW")
                            .flightDate(checkInResultModel.getFlightDate())
                            .origin(checkInResultModel.getOrg())
                            .destination(checkInResultModel.getDst())
                            .route(checkInResultModel.getOrg() + "-" + checkInResultModel.getDst())
                            .aircraft(checkInResultModel.getPlaneStyle() + "(" + checkInResultModel.getPlaneSizeName() + ")")
                            .dataType("DD"),
                    errorMessage
            );
        } catch (Exception ex) {
            // no need
        }
    }

    /**
     * 统计事件: 多人值机页取消值机成功
     */
    public static void logMultiPersonCancelSuccess(CheckInResultModel checkInResultModel) {
        try {
            // Uses the plain builder, so no entrance label is sent. Flight number and tour date
            // follow as positional values.
            AnalyticsUtils.trackActionEvent(
                    "CheckIn_Click",
                    "Multi-personCheckInPage",
                    "CancelCheckInSuccess",
                    AnalyticsUtils.builder().tripType("OW")
                            .flightDate(checkInResultModel.getFlightDate())
                            .origin(checkInResultModel.getOrg())
                            .destination(checkInResultModel.getDst())
                            .route(checkInResultModel.getOrg() + "-" + checkInResultModel.getDst())
                            .aircraft(checkInResultModel.getPlaneStyle() + "(" + checkInResultModel.getPlaneSizeName() + ")")
                            .dataType("DD"),
                    checkInResultModel.getFlightNO(),
                    checkInResultModel.getTourDate()
            );
        } catch (Exception ex) {
            // no need
        }
    }

    /**
     * 通过Intent设置的统计页面名称，来进行Entrance的统计
     */
    public static AnalyticsUtils.EventBuilder getEntranceTracker(Intent intent) {
        // A null intent throws here, and this method has no catch of its own. Every caller in this
        // class invokes it inside a try, so such an event is simply dropped.
        String entrance = intent.getStringExtra("entranceFrom");
        String from;
        // Objects.equals tolerates a missing extra. Codes "1" to "5" each map to a fixed screen
        // label, and null or any other code gives an empty label.
        if (Objects.equals(entrance, "1")) {
            from = "全部服务页";
        } else if (Objects.equals(entrance, "2")) {
            from = "行程页";
        } else if (Objects.equals(entrance, "3")) {
            from = "选座值机办理记录";
        } else if (Objects.equals(entrance, "4")) {
            from = "服务订单";
        } else if (Objects.equals(entrance, "5")) {
            from = "机票订单";
        } else {
            from = "";
        }
        // The label seeds a builder through builderFrom, and callers then chain trip fields onto
        // it.
        return AnalyticsUtils.builderFrom(from);
    }
}
