/*
 * Holds a statistics result: fee and mileage breakdowns as lists of FeeModel entries, each pairing
 * a register type with a float amount, plus a pay count and totals kept as strings.
 */
package com.zalnolia.talrarix.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计请求结果模型
 */
@SuppressWarnings("unused")
public class OrderStatisticsModel {
    private List<FeeModel> feeList;
    private List<FeeModel> mileList;
    private String payCount;
    private String totalFee;
    private String totalmile;

    public List<FeeModel> getFeeList() {
        // A null list yields a new empty ArrayList on each call without storing it, so items added
        // to that list are lost and feeList stays null. getMileList works the same way.
        return feeList == null ? new ArrayList<>() : feeList;
    }

    public List<FeeModel> getMileList() {
        return mileList == null ? new ArrayList<>() : mileList;
    }

    public String getPayCount() {
        return payCount;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getTotalmile() {
        return totalmile;
    }

    public void setFeeList(List<FeeModel> feeList) {
        this.feeList = feeList;
    }

    public void setMileList(List<FeeModel> mileList) {
        this.mileList = mileList;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setTotalmile(String totalmile) {
        this.totalmile = totalmile;
    }

    /**
     * Has only the two-argument constructor, which takes the register type first and then the
     * amount. mileList reuses this same type.
     */
    public static class FeeModel {
        private float FEE;
        private int REGISTER_TYPE;

        public FeeModel(int REGISTER_TYPE, float FEE) {
            this.REGISTER_TYPE = REGISTER_TYPE;
            this.FEE = FEE;
        }

        public float getFEE() {
            return FEE;
        }

        public int getREGISTER_TYPE() {
            return REGISTER_TYPE;
        }

        public void setFEE(float FEE) {
            this.FEE = FEE;
        }

        public void setREGISTER_TYPE(int REGISTER_TYPE) {
            this.REGISTER_TYPE = REGISTER_TYPE;
        }
    }
}
