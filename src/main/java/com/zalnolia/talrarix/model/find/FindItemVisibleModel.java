/*
 * Carries three on/off switches that FindActivityModel.getFindActivityList reads to decide which
 * optional tiles appear. Each switch defaults to false, so the no-arg constructor hides all three.
 */
package com.zalnolia.talrarix.model.find;

public class FindItemVisibleModel {
    /**
     * 是否添加重点旅客Item
     */
    public boolean addKeyCustomers = false;
    /**
     * 是否添加订阅升舱券
     */
    public boolean isShowUpgradeCoupon = false;
    /**
     * 是否开放权益产品
     */
    public boolean isShowEquityProduct = false;

    public FindItemVisibleModel() {
    }

    public FindItemVisibleModel(boolean addKeyCustomers, boolean isShowUpgradeCoupon, boolean isShowEquityProduct) {
        this.addKeyCustomers = addKeyCustomers;
        this.isShowUpgradeCoupon = isShowUpgradeCoupon;
        this.isShowEquityProduct = isShowEquityProduct;
    }
}
