/*
 * Summarises one ticket type: the passenger count, prices, taxes, insurance and flags are set at
 * construction. The Q tax, extra tax, UM price, fly price and passenger age are filled in later
 * through setters. Prices are stored as doubles but read back as strings passed through
 * TextHelper.trimTrailingZeros. The child check hands the stored age to
 * TicketPersonModel.TaxesFeesListBean.isAdtBoy.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.TextHelper;

/**
 * 票型信息汇总
 */
public class TicketDetailModel {
    public int personNumber = 0;
    private double ticketTotalPrice = 0.0;
    private double ticketPrice = 0.0;
    public int taxesChinaNotHaveQ = 0;
    //保险
    public int insureTotalPrice = 0;
    public int taxesOverPrice = 0;
    public int taxesOverOtherPrice = 0;
    public int taxesOverOilPrice = 0;
    //Q
    public int taxesQ = 0;

    public int taxesExtraPrice = 0;

    //UM价格
    private int umPrice = 0;

    //默认为true
    private boolean isAir = true;

    private int flyPrice = 0;

    /**
     * Stays 0 until setPersonAge is called, so isAdtBoy judges an age of 0 before then.
     */
    private int personAge = 0;

    public String isInternational;
    public String personType;

    /**
     * Sets only the ten supplied fields. taxesQ, taxesExtraPrice, umPrice, flyPrice and personAge
     * keep their zero defaults, and isAir stays true, until their setters run.
     */
    public TicketDetailModel(int personNumber, double ticketTotalPrice, double ticketPrice, int taxesChinaNotHaveQ, int insureTotalPrice, String isInternational, String personType, int taxesOverPrice, int taxesOverOtherPrice, int taxesOverOilPrice) {
        this.personNumber = personNumber;
        this.ticketTotalPrice = ticketTotalPrice;
        this.ticketPrice = ticketPrice;
        this.taxesChinaNotHaveQ = taxesChinaNotHaveQ;
        this.insureTotalPrice = insureTotalPrice;
        this.isInternational = isInternational;
        this.personType = personType;
        this.taxesOverPrice = taxesOverPrice;
        this.taxesOverOtherPrice = taxesOverOtherPrice;
        this.taxesOverOilPrice = taxesOverOilPrice;
    }

    public int getFlyPrice() {
        return flyPrice;
    }

    public int getTaxesQ() {
        return taxesQ;
    }

    //价格为小数的时候去掉多余的零
    public String getTicketPrice() {
        // Concatenating the double gives Java's decimal text, for example 1200.0 becomes "1200.0",
        // which is then handed to TextHelper.trimTrailingZeros.
        return TextHelper.trimTrailingZeros("" + ticketPrice);
    }

    public String getTicketTotalPrice() {
        return TextHelper.trimTrailingZeros("" + ticketTotalPrice);
    }

    public int getUmPrice() {
        return umPrice;
    }

    //按年龄区分是否为儿童
    public boolean isAdtBoy() {
        return TicketPersonModel.TaxesFeesListBean.isAdtBoy(personAge);
    }

    public boolean isAir() {
        return isAir;
    }

    public void setAir(boolean air) {
        isAir = air;
    }

    public void setFlyPrice(int flyPrice) {
        this.flyPrice = flyPrice;
    }

    public void setPersonAge(int personAge) {
        this.personAge = personAge;
    }

    public void setTaxesExtraPrice(int taxesExtraPrice) {
        this.taxesExtraPrice = taxesExtraPrice;
    }

    public void setTaxesQ(int taxesQ) {
        this.taxesQ = taxesQ;
    }

    public void setUmPrice(int umPrice) {
        this.umPrice = umPrice;
    }
}
