/*
 * Models the data for a mileage refund: the source order's register number, fee and mileage,
 * contact details, VIP card, rule text, tips, a token and transaction id, adult and child counts,
 * the full list of tickets and a separate list of selected tickets. Each ticket holds passenger
 * and ticket fields and its own list of flight legs. convert(Context) is the only logic: it walks
 * every leg of every ticket in refundTicketInfos and fills six display fields from the shared app
 * config and DateUtils. It needs the ticket list and every ticket's leg list populated first, and
 * its results are stored on the leg objects themselves.
 */
package com.zalnolia.talrarix.model.refund.mileage;

import android.content.Context;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.model.FlightInfoBean;

import java.io.Serializable;
import java.util.List;

public class MileageRefundPersonModel implements Serializable {

    private String srcRegisterNumber;
    private String acces;
    private String connectPerson;
    private String connectPhone;
    private String refundVipCard;
    private String sourceOrderFee;
    private String sourceOrderMile;
    private String ticketRuleDesc;
    private String jfptOrderNo;
    private String tips;
    /**
     * Defaults to false. Only setAllRefund changes it, and nothing here compares it with the
     * ticket lists.
     */
    private boolean allRefund = false;
    private String token;
    private String txnId;

    /**
     * These are plain stored values. Nothing in this class counts them from refundTicketInfos, so
     * they stay 0 unless setAdtCount and setChdCount are called.
     */
    private int adtCount = 0;   // 成人个数
    private int chdCount = 0;   // 儿童个数
    /**
     * convert() updates every leg reached through this list. A null here makes convert() throw a
     * NullPointerException from its enhanced for loop.
     */
    private List<RefundTicketInfosBean> refundTicketInfos;
    /**
     * convert() never iterates this list. Its legs show the derived names only if it holds the
     * same bean objects as refundTicketInfos, because convert() changes those objects in place
     * rather than copies of them.
     */
    private List<RefundTicketInfosBean> selectRefundTicketInfos;

    /**
     * Runs two nested loops, tickets then legs. For each leg it sets the city and airport names
     * for both ends, the weekday text of the departure date and the day-difference string. Empty
     * lists just do nothing. A null ticket list, a null leg list on any ticket or a null context
     * stops it with an exception, and legs already processed keep their new values. Running it
     * again recomputes and overwrites the same six fields.
     */
    public void convert(Context context) {
        // getRefundTicketInfos returns the field itself, so this loop walks the stored list
        // directly.
        for (RefundTicketInfosBean ticketInfosBean : getRefundTicketInfos()) {
            for (RefundTicketInfosBean.RefundFlightInfosBean refundFlightInfo : ticketInfosBean.getRefundFlightInfos()) {
                // The leg's private fields are read directly here, because Java lets the enclosing
                // top-level class reach a nested class's private members.
                refundFlightInfo.setFromCityName(AppConfigHolder.getAppConfig().getCityName(refundFlightInfo.departureAirportCode));
                refundFlightInfo.setToCityName(AppConfigHolder.getAppConfig().getCityName(refundFlightInfo.arrivalAirportCode));
                // Uses the same two codes as the city lookups above, so the city and airport names
                // for one end always come from one code value.
                refundFlightInfo.setFromAirPortName(AppConfigHolder.getAppConfig().getAirportName(refundFlightInfo.departureAirportCode));
                refundFlightInfo.setToAirPortName(AppConfigHolder.getAppConfig().getAirportName(refundFlightInfo.arrivalAirportCode));
                // Only departureDate decides the weekday text, which DateUtils formats with the
                // context's resources; arrivalDate plays no part in it.
                refundFlightInfo.setWeekString(DateUtils.getWeekdayText(refundFlightInfo.departureDate, context.getResources()));
                // The offset uses both departure and arrival dates, so both must be set before
                // convert() runs. The result is stored as the string formatDayDifference returns.
                refundFlightInfo.setDay(DateUtils.formatDayDifference(context, refundFlightInfo.departureDate, refundFlightInfo.arrivalDate));
            }
        }
    }

    public String getAcces() {
        return acces;
    }

    public int getAdtCount() {
        return adtCount;
    }

    public int getChdCount() {
        return chdCount;
    }

    public String getConnectPerson() {
        return connectPerson;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public String getJfptOrderNo() {
        return jfptOrderNo;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove tickets change
     * what convert() walks.
     */
    public List<RefundTicketInfosBean> getRefundTicketInfos() {
        return refundTicketInfos;
    }

    public String getRefundVipCard() {
        return refundVipCard;
    }

    public List<RefundTicketInfosBean> getSelectRefundTicketInfos() {
        return selectRefundTicketInfos;
    }

    public String getSourceOrderFee() {
        return sourceOrderFee;
    }

    public String getSourceOrderMile() {
        return sourceOrderMile;
    }

    public String getSrcRegisterNumber() {
        return srcRegisterNumber;
    }

    public String getTicketRuleDesc() {
        return ticketRuleDesc;
    }

    public String getTips() {
        return tips;
    }

    public boolean isAllRefund() {
        return allRefund;
    }

    public void setAcces(String acces) {
        this.acces = acces;
    }

    public void setAdtCount(int adtCount) {
        this.adtCount = adtCount;
    }

    public void setAllRefund(boolean allRefund) {
        this.allRefund = allRefund;
    }

    public void setChdCount(int chdCount) {
        this.chdCount = chdCount;
    }

    public void setConnectPerson(String connectPerson) {
        this.connectPerson = connectPerson;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public void setJfptOrderNo(String jfptOrderNo) {
        this.jfptOrderNo = jfptOrderNo;
    }

    public void setRefundTicketInfos(List<RefundTicketInfosBean> refundTicketInfos) {
        this.refundTicketInfos = refundTicketInfos;
    }

    public void setRefundVipCard(String refundVipCard) {
        this.refundVipCard = refundVipCard;
    }

    public void setSelectRefundTicketInfos(List<RefundTicketInfosBean> selectRefundTicketInfos) {
        this.selectRefundTicketInfos = selectRefundTicketInfos;
    }

    public void setSourceOrderFee(String sourceOrderFee) {
        this.sourceOrderFee = sourceOrderFee;
    }

    public void setSourceOrderMile(String sourceOrderMile) {
        this.sourceOrderMile = sourceOrderMile;
    }

    public void setSrcRegisterNumber(String srcRegisterNumber) {
        this.srcRegisterNumber = srcRegisterNumber;
    }

    public void setTicketRuleDesc(String ticketRuleDesc) {
        this.ticketRuleDesc = ticketRuleDesc;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    /**
     * One ticket to refund: identity, ticket and register numbers, passenger order, ticket type,
     * exchange number, print time, two flags and its flight legs.
     */
    public static class RefundTicketInfosBean implements Serializable {
        private String identityNo;
        private String ticketNumber;
        private String personId;
        private String identityKind;
        /**
         * Kept as a String rather than a boolean, and this class never interprets it.
         */
        private String isInter;
        private String ticketType;
        private String surname;
        private String passengerOrder;
        private String registerNumber;
        private String exChangeNumber;
        private String printTicketTime;
        /**
         * Both flags default to false when they are never set.
         */
        private boolean irrFlag;
        private boolean packageSales;
        /**
         * Null until set. The outer convert() iterates it without a null check, so every ticket in
         * refundTicketInfos needs a list here, even an empty one.
         */
        private List<RefundFlightInfosBean> refundFlightInfos;

        public String getExChangeNumber() {
            return exChangeNumber;
        }

        public String getIdentityKind() {
            return identityKind;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public String getIsInter() {
            return isInter;
        }

        public String getPassengerOrder() {
            return passengerOrder;
        }

        public String getPersonId() {
            return personId;
        }

        public String getPrintTicketTime() {
            return printTicketTime;
        }

        /**
         * Returns the stored list itself, and the outer convert() goes through this getter, so
         * this is the list whose legs get updated.
         */
        public List<RefundFlightInfosBean> getRefundFlightInfos() {
            return refundFlightInfos;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public String getSurname() {
            return surname;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public String getTicketType() {
            return ticketType;
        }

        public boolean isIrrFlag() {
            return irrFlag;
        }

        public boolean isPackageSales() {
            return packageSales;
        }

        public void setExChangeNumber(String exChangeNumber) {
            this.exChangeNumber = exChangeNumber;
        }

        public void setIdentityKind(String identityKind) {
            this.identityKind = identityKind;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public void setIrrFlag(boolean irrFlag) {
            this.irrFlag = irrFlag;
        }

        public void setIsInter(String isInter) {
            this.isInter = isInter;
        }

        public void setPackageSales(boolean packageSales) {
            this.packageSales = packageSales;
        }

        public void setPassengerOrder(String passengerOrder) {
            this.passengerOrder = passengerOrder;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setPrintTicketTime(String printTicketTime) {
            this.printTicketTime = printTicketTime;
        }

        public void setRefundFlightInfos(List<RefundFlightInfosBean> refundFlightInfos) {
            this.refundFlightInfos = refundFlightInfos;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        /**
         * One flight leg of a ticket. Most fields hold leg data, while fromCityName, toCityName,
         * fromAirPortName, toAirPortName, weekString and day are the outputs of the outer
         * convert(). Values put there through their public setters are overwritten whenever
         * convert() runs.
         */
        public static class RefundFlightInfosBean extends FlightInfoBean {
            private String couponNumber;
            private String couponStatus;
            /**
             * Because these fields are declared in this class, its getters and setters and the
             * outer convert() use them, and any same-named fields in FlightInfoBean are hidden.
             */
            private String arrivalDate;
            private String specialStatus;
            private String departureTerminal;
            private String travelNumber;
            private String arrivalAirportCode;
            private String flightTime;
            private String cabinName;
            private String departureTime;
            private String flightNumber;
            private String mealCode;
            private String arrivalTerminal;
            private String airlineCode;
            private String arrivalTime;
            private String planeCompany;
            private String departureAirportCode;
            /**
             * Null until convert() or setDay sets it.
             */
            private String day;
            private String departureDate;
            /**
             * Null until convert() fills it from departureDate.
             */
            private String weekString;
            private String planeSize;
            private String classOfService;
            /**
             * The four place names are lookups by the two airport codes, and only convert() or
             * their setters fill them.
             */
            private String fromAirPortName;
            private String fromCityName;
            private String toAirPortName;
            private String toCityName;

            public String getAirlineCode() {
                return airlineCode;
            }

            public String getArrivalAirportCode() {
                return arrivalAirportCode;
            }

            public String getArrivalDate() {
                return arrivalDate;
            }

            public String getArrivalTerminal() {
                return arrivalTerminal;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public String getCouponNumber() {
                return couponNumber;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public String getDay() {
                return day;
            }

            public String getDepartureAirportCode() {
                return departureAirportCode;
            }

            public String getDepartureDate() {
                return departureDate;
            }

            public String getDepartureTerminal() {
                return departureTerminal;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public String getFlightNumber() {
                return flightNumber;
            }

            public String getFlightTime() {
                return flightTime;
            }

            public String getFromAirPortName() {
                return fromAirPortName;
            }

            public String getFromCityName() {
                return fromCityName;
            }

            public String getMealCode() {
                return mealCode;
            }

            public String getPlaneCompany() {
                return planeCompany;
            }

            public String getPlaneSize() {
                return planeSize;
            }

            public String getSpecialStatus() {
                return specialStatus;
            }

            public String getToAirPortName() {
                return toAirPortName;
            }

            public String getToCityName() {
                return toCityName;
            }

            public String getTravelNumber() {
                return travelNumber;
            }

            public String getWeekString() {
                return weekString;
            }

            public void setAirlineCode(String airlineCode) {
                this.airlineCode = airlineCode;
            }

            public void setArrivalAirportCode(String arrivalAirportCode) {
                this.arrivalAirportCode = arrivalAirportCode;
            }

            public void setArrivalDate(String arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public void setArrivalTerminal(String arrivalTerminal) {
                this.arrivalTerminal = arrivalTerminal;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public void setCouponNumber(String couponNumber) {
                this.couponNumber = couponNumber;
            }

            public void setCouponStatus(String couponStatus) {
                this.couponStatus = couponStatus;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setDepartureAirportCode(String departureAirportCode) {
                this.departureAirportCode = departureAirportCode;
            }

            public void setDepartureDate(String departureDate) {
                this.departureDate = departureDate;
            }

            public void setDepartureTerminal(String departureTerminal) {
                this.departureTerminal = departureTerminal;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public void setFlightNumber(String flightNumber) {
                this.flightNumber = flightNumber;
            }

            public void setFlightTime(String flightTime) {
                this.flightTime = flightTime;
            }

            public void setFromAirPortName(String fromAirPortName) {
                this.fromAirPortName = fromAirPortName;
            }

            public void setFromCityName(String fromCityName) {
                this.fromCityName = fromCityName;
            }

            public void setMealCode(String mealCode) {
                this.mealCode = mealCode;
            }

            public void setPlaneCompany(String planeCompany) {
                this.planeCompany = planeCompany;
            }

            public void setPlaneSize(String planeSize) {
                this.planeSize = planeSize;
            }

            public void setSpecialStatus(String specialStatus) {
                this.specialStatus = specialStatus;
            }

            public void setToAirPortName(String toAirPortName) {
                this.toAirPortName = toAirPortName;
            }

            public void setToCityName(String toCityName) {
                this.toCityName = toCityName;
            }

            public void setTravelNumber(String travelNumber) {
                this.travelNumber = travelNumber;
            }

            public void setWeekString(String weekString) {
                this.weekString = weekString;
            }
        }
    }
}
