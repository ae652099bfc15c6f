/*
 * Holds text plus start and end ints, and nothing checks their range.
 */
package com.neu.talrarix.model;

public class PhoneBean {
    public String content;
    public int start;
    public int end;
}
