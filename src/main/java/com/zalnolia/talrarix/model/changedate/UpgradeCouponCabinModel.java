/*
 * Holds six String properties with matching getters and setters and no logic, so each value is
 * returned exactly as it was last set.
 */
package com.zalnolia.talrarix.model.changedate;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and
 * adding, removing or renaming fields makes earlier serialized instances unreadable.
 */
public class UpgradeCouponCabinModel implements Serializable {

    private String ifCanSelect;
    private String upgdCabbinId;
    private String refuseSelectReason;
    private String newCabin;
    private String newCabinName;
    private String cabinNum;

    public String getIfCanSelect() {
        return ifCanSelect;
    }

    public void setIfCanSelect(String ifCanSelect) {
        this.ifCanSelect = ifCanSelect;
    }

    public String getUpgdCabbinId() {
        return upgdCabbinId;
    }

    public void setUpgdCabbinId(String upgdCabbinId) {
        this.upgdCabbinId = upgdCabbinId;
    }

    public String getRefuseSelectReason() {
        return refuseSelectReason;
    }

    public void setRefuseSelectReason(String refuseSelectReason) {
        this.refuseSelectReason = refuseSelectReason;
    }

    public String getNewCabin() {
        return newCabin;
    }

    public void setNewCabin(String newCabin) {
        this.newCabin = newCabin;
    }

    public String getNewCabinName() {
        return newCabinName;
    }

    public void setNewCabinName(String newCabinName) {
        this.newCabinName = newCabinName;
    }

    public String getCabinNum() {
        return cabinNum;
    }

    public void setCabinNum(String cabinNum) {
        this.cabinNum = cabinNum;
    }

}
