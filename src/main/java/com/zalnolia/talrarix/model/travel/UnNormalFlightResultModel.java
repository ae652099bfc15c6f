/*
 * Stores the data for one irregular-flight result as a mutable bean: mostly String fields, two
 * typed lists and one boolean, with no logic beyond storing and returning values. Values go in
 * through the setters and come out through the getters. No method reads any field other than its
 * own, so calls can come in any order and any field may stay unset. ServiceInfosBean and
 * AccommodationInfosBean describe the list entries, and each AccommodationInfosBean holds its own
 * list of InfoBean rows. Nothing here is synchronized, so threads that share one instance while it
 * is still being filled need outside coordination.
 */
package com.zalnolia.talrarix.model.travel;

import java.util.List;

/**
 * 非正常航班处理结果详情
 */
public class UnNormalFlightResultModel {

    /**
     * TripInfoBean is used without an import and is not nested here, so by Java's name rules it
     * resolves to a type in this same package. The field stays null until setTripInfoBean is
     * called.
     */
    private TripInfoBean tripInfoBean;
    /**
     * Uppercase field names keep their casing in accessor names, for example getAIRPORTDATE.
     * JavaBeans introspection does not decapitalize a name whose first two letters are capitals,
     * so the property name stays AIRPORTDATE rather than aIRPORTDATE. Every value in this group is
     * a String, so dates, times and distances come in and go out as unparsed text.
     */
    private String AIRPORTDATE;
    private String CABIN;
    private String AIRPORTDATEDES;
    private String AIRPORTCODE;
    private String FLIGHTNUMBER;
    private String AIRLINECODE;
    private String CABINDES;
    private String AIRPORTTIME;
    private String FLYDISTANCE;
    private String DEPARTURECODE;
    private String DEPARTUREDATE;
    private String DEPARTUREDATEDES;
    private String FLYTIME;
    private String DEPARTURETIME;

    /**
     * isHavePreFlight is a String rather than a boolean, so the class does not limit it to two
     * values, and readers must compare its text themselves. The class also does not tie this flag
     * to the preFlight fields below; each of them is set and read on its own.
     */
    private String isHavePreFlight;
    private String preFlightTerminal;
    private String preFlightNo;
    private String preFlightDate;
    private String preFlightArr;
    private String preFlightDep;
    private String preFlightStatusDes;
    private String preFlightStatus;
    private String preFlightHTerminal;
    private String preFlightDepName;
    private String preFlightArrName;

    /**
     * The same pattern applies here: the flag is free text, and the three supplementary-flight
     * fields can be filled or empty whatever the flag holds.
     */
    private String isHaveSupplementaryFlight;
    private String supplementaryFlight;
    private String supplementaryFlightDepDate;
    private String supplementaryFlightDepTime;

    /**
     * These flags and refundType are plain Strings with no default. An unset one reads as null,
     * which callers must handle apart from any text value such as an empty string.
     */
    private String isHaveBaggage;
    private String isHaveVehicleInfo;
    private String isHaveMealInfo;
    private String isHaveHotelInfo;
    private String isHaveBaggageInfo;
    private String refundType;

    private String delayOrCancelReason;
    private String ridingPlace;
    private String ridingTime;
    private String plateNumber;
    private String supplyMealPlace;
    private String roomType;
    private String hotelName;
    private String compensatePlace;
    /**
     * No list is created when the object is built, so serviceInfos is null until setServiceInfos
     * runs. Code that iterates over it needs a null check first.
     */
    private List<ServiceInfosBean> serviceInfos;

    /**
     * These are two more String flags with no enforced link to compensatePlace or any other field.
     */
    private String isHaveCompensate;
    private String serviceCompensationFlag;

    private String pushTitle;
    private String pushContent;
    /**
     * This is the only primitive field, so unlike the String flags it starts as false, not null.
     * An unset value therefore cannot be told apart from one explicitly set to false.
     */
    private boolean delayCertificate;
    private String flightDate;
    private String flightArr;
    /**
     * Names that end in capitals, such as flightNO and ticketNO, keep those letters in the
     * accessors, so the JavaBeans property names are flightNO and ticketNO.
     */
    private String flightNO;
    private String flightStatusFlag;
    private String flightDepCity;
    private String helpDesk;
    private String flightArrCity;
    private String gate;
    private String departTime;
    private String flightStatus;
    private String departDate;
    private String flightDep;
    /**
     * Like serviceInfos, this list starts null and is only filled by setAccommodationInfos.
     */
    private List<AccommodationInfosBean> accommodationInfos;
    private String baggage;
    private String ticketNO;
    private String tickChangeType;

    /**
     * Every getter in the class returns its field directly, with no defaulting, trimming or
     * formatting, so an unset String field comes back as null.
     */
    public String getAIRPORTDATE() {
        return AIRPORTDATE;
    }

    public String getCABIN() {
        return CABIN;
    }

    public String getAIRPORTDATEDES() {
        return AIRPORTDATEDES;
    }

    public String getAIRPORTCODE() {
        return AIRPORTCODE;
    }

    public String getFLIGHTNUMBER() {
        return FLIGHTNUMBER;
    }

    public String getCABINDES() {
        return CABINDES;
    }

    public String getAIRLINECODE() {
        return AIRLINECODE;
    }

    public String getAIRPORTTIME() {
        return AIRPORTTIME;
    }

    public String getFLYDISTANCE() {
        return FLYDISTANCE;
    }

    public String getDEPARTURECODE() {
        return DEPARTURECODE;
    }

    public String getDEPARTUREDATE() {
        return DEPARTUREDATE;
    }

    public String getDEPARTUREDATEDES() {
        return DEPARTUREDATEDES;
    }

    public String getFLYTIME() {
        return FLYTIME;
    }

    public String getDEPARTURETIME() {
        return DEPARTURETIME;
    }

    /**
     * The field name already starts with "is" and its type is String, so the JavaBeans getter
     * takes the get prefix and the property is named isHavePreFlight. Only boolean properties use
     * the is-prefix getter form, as isDelayCertificate does below.
     */
    public String getIsHavePreFlight() {
        return isHavePreFlight;
    }

    public String getPreFlightTerminal() {
        return preFlightTerminal;
    }

    public String getPreFlightNo() {
        return preFlightNo;
    }

    public String getPreFlightDate() {
        return preFlightDate;
    }

    public String getPreFlightArr() {
        return preFlightArr;
    }

    public String getPreFlightDep() {
        return preFlightDep;
    }

    public String getPreFlightStatusDes() {
        return preFlightStatusDes;
    }

    public String getPreFlightStatus() {
        return preFlightStatus;
    }

    public String getPreFlightHTerminal() {
        return preFlightHTerminal;
    }

    public String getPreFlightDepName() {
        return preFlightDepName;
    }

    public String getPreFlightArrName() {
        return preFlightArrName;
    }

    public String getIsHaveSupplementaryFlight() {
        return isHaveSupplementaryFlight;
    }

    public String getSupplementaryFlight() {
        return supplementaryFlight;
    }

    public String getSupplementaryFlightDepDate() {
        return supplementaryFlightDepDate;
    }

    public String getSupplementaryFlightDepTime() {
        return supplementaryFlightDepTime;
    }

    public String getIsHaveBaggage() {
        return isHaveBaggage;
    }

    public String getIsHaveVehicleInfo() {
        return isHaveVehicleInfo;
    }

    public String getIsHaveMealInfo() {
        return isHaveMealInfo;
    }

    public String getIsHaveHotelInfo() {
        return isHaveHotelInfo;
    }

    public String getIsHaveBaggageInfo() {
        return isHaveBaggageInfo;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getDelayOrCancelReason() {
        return delayOrCancelReason;
    }

    public String getRidingPlace() {
        return ridingPlace;
    }

    public String getRidingTime() {
        return ridingTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getSupplyMealPlace() {
        return supplyMealPlace;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCompensatePlace() {
        return compensatePlace;
    }

    public String getIsHaveCompensate() {
        return isHaveCompensate;
    }

    public String getServiceCompensationFlag() {
        return serviceCompensationFlag;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    /**
     * A boolean property uses the is-prefix getter, so the JavaBeans property name here is
     * delayCertificate.
     */
    public boolean isDelayCertificate() {
        return delayCertificate;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getFlightArr() {
        return flightArr;
    }

    public String getFlightNO() {
        return flightNO;
    }

    public String getFlightStatusFlag() {
        return flightStatusFlag;
    }

    public String getFlightDepCity() {
        return flightDepCity;
    }

    public String getHelpDesk() {
        return helpDesk;
    }

    public String getFlightArrCity() {
        return flightArrCity;
    }

    public String getGate() {
        return gate;
    }

    public String getDepartTime() {
        return departTime;
    }

    public String getFlightStatus() {
        return flightStatus;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getFlightDep() {
        return flightDep;
    }

    /**
     * This returns the stored list reference itself. A caller that adds or removes entries on the
     * returned list changes what this object holds, and that change is visible to every other
     * holder of the same reference.
     */
    public List<ServiceInfosBean> getServiceInfos() {
        return serviceInfos;
    }

    /**
     * Like getServiceInfos, this hands out the stored list itself, and the inner InfoBean lists
     * are reachable and changeable through it as well.
     */
    public List<AccommodationInfosBean> getAccommodationInfos() {
        return accommodationInfos;
    }

    public String getBaggage() {
        return baggage;
    }

    public String getTicketNO() {
        return ticketNO;
    }

    public String getTickChangeType() {
        return tickChangeType;
    }

    public TripInfoBean getTripInfoBean() {
        return tripInfoBean;
    }

    /**
     * Setters assign without null checks or validation, so any value, including null, replaces the
     * previous one.
     */
    public void setTripInfoBean(TripInfoBean tripInfoBean) {
        this.tripInfoBean = tripInfoBean;
    }

    /**
     * Each setter parameter shadows the field of the same name. The this qualifier is what makes
     * the assignment reach the field; without it the parameter would be assigned to itself and the
     * field would stay unchanged.
     */
    public void setAIRPORTDATE(String AIRPORTDATE) {
        this.AIRPORTDATE = AIRPORTDATE;
    }

    public void setCABIN(String CABIN) {
        this.CABIN = CABIN;
    }

    public void setAIRPORTDATEDES(String AIRPORTDATEDES) {
        this.AIRPORTDATEDES = AIRPORTDATEDES;
    }

    public void setAIRPORTCODE(String AIRPORTCODE) {
        this.AIRPORTCODE = AIRPORTCODE;
    }

    public void setFLIGHTNUMBER(String FLIGHTNUMBER) {
        this.FLIGHTNUMBER = FLIGHTNUMBER;
    }

    public void setAIRLINECODE(String AIRLINECODE) {
        this.AIRLINECODE = AIRLINECODE;
    }

    public void setCABINDES(String CABINDES) {
        this.CABINDES = CABINDES;
    }

    public void setAIRPORTTIME(String AIRPORTTIME) {
        this.AIRPORTTIME = AIRPORTTIME;
    }

    public void setFLYDISTANCE(String FLYDISTANCE) {
        this.FLYDISTANCE = FLYDISTANCE;
    }

    public void setDEPARTURECODE(String DEPARTURECODE) {
        this.DEPARTURECODE = DEPARTURECODE;
    }

    public void setDEPARTUREDATE(String DEPARTUREDATE) {
        this.DEPARTUREDATE = DEPARTUREDATE;
    }

    public void setDEPARTUREDATEDES(String DEPARTUREDATEDES) {
        this.DEPARTUREDATEDES = DEPARTUREDATEDES;
    }

    public void setFLYTIME(String FLYTIME) {
        this.FLYTIME = FLYTIME;
    }

    public void setDEPARTURETIME(String DEPARTURETIME) {
        this.DEPARTURETIME = DEPARTURETIME;
    }

    public void setIsHavePreFlight(String isHavePreFlight) {
        this.isHavePreFlight = isHavePreFlight;
    }

    public void setPreFlightTerminal(String preFlightTerminal) {
        this.preFlightTerminal = preFlightTerminal;
    }

    public void setPreFlightNo(String preFlightNo) {
        this.preFlightNo = preFlightNo;
    }

    public void setPreFlightDate(String preFlightDate) {
        this.preFlightDate = preFlightDate;
    }

    public void setPreFlightArr(String preFlightArr) {
        this.preFlightArr = preFlightArr;
    }

    public void setPreFlightDep(String preFlightDep) {
        this.preFlightDep = preFlightDep;
    }

    public void setPreFlightStatusDes(String preFlightStatusDes) {
        this.preFlightStatusDes = preFlightStatusDes;
    }

    public void setPreFlightStatus(String preFlightStatus) {
        this.preFlightStatus = preFlightStatus;
    }

    public void setPreFlightHTerminal(String preFlightHTerminal) {
        this.preFlightHTerminal = preFlightHTerminal;
    }

    public void setPreFlightDepName(String preFlightDepName) {
        this.preFlightDepName = preFlightDepName;
    }

    public void setPreFlightArrName(String preFlightArrName) {
        this.preFlightArrName = preFlightArrName;
    }

    public void setIsHaveSupplementaryFlight(String isHaveSupplementaryFlight) {
        this.isHaveSupplementaryFlight = isHaveSupplementaryFlight;
    }

    public void setSupplementaryFlight(String supplementaryFlight) {
        this.supplementaryFlight = supplementaryFlight;
    }

    public void setSupplementaryFlightDepDate(String supplementaryFlightDepDate) {
        this.supplementaryFlightDepDate = supplementaryFlightDepDate;
    }

    public void setSupplementaryFlightDepTime(String supplementaryFlightDepTime) {
        this.supplementaryFlightDepTime = supplementaryFlightDepTime;
    }

    public void setIsHaveBaggage(String isHaveBaggage) {
        this.isHaveBaggage = isHaveBaggage;
    }

    public void setIsHaveVehicleInfo(String isHaveVehicleInfo) {
        this.isHaveVehicleInfo = isHaveVehicleInfo;
    }

    public void setIsHaveMealInfo(String isHaveMealInfo) {
        this.isHaveMealInfo = isHaveMealInfo;
    }

    public void setIsHaveHotelInfo(String isHaveHotelInfo) {
        this.isHaveHotelInfo = isHaveHotelInfo;
    }

    public void setIsHaveBaggageInfo(String isHaveBaggageInfo) {
        this.isHaveBaggageInfo = isHaveBaggageInfo;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public void setDelayOrCancelReason(String delayOrCancelReason) {
        this.delayOrCancelReason = delayOrCancelReason;
    }

    public void setRidingPlace(String ridingPlace) {
        this.ridingPlace = ridingPlace;
    }

    public void setRidingTime(String ridingTime) {
        this.ridingTime = ridingTime;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setSupplyMealPlace(String supplyMealPlace) {
        this.supplyMealPlace = supplyMealPlace;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setCompensatePlace(String compensatePlace) {
        this.compensatePlace = compensatePlace;
    }

    public void setIsHaveCompensate(String isHaveCompensate) {
        this.isHaveCompensate = isHaveCompensate;
    }

    public void setServiceCompensationFlag(String serviceCompensationFlag) {
        this.serviceCompensationFlag = serviceCompensationFlag;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    /**
     * The parameter is a primitive, so it cannot hold null. Passing a null Boolean object would
     * throw NullPointerException during unboxing, before the method body runs.
     */
    public void setDelayCertificate(boolean delayCertificate) {
        this.delayCertificate = delayCertificate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setFlightArr(String flightArr) {
        this.flightArr = flightArr;
    }

    public void setFlightNO(String flightNO) {
        this.flightNO = flightNO;
    }

    public void setFlightStatusFlag(String flightStatusFlag) {
        this.flightStatusFlag = flightStatusFlag;
    }

    public void setFlightDepCity(String flightDepCity) {
        this.flightDepCity = flightDepCity;
    }

    public void setHelpDesk(String helpDesk) {
        this.helpDesk = helpDesk;
    }

    public void setFlightArrCity(String flightArrCity) {
        this.flightArrCity = flightArrCity;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setFlightStatus(String flightStatus) {
        this.flightStatus = flightStatus;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setFlightDep(String flightDep) {
        this.flightDep = flightDep;
    }

    /**
     * The caller's list is stored as given with no copy, so later edits the caller makes to that
     * list show up through getServiceInfos.
     */
    public void setServiceInfos(List<ServiceInfosBean> serviceInfos) {
        this.serviceInfos = serviceInfos;
    }

    /**
     * The list is stored without copying, and the InfoBean lists nested inside its entries are
     * shared with the caller in the same way.
     */
    public void setAccommodationInfos(List<AccommodationInfosBean> accommodationInfos) {
        this.accommodationInfos = accommodationInfos;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public void setTicketNO(String ticketNO) {
        this.ticketNO = ticketNO;
    }

    public void setTickChangeType(String tickChangeType) {
        this.tickChangeType = tickChangeType;
    }

    /**
     * This is a static nested class, so entries can be created without an outer instance, as new
     * UnNormalFlightResultModel.ServiceInfosBean(). It has only the implicit no-argument
     * constructor, and its three String fields start null until set.
     */
    public static class ServiceInfosBean {

        private String typeDesc;
        private String image;
        private String port;

        public String getTypeDesc() {
            return typeDesc;
        }

        public String getImage() {
            return image;
        }

        public String getPort() {
            return port;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPort(String port) {
            this.port = port;
        }
    }

    /**
     * This forms the first level of a two-level structure. The outer list holds these entries,
     * each with its own type, typeName and a list of InfoBean rows, so one entry can carry any
     * number of rows or none.
     */
    public static class AccommodationInfosBean {

        private String type;
        private String typeName;
        /**
         * info starts null, not empty, so an entry built without calling setInfo has no row list
         * at all.
         */
        private List<InfoBean> info;

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * InfoBean is nested static inside the static AccommodationInfosBean, so outside code
         * names it as UnNormalFlightResultModel.AccommodationInfosBean.InfoBean and can create it
         * on its own. Each row carries four independent Strings.
         */
        public static class InfoBean {

            private String name;
            private String value;
            private String desc;
            private String image;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public String getDesc() {
                return desc;
            }

            public String getImage() {
                return image;
            }

            /**
             * These row setters follow the same rule as the outer class: direct assignment, no
             * validation, and null accepted.
             */
            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
