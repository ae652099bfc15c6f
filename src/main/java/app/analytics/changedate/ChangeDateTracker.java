/*
 * Each public method turns one screen event into a send call carrying an event id, the page title,
 * an action name and label segments. All but trackDetailClick end with a fixed Chinese label
 * naming the event. The three constants group the events into change-page views, change-page
 * clicks and upgrade-page clicks; the upgrade success view passes its own event id inline.
 * Segments taken from models go through ticketOf, flightOf and cabinOf, which give "" for a null
 * model.
 */
package app.analytics.changedate;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.ChangeDateCabinModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;

/**
 * Analytics events of the ticket change (改期) and upgrade (升舱) screens. pf is the page title the
 * screen shows; every send swallows its exception, so tracking never reaches the calling screen.
 */
public class ChangeDateTracker {

    private static final String CHANGE_VIEW = "TicketChangePage_View";
    private static final String CHANGE_CLICK = "TicketChangePage_Click";
    private static final String UPGRADE_CLICK = "UpgradeClassPage_Click";

    // 客票列表页展示
    public static void trackTicketListPage(String pf) {
        // This is the only change-page view that uses the list action rather than the page or
        // success action.
        send(CHANGE_VIEW, pf, "TicketChangeList_View", "客票列表");
    }

    // 添加客票
    public static void trackAddTravelClick(String pf) {
        send(CHANGE_CLICK, pf, "TicketChangeAdd_Click", "添加客票");
    }

    // 升舱：添加客票
    public static void trackUpgradeAddTravelClick(String pf) {
        send(UPGRADE_CLICK, pf, "UpgradeClassAdd_Click", "添加客票");
    }

    // 选择客票
    public static void trackTicketSelect(String pf, ChangeDateTravelModel travel) {
        send(CHANGE_CLICK, pf, "TicketChangeSelect_Click", ticketOf(travel), "选择客票");
    }

    // 升舱：选择客票
    public static void trackUpgradeTicketSelect(String pf, ChangeDateTravelModel travel) {
        send(UPGRADE_CLICK, pf, "UpgradeClassSelect_Click", ticketOf(travel), "选择客票");
    }

    // 获取行程
    public static void trackChangeTicket(String pf, String flightNo, String date, String certNo) {
        // Only certNo is reformatted by TextHelper.formatCharsSpaced; flightNo and date are sent
        // exactly as passed.
        send(CHANGE_CLICK, pf, "TicketChangeGetTrip_Click", flightNo, date, TextHelper.formatCharsSpaced(certNo), "获取行程");
    }

    // 升舱：获取行程
    public static void trackChangeUpgrade(String pf, String flightNo, String date, String certNo) {
        send(UPGRADE_CLICK, pf, "UpgradeClassGetTrip_Click", flightNo, date, TextHelper.formatCharsSpaced(certNo), "获取行程");
    }

    // 页面展示
    public static void trackPageShow(String pf) {
        // trackPageShow and trackPageView send the same event id and action and differ only in
        // their final label.
        send(CHANGE_VIEW, pf, "TicketChangePage_View", "页面展示");
    }

    // 页面浏览
    public static void trackPageView(String pf) {
        send(CHANGE_VIEW, pf, "TicketChangePage_View", "页面浏览");
    }

    // 选择航班
    public static void trackFlightSelect(String pf, ChangeDateTravelModel travel, FlightInfomationListBean flight) {
        send(CHANGE_CLICK, pf, "TicketChangeFlight_Click", ticketOf(travel), flightOf(flight), "选择航班");
    }

    // 升舱：选择航班
    public static void trackUpgradeFlightSelect(String pf, ChangeDateTravelModel travel, FlightInfomationListBean flight) {
        send(UPGRADE_CLICK, pf, "UpgradeClassFlight_Click", ticketOf(travel), flightOf(flight), "选择航班");
    }

    // 选择舱位
    public static void trackChangeCabinClick(String pf, ChangeDateTravelModel travel, FlightInfomationListBean flight, ChangeDateCabinModel cabin) {
        send(CHANGE_CLICK, pf, "TicketChangeCabin_Click", ticketOf(travel), flightOf(flight), cabinOf(cabin), "选择舱位");
    }

    // 升舱：选择舱位
    public static void trackUpgradeCabinClick(String pf, ChangeDateTravelModel travel, FlightInfomationListBean flight, ChangeDateCabinModel cabin) {
        send(UPGRADE_CLICK, pf, "UpgradeClassCabin_Click", ticketOf(travel), flightOf(flight), cabinOf(cabin), "选择舱位");
    }

    // 全部舱位信息
    public static void trackAllCabinInfoClick(String pf) {
        // This shares the TicketChangeCabin_Click action with trackChangeCabinClick but carries no
        // ticket, flight or cabin segment, only the label.
        send(CHANGE_CLICK, pf, "TicketChangeCabin_Click", "全部舱位信息");
    }

    // 提交
    public static void trackSubmit(String pf, ChangeDateTravelModel travel) {
        send(CHANGE_CLICK, pf, "TicketChangeSubmit_Click", ticketOf(travel), "提交");
    }

    // 升舱：提交
    public static void trackUpgradeSubmit(String pf, ChangeDateTravelModel travel) {
        send(UPGRADE_CLICK, pf, "UpgradeClassSubmit_Click", ticketOf(travel), "提交");
    }

    // 去支付
    public static void trackPayment(String pf) {
        send(CHANGE_CLICK, pf, "TicketChangePay_Click", "去支付");
    }

    // 右上角
    public static void trackRightClick(String pf) {
        send(CHANGE_CLICK, pf, "Head_Click", "右上角");
    }

    // 改期成功页
    public static void trackSuccessPage(String pf, String registerNumber) {
        send(CHANGE_VIEW, pf, "TicketChangeSuccess_View", TextHelper.emptyIfBlank(registerNumber), "改期成功");
    }

    // 升舱成功
    public static void trackUpgradeSuccess(String pf, String registerNumber) {
        // No constant exists for the upgrade view event, so its id is written here directly.
        send("UpgradeClassPage_View", pf, "UpgradeClassSuccess_View", TextHelper.emptyIfBlank(registerNumber), "升舱成功");
    }

    // 成功页按钮：完成 / 订单详情
    public static void trackDetailClick(String pf, String registerNumber, String button) {
        // The button text is sent as given, so the caller decides which label the success-page
        // button produces.
        send(CHANGE_CLICK, pf, "TicketChangeSuccess_Click", TextHelper.emptyIfBlank(registerNumber), button);
    }

    /**
     * labelSegments keep their argument order. Only Exception subclasses are swallowed; an Error
     * thrown by the tracker still reaches the caller.
     */
    private static void send(String eventId, String pf, String action, String... labelSegments) {
        try {
            AnalyticsTracker.trackEventWithPartsSimple(eventId, pf, action, labelSegments);
        } catch (Exception ignored) {
        }
    }

    private static String ticketOf(ChangeDateTravelModel travel) {
        // A null travel gives "" without calling TextHelper.
        return travel == null ? "" : TextHelper.emptyIfBlank(travel.getTicketNumber());
    }

    // 首段航班号及航线
    private static String flightOf(FlightInfomationListBean flight) {
        // A null flight, a null segment list and an empty segment list all give "".
        if (flight == null || flight.getFlightSegmentList() == null || flight.getFlightSegmentList().isEmpty()) {
            return "";
        }
        // Only the first segment counts, so later legs of a connecting flight are not sent. For
        // example, flightNo F1, departure AAA and arrival BBB give "F1_AAA-BBB".
        FlightInfomationListBean.FlightSegmentListBean segment = flight.getFlightSegmentList().get(0);
        return TextHelper.emptyIfBlank(segment.getFlightNo()) + "_" + TextHelper.emptyIfBlank(segment.getFlightDep())
                + "-" + TextHelper.emptyIfBlank(segment.getFlightArr());
    }

    private static String cabinOf(ChangeDateCabinModel cabin) {
        return cabin == null ? "" : TextHelper.emptyIfBlank(cabin.getCabinName());
    }
}
