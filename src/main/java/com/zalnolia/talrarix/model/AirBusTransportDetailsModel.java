/*
 * Holds one airport pick-up or drop-off order as four parts: the order summary, the order itself,
 * contact details and flight info. Those parts are filled through setters. getAirBusTransportModel
 * then builds a display model from orderInfo on first use and caches it. Because of that cache,
 * setOrderInfo must come before the first call to getAirBusTransportModel, and the showDate flag
 * only counts on that first call.
 */
package com.zalnolia.talrarix.model;

/**
 * 接送数据model
 */
public class AirBusTransportDetailsModel extends Result {


    /**
     * Contact details kept as their own bean. Nothing in this class reads them apart from the
     * plain getter.
     */
    private ConnectMapBean connectMap;

    /**
     * Order identity and status strings. These are separate from orderInfo and are not used when
     * building the display model.
     */
    private OrderDetailBean orderDetail;
    /**
     * Source of every value copied by getAirBusTransportModel. It must be non-null before that
     * method is first called, or the first setter call there throws a NullPointerException.
     */
    private OrderInfoBean orderInfo;
    //航班信息
    private TravelDetailsModel fltInfo;
    /**
     * Lazily built cache. It stays null until getAirBusTransportModel runs, and setOrderInfo does
     * not clear it.
     */
    private AirBusTransportModel airBusTransportModel;

    /**
     * Builds the display model from orderInfo only once and returns that same instance on every
     * later call. For example, a first call with false followed by a call with true still returns
     * a model whose ticAddress, providerContact and qrCode are null.
     */
    public AirBusTransportModel getAirBusTransportModel(boolean showDate) {
        if (airBusTransportModel == null) {
            airBusTransportModel = new AirBusTransportModel();
            // The service date is set from takeBusDate. The same value goes into the list model's
            // sendDate below, so both places show one date.
            airBusTransportModel.setPickType(orderInfo.getPickType());
            airBusTransportModel.setSerDate(orderInfo.getTakeBusDate());
            airBusTransportModel.setProviderName(orderInfo.getProviderName());
            // Each city fills two fields. With oriCity "A" and desCity "B", oriShow and
            // realOriCity become "A", desShow and realDesCity become "B", while oriCity and
            // desCity of the model stay null.
            airBusTransportModel.setDesShow(orderInfo.getDesCity());
            airBusTransportModel.setOriShow(orderInfo.getOriCity());
            airBusTransportModel.setRealDesCity(orderInfo.getDesCity());
            airBusTransportModel.setRealOriCity(orderInfo.getOriCity());
            // The ticket address, provider contact and QR code are copied only when showDate is
            // true. Otherwise they stay null in the cached model.
            if (showDate) {
                airBusTransportModel.setTicAddress(orderInfo.getTicAddress());
                airBusTransportModel.setProviderContact(orderInfo.getProviderContact());
                airBusTransportModel.setQrCode(orderInfo.getQrCode());
            }
            // One list entry stands in as the selected transport. Its payPrice is filled from
            // orderInfo's price field, and transportType and takeMinutes are left unset.
            AirBusTransportListModel listModel = new AirBusTransportListModel();
            listModel.setArrivedTime(orderInfo.getArrivedTime());
            listModel.setFormatTake(orderInfo.getFormatBusTake());
            listModel.setPayPrice(orderInfo.getPrice());
            listModel.setSendDate(orderInfo.getTakeBusDate());
            listModel.setSendTime(orderInfo.getSendTime());
            listModel.setTransportNo(orderInfo.getTransportNo());
            // transportInfoBeans is never set here, so getTransportInfoBeans on this model returns
            // null.
            airBusTransportModel.setSelectModel(listModel);
        }
        return airBusTransportModel;
    }

    public ConnectMapBean getConnectMap() {
        return connectMap;
    }

    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setConnectMap(ConnectMapBean connectMap) {
        this.connectMap = connectMap;
    }

    public void setFltInfo(TravelDetailsModel fltInfo) {
        this.fltInfo = fltInfo;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Plain holder for the order's own identifiers and state, all kept as strings with no parsing.
     */
    public static class OrderDetailBean {

        private String creatTime;
        private String endDate;
        private String orderNo;
        private String orderStatus;
        private String registerNumber;

        public String getCreatTime() {
            return creatTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }


    }

    /**
     * Flat set of order values, all strings. getAirBusTransportModel reads only part of them, and
     * the date, price and minute fields are never parsed in this class.
     */
    public static class OrderInfoBean {

        private String arrivedTime;
        private String desCity;
        private String effctiveDate;
        private String expireDateTime;
        private String formatBusTake;
        private String oriCity;
        private String payPrice;
        private String pickType;
        private String price;
        private String providerContact;
        private String providerName;
        private String qrCode;
        private String sendTime;
        private String takeAirTransDate;
        private String takeBusDate;
        private String takeMinutes;
        private String ticAddress;
        private String transPrice;
        private String transportNo;
        private String transportType;

        public String getArrivedTime() {
            return arrivedTime;
        }

        public String getDesCity() {
            return desCity;
        }

        public String getEffctiveDate() {
            return effctiveDate;
        }

        public String getExpireDateTime() {
            return expireDateTime;
        }

        public String getFormatBusTake() {
            return formatBusTake;
        }

        public String getOriCity() {
            return oriCity;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getPickType() {
            return pickType;
        }

        public String getPrice() {
            return price;
        }

        public String getProviderContact() {
            return providerContact;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getTakeAirTransDate() {
            return takeAirTransDate;
        }

        public String getTakeBusDate() {
            return takeBusDate;
        }

        public String getTakeMinutes() {
            return takeMinutes;
        }

        public String getTicAddress() {
            return ticAddress;
        }

        public String getTransPrice() {
            return transPrice;
        }

        public String getTransportNo() {
            return transportNo;
        }

        public String getTransportType() {
            return transportType;
        }

        public void setArrivedTime(String arrivedTime) {
            this.arrivedTime = arrivedTime;
        }

        public void setDesCity(String desCity) {
            this.desCity = desCity;
        }

        public void setEffctiveDate(String effctiveDate) {
            this.effctiveDate = effctiveDate;
        }

        public void setExpireDateTime(String expireDateTime) {
            this.expireDateTime = expireDateTime;
        }

        public void setFormatBusTake(String formatBusTake) {
            this.formatBusTake = formatBusTake;
        }

        public void setOriCity(String oriCity) {
            this.oriCity = oriCity;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setPickType(String pickType) {
            this.pickType = pickType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProviderContact(String providerContact) {
            this.providerContact = providerContact;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setTakeAirTransDate(String takeAirTransDate) {
            this.takeAirTransDate = takeAirTransDate;
        }

        public void setTakeBusDate(String takeBusDate) {
            this.takeBusDate = takeBusDate;
        }

        public void setTakeMinutes(String takeMinutes) {
            this.takeMinutes = takeMinutes;
        }

        public void setTicAddress(String ticAddress) {
            this.ticAddress = ticAddress;
        }

        public void setTransPrice(String transPrice) {
            this.transPrice = transPrice;
        }

        public void setTransportNo(String transportNo) {
            this.transportNo = transportNo;
        }

        public void setTransportType(String transportType) {
            this.transportType = transportType;
        }
    }

    /**
     * The underscored field names are kept as they are, so the getters and setters use the same
     * underscored form.
     */
    public static class ConnectMapBean {

        private String areaCode;
        private String connect_email;
        private String connect_name;
        private String connect_phone;

        public String getAreaCode() {
            return areaCode;
        }

        public String getConnect_email() {
            return connect_email;
        }

        public String getConnect_name() {
            return connect_name;
        }

        public String getConnect_phone() {
            return connect_phone;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setConnect_email(String connect_email) {
            this.connect_email = connect_email;
        }

        public void setConnect_name(String connect_name) {
            this.connect_name = connect_name;
        }

        public void setConnect_phone(String connect_phone) {
            this.connect_phone = connect_phone;
        }
    }
}
