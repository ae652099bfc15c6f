/*
 * Wraps one row for a multi-type list adapter. Each constructor stores one kind of payload (a
 * sub-info entry, a title and content pair, or a coupon) and sets itemType to SUBINFO, OTHER or
 * COUPON to match. An adapter reads getItemType to pick a layout and then calls the getter for
 * that payload; the other payload fields stay null.
 */
package com.zalnolia.talrarix.model.buy_equity_card;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BuyWelneDorSubWithType implements MultiItemEntity {
    /**
     * These are the type codes returned by getItemType. They must stay distinct, and an adapter
     * that registers layouts must use these same values.
     */
    public static final int SUBINFO = 1;
    public static final int OTHER = 2;
    public static final int COUPON = 3;

    BuyWelneDorItemSubInfoListBean subInfoListBean;
    String title ;
    String content ;
    BuyWelneDorFirstItemModel.CouponsDTO coupon;

    int itemType ;


    public String getContent() {
        return content;
    }

    public BuyWelneDorFirstItemModel.CouponsDTO getCoupon() {
        return coupon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public BuyWelneDorItemSubInfoListBean getSubInfoListBean() {
        return subInfoListBean;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoupon(BuyWelneDorFirstItemModel.CouponsDTO coupon) {
        this.coupon = coupon;
    }

    /**
     * Changes only the type, not the payload, so setting a type whose payload field was never
     * filled leaves the row pointing at a null payload.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSubInfoListBean(BuyWelneDorItemSubInfoListBean subInfoListBean) {
        this.subInfoListBean = subInfoListBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Tags the row SUBINFO; title, content and coupon stay null.
     */
    public BuyWelneDorSubWithType(BuyWelneDorItemSubInfoListBean subInfoListBean) {
        this.subInfoListBean = subInfoListBean;
        itemType = SUBINFO;
    }
    /**
     * Tags the row OTHER; subInfoListBean and coupon stay null, and either string may itself be
     * null.
     */
    public BuyWelneDorSubWithType(String title , String content) {
        this.title = title;
        this.content = content;
        itemType = OTHER;
    }
    /**
     * Tags the row COUPON; subInfoListBean, title and content stay null.
     */
    public BuyWelneDorSubWithType(BuyWelneDorFirstItemModel.CouponsDTO coupon) {
        this.coupon = coupon;
        itemType = COUPON;
    }
}
