/*
 * Groups the data for one special-meal order: a contact block, a flight info object, an order
 * summary, and a list of per-passenger meal entries. Each part is reachable through a plain getter
 * and setter pair, with no validation, copying or defaults, so every field stays null (or 0 for
 * the int) until a setter runs. Setters keep the reference they are given, so a caller that later
 * changes a passed-in list or bean changes this object too. Unlike the other models in this
 * package, it does not implement Parcelable.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

/**
 * 特殊餐食详情模型
 */

public class SpecialFoodDetailsModel {

    /**
     * Nothing in this class initialises any field, so callers must null-check connectMap, fltInfo,
     * orderDetail and orderList before using them.
     */
    private ConnectMapBean connectMap;
    private TravelDetailsModel fltInfo;
    private OrderDetailBean orderDetail;
    private List<OrderListBean> orderList;

    public ConnectMapBean getConnectMap() {
        return connectMap;
    }

    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    /**
     * Returns the stored list instance itself, not a copy, so adding or removing entries through
     * it changes this model's state.
     */
    public List<OrderListBean> getOrderList() {
        return orderList;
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

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Contact details held as four independent strings. areaCode is stored apart from
     * connect_phone, so any display that needs both must join them itself.
     */
    public static class ConnectMapBean {

        private String connect_phone;
        private String connect_name;
        private String connect_email;
        private String areaCode;

        public String getConnect_phone() {
            return connect_phone;
        }

        public String getConnect_name() {
            return connect_name;
        }

        public String getConnect_email() {
            return connect_email;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setConnect_phone(String connect_phone) {
            this.connect_phone = connect_phone;
        }

        public void setConnect_name(String connect_name) {
            this.connect_name = connect_name;
        }

        public void setConnect_email(String connect_email) {
            this.connect_email = connect_email;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }
    }

    /**
     * Order summary whose status and creation time stay as raw strings; nothing here parses or
     * checks them.
     */
    public static class OrderDetailBean {

        private String register_number;
        private String orderStatus;
        private String creatTime;

        public String getRegister_number() {
            return register_number;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setRegister_number(String register_number) {
            this.register_number = register_number;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }
    }

    /**
     * One element of orderList, per meal and passenger. TRAVEL_STATUS is a primitive int, so an
     * entry whose status was never set reads as 0, and that cannot be told apart from an explicit
     * 0.
     */
    public static class OrderListBean {

        private String MEAL_IMG;
        private String MEAL_NAME;
        private String PASSENGER_NAME;
        private int TRAVEL_STATUS;

        public String getMEAL_IMG() {
            return MEAL_IMG;
        }

        public String getMEAL_NAME() {
            return MEAL_NAME;
        }

        public String getPASSENGER_NAME() {
            return PASSENGER_NAME;
        }

        public int getTRAVEL_STATUS() {
            return TRAVEL_STATUS;
        }

        public void setMEAL_IMG(String MEAL_IMG) {
            this.MEAL_IMG = MEAL_IMG;
        }

        public void setMEAL_NAME(String MEAL_NAME) {
            this.MEAL_NAME = MEAL_NAME;
        }

        public void setPASSENGER_NAME(String PASSENGER_NAME) {
            this.PASSENGER_NAME = PASSENGER_NAME;
        }

        public void setTRAVEL_STATUS(int TRAVEL_STATUS) {
            this.TRAVEL_STATUS = TRAVEL_STATUS;
        }
    }
}
