/*
 * Holds a ticket record in plain public fields, with no logic. A status string sits beside a list
 * of TicketImage entries. Each entry carries passenger and issue data, FareGroup totals that nest
 * Taxes and FareRules (which in turn nest FareInfo legs), and TicketCoupon segments. Every value,
 * including amounts, dates and yes/no flags, is a String, so any arithmetic or comparison has to
 * parse it first.
 */
package com.neu.airchina.changedate.data;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import java.util.List;

public class ChangeDateDelay {
    public String ticketImageStatusBean;
    public List<TicketImage> ticketImageList;

    static {
        fixHelper.fixfunc(new int[]{9766, 1});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * An inner (non-static) class, so an instance can only be created against a ChangeDateDelay
     * object, as in delay.new TicketImage().
     */
    public class TicketImage{
        public String agy;
        public String agencyDataDutyCode;
        public String origin;
        public String destination;
        public String receiptPrinted;
        public String recordLocator;
        public String validatingCarrier;
        /**
         * NumberInParty and Ec keep their capitalized names; renaming a public field changes the
         * name any reflection-based JSON mapper sees.
         */
        public String NumberInParty;
        public String agencyDataIATA;
        public String ticketNumber;
        public String certId;
        public String certType;
        public String exchangeForTicketNumber;
        public String givenName;
        public String surname;
        public String docType;
        public String docName;
        public String tktMark;
        public String tktTypeCode;
        public String tktTypeFareIndicator;
        public String tktIssueDate;
        public String tktIssuePlace;
        public String prior;
        public String next;
        public String status;
        public String Ec;
        public String isInsurance;
        /**
         * No field has an initializer, so both lists are null until assigned, and iterating them
         * without a check throws NullPointerException.
         */
        public List<FareGroup> fareGroupList;
        public List<TicketCoupon> ticketCouponList;
        public String travelerType;
        public String isInter;

        static {
            fixHelper.fixfunc(new int[]{10382, 1});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }
    }

    public class FareGroup{
        /**
         * Because the amounts are Strings, total is not computed from baseFareAmount and
         * taxesAmount here; adding them up means parsing each one first.
         */
        public String baseFareAmount;
        public String currencyCode;
        public String taxesAmount;
        public String total;
        public List<Taxes> taxesList;
        public List<FareRules> fareRulesList;

        static {
            fixHelper.fixfunc(new int[]{14901, 1});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }
    }

    /**
     * Unlike its siblings, Taxes has no static initializer; it holds a single pair of tax
     * designator and amount.
     */
    public class Taxes{
        public String designator;
        public String taxAmount;
    }

    public class FareRules{
        public String fareCalculation;
        public List<FareInfo> fareInfoList;

        static {
            fixHelper.fixfunc(new int[]{2945, 1});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }
    }

    /**
     * One fare leg keyed by departure and arrival codes; departureDate is a String, so ordering
     * legs by date needs parsing.
     */
    public class FareInfo{
        public String arrivalCode;
        public String departureCode;
        public String fareBasisCode;
        public String departureDate;

        static {
            fixHelper.fixfunc(new int[]{3564, 1});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }
    }

    /**
     * One coupon segment; flag-like fields such as isOpen and isTakeOffArrive are Strings, so
     * tests on them compare text, not booleans.
     */
    public class TicketCoupon{
        public String segmentStatus;
        public String stopOverIndicator;
        public String irrstatus;
        public String couponStatus;
        public String isOpen;
        public String notValidAfter;
        public String baggageAllowance;
        public String fareBasisCode;
        public String couponNumber;
        public String classOfService;
        public String classFee;
        public String systemDate;
        public String carrierAirlineCode;
        public String carrierFlightNumber;
        public String operatingAirlineCode;
        public String isTakeOffArrive;
        public String pnrno;
        public String cabinClassType;
        public String cabinName;
        public String departureDate;
        public String departureTime;
        public String departureAirportCode;
        public String departureAirportName;
        public String arrivalDate;
        public String arrivalTime;
        public String arrivalAirportCode;
        public String arrivalAirportName;
        public String departureTerminal;
        public String arrivalTerminal;

        static {
            fixHelper.fixfunc(new int[]{13221, 1});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }
    }
}
