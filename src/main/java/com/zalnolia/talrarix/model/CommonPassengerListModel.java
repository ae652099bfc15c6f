/*
 * Wraps a list of PassengerModel entries; the getter returns the stored list itself, which is null
 * until set.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class CommonPassengerListModel {

    private List<PassengerModel> passengerInfos;

    public List<PassengerModel> getPassengerInfos() {
        return passengerInfos;
    }

    public void setPassengerInfos(List<PassengerModel> passengerInfos) {
        this.passengerInfos = passengerInfos;
    }
}
