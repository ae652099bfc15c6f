/*
 * Sends analytics events for each step of the ticket refund flow: page views, button and popup
 * clicks, progress steps, page errors and the delayed success or failure reports. Each public
 * tracker wraps its AnalyticsUtils call in a try/catch that swallows any exception, so a malformed
 * bean or a failing analytics call drops that one event and never reaches the refund screens.
 * Progress events share private helpers: resolvePageName maps the entry point to a label,
 * buildRefundEvent turns the first selected ticket's flights into route fields, and
 * buildRefundExtras adds flight, passenger, amount and reason strings. The class holds no state,
 * so every value comes from the arguments at call time.
 */
package app.refund7;

import app.util.Md5Utils;
import app.util.PriceFormatter;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.RefundConnectModel;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;
import com.zalnolia.talrarix.model.refund.RefundTravelModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 退票流程统计/埋点辅助类。
 */
public class RefundTracker {

    // =====================================================
    // Popup 取消/确认（取消退票提示框回调）
    // =====================================================

    public static void trackRefundReminderCancel(TicketRefundBean ticketRefundBean) {
        // Cancel and confirm differ only in the final label. Both attach the whole-itinerary
        // string from buildBeanRouteString, which throws on a bean with no selected ticket, and
        // the catch then drops the event.
        try {
            AnalyticsUtils.trackEventWithBuilder(
                    "RefundTicket_Popup",
                    "RefundInformationPage",
                    "RefundReminder_Click",
                    AnalyticsUtils.newWholeItiEvent(buildBeanRouteString(ticketRefundBean)),
                    "取消"
            );
        } catch(Exception ignored) {}
    }
    public static void trackRefundReminderConfirm(TicketRefundBean ticketRefundBean) {
        // Uses the same category, page and action as trackRefundReminderCancel, so the two clicks
        // are told apart only by the last argument.
        try {
            AnalyticsUtils.trackEventWithBuilder(
                    "RefundTicket_Popup",
                    "RefundInformationPage",
                    "RefundReminder_Click",
                    AnalyticsUtils.newWholeItiEvent(buildBeanRouteString(ticketRefundBean)),
                    "确认退票"
            );
        } catch(Exception ignored) {}
    }
    // =====================================================
    // PassengerInfo_Click（选乘客 / 填写伤病旅客票号）
    // =====================================================

    public static void trackRefundReason(String uiText) {
        // uiText goes through unchanged as the label, so the recorded reason is whatever text the
        // caller passes; no bean data is attached.
        try {
            // RefundReason_Click — 退票原因选择
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "RefundInformationPage", "RefundReason_Click", uiText);
        } catch(Exception ignored) {}
    }

    public static void trackPassengerSelect() {
        // Sends a fixed label. trackConfirmPassengerSelect sends the same action on the same page
        // with a caller-given label instead.
        try {
            // PassengerInfo_Click
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "RefundInformationPage", "PassengerInfo_Click", "选择乘客");
        } catch(Exception ignored) {}
    }
    public static void trackInjuredPassengerSelect() {
        // Shares page and action with trackPassengerSelect and differs only by its fixed label.
        try {
            // PassengerInfo_Click
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "RefundInformationPage", "PassengerInfo_Click", "填写伤病旅客票号");
        } catch(Exception ignored) {}
    }


    // =====================================================
    // FullRefund_Click（误操作/其他情况）
    // =====================================================

    public static void trackMistakeFullRefund() {
        // Logged on RefundTicketPage, not on RefundInformationPage like the reason and passenger
        // clicks, and sends only a fixed label.
        try {
            // FullRefund_Click（误操作）
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "RefundTicketPage", "FullRefund_Click", "误操作30分钟内全额退款");
        } catch(Exception ignored) {}
    }
    public static void trackOtherFullRefund() {
        // Same action as trackMistakeFullRefund; only the fixed label tells the two full-refund
        // cases apart.
        try {
            // FullRefund_Click（其他情况）
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "RefundTicketPage", "FullRefund_Click", "其他情况全额退款");
        } catch(Exception ignored) {}
    }



    // =====================================================
    // RefundTicket_Progress / RefundTicket_Error / RefundTicket_View
    // =====================================================
    /**
     * 点击申请退票按钮。
     * 取 SelectRefundInfos 第一组进行拼接。
     *
     * @param ticketRefundBean 退票数据
     * @param uiText           按钮文案
     */
    public static void trackBeginRefund(TicketRefundBean ticketRefundBean, String uiText) {
        // Only the first entry of getSelectRefundInfos is read, so with several selected tickets
        // the event describes the first ticket's flights alone. An empty selection or an empty
        // flight list makes get(0) throw, and the catch below drops the whole event.
        try {
            List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> list =
                    ticketRefundBean.getSelectRefundInfos().get(0).getRefundFlights();
            // The first flight supplies the departure date sent with the event.
            TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flightInfosBean = list.get(0);
            StringBuilder airlineCodeBuilder = new StringBuilder();
            StringBuilder viaPortBuilder = new StringBuilder();
            // Builds two slash-joined strings in one pass. Flights AB123 and CD456 on legs AAA-BBB
            // and BBB-CCC give 'AB123/CD456' and 'AAA-BBB/BBB-CCC'. The separator is skipped after
            // the last element, so a single flight yields just 'AB123' and 'AAA-BBB'.
            for(int i = 0; i < list.size(); i++) {
                TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean bean = list.get(i);
                airlineCodeBuilder.append(bean.getAirlineCode());
                airlineCodeBuilder.append(bean.getFlightNumber());
                viaPortBuilder.append(bean.getDepartureAirportCode());
                viaPortBuilder.append("-");
                viaPortBuilder.append(bean.getArrivalAirportCode());
                if(i != list.size() - 1) {
                    airlineCodeBuilder.append("/");
                    viaPortBuilder.append("/");
                }
            }
            // RefundTicket_Progress / RefundTicket_1_BeginRefund（点击申请退票按钮）
            AnalyticsUtils.trackEventWithParts("RefundTicket_Progress", "RefundTicketPage", "RefundTicket_1_BeginRefund",
                    buildRefundEvent(ticketRefundBean, null, ""),
                    airlineCodeBuilder.toString(), viaPortBuilder.toString(), flightInfosBean.getDepartureDate(), uiText);
        } catch(Exception ignored) {}
    }

    /**
     * 退票原因页面浏览。
     *
     * @param ticketRefundBean 退票数据
     * @param uiText           按钮文案
     */
    public static void trackRefundReasonPage(TicketRefundBean ticketRefundBean, String uiText) {
        // Builds the same flight strings as trackBeginRefund from the first selected ticket; only
        // the action name differs. The same loop also appears in buildRefundExtras, so these
        // events share one string format only while the copies stay alike.
        try {
            List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> list =
                    ticketRefundBean.getSelectRefundInfos().get(0).getRefundFlights();
            TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flightInfosBean = list.get(0);
            StringBuilder airlineCodeBuilder = new StringBuilder();
            StringBuilder viaPortBuilder = new StringBuilder();
            for(int i = 0; i < list.size(); i++) {
                TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean bean = list.get(i);
                airlineCodeBuilder.append(bean.getAirlineCode());
                airlineCodeBuilder.append(bean.getFlightNumber());
                viaPortBuilder.append(bean.getDepartureAirportCode());
                viaPortBuilder.append("-");
                viaPortBuilder.append(bean.getArrivalAirportCode());
                if(i != list.size() - 1) {
                    airlineCodeBuilder.append("/");
                    viaPortBuilder.append("/");
                }
            }
            // RefundTicket_Progress / RefundTicket_1.1_RefundReason（退票原因页面浏览）
            AnalyticsUtils.trackEventWithParts("RefundTicket_Progress", "RefundTicketPage", "RefundTicket_1.1_RefundReason",
                    buildRefundEvent(ticketRefundBean, null, ""),
                    airlineCodeBuilder.toString(), viaPortBuilder.toString(), flightInfosBean.getDepartureDate(), uiText);
        } catch(Exception ignored) {}
    }

    public static void trackRefundResultPage(TicketRefundBean ticketRefundBean) {
        // The entrance label comes from resolvePageName with the bean's access and isIfWrong
        // values. The same pair drives the other page-view events, so one bean gives one label
        // across pages. A null bean throws here and the view is not recorded.
        try {
            // RefundTicket_View / RefundTicket_3_RefundResultPage（查看结果页面）
            AnalyticsUtils.trackEventWithBuilder(
                    "RefundTicket_View",
                    "RefundResultPage",
                    "RefundTicket_3_RefundResultPage",
                    AnalyticsUtils.newEntranceEvent(resolvePageName(ticketRefundBean.getAccess(), ticketRefundBean.isIfWrong())),
                    "3_退票结果页");
        } catch(Exception ignored) {}
    }

    /**
     * 退票提交成功上报。
     *
     * @param model            RefundConnectModel 结果
     * @param ticketRefundBean 退票数据
     * @param auditFeeInfoBean 审核费用信息
     */
    public static void trackRefundSuccess(RefundConnectModel model, TicketRefundBean ticketRefundBean, RefundFeeInfo auditFeeInfoBean) {
        // The Head_Click event is sent before any bean or fee data is read, so it is recorded even
        // when the later lookups throw and the progress event is dropped.
        try {
            // RefundTicket_Click / Head_Click（订单详情）
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "RefundResultPage", "Head_Click", "订单详情");
            String isNeedRefundFee;
            // This is the same condition buildRefundExtras uses for its amount field: a full
            // refund whose misoperation flag is "0", or any refund-fee flag other than "0", takes
            // the first branch. A null fee bean throws here and drops the progress event. Example:
            // isAllRefund false and refund-fee flag "0" fall through to the speedPopup check
            // below.
            if((ticketRefundBean.isAllRefund() && "0".equals(ticketRefundBean.getMisoperationFlag())) ||
                    !"0".equals(auditFeeInfoBean.getRefundFeeFlag())) {
                isNeedRefundFee = "退票申请提交成功";
            } else {
                // Only the exact string "1" selects the fast-refund label; any other value, null
                // included, gives the automatic-review label.
                if("1".equals(model.getSpeedPopup())) {
                    isNeedRefundFee = "急速退款成功";
                } else {
                    isNeedRefundFee = "退票申请自动审核完成";
                }
            }
            // RefundTicket_Progress / RefundTicket_3_RefundSuccess（退票结果页面浏览）
            AnalyticsUtils.trackEventWithParts("RefundTicket_Progress", "RefundResultPage", "RefundTicket_3_RefundSuccess",
                    buildRefundEvent(ticketRefundBean, null, model.getApplyFlowNo()),
                    buildRefundExtras(ticketRefundBean, auditFeeInfoBean, isNeedRefundFee));
        } catch(Exception ignored) {}
    }

    /**
     * 退票结果页完成按钮。
     */
    public static void trackRefundResultDone(TicketRefundBean ticketRefundBean) {
        // The bean is not read; only the fixed label is sent.
        try {
            // RefundTicket_Click / Head_Click（完成）
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "RefundResultPage", "Head_Click", "完成");
        } catch(Exception ignored) {}
    }

    public static void trackItineraryPage(TicketRefundBean ticketRefundBean) {
        // Follows the same entrance-label rule as trackRefundResultPage; a null bean throws on
        // getAccess and the event is dropped.
        try {
            // RefundTicket_View / RefundTicket_1_RefundTicketPage（查看行程展示页面）
            AnalyticsUtils.trackEventWithBuilder(
                    "RefundTicket_View",
                    "RefundTicketPage",
                    "RefundTicket_1_RefundTicketPage",
                    AnalyticsUtils.newEntranceEvent(resolvePageName(ticketRefundBean.getAccess(), ticketRefundBean.isIfWrong())),
                    "1_行程展示页");
        } catch(Exception ignored) {}
    }

    public static void trackTicketPageBack() {
        // No bean data is used; page and label are fixed.
        try {
            // RefundTicket_Click / Head_Click / 返回
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "RefundTicketPage", "Head_Click", "返回");
        } catch(Exception ignored) {}
    }

    /**
     * 客票列表页浏览。
     */
    public static void trackTicketListPage() {
        // The entrance label is a fixed string here rather than resolvePageName output. It equals
        // what resolvePageName returns for access "3" when isWrong is false.
        try {
            // RefundTicket_View / RefundTicket_0_TicketlistPage（查看客票列表页面）
            AnalyticsUtils.trackEventWithBuilder(
                    "RefundTicket_View",
                    "TicketlistPage",
                    "RefundTicket_0_TicketlistPage",
                    AnalyticsUtils.newEntranceEvent("全部服务页"),
                    "0_客票选择页");
        } catch(Exception ignored) {}
    }

    public static void trackTicketListBack() {
        // Same back-click event shape as trackTicketPageBack, logged on the ticket list page
        // instead.
        try {
            // RefundTicket_Click / Head_Click / 返回
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "TicketlistPage", "Head_Click", "返回");
        } catch(Exception ignored) {}
    }
    public static void trackRefundHistoryClick() {
        // Shares action with the back click on this page; only the label differs.
        try {
            // RefundTicket_Click / Head_Click / 退票历史
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "TicketlistPage", "Head_Click", "退票历史");
        } catch(Exception ignored) {}
    }

    /**
     * 选票完成。
     * 根据 listFlight 拼接单程/多程、出发/到达机场、行程与航班号信息后上报。
     */
    public static void trackChoosingTicket(RefundTravelModel listFlight, boolean isWrong) {
        // Reads RefundTravelModel rather than TicketRefundBean. An empty flight list throws at
        // get(0) and the catch drops the event before anything is sent.
        try {
            List<RefundTravelModel.FlightInfosBean> listFlightInfos = listFlight.getFlightInfos();
            RefundTravelModel.FlightInfosBean flightInfosBean = listFlightInfos.get(0);
            String ow_or_mt = "";
            StringBuilder depAirportBuilder = new StringBuilder();
            StringBuilder arrAirportBuilder = new StringBuilder();
            StringBuilder routeExtraBuilder = new StringBuilder();
            // One flight gives route type OW with plain codes; more than one gives MT with each
            // part joined by '-/-'. Example: AAA-BBB then BBB-CCC gives departures 'AAA-/-BBB',
            // arrivals 'BBB-/-CCC' and whole itinerary 'AAA-BBB-/-BBB-CCC'. Size zero cannot reach
            // this check because get(0) above has already thrown.
            if(listFlightInfos.size() == 1) {
                ow_or_mt = "OW";
                depAirportBuilder = new StringBuilder(flightInfosBean.getDepartureAirportCode());
                arrAirportBuilder = new StringBuilder(flightInfosBean.getArrivalAirportCode());
                routeExtraBuilder = new StringBuilder(flightInfosBean.getDepartureAirportCode() + "-" + flightInfosBean.getArrivalAirportCode());
            } else if(listFlightInfos.size() > 1) {
                ow_or_mt = "MT";
                for(int i = 0; i < listFlightInfos.size(); i++) {
                    RefundTravelModel.FlightInfosBean bean = listFlightInfos.get(i);
                    depAirportBuilder.append(bean.getDepartureAirportCode());
                    arrAirportBuilder.append(bean.getArrivalAirportCode());
                    routeExtraBuilder.append(bean.getDepartureAirportCode());
                    routeExtraBuilder.append("-");
                    routeExtraBuilder.append(bean.getArrivalAirportCode());
                    if(i != listFlightInfos.size() - 1) {
                        depAirportBuilder.append("-/-");
                        arrAirportBuilder.append("-/-");
                        routeExtraBuilder.append("-/-");
                    }
                }
            }
            // The entrance label is resolved with access fixed to "3", so it is the all-services
            // label unless isWrong is true, whatever the real entry point was. Route class is
            // always "DD", as in buildRefundEvent.
            AnalyticsUtils.EventBuilder itineraryEventBuilder =
                    AnalyticsUtils.newEntranceEvent(resolvePageName("3", isWrong))
                            .setRouteType(ow_or_mt)
                            .setFirstDepDate(flightInfosBean.getDepartureDate())
                            .setDepAirport(depAirportBuilder.toString())
                            .setArrAirport(arrAirportBuilder.toString())
                            .setWholeIti(routeExtraBuilder.toString())
                            .setRouteClass("DD");
            // Unlike the TicketRefundBean paths, flight numbers come from the carrier airline code
            // and carrier flight number. Legs here are joined with '/', not the '-/-' used in the
            // route fields above.
            StringBuilder airlineCodeBuilder = new StringBuilder();
            StringBuilder viaPortBuilder = new StringBuilder();
            for(int i = 0; i < listFlightInfos.size(); i++) {
                RefundTravelModel.FlightInfosBean bean = listFlightInfos.get(i);
                airlineCodeBuilder.append(bean.getCarrierAirlineCode());
                airlineCodeBuilder.append(bean.getCarrierFlightNumber());
                viaPortBuilder.append(bean.getDepartureAirportCode());
                viaPortBuilder.append("-");
                viaPortBuilder.append(bean.getArrivalAirportCode());
                if(i != listFlightInfos.size() - 1) {
                    airlineCodeBuilder.append("/");
                    viaPortBuilder.append("/");
                }
            }
            // RefundTicket_Progress / RefundTicket_0_ChoosingTicket（选择客票）
            AnalyticsUtils.trackEventWithParts("RefundTicket_Progress", "TicketlistPage", "RefundTicket_0_ChoosingTicket",
                    itineraryEventBuilder, airlineCodeBuilder.toString(), viaPortBuilder.toString(), flightInfosBean.getDepartureDate(), "退票");
        } catch(Exception ignored) {}
    }

    // =====================================================
    // 退票失败/成功 31/30 分钟异步上报
    // =====================================================

    public static void trackRefundFail31MinutesAsync(String errorMsg, TicketRefundBean ticketRefundBean) {
        // Argument order flips for the private method. The bean is captured by reference, so its
        // fields are read when the executor runs the task, and changes made to it after this call
        // can show in the event. No try/catch surrounds execute, so a failure to submit reaches
        // the caller, while failures inside the task are swallowed there.
        BackgroundExecutor.getInstance().execute(() -> trackRefundFail31Minutes(ticketRefundBean, errorMsg));
    }

    public static void trackRefundSuccess30MinutesAsync(TicketRefundBean ticketRefundBean) {
        // Same hand-off as the failure variant, without an error message.
        BackgroundExecutor.getInstance().execute(() -> trackRefundSuccess30Minutes(ticketRefundBean));
    }

    public static void trackAddCardInfoView(TicketRefundBean ticketRefundBean) {
        // Sends the same category, page, action, entrance label and label as
        // trackAddCardInfoPageView.
        try {
            // RefundTicket_View / AddCardInfoPage（补充电汇信息页面浏览）
            AnalyticsUtils.trackEventWithBuilder(
                    "RefundTicket_View",
                    "AddCardInfoPage",
                    "RefundTicket_2.1_AddCardInfoPage",
                    AnalyticsUtils.newEntranceEvent(resolvePageName(ticketRefundBean.getAccess(), ticketRefundBean.isIfWrong())),
                    "2.1_补充电汇信息页");
        } catch(Exception ignored) {}
    }

    public static void trackAddCardInfoSubmit(TicketRefundBean ticketRefundBean, RefundFeeInfo auditFeeInfoBean) {
        // Sends the same event as trackAddCardInfoNext. Passing the fee bean fills the
        // passenger-total field in buildRefundEvent. The non-empty extra label makes
        // buildRefundExtras return seven elements instead of six.
        try {
            // RefundTicket_Progress / RefundTicket_2.1_AddCardInfo（补充电汇信息 - 下一步）
            AnalyticsUtils.trackEventWithParts("RefundTicket_Progress", "AddCardInfoPage", "RefundTicket_2.1_AddCardInfo",
                    buildRefundEvent(ticketRefundBean, auditFeeInfoBean, ""),
                    buildRefundExtras(ticketRefundBean, auditFeeInfoBean, "下一步"));
        } catch(Exception ignored) {}
    }

    public static void trackAddCardInfoPageView(TicketRefundBean ticketRefundBean) {
        // Entrance label follows resolvePageName with the bean's access and wrong-purchase values.
        try {
            // RefundTicket_View / AddCardInfoPage（补充电汇信息页面浏览）
            AnalyticsUtils.trackEventWithBuilder(
                    "RefundTicket_View",
                    "AddCardInfoPage",
                    "RefundTicket_2.1_AddCardInfoPage",
                    AnalyticsUtils.newEntranceEvent(resolvePageName(ticketRefundBean.getAccess(), ticketRefundBean.isIfWrong())),
                    "2.1_补充电汇信息页");
        } catch(Exception ignored) {}
    }

    public static void trackAddCardInfoNext(TicketRefundBean ticketRefundBean, RefundFeeInfo auditFeeInfoBean) {
        // A null fee bean throws inside buildRefundExtras, so this event needs fee data to be sent
        // at all.
        try {
            // RefundTicket_Progress / RefundTicket_2.1_AddCardInfo（补充电汇信息 - 下一步）
            AnalyticsUtils.trackEventWithParts("RefundTicket_Progress", "AddCardInfoPage", "RefundTicket_2.1_AddCardInfo",
                    buildRefundEvent(ticketRefundBean, auditFeeInfoBean, ""),
                    buildRefundExtras(ticketRefundBean, auditFeeInfoBean, "下一步"));
        } catch(Exception ignored) {}
    }

    /**
     * 页面中断错误（RefundTravelModel 版本）。
     */
    public static void trackRouteError(String pageName, String errorMsg, RefundTravelModel listFlight) {
        // pageName is caller-supplied and becomes the event page. If the travel model has no
        // flights, building the route throws and the catch swallows the error event itself.
        try {
            // RefundTicket_Error / RefundTicket_Error（页面中断错误）
            AnalyticsUtils.trackEventWithBuilder(
                    "RefundTicket_Error",
                    pageName,
                    "RefundTicket_Error",
                    AnalyticsUtils.newWholeItiEvent(buildTravelRouteString(listFlight)),
                    errorMsg);
        } catch(Exception ignored) {}
    }

    /**
     * 页面中断错误（TicketRefundBean 版本）。
     */
    public static void trackBeanError(String pageName, String errorMsg, TicketRefundBean ticketRefundBean) {
        // Same event as trackRouteError but routed from the bean's first selected ticket; an empty
        // selection drops the error event.
        try {
            // RefundTicket_Error / RefundTicket_Error（页面中断错误）
            AnalyticsUtils.trackEventWithBuilder(
                    "RefundTicket_Error",
                    pageName,
                    "RefundTicket_Error",
                    AnalyticsUtils.newWholeItiEvent(buildBeanRouteString(ticketRefundBean)),
                    errorMsg);
        } catch(Exception ignored) {}
    }

    /**
     * 退票确认页面浏览。
     */
    public static void trackConfirmPage(TicketRefundBean ticketRefundBean, RefundFeeInfo auditFeeInfoBean) {
        // The entrance label follows resolvePageName with the bean's access and wrong-purchase
        // values.
        try {
            // RefundTicket_View / RefundInformationPage（退票确认页面浏览）
            AnalyticsUtils.trackEventWithBuilder(
                    "RefundTicket_View",
                    "RefundInformationPage",
                    "RefundTicket_2_RefundInformationPage",
                    AnalyticsUtils.newEntranceEvent(resolvePageName(ticketRefundBean.getAccess(), ticketRefundBean.isIfWrong())),
                    "2_退票确认页");
        } catch(Exception ignored) {}
    }

    // =====================================================
    // RefundInformationPage 页内操作（返回/乘客/确认退票）
    // =====================================================

    public static void trackConfirmBack(TicketRefundBean ticketRefundBean, RefundFeeInfo auditFeeInfoBean) {
        // Sends a fixed back label on RefundInformationPage.
        try {
            // RefundTicket_Click / Head_Click(RefundInformationPage)
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "RefundInformationPage", "Head_Click", "返回");
        } catch(Exception ignored) {}
    }

    public static void trackConfirmPassengerSelect(String name) {
        // name is sent as the label exactly as given.
        try {
            // PassengerInfo_Click（选乘客 - 确认页）
            AnalyticsUtils.trackEventSimple("RefundTicket_Click", "RefundInformationPage", "PassengerInfo_Click", name);
        } catch(Exception ignored) {}
    }

    public static void trackConfirmRefund(TicketRefundBean ticketRefundBean, RefundFeeInfo auditFeeInfoBean) {
        // Passes an empty extraParam, so buildRefundExtras returns the six-element form, and an
        // empty extra3, so no service order id is set.
        try {
            // RefundTicket_Progress / RefundTicket_2_ConfirmRefund（点击确认退票）
            AnalyticsUtils.trackEventWithParts("RefundTicket_Progress", "RefundInformationPage", "RefundTicket_2_ConfirmRefund",
                    buildRefundEvent(ticketRefundBean, auditFeeInfoBean, ""),
                    buildRefundExtras(ticketRefundBean, auditFeeInfoBean, ""));
        } catch(Exception ignored) {}
    }

    // =====================================================
    // Popup 补充卡信息提示框 / 退票提示框
    // =====================================================

    /**
     * 补充卡信息提示框浏览。
     */
    public static void trackAddCardReminderView(TicketRefundBean ticketRefundBean, String scene) {
        // scene becomes the label, so the text passed by the caller decides how views are grouped.
        try {
            // RefundTicket_Popup / AddCardReminder_View（提示框浏览）
            AnalyticsUtils.trackEventWithBuilder("RefundTicket_Popup", "RefundInformationPage", "AddCardReminder_View",
                    AnalyticsUtils.newWholeItiEvent(buildBeanRouteString(ticketRefundBean)), scene);
        } catch(Exception ignored) {}
    }

    public static void trackAddCardReminderCancel(TicketRefundBean ticketRefundBean) {
        // Cancel and confirm on this popup share one action and differ only in their fixed labels.
        try {
            // RefundTicket_Popup / AddCardReminder_Click（补充卡信息 - 取消）
            AnalyticsUtils.trackEventWithBuilder("RefundTicket_Popup", "RefundInformationPage", "AddCardReminder_Click",
                    AnalyticsUtils.newWholeItiEvent(buildBeanRouteString(ticketRefundBean)), "取消");
        } catch(Exception ignored) {}
    }

    public static void trackAddCardReminderConfirm(TicketRefundBean ticketRefundBean) {
        // A bean without selected tickets throws in buildBeanRouteString and drops this click.
        try {
            // RefundTicket_Popup / AddCardReminder_Click（补充卡信息 - 确认退票）
            AnalyticsUtils.trackEventWithBuilder("RefundTicket_Popup", "RefundInformationPage", "AddCardReminder_Click",
                    AnalyticsUtils.newWholeItiEvent(buildBeanRouteString(ticketRefundBean)), "确认退票");
        } catch(Exception ignored) {}
    }

    /**
     * 退票提示框浏览。
     *
     * @param msg 提示语
     */
    public static void trackRefundReminderView(TicketRefundBean ticketRefundBean, String msg) {
        // msg is sent as the label, so each distinct reminder text is recorded separately.
        try {
            // RefundTicket_Popup / RefundReminder_View（退票提示语）
            AnalyticsUtils.trackEventWithBuilder("RefundTicket_Popup", "RefundInformationPage", "RefundReminder_View",
                    AnalyticsUtils.newWholeItiEvent(buildBeanRouteString(ticketRefundBean)), msg);
        } catch(Exception ignored) {}
    }

    // =====================================================
    // 私有工具：页面名解析 / extra 拼接 / itinerary
    // =====================================================

    private static String resolvePageName(String access, boolean isWrong) {
        // Starts from the wrong-purchase label, and when isWrong is true access is ignored.
        // Otherwise access "1", "2" and "3" pick their own labels, and access values outside "1"
        // to "4" give an empty string. Example: access "5" with isWrong false returns ""; access
        // "2" with isWrong true returns the default.
        String pageName = "错购客票处理";
        if(!isWrong) {
            if(StringUtils.contentEquals2(access, "1")) {
                pageName = "机票订单页";
            } else if(StringUtils.contentEquals2(access, "2")) {
                pageName = "行程页";
            } else if(StringUtils.contentEquals2(access, "3")) {
                pageName = "全部服务页";
            } else if(!StringUtils.contentEquals2(access, "4")) {
                // access 为 "4" 时沿用 "错购客票处理"
                pageName = "";
            }
        }
        return pageName;
    }

    /**
     * 取未使用的退票航班列表（coupon状态 != "F"）。
     */
    private static List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean>
    getUnusedRefundFlights(TicketRefundBean ticketRefundBean) {
        // Reads getNewRefundFlightInfos of the first selected ticket, which is not the
        // getRefundFlights list the route helpers read.
        List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> flightList = new ArrayList<>();
        List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> ticketInfos =
                ticketRefundBean.getSelectRefundInfos().get(0).getNewRefundFlightInfos();
        for(TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flight : ticketInfos) {
            // A null coupon status is kept, since "F".equals(null) is false; only the exact value
            // "F" is filtered out.
            if(!"F".equals(flight.getCouponStatus())) {
                flightList.add(flight);
            }
        }
        return flightList;
    }

    /**
     * 构造 RefundTicket_Progress 类事件共用的 extra 参数：
     * airline_code / route / depDate / passengerTotal / refundMount / refundReason / [扩展字段]
     */
    private static String[] buildRefundExtras(TicketRefundBean ticketRefundBean,
                                              RefundFeeInfo auditFeeInfoBean,
                                              String extraParam) {
        // Needs a non-null fee bean with ADT, CHD and INF entries. A null anywhere throws, and
        // since this helper has no catch the calling tracker drops its event.
        List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> list =
                ticketRefundBean.getSelectRefundInfos().get(0).getRefundFlights();
        TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flightInfosBean = list.get(0);
        StringBuilder airlineCodeBuilder = new StringBuilder();
        StringBuilder viaPortBuilder = new StringBuilder();
        for(int i = 0; i < list.size(); i++) {
            TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean bean = list.get(i);
            airlineCodeBuilder.append(bean.getAirlineCode());
            airlineCodeBuilder.append(bean.getFlightNumber());
            viaPortBuilder.append(bean.getDepartureAirportCode());
            viaPortBuilder.append("-");
            viaPortBuilder.append(bean.getArrivalAirportCode());
            if(i != list.size() - 1) {
                airlineCodeBuilder.append("/");
                viaPortBuilder.append("/");
            }
        }
        // Counts are strings parsed by PriceFormatter.parseIntFromString and summed before
        // conversion back to text; counts "2", "1" and "0" give "3".
        String passengerCount = String.valueOf(
                PriceFormatter.parseIntFromString(auditFeeInfoBean.getAuditChildFeeResp().getADT().getCount())
                + PriceFormatter.parseIntFromString(auditFeeInfoBean.getAuditChildFeeResp().getCHD().getCount())
                + PriceFormatter.parseIntFromString(auditFeeInfoBean.getAuditChildFeeResp().getINF().getCount()));
        // A full refund with misoperation flag "0", or a refund-fee flag other than "0", gets the
        // fixed label. Otherwise the amount is SHOULD_REFUND_SUM, plus MEG_AMOUNT and a mileage
        // suffix when userMileage() is true. Example: 500 and 2000 give '500 + 2000' followed by
        // the suffix.
        String extraMountIndex;
        if((ticketRefundBean.isAllRefund() && "0".equals(ticketRefundBean.getMisoperationFlag())) ||
                !"0".equals(auditFeeInfoBean.getRefundFeeFlag())) {
            extraMountIndex = "以实际到账金额为准";
        } else {
            if(auditFeeInfoBean.userMileage()) {
                extraMountIndex = auditFeeInfoBean.SHOULD_REFUND_SUM + " + " + auditFeeInfoBean.MEG_AMOUNT + "里程";
            } else {
                extraMountIndex = String.valueOf(auditFeeInfoBean.SHOULD_REFUND_SUM);
            }
        }
        // -1 means no reason was chosen and leaves reason empty. Other indexes are looked up
        // inside a local catch, so a bad index or a null option list yields an empty reason
        // instead of dropping the event.
        int selectReasonIndex = ticketRefundBean.getSelectReasonIndex();
        String reason = "";
        if(selectReasonIndex != -1) {
            try {
                reason = ticketRefundBean.getSwitchOptionList()
                        .get(ticketRefundBean.getSelectReasonIndex()).getDescription();
            } catch(Exception ignored) {
            }
        }
        // An empty extraParam gives six elements; otherwise it is appended as a seventh, so the
        // event length depends on this argument.
        if(StringUtils.isEmptyOrNull(extraParam)) {
            return new String[]{
                    airlineCodeBuilder.toString(),
                    viaPortBuilder.toString(),
                    flightInfosBean.getDepartureDate(),
                    passengerCount,
                    extraMountIndex,
                    reason
            };
        }
        return new String[]{
                airlineCodeBuilder.toString(),
                viaPortBuilder.toString(),
                flightInfosBean.getDepartureDate(),
                passengerCount,
                extraMountIndex,
                reason,
                extraParam
        };
    }

    /**
     * 构建行程信息事件（用于 RefundTicket_Progress 等）；extra3 非空时以其 MD5 作为服务单号。
     */
    private static AnalyticsUtils.EventBuilder buildRefundEvent(TicketRefundBean ticketRefundBean,
                                                                RefundFeeInfo auditFeeInfoBean,
                                                                String extra3) {
        // Only the first selected ticket's getRefundFlights list is used. An empty list leaves the
        // builders and route type empty, then throws at list.get(0) when the first departure date
        // is read.
        List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> list =
                ticketRefundBean.getSelectRefundInfos().get(0).getRefundFlights();
        StringBuilder depAirportBuilder = new StringBuilder();
        StringBuilder arrAirportBuilder = new StringBuilder();
        StringBuilder wholeItiBuilder = new StringBuilder();
        String extra2 = "";
        // With a fee bean, the raw count strings go into a field shaped like
        // 'A::adt-2_B::chd-1_C::inf-0'; with a null fee bean the field is an empty string.
        if(auditFeeInfoBean != null) {
            extra2 = "A::adt-" + auditFeeInfoBean.getAuditChildFeeResp().getADT().getCount()
                    + "_B::chd-" + auditFeeInfoBean.getAuditChildFeeResp().getCHD().getCount()
                    + "_C::inf-" + auditFeeInfoBean.getAuditChildFeeResp().getINF().getCount();
        }
        String ow_or_mt = "";
        // Mirrors trackChoosingTicket: OW with plain codes for one flight, MT with '-/-' joins for
        // more.
        if(list.size() == 1) {
            TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flight = list.get(0);
            depAirportBuilder = new StringBuilder(flight.getDepartureAirportCode());
            arrAirportBuilder = new StringBuilder(flight.getArrivalAirportCode());
            wholeItiBuilder = new StringBuilder(flight.getDepartureAirportCode() + "-" + flight.getArrivalAirportCode());
            ow_or_mt = "OW";
        } else if(list.size() > 1) {
            for(int i = 0; i < list.size(); i++) {
                TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flight = list.get(i);
                depAirportBuilder.append(flight.getDepartureAirportCode());
                arrAirportBuilder.append(flight.getArrivalAirportCode());
                wholeItiBuilder.append(flight.getDepartureAirportCode());
                wholeItiBuilder.append("-");
                wholeItiBuilder.append(flight.getArrivalAirportCode());
                if(i != list.size() - 1) {
                    depAirportBuilder.append("-/-");
                    arrAirportBuilder.append("-/-");
                    wholeItiBuilder.append("-/-");
                }
            }
            ow_or_mt = "MT";
        }
        // Route class is always "DD", and the entrance label uses the bean's own access and
        // wrong-purchase values.
        AnalyticsUtils.EventBuilder eventBuilder =
                AnalyticsUtils.newEntranceEvent(resolvePageName(ticketRefundBean.getAccess(), ticketRefundBean.isIfWrong()))
                        .setRouteType(ow_or_mt)
                        .setFirstDepDate(list.get(0).getDepartureDate())
                        .setDepAirport(depAirportBuilder.toString())
                        .setArrAirport(arrAirportBuilder.toString())
                        .setWholeIti(wholeItiBuilder.toString())
                        .setRouteClass("DD")
                        .setNbrTotal(extra2);
        // Callers pass "" except trackRefundSuccess, which passes the apply flow number. So only
        // the success event carries a service order id, and the raw number is not passed on, only
        // the Md5Utils.md5 result.
        if(StringUtils.isNotEmpty(extra3)) {
            eventBuilder.setServiceOrderId(Md5Utils.md5(extra3));
        }
        return eventBuilder;
    }

    /**
     * whole_iti（RefundTravelModel 版本）。
     */
    private static String buildTravelRouteString(RefundTravelModel listFlight) {
        // An empty flight list throws at get(0) before any branch, and the caller's catch then
        // drops the error event.
        List<RefundTravelModel.FlightInfosBean> listFlightInfos = listFlight.getFlightInfos();
        RefundTravelModel.FlightInfosBean flightInfosBean = listFlightInfos.get(0);
        StringBuilder routeExtraBuilder = new StringBuilder();
        // Produces the whole-itinerary format used by buildRefundEvent: 'AAA-BBB' for one flight,
        // 'AAA-BBB-/-BBB-CCC' for two.
        if(listFlightInfos.size() == 1) {
            routeExtraBuilder = new StringBuilder(flightInfosBean.getDepartureAirportCode() + "-" + flightInfosBean.getArrivalAirportCode());
        } else if(listFlightInfos.size() > 1) {
            for(int i = 0; i < listFlightInfos.size(); i++) {
                RefundTravelModel.FlightInfosBean bean = listFlightInfos.get(i);
                routeExtraBuilder.append(bean.getDepartureAirportCode());
                routeExtraBuilder.append("-");
                routeExtraBuilder.append(bean.getArrivalAirportCode());
                if(i != listFlightInfos.size() - 1) {
                    routeExtraBuilder.append("-/-");
                }
            }
        }
        return routeExtraBuilder.toString();
    }

    /**
     * whole_iti（TicketRefundBean 版本）。
     */
    private static String buildBeanRouteString(TicketRefundBean ticketRefundBean) {
        // Unlike buildTravelRouteString, the flight list is not indexed before the size check, so
        // an empty flight list returns an empty string; an empty selection still throws at get(0).
        List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> listFlightInfos =
                ticketRefundBean.getSelectRefundInfos().get(0).getRefundFlights();
        StringBuilder routeExtraBuilder = new StringBuilder();
        if(listFlightInfos.size() == 1) {
            TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flightInfosBean = listFlightInfos.get(0);
            routeExtraBuilder = new StringBuilder(flightInfosBean.getDepartureAirportCode() + "-" + flightInfosBean.getArrivalAirportCode());
        } else if(listFlightInfos.size() > 1) {
            for(int i = 0; i < listFlightInfos.size(); i++) {
                TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean bean = listFlightInfos.get(i);
                routeExtraBuilder.append(bean.getDepartureAirportCode());
                routeExtraBuilder.append("-");
                routeExtraBuilder.append(bean.getArrivalAirportCode());
                if(i != listFlightInfos.size() - 1) {
                    routeExtraBuilder.append("-/-");
                }
            }
        }
        return routeExtraBuilder.toString();
    }

    // =====================================================
    // 30 分钟退票结果事件（后台线程执行）
    // =====================================================

    private static void trackRefundFail31Minutes(TicketRefundBean ticketRefundBean, String errorMsg) {
        // Catches every exception, since it runs inside the executor task where nothing above
        // handles it.
        try {
            List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> unusedRefundFlights =
                    getUnusedRefundFlights(ticketRefundBean);
            StringBuffer airlineBuffer = new StringBuffer();
            // Joins flight codes of unused flights only, with '/' before each element after the
            // first, for example 'AB123/CD456'. No unused flights gives an empty string.
            for (int i = 0; i < unusedRefundFlights.size(); i++) {
                TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flightInfosBean = unusedRefundFlights.get(i);
                if (i > 0) {
                    airlineBuffer.append("/");
                }
                airlineBuffer.append(flightInfosBean.getAirlineCode());
                airlineBuffer.append(flightInfosBean.getFlightNumber());
            }
            StringBuffer docBuffer = new StringBuffer();
            // Ticket numbers cover every selected ticket, not just the first. Each goes through
            // TextHelper.formatCharsSpaced, they are joined with '/', and the result goes in a
            // separate ticketNbr field.
            for (int i = 0; i < ticketRefundBean.getSelectRefundInfos().size(); i++) {
                if (i > 0) {
                    docBuffer.append("/");
                }
                TicketRefundBean.NewRefundTicketInfosBean refundTicketInfosBean = ticketRefundBean.getSelectRefundInfos().get(i);
                docBuffer.append(TextHelper.formatCharsSpaced(refundTicketInfosBean.getTicketNumber()));
            }
            // The A part is always empty. Example: flights AB123 and CD456 with error 'timeout'
            // give 'A::_B::AB123/CD456_C::timeout_D::' followed by the fixed failure label. The
            // error message passes through TextHelper.emptyIfBlank first.
            StringBuffer extra = new StringBuffer()
                    .append("A::")
                    .append("_B::").append(airlineBuffer.toString())
                    .append("_C::").append(TextHelper.emptyIfBlank(errorMsg))
                    .append("_D::").append("30分钟退票失败");
            // TicketRefundFail31MinutesPage_View / 退票失败
            AnalyticsUtils.trackEventWithExtra("TicketRefundFail31MinutesPage_View", "退票失败", "TicketRefundFail31Minutes_View",
                    extra.toString(), "ticketNbr", docBuffer.toString());
        } catch(Exception ignored) {
        }
    }

    private static void trackRefundSuccess30Minutes(TicketRefundBean ticketRefundBean) {
        // Builds the same flight and ticket strings as trackRefundFail31Minutes, but the extra
        // ends at the C part, which holds the fixed success label instead of an error.
        try {
            List<TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean> unusedRefundFlights =
                    getUnusedRefundFlights(ticketRefundBean);
            StringBuffer airlineBuffer = new StringBuffer();
            for (int i = 0; i < unusedRefundFlights.size(); i++) {
                TicketRefundBean.NewRefundTicketInfosBean.NewRefundFlightInfosBean flightInfosBean = unusedRefundFlights.get(i);
                if (i > 0) {
                    airlineBuffer.append("/");
                }
                airlineBuffer.append(flightInfosBean.getAirlineCode());
                airlineBuffer.append(flightInfosBean.getFlightNumber());
            }
            StringBuffer docBuffer = new StringBuffer();
            for (int i = 0; i < ticketRefundBean.getSelectRefundInfos().size(); i++) {
                if (i > 0) {
                    docBuffer.append("/");
                }
                TicketRefundBean.NewRefundTicketInfosBean refundTicketInfosBean = ticketRefundBean.getSelectRefundInfos().get(i);
                docBuffer.append(TextHelper.formatCharsSpaced(refundTicketInfosBean.getTicketNumber()));
            }
            StringBuffer extra = new StringBuffer()
                    .append("A::")
                    .append("_B::").append(airlineBuffer.toString())
                    .append("_C::").append("30分钟退票成功");
            // TicketRefundSuccess30MinutesPage_View / 退票成功
            AnalyticsUtils.trackEventWithExtra("TicketRefundSuccess30MinutesPage_View", "退票成功", "TicketRefundSuccess30Minutes_View",
                    extra.toString(), "ticketNbr", docBuffer.toString());
        } catch(Exception ignored) {
        }
    }

    // =====================================================
    // Process_Measure / Ticket_Refund 流程统计
    // =====================================================

    /** Passenger_Select */
    public static void trackPassengerSelectMeasure(String pageName) {
        try {
            // pageName is the event page, so the same Passenger_Select step can be counted per
            // page.
            AnalyticsUtils.trackEventSimple("Process_Measure", pageName, "Ticket_Refund", "Passenger_Select");
        } catch(Exception ignored) {}
    }

    /** Reason_Select */
    public static void trackReasonSelectMeasure(String pageName) {
        try {
            // Same measure shape as trackPassengerSelectMeasure; only the step label differs.
            AnalyticsUtils.trackEventSimple("Process_Measure", pageName, "Ticket_Refund", "Reason_Select");
        } catch(Exception ignored) {}
    }
}
