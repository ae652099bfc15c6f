/*
 * Holds the inputs of one seat-selection step: carrier airline ids and flight numbers, the booking
 * record, contact details, pre-check-in, coupon and mileage choices, the flight and passenger
 * indexes being edited, and the chosen seat number. Every setter returns the same instance so
 * calls can be chained, and the class is Serializable so the whole object can be serialized.
 * setDefaultCoupons reads couponCode, so the coupon code has to be set before the coupon list.
 * clone gives a field-by-field copy.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.regex.Pattern;

public class TicketSeatModel implements Serializable, Cloneable {
    // 发起选座的页面类名
    private String comeFromActivity;
    private String marketingCarrierAirlineId;
    private String marketingCarrierFlightNumber;
    private String operatingCarrierAirlineId;
    private String operatingCarrierFlightNumber;
    private String pnr;
    /**
     * Both indexes start at 0 until set; nothing in this class checks their range, so callers must
     * keep them within their own lists.
     */
    private int seatFlightIndex = 0;
    private int seatPassengerIndex = 0;
    // 联系人
    private String contactName;
    private String contactAreaCode;
    private String contactPhone;
    private String preCheckin;
    /**
     * Starts as "" but the setter may store null; the getter turns a stored null back into "".
     */
    private String defaultUnSelectSeats = "";

    private int usedMileage;
    private String couponCode;
    private String couponPrice;
    /**
     * Starts as ""; setDefaultCoupons may trim or filter the value it is given before storing it.
     */
    private String defaultCoupons = "";

    /**
     * Starts as "" but setIsShared can store null; every read passes the raw value through
     * StringUtils2.toSafeString.
     */
    private String isShared = "";

    // 选中的座位号
    private String selectSeatNo;

    /**
     * Object.clone copies each field as it stands; all fields are Strings or ints, so setting a
     * field on the copy leaves the original unchanged.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getComeFromActivity() {
        return comeFromActivity;
    }

    public String getContactAreaCode() {
        return contactAreaCode;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getDefaultCoupons() {
        return defaultCoupons;
    }

    public String getDefaultUnSelectSeats() {
        // Writes "" back into the field, so later reads and serialization also see "" instead of
        // null.
        if (defaultUnSelectSeats == null) {
            defaultUnSelectSeats = "";
        }
        return defaultUnSelectSeats;
    }

    public String getIsShared() {
        return StringUtils2.toSafeString(isShared);
    }

    public String getMarketingCarrierAirlineId() {
        return marketingCarrierAirlineId;
    }

    public String getMarketingCarrierFlightNumber() {
        return marketingCarrierFlightNumber;
    }

    public String getOperatingCarrierAirlineId() {
        return operatingCarrierAirlineId;
    }

    public String getOperatingCarrierFlightNumber() {
        return operatingCarrierFlightNumber;
    }

    public String getPnr() {
        return pnr;
    }

    public String getPreCheckin() {
        return preCheckin;
    }

    public int getSeatFlightIndex() {
        return seatFlightIndex;
    }

    public int getSeatPassengerIndex() {
        return seatPassengerIndex;
    }

    public String getSelectSeatNo() {
        return selectSeatNo;
    }

    public int getUsedMileage() {
        return usedMileage;
    }

    /**
     * Takes a Class and keeps only its getName(), so a class a.b.Foo is stored as the text
     * "a.b.Foo"; a null argument throws NullPointerException.
     */
    public TicketSeatModel setComeFromActivity(Class<?> comeFromActivity) {
        this.comeFromActivity = comeFromActivity.getName();
        return this;
    }

    public TicketSeatModel setContactAreaCode(String contactAreaCode) {
        this.contactAreaCode = contactAreaCode;
        return this;
    }

    public TicketSeatModel setContactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    public TicketSeatModel setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
        return this;
    }

    public TicketSeatModel setCouponCode(String couponCode) {
        this.couponCode = couponCode;
        return this;
    }

    public TicketSeatModel setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
        return this;
    }

    /**
     * Reads couponCode, so call setCouponCode first. With a code set, the entry equal to the code
     * is removed and any trailing comma stays: code "B2" and list "A1,B2," give "A1,", and an
     * entry "AB2" stays. In that case the list must not be null. Without a code, the last
     * character is dropped: "A1,B2," gives "A1,B2". A blank or null list is stored unchanged.
     */
    public TicketSeatModel setDefaultCoupons(String defaultCoupons) {
        // Prefixing "," lets the first entry match the same pattern as the others, and
        // substring(1) drops that added comma. Pattern.quote makes every character of the code
        // literal. The lookahead needs a comma after the entry, so "A1,B2" with code "B2" stays
        // "A1,B2".
        if (!TextHelper.isBlankOrNull(couponCode)) {
            this.defaultCoupons = ("," + defaultCoupons)
                    .replaceAll("," + Pattern.quote(couponCode) + "(?=,)", "").substring(1);
        } else if (!TextHelper.isBlankOrNull(defaultCoupons)) {
            // Drops exactly one character, so a one-character list such as "X" becomes "".
            this.defaultCoupons = defaultCoupons.substring(0, defaultCoupons.length() - 1);
        } else {
            this.defaultCoupons = defaultCoupons;
        }
        return this;
    }

    public TicketSeatModel setDefaultUnSelectSeats(String defaultUnSelectSeats) {
        this.defaultUnSelectSeats = defaultUnSelectSeats;
        return this;
    }

    public TicketSeatModel setIsShared(String isShared) {
        this.isShared = isShared;
        return this;
    }

    public TicketSeatModel setMarketingCarrierAirlineId(String marketingCarrierAirlineId) {
        this.marketingCarrierAirlineId = marketingCarrierAirlineId;
        return this;
    }

    public TicketSeatModel setMarketingCarrierFlightNumber(String marketingCarrierFlightNumber) {
        this.marketingCarrierFlightNumber = marketingCarrierFlightNumber;
        return this;
    }

    public TicketSeatModel setOperatingCarrierAirlineId(String operatingCarrierAirlineId) {
        this.operatingCarrierAirlineId = operatingCarrierAirlineId;
        return this;
    }

    public TicketSeatModel setOperatingCarrierFlightNumber(String operatingCarrierFlightNumber) {
        this.operatingCarrierFlightNumber = operatingCarrierFlightNumber;
        return this;
    }

    public TicketSeatModel setPnr(String pnr) {
        this.pnr = pnr;
        return this;
    }

    public TicketSeatModel setPreCheckin(String preCheckin) {
        this.preCheckin = preCheckin;
        return this;
    }

    public TicketSeatModel setSeatFlightIndex(int seatFlightIndex) {
        this.seatFlightIndex = seatFlightIndex;
        return this;
    }

    public TicketSeatModel setSeatPassengerIndex(int seatPassengerIndex) {
        this.seatPassengerIndex = seatPassengerIndex;
        return this;
    }

    public TicketSeatModel setSelectSeatNo(String selectSeatNo) {
        this.selectSeatNo = selectSeatNo;
        return this;
    }

    public TicketSeatModel setUsedMileage(int usedMileage) {
        this.usedMileage = usedMileage;
        return this;
    }
}
