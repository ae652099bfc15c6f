/*
 * Groups four parts of one order response on top of the Result base class: flight info, order
 * info, contact details and order detail, each with a plain getter and setter. The two nested
 * static classes hold the contact and order-detail strings. Because they are static, they can be
 * created without an outer instance. Each has only the implicit no-argument constructor, so the
 * setters are the only shown way to fill them.
 */
package com.zalnolia.talrarix.model;

public class AirRailTransportDetailsModel extends Result {
    /**
     * fltInfo and orderInfo reuse TravelDetailsModel and AirRailTransportListModel, while the
     * other two parts use the nested classes below; all four stay null until set.
     */
    private TravelDetailsModel fltInfo;
    private AirRailTransportListModel orderInfo;
    private ConnectMapBean connectMap;
    private OrderDetailBean orderDetail;

    
    public ConnectMapBean getConnectMap() {
        return connectMap;
    }

    
    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    
    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    
    public AirRailTransportListModel getOrderInfo() {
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

    
    public void setOrderInfo(AirRailTransportListModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Holds five order strings with no parsing or checks; dates and status are kept as text
     * exactly as set.
     */
    public static class OrderDetailBean {
        private String orderNo;
        private String registerNumber;
        private String creatTime;
        private String endDate;
        private String orderStatus;

        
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
     * The getter and setter names copy the field names exactly, underscores included
     * (getConnect_email beside getAreaCode), so renaming a field means renaming its accessors and
     * their callers too.
     */
    public static class ConnectMapBean {
        private String connect_name;
        private String areaCode;
        private String connect_email;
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
