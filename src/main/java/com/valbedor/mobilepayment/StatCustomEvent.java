/*
 * Custom statistics event that serializes itself into a JSONObject. Key ei holds the event id and
 * du a positive duration. It then writes either ar with the argument payload or kv with key-value
 * properties, merged with those StatsUtils holds for the event id.
 */
package com.valbedor.mobilepayment;

import android.content.Context;

import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class StatCustomEvent extends StatEvent {
    protected EventPayload data;
    /**
     * du is written only when this is above zero, so the initial -1 leaves it out.
     */
    private long duration = -1;

    public StatCustomEvent(Context context, int id, String eventId, StatConfig cfg) {
        super(context, id, cfg);
        data = new EventPayload();
        data.eventId = eventId;
    }

    private void loadProperties() {
        String eventId = data.eventId;
        if (eventId != null) {
            Properties prop = StatsUtils.getEventProperties(eventId);
            if (prop != null && prop.size() > 0) {
                // Missing or empty properties are replaced wholesale by the configured ones.
                // Otherwise each configured pair is put in, overwriting any key already present.
                if ((data.properties == null) || (data.properties.length() == 0)) {
                    data.properties = new JSONObject(prop);
                    return;
                }
                for (Map.Entry<Object, Object> en : prop.entrySet()) {
                    try {
                        data.properties.put(en.getKey().toString(), en.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public EventType getType() {
        return EventType.CUSTOM;
    }

    @Override
    public boolean fillJson(JSONObject json) throws JSONException {
        json.put("ei", data.eventId);
        if (duration > 0) {
            json.put("du", duration);
        }
        if (data.args != null) {
            json.put("ar", data.args);
        } else {
            // If properties is still null here, org.json's put with a null value stores no kv key.
            loadProperties();
            json.put("kv", data.properties);
        }
        return true;
    }

    public EventPayload getData() {
        return data;
    }
}
