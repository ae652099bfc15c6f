/*
 * Response of the upgrade boarding-pass query, with top-level status and payment strings plus a
 * nested BoardingPassBean holding passenger, flight, seat, fare and pass image data. Both classes
 * are Serializable. Every field is private, exposed through getters and mostly matching setters
 * that store and return values unchanged. Nothing is validated, parsed or derived, so any unset
 * field reads as null.
 */
package com.zalnolia.talrarix.model.special_serivce.upgrade;

import java.io.Serializable;

/**
 * 升舱查登机牌（去升舱接口）
 */
public class UpgradeBoardingPassModel implements Serializable{

    /**
     * Every top-level field is a String, amounts and flags included, so callers compare or parse
     * the text themselves.
     */
    private String msg;
    private String coupon;
    private String code;
    private String emdNo;
    private String friendlyTips;
    /**
     * ifUpdate and mileageFlag are flag strings with no fixed set of values in this class;
     * whatever value arrives is kept as is.
     */
    private String ifUpdate;
    private String mileageFlag;
    /**
     * realMoney is text; any arithmetic on it needs parsing first, and a null or non-numeric value
     * must be handled by the caller.
     */
    private String realMoney;
    /**
     * Null until set, so callers reading pass data through getBoardingPass need to check for null.
     */
    private BoardingPassBean boardingPass;

    /**
     * getMsg and getCode return the stored message and code text; the class itself draws no
     * success or failure meaning from either.
     */
    public String getMsg() {
        return msg;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCode() {
        return code;
    }

    public String getEmdNo() {
        return emdNo;
    }

    public String getFriendlyTips() {
        return friendlyTips;
    }

    public String getIfUpdate() {
        return ifUpdate;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public String getMileageFlag() {
        return mileageFlag;
    }

    public BoardingPassBean getBoardingPass() {
        return boardingPass;
    }

    /**
     * Each setter replaces the previous value outright, with no merging with what was set before.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmdNo(String emdNo) {
        this.emdNo = emdNo;
    }

    public void setFriendlyTips(String friendlyTips) {
        this.friendlyTips = friendlyTips;
    }

    public void setIfUpdate(String ifUpdate) {
        this.ifUpdate = ifUpdate;
    }

    public void setMileageFlag(String mileageFlag) {
        this.mileageFlag = mileageFlag;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    /**
     * The bean is stored by reference, so later changes to the passed object show through
     * getBoardingPass.
     */
    public void setBoardingPass(BoardingPassBean boardingPass) {
        this.boardingPass = boardingPass;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing UpgradeBoardingPassModel and
     * can be created on its own. It implements Serializable itself, which Java serialization of
     * the outer class needs whenever boardingPass is non-null.
     */
    public static class BoardingPassBean implements Serializable{

        /**
         * psrEnName and psrName are independent strings; neither is derived from the other.
         */
        private String psrEnName;
        private String orgCity;
        /**
         * boardingGateNumber and boardingNumber are distinct fields with similar names, so check
         * which one an accessor touches before changing it.
         */
        private String boardingGateNumber;
        private String org;
        /**
         * ebpImgByteStr and newEbpImgByteStr hold pass image data as String. This class does no
         * encoding or decoding, so producer and consumer must agree on the format.
         */
        private String ebpImgByteStr;
        private String cabinType;
        private String prompt;
        private String flightTime;
        /**
         * fltNO, flightNO and carrFlightNO are three separate fields with no link between them;
         * setting one leaves the others unchanged.
         */
        private String fltNO;
        private String seatNO;
        private String level;
        /**
         * baseFare, taxes and totalFare are separate strings; nothing here checks that they add up
         * or agree with currencyCode.
         */
        private String baseFare;
        private String currencyCode;
        private String dstCity;
        private String cardlevel;
        private String sitVarState;
        private String notSupportMsg;
        private String planeStyle;
        private String planeSizeName;
        private String cardNo;
        private String dst;
        private String totalFare;
        /**
         * Times and dates are stored as unparsed strings, so ordering or comparing them needs
         * parsing by the caller.
         */
        private String boardingTime;
        private String cardAirline;
        private String taxes;
        private String flightDate;
        private String boardStream;
        private String toTerminal;
        /**
         * Field names with underscores, and the mixed-case netFLag, give accessors such as
         * getIf_verificationseal and getNetFLag; renaming a field means renaming its accessors to
         * keep them paired.
         */
        private String if_verificationseal;
        private String adcCode;
        private String netFLag;
        private String carrFlightNO;
        /**
         * if_addwallet, if_photo_album and if_verificationseal are flag strings kept verbatim;
         * callers interpret their values.
         */
        private String if_addwallet;
        private String psrName;
        private String if_photo_album;
        private String flightNO;
        private String fromTerminal;
        private String newEbpImgByteStr;
        private String tkTNumber;
        private String popup;
        private String tourClass;
        private String boardingNumber;

        /**
         * Getters return the stored reference directly, or null when the field was never set.
         */
        public String getPsrEnName() {
            return psrEnName;
        }

        public String getOrgCity() {
            return orgCity;
        }

        public String getBoardingGateNumber() {
            return boardingGateNumber;
        }

        public String getOrg() {
            return org;
        }

        public String getEbpImgByteStr() {
            return ebpImgByteStr;
        }

        public String getCabinType() {
            return cabinType;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getFlightTime() {
            return flightTime;
        }

        public String getFltNO() {
            return fltNO;
        }

        public String getSeatNO() {
            return seatNO;
        }

        public String getLevel() {
            return level;
        }

        public String getBaseFare() {
            return baseFare;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getDstCity() {
            return dstCity;
        }

        public String getCardlevel() {
            return cardlevel;
        }

        public String getSitVarState() {
            return sitVarState;
        }

        public String getNotSupportMsg() {
            return notSupportMsg;
        }

        /**
         * planeStyle, planeSizeName and netFLag have getters but no setters in this class, so
         * other code cannot assign them through its methods.
         */
        public String getPlaneStyle() {
            return planeStyle;
        }

        public String getPlaneSizeName() {
            return planeSizeName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getDst() {
            return dst;
        }

        public String getTotalFare() {
            return totalFare;
        }

        public String getBoardingTime() {
            return boardingTime;
        }

        public String getCardAirline() {
            return cardAirline;
        }

        public String getTaxes() {
            return taxes;
        }

        public String getFlightDate() {
            return flightDate;
        }

        public String getBoardStream() {
            return boardStream;
        }

        public String getToTerminal() {
            return toTerminal;
        }

        public String getIf_verificationseal() {
            return if_verificationseal;
        }

        public String getAdcCode() {
            return adcCode;
        }

        public String getNetFLag() {
            return netFLag;
        }

        public String getCarrFlightNO() {
            return carrFlightNO;
        }

        public String getIf_addwallet() {
            return if_addwallet;
        }

        public String getPsrName() {
            return psrName;
        }

        public String getIf_photo_album() {
            return if_photo_album;
        }

        public String getFlightNO() {
            return flightNO;
        }

        public String getFromTerminal() {
            return fromTerminal;
        }

        public String getNewEbpImgByteStr() {
            return newEbpImgByteStr;
        }

        public String getTkTNumber() {
            return tkTNumber;
        }

        public String getPopup() {
            return popup;
        }

        public String getTourClass() {
            return tourClass;
        }

        public String getBoardingNumber() {
            return boardingNumber;
        }

        /**
         * Setters store the argument as given, null included, without trimming or checking.
         */
        public void setPsrEnName(String psrEnName) {
            this.psrEnName = psrEnName;
        }

        public void setOrgCity(String orgCity) {
            this.orgCity = orgCity;
        }

        public void setBoardingGateNumber(String boardingGateNumber) {
            this.boardingGateNumber = boardingGateNumber;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public void setEbpImgByteStr(String ebpImgByteStr) {
            this.ebpImgByteStr = ebpImgByteStr;
        }

        public void setCabinType(String cabinType) {
            this.cabinType = cabinType;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public void setFlightTime(String flightTime) {
            this.flightTime = flightTime;
        }

        public void setFltNO(String fltNO) {
            this.fltNO = fltNO;
        }

        public void setSeatNO(String seatNO) {
            this.seatNO = seatNO;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setBaseFare(String baseFare) {
            this.baseFare = baseFare;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setDstCity(String dstCity) {
            this.dstCity = dstCity;
        }

        public void setCardlevel(String cardlevel) {
            this.cardlevel = cardlevel;
        }

        public void setSitVarState(String sitVarState) {
            this.sitVarState = sitVarState;
        }

        public void setNotSupportMsg(String notSupportMsg) {
            this.notSupportMsg = notSupportMsg;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setDst(String dst) {
            this.dst = dst;
        }

        public void setTotalFare(String totalFare) {
            this.totalFare = totalFare;
        }

        public void setBoardingTime(String boardingTime) {
            this.boardingTime = boardingTime;
        }

        public void setCardAirline(String cardAirline) {
            this.cardAirline = cardAirline;
        }

        public void setTaxes(String taxes) {
            this.taxes = taxes;
        }

        public void setFlightDate(String flightDate) {
            this.flightDate = flightDate;
        }

        public void setBoardStream(String boardStream) {
            this.boardStream = boardStream;
        }

        public void setToTerminal(String toTerminal) {
            this.toTerminal = toTerminal;
        }

        public void setIf_verificationseal(String if_verificationseal) {
            this.if_verificationseal = if_verificationseal;
        }

        public void setAdcCode(String adcCode) {
            this.adcCode = adcCode;
        }

        public void setCarrFlightNO(String carrFlightNO) {
            this.carrFlightNO = carrFlightNO;
        }

        public void setIf_addwallet(String if_addwallet) {
            this.if_addwallet = if_addwallet;
        }

        public void setPsrName(String psrName) {
            this.psrName = psrName;
        }

        public void setIf_photo_album(String if_photo_album) {
            this.if_photo_album = if_photo_album;
        }

        public void setFlightNO(String flightNO) {
            this.flightNO = flightNO;
        }

        public void setFromTerminal(String fromTerminal) {
            this.fromTerminal = fromTerminal;
        }

        public void setNewEbpImgByteStr(String newEbpImgByteStr) {
            this.newEbpImgByteStr = newEbpImgByteStr;
        }

        public void setTkTNumber(String tkTNumber) {
            this.tkTNumber = tkTNumber;
        }

        public void setPopup(String popup) {
            this.popup = popup;
        }

        public void setTourClass(String tourClass) {
            this.tourClass = tourClass;
        }

        public void setBoardingNumber(String boardingNumber) {
            this.boardingNumber = boardingNumber;
        }
    }
}
