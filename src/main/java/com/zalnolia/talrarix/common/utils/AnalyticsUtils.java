/*
 * Gives the pages many alias names for a small set of inherited AnalyticsTracker calls. The forms
 * are: an event id alone, event-category-action with one label or with several label segments,
 * those same forms plus an EventBuilder of extra parameters, and a timing form that turns a
 * seconds value into text. Builders come from newEvent or newEntranceEvent, get parameters set on
 * them, and are then handed to the trackEventWith… calls. formatDuration is the one instance
 * method, which is why the shared INSTANCE exists; every other method is static.
 */
package com.zalnolia.talrarix.common.utils;

import java.util.Map;

/**
 * 数据统计工具类: the events of AnalyticsTracker, under the names the pages call.
 * Every call here forwards to an AnalyticsTracker method; none sends on its own.
 */
public class AnalyticsUtils extends AnalyticsTracker {

    /** 标签分类前缀, the same list as categoryPrefixes */
    public static final String[] LABEL_PREFIXES = categoryPrefixes;
    /**
     * Both arrays are the same object as categoryPrefixes. final fixes only the reference, so a
     * change to an element under any of the three names shows under the others.
     */
    public static final String[] PROMO_PREFIXES = categoryPrefixes;

    private static final AnalyticsUtils INSTANCE = new AnalyticsUtils();

    public static AnalyticsUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 停留时长参数, sent as pageDuration
     */
    public EventBuilder formatDuration(String staySecond) {
        // Starts from newEvent, like builder(), and sets only pageDuration; the value is not
        // parsed or checked here.
        return newEvent().setPageDuration(staySecond);
    }

    public static EventBuilder builder() {
        return newEvent();
    }

    public static EventBuilder builderFrom(String entranceFrom) {
        // Entrance events start from newEntranceEvent with entranceFrom, instead of the plain
        // newEvent that builder and source use.
        return newEntranceEvent(entranceFrom);
    }

    /**
     * 来源页参数
     */
    public static EventBuilder source(String sourcePage) {
        // sourcePage and newSourcePageEvent both call this, so all three build the builder the
        // same way.
        return newEvent().sourcePage(sourcePage);
    }

    public static EventBuilder sourcePage(String sourcePage) {
        return source(sourcePage);
    }

    public static EventBuilder newSourcePageEvent(String sourcePage) {
        return source(sourcePage);
    }

    /**
     * 标签参数: null is sent as "".
     */
    public static String formatParam(String value) {
        return StringUtils.nullToEmpty(value);
    }

    // --- 单个事件ID ---

    public static void trackEvent(String eventId) {
        // trackEvent and onEvent called with only an id both go to trackEventAsync.
        trackEventAsync(eventId);
    }

    public static void onEvent(String eventId) {
        trackEventAsync(eventId);
    }

    public static void onEvent(String eventId, String value) {
        // Value and label are not told apart: onEvent with a value, trackEventWithLabel and
        // onEventWithLabel all pass their second string to trackEventWithValue.
        trackEventWithValue(eventId, value);
    }

    public static void trackEventWithLabel(String eventId, String label) {
        trackEventWithValue(eventId, label);
    }

    public static void onEventWithLabel(String eventId, String label) {
        trackEventWithValue(eventId, label);
    }

    public static void onEventWithMap(String eventId, String value, Map extra) {
        // The raw Map is passed through unchanged; its key and value types are not checked here.
        trackEventWithMap(eventId, value, extra);
    }

    public static void onPageStart(String pageId) {
        onPageBegin(pageId);
    }

    // --- 事件ID、分类、动作、标签 ---

    public static void trackEvent(String eventId, String category, String action, String... labelSegments) {
        // This method and trackClick, trackClickWithValues, trackDetailClick and trackOrderView
        // all reach trackEventWithPartsSimple. When no segments are given, Java passes an empty
        // array, not null. A call such as trackEvent(id, c, a, "x") picks this overload with one
        // segment.
        trackEventWithPartsSimple(eventId, category, action, labelSegments);
    }

    public static void logEvent(String eventId, String category, String action, String label) {
        // logEvent and the four single-label methods after it all call trackEventSimple, so their
        // label is one string rather than segments.
        trackEventSimple(eventId, category, action, label);
    }

    public static void trackSimpleEvent(String eventId, String category, String action, String label) {
        trackEventSimple(eventId, category, action, label);
    }

    public static void trackClickEvent(String eventId, String category, String action, String label) {
        trackEventSimple(eventId, category, action, label);
    }

    public static void trackButtonClick(String eventId, String category, String action, String label) {
        trackEventSimple(eventId, category, action, label);
    }

    public static void trackPopupEvent(String eventId, String category, String action, String label) {
        trackEventSimple(eventId, category, action, label);
    }

    public static void trackClick(String eventId, String category, String action, String... labelSegments) {
        trackEventWithPartsSimple(eventId, category, action, labelSegments);
    }

    public static void trackClickWithValues(String eventId, String category, String action, String... labelSegments) {
        trackEventWithPartsSimple(eventId, category, action, labelSegments);
    }

    public static void trackDetailClick(String eventId, String category, String action, String... labelSegments) {
        trackEventWithPartsSimple(eventId, category, action, labelSegments);
    }

    public static void trackOrderView(String eventId, String category, String action, String... labelSegments) {
        trackEventWithPartsSimple(eventId, category, action, labelSegments);
    }

    // --- 带参数构建器 ---

    public static void trackActionEvent(String eventId, String category, String action, EventBuilder eventBuilder,
                                        String... labelSegments) {
        // The six builder-taking varargs methods from here through trackClickDetail all call
        // trackEventWithParts, passing the builder along with the segments.
        trackEventWithParts(eventId, category, action, eventBuilder, labelSegments);
    }

    public static void trackSuccessEvent(String eventId, String category, String action, EventBuilder eventBuilder,
                                         String... labelSegments) {
        trackEventWithParts(eventId, category, action, eventBuilder, labelSegments);
    }

    public static void trackPageEvent(String eventId, String category, String action, EventBuilder eventBuilder,
                                      String... labelSegments) {
        trackEventWithParts(eventId, category, action, eventBuilder, labelSegments);
    }

    public static void trackPageView(String eventId, String category, String action, EventBuilder eventBuilder,
                                     String... labelSegments) {
        trackEventWithParts(eventId, category, action, eventBuilder, labelSegments);
    }

    public static void trackView(String eventId, String category, String action, EventBuilder eventBuilder,
                                 String... labelSegments) {
        trackEventWithParts(eventId, category, action, eventBuilder, labelSegments);
    }

    public static void trackClickDetail(String eventId, String category, String action, EventBuilder eventBuilder,
                                        String... labelSegments) {
        trackEventWithParts(eventId, category, action, eventBuilder, labelSegments);
    }

    public static void trackPopupAction(String eventId, String category, String action, EventBuilder eventBuilder,
                                        String label) {
        // The single-label builder form goes to trackEventWithBuilder instead.
        trackEventWithBuilder(eventId, category, action, eventBuilder, label);
    }

    /**
     * 页面加载时长, sent as pageDuration
     */
    public static void trackTiming(String eventId, String category, String action, String label, Object seconds) {
        // String.valueOf turns any seconds object into text: 12 becomes "12", 1.5 becomes "1.5"
        // and null becomes "null". The result reaches trackEventWithBuilderLabel after the label.
        trackEventWithBuilderLabel(eventId, category, action, label, String.valueOf(seconds));
    }

    public static void onTiming(String eventId, String category, String action, String label, Object seconds) {
        // Forwards to trackTiming, so it shares the same conversion.
        trackTiming(eventId, category, action, label, seconds);
    }
}
