/*
 * Serializable description of a data update: where to fetch it, the update type and a numeric
 * version, all set together by the only constructor.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class DbModel implements Serializable {
    public DbModel(String url, String updateType, int updateVersion) {
        this.url = url;
        this.updateType = updateType;
        this.updateVersion = updateVersion;

    }

    public String url;
    public String updateType;           //F(d)
    public int updateVersion;           //0(d)
}
