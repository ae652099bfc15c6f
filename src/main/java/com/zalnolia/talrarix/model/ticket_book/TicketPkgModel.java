/*
 * Carries the booking-page state for one ticket package as a mutable bean: flight and passenger
 * indexes, contact details, city codes, mileage, the coupon choice and a pay-price flag. Every
 * setter returns this, so callers build the model as one chain of set calls, and the getters read
 * the fields back. clone gives a field-by-field copy of the whole state. Call order matters in one
 * place: setDefaultCoupons reads couponCode, so setCouponCode must run first for the chosen coupon
 * to be removed from the default list.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.regex.Pattern;

public class TicketPkgModel implements Serializable, Cloneable {
    /**
     * Starts at 0 when never set, as passengerIndex does.
     */
    private int flightIndex = 0;
    private String trvlName;        //旅程名
    private int usedMileage;        //使用的里程
    private String psgType;         //类型
    /**
     * Starts as an empty string rather than null.
     */
    private String isShared = "";   //是否共享
    private String contactName;     //联系人名
    private String contactPhone;    //联系人电话
    private String contactAreaCode; //联系人区号
    private String arriCityCode;    //到达城市代码
    private String departCityCode;    //出发城市代码
    private String pnr;
    private int passengerIndex = 0;
    private String comeFromActivity; //来自哪个Activity
    private String couponCode;
    private String couponPrice;
    /**
     * Starts empty; setDefaultCoupons rewrites the value it is given before storing it.
     */
    private String defaultCoupons = "";
    //是否是支付价格
    private boolean isPayPrice = true;

    /**
     * Object.clone copies each field and does not throw here because the class is Cloneable. The
     * fields are Strings and primitives, so the copy and the original share only immutable values.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getArriCityCode() {
        return arriCityCode;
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

    public String getDepartCityCode() {
        return departCityCode;
    }

    public int getFlightIndex() {
        return flightIndex;
    }

    public String getIsShared() {
        return StringUtils2.toSafeString(isShared);
    }

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public String getPnr() {
        return pnr;
    }

    public String getPsgType() {
        return psgType;
    }

    public String getTrvlName() {
        return trvlName;
    }

    public int getUsedMileage() {
        return usedMileage;
    }

    public boolean isPayPrice() {
        return isPayPrice;
    }

    /*****************************************************parameter chain*******************************************************/
    public TicketPkgModel setArriCityCode(String arriCityCode) {
        this.arriCityCode = arriCityCode;
        return this;
    }

    /**
     * Stores the fully qualified class name rather than the Class, so the value stays a String and
     * serializes with the model. A null clazz throws NullPointerException.
     */
    public TicketPkgModel setComeFromActivity(Class<?> clazz) {
        this.comeFromActivity = clazz.getName();
        return this;
    }

    public TicketPkgModel setContactAreaCode(String contactAreaCode) {
        this.contactAreaCode = contactAreaCode;
        return this;
    }

    public TicketPkgModel setContactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    public TicketPkgModel setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
        return this;
    }

    public TicketPkgModel setCouponCode(String couponCode) {
        this.couponCode = couponCode;
        return this;
    }

    public TicketPkgModel setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
        return this;
    }

    /**
     * The input is a comma-separated list. When a coupon code is set, a comma is prefixed, each
     * ",code" that is followed by a comma is removed, and the prefix is dropped: code B with
     * "A,B,C," gives ",A,B,C,", then ",A,C,", then "A,C,". When no code is set, a non-blank list
     * just loses its last character, so "A,B," becomes "A,B". Pattern.quote makes regex characters
     * in the code match literally.
     */
    public TicketPkgModel setDefaultCoupons(String defaultCoupons) {
        if (!TextHelper.isBlankOrNull(couponCode)) {
            // The lookahead needs a comma right after the code. A code that is only a prefix of a
            // longer entry, such as B in ",BX,", is therefore left alone, and so is a last entry
            // with no comma after it.
            defaultCoupons = ("," + defaultCoupons)
                    .replaceAll("," + Pattern.quote(couponCode) + "(?=,)", "").substring(1);
        } else if (!TextHelper.isBlankOrNull(defaultCoupons)) {
            defaultCoupons = defaultCoupons.substring(0, defaultCoupons.length() - 1);
        }
        this.defaultCoupons = defaultCoupons;
        return this;
    }

    public TicketPkgModel setDepartCityCode(String departCityCode) {
        this.departCityCode = departCityCode;
        return this;
    }

    public TicketPkgModel setFlightIndex(int flightIndex) {
        this.flightIndex = flightIndex;
        return this;
    }

    public TicketPkgModel setIsShared(String isShared) {
        this.isShared = isShared;
        return this;
    }

    public TicketPkgModel setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
        return this;
    }

    public TicketPkgModel setPayPrice(boolean payPrice) {
        isPayPrice = payPrice;
        return this;
    }

    public TicketPkgModel setPnr(String pnr) {
        this.pnr = pnr;
        return this;
    }

    public TicketPkgModel setPsgType(String psgType) {
        this.psgType = psgType;
        return this;
    }

    public TicketPkgModel setTrvlName(String trvlName) {
        this.trvlName = trvlName;
        return this;
    }

    public TicketPkgModel setUsedMileage(int usedMileage) {
        this.usedMileage = usedMileage;
        return this;
    }
}
