package com.neu.airchina.model;

/**
 * Description : 推荐代码  和  "今日优惠"  返回的集合中类
 */

public class CityShareListModel {

    //推荐代码 和 今日优惠
    public String name; // 美团100元无门槛券
    /**
     * name and des carry the same example text, so the two may hold identical values.
     */
    public String des; // 美团100元无门槛券
    public String url; //  无(用于展示广告连接跳转)
}
