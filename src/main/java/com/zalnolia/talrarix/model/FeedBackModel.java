/*
 * Holds a plain KEY/VALUE pair of strings for feedback data.
 */
package com.zalnolia.talrarix.model;

public class FeedBackModel {
    public String KEY;
    public String VALUE;
}
