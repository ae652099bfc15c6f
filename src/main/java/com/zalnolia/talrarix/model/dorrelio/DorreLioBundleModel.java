/*
 * Holds one chosen schedule inside a bundled product. The ProductModel is fixed at construction,
 * while the flight model and the selected outbound and return date strings are filled in later
 * through setters that return this, so calls can be chained. Both dates start as empty strings, so
 * readers get "" rather than null until a setter runs.
 */
package com.zalnolia.talrarix.model.dorrelio;

import java.io.Serializable;

/**
 * 点开一个套餐中多班次中的一个班次
 */
public class DorreLioBundleModel implements Serializable {
    /**
     * Null until setDorreLioFlightModel is called, so getDorreLioFlightModel returns null before
     * that.
     */
    private DorreLioFlightModel dorreLioFlightModel;
    private String selectStartDate = "";
    private String selectBackDate = "";

    /**
     * Final and assigned only in the constructor, so the bundle always refers to the product it
     * was opened from.
     */
    private final DorreLioModel.ProductModel productModel;

    public DorreLioBundleModel(DorreLioModel.ProductModel productModel) {
        this.productModel = productModel;
    }

    public DorreLioFlightModel getDorreLioFlightModel() {
        return dorreLioFlightModel;
    }

    public DorreLioModel.ProductModel getProductModel() {
        return productModel;
    }

    public String getSelectBackDate() {
        return selectBackDate;
    }

    public String getSelectStartDate() {
        return selectStartDate;
    }

    public DorreLioBundleModel setDorreLioFlightModel(DorreLioFlightModel dorreLioFlightModel) {
        this.dorreLioFlightModel = dorreLioFlightModel;
        return this;
    }

    public DorreLioBundleModel setSelectBackDate(String selectBackDate) {
        this.selectBackDate = selectBackDate;
        return this;
    }

    public DorreLioBundleModel setSelectStartDate(String selectStartDate) {
        this.selectStartDate = selectStartDate;
        return this;
    }
}
