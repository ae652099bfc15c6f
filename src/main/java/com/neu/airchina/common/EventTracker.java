/*
 * Sends page events to TCAgent in one of three forms: an event id alone, an id with a label, or an
 * id with a label and a map of extra values. Each alias below calls the onEvent form that takes
 * the same arguments, so an event sent under any name reaches the agent the same way. No state is
 * kept, and each call goes straight to the agent.
 */
package com.neu.airchina.common;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

/**
 * Records a page's event (its id, a label and extra values) with the analytics agent.
 */
public class EventTracker {

    /**
     * Only the id reaches the agent here, with no label or extra values.
     */
    public static void onEvent(Context context, String eventId) {
        TCAgent.onEvent(context, eventId);
    }

    /**
     * The label goes along as given.
     */
    public static void onEvent(Context context, String eventId, String label) {
        TCAgent.onEvent(context, eventId, label);
    }

    /**
     * The map is handed to the agent as it is, and its keys and values are not checked here.
     */
    public static void onEvent(Context context, String eventId, String label, Map<String, ?> params) {
        TCAgent.onEvent(context, eventId, label, params);
    }

    // Other names the pages use for onEvent
    public static void track(Context context, String eventId) { onEvent(context, eventId); }
    /**
     * Like track on the line above, these two-argument names only call onEvent(context, eventId),
     * so a change to that method applies to all of them.
     */
    public static void trackClick(Context context, String eventId) { onEvent(context, eventId); }
    public static void trackCode(Context context, String eventId) { onEvent(context, eventId); }
    public static void trackEvent(Context context, String eventId) { onEvent(context, eventId); }
    public static void trackEventCode(Context context, String eventId) { onEvent(context, eventId); }
    public static void trackEventId(Context context, String eventId) { onEvent(context, eventId); }
    /**
     * The three-argument names from here to trackWithLabel all call onEvent(context, eventId,
     * label), and onEventWithValue passes its third argument as the label as well.
     */
    public static void onEventWithLabel(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    public static void onEventWithValue(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    public static void onLabeledEvent(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    public static void track(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    public static void trackClick(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    /**
     * Nothing marks this event as an error apart from the id and label the caller chooses.
     */
    public static void trackError(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    public static void trackEvent(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    public static void trackEventLabel(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    public static void trackEventWithLabel(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    public static void trackLabelEvent(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    public static void trackLabeledEvent(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    public static void trackWithLabel(Context context, String eventId, String label) { onEvent(context, eventId, label); }
    /**
     * The four-argument names from here to trackMapEvent pass the map on unchanged to
     * onEvent(context, eventId, label, params).
     */
    public static void onEventWithData(Context context, String eventId, String label, Map<String, ?> params) { onEvent(context, eventId, label, params); }
    public static void onEventWithParams(Context context, String eventId, String label, Map<String, ?> params) { onEvent(context, eventId, label, params); }
    public static void onLabeledEvent(Context context, String eventId, String label, Map<String, ?> params) { onEvent(context, eventId, label, params); }
    public static void trackEvent(Context context, String eventId, String label, Map<String, ?> params) { onEvent(context, eventId, label, params); }
    public static void trackEventAttrs(Context context, String eventId, String label, Map<String, ?> params) { onEvent(context, eventId, label, params); }
    public static void trackEventWithParams(Context context, String eventId, String label, Map<String, ?> params) { onEvent(context, eventId, label, params); }
    public static void trackMapEvent(Context context, String eventId, String label, Map<String, ?> params) { onEvent(context, eventId, label, params); }
}
