/*
 * Holds one entry of an invoice list, the flight segments behind it and the passengers who share
 * it, for display in titled lists grouped by month. getTitle turns the acceptance date, or the
 * make date when that is empty, into a month label and caches it in the month field so later calls
 * skip the parsing. SameListModel rows are Parcelable and show the customer name as both title and
 * content. TRAVELLISTModel is a plain inner holder for one flight segment whose terminal getters
 * reshape the stored text.
 */
package com.zalnolia.talrarix.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.ContentModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.item.TitledItem;

public class InvoiceListModel implements TitledItem {
    /**
     * Static nested, so it can be created and parcelled without an outer list entry; each row
     * stands for one passenger in an entry's sameList.
     */
    public static class SameListModel implements ContentModel, Parcelable {
        private String TICKETEMD;
        private String IFINVOICE;
        private String PASSENGERTYPE;
        private String REGISTER_TYPE;
        private String FEE;
        private String SERTYPE;
        private String REGISTERNUMBER;
        private String CUSTNAME;
        private String INTERNATIONFLAG;
        /**
         * Not written to the parcel, so a row rebuilt through CREATOR always starts unselected.
         */
        public boolean isSelected = false;

        /**
         * Reads the nine strings in the order writeToParcel writes them; reordering either side
         * shifts every later field into the wrong slot.
         */
        protected SameListModel(Parcel in) {
            TICKETEMD = in.readString();
            IFINVOICE = in.readString();
            PASSENGERTYPE = in.readString();
            REGISTER_TYPE = in.readString();
            FEE = in.readString();
            SERTYPE = in.readString();
            REGISTERNUMBER = in.readString();
            CUSTNAME = in.readString();
            INTERNATIONFLAG = in.readString();
        }

        public String getCUSTNAME() {
            return CUSTNAME;
        }

        /**
         * Content and title both resolve to CUSTNAME, so a list showing either one displays the
         * customer name.
         */
        @Override
        public String getContent() {
            return CUSTNAME;
        }

        public String getFEE() {
            return FEE;
        }

        public String getIFINVOICE() {
            return IFINVOICE;
        }

        public String getINTERNATIONFLAG() {
            return INTERNATIONFLAG;
        }

        public String getPASSENGERTYPE() {
            return PASSENGERTYPE;
        }

        public String getREGISTERNUMBER() {
            return REGISTERNUMBER;
        }

        public String getREGISTER_TYPE() {
            return REGISTER_TYPE;
        }

        public String getSERTYPE() {
            return SERTYPE;
        }

        public String getTICKETEMD() {
            return TICKETEMD;
        }

        public void setCUSTNAME(String CUSTNAME) {
            this.CUSTNAME = CUSTNAME;
        }

        public void setFEE(String FEE) {
            this.FEE = FEE;
        }

        public void setIFINVOICE(String IFINVOICE) {
            this.IFINVOICE = IFINVOICE;
        }

        public void setINTERNATIONFLAG(String INTERNATIONFLAG) {
            this.INTERNATIONFLAG = INTERNATIONFLAG;
        }

        public void setPASSENGERTYPE(String PASSENGERTYPE) {
            this.PASSENGERTYPE = PASSENGERTYPE;
        }

        public void setREGISTERNUMBER(String REGISTERNUMBER) {
            this.REGISTERNUMBER = REGISTERNUMBER;
        }

        public void setREGISTER_TYPE(String REGISTER_TYPE) {
            this.REGISTER_TYPE = REGISTER_TYPE;
        }

        public void setSERTYPE(String SERTYPE) {
            this.SERTYPE = SERTYPE;
        }

        public void setTICKETEMD(String TICKETEMD) {
            this.TICKETEMD = TICKETEMD;
        }

        @Override
        public String getTitle() {
            return CUSTNAME;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here defines the parcel layout shared with the protected constructor, so a
            // new field must be added at the same position in both.
            dest.writeString(TICKETEMD);
            dest.writeString(IFINVOICE);
            dest.writeString(PASSENGERTYPE);
            dest.writeString(REGISTER_TYPE);
            dest.writeString(FEE);
            dest.writeString(SERTYPE);
            dest.writeString(REGISTERNUMBER);
            dest.writeString(CUSTNAME);
            dest.writeString(INTERNATIONFLAG);
        }

        public static final Creator<SameListModel> CREATOR = new Creator<SameListModel>() {
            @Override
            public SameListModel createFromParcel(Parcel in) {
                return new SameListModel(in);
            }

            @Override
            public SameListModel[] newArray(int size) {
                return new SameListModel[size];
            }
        };
    }

    /**
     * Non-static inner class, so the Java language requires an enclosing InvoiceListModel instance
     * to create one; it is neither Parcelable nor Serializable.
     */
    public class TRAVELLISTModel {
        public String ARRIVAL_AIRPORT;
        public String ARRIVAL_DATE;
        public String ARRIVAL_TIME;
        public String CABINNAME;
        public String CARRIER_CODE;
        public String DEPARTURE_AIRPORT;
        public String DEPARTURE_DATE;
        public String DEPARTURE_TIME;
        public String DST_TERMINAL;
        public String FLIGHT_NO;
        public String IFSHARE;
        public String ORG_TERMINAL;
        public String REAL_AIRLINECODE;
        public String REAL_FLIGHTNUMER;
        public String SEAT_CLASS;
        public String TRAVEL_ORDER;

        public String getARRIVAL_AIRPORT() {
            return ARRIVAL_AIRPORT;
        }

        public String getARRIVAL_DATE() {
            return ARRIVAL_DATE;
        }

        public String getARRIVAL_TIME() {
            return ARRIVAL_TIME;
        }

        public String getCABINNAME() {
            return CABINNAME;
        }

        public String getCARRIER_CODE() {
            return CARRIER_CODE;
        }

        public String getDEPARTURE_AIRPORT() {
            return DEPARTURE_AIRPORT;
        }

        public String getDEPARTURE_DATE() {
            return DEPARTURE_DATE;
        }

        public String getDEPARTURE_TIME() {
            return DEPARTURE_TIME;
        }

        public String getDST_TERMINAL() {
            // Unlike the other getters, the terminal values pass through TextHelper.prefixSpace,
            // so callers get that helper's output rather than the stored text, while the setters
            // store the raw value as given.
            return TextHelper.prefixSpace(DST_TERMINAL);
        }

        public String getFLIGHT_NO() {
            return FLIGHT_NO;
        }

        public String getIFSHARE() {
            return IFSHARE;
        }

        public String getORG_TERMINAL() {
            // Same conversion as getDST_TERMINAL, applied to the origin terminal.
            return TextHelper.prefixSpace(ORG_TERMINAL);
        }

        public String getREAL_AIRLINECODE() {
            return REAL_AIRLINECODE;
        }

        public String getREAL_FLIGHTNUMER() {
            return REAL_FLIGHTNUMER;
        }

        public String getSEAT_CLASS() {
            return SEAT_CLASS;
        }

        public String getTRAVEL_ORDER() {
            return TRAVEL_ORDER;
        }

        public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
            this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
        }

        public void setARRIVAL_DATE(String ARRIVAL_DATE) {
            this.ARRIVAL_DATE = ARRIVAL_DATE;
        }

        public void setARRIVAL_TIME(String ARRIVAL_TIME) {
            this.ARRIVAL_TIME = ARRIVAL_TIME;
        }

        public void setCABINNAME(String CABINNAME) {
            this.CABINNAME = CABINNAME;
        }

        public void setCARRIER_CODE(String CARRIER_CODE) {
            this.CARRIER_CODE = CARRIER_CODE;
        }

        public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
            this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
        }

        public void setDEPARTURE_DATE(String DEPARTURE_DATE) {
            this.DEPARTURE_DATE = DEPARTURE_DATE;
        }

        public void setDEPARTURE_TIME(String DEPARTURE_TIME) {
            this.DEPARTURE_TIME = DEPARTURE_TIME;
        }

        public void setDST_TERMINAL(String DST_TERMINAL) {
            this.DST_TERMINAL = DST_TERMINAL;
        }

        public void setFLIGHT_NO(String FLIGHT_NO) {
            this.FLIGHT_NO = FLIGHT_NO;
        }

        public void setIFSHARE(String IFSHARE) {
            this.IFSHARE = IFSHARE;
        }

        public void setORG_TERMINAL(String ORG_TERMINAL) {
            this.ORG_TERMINAL = ORG_TERMINAL;
        }

        public void setREAL_AIRLINECODE(String REAL_AIRLINECODE) {
            this.REAL_AIRLINECODE = REAL_AIRLINECODE;
        }

        public void setREAL_FLIGHTNUMER(String REAL_FLIGHTNUMER) {
            this.REAL_FLIGHTNUMER = REAL_FLIGHTNUMER;
        }

        public void setSEAT_CLASS(String SEAT_CLASS) {
            this.SEAT_CLASS = SEAT_CLASS;
        }

        public void setTRAVEL_ORDER(String TRAVEL_ORDER) {
            this.TRAVEL_ORDER = TRAVEL_ORDER;
        }
    }

    private String ACCEPTDATE;
    private String FEE;
    private String INTERNATIONFLAG;
    private String KPLX;
    private String MAKEDATE;
    private String REGISTERNO;
    private String REGISTERNUMBER;
    private String REGISTER_TYPE;
    private String SERTYPE;
    private String TICKETEMD;  //（机票票号）
    /**
     * Segments are kept in whatever order the list was set; TRAVEL_ORDER inside each segment is a
     * separate string, and nothing here sorts by it.
     */
    private List<TRAVELLISTModel> TRAVELLIST;
    private String imageUrl;
    /**
     * Companion passenger rows. ifHaveSame is stored on its own and is not derived from this list,
     * so the two agree only if the caller sets both.
     */
    private ArrayList<SameListModel> sameList;
    private boolean ifHaveSame;
    private String invoiceTypeName;
    /**
     * Cache for getTitle; it stays null until the first call and afterwards holds either the
     * formatted month or an empty string.
     */
    private String month;


    /**
     * Kept apart from SERTYPE; no method here links the two, and its getter is annotated as
     * possibly returning null.
     */
    private String SERTYPE1;

    public String getACCEPTDATE() {
        return ACCEPTDATE;
    }

    public String getFEE() {
        return FEE;
    }

    public String getINTERNATIONFLAG() {
        return INTERNATIONFLAG;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public String getKPLX() {
        return KPLX;
    }

    public String getMAKEDATE() {
        return MAKEDATE;
    }

    public String getREGISTERNO() {
        return REGISTERNO;
    }

    public String getREGISTERNUMBER() {
        return REGISTERNUMBER;
    }

    public String getREGISTER_TYPE() {
        return REGISTER_TYPE;
    }

    public String getSERTYPE() {
        return SERTYPE;
    }

    @Nullable
    public String getSERTYPE1() {
        return SERTYPE1;
    }

    public ArrayList<SameListModel> getSameList() {
        return sameList;
    }

    public String getTICKETEMD() {
        return TICKETEMD;
    }

    public List<TRAVELLISTModel> getTRAVELLIST() {
        return TRAVELLIST;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public String getTitle() {
        // The cache test goes through StringUtils.isEmptyOrNull; whenever month counts as empty
        // there, the date is parsed and formatted again.
        if (StringUtils.isEmptyOrNull(month)) {//避免重复计算
            try {
                // ACCEPTDATE is preferred, and the make date is parsed only when ACCEPTDATE counts
                // as empty. Either value must match yyyy-MM-dd HH:mm:ss, that is, a date, a space
                // and a time with seconds; a string holding only the date part makes parse throw.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(StringUtils.isEmptyOrNull(ACCEPTDATE) ? MAKEDATE : ACCEPTDATE);
                // The output pattern is read from the format_year_month string resource through
                // ResourceUtils.getString4 on each computation rather than being fixed here.
                month = new SimpleDateFormat(ResourceUtils.getString4(R.string.format_year_month)).format(date);
            } catch (Exception e) {
                // Any exception from parsing or formatting, such as a date string in another
                // layout, leaves an empty title instead of propagating to the list.
                month = "";
            }
        }
        return month;
    }

    /**
     * Reports only the stored flag; see the note on sameList.
     */
    public boolean isIfHaveSame() {
        return ifHaveSame;
    }

    public void setACCEPTDATE(String ACCEPTDATE) {
        this.ACCEPTDATE = ACCEPTDATE;
    }

    public void setFEE(String FEE) {
        this.FEE = FEE;
    }

    public void setINTERNATIONFLAG(String INTERNATIONFLAG) {
        this.INTERNATIONFLAG = INTERNATIONFLAG;
    }

    public void setIfHaveSame(boolean ifHaveSame) {
        this.ifHaveSame = ifHaveSame;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public void setKPLX(String KPLX) {
        this.KPLX = KPLX;
    }

    public void setMAKEDATE(String MAKEDATE) {
        this.MAKEDATE = MAKEDATE;
    }

    public void setREGISTERNO(String REGISTERNO) {
        this.REGISTERNO = REGISTERNO;
    }

    public void setREGISTERNUMBER(String REGISTERNUMBER) {
        this.REGISTERNUMBER = REGISTERNUMBER;
    }

    public void setREGISTER_TYPE(String REGISTER_TYPE) {
        this.REGISTER_TYPE = REGISTER_TYPE;
    }

    public void setSERTYPE(String SERTYPE) {
        this.SERTYPE = SERTYPE;
    }

    public void setSERTYPE1(String SERTYPE1) {
        this.SERTYPE1 = SERTYPE1;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getSameList.
     */
    public void setSameList(ArrayList<SameListModel> sameList) {
        this.sameList = sameList;
    }

    public void setTICKETEMD(String TICKETEMD) {
        this.TICKETEMD = TICKETEMD;
    }

    public void setTRAVELLIST(List<TRAVELLISTModel> TRAVELLIST) {
        this.TRAVELLIST = TRAVELLIST;
    }

}
