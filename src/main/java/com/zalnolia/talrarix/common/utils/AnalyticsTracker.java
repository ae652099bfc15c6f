/*
 * Sends usage analytics through two channels. TalkingDataSDK receives the page begin/end pairs
 * plus the simple, value, map and numbered custom events, and AnalyticsHelper.INSTANCE receives
 * Bundle events carrying category, action, label and optional parameters. The Bundle path runs
 * from the trackEvent overloads through buildLabel, which joins label parts with the
 * categoryPrefixes markers, into trackEventWithBuilder or trackEventWithExtras and finally
 * sendBundleEvent. EventBuilder gathers named parameters in insertion order for that path. The
 * TalkingData value and map events also add the current language from EnvUtils as an extra key.
 */
package com.zalnolia.talrarix.common.utils;

import android.os.Bundle;

import app.util.AnalyticsHelper;
import app.util.Validator;

import com.zalnolia.talrarix.MyApp;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 数据统计工具类：集成TalkingData SDK，提供页面浏览、事件追踪等统计功能。
 * 支持页面标签拼接、事件参数构建等高级统计功能。
 */
public class AnalyticsTracker {

    // 分类前缀常量，用于事件标签的分类标识（A::、_B::、_C::等）
    public static final String[] categoryPrefixes = {"A::", "_B::", "_C::", "_D::", "_E::", "_F::", "_G::",
            "_H::", "_I::", "_J::", "_K::", "_L::", "_M::", "_N::", "_O::", "_P::", "_Q::", "_R::",
            "_S::", "_T::", "_U::", "_V::", "_W::", "_X::", "_Y::", "_Z::"};

    /**
     * 发送简单事件
     *
     * @param eventId 事件ID
     */
    private static void trackSimpleEvent(String eventId) {
        // Sends with value 0.0 and no extra map, so only the event id is recorded.
        TalkingDataSDK.onEvent(MyApp.getInstance().getApplicationContext(), eventId, 0.0, null);
    }

    /**
     * 页面浏览开始
     * 用于统计页面访问时长，需要与onPageEnd配对使用
     *
     * @param pageId 页面ID
     */
    public static void onPageBegin(String pageId) {
        // Any exception from the SDK is swallowed, so a tracking failure is not passed on to the
        // caller.
        try {
            TalkingDataSDK.onPageBegin(MyApp.getInstance().getApplicationContext(), pageId);
        } catch (Exception ignored) {
        }
    }

    /**
     * 页面浏览结束
     * 用于统计页面访问时长，需要与onPageBegin配对使用
     *
     * @param pageId 页面ID
     */
    public static void onPageEnd(String pageId) {
        // Uses the same pageId as the matching onPageBegin so the SDK can pair the two calls.
        try {
            TalkingDataSDK.onPageEnd(MyApp.getInstance().getApplicationContext(), pageId);
        } catch (Exception ignored) {
        }
    }

    /**
     * Forwards one key/value pair as the two extras, which keeps the even count that
     * trackEventWithExtras requires.
     */
    public static void trackEventWithExtra(String eventName, String category, String action, String label,
                                               String key1, String value1) {
        trackEventWithExtras(eventName, category, action, label, key1, value1);
    }

    /**
     * 事件参数构建器
     * 使用建造者模式构建事件参数，支持链式调用
     */
    public static class EventBuilder {

        /** 参数存储，使用LinkedHashMap保持插入顺序 */
        private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

        /** 设置订单折扣信息 */
        public EventBuilder setOrderDiscount(String discount) {
            // Each setter puts into the map and returns the same builder, so calls chain. Setting
            // a key again replaces its value but keeps the key's first position, as a
            // LinkedHashMap does.
            params.put("orderDiscount", discount);
            return this;
        }

        public EventBuilder setNbrTotal(String value) {
            params.put("nbrTotal", value);
            return this;
        }

        public EventBuilder setRouteType(String routeType) {
            params.put("routeType", routeType);
            return this;
        }

        public EventBuilder setPageDuration(String value) {
            params.put("pageDuration", value);
            return this;
        }

        public EventBuilder setActualPrice(String value) {
            params.put("actualPrice", value);
            return this;
        }
        public EventBuilder setFirstDepDate(String value) {
            // The key is spelled firstdepDate. These key strings are exactly what the receiver
            // sees, so editing one renames the reported parameter.
            params.put("firstdepDate", value);
            return this;
        }


        public EventBuilder setServiceOrderId(String value) {
            params.put("serviceOrderID", value);
            return this;
        }

        public EventBuilder setOrderId(String orderId) {
            params.put("orderID", orderId);
            return this;
        }

        public EventBuilder setTicketNbr(String ticketNbr) {
            params.put("ticketNbr", ticketNbr);
            return this;
        }

        public EventBuilder setLabel1(String value) {
            this.params.put("label1", value);
            return this;
        }

        public EventBuilder setWholeIti(String value) {
            params.put("wholeIti", value);
            return this;
        }
        public EventBuilder setWholeFltNbr(String value) {
            params.put("wholefltNbr", value);
            return this;
        }

        public EventBuilder setWholeClass(String value) {
            params.put("wholeclass", value);
            return this;
        }

        public EventBuilder setWholeAircftTp(String value) {
            params.put("wholeaircftTp", value);
            return this;
        }

        /**
         * Package-private so that trackEventWithBuilder can copy every parameter into the event
         * Bundle.
         */
        Set<String> getKeys() {
            return params.keySet();
        }

        /**
         * Returns null for a key that was never set. A key that was set to null also returns null.
         */
        public String getParam(String key) {
            return params.get(key);
        }

        public EventBuilder setEntranceFrom(String entranceFrom) {
            params.put("entranceFrom", entranceFrom);
            return this;
        }

        public EventBuilder setArrAirport(String ar){
            // The key begins with a capital letter, as DepAirport does, unlike most other keys
            // here.
            params.put("ArrAirport",ar);
            return this;
        }

        public EventBuilder setRouteClass(String routeClass) {
            params.put("routeClass", routeClass);
            return this;
        }

        public EventBuilder setDepAirport(String dep) {
            params.put("DepAirport", dep);
            return this;
        }

        public EventBuilder tripType(String value) {
            params.put("tripType", value);
            return this;
        }

        public EventBuilder flightDate(String value) {
            params.put("flightDate", value);
            return this;
        }

        public EventBuilder origin(String value) {
            // origin, departure and withDepartureAirport all write DepAirport, and destination,
            // arrival and withArrivalAirport all write ArrAirport, so the last of them called
            // wins.
            return setDepAirport(value);
        }

        public EventBuilder destination(String value) {
            return setArrAirport(value);
        }

        public EventBuilder route(String value) {
            params.put("route", value);
            return this;
        }

        public EventBuilder aircraft(String value) {
            // Writes aircftTp, which is a different key from the wholeaircftTp written by
            // setWholeAircftTp.
            params.put("aircftTp", value);
            return this;
        }

        public EventBuilder dataType(String value) {
            params.put("dataType", value);
            return this;
        }

        public EventBuilder checkInType(String value) {
            params.put("checkInType", value);
            return this;
        }

        public EventBuilder couponType(String value) {
            params.put("couponType", value);
            return this;
        }

        public EventBuilder sourcePage(String value) {
            params.put("sourcePage", value);
            return this;
        }

        public EventBuilder fltNbr(String value) {
            params.put("fltNbr", value);
            return this;
        }

        // The with/date/departure/arrival names below set the same keys as the setters above.
        public EventBuilder date(String value) {
            return flightDate(value);
        }

        public EventBuilder departure(String value) {
            return setDepAirport(value);
        }

        public EventBuilder arrival(String value) {
            return setArrAirport(value);
        }

        public EventBuilder withDepartureDate(String value) {
            return flightDate(value);
        }

        public EventBuilder withDepartureAirport(String value) {
            return setDepAirport(value);
        }

        public EventBuilder withArrivalAirport(String value) {
            return setArrAirport(value);
        }

        public EventBuilder withRoute(String value) {
            return route(value);
        }

        public EventBuilder withFlightNo(String value) {
            return fltNbr(value);
        }

        public EventBuilder withOrderId(String value) {
            return setOrderId(value);
        }

        public EventBuilder withOrderNumber(String value) {
            return setOrderId(value);
        }

        public EventBuilder withTicketNumber(String value) {
            return setTicketNbr(value);
        }

        public EventBuilder withTicketNo(String value) {
            return setTicketNbr(value);
        }

        public EventBuilder withTickets(String value) {
            return setTicketNbr(value);
        }
    }

    /**
     * 创建事件参数构建器
     *
     * @return EventBuilder实例
     */
    public static EventBuilder newEvent() {
        return new EventBuilder();
    }

    /**
     * Blank or null input gives an empty string. ADT, CHD and INF each put their own text and a
     * {1} placeholder into the A::, B:: or C:: slot respectively, and any other value gives the
     * seven empty slots A:: through G::. The comparison is exact, so lower-case adt falls through
     * to the empty template.
     */
    public static String getPagePrefix(String actionLabel) {
        if (StringUtils2.isBlankOrNull(actionLabel)) {
            return "";
        }
        if ("ADT".equals(actionLabel)) {
            return "A::adt-{1}B::C::D::E::F::G::";
        }
        if ("CHD".equals(actionLabel)) {
            return "A::B::chd-{1}C::D::E::F::G::";
        }
        if ("INF".equals(actionLabel)) {
            return "A::B::C::inf-{1}D::E::F::G::";
        }
        return "A::B::C::D::E::F::G::";
    }

    /**
     * 发送事件（异步版本）
     * 在后台线程中发送事件
     *
     * @param event 事件ID
     */
    public static void trackEventAsync(String event) {
        // Blank or null ids are dropped before any thread is made. Each call starts its own
        // Thread, and the try covers only starting it, not the SDK call that runs on that thread.
        if (StringUtils2.isBlankOrNull(event)) return;
        try {
            new Thread(() -> trackSimpleEvent(event)).start();
        } catch (Exception ignored) {
        }
    }

    /**
     * 带整数值的事件追踪
     *
     * @param category 事件分类
     * @param value 事件值
     */
    public static void trackEventWithValue(String category, String value) {
        // Records value with the Integer 1 as its extra. Example: trackEventWithValue("ScanCode",
        // code) sends id ScanCode with extras {language: language, code: 1}.
        trackEventWithObject(category, value, 1);
    }

    /**
     * 带任意对象的事件追踪
     *
     * @param category 事件分类
     * @param value 事件值（字符串）
     * @param extra 额外数据对象
     */
    public static void trackEventWithObject(String category, String value, Object extra) {
        // The map holds the current language as both key and value, plus value mapped to extra. If
        // value equals the language string, extra replaces the language entry. Blank categories
        // are dropped, and any exception is swallowed.
        if (StringUtils2.isBlankOrNull(category)) return;
        try {
            String language = EnvUtils.getLanguage();
            Map<String, Object> extraData = new HashMap<>();
            extraData.put(language, language);  // 自动添加语言标识
            extraData.put(value, extra);
            TalkingDataSDK.onEvent(MyApp.getInstance().getApplicationContext(), category, 0.0, extraData);
        } catch (Exception ignored) {
        }
    }

    /**
     * 带Map参数的事件追踪
     *
     * @param category 事件分类
     * @param value 事件值
     * @param extra 额外数据Map
     */
    public static void trackEventWithMap(String category, String value, Map extra) {
        try {
            String language = EnvUtils.getLanguage();
            // A non-null extra is written into directly, so the caller's own map holds the
            // language entry and value→1 after the call. Unlike trackEventWithObject, a blank
            // category is not filtered here.
            Map<String, Object> extraData = extra == null ? new HashMap<>() : extra;
            extraData.put(language, language);  // 自动添加语言标识
            extraData.put(value, 1);
            TalkingDataSDK.onEvent(MyApp.getInstance().getApplicationContext(), category, 0.0, extraData);
        } catch (Exception ignored) {
        }
    }

    /**
     * 自定义事件追踪
     * 发送自定义事件编号，如：_cust0, _cust1等
     *
     * @param number 自定义事件编号
     */
    public static void trackCustomEvent(int number) {
        // Example: number 3 sends event id _cust3 with no extras and no language key. Nothing here
        // catches an SDK exception.
        TalkingDataSDK.onEvent(MyApp.getInstance().getApplicationContext(), "_cust" + number, 0.0, null);
    }

    /**
     * 发送Bundle事件
     *
     * @param type 事件类型ID
     * @param params 事件参数Bundle
     */
    public static void sendBundleEvent(String type, Bundle params) {
        // This is the only route to AnalyticsHelper.INSTANCE, and every Bundle-based method in
        // this class ends here. None of the TalkingData calls go through it.
        AnalyticsHelper.INSTANCE.logEvent(type, params);
    }

    /**
     * 带构建器和标签的事件追踪
     * 支持结构化参数和自定义标签
     *
     * @param eventId 事件ID
     * @param category 事件分类
     * @param action 事件动作
     * @param params 事件参数构建器
     * @param label 事件标签
     */
    public static void trackEventWithBuilder(String eventId, String category, String action, EventBuilder params,
                                             String label) {
        // category, action and label are written first and the builder parameters after them. No
        // EventBuilder setter uses those three keys, so none of them is overwritten, and a null
        // builder sends only the three.
        Bundle eventParams = new Bundle();
        eventParams.putString("category", category);
        eventParams.putString("action", action);
        eventParams.putString("label", label);
        
        // 将EventBuilder中的所有参数添加到Bundle中
        EventBuilder builder = params;
        if (builder != null) {
            Set<String> keys = builder.getKeys();
            for (String key : keys) {
                eventParams.putString(key, builder.getParam(key));
            }
        }
        sendBundleEvent(eventId, eventParams);
    }

    /**
     * trackEvent(id, category, action, label parts...) sends the parts joined as one label;
     * trackEvent(category, value) and trackEvent(number) stand for the value and custom events.
     */
    public static void trackEvent(String eventId, String category, String action, String... labelSegments) {
        // The parts go through buildLabel with no base label: a single part is sent as it is, and
        // several parts get prefixes.
        trackEventWithPartsSimple(eventId, category, action, labelSegments);
    }

    public static void trackEvent(String category, String value) {
        trackEventWithValue(category, value);
    }

    public static void trackEvent(int number) {
        trackCustomEvent(number);
    }

    /**
     * A scanned boarding pass or ticket code, sent as the value of the scan event.
     */
    public static void trackScanCode(String content) {
        // The scanned text becomes an extras key mapped to 1, not a field value.
        trackEventWithValue("ScanCode", content);
    }

    /**
     * A seat picked on the check-in seat map: the seat number is the value of the seat-select
     * event, an exit seat sends the exit-seat event instead.
     */
    public static void trackSeatSelect(int passengerIndex, String seatNo, boolean isExitSeat) {
        // passengerIndex is boxed as the value under the seat-number key. Example: seat 12A for
        // passenger 0 sends SeatSelect with {language: language, 12A: 0}.
        trackEventWithObject(isExitSeat ? "SeatSelectExit" : "SeatSelect", seatNo, passengerIndex);
    }

    /**
     * Bottom-sheet slide: written to the debug log with the sheet's peek height.
     */
    public static void trackSlide(int peekHeight, float slideOffset) {
        LogUtils2.log("slide peekHeight=" + peekHeight + " offset=" + slideOffset);
    }

    /**
     * Debug log lines (LogUtils2).
     */
    public static void log(String message) {
        LogUtils2.log(message);
    }

    public static void log(String tag, String message) {
        LogUtils2.info(tag, message);
    }

    /**
     * Joins the values with a comma and a space, printing null elements as null. A null array logs
     * an empty line. Example: d(1, "a", null) logs 1, a, null.
     */
    public static void d(Object... values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (Object value : values) {
                if (builder.length() > 0) builder.append(", ");
                builder.append(value);
            }
        }
        LogUtils2.log(builder.toString());
    }

    /**
     * The label is sent unchanged, with no prefixes added.
     */
    public static void trackEventSimple(String eventId, String category, String action, String label) {
        trackEventWithBuilder(eventId, category, action, null, label);
    }

    /**
     * labelPrefix is passed to buildLabel as the base, which places it after the segments.
     * Example: prefix p with segments a and b gives A::a_B::b_C::p.
     */
    public static void trackEventWithLabelParts(String eventId, String category, String action, String labelPrefix, String... labelSegments) {
        String label = buildLabel(labelPrefix, labelSegments);
        trackEventSimple(eventId, category, action, label);
    }

    public static void trackEventWithPartsSimple(String eventId, String category, String action, String... labelSegments) {
        trackEventSimple(eventId, category, action, buildLabel(null, labelSegments));
    }

    public static void trackEventWithParts(String eventId, String category, String action, EventBuilder eventBuilder, String... labelSegments) {
        String label = buildLabel(null, labelSegments);
        trackEventWithBuilder(eventId, category, action, eventBuilder, label);
    }

    /**
     * The prefix is joined to the built label with a hyphen. No segments gives "prefix-", and a
     * null prefix gives a label starting with null-.
     */
    public static void trackEventWithPrefix(String eventId, String category, String action, EventBuilder eventBuilder, String labelPrefix, String... labelSegments) {
        String label = buildLabel(null, labelSegments);
        trackEventWithBuilder(eventId, category, action, eventBuilder, labelPrefix + "-" + label);
    }

    /**
     * buildLabel appends dynamicLabel after the segments, and the result follows primaryLabel and
     * a hyphen. Example: primary P, dynamic d and segment s give P-A::s_B::d.
     */
    public static void trackEventWithSubLabel(String eventId, String category, String action, EventBuilder eventBuilder, String primaryLabel, String dynamicLabel, String... segments) {
        String dynamicPart = buildLabel(dynamicLabel, segments);
        trackEventWithBuilder(eventId, category, action, eventBuilder, primaryLabel + "-" + dynamicPart);
    }

    /**
     * extras are read as key, value pairs. With an odd count none of them is added, though the
     * event is still sent; for example (k1, v1, k2) sends only category, action and label.
     */
    public static void trackEventWithExtras(String eventId, String category, String action, String label, String... extras) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);
        if (extras.length % 2 == 0) {
            for (int i = 0; i < extras.length; i += 2) {
                bundle.putString(extras[i], extras[i + 1]);
            }
        }
        sendBundleEvent(eventId, bundle);
    }

    public static void trackEventWithBuilderLabel(String eventId, String category, String action, String label, String duration) {
        // duration is sent as the pageDuration parameter next to the label.
        EventBuilder builder = newEvent().setPageDuration(duration);
        trackEventWithBuilder(eventId, category, action, builder, label);
    }

    public static void trackEventWithBuilderParts(String eventId, String category, String action, EventBuilder eventBuilder, String baseLabel, String... segments) {
        String label = buildLabel(baseLabel, segments);
        trackEventWithBuilder(eventId, category, action, eventBuilder, label);
    }

    /**
     * Collects the segments, then adds baseLabel last if StringUtils.isNotEmpty accepts it. A
     * single item is returned without a prefix; with two or more, item i gets categoryPrefixes[i],
     * so a, b, c becomes A::a_B::b_C::c. Items past the 26th go beyond the array, and the catch
     * skips them. No items yields an empty string, and a null segment is appended as null.
     */
    private static String buildLabel(String baseLabel, String... segments) {
        ArrayList<String> list = new ArrayList<>();
        if (segments != null && segments.length > 0) {
            Collections.addAll(list, segments);
        }
        if (StringUtils.isNotEmpty(baseLabel)) {
            list.add(baseLabel);
        }
        StringBuilder builder = new StringBuilder();
        if (list.size() == 1) {
            builder.append(list.get(0));
        } else if (list.size() > 1) {
            for (int i = 0; i < list.size(); ++i) {
                try {
                    builder.append(categoryPrefixes[i]).append(list.get(i));
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return builder.toString();
    }

    /**
     * Joins the same way as buildLabel with no base label. Example: joinParts("x") returns x, and
     * joinParts() returns an empty string.
     */
    public static String joinParts(String... labels) {
        ArrayList<String> list = new ArrayList<>();
        if (labels != null && labels.length > 0) {
            Collections.addAll(list, labels);
        }
        StringBuilder builder = new StringBuilder();
        if (list.size() == 1) {
            builder.append(list.get(0));
        } else if (list.size() > 1) {
            for (int i = 0; i < list.size(); ++i) {
                try {
                    builder.append(categoryPrefixes[i]).append(list.get(i));
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return builder.toString();
    }

    /**
     * Each newXxxEvent factory starts a fresh builder with one parameter already set, ready for
     * further chained setters.
     */
    public static EventBuilder newEntranceEvent(String entranceFrom) {
        return new EventBuilder().setEntranceFrom(entranceFrom);
    }

    public static void trackErrorView(String Error_View, String Error_Analytic) {
        // Sends only when Validator.containsDigits(Error_Analytic, 11) and
        // Validator.isEmail(Error_View) are both false. Error_View becomes the category and
        // Error_Analytic the label.
        if (!Validator.containsDigits(Error_Analytic, 11) && !Validator.isEmail(Error_View)) {
            trackEventSimple("Error_View", Error_View, "Error_View", Error_Analytic);
        }
    }

    public static EventBuilder newWholeItiEvent(String wholeIti) {
        return new EventBuilder().setWholeIti(wholeIti);
    }

    public static EventBuilder newTicketNbrEvent(String ticketNbr) {
        return new EventBuilder().setTicketNbr(ticketNbr);
    }

    /**
     * Types 1 to 5 each pick a fixed label, and any other type sends an empty string as the value.
     * actionLabel is used as the event id, so a blank one makes trackEventWithValue drop the
     * event.
     */
    public static void trackPageByType(int type, String actionLabel) {
        String label;
        switch (type) {
            case 1:
                label = "兑奖受让人";
                break;
            case 2:
                label = "证件管理-添加";
                break;
            case 3:
                label = "证件管理-编辑";
                break;
            case 4:
                label = "基本信息页面，修改手机号验证";
                break;
            case 5:
                label = "基基本信息页面，修改邮箱地址验证";
                break;
            default:
                label = "";
                break;
        }
        trackEventWithValue(actionLabel, label);
    }

    public static EventBuilder newServiceOrderEvent(String orderId) {
        return new EventBuilder().setServiceOrderId(orderId);
    }

    public static EventBuilder newOrderIdEvent(String orderId) {
        return new EventBuilder().setOrderId(orderId);
    }

    public static EventBuilder newLabel1Event(String value) {
        return new EventBuilder().setLabel1(value);
    }

}
