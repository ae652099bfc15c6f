/*
 * Plain holder for a seat color rule's colors, mileage and price.
 */
package com.zalnolia.talrarix.model.special_serivce.seat_chose;

public class SeatChoseNewRule {

    public String hexSeatColor;
    public String mileage;
    public String price;
    public String seatColor;
}
