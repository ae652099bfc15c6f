/*
 * Holds which extra services a booking allows, both for the whole order and per segment in
 * ticketCouponList. Nearly every flag is a string turned into a boolean by comparing it with "Y"
 * through TextHelper.contentEquals3, so any other value reads as unsupported. isSupportCarbon
 * ignores its flag and is always false, and isSupportServiceSpecial combines the seat and baggage
 * checks. Passenger counts by type are kept as strings with plain accessors.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;

public class TicketCheckRuleModel implements Serializable {

    private String supportSelect_allFlag;
    private String supportSpeclialMeal_allFlag;
    private String supportAbandon_allFlag;
    public String seat_allFalg;
    public String baggage_allFalg;
    public String ticketTrip;
    public String ticket_interflag;
    public String carbon_allFalg;
    public String mealTitle;
    public String mealText;

    /**
     * Per-segment rules; the getter returns the field directly, so it may be null when none were
     * supplied.
     */
    private List<TicketSpecialTravel> ticketCouponList;

    public List<TicketSpecialTravel> getTicketCouponList() {
        return ticketCouponList;
    }

    /**
     * Rules for one segment; its private flags are read only through the "Y" predicates, and
     * flight_time is exposed unparsed.
     */
    public static class TicketSpecialTravel implements Serializable {
        private String trip;
        private String supportSelect_flag;
        private String supportAbandon_flag;
        private String cabin;
        public String depCode;
        public String arrCode;
        private String baggage_falg;
        private String seat_falg;
        private String carbon_Falg;
        private String flight_time;
        private String trip_interflag;

        public String getFlight_time() {
            return flight_time;
        }

        public boolean isSelectFood() {
            return TextHelper.contentEquals3(this.supportSelect_flag, "Y");
        }

        public boolean isExitFood() {
            return TextHelper.contentEquals3(this.supportAbandon_flag, "Y");
        }


        public boolean isBaggage() {
            return TextHelper.contentEquals3(this.baggage_falg, "Y");
        }

        public boolean isSeat() {
            return TextHelper.contentEquals3(this.seat_falg, "Y");
        }

        public boolean isCarbon() {
            return TextHelper.contentEquals3(this.carbon_Falg, "Y");
        }
    }

    public boolean isSelectFood() {
        return TextHelper.contentEquals3(this.supportSelect_allFlag, "Y");
    }

    public boolean isExitFood() {
        return TextHelper.contentEquals3(this.supportAbandon_allFlag, "Y");
    }

    /**
     * Tied to the order-level baggage flag, baggage_allFalg.
     */
    public boolean isSupportGarretra() {
        return TextHelper.contentEquals3(this.baggage_allFalg, "Y");
    }

    public boolean isSupportSeat() {
        return TextHelper.contentEquals3(this.seat_allFalg, "Y");
    }

    /**
     * Fixed to false; carbon_allFalg is not consulted, so setting it has no effect here.
     */
    public boolean isSupportCarbon() {
        return false;
    }

    /**
     * True when either seat or baggage is allowed; seat "N" with baggage "Y" gives true.
     */
    public boolean isSupportServiceSpecial() {
        return isSupportSeat() || isSupportGarretra();
    }

    public boolean isSupportSFood() {
        return TextHelper.contentEquals3(this.supportSpeclialMeal_allFlag, "Y");
    }

    private String insurance_allFalg;

    /**
     * The insurance flag follows the same "Y" rule.
     */
    public boolean isSupportInsure() {
        return TextHelper.contentEquals3(this.insurance_allFalg, "Y");
    }


    /**
     * Counts arrive as strings and are not parsed or checked against each other here.
     */
    private String passener_numadt;
    private String passener_numchd;
    private String passener_numinf;
    private String passener_numtotal;

    public String getPassener_numadt() {
        return passener_numadt;
    }

    public void setPassener_numadt(String passener_numadt) {
        this.passener_numadt = passener_numadt;
    }

    public String getPassener_numchd() {
        return passener_numchd;
    }

    public void setPassener_numchd(String passener_numchd) {
        this.passener_numchd = passener_numchd;
    }

    public String getPassener_numinf() {
        return passener_numinf;
    }

    public void setPassener_numinf(String passener_numinf) {
        this.passener_numinf = passener_numinf;
    }

    public String getPassener_numtotal() {
        return passener_numtotal;
    }

    public void setPassener_numtotal(String passener_numtotal) {
        this.passener_numtotal = passener_numtotal;
    }
}
