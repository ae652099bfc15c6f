/*
 * Sends analytics events for the mileage-ticket refund flow. The confirm and apply click loggers
 * hand their work to BackgroundExecutor. There a private builder walks the flight segments of the
 * first refund ticket and joins per-segment values into five slash-separated strings. It packs
 * these into one label and sends a Bundle event with the ticket number, order ID, and a fixed
 * refund type and currency. The two popup loggers send a simple event with fixed names on the
 * calling thread.
 */
package refund.tracking;

import android.os.Bundle;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;

public class RefundTracker {

    /**
     * Builds the confirm-click event, including only segments whose coupon status is not "F". Any
     * exception, such as one from an empty ticket list, is caught and the event is simply not
     * sent.
     */
    private static void trackConfirmClick(MileageRefundPersonModel queryModel, String titlePrompt) {
        try {
            StringBuffer flightInformation = new StringBuffer();
            StringBuffer carrierCode = new StringBuffer();
            StringBuffer flightModel = new StringBuffer();
            StringBuffer flightLine = new StringBuffer();
            StringBuffer flightDate = new StringBuffer();
            // isFirst stays false until one segment has been written. After that, each new segment
            // is preceded by a slash in all five buffers, so separators appear only between
            // segments.
            boolean isFirst = false;
            for (int i = 0; i < queryModel.getRefundTicketInfos().get(0).getRefundFlightInfos().size(); i++) {// 循环航段信息
                MileageRefundPersonModel.RefundTicketInfosBean.RefundFlightInfosBean refundFlightInfosModel = queryModel.getRefundTicketInfos().get(0).getRefundFlightInfos().get(i);
                if ("F".equals(refundFlightInfosModel.getCouponStatus())) {
                    continue;
                }
                // With two included segments from airline XX, flights 101 and 102,
                // flightInformation ends as XX101/XX102 and carrierCode as XX/XX.
                if (isFirst) {
                    flightInformation.append("/");
                    carrierCode.append("/");
                    flightModel.append("/");
                    flightLine.append("/");
                    flightDate.append("/");
                }
                // 航线
                flightLine.append(refundFlightInfosModel.getDepartureAirportCode());
                flightLine.append("-");
                flightLine.append(refundFlightInfosModel.getArrivalAirportCode());
                // 机型信息
                flightModel.append(refundFlightInfosModel.getPlaneCompanyName());
                flightModel.append(refundFlightInfosModel.getPlaneStyle());
                // 承运人
                carrierCode.append(refundFlightInfosModel.getAirlineCode());
                // 航司代码加航班号
                flightInformation.append(refundFlightInfosModel.getAirlineCode());
                flightInformation.append(refundFlightInfosModel.getFlightNumber());
                // 日期时间
                flightDate.append(refundFlightInfosModel.getDepartureDate());
                isFirst = true;
            }
            StringBuffer orderHierarchy = new StringBuffer();
            // 接下来是Action自定义参数
            orderHierarchy.append("A::" + flightInformation.toString()).append("_B::" + carrierCode.toString())
                    .append("_C::" + flightModel.toString()).append("_D::" + flightLine.toString())
                    .append("_E::" + flightDate.toString()).append("_F::" + "")
                    .append("_G::" + "确认选择行程");
            Bundle bundleOrder = new Bundle();
            bundleOrder.putString("category", titlePrompt);
            // 接下来是Action自定义参数
            bundleOrder.putString("action", "RewardTicketTicketRefundConfirm_Click");
            bundleOrder.putString("label", orderHierarchy.toString());
            // 退票的票号
            bundleOrder.putString("ticketNbr", TextHelper.formatCharsSpaced(queryModel.getRefundTicketInfos().get(0).getTicketNumber()));
            bundleOrder.putString("refundType", "奖励客票");
            bundleOrder.putString("orderID", TextHelper.formatCharsSpaced(queryModel.getSrcRegisterNumber()));
            bundleOrder.putString("currency", "CNY");
            AnalyticsUtils.sendBundleEvent("TicketRefundConfirmPage_Click", bundleOrder);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the apply-click event the same way as the confirm click, except that every segment of
     * the first ticket is included with no coupon-status filter. The action, caption and event
     * name also differ.
     */
    private static void trackApplyClick(MileageRefundPersonModel queryModel, String titlePrompt) {
        try {
            StringBuffer flightInformation = new StringBuffer();
            StringBuffer carrierCode = new StringBuffer();
            StringBuffer flightModel = new StringBuffer();
            StringBuffer flightLine = new StringBuffer();
            StringBuffer flightDate = new StringBuffer();
            boolean isFirst = false;
            for (int i = 0; i < queryModel.getRefundTicketInfos().get(0).getRefundFlightInfos().size(); i++) {// 循环航段信息
                MileageRefundPersonModel.RefundTicketInfosBean.RefundFlightInfosBean refundFlightInfosModel = queryModel.getRefundTicketInfos().get(0).getRefundFlightInfos().get(i);
                if (isFirst) {
                    flightInformation.append("/");
                    carrierCode.append("/");
                    flightModel.append("/");
                    flightLine.append("/");
                    flightDate.append("/");
                }
                // 航线
                flightLine.append(refundFlightInfosModel.getDepartureAirportCode());
                flightLine.append("-");
                flightLine.append(refundFlightInfosModel.getArrivalAirportCode());
                // 机型信息
                flightModel.append(refundFlightInfosModel.getPlaneCompanyName());
                flightModel.append(refundFlightInfosModel.getPlaneStyle());
                // 承运人
                carrierCode.append(refundFlightInfosModel.getAirlineCode());
                // 航司代码加航班号
                flightInformation.append(refundFlightInfosModel.getAirlineCode());
                flightInformation.append(refundFlightInfosModel.getFlightNumber());
                // 日期时间
                flightDate.append(refundFlightInfosModel.getDepartureDate());
                isFirst = true;
            }
            StringBuffer orderHierarchy = new StringBuffer();
            // 接下来是Action自定义参数
            orderHierarchy.append("A::" + flightInformation.toString()).append("_B::" + carrierCode.toString())
                    .append("_C::" + flightModel.toString()).append("_D::" + flightLine.toString())
                    .append("_E::" + flightDate.toString()).append("_F::" + "")
                    .append("_G::" + "退票申请按钮");
            Bundle bundleOrder = new Bundle();
            bundleOrder.putString("category", titlePrompt);
            // 接下来是Action自定义参数
            bundleOrder.putString("action", "RewardTicketTicketRefundApplying-2_Click");
            bundleOrder.putString("label", orderHierarchy.toString());
            // 退票的票号
            bundleOrder.putString("ticketNbr", TextHelper.formatCharsSpaced(queryModel.getRefundTicketInfos().get(0).getTicketNumber()));
            bundleOrder.putString("refundType", "奖励客票");
            bundleOrder.putString("orderID", TextHelper.formatCharsSpaced(queryModel.getSrcRegisterNumber()));
            bundleOrder.putString("currency", "CNY");
            AnalyticsUtils.sendBundleEvent("TicketRefundApplyingPage_Click", bundleOrder);
        } catch (Exception e) {

        }
    }

    /**
     * Callers pass titlePrompt first, while the builder takes the model first. The work runs on
     * BackgroundExecutor, so the model is read after this call returns and must not change in
     * between.
     */
    public static void logConfirmClick(String titlePrompt, MileageRefundPersonModel queryModel) {
        BackgroundExecutor.getInstance().execute(() -> trackConfirmClick(queryModel, titlePrompt));
    }

    /**
     * Same as logConfirmClick, but for the apply button.
     */
    public static void logApplyClick(String titlePrompt, MileageRefundPersonModel queryModel) {
        BackgroundExecutor.getInstance().execute(() -> trackApplyClick(queryModel, titlePrompt));
    }

    /**
     * Sends the fixed cancel-popup event name, action and caption along with titlePrompt, directly
     * on the calling thread.
     */
    public static void logCancelPopupClick(String titlePrompt) {
        AnalyticsUtils.trackEventSimple("TicketRefundConfirmPagePopUp_Click", titlePrompt,
                "RewardTicketTicketRefundConfirmPopUp_Click",
                "取消退票");
    }

    /**
     * Same pattern, for the popup-view event.
     */
    public static void logPopupView(String titlePrompt) {
        AnalyticsUtils.trackEventSimple("TicketRefundConfirmPagePopUp_View", titlePrompt,
                "RewardTicketTicketRefundConfirmPopUp_View",
                "退票确认弹窗加载");
    }

}
