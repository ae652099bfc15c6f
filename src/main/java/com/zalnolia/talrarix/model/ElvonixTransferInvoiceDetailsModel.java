/*
 * Holds the form data for one invoice request: title, content, amount, tax and bank registration
 * details, and an email and phone for delivery. All values are plain text, stored and returned as
 * given, except invoiceType, which is an int.
 */
package com.zalnolia.talrarix.model;

public class ElvonixTransferInvoiceDetailsModel {
    private String acceptDate;
    /**
     * feeCount is kept as text, not a number, so no rounding or formatting happens here; the value
     * reads back exactly as it was set.
     */
    private String feeCount;
    private String invoiceStatus;
    private String invoiceContent;
    private String invoiceTitle;
    /**
     * invoiceType starts at 1 from this initializer and keeps that value unless setInvoiceType is
     * called. As a primitive it never reads as null, unlike every other field here.
     */
    private int invoiceType = 1;
    /**
     * Bank, registration and tax fields are stored as set, with no format or length check, so any
     * validation of these values must happen before they reach this class.
     */
    private String bankAccount;
    private String openBank;
    private String registPhone;
    private String registAddress;
    private String taxIDNumber;
    private String invoiceEmail;
    private String phone;
    private String areaCode;

    public String getAcceptDate() {
        return acceptDate;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getFeeCount() {
        return feeCount;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public String getInvoiceEmail() {
        return invoiceEmail;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public String getRegistPhone() {
        return registPhone;
    }

    public String getTaxIDNumber() {
        return taxIDNumber;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setFeeCount(String feeCount) {
        this.feeCount = feeCount;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        this.invoiceEmail = invoiceEmail;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public void setRegistPhone(String registPhone) {
        this.registPhone = registPhone;
    }

    public void setTaxIDNumber(String taxIDNumber) {
        this.taxIDNumber = taxIDNumber;
    }
}
