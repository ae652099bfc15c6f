/*
 * Describes one cabin-class or fare option as a Serializable bean of String fields plus a list of
 * PersonCabinFee, read and written only through getters and setters. Nothing is converted or
 * checked: prices, mileage, seat counts and flags are stored exactly as given, and every field
 * starts null. toString builds a one-line dump of most fields for logging.
 */
package com.neu.airchina.changedate.data;

import com.neu.airchina.changedate.model.PersonCabinFee;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets an instance go into an Intent extra or a Bundle through putExtra or
 * putSerializable.
 */
public class FlightClassInfo implements Serializable {
    private String title;
    private String accumulateMileage;//累计里程
    private String ticketPrice; //机票价格
    private String surplusTickets; //余票
    private String limitWeight; //限制重量
    private String backspace;
    private String conditionDesc;
    private String refounText;
    private String ffcabinId;
    /**
     * price is independent of ticketPrice; neither is derived from the other, and setting one
     * leaves the other unchanged.
     */
    private String price;
    private String ffcabin;
    /**
     * mileage, accumulateMileage and mileageAccrualText are three separate fields; none is filled
     * from another.
     */
    private String mileage;
    private String voluntaryText;
    private String changeText;
    private String extraText;
    private String cabinClass;//舱位等级
    private String refundPrice;//退款价格
    private String reservedSeatsText;
    private String cabinName;
    private String freeBaggageAllow;//额定免费行李额
    /**
     * surplusTicket is a separate field from surplusTickets, despite the near-identical name. Each
     * has its own getter and setter, so reading one returns null if only the other was set.
     */
    private String surplusTicket;//剩余票数
    private String priceCurrency;//报价币种
    /**
     * A flag stored as a String, so callers compare it as text, for example with equals, rather
     * than testing a boolean.
     */
    private String isMileageUp;
    private String mileageAccrualText;
    private String cabinDifFee;

    /**
     * Java serialization writes this list with the rest of the object, so serializing an instance
     * fails with NotSerializableException if the list holds elements that are not Serializable.
     */
    private List<PersonCabinFee> personCabinFees;

    private String index;
    /**
     * The field keeps its capitalized name. setSolutionType can assign it without this. because
     * its parameter differs in case, so the two names do not shadow each other.
     */
    private String SolutionType;
    /**
     * fareIndex and index are separate Strings; neither is set from the other.
     */
    private String fareIndex;

    public String getSolutionType() {
        return SolutionType;
    }

    public void setSolutionType(String solutionType) {
        SolutionType = solutionType;
    }

    public String getFareIndex() {
        return fareIndex;
    }

    public void setFareIndex(String fareIndex) {
        this.fareIndex = fareIndex;
    }

    public String getRefounText() {
        return refounText;
    }
    public void setRefounText(String refounText) {
        this.refounText = refounText;
    }
    public String getFfcabinId() {
        return ffcabinId;
    }
    public void setFfcabinId(String ffcabinId) {
        this.ffcabinId = ffcabinId;
    }
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public String getFfcabin() {
        return ffcabin;
    }
    public void setFfcabin(String ffcabin) {
        this.ffcabin = ffcabin;
    }
    public String getMileage() {
        return mileage;
    }
    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
    public String getVoluntaryText() {
        return voluntaryText;
    }
    public void setVoluntaryText(String voluntaryText) {
        this.voluntaryText = voluntaryText;
    }
    public String getCabinClass() {
        return cabinClass;
    }
    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }
    public String getRefundPrice() {
        return refundPrice;
    }
    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }
    public String getMileageAccrualText() {
        return mileageAccrualText;
    }
    public void setMileageAccrualText(String mileageAccrualText) {
        this.mileageAccrualText = mileageAccrualText;
    }
    public String getIndex() {
        return index;
    }
    public void setIndex(String index) {
        this.index = index;
    }
    public String getReservedSeatsText() {
        return reservedSeatsText;
    }
    public void setReservedSeatsText(String reservedSeatsText) {
        this.reservedSeatsText = reservedSeatsText;
    }
    public String getCabinName() {
        return cabinName;
    }
    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }
    public String getFreeBaggageAllow() {
        return freeBaggageAllow;
    }
    public void setFreeBaggageAllow(String freeBaggageAllow) {
        this.freeBaggageAllow = freeBaggageAllow;
    }
    public String getSurplusTicket() {
        return surplusTicket;
    }
    public void setSurplusTicket(String surplusTicket) {
        this.surplusTicket = surplusTicket;
    }
    public String getPriceCurrency() {
        return priceCurrency;
    }
    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }
    public String getIsMileageUp() {
        return isMileageUp;
    }
    public void setIsMileageUp(String isMileageUp) {
        this.isMileageUp = isMileageUp;
    }

    public String getChangeText() {
        return changeText;
    }
    public void setChangeText(String changeText) {
        this.changeText = changeText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public String getExtraText() {
        return extraText;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getAccumulateMileage() {
        return accumulateMileage;
    }
    public void setAccumulateMileage(String accumulateMileage) {
        this.accumulateMileage = accumulateMileage;
    }
    public String getTicketPrice() {
        return ticketPrice;
    }
    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }
    public String getSurplusTickets() {
        return surplusTickets;
    }
    public void setSurplusTickets(String surplusTickets) {
        this.surplusTickets = surplusTickets;
    }
    public String getLimitWeight() {
        return limitWeight;
    }
    public void setLimitWeight(String limitWeight) {
        this.limitWeight = limitWeight;
    }
    public String getBackspace() {
        return backspace;
    }
    public void setBackspace(String backspace) {
        this.backspace = backspace;
    }
    public String getConditionDesc() {
        return conditionDesc;
    }
    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    /**
     * Leaves out personCabinFees, cabinDifFee, SolutionType and fareIndex, and prints null fields
     * as "null" through string concatenation. For example, with only title set to F, the output
     * starts FlightClassInfo [title=F, accumulateMileage=null, ticketPrice=null.
     */
    @Override
    public String toString() {
        return "FlightClassInfo [title=" + title + ", accumulateMileage="
                + accumulateMileage + ", ticketPrice=" + ticketPrice
                + ", surplusTickets=" + surplusTickets + ", limitWeight="
                + limitWeight + ", backspace=" + backspace
                + ", conditionDesc=" + conditionDesc + ", refounText="
                + refounText + ", ffcabinId=" + ffcabinId + ", price=" + price
                + ", ffcabin=" + ffcabin + ", mileage=" + mileage
                + ", voluntaryText=" + voluntaryText + ", cabinClass="
                + cabinClass + ", refundPrice=" + refundPrice
                + ", mileageAccrualText=" + mileageAccrualText + ", index="
                + index + ", reservedSeatsText=" + reservedSeatsText
                + ", cabinName=" + cabinName + ", freeBaggageAllow="
                + freeBaggageAllow + ", surplusTicket=" + surplusTicket
                + ", priceCurrency=" + priceCurrency + ", isMileageUp="
                + isMileageUp + ", changeText=" + changeText + ", extraText="
                + extraText + "]";
    }

    /**
     * Returns the stored list itself, not a copy, so a change made through the returned reference
     * changes this object.
     */
    public List<PersonCabinFee> getPersonCabinFees() {
        return personCabinFees;
    }

    /**
     * Stores the caller's list without copying, so a later change to that list is also seen here.
     */
    public void setPersonCabinFees(List<PersonCabinFee> personCabinFees) {
        this.personCabinFees = personCabinFees;
    }

    public String getCabinDifFee() {
        return cabinDifFee;
    }

    public void setCabinDifFee(String cabinDifFee) {
        this.cabinDifFee = cabinDifFee;
    }
}
