/*
 * Holds the data for booking a cabin upgrade as public fields, plus a nested Serializable
 * UpgradeInfoModel that describes the current cabin and the cabins on offer, with each offer held
 * as an AvailableCabinsBean. The no-argument constructor leaves every field null, so callers fill
 * the public fields directly. The second constructor builds a booking from an
 * UpgradeOrderDetailsModel. It copies the flight number, seat, EMD number and register number, and
 * wraps the senior cabin, its name and its price into a one-entry cabin list under a new
 * UpgradeInfoModel. Fields that constructor does not touch, such as ticketNo, phone or couponMap,
 * stay null until a caller sets them.
 */
package com.zalnolia.talrarix.model.special_serivce.upgrade;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceBookModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends SpecialServiceBookModel, which supplies the registerNumber field written in the
 * order-based constructor, since this class does not declare it.
 */
public class UpgradeBookModel extends SpecialServiceBookModel {

    public String ticketNo;
    public String certid;
    public String areaCode;
    public String orderNumber;
    public String phone;
    /**
     * Set only by the order-based constructor: "1" when a senior seat is present and "0"
     * otherwise. It stays null after the no-argument constructor.
     */
    public String ifHaveSeat;
    public String isShared;
    public String certtype;
    public String passageName;
    public String flightnumber;
    public String couponName;
    public String gate;
    public String org;
    public String airlinecode;
    /**
     * Paired with ifHaveSeat: it holds the senior seat when ifHaveSeat is "1" and the empty string
     * when it is "0".
     */
    public String seatNum;
    public String milage;
    public String dst;
    public String payInfo;

    /**
     * The order-based constructor fills only tourIndex and availableCabins here, so the other
     * UpgradeInfoModel fields remain null.
     */
    public UpgradeInfoModel upgradeInfoModel;

    /** 出发时间*/
    public String departuretime;
    /** 到达时间*/
    public String arrivaltime;
    /** 出发日期*/
    public String departuredate;
    /** 到达日期*/
    public String arrivaldate;
    /** 优惠券信息*/
    public Map<String, Object> couponMap;

    public String emdNo;

    /**
     * Leaves every field null, upgradeInfoModel included, so callers must set whatever the booking
     * needs.
     */
    public UpgradeBookModel() {
    }

    /**
     * Needs a non-null model whose getFlightNo() is non-null, because replace is called on that
     * value directly and would throw NullPointerException. regNum is stored as given without any
     * check.
     */
    public UpgradeBookModel(UpgradeOrderDetailsModel model, String regNum) {
        // flight number without the "CA" airline prefix
        flightnumber = model.getFlightNo().replace("CA", "");
        // A seat that TextHelper.isBlankOrNull reports as blank or null takes the else branch,
        // giving an empty seatNum and ifHaveSeat "0".
        if (!TextHelper.isBlankOrNull(model.getSeniorSeat())) {
            seatNum = model.getSeniorSeat();
            ifHaveSeat = "1";
        } else {
            seatNum = "";
            ifHaveSeat = "0";
        }
        // Fixed to the same literal that is stripped from the flight number above, whatever the
        // model holds.
        airlinecode = "CA";
        emdNo = model.getEmdNo();
        registerNumber = regNum;
        // Wraps the chosen upgrade as a single offer: the model's seniorCabin becomes toCabin, so
        // the list built here always has exactly one entry.
        UpgradeInfoModel topModel = new UpgradeInfoModel();
        topModel.setTourIndex(model.getTourIndex());
        List<UpgradeInfoModel.AvailableCabinsBean> list = new ArrayList<>();
        UpgradeInfoModel.AvailableCabinsBean bean = new UpgradeInfoModel.AvailableCabinsBean();
        bean.setToCabin(model.getSeniorCabin());
        bean.setToCabinName(model.getToCabinName());
        bean.setUpPrice(model.getUpPrice());
        list.add(bean);
        topModel.setAvailableCabins(list);
        upgradeInfoModel = topModel;
    }

    /**
     * Upgrade context for one flight: the passenger's current cabin, seat and card data, plus the
     * cabins that can be chosen. Setters store values without validation, and getAvailableCabins
     * returns the stored list itself, so changes made through it change this object.
     */
    public static class UpgradeInfoModel implements Serializable {

        private String airlineCode;
        private String tourIndex;
        private String arrivalAirport;
        private String flightSuffix;
        private String psrName;
        private String flightDate;
        private String departureAirport;
        private String flightNumber;
        private String oldCabin;
        private String oldCabinName;
        private String vipCard;
        private String oldSeat;
        private String cardLevel;
        /**
         * Stored by reference in setAvailableCabins, and null until set.
         */
        private List<AvailableCabinsBean> availableCabins;

        public String getAirlineCode() {
            return airlineCode;
        }

        public String getTourIndex() {
            return tourIndex;
        }

        public String getArrivalAirport() {
            return arrivalAirport;
        }

        public String getFlightSuffix() {
            return flightSuffix;
        }

        public String getPsrName() {
            return psrName;
        }

        public String getFlightDate() {
            return flightDate;
        }

        public String getDepartureAirport() {
            return departureAirport;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public String getOldCabin() {
            return oldCabin;
        }

        public String getOldCabinName() {
            return oldCabinName;
        }

        public String getVipCard() {
            return vipCard;
        }

        public String getOldSeat() {
            return oldSeat;
        }

        public String getCardLevel() {
            return cardLevel;
        }

        public List<AvailableCabinsBean> getAvailableCabins() {
            return availableCabins;
        }

        public void setAirlineCode(String airlineCode) {
            this.airlineCode = airlineCode;
        }

        public void setTourIndex(String tourIndex) {
            this.tourIndex = tourIndex;
        }

        public void setArrivalAirport(String arrivalAirport) {
            this.arrivalAirport = arrivalAirport;
        }

        public void setFlightSuffix(String flightSuffix) {
            this.flightSuffix = flightSuffix;
        }

        public void setPsrName(String psrName) {
            this.psrName = psrName;
        }

        public void setFlightDate(String flightDate) {
            this.flightDate = flightDate;
        }

        public void setDepartureAirport(String departureAirport) {
            this.departureAirport = departureAirport;
        }

        public void setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
        }

        public void setOldCabin(String oldCabin) {
            this.oldCabin = oldCabin;
        }

        public void setOldCabinName(String oldCabinName) {
            this.oldCabinName = oldCabinName;
        }

        public void setVipCard(String vipCard) {
            this.vipCard = vipCard;
        }

        public void setOldSeat(String oldSeat) {
            this.oldSeat = oldSeat;
        }

        public void setCardLevel(String cardLevel) {
            this.cardLevel = cardLevel;
        }

        public void setAvailableCabins(List<AvailableCabinsBean> availableCabins) {
            this.availableCabins = availableCabins;
        }

        /**
         * One upgrade offer: the target cabin code, its display name and the upgrade price. All
         * three are strings, so any price arithmetic needs parsing first.
         */
        public static class AvailableCabinsBean implements Serializable {

            private String toCabin;
            private String upPrice;
            private String toCabinName;

            public String getToCabin() {
                return toCabin;
            }

            public String getUpPrice() {
                return upPrice;
            }

            public String getToCabinName() {
                return toCabinName;
            }

            public void setToCabin(String toCabin) {
                this.toCabin = toCabin;
            }

            public void setUpPrice(String upPrice) {
                this.upPrice = upPrice;
            }

            public void setToCabinName(String toCabinName) {
                this.toCabinName = toCabinName;
            }
        }
    }
}
