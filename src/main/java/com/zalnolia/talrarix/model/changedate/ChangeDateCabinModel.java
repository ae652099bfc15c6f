/*
 * Carries one cabin option for a date change as a serializable bean of text fields: fares, fees,
 * mileage, baggage and display messages, plus a list of nested fee entries that each carry a
 * ticket number and passenger type. Each field is read and written through a plain getter and
 * setter, with one exception. The mileage list is derived lazily: getMileageNewBean parses the raw
 * mileageNew text through JsonUtils on its first run and then caches the result in mileageNewBean.
 * The raw text and the parsed list are separate state, so the order of setMileageNew,
 * setMileageNewBean and the first read decides which list callers see.
 */
package com.zalnolia.talrarix.model.changedate;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;

import java.io.Serializable;
import java.util.List;

public class ChangeDateCabinModel implements Serializable {

    /**
     * Scalar fields are all Strings, including prices, fees, counts and flags, and none is
     * initialized, so each getter returns null until its setter runs and callers must parse
     * numbers themselves.
     */
    private String aceHideCbin;
    private String aceHideCbinMsg;
    private String bagUrl;
    private String cabinClass;
    private String cabinDes;
    private String cabinDifFee;
    private String cabinName;
    private String cabinNum;
    private String changeText;
    private String fareIndex;
    private String ffCabin;
    private String freeBaggageAllow;
    private String index;
    private String isMileageUp;
    private String mileage;
    /**
     * Raw JSON text of the mileage list; it is the only input getMileageNewBean parses, and it
     * stays as set even after parsing.
     */
    private String mileageNew;
    /**
     * Cache of the parsed mileageNew list; null means nothing is cached, which makes the next
     * getMileageNewBean call parse again.
     */
    private List<PelraVelModel.MileageInfo> mileageNewBean;
    private String mileageNum;
    private String oldCabbinId;
    private String oriCabin;
    private String oriDateStr;
    /**
     * Kept as text together with priceCurrency; no amount or currency format is enforced here.
     */
    private String price;
    private String priceCurrency;
    private String remainTime;
    private String reservedSeatsText;
    private String searchId;
    private String solutionType;
    private String surplusTicket;
    private String upgdCabbinId;
    private String voluntaryText;
    private String bagMsg;
    private String bagTrilateral;
    private String ffCabinId;
    private String refounText;
    private String extraText;
    private String mileageAccrualText;
    private String refundPrice;
    private String combinationText;
    /**
     * Nested fee entries are only ever set as a whole list; unlike the mileage list, nothing
     * derives them from text here.
     */
    private List<CabinFeeInfoBean> cabinFeeInfo;
    private String promotionId;

    public String getAceHideCbin() {
        return aceHideCbin;
    }

    public String getAceHideCbinMsg() {
        return aceHideCbinMsg;
    }

    public String getBagMsg() {
        return bagMsg;
    }

    public String getBagTrilateral() {
        return bagTrilateral;
    }

    public String getBagUrl() {
        return bagUrl;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getCabinDes() {
        return cabinDes;
    }

    /**
     * Independent of the cabinDifFee on each CabinFeeInfoBean; nothing here keeps the two in step.
     */
    public String getCabinDifFee() {
        return cabinDifFee;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this model.
     */
    public List<CabinFeeInfoBean> getCabinFeeInfo() {
        return cabinFeeInfo;
    }

    public String getCabinName() {
        return cabinName;
    }

    public String getCabinNum() {
        return cabinNum;
    }

    public String getChangeText() {
        return changeText;
    }

    public String getCombinationText() {
        return combinationText;
    }

    public String getExtraText() {
        return extraText;
    }

    public String getFareIndex() {
        return fareIndex;
    }

    public String getFfCabin() {
        return ffCabin;
    }

    public String getFfCabinId() {
        return ffCabinId;
    }

    public String getFreeBaggageAllow() {
        return freeBaggageAllow;
    }

    public String getIndex() {
        return index;
    }

    public String getIsMileageUp() {
        return isMileageUp;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMileageAccrualText() {
        return mileageAccrualText;
    }

    /**
     * Returns the raw text unchanged, even after getMileageNewBean has parsed and cached it.
     */
    public String getMileageNew() {
        return mileageNew;
    }

    /**
     * Parses mileageNew into MileageInfo entries on the first call and returns the cached list on
     * later ones; for example, setting mileageNew and then reading twice gives one parse and the
     * same list object both times.
     */
    public List<PelraVelModel.MileageInfo> getMileageNewBean() {
        // Checking the cache rather than mileageNew means a list supplied through
        // setMileageNewBean is returned as is and never overwritten by a parse.
        if (mileageNewBean == null) {
            // If this parse gives null, the field stays null and the next call parses again.
            this.mileageNewBean = JsonUtils.parseArrayList(mileageNew, PelraVelModel.MileageInfo.class);
        }
        return mileageNewBean;
    }

    public String getMileageNum() {
        return mileageNum;
    }

    public String getOldCabbinId() {
        return oldCabbinId;
    }

    public String getOriCabin() {
        return oriCabin;
    }

    public String getOriDateStr() {
        return oriDateStr;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getRefounText() {
        return refounText;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public String getReservedSeatsText() {
        return reservedSeatsText;
    }

    public String getSearchId() {
        return searchId;
    }

    /**
     * Same name as the solutionType in each CabinFeeInfoBean, but stored separately.
     */
    public String getSolutionType() {
        return solutionType;
    }

    public String getSurplusTicket() {
        return surplusTicket;
    }

    public String getUpgdCabbinId() {
        return upgdCabbinId;
    }

    public String getVoluntaryText() {
        return voluntaryText;
    }

    public void setAceHideCbin(String aceHideCbin) {
        this.aceHideCbin = aceHideCbin;
    }

    public void setAceHideCbinMsg(String aceHideCbinMsg) {
        this.aceHideCbinMsg = aceHideCbinMsg;
    }

    public void setBagMsg(String bagMsg) {
        this.bagMsg = bagMsg;
    }

    public void setBagTrilateral(String bagTrilateral) {
        this.bagTrilateral = bagTrilateral;
    }

    public void setBagUrl(String bagUrl) {
        this.bagUrl = bagUrl;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setCabinDes(String cabinDes) {
        this.cabinDes = cabinDes;
    }

    public void setCabinDifFee(String cabinDifFee) {
        this.cabinDifFee = cabinDifFee;
    }

    /**
     * Stores the given reference without copying; a null list is kept as null.
     */
    public void setCabinFeeInfo(List<CabinFeeInfoBean> cabinFeeInfo) {
        this.cabinFeeInfo = cabinFeeInfo;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setCabinNum(String cabinNum) {
        this.cabinNum = cabinNum;
    }

    public void setChangeText(String changeText) {
        this.changeText = changeText;
    }

    public void setCombinationText(String combinationText) {
        this.combinationText = combinationText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setFareIndex(String fareIndex) {
        this.fareIndex = fareIndex;
    }

    public void setFfCabin(String ffCabin) {
        this.ffCabin = ffCabin;
    }

    public void setFfCabinId(String ffCabinId) {
        this.ffCabinId = ffCabinId;
    }

    public void setFreeBaggageAllow(String freeBaggageAllow) {
        this.freeBaggageAllow = freeBaggageAllow;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setIsMileageUp(String isMileageUp) {
        this.isMileageUp = isMileageUp;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setMileageAccrualText(String mileageAccrualText) {
        this.mileageAccrualText = mileageAccrualText;
    }

    /**
     * Does not clear mileageNewBean, so after a first read the cached list keeps the old values
     * until setMileageNewBean(null) forces a reparse.
     */
    public void setMileageNew(String mileageNew) {
        this.mileageNew = mileageNew;
    }

    /**
     * Overrides the parsed cache directly; passing null makes the next getMileageNewBean parse
     * mileageNew again.
     */
    public void setMileageNewBean(List<PelraVelModel.MileageInfo> mileageNewBean) {
        this.mileageNewBean = mileageNewBean;
    }

    public void setMileageNum(String mileageNum) {
        this.mileageNum = mileageNum;
    }

    public void setOldCabbinId(String oldCabbinId) {
        this.oldCabbinId = oldCabbinId;
    }

    public void setOriCabin(String oriCabin) {
        this.oriCabin = oriCabin;
    }

    public void setOriDateStr(String oriDateStr) {
        this.oriDateStr = oriDateStr;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setRefounText(String refounText) {
        this.refounText = refounText;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public void setReservedSeatsText(String reservedSeatsText) {
        this.reservedSeatsText = reservedSeatsText;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSolutionType(String solutionType) {
        this.solutionType = solutionType;
    }

    public void setSurplusTicket(String surplusTicket) {
        this.surplusTicket = surplusTicket;
    }

    public void setUpgdCabbinId(String upgdCabbinId) {
        this.upgdCabbinId = upgdCabbinId;
    }

    public void setVoluntaryText(String voluntaryText) {
        this.voluntaryText = voluntaryText;
    }

    /**
     * Fee entry for one ticket and passenger type, nested in cabinFeeInfo; like the outer class,
     * it only stores values and computes nothing.
     */
    public static class CabinFeeInfoBean implements Serializable {

        private String cabinCounterFee;
        private String cabinDifFee;
        private String cabinFee;
        private String ifChangeTicket;
        /**
         * Typed as Object, unlike the other fee fields, so any value can be stored and callers
         * must check its runtime type before use.
         */
        private Object newCabinFee;
        private String passengerType;
        private String solutionType;
        private String ticketNo;

        public String getCabinCounterFee() {
            return cabinCounterFee;
        }

        public String getCabinDifFee() {
            return cabinDifFee;
        }

        public String getCabinFee() {
            return cabinFee;
        }

        public String getIfChangeTicket() {
            return ifChangeTicket;
        }

        /**
         * Returns the value exactly as stored, with no cast or conversion.
         */
        public Object getNewCabinFee() {
            return newCabinFee;
        }

        public String getPassengerType() {
            return passengerType;
        }

        public String getSolutionType() {
            return solutionType;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        /**
         * Fee setters store the text as given; no numeric or currency check is made.
         */
        public void setCabinCounterFee(String cabinCounterFee) {
            this.cabinCounterFee = cabinCounterFee;
        }

        public void setCabinDifFee(String cabinDifFee) {
            this.cabinDifFee = cabinDifFee;
        }

        public void setCabinFee(String cabinFee) {
            this.cabinFee = cabinFee;
        }

        public void setIfChangeTicket(String ifChangeTicket) {
            this.ifChangeTicket = ifChangeTicket;
        }

        /**
         * Accepts any object, including null; serializing the bean then also depends on that value
         * being serializable.
         */
        public void setNewCabinFee(Object newCabinFee) {
            this.newCabinFee = newCabinFee;
        }

        public void setPassengerType(String passengerType) {
            this.passengerType = passengerType;
        }

        public void setSolutionType(String solutionType) {
            this.solutionType = solutionType;
        }

        /**
         * The ticket number is stored as text, so any leading zeros are kept.
         */
        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }
    }

}
