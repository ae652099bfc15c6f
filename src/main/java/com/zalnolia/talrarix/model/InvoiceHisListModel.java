/*
 * Holds one invoice-history entry as mostly string fields plus lists of tickets, passengers,
 * travel segments and orders, and implements TitledItem by deriving a title from its dates.
 * getTitle parses ACCEPTDATE, or MAKEDATE when ACCEPTDATE is empty or null, as "yyyy-MM-dd
 * HH:mm:ss", reformats it with a pattern read from a string resource, and caches the text in
 * month. The other accessors store and return values unchanged, except getAPPLICATION_TIME, which
 * maps null to "".
 */
package com.zalnolia.talrarix.model;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import app.net.ResponseMap;

import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.item.TitledItem;

public class InvoiceHisListModel implements TitledItem {

    private String MAKEDATE;
    private String FEE;
    private String KPLX;
    private String SERTYPE;
    private String TICKETEMD;
    private String ACCEPTDATE;
    private String SERIAL_NO;
    private String REGISTERNO;
    private String REGISTER_TYPE;
    private String REGISTERNUMBER;
    private String SERTYPE1;
    private List<ResponseMap> TICKETS;
    private List<PassengerInformation> passengerInformation;
    private List<InvoiceListModel.TRAVELLISTModel> travelInformation;
    private String INTERNATIONFLAG;
    private String ROUND_TRIP;
    private String EXPRESS_TYPE;
    private String APPLICATION_TIME;
    private String invoiceTypeName;
    private String imageUrl;

    @Override
    @SuppressLint("SimpleDateFormat")
    public String getTitle() {
        // This is the cache check: a non-empty month is returned without reparsing. No setter
        // clears month, so changing ACCEPTDATE or MAKEDATE after the first call leaves the title
        // stale. A failed parse stores "", which fails this check again, so a bad date is retried
        // on every call.
        if (StringUtils.isEmptyOrNull(month)) {
            try {
                // A new formatter per call avoids sharing SimpleDateFormat, which is not
                // thread-safe, across callers.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // ACCEPTDATE wins when present. With both dates empty or null, parse receives an
                // empty string or null and throws, which ends in the catch.
                Date date = sdf.parse(StringUtils.isEmptyOrNull(ACCEPTDATE) ? MAKEDATE : ACCEPTDATE);
                // The output pattern comes from a string resource, so the title's layout is set by
                // that resource, not here.
                SimpleDateFormat sdf1 = new SimpleDateFormat(ResourceUtils.getString4(2131821726));
                month = sdf1.format(date);
            } catch (Exception e) {
                month = "";
            }
        }
        return month;
    }

    public String getMAKEDATE() {
        return MAKEDATE;
    }

    public String getFEE() {
        return FEE;
    }

    public String getKPLX() {
        return KPLX;
    }

    public String getSERTYPE() {
        return SERTYPE;
    }

    public String getTICKETEMD() {
        return TICKETEMD;
    }

    public String getSERIAL_NO() {
        return SERIAL_NO;
    }

    public String getREGISTERNO() {
        return REGISTERNO;
    }

    public String getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    public String getREGISTERNUMBER() {
        return REGISTERNUMBER;
    }

    /**
     * The annotation tells callers they must handle a null SERTYPE1, which is what this returns
     * when it was never set.
     */
    @Nullable
    public String getSERTYPE1() {
        return SERTYPE1;
    }

    public String getACCEPTDATE() {
        return ACCEPTDATE;
    }

    public void setACCEPTDATE(String ACCEPTDATE) {
        this.ACCEPTDATE = ACCEPTDATE;
    }

    public void setSERIAL_NO(String SERIAL_NO) {
        this.SERIAL_NO = SERIAL_NO;
    }

    public void setREGISTERNO(String REGISTERNO) {
        this.REGISTERNO = REGISTERNO;
    }

    public void setREGISTER_TYPE(String REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public void setREGISTERNUMBER(String REGISTERNUMBER) {
        this.REGISTERNUMBER = REGISTERNUMBER;
    }

    public void setSERTYPE1(String SERTYPE1) {
        this.SERTYPE1 = SERTYPE1;
    }

    public void setMAKEDATE(String MAKEDATE) {
        this.MAKEDATE = MAKEDATE;
    }

    public void setFEE(String FEE) {
        this.FEE = FEE;
    }

    public void setKPLX(String KPLX) {
        this.KPLX = KPLX;
    }

    public void setSERTYPE(String SERTYPE) {
        this.SERTYPE = SERTYPE;
    }

    public void setTICKETEMD(String TICKETEMD) {
        this.TICKETEMD = TICKETEMD;
    }

    public List<ResponseMap> getTICKETS() {
        return TICKETS;
    }

    public void setTICKETS(List<ResponseMap> TICKETS) {
        this.TICKETS = TICKETS;
    }

    public String getINTERNATIONFLAG() {
        return INTERNATIONFLAG;
    }

    public void setINTERNATIONFLAG(String INTERNATIONFLAG) {
        this.INTERNATIONFLAG = INTERNATIONFLAG;
    }

    public String getROUND_TRIP() {
        return ROUND_TRIP;
    }

    public void setROUND_TRIP(String ROUND_TRIP) {
        this.ROUND_TRIP = ROUND_TRIP;
    }

    public String getEXPRESS_TYPE() {
        return EXPRESS_TYPE;
    }

    public void setEXPRESS_TYPE(String EXPRESS_TYPE) {
        this.EXPRESS_TYPE = EXPRESS_TYPE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * This field is declared here among the accessors, but like the other fields it is null until
     * setID runs.
     */
    private String ID;

    public boolean isMailItineraryHis() {
        return isMailItineraryHis;
    }

    public void setMailItineraryHis(boolean mailItineraryHis) {
        isMailItineraryHis = mailItineraryHis;
    }

    /**
     * Defaults to false, and nothing in this class changes it except setMailItineraryHis.
     */
    private boolean isMailItineraryHis;

    private String printTicketFlg;

    /**
     * This cache is filled lazily by getTitle and has no getter or setter.
     */
    private String month;

    public String getPrintTicketFlg() {
        return printTicketFlg;
    }

    public void setPrintTicketFlg(String printTicketFlg) {
        this.printTicketFlg = printTicketFlg;
    }

    /**
     * The accessor names say TRAVELLIST but read and write the travelInformation field, and the
     * list reference is stored as given.
     */
    public List<InvoiceListModel.TRAVELLISTModel> getTRAVELLIST() {
        return travelInformation;
    }

    public void setTRAVELLIST(List<InvoiceListModel.TRAVELLISTModel> travelInformation) {
        this.travelInformation = travelInformation;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns "" for a null APPLICATION_TIME, unlike the plain getters here, which pass null
     * through.
     */
    public String getAPPLICATION_TIME() {
        if (APPLICATION_TIME == null) {
            return "";
        }
        return APPLICATION_TIME;
    }

    public void setAPPLICATION_TIME(String APPLICATION_TIME) {
        this.APPLICATION_TIME = APPLICATION_TIME;
    }

    public List<PassengerInformation> getPassengerInformation() {
        return passengerInformation;
    }

    public void setPassengerInformation(List<PassengerInformation> passengerInformation) {
        this.passengerInformation = passengerInformation;
    }

    /**
     * ORDERS is a separate list from TICKETS and passengerInformation, and none of them is derived
     * from another here.
     */
    private List<ItineraryTicketModel> ORDERS;

    public List<ItineraryTicketModel> getORDERS() {
        return ORDERS;
    }

    public void setORDERS(List<ItineraryTicketModel> ORDERS) {
        this.ORDERS = ORDERS;
    }

    /**
     * As a non-static inner class, creating one needs an enclosing InvoiceHisListModel instance
     * (outer.new PassengerInformation()). Its FEE is independent of the outer FEE.
     */
    public class PassengerInformation {

        private String TICKET_NO;
        private String TRAVELNAME;
        private String FEE;
        private String PASSENGERTYPE;

        public String getTICKET_NO() {
            return TICKET_NO;
        }

        public void setTICKET_NO(String TICKET_NO) {
            this.TICKET_NO = TICKET_NO;
        }

        public String getTRAVELNAME() {
            return TRAVELNAME;
        }

        public void setTRAVELNAME(String TRAVELNAME) {
            this.TRAVELNAME = TRAVELNAME;
        }

        public String getFEE() {
            return FEE;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public String getPASSENGERTYPE() {
            return PASSENGERTYPE;
        }

        public void setPASSENGERTYPE(String PASSENGERTYPE) {
            this.PASSENGERTYPE = PASSENGERTYPE;
        }
    }
}
