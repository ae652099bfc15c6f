/*
 * Ticket and traveler identity; the outer and nested classes both implement Serializable, so the
 * whole object can be serialized together.
 */
package com.zalnolia.talrarix.model.special_serivce.seat_chose;

import java.io.Serializable;

public class TicketInfoBean implements Serializable{

    public FrequentTravelerBean frequentTraveler;
    public String trvlType;
    public String ticketNo;
    public String trvlName;

    public static class FrequentTravelerBean implements Serializable{

        public String cardNo;
        public String level;
    }
}
