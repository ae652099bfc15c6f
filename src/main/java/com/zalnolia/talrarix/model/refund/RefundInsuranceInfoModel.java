package com.zalnolia.talrarix.model.refund;

/**
 * 退保信息 of one passenger: the name, the insurance fee and how many flights are refunded.
 */
public class RefundInsuranceInfoModel {

    private String name;
    private int price;
    private int count;

    /**
     * 计数加一 for each checked flight
     */
    public void add() {
        count++;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
