/*
 * Holds fifty-two String fields and three lists of nested product beans on top of whatever
 * FlightInfoBean carries, as plain mutable state filled in and read back through getter and setter
 * pairs. No method here reads another field, validates, parses, converts or computes anything, so
 * every value comes out exactly as it went in, and any field never set stays null.
 * TextProductListBean, ButtonProductListBean and ListProductListBean share eleven attribute
 * fields, and ListProductListBean additionally holds a list of AttrValListBean name and code
 * pairs. Every class implements Serializable, so one call can write out the whole graph, provided
 * the list instances placed in it are serializable too.
 */
package com.zalnolia.talrarix.model.special_serivce;

import com.zalnolia.talrarix.model.FlightInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-argument one, and an instance starts
 * with every field null and is built up through the setters. Fields inherited from FlightInfoBean
 * go into the serialized form only if that class is itself Serializable. No serialVersionUID is
 * declared, so Java derives one from the class structure; adding, removing or retyping a field
 * here changes it, and data written before the change can then no longer be read back.
 */
public class TalviRixMap extends FlightInfoBean implements Serializable {

    private String name;
    private String trvlType;
    /**
     * Several fields start with a capital letter while their accessors follow the usual getX and
     * setX form. For example, this field is reached through getPrimaryTierName and
     * setPrimaryTierName, so code that maps by field name sees the key PrimaryTierName, while code
     * that maps by accessor name sees the key primaryTierName.
     */
    private String PrimaryTierName;
    private String CredentialNum;
    private String flightSize;
    private String couponstatus;
    private String operatingFlightnumber;
    private String ticketStatus;
    /**
     * Dates and times are kept as separate Strings, such as departuredate and departuretime, and
     * the bean never parses or combines them. Whatever format the caller sets is the format every
     * reader gets back, and nothing checks that an arrival comes after a departure.
     */
    private String departuredate;
    private String agentkvId;
    private String MemberNumber;
    /**
     * Total, BaseFare and Taxes are Strings, so no arithmetic or rounding happens here. A Total of
     * "1200.00" is stored as given and is never checked against BaseFare plus Taxes, and any text,
     * including an empty one, is accepted.
     */
    private String Total;
    private String arrivaldate;
    private String airlinecode;
    private String LastNameCn;
    private String pnr;
    private String flightnumber;
    private String FirstName;
    private String FirstNameCn;
    private String IDCardNum;
    private String arrivalairportname;
    private String CurrencyCode;
    private String certid;
    private String BaseFare;
    private String departuretime;
    private String arrivaltime;
    private String tktIssueDate;
    private String operatingAirlineCode;
    private String mealCode;
    /**
     * isInter and goBack are Strings rather than booleans, so any value may be stored. Callers
     * must agree among themselves on which strings they use, because this class does not restrict
     * them.
     */
    private String isInter;
    private String FullName;
    private String fltTime;
    private String certtype;
    private String LastName;
    private String departureairportname;
    private String formatTime;
    private String FullNameCn;
    private String kvId;
    private String goBack;
    private String couponnumber;
    private String departureterminal;
    private String PassportNum;
    private String ticketNumber;
    private String arrivalterminal;
    private String Taxes;
    private String pnrSeqNum;
    private String planeSize;
    private String TourCode;
    private String segmentStatus;
    private String IATA;
    private String BkOfcCd;
    private String planeCompany;

    public String getPlaneCompany() {
        return planeCompany;
    }

    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    public String getBkOfcCd() {
        return BkOfcCd;
    }

    public void setBkOfcCd(String bkOfcCd) {
        // No "this." prefix is needed because the parameter bkOfcCd differs in case from the field
        // BkOfcCd, and Java names are case sensitive. If the parameter were renamed to match the
        // field, this line would assign the parameter to itself and leave the field unchanged.
        BkOfcCd = bkOfcCd;
    }

    public String getIATA() {
        return IATA;
    }

    public void setIATA(String IATA) {
        // Here the parameter has exactly the field's name, so "this." is what sends the value to
        // the field instead of back to the parameter.
        this.IATA = IATA;
    }

    public String getSegmentStatus() {
        return segmentStatus;
    }

    public void setSegmentStatus(String segmentStatus) {
        this.segmentStatus = segmentStatus;
    }

    public String getTourCode() {
        return TourCode;
    }

    public void setTourCode(String TourCode) {
        this.TourCode = TourCode;
    }

    /**
     * The three product lists are kept apart by element type, so an entry's kind is set by which
     * list holds it, not by any flag inside it. All three start null, so readers must handle both
     * a null list and an empty one.
     */
    private List<TextProductListBean> textProductList;
    private List<ButtonProductListBean> buttonProductList;
    private List<ListProductListBean> listProductList;

    public String getFirstNameCn() {
        return FirstNameCn;
    }

    public void setFirstNameCn(String firstNameCn) {
        // This assignment relies on the same case difference as setBkOfcCd: the parameter
        // firstNameCn and the field FirstNameCn are distinct names.
        FirstNameCn = firstNameCn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrvlType() {
        return trvlType;
    }

    public void setTrvlType(String trvlType) {
        this.trvlType = trvlType;
    }

    public String getPrimaryTierName() {
        return PrimaryTierName;
    }

    public void setPrimaryTierName(String PrimaryTierName) {
        this.PrimaryTierName = PrimaryTierName;
    }

    public String getCredentialNum() {
        return CredentialNum;
    }

    public void setCredentialNum(String CredentialNum) {
        this.CredentialNum = CredentialNum;
    }

    public String getFlightSize() {
        return flightSize;
    }

    public void setFlightSize(String flightSize) {
        this.flightSize = flightSize;
    }

    public String getCouponstatus() {
        return couponstatus;
    }

    public void setCouponstatus(String couponstatus) {
        this.couponstatus = couponstatus;
    }

    public String getOperatingFlightnumber() {
        return operatingFlightnumber;
    }

    public void setOperatingFlightnumber(String operatingFlightnumber) {
        this.operatingFlightnumber = operatingFlightnumber;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getDeparturedate() {
        return departuredate;
    }

    public void setDeparturedate(String departuredate) {
        this.departuredate = departuredate;
    }


    public String getMemberNumber() {
        return MemberNumber;
    }

    public void setMemberNumber(String MemberNumber) {
        this.MemberNumber = MemberNumber;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getArrivaldate() {
        return arrivaldate;
    }

    public void setArrivaldate(String arrivaldate) {
        this.arrivaldate = arrivaldate;
    }

    public String getAirlinecode() {
        return airlinecode;
    }

    public void setAirlinecode(String airlinecode) {
        this.airlinecode = airlinecode;
    }

    public String getLastNameCn() {
        return LastNameCn;
    }

    public void setLastNameCn(String LastNameCn) {
        this.LastNameCn = LastNameCn;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getFlightnumber() {
        return flightnumber;
    }

    public void setFlightnumber(String flightnumber) {
        this.flightnumber = flightnumber;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public void setIDCardNum(String IDCardNum) {
        this.IDCardNum = IDCardNum;
    }

    public String getArrivalairportname() {
        return arrivalairportname;
    }

    public void setArrivalairportname(String arrivalairportname) {
        this.arrivalairportname = arrivalairportname;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String CurrencyCode) {
        this.CurrencyCode = CurrencyCode;
    }

    public String getCertid() {
        return certid;
    }

    public void setCertid(String certid) {
        this.certid = certid;
    }

    public String getBaseFare() {
        return BaseFare;
    }

    public void setBaseFare(String BaseFare) {
        this.BaseFare = BaseFare;
    }

    public String getDeparturetime() {
        return departuretime;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    public String getArrivaltime() {
        return arrivaltime;
    }

    public void setArrivaltime(String arrivaltime) {
        this.arrivaltime = arrivaltime;
    }

    public String getTktIssueDate() {
        return tktIssueDate;
    }

    public void setTktIssueDate(String tktIssueDate) {
        this.tktIssueDate = tktIssueDate;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public void setOperatingAirlineCode(String operatingAirlineCode) {
        this.operatingAirlineCode = operatingAirlineCode;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getIsInter() {
        return isInter;
    }

    public void setIsInter(String isInter) {
        this.isInter = isInter;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getFltTime() {
        return fltTime;
    }

    public void setFltTime(String fltTime) {
        this.fltTime = fltTime;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getDepartureairportname() {
        return departureairportname;
    }

    public void setDepartureairportname(String departureairportname) {
        this.departureairportname = departureairportname;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public String getFullNameCn() {
        return FullNameCn;
    }

    public void setFullNameCn(String FullNameCn) {
        this.FullNameCn = FullNameCn;
    }

    public String getKvId() {
        return kvId;
    }

    public void setKvId(String kvId) {
        this.kvId = kvId;
    }

    public String getAgentkvId() {
        return agentkvId;
    }

    public void setAgentkvId(String agentkvId) {
        this.agentkvId = agentkvId;
    }

    public String getGoBack() {
        return goBack;
    }

    public void setGoBack(String goBack) {
        this.goBack = goBack;
    }

    public String getCouponnumber() {
        return couponnumber;
    }

    public void setCouponnumber(String couponnumber) {
        this.couponnumber = couponnumber;
    }

    public String getDepartureterminal() {
        return departureterminal;
    }

    public void setDepartureterminal(String departureterminal) {
        this.departureterminal = departureterminal;
    }

    public String getPassportNum() {
        return PassportNum;
    }

    public void setPassportNum(String PassportNum) {
        this.PassportNum = PassportNum;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getArrivalterminal() {
        return arrivalterminal;
    }

    public void setArrivalterminal(String arrivalterminal) {
        this.arrivalterminal = arrivalterminal;
    }

    public String getTaxes() {
        return Taxes;
    }

    public void setTaxes(String Taxes) {
        this.Taxes = Taxes;
    }

    public String getPnrSeqNum() {
        return pnrSeqNum;
    }

    public void setPnrSeqNum(String pnrSeqNum) {
        this.pnrSeqNum = pnrSeqNum;
    }

    public String getPlaneSize() {
        return planeSize;
    }

    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }

    /**
     * The stored list itself is returned, not a copy, so adding to or removing from the result
     * changes the list this object holds.
     */
    public List<TextProductListBean> getTextProductList() {
        return textProductList;
    }

    /**
     * The caller's list reference is stored as is, so later changes the caller makes to that list
     * show through this getter as well. For the serialization described above to succeed, the list
     * passed in must be of a serializable implementation.
     */
    public void setTextProductList(List<TextProductListBean> textProductList) {
        this.textProductList = textProductList;
    }

    public List<ButtonProductListBean> getButtonProductList() {
        return buttonProductList;
    }

    public void setButtonProductList(List<ButtonProductListBean> buttonProductList) {
        this.buttonProductList = buttonProductList;
    }

    public List<ListProductListBean> getListProductList() {
        return listProductList;
    }

    public void setListProductList(List<ListProductListBean> listProductList) {
        this.listProductList = listProductList;
    }

    /**
     * The nested class is static, so an instance holds no hidden reference to a TalviRixMap. It
     * can be created and serialized alone. A non-static inner class would also drag the enclosing
     * object into its serialized form.
     */
    public static class TextProductListBean implements Serializable {

        /**
         * These field names repeat in ButtonProductListBean and ListProductListBean, but the three
         * classes share no superclass. Adding or renaming a shared attribute therefore has to be
         * done in each of them to keep them in step.
         */
        private String ProdNbr;
        private String ProdNm;
        private String AttrNm;
        private String AttrReq;
        private String ProdDesc;
        private String textContent;
        private String issueType;
        private String AttrCode;
        private String AttrDType;
        private String AttrAttrDefVal;
        private String AttrDefCode;
        private String AttrTp;

        public String getProdNm() {
            return ProdNm;
        }

        /**
         * As in the outer class, the lower-case parameter lets the plain assignment reach the
         * capitalised field ProdNm.
         */
        public void setProdNm(String prodNm) {
            ProdNm = prodNm;
        }

        public String getProdNbr() {
            return ProdNbr;
        }

        public void setProdNbr(String ProdNbr) {
            this.ProdNbr = ProdNbr;
        }

        public String getAttrNm() {
            return AttrNm;
        }

        public void setAttrNm(String AttrNm) {
            this.AttrNm = AttrNm;
        }

        /**
         * textContent is the one field that sets this class apart from ButtonProductListBean,
         * whose counterpart in that position is buttonValue.
         */
        public String getTextContent() {
            return textContent;
        }

        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }

        public String getProdDesc() {
            return ProdDesc;
        }

        public void setProdDesc(String ProdDesc) {
            this.ProdDesc = ProdDesc;
        }

        public String getAttrReq() {
            return AttrReq;
        }

        /**
         * AttrReq is a String, not a boolean, so no value is rejected. Any meaning such as
         * required or optional depends on what callers put here.
         */
        public void setAttrReq(String attrReq) {
            AttrReq = attrReq;
        }

        public String getIssueType() {
            return issueType;
        }

        public void setIssueType(String issueType) {
            this.issueType = issueType;
        }

        public String getAttrDType() {
            return AttrDType;
        }

        public void setAttrDType(String attrDType) {
            AttrDType = attrDType;
        }

        public String getAttrCode() {
            return AttrCode;
        }

        public void setAttrCode(String attrCode) {
            AttrCode = attrCode;
        }

        public String getAttrAttrDefVal() {
            return AttrAttrDefVal;
        }

        public void setAttrAttrDefVal(String attrAttrDefVal) {
            AttrAttrDefVal = attrAttrDefVal;
        }

        public String getAttrDefCode() {
            return AttrDefCode;
        }

        public void setAttrDefCode(String attrDefCode) {
            AttrDefCode = attrDefCode;
        }

        public String getAttrTp() {
            return AttrTp;
        }

        public void setAttrTp(String attrTp) {
            AttrTp = attrTp;
        }

    }

    /**
     * Has the same eleven attribute fields as TextProductListBean, plus buttonValue in place of
     * textContent. Like that class, it is static, so it holds no reference to a TalviRixMap and
     * can be serialized on its own.
     */
    public static class ButtonProductListBean implements Serializable {

        private String ProdNbr;
        private String ProdNm;
        private String AttrNm;
        private String AttrReq;
        private String ProdDesc;
        private String buttonValue;
        private String issueType;
        private String AttrCode;
        private String AttrDType;
        private String AttrAttrDefVal;
        private String AttrDefCode;
        private String AttrTp;

        public String getProdNm() {
            return ProdNm;
        }

        /**
         * The lower-case parameter prodNm is distinct from the field ProdNm, which is why the
         * assignment can leave out "this.".
         */
        public void setProdNm(String prodNm) {
            ProdNm = prodNm;
        }

        public String getProdNbr() {
            return ProdNbr;
        }

        public void setProdNbr(String ProdNbr) {
            this.ProdNbr = ProdNbr;
        }

        public String getAttrNm() {
            return AttrNm;
        }

        public void setAttrNm(String AttrNm) {
            this.AttrNm = AttrNm;
        }

        public String getProdDesc() {
            return ProdDesc;
        }

        public void setProdDesc(String ProdDesc) {
            this.ProdDesc = ProdDesc;
        }

        public String getAttrReq() {
            return AttrReq;
        }

        public void setAttrReq(String attrReq) {
            AttrReq = attrReq;
        }

        public String getIssueType() {
            return issueType;
        }

        public void setIssueType(String issueType) {
            this.issueType = issueType;
        }

        public String getAttrDType() {
            return AttrDType;
        }

        public void setAttrDType(String attrDType) {
            AttrDType = attrDType;
        }

        public String getAttrCode() {
            return AttrCode;
        }

        public void setAttrCode(String attrCode) {
            AttrCode = attrCode;
        }

        public String getAttrAttrDefVal() {
            return AttrAttrDefVal;
        }

        public void setAttrAttrDefVal(String attrAttrDefVal) {
            AttrAttrDefVal = attrAttrDefVal;
        }

        public String getAttrDefCode() {
            return AttrDefCode;
        }

        public void setAttrDefCode(String attrDefCode) {
            AttrDefCode = attrDefCode;
        }

        public String getAttrTp() {
            return AttrTp;
        }

        public void setAttrTp(String attrTp) {
            AttrTp = attrTp;
        }

        public String getButtonValue() {
            return buttonValue;
        }

        /**
         * buttonValue is stored as given. Nothing ties it to AttrValListBean codes or checks it
         * against AttrAttrDefVal.
         */
        public void setButtonValue(String buttonValue) {
            this.buttonValue = buttonValue;
        }
    }

    /**
     * Has the same eleven attribute fields as the other two entry classes, but in place of a
     * single content value it carries options, optionsName and a nested list of AttrValListBean
     * pairs. It is static and serializable in the same way as its siblings.
     */
    public static class ListProductListBean implements Serializable {

        private String ProdNbr;
        private String ProdNm;
        private String AttrNm;
        private String AttrTp;
        private String AttrReq;
        private String AttrDefCode;
        private String ProdDesc;
        private String AttrAttrDefVal;
        private String AttrCode;
        private String AttrDType;
        private String issueType;
        /**
         * options and optionsName are single Strings kept beside AttrValList. No method here
         * derives one from the others or keeps them consistent, so a caller that changes the list
         * must update these fields itself if it relies on them.
         */
        private String options;
        private String optionsName;
        /**
         * Starts null, like every other field. A reader should treat null and an empty list as two
         * separate states unless the callers settle on one.
         */
        private List<AttrValListBean> AttrValList;

        public String getProdNm() {
            return ProdNm;
        }

        public void setProdNm(String prodNm) {
            ProdNm = prodNm;
        }

        public String getProdDesc() {
            return ProdDesc;
        }

        public void setProdDesc(String ProdDesc) {
            this.ProdDesc = ProdDesc;
        }

        public String getAttrReq() {
            return AttrReq;
        }

        public void setAttrReq(String attrReq) {
            AttrReq = attrReq;
        }

        public String getAttrCode() {
            return AttrCode;
        }

        /**
         * Unlike its siblings, this class names most setter parameters exactly like their fields,
         * so "this." is needed in each such assignment to reach the field.
         */
        public void setAttrCode(String AttrCode) {
            this.AttrCode = AttrCode;
        }

        public String getIssueType() {
            return issueType;
        }

        public void setIssueType(String issueType) {
            this.issueType = issueType;
        }

        public String getAttrAttrDefVal() {
            return AttrAttrDefVal;
        }

        public void setAttrAttrDefVal(String AttrAttrDefVal) {
            this.AttrAttrDefVal = AttrAttrDefVal;
        }

        public String getAttrTp() {
            return AttrTp;
        }

        public void setAttrTp(String AttrTp) {
            this.AttrTp = AttrTp;
        }

        public String getProdNbr() {
            return ProdNbr;
        }

        public void setProdNbr(String ProdNbr) {
            this.ProdNbr = ProdNbr;
        }

        public String getAttrNm() {
            return AttrNm;
        }

        public void setAttrNm(String AttrNm) {
            this.AttrNm = AttrNm;
        }

        public String getAttrDType() {
            return AttrDType;
        }

        public void setAttrDType(String AttrDType) {
            this.AttrDType = AttrDType;
        }

        public String getAttrDefCode() {
            return AttrDefCode;
        }

        /**
         * This setter uses the lower-case parameter form, so the plain assignment reaches
         * AttrDefCode without "this.".
         */
        public void setAttrDefCode(String attrDefCode) {
            AttrDefCode = attrDefCode;
        }

        public String getOptionsName() {
            return optionsName;
        }

        public void setOptionsName(String optionsName) {
            this.optionsName = optionsName;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        /**
         * Returns the held list itself, so changes made through the result also change this bean's
         * AttrValList.
         */
        public List<AttrValListBean> getAttrValList() {
            return AttrValList;
        }

        /**
         * Stores the caller's reference without copying it. For serialization to succeed, the list
         * and every element in it must be serializable; AttrValListBean elements are.
         */
        public void setAttrValList(List<AttrValListBean> AttrValList) {
            this.AttrValList = AttrValList;
        }

        /**
         * Nested two levels deep and static, so it carries no reference to a ListProductListBean
         * or a TalviRixMap. Each instance is just a name and code pair, and duplicates in a list
         * are not detected, since this class defines no equals either.
         */
        public static class AttrValListBean implements Serializable {

            /**
             * With no constructor declared, both values start null. An instance can hold a name
             * without a code, or the reverse, since neither setter checks the other field.
             */
            private String AttrValNm;
            private String AttrValCode;

            public String getAttrValNm() {
                return AttrValNm;
            }

            public void setAttrValNm(String AttrValNm) {
                this.AttrValNm = AttrValNm;
            }

            public String getAttrValCode() {
                return AttrValCode;
            }

            /**
             * The code is stored exactly as passed in, with no trimming or case change, so two
             * pairs whose codes differ only in spacing or case remain two separate values.
             */
            public void setAttrValCode(String AttrValCode) {
                this.AttrValCode = AttrValCode;
            }
        }
    }
}
