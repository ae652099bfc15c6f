/*
 * Serializable record of public string fields covering origin and destination, product, titles,
 * price descriptions, travel date and counts. Even numeric values such as SALESNUM and
 * TOTAL_AV_NUM are text, so callers parse them themselves.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

/**
 * Description: 城市优惠数据中转数据模型
 */

public class GroupModel implements Serializable {
    public String ROUND_TRIP;
    public String ORG;
    public String DST;
    public String PRODUCT_ID;
    public String TITLE_BIG;
    public String TITLE_SMALL;
    public String IF_RECOMMEND;
    public String IMAGE_URL;
    public String ORGDST_DES;
    public String PRODUCT_DES;
    public String DISCOUNT_DES;
    public String TEXT;
    public String PRODUCT_PRICE_DES;
    public String ORIGINAL_PRICE_DES;
    public String TRAVELDATE;
    public String TOTAL_AV_NUM;
    public String SALESNUM;
    public String COUNTNUM;
    public String INTERNATIONAL_FLAG;
    public String ORG_AIRPORT_NAME; //始发机场名称
    public String DST_AIRPORT_NAME; //目的地机场名称
    public String PNR;
}
