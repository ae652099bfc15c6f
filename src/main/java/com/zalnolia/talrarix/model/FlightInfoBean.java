/*
 * Holds the display details of one flight as public string fields. A few getters build display
 * text by choosing the first non-blank of two fields: cabin code, cabin name and meal name.
 * getPayCabinString then combines the cabin name with the cabin code. The class is Serializable,
 * so the whole object can be passed as one value.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.io.Serializable;

public class FlightInfoBean implements Serializable {
    // 飞机机型
    public String planeStyle;
    public String planeSizeName;
    // 舱等
    public String cabinNameNew;
    public String classOfService;
    // 舱位
    public String cabin;
    public String cabinName;
    // 是否共享航班
    public String isShared;
    public String netFlag;
    public String planeCompanyName;
    public String mealCodeName;
    public String mealDes;
    // 行李额
    public String baggageAllowance;

    public String getBaggageAllowance() {
        return baggageAllowance;
    }

    public String getCabin() {
        return cabin;
    }

    /**
     * Returns cabin unless it is blank or null, then classOfService under the same test, and
     * otherwise an empty string; for example cabin null and classOfService "Y" gives "Y".
     */
    public String getCabinClass() {
        if (!StringUtils2.isBlankOrNull(cabin)) {
            return cabin;
        } else if (!StringUtils2.isBlankOrNull(classOfService)) {
            return classOfService;
        } else {
            return "";
        }
    }

    /**
     * Falls back to cabinNameNew only when cabinName is blank or null; unlike getCabinClass there
     * is no final empty-string case, so the fallback value is returned as it is, even if it is
     * null.
     */
    public String getCabinName() {
        if (StringUtils2.isBlankOrNull(cabinName)) {
            return cabinNameNew;
        }
        return cabinName;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public String getIsShared() {
        return isShared;
    }

    public String getMealCodeName() {
        return mealCodeName;
    }

    public String getMealDes() {
        return mealDes;
    }

    /**
     * Uses the same order as getCabinClass: the description first, then the code name, then an
     * empty string.
     */
    public String getMealName() {
        if (!StringUtils2.isBlankOrNull(mealDes)) {
            return mealDes;
        } else if (!StringUtils2.isBlankOrNull(mealCodeName)) {
            return mealCodeName;
        } else {
            return "";
        }
    }

    /**
     * Both branches pass getCabinName through StringUtils2.emptyIfBlank; a non-blank cabin is
     * appended in parentheses, so a name "Economy" with cabin "Y" gives "Economy(Y)", and a blank
     * cabin gives just the name.
     */
    public String getPayCabinString() {
        if (StringUtils2.isBlankOrNull(cabin)) {
            return StringUtils2.emptyIfBlank(getCabinName());
        } else {
            return StringUtils2.emptyIfBlank(getCabinName()) + "(" + cabin + ")";
        }
    }

    public String getPlaneCompanyName() {
        return planeCompanyName;
    }

    public String getPlaneSizeName() {
        return planeSizeName;
    }

    public String getPlaneStyle() {
        return planeStyle;
    }

    public void setBaggageAllowance(String baggageAllowance) {
        this.baggageAllowance = baggageAllowance;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setClassOfService(String classOfService) {
        this.classOfService = classOfService;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }

    public void setMealCodeName(String mealCodeName) {
        this.mealCodeName = mealCodeName;
    }

    public void setMealDes(String mealDes) {
        this.mealDes = mealDes;
    }

    public void setPlaneCompanyName(String planeCompanyName) {
        this.planeCompanyName = planeCompanyName;
    }

    public void setPlaneSizeName(String planeSizeName) {
        this.planeSizeName = planeSizeName;
    }

    public void setPlaneStyle(String planeStyle) {
        this.planeStyle = planeStyle;
    }
}
