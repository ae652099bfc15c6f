/*
 * Holds the details of one refund-history record as a tree of Serializable beans. The top-level
 * object carries plain fields plus references to a failure-info bean, a description bean with its
 * travel legs, a fee bean with per-group sums, and lists of status entries, invoices and tickets
 * with their flight legs. Every accessor stores or returns the given reference as is, so nothing
 * here checks, parses, converts or copies a value. Only a few members hold logic: a travel leg can
 * pass itself to JsonUtils and clone itself, and a status entry tests its event type against two
 * fixed words.
 */
package com.zalnolia.talrarix.model.refund.history;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.FlightInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 退票历史记录详情模型
 */
public class RefundHistoryDetailsModel implements Serializable {

    /**
     * Every scalar on the top-level object is a String, including applyDate and execDate, so this
     * class never checks or converts a format. Code that compares or sorts by these dates must
     * parse the text itself, because String order is lexical.
     */
    private String applyFlowNo;
    private String applyDate;
    private String execDate;
    private String invoiceFlag;
    /**
     * This flag is separate from the printTicketFlag inside ChangeRefundDescBean. Setting one
     * never changes the other, so a reader has to choose which one it means.
     */
    private String printTicketFlag;
    private String registerNumber;
    /**
     * Stays null until setRefundFailureInfo is called, and getRefundFailureInfo then returns null.
     * Callers must check for null before reading the holder field through it.
     */
    private RefundFailureInfoBean refundFailureInfo;
    /**
     * Nothing links this String to the entries in the status list. Changing one leaves the other
     * as it was, so they can disagree.
     */
    private String refundStatus;
    private String refundType;
    private String refundTips;
    private String paymentCodeName;
    /**
     * Holds the trip description and the list of travel legs. It is null until set, and the getter
     * hands back the same instance, so any change made through it is seen by every holder of this
     * model.
     */
    private ChangeRefundDescBean changeRefundDesc;
    /**
     * Fee figures are grouped here rather than held as top-level fields. It is null until set.
     */
    private FeeInfoBean feeInfo;
    /**
     * A list field keeps exactly the reference it was given. A list that was never set stays null,
     * which is a different case from an empty list; code that loops over it needs a null check
     * first.
     */
    private List<StatusBean> status;
    private List<InvoiceBean> invoice;
    private List<TicketBean> ticket;

    public String getApplyFlowNo() {
        return applyFlowNo;
    }

    public void setApplyFlowNo(String applyFlowNo) {
        this.applyFlowNo = applyFlowNo;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getExecDate() {
        return execDate;
    }

    public void setExecDate(String execDate) {
        this.execDate = execDate;
    }

    public String getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(String invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public String getPrintTicketFlag() {
        return printTicketFlag;
    }

    public void setPrintTicketFlag(String printTicketFlag) {
        this.printTicketFlag = printTicketFlag;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public RefundFailureInfoBean getRefundFailureInfo() {
        return refundFailureInfo;
    }

    public void setRefundFailureInfo(RefundFailureInfoBean refundFailureInfo) {
        this.refundFailureInfo = refundFailureInfo;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundTips() {
        return refundTips;
    }

    public void setRefundTips(String refundTips) {
        this.refundTips = refundTips;
    }

    public String getPaymentCodeName() {
        return paymentCodeName;
    }

    public void setPaymentCodeName(String paymentCodeName) {
        this.paymentCodeName = paymentCodeName;
    }

    public ChangeRefundDescBean getChangeRefundDesc() {
        return changeRefundDesc;
    }

    public void setChangeRefundDesc(ChangeRefundDescBean changeRefundDesc) {
        this.changeRefundDesc = changeRefundDesc;
    }

    public FeeInfoBean getFeeInfo() {
        return feeInfo;
    }

    public void setFeeInfo(FeeInfoBean feeInfo) {
        this.feeInfo = feeInfo;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes this model's status history.
     */
    public List<StatusBean> getStatus() {
        return status;
    }

    /**
     * Keeps the caller's list reference. Any later change the caller makes to that list shows up
     * here without another call to setStatus.
     */
    public void setStatus(List<StatusBean> status) {
        this.status = status;
    }

    public List<InvoiceBean> getInvoice() {
        return invoice;
    }

    public void setInvoice(List<InvoiceBean> invoice) {
        this.invoice = invoice;
    }

    /**
     * Returns the same ticket list instance that was set, or null if none was set, so edits
     * through the result change this model.
     */
    public List<TicketBean> getTicket() {
        return ticket;
    }

    public void setTicket(List<TicketBean> ticket) {
        this.ticket = ticket;
    }

    /**
     * Wraps a single string field. A missing failure record and a record with a null holder look
     * the same only if the caller checks both the bean and the field.
     */
    public static class RefundFailureInfoBean implements Serializable {

        private String account_holder;

        /**
         * The accessor names keep the underscore, so by the JavaBeans naming rule the property is
         * account_holder, matching the field. Renaming either the field or the accessors changes
         * that property name.
         */
        public String getAccount_holder() {
            return account_holder;
        }

        public void setAccount_holder(String account_holder) {
            this.account_holder = account_holder;
        }
    }

    /**
     * Describes the trip behind the refund: three passenger counts, several string flags, and the
     * ordered list of travel legs. No method here derives one value from another.
     */
    public static class ChangeRefundDescBean implements Serializable{

        private String roundTrip;
        /**
         * The three counts are primitive ints that start at 0. A count that was never set cannot
         * be told apart from a real zero. For example, a fresh bean reports 0 for adtCount,
         * chdCount and infCount alike.
         */
        private int adtCount;
        private int chdCount;
        private int infCount;
        private String registerType;
        /**
         * usedescGo and usedescBack are two independent strings. Nothing picks between them based
         * on roundTrip, so that choice is left to the caller.
         */
        private String usedescGo;
        private String internationalFlag;
        private String subType;
        private String printTicketFlag;
        private String ifPnrPay;
        private String usedescBack;
        /**
         * Ordered list of legs. Entries keep whatever order the setter's list had, and nothing
         * here sorts them by travelOrder or goOrBack.
         */
        private List<TravelListBean> travelList;

        public String getRoundTrip() {
            return roundTrip;
        }

        public void setRoundTrip(String roundTrip) {
            this.roundTrip = roundTrip;
        }

        public int getAdtCount() {
            return adtCount;
        }

        public void setAdtCount(int adtCount) {
            this.adtCount = adtCount;
        }

        public int getChdCount() {
            return chdCount;
        }

        public void setChdCount(int chdCount) {
            this.chdCount = chdCount;
        }

        public int getInfCount() {
            return infCount;
        }

        public void setInfCount(int infCount) {
            this.infCount = infCount;
        }

        public String getRegisterType() {
            return registerType;
        }

        public void setRegisterType(String registerType) {
            this.registerType = registerType;
        }

        public String getUsedescGo() {
            return usedescGo;
        }

        public void setUsedescGo(String usedescGo) {
            this.usedescGo = usedescGo;
        }

        public String getInternationalFlag() {
            return internationalFlag;
        }

        public void setInternationalFlag(String internationalFlag) {
            this.internationalFlag = internationalFlag;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getPrintTicketFlag() {
            return printTicketFlag;
        }

        public void setPrintTicketFlag(String printTicketFlag) {
            this.printTicketFlag = printTicketFlag;
        }

        public String getIfPnrPay() {
            return ifPnrPay;
        }

        public void setIfPnrPay(String ifPnrPay) {
            this.ifPnrPay = ifPnrPay;
        }

        public String getUsedescBack() {
            return usedescBack;
        }

        public void setUsedescBack(String usedescBack) {
            this.usedescBack = usedescBack;
        }

        public List<TravelListBean> getTravelList() {
            return travelList;
        }

        public void setTravelList(List<TravelListBean> travelList) {
            this.travelList = travelList;
        }

        /**
         * One travel leg, made only of Strings and one boolean. It implements Cloneable so that
         * its clone override can use Object.clone without that call throwing.
         */
        public static class TravelListBean implements Serializable, Cloneable {

            private String flightCom;
            private String flightNumber;
            private String departureCity;
            private String arrivalCity;
            private String departureTerminal;
            private String arrivalTerminal;
            private String planeCompany;
            private String planeSize;
            private String departureDate;
            private String departureTime;
            private String arrivalDate;
            private String arrivalTime;
            private String fltTime;
            /**
             * orgTerminal and dstTerminal sit beside departureTerminal and arrivalTerminal as
             * separate fields. No setter copies one pair into the other, so each pair holds only
             * what was put into it.
             */
            private String orgTerminal;
            private String dstTerminal;
            private String baggage;
            private String realflightcom;
            private String seatlevel;
            private String seatleveldescription;
            /**
             * travelNumber and travelOrder are Strings. Sorting legs by them compares text, not
             * numbers; for example "10" sorts before "2" because the character 1 comes before 2.
             */
            private String travelNumber;
            private String travelOrder;
            /**
             * Held as free text. Nothing in this bean reads it or uses it to split legs into
             * outbound and return groups.
             */
            private String goOrBack;
            private String isMeal;
            /**
             * planeStyle, modelImage, modelImageUrl and modelImageName are four independent
             * strings. None is built from another, so updating one leaves the others unchanged.
             */
            private String planeStyle;
            private String modelImage;
            private String modelImageUrl;
            /**
             * A primitive boolean that starts as false. A leg that was never set reads the same as
             * one set to false. Because the getter is isIfShare, the JavaBeans property name is
             * ifShare.
             */
            private boolean ifShare;
            private String realflightnum;
            /**
             * One String, not a list. Any split into separate travelers has to be done by the code
             * that reads it.
             */
            private String travelerlist;
            private String arrivalAirport;
            private String departureAirport;
            private String connectingCity;
            private String connectingTime;
            private String modelImageName;

            public String getArrivalAirport() {
                return arrivalAirport;
            }

            public void setArrivalAirport(String arrivalAirport) {
                this.arrivalAirport = arrivalAirport;
            }

            public String getDepartureAirport() {
                return departureAirport;
            }

            public void setDepartureAirport(String departureAirport) {
                this.departureAirport = departureAirport;
            }

            public String getConnectingCity() {
                return connectingCity;
            }

            public void setConnectingCity(String connectingCity) {
                this.connectingCity = connectingCity;
            }

            public String getConnectingTime() {
                return connectingTime;
            }

            public void setConnectingTime(String connectingTime) {
                this.connectingTime = connectingTime;
            }

            public String getModelImageName() {
                return modelImageName;
            }

            public void setModelImageName(String modelImageName) {
                this.modelImageName = modelImageName;
            }

            public String getFlightCom() {
                return flightCom;
            }

            public void setFlightCom(String flightCom) {
                this.flightCom = flightCom;
            }

            public String getFlightNumber() {
                return flightNumber;
            }

            public void setFlightNumber(String flightNumber) {
                this.flightNumber = flightNumber;
            }

            public String getDepartureCity() {
                return departureCity;
            }

            public void setDepartureCity(String departureCity) {
                this.departureCity = departureCity;
            }

            public String getArrivalCity() {
                return arrivalCity;
            }

            public void setArrivalCity(String arrivalCity) {
                this.arrivalCity = arrivalCity;
            }

            public String getDepartureTerminal() {
                return departureTerminal;
            }

            public void setDepartureTerminal(String departureTerminal) {
                this.departureTerminal = departureTerminal;
            }

            public String getArrivalTerminal() {
                return arrivalTerminal;
            }

            public void setArrivalTerminal(String arrivalTerminal) {
                this.arrivalTerminal = arrivalTerminal;
            }

            public String getPlaneCompany() {
                return planeCompany;
            }

            public void setPlaneCompany(String planeCompany) {
                this.planeCompany = planeCompany;
            }

            public String getPlaneSize() {
                return planeSize;
            }

            public void setPlaneSize(String planeSize) {
                this.planeSize = planeSize;
            }

            public String getDepartureDate() {
                return departureDate;
            }

            public void setDepartureDate(String departureDate) {
                this.departureDate = departureDate;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public String getArrivalDate() {
                return arrivalDate;
            }

            public void setArrivalDate(String arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public String getFltTime() {
                return fltTime;
            }

            public void setFltTime(String fltTime) {
                this.fltTime = fltTime;
            }

            public String getOrgTerminal() {
                return orgTerminal;
            }

            public void setOrgTerminal(String orgTerminal) {
                this.orgTerminal = orgTerminal;
            }

            public String getDstTerminal() {
                return dstTerminal;
            }

            public void setDstTerminal(String dstTerminal) {
                this.dstTerminal = dstTerminal;
            }

            public String getBaggage() {
                return baggage;
            }

            public void setBaggage(String baggage) {
                this.baggage = baggage;
            }

            public String getRealflightcom() {
                return realflightcom;
            }

            public void setRealflightcom(String realflightcom) {
                this.realflightcom = realflightcom;
            }

            public String getSeatlevel() {
                return seatlevel;
            }

            public void setSeatlevel(String seatlevel) {
                this.seatlevel = seatlevel;
            }

            public String getSeatleveldescription() {
                return seatleveldescription;
            }

            public void setSeatleveldescription(String seatleveldescription) {
                this.seatleveldescription = seatleveldescription;
            }

            public String getTravelNumber() {
                return travelNumber;
            }

            public void setTravelNumber(String travelNumber) {
                this.travelNumber = travelNumber;
            }

            public String getTravelOrder() {
                return travelOrder;
            }

            public void setTravelOrder(String travelOrder) {
                this.travelOrder = travelOrder;
            }

            public String getGoOrBack() {
                return goOrBack;
            }

            public void setGoOrBack(String goOrBack) {
                this.goOrBack = goOrBack;
            }

            public String getIsMeal() {
                return isMeal;
            }

            public void setIsMeal(String isMeal) {
                this.isMeal = isMeal;
            }

            public String getPlaneStyle() {
                return planeStyle;
            }

            public void setPlaneStyle(String planeStyle) {
                this.planeStyle = planeStyle;
            }

            public String getModelImage() {
                return modelImage;
            }

            public void setModelImage(String modelImage) {
                this.modelImage = modelImage;
            }

            public String getModelImageUrl() {
                return modelImageUrl;
            }

            public void setModelImageUrl(String modelImageUrl) {
                this.modelImageUrl = modelImageUrl;
            }

            public boolean isIfShare() {
                return ifShare;
            }

            public void setIfShare(boolean ifShare) {
                this.ifShare = ifShare;
            }

            public String getRealflightnum() {
                return realflightnum;
            }

            public void setRealflightnum(String realflightnum) {
                this.realflightnum = realflightnum;
            }

            public String getTravelerlist() {
                return travelerlist;
            }

            public void setTravelerlist(String travelerlist) {
                this.travelerlist = travelerlist;
            }

            /**
             * Hands the whole leg to JsonUtils.toJsonString and returns whatever that utility
             * produces. Which fields appear in the text, and how nulls are written, is decided
             * there and not in this bean.
             */
            public String toJson(){
                return JsonUtils.toJsonString(this);
            }

            /**
             * Object.clone makes a field-by-field copy. Since every field is an immutable String
             * or a boolean, the copy shares no state that can be changed, and calling a setter on
             * the copy leaves the original alone. If a mutable field such as a list were added,
             * original and copy would share that object. The covariant return type saves callers a
             * cast. The checked exception is still declared, so callers must handle it, even
             * though Object.clone throws it only for classes that are not Cloneable.
             */
            @Override
            protected TravelListBean clone() throws CloneNotSupportedException {
                // The cast holds because Object.clone returns an object of the same runtime class
                // as this, including any subclass.
                return (TravelListBean) super.clone();
            }
        }
    }

    /**
     * One entry in the status history. Apart from its accessors, it has two tests that read only
     * eventType.
     */
    public static class StatusBean implements Serializable {

        private String applyResult;
        private String current_remark;
        private String eventType;
        /**
         * log_date is plain text. The list holding these entries is not sorted by it here, so
         * display order is the order the list was set in.
         */
        private String log_date;
        /**
         * As with account_holder, the underscore accessors make the JavaBeans property names match
         * the field names exactly.
         */
        private String refund_display_state;

        public String getApplyResult() {
            return applyResult;
        }

        public void setApplyResult(String applyResult) {
            this.applyResult = applyResult;
        }

        public String getCurrent_remark() {
            return current_remark;
        }

        public void setCurrent_remark(String current_remark) {
            this.current_remark = current_remark;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getLog_date() {
            return log_date;
        }

        public void setLog_date(String log_date) {
            this.log_date = log_date;
        }

        public String getRefund_display_state() {
            return refund_display_state;
        }

        public void setRefund_display_state(String refund_display_state) {
            this.refund_display_state = refund_display_state;
        }

        /**
         * The result comes entirely from StringUtils.contentEquals2 applied to eventType and the
         * literal bank. How a null eventType is treated is decided by that method, not here.
         */
        public boolean isBank() {
            return StringUtils.contentEquals2(eventType, "bank");
        }

        /**
         * Works like isBank, but with the literal updata. The two tests share no state and each
         * call reads eventType afresh, so calling setEventType between calls changes later
         * results.
         */
        public boolean isUpdata() {
            return StringUtils.contentEquals2(eventType, "updata");
        }
    }



    /**
     * One invoice line per ticket. Besides its string data, it has a public selection flag.
     */
    public static class InvoiceBean implements Serializable {

        private String ifInvoiced;
        /**
         * refundFee is a String, while FeeInfoBean holds its sums as ints. Nothing here converts
         * between them or checks that they agree.
         */
        private String refundFee;
        private String surname;
        private String ticketNumber;
        private String ticketType;
        /**
         * A public field with no accessor, set and read directly, and false on every new instance.
         * JavaBeans introspection does not list it as a property because it has no getter. Java
         * serialization still writes it, because it is not transient.
         */
        public boolean isSelected = false;

        public String getIfInvoiced() {
            return ifInvoiced;
        }

        public void setIfInvoiced(String ifInvoiced) {
            this.ifInvoiced = ifInvoiced;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public void setRefundFee(String refundFee) {
            this.refundFee = refundFee;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }
    }

    /**
     * One ticket with its holder's name, ticket data and identity fields, plus the list of flight
     * legs being refunded on that ticket.
     */
    public static class TicketBean implements Serializable {

        private String surname;
        private String ticketNumber;
        private String ticketType;
        private String identityKind;
        private String identityNo;
        /**
         * Null until set. The getter returns the stored list itself, so changes through it affect
         * this ticket.
         */
        private List<RefundFlightInfosBean> refundFlightInfos;

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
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

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public List<RefundFlightInfosBean> getRefundFlightInfos() {
            return refundFlightInfos;
        }

        public void setRefundFlightInfos(List<RefundFlightInfosBean> refundFlightInfos) {
            this.refundFlightInfos = refundFlightInfos;
        }

        /**
         * Adds its own flight fields on top of FlightInfoBean. It does not name Serializable
         * itself, so that status comes only through FlightInfoBean.
         */
        public static class RefundFlightInfosBean extends FlightInfoBean {

            private String airlineCode;
            private String arrivalAirportCode;
            private String arrivalDate;
            private String arrivalTerminal;
            private String arrivalTime;
            private String departureAirportCode;
            private String departureDate;
            private String departureTerminal;
            private String departureTime;
            private String desc;
            private String flightNumber;
            private String flightTime;
            /**
             * Both insurance values are ints that start at 0; the explicit = 0 on the second one
             * matches the default. Neither is computed from the other. For example,
             * setInsuranceFee(30) leaves getInsuranceTotleFee() at 0 until it is set separately.
             */
            private int insuranceFee;
            private int insuranceTotleFee = 0;
            /**
             * mealCode and desc are kept as given. No lookup turns a code into readable text.
             */
            private String mealCode;
            private String planeCompany;
            private String planeSize;
            private String realAirlineCode;

            public String getAirlineCode() {
                return airlineCode;
            }

            public void setAirlineCode(String airlineCode) {
                this.airlineCode = airlineCode;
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

            public String getArrivalTerminal() {
                return arrivalTerminal;
            }

            public void setArrivalTerminal(String arrivalTerminal) {
                this.arrivalTerminal = arrivalTerminal;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public String getDepartureAirportCode() {
                return departureAirportCode;
            }

            public void setDepartureAirportCode(String departureAirportCode) {
                this.departureAirportCode = departureAirportCode;
            }

            public String getDepartureDate() {
                return departureDate;
            }

            public void setDepartureDate(String departureDate) {
                this.departureDate = departureDate;
            }

            public String getDepartureTerminal() {
                return departureTerminal;
            }

            public void setDepartureTerminal(String departureTerminal) {
                this.departureTerminal = departureTerminal;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getFlightNumber() {
                return flightNumber;
            }

            public void setFlightNumber(String flightNumber) {
                this.flightNumber = flightNumber;
            }

            public String getFlightTime() {
                return flightTime;
            }

            public void setFlightTime(String flightTime) {
                this.flightTime = flightTime;
            }

            public int getInsuranceFee() {
                return insuranceFee;
            }

            public void setInsuranceFee(int insuranceFee) {
                this.insuranceFee = insuranceFee;
            }

            public int getInsuranceTotleFee() {
                return insuranceTotleFee;
            }

            public void setInsuranceTotleFee(int insuranceTotleFee) {
                this.insuranceTotleFee = insuranceTotleFee;
            }

            public String getMealCode() {
                return mealCode;
            }

            public void setMealCode(String mealCode) {
                this.mealCode = mealCode;
            }

            public String getPlaneCompany() {
                return planeCompany;
            }

            public void setPlaneCompany(String planeCompany) {
                this.planeCompany = planeCompany;
            }

            public String getPlaneSize() {
                return planeSize;
            }

            public void setPlaneSize(String planeSize) {
                this.planeSize = planeSize;
            }

            public String getRealAirlineCode() {
                return realAirlineCode;
            }

            public void setRealAirlineCode(String realAirlineCode) {
                this.realAirlineCode = realAirlineCode;
            }
        }
    }

    /**
     * Groups refund amounts. ticketRefundFee is a String, the two shouldRefund values are ints,
     * and auditChildFeeResp holds the per-group breakdown.
     */
    public static class FeeInfoBean implements Serializable {

        private String ticketRefundFee;
        private int shouldRefundMage;
        /**
         * shouldRefundSum is stored, not derived. It is never added up from the ADTBean sums, so
         * it can differ from their total, and a fresh bean reports 0 for it.
         */
        private int shouldRefundSum;
        private AuditChildFeeRespBean auditChildFeeResp;

        public String getTicketRefundFee() {
            return ticketRefundFee;
        }

        public void setTicketRefundFee(String ticketRefundFee) {
            this.ticketRefundFee = ticketRefundFee;
        }

        public int getShouldRefundMage() {
            return shouldRefundMage;
        }

        public void setShouldRefundMage(int shouldRefundMage) {
            this.shouldRefundMage = shouldRefundMage;
        }

        public int getShouldRefundSum() {
            return shouldRefundSum;
        }

        public void setShouldRefundSum(int shouldRefundSum) {
            this.shouldRefundSum = shouldRefundSum;
        }

        public AuditChildFeeRespBean getAuditChildFeeResp() {
            return auditChildFeeResp;
        }

        public void setAuditChildFeeResp(AuditChildFeeRespBean auditChildFeeResp) {
            this.auditChildFeeResp = auditChildFeeResp;
        }

        /**
         * Holds three groups under the names CHD, ADT and INF. All three use the same ADTBean
         * type, and any of them may be null if it was not set.
         */
        public static class AuditChildFeeRespBean implements Serializable {

            private ADTBean CHD;
            private ADTBean ADT;
            private ADTBean INF;

            /**
             * By the java.beans decapitalize rule, a name whose first two letters are capitals
             * keeps its case. The properties are therefore CHD, ADT and INF, and renaming the
             * accessors changes those names.
             */
            public ADTBean getCHD() {
                return CHD;
            }

            public void setCHD(ADTBean CHD) {
                this.CHD = CHD;
            }

            public ADTBean getADT() {
                return ADT;
            }

            public void setADT(ADTBean ADT) {
                this.ADT = ADT;
            }

            public ADTBean getINF() {
                return INF;
            }

            public void setINF(ADTBean INF) {
                this.INF = INF;
            }

            /**
             * Totals for one group. The class has only accessors, and no method combines or checks
             * the sums.
             */
            public static class ADTBean  implements Serializable {

                private int cnAmountSum;
                private int yqAmountSum;
                /**
                 * count starts at 0. Dividing an int sum by it for a per-item figure throws
                 * ArithmeticException when it is 0. Dividing the double insuranceAmountSum by 0
                 * instead gives Infinity or NaN.
                 */
                private int count;
                /**
                 * This is the only double among the sums. Adding it to an int sum gives a double:
                 * for example, 100 + 12.5 is 112.5, and casting that back to int truncates it to
                 * 112.
                 */
                private double insuranceAmountSum;
                private int useMageAmountSum;
                private int shouldMageAmountSum;
                private int giveMageAmountSum;
                private int expireMageAmountSum;
                private int otherTaxexAmountSum;
                /**
                 * Stored as set, not computed. Setting cnAmountSum to 50 and yqAmountSum to 20
                 * leaves ticketShouldAmountSum at whatever it already held.
                 */
                private int ticketShouldAmountSum;

                public int getCnAmountSum() {
                    return cnAmountSum;
                }

                public void setCnAmountSum(int cnAmountSum) {
                    this.cnAmountSum = cnAmountSum;
                }

                public int getYqAmountSum() {
                    return yqAmountSum;
                }

                public void setYqAmountSum(int yqAmountSum) {
                    this.yqAmountSum = yqAmountSum;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public double getInsuranceAmountSum() {
                    return insuranceAmountSum;
                }

                public void setInsuranceAmountSum(double insuranceAmountSum) {
                    this.insuranceAmountSum = insuranceAmountSum;
                }

                public int getUseMageAmountSum() {
                    return useMageAmountSum;
                }

                public void setUseMageAmountSum(int useMageAmountSum) {
                    this.useMageAmountSum = useMageAmountSum;
                }

                public int getShouldMageAmountSum() {
                    return shouldMageAmountSum;
                }

                public void setShouldMageAmountSum(int shouldMageAmountSum) {
                    this.shouldMageAmountSum = shouldMageAmountSum;
                }

                public int getGiveMageAmountSum() {
                    return giveMageAmountSum;
                }

                public void setGiveMageAmountSum(int giveMageAmountSum) {
                    this.giveMageAmountSum = giveMageAmountSum;
                }

                public int getExpireMageAmountSum() {
                    return expireMageAmountSum;
                }

                public void setExpireMageAmountSum(int expireMageAmountSum) {
                    this.expireMageAmountSum = expireMageAmountSum;
                }

                public int getOtherTaxexAmountSum() {
                    return otherTaxexAmountSum;
                }

                public void setOtherTaxexAmountSum(int otherTaxexAmountSum) {
                    this.otherTaxexAmountSum = otherTaxexAmountSum;
                }

                public int getTicketShouldAmountSum() {
                    return ticketShouldAmountSum;
                }

                public void setTicketShouldAmountSum(int ticketShouldAmountSum) {
                    this.ticketShouldAmountSum = ticketShouldAmountSum;
                }
            }
        }
    }
}
