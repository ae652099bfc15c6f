/*
 * Holds a nested record as plain mutable objects. A top-level object has five string fields and a
 * list of PassengerBean. Each passenger has scalar details and a list of SegmentBean, and each
 * segment holds aircraft, arrival, departure, MealMapBean and StopInfoBean sub-objects. No class
 * here computes, validates or converts anything: each getter returns its stored field and each
 * setter stores its argument as given. Lists and sub-objects are kept by reference, so callers
 * share them with the model. Fields start null (stopNumber starts at 0) and may be set in any
 * order or never.
 */
package com.zalnolia.talrarix.model.changedate;

import com.zalnolia.talrarix.model.FlightInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance with Java serialization also walks the passenger list and every bean
 * reachable from it. Each of those objects, and each list implementation, must therefore be
 * serializable too, or writeObject throws NotSerializableException.
 */
public class MileageChangeDateAvailabilityModel implements Serializable {

    /**
     * None of the five string fields gets a default or a check here, so any of them may still be
     * null when read.
     */
    private String flag;
    private String jfptOrderNo;
    /**
     * Kept as raw text; no date format is parsed or enforced, so any string, including an empty
     * one, is accepted.
     */
    private String orderDate;
    private String registerNumber;
    private String token;
    /**
     * Holds whatever List setPassenger received, which may be null, empty or contain the same
     * PassengerBean more than once; nothing here guards against any of these.
     */
    private List<PassengerBean> passenger;

    public String getFlag() {
        return flag;
    }

    public String getJfptOrderNo() {
        return jfptOrderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing passengers through the
     * returned reference changes this model directly.
     */
    public List<PassengerBean> getPassenger() {
        return passenger;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getToken() {
        return token;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setJfptOrderNo(String jfptOrderNo) {
        this.jfptOrderNo = jfptOrderNo;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Keeps the caller's list reference unchanged; later edits the caller makes to that list show
     * through getPassenger.
     */
    public void setPassenger(List<PassengerBean> passenger) {
        this.passenger = passenger;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Static nested class, so it carries no reference to an enclosing model and can be created on
     * its own; a passenger belongs to a model only by being placed in that model's passenger list.
     */
    public static class PassengerBean implements Serializable {

        private String birthday;
        private String cType;
        /**
         * Fields typed Object accept a value of any class, or null, so readers must check the
         * runtime type before casting. For serialization, the class of whatever value is stored
         * must itself be serializable.
         */
        private Object certIssuingStateEn;
        private String certNo;
        private Object certValidity;
        private String crmMemberNum;
        private String email;
        private Object enFirstName;
        private Object enLastName;
        private String firstName;
        private String id;
        private String lastName;
        private String mobile;
        private String name;
        private String nationalityEn;
        private Object oriTicketNum;
        private String pType;
        private Object targetAddress;
        private Object targetCityEn;
        private Object targetOntinent;
        private Object targetZipCode;
        private Object taxes;
        private String ticketNum;
        /**
         * Each passenger keeps its own segment list, but the same SegmentBean instance may be put
         * into several passengers' lists, and nothing here stops that sharing.
         */
        private List<SegmentBean> segment;

        public String getBirthday() {
            return birthday;
        }

        /**
         * java.beans.Introspector names the property behind getCType as CType, because
         * Introspector.decapitalize leaves a name unchanged when its first two letters are
         * capitals. Tools that map by that rule see CType, not the field name cType.
         */
        public String getCType() {
            return cType;
        }

        public Object getCertIssuingStateEn() {
            return certIssuingStateEn;
        }

        public String getCertNo() {
            return certNo;
        }

        public Object getCertValidity() {
            return certValidity;
        }

        public String getCrmMemberNum() {
            return crmMemberNum;
        }

        public String getEmail() {
            return email;
        }

        public Object getEnFirstName() {
            return enFirstName;
        }

        public Object getEnLastName() {
            return enLastName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNationalityEn() {
            return nationalityEn;
        }

        public Object getOriTicketNum() {
            return oriTicketNum;
        }

        /**
         * Same pattern as getCType: Introspector derives the property name PType from this getter,
         * while the field is named pType.
         */
        public String getPType() {
            return pType;
        }

        /**
         * Returns the stored segment list itself, so changes made through it alter this
         * passenger's segments.
         */
        public List<SegmentBean> getSegment() {
            return segment;
        }

        public Object getTargetAddress() {
            return targetAddress;
        }

        public Object getTargetCityEn() {
            return targetCityEn;
        }

        public Object getTargetOntinent() {
            return targetOntinent;
        }

        public Object getTargetZipCode() {
            return targetZipCode;
        }

        public Object getTaxes() {
            return taxes;
        }

        public String getTicketNum() {
            return ticketNum;
        }

        /**
         * Stored exactly as given; no date format or range is checked.
         */
        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCType(String cType) {
            this.cType = cType;
        }

        public void setCertIssuingStateEn(Object certIssuingStateEn) {
            this.certIssuingStateEn = certIssuingStateEn;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public void setCertValidity(Object certValidity) {
            this.certValidity = certValidity;
        }

        public void setCrmMemberNum(String crmMemberNum) {
            this.crmMemberNum = crmMemberNum;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEnFirstName(Object enFirstName) {
            this.enFirstName = enFirstName;
        }

        public void setEnLastName(Object enLastName) {
            this.enLastName = enLastName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNationalityEn(String nationalityEn) {
            this.nationalityEn = nationalityEn;
        }

        public void setOriTicketNum(Object oriTicketNum) {
            this.oriTicketNum = oriTicketNum;
        }

        public void setPType(String pType) {
            this.pType = pType;
        }

        /**
         * Keeps the caller's list reference; the caller and this passenger then share one list.
         */
        public void setSegment(List<SegmentBean> segment) {
            this.segment = segment;
        }

        public void setTargetAddress(Object targetAddress) {
            this.targetAddress = targetAddress;
        }

        public void setTargetCityEn(Object targetCityEn) {
            this.targetCityEn = targetCityEn;
        }

        public void setTargetOntinent(Object targetOntinent) {
            this.targetOntinent = targetOntinent;
        }

        public void setTargetZipCode(Object targetZipCode) {
            this.targetZipCode = targetZipCode;
        }

        public void setTaxes(Object taxes) {
            this.taxes = taxes;
        }

        public void setTicketNum(String ticketNum) {
            this.ticketNum = ticketNum;
        }

        /**
         * Static nested inside PassengerBean, so outside code names it
         * MileageChangeDateAvailabilityModel.PassengerBean.SegmentBean. It groups five sub-beans
         * with its scalar fields, and each sub-bean may be null until set.
         */
        public static class SegmentBean implements Serializable {

            private AircraftBean aircraft;
            private ArriInfoBean arriInfo;
            private String baggage;
            private String cabinDes;
            private String cabinName;
            private String carrier;
            /**
             * changeDate, changeEndDate and changeStartDate are independent strings. Nothing here
             * checks that the start precedes the end or that changeDate lies between them.
             */
            private String changeDate;
            private String changeEndDate;
            private String changeStartDate;
            private String changeStatus;
            private String classCode;
            /**
             * Separate from the daySpan fields in ArriInfoBean and DepInfoBean; setting one leaves
             * the others untouched.
             */
            private Object daySpan;
            private DepInfoBean depInfo;
            private String flightNo;
            private Object flightTime;
            /**
             * Distinct from PassengerBean's id; the two are never compared or linked here.
             */
            private String id;
            /**
             * Held as a String rather than a boolean, so whatever text is set is kept verbatim and
             * callers compare text instead of reading a flag.
             */
            private String isIrr;
            private Object meal;
            /**
             * Typed MealMapBean, which extends FlightInfoBean and so also carries whatever that
             * class declares. It sits beside the Object-typed meal field, and neither is derived
             * from the other.
             */
            private MealMapBean mealMap;
            private String seqId;
            /**
             * May be null, in which case no stop data at all is available from this segment.
             */
            private StopInfoBean stopInfo;
            private String ticketRuleDesc;

            public AircraftBean getAircraft() {
                return aircraft;
            }

            public ArriInfoBean getArriInfo() {
                return arriInfo;
            }

            public String getBaggage() {
                return baggage;
            }

            public String getCabinDes() {
                return cabinDes;
            }

            public String getCabinName() {
                return cabinName;
            }

            public String getCarrier() {
                return carrier;
            }

            public String getChangeDate() {
                return changeDate;
            }

            public String getChangeEndDate() {
                return changeEndDate;
            }

            public String getChangeStartDate() {
                return changeStartDate;
            }

            public String getChangeStatus() {
                return changeStatus;
            }

            public String getClassCode() {
                return classCode;
            }

            public Object getDaySpan() {
                return daySpan;
            }

            public DepInfoBean getDepInfo() {
                return depInfo;
            }

            public String getFlightNo() {
                return flightNo;
            }

            public Object getFlightTime() {
                return flightTime;
            }

            public String getId() {
                return id;
            }

            public String getIsIrr() {
                return isIrr;
            }

            public Object getMeal() {
                return meal;
            }

            public MealMapBean getMealMap() {
                return mealMap;
            }

            public String getSeqId() {
                return seqId;
            }

            public StopInfoBean getStopInfo() {
                return stopInfo;
            }

            public String getTicketRuleDesc() {
                return ticketRuleDesc;
            }

            /**
             * Stores the reference, so mutating the AircraftBean afterwards changes what this
             * segment reports.
             */
            public void setAircraft(AircraftBean aircraft) {
                this.aircraft = aircraft;
            }

            public void setArriInfo(ArriInfoBean arriInfo) {
                this.arriInfo = arriInfo;
            }

            public void setBaggage(String baggage) {
                this.baggage = baggage;
            }

            public void setCabinDes(String cabinDes) {
                this.cabinDes = cabinDes;
            }

            public void setCabinName(String cabinName) {
                this.cabinName = cabinName;
            }

            public void setCarrier(String carrier) {
                this.carrier = carrier;
            }

            public void setChangeDate(String changeDate) {
                this.changeDate = changeDate;
            }

            public void setChangeEndDate(String changeEndDate) {
                this.changeEndDate = changeEndDate;
            }

            public void setChangeStartDate(String changeStartDate) {
                this.changeStartDate = changeStartDate;
            }

            public void setChangeStatus(String changeStatus) {
                this.changeStatus = changeStatus;
            }

            public void setClassCode(String classCode) {
                this.classCode = classCode;
            }

            public void setDaySpan(Object daySpan) {
                this.daySpan = daySpan;
            }

            public void setDepInfo(DepInfoBean depInfo) {
                this.depInfo = depInfo;
            }

            public void setFlightNo(String flightNo) {
                this.flightNo = flightNo;
            }

            public void setFlightTime(Object flightTime) {
                this.flightTime = flightTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsIrr(String isIrr) {
                this.isIrr = isIrr;
            }

            public void setMeal(Object meal) {
                this.meal = meal;
            }

            public void setMealMap(MealMapBean mealMap) {
                this.mealMap = mealMap;
            }

            public void setSeqId(String seqId) {
                this.seqId = seqId;
            }

            public void setStopInfo(StopInfoBean stopInfo) {
                this.stopInfo = stopInfo;
            }

            public void setTicketRuleDesc(String ticketRuleDesc) {
                this.ticketRuleDesc = ticketRuleDesc;
            }

            /**
             * Three plain string fields with no relation enforced between aircraftType and
             * aircraftTypeDesc; either may be set without the other.
             */
            public static class AircraftBean implements Serializable {

                private String aircraftNo;
                private String aircraftType;
                private String aircraftTypeDesc;

                public String getAircraftNo() {
                    return aircraftNo;
                }

                public String getAircraftType() {
                    return aircraftType;
                }

                public String getAircraftTypeDesc() {
                    return aircraftTypeDesc;
                }

                public void setAircraftNo(String aircraftNo) {
                    this.aircraftNo = aircraftNo;
                }

                public void setAircraftType(String aircraftType) {
                    this.aircraftType = aircraftType;
                }

                public void setAircraftTypeDesc(String aircraftTypeDesc) {
                    this.aircraftTypeDesc = aircraftTypeDesc;
                }
            }

            /**
             * Has the same eight fields as DepInfoBean, but the two are separate types, so one
             * cannot be assigned where the other is expected. Copying between them means calling
             * each getter and setter pair.
             */
            public static class ArriInfoBean implements Serializable {

                private String airport;
                private String airportName;
                private String city;
                private String cityName;
                private String date;
                private Object daySpan;
                /**
                 * Typed Object, unlike the string fields around it, so readers must test the
                 * runtime type before using it.
                 */
                private Object term;
                private String time;

                public String getAirport() {
                    return airport;
                }

                public String getAirportName() {
                    return airportName;
                }

                public String getCity() {
                    return city;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getDate() {
                    return date;
                }

                public Object getDaySpan() {
                    return daySpan;
                }

                public Object getTerm() {
                    return term;
                }

                public String getTime() {
                    return time;
                }

                public void setAirport(String airport) {
                    this.airport = airport;
                }

                public void setAirportName(String airportName) {
                    this.airportName = airportName;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setDaySpan(Object daySpan) {
                    this.daySpan = daySpan;
                }

                public void setTerm(Object term) {
                    this.term = term;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }

            /**
             * Mirrors ArriInfoBean field for field; a change to one class's fields is not
             * reflected in the other.
             */
            public static class DepInfoBean implements Serializable {

                private String airport;
                private String airportName;
                private String city;
                private String cityName;
                private String date;
                private Object daySpan;
                private Object term;
                private String time;

                public String getAirport() {
                    return airport;
                }

                public String getAirportName() {
                    return airportName;
                }

                public String getCity() {
                    return city;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getDate() {
                    return date;
                }

                public Object getDaySpan() {
                    return daySpan;
                }

                public Object getTerm() {
                    return term;
                }

                public String getTime() {
                    return time;
                }

                public void setAirport(String airport) {
                    this.airport = airport;
                }

                public void setAirportName(String airportName) {
                    this.airportName = airportName;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setDaySpan(Object daySpan) {
                    this.daySpan = daySpan;
                }

                public void setTerm(Object term) {
                    this.term = term;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }

            /**
             * Unlike its sibling beans, it does not itself declare Serializable. It is
             * serializable only if FlightInfoBean is; otherwise serializing a segment whose
             * mealMap is non-null throws NotSerializableException.
             */
            public static class MealMapBean extends FlightInfoBean {

                /**
                 * arrDate and arrTime, and dstDate and dstTime, are separate string pairs; no
                 * combined timestamp is built and no format is checked.
                 */
                private String arrDate;
                private String arrTime;
                private String dstDate;
                private String dstTime;
                /**
                 * Distances and times are kept as strings, so any numeric use requires parsing by
                 * the reader, which fails on null or non-numeric text.
                 */
                private String fltDistance;
                private String fltTime;
                private String fltWeek;
                private String formatTime;
                private String fromTerminal;
                private String mealCode;
                private String modelType;
                private String planeCompany;
                private String planeSize;
                private String toTerminal;

                public String getArrDate() {
                    return arrDate;
                }

                public String getArrTime() {
                    return arrTime;
                }

                public String getDstDate() {
                    return dstDate;
                }

                public String getDstTime() {
                    return dstTime;
                }

                public String getFltDistance() {
                    return fltDistance;
                }

                public String getFltTime() {
                    return fltTime;
                }

                public String getFltWeek() {
                    return fltWeek;
                }

                public String getFormatTime() {
                    return formatTime;
                }

                public String getFromTerminal() {
                    return fromTerminal;
                }

                public String getMealCode() {
                    return mealCode;
                }

                public String getModelType() {
                    return modelType;
                }

                public String getPlaneCompany() {
                    return planeCompany;
                }

                public String getPlaneSize() {
                    return planeSize;
                }

                public String getToTerminal() {
                    return toTerminal;
                }

                public void setArrDate(String arrDate) {
                    this.arrDate = arrDate;
                }

                public void setArrTime(String arrTime) {
                    this.arrTime = arrTime;
                }

                public void setDstDate(String dstDate) {
                    this.dstDate = dstDate;
                }

                public void setDstTime(String dstTime) {
                    this.dstTime = dstTime;
                }

                public void setFltDistance(String fltDistance) {
                    this.fltDistance = fltDistance;
                }

                public void setFltTime(String fltTime) {
                    this.fltTime = fltTime;
                }

                public void setFltWeek(String fltWeek) {
                    this.fltWeek = fltWeek;
                }

                public void setFormatTime(String formatTime) {
                    this.formatTime = formatTime;
                }

                public void setFromTerminal(String fromTerminal) {
                    this.fromTerminal = fromTerminal;
                }

                public void setMealCode(String mealCode) {
                    this.mealCode = mealCode;
                }

                public void setModelType(String modelType) {
                    this.modelType = modelType;
                }

                public void setPlaneCompany(String planeCompany) {
                    this.planeCompany = planeCompany;
                }

                public void setPlaneSize(String planeSize) {
                    this.planeSize = planeSize;
                }

                public void setToTerminal(String toTerminal) {
                    this.toTerminal = toTerminal;
                }
            }

            /**
             * Holds a count and two lists side by side. None of them is derived from the others,
             * so a caller that needs them to agree must set all three.
             */
            public static class StopInfoBean implements Serializable {

                /**
                 * A primitive int, so it reads 0 when never set instead of null, and "never set"
                 * cannot be told apart from an explicit 0.
                 */
                private int stopNumber;
                private List<String> stopPoints;
                /**
                 * The wildcard element type lets readers get elements only as Object and lets
                 * nothing but null be added through this reference. Replace the whole list with
                 * setStopList to change its contents.
                 */
                private List<?> stopList;

                public List<?> getStopList() {
                    return stopList;
                }

                /**
                 * Returns 0 for a bean whose stopNumber was never set, whatever the sizes of
                 * stopPoints or stopList.
                 */
                public int getStopNumber() {
                    return stopNumber;
                }

                public List<String> getStopPoints() {
                    return stopPoints;
                }

                public void setStopList(List<?> stopList) {
                    this.stopList = stopList;
                }

                /**
                 * Accepts any int, including negative values, and stores it without a range check.
                 */
                public void setStopNumber(int stopNumber) {
                    this.stopNumber = stopNumber;
                }

                public void setStopPoints(List<String> stopPoints) {
                    this.stopPoints = stopPoints;
                }

            }
        }
    }
}
