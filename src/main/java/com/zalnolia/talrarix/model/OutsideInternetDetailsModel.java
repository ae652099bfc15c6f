/*
 * Holds the detail record for an overseas internet order: product and card data, contact and
 * pickup details, payment and refund amounts, a price breakdown, shipping info, button flags and a
 * refund status history. Apart from getCardnum, every accessor stores or returns its field
 * unchanged, so callers do all parsing and formatting. The nested types are held by reference, and
 * the outer object is Java-serializable only while each of them is too. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding or removing members stops
 * older serialized streams from loading.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：境外上网业务详情数据Model
 */

public class OutsideInternetDetailsModel implements Serializable {

    /**
     * All scalar values, including amounts, dates and statuses, are kept as strings, so a value
     * such as totalPrice must be parsed by the caller before any arithmetic.
     */
    private String acceptDate;
    /**
     * The nested model fields are plain references; default serialization writes their whole
     * object graphs along with this object.
     */
    private ButtonInfoBean buttonInfo;
    private String cancelDate;
    private String cardShouldRefundFee;
    private String cardnum;
    private String connectPerson;   //联系人
    private String connectPhone;
    private String contactWay;
    private String iccid;
    private String mileage;
    private String openingHours;
    private String orderStatus;
    private String payLimitTime;
    private String payTime;
    private String payType;
    private String pickUpAddress;
    private String pickupCode;
    private String productAcceptEndsDate;
    private String productAcceptStartsDate;
    private String productCode;
    private String productDetail;
    private String productShouldRefundFee;
    private String productTitle;
    private String productType;
    private String registerNumber;
    private String registerStatus;
    private String totalPrice;
    private String totalRefundFee;
    /**
     * This is a separate field from mileage, and its accessors keep the upper-case name exactly as
     * declared.
     */
    private String MILEAGE_FLAG;
    /**
     * Despite the plural-style name, this holds a single PriceModel, not a collection.
     */
    private PriceModel priceList;
    private ItineraryInfoBean itineraryInfo;
    /**
     * The setter stores the list reference it is given, and the getter returns that same
     * reference. A caller that edits the returned list therefore changes this object's contents.
     * Serialization succeeds only if the list implementation is serializable.
     */
    private List<ReFundStatusModel> statusList;

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public ButtonInfoBean getButtonInfo() {
        return buttonInfo;
    }

    public void setButtonInfo(ButtonInfoBean buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getCardShouldRefundFee() {
        return cardShouldRefundFee;
    }

    public void setCardShouldRefundFee(String cardShouldRefundFee) {
        this.cardShouldRefundFee = cardShouldRefundFee;
    }

    // 为空时默认返回"1"
    public String getCardnum() {
        // Only the getter substitutes the value; the field keeps what setCardnum stored. For
        // example, after setCardnum("") the field is still "", so default serialization writes "",
        // while getCardnum() returns "1". A caller reading the field value directly would not see
        // the substitution.
        return StringUtils.isEmptyOrNull(cardnum) ? "1" : cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getConnectPerson() {
        return connectPerson;
    }

    public void setConnectPerson(String connectPerson) {
        this.connectPerson = connectPerson;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public ItineraryInfoBean getItineraryInfo() {
        return itineraryInfo;
    }

    public void setItineraryInfo(ItineraryInfoBean itineraryInfo) {
        this.itineraryInfo = itineraryInfo;
    }

    public String getMILEAGE_FLAG() {
        return MILEAGE_FLAG;
    }

    public void setMILEAGE_FLAG(String MILEAGE_FLAG) {
        this.MILEAGE_FLAG = MILEAGE_FLAG;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayLimitTime() {
        return payLimitTime;
    }

    public void setPayLimitTime(String payLimitTime) {
        this.payLimitTime = payLimitTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public PriceModel getPriceList() {
        return priceList;
    }

    public void setPriceList(PriceModel priceList) {
        this.priceList = priceList;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public String getProductAcceptEndsDate() {
        return productAcceptEndsDate;
    }

    public void setProductAcceptEndsDate(String productAcceptEndsDate) {
        this.productAcceptEndsDate = productAcceptEndsDate;
    }

    public String getProductAcceptStartsDate() {
        return productAcceptStartsDate;
    }

    public void setProductAcceptStartsDate(String productAcceptStartsDate) {
        this.productAcceptStartsDate = productAcceptStartsDate;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getProductShouldRefundFee() {
        return productShouldRefundFee;
    }

    public void setProductShouldRefundFee(String productShouldRefundFee) {
        this.productShouldRefundFee = productShouldRefundFee;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public List<ReFundStatusModel> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<ReFundStatusModel> statusList) {
        // No copy is made, so later changes to the caller's list are visible through
        // getStatusList.
        this.statusList = statusList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalRefundFee() {
        return totalRefundFee;
    }

    public void setTotalRefundFee(String totalRefundFee) {
        this.totalRefundFee = totalRefundFee;
    }

    /**
     * Each part of the price breakdown (card, coupon, express, product) is an unparsed string, so
     * summing or comparing them requires conversion by the caller. The class is static, so it can
     * be created and deserialized without an outer instance.
     */
    public static class PriceModel implements Serializable {
        /**
         * Fields left unset stay null; nothing here supplies defaults.
         */
        private String cardPrice;
        private String couponPrice;
        private String expressPrice;
        private String productPrice;
        private String type_name;

        public String getCardPrice() {
            return cardPrice;
        }

        public void setCardPrice(String cardPrice) {
            this.cardPrice = cardPrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getExpressPrice() {
            return expressPrice;
        }

        public void setExpressPrice(String expressPrice) {
            this.expressPrice = expressPrice;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }

    /**
     * Represents one entry in the statusList history. Its field names mix upper-case and
     * lower-case forms, and the getters and setters copy each casing exactly, for example
     * getLOG_DATE and getApply_result.
     */
    public static class ReFundStatusModel implements Serializable {
        private String LOG_DATE;
        private String apply_result;
        private String REFUND_DISPLAY_STATE;

        public String getApply_result() {
            return apply_result;
        }

        public void setApply_result(String apply_result) {
            this.apply_result = apply_result;
        }

        public String getLOG_DATE() {
            return LOG_DATE;
        }

        public void setLOG_DATE(String LOG_DATE) {
            this.LOG_DATE = LOG_DATE;
        }

        public String getREFUND_DISPLAY_STATE() {
            return REFUND_DISPLAY_STATE;
        }

        public void setREFUND_DISPLAY_STATE(String REFUND_DISPLAY_STATE) {
            this.REFUND_DISPLAY_STATE = REFUND_DISPLAY_STATE;
        }
    }

    /**
     * Holds the logistics name and number, the receiving address and a state string. All four
     * values are stored and returned without validation.
     */
    public static class ItineraryInfoBean implements Serializable {

        private String logisticName;
        private String logisticsNumber;
        private String rec_addr;
        private String state;

        public String getLogisticName() {
            return logisticName;
        }

        public void setLogisticName(String logisticName) {
            this.logisticName = logisticName;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public void setLogisticsNumber(String logisticsNumber) {
            this.logisticsNumber = logisticsNumber;
        }

        public String getRec_addr() {
            return rec_addr;
        }

        public void setRec_addr(String rec_addr) {
            this.rec_addr = rec_addr;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    /**
     * The three flags are primitive booleans, so any flag that was never set reads as false rather
     * than null. In contrast, salesPhone and refundDetailFlag stay null until they are set.
     */
    public static class ButtonInfoBean implements Serializable {
        private boolean openforitinerary;
        private boolean openforrefund;
        private boolean openforsales;
        private String salesPhone;
        private String refundDetailFlag;

        public String getRefundDetailFlag() {
            return refundDetailFlag;
        }

        public void setRefundDetailFlag(String refundDetailFlag) {
            this.refundDetailFlag = refundDetailFlag;
        }

        public String getSalesPhone() {
            return salesPhone;
        }

        public void setSalesPhone(String salesPhone) {
            this.salesPhone = salesPhone;
        }

        /**
         * Boolean getters use the "is" prefix (isOpenforitinerary and so on), while the String
         * fields use "get". Code that locates accessors by name has to follow these exact
         * spellings.
         */
        public boolean isOpenforitinerary() {
            return openforitinerary;
        }

        public void setOpenforitinerary(boolean openforitinerary) {
            this.openforitinerary = openforitinerary;
        }

        public boolean isOpenforrefund() {
            return openforrefund;
        }

        public void setOpenforrefund(boolean openforrefund) {
            this.openforrefund = openforrefund;
        }

        public boolean isOpenforsales() {
            return openforsales;
        }

        public void setOpenforsales(boolean openforsales) {
            this.openforsales = openforsales;
        }
    }
}
