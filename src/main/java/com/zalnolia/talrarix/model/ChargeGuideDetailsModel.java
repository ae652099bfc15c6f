/*
 * Holds one order's detail record as plain string fields plus one int status, and lets it move
 * between Android components either as a Parcel or through Java serialization. Callers fill it
 * through the setters or by unparcelling, then read it back through the getters. No getter or
 * setter validates or converts anything, and only getSERVICE_START_TIME substitutes a value for
 * null. Parcelling depends on a strict contract: writeToParcel and the Parcel constructor handle
 * the same 34 fields in the same order, which lets CREATOR rebuild an equal object on the
 * receiving side.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Implements both Parcelable and Serializable. A new field must therefore be wired into
 * writeToParcel and the Parcel constructor at matching positions, while Java serialization picks
 * up any new non-transient field on its own.
 */
public class ChargeGuideDetailsModel implements Parcelable, Serializable {

    /**
     * The declaration order of these fields is the same as the parcel order used below, so the
     * read and write sequences can be checked against this list.
     */
    private String ARRIVALLINE;
    private String DEPARTUREAREA;
    private String DEPARTUREFLIGHTNO;
    /**
     * This field, ORDERTIME, ARRIVALTIME, PAY_LIMIT_TIME, PAY_TIME, CANCEL_DATE and
     * SERVICE_START_TIME are opaque strings: nothing here parses them or checks their format.
     */
    private String DEPARTURETIME;
    private String PRODUCTID;
    private String ORDERID;
    private String PASSENGERNAME;
    private String USERID;
    private String REGISTER_NUMBER;
    private String DEPARTURELINE;
    private String TERMINALNAME;
    private String SERVICENUMBER;
    private String PRODUCTNAME;
    /**
     * Amounts are kept as strings exactly as received. This class never parses them, so any
     * arithmetic or formatting happens in the caller, and a null amount stays null.
     */
    private String ORDER_AMOUNT;
    private String ARRIVALAREA;
    private String RESERVATIONPHONE;
    private String RESERVATIONAREACODE;
    private String ORDERTIME;
    private String ARRIVALTIME;
    private String RESERVATIONNAME;
    private String ORDERSTATUS;
    /**
     * Stored independently of ORDER_AMOUNT and never derived from it; the two values are only
     * stored and returned.
     */
    private String SOURCE_ORDER_AMOUNT;
    private String ARRIVALFLIGHTNO;
    private String PASSENGERPHONE;
    private String PASSENGERAREACODE;
    private String AIRPORTNAME;
    /**
     * The only primitive field. It defaults to 0 when never set, and it crosses the parcel as an
     * int rather than a string, unlike every other field.
     */
    private int REGISTER_STATUS;
    private String PAY_LIMIT_TIME;
    private String PAY_TIME;
    private String CANCEL_DATE;
    private String ORDERREMARK;
    private String PICKUPDESC;
    private String SERVICE_START_TIME;
    private String REFUND_FLAG;

    public String getAIRPORTNAME() {
        return AIRPORTNAME;
    }

    public void setAIRPORTNAME(String AIRPORTNAME) {
        this.AIRPORTNAME = AIRPORTNAME;
    }

    public String getARRIVALAREA() {
        return ARRIVALAREA;
    }

    public void setARRIVALAREA(String ARRIVALAREA) {
        this.ARRIVALAREA = ARRIVALAREA;
    }

    public String getARRIVALFLIGHTNO() {
        return ARRIVALFLIGHTNO;
    }

    public void setARRIVALFLIGHTNO(String ARRIVALFLIGHTNO) {
        this.ARRIVALFLIGHTNO = ARRIVALFLIGHTNO;
    }

    public String getARRIVALLINE() {
        return ARRIVALLINE;
    }

    public void setARRIVALLINE(String ARRIVALLINE) {
        this.ARRIVALLINE = ARRIVALLINE;
    }

    public String getARRIVALTIME() {
        return ARRIVALTIME;
    }

    public void setARRIVALTIME(String ARRIVALTIME) {
        this.ARRIVALTIME = ARRIVALTIME;
    }

    public String getCANCEL_DATE() {
        return CANCEL_DATE;
    }

    public void setCANCEL_DATE(String CANCEL_DATE) {
        this.CANCEL_DATE = CANCEL_DATE;
    }

    public String getDEPARTUREAREA() {
        return DEPARTUREAREA;
    }

    public void setDEPARTUREAREA(String DEPARTUREAREA) {
        this.DEPARTUREAREA = DEPARTUREAREA;
    }

    public String getDEPARTUREFLIGHTNO() {
        return DEPARTUREFLIGHTNO;
    }

    public void setDEPARTUREFLIGHTNO(String DEPARTUREFLIGHTNO) {
        this.DEPARTUREFLIGHTNO = DEPARTUREFLIGHTNO;
    }

    public String getDEPARTURELINE() {
        return DEPARTURELINE;
    }

    public void setDEPARTURELINE(String DEPARTURELINE) {
        this.DEPARTURELINE = DEPARTURELINE;
    }

    public String getDEPARTURETIME() {
        return DEPARTURETIME;
    }

    public void setDEPARTURETIME(String DEPARTURETIME) {
        this.DEPARTURETIME = DEPARTURETIME;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getORDERREMARK() {
        return ORDERREMARK;
    }

    public void setORDERREMARK(String ORDERREMARK) {
        this.ORDERREMARK = ORDERREMARK;
    }

    public String getORDERSTATUS() {
        return ORDERSTATUS;
    }

    public void setORDERSTATUS(String ORDERSTATUS) {
        this.ORDERSTATUS = ORDERSTATUS;
    }

    public String getORDERTIME() {
        return ORDERTIME;
    }

    public void setORDERTIME(String ORDERTIME) {
        this.ORDERTIME = ORDERTIME;
    }

    public String getORDER_AMOUNT() {
        return ORDER_AMOUNT;
    }

    public void setORDER_AMOUNT(String ORDER_AMOUNT) {
        this.ORDER_AMOUNT = ORDER_AMOUNT;
    }

    public String getPASSENGERAREACODE() {
        return PASSENGERAREACODE;
    }

    public void setPASSENGERAREACODE(String PASSENGERAREACODE) {
        this.PASSENGERAREACODE = PASSENGERAREACODE;
    }

    public String getPASSENGERNAME() {
        return PASSENGERNAME;
    }

    public void setPASSENGERNAME(String PASSENGERNAME) {
        this.PASSENGERNAME = PASSENGERNAME;
    }

    public String getPASSENGERPHONE() {
        return PASSENGERPHONE;
    }

    public void setPASSENGERPHONE(String PASSENGERPHONE) {
        this.PASSENGERPHONE = PASSENGERPHONE;
    }

    public String getPAY_LIMIT_TIME() {
        return PAY_LIMIT_TIME;
    }

    public void setPAY_LIMIT_TIME(String PAY_LIMIT_TIME) {
        this.PAY_LIMIT_TIME = PAY_LIMIT_TIME;
    }

    public String getPAY_TIME() {
        return PAY_TIME;
    }

    public void setPAY_TIME(String PAY_TIME) {
        this.PAY_TIME = PAY_TIME;
    }

    public String getPICKUPDESC() {
        return PICKUPDESC;
    }

    public void setPICKUPDESC(String PICKUPDESC) {
        this.PICKUPDESC = PICKUPDESC;
    }

    public String getPRODUCTID() {
        return PRODUCTID;
    }

    public void setPRODUCTID(String PRODUCTID) {
        this.PRODUCTID = PRODUCTID;
    }

    public String getPRODUCTNAME() {
        return PRODUCTNAME;
    }

    public void setPRODUCTNAME(String PRODUCTNAME) {
        this.PRODUCTNAME = PRODUCTNAME;
    }

    public String getREFUND_FLAG() {
        return REFUND_FLAG;
    }

    public void setREFUND_FLAG(String REFUND_FLAG) {
        this.REFUND_FLAG = REFUND_FLAG;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public int getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public void setREGISTER_STATUS(int REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public String getRESERVATIONAREACODE() {
        return RESERVATIONAREACODE;
    }

    public void setRESERVATIONAREACODE(String RESERVATIONAREACODE) {
        this.RESERVATIONAREACODE = RESERVATIONAREACODE;
    }

    public String getRESERVATIONNAME() {
        return RESERVATIONNAME;
    }

    public void setRESERVATIONNAME(String RESERVATIONNAME) {
        this.RESERVATIONNAME = RESERVATIONNAME;
    }

    public String getRESERVATIONPHONE() {
        return RESERVATIONPHONE;
    }

    public void setRESERVATIONPHONE(String RESERVATIONPHONE) {
        this.RESERVATIONPHONE = RESERVATIONPHONE;
    }

    public String getSERVICENUMBER() {
        return SERVICENUMBER;
    }

    public void setSERVICENUMBER(String SERVICENUMBER) {
        this.SERVICENUMBER = SERVICENUMBER;
    }

    /**
     * Unlike every other getter here, this one never returns null. An unset or null-parcelled
     * value comes back as the empty string, so callers can display it without a null check, but
     * they cannot tell "never set" apart from "set to empty".
     */
    public String getSERVICE_START_TIME() {
        if (SERVICE_START_TIME == null) {
            return "";
        }
        return SERVICE_START_TIME;
    }

    /**
     * The field is stored as given, null included; only the getter masks null.
     */
    public void setSERVICE_START_TIME(String sERVICE_START_TIME) {
        SERVICE_START_TIME = sERVICE_START_TIME;
    }

    public String getSOURCE_ORDER_AMOUNT() {
        return SOURCE_ORDER_AMOUNT;
    }

    public void setSOURCE_ORDER_AMOUNT(String SOURCE_ORDER_AMOUNT) {
        this.SOURCE_ORDER_AMOUNT = SOURCE_ORDER_AMOUNT;
    }

    public String getTERMINALNAME() {
        return TERMINALNAME;
    }

    public void setTERMINALNAME(String TERMINALNAME) {
        this.TERMINALNAME = TERMINALNAME;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    /**
     * Rebuilds an instance by reading values in exactly the sequence writeToParcel wrote them. A
     * Parcel carries no field names, so adding, dropping or swapping a line on only one side
     * shifts every later value into the wrong field. It is protected, so other code reaches it
     * through CREATOR.
     */
    protected ChargeGuideDetailsModel(Parcel in) {
        ARRIVALLINE = in.readString();
        DEPARTUREAREA = in.readString();
        DEPARTUREFLIGHTNO = in.readString();
        DEPARTURETIME = in.readString();
        PRODUCTID = in.readString();
        ORDERID = in.readString();
        PASSENGERNAME = in.readString();
        USERID = in.readString();
        REGISTER_NUMBER = in.readString();
        DEPARTURELINE = in.readString();
        TERMINALNAME = in.readString();
        SERVICENUMBER = in.readString();
        PRODUCTNAME = in.readString();
        ORDER_AMOUNT = in.readString();
        ARRIVALAREA = in.readString();
        RESERVATIONPHONE = in.readString();
        RESERVATIONAREACODE = in.readString();
        ORDERTIME = in.readString();
        ARRIVALTIME = in.readString();
        RESERVATIONNAME = in.readString();
        ORDERSTATUS = in.readString();
        SOURCE_ORDER_AMOUNT = in.readString();
        ARRIVALFLIGHTNO = in.readString();
        PASSENGERPHONE = in.readString();
        PASSENGERAREACODE = in.readString();
        AIRPORTNAME = in.readString();
        // Must stay readInt at this position because the writer emits writeInt here. It is the
        // 27th value, after 26 strings, and reading it any other way would put every value after
        // it out of step.
        REGISTER_STATUS = in.readInt();
        PAY_LIMIT_TIME = in.readString();
        PAY_TIME = in.readString();
        CANCEL_DATE = in.readString();
        ORDERREMARK = in.readString();
        PICKUPDESC = in.readString();
        // Read back as written, possibly null; the getter is what turns null into "".
        SERVICE_START_TIME = in.readString();
        REFUND_FLAG = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<ChargeGuideDetailsModel> CREATOR = new Creator<ChargeGuideDetailsModel>() {
        @Override
        public ChargeGuideDetailsModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so all ordering rules live in that constructor
            // and in writeToParcel.
            return new ChargeGuideDetailsModel(in);
        }

        @Override
        public ChargeGuideDetailsModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel to use when
            // reading arrays of this type.
            return new ChargeGuideDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and one int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order, and any change to this sequence must be repeated
        // in the Parcel constructor. The flags argument is not consulted.
        dest.writeString(ARRIVALLINE);
        dest.writeString(DEPARTUREAREA);
        dest.writeString(DEPARTUREFLIGHTNO);
        dest.writeString(DEPARTURETIME);
        dest.writeString(PRODUCTID);
        dest.writeString(ORDERID);
        dest.writeString(PASSENGERNAME);
        dest.writeString(USERID);
        dest.writeString(REGISTER_NUMBER);
        dest.writeString(DEPARTURELINE);
        dest.writeString(TERMINALNAME);
        dest.writeString(SERVICENUMBER);
        dest.writeString(PRODUCTNAME);
        dest.writeString(ORDER_AMOUNT);
        dest.writeString(ARRIVALAREA);
        dest.writeString(RESERVATIONPHONE);
        dest.writeString(RESERVATIONAREACODE);
        dest.writeString(ORDERTIME);
        dest.writeString(ARRIVALTIME);
        dest.writeString(RESERVATIONNAME);
        dest.writeString(ORDERSTATUS);
        dest.writeString(SOURCE_ORDER_AMOUNT);
        dest.writeString(ARRIVALFLIGHTNO);
        dest.writeString(PASSENGERPHONE);
        dest.writeString(PASSENGERAREACODE);
        dest.writeString(AIRPORTNAME);
        // Written as an int to match readInt at the same position in the constructor.
        dest.writeInt(REGISTER_STATUS);
        dest.writeString(PAY_LIMIT_TIME);
        dest.writeString(PAY_TIME);
        dest.writeString(CANCEL_DATE);
        dest.writeString(ORDERREMARK);
        dest.writeString(PICKUPDESC);
        // Written as stored, null included, so the receiving copy still reports "" through its
        // getter.
        dest.writeString(SERVICE_START_TIME);
        dest.writeString(REFUND_FLAG);
    }
}
