/*
 * Holds one row of an order list that a multi-type list adapter can show. The row's kind comes
 * only from the type field: setType stores it and getItemType hands it back to the adapter. TITLE
 * and CONTENT are the two kinds declared here. The remaining fields are plain order data with a
 * getter and setter each and no logic between them.
 */
package com.neu.talrarix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The MultiItemEntity contract is met only by getItemType, so the adapter sees nothing else of
 * this class when it picks a row layout.
 */
public class ElvonixMakeEle implements MultiItemEntity{
    /**
     * Starts at 0, which is neither TITLE nor CONTENT, so a row that never had setType called
     * reports kind 0.
     */
    private int type;
    private String month;
    //列表项类型
    public static final int TITLE = 1;
    public static final int CONTENT = 2;
    //订单状态
    private String ORDER_STATUS;
    //业务类型
    private String SERVICE_TYPE;
    //预约时间
    private String ACCEPT_TIME;
    //预约单号
    private String REGISTER_NUMBER;
    //价格
    private double REAL_PRICE;
    //状态 0未完成1已完成
    private int REGISTER_STATUS;
    //出发地址
    private String START_ADDR;
    private int R;
    //订单编号
    private String ORDER_NO;
    //取消时间
    private Object CANCEL_TIME;
    //完成时间
    private Object COMPLETE_TIME;
    //目的地点
    private String END_ADDR;
    //钱数
    private String AMOUNT;

    /**
     * Any int is accepted without checking, so a value other than TITLE or CONTENT passes straight
     * through to getItemType.
     */
    public void setType(int type) {
        this.type = type;
    }
    public String getMonth() {
        return month;
    }
    public void setMonth(String month) {
        this.month = month;
    }
    /**
     * Returns the stored type unchanged; a row set with setType(TITLE) reports 1 and a CONTENT row
     * reports 2.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public String getSERVICE_TYPE() {
        return SERVICE_TYPE;
    }

    public void setSERVICE_TYPE(String SERVICE_TYPE) {
        this.SERVICE_TYPE = SERVICE_TYPE;
    }

    public String getACCEPT_TIME() {
        return ACCEPT_TIME;
    }

    public void setACCEPT_TIME(String ACCEPT_TIME) {
        this.ACCEPT_TIME = ACCEPT_TIME;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public double getREAL_PRICE() {
        return REAL_PRICE;
    }

    public void setREAL_PRICE(double REAL_PRICE) {
        this.REAL_PRICE = REAL_PRICE;
    }

    public int getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public void setREGISTER_STATUS(int REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public String getSTART_ADDR() {
        return START_ADDR;
    }

    public void setSTART_ADDR(String START_ADDR) {
        this.START_ADDR = START_ADDR;
    }

    public int getR() {
        return R;
    }

    public void setR(int r) {
        R = r;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public Object getCANCEL_TIME() {
        return CANCEL_TIME;
    }

    public void setCANCEL_TIME(Object CANCEL_TIME) {
        this.CANCEL_TIME = CANCEL_TIME;
    }

    public Object getCOMPLETE_TIME() {
        return COMPLETE_TIME;
    }

    public void setCOMPLETE_TIME(Object COMPLETE_TIME) {
        this.COMPLETE_TIME = COMPLETE_TIME;
    }

    public String getEND_ADDR() {
        return END_ADDR;
    }

    public void setEND_ADDR(String END_ADDR) {
        this.END_ADDR = END_ADDR;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }
}
