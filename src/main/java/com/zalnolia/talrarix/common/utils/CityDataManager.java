package com.zalnolia.talrarix.common.utils;

/**
 * 城市数据, the lookups of AppConfigHolder.
 */
public class CityDataManager {

    public static AppConfigHolder getInstance() {
        return AppConfigHolder.getAppConfig();
    }
}
