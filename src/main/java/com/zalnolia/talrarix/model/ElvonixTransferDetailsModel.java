/*
 * Holds one order-detail response as an outer object with top-level string flags and five nested
 * beans for fee, driver, disinfection record, order and service data. Every value is stored as a
 * String and returned as set, with two exceptions: DriverMapBean.getDriverRate converts its text
 * to a float on each read, and OrderMapBean.getEndPoint turns null into an empty string. The outer
 * class and every nested bean implement Serializable, so the whole tree can be written by Java
 * serialization as one object graph. No getter builds a missing bean, so any nested object may be
 * null.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

/**
 * 首汽约车订单详情
 */
public class ElvonixTransferDetailsModel implements Serializable {

    /**
     * The top-level values are neither validated nor defaulted here. Each getter returns null
     * until its setter has run, and code is kept as whatever text it was given, with no meaning
     * attached to it in this class.
     */
    private String code;
    private String companyFlag;
    /**
     * Each nested bean field starts as null and no getter creates one on demand. A chain such as
     * getFeeMap().getAmount() therefore throws NullPointerException when the fee bean was never
     * set, so check the bean first.
     */
    private FeeMapBean feeMap;
    private DriverMapBean driverMap;
    private DisinfectionRecordModel disinfectionRecord;
    private OrderMapBean orderMap;
    private ServiceMapBean serviceMap;
    private String siteFlag;
    /**
     * ifPay, invoiceFlag and ifCancel are kept as text rather than booleans. This class compares
     * them to nothing, so deciding which values mean yes is left to the code that reads them.
     */
    private String ifPay;
    private String invoiceFlag;
    private String ifCancel;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompanyFlag() {
        return companyFlag;
    }

    public void setCompanyFlag(String companyFlag) {
        this.companyFlag = companyFlag;
    }

    public FeeMapBean getFeeMap() {
        return feeMap;
    }

    public void setFeeMap(FeeMapBean feeMap) {
        this.feeMap = feeMap;
    }

    public DriverMapBean getDriverMap() {
        return driverMap;
    }

    public void setDriverMap(DriverMapBean driverMap) {
        this.driverMap = driverMap;
    }

    public DisinfectionRecordModel getDisinfectionRecord() {
        return disinfectionRecord;
    }

    public void setDisinfectionRecord(DisinfectionRecordModel disinfectionRecord) {
        this.disinfectionRecord = disinfectionRecord;
    }

    public OrderMapBean getOrderMap() {
        return orderMap;
    }

    public void setOrderMap(OrderMapBean orderMap) {
        this.orderMap = orderMap;
    }

    public ServiceMapBean getServiceMap() {
        return serviceMap;
    }

    public void setServiceMap(ServiceMapBean serviceMap) {
        this.serviceMap = serviceMap;
    }

    public String getSiteFlag() {
        return siteFlag;
    }

    public void setSiteFlag(String siteFlag) {
        this.siteFlag = siteFlag;
    }

    public String getIfPay() {
        return ifPay;
    }

    public void setIfPay(String ifPay) {
        this.ifPay = ifPay;
    }

    public String getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(String invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public String getIfCancel() {
        return ifCancel;
    }

    public void setIfCancel(String ifCancel) {
        this.ifCancel = ifCancel;
    }

    /**
     * Fee values are held as text and are never parsed or summed here, so their formatting is kept
     * exactly: an amount set as "12.50" comes back as "12.50", not 12.5. The bean must implement
     * Serializable because the outer class holds it in a non-transient field; without that,
     * serializing the outer object would throw NotSerializableException, and the same holds for
     * every nested bean below.
     */
    public static class FeeMapBean implements Serializable {

        private String amount;
        private String realPay;
        private String coupon;
        private String realPrice;
        private String carType;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRealPay() {
            return realPay;
        }

        public void setRealPay(String realPay) {
            this.realPay = realPay;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }
    }

    /**
     * Driver and vehicle values are kept as text. Only the rating has a converting getter; the
     * other getters hand back the stored strings, null included.
     */
    public static class DriverMapBean implements Serializable {

        /**
         * The rating is stored as the raw string passed to setDriverRate, while getDriverRate
         * returns a float. The setter and getter therefore differ in type, and the text is parsed
         * again on every read.
         */
        private String driverRate;
        private String driverName;
        private String carNumber;
        private String driverPhone;
        private String vehicleColor;
        private String driverCar;
        private String headPhoto;

        /**
         * 司机名
         * */
        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        /**
         * 司机评分
         * */
        public float getDriverRate() {
            // Float.parseFloat trims surrounding whitespace, so "4.8" and " 4.8 " both give 4.8f.
            // An empty string or "4,8" throws NumberFormatException, and a null rating throws
            // NullPointerException; both are caught below.
            try {
                return Float.parseFloat(driverRate);
            } catch (Exception e) {
                // Any parse failure yields 0, so an absent or malformed rating reads the same as a
                // real rating of 0, and this getter alone cannot tell them apart.
                return 0F;
            }
        }

        public void setDriverRate(String driverRate) {
            this.driverRate = driverRate;
        }

        /**
         * 车牌号
         * */
        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        /**
         * 司机电话号码
         * */
        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        /**
         * 车颜色
         * */
        public String getVehicleColor() {
            return vehicleColor;
        }

        public void setVehicleColor(String vehicleColor) {
            this.vehicleColor = vehicleColor;
        }

        /**
         * 车型
         * */
        public String getDriverCar() {
            return driverCar;
        }

        public void setDriverCar(String driverCar) {
            this.driverCar = driverCar;
        }

        /**
         * 司机头像url
         * */
        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }
    }

    /**
     * Disinfection record values are kept as text. ifRecord is a string flag whose values are not
     * checked here, and disinfectionRecordUrl is returned exactly as set, with no check of its
     * format.
     */
    public static class DisinfectionRecordModel implements Serializable {

        private String buttonInfo;
        private String disinfectionInfo;
        private String disinfectionRecordUrl;
        private String ifRecord;

        public String getButtonInfo() {
            return buttonInfo;
        }

        public void setButtonInfo(String buttonInfo) {
            this.buttonInfo = buttonInfo;
        }

        public String getDisinfectionInfo() {
            return disinfectionInfo;
        }

        public void setDisinfectionInfo(String disinfectionInfo) {
            this.disinfectionInfo = disinfectionInfo;
        }

        public String getDisinfectionRecordUrl() {
            return disinfectionRecordUrl;
        }

        public void setDisinfectionRecordUrl(String disinfectionRecordUrl) {
            this.disinfectionRecordUrl = disinfectionRecordUrl;
        }

        public String getIfRecord() {
            return ifRecord;
        }

        public void setIfRecord(String ifRecord) {
            this.ifRecord = ifRecord;
        }
    }

    /**
     * Order values, including dates, statuses, phone numbers and the coupon fee, are all kept as
     * text. None is parsed, so the date format and status codes are whatever the caller set. Only
     * getEndPoint normalises a missing value.
     */
    public static class OrderMapBean implements Serializable {

        /**
         * These coupon fields are separate from FeeMapBean.coupon; nothing in this class links or
         * compares the two.
         */
        private String couponFlag;
        private String iconStatus;
        private String descrip;
        private String acceptDate;
        private String couponName;
        private String instruction;
        /**
         * multiplier is text like the rest; no price is multiplied by it in this class.
         */
        private String multiplier;
        private String orderNo;
        private String riderName;
        private String payTime;
        /**
         * orderStatus, iconStatus and registerStatus are independent strings. No mapping between
         * them exists in this class, so updating one does not change the others.
         */
        private String orderStatus;
        private String registerStatus;
        private String couponFee;
        private String endDate;
        private String payType;
        private String registerNumber;
        private String riderPhone;
        private String invoiceStatus;
        /**
         * startPoint and endPoint sit beside startAddr and endAddr in ServiceMapBean. This class
         * keeps both pairs and never copies one into the other.
         */
        private String startPoint;
        private String endPoint;
        private String bookName;
        private String bookPhone;

        public String getCouponFlag() {
            return couponFlag;
        }

        public void setCouponFlag(String couponFlag) {
            this.couponFlag = couponFlag;
        }

        public String getIconStatus() {
            return iconStatus;
        }

        public void setIconStatus(String iconStatus) {
            this.iconStatus = iconStatus;
        }

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public String getAcceptDate() {
            return acceptDate;
        }

        public void setAcceptDate(String acceptDate) {
            this.acceptDate = acceptDate;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public String getMultiplier() {
            return multiplier;
        }

        public void setMultiplier(String multiplier) {
            this.multiplier = multiplier;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getRiderName() {
            return riderName;
        }

        public void setRiderName(String riderName) {
            this.riderName = riderName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getRegisterStatus() {
            return registerStatus;
        }

        public void setRegisterStatus(String registerStatus) {
            this.registerStatus = registerStatus;
        }

        public String getCouponFee() {
            return couponFee;
        }

        public void setCouponFee(String couponFee) {
            this.couponFee = couponFee;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        public String getRiderPhone() {
            return riderPhone;
        }

        public void setRiderPhone(String riderPhone) {
            this.riderPhone = riderPhone;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public String getStartPoint() {
            return startPoint;
        }

        public void setStartPoint(String startPoint) {
            this.startPoint = startPoint;
        }

        /**
         * 终点，未设置时返回空字符串
         * */
        public String getEndPoint() {
            // null becomes "" and any other value is returned unchanged, so an unset end point and
            // one explicitly set to "" look the same to callers. getStartPoint has no such guard
            // and can still return null.
            return endPoint == null ? "" : endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getBookPhone() {
            return bookPhone;
        }

        public void setBookPhone(String bookPhone) {
            this.bookPhone = bookPhone;
        }
    }

    /**
     * Service values are kept as text. Dates and times are held in separate fields (serviceDate
     * beside serviceTime, arrivalDate beside arrivalTime) and are never combined or parsed here,
     * so callers must join them themselves.
     */
    public static class ServiceMapBean implements Serializable {

        /**
         * The underscore in service_type carries into the accessor names getService_type and
         * setService_type. Renaming the field together with its accessors changes the property
         * name that callers see.
         */
        private String service_type;
        private String setoutTime;
        private String serviceTime;
        private String flightNo;
        private String startAddr;
        private String endAddr;
        private String serviceDate;
        private String arrivalDate;
        private String arrivalTime;
        private String org;
        private String dst;

        public String getService_type() {
            return service_type;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        /**
         * 用车时间
         * */
        public String getSetoutTime() {
            return setoutTime;
        }

        public void setSetoutTime(String setoutTime) {
            this.setoutTime = setoutTime;
        }

        /**
         * 报单时间
         * */
        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public void setStartAddr(String startAddr) {
            this.startAddr = startAddr;
        }

        public String getEndAddr() {
            return endAddr;
        }

        public void setEndAddr(String endAddr) {
            this.endAddr = endAddr;
        }

        public String getServiceDate() {
            return serviceDate;
        }

        public void setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getOrg() {
            return org;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public String getDst() {
            return dst;
        }

        public void setDst(String dst) {
            this.dst = dst;
        }
    }
}
