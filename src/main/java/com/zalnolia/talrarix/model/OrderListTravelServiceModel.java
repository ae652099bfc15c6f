/*
 * Holds one service order attached to a trip: airports, fee fields, mileage values, and register
 * number, type and status. It is filled through setters and read back through plain getters. The
 * only derived value is the status object, which OrderHelper builds lazily from the register type
 * and status and the instance then keeps. OrderTicketModel keeps a list of these objects and
 * filters them by register type.
 */
package com.zalnolia.talrarix.model;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.Serializable;

import app.text.OrderHelper;

@SuppressWarnings("unused")
public class OrderListTravelServiceModel implements Serializable {
    private String ARRIVAL_AIRPORT;          //到达机场
    private String DEPARTURE_AIRPORT;        //出发机场
    private int EMD_FEE;
    private int INSURANCE_FEE;
    private String MAIN_ORDERNO;
    private int MILEAGE;
    private int MILEAGE_FLAG;
    private String NEW_SEAT;
    private String REGISTER_NUMBER;          //订单号
    private int REGISTER_STATUS;             //订单状态
    private int REGISTER_TYPE;               //订单类型
    /**
     * Unlike EMD_FEE and INSURANCE_FEE, which are ints, this fee is a double, so it can hold a
     * fractional amount.
     */
    private double TRAVEL_FEE;
    private String TRVLTYPE;
    /**
     * Cache filled by getStatusModel. It is transient, so Java serialization skips it; a
     * deserialized copy starts with null here and rebuilds the object on its next getStatusModel
     * call.
     */
    private transient OrderStatusModel statusModel;

    public String getARRIVAL_AIRPORT() {
        return ARRIVAL_AIRPORT;
    }

    public String getDEPARTURE_AIRPORT() {
        return DEPARTURE_AIRPORT;
    }

    public int getEMD_FEE() {
        return EMD_FEE;
    }

    public int getINSURANCE_FEE() {
        return INSURANCE_FEE;
    }

    public String getMAIN_ORDERNO() {
        return MAIN_ORDERNO;
    }

    public int getMILEAGE() {
        return MILEAGE;
    }

    public int getMILEAGE_FLAG() {
        return MILEAGE_FLAG;
    }

    public String getNEW_SEAT() {
        return NEW_SEAT;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public int getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public int getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    /** 返回订单状态信息，首次调用时生成并缓存 */
    @SuppressLint("WrongConstant")
    public OrderStatusModel getStatusModel(Context context) {
        // Only the first call builds the object, so the Context is used once and later calls
        // ignore theirs. Changing the register type or status through the setters afterwards does
        // not refresh the cached value.
        if (statusModel == null) {
            // The status int is passed as text, so a status of 3 becomes "3". The two trailing
            // arguments are always empty strings here.
            statusModel = OrderHelper.buildOrderStatus(getREGISTER_TYPE(), context,
                    String.valueOf(getREGISTER_STATUS()), "", "");
        }
        return statusModel;
    }

    public double getTRAVEL_FEE() {
        return TRAVEL_FEE;
    }

    public String getTRVLTYPE() {
        return TRVLTYPE;
    }

    public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
        this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
    }

    public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
        this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
    }

    public void setEMD_FEE(int EMD_FEE) {
        this.EMD_FEE = EMD_FEE;
    }

    public void setINSURANCE_FEE(int INSURANCE_FEE) {
        this.INSURANCE_FEE = INSURANCE_FEE;
    }

    public void setMAIN_ORDERNO(String MAIN_ORDERNO) {
        this.MAIN_ORDERNO = MAIN_ORDERNO;
    }

    public void setMILEAGE(int MILEAGE) {
        this.MILEAGE = MILEAGE;
    }

    public void setMILEAGE_FLAG(int MILEAGE_FLAG) {
        this.MILEAGE_FLAG = MILEAGE_FLAG;
    }

    public void setNEW_SEAT(String NEW_SEAT) {
        this.NEW_SEAT = NEW_SEAT;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setREGISTER_STATUS(int REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public void setREGISTER_TYPE(int REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public void setTRAVEL_FEE(double TRAVEL_FEE) {
        this.TRAVEL_FEE = TRAVEL_FEE;
    }

    public void setTRVLTYPE(String TRVLTYPE) {
        this.TRVLTYPE = TRVLTYPE;
    }
}
