/*
 * A serializable refund model that holds refund-wide flags, tips, bank and contact details, and a
 * tree of tickets, each with its flight segments and each segment with its insurance records.
 * Nothing in the class loads the data; it only offers plain setters and getters. convert(Context)
 * walks every ticket and segment and fills the display fields for city names, airport names,
 * weekday and day difference. Those values come from the app config and DateUtils. Several methods
 * turn raw fields into answers: the misoperation getter and checks, the coupon-status filter in
 * getRefundFlights, and the check for involuntary tickets in the selection.
 */
package com.zalnolia.talrarix.model.refund;

import android.content.Context;

import app.util.ListUtils;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.FlightInfoBean;
import com.zalnolia.talrarix.model.OrderExtraModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketRefundBean implements Serializable {

    private String registerNumber;//旅客订单标识
    private String access;

    /**
     * Read by isAllRefundAndMisoperationFlag, which needs this flag and the misoperation flag to
     * both be set before it returns true.
     */
    private boolean allRefund;
    private String phone;
    private boolean ifWrong;
    /**
     * The full ticket list that convert walks; it must be non-null before convert is called,
     * because the enhanced for loop dereferences it.
     */
    private List<NewRefundTicketInfosBean> newRefundTicketInfos;
    private String promptTips;
    /**
     * The raw stored flag, which may be null or empty; callers should read it through
     * getMisoperationFlag, which fills in a default.
     */
    private String misoperationFlag;
    private String misoperationTips;
    /**
     * This is the field behind both isJustRefundInsurance() and setJustRefundInsurance(boolean).
     */
    private boolean isJustRefundInsurance;
    private boolean justRefundInsurance;
    private String insuraceFlag;
    private String bankFlag;
    private String bankUserName;
    private String refundBankTips;
    private String tips;
    private String switchRemark;
    private List<SwitchOptionListBean> switchOptionList;
    /**
     * Starts at 3, so getSelectOptionId returns 3 until setSelectOptionId is called. It is an int,
     * while SwitchOptionListBean.optionId is a String.
     */
    private int selectOptionId = 3;
    private String upgCouponFlag;
    private String upgCouponTips;
    /**
     * Starts at -1, which is outside any zero-based list index, until setSelectReasonIndex is
     * called.
     */
    private int selectReasonIndex = -1;
    private String connect_person;
    private String connect_phone;
    /**
     * Held as JSON text rather than as an OrderExtraModel object; the typed getter and setter
     * convert it through JsonUtils on every call.
     */
    private String orderExtraModel;
    /**
     * May stay null until getRefundLinkTicket creates an empty list on first read.
     */
    private ArrayList<LinkTicketModel> refundLinkTicket;
    private long remainingTime;
    /**
     * A list kept apart from newRefundTicketInfos; isIrrFlag looks only at this list.
     */
    private List<NewRefundTicketInfosBean> selectRefundInfos;

    /**
     * Fills the derived display fields of every flight segment in every ticket, writing them in
     * place on the nested beans. Calling it again recomputes and overwrites them. The Context is
     * used only to reach resources for the date text.
     */
    public void convert(Context context) {
        // Both the ticket list and each ticket's flight list must be non-null, or the loops throw
        // a NullPointerException; an empty list just skips.
        for (NewRefundTicketInfosBean newRefundTicketInfo : getNewRefundTicketInfos()) {
            List<NewRefundTicketInfosBean.NewRefundFlightInfosBean> flightList = newRefundTicketInfo.getNewRefundFlightInfos();
            for (NewRefundTicketInfosBean.NewRefundFlightInfosBean flightInfo : flightList) {
                // The outer class reads the nested bean's private airport-code fields directly,
                // which Java allows because they are nested classes. The departure code feeds both
                // the from-city and from-airport names, and the arrival code feeds the to-side
                // names.
                flightInfo.setFromCityName(AppConfigHolder.getAppConfig().getCityName(flightInfo
                        .departureAirportCode));
                flightInfo.setToCityName(AppConfigHolder.getAppConfig().getCityName(flightInfo
                        .arrivalAirportCode));
                flightInfo.setFromAirPortName(AppConfigHolder.getAppConfig().getAirportName(flightInfo
                        .departureAirportCode));
                flightInfo.setToAirPortName(AppConfigHolder.getAppConfig().getAirportName(flightInfo
                        .arrivalAirportCode));
                // The weekday text comes only from the departure date.
                flightInfo.setWeekString(DateUtils.getWeekdayText(flightInfo
                        .departureDate, context.getResources()));
                // Built from both the departure and arrival dates, so a segment that lands on a
                // later date than it leaves gets its text from DateUtils.formatDayDifference.
                flightInfo.setDay(DateUtils.formatDayDifference(context,flightInfo
                        .departureDate,flightInfo.arrivalDate));
            }
        }
    }


    public List<SwitchOptionListBean> getSwitchOptionList() {
        return switchOptionList;
    }

    public void setSwitchOptionList(List<SwitchOptionListBean> switchOptionList) {
        this.switchOptionList = switchOptionList;
    }

    public String getSwitchRemark() {
        return switchRemark;
    }

    public void setSwitchRemark(String switchRemark) {
        this.switchRemark = switchRemark;
    }

    public int getSelectOptionId() {
        return selectOptionId;
    }

    public void setSelectOptionId(int selectOptionId) {
        this.selectOptionId = selectOptionId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getUpgCouponFlag() {
        return upgCouponFlag;
    }

    public void setUpgCouponFlag(String upgCouponFlag) {
        this.upgCouponFlag = upgCouponFlag;
    }

    public String getUpgCouponTips() {
        return upgCouponTips;
    }

    public void setUpgCouponTips(String upgCouponTips) {
        this.upgCouponTips = upgCouponTips;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPromptTips() {
        return promptTips;
    }

    public void setPromptTips(String promptTips) {
        this.promptTips = promptTips;
    }

    public void setInsuraceFlag(String insuraceFlag) {
        this.insuraceFlag = insuraceFlag;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getRefundBankTips() {
        return refundBankTips;
    }

    public void setRefundBankTips(String refundBankTips) {
        this.refundBankTips = refundBankTips;
    }

    public boolean isAllRefund() {
        return allRefund;
    }

    public void setAllRefund(boolean allRefund) {
        this.allRefund = allRefund;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    /**
     * Stores into the field that isJustRefundInsurance() returns.
     */
    public void setJustRefundInsurance(boolean justRefundInsurance) {
        isJustRefundInsurance = justRefundInsurance;
    }

    public void setBankFlag(String bankFlag) {
        this.bankFlag = bankFlag;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getInsuraceFlag() {
        return insuraceFlag;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public boolean isJustRefundInsurance() {
        return isJustRefundInsurance;
    }

    /**
     * True only when both checks pass. For example, allRefund true with misoperationFlag null
     * gives the default "0", so this returns false; allRefund true with "1" gives true. If
     * allRefund is false, the misoperation flag is not read at all.
     */
    public boolean isAllRefundAndMisoperationFlag() {
        if (isAllRefund()) {
            if (isMisoperationFlag()) {
                return true;
            }
        }
        return false;
    }

    public String getPhone() {
        return phone;
    }

    public String getAccess() {
        return access;
    }

    public List<NewRefundTicketInfosBean> getNewRefundTicketInfos() {
        return newRefundTicketInfos;
    }

    public void setNewRefundTicketInfos(List<NewRefundTicketInfosBean> newRefundTicketInfos) {
        this.newRefundTicketInfos = newRefundTicketInfos;
    }

    public String getBankFlag() {
        return bankFlag;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public boolean isIfWrong() {
        return ifWrong;
    }

    public void setIfWrong(boolean ifWrong) {
        this.ifWrong = ifWrong;
    }

    /**
     * Falls back to "0" when StringUtils.isEmptyOrNull reports the stored value as empty or null,
     * so callers get "0" rather than null.
     */
    public String getMisoperationFlag() {
        return StringUtils.isEmptyOrNull(misoperationFlag) ? "0" : misoperationFlag;
    }

    public void setMisoperationFlag(String misoperationFlag) {
        this.misoperationFlag = misoperationFlag;
    }

    public String getMisoperationTips() {
        return misoperationTips;
    }

    public void setMisoperationTips(String misoperationTips) {
        this.misoperationTips = misoperationTips;
    }

    /**
     * Compares through getMisoperationFlag, so an unset flag is passed along as "0" rather than
     * null. The result is true when StringUtils.contentEquals2 matches the flag against "1".
     */
    public boolean isMisoperationFlag() {
        return StringUtils.contentEquals2(getMisoperationFlag(), "1");
    }

    public int getSelectReasonIndex() {
        return selectReasonIndex;
    }

    public void setSelectReasonIndex(int selectReasonIndex) {
        this.selectReasonIndex = selectReasonIndex;
    }

    public String getConnect_person() {
        return connect_person;
    }

    public void setConnect_person(String connect_person) {
        this.connect_person = connect_person;
    }

    public String getConnect_phone() {
        return connect_phone;
    }

    public void setConnect_phone(String connect_phone) {
        this.connect_phone = connect_phone;
    }

    /**
     * Parses the stored JSON text on each call. Changes made to a returned model reach this bean
     * only if it is passed back through setOrderExtraModel, since the field is a String.
     */
    public OrderExtraModel getOrderExtraModel() {
        return JsonUtils.fromJson(orderExtraModel, OrderExtraModel.class);
    }

    /**
     * Serializes the model to JSON text and replaces any earlier value.
     */
    public void setOrderExtraModel(OrderExtraModel orderExtraModel) {
        this.orderExtraModel = JsonUtils.toJsonString(orderExtraModel);
    }

    /**
     * Never returns null: on first access with no list set, it stores a new empty list and returns
     * that. The returned list is the stored one, so items added to it stay in the bean.
     */
    public ArrayList<LinkTicketModel> getRefundLinkTicket() {
        if (refundLinkTicket == null) {
            refundLinkTicket = new ArrayList<>();
        }
        return refundLinkTicket;
    }

    public void setRefundLinkTicket(ArrayList<LinkTicketModel> refundLinkTicket) {
        this.refundLinkTicket = refundLinkTicket;
    }

    public List<NewRefundTicketInfosBean> getSelectRefundInfos() {
        return selectRefundInfos;
    }

    public void setSelectRefundInfos(List<NewRefundTicketInfosBean> selectRefundInfos) {
        this.selectRefundInfos = selectRefundInfos;
    }

    /**
     * 是否包含非自愿
     */
    public boolean isIrrFlag() {
        // Returns false when the selected list is null or has no items, as judged by
        // ListUtils.hasItems. Otherwise it returns true as soon as any selected ticket has irrFlag
        // set. For example, with two selected tickets where only the second is flagged, the loop
        // returns true on the second. The full newRefundTicketInfos list is not consulted.
        if (!ListUtils.hasItems(getSelectRefundInfos())) {
            return false;
        }
        // Stops at the first flagged ticket, so the order of the list affects only how soon it
        // returns, not the result.
        for (NewRefundTicketInfosBean item : getSelectRefundInfos()) {
            if (item.isIrrFlag()) {
                return true;
            }
        }
        return false;
    }


    /**
     * A pair of ticket number and person name, one per linked ticket, held in the outer
     * refundLinkTicket list.
     */
    public static class LinkTicketModel implements Serializable {
        private String ticketNo;
        private String personName;

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }
    }


    /**
     * One passenger ticket in the refund, with identity fields, flags and its list of flight
     * segments. The outer class reads irrFlag from items in selectRefundInfos, and convert fills
     * in the segments of items in newRefundTicketInfos.
     */
    public static class NewRefundTicketInfosBean implements Serializable {
        private String surname;
        private String passengerOrder;
        private String exChangeNumber;
        private String ticketNumber;
        private String insuranceFlag;
        private String ticketType;
        private String doubleSeatFlag;//是否能两人共座
        /**
         * Ticket numbers held as plain strings; the outer refundLinkTicket list uses
         * LinkTicketModel objects instead.
         */
        private List<String> linkTickets;
        private String identityKind;
        private String personId;
        private String registerNumber;//旅客订单标识
        private String identityNo;
        private String isInter;
        private String printTicketTime;//客票出票时间
        /**
         * Must be non-null for convert and getRefundFlights, which both iterate it directly.
         */
        private List<NewRefundFlightInfosBean> newRefundFlightInfos;
        private boolean isPackageSales;// 是否是套票
        /**
         * Read through isIrrFlag() by the outer TicketRefundBean.isIrrFlag across the selected
         * tickets.
         */
        private boolean irrFlag;// 是否是包含非自愿
        private boolean receiptPrinted;//电子行程单已打印

        public String getPassengerOrder() {
            return passengerOrder;
        }

        public void setPassengerOrder(String passengerOrder) {
            this.passengerOrder = passengerOrder;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        public List<String> getLinkTickets() {
            return linkTickets;
        }

        public void setLinkTickets(List<String> linkTickets) {
            this.linkTickets = linkTickets;
        }

        public String getDoubleSeatFlag() {
            return doubleSeatFlag;
        }

        public void setDoubleSeatFlag(String doubleSeatFlag) {
            this.doubleSeatFlag = doubleSeatFlag;
        }

        public String getIsInter() {
            return isInter;
        }

        public void setIsInter(String isInter) {
            this.isInter = isInter;
        }

        public boolean isIsPackageSales() {
            return isPackageSales;
        }

        public void setIsPackageSales(boolean isPackageSales) {
            this.isPackageSales = isPackageSales;
        }

        public boolean isIrrFlag() {
            return irrFlag;
        }

        public void setIrrFlag(boolean irrFlag) {
            this.irrFlag = irrFlag;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getExChangeNumber() {
            return exChangeNumber;
        }

        public void setExChangeNumber(String exChangeNumber) {
            this.exChangeNumber = exChangeNumber;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        public String getInsuranceFlag() {
            return insuranceFlag;
        }

        public void setInsuranceFlag(String insuranceFlag) {
            this.insuranceFlag = insuranceFlag;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public String getIdentityKind() {
            return identityKind;
        }

        public void setIdentityKind(String identityKind) {
            this.identityKind = identityKind;
        }

        public String getPersonId() {
            return personId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public List<NewRefundFlightInfosBean> getNewRefundFlightInfos() {
            return newRefundFlightInfos;
        }

        public void setNewRefundFlightInfos(List<NewRefundFlightInfosBean> newRefundFlightInfos) {
            this.newRefundFlightInfos = newRefundFlightInfos;
        }

        public String getPrintTicketTime() {
            return printTicketTime;
        }

        public void setPrintTicketTime(String printTicketTime) {
            this.printTicketTime = printTicketTime;
        }

        public boolean isReceiptPrinted() {
            return receiptPrinted;
        }

        public void setReceiptPrinted(boolean receiptPrinted) {
            this.receiptPrinted = receiptPrinted;
        }

        /**
         * Builds a new list on each call with only the segments whose coupon status is exactly "C"
         * or "O", keeping their original order. For example, segments with statuses "C", "X", "O"
         * give a list of the first and third. The stored list is left unchanged.
         */
        public List<NewRefundFlightInfosBean> getRefundFlights() {
            List<NewRefundFlightInfosBean> list = new ArrayList<>();
            // A null segment list throws a NullPointerException here; an empty one gives an empty
            // result.
            for (NewRefundFlightInfosBean bean : getNewRefundFlightInfos()) {
                // The constant is on the left of equals, so a segment with a null coupon status is
                // skipped rather than causing an exception.
                if ("C".equals(bean.getCouponStatus())
                        || "O".equals(bean.getCouponStatus())) {
                    list.add(bean);
                }
            }
            return list;
        }

        /**
         * One flight segment. It extends FlightInfoBean and adds its own raw fields from the data,
         * the derived display fields that convert fills, and the segment's insurance records.
         */
        public static class NewRefundFlightInfosBean extends FlightInfoBean {
            private String specialStatus;
            private String flightNumber;
            private String airlineCode;
            private String travelNumber;
            private String departureTime;
            private String arrivalTime;
            private String planeCompany;
            /**
             * Passed to DateUtils by convert for both the weekday text and the day difference.
             */
            private String departureDate;
            /**
             * Both airport codes are looked up by convert in the app config to get city and
             * airport names.
             */
            private String departureAirportCode;
            private String arrivalAirportCode;
            private String arrivalDate;
            private String couponNumber;
            /**
             * Compared exactly against "C" and "O" by getRefundFlights; no other value counts as
             * refundable there.
             */
            private String couponStatus;
            private String departureTerminal;
            private String arrivalTerminal;
            private String mealCode;
            private String insuranceFlag;
            private String planeSize;
            private String flightTime;
            private String unavailableReason;
            private String insuranceCheckFlag;
            /**
             * The insurance records for this segment; nothing in this file reads or changes them
             * beyond the accessors.
             */
            private List<RefundInsuranceInfosBean> refundInsuranceInfos;
            /**
             * These six fields, from fromCityName through day, are never filled from the raw data
             * here. They stay null until the outer convert, or their own setters, set them.
             */
            private String fromCityName;
            private String toCityName;
            private String fromAirPortName;
            private String toAirPortName;
            private String weekString;
            private String day;

            public String getFromCityName() {
                return fromCityName;
            }

            public void setFromCityName(String mFromCityName) {
                this.fromCityName = mFromCityName;
            }

            public String getToCityName() {
                return toCityName;
            }

            public void setToCityName(String mToCityName) {
                this.toCityName = mToCityName;
            }

            public String getFromAirPortName() {
                return fromAirPortName;
            }

            public void setFromAirPortName(String mFromAirPortName) {
                this.fromAirPortName = mFromAirPortName;
            }

            public String getToAirPortName() {
                return toAirPortName;
            }

            public void setToAirPortName(String mToAirPortName) {
                this.toAirPortName = mToAirPortName;
            }

            public String getWeekString() {
                return weekString;
            }

            public void setWeekString(String weekString) {
                this.weekString = weekString;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getInsuranceCheckFlag() {
                return insuranceCheckFlag;
            }

            public void setInsuranceCheckFlag(String insuranceCheckFlag) {
                this.insuranceCheckFlag = insuranceCheckFlag;
            }

            public String getUnavailableReason() {
                return unavailableReason;
            }

            public void setUnavailableReason(String unavailableReason) {
                this.unavailableReason = unavailableReason;
            }

            public String getFlightTime() {
                return flightTime;
            }

            public void setFlightTime(String flightTime) {
                this.flightTime = flightTime;
            }

            public String getPlaneSize() {
                return planeSize;
            }

            public void setPlaneSize(String planeSize) {
                this.planeSize = planeSize;
            }

            public String getInsuranceFlag() {
                return insuranceFlag;
            }

            public void setInsuranceFlag(String insuranceFlag) {
                this.insuranceFlag = insuranceFlag;
            }

            public String getMealCode() {
                return mealCode;
            }

            public void setMealCode(String mealCode) {
                this.mealCode = mealCode;
            }

            public String getSpecialStatus() {
                return specialStatus;
            }

            public void setSpecialStatus(String specialStatus) {
                this.specialStatus = specialStatus;
            }

            public String getFlightNumber() {
                return flightNumber;
            }

            public void setFlightNumber(String flightNumber) {
                this.flightNumber = flightNumber;
            }

            public String getDepartureTerminal() {
                return departureTerminal;
            }

            public void setDepartureTerminal(String departureTerminal) {
                this.departureTerminal = departureTerminal;
            }

            public String getCouponNumber() {
                return couponNumber;
            }

            public void setCouponNumber(String couponNumber) {
                this.couponNumber = couponNumber;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public String getPlaneCompany() {
                return planeCompany;
            }

            public void setPlaneCompany(String planeCompany) {
                this.planeCompany = planeCompany;
            }

            public String getDepartureDate() {
                return departureDate;
            }

            public void setDepartureDate(String departureDate) {
                this.departureDate = departureDate;
            }

            public String getDepartureAirportCode() {
                return departureAirportCode;
            }

            public void setDepartureAirportCode(String departureAirportCode) {
                this.departureAirportCode = departureAirportCode;
            }

            public String getArrivalAirportCode() {
                return arrivalAirportCode;
            }

            public void setArrivalAirportCode(String arrivalAirportCode) {
                this.arrivalAirportCode = arrivalAirportCode;
            }

            public String getArrivalDate() {
                return arrivalDate;
            }

            public void setArrivalDate(String arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public void setCouponStatus(String couponStatus) {
                this.couponStatus = couponStatus;
            }

            public String getTravelNumber() {
                return travelNumber;
            }

            public void setTravelNumber(String travelNumber) {
                this.travelNumber = travelNumber;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public String getAirlineCode() {
                return airlineCode;
            }

            public void setAirlineCode(String airlineCode) {
                this.airlineCode = airlineCode;
            }


            public String getArrivalTerminal() {
                return arrivalTerminal;
            }

            public void setArrivalTerminal(String arrivalTerminal) {
                this.arrivalTerminal = arrivalTerminal;
            }

            public List<RefundInsuranceInfosBean> getRefundInsuranceInfos() {
                return refundInsuranceInfos;
            }

            public void setRefundInsuranceInfos(List<RefundInsuranceInfosBean> refundInsuranceInfos) {
                this.refundInsuranceInfos = refundInsuranceInfos;
            }

            /**
             * One insurance record for a segment. Its fields keep upper-case names, and its
             * accessors are named to match them exactly.
             */
            public static class RefundInsuranceInfosBean implements Serializable {
                private String PASSENGERIDREF;
                private String TYPE;
                private String ASSOCIATIONID;
                private String CONFIRMATIONNUMBER;
                /**
                 * An int, unlike the other fields here, so it reads as 0 when never set.
                 */
                private int INSURANCEFEE;
                private String VENDORCODE;

                public String getPASSENGERIDREF() {
                    return PASSENGERIDREF;
                }

                public void setPASSENGERIDREF(String PASSENGERIDREF) {
                    this.PASSENGERIDREF = PASSENGERIDREF;
                }

                public String getTYPE() {
                    return TYPE;
                }

                public void setTYPE(String TYPE) {
                    this.TYPE = TYPE;
                }

                public String getASSOCIATIONID() {
                    return ASSOCIATIONID;
                }

                public void setASSOCIATIONID(String ASSOCIATIONID) {
                    this.ASSOCIATIONID = ASSOCIATIONID;
                }

                public String getCONFIRMATIONNUMBER() {
                    return CONFIRMATIONNUMBER;
                }

                public void setCONFIRMATIONNUMBER(String CONFIRMATIONNUMBER) {
                    this.CONFIRMATIONNUMBER = CONFIRMATIONNUMBER;
                }

                public int getINSURANCEFEE() {
                    return INSURANCEFEE;
                }

                public void setINSURANCEFEE(int INSURANCEFEE) {
                    this.INSURANCEFEE = INSURANCEFEE;
                }

                public String getVENDORCODE() {
                    return VENDORCODE;
                }

                public void setVENDORCODE(String VENDORCODE) {
                    this.VENDORCODE = VENDORCODE;
                }
            }
        }
    }

    /**
     * One selectable option with its description texts and picture count, held in the outer
     * switchOptionList.
     */
    public static class SwitchOptionListBean implements Serializable {
        /**
         * A String, compared with nothing in this file; the outer selectOptionId that tracks the
         * chosen option is an int.
         */
        private String optionId;
        private String description;
        private String pictureDes;
        private String lastDes;
        private String pictureCount;

        public String getOptionId() {
            return optionId;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPictureDes() {
            return pictureDes;
        }

        public void setPictureDes(String pictureDes) {
            this.pictureDes = pictureDes;
        }

        public String getLastDes() {
            return lastDes;
        }

        public void setLastDes(String lastDes) {
            this.lastDes = lastDes;
        }

        public String getPictureCount() {
            return pictureCount;
        }

        public void setPictureCount(String pictureCount) {
            this.pictureCount = pictureCount;
        }
    }

}
