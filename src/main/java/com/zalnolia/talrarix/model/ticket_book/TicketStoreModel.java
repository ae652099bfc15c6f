/*
 * Keeps the amounts of a combined air and train payment, together with two description lists keyed
 * by mode. The total is the air amount, kept as an int, plus the train amount, kept as a double. A
 * public coin exchange rate starts at 1.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.util.SparseArray;

import java.util.List;

public class TicketStoreModel {

    /**
     * Key 0 holds the train list and key 1 the air list; the setter sets both lists together.
     */
    private SparseArray<List<TicketZjDescModel>> moreZjDescList = new SparseArray<>();

    private int payAirTotalMoney = 0;
    private double payTrainTotalMoney = 0;

    public double coinExchangeRote = 1D;

    private String pwdMwdType = "";

    public double getVeldeLixTotalMoney() {
        // Adds the int air amount to the double train amount: air 300 and train 45.5 give 345.5.
        return getPayAirTotalMoney() + getPayTrainTotalMoney();
    }

    public SparseArray<List<TicketZjDescModel>> getMoreZjDescList() {
        return moreZjDescList;
    }

    public int getPayAirTotalMoney() {
        return payAirTotalMoney;
    }

    public double getPayTrainTotalMoney() {
        return payTrainTotalMoney;
    }

    public String getPwdMwdType() {
        return pwdMwdType;
    }

    public void setMoreZjDescList(List<TicketZjDescModel> trainList, List<TicketZjDescModel> airList) {
        // Clearing first removes keys left from an earlier call; either list may be null and is
        // stored as given.
        moreZjDescList.clear();
        moreZjDescList.put(0, trainList);
        moreZjDescList.put(1, airList);
    }

    public void setPayAirTotalMoney(int payAirTotalMoney) {
        this.payAirTotalMoney = payAirTotalMoney;
    }

    public void setPayTrainTotalMoney(double payTrainTotalMoney) {
        this.payTrainTotalMoney = payTrainTotalMoney;
    }

    public void setPwdMwdType(String pwdMwdType) {
        this.pwdMwdType = pwdMwdType;
    }
}
