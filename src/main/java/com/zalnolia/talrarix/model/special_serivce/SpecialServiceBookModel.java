/*
 * Adds only a registerNumber string to the inherited FlightInfoBean fields.
 */
package com.zalnolia.talrarix.model.special_serivce;

import com.zalnolia.talrarix.model.FlightInfoBean;

public class SpecialServiceBookModel extends FlightInfoBean {
    public String registerNumber;
}
