/*
 * Logic-free holder: lists of origin and destination codes, two lists of GroupProductModel, and an
 * org string, all public and null until assigned.
 */
package com.zalnolia.talrarix.model.ticket_group;

import java.util.List;

public class GroupHomeModel {
    /**
     * 机场代码列表
     */
    public List<String> orgCodeList;
    /**
     * 目的地代码列表
     */
    public List<String> dstCodeList;
    /**
     * 产品列表
     */
    public List<GroupProductModel> productList;
    /**
     * 热门旅游产品列表
     */
    public List<GroupProductModel> popularProductList;
    public String org;
}
