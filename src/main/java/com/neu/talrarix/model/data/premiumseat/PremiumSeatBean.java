/*
 * One seat row with its seats, where every seat attribute is a String.
 */
package com.neu.talrarix.model.data.premiumseat;

import java.util.List;

public class PremiumSeatBean {

    public String row;
    public List<Seat> seats;

    /**
     * Seat is a non-static inner class, so creating one needs an enclosing PremiumSeatBean
     * instance.
     */
    public class Seat{
        public String column;
        public String status;
        public String characteristic;
        public String seatvaluelevel;
        public String exit;
    }
}
