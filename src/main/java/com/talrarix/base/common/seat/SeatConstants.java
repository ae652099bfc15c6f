/*
 * Two public, non-final static fields, defaulting to 1.8f and 9, shared process-wide.
 */
package com.talrarix.base.common.seat;

public class SeatConstants {
    public static float scaleFactor = 1.8f;
    public static int maxSeats = 9;
}
