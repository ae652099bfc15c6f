/*
 * Holds one system-state record set through its setters and turns it into JSON with keys tm, st,
 * dm, pt, rip and ts.
 */
package com.valbedor.mobilepayment;

import org.json.JSONException;
import org.json.JSONObject;

public class StatSystemInfo {
    private String deviceModel;
    private int platformType;
    private String remoteIp;
    private int state;
    private long time;

    public StatSystemInfo() {
        time = 0;
        state = 0;
        deviceModel = "";
        platformType = 0;
        remoteIp = "";
    }

    /**
     * ts is the current time in whole seconds at the moment toJson is called; for example, 12,345
     * ms gives 12. dm and rip are left out when set to null, and a JSONException returns the
     * object with the keys put so far.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("tm", time);
            json.put("st", state);
            if (deviceModel != null) {
                json.put("dm", deviceModel);
            }
            json.put("pt", platformType);
            if (remoteIp != null) {
                json.put("rip", remoteIp);
            }
            json.put("ts", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
        }
        return json;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRemoteIp(String remoteIp) {
        this.remoteIp = remoteIp;
    }
}
