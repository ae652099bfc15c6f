/*
 * Itinerary detail response: a cancel flag and its list of orders.
 */
package com.zalnolia.talrarix.model;

import java.util.ArrayList;

public class ItineraryDetailModel {
    public String ifCancel;
    public ArrayList<ItineraryListModel> orders;
}
