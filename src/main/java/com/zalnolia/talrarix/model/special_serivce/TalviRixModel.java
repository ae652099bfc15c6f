/*
 * Holds a response payload as plain mutable fields: a top-level model with two strings, one
 * TicketModel and three lists of product entries, where the list and text entries each carry a
 * nested list of AttrValModel pairs. Every type implements Parcelable, so the whole tree can be
 * written into an Android Parcel and rebuilt from it. Writing starts at the outer writeToParcel,
 * which writes its strings, hands the ticket to writeParcelable and each list to writeTypedList;
 * each nested type then writes its own fields. The protected Parcel constructors read the values
 * back in exactly the same sequence. Apart from storage, only TicketModel's display getters do any
 * work, and they delegate to AppConfigHolder and FlightTextUtils.
 */
package com.zalnolia.talrarix.model.special_serivce;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;

import java.util.List;

/**
 * Top-level container. Nothing validates or defaults its fields, so any of them may be null,
 * whether they come from setters or from a parcel.
 */
public class TalviRixModel implements Parcelable {

    /**
     * Parcelled last. A null list survives a round trip as null, because writeTypedList records a
     * negative count that makes createTypedArrayList return null.
     */
    private List<ButtonProductModel> buttonProductList;
    /**
     * Written third, between the ticket and the first list. A null value reads back as null
     * because writeString marks it.
     */
    private String checkFlag;
    private List<ListProductModel> listProductList;
    /**
     * First value in the parcel, so the constructor must read it first.
     */
    private String registerNumber;
    private List<TextProductModel> textProductList;
    /**
     * Holds a single TicketModel, not a map. It is parcelled with writeParcelable, so its class
     * name goes into the parcel ahead of its fields.
     */
    private TicketModel ticketMap;

    /**
     * Leaves every field null. Callers are expected to fill the model through the setters.
     */
    public TalviRixModel() {
    }

    /**
     * Returns the stored list itself. Any change a caller makes to it is visible through this
     * model and is included in the next writeToParcel.
     */
    public List<ButtonProductModel> getButtonProductList() {
        return buttonProductList;
    }

    public String getCheckFlag() {
        return checkFlag;
    }

    public List<ListProductModel> getListProductList() {
        return listProductList;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public List<TextProductModel> getTextProductList() {
        return textProductList;
    }

    public TicketModel getTicketMap() {
        return ticketMap;
    }

    /**
     * Stores the caller's reference without copying it and accepts null. The same applies to each
     * setter in this file.
     */
    public void setButtonProductList(List<ButtonProductModel> buttonProductList) {
        this.buttonProductList = buttonProductList;
    }

    public void setCheckFlag(String checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setListProductList(List<ListProductModel> listProductList) {
        this.listProductList = listProductList;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setTextProductList(List<TextProductModel> textProductList) {
        this.textProductList = textProductList;
    }

    public void setTicketMap(TicketModel ticketMap) {
        this.ticketMap = ticketMap;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the fields hold only strings and nested Parcelables of this file, none
        // of which carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. The constructor must read in the same
        // order, and two adjacent strings that are swapped on one side only would load into each
        // other's fields without any error.
        dest.writeString(this.registerNumber);
        // writeParcelable writes the class name and then calls TicketModel.writeToParcel. A null
        // ticket writes only a null marker and reads back as null.
        dest.writeParcelable(this.ticketMap, flags);
        dest.writeString(this.checkFlag);
        // writeTypedList writes the size, then for each element a presence flag followed by that
        // element's own fields. No class name is written, so the reader must supply the matching
        // CREATOR.
        dest.writeTypedList(this.textProductList);
        dest.writeTypedList(this.listProductList);
        dest.writeTypedList(this.buttonProductList);
    }

    /**
     * Called by CREATOR. It reads the six values in the order writeToParcel wrote them: one
     * string, the ticket, one string, then the text, list and button lists.
     */
    protected TalviRixModel(Parcel in) {
        this.registerNumber = in.readString();
        // readParcelable resolves the class name stored in the parcel with this class loader. It
        // needs a loader that can see the app's own classes, which TicketModel's loader can.
        this.ticketMap = in.readParcelable(TicketModel.class.getClassLoader());
        this.checkFlag = in.readString();
        // Each list must be read with the CREATOR of the type written at the same position. Using
        // ListProductModel.CREATOR here would parse text-entry fields into the wrong layout.
        this.textProductList = in.createTypedArrayList(TextProductModel.CREATOR);
        this.listProductList = in.createTypedArrayList(ListProductModel.CREATOR);
        this.buttonProductList = in.createTypedArrayList(ButtonProductModel.CREATOR);
    }

    /**
     * When readParcelable rebuilds a TalviRixModel, Android finds this field through reflection by
     * the exact name CREATOR. It must stay public, static and final under that name.
     */
    public static final Parcelable.Creator<TalviRixModel> CREATOR = new Parcelable.Creator<TalviRixModel>() {
        @Override
        public TalviRixModel createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes exactly as many values as
            // writeToParcel produced. This leaves the parcel positioned for whatever follows.
            return new TalviRixModel(source);
        }

        @Override
        public TalviRixModel[] newArray(int size) {
            // Used by the platform when it needs a typed array. It returns an array of nulls of
            // the requested size.
            return new TalviRixModel[size];
        }
    };

    /**
     * Holds a pair of strings. In this file it appears only as the element type of AttrValList in
     * ListProductModel and TextProductModel.
     */
    public static class AttrValModel implements Parcelable {

        /**
         * Field names start with a capital letter, so the setters assign them without this.
         */
        private String AttrValCode;
        private String AttrValNm;

        public AttrValModel() {
        }

        public String getAttrValCode() {
            return AttrValCode;
        }

        public String getAttrValNm() {
            return AttrValNm;
        }

        public void setAttrValCode(String attrValCode) {
            AttrValCode = attrValCode;
        }

        public void setAttrValNm(String attrValNm) {
            AttrValNm = attrValNm;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes AttrValNm before AttrValCode, the reverse of declaration order. The
            // constructor mirrors this order, and both must change together.
            dest.writeString(this.AttrValNm);
            dest.writeString(this.AttrValCode);
        }

        /**
         * Reads the two strings in the same order they were written. A missing or extra read would
         * shift every later value of the enclosing list.
         */
        protected AttrValModel(Parcel in) {
            this.AttrValNm = in.readString();
            this.AttrValCode = in.readString();
        }

        /**
         * ListProductModel and TextProductModel pass this CREATOR to createTypedArrayList when
         * they read AttrValList. It must stay public, static and final under this name.
         */
        public static final Parcelable.Creator<AttrValModel> CREATOR = new Parcelable.Creator<AttrValModel>() {
            @Override
            public AttrValModel createFromParcel(Parcel source) {
                // Each call consumes exactly two strings from the parcel.
                return new AttrValModel(source);
            }

            @Override
            public AttrValModel[] newArray(int size) {
                return new AttrValModel[size];
            }
        };
    }

    /**
     * Product entry made of twelve strings and no nested list. It repeats the Prod and Attr fields
     * of the other two entry types, but it shares no base class with them, so a change to a common
     * field must be made in each class.
     */
    public static class ButtonProductModel implements Parcelable {

        private String AttrAttrDefVal;
        private String AttrCode;
        private String AttrDType;
        private String AttrDefCode;
        private String AttrNm;
        private String AttrReq;
        private String AttrTp;
        private String ProdDesc;
        private String ProdNbr;
        private String ProdNm;
        /**
         * Present only in this entry type. It is written last.
         */
        private String buttonValue;
        /**
         * Written sixth, between AttrReq and AttrDType, not in declaration position.
         */
        private String issueType;

        /**
         * Leaves all twelve strings null.
         */
        public ButtonProductModel() {
        }

        public String getAttrAttrDefVal() {
            return AttrAttrDefVal;
        }

        public String getAttrCode() {
            return AttrCode;
        }

        public String getAttrDType() {
            return AttrDType;
        }

        public String getAttrDefCode() {
            return AttrDefCode;
        }

        public String getAttrNm() {
            return AttrNm;
        }

        public String getAttrReq() {
            return AttrReq;
        }

        public String getAttrTp() {
            return AttrTp;
        }

        /**
         * Returns the stored value as is, with no fallback for null.
         */
        public String getButtonValue() {
            return buttonValue;
        }

        public String getIssueType() {
            return issueType;
        }

        public String getProdDesc() {
            return ProdDesc;
        }

        public String getProdNbr() {
            return ProdNbr;
        }

        public String getProdNm() {
            return ProdNm;
        }

        public void setAttrAttrDefVal(String attrAttrDefVal) {
            AttrAttrDefVal = attrAttrDefVal;
        }

        public void setAttrCode(String attrCode) {
            AttrCode = attrCode;
        }

        public void setAttrDType(String attrDType) {
            AttrDType = attrDType;
        }

        public void setAttrDefCode(String attrDefCode) {
            AttrDefCode = attrDefCode;
        }

        public void setAttrNm(String attrNm) {
            AttrNm = attrNm;
        }

        public void setAttrReq(String attrReq) {
            AttrReq = attrReq;
        }

        public void setAttrTp(String attrTp) {
            AttrTp = attrTp;
        }

        public void setButtonValue(String buttonValue) {
            this.buttonValue = buttonValue;
        }

        public void setIssueType(String issueType) {
            this.issueType = issueType;
        }

        public void setProdDesc(String prodDesc) {
            ProdDesc = prodDesc;
        }

        public void setProdNbr(String prodNbr) {
            ProdNbr = prodNbr;
        }

        public void setProdNm(String prodNm) {
            ProdNm = prodNm;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is ProdNm, ProdNbr, AttrNm, ProdDesc, AttrReq, issueType, AttrDType,
            // AttrCode, AttrAttrDefVal, AttrDefCode, AttrTp, buttonValue. This differs from the
            // other entry types, so no read sequence can be shared between them.
            dest.writeString(this.ProdNm);
            dest.writeString(this.ProdNbr);
            dest.writeString(this.AttrNm);
            dest.writeString(this.ProdDesc);
            dest.writeString(this.AttrReq);
            dest.writeString(this.issueType);
            dest.writeString(this.AttrDType);
            dest.writeString(this.AttrCode);
            dest.writeString(this.AttrAttrDefVal);
            dest.writeString(this.AttrDefCode);
            dest.writeString(this.AttrTp);
            dest.writeString(this.buttonValue);
        }

        /**
         * Reads the twelve strings in the write order above. Adding a field means appending it at
         * the same position in both methods.
         */
        protected ButtonProductModel(Parcel in) {
            this.ProdNm = in.readString();
            this.ProdNbr = in.readString();
            this.AttrNm = in.readString();
            this.ProdDesc = in.readString();
            this.AttrReq = in.readString();
            this.issueType = in.readString();
            this.AttrDType = in.readString();
            this.AttrCode = in.readString();
            this.AttrAttrDefVal = in.readString();
            this.AttrDefCode = in.readString();
            this.AttrTp = in.readString();
            this.buttonValue = in.readString();
        }

        /**
         * TalviRixModel passes this CREATOR directly to createTypedArrayList when reading
         * buttonProductList.
         */
        public static final Parcelable.Creator<ButtonProductModel> CREATOR = new Parcelable.Creator<ButtonProductModel>() {
            @Override
            public ButtonProductModel createFromParcel(Parcel source) {
                // Each call consumes exactly twelve string slots of one list element.
                return new ButtonProductModel(source);
            }

            @Override
            public ButtonProductModel[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new ButtonProductModel[size];
            }
        };
    }

    /**
     * Product entry with thirteen strings and a nested AttrValList. Its parcel layout puts all the
     * strings first and the nested list last.
     */
    public static class ListProductModel implements Parcelable {

        private String AttrAttrDefVal;
        private String AttrCode;
        private String AttrDType;
        private String AttrDefCode;
        private String AttrNm;
        private String AttrReq;
        private String AttrTp;
        /**
         * Parcelled last, after all the strings. It stays null through a round trip when it was
         * null before.
         */
        private List<AttrValModel> AttrValList;
        private String ProdDesc;
        private String ProdNbr;
        private String ProdNm;
        private String issueType;
        /**
         * Stored and parcelled as a plain string. Nothing in this class parses or splits it.
         */
        private String options;
        /**
         * Written second, right after ProdNbr.
         */
        private String optionsName;

        /**
         * Leaves all fields null, including AttrValList, so callers must check the list for null
         * before iterating it.
         */
        public ListProductModel() {
        }

        public String getAttrAttrDefVal() {
            return AttrAttrDefVal;
        }

        public String getAttrCode() {
            return AttrCode;
        }

        public String getAttrDType() {
            return AttrDType;
        }

        public String getAttrDefCode() {
            return AttrDefCode;
        }

        public String getAttrNm() {
            return AttrNm;
        }

        public String getAttrReq() {
            return AttrReq;
        }

        public String getAttrTp() {
            return AttrTp;
        }

        /**
         * Returns the stored list reference itself, or null when none was set or parcelled.
         */
        public List<AttrValModel> getAttrValList() {
            return AttrValList;
        }

        public String getIssueType() {
            return issueType;
        }

        public String getOptions() {
            return options;
        }

        public String getOptionsName() {
            return optionsName;
        }

        public String getProdDesc() {
            return ProdDesc;
        }

        public String getProdNbr() {
            return ProdNbr;
        }

        public String getProdNm() {
            return ProdNm;
        }

        public void setAttrAttrDefVal(String attrAttrDefVal) {
            AttrAttrDefVal = attrAttrDefVal;
        }

        public void setAttrCode(String attrCode) {
            AttrCode = attrCode;
        }

        public void setAttrDType(String attrDType) {
            AttrDType = attrDType;
        }

        public void setAttrDefCode(String attrDefCode) {
            AttrDefCode = attrDefCode;
        }

        public void setAttrNm(String attrNm) {
            AttrNm = attrNm;
        }

        public void setAttrReq(String attrReq) {
            AttrReq = attrReq;
        }

        public void setAttrTp(String attrTp) {
            AttrTp = attrTp;
        }

        /**
         * Stores the caller's list reference without copying it. Later changes to that list show
         * up here.
         */
        public void setAttrValList(List<AttrValModel> attrValList) {
            AttrValList = attrValList;
        }

        public void setIssueType(String issueType) {
            this.issueType = issueType;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public void setOptionsName(String optionsName) {
            this.optionsName = optionsName;
        }

        public void setProdDesc(String prodDesc) {
            ProdDesc = prodDesc;
        }

        public void setProdNbr(String prodNbr) {
            ProdNbr = prodNbr;
        }

        public void setProdNm(String prodNm) {
            ProdNm = prodNm;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence starts ProdNbr, optionsName, ProdDesc, AttrDType. Thirteen strings
            // precede the nested list, and the constructor reads them in the same order.
            dest.writeString(this.ProdNbr);
            dest.writeString(this.optionsName);
            dest.writeString(this.ProdDesc);
            dest.writeString(this.AttrDType);
            dest.writeString(this.ProdNm);
            dest.writeString(this.AttrCode);
            dest.writeString(this.AttrTp);
            dest.writeString(this.issueType);
            dest.writeString(this.AttrReq);
            dest.writeString(this.AttrNm);
            dest.writeString(this.options);
            dest.writeString(this.AttrAttrDefVal);
            dest.writeString(this.AttrDefCode);
            // The nested list goes after all the strings. Each AttrValModel element then writes
            // its own two strings in turn.
            dest.writeTypedList(this.AttrValList);
        }

        /**
         * Mirrors writeToParcel slot for slot. Reading AttrValList before the strings would
         * interpret string data as a list size.
         */
        protected ListProductModel(Parcel in) {
            this.ProdNbr = in.readString();
            this.optionsName = in.readString();
            this.ProdDesc = in.readString();
            this.AttrDType = in.readString();
            this.ProdNm = in.readString();
            this.AttrCode = in.readString();
            this.AttrTp = in.readString();
            this.issueType = in.readString();
            this.AttrReq = in.readString();
            this.AttrNm = in.readString();
            this.options = in.readString();
            this.AttrAttrDefVal = in.readString();
            this.AttrDefCode = in.readString();
            // Uses AttrValModel.CREATOR because writeTypedList stores no class name. A null list
            // comes back null and an empty list comes back empty.
            this.AttrValList = in.createTypedArrayList(AttrValModel.CREATOR);
        }

        /**
         * TalviRixModel passes this CREATOR directly to createTypedArrayList when reading
         * listProductList.
         */
        public static final Parcelable.Creator<ListProductModel> CREATOR = new Parcelable.Creator<ListProductModel>() {
            @Override
            public ListProductModel createFromParcel(Parcel source) {
                // Each call consumes thirteen strings plus the nested list of one element.
                return new ListProductModel(source);
            }

            @Override
            public ListProductModel[] newArray(int size) {
                return new ListProductModel[size];
            }
        };
    }

    /**
     * Product entry with twelve strings and a nested AttrValList. It has the same shape as
     * ListProductModel, except that textContent takes the place of options and optionsName.
     */
    public static class TextProductModel implements Parcelable {

        private String AttrAttrDefVal;
        private String AttrCode;
        private String AttrDType;
        private String AttrDefCode;
        private String AttrNm;
        private String AttrReq;
        private String AttrTp;
        private List<AttrValModel> AttrValList;
        private String ProdDesc;
        private String ProdNbr;
        private String ProdNm;
        private String issueType;
        /**
         * Written seventh, between AttrTp and issueType.
         */
        private String textContent;

        /**
         * Leaves all fields null.
         */
        public TextProductModel() {
        }

        public String getAttrAttrDefVal() {
            return AttrAttrDefVal;
        }

        public String getAttrCode() {
            return AttrCode;
        }

        public String getAttrDType() {
            return AttrDType;
        }

        public String getAttrDefCode() {
            return AttrDefCode;
        }

        public String getAttrNm() {
            return AttrNm;
        }

        public String getAttrReq() {
            return AttrReq;
        }

        public String getAttrTp() {
            return AttrTp;
        }

        /**
         * Returns the stored reference itself, which may be null.
         */
        public List<AttrValModel> getAttrValList() {
            return AttrValList;
        }

        public String getIssueType() {
            return issueType;
        }

        public String getProdDesc() {
            return ProdDesc;
        }

        public String getProdNbr() {
            return ProdNbr;
        }

        public String getProdNm() {
            return ProdNm;
        }

        /**
         * Returns the raw stored string, with no trimming or formatting.
         */
        public String getTextContent() {
            return textContent;
        }

        public void setAttrAttrDefVal(String attrAttrDefVal) {
            AttrAttrDefVal = attrAttrDefVal;
        }

        public void setAttrCode(String attrCode) {
            AttrCode = attrCode;
        }

        public void setAttrDType(String attrDType) {
            AttrDType = attrDType;
        }

        public void setAttrDefCode(String attrDefCode) {
            AttrDefCode = attrDefCode;
        }

        public void setAttrNm(String attrNm) {
            AttrNm = attrNm;
        }

        public void setAttrReq(String attrReq) {
            AttrReq = attrReq;
        }

        public void setAttrTp(String attrTp) {
            AttrTp = attrTp;
        }

        public void setAttrValList(List<AttrValModel> attrValList) {
            AttrValList = attrValList;
        }

        public void setIssueType(String issueType) {
            this.issueType = issueType;
        }

        public void setProdDesc(String prodDesc) {
            ProdDesc = prodDesc;
        }

        public void setProdNbr(String prodNbr) {
            ProdNbr = prodNbr;
        }

        public void setProdNm(String prodNm) {
            ProdNm = prodNm;
        }

        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is ProdNbr, ProdDesc, AttrDType, ProdNm, AttrCode, AttrTp, textContent,
            // issueType, AttrReq, AttrNm, AttrAttrDefVal, AttrDefCode, then the nested list. It
            // resembles ListProductModel's order, but without optionsName and options the slots do
            // not line up, so layouts cannot be mixed.
            dest.writeString(this.ProdNbr);
            dest.writeString(this.ProdDesc);
            dest.writeString(this.AttrDType);
            dest.writeString(this.ProdNm);
            dest.writeString(this.AttrCode);
            dest.writeString(this.AttrTp);
            dest.writeString(this.textContent);
            dest.writeString(this.issueType);
            dest.writeString(this.AttrReq);
            dest.writeString(this.AttrNm);
            dest.writeString(this.AttrAttrDefVal);
            dest.writeString(this.AttrDefCode);
            // The nested list is written last, as in ListProductModel.
            dest.writeTypedList(this.AttrValList);
        }

        /**
         * Reads the same thirteen slots in write order. The list is read with
         * AttrValModel.CREATOR.
         */
        protected TextProductModel(Parcel in) {
            this.ProdNbr = in.readString();
            this.ProdDesc = in.readString();
            this.AttrDType = in.readString();
            this.ProdNm = in.readString();
            this.AttrCode = in.readString();
            this.AttrTp = in.readString();
            this.textContent = in.readString();
            this.issueType = in.readString();
            this.AttrReq = in.readString();
            this.AttrNm = in.readString();
            this.AttrAttrDefVal = in.readString();
            this.AttrDefCode = in.readString();
            this.AttrValList = in.createTypedArrayList(AttrValModel.CREATOR);
        }

        /**
         * TalviRixModel passes this CREATOR directly to createTypedArrayList when reading
         * textProductList.
         */
        public static final Parcelable.Creator<TextProductModel> CREATOR = new Parcelable.Creator<TextProductModel>() {
            @Override
            public TextProductModel createFromParcel(Parcel source) {
                // Each call consumes one text entry's twelve strings and its nested list.
                return new TextProductModel(source);
            }

            @Override
            public TextProductModel[] newArray(int size) {
                return new TextProductModel[size];
            }
        };
    }

    /**
     * Ticket record made of 61 string fields, parcelled one after another with no nesting. Three
     * getters compute display values from the stored strings; every other member only stores or
     * returns a field.
     */
    public static class TicketModel implements Parcelable {

        /**
         * Amounts such as BaseFare, Taxes and Total are held as strings. Nothing here parses them
         * or does arithmetic with them.
         */
        private String BaseFare;
        private String CredentialNum;
        private String CurrencyCode;
        private String FirstName;
        private String FirstNameCn;
        private String FullName;
        private String FullNameCn;
        private String IATA;
        private String IDCardNum;
        private String LastName;
        private String LastNameCn;
        private String MemberNumber;
        private String PassportNum;
        private String PrimaryTierName;
        private String Taxes;
        private String Total;
        private String agentkvId;
        private String airlinecode;
        private String arrivalairportname;
        private String arrivaldate;
        private String arrivalterminal;
        private String arrivaltime;
        private String cabin;
        private String cabinName;
        private String cabinNameNew;
        private String certid;
        private String certtype;
        private String couponnumber;
        private String couponstatus;
        private String departureairportname;
        private String departuredate;
        private String departureterminal;
        private String departuretime;
        private String flightSize;
        private String flightnumber;
        private String formatTime;
        private String fltTime;
        private String goBack;
        private String isInter;
        private String kvId;
        private String lang;
        private String mealCode;
        private String mealCodeName;
        private String mealDes;
        private String name;
        private String operatingAirlineCode;
        private String operatingFlightnumber;
        private String planeCompany;
        private String planeCompanyName;
        private String planeSize;
        private String planeSizeName;
        private String planeStyle;
        private String pnr;
        private String pnrSeqNum;
        private String segmentStatus;
        private String ticketNumber;
        private String ticketStatus;
        private String tktIssueDate;
        private String trvlType;
        /**
         * Declared near the end but written last of all, in slot 61.
         */
        private String BkOfcCd;
        /**
         * Declared last but written 36th, between ticketNumber and cabin.
         */
        private String TourCode;

        /**
         * Leaves all 61 fields null.
         */
        public TicketModel() {
        }

        public String getAgentkvId() {
            return agentkvId;
        }

        public String getAirlinecode() {
            return airlinecode;
        }

        /**
         * Passes the raw arrivalairportname to the translateAirportName method of the object
         * AppConfigHolder returns. Each call goes through the holder again; nothing is cached in
         * this model.
         */
        public String getArrivalAirPort() {
            return AppConfigHolder.getAppConfig().translateAirportName(getArrivalairportname());
        }

        /**
         * Returns the untranslated value as stored. getArrivalAirPort is the translated form.
         */
        public String getArrivalairportname() {
            return arrivalairportname;
        }

        public String getArrivaldate() {
            return arrivaldate;
        }

        public String getArrivalterminal() {
            return arrivalterminal;
        }

        public String getArrivaltime() {
            return arrivaltime;
        }

        public String getBaseFare() {
            return BaseFare;
        }

        public String getBkOfcCd() {
            return BkOfcCd;
        }

        public String getCabin() {
            return cabin;
        }

        public String getCabinName() {
            return cabinName;
        }

        public String getCabinNameNew() {
            return cabinNameNew;
        }

        public String getCertid() {
            return certid;
        }

        public String getCerttype() {
            return certtype;
        }

        public String getCouponnumber() {
            return couponnumber;
        }

        public String getCouponstatus() {
            return couponstatus;
        }

        public String getCredentialNum() {
            return CredentialNum;
        }

        public String getCurrencyCode() {
            return CurrencyCode;
        }

        /**
         * Same lookup as getArrivalAirPort, applied to departureairportname.
         */
        public String getDepartureAirPort() {
            return AppConfigHolder.getAppConfig().translateAirportName(getDepartureairportname());
        }

        /**
         * The annotation affects only lint and changes nothing at runtime. The Context is passed
         * on to FlightTextUtils, so the caller must supply one.
         */
        @SuppressLint("SimpleDateFormat")
        public String getDepartureDateFormat(Context context) {
            // Forwards the stored departuredate string unchanged. Its expected format is whatever
            // formatDateWithWeekday accepts.
            return FlightTextUtils.formatDateWithWeekday(context, getDeparturedate());
        }

        public String getDepartureairportname() {
            return departureairportname;
        }

        public String getDeparturedate() {
            return departuredate;
        }

        public String getDepartureterminal() {
            return departureterminal;
        }

        public String getDeparturetime() {
            return departuretime;
        }

        public String getFirstName() {
            return FirstName;
        }

        public String getFirstNameCn() {
            return FirstNameCn;
        }

        /**
         * The first argument joins airlinecode and flightnumber without a separator, for example
         * "AB" and "123" become "AB123". Under Java string concatenation a null part appears as
         * the text "null", and two null parts give "nullnull". The five other values are passed as
         * stored.
         */
        public CharSequence getFlightInfo() {
            return FlightTextUtils.buildFlightSpan(getAirlinecode() + getFlightnumber(), getCabinName(), getPlaneCompanyName(), getPlaneStyle(), getPlaneSizeName(), getMealCodeName());
        }

        public String getFlightSize() {
            return flightSize;
        }

        public String getFlightnumber() {
            return flightnumber;
        }

        public String getFltTime() {
            return fltTime;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public String getFullName() {
            return FullName;
        }

        public String getFullNameCn() {
            return FullNameCn;
        }

        public String getGoBack() {
            return goBack;
        }

        public String getIATA() {
            return IATA;
        }

        public String getIDCardNum() {
            return IDCardNum;
        }

        public String getIsInter() {
            return isInter;
        }

        public String getKvId() {
            return kvId;
        }

        public String getLang() {
            return lang;
        }

        public String getLastName() {
            return LastName;
        }

        public String getLastNameCn() {
            return LastNameCn;
        }

        public String getMealCode() {
            return mealCode;
        }

        public String getMealCodeName() {
            return mealCodeName;
        }

        public String getMealDes() {
            return mealDes;
        }

        public String getMemberNumber() {
            return MemberNumber;
        }

        public String getName() {
            return name;
        }

        public String getOperatingAirlineCode() {
            return operatingAirlineCode;
        }

        public String getOperatingFlightnumber() {
            return operatingFlightnumber;
        }

        public String getPassportNum() {
            return PassportNum;
        }

        public String getPlaneCompany() {
            return planeCompany;
        }

        public String getPlaneCompanyName() {
            return planeCompanyName;
        }

        public String getPlaneSize() {
            return planeSize;
        }

        public String getPlaneSizeName() {
            return planeSizeName;
        }

        public String getPlaneStyle() {
            return planeStyle;
        }

        public String getPnr() {
            return pnr;
        }

        public String getPnrSeqNum() {
            return pnrSeqNum;
        }

        public String getPrimaryTierName() {
            return PrimaryTierName;
        }

        public String getSegmentStatus() {
            return segmentStatus;
        }

        public String getTaxes() {
            return Taxes;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public String getTicketStatus() {
            return ticketStatus;
        }

        public String getTktIssueDate() {
            return tktIssueDate;
        }

        public String getTotal() {
            return Total;
        }

        public String getTourCode() {
            return TourCode;
        }

        public String getTrvlType() {
            return trvlType;
        }

        public void setAgentkvId(String agentkvId) {
            this.agentkvId = agentkvId;
        }

        public void setAirlinecode(String airlinecode) {
            this.airlinecode = airlinecode;
        }

        public void setArrivalairportname(String arrivalairportname) {
            this.arrivalairportname = arrivalairportname;
        }

        public void setArrivaldate(String arrivaldate) {
            this.arrivaldate = arrivaldate;
        }

        public void setArrivalterminal(String arrivalterminal) {
            this.arrivalterminal = arrivalterminal;
        }

        public void setArrivaltime(String arrivaltime) {
            this.arrivaltime = arrivaltime;
        }

        public void setBaseFare(String baseFare) {
            BaseFare = baseFare;
        }

        public void setBkOfcCd(String bkOfcCd) {
            BkOfcCd = bkOfcCd;
        }

        public void setCabin(String cabin) {
            this.cabin = cabin;
        }

        public void setCabinName(String cabinName) {
            this.cabinName = cabinName;
        }

        public void setCabinNameNew(String cabinNameNew) {
            this.cabinNameNew = cabinNameNew;
        }

        public void setCertid(String certid) {
            this.certid = certid;
        }

        public void setCerttype(String certtype) {
            this.certtype = certtype;
        }

        public void setCouponnumber(String couponnumber) {
            this.couponnumber = couponnumber;
        }

        public void setCouponstatus(String couponstatus) {
            this.couponstatus = couponstatus;
        }

        public void setCredentialNum(String credentialNum) {
            CredentialNum = credentialNum;
        }

        public void setCurrencyCode(String currencyCode) {
            CurrencyCode = currencyCode;
        }

        public void setDepartureairportname(String departureairportname) {
            this.departureairportname = departureairportname;
        }

        public void setDeparturedate(String departuredate) {
            this.departuredate = departuredate;
        }

        public void setDepartureterminal(String departureterminal) {
            this.departureterminal = departureterminal;
        }

        public void setDeparturetime(String departuretime) {
            this.departuretime = departuretime;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public void setFirstNameCn(String firstNameCn) {
            FirstNameCn = firstNameCn;
        }

        public void setFlightSize(String flightSize) {
            this.flightSize = flightSize;
        }

        public void setFlightnumber(String flightnumber) {
            this.flightnumber = flightnumber;
        }

        public void setFltTime(String fltTime) {
            this.fltTime = fltTime;
        }

        public void setFormatTime(String formatTime) {
            this.formatTime = formatTime;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public void setFullNameCn(String fullNameCn) {
            FullNameCn = fullNameCn;
        }

        public void setGoBack(String goBack) {
            this.goBack = goBack;
        }

        /**
         * The parameter has the same name as the field, so this is required; without it the
         * parameter would be assigned to itself.
         */
        public void setIATA(String IATA) {
            this.IATA = IATA;
        }

        /**
         * Same shadowing as setIATA: this selects the field.
         */
        public void setIDCardNum(String IDCardNum) {
            this.IDCardNum = IDCardNum;
        }

        public void setIsInter(String isInter) {
            this.isInter = isInter;
        }

        public void setKvId(String kvId) {
            this.kvId = kvId;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public void setLastNameCn(String lastNameCn) {
            LastNameCn = lastNameCn;
        }

        public void setMealCode(String mealCode) {
            this.mealCode = mealCode;
        }

        public void setMealCodeName(String mealCodeName) {
            this.mealCodeName = mealCodeName;
        }

        public void setMealDes(String mealDes) {
            this.mealDes = mealDes;
        }

        public void setMemberNumber(String memberNumber) {
            MemberNumber = memberNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperatingAirlineCode(String operatingAirlineCode) {
            this.operatingAirlineCode = operatingAirlineCode;
        }

        public void setOperatingFlightnumber(String operatingFlightnumber) {
            this.operatingFlightnumber = operatingFlightnumber;
        }

        public void setPassportNum(String passportNum) {
            PassportNum = passportNum;
        }

        public void setPlaneCompany(String planeCompany) {
            this.planeCompany = planeCompany;
        }

        public void setPlaneCompanyName(String planeCompanyName) {
            this.planeCompanyName = planeCompanyName;
        }

        public void setPlaneSize(String planeSize) {
            this.planeSize = planeSize;
        }

        public void setPlaneSizeName(String planeSizeName) {
            this.planeSizeName = planeSizeName;
        }

        public void setPlaneStyle(String planeStyle) {
            this.planeStyle = planeStyle;
        }

        public void setPnr(String pnr) {
            this.pnr = pnr;
        }

        public void setPnrSeqNum(String pnrSeqNum) {
            this.pnrSeqNum = pnrSeqNum;
        }

        public void setPrimaryTierName(String primaryTierName) {
            PrimaryTierName = primaryTierName;
        }

        public void setSegmentStatus(String segmentStatus) {
            this.segmentStatus = segmentStatus;
        }

        public void setTaxes(String taxes) {
            Taxes = taxes;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        public void setTicketStatus(String ticketStatus) {
            this.ticketStatus = ticketStatus;
        }

        public void setTktIssueDate(String tktIssueDate) {
            this.tktIssueDate = tktIssueDate;
        }

        public void setTotal(String total) {
            Total = total;
        }

        public void setTourCode(String tourCode) {
            TourCode = tourCode;
        }

        public void setTrvlType(String trvlType) {
            this.trvlType = trvlType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The 61 writes follow no visible scheme and do not match declaration order. The
         * constructor must repeat the sequence exactly, and since every slot is a string, a
         * mismatch loads values into the wrong fields without failing.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // First slot. The constructor must also read tktIssueDate first.
            dest.writeString(this.tktIssueDate);
            dest.writeString(this.segmentStatus);
            dest.writeString(this.BaseFare);
            dest.writeString(this.departuredate);
            dest.writeString(this.trvlType);
            dest.writeString(this.airlinecode);
            dest.writeString(this.certid);
            dest.writeString(this.PrimaryTierName);
            dest.writeString(this.CurrencyCode);
            dest.writeString(this.goBack);
            dest.writeString(this.CredentialNum);
            dest.writeString(this.MemberNumber);
            dest.writeString(this.mealCode);
            dest.writeString(this.operatingAirlineCode);
            dest.writeString(this.couponstatus);
            dest.writeString(this.PassportNum);
            dest.writeString(this.planeCompany);
            dest.writeString(this.arrivalterminal);
            dest.writeString(this.mealDes);
            dest.writeString(this.IATA);
            dest.writeString(this.flightnumber);
            dest.writeString(this.formatTime);
            dest.writeString(this.couponnumber);
            dest.writeString(this.IDCardNum);
            dest.writeString(this.flightSize);
            dest.writeString(this.Taxes);
            dest.writeString(this.pnr);
            dest.writeString(this.isInter);
            dest.writeString(this.ticketStatus);
            // The lowercase name field is written here, independently of FullName, FirstName and
            // LastName, which occupy later slots.
            dest.writeString(this.name);
            dest.writeString(this.arrivaltime);
            dest.writeString(this.FirstNameCn);
            dest.writeString(this.LastName);
            dest.writeString(this.operatingFlightnumber);
            dest.writeString(this.ticketNumber);
            dest.writeString(this.TourCode);
            dest.writeString(this.cabin);
            dest.writeString(this.cabinNameNew);
            dest.writeString(this.fltTime);
            dest.writeString(this.planeCompanyName);
            dest.writeString(this.agentkvId);
            dest.writeString(this.arrivaldate);
            dest.writeString(this.mealCodeName);
            dest.writeString(this.planeStyle);
            dest.writeString(this.kvId);
            dest.writeString(this.certtype);
            dest.writeString(this.arrivalairportname);
            dest.writeString(this.lang);
            dest.writeString(this.cabinName);
            dest.writeString(this.pnrSeqNum);
            dest.writeString(this.planeSizeName);
            dest.writeString(this.departureairportname);
            dest.writeString(this.FirstName);
            dest.writeString(this.departureterminal);
            dest.writeString(this.planeSize);
            dest.writeString(this.departuretime);
            dest.writeString(this.LastNameCn);
            dest.writeString(this.FullName);
            dest.writeString(this.Total);
            dest.writeString(this.FullNameCn);
            // Last slot. A new field is easiest to add after this write, paired with a read after
            // the last one in the constructor.
            dest.writeString(this.BkOfcCd);
        }

        /**
         * Reads the 61 strings in the exact order writeToParcel wrote them. Each readString
         * returns null where a null was written.
         */
        protected TicketModel(Parcel in) {
            this.tktIssueDate = in.readString();
            this.segmentStatus = in.readString();
            this.BaseFare = in.readString();
            this.departuredate = in.readString();
            this.trvlType = in.readString();
            this.airlinecode = in.readString();
            this.certid = in.readString();
            this.PrimaryTierName = in.readString();
            this.CurrencyCode = in.readString();
            this.goBack = in.readString();
            this.CredentialNum = in.readString();
            this.MemberNumber = in.readString();
            this.mealCode = in.readString();
            this.operatingAirlineCode = in.readString();
            this.couponstatus = in.readString();
            this.PassportNum = in.readString();
            this.planeCompany = in.readString();
            this.arrivalterminal = in.readString();
            this.mealDes = in.readString();
            this.IATA = in.readString();
            this.flightnumber = in.readString();
            this.formatTime = in.readString();
            this.couponnumber = in.readString();
            this.IDCardNum = in.readString();
            this.flightSize = in.readString();
            this.Taxes = in.readString();
            this.pnr = in.readString();
            this.isInter = in.readString();
            this.ticketStatus = in.readString();
            this.name = in.readString();
            this.arrivaltime = in.readString();
            this.FirstNameCn = in.readString();
            this.LastName = in.readString();
            this.operatingFlightnumber = in.readString();
            this.ticketNumber = in.readString();
            this.TourCode = in.readString();
            this.cabin = in.readString();
            this.cabinNameNew = in.readString();
            this.fltTime = in.readString();
            this.planeCompanyName = in.readString();
            this.agentkvId = in.readString();
            this.arrivaldate = in.readString();
            this.mealCodeName = in.readString();
            this.planeStyle = in.readString();
            this.kvId = in.readString();
            this.certtype = in.readString();
            this.arrivalairportname = in.readString();
            this.lang = in.readString();
            this.cabinName = in.readString();
            this.pnrSeqNum = in.readString();
            this.planeSizeName = in.readString();
            this.departureairportname = in.readString();
            this.FirstName = in.readString();
            this.departureterminal = in.readString();
            this.planeSize = in.readString();
            this.departuretime = in.readString();
            this.LastNameCn = in.readString();
            this.FullName = in.readString();
            this.Total = in.readString();
            this.FullNameCn = in.readString();
            // Reading this last slot leaves the parcel positioned at the data TalviRixModel wrote
            // after the ticket, namely checkFlag.
            this.BkOfcCd = in.readString();
        }

        /**
         * readParcelable in TalviRixModel locates this field by name through reflection. Renaming
         * it or making it non-public makes unparceling a TalviRixModel fail.
         */
        public static final Parcelable.Creator<TicketModel> CREATOR = new Parcelable.Creator<TicketModel>() {
            @Override
            public TicketModel createFromParcel(Parcel source) {
                // Each call consumes exactly 61 string slots. TalviRixModel reaches this only
                // through readParcelable.
                return new TicketModel(source);
            }

            @Override
            public TicketModel[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new TicketModel[size];
            }
        };
    }
}
