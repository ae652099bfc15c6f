/*
 * Serializable holder of five strings, named for start and end city, amount, total number and
 * travel date, plus an optional list of amount and count string pairs in the nested
 * AmountNumModel.
 */
package com.zalnolia.talrarix.model.melvotia;

import java.io.Serializable;
import java.util.List;

public class DoublePayShowModel implements Serializable {
    /**
     * Both constructors overwrite these "" initial values, so a null argument leaves the field
     * null.
     */
    public String startCity = "";
    public String endCity = "";
    public String amount = "";
    public String totalNumber = "";
    public String travelDate = "";
    public List<AmountNumModel> amountNumModels;

    public DoublePayShowModel(String startCity, String endCity, String amount, String totalNumber, String travelDate, List<AmountNumModel> amountNumModels) {
        this.startCity = startCity;
        this.endCity = endCity;
        this.amount = amount;
        this.totalNumber = totalNumber;
        this.travelDate = travelDate;
        this.amountNumModels = amountNumModels;
    }

    /**
     * Leaves amountNumModels null, so readers of that list must handle null.
     */
    public DoublePayShowModel(String startCity, String endCity, String amount, String totalNumber, String travelDate) {
        this.startCity = startCity;
        this.endCity = endCity;
        this.amount = amount;
        this.totalNumber = totalNumber;
        this.travelDate = travelDate;
    }

    public static class AmountNumModel implements Serializable {
        public String amount;
        public String num;

        public AmountNumModel(String amount, String num) {
            this.amount = amount;
            this.num = num;
        }
    }
}
