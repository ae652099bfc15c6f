package com.zalnolia.talrarix.model;

import java.io.Serializable;

/**
 * One lifetime card level record: the level, whether it was obtained ("Y") and its valuation date.
 */
public class LifeTimeCardHistoryModel implements Serializable {

    private String level;
    private String activeFlag;
    private String valuationDate;

    public String getLevel() {
        return level;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public String getValuationDate() {
        return valuationDate;
    }
}
