/*
 * Holds one flight segment for one passenger: schedule, airports, cabin, plane, meal, ticket and
 * baggage data, plus this segment's position within a joined set of segments. Several getters
 * derive display values rather than returning the raw field: they trim arrival times, format
 * terminals, look up airport and city names from the app config, and apply meal and flight number
 * fallbacks. The view builders turn these values into styled text, and the converters copy the
 * same values into ResponseMap, SpecialServiceInfoModel and TravelDetailsModel. The object passes
 * between Android components as a Parcelable, so writeToParcel and the Parcel constructor must
 * stay in exactly the same field order.
 */
package com.zalnolia.talrarix.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.net.ResponseMap;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;

import java.util.ArrayList;

/**
 * 航段详情model
 */
public class TravelModel implements Parcelable {

    /**
     * 航空公司
     */
    private String planeCompany;

    /**
     * 起飞日期
     */
    private String departuredate;

    /**
     * 到达日期
     */
    private String arrivaldate;

    /**
     * Departure time is returned raw; unlike the arrival time, its getter does not trim it to
     * HH:mm.
     */
    private String departuretime;
    /**
     * May arrive with seconds, such as "14:35:00"; getArrivaltime trims it to the first five
     * characters.
     */
    private String arrivaltime;
    /**
     * Holds an airport code in practice: the getters pass it as the lookup key for both airport
     * and city names, and the converters send it as the departure code.
     */
    private String departureairportname;

    /**
     * Only a getter and setter use this field; it is also carried through the parcel.
     */
    public String getCtutrain() {
        return ctutrain;
    }

    public void setCtutrain(String ctutrain) {
        this.ctutrain = ctutrain;
    }

    /**
     * Gate string stored as given; it is parcelled but not used by any builder here.
     */
    private String gate;
    private String arrivalairportname;
    private String departureterminal;
    private String arrivalterminal;
    /**
     * Dash-separated airport code chain parsed by getDirectArrivalCity and getDirectCity; its
     * getter returns "" for null so split() never sees null.
     */
    private String direct_airport_code;
    /**
     * Its getter returns "" instead of null.
     */
    private String direct_time;
    private String cabin;
    private String planeSize;
    private String flightnumber;
    /**
     * Raw meal code, passed unchanged to toAirMap and both converters; the readable text comes
     * from mealCodeName or mealDes instead.
     */
    private String mealCode;
    private String mealCodeName;

    /**
     * 机型
     */
    private String planeStyle;

    /**
     * 乘机人姓氏
     */
    private String surname;

    /**
     * 乘机人名字
     */
    private String givenname;

    /**
     * Seat number string, stored and parcelled without formatting.
     */
    private String seat_no;

    private String trvlType;
    private String certtype;
    private String certid;
    private String couponnumber;
    private String couponstatus;
    private String seatFlag;
    private String user_id;
    /**
     * Compared with "1" in toSpecialServiceInfoModel, which sends the opposite flag value to that
     * model.
     */
    private String isInter;
    private String buyFlag;
    private String insuranceFlag;
    private String insuranceId;
    private String ticketNumber;
    private String pnr;
    private String back_flag;
    private String version;
    private String lang;
    private String airlinecode;
    /**
     * Backing field for setCabinName/getCabinName; the getter maps null to "", so the span
     * builders' isNotEmpty checks skip it cleanly.
     */
    private String cabinNameNew;
    private String planeCompanyName;
    private String planeSizeName;
    private String flightModelURL;
    /**
     * Second source for getMealCodeName, used only when mealCodeName is empty.
     */
    private String mealDes;
    /**
     * Lazily filled by getFlightNo from airline code plus flight number when empty, and then kept
     * and parcelled as if it had been set.
     */
    private String flightNo;

    /**
     * Converted to text with String.valueOf in toSpecialServiceInfoModel; defaults to 0 when never
     * set.
     */
    private int registerType;

    /**
     * Its getter maps null to "".
     */
    private String direct_flag;
    private String register_number;
    private String fiter_flag;
    private String thcaFlag;
    private String thcaOrderNo;
    private String formatTime;
    private String notSupportmsg;
    private String operatingAirlineCode;
    private String gender;
    private String passengerAge;
    private String upgFlag;
    private String cabinAfter;
    private String isShared;

    /**
     * Upgrade-related flag, stored and parcelled only.
     */
    public String getUpgFlag() {
        return upgFlag;
    }

    public void setUpgFlag(String upgFlag) {
        this.upgFlag = upgFlag;
    }

    /**
     * Stored and parcelled with upgFlag; no logic here reads it.
     */
    public String getCabinAfter() {
        return cabinAfter;
    }

    public void setCabinAfter(String cabinAfter) {
        this.cabinAfter = cabinAfter;
    }

    private String iata_no;
    private String office_no;
    private String currencyCode;
    /**
     * Nested Parcelable written with writeParcelable, so a null value round-trips as null.
     */
    private MealServiceRequestModel mealServiceRequestModel;
    private String highPrice;
    private String rangeOfPriceIncrease;
    private String hasBag;
    private String bagTags;
    private String bagCount;
    /**
     * Written with writeTypedList and read back with createTypedArrayList, so a null list comes
     * back as null and a list comes back as a new ArrayList.
     */
    private ArrayList<KeyValueModel> sixSpecialList;
    private String sixOrderNum;

    /**
     * Zero-based position of this segment within the joined segments; together with
     * jointTravelModelsSize it drives isFirstTicket and isLastTicket.
     */
    private int jointTravelModelsIndex = 0;
    /**
     * Count of joined segments. Only setJointTravelModels and its own setter change it, and it
     * stays 0 until one of them is called.
     */
    private int jointTravelModelsSize = 0;
    private String tktIssueDate;

    /**
     * Starts as "" so the getter returns an empty string rather than null on a fresh object.
     */
    private String ploungeFlag = "";
    /**
     * Parcelled as an int, 1 for true and 0 for false, because the reader compares the int with 1.
     */
    private boolean isFromSearch = false;

    public String getPlaneStyle() {
        return planeStyle;
    }

    public void setPlaneStyle(String planeStyle) {
        this.planeStyle = planeStyle;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public void setOperatingAirlineCode(String operatingAirlineCode) {
        this.operatingAirlineCode = operatingAirlineCode;
    }

    public String getNotSupportmsg() {
        return notSupportmsg;
    }

    public void setNotSupportmsg(String notSupportmsg) {
        this.notSupportmsg = notSupportmsg;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public String getThcaFlag() {
        return thcaFlag;
    }

    public void setThcaFlag(String thcaFlag) {
        this.thcaFlag = thcaFlag;
    }

    public String getThcaOrderNo() {
        return thcaOrderNo;
    }

    public void setThcaOrderNo(String thcaOrderNo) {
        this.thcaOrderNo = thcaOrderNo;
    }

    public String getFiter_flag() {
        return fiter_flag;
    }

    public void setFiter_flag(String fiter_flag) {
        this.fiter_flag = fiter_flag;
    }

    public String getPlaneSizeName() {
        return planeSizeName;
    }

    public void setPlaneSizeName(String planeSizeName) {
        this.planeSizeName = planeSizeName;
    }

    public void setRegister_number(String register_number) {
        this.register_number = register_number;
    }

    public String getRegister_number() {
        return register_number;
    }

    public TravelModel() {

    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getSeatFlag() {
        return seatFlag;
    }

    public void setSeatFlag(String seatFlag) {
        this.seatFlag = seatFlag;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIsInter() {
        return isInter;
    }

    public void setIsInter(String isInter) {
        this.isInter = isInter;
    }

    public String getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(String buyFlag) {
        this.buyFlag = buyFlag;
    }

    public String getInsuranceFlag() {
        return insuranceFlag;
    }

    public void setInsuranceFlag(String insuranceFlag) {
        this.insuranceFlag = insuranceFlag;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getBack_flag() {
        return back_flag;
    }

    public void setBack_flag(String back_flag) {
        this.back_flag = back_flag;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * type: 0 服务，1详情，2列表
     */
    public final static int TRAVEL_SERVICE = 0x00;
    /**
     * Values for the type described above; nothing else here reads them.
     */
    public final static int TRAVEL_DETAILS = 0x01;
    public final static int TRAVEL_LIST = 0x02;

    /**
     * Resolves a display airport name by passing the stored departure code to the app config's
     * airport lookup.
     */
    public String getDepartureAirPort() {
        return AppConfigHolder.getAppConfig().getAirportName(getDepartureairportname());
    }

    /**
     * Uses the same departure code as the airport lookup but asks the app config for the city
     * name; getApplyInfo uses this value.
     */
    public String getDepartureCity() {
        return AppConfigHolder.getAppConfig().getCityName(getDepartureairportname());
    }

    public String getDepartureairportname() {
        return departureairportname;
    }

    public void setDepartureairportname(String departureairportname) {
        this.departureairportname = departureairportname;
    }

    /**
     * Arrival counterpart of getDepartureAirPort, keyed by the stored arrival code.
     */
    public String getArrivalAirPort() {
        return AppConfigHolder.getAppConfig().getAirportName(getArrivalairportname());
    }

    /**
     * City name for the arrival code; getApplyInfo uses it as the right-hand side of its route
     * text.
     */
    public String getArrivalCity() {
        return AppConfigHolder.getAppConfig().getCityName(getArrivalairportname());
    }

    public String getArrivalairportname() {
        return arrivalairportname;
    }

    public void setArrivalairportname(String arrivalairportname) {
        this.arrivalairportname = arrivalairportname;
    }

    public void setPlaneCompany(String planeCompany) {
        this.planeCompany = planeCompany;
    }

    public String getPlaneCompany() {
        return planeCompany;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGivenname() {
        return givenname;
    }

    public void setGivenname(String givenname) {
        this.givenname = givenname;
    }

    public void setDeparturedate(String departuredate) {
        this.departuredate = departuredate;
    }

    public String getDeparturedate() {
        return departuredate;
    }

    public String getDeparturetime() {
        return departuretime;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    /**
     * Returns null when nothing is set and leaves values of five characters or fewer unchanged.
     * Because toAirMap and both converters call this getter, every copy of the arrival time gets
     * the trimmed value.
     */
    public String getArrivaltime() {
        // 只保留 HH:mm
        if (arrivaltime != null && arrivaltime.length() > 5) {
            return arrivaltime.substring(0, 5);
        }
        return arrivaltime;
    }

    /**
     * 日期转化
     *
     * @param context context
     * @return 日期转化
     */
    @SuppressLint("SimpleDateFormat")
    public String getDepartureDateFormat(Context context) {
        // Passes the raw departure date string with the context to the shared formatter, which
        // adds the weekday; parsing rules belong to that utility.
        return FlightTextUtils.formatDateWithWeekday(context, getDeparturedate());

    }

    public void setArrivaltime(String arrivaltime) {
        this.arrivaltime = arrivaltime;
    }

    public String getDepartureterminal() {
        // Returns the formatted terminal rather than the raw field, so toAirMap and both
        // converters copy the formatted text and not the stored value.
        return StringUtils2.formatTerminal(departureterminal);
    }

    public void setDepartureterminal(String departureterminal) {
        this.departureterminal = departureterminal;
    }

    public String getArrivalterminal() {
        // Formatted like the departure terminal; setArrivalterminal stores the unformatted input.
        return StringUtils2.formatTerminal(arrivalterminal);
    }

    public void setArrivalterminal(String arrivalterminal) {
        this.arrivalterminal = arrivalterminal;
    }

    public String getDirect_airport_code() {
        return direct_airport_code == null ? "" : direct_airport_code;
    }

    public void setDirect_airport_code(String direct_airport_code) {
        this.direct_airport_code = direct_airport_code;
    }

    public String getDirect_time() {
        return direct_time == null ? "" : direct_time;
    }

    public void setDirect_time(String direct_time) {
        this.direct_time = direct_time;
    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    /**
     * Writes cabinNameNew; there is no separate cabinName field.
     */
    public void setCabinName(String cabonName) {
        this.cabinNameNew = cabonName;
    }

    /**
     * Also feeds three fields of SpecialServiceInfoModel (cabinName, cabinNameNew and
     * tour_class_string), which therefore always match.
     */
    public String getCabinName() {
        return cabinNameNew == null ? "" : cabinNameNew;
    }

    public String getCouponnumber() {
        return couponnumber;
    }

    public void setCouponnumber(String couponnumber) {
        this.couponnumber = couponnumber;
    }

    public String getCouponstatus() {
        return couponstatus;
    }

    public void setCouponstatus(String couponstatus) {
        this.couponstatus = couponstatus;
    }

    public String getPlaneCompanyName() {
        return planeCompanyName;
    }

    public void setPlaneCompanyName(String planeCompanyName) {
        this.planeCompanyName = planeCompanyName;
    }

    public String getFlightNo() {
        // When the field is empty, builds the number from the parts, such as "MU" + "5101" →
        // "MU5101", and stores it. Later changes to the airline code or flight number do not
        // change the result until setFlightNo clears or replaces it.
        if (StringUtils.isEmpty(flightNo)) {
            flightNo = getAirlinecode() + getFlightnumber();
        }
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getAirlinecode() {
        // Null becomes "" here so concatenations such as getFlightNo, toAirMap and getApplyInfo
        // never start with the text "null".
        return airlinecode == null ? "" : airlinecode;
    }

    public void setAirlinecode(String airlinecode) {
        this.airlinecode = airlinecode;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getPlaneSize() {
        return planeSize;
    }

    public void setPlaneSize(String planeSize) {
        this.planeSize = planeSize;
    }

    public String getFlightnumber() {
        return flightnumber;
    }

    public void setFlightnumber(String flightnumber) {
        this.flightnumber = flightnumber;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getCertid() {
        return certid;
    }

    public void setCertid(String certid) {
        this.certid = certid;
    }

    public String getTrvlType() {
        return trvlType;
    }

    public void setTrvlType(String trvlType) {
        this.trvlType = trvlType;
    }

    public String getArrivaldate() {
        return arrivaldate;
    }

    public void setArrivaldate(String arrivaldate) {
        this.arrivaldate = arrivaldate;
    }

    public String getFlightModelURL() {
        return flightModelURL;
    }

    public void setFlightModelURL(String flightModelURL) {
        this.flightModelURL = flightModelURL;
    }

    public String getMealCodeName() {
        // Prefers mealCodeName, then mealDes, then ""; it never returns null, so callers can test
        // it with isNotEmpty alone.
        if (StringUtils.isNotEmpty(mealCodeName)) {
            return mealCodeName;
        }
        return StringUtils.isNotEmpty(mealDes) ? mealDes : "";
    }

    public void setMealCodeName(String mealCodeName) {
        this.mealCodeName = mealCodeName;
    }
    public String getMileageDec() {
        return mileageDec;
    }

    public void setMileageDec(String mileageDec) {
        this.mileageDec = mileageDec;
    }

    /**
     * Plain double with a default of 0.0; parcelled with writeDouble.
     */
    public double getEmissions() {
        return emissions;
    }

    public void setEmissions(double emissions) {
        this.emissions = emissions;
    }

    public String getDirect_flag() {
        // Null-safe like the other direct_* getters.
        return direct_flag == null ? "" : direct_flag;
    }

    public void setDirect_flag(String direct_flag) {
        this.direct_flag = direct_flag;
    }

    public MealServiceRequestModel getMealServiceRequestModel() {
        return mealServiceRequestModel;
    }

    public void setMealServiceRequestModel(MealServiceRequestModel mealServiceRequestModel) {
        this.mealServiceRequestModel = mealServiceRequestModel;
    }

    public String getHasBag() {
        return hasBag;
    }

    public void setHasBag(String hasBag) {
        this.hasBag = hasBag;
    }

    public String getSixOrderNum() {
        return sixOrderNum;
    }

    public void setSixOrderNum(String sixOrderNum) {
        this.sixOrderNum = sixOrderNum;
    }

    public String getBagCount() {
        return bagCount;
    }

    public void setBagCount(String bagCount) {
        this.bagCount = bagCount;
    }

    public String getBagTags() {
        return bagTags;
    }

    public void setBagTags(String bagTags) {
        this.bagTags = bagTags;
    }

    /**
     * True when the index is 0, which includes a fresh object whose index was never set.
     */
    public boolean isFirstTicket() {
        return getJointTravelModelsIndex() == 0;
    }

    /**
     * True only when index + 1 equals the size. With index 2 and size 3 it is true. With the
     * defaults 0 and 0 it is false, so an unconfigured segment counts as first but not last.
     */
    public boolean isLastTicket() {
        return getJointTravelModelsIndex() + 1 == getJointTravelModelsSize();
    }

    public int getJointTravelModelsIndex() {
        return jointTravelModelsIndex;
    }

    public void setJointTravelModelsIndex(int jointTravelModelsIndex) {
        this.jointTravelModelsIndex = jointTravelModelsIndex;
    }

    public int getJointTravelModelsSize() {
        return jointTravelModelsSize;
    }

    public void setJointTravelModelsSize(int jointTravelModelsSize) {
        this.jointTravelModelsSize = jointTravelModelsSize;
    }

    public String getIata_no() {
        return iata_no;
    }

    public void setIata_no(String iata_no) {
        this.iata_no = iata_no;
    }

    public String getOffice_no() {
        return office_no;
    }

    public void setOffice_no(String office_no) {
        this.office_no = office_no;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Stores the list reference itself; writeToParcel later serialises its elements as
     * KeyValueModel entries.
     */
    public void setSixSpecialList(ArrayList<KeyValueModel> sixSpecialList) {
        this.sixSpecialList = sixSpecialList;
    }

    public String getDownPrice() {
        return downPrice;
    }

    public void setDownPrice(String downPrice) {
        this.downPrice = downPrice;
    }

    private String downPrice;

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public String getRangeOfPriceIncrease() {
        return rangeOfPriceIncrease;
    }

    public void setRangeOfPriceIncrease(String rangeOfPriceIncrease) {
        this.rangeOfPriceIncrease = rangeOfPriceIncrease;
    }

    public ArrayList<KeyValueModel> getSixSpecialList() {
        return sixSpecialList;
    }

    /**
     * Records only the list's size, not the list or this segment's index, so
     * setJointTravelModelsIndex must be called separately. Passing null throws
     * NullPointerException.
     */
    public void setJointTravelModels(ArrayList<TravelModel> jointTravelModels) {
        this.jointTravelModelsSize = jointTravelModels.size();
    }

    public String getTktIssueDate() {
        return tktIssueDate;
    }

    public void setTktIssueDate(String tktIssueDate) {
        this.tktIssueDate = tktIssueDate;
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public String getPloungeFlag() {
        return ploungeFlag;
    }

    public void setPloungeFlag(String ploungeFlag) {
        this.ploungeFlag = ploungeFlag;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public ResponseMap toAirMap() {
        // Builds the flight number directly from airline code and flight number instead of through
        // getFlightNo, so a separately set flightNo is ignored. Dates get " HH:mm:00" appended:
        // date "D" with time "14:35" becomes "D 14:35:00"; the arrival side relies on
        // getArrivaltime's five-character trim for that shape.
        return new ResponseMap()
                .putString("flightNo", getAirlinecode() + getFlightnumber())
                .putString("ticketNo", getTicketNumber())
                .putString("passengerName", getPassengerName())
                .putString("departureAirport", getDepartureairportname())
                .putString("arrivalAirport", getArrivalairportname())
                .putString("orgTerminal", getDepartureterminal())
                .putString("dstTerminal", getArrivalterminal())
                .putString("depDate", getDeparturedate() + " " + getDeparturetime() + ":00")
                .putString("arriveDate", getArrivaldate() + " " + getArrivaltime() + ":00")
                .putString("clazz", getCabin())
                .putString("planeStyle", getPlaneStyle())
                .putString("planeSize", getPlaneSize())
                .putString("mealCode", getMealCode())
                .putString("planeCompany", getPlaneCompany())
                .putString("formatTime", getFormatTime());
    }

    /**
     * Joins surname and given name with no separator and treats either null part as empty, so both
     * null gives "".
     */
    public String getPassengerName() {
        return StringUtils2.nullToEmpty(getSurname()) + StringUtils2.nullToEmpty(getGivenname());
    }

    public String getPassengerAge() {
        return passengerAge;
    }

    public void setPassengerAge(String passengerAge) {
        this.passengerAge = passengerAge;
    }

    public String getIsShared() {
        return isShared;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }

    private String baggageAllowance;

    public String getBaggageAllowance() {
        return baggageAllowance;
    }

    public void setBaggageAllowance(String baggageAllowance) {
        this.baggageAllowance = baggageAllowance;
    }

    public CharSequence getFlightInfo() {
        // Uses getFlightNo, which may fill and cache flightNo, and passes "" for the second and
        // last slots; the builder decides how empty parts are shown.
        return FlightTextUtils.buildFlightInfoSpan(getFlightNo(), "", getCabinName(), getPlaneCompanyName(), getPlaneStyle()
                , getPlaneSizeName(), getMealCodeName(), "");
    }

    /**
     * 展示的不带舱位名称
     *
     * @return 不带舱位名称的航班信息
     */
    public CharSequence getFlightInfoNoCabin() {
        // Same arguments as getFlightInfo except the cabin slot is "", so only the cabin name is
        // left out.
        return FlightTextUtils.buildFlightInfoSpan(getFlightNo(), "", "", getPlaneCompanyName(), getPlaneStyle()
                , getPlaneSizeName(), getMealCodeName(), "");
    }

    /**
     * Nested Parcelable carried alongside the segment; written and read with
     * writeParcelable/readParcelable using its own class loader.
     */
    private QuaviZoModel quaviZoModel;

    public void setQuaviZoModel(QuaviZoModel quaviZoModel) {
        this.quaviZoModel = quaviZoModel;
    }

    public QuaviZoModel getQuaviZoModel() {
        return quaviZoModel;
    }

    private String ctutrain;

    /**
     * 适用于座位图页面
     * @return  航班信息
     */
    public CharSequence getFlightInfoOfSeat() {
        // Starts the span with the airline icon for the code, then the code joined with the flight
        // number. Each later section is appended in order and put after a " | " separator only
        // when it has content, so missing sections leave no empty separators.
        SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.fromAirlineIcon(getAirlinecode()).setText(getAirlinecode() + getFlightnumber());
        // Only "W" and "I" add the wifi marker, each with its own drawable; any other non-empty
        // value adds nothing.
        if (StringUtils.isNotEmpty(getNetFlag())) {
            if ("W".equals(getNetFlag())) {
                // Adds a space before the icon so it does not touch the flight number.
                spanBuilder.setText(" ");
                spanBuilder.setText("wifi").setDrawableRes(2131230807, true);
            } else if ("I".equals(getNetFlag())) {
                spanBuilder.setText(" ");
                spanBuilder.setText("wifi").setDrawableRes(2131233374, true);
            }
        }
        if (StringUtils.isNotEmpty(getCabinName())) {
            spanBuilder.setText(" | ").setText(getCabinName());
        }
        // The section appears when either the company name or the plane style is present;
        // nullToEmpty keeps a missing half from printing "null".
        if (StringUtils.isNotEmpty(getPlaneCompanyName()) || StringUtils.isNotEmpty(getPlaneStyle())) {
            spanBuilder.setText(" | ").setText(StringUtils2.nullToEmpty(getPlaneCompanyName())).setText(StringUtils2.nullToEmpty(getPlaneStyle()));
            // The size name in parentheses is nested in the company/style section, so it is
            // dropped when both of those are empty even if it is set.
            if (StringUtils.isNotEmpty(getPlaneSizeName())) {
                spanBuilder.setText("(").setText(getPlaneSizeName()).setText(")");
            }
        }
        // Relies on getMealCodeName's fallback, so mealDes fills this section when mealCodeName is
        // empty.
        if (StringUtils.isNotEmpty(getMealCodeName())) {
            spanBuilder.setText(" | ").setText(getMealCodeName());
        }
        // Adds a package icon followed by the allowance text with a leading space.
        if (StringUtils.isNotEmpty(getBaggageAllowance())) {
            spanBuilder.setText(" | ")
                    .setText("package").setDrawableRes(2131234096)
                    .setText(" " + getBaggageAllowance());
        }
        return spanBuilder.build();
    }

    /**
     * Integer origin code; toSpecialServiceInfoModel sends it as travelFlag text.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Compared with "W" and "I" in getFlightInfoOfSeat to choose a wifi icon.
     */
    private String netFlag;

    public String getNetFlag() {
        return netFlag;
    }

    public void setNetFlag(String netFlag) {
        this.netFlag = netFlag;
    }

    public String getDirectArrivalCity() {
        // Splits the chain on "-". For "PEK-SHA-CAN" the last part "CAN" is looked up as a city; a
        // single code or "" gives one part and returns "".
        String[] split = getDirect_airport_code().split("-");
        if (split.length > 1) {
            return AppConfigHolder.getAppConfig().getCityName(split[split.length - 1]);
        } else {
            return "";
        }
    }

    public String getDirectCity() {
        // Needs at least three parts and keeps only the middle ones. For "PEK-SHA-CTU-CAN" it
        // looks up SHA and CTU and joins them with "-".
        String[] split = getDirect_airport_code().split("-");
        if (split.length >= 3) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i < split.length - 1; i++) {
                sb.append(AppConfigHolder.getAppConfig().getCityName(split[i])).append("-");
            }
            // Drops the trailing "-" added after the last middle city; the length check above
            // guarantees at least one city was appended, so the substring never starts empty.
            return sb.substring(0, sb.length() - 1);
        } else {
            return "";
        }
    }

    public String getApplyInfo() {
        // Airline code and flight number, a space, then the departure and arrival city names
        // joined by an em dash, such as "MU5101 CityA—CityB".
        return getAirlinecode() + getFlightnumber() + " " + getDepartureCity() + "—" + getArrivalCity();
    }

    /**
     * Defaults to 0; read by getSource and toSpecialServiceInfoModel.
     */
    private int source;

    private String mileageDec;

    private double emissions;

    /**
     * Writes every value in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering any write without the same change there shifts every later
     * field and corrupts the rebuilt object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getters, so the arrival time keeps its seconds and
        // terminals stay unformatted across the parcel.
        dest.writeString(this.departuretime);
        dest.writeString(this.planeCompany);
        dest.writeString(this.direct_flag);
        dest.writeString(this.back_flag);
        dest.writeString(this.arrivaltime);
        dest.writeString(this.givenname);
        dest.writeString(this.tktIssueDate);
        dest.writeString(this.operatingAirlineCode);
        dest.writeString(this.gate);
        dest.writeString(this.fiter_flag);
        dest.writeString(this.user_id);
        dest.writeString(this.mealCode);
        dest.writeString(this.seatFlag);
        dest.writeString(this.isInter);
        dest.writeString(this.buyFlag);
        dest.writeString(this.insuranceFlag);
        dest.writeString(this.insuranceId);
        dest.writeString(this.version);
        dest.writeString(this.couponstatus);
        dest.writeString(this.surname);
        dest.writeString(this.certtype);
        dest.writeString(this.departuredate);
        dest.writeString(this.departureairportname);
        dest.writeString(this.direct_time);
        dest.writeString(this.formatTime);
        dest.writeString(this.register_number);
        dest.writeString(this.arrivaldate);
        dest.writeString(this.cabin);
        // Writes the stored flightNo, including a value cached earlier by getFlightNo.
        dest.writeString(this.flightNo);
        dest.writeString(this.airlinecode);
        dest.writeString(this.cabinNameNew);
        dest.writeString(this.lang);
        dest.writeString(this.couponnumber);
        dest.writeString(this.departureterminal);
        dest.writeString(this.pnr);
        dest.writeString(this.ticketNumber);
        dest.writeString(this.arrivalterminal);
        dest.writeString(this.planeStyle);
        dest.writeString(this.direct_airport_code);
        dest.writeString(this.flightnumber);
        dest.writeString(this.seat_no);
        dest.writeString(this.mealCodeName);
        dest.writeString(this.mealDes);
        dest.writeString(this.arrivalairportname);
        // The first int in the sequence; the reader must use readInt at this exact position.
        dest.writeInt(this.registerType);
        dest.writeString(this.planeSize);
        dest.writeString(this.certid);
        dest.writeString(this.trvlType);
        dest.writeString(this.planeCompanyName);
        dest.writeString(this.planeSizeName);
        dest.writeString(this.flightModelURL);
        dest.writeString(this.thcaFlag);
        dest.writeString(this.thcaOrderNo);
        dest.writeString(this.notSupportmsg);
        dest.writeString(this.gender);
        dest.writeString(this.sixOrderNum);
        // writeTypedList handles a null list by writing a null marker, which createTypedArrayList
        // reads back as null.
        dest.writeTypedList(this.sixSpecialList);
        dest.writeString(this.passengerAge);
        dest.writeString(this.upgFlag);
        dest.writeString(this.cabinAfter);
        dest.writeString(this.iata_no);
        dest.writeString(this.office_no);
        dest.writeString(this.currencyCode);
        dest.writeString(this.downPrice);
        dest.writeString(this.highPrice);
        dest.writeString(this.rangeOfPriceIncrease);
        dest.writeString(this.hasBag);
        dest.writeString(this.bagTags);
        dest.writeString(this.bagCount);
        dest.writeInt(this.jointTravelModelsIndex);
        dest.writeInt(this.jointTravelModelsSize);
        dest.writeString(this.ctutrain);
        // Parcelable children are written with the same flags passed to this method.
        dest.writeParcelable(this.mealServiceRequestModel, flags);
        dest.writeParcelable(this.quaviZoModel, flags);
        dest.writeString(this.ploungeFlag);
        // The int fields mileage and emdFee sit around the double emissions; the reader must keep
        // that int/double/int pattern.
        dest.writeInt(this.mileage);
        dest.writeDouble(this.emissions);
        dest.writeInt(this.emdFee);
        dest.writeString(this.mileageDec);
        dest.writeString(this.emdFeeDec);
        dest.writeString(this.netFlag);
        // The last six writes include a second copy of passengerAge, matched by a second read in
        // the constructor, so both sides must change together.
        dest.writeString(baggageAllowance);
        dest.writeString(isShared);
        dest.writeInt(source);
        dest.writeString(passengerAge);
        // Encodes the boolean as 1 or 0 because the reader compares the int with 1.
        dest.writeInt(isFromSearch ? 1 : 0);
    }

    /**
     * Integer fee amount; emdFeeDec carries its text form separately.
     */
    public int getEmdFee() {
        return emdFee;
    }

    public void setEmdFee(int emdFee) {
        this.emdFee = emdFee;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public String getEmdFeeDec() {
        return emdFeeDec;
    }

    public void setEmdFeeDec(String emdFeeDec) {
        this.emdFeeDec = emdFeeDec;
    }

    private int emdFee;
    private String emdFeeDec;

    /**
     * Paired with mileageDec for the descriptive text.
     */
    public int getMileage() {
        return mileage;
    }

    private int mileage;

    /**
     * Rebuilds the segment for CREATOR by reading values in writeToParcel's order.
     */
    protected TravelModel(Parcel in) {
        // Reads must follow writeToParcel exactly, type for type. registerType, the joint index
        // and size, mileage, emdFee and source are ints. emissions is a double, isFromSearch is an
        // int flag, and sixSpecialList, mealServiceRequestModel and quaviZoModel are nested
        // objects.
        this.departuretime = in.readString();
        this.planeCompany = in.readString();
        this.direct_flag = in.readString();
        this.back_flag = in.readString();
        this.arrivaltime = in.readString();
        this.givenname = in.readString();
        this.tktIssueDate = in.readString();
        this.operatingAirlineCode = in.readString();
        this.gate = in.readString();
        this.fiter_flag = in.readString();
        this.user_id = in.readString();
        this.mealCode = in.readString();
        this.seatFlag = in.readString();
        this.isInter = in.readString();
        this.buyFlag = in.readString();
        this.insuranceFlag = in.readString();
        this.insuranceId = in.readString();
        this.version = in.readString();
        this.couponstatus = in.readString();
        this.surname = in.readString();
        this.certtype = in.readString();
        this.departuredate = in.readString();
        this.departureairportname = in.readString();
        this.direct_time = in.readString();
        this.formatTime = in.readString();
        this.register_number = in.readString();
        this.arrivaldate = in.readString();
        this.cabin = in.readString();
        // Restores any cached flight number, so getFlightNo on the copy returns it without
        // rebuilding.
        this.flightNo = in.readString();
        this.airlinecode = in.readString();
        this.cabinNameNew = in.readString();
        this.lang = in.readString();
        this.couponnumber = in.readString();
        this.departureterminal = in.readString();
        this.pnr = in.readString();
        this.ticketNumber = in.readString();
        this.arrivalterminal = in.readString();
        this.planeStyle = in.readString();
        this.direct_airport_code = in.readString();
        this.flightnumber = in.readString();
        this.seat_no = in.readString();
        this.mealCodeName = in.readString();
        this.mealDes = in.readString();
        this.arrivalairportname = in.readString();
        this.registerType = in.readInt();
        this.planeSize = in.readString();
        this.certid = in.readString();
        this.trvlType = in.readString();
        this.planeCompanyName = in.readString();
        this.planeSizeName = in.readString();
        this.flightModelURL = in.readString();
        this.thcaFlag = in.readString();
        this.thcaOrderNo = in.readString();
        this.notSupportmsg = in.readString();
        this.gender = in.readString();
        this.sixOrderNum = in.readString();
        // Uses KeyValueModel's CREATOR to rebuild each element.
        this.sixSpecialList = in.createTypedArrayList(KeyValueModel.CREATOR);
        this.passengerAge = in.readString();
        this.upgFlag = in.readString();
        this.cabinAfter = in.readString();
        this.iata_no = in.readString();
        this.office_no = in.readString();
        this.currencyCode = in.readString();
        this.downPrice = in.readString();
        this.highPrice = in.readString();
        this.rangeOfPriceIncrease = in.readString();
        this.hasBag = in.readString();
        this.bagTags = in.readString();
        this.bagCount = in.readString();
        this.jointTravelModelsIndex = in.readInt();
        this.jointTravelModelsSize = in.readInt();
        this.ctutrain = in.readString();
        // Class loaders come from the nested model classes so readParcelable can find their
        // creators.
        this.mealServiceRequestModel = in.readParcelable(MealServiceRequestModel.class.getClassLoader());
        this.quaviZoModel = in.readParcelable(QuaviZoModel.class.getClassLoader());
        this.ploungeFlag = in.readString();
        this.mileage = in.readInt();
        this.emissions = in.readDouble();
        this.emdFee = in.readInt();
        this.mileageDec = in.readString();
        this.emdFeeDec = in.readString();
        this.netFlag = in.readString();
        baggageAllowance = in.readString();
        isShared = in.readString();
        source = in.readInt();
        // Reads the second passengerAge entry, which overwrites the value read earlier with the
        // same written value.
        passengerAge = in.readString();
        // Any value other than 1 becomes false.
        this.isFromSearch = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are included in the parcel.
        return 0;
    }

    public SpecialServiceInfoModel toSpecialServiceInfoModel() {
        // Copies this segment into the special-service model field by field; several values come
        // from derived getters, not raw fields.
        SpecialServiceInfoModel model = new SpecialServiceInfoModel();
        model.register_type = String.valueOf(getRegisterType());
        model.ticket_num = getTicketNumber();
        model.departure_code = getDepartureairportname();
        model.arrive_code = getArrivalairportname();
        model.airlinecode = getAirlinecode();
        model.flightNum = getFlightnumber();
        // Sends the opposite value: "1" becomes "0", and anything else, including null, becomes
        // "1".
        model.isInter = StringUtils.isEqual(getIsInter(), "1") ? "0" : "1";
        model.departure_time = getDeparturetime();
        // Gets the trimmed HH:mm arrival time, while the departure time on the line above is
        // copied as stored.
        model.arrive_time = getArrivaltime();
        model.departure_date = getDeparturedate();
        model.arrive_date = getArrivaldate();
        model.departure_terminal = getDepartureterminal();
        model.arrive_terminal = getArrivalterminal();
        model.cabin = getCabin();
        model.cabinName = getCabinName();
        model.cabinNameNew = getCabinName();
        model.tour_class_string = getCabinName();
        model.cert_type = getCerttype();
        model.cert_num = getCertid();
        model.sur_name = getSurname();
        model.given_name = getGivenname();
        model.couponnumber = getCouponnumber();
        model.couponstatus = getCouponstatus();
        model.mealCode = getMealCode();
        // mealDes and mealCodeName both receive the fallback result of getMealCodeName, so they
        // always match.
        model.mealDes = getMealCodeName();
        model.mealCodeName = getMealCodeName();
        model.planeCompany = getPlaneCompany();
        model.planeCompanyName = getPlaneCompanyName();
        model.planeSize = getPlaneSize();
        model.planeSizeName = getPlaneSizeName();
        // Turns the int source into text, such as 2 → "2".
        model.travelFlag = String.valueOf(getSource());
        model.registerNumber = getRegister_number();
        model.formatTime = getFormatTime();
        return model;
    }

    public TravelDetailsModel toTravelDetailsModel() {
        // Maps the segment onto the details model. As in toAirMap, the flight number is built from
        // airline code and flight number, so a separately set flightNo is not used.
        TravelDetailsModel model = new TravelDetailsModel();
        model.setTicketNo(getTicketNumber());
        model.setFlightNo(getAirlinecode() + getFlightnumber());
        // Uses the unseparated surname-plus-given-name form from getPassengerName.
        model.setPassenger_name(getPassengerName());
        model.setOrg(getDepartureairportname());
        model.setDst(getArrivalairportname());
        model.setFromTerminal(getDepartureterminal());
        model.setToTerminal(getArrivalterminal());
        model.setDstDate(getDeparturedate());
        model.setDstTime(getDeparturetime());
        model.setArrDate(getArrivaldate());
        model.setArrTime(getArrivaltime());
        model.setCabinName(getCabinName());
        model.setPlaneCompany(getPlaneCompany());
        model.setPlaneCompanyName(getPlaneCompanyName());
        model.setPlaneStyle(getPlaneStyle());
        model.setPlaneSize(getPlaneSize());
        model.setPlaneSizeName(getPlaneSizeName());
        model.setMealCode(getMealCode());
        model.setMealCodeName(getMealCodeName());
        model.setFormatTime(getFormatTime());
        return model;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public boolean isFromSearch() {
        return isFromSearch;
    }

    public void setFromSearch(boolean fromSearch) {
        isFromSearch = fromSearch;
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor and to size typed
     * arrays.
     */
    public static final Creator<TravelModel> CREATOR = new Creator<TravelModel>() {
        @Override
        public TravelModel createFromParcel(Parcel source) {
            return new TravelModel(source);
        }

        @Override
        public TravelModel[] newArray(int size) {
            return new TravelModel[size];
        }
    };
}
