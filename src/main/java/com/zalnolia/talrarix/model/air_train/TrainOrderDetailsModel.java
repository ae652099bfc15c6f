/*
 * Holds the details of one order as strings, two ints and three lists, and carries them across
 * Android Parcel boundaries. The outer class and its two nested Parcelable types each read their
 * fields in their Parcel constructor in exactly the order writeToParcel writes them. The outer
 * parcel ends with three typed lists, whose elements are written and rebuilt through
 * TrainOrderPassengerModel, TicketModel and FeeModel via their CREATOR fields. Apart from plain
 * accessors, two getters resolve the stored airport values to names through
 * ReferenceDataFacade.instance, and a third joins both names with a hyphen.
 */
package com.zalnolia.talrarix.model.air_train;

import android.os.Parcel;
import android.os.Parcelable;

import app.reference.ReferenceDataFacade;

import java.util.List;

/**
 * Declares only the protected Parcel constructor, so Java supplies no default constructor; in the
 * shown code instances come only from a Parcel through CREATOR.
 */
public class TrainOrderDetailsModel implements Parcelable {

    /**
     * Dates, times, price and flag values are all kept as raw strings; nothing in this class
     * parses or validates them, and a null string passes through the parcel unchanged.
     */
    private String ARRIVAL_TIME;
    private String CONNECT_PHONE;
    private String TOTALPRICE;
    private String FLIGHT_NO;
    private String ACCEPT_DATE;
    private String CONNECT_PERSON;
    private String ARRIVAL_AIRPORT;
    private String CANCEL_DATE;
    private String DEPARTURE_TIME;
    private String SEAT_CLASS;
    /**
     * CUSCOUNT is stored on its own and is not derived from cusInfo; nothing here keeps it equal
     * to the list size.
     */
    private int CUSCOUNT;
    private String MAIN_ORDERNO;
    private String DEPARTURE_AIRPORT;
    private String RUNMINUTE;
    private String DEPARTURE_DATE;
    private String CARRIER_CODE;
    private String REGISTER_NUMBER;
    private String RELA_REGISTER_NUMBER;
    /**
     * REGISTER_TYPE is a primitive int written with writeInt, so unlike the string fields it can
     * never be null.
     */
    private int REGISTER_TYPE;
    private String REGISTER_STATUS;
    private String ARRIVAL_DATE;
    private String PAYMENT_TIME;
    private String OLD_REGISTER_NUMBER;
    private String COUNTRY_CODE;
    private String PROMPTINFO;
    private String REFUNDFLAG;
    private String CHANGEFLAG;
    private String IFREFUND;
    private String PLEASEPAYTIME;

    /**
     * These lists are parceled after every scalar field. A null list round-trips as null because
     * writeTypedList records a length of -1 and createTypedArrayList then returns null.
     */
    private List<TrainOrderPassengerModel> cusInfo;
    private List<TicketModel> TICKETLIST;
    private List<FeeModel> FEELIST;

    /**
     * Reads values in exactly the order writeToParcel writes them: 27 strings with ints at
     * positions 11 and 19, then the three lists. Adding, removing or reordering a read here
     * without the same change in writeToParcel shifts every later read, so the later fields
     * receive the wrong values.
     */
    protected TrainOrderDetailsModel(Parcel in) {
        ARRIVAL_TIME = in.readString();
        CONNECT_PHONE = in.readString();
        TOTALPRICE = in.readString();
        FLIGHT_NO = in.readString();
        ACCEPT_DATE = in.readString();
        CONNECT_PERSON = in.readString();
        ARRIVAL_AIRPORT = in.readString();
        CANCEL_DATE = in.readString();
        DEPARTURE_TIME = in.readString();
        SEAT_CLASS = in.readString();
        CUSCOUNT = in.readInt();
        MAIN_ORDERNO = in.readString();
        DEPARTURE_AIRPORT = in.readString();
        RUNMINUTE = in.readString();
        DEPARTURE_DATE = in.readString();
        CARRIER_CODE = in.readString();
        REGISTER_NUMBER = in.readString();
        RELA_REGISTER_NUMBER = in.readString();
        REGISTER_TYPE = in.readInt();
        REGISTER_STATUS = in.readString();
        ARRIVAL_DATE = in.readString();
        PAYMENT_TIME = in.readString();
        OLD_REGISTER_NUMBER = in.readString();
        COUNTRY_CODE = in.readString();
        PROMPTINFO = in.readString();
        REFUNDFLAG = in.readString();
        CHANGEFLAG = in.readString();
        IFREFUND = in.readString();
        PLEASEPAYTIME = in.readString();
        // Each list is rebuilt as a new ArrayList using the element type's CREATOR, which must
        // match the type written by writeTypedList at the same position.
        cusInfo = in.createTypedArrayList(TrainOrderPassengerModel.CREATOR);
        TICKETLIST = in.createTypedArrayList(TicketModel.CREATOR);
        FEELIST = in.createTypedArrayList(FeeModel.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<TrainOrderDetailsModel> CREATOR = new Creator<TrainOrderDetailsModel>() {
        @Override
        public TrainOrderDetailsModel createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the parcel from its current
            // read position.
            return new TrainOrderDetailsModel(in);
        }

        @Override
        public TrainOrderDetailsModel[] newArray(int size) {
            // Java fills the new array with null in every slot.
            return new TrainOrderDetailsModel[size];
        }
    };

    /**
     * The accessors from here on read and replace fields with no checks; any setter accepts null.
     */
    public String getACCEPT_DATE() {
        return ACCEPT_DATE;
    }

    public void setACCEPT_DATE(String ACCEPT_DATE) {
        this.ACCEPT_DATE = ACCEPT_DATE;
    }

    public String getARRIVAL_AIRPORT() {
        return ARRIVAL_AIRPORT;
    }

    public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
        this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
    }

    /**
     * Looks up the stored arrival airport value through the shared ReferenceDataFacade instance on
     * every call; nothing is cached here, so the result reflects what the facade holds at that
     * moment.
     */
    public String getARRIVAL_AIRPORT_NAME() {
        return ReferenceDataFacade.instance.getAirportName(getARRIVAL_AIRPORT(), true);
    }

    public String getARRIVAL_DATE() {
        return ARRIVAL_DATE;
    }

    public void setARRIVAL_DATE(String ARRIVAL_DATE) {
        this.ARRIVAL_DATE = ARRIVAL_DATE;
    }

    public String getARRIVAL_TIME() {
        return ARRIVAL_TIME;
    }

    public void setARRIVAL_TIME(String ARRIVAL_TIME) {
        this.ARRIVAL_TIME = ARRIVAL_TIME;
    }

    public String getCANCEL_DATE() {
        return CANCEL_DATE;
    }

    public void setCANCEL_DATE(String CANCEL_DATE) {
        this.CANCEL_DATE = CANCEL_DATE;
    }

    public String getCARRIER_CODE() {
        return CARRIER_CODE;
    }

    public void setCARRIER_CODE(String CARRIER_CODE) {
        this.CARRIER_CODE = CARRIER_CODE;
    }

    public String getCHANGEFLAG() {
        return CHANGEFLAG;
    }

    public void setCHANGEFLAG(String CHANGEFLAG) {
        this.CHANGEFLAG = CHANGEFLAG;
    }

    public String getCONNECT_PERSON() {
        return CONNECT_PERSON;
    }

    public void setCONNECT_PERSON(String CONNECT_PERSON) {
        this.CONNECT_PERSON = CONNECT_PERSON;
    }

    public String getCONNECT_PHONE() {
        return CONNECT_PHONE;
    }

    public void setCONNECT_PHONE(String CONNECT_PHONE) {
        this.CONNECT_PHONE = CONNECT_PHONE;
    }

    public String getCOUNTRY_CODE() {
        return COUNTRY_CODE;
    }

    public void setCOUNTRY_CODE(String COUNTRY_CODE) {
        this.COUNTRY_CODE = COUNTRY_CODE;
    }

    public int getCUSCOUNT() {
        return CUSCOUNT;
    }

    public void setCUSCOUNT(int CUSCOUNT) {
        this.CUSCOUNT = CUSCOUNT;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this model
     * and in the next writeToParcel. The same holds for getTICKETLIST and getFEELIST, and each
     * list setter keeps the reference it is passed.
     */
    public List<TrainOrderPassengerModel> getCusInfo() {
        return cusInfo;
    }

    public void setCusInfo(List<TrainOrderPassengerModel> cusInfo) {
        this.cusInfo = cusInfo;
    }

    public String getDEPARTURE_AIRPORT() {
        return DEPARTURE_AIRPORT;
    }

    public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
        this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
    }

    /**
     * Uses the same lookup as the arrival name, applied to the departure airport value.
     */
    public String getDEPARTURE_AIRPORT_NAME() {
        return ReferenceDataFacade.instance.getAirportName(getDEPARTURE_AIRPORT(), true);
    }

    /**
     * Joins the two looked-up names with a hyphen, departure first: names A and B give A-B. If a
     * lookup returns null, Java string concatenation inserts the text null in its place, for
     * example null-B.
     */
    public String getDEPARTURE_ARRIVAL_AIRPORT_NAME() {
        return getDEPARTURE_AIRPORT_NAME() + "-" + getARRIVAL_AIRPORT_NAME();
    }

    public String getDEPARTURE_DATE() {
        return DEPARTURE_DATE;
    }

    public void setDEPARTURE_DATE(String DEPARTURE_DATE) {
        this.DEPARTURE_DATE = DEPARTURE_DATE;
    }

    public String getDEPARTURE_TIME() {
        return DEPARTURE_TIME;
    }

    public void setDEPARTURE_TIME(String DEPARTURE_TIME) {
        this.DEPARTURE_TIME = DEPARTURE_TIME;
    }

    public List<FeeModel> getFEELIST() {
        return FEELIST;
    }

    public void setFEELIST(List<FeeModel> FEELIST) {
        this.FEELIST = FEELIST;
    }

    public String getFLIGHT_NO() {
        return FLIGHT_NO;
    }

    public void setFLIGHT_NO(String FLIGHT_NO) {
        this.FLIGHT_NO = FLIGHT_NO;
    }

    public String getIFREFUND() {
        return IFREFUND;
    }

    public void setIFREFUND(String IFREFUND) {
        this.IFREFUND = IFREFUND;
    }

    public String getMAIN_ORDERNO() {
        return MAIN_ORDERNO;
    }

    public void setMAIN_ORDERNO(String MAIN_ORDERNO) {
        this.MAIN_ORDERNO = MAIN_ORDERNO;
    }

    public String getOLD_REGISTER_NUMBER() {
        return OLD_REGISTER_NUMBER;
    }

    public void setOLD_REGISTER_NUMBER(String OLD_REGISTER_NUMBER) {
        this.OLD_REGISTER_NUMBER = OLD_REGISTER_NUMBER;
    }

    public String getPAYMENT_TIME() {
        return PAYMENT_TIME;
    }

    public void setPAYMENT_TIME(String PAYMENT_TIME) {
        this.PAYMENT_TIME = PAYMENT_TIME;
    }

    public String getPLEASEPAYTIME() {
        return PLEASEPAYTIME;
    }

    public void setPLEASEPAYTIME(String PLEASEPAYTIME) {
        this.PLEASEPAYTIME = PLEASEPAYTIME;
    }

    public String getPROMPTINFO() {
        return PROMPTINFO;
    }

    public void setPROMPTINFO(String PROMPTINFO) {
        this.PROMPTINFO = PROMPTINFO;
    }

    public String getREFUNDFLAG() {
        return REFUNDFLAG;
    }

    public void setREFUNDFLAG(String REFUNDFLAG) {
        this.REFUNDFLAG = REFUNDFLAG;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public String getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public void setREGISTER_STATUS(String REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public int getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    public void setREGISTER_TYPE(int REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public String getRELA_REGISTER_NUMBER() {
        return RELA_REGISTER_NUMBER;
    }

    public void setRELA_REGISTER_NUMBER(String RELA_REGISTER_NUMBER) {
        this.RELA_REGISTER_NUMBER = RELA_REGISTER_NUMBER;
    }

    public String getRUNMINUTE() {
        return RUNMINUTE;
    }

    public void setRUNMINUTE(String RUNMINUTE) {
        this.RUNMINUTE = RUNMINUTE;
    }

    public String getSEAT_CLASS() {
        return SEAT_CLASS;
    }

    public void setSEAT_CLASS(String SEAT_CLASS) {
        this.SEAT_CLASS = SEAT_CLASS;
    }

    public List<TicketModel> getTICKETLIST() {
        return TICKETLIST;
    }

    public void setTICKETLIST(List<TicketModel> TICKETLIST) {
        this.TICKETLIST = TICKETLIST;
    }

    public String getTOTALPRICE() {
        return TOTALPRICE;
    }

    public void setTOTALPRICE(String TOTALPRICE) {
        this.TOTALPRICE = TOTALPRICE;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads them, so any change here needs
     * the same change there. The flags argument is ignored in this method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ARRIVAL_TIME);
        dest.writeString(CONNECT_PHONE);
        dest.writeString(TOTALPRICE);
        dest.writeString(FLIGHT_NO);
        dest.writeString(ACCEPT_DATE);
        dest.writeString(CONNECT_PERSON);
        dest.writeString(ARRIVAL_AIRPORT);
        dest.writeString(CANCEL_DATE);
        dest.writeString(DEPARTURE_TIME);
        dest.writeString(SEAT_CLASS);
        // CUSCOUNT is written as an int at position 11, matching the readInt at the same position
        // in the constructor.
        dest.writeInt(CUSCOUNT);
        dest.writeString(MAIN_ORDERNO);
        dest.writeString(DEPARTURE_AIRPORT);
        dest.writeString(RUNMINUTE);
        dest.writeString(DEPARTURE_DATE);
        dest.writeString(CARRIER_CODE);
        dest.writeString(REGISTER_NUMBER);
        dest.writeString(RELA_REGISTER_NUMBER);
        dest.writeInt(REGISTER_TYPE);
        dest.writeString(REGISTER_STATUS);
        dest.writeString(ARRIVAL_DATE);
        dest.writeString(PAYMENT_TIME);
        dest.writeString(OLD_REGISTER_NUMBER);
        dest.writeString(COUNTRY_CODE);
        dest.writeString(PROMPTINFO);
        dest.writeString(REFUNDFLAG);
        dest.writeString(CHANGEFLAG);
        dest.writeString(IFREFUND);
        dest.writeString(PLEASEPAYTIME);
        // The lists follow all scalar values, in the same order (cusInfo, TICKETLIST, FEELIST)
        // that the constructor rebuilds them. Each element is written through its own
        // writeToParcel, and a null element is written as a marker and comes back as null.
        dest.writeTypedList(cusInfo);
        dest.writeTypedList(TICKETLIST);
        dest.writeTypedList(FEELIST);
    }

    /**
     * Returns 0 because no field holds a file descriptor; the nested types and the passenger type
     * do the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Per-ticket record nested in the order. Like the outer class it declares only a Parcel
     * constructor, so in the shown code instances come only through its CREATOR, while the outer
     * constructor reads TICKETLIST.
     */
    public static class TicketModel implements Parcelable {

        private String ARRIVAL_TIME;
        private String ORG_TERMINAL;
        private String CABINNAME;
        private String DST_TERMINAL;
        private String FLIGHT_NO;
        private String ARRIVAL_AIRPORT;
        private String IFSHARE;
        private String BAGGAGE;
        private String REAL_FLIGHTNUMER;
        private String DEPARTURE_TIME;
        private String SEAT_CLASS;
        private String CARRIER_CODE;
        private String REAL_AIRLINECODE;
        private String DEPARTURE_AIRPORT;
        private String DEPARTURE_DATE;
        private String TRAVEL_ORDER;
        private String REGISTER_NUMBER;
        private String ARRIVAL_DATE;

        /**
         * Reads 18 strings in the order writeToParcel writes them. The outer constructor reaches
         * this once per non-null list element through CREATOR.
         */
        protected TicketModel(Parcel in) {
            ARRIVAL_TIME = in.readString();
            ORG_TERMINAL = in.readString();
            CABINNAME = in.readString();
            DST_TERMINAL = in.readString();
            FLIGHT_NO = in.readString();
            ARRIVAL_AIRPORT = in.readString();
            IFSHARE = in.readString();
            BAGGAGE = in.readString();
            REAL_FLIGHTNUMER = in.readString();
            DEPARTURE_TIME = in.readString();
            SEAT_CLASS = in.readString();
            CARRIER_CODE = in.readString();
            REAL_AIRLINECODE = in.readString();
            DEPARTURE_AIRPORT = in.readString();
            DEPARTURE_DATE = in.readString();
            TRAVEL_ORDER = in.readString();
            REGISTER_NUMBER = in.readString();
            ARRIVAL_DATE = in.readString();
        }

        /**
         * Must stay in step with the constructor above, from ARRIVAL_TIME first to ARRIVAL_DATE
         * last. Every value is a string, so nulls survive the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ARRIVAL_TIME);
            dest.writeString(ORG_TERMINAL);
            dest.writeString(CABINNAME);
            dest.writeString(DST_TERMINAL);
            dest.writeString(FLIGHT_NO);
            dest.writeString(ARRIVAL_AIRPORT);
            dest.writeString(IFSHARE);
            dest.writeString(BAGGAGE);
            dest.writeString(REAL_FLIGHTNUMER);
            dest.writeString(DEPARTURE_TIME);
            dest.writeString(SEAT_CLASS);
            dest.writeString(CARRIER_CODE);
            dest.writeString(REAL_AIRLINECODE);
            dest.writeString(DEPARTURE_AIRPORT);
            dest.writeString(DEPARTURE_DATE);
            dest.writeString(TRAVEL_ORDER);
            dest.writeString(REGISTER_NUMBER);
            dest.writeString(ARRIVAL_DATE);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer class's createTypedArrayList call uses this; Android's Parcelable lookup
         * requires the name CREATOR.
         */
        public static final Creator<TicketModel> CREATOR = new Creator<TicketModel>() {
            @Override
            public TicketModel createFromParcel(Parcel in) {
                return new TicketModel(in);
            }

            @Override
            public TicketModel[] newArray(int size) {
                return new TicketModel[size];
            }
        };

        public String getARRIVAL_AIRPORT() {
            return ARRIVAL_AIRPORT;
        }

        public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
            this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
        }

        public String getARRIVAL_DATE() {
            return ARRIVAL_DATE;
        }

        public void setARRIVAL_DATE(String ARRIVAL_DATE) {
            this.ARRIVAL_DATE = ARRIVAL_DATE;
        }

        public String getARRIVAL_TIME() {
            return ARRIVAL_TIME;
        }

        public void setARRIVAL_TIME(String ARRIVAL_TIME) {
            this.ARRIVAL_TIME = ARRIVAL_TIME;
        }

        public String getBAGGAGE() {
            return BAGGAGE;
        }

        public void setBAGGAGE(String BAGGAGE) {
            this.BAGGAGE = BAGGAGE;
        }

        public String getCABINNAME() {
            return CABINNAME;
        }

        public void setCABINNAME(String CABINNAME) {
            this.CABINNAME = CABINNAME;
        }

        public String getCARRIER_CODE() {
            return CARRIER_CODE;
        }

        public void setCARRIER_CODE(String CARRIER_CODE) {
            this.CARRIER_CODE = CARRIER_CODE;
        }

        public String getDEPARTURE_AIRPORT() {
            return DEPARTURE_AIRPORT;
        }

        public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
            this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
        }

        public String getDEPARTURE_DATE() {
            return DEPARTURE_DATE;
        }

        public void setDEPARTURE_DATE(String DEPARTURE_DATE) {
            this.DEPARTURE_DATE = DEPARTURE_DATE;
        }

        public String getDEPARTURE_TIME() {
            return DEPARTURE_TIME;
        }

        public void setDEPARTURE_TIME(String DEPARTURE_TIME) {
            this.DEPARTURE_TIME = DEPARTURE_TIME;
        }

        public String getDST_TERMINAL() {
            return DST_TERMINAL;
        }

        public void setDST_TERMINAL(String DST_TERMINAL) {
            this.DST_TERMINAL = DST_TERMINAL;
        }

        public String getFLIGHT_NO() {
            return FLIGHT_NO;
        }

        public void setFLIGHT_NO(String FLIGHT_NO) {
            this.FLIGHT_NO = FLIGHT_NO;
        }

        public String getIFSHARE() {
            return IFSHARE;
        }

        public void setIFSHARE(String IFSHARE) {
            this.IFSHARE = IFSHARE;
        }

        public String getORG_TERMINAL() {
            return ORG_TERMINAL;
        }

        public void setORG_TERMINAL(String ORG_TERMINAL) {
            this.ORG_TERMINAL = ORG_TERMINAL;
        }

        public String getREAL_AIRLINECODE() {
            return REAL_AIRLINECODE;
        }

        public void setREAL_AIRLINECODE(String REAL_AIRLINECODE) {
            this.REAL_AIRLINECODE = REAL_AIRLINECODE;
        }

        /**
         * Accessor names repeat the field names exactly, including REAL_FLIGHTNUMER, so renaming a
         * field this way also changes the public method name that callers use.
         */
        public String getREAL_FLIGHTNUMER() {
            return REAL_FLIGHTNUMER;
        }

        public void setREAL_FLIGHTNUMER(String REAL_FLIGHTNUMER) {
            this.REAL_FLIGHTNUMER = REAL_FLIGHTNUMER;
        }

        public String getREGISTER_NUMBER() {
            return REGISTER_NUMBER;
        }

        public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
            this.REGISTER_NUMBER = REGISTER_NUMBER;
        }

        public String getSEAT_CLASS() {
            return SEAT_CLASS;
        }

        public void setSEAT_CLASS(String SEAT_CLASS) {
            this.SEAT_CLASS = SEAT_CLASS;
        }

        public String getTRAVEL_ORDER() {
            return TRAVEL_ORDER;
        }

        public void setTRAVEL_ORDER(String TRAVEL_ORDER) {
            this.TRAVEL_ORDER = TRAVEL_ORDER;
        }
    }

    /**
     * Fee entry with one double between two strings, parceled as string, double, string.
     */
    public static class FeeModel implements Parcelable {
        private String PASSENGER_TYPE;
        private double TAX_FEE;
        private String TAX_TYPE;

        /**
         * Reads PASSENGER_TYPE, TAX_FEE and TAX_TYPE in the positions writeToParcel writes them.
         * Reading TAX_FEE with any call other than readDouble would misalign the TAX_TYPE read
         * that follows.
         */
        protected FeeModel(Parcel in) {
            PASSENGER_TYPE = in.readString();
            TAX_FEE = in.readDouble();
            TAX_TYPE = in.readString();
        }

        public static final Creator<FeeModel> CREATOR = new Creator<FeeModel>() {
            @Override
            public FeeModel createFromParcel(Parcel in) {
                return new FeeModel(in);
            }

            @Override
            public FeeModel[] newArray(int size) {
                return new FeeModel[size];
            }
        };

        public String getPASSENGER_TYPE() {
            return PASSENGER_TYPE;
        }

        public void setPASSENGER_TYPE(String PASSENGER_TYPE) {
            this.PASSENGER_TYPE = PASSENGER_TYPE;
        }

        /**
         * Returns the raw double with no rounding, so adding several fees can carry binary
         * floating-point error; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        public double getTAX_FEE() {
            return TAX_FEE;
        }

        public void setTAX_FEE(double TAX_FEE) {
            this.TAX_FEE = TAX_FEE;
        }

        public String getTAX_TYPE() {
            return TAX_TYPE;
        }

        public void setTAX_TYPE(String TAX_TYPE) {
            this.TAX_TYPE = TAX_TYPE;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the double between the two strings so the constructor's readDouble finds it in
         * the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(PASSENGER_TYPE);
            dest.writeDouble(TAX_FEE);
            dest.writeString(TAX_TYPE);
        }
    }
}
