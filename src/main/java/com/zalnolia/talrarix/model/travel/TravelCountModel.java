/*
 * Groups five string values as public fields, with no behavior.
 */
package com.zalnolia.talrarix.model.travel;

public class TravelCountModel {
    public String times, citys, minutes;
    public String closeTime, MileageNo;
}
