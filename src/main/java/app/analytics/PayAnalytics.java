/*
 * Routes payment-page analytics according to the string code in PayRequestModel.serviceType. The
 * two async entry points hand reportPaymentEvent or reportPayClick to the BackgroundExecutor
 * singleton. Each of those walks an if/else chain of codes, casts showObject to the model type its
 * branch expects, and delegates to a product-specific analytics class or calls AnalyticsUtils
 * directly. getPayPageName and reportPayHeadClick walk a similar chain to choose a page event
 * name. Callers must supply a showObject whose type matches its serviceType.
 */
package app.analytics;

import android.os.Bundle;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDatePayFlight;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;
import com.zalnolia.talrarix.model.um.OrderUmSuccessModel;
import com.zalnolia.talrarix.pay.activity.BasePayActivity;

import java.util.List;

public class PayAnalytics {
    /**
     * 机票改签支付页支付
     */
    public static void reportTicketChangePay(ChangeDateCheckPriceModel changeDateCheckPriceModel,String serviceOrderID) {
        // Builds a '/'-separated label from the change-date flight list and sends
        // TicketChangeReservePayPage_Click. Any exception, such as a null flight list, is
        // swallowed and no event is sent.
        try {
            // Six parallel buffers each get one entry per flight. A '/' is written before every
            // entry except the first, so two flights give entries like AA123/BB456.
            StringBuffer flightDescription = new StringBuffer();
            StringBuffer couponNumberDescription = new StringBuffer();
            StringBuffer fromTimeDescription = new StringBuffer();
            StringBuffer flightAirlineCodes = new StringBuffer();
            StringBuffer flightCities = new StringBuffer();
            StringBuffer cabinClasses = new StringBuffer();
            List<ChangeDatePayFlight> flightList = changeDateCheckPriceModel.getFlightList();
            for (int i = 0; i < flightList.size(); i++) {
                if (i > 0) {
                    flightDescription.append("/");
                    couponNumberDescription.append("/");
                    fromTimeDescription.append("/");
                    flightAirlineCodes.append("/");
                    cabinClasses.append("/");
                    flightCities.append("/");
                }

                ChangeDatePayFlight changeDatePayFlight = flightList.get(i);
                fromTimeDescription.append(TextHelper.emptyIfBlank(changeDatePayFlight.getFromTime()));
                // Airline code and flight number are concatenated with no separator, for example
                // AA and 123 give AA123.
                flightDescription.append(TextHelper.emptyIfBlank(changeDatePayFlight.getAirlinecode()));
                flightDescription.append(TextHelper.emptyIfBlank(changeDatePayFlight.getFlightNo()));
                couponNumberDescription.append(TextHelper.emptyIfBlank(changeDatePayFlight.getCouponNumber()));
                flightAirlineCodes.append(TextHelper.emptyIfBlank(changeDatePayFlight.getAirlinecode()));
                // City codes and cabin class are appended without emptyIfBlank, so a null value
                // shows up as the text null.
                flightCities.append(changeDatePayFlight.getFromCity());
                flightCities.append("-");
                flightCities.append(changeDatePayFlight.getToCity());
                cabinClasses.append(changeDatePayFlight.getCabinClass());
            }

            StringBuffer eventLabel = new StringBuffer();
            eventLabel.append("A::")
                    // 航班信息
                    .append(flightDescription.toString())
                    .append("_B::")
                    .append(TextHelper.formatCharsSpaced(changeDateCheckPriceModel.getTicketNo()))
                    .append("_C::")
                    .append(couponNumberDescription)// 航段号
                    .append("_D::")
                    .append(fromTimeDescription.toString())// 航班出发时间
                    .append("_E::")
                    .append(flightCities.toString())// 出发-目的地
                    .append("_F::")
                    .append(flightAirlineCodes.toString())// 航司代码
                    .append("_G::")
                    .append(changeDateCheckPriceModel.getFlightList().size()==1?"OW":"MT")// 单程/联程
                    .append("_H::")
                    .append(cabinClasses.toString())// 舱等
                    .append("_I::")
                    .append("") // 改签差补金额
                    .append("_J::")
                    .append(TextHelper.formatCharsSpaced(changeDateCheckPriceModel.getRegisterNumber()))// 订单编号
                    .append("_K::")
                    .append(changeDateCheckPriceModel.getPenalty())// 改签手续费
                    .append("_L::")
                    .append("支付");// 按钮文案
            Bundle bundle = new Bundle();
            bundle.putString("category", "支付");
            bundle.putString("action", "RewardTicket-TicketChangeReserveConfirm-5_Click");
            bundle.putString("label", eventLabel.toString());
            bundle.putString("ticketNbr", TextHelper.formatCharsSpaced(changeDateCheckPriceModel.getTicketNo()));
            // orderID and serviceOrderID go through TicketUtils.formatNumber, while ticketNbr uses
            // formatCharsSpaced.
            bundle.putString("orderID", TicketUtils.formatNumber(changeDateCheckPriceModel.getRegisterNumber()));
            bundle.putString("serviceOrderID", TicketUtils.formatNumber(serviceOrderID));
            AnalyticsUtils.sendBundleEvent("TicketChangeReservePayPage_Click", bundle);
        } catch (Exception e) {
        }
    }

    /**
     * Maps serviceType to a page click event name. Codes 2 and 26 share one name. Codes 3 and 18,
     * and any code not listed, return null, so callers must handle a null result.
     */
    public static String getPayPageName(PayRequestModel mPayRequestModel) {
        String pageName = null;
        if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "4")) {//设座
            pageName = "PaySeatPayChosePage_Click";
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "3")) {//升舱
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "23")) {//值机升舱
            pageName = "OnPlaneUpClassPayPage_Click";
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "18")) {

        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "2") || TextHelper.contentEquals3(mPayRequestModel.serviceType, "26")) {//改签

            pageName = "TicketChangeReservePayPage_Click";
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "14")) {//行李

            pageName = "PayLuggagePayChosePage_Click";
        }
        return pageName;
    }


    /**
     * Begin-checkout dispatch, run on the background executor by reportPaymentEventAsync. Codes
     * 14, 21, 53 and any other code fall through with no event. Nothing here catches exceptions,
     * so a bad cast of showObject propagates out of the background task.
     */
    private static void reportPaymentEvent(PayRequestModel mPayRequestModel, String registerNumber, BasePayActivity activity) {
        if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "4")) {//设座
            SeatAnalytics.sendBeginCheckout((SpecialServiceInfoModel) mPayRequestModel.showObject, mPayRequestModel.getPayMoney(), registerNumber);
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "3")) {//升舱
            UpgradeAnalytics.sendUpgradeBeginCheckout(mPayRequestModel, registerNumber);
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "23")) {//值机升舱
            JalneRexAnalytics.logBeginCheckout(mPayRequestModel, registerNumber);
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "18")) {//值机大空间
            BigSpaceAnalytics.reportBeginCheckout(((CheckInBigSpaceSuccessModel) mPayRequestModel.showObject),
                    mPayRequestModel.getPayMoney(), registerNumber);

        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "2") || TextHelper.contentEquals3(mPayRequestModel.serviceType, "26")) {//改签

            // For codes 2 and 26 the load-timing event is always sent, even when no checkout event
            // follows. getElapsedSeconds() is read when the background task runs, not when it was
            // submitted.
            AnalyticsUtils.trackEventWithBuilderLabel(
                    "PageLoad_Timing",
                    "客票变更",
                    "PageLoad_Timing", "7_支付方式页", activity.getElapsedSeconds());


            ChangeDateCheckPriceModel ChangeDateCheckPriceModel = ((ChangeDateCheckPriceModel) mPayRequestModel.showObject);
            // A change-date checkout event is logged only for upgrade changes. Plain date changes
            // send their event later, from reportPayClick.
            if (ChangeDateCheckPriceModel.isUpgrade()) {
                ChangeDateAnalytics.logBeginCheckout(ChangeDateCheckPriceModel, mPayRequestModel.getPayMoney(), registerNumber);
            }

        }
    }

    /**
     * Purchase dispatch, run on the background executor by reportPayClickAsync. Codes 14 and any
     * unlisted code send nothing.
     */
    private static void reportPayClick(PayRequestModel mPayRequestModel, String registerNumber) {
        if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "4")) {//设座
            SeatAnalytics.sendPurchase((SpecialServiceInfoModel) mPayRequestModel.showObject, mPayRequestModel);
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "3")) {//升舱
            UpgradeAnalytics.sendUpgradePurchase(mPayRequestModel);
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "23")) {//值机升舱
            // Code 23 sends two events: the page click label built below and the purchase event
            // from JalneRexAnalytics.
            reportOnPlaneUpClassPay(((SpecialServiceInfoModel<JalneRexDetailsModel>) mPayRequestModel.showObject), registerNumber);
            JalneRexAnalytics.logPurchase(mPayRequestModel);
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "18")) {
            /**值机大空间支付**/
            BigSpaceAnalytics.reportPurchase(((CheckInBigSpaceSuccessModel) mPayRequestModel.showObject), mPayRequestModel);

        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "2") || TextHelper.contentEquals3(mPayRequestModel.serviceType, "26")) {
            ChangeDateCheckPriceModel ChangeDateCheckPriceModel = ((ChangeDateCheckPriceModel) mPayRequestModel.showObject);
            if (ChangeDateCheckPriceModel.isUpgrade()) {
                ChangeDateAnalytics.logPurchase(ChangeDateCheckPriceModel, mPayRequestModel);
            } else {
                // Non-upgrade changes send the detailed label event. The order number comes from
                // the request's registerNumber field, not from the registerNumber parameter.
                reportTicketChangePay(((ChangeDateCheckPriceModel) mPayRequestModel.showObject), mPayRequestModel.registerNumber);//改签
            }
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "21")) {//无成人陪伴儿童
            // Code 21 passes the formatted ticket number twice, once wrapped by newTicketNbrEvent
            // and once directly, with the register number between them.
            OrderUmSuccessModel orderUmSuccessModel = ((OrderUmSuccessModel) mPayRequestModel.showObject);
            AnalyticsUtils.trackEventWithParts(
                    "DravofenChildrenPayPage_Click",
                    "支付页",
                    "DravofenChildrenPay_Click",
                    AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatNumber(orderUmSuccessModel.ticketNumber)),
                    TextHelper.emptyIfBlank(registerNumber),
                    TicketUtils.formatNumber(orderUmSuccessModel.ticketNumber), "确认支付"
            );
        } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "53")) {//贵宾休息室

            // Only this branch has its own try block. It protects the chain of getFltInfo and
            // getOrderInfo calls, so a missing part silently drops the lounge event.
            try {
                DradeRaDetailModel mDradeRaDetailModel = ((DradeRaDetailModel) mPayRequestModel.showObject);//贵宾休息室支付页
                AnalyticsUtils.trackEventWithPartsSimple(
                        "PaidLoungePay_Click",
                        "支付页",
                        "PaidLoungePay_Click",
                        mDradeRaDetailModel.getFltInfo().getFlightNo(),
                        mDradeRaDetailModel.getFltInfo().getOrg() + "-" + mDradeRaDetailModel.getFltInfo().getDst(),
                        mDradeRaDetailModel.getFltInfo().getDstDate(),
                        mDradeRaDetailModel.getOrderInfo().getPAIDLOUNGE_NAME(),
                        mDradeRaDetailModel.getOrderInfo().paymentAmount,
                        "确认支付"
                );
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends the customer-service head click with the same page names as getPayPageName. Codes 3
     * and 18 and any unlisted code send nothing. Exceptions are swallowed.
     */
    public static void reportPayHeadClick(PayRequestModel mPayRequestModel) {
        try {
            if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "4")) {//设座
                AnalyticsUtils.trackClickEvent("PaySeatPayChosePage_Click", "支付",
                        "Head_Click", "客服");
            } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "3")) {//升舱

            } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "23")) {//值机升舱
                AnalyticsUtils.trackClickEvent("OnPlaneUpClassPayPage_Click", "支付",
                        "Head_Click", "客服");
            } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "18")) {

            } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "2") || TextHelper.contentEquals3(mPayRequestModel.serviceType, "26")) {//改签
                AnalyticsUtils.trackClickEvent("TicketChangeReservePayPage_Click", "支付",
                        "Head_Click", "客服");
            } else if (TextHelper.contentEquals3(mPayRequestModel.serviceType, "14")) {//行李
                AnalyticsUtils.trackClickEvent("PayLuggagePayChosePage_Click", "支付",
                        "Head_Click", "客服");
            }
        } catch (Exception e) {
        }
    }


    /**
     * 统计支付事件
     */
    public static void reportPaymentEventAsync(BasePayActivity activity,PayRequestModel mPayRequestModel, String registerNumber) {
        // The lambda captures references, so the activity and request are read when the task runs.
        // Any change made to them after this call may appear in the event.
        BackgroundExecutor.getInstance().execute(() -> PayAnalytics.reportPaymentEvent(mPayRequestModel, registerNumber, activity));

    }

    /**
     * 统计支付点击事件
     */
    public static void reportPayClickAsync(PayRequestModel mPayRequestModel, String registerNumber) {
        // Only the request and register number are captured. Unlike the payment-event path, no
        // activity is needed.
        BackgroundExecutor.getInstance().execute(() -> PayAnalytics.reportPayClick(mPayRequestModel, registerNumber));
    }

    /**
     * 值机升舱订单支付 下单完成事件
     **/
    private static void reportOnPlaneUpClassPay(SpecialServiceInfoModel<JalneRexDetailsModel> mSpecialServiceInfoModel, String registerNumber) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("A::")
                    .append(TextHelper.emptyIfBlank(mSpecialServiceInfoModel.getFlightNum()))
                    .append("_B::")
                    .append(TextHelper.emptyIfBlank(mSpecialServiceInfoModel.departure_date))
                    .append("_C::")
                    .append(TextHelper.formatCharsSpaced(mSpecialServiceInfoModel.ticket_num))
                    .append("_D::")
                    .append(TextHelper.emptyIfBlank(mSpecialServiceInfoModel.departure_code))
                    .append("-").append(TextHelper.emptyIfBlank(mSpecialServiceInfoModel.arrive_code))
                    .append("_E::")
                    .append("") //服务费
                    .append("_F::")
                    .append(mSpecialServiceInfoModel.getCabin()).append("_G::") //当前舱位
                    .append(TextHelper.emptyIfBlank(mSpecialServiceInfoModel.special_model.getCabin()))
                    .append("_H::")// 升舱费
                    .append(TextHelper.emptyIfBlank(mSpecialServiceInfoModel.special_model.getEMD_FEE()))
                    .append("_I::")  //预约单号
                    .append(TextHelper.emptyIfBlank(registerNumber))
                    .append("_J::")
                    .append("支付");

            // A null special_model or other failure while building the label lands in the catch,
            // and then the click event is not sent.
            AnalyticsUtils.trackClickEvent("OnPlaneUpClassPayPage_Click", "支付",
                    "OnPlaneUpClassPay_Click",
                    stringBuffer.toString()
            );
        } catch (Exception e) {
        }
    }
}
