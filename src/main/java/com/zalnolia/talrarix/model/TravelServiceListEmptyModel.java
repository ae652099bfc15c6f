/*
 * Holds only a public paidLoungeMsg string and has no logic.
 */
package com.zalnolia.talrarix.model;

public class TravelServiceListEmptyModel {

    public String paidLoungeMsg;
}
