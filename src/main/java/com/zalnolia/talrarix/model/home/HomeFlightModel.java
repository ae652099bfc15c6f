/*
 * Holds seven public string fields for one flight entry; even the amount and date are kept as
 * text.
 */
package com.zalnolia.talrarix.model.home;

/**
 * 首页打折机票资讯或国际航线机票资讯
 */

public class HomeFlightModel {
    public String Deptdate;
    public String OriginValue;
    public String OriginValueSan;
    public String DestiValue;
    public String DestiValueSan;
    public String ImageUrl;
    public String Amount;
}
