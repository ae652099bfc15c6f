/*
 * Holds a tree of mutable, serializable value objects that describe one trip: an evaluation block,
 * flight details, route plan, an earlier flight, aircraft and cabin information, destination
 * guides, and a large booking record with baggage, fare, check-in and emission fields. Nothing
 * here computes or checks anything, so callers fill the tree through setters or field mapping and
 * read it back through getters. Each nested type is a static member class and can be built without
 * an outer instance. Fields are plain and unsynchronized, so sharing one instance across threads
 * needs coordination outside these classes.
 */
package com.zalnolia.talrarix.model.travel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Root of the tree, with one slot per section. Unset sections stay null, so a reader must
 * null-check each getter before walking into a nested bean. No serialVersionUID is declared, so
 * the JVM derives one from the class shape, and adding, removing or retyping a field changes it,
 * which makes older serialized bytes fail to deserialize. No equals or hashCode is overridden, so
 * two instances holding the same data compare equal only if they are the same object.
 */
public class TravelDetailsModel implements Serializable {
    /**
     * Nested evaluation block, null until set; serializing the root also writes this whole
     * sub-tree.
     */
    private EvaluateBean evaluate;
    /**
     * Unlike its siblings this slot is public, so any code can read or replace it without going
     * through setTripInfo. The getter and setter below touch the same field, so a direct write is
     * seen by the getter at once. Writing the root with Java serialization also writes the object
     * held here, so it must be serializable at run time or writeObject throws
     * NotSerializableException.
     */
    public TripInfoBean tripInfo;
    private TripDetailInfoBean tripDetailInfo;
    private FltDetailInfoBean fltDetailInfo;
    private FltPlanInfoBean fltPlanInfo;
    private PreFltInfoBean preFltInfo;
    private PlaneModelInfoBean planeModelInfo;
    /**
     * Kept as the List reference the caller supplied, so entries added to that list later also
     * appear here. May be null or empty, and readers must handle both.
     */
    private List<DstGuideBean> dstGuide;
    /**
     * Loosely typed: each map carries arbitrary keys and Object values, so a reader must know the
     * key names and cast each value itself. For Java serialization, every map and every value in
     * it must be serializable at run time, because the declared types do not guarantee it.
     */
    private List<Map<String, Object>> attractionsInfo;

    /**
     * Returns the stored reference, not a copy, so changing the returned list or its maps changes
     * this model.
     */
    public List<Map<String, Object>> getAttractionsInfo() {
        return attractionsInfo;
    }

    /**
     * Stores the reference as given, with no copy and no null check; passing null clears the
     * section.
     */
    public void setAttractionsInfo(List<Map<String, Object>> attractionsInfo) {
        this.attractionsInfo = attractionsInfo;
    }

    /**
     * Same live reference as the field; callers that sort or filter it change the order every
     * later reader sees.
     */
    public List<DstGuideBean> getDstGuide() {
        return dstGuide;
    }

    public void setDstGuide(List<DstGuideBean> dstGuide) {
        this.dstGuide = dstGuide;
    }

    /**
     * Returns null until setEvaluate has been called, since the field has no initializer.
     */
    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Reads the same public field that other code may also write directly.
     */
    public TripInfoBean getTripInfo() {
        return tripInfo;
    }

    /**
     * Replaces the whole reference; the trip detail block further down keeps its own tripInfo
     * slot, which this call does not touch.
     */
    public void setTripInfo(TripInfoBean tripInfo) {
        this.tripInfo = tripInfo;
    }

    /**
     * The largest section; null until set, so callers reading any of its many fields must check it
     * first.
     */
    public TripDetailInfoBean getTripDetailInfo() {
        return tripDetailInfo;
    }

    public void setTripDetailInfo(TripDetailInfoBean tripDetailInfo) {
        this.tripDetailInfo = tripDetailInfo;
    }

    /**
     * Returns null until set; the nested bean's own fields are each null until set as well.
     */
    public FltDetailInfoBean getFltDetailInfo() {
        return fltDetailInfo;
    }

    public void setFltDetailInfo(FltDetailInfoBean fltDetailInfo) {
        this.fltDetailInfo = fltDetailInfo;
    }

    /**
     * Returns null until set; its nested comfort and plan beans may be null even when this one is
     * present.
     */
    public FltPlanInfoBean getFltPlanInfo() {
        return fltPlanInfo;
    }

    public void setFltPlanInfo(FltPlanInfoBean fltPlanInfo) {
        this.fltPlanInfo = fltPlanInfo;
    }

    /**
     * Returns the earlier-flight bean or null; its strings carry no parsing or validation.
     */
    public PreFltInfoBean getPreFltInfo() {
        return preFltInfo;
    }

    public void setPreFltInfo(PreFltInfoBean preFltInfo) {
        this.preFltInfo = preFltInfo;
    }

    /**
     * Returns the aircraft bean or null; its lists may also be null.
     */
    public PlaneModelInfoBean getPlaneModelInfo() {
        return planeModelInfo;
    }

    public void setPlaneModelInfo(PlaneModelInfoBean planeModelInfo) {
        this.planeModelInfo = planeModelInfo;
    }

    /**
     * Groups a flag with two lists of the same entry type; nothing links the flag to the lists, so
     * a true flag with null lists, or the reverse, is possible and readers must check each part.
     */
    public static class EvaluateBean implements Serializable {
        /**
         * A primitive, so it reads false on a fresh instance and whenever an incoming payload
         * leaves it out.
         */
        private boolean evaluateFlag;
        /**
         * Holds the same entry type as evaluateInfo but is a separate list; filling one never
         * fills the other.
         */
        private List<EvaluateInfoBean> doEvaluate;
        private List<EvaluateInfoBean> evaluateInfo;

        /**
         * Uses the is prefix for a primitive boolean, so under JavaBeans naming the property is
         * evaluateFlag; changing the field to Boolean would need a get prefix for bean-based tools
         * to find it.
         */
        public boolean isEvaluateFlag() {
            return evaluateFlag;
        }

        public void setEvaluateFlag(boolean evaluateFlag) {
            this.evaluateFlag = evaluateFlag;
        }

        /**
         * Returns the stored list as is, possibly null.
         */
        public List<EvaluateInfoBean> getDoEvaluate() {
            return doEvaluate;
        }

        public void setDoEvaluate(List<EvaluateInfoBean> doEvaluate) {
            this.doEvaluate = doEvaluate;
        }

        /**
         * Returns the stored list as is, possibly null; independent of doEvaluate.
         */
        public List<EvaluateInfoBean> getEvaluateInfo() {
            return evaluateInfo;
        }

        public void setEvaluateInfo(List<EvaluateInfoBean> evaluateInfo) {
            this.evaluateInfo = evaluateInfo;
        }

        /**
         * One entry of a pair of strings; no check ties TYPE to INFO, and either may be null.
         */
        public static class EvaluateInfoBean implements Serializable {
            /**
             * Field names are upper case; a mapper that reads fields uses TYPE and INFO exactly,
             * so payload keys must match that case.
             */
            private String TYPE;
            private String INFO;

            /**
             * Under JavaBeans naming this getter maps to property TYPE, because a name whose first
             * two letters are upper case is not lower-cased; a bean-based mapper therefore also
             * expects TYPE, not type.
             */
            public String getTYPE() {
                return TYPE;
            }

            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }

            /**
             * Same rule as getTYPE: the bean property is INFO, upper case.
             */
            public String getINFO() {
                return INFO;
            }

            public void setINFO(String INFO) {
                this.INFO = INFO;
            }
        }
    }

    /**
     * Flat bag of strings for one flight: names, check-in, gate, terminals and weather. All values
     * are kept as text, so times and temperatures arrive unparsed and a reader must convert them,
     * handling null and malformed input itself.
     */
    public static class FltDetailInfoBean implements Serializable {
        /**
         * Free-form type label; the same field name appears in several sibling beans, each holding
         * its own value.
         */
        private String type;
        private String flightDepName;
        private String flightArrName;
        private String flightModel;
        /**
         * Text only; no count or weight is derived from it here.
         */
        private String baggage;
        private String ckiGage;
        private String ckiCounter;
        /**
         * Paired with aircraftStopIN below; note the different case on the suffix, which carries
         * into the accessor names and thus into any mapped key.
         */
        private String aircraftStopOut;
        /**
         * Mapped as aircraftStopIN by both field and bean naming, since the getter keeps the
         * upper-case suffix; a payload using aircraftStopIn would not reach it.
         */
        private String aircraftStopIN;
        private String flightType;
        /**
         * Kept apart from flightHTerminal; both are free text and nothing here says which one a
         * view should use.
         */
        private String flightTerminal;
        private String flightDep;
        private String flightArr;
        private String flightHTerminal;
        private String gate;
        /**
         * The four weather fields, high and low for each end, are plain strings; a reader
         * comparing them must parse first, since for example "9" sorts after "10" as text.
         */
        private String flightDepHWeather;
        private String flightDepLWeather;
        private String flightArrHWeather;
        private String flightArrLWeather;
        /**
         * City name and weather text for each end are separate from flightDepName and
         * flightArrName, so filling one pair leaves the other null.
         */
        private String flightDepCityName;
        private String flightDepWeatherDes;
        private String flightArrCityName;
        private String flightArrWeatherDes;
        /**
         * Unrelated to flightArr and flightArrName as far as this class goes; each is set on its
         * own.
         */
        private String flightArrPort;

        /**
         * Accessors are not in field order; the order carries no meaning for serialization or
         * mapping.
         */
        public String getFlightArrPort() {
            return flightArrPort;
        }

        public void setFlightArrPort(String flightArrPort) {
            this.flightArrPort = flightArrPort;
        }

        /**
         * Bean property is aircraftStopIN, matching the field.
         */
        public String getAircraftStopIN() {
            return aircraftStopIN;
        }

        public void setAircraftStopIN(String aircraftStopIN) {
            this.aircraftStopIN = aircraftStopIN;
        }

        public String getFlightArrCityName() {
            return flightArrCityName;
        }

        public void setFlightArrCityName(String flightArrCityName) {
            this.flightArrCityName = flightArrCityName;
        }

        public String getFlightArrWeatherDes() {
            return flightArrWeatherDes;
        }

        public void setFlightArrWeatherDes(String flightArrWeatherDes) {
            this.flightArrWeatherDes = flightArrWeatherDes;
        }

        public String getFlightDepCityName() {
            return flightDepCityName;
        }

        public void setFlightDepCityName(String flightDepCityName) {
            this.flightDepCityName = flightDepCityName;
        }

        public String getFlightDepWeatherDes() {
            return flightDepWeatherDes;
        }

        public void setFlightDepWeatherDes(String flightDepWeatherDes) {
            this.flightDepWeatherDes = flightDepWeatherDes;
        }

        /**
         * Returns raw text; no unit or number check is done.
         */
        public String getFlightDepHWeather() {
            return flightDepHWeather;
        }

        public void setFlightDepHWeather(String flightDepHWeather) {
            this.flightDepHWeather = flightDepHWeather;
        }

        public String getFlightDepLWeather() {
            return flightDepLWeather;
        }

        public void setFlightDepLWeather(String flightDepLWeather) {
            this.flightDepLWeather = flightDepLWeather;
        }

        public String getFlightArrHWeather() {
            return flightArrHWeather;
        }

        public void setFlightArrHWeather(String flightArrHWeather) {
            this.flightArrHWeather = flightArrHWeather;
        }

        public String getFlightArrLWeather() {
            return flightArrLWeather;
        }

        public void setFlightArrLWeather(String flightArrLWeather) {
            this.flightArrLWeather = flightArrLWeather;
        }

        public String getAircraftStopOut() {
            return aircraftStopOut;
        }

        public void setAircraftStopOut(String aircraftStopOut) {
            this.aircraftStopOut = aircraftStopOut;
        }

        public String getFlightHTerminal() {
            return flightHTerminal;
        }

        public void setFlightHTerminal(String flightHTerminal) {
            this.flightHTerminal = flightHTerminal;
        }

        public String getGate() {
            return gate;
        }

        public void setGate(String gate) {
            this.gate = gate;
        }

        /**
         * Free-form text; another flightType with its own value exists on the plan and trip-detail
         * beans.
         */
        public String getFlightType() {
            return flightType;
        }

        public void setFlightType(String flightType) {
            this.flightType = flightType;
        }

        public String getFlightTerminal() {
            return flightTerminal;
        }

        public void setFlightTerminal(String flightTerminal) {
            this.flightTerminal = flightTerminal;
        }

        public String getFlightDep() {
            return flightDep;
        }

        public void setFlightDep(String flightDep) {
            this.flightDep = flightDep;
        }

        public String getFlightArr() {
            return flightArr;
        }

        public void setFlightArr(String flightArr) {
            this.flightArr = flightArr;
        }

        /**
         * Returns whatever string was set, possibly null.
         */
        public String getBaggage() {
            return baggage;
        }

        public void setBaggage(String baggage) {
            this.baggage = baggage;
        }

        /**
         * Name used as it stands; returns raw text.
         */
        public String getCkiGage() {
            return ckiGage;
        }

        public void setCkiGage(String ckiGage) {
            this.ckiGage = ckiGage;
        }

        public String getCkiCounter() {
            return ckiCounter;
        }

        public void setCkiCounter(String ckiCounter) {
            this.ckiCounter = ckiCounter;
        }

        public String getFlightDepName() {
            return flightDepName;
        }

        public void setFlightDepName(String flightDepName) {
            this.flightDepName = flightDepName;
        }

        public String getFlightArrName() {
            return flightArrName;
        }

        public void setFlightArrName(String flightArrName) {
            this.flightArrName = flightArrName;
        }

        public String getFlightModel() {
            return flightModel;
        }

        public void setFlightModel(String flightModel) {
            this.flightModel = flightModel;
        }

        /**
         * Same type slot pattern as the sibling beans; compared as a String by any reader.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


    }

    /**
     * Route and progress data for one flight, plus two nested beans for comfort and plan; every
     * scalar is a String, and the nested beans are independent objects that may be null.
     */
    public static class FltPlanInfoBean implements Serializable {
        private String type;
        private String org;
        private String dst;
        private String flightType;
        /**
         * One of three separate fltDuration fields, here, on the earlier-flight bean and on the
         * trip detail bean; setting any one leaves the others unchanged.
         */
        private String fltDuration;
        /**
         * Held as text; a reader computing progress from it must parse it and decide what null or
         * non-numeric input means.
         */
        private String ratio;
        /**
         * Spelled distence here and in its accessors, so both a field-based and a bean-based
         * mapper expect the key distence; renaming it changes the mapped key.
         */
        private String distence;
        /**
         * Also present on the earlier-flight bean and the trip detail bean as separate strings.
         */
        private String flightNowStation;
        /**
         * Nested bean, null until set; its score fields are also strings.
         */
        private FlightComfortBean flightComfort;

        /**
         * Wrapper holding a single coordinate string; null until set.
         */
        private FlightPlanBean flightPlan;

        public FlightPlanBean getFlightPlan() {
            return flightPlan;
        }

        public void setFlightPlan(FlightPlanBean flightPlan) {
            this.flightPlan = flightPlan;
        }

        public String getOrg() {
            return org;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public String getDst() {
            return dst;
        }

        public void setDst(String dst) {
            this.dst = dst;
        }

        public String getFlightType() {
            return flightType;
        }

        public void setFlightType(String flightType) {
            this.flightType = flightType;
        }

        public String getFltDuration() {
            return fltDuration;
        }

        public void setFltDuration(String fltDuration) {
            this.fltDuration = fltDuration;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getDistence() {
            return distence;
        }

        public void setDistence(String distence) {
            this.distence = distence;
        }

        public String getFlightNowStation() {
            return flightNowStation;
        }

        public void setFlightNowStation(String flightNowStation) {
            this.flightNowStation = flightNowStation;
        }

        public FlightComfortBean getFlightComfort() {
            return flightComfort;
        }

        public void setFlightComfort(FlightComfortBean flightComfort) {
            this.flightComfort = flightComfort;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Three text values for a comfort rating; no score is computed or range-checked here.
         */
        public static class FlightComfortBean implements Serializable {
            private String currentGrade;
            private String comfortinfos;
            /**
             * The underscore and spelling carry into getOmprehensive_score, so the mapped key is
             * omprehensive_score under either field or bean naming.
             */
            private String omprehensive_score;

            public String getCurrentGrade() {
                return currentGrade;
            }

            public void setCurrentGrade(String currentGrade) {
                this.currentGrade = currentGrade;
            }

            public String getComfortinfos() {
                return comfortinfos;
            }

            public void setComfortinfos(String comfortinfos) {
                this.comfortinfos = comfortinfos;
            }

            public String getOmprehensive_score() {
                return omprehensive_score;
            }

            public void setOmprehensive_score(String omprehensive_score) {
                this.omprehensive_score = omprehensive_score;
            }
        }

        /**
         * Holds one coordinate string, kept apart from the trip detail bean's own coordinate
         * field.
         */
        public static class FlightPlanBean implements Serializable {
            /**
             * Free text; any list of points packed into it must be split by the reader.
             */
            private String coordinate;

            public String getCoordinate() {
                return coordinate;
            }

            public void setCoordinate(String coordinate) {
                this.coordinate = coordinate;
            }
        }
    }


    /**
     * State of an earlier flight as strings: times, status, reasons and terminals. Several names
     * repeat fields of other beans, yet each copy is independent, so readers must pick the bean
     * they mean.
     */
    public static class PreFltInfoBean implements Serializable {
        private String type;
        private String departTime;
        private String departTimeStatus;
        private String fltDuration;
        /**
         * Free text; nothing updates it when flightStatus changes.
         */
        private String oldPreFltStatusDes;
        /**
         * Spelled arrivateTime, with matching accessors, so mapped keys use that spelling.
         */
        private String arrivateTime;
        private String flightDate;
        private String arrivateTimeStatus;

        private String flightNo;
        private String distence;
        private String flightDep;
        private String flightArr;
        private String flightDepName;
        private String flightArrName;
        /**
         * Cancel and delay reasons are separate strings; both can be set at once, as no rule here
         * clears one when the other is set.
         */
        private String cancelReason;
        private String delayReason;
        /**
         * Text only; a separate mistiming field lives on the trip detail bean.
         */
        private String mistiming;
        private String flightNowStation;
        private String flightHTerminal;
        /**
         * A String, not a boolean, so checks must compare text; null means it was never set, which
         * differs from any explicit value.
         */
        private String isHavePreFlight;
        private String flightTerminal;
        /**
         * flightStatus and flightStatusFlag are set independently; this class keeps no link
         * between them.
         */
        private String flightStatus;
        private String flightStatusFlag;

        public String getFlightHTerminal() {
            return flightHTerminal;
        }

        public void setFlightHTerminal(String flightHTerminal) {
            this.flightHTerminal = flightHTerminal;
        }

        public String getFlightNowStation() {
            return flightNowStation;
        }

        public void setFlightNowStation(String flightNowStation) {
            this.flightNowStation = flightNowStation;
        }

        public String getMistiming() {
            return mistiming;
        }

        public void setMistiming(String mistiming) {
            this.mistiming = mistiming;
        }

        public String getFlightStatusFlag() {
            return flightStatusFlag;
        }

        public void setFlightStatusFlag(String flightStatusFlag) {
            this.flightStatusFlag = flightStatusFlag;
        }

        public String getFlightStatus() {
            return flightStatus;
        }

        public void setFlightStatus(String flightStatus) {
            this.flightStatus = flightStatus;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFlightTerminal() {
            return flightTerminal;
        }

        public void setFlightTerminal(String flightTerminal) {
            this.flightTerminal = flightTerminal;
        }

        /**
         * Bean property is isHavePreFlight, since the get prefix is dropped and the rest kept.
         */
        public String getIsHavePreFlight() {
            return isHavePreFlight;
        }

        public void setIsHavePreFlight(String isHavePreFlight) {
            this.isHavePreFlight = isHavePreFlight;
        }

        public String getDepartTime() {
            return departTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public String getDepartTimeStatus() {
            return departTimeStatus;
        }

        public void setDepartTimeStatus(String departTimeStatus) {
            this.departTimeStatus = departTimeStatus;
        }

        public String getFltDuration() {
            return fltDuration;
        }

        public void setFltDuration(String fltDuration) {
            this.fltDuration = fltDuration;
        }

        public String getOldPreFltStatusDes() {
            return oldPreFltStatusDes;
        }

        public void setOldPreFltStatusDes(String oldPreFltStatusDes) {
            this.oldPreFltStatusDes = oldPreFltStatusDes;
        }

        public String getArrivateTime() {
            return arrivateTime;
        }

        public void setArrivateTime(String arrivateTime) {
            this.arrivateTime = arrivateTime;
        }

        public String getFlightDate() {
            return flightDate;
        }

        public void setFlightDate(String flightDate) {
            this.flightDate = flightDate;
        }

        public String getArrivateTimeStatus() {
            return arrivateTimeStatus;
        }

        public void setArrivateTimeStatus(String arrivateTimeStatus) {
            this.arrivateTimeStatus = arrivateTimeStatus;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public String getDistence() {
            return distence;
        }

        public void setDistence(String distence) {
            this.distence = distence;
        }

        public String getFlightDep() {
            return flightDep;
        }

        public void setFlightDep(String flightDep) {
            this.flightDep = flightDep;
        }

        public String getFlightArr() {
            return flightArr;
        }

        public void setFlightArr(String flightArr) {
            this.flightArr = flightArr;
        }

        public String getFlightDepName() {
            return flightDepName;
        }

        public void setFlightDepName(String flightDepName) {
            this.flightDepName = flightDepName;
        }

        public String getFlightArrName() {
            return flightArrName;
        }

        public void setFlightArrName(String flightArrName) {
            this.flightArrName = flightArrName;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getDelayReason() {
            return delayReason;
        }

        public void setDelayReason(String delayReason) {
            this.delayReason = delayReason;
        }
    }

    /**
     * Aircraft data: model name, image and VR links, cabin class descriptions and video entries.
     * Lists are stored by reference and may be null.
     */
    public static class PlaneModelInfoBean implements Serializable {
        private String type;

        private String planeModel;
        /**
         * Underscore name carries into getFlight_plane_image, so the mapped key is
         * flight_plane_image.
         */
        private String flight_plane_image;
        private String cabinVRUrl;
        private List<ClassDescBean> classDesc;
        /**
         * One String, not a list, unlike classDesc and moveInfos; any splitting into several
         * values happens outside this class.
         */
        private String flightImgUrls;
        /**
         * Entries are MovieInfoModel objects; the getter returns this same list.
         */
        private List<MovieInfoModel> moveInfos;

        public List<MovieInfoModel> getMoveInfos() {
            return moveInfos;
        }

        public void setMoveInfos(List<MovieInfoModel> moveInfos) {
            this.moveInfos = moveInfos;
        }

        public String getFlightImgUrls() {
            return flightImgUrls;
        }

        public void setFlightImgUrls(String flightImgUrls) {
            this.flightImgUrls = flightImgUrls;
        }

        public String getCabinVRUrl() {
            return cabinVRUrl;
        }

        public void setCabinVRUrl(String cabinVRUrl) {
            this.cabinVRUrl = cabinVRUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        public String getPlaneModel() {
            return planeModel;
        }

        public void setPlaneModel(String planeModel) {
            this.planeModel = planeModel;
        }

        public String getFlight_plane_image() {
            return flight_plane_image;
        }

        public void setFlight_plane_image(String flight_plane_image) {
            this.flight_plane_image = flight_plane_image;
        }

        public List<ClassDescBean> getClassDesc() {
            return classDesc;
        }

        public void setClassDesc(List<ClassDescBean> classDesc) {
            this.classDesc = classDesc;
        }

        /**
         * One cabin class: two labels and two lists, one of plain items and one of seat entries.
         * Either list may be null or empty.
         */
        public static class ClassDescBean implements Serializable {
            /**
             * Field-based mapping uses the key cls; the getter gives the same bean name.
             */
            private String cls;
            private String level;
            /**
             * Named list, so the bean property is list; a reader must not confuse it with
             * seatInfo.
             */
            private List<ListBean> list;
            private List<SeatInfoBean> seatInfo;

            public String getCls() {
                return cls;
            }

            public void setCls(String cls) {
                this.cls = cls;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public List<SeatInfoBean> getSeatInfo() {
                return seatInfo;
            }

            public void setSeatInfo(List<SeatInfoBean> seatInfo) {
                this.seatInfo = seatInfo;
            }

            /**
             * Id, name and image triple, all text; the id is not checked for uniqueness, so
             * duplicates stay as given.
             */
            public static class ListBean implements Serializable {
                private String id;
                private String name;
                private String img;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }

            /**
             * Seat entry with six text fields; size, place and type are not parsed.
             */
            public static class SeatInfoBean implements Serializable {
                private String size;
                private String desc;
                private String type;
                private String detail;
                private String seatPlace;
                /**
                 * A separate img field from the one in ListBean; each class keeps its own.
                 */
                private String img;

                public String getSize() {
                    return size;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getDetail() {
                    return detail;
                }

                public void setDetail(String detail) {
                    this.detail = detail;
                }

                public String getSeatPlace() {
                    return seatPlace;
                }

                public void setSeatPlace(String seatPlace) {
                    this.seatPlace = seatPlace;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }

        }

        /**
         * One video entry; every field is text and null until set.
         */
        public static class MovieInfoModel implements Serializable {
            private String label;//视频标签
            private String title; //视频标题
            private String content;//视频内容介绍
            /**
             * Link kept as a plain String; no URL parsing or check is done.
             */
            private String movieUrl;
            /**
             * Separate from movieUrl; nothing here ties the two together.
             */
            private String imageUrl;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMovieUrl() {
                return movieUrl;
            }

            public void setMovieUrl(String movieUrl) {
                this.movieUrl = movieUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }


    /**
     * Destination guide entry with title, text, two image links and two navigation strings, none
     * of them checked.
     */
    public static class DstGuideBean implements Serializable {
        private String description;
        /**
         * The _l and _s suffixes stay in the accessor names, so the mapped keys are imageUrl_l and
         * imageUrl_s.
         */
        private String imageUrl_l;
        private String imageUrl_s;
        /**
         * Opaque string passed along as is; this class does not parse or decode it.
         */
        private String jumpParams;
        private String popUrl;//推荐到站页面url
        private String title;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageUrl_l() {
            return imageUrl_l;
        }

        public void setImageUrl_l(String imageUrl_l) {
            this.imageUrl_l = imageUrl_l;
        }

        public String getImageUrl_s() {
            return imageUrl_s;
        }

        public void setImageUrl_s(String imageUrl_s) {
            this.imageUrl_s = imageUrl_s;
        }

        public String getJumpParams() {
            return jumpParams;
        }

        public void setJumpParams(String jumpParams) {
            this.jumpParams = jumpParams;
        }

        public String getPopUrl() {
            return popUrl;
        }

        public void setPopUrl(String popUrl) {
            this.popUrl = popUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Booking and status record for one trip, with many independent fields and accessors spread
     * through the class in no set order. Some strings start as empty text and bagStatusInfl as
     * "0", while the rest, and all booleans apart from their false default, start empty or null,
     * so readers must handle both null and empty. Two fields named certid and certId coexist, and
     * a second tripInfo slot lives here apart from the root's.
     */
    public static class TripDetailInfoBean implements Serializable {
        /**
         * List of notice entries, stored by reference; null until set.
         */
        private List<NoticeModel> notice;
        private String flightStatus; //main航班状态
        private String flightType;
        /**
         * Starts as empty text, so getFreeBagCount returns "" rather than null on a fresh
         * instance; a mapper that sets it to null replaces that default.
         */
        private String freeBagCount = "";
        /**
         * Also starts as "", the same default as freeBagCount, but the two are set separately.
         */
        private String bagCount = "";     //托运行李件数
        private String planeCompanyName;
        private String couponStatusMsg;

        private String cabinClassType;
        private String cabinId;
        private String color;
        private String planeStyle;//飞机图片
        private String addRemind;
        private String planeCompany;
        private String planeSize;
        private String departureDate;
        /**
         * Distinct from the field certid further down; getCertId and getCertid read different
         * fields, so setting one leaves the other as it was.
         */
        private String certId;

        private String cabinName;
        private String preCheckInMsg;
        private String departureTime;
        private String arrivalDate;
        private String arrivalTime;
        /**
         * Planned departure time as text, separate from departureTime and realDepTime; this class
         * keeps no rule between them.
         */
        private String flightDeptimePlan;

        private String realDepDate;
        private String realDepTime;   //delay-*;cancel;departReal
        /**
         * Set separately from realDepTime; nothing here keeps the two in step.
         */
        private String realDepTimeFlag;   //跟realDepTime 同样逻辑

        public String getRealDepTimeFlag() {
            return realDepTimeFlag;
        }

        public void setRealDepTimeFlag(String realDepTimeFlag) {
            this.realDepTimeFlag = realDepTimeFlag;
        }

        /**
         * Independent of depTimeReady further down; both are plain strings.
         */
        private String depDateReady;

        private String realArrDate;
        private String realArrTime;
        /**
         * Set separately from realArrTime; the class does not derive one from the other.
         */
        private String realArrTimeFlag;//tab-*;cancel;arrivalReal

        public String getRealArrTimeFlag() {
            return realArrTimeFlag;
        }

        public void setRealArrTimeFlag(String realArrTimeFlag) {
            this.realArrTimeFlag = realArrTimeFlag;
        }

        private String arrDateReady;
        private String flightArrtimePlan;
        private String checkInStatusMsg;

        private String checkInSeatFlag;
        private String currencyCode;
        private String bagMsg;
        private String waitInfo;


        /**
         * One of three time or duration strings, with fltTime and fltDuration; each is set on its
         * own.
         */
        private String flyTime;

        private String coordinate;//坐标
        /**
         * A primitive boolean, so it is false on a fresh instance and when a payload leaves it
         * out.
         */
        private boolean irregularFlight;//是否异常航班在地图上点击的标识
        private String waitStatus;
        private String waitRatio;
        private String ifWait;
        private String capitalAirportGuide;//防疫信息  安检攻略等


        /**
         * Reads mistiming even though the field is declared below; instance members can be used
         * from methods in any order.
         */
        public String getMistiming() {
            return mistiming;
        }

        public void setMistiming(String mistiming) {
            this.mistiming = mistiming;
        }

        private String mistiming;

        /**
         * Returns this bean's own tripInfo slot, which is separate from the public one on the root
         * model.
         */
        public TripInfoBean getTripInfo() {
            return tripInfo;
        }

        public void setTripInfo(TripInfoBean tripInfo) {
            this.tripInfo = tripInfo;
        }

        /**
         * Serializing this bean also writes the object held here, so it must be serializable at
         * run time.
         */
        private TripInfoBean tripInfo;


        public boolean isIrregularFlight() {
            return irregularFlight;
        }

        public void setIrregularFlight(boolean irregularFlight) {
            this.irregularFlight = irregularFlight;
        }

        public String getFlyTime() {
            return flyTime;
        }

        public void setFlyTime(String flyTime) {
            this.flyTime = flyTime;
        }


        public String getWaitRatio() {
            return waitRatio;
        }

        public void setWaitRatio(String waitRatio) {
            this.waitRatio = waitRatio;
        }

        /**
         * Plain String, null until set; compared as text by readers.
         */
        public String getIfOpen() {
            return ifOpen;
        }

        public void setIfOpen(String ifOpen) {
            this.ifOpen = ifOpen;
        }

        /**
         * Declared after its accessors; declaration order has no effect on them.
         */
        private String ifOpen;


        /**
         * Returns text; waitStatus, waitRatio, waitInfo and ifWait are four separate fields with
         * no rule linking them here.
         */
        public String getIfWait() {
            return ifWait;
        }

        public void setIfWait(String ifWait) {
            this.ifWait = ifWait;
        }


        public String getWaitInfo() {
            return waitInfo;
        }

        public void setWaitInfo(String waitInfo) {
            this.waitInfo = waitInfo;
        }

        public String getCouponStatusMsg() {
            return couponStatusMsg;
        }

        public void setCouponStatusMsg(String couponStatusMsg) {
            this.couponStatusMsg = couponStatusMsg;
        }

        public String getCabinClassType() {
            return cabinClassType;
        }

        public void setCabinClassType(String cabinClassType) {
            this.cabinClassType = cabinClassType;
        }

        public String getBagMsg() {
            return bagMsg;
        }

        public void setBagMsg(String bagMsg) {
            this.bagMsg = bagMsg;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public String getCheckInSeatFlag() {
            return checkInSeatFlag;
        }

        public void setCheckInSeatFlag(String checkInSeatFlag) {
            this.checkInSeatFlag = checkInSeatFlag;
        }

        public String getCheckInStatusMsg() {
            return checkInStatusMsg;
        }

        public void setCheckInStatusMsg(String checkInStatusMsg) {
            this.checkInStatusMsg = checkInStatusMsg;
        }

        /**
         * Returns the stored list of status steps; the entries keep whatever order the caller
         * gave.
         */
        public List<FlightStateModel> getFlightStateList() {
            return flightStateList;
        }

        public void setFlightStateList(List<FlightStateModel> flightStateList) {
            this.flightStateList = flightStateList;
        }

        /**
         * Each entry holds a title and a highlight string; no rule here limits how many may be
         * highlighted.
         */
        private List<FlightStateModel> flightStateList;

        public String getFlightArrtimePlan() {
            return flightArrtimePlan;
        }

        public void setFlightArrtimePlan(String flightArrtimePlan) {
            this.flightArrtimePlan = flightArrtimePlan;
        }

        public String getFlightType() {
            return flightType;
        }

        public void setFlightType(String flightType) {
            this.flightType = flightType;
        }

        /**
         * Starts as "" from its initializer further down, so it is never null on a fresh instance.
         */
        public String getBag() {
            return bag;
        }

        public void setBag(String bag) {
            this.bag = bag;
        }

        /**
         * Separate from certId above; readers must know which accessor, getCertid or getCertId,
         * the data was written through.
         */
        private String certid; //证件号码
        /**
         * Primitive boolean, false by default, read through isCheckInType.
         */
        private boolean checkInType;  //true 可以 false 不可以
        private String checkTime;

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getServiceLamp() {
            return serviceLamp;
        }

        public void setServiceLamp(String serviceLamp) {
            this.serviceLamp = serviceLamp;
        }

        private String serviceLamp;

        public String getRealDepDate() {
            return realDepDate;
        }

        public void setRealDepDate(String realDepDate) {
            this.realDepDate = realDepDate;
        }

        public String getRealDepTime() {
            return realDepTime;
        }

        public void setRealDepTime(String realDepTime) {
            this.realDepTime = realDepTime;
        }

        public String getDepDateReady() {
            return depDateReady;
        }

        public void setDepDateReady(String depDateReady) {
            this.depDateReady = depDateReady;
        }

        public String getArrDateReady() {
            return arrDateReady;
        }

        public void setArrDateReady(String arrDateReady) {
            this.arrDateReady = arrDateReady;
        }

        /**
         * Given name and surname are kept apart; no full name is formed here.
         */
        public String getGivenName() {
            return givenName;
        }

        public void setGivenName(String givenName) {
            this.givenName = givenName;
        }

        public String getSurName() {
            return surName;
        }

        public void setSurName(String surName) {
            this.surName = surName;
        }

        private String givenName;
        private String surName;
        private String gateMapUrl;

        public String getCapitalAirportGuide() {
            return capitalAirportGuide;
        }

        public void setCapitalAirportGuide(String capitalAirportGuide) {
            this.capitalAirportGuide = capitalAirportGuide;
        }

        public String getGateMapUrl() {
            return gateMapUrl;
        }

        public void setGateMapUrl(String gateMapUrl) {
            this.gateMapUrl = gateMapUrl;
        }


        public String getPlaneCompanyName() {
            return planeCompanyName;
        }

        public void setPlaneCompanyName(String planeCompanyName) {
            this.planeCompanyName = planeCompanyName;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getRealArrDate() {
            return realArrDate;
        }

        public void setRealArrDate(String realArrDate) {
            this.realArrDate = realArrDate;
        }

        public String getRealArrTime() {
            return realArrTime;
        }

        public void setRealArrTime(String realArrTime) {
            this.realArrTime = realArrTime;
        }

        public String getFlightDeptimePlan() {
            return flightDeptimePlan;
        }

        public void setFlightDeptimePlan(String flightDeptimePlan) {
            this.flightDeptimePlan = flightDeptimePlan;
        }

        public String getPlaneStyle() {
            return planeStyle;
        }

        public void setPlaneStyle(String planeStyle) {
            this.planeStyle = planeStyle;
        }

        public String getAddRemind() {
            return addRemind;
        }

        public void setAddRemind(String addRemind) {
            this.addRemind = addRemind;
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

        /**
         * The is prefix on a boolean gives the bean property checkInType.
         */
        public boolean isCheckInType() {
            return checkInType;
        }

        public void setCheckInType(boolean checkInType) {
            this.checkInType = checkInType;
        }

        private String mealName;/*餐食类型*/
        private String mealDes;/*餐食描述*/

        public String getWaitStatus() {
            return waitStatus;
        }

        public void setWaitStatus(String waitStatus) {
            this.waitStatus = waitStatus;
        }



        public String getFltTime() {
            return fltTime;
        }

        public void setFltTime(String fltTime) {
            this.fltTime = fltTime;
        }

        /**
         * Separate from flyTime and fltDuration; all three are text and are set independently.
         */
        private String fltTime;/*飞行时间*/
        private String taxesAmount;/*机场建设费（税）*/
        private String baseFareAmount;/*基础票价*/
        private String fltDuration;/*航班时长*/
        private String fltDistance;/*飞行距离*/
        private String certtype;/*证件类型*/
        /**
         * Amounts here, taxes, base fare and total, are strings; no sum is checked, so total need
         * not equal the other two added.
         */
        private String total;/*实付款*/
        private String couponStatus;/*优惠券信息*/
        private String isInter;/*是否国际航班*/
        private String flightNowStation;

        private String isMeal;/*餐食服务*/

        /**
         * Primitive, false by default and whenever a payload leaves it out.
         */
        private boolean insuranceFlag;/*是否有保险*/

        public boolean isInsuranceFlag() {
            return insuranceFlag;
        }

        public void setInsuranceFlag(boolean insuranceFlag) {
            this.insuranceFlag = insuranceFlag;
        }

        public String getBagTrilateral() {
            return bagTrilateral;
        }

        public void setBagTrilateral(String bagTrilateral) {
            this.bagTrilateral = bagTrilateral;
        }

        private String bagTrilateral;

        /**
         * Bean property is isInter; the value is a String, so readers compare text rather than a
         * boolean.
         */
        public String getIsInter() {
            return isInter;
        }

        public String getFlightNowStation() {
            return flightNowStation;
        }

        public void setFlightNowStation(String flightNowStation) {
            this.flightNowStation = flightNowStation;
        }

        /**
         * Setter for isInter, placed apart from its getter; order of methods has no effect.
         */
        public void setIsInter(String isInter) {
            this.isInter = isInter;
        }

        public String getIsMeal() {
            return isMeal;
        }

        public void setIsMeal(String isMeal) {
            this.isMeal = isMeal;
        }

        public String getCabinName() {
            return cabinName;
        }

        public void setCabinName(String cabinName) {
            this.cabinName = cabinName;
        }

        public String getPreCheckInMsg() {
            return preCheckInMsg;
        }

        public void setPreCheckInMsg(String preCheckInMsg) {
            this.preCheckInMsg = preCheckInMsg;
        }


        public String getSeatNo() {
            return seatNo;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        private String seatNo;

        public String getCabinId() {
            return cabinId;
        }

        public void setCabinId(String cabinId) {
            this.cabinId = cabinId;
        }

        public String getMcAirlineCode() {
            return mcAirlineCode;
        }

        public void setMcAirlineCode(String mcAirlineCode) {
            this.mcAirlineCode = mcAirlineCode;
        }

        public String getMcFlightNumber() {
            return mcFlightNumber;
        }

        public void setMcFlightNumber(String mcFlightNumber) {
            this.mcFlightNumber = mcFlightNumber;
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

        /**
         * These four airline and flight-number fields start as "", so a fresh instance returns
         * empty text, not null, from their getters.
         */
        private String mcAirlineCode = "";
        private String mcFlightNumber = "";

        private String carrierAirlineCode = "";
        /**
         * Starts as ""; a reader testing for emptiness must treat null too, since a setter or
         * mapper may store null.
         */
        private String carrierFlightNumber = "";  //运营航空（非空时，即代表代码共享）
        private String bagUrl;//托运行李规则查询
        private String planeSizeName;

        /**
         * Starts as ""; any other value comes only through setExpressFlight or field mapping.
         */
        private String expressFlight = ""; /*优速航班的标记*/


        public String getPlaneSizeName() {
            return planeSizeName;
        }

        public void setPlaneSizeName(String planeSizeName) {
            this.planeSizeName = planeSizeName;
        }

        public String getBagUrl() {
            return bagUrl;
        }

        public void setBagUrl(String bagUrl) {
            this.bagUrl = bagUrl;
        }

        /**
         * Returns text; the emission fields are each set on their own, with no rule tying
         * isHaveCo2 to co2Number here.
         */
        public String getIsHaveCo2() {
            return isHaveCo2;
        }

        public void setIsHaveCo2(String isHaveCo2) {
            this.isHaveCo2 = isHaveCo2;
        }

        public String getCo2Desc() {
            return co2Desc;
        }

        public void setCo2Desc(String co2Desc) {
            this.co2Desc = co2Desc;
        }

        public String getLittleCo2Url() {
            return littleCo2Url;
        }

        public void setLittleCo2Url(String littleCo2Url) {
            this.littleCo2Url = littleCo2Url;
        }

        public String getCo2Number() {
            return co2Number;
        }

        public void setCo2Number(String co2Number) {
            this.co2Number = co2Number;
        }

        public String getCo2State() {
            return co2State;
        }

        public void setCo2State(String co2State) {
            this.co2State = co2State;
        }

        private String isHaveCo2;/*是否有carbonEmissions值*/
        private String co2Desc;/*碳指标文案 如 自行开车出行的2.5倍*/
        private String littleCo2Url;/*碳指标图标*/
        /**
         * Held as a String; a reader doing arithmetic must parse it and handle null or non-numeric
         * text.
         */
        private String co2Number;/*nCo2Number碳指标具体值，单位g*/
        private String co2State;/*0代表该用户没有碳账本数据，1代表该用户已经给用户开通了碳账本*/


        public String getBagTags() {
            return bagTags;
        }

        public void setBagTags(String bagTags) {
            this.bagTags = bagTags;
        }

        public String getDepTimeReady() {
            return depTimeReady;
        }

        public void setDepTimeReady(String depTimeReady) {
            this.depTimeReady = depTimeReady;
        }

        public String getDepTimeReadyFlag() {
            return depTimeReadyFlag;
        }

        public void setDepTimeReadyFlag(String depTimeReadyFlag) {
            this.depTimeReadyFlag = depTimeReadyFlag;
        }

        public String getArrTimeReady() {
            return arrTimeReady;
        }

        public void setArrTimeReady(String arrTimeReady) {
            this.arrTimeReady = arrTimeReady;
        }

        /**
         * The doubled y carries into the bean property arrTimeReadyyFlag and the field key, so
         * payloads must use that spelling.
         */
        public String getArrTimeReadyyFlag() {
            return arrTimeReadyyFlag;
        }

        public void setArrTimeReadyyFlag(String arrTimeReadyyFlag) {
            this.arrTimeReadyyFlag = arrTimeReadyyFlag;
        }

        public String getBagStatusInfl() {
            return bagStatusInfl;
        }

        public void setBagStatusInfl(String bagStatusInfl) {
            this.bagStatusInfl = bagStatusInfl;
        }

        /**
         * Starts as "", not null.
         */
        private String bagTags = "";/*托运行李条码*/

        private String depTimeReady;
        private String depTimeReadyFlag; //用于区分正常时间 和延误时间

        private String arrTimeReady;
        private String arrTimeReadyyFlag;//用于区分正常时间 和延误时间

        /**
         * The only field here with a non-empty default: a fresh instance returns "0" until a
         * setter or mapper replaces it.
         */
        private String bagStatusInfl = "0";/*托运行李状态*/

        /**
         * Calls the Object constructor; the field initializers then run, giving the "" and "0"
         * defaults before any caller sees the instance.
         */
        public TripDetailInfoBean() {
            super();

        }

        public String getBaggageGuidePromptAll() {
            return baggageGuidePromptAll;
        }

        public void setBaggageGuidePromptAll(String baggageGuidePromptAll) {
            this.baggageGuidePromptAll = baggageGuidePromptAll;
        }

        public List<NoticeModel> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeModel> notice) {
            this.notice = notice;
        }

        private String baggageGuidePromptAll; /*行李提示条*/

        public String getExpressFlight() {
            return expressFlight;
        }

        public void setExpressFlight(String expressFlight) {
            this.expressFlight = expressFlight;
        }

        public String getDutyCode() {
            return dutyCode;
        }

        public void setDutyCode(String dutyCode) {
            this.dutyCode = dutyCode;
        }

        /**
         * Starts as "", so a fresh instance returns empty text.
         */
        private String dutyCode = ""; /*行李提示条配置*/


        public String getIata() {
            return iata;
        }

        public void setIata(String iata) {
            this.iata = iata;
        }

        /**
         * Starts as ""; its length and digits are not checked here.
         */
        private String iata = ""; /*托运行李条码 12位数字*/
        private String baggageAllowance; /*托运行李额度*/
        /**
         * These three start as "" and are set independently of bagCount, bagWeight and
         * baggageAllowance.
         */
        private String bag = "";
        private String hasBag = "";
        private String freeBagWeight = "";

        /**
         * Reads certid, the lower-case field; getCertId below reads a different one.
         */
        public String getCertid() {
            return certid;
        }

        public void setCertid(String certid) {
            this.certid = certid;
        }

        public String getFreeBagCount() {
            return freeBagCount;
        }

        public void setFreeBagCount(String freeBagCount) {
            this.freeBagCount = freeBagCount;
        }

        /**
         * Reads certId, the camel-case field declared near the top; unrelated to getCertid.
         */
        public String getCertId() {
            return certId;

        }

        public void setCertId(String certId) {
            this.certId = certId;
        }

        public String getFreeBagWeight() {
            return freeBagWeight;
        }

        public void setFreeBagWeight(String freeBagWeight) {
            this.freeBagWeight = freeBagWeight;
        }

        public String getBagWeight() {
            return bagWeight;
        }

        public void setBagWeight(String bagWeight) {
            this.bagWeight = bagWeight;
        }

        /**
         * Starts as "", separate from freeBagWeight.
         */
        private String bagWeight = "";

        public String getBagCount() {
            return bagCount;
        }

        public void setBagCount(String bagCount) {
            this.bagCount = bagCount;
        }

        public String getDepTerminal() {
            return depTerminal;
        }

        public void setDepTerminal(String depTerminal) {
            this.depTerminal = depTerminal;
        }

        public String getArrTerminal() {
            return arrTerminal;
        }

        public void setArrTerminal(String arrTerminal) {
            this.arrTerminal = arrTerminal;
        }

        /**
         * Returns text only; no time zone parsing is done.
         */
        public String getDepTimeZone() {
            return depTimeZone;
        }

        public void setDepTimeZone(String depTimeZone) {
            this.depTimeZone = depTimeZone;
        }

        private String depTerminal;
        private String arrTerminal;
        private String depTimeZone;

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

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getFlightStatus() {
            return flightStatus;
        }

        public void setFlightStatus(String flightStatus) {
            this.flightStatus = flightStatus;
        }

        public String getFltDuration() {
            return fltDuration;
        }

        public void setFltDuration(String fltDuration) {
            this.fltDuration = fltDuration;
        }

        public String getFltDistance() {
            return fltDistance;
        }

        public void setFltDistance(String fltDistance) {
            this.fltDistance = fltDistance;
        }

        public String getMealName() {
            return mealName;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public String getMealDes() {
            return mealDes;
        }

        public void setMealDes(String mealDes) {
            this.mealDes = mealDes;
        }

        public String getTaxesAmount() {
            return taxesAmount;
        }

        public void setTaxesAmount(String taxesAmount) {
            this.taxesAmount = taxesAmount;
        }

        public String getBaseFareAmount() {
            return baseFareAmount;
        }

        public void setBaseFareAmount(String baseFareAmount) {
            this.baseFareAmount = baseFareAmount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCerttype() {
            return certtype;
        }

        public void setCerttype(String certtype) {
            this.certtype = certtype;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public void setCouponStatus(String couponStatus) {
            this.couponStatus = couponStatus;
        }

        public String getBaggageAllowance() {
            return baggageAllowance;
        }

        public void setBaggageAllowance(String baggageAllowance) {
            this.baggageAllowance = baggageAllowance;
        }

        public String getHasBag() {
            return hasBag;
        }

        public void setHasBag(String hasBag) {
            this.hasBag = hasBag;
        }

        public String getAircraftStopOutFlag() {
            return aircraftStopOutFlag;
        }

        public void setAircraftStopOutFlag(String aircraftStopOutFlag) {
            this.aircraftStopOutFlag = aircraftStopOutFlag;
        }

        public String getAircraftStopINFlag() {
            return aircraftStopINFlag;
        }

        public void setAircraftStopINFlag(String aircraftStopINFlag) {
            this.aircraftStopINFlag = aircraftStopINFlag;
        }

        /**
         * Held as Strings, so a reader must compare text values rather than test a boolean; null
         * means it was never set.
         */
        private String aircraftStopOutFlag;/*插旗 false:处于预计状态 true:处于实时状态*/
        private String aircraftStopINFlag;/*插旗 false:处于预计状态 true:处于实时状态*/
    }

    /**
     * Notice entry with title, link and content text; all null until set.
     */
    public static class NoticeModel implements Serializable {
        private String title;
        private String url;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One status step with a title and a highlight marker, both text.
     */
    public static class FlightStateModel implements Serializable {
        private String title;
        /**
         * A String, so a reader decides the highlight by comparing text; null means it was never
         * set.
         */
        private String isHighlight;

        public String getIsHighlight() {
            return isHighlight;
        }

        public void setIsHighlight(String isHighlight) {
            this.isHighlight = isHighlight;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
