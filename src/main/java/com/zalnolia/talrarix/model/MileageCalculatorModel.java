package com.zalnolia.talrarix.model;

/**
 * One partner row of the mileage calculator, as the server sends it: logo path, name, and the
 * mileage per member tier, or a single value for all tiers in "all".
 */
public class MileageCalculatorModel {

    private String image;
    private String title;
    private String all;
    private String gold;
    private String silver;
    private String normal;
    private String child;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getAll() {
        return all;
    }

    public String getGold() {
        return gold;
    }

    public String getSilver() {
        return silver;
    }

    public String getNormal() {
        return normal;
    }

    public String getChild() {
        return child;
    }
}
