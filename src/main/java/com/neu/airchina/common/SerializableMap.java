package com.neu.airchina.common;

import java.io.Serializable;
import java.util.Map;

/**
 * A map made Serializable, so it can travel in an Intent's extras between pages.
 */
public class SerializableMap implements Serializable {

    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> getData() {
        return map;
    }

    public void setData(Map<String, Object> map) {
        this.map = map;
    }
}
