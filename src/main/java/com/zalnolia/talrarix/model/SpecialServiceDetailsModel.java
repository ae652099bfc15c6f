/*
 * Holds one special-service registration record (flight, traveller, contact and registration
 * fields plus two nested Parcelable objects) and lets it cross Android Parcel boundaries.
 * writeToParcel and the protected Parcel constructor form a pair: the first writes all 31 fields
 * in a fixed order, and the second reads them back in exactly that order, with the int
 * REGISTER_STATUS and the two nested objects at fixed positions. CREATOR is the entry point the
 * framework uses to rebuild instances. Because the only declared constructor takes a Parcel, code
 * outside the package and its subclasses cannot call new on this class.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialServiceDetailsModel implements Parcelable {

    /**
     * Dates, counts such as SEND_NUM and TOTAL_SEND, and codes are all kept as strings exactly as
     * set; any date handling or arithmetic has to parse them first.
     */
    private String ARRDATE;
    private String ARRIVEAIRPORT;
    private String CABIN;
    private String CANCEL_DATE;
    private String CONTACTEMAIL;
    private String CONTACTNAME;
    private String CONTACTPHONE;
    private String COUNTRY_CODE;
    private String DEPARTAIRPORT;
    private String DEPDATE;
    private String FLIGHTDATE;
    private String FLIGHTDATEWEEK;
    private String FLIGHTNO;
    private String IDNUM;
    private String IF_VALID;
    private String MAKEDATE;
    private String PNRNO;
    private String REGISTER_NUMBER;
    /**
     * This is the only primitive field in the record. It defaults to 0 and travels through
     * writeInt/readInt, so unlike the 28 string fields it is never null after a round trip.
     */
    private int REGISTER_STATUS;
    private String SEND_NUM;
    private String SERVICETYPE;
    private String SPESVSEQ;
    private String TICKETNO;
    private String TOTAL_SEND;
    private String TRAVELLERIDTYPE;
    private String TRAVELLERNAME;
    private String UPDATEDATE;
    private String USER_ID;
    private String serviceDes;
    /**
     * Written with writeParcelable, so TravelModel must implement Parcelable. A null value is
     * written as a null marker and read back as null.
     */
    private TravelModel ticketImageFlightDetailBean;
    /**
     * Also written with writeParcelable, as the final item in the parcel, and may come back null
     * the same way.
     */
    private OrderInfoBean orderInfo;

    public String getARRDATE() {
        return ARRDATE;
    }

    public String getARRIVEAIRPORT() {
        return ARRIVEAIRPORT;
    }

    public String getCABIN() {
        return CABIN;
    }

    public String getCANCEL_DATE() {
        return CANCEL_DATE;
    }

    public String getCONTACTEMAIL() {
        return CONTACTEMAIL;
    }

    public String getCONTACTNAME() {
        return CONTACTNAME;
    }

    public String getCONTACTPHONE() {
        return CONTACTPHONE;
    }

    public String getCOUNTRY_CODE() {
        return COUNTRY_CODE;
    }

    public String getDEPARTAIRPORT() {
        return DEPARTAIRPORT;
    }

    public String getDEPDATE() {
        return DEPDATE;
    }

    public String getFLIGHTDATE() {
        return FLIGHTDATE;
    }

    public String getFLIGHTDATEWEEK() {
        return FLIGHTDATEWEEK;
    }

    public String getFLIGHTNO() {
        return FLIGHTNO;
    }

    public String getIDNUM() {
        return IDNUM;
    }

    public String getIF_VALID() {
        return IF_VALID;
    }

    public String getMAKEDATE() {
        return MAKEDATE;
    }

    /**
     * Returns the stored reference, which may be null when nothing was set or a null was
     * parcelled.
     */
    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public String getPNRNO() {
        return PNRNO;
    }

    public String getREGISTER_NUMBER() {
        return REGISTER_NUMBER;
    }

    public int getREGISTER_STATUS() {
        return REGISTER_STATUS;
    }

    public String getSEND_NUM() {
        return SEND_NUM;
    }

    public String getSERVICETYPE() {
        return SERVICETYPE;
    }

    public String getSPESVSEQ() {
        return SPESVSEQ;
    }

    public String getServiceDes() {
        return serviceDes;
    }

    public String getTICKETNO() {
        return TICKETNO;
    }

    public String getTOTAL_SEND() {
        return TOTAL_SEND;
    }

    public String getTRAVELLERIDTYPE() {
        return TRAVELLERIDTYPE;
    }

    public String getTRAVELLERNAME() {
        return TRAVELLERNAME;
    }

    public TravelModel getTicketImageFlightDetailBean() {
        return ticketImageFlightDetailBean;
    }

    public String getUPDATEDATE() {
        return UPDATEDATE;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setARRDATE(String ARRDATE) {
        this.ARRDATE = ARRDATE;
    }

    public void setARRIVEAIRPORT(String ARRIVEAIRPORT) {
        this.ARRIVEAIRPORT = ARRIVEAIRPORT;
    }

    public void setCABIN(String CABIN) {
        this.CABIN = CABIN;
    }

    public void setCANCEL_DATE(String CANCEL_DATE) {
        this.CANCEL_DATE = CANCEL_DATE;
    }

    public void setCONTACTEMAIL(String CONTACTEMAIL) {
        this.CONTACTEMAIL = CONTACTEMAIL;
    }

    public void setCONTACTNAME(String CONTACTNAME) {
        this.CONTACTNAME = CONTACTNAME;
    }

    public void setCONTACTPHONE(String CONTACTPHONE) {
        this.CONTACTPHONE = CONTACTPHONE;
    }

    public void setCOUNTRY_CODE(String COUNTRY_CODE) {
        this.COUNTRY_CODE = COUNTRY_CODE;
    }

    public void setDEPARTAIRPORT(String DEPARTAIRPORT) {
        this.DEPARTAIRPORT = DEPARTAIRPORT;
    }

    public void setDEPDATE(String DEPDATE) {
        this.DEPDATE = DEPDATE;
    }

    public void setFLIGHTDATE(String FLIGHTDATE) {
        this.FLIGHTDATE = FLIGHTDATE;
    }

    public void setFLIGHTDATEWEEK(String FLIGHTDATEWEEK) {
        this.FLIGHTDATEWEEK = FLIGHTDATEWEEK;
    }

    public void setFLIGHTNO(String FLIGHTNO) {
        this.FLIGHTNO = FLIGHTNO;
    }

    public void setIDNUM(String IDNUM) {
        this.IDNUM = IDNUM;
    }

    public void setIF_VALID(String IF_VALID) {
        this.IF_VALID = IF_VALID;
    }

    public void setMAKEDATE(String MAKEDATE) {
        this.MAKEDATE = MAKEDATE;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPNRNO(String PNRNO) {
        this.PNRNO = PNRNO;
    }

    public void setREGISTER_NUMBER(String REGISTER_NUMBER) {
        this.REGISTER_NUMBER = REGISTER_NUMBER;
    }

    public void setREGISTER_STATUS(int REGISTER_STATUS) {
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public void setSEND_NUM(String SEND_NUM) {
        this.SEND_NUM = SEND_NUM;
    }

    public void setSERVICETYPE(String SERVICETYPE) {
        this.SERVICETYPE = SERVICETYPE;
    }

    public void setSPESVSEQ(String SPESVSEQ) {
        this.SPESVSEQ = SPESVSEQ;
    }

    public void setServiceDes(String serviceDes) {
        this.serviceDes = serviceDes;
    }

    public void setTICKETNO(String TICKETNO) {
        this.TICKETNO = TICKETNO;
    }

    public void setTOTAL_SEND(String TOTAL_SEND) {
        this.TOTAL_SEND = TOTAL_SEND;
    }

    public void setTRAVELLERIDTYPE(String TRAVELLERIDTYPE) {
        this.TRAVELLERIDTYPE = TRAVELLERIDTYPE;
    }

    public void setTRAVELLERNAME(String TRAVELLERNAME) {
        this.TRAVELLERNAME = TRAVELLERNAME;
    }

    public void setTicketImageFlightDetailBean(TravelModel ticketImageFlightDetailBean) {
        this.ticketImageFlightDetailBean = ticketImageFlightDetailBean;
    }

    public void setUPDATEDATE(String UPDATEDATE) {
        this.UPDATEDATE = UPDATEDATE;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the parcel format. flags is forwarded to both nested
     * writeParcelable calls so they get the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CONTACTNAME);
        dest.writeString(this.TRAVELLERNAME);
        dest.writeString(this.CABIN);
        dest.writeString(this.ARRIVEAIRPORT);
        dest.writeString(this.USER_ID);
        dest.writeString(this.MAKEDATE);
        dest.writeString(this.FLIGHTDATE);
        dest.writeString(this.IDNUM);
        dest.writeString(this.TRAVELLERIDTYPE);
        dest.writeString(this.TICKETNO);
        // Eleventh item, written as an int. The constructor does readInt at the same position;
        // writing a string here instead would misalign every read that follows.
        dest.writeInt(this.REGISTER_STATUS);
        dest.writeString(this.SPESVSEQ);
        dest.writeString(this.PNRNO);
        dest.writeString(this.IF_VALID);
        dest.writeString(this.FLIGHTDATEWEEK);
        // The nested object's own writeToParcel output is placed inline between FLIGHTDATEWEEK and
        // CONTACTEMAIL, so its format also affects everything read after it.
        dest.writeParcelable(this.ticketImageFlightDetailBean, flags);
        dest.writeString(this.CONTACTEMAIL);
        dest.writeString(this.ARRDATE);
        dest.writeString(this.REGISTER_NUMBER);
        dest.writeString(this.DEPDATE);
        dest.writeString(this.FLIGHTNO);
        dest.writeString(this.UPDATEDATE);
        dest.writeString(this.CONTACTPHONE);
        dest.writeString(this.DEPARTAIRPORT);
        dest.writeString(this.SERVICETYPE);
        dest.writeString(this.COUNTRY_CODE);
        dest.writeString(this.CANCEL_DATE);
        dest.writeString(this.SEND_NUM);
        dest.writeString(this.TOTAL_SEND);
        dest.writeString(this.serviceDes);
        // Last item written; adding a new field means appending a write here and a matching read
        // at the end of the constructor.
        dest.writeParcelable(this.orderInfo, flags);
    }

    /**
     * Mirrors writeToParcel one-to-one. For example, if a string were written after CABIN but not
     * read here, ARRIVEAIRPORT would receive that value, every later string would shift by one,
     * and the readInt for REGISTER_STATUS would consume string data.
     */
    protected SpecialServiceDetailsModel(Parcel in) {
        this.CONTACTNAME = in.readString();
        this.TRAVELLERNAME = in.readString();
        this.CABIN = in.readString();
        this.ARRIVEAIRPORT = in.readString();
        this.USER_ID = in.readString();
        this.MAKEDATE = in.readString();
        this.FLIGHTDATE = in.readString();
        this.IDNUM = in.readString();
        this.TRAVELLERIDTYPE = in.readString();
        this.TICKETNO = in.readString();
        this.REGISTER_STATUS = in.readInt();
        this.SPESVSEQ = in.readString();
        this.PNRNO = in.readString();
        this.IF_VALID = in.readString();
        this.FLIGHTDATEWEEK = in.readString();
        // The loader is passed so readParcelable can resolve TravelModel and find its CREATOR. The
        // default framework loader may not see app classes.
        this.ticketImageFlightDetailBean = in.readParcelable(TravelModel.class.getClassLoader());
        this.CONTACTEMAIL = in.readString();
        this.ARRDATE = in.readString();
        this.REGISTER_NUMBER = in.readString();
        this.DEPDATE = in.readString();
        this.FLIGHTNO = in.readString();
        this.UPDATEDATE = in.readString();
        this.CONTACTPHONE = in.readString();
        this.DEPARTAIRPORT = in.readString();
        this.SERVICETYPE = in.readString();
        this.COUNTRY_CODE = in.readString();
        this.CANCEL_DATE = in.readString();
        this.SEND_NUM = in.readString();
        this.TOTAL_SEND = in.readString();
        this.serviceDes = in.readString();
        // Same reason as above, this time so OrderInfoBean's CREATOR can be found.
        this.orderInfo = in.readParcelable(OrderInfoBean.class.getClassLoader());
    }

    /**
     * Android looks this field up reflectively by name, so it must stay public static final and be
     * called CREATOR.
     */
    public static final Creator<SpecialServiceDetailsModel> CREATOR = new Creator<SpecialServiceDetailsModel>() {
        @Override
        public SpecialServiceDetailsModel createFromParcel(Parcel source) {
            return new SpecialServiceDetailsModel(source);
        }

        @Override
        public SpecialServiceDetailsModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new SpecialServiceDetailsModel[size];
        }
    };

    /**
     * Nested Parcelable whose parcel format is a single string. Like the outer class, its only
     * constructor takes a Parcel.
     */
    public static class OrderInfoBean implements Parcelable {

        private String ifSelf;

        protected OrderInfoBean(Parcel in) {
            this.ifSelf = in.readString();
        }

        /**
         * Maps null to "", so callers can call equals on the result without a null check. The
         * field itself keeps the null.
         */
        public String getIfSelf() {
            return ifSelf == null ? "" : ifSelf;
        }

        public void setIfSelf(String ifSelf) {
            this.ifSelf = ifSelf;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the raw field rather than the getter's result, so a null survives the round
            // trip as null, and getIfSelf still turns it into "" afterwards.
            dest.writeString(this.ifSelf);
        }

        public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
            @Override
            public OrderInfoBean createFromParcel(Parcel source) {
                return new OrderInfoBean(source);
            }

            @Override
            public OrderInfoBean[] newArray(int size) {
                return new OrderInfoBean[size];
            }
        };
    }
}
