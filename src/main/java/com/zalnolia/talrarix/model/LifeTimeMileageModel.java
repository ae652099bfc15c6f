/*
 * Holds one non-Air-China mileage query row as four strings, set together by the constructor and
 * changeable afterwards through setters.
 */
package com.zalnolia.talrarix.model;

/**
 * 非国航里程查询
 */
public class LifeTimeMileageModel {

    /**
     * airName : string
     * mileage : string
     * totalMileage : string
     * desc : string
     */
    private String airName;
    private String mileage;
    private String totalMileage;
    private String desc;

    /**
     * This is the only constructor, and its four String parameters are positional. Swapping, for
     * example, mileage and totalMileage compiles without error but stores each in the other's
     * field.
     */
    public LifeTimeMileageModel(String airName, String mileage, String totalMileage, String desc) {
        this.airName = airName;
        this.mileage = mileage;
        this.totalMileage = totalMileage;
        this.desc = desc;
    }

    public String getAirName() {
        return airName;
    }

    public String getDesc() {
        return desc;
    }

    public String getMileage() {
        return mileage;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setAirName(String airName) {
        this.airName = airName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }
}
