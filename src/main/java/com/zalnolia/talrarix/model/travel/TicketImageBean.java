/*
 * Holds ticket data as a tree of plain data holders. The root keeps a response object, a code
 * string and a list of service entries. The response holds a block of status switches, a list of
 * ticket records (each with its own coupon list and fare-group list) and a list of change coupons
 * whose type comes from another package. Apart from one constructor that turns an int into text,
 * no method computes anything: each getter returns the stored field and each setter replaces it,
 * so lists and nested objects are shared by reference with whoever set or read them. Every class
 * implements Serializable, but Java serialization of the whole tree succeeds only if every object
 * reachable through its List and Object fields is serializable too.
 */
package com.zalnolia.talrarix.model.travel;

import androidx.annotation.Nullable;

import com.zalnolia.talrarix.model.changedate.FareGroupListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. It declares no constructor, so the implicit no-argument one leaves all three
 * fields null. No serialVersionUID is declared here or in the nested classes, so Java
 * serialization computes each class's id from its shape. Adding, removing or retyping a member
 * therefore makes bytes written before the change fail to read back with InvalidClassException.
 */
public class TicketImageBean implements Serializable {

    /**
     * Null until setRespBean is called, so a chain such as getRespBean().getTicketImageList()
     * throws NullPointerException on a fresh instance unless the caller checks first.
     */
    private RespBeanBean respBean;
    /**
     * Stored as text only; nothing in this class reads, compares or validates it.
     */
    private String code;
    /**
     * Kept beside the response rather than inside it. The list reference passed to the setter is
     * stored as is, so later changes to that list show through the getter.
     */
    private List<ServiceListBean> allServiceList;

    /**
     * Returns the same response object that was stored, so changes made through its setters alter
     * this reply as well.
     */
    public RespBeanBean getRespBean() {
        return respBean;
    }

    /**
     * Replaces the whole response; the previous object is no longer reachable from this bean.
     */
    public void setRespBean(RespBeanBean respBean) {
        this.respBean = respBean;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through it changes
     * this bean, and it is null if the setter was never called.
     */
    public List<ServiceListBean> getAllServiceList() {
        return allServiceList;
    }

    /**
     * Accepts null, and stores whatever list implementation it is given; for Java serialization
     * that list must itself be serializable.
     */
    public void setAllServiceList(List<ServiceListBean> allServiceList) {
        this.allServiceList = allServiceList;
    }

    /**
     * A service entry made of text fields plus one boolean. Every String starts null except
     * ploungeFlag, which starts as the empty string, and enable starts false whichever constructor
     * is used unless the two-argument one sets it.
     */
    public static class ServiceListBean implements Serializable {

        private String cabinAfter;
        /**
         * downPrice, highPrice and rangeOfPriceIncrease are text, so turning them into numbers is
         * the caller's job. For example, Double.parseDouble("12.5") gives 12.5,
         * Double.parseDouble("") throws NumberFormatException, and Double.parseDouble(null) throws
         * NullPointerException.
         */
        private String downPrice;
        private String highPrice;
        /**
         * Fields spelled with an underscore and capitals keep that exact spelling in their
         * accessors (getPassenger_NAME, setPassenger_NAME). Renaming such a field means renaming
         * both accessors by hand.
         */
        private String passenger_NAME;
        private String rangeOfPriceIncrease;
        /**
         * Separate from register_NUMBER two lines below. Each has its own pair of accessors, and
         * setting one leaves the other unchanged.
         */
        private String registerNumber;
        private String registerStatus;
        /**
         * Independent of registerNumber: code that reads one of the two never sees a value written
         * to the other.
         */
        private String register_NUMBER;
        private String seat_CLASS;
        private String seat_NAME;
        private String serviceCode;
        /**
         * Held as text. Write the comparison with the literal on the left of equals, so that a
         * null status gives false instead of throwing NullPointerException.
         */
        private String service_STATUS;
        private String specialRegisterType;
        private String trvltype;
        private String vip_CARD;
        private String vip_LEVEL;
        @Nullable
        private String ploungeFlag = "";
        /**
         * Set by two of the constructors and left null by the no-argument one; after construction
         * only setRegisterType changes it.
         */
        private String registerType;
        /**
         * Primitive, so it defaults to false and can never be null. Only the (String, boolean)
         * constructor and setEnable change it.
         */
        private boolean enable;

        /**
         * Declaring the other two constructors removes Java's implicit no-argument constructor, so
         * this empty one is what keeps new ServiceListBean() compiling; it leaves every field at
         * its default.
         */
        public ServiceListBean() {
        }

        // Register type given as a number, stored as its text form
        public ServiceListBean(int registerType) {
            // For example, 3 becomes "3" and -1 becomes "-1". enable stays false and ploungeFlag
            // stays "".
            this.registerType = String.valueOf(registerType);
        }

        /**
         * Stores both arguments exactly as given, including a null registerType. The remaining
         * fields keep their defaults, so the prices stay null and ploungeFlag stays "".
         */
        public ServiceListBean(String registerType, boolean enable) {
            this.registerType = registerType;
            this.enable = enable;
        }

        public String getCabinAfter() {
            return cabinAfter;
        }

        public void setCabinAfter(String cabinAfter) {
            this.cabinAfter = cabinAfter;
        }

        /**
         * Returns the text as stored; any numeric comparison with highPrice needs both values
         * parsed first.
         */
        public String getDownPrice() {
            return downPrice;
        }

        public void setDownPrice(String downPrice) {
            this.downPrice = downPrice;
        }

        public String getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(String highPrice) {
            this.highPrice = highPrice;
        }

        public String getPassenger_NAME() {
            return passenger_NAME;
        }

        public void setPassenger_NAME(String passenger_NAME) {
            this.passenger_NAME = passenger_NAME;
        }

        /**
         * Returns "" for a freshly constructed instance, but null once setPloungeFlag(null) has
         * run.
         */
        @Nullable
        public String getPloungeFlag() {
            return ploungeFlag;
        }

        /**
         * Stores null as is; it does not restore the empty-string default.
         */
        public void setPloungeFlag(@Nullable String ploungeFlag) {
            this.ploungeFlag = ploungeFlag;
        }

        public String getRangeOfPriceIncrease() {
            return rangeOfPriceIncrease;
        }

        public void setRangeOfPriceIncrease(String rangeOfPriceIncrease) {
            this.rangeOfPriceIncrease = rangeOfPriceIncrease;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        public String getRegisterStatus() {
            return registerStatus;
        }

        public void setRegisterStatus(String registerStatus) {
            this.registerStatus = registerStatus;
        }

        /**
         * Returns the text form. An instance built with ServiceListBean(7) answers "7", so compare
         * it with "7".equals(...) rather than against an int.
         */
        public String getRegisterType() {
            return registerType;
        }

        /**
         * Does no conversion, so a caller holding an int must turn it into text first, as the int
         * constructor does with String.valueOf.
         */
        public void setRegisterType(String registerType) {
            this.registerType = registerType;
        }

        public String getRegister_NUMBER() {
            return register_NUMBER;
        }

        public void setRegister_NUMBER(String register_NUMBER) {
            this.register_NUMBER = register_NUMBER;
        }

        public String getSeat_CLASS() {
            return seat_CLASS;
        }

        public void setSeat_CLASS(String seat_CLASS) {
            this.seat_CLASS = seat_CLASS;
        }

        public String getSeat_NAME() {
            return seat_NAME;
        }

        public void setSeat_NAME(String seat_NAME) {
            this.seat_NAME = seat_NAME;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getService_STATUS() {
            return service_STATUS;
        }

        public void setService_STATUS(String service_STATUS) {
            this.service_STATUS = service_STATUS;
        }

        public String getSpecialRegisterType() {
            return specialRegisterType;
        }

        public void setSpecialRegisterType(String specialRegisterType) {
            this.specialRegisterType = specialRegisterType;
        }

        public String getTrvltype() {
            return trvltype;
        }

        public void setTrvltype(String trvltype) {
            this.trvltype = trvltype;
        }

        public String getVip_CARD() {
            return vip_CARD;
        }

        public void setVip_CARD(String vip_CARD) {
            this.vip_CARD = vip_CARD;
        }

        public String getVip_LEVEL() {
            return vip_LEVEL;
        }

        public void setVip_LEVEL(String vip_LEVEL) {
            this.vip_LEVEL = vip_LEVEL;
        }

        /**
         * Uses the is prefix that JavaBeans gives boolean getters; returns false unless a
         * constructor or setEnable set it to true.
         */
        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    /**
     * The response body. It holds two Object-typed fields, a status block, a subtype string and
     * two lists, and it nests the change-coupon, status and ticket-record classes. All of them are
     * static, so they can be created without an outer instance.
     */
    public static class RespBeanBean implements Serializable {

        /**
         * Declared as Object, so any value can be stored here, and readers must check its runtime
         * type with instanceof before casting. If the tree is written with Java serialization, the
         * stored object must be Serializable or the write fails with NotSerializableException.
         */
        private Object boardingRemind;
        /**
         * Also typed Object; the same instanceof check and serialization rule apply.
         */
        private Object irregularFlight;
        /**
         * Null until set; the switches inside it can only be read once an instance has been stored
         * here.
         */
        private TicketImageStatusBeanBean ticketImageStatusBean;
        /**
         * Plain text, compared by nothing in this class.
         */
        private String subType;
        /**
         * The changedate package's TicketCouponListBean is not imported, so it is written out in
         * full. It is a different class from the TicketCouponListBean nested in
         * TicketImageListBean below and from ChangeCouponListBean in this class, and the generic
         * type keeps values of those classes out of this list at compile time.
         */
        private List<com.zalnolia.talrarix.model.changedate.TicketCouponListBean> changeCouponList;
        /**
         * Elements are the nested TicketImageListBean records, each of which carries its own
         * coupon and fare-group lists.
         */
        private List<TicketImageListBean> ticketImageList;

        public Object getBoardingRemind() {
            return boardingRemind;
        }

        public void setBoardingRemind(Object boardingRemind) {
            this.boardingRemind = boardingRemind;
        }

        public Object getIrregularFlight() {
            return irregularFlight;
        }

        public void setIrregularFlight(Object irregularFlight) {
            this.irregularFlight = irregularFlight;
        }

        public TicketImageStatusBeanBean getTicketImageStatusBean() {
            return ticketImageStatusBean;
        }

        public void setTicketImageStatusBean(TicketImageStatusBeanBean ticketImageStatusBean) {
            this.ticketImageStatusBean = ticketImageStatusBean;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        /**
         * Returns the stored list reference; the getter and setter repeat the full class name for
         * the same reason the field does.
         */
        public List<com.zalnolia.talrarix.model.changedate.TicketCouponListBean> getChangeCouponList() {
            return changeCouponList;
        }

        public void setChangeCouponList(List<com.zalnolia.talrarix.model.changedate.TicketCouponListBean> changeCouponList) {
            this.changeCouponList = changeCouponList;
        }

        /**
         * Returns the live list, so sorting or filtering it in place reorders what every other
         * holder of this response sees.
         */
        public List<TicketImageListBean> getTicketImageList() {
            return ticketImageList;
        }

        public void setTicketImageList(List<TicketImageListBean> ticketImageList) {
            this.ticketImageList = ticketImageList;
        }

        /**
         * A flat record of coupon text fields plus two Object-typed fields. Its field names match
         * those of TicketCouponListBean further down, but the two classes share no parent besides
         * Object, so copying between them means calling each setter by hand.
         */
        public static class ChangeCouponListBean implements Serializable{

            private String waitRatio;
            /**
             * Typed Object here, whereas the field of the same name in TicketCouponListBean is
             * typed FlightInfor. Code moving a value across must check its type and cast it.
             */
            private Object tripInfo;
            private String cabinName;
            private String specialState;
            private String stopOverIndicator;
            private String ifChange;
            private String carrierAirlineCode;
            private String physicalFlag;
            /**
             * Times and dates in this class are text, so compareTo orders them by characters:
             * "9:05" sorts after "10:30" unless the text is zero-padded to a fixed width.
             */
            private String realDepTime;
            private String flightModel;
            /**
             * Held as text. Integer.parseInt("1200") gives 1200, while Integer.parseInt(null) and
             * Integer.parseInt("") both throw NumberFormatException.
             */
            private String flightDistance;
            private String arrivalAirportCode;
            private String operatingCarrierAirlineCode;
            private String arrivalDate;
            private String cabinClassType;
            private String carrierFlightNumber;
            private String couponStatus;
            private String realArrTime;
            private String waitInfo;
            /**
             * Typed Object like tripInfo, with the same runtime serialization requirement.
             */
            private Object notValidAfter;
            private String operatingCarrierFlightNumber;
            private String departureDate;
            private String classFee;
            private String classOfService;
            private String arrTimeReady;
            /**
             * Any countdown arithmetic must parse this first. "15" parses to 15, but a value with
             * surrounding spaces, such as " 15", makes Integer.parseInt throw.
             */
            private String countDown;
            private String depTimeReady;
            private String lastDepDate;
            /**
             * The fields named with an if or is prefix are Strings, not booleans, so unset reads
             * as null rather than false; compare them with the literal on the left to avoid a
             * NullPointerException.
             */
            private String ifWait;
            private String segmentStatus;
            private String suffix;
            private String arrivalTime;
            private String seatNo;
            private String ifHide;
            private String fareBasisCode;
            private String ifHaveUsed;
            private String operatingAirlineCode;
            private String arrivalAirportName;
            private String departureAirportName;
            private String isOpen;
            private String departureTerminal;
            private String systemDate;
            private String waitStatus;
            private String isMeal;
            private String isNOSH;
            private String departureAirportCode;
            private String departureTime;
            private String arrDateReady;
            private String baggageAllowance;
            private String lastArrDate;
            private String isTakeOffArrive;
            private String arrivalTerminal;
            private String couponNumber;
            private String pnrno;
            private String gate;
            private String depDateReady;
            private String checkTime;
            private String irrstatus;
            private String flightTime;
            private String checkInStatusMsg;
            private String flightStatusFlag;
            /**
             * depDateReadyFlag and arrDateReadyFlag are stored apart from depDateReady and
             * arrDateReady; nothing here keeps a flag in step with its matching value.
             */
            private String depDateReadyFlag;
            private String arrDateReadyFlag;

            /**
             * Every accessor in this class only reads or replaces its own field; none touches
             * another field or checks the value.
             */
            public String getWaitRatio() {
                return waitRatio;
            }

            public void setWaitRatio(String waitRatio) {
                this.waitRatio = waitRatio;
            }

            public Object getTripInfo() {
                return tripInfo;
            }

            public void setTripInfo(Object tripInfo) {
                this.tripInfo = tripInfo;
            }

            public String getCabinName() {
                return cabinName;
            }

            public void setCabinName(String cabinName) {
                this.cabinName = cabinName;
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

            public String getIfChange() {
                return ifChange;
            }

            public void setIfChange(String ifChange) {
                this.ifChange = ifChange;
            }

            public String getCarrierAirlineCode() {
                return carrierAirlineCode;
            }

            public void setCarrierAirlineCode(String carrierAirlineCode) {
                this.carrierAirlineCode = carrierAirlineCode;
            }

            public String getPhysicalFlag() {
                return physicalFlag;
            }

            public void setPhysicalFlag(String physicalFlag) {
                this.physicalFlag = physicalFlag;
            }

            public String getRealDepTime() {
                return realDepTime;
            }

            public void setRealDepTime(String realDepTime) {
                this.realDepTime = realDepTime;
            }

            public String getFlightModel() {
                return flightModel;
            }

            public void setFlightModel(String flightModel) {
                this.flightModel = flightModel;
            }

            public String getFlightDistance() {
                return flightDistance;
            }

            public void setFlightDistance(String flightDistance) {
                this.flightDistance = flightDistance;
            }

            public String getArrivalAirportCode() {
                return arrivalAirportCode;
            }

            public void setArrivalAirportCode(String arrivalAirportCode) {
                this.arrivalAirportCode = arrivalAirportCode;
            }

            public String getOperatingCarrierAirlineCode() {
                return operatingCarrierAirlineCode;
            }

            public void setOperatingCarrierAirlineCode(String operatingCarrierAirlineCode) {
                this.operatingCarrierAirlineCode = operatingCarrierAirlineCode;
            }

            public String getArrivalDate() {
                return arrivalDate;
            }

            public void setArrivalDate(String arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public String getCabinClassType() {
                return cabinClassType;
            }

            public void setCabinClassType(String cabinClassType) {
                this.cabinClassType = cabinClassType;
            }

            public String getCarrierFlightNumber() {
                return carrierFlightNumber;
            }

            public void setCarrierFlightNumber(String carrierFlightNumber) {
                this.carrierFlightNumber = carrierFlightNumber;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public void setCouponStatus(String couponStatus) {
                this.couponStatus = couponStatus;
            }

            public String getRealArrTime() {
                return realArrTime;
            }

            public void setRealArrTime(String realArrTime) {
                this.realArrTime = realArrTime;
            }

            public String getWaitInfo() {
                return waitInfo;
            }

            public void setWaitInfo(String waitInfo) {
                this.waitInfo = waitInfo;
            }

            public Object getNotValidAfter() {
                return notValidAfter;
            }

            public void setNotValidAfter(Object notValidAfter) {
                this.notValidAfter = notValidAfter;
            }

            public String getOperatingCarrierFlightNumber() {
                return operatingCarrierFlightNumber;
            }

            public void setOperatingCarrierFlightNumber(String operatingCarrierFlightNumber) {
                this.operatingCarrierFlightNumber = operatingCarrierFlightNumber;
            }

            public String getDepartureDate() {
                return departureDate;
            }

            public void setDepartureDate(String departureDate) {
                this.departureDate = departureDate;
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

            public String getArrTimeReady() {
                return arrTimeReady;
            }

            public void setArrTimeReady(String arrTimeReady) {
                this.arrTimeReady = arrTimeReady;
            }

            public String getCountDown() {
                return countDown;
            }

            public void setCountDown(String countDown) {
                this.countDown = countDown;
            }

            public String getDepTimeReady() {
                return depTimeReady;
            }

            public void setDepTimeReady(String depTimeReady) {
                this.depTimeReady = depTimeReady;
            }

            public String getLastDepDate() {
                return lastDepDate;
            }

            public void setLastDepDate(String lastDepDate) {
                this.lastDepDate = lastDepDate;
            }

            public String getIfWait() {
                return ifWait;
            }

            public void setIfWait(String ifWait) {
                this.ifWait = ifWait;
            }

            public String getSegmentStatus() {
                return segmentStatus;
            }

            public void setSegmentStatus(String segmentStatus) {
                this.segmentStatus = segmentStatus;
            }

            public String getSuffix() {
                return suffix;
            }

            public void setSuffix(String suffix) {
                this.suffix = suffix;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public String getSeatNo() {
                return seatNo;
            }

            public void setSeatNo(String seatNo) {
                this.seatNo = seatNo;
            }

            public String getIfHide() {
                return ifHide;
            }

            public void setIfHide(String ifHide) {
                this.ifHide = ifHide;
            }

            public String getFareBasisCode() {
                return fareBasisCode;
            }

            public void setFareBasisCode(String fareBasisCode) {
                this.fareBasisCode = fareBasisCode;
            }

            public String getIfHaveUsed() {
                return ifHaveUsed;
            }

            public void setIfHaveUsed(String ifHaveUsed) {
                this.ifHaveUsed = ifHaveUsed;
            }

            public String getOperatingAirlineCode() {
                return operatingAirlineCode;
            }

            public void setOperatingAirlineCode(String operatingAirlineCode) {
                this.operatingAirlineCode = operatingAirlineCode;
            }

            public String getArrivalAirportName() {
                return arrivalAirportName;
            }

            public void setArrivalAirportName(String arrivalAirportName) {
                this.arrivalAirportName = arrivalAirportName;
            }

            public String getDepartureAirportName() {
                return departureAirportName;
            }

            public void setDepartureAirportName(String departureAirportName) {
                this.departureAirportName = departureAirportName;
            }

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public String getDepartureTerminal() {
                return departureTerminal;
            }

            public void setDepartureTerminal(String departureTerminal) {
                this.departureTerminal = departureTerminal;
            }

            public String getSystemDate() {
                return systemDate;
            }

            public void setSystemDate(String systemDate) {
                this.systemDate = systemDate;
            }

            public String getWaitStatus() {
                return waitStatus;
            }

            public void setWaitStatus(String waitStatus) {
                this.waitStatus = waitStatus;
            }

            public String getIsMeal() {
                return isMeal;
            }

            public void setIsMeal(String isMeal) {
                this.isMeal = isMeal;
            }

            public String getIsNOSH() {
                return isNOSH;
            }

            public void setIsNOSH(String isNOSH) {
                this.isNOSH = isNOSH;
            }

            public String getDepartureAirportCode() {
                return departureAirportCode;
            }

            public void setDepartureAirportCode(String departureAirportCode) {
                this.departureAirportCode = departureAirportCode;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public String getArrDateReady() {
                return arrDateReady;
            }

            public void setArrDateReady(String arrDateReady) {
                this.arrDateReady = arrDateReady;
            }

            public String getBaggageAllowance() {
                return baggageAllowance;
            }

            public void setBaggageAllowance(String baggageAllowance) {
                this.baggageAllowance = baggageAllowance;
            }

            public String getLastArrDate() {
                return lastArrDate;
            }

            public void setLastArrDate(String lastArrDate) {
                this.lastArrDate = lastArrDate;
            }

            public String getIsTakeOffArrive() {
                return isTakeOffArrive;
            }

            public void setIsTakeOffArrive(String isTakeOffArrive) {
                this.isTakeOffArrive = isTakeOffArrive;
            }

            public String getArrivalTerminal() {
                return arrivalTerminal;
            }

            public void setArrivalTerminal(String arrivalTerminal) {
                this.arrivalTerminal = arrivalTerminal;
            }

            public String getCouponNumber() {
                return couponNumber;
            }

            public void setCouponNumber(String couponNumber) {
                this.couponNumber = couponNumber;
            }

            public String getPnrno() {
                return pnrno;
            }

            public void setPnrno(String pnrno) {
                this.pnrno = pnrno;
            }

            public String getGate() {
                return gate;
            }

            public void setGate(String gate) {
                this.gate = gate;
            }

            public String getDepDateReady() {
                return depDateReady;
            }

            public void setDepDateReady(String depDateReady) {
                this.depDateReady = depDateReady;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public String getIrrstatus() {
                return irrstatus;
            }

            public void setIrrstatus(String irrstatus) {
                this.irrstatus = irrstatus;
            }

            public String getFlightTime() {
                return flightTime;
            }

            public void setFlightTime(String flightTime) {
                this.flightTime = flightTime;
            }

            public String getCheckInStatusMsg() {
                return checkInStatusMsg;
            }

            public void setCheckInStatusMsg(String checkInStatusMsg) {
                this.checkInStatusMsg = checkInStatusMsg;
            }

            public String getFlightStatusFlag() {
                return flightStatusFlag;
            }

            public void setFlightStatusFlag(String flightStatusFlag) {
                this.flightStatusFlag = flightStatusFlag;
            }

            public String getDepDateReadyFlag() {
                return depDateReadyFlag;
            }

            public void setDepDateReadyFlag(String depDateReadyFlag) {
                this.depDateReadyFlag = depDateReadyFlag;
            }

            /**
             * Last accessor pair of this record; a new field needs its own getter and setter added
             * by hand to match.
             */
            public String getArrDateReadyFlag() {
                return arrDateReadyFlag;
            }

            public void setArrDateReadyFlag(String arrDateReadyFlag) {
                this.arrDateReadyFlag = arrDateReadyFlag;
            }

        }

        /**
         * A block of boolean switches plus a few strings and one Object. Each boolean defaults to
         * false, so a switch that was never set reads the same as one explicitly set to false, and
         * code cannot tell the two apart.
         */
        public static class TicketImageStatusBeanBean implements Serializable{

            private boolean refundType;
            private boolean elveLixType;
            private boolean seatType;
            private boolean checkInType;
            private boolean itineraryType;
            private boolean scanSeat;
            private boolean payBaggageType;
            private boolean serviceReviewType;
            private boolean delayType;
            private boolean ydServiceType;
            private boolean wowoServiceType;
            private boolean airportTransfer;
            private boolean planeUpgType;
            private boolean payBaggage;
            private boolean umServiceType;
            private boolean fbtServiceType;
            private boolean dealServiceType; //异地业务服务标识
            private boolean delayBagType;
            private boolean upgradesType;
            private boolean tickChangeType;
            private boolean expenseVoucherType;
            private boolean specialMealType;
            private String orderType;			 // 订单来源 1:APP 2:微信
            private String specialMealStatus;	 // 特殊餐食订单 Y:有特殊餐食
            private String isUpgrade;			 // 是否可以升舱 Y:可以
            private Object surveyList;           // 问题列表，决定是否显示入口
            private String order_num;            // 调查问题用的 orderNum

            private String serviceInfo;          //登机提醒标识

            /**
             * A String unlike the switches above; null until set.
             */
            public String getServiceInfo() {
                return serviceInfo;
            }

            public void setServiceInfo(String serviceInfo) {
                this.serviceInfo = serviceInfo;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            /**
             * Returns whatever object was stored, possibly null; callers must check its runtime
             * type before treating it as a collection.
             */
            public Object getSurveyList() {
                return surveyList;
            }

            public void setSurveyList(Object surveyList) {
                this.surveyList = surveyList;
            }

            /**
             * The boolean accessors follow the is/set naming pair, while String fields such as
             * isUpgrade use getIsUpgrade, because an is-prefixed getter is the JavaBeans form only
             * for boolean.
             */
            public boolean isRefundType() {
                return refundType;
            }

            public void setRefundType(boolean refundType) {
                this.refundType = refundType;
            }

            public boolean isElveLixType() {
                return elveLixType;
            }

            public void setElveLixType(boolean elveLixType) {
                this.elveLixType = elveLixType;
            }

            public boolean isSeatType() {
                return seatType;
            }

            public void setSeatType(boolean seatType) {
                this.seatType = seatType;
            }

            public boolean isCheckInType() {
                return checkInType;
            }

            public void setCheckInType(boolean checkInType) {
                this.checkInType = checkInType;
            }

            public boolean isItineraryType() {
                return itineraryType;
            }

            public void setItineraryType(boolean itineraryType) {
                this.itineraryType = itineraryType;
            }

            public boolean isScanSeat() {
                return scanSeat;
            }

            public void setScanSeat(boolean scanSeat) {
                this.scanSeat = scanSeat;
            }

            public boolean isPayBaggageType() {
                return payBaggageType;
            }

            public void setPayBaggageType(boolean payBaggageType) {
                this.payBaggageType = payBaggageType;
            }

            public boolean isSpecialMealType() {
                return specialMealType;
            }

            public void setSpecialMealType(boolean specialMealType) {
                this.specialMealType = specialMealType;
            }

            public boolean isServiceReviewType() {
                return serviceReviewType;
            }

            public void setServiceReviewType(boolean serviceReviewType) {
                this.serviceReviewType = serviceReviewType;
            }

            public boolean isDelayType() {
                return delayType;
            }

            public void setDelayType(boolean delayType) {
                this.delayType = delayType;
            }

            public boolean isYdServiceType() {
                return ydServiceType;
            }

            public void setYdServiceType(boolean ydServiceType) {
                this.ydServiceType = ydServiceType;
            }

            public boolean isWowoServiceType() {
                return wowoServiceType;
            }

            public void setWowoServiceType(boolean wowoServiceType) {
                this.wowoServiceType = wowoServiceType;
            }

            public boolean isAirportTransfer() {
                return airportTransfer;
            }

            public void setAirportTransfer(boolean airportTransfer) {
                this.airportTransfer = airportTransfer;
            }

            public boolean isPlaneUpgType() {
                return planeUpgType;
            }

            public void setPlaneUpgType(boolean planeUpgType) {
                this.planeUpgType = planeUpgType;
            }

            /**
             * payBaggage and payBaggageType are separate switches with separate accessors; setting
             * one leaves the other at its own value.
             */
            public boolean isPayBaggage() {
                return payBaggage;
            }

            public void setPayBaggage(boolean payBaggage) {
                this.payBaggage = payBaggage;
            }

            public boolean isUmServiceType() {
                return umServiceType;
            }

            public void setUmServiceType(boolean umServiceType) {
                this.umServiceType = umServiceType;
            }

            public boolean isFbtServiceType() {
                return fbtServiceType;
            }

            public void setFbtServiceType(boolean fbtServiceType) {
                this.fbtServiceType = fbtServiceType;
            }

            /**
             * Reads the field through this, which is the same field the other getters read without
             * it, so the result is the same.
             */
            public boolean isDealServiceType() {
                return this.dealServiceType;
            }

            public void setDealServiceType(boolean dealServiceType) {
                this.dealServiceType = dealServiceType;
            }

            /**
             * Text rather than boolean, and null when unset.
             */
            public String getIsUpgrade() {
                return isUpgrade;
            }

            public void setIsUpgrade(String isUpgrade) {
                this.isUpgrade = isUpgrade;
            }

            public boolean isDelayBagType() {
                return delayBagType;
            }

            public void setDelayBagType(boolean delayBagType) {
                this.delayBagType = delayBagType;
            }

            /**
             * upgradesType, planeUpgType and isUpgrade are three independent fields; nothing here
             * keeps them in agreement.
             */
            public boolean isUpgradesType() {
                return upgradesType;
            }

            public void setUpgradesType(boolean upgradesType) {
                this.upgradesType = upgradesType;
            }

            public boolean isTickChangeType() {
                return tickChangeType;
            }

            public void setTickChangeType(boolean tickChangeType) {
                this.tickChangeType = tickChangeType;
            }

            public boolean isExpenseVoucherType() {
                return expenseVoucherType;
            }

            public void setExpenseVoucherType(boolean expenseVoucherType) {
                this.expenseVoucherType = expenseVoucherType;
            }

            /**
             * Text; null when unset, and any value set is stored without checking.
             */
            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getSpecialMealStatus() {
                return specialMealStatus;
            }

            public void setSpecialMealStatus(String specialMealStatus) {
                this.specialMealStatus = specialMealStatus;
            }
        }

        /**
         * A ticket record made of text fields and two lists. ticketCouponList uses the
         * TicketCouponListBean nested in this class, while fareGroupList uses the
         * FareGroupListBean imported from the changedate package.
         */
        public static class TicketImageListBean implements Serializable {

            private String numberInParty;
            private String validatingCarrier;
            private String origin;
            private String tktTypeFareIndicator;
            private String telephoneNumber;
            private String userId;
            private String tktIssuePlace;
            private String ploungeFlag = "";
            private String tktMark;
            private String lang;
            private String ec;
            private String certType;
            private String certId;
            private String recordLocator;
            private String destination;
            private String agy;
            /**
             * next and prior hold text only; nothing here links one ticket record to another.
             */
            private String next;
            private String prior;
            private String agencyDataIATA;
            private String agencyDataDutyCode;
            private String ticketNumber;
            private String tktIssueDate;
            private String tktIssueTime;
            private String travleNumber;
            private String travelerType;
            /**
             * givenName and surname are stored apart, so any full name must be joined by the
             * caller, and either part may be null.
             */
            private String givenName;
            private String docName;
            private String isInsurance;
            private String exchangeForTicketNumber;
            private String surname;
            private String isInter;
            private String docType;
            private String tktTypeCode;
            private String revalidationNumber;
            private String receiptPrinted;
            private String userLevel;
            private String status;
            /**
             * Elements are the changedate package's FareGroupListBean, which is the type this file
             * imports for its fields.
             */
            private List<FareGroupListBean> fareGroupList;
            /**
             * The simple name resolves to the TicketCouponListBean nested inside this class, which
             * takes precedence here; the response's changeCouponList uses the changedate class
             * instead.
             */
            private List<TicketCouponListBean> ticketCouponList;
            /**
             * Separate from ticketNumber and exchangeForTicketNumber; each of the three is set on
             * its own.
             */
            private String unionTicketNumber;

            public String getNumberInParty() {
                return numberInParty;
            }

            public void setNumberInParty(String numberInParty) {
                this.numberInParty = numberInParty;
            }

            public String getValidatingCarrier() {
                return validatingCarrier;
            }

            public void setValidatingCarrier(String validatingCarrier) {
                this.validatingCarrier = validatingCarrier;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getTktTypeFareIndicator() {
                return tktTypeFareIndicator;
            }

            public void setTktTypeFareIndicator(String tktTypeFareIndicator) {
                this.tktTypeFareIndicator = tktTypeFareIndicator;
            }

            public String getTelephoneNumber() {
                return telephoneNumber;
            }

            public void setTelephoneNumber(String telephoneNumber) {
                this.telephoneNumber = telephoneNumber;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getTktIssuePlace() {
                return tktIssuePlace;
            }

            public void setTktIssuePlace(String tktIssuePlace) {
                this.tktIssuePlace = tktIssuePlace;
            }

            public String getPloungeFlag() {
                return ploungeFlag;
            }

            public void setPloungeFlag(String ploungeFlag) {
                this.ploungeFlag = ploungeFlag;
            }

            public String getTktMark() {
                return tktMark;
            }

            public void setTktMark(String tktMark) {
                this.tktMark = tktMark;
            }

            public String getLang() {
                return lang;
            }

            public void setLang(String lang) {
                this.lang = lang;
            }

            public String getEc() {
                return ec;
            }

            public void setEc(String ec) {
                this.ec = ec;
            }

            public String getCertType() {
                return certType;
            }

            public void setCertType(String certType) {
                this.certType = certType;
            }

            public String getCertId() {
                return certId;
            }

            public void setCertId(String certId) {
                this.certId = certId;
            }

            public String getRecordLocator() {
                return recordLocator;
            }

            public void setRecordLocator(String recordLocator) {
                this.recordLocator = recordLocator;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public String getAgy() {
                return agy;
            }

            public void setAgy(String agy) {
                this.agy = agy;
            }

            public String getNext() {
                return next;
            }

            public void setNext(String next) {
                this.next = next;
            }

            public String getPrior() {
                return prior;
            }

            public void setPrior(String prior) {
                this.prior = prior;
            }

            public String getAgencyDataIATA() {
                return agencyDataIATA;
            }

            public void setAgencyDataIATA(String agencyDataIATA) {
                this.agencyDataIATA = agencyDataIATA;
            }

            public String getAgencyDataDutyCode() {
                return agencyDataDutyCode;
            }

            public void setAgencyDataDutyCode(String agencyDataDutyCode) {
                this.agencyDataDutyCode = agencyDataDutyCode;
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

            public String getTktIssueTime() {
                return tktIssueTime;
            }

            public void setTktIssueTime(String tktIssueTime) {
                this.tktIssueTime = tktIssueTime;
            }

            public String getTravleNumber() {
                return travleNumber;
            }

            public void setTravleNumber(String travleNumber) {
                this.travleNumber = travleNumber;
            }

            public String getTravelerType() {
                return travelerType;
            }

            public void setTravelerType(String travelerType) {
                this.travelerType = travelerType;
            }

            public String getGivenName() {
                return givenName;
            }

            public void setGivenName(String givenName) {
                this.givenName = givenName;
            }

            public String getDocName() {
                return docName;
            }

            public void setDocName(String docName) {
                this.docName = docName;
            }

            public String getIsInsurance() {
                return isInsurance;
            }

            public void setIsInsurance(String isInsurance) {
                this.isInsurance = isInsurance;
            }

            public String getExchangeForTicketNumber() {
                return exchangeForTicketNumber;
            }

            public void setExchangeForTicketNumber(String exchangeForTicketNumber) {
                this.exchangeForTicketNumber = exchangeForTicketNumber;
            }

            public String getSurname() {
                return surname;
            }

            public void setSurname(String surname) {
                this.surname = surname;
            }

            public String getIsInter() {
                return isInter;
            }

            public void setIsInter(String isInter) {
                this.isInter = isInter;
            }

            /**
             * Returns the stored list, or null if the setter was never called, so iterate only
             * after a null check.
             */
            public List<FareGroupListBean> getFareGroupList() {
                return fareGroupList;
            }

            public void setFareGroupList(List<FareGroupListBean> fareGroupList) {
                this.fareGroupList = fareGroupList;
            }

            /**
             * Returns the live coupon list; changes through it show up in this record.
             */
            public List<TicketCouponListBean> getTicketCouponList() {
                return ticketCouponList;
            }

            public void setTicketCouponList(List<TicketCouponListBean> ticketCouponList) {
                this.ticketCouponList = ticketCouponList;
            }

            public String getDocType() {
                return docType;
            }

            public void setDocType(String docType) {
                this.docType = docType;
            }

            public String getTktTypeCode() {
                return tktTypeCode;
            }

            public void setTktTypeCode(String tktTypeCode) {
                this.tktTypeCode = tktTypeCode;
            }

            public String getRevalidationNumber() {
                return revalidationNumber;
            }

            public void setRevalidationNumber(String revalidationNumber) {
                this.revalidationNumber = revalidationNumber;
            }

            public String getReceiptPrinted() {
                return receiptPrinted;
            }

            public void setReceiptPrinted(String receiptPrinted) {
                this.receiptPrinted = receiptPrinted;
            }

            public String getUserLevel() {
                return userLevel;
            }

            public void setUserLevel(String userLevel) {
                this.userLevel = userLevel;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUnionTicketNumber() {
                return unionTicketNumber;
            }

            public void setUnionTicketNumber(String unionTicketNumber) {
                this.unionTicketNumber = unionTicketNumber;
            }

            /**
             * A coupon record with the same field names as ChangeCouponListBean, but with tripInfo
             * typed as FlightInfor. FlightInfor is not imported, so it resolves from this package.
             */
            public static class TicketCouponListBean implements Serializable {

                private String arrDateReady;
                private String arrDateReadyFlag;
                private String arrTimeReady;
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
                private String checkInStatusMsg;
                private String checkTime;
                private String classFee;
                private String classOfService;
                private String countDown;
                private String couponNumber;
                private String couponStatus;
                private String depDateReady;
                private String depDateReadyFlag;
                private String depTimeReady;
                private String departureAirportCode;
                private String departureAirportName;
                private String departureDate;
                private String departureTerminal;
                private String departureTime;
                private String fareBasisCode;
                private String flightDistance;
                private String flightModel;
                private String flightStatusFlag;
                private String flightTime;
                private String gate;
                private String ifChange;
                private String ifHaveUsed;
                private String ifHide;
                private String ifWait;
                private String irrstatus;
                private String isMeal;
                private String isNOSH;
                private String isOpen;
                private String isTakeOffArrive;
                private String lastArrDate;
                private String lastDepDate;
                /**
                 * Typed Object in both coupon classes; readers check the runtime type before
                 * casting.
                 */
                private Object notValidAfter;
                private String operatingAirlineCode;
                private String operatingCarrierAirlineCode;
                private String operatingCarrierFlightNumber;
                private String physicalFlag;
                private String pnrno;
                private String realArrTime;
                private String realDepTime;
                private String seatNo;
                private String segmentStatus;
                private String specialState;
                private String stopOverIndicator;
                private String suffix;
                private String systemDate;
                /**
                 * Typed FlightInfor, so reading it needs no cast, unlike the Object field in
                 * ChangeCouponListBean. The stored object must be serializable for the tree to be
                 * written with Java serialization.
                 */
                private FlightInfor tripInfo;
                private String waitInfo;
                private String waitRatio;
                private String waitStatus;

                public String getArrDateReady() {
                    return arrDateReady;
                }

                public void setArrDateReady(String arrDateReady) {
                    this.arrDateReady = arrDateReady;
                }

                public String getArrDateReadyFlag() {
                    return arrDateReadyFlag;
                }

                public void setArrDateReadyFlag(String arrDateReadyFlag) {
                    this.arrDateReadyFlag = arrDateReadyFlag;
                }

                public String getArrTimeReady() {
                    return arrTimeReady;
                }

                public void setArrTimeReady(String arrTimeReady) {
                    this.arrTimeReady = arrTimeReady;
                }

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

                public String getCheckInStatusMsg() {
                    return checkInStatusMsg;
                }

                public void setCheckInStatusMsg(String checkInStatusMsg) {
                    this.checkInStatusMsg = checkInStatusMsg;
                }

                public String getCheckTime() {
                    return checkTime;
                }

                public void setCheckTime(String checkTime) {
                    this.checkTime = checkTime;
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

                public String getCountDown() {
                    return countDown;
                }

                public void setCountDown(String countDown) {
                    this.countDown = countDown;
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

                public String getDepDateReady() {
                    return depDateReady;
                }

                public void setDepDateReady(String depDateReady) {
                    this.depDateReady = depDateReady;
                }

                public String getDepDateReadyFlag() {
                    return depDateReadyFlag;
                }

                public void setDepDateReadyFlag(String depDateReadyFlag) {
                    this.depDateReadyFlag = depDateReadyFlag;
                }

                public String getDepTimeReady() {
                    return depTimeReady;
                }

                public void setDepTimeReady(String depTimeReady) {
                    this.depTimeReady = depTimeReady;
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

                public String getFlightDistance() {
                    return flightDistance;
                }

                public void setFlightDistance(String flightDistance) {
                    this.flightDistance = flightDistance;
                }

                public String getFlightModel() {
                    return flightModel;
                }

                public void setFlightModel(String flightModel) {
                    this.flightModel = flightModel;
                }

                public String getFlightStatusFlag() {
                    return flightStatusFlag;
                }

                public void setFlightStatusFlag(String flightStatusFlag) {
                    this.flightStatusFlag = flightStatusFlag;
                }

                public String getFlightTime() {
                    return flightTime;
                }

                public void setFlightTime(String flightTime) {
                    this.flightTime = flightTime;
                }

                public String getGate() {
                    return gate;
                }

                public void setGate(String gate) {
                    this.gate = gate;
                }

                public String getIfChange() {
                    return ifChange;
                }

                public void setIfChange(String ifChange) {
                    this.ifChange = ifChange;
                }

                public String getIfHaveUsed() {
                    return ifHaveUsed;
                }

                public void setIfHaveUsed(String ifHaveUsed) {
                    this.ifHaveUsed = ifHaveUsed;
                }

                public String getIfHide() {
                    return ifHide;
                }

                public void setIfHide(String ifHide) {
                    this.ifHide = ifHide;
                }

                public String getIfWait() {
                    return ifWait;
                }

                public void setIfWait(String ifWait) {
                    this.ifWait = ifWait;
                }

                public String getIrrstatus() {
                    return irrstatus;
                }

                public void setIrrstatus(String irrstatus) {
                    this.irrstatus = irrstatus;
                }

                public String getIsMeal() {
                    return isMeal;
                }

                public void setIsMeal(String isMeal) {
                    this.isMeal = isMeal;
                }

                public String getIsNOSH() {
                    return isNOSH;
                }

                public void setIsNOSH(String isNOSH) {
                    this.isNOSH = isNOSH;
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

                public String getLastArrDate() {
                    return lastArrDate;
                }

                public void setLastArrDate(String lastArrDate) {
                    this.lastArrDate = lastArrDate;
                }

                public String getLastDepDate() {
                    return lastDepDate;
                }

                public void setLastDepDate(String lastDepDate) {
                    this.lastDepDate = lastDepDate;
                }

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

                public String getOperatingCarrierAirlineCode() {
                    return operatingCarrierAirlineCode;
                }

                public void setOperatingCarrierAirlineCode(String operatingCarrierAirlineCode) {
                    this.operatingCarrierAirlineCode = operatingCarrierAirlineCode;
                }

                public String getOperatingCarrierFlightNumber() {
                    return operatingCarrierFlightNumber;
                }

                public void setOperatingCarrierFlightNumber(String operatingCarrierFlightNumber) {
                    this.operatingCarrierFlightNumber = operatingCarrierFlightNumber;
                }

                public String getPhysicalFlag() {
                    return physicalFlag;
                }

                public void setPhysicalFlag(String physicalFlag) {
                    this.physicalFlag = physicalFlag;
                }

                public String getPnrno() {
                    return pnrno;
                }

                public void setPnrno(String pnrno) {
                    this.pnrno = pnrno;
                }

                public String getRealArrTime() {
                    return realArrTime;
                }

                public void setRealArrTime(String realArrTime) {
                    this.realArrTime = realArrTime;
                }

                public String getRealDepTime() {
                    return realDepTime;
                }

                public void setRealDepTime(String realDepTime) {
                    this.realDepTime = realDepTime;
                }

                public String getSeatNo() {
                    return seatNo;
                }

                public void setSeatNo(String seatNo) {
                    this.seatNo = seatNo;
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

                public String getSuffix() {
                    return suffix;
                }

                public void setSuffix(String suffix) {
                    this.suffix = suffix;
                }

                public String getSystemDate() {
                    return systemDate;
                }

                public void setSystemDate(String systemDate) {
                    this.systemDate = systemDate;
                }

                /**
                 * Returns the stored FlightInfor, or null when none was set.
                 */
                public FlightInfor getTripInfo() {
                    return tripInfo;
                }

                public void setTripInfo(FlightInfor tripInfo) {
                    this.tripInfo = tripInfo;
                }

                public String getWaitInfo() {
                    return waitInfo;
                }

                public void setWaitInfo(String waitInfo) {
                    this.waitInfo = waitInfo;
                }

                /**
                 * Text like the other numeric-looking fields here; Double.parseDouble("0.5") gives
                 * 0.5, and a null value throws NullPointerException.
                 */
                public String getWaitRatio() {
                    return waitRatio;
                }

                public void setWaitRatio(String waitRatio) {
                    this.waitRatio = waitRatio;
                }

                public String getWaitStatus() {
                    return waitStatus;
                }

                public void setWaitStatus(String waitStatus) {
                    this.waitStatus = waitStatus;
                }
            }
        }
    }


}
