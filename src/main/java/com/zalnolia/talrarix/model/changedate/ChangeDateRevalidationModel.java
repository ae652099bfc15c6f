/*
 * Holds the result of a date-change revalidation as a plain serializable data holder. It has
 * top-level string fields and two lists, with per-ticket beans nested several levels deep: ticket
 * → fare groups → fare rules → fare info, fare group → taxes, and ticket → coupons. Values only go
 * in through setters and come out through getters, and no method validates, parses or links one
 * field to another. The only derived value is isQuickFlag, which reads quickFlag through
 * StringUtils. Every field here and in the nested classes is a reference type that starts null, so
 * readers must expect null strings and null lists.
 */
package com.zalnolia.talrarix.model.changedate;

import com.zalnolia.talrarix.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java serialization derives one
 * per class from its shape. Adding, removing or retyping a field changes that value, and instances
 * serialized before the change can no longer be read back.
 */
public class ChangeDateRevalidationModel implements Serializable {

    /**
     * selectDate and the other date-like fields here (lifetimeTierEndDT, beginDate, endDate) are
     * plain strings with no format enforced; a malformed value is stored as given and only fails
     * where a caller parses it.
     */
    private String selectDate;
    /**
     * Message texts such as doubleSeatMsg, msg, tips and ifContinueMsg are stored and returned
     * unchanged; nothing here formats or defaults them, so null comes back if they were never set.
     */
    private String doubleSeatMsg;
    /**
     * Kept as the raw string; isQuickFlag gives a boolean view of this same field, so a
     * setQuickFlag call changes what both getQuickFlag and isQuickFlag return.
     */
    private String quickFlag;
    private String msg;
    private String lifetimeTierEndDT;
    private String tips;
    /**
     * ifTLevel and ifContinue are strings with no boolean helper, unlike quickFlag, so any test on
     * them has to compare the raw text in the caller.
     */
    private String ifTLevel;
    private String ifContinue;
    private String ifContinueMsg;
    /**
     * Kept as a string; this class defines no code values and checks none.
     */
    private String code;
    /**
     * The underscore names carry into the accessors (getCard_level, setCard_no), so bean-property
     * introspection sees the properties as card_level and card_no; renaming the field or its
     * accessors changes the property name.
     */
    private String card_level;
    private String card_no;
    /**
     * Nothing checks that beginDate comes before endDate or that both are set; the two are
     * independent strings.
     */
    private String beginDate;
    private String endDate;
    private String specialCode;
    /**
     * Null until set, not an empty list, so iterate only after a null check. The setter stores the
     * caller's list reference and the getter returns it unchanged, so edits made through either
     * reference show up in this model.
     */
    private List<TicketImageBeanListBean> ticketImageBeanList;
    /**
     * Bean introspection keeps the name FList as it is because its first two letters are capitals,
     * so the property name matches the field name; the same null and shared-reference rules as
     * ticketImageBeanList apply.
     */
    private List<TicketCouponListBean> FList;

    public String getCard_level() {
        return card_level;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_level(String card_level) {
        this.card_level = card_level;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    public String getDoubleSeatMsg() {
        return doubleSeatMsg;
    }

    public void setDoubleSeatMsg(String doubleSeatMsg) {
        this.doubleSeatMsg = doubleSeatMsg;
    }

    public String getQuickFlag() {
        return quickFlag;
    }

    /**
     * Reads through getQuickFlag rather than the field, so a subclass overriding getQuickFlag
     * changes this result too. The comparison with "Y" is done by StringUtils.contentEquals2, so
     * null and case handling follow that helper.
     */
    public boolean isQuickFlag() {
        return StringUtils.contentEquals2(getQuickFlag(), "Y");
    }

    public void setQuickFlag(String quickFlag) {
        this.quickFlag = quickFlag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLifetimeTierEndDT() {
        return lifetimeTierEndDT;
    }

    public void setLifetimeTierEndDT(String lifetimeTierEndDT) {
        this.lifetimeTierEndDT = lifetimeTierEndDT;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getIfTLevel() {
        return ifTLevel;
    }

    public void setIfTLevel(String ifTLevel) {
        this.ifTLevel = ifTLevel;
    }

    public String getIfContinue() {
        return ifContinue;
    }

    public void setIfContinue(String ifContinue) {
        this.ifContinue = ifContinue;
    }

    public String getIfContinueMsg() {
        return ifContinueMsg;
    }

    public void setIfContinueMsg(String ifContinueMsg) {
        this.ifContinueMsg = ifContinueMsg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<TicketImageBeanListBean> getTicketImageBeanList() {
        return ticketImageBeanList;
    }

    /**
     * Passing null puts the list back into the unset state, and getTicketImageBeanList then
     * returns null.
     */
    public void setTicketImageBeanList(List<TicketImageBeanListBean> ticketImageBeanList) {
        this.ticketImageBeanList = ticketImageBeanList;
    }

    public List<TicketCouponListBean> getFList() {
        return FList;
    }

    /**
     * Replaces the whole list reference; there is no add method, so callers either build the list
     * first or mutate the one returned by getFList.
     */
    public void setFList(List<TicketCouponListBean> FList) {
        this.FList = FList;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSpecialCode() {
        return specialCode;
    }

    public void setSpecialCode(String specialCode) {
        this.specialCode = specialCode;
    }

    /**
     * Static nested class, so instances need no outer ChangeDateRevalidationModel, and serializing
     * one does not pull an outer instance along. Like its parent, it is a flat set of strings plus
     * two child lists, filled and read only through accessors.
     */
    public static class TicketImageBeanListBean implements Serializable {

        private String agencyDataDutyCode;
        private String agencyDataIATA;
        private String agy;
        private String certId;
        private String certType;
        private String destination;
        private String docName;
        private String docType;
        private String ec;
        /**
         * A separate string from ticketNumber; nothing here links the two or checks their form.
         */
        private String exchangeForTicketNumber;
        private String givenName;
        private String gpStr;
        /**
         * Typed String despite the is prefix; its accessors are getIsInsurance and setIsInsurance,
         * so the bean property is isInsurance, not insurance. isInter follows the same pattern.
         */
        private String isInsurance;
        private String isInter;
        private String multipleSelection;
        private String next;
        /**
         * Kept as a string, so a non-numeric value is stored without complaint, and any parse
         * error only appears in the caller that converts it.
         */
        private String numberInParty;
        private String origin;
        private String previousIrrStatus;
        private String prior;
        private String receiptPrinted;
        private String recordLocator;
        private String status;
        private String surname;
        private String telephoneNumber;
        private String ticketNumber;
        private String tktIssueDate;
        private String tktIssuePlace;
        private String tktMark;
        private String tktTypeCode;
        private String tktTypeFareIndicator;
        private String travelerType;
        private String travleNumber;
        private String validatingCarrier;
        /**
         * Null until set. Each FareGroupListBean carries its own rule and tax lists, so a full
         * walk goes fare group → fareRulesList → fareInfoList, plus fare group → taxesList.
         */
        private List<FareGroupListBean> fareGroupList;
        /**
         * Same reference behaviour as the outer lists: the setter stores the list passed in and
         * the getter returns it, with no copy either way.
         */
        private List<TicketCouponListBean> ticketCouponList;
        private String revalidationNumber;

        public String getAgencyDataDutyCode() {
            return agencyDataDutyCode;
        }

        public void setAgencyDataDutyCode(String agencyDataDutyCode) {
            this.agencyDataDutyCode = agencyDataDutyCode;
        }

        public String getAgencyDataIATA() {
            return agencyDataIATA;
        }

        public void setAgencyDataIATA(String agencyDataIATA) {
            this.agencyDataIATA = agencyDataIATA;
        }

        public String getAgy() {
            return agy;
        }

        public void setAgy(String agy) {
            this.agy = agy;
        }

        public String getCertId() {
            return certId;
        }

        public void setCertId(String certId) {
            this.certId = certId;
        }

        public String getCertType() {
            return certType;
        }

        public void setCertType(String certType) {
            this.certType = certType;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getDocName() {
            return docName;
        }

        public void setDocName(String docName) {
            this.docName = docName;
        }

        public String getDocType() {
            return docType;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public String getEc() {
            return ec;
        }

        public void setEc(String ec) {
            this.ec = ec;
        }

        public String getExchangeForTicketNumber() {
            return exchangeForTicketNumber;
        }

        public void setExchangeForTicketNumber(String exchangeForTicketNumber) {
            this.exchangeForTicketNumber = exchangeForTicketNumber;
        }

        public String getGivenName() {
            return givenName;
        }

        public void setGivenName(String givenName) {
            this.givenName = givenName;
        }

        public String getGpStr() {
            return gpStr;
        }

        public void setGpStr(String gpStr) {
            this.gpStr = gpStr;
        }

        public String getIsInsurance() {
            return isInsurance;
        }

        public void setIsInsurance(String isInsurance) {
            this.isInsurance = isInsurance;
        }

        public String getIsInter() {
            return isInter;
        }

        public void setIsInter(String isInter) {
            this.isInter = isInter;
        }

        public String getMultipleSelection() {
            return multipleSelection;
        }

        public void setMultipleSelection(String multipleSelection) {
            this.multipleSelection = multipleSelection;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public String getNumberInParty() {
            return numberInParty;
        }

        public void setNumberInParty(String numberInParty) {
            this.numberInParty = numberInParty;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getPreviousIrrStatus() {
            return previousIrrStatus;
        }

        public void setPreviousIrrStatus(String previousIrrStatus) {
            this.previousIrrStatus = previousIrrStatus;
        }

        public String getPrior() {
            return prior;
        }

        public void setPrior(String prior) {
            this.prior = prior;
        }

        public String getReceiptPrinted() {
            return receiptPrinted;
        }

        public void setReceiptPrinted(String receiptPrinted) {
            this.receiptPrinted = receiptPrinted;
        }

        public String getRecordLocator() {
            return recordLocator;
        }

        public void setRecordLocator(String recordLocator) {
            this.recordLocator = recordLocator;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getTelephoneNumber() {
            return telephoneNumber;
        }

        public void setTelephoneNumber(String telephoneNumber) {
            this.telephoneNumber = telephoneNumber;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        public String getTktIssueDate() {
            return tktIssueDate;
        }

        public void setTktIssueDate(String tktIssueDate) {
            this.tktIssueDate = tktIssueDate;
        }

        public String getTktIssuePlace() {
            return tktIssuePlace;
        }

        public void setTktIssuePlace(String tktIssuePlace) {
            this.tktIssuePlace = tktIssuePlace;
        }

        public String getTktMark() {
            return tktMark;
        }

        public void setTktMark(String tktMark) {
            this.tktMark = tktMark;
        }

        public String getTktTypeCode() {
            return tktTypeCode;
        }

        public void setTktTypeCode(String tktTypeCode) {
            this.tktTypeCode = tktTypeCode;
        }

        public String getTktTypeFareIndicator() {
            return tktTypeFareIndicator;
        }

        public void setTktTypeFareIndicator(String tktTypeFareIndicator) {
            this.tktTypeFareIndicator = tktTypeFareIndicator;
        }

        public String getTravelerType() {
            return travelerType;
        }

        public void setTravelerType(String travelerType) {
            this.travelerType = travelerType;
        }

        public String getTravleNumber() {
            return travleNumber;
        }

        public void setTravleNumber(String travleNumber) {
            this.travleNumber = travleNumber;
        }

        public String getValidatingCarrier() {
            return validatingCarrier;
        }

        public void setValidatingCarrier(String validatingCarrier) {
            this.validatingCarrier = validatingCarrier;
        }

        public List<FareGroupListBean> getFareGroupList() {
            return fareGroupList;
        }

        public void setFareGroupList(List<FareGroupListBean> fareGroupList) {
            this.fareGroupList = fareGroupList;
        }

        public List<TicketCouponListBean> getTicketCouponList() {
            return ticketCouponList;
        }

        public void setTicketCouponList(List<TicketCouponListBean> ticketCouponList) {
            this.ticketCouponList = ticketCouponList;
        }

        public String getRevalidationNumber() {
            return revalidationNumber;
        }

        public void setRevalidationNumber(String revalidationNumber) {
            this.revalidationNumber = revalidationNumber;
        }

        /**
         * baseFareAmount, taxesAmount and total are strings kept exactly as set. No parsing,
         * rounding or check that they agree with each other or with taxesList happens here, so any
         * arithmetic needs the caller to parse them first.
         */
        public static class FareGroupListBean implements Serializable {

            private String baseFareAmount;
            private String currencyCode;
            private String taxesAmount;
            private String total;
            /**
             * fareRulesList and taxesList are independent; either may be null or empty while the
             * other is filled, and nothing here pairs their entries by index.
             */
            private List<FareRulesListBean> fareRulesList;
            private List<TaxesListBean> taxesList;

            public String getBaseFareAmount() {
                return baseFareAmount;
            }

            public void setBaseFareAmount(String baseFareAmount) {
                this.baseFareAmount = baseFareAmount;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public String getTaxesAmount() {
                return taxesAmount;
            }

            public void setTaxesAmount(String taxesAmount) {
                this.taxesAmount = taxesAmount;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<FareRulesListBean> getFareRulesList() {
                return fareRulesList;
            }

            public void setFareRulesList(List<FareRulesListBean> fareRulesList) {
                this.fareRulesList = fareRulesList;
            }

            public List<TaxesListBean> getTaxesList() {
                return taxesList;
            }

            public void setTaxesList(List<TaxesListBean> taxesList) {
                this.taxesList = taxesList;
            }

            /**
             * Pairs one fareCalculation string with the FareInfoListBean entries under it; neither
             * value is derived from the other in this class.
             */
            public static class FareRulesListBean implements Serializable {

                private String fareCalculation;
                private List<FareInfoListBean> fareInfoList;

                public String getFareCalculation() {
                    return fareCalculation;
                }

                public void setFareCalculation(String fareCalculation) {
                    this.fareCalculation = fareCalculation;
                }

                public List<FareInfoListBean> getFareInfoList() {
                    return fareInfoList;
                }

                public void setFareInfoList(List<FareInfoListBean> fareInfoList) {
                    this.fareInfoList = fareInfoList;
                }

                /**
                 * Innermost level of the fare chain: four strings and no list, so a walk down fare
                 * group → fare rules → fare info ends here.
                 */
                public static class FareInfoListBean implements Serializable {

                    private String arrivalCode;
                    private String departureCode;
                    private String departureDate;
                    /**
                     * TicketCouponListBean also has a fareBasisCode field; the two are separate
                     * values, and nothing here keeps them in step.
                     */
                    private String fareBasisCode;

                    public String getArrivalCode() {
                        return arrivalCode;
                    }

                    public void setArrivalCode(String arrivalCode) {
                        this.arrivalCode = arrivalCode;
                    }

                    public String getDepartureCode() {
                        return departureCode;
                    }

                    public void setDepartureCode(String departureCode) {
                        this.departureCode = departureCode;
                    }

                    public String getDepartureDate() {
                        return departureDate;
                    }

                    public void setDepartureDate(String departureDate) {
                        this.departureDate = departureDate;
                    }

                    public String getFareBasisCode() {
                        return fareBasisCode;
                    }

                    public void setFareBasisCode(String fareBasisCode) {
                        this.fareBasisCode = fareBasisCode;
                    }

                }
            }

            /**
             * One tax line, with designator and taxAmount as strings. Summing taxAmount over
             * taxesList is left to callers, and nothing compares that sum with the group's
             * taxesAmount.
             */
            public static class TaxesListBean implements Serializable {

                private String designator;
                private String taxAmount;

                public String getDesignator() {
                    return designator;
                }

                public void setDesignator(String designator) {
                    this.designator = designator;
                }

                public String getTaxAmount() {
                    return taxAmount;
                }

                public void setTaxAmount(String taxAmount) {
                    this.taxAmount = taxAmount;
                }
            }
        }

        /**
         * Static nested class of TicketImageBeanListBean, holding strings plus one Object field
         * and no child lists. Dates and times are separate strings (departureDate/departureTime,
         * arrivalDate/arrivalTime), and nothing here combines or orders them.
         */
        public static class TicketCouponListBean implements Serializable {

            private String arrivalAirportCode;
            private String arrivalAirportName;
            private String arrivalDate;
            private String arrivalTerminal;
            private String arrivalTime;
            private String baggageAllowance;
            private String cabinClassType;
            private String cabinName;
            private String carrierAirlineCode;
            private String carrierFlightNumber;
            private String classFee;
            private String classOfService;
            private String connArriCode;
            private String connTime;
            /**
             * couponChangeStatus, couponStatus, segmentStatus and irrStatus are separate strings;
             * none is derived from another, so setting one leaves the others as they were.
             */
            private String couponChangeStatus;
            /**
             * Kept as a string, so sorting by it compares text: with digit values "10" sorts
             * before "2". Parse it first if numeric order matters.
             */
            private String couponNumber;
            private String couponStatus;
            private String departureAirportCode;
            private String departureAirportName;
            private String departureDate;
            private String departureTerminal;
            private String departureTime;
            private String fareBasisCode;
            /**
             * Flag-like fields such as ifConn, ifConnEnd, ifReva, isOpen and isTakeOffArrive are
             * strings with no boolean helper, so callers compare the raw text.
             */
            private String ifConn;
            private String ifConnEnd;
            /**
             * The accessors getIfJFPT and setIfJFPT give the bean property name ifJFPT, which
             * matches the field name.
             */
            private String ifJFPT;
            private String ifReva;
            private String irrStatus;
            private String isOpen;
            private String isTakeOffArrive;
            private String notMsg;
            /**
             * Typed Object, so any value can be stored and readers must check or cast its runtime
             * type. Java serialization of this bean succeeds only if the stored object is null or
             * itself serializable; otherwise writing it throws NotSerializableException.
             */
            private Object notValidAfter;
            private String operatingAirlineCode;
            private String pnrNo;
            private String segmentStatus;
            private String specialState;
            private String stopOverIndicator;
            /**
             * Holds whatever string the caller sets; this class never reads the clock, so the
             * value is only as current as the last setSystemDate call.
             */
            private String systemDate;


            public String getArrivalAirportCode() {
                return arrivalAirportCode;
            }

            public void setArrivalAirportCode(String arrivalAirportCode) {
                this.arrivalAirportCode = arrivalAirportCode;
            }

            public String getArrivalAirportName() {
                return arrivalAirportName;
            }

            public void setArrivalAirportName(String arrivalAirportName) {
                this.arrivalAirportName = arrivalAirportName;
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

            public String getBaggageAllowance() {
                return baggageAllowance;
            }

            public void setBaggageAllowance(String baggageAllowance) {
                this.baggageAllowance = baggageAllowance;
            }

            public String getCabinClassType() {
                return cabinClassType;
            }

            public void setCabinClassType(String cabinClassType) {
                this.cabinClassType = cabinClassType;
            }

            public String getCabinName() {
                return cabinName;
            }

            public void setCabinName(String cabinName) {
                this.cabinName = cabinName;
            }

            public String getCarrierAirlineCode() {
                return carrierAirlineCode;
            }

            public void setCarrierAirlineCode(String carrierAirlineCode) {
                this.carrierAirlineCode = carrierAirlineCode;
            }

            public String getCarrierFlightNumber() {
                return carrierFlightNumber;
            }

            public void setCarrierFlightNumber(String carrierFlightNumber) {
                this.carrierFlightNumber = carrierFlightNumber;
            }

            public String getClassFee() {
                return classFee;
            }

            public void setClassFee(String classFee) {
                this.classFee = classFee;
            }

            public String getClassOfService() {
                return classOfService;
            }

            public void setClassOfService(String classOfService) {
                this.classOfService = classOfService;
            }

            public String getConnArriCode() {
                return connArriCode;
            }

            public void setConnArriCode(String connArriCode) {
                this.connArriCode = connArriCode;
            }

            public String getConnTime() {
                return connTime;
            }

            public void setConnTime(String connTime) {
                this.connTime = connTime;
            }

            public String getCouponChangeStatus() {
                return couponChangeStatus;
            }

            public void setCouponChangeStatus(String couponChangeStatus) {
                this.couponChangeStatus = couponChangeStatus;
            }

            public String getCouponNumber() {
                return couponNumber;
            }

            public void setCouponNumber(String couponNumber) {
                this.couponNumber = couponNumber;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public void setCouponStatus(String couponStatus) {
                this.couponStatus = couponStatus;
            }

            public String getDepartureAirportCode() {
                return departureAirportCode;
            }

            public void setDepartureAirportCode(String departureAirportCode) {
                this.departureAirportCode = departureAirportCode;
            }

            public String getDepartureAirportName() {
                return departureAirportName;
            }

            public void setDepartureAirportName(String departureAirportName) {
                this.departureAirportName = departureAirportName;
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

            public String getFareBasisCode() {
                return fareBasisCode;
            }

            public void setFareBasisCode(String fareBasisCode) {
                this.fareBasisCode = fareBasisCode;
            }

            public String getIfConn() {
                return ifConn;
            }

            public void setIfConn(String ifConn) {
                this.ifConn = ifConn;
            }

            public String getIfConnEnd() {
                return ifConnEnd;
            }

            public void setIfConnEnd(String ifConnEnd) {
                this.ifConnEnd = ifConnEnd;
            }

            public String getIfJFPT() {
                return ifJFPT;
            }

            public void setIfJFPT(String ifJFPT) {
                this.ifJFPT = ifJFPT;
            }

            public String getIfReva() {
                return ifReva;
            }

            public void setIfReva(String ifReva) {
                this.ifReva = ifReva;
            }

            public String getIrrStatus() {
                return irrStatus;
            }

            public void setIrrStatus(String irrStatus) {
                this.irrStatus = irrStatus;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public String getIsTakeOffArrive() {
                return isTakeOffArrive;
            }

            public void setIsTakeOffArrive(String isTakeOffArrive) {
                this.isTakeOffArrive = isTakeOffArrive;
            }

            public String getNotMsg() {
                return notMsg;
            }

            public void setNotMsg(String notMsg) {
                this.notMsg = notMsg;
            }

            /**
             * Returns the stored object itself, so if it is mutable, changes made through this
             * reference change the bean's value.
             */
            public Object getNotValidAfter() {
                return notValidAfter;
            }

            public void setNotValidAfter(Object notValidAfter) {
                this.notValidAfter = notValidAfter;
            }

            public String getOperatingAirlineCode() {
                return operatingAirlineCode;
            }

            public void setOperatingAirlineCode(String operatingAirlineCode) {
                this.operatingAirlineCode = operatingAirlineCode;
            }

            public String getPnrNo() {
                return pnrNo;
            }

            public void setPnrNo(String pnrNo) {
                this.pnrNo = pnrNo;
            }

            public String getSegmentStatus() {
                return segmentStatus;
            }

            public void setSegmentStatus(String segmentStatus) {
                this.segmentStatus = segmentStatus;
            }

            public String getSpecialState() {
                return specialState;
            }

            public void setSpecialState(String specialState) {
                this.specialState = specialState;
            }

            public String getStopOverIndicator() {
                return stopOverIndicator;
            }

            public void setStopOverIndicator(String stopOverIndicator) {
                this.stopOverIndicator = stopOverIndicator;
            }

            public String getSystemDate() {
                return systemDate;
            }

            public void setSystemDate(String systemDate) {
                this.systemDate = systemDate;
            }
        }
    }
}
