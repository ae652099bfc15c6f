/*
 * Holds one ticket order's details (flight segments, the travelers on each segment and fee rows)
 * as nested serializable beans, and converts them into other screen models. toItineraryModels,
 * toTicketPayShowModel and toChangeModel each walk the segment list in list order and copy segment
 * fields into one target object per segment; getChangeDateFlightNumbers joins ticket numbers into
 * one string. Wherever passengers are needed, they are read only from the first segment's traveler
 * list, so segment 0 must exist and carry that list. The segment time getters shorten times to
 * five characters before any conversion reads them. The conversions only call getters on this
 * object and never change its state.
 */
package com.zalnolia.talrarix.model;

import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TimeUtils;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDatePayFlight;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePassengerModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketDetailsModel implements Serializable {

    private int orderStatus;
    private boolean openforchange;
    private boolean openforrefund;
    private boolean openforuse;
    /**
     * Starts as "86", and getAreaCode returns that value until setAreaCode replaces it.
     */
    private String areaCode = "86";
    private String orderNumber;
    private String transitFlg;
    private String arrivalAirport;
    private String departureAirport;
    private String acceptDate;
    private String paymentTime;
    /**
     * Whole-order amount as an int. toItineraryModels writes it onto every segment record as
     * TOTAL_PRICES, and toChangeModel passes it as the penalty.
     */
    private int orderPrices;
    /**
     * toTicketPayShowModel marks every trip of the order as a change when this is 2 or 26, and
     * toItineraryModels sends it as its decimal string.
     */
    private int orderType;
    /**
     * Codes 0, 1 and 2 map to pay-page trip types "1", "3" and "5". Code 4 makes
     * toTicketPayShowModel treat each segment as its own trip instead of splitting segments by
     * goOrBack.
     */
    private int roundTrip;
    private String if_email;
    public ArrayList<FeeModel> adtModels;
    public ArrayList<FeeModel> chdModels;
    private int mileage;
    private String lastDepartureDate;
    private String pleasePayTime;
    private int internationalFlag;
    /**
     * Segments in order. getChangeDateFlightNumbers and toChangeModel call get(0) without a check,
     * so they need at least one segment whose traveler list is non-null.
     */
    private List<TicketModel> ticketList;
    /**
     * Fee rows that toChangeModel totals into a mileage figure. It iterates this list without a
     * null check.
     */
    private List<FeeModel> feeList;
    /**
     * Both refundFlag and changeFlag start as "0" and keep that value until their setters replace
     * it.
     */
    private String refundFlag = "0";
    private String changeFlag = "0";
    private String baggageDesc;
    private String ffName;
    private String stopFlag;
    private String ifPnrPay;
    private boolean openforcheckin;
    private String couponName;
    private String subType;
    private int couponAmount;
    private String serviceLamp;
    /**
     * 联系人
     */
    private String connectPerson;
    /**
     * 联系人电话
     */
    private String connectPhone;
    private String usedescGo;
    private String usedescBack;
    private String if_display;
    private String ticketInsuranceList;
    private String ticketFeeList;
    private int error;

    private String cancelDate;
    private String ticketNo;
    private String oldPtFlag;
    private String express_type;
    private String oldRegisterType;
    private String oldRegisterNumber;

    private String amrOrderNo;
    private boolean ifIrrChange;
    private List<ServiceModel> serviceList;
    /**
     * Pairs an order type code with a register number, one entry per element of serviceList.
     */
    public static class ServiceModel implements Serializable {
        private int orderType;
        private String register_number;

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getRegister_number() {
            return register_number;
        }

        public void setRegister_number(String register_number) {
            this.register_number = register_number;
        }
    }
    private String printTicketFlag;

    private String ifShareActivity;

    public String getOldRegisterType() {
        return oldRegisterType;
    }

    public void setOldRegisterType(String oldRegisterType) {
        this.oldRegisterType = oldRegisterType;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getAmrOrderNo() {
        return amrOrderNo;
    }

    public void setAmrOrderNo(String amrOrderNo) {
        this.amrOrderNo = amrOrderNo;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public String getPleasePayTime() {
        return pleasePayTime;
    }

    public void setPleasePayTime(String pleasePayTime) {
        this.pleasePayTime = pleasePayTime;
    }

    public String getLastDepartureDate() {
        return lastDepartureDate;
    }

    public void setLastDepartureDate(String lastDepartureDate) {
        this.lastDepartureDate = lastDepartureDate;
    }

    public String getStopFlag() {
        return stopFlag;
    }

    public void setStopFlag(String stopFlag) {
        this.stopFlag = stopFlag;
    }

    public String getTransitFlg() {
        return transitFlg;
    }

    public void setTransitFlg(String transitFlg) {
        this.transitFlg = transitFlg;
    }

    public boolean isOpenforcheckin() {
        return openforcheckin;
    }

    public void setOpenforcheckin(boolean openforcheckin) {
        this.openforcheckin = openforcheckin;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getIfPnrPay() {
        return ifPnrPay;
    }

    public void setIfPnrPay(String ifPnrPay) {
        this.ifPnrPay = ifPnrPay;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public String getOldRegisterNumber() {
        return oldRegisterNumber;
    }

    public void setOldRegisterNumber(String oldRegisterNumber) {
        this.oldRegisterNumber = oldRegisterNumber;
    }

    public int getRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(int roundTrip) {
        this.roundTrip = roundTrip;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getOldPtFlag() {
        return oldPtFlag;
    }

    public void setOldPtFlag(String oldPtFlag) {
        this.oldPtFlag = oldPtFlag;
    }

    public String getTicketFeeList() {
        return ticketFeeList;
    }

    public void setTicketFeeList(String ticketFeeList) {
        this.ticketFeeList = ticketFeeList;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public int getInternationalFlag() {
        return internationalFlag;
    }

    public void setInternationalFlag(int internationalFlag) {
        this.internationalFlag = internationalFlag;
    }

    public boolean isIfIrrChange() {
        return ifIrrChange;
    }

    public void setIfIrrChange(boolean ifIrrChange) {
        this.ifIrrChange = ifIrrChange;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getConnectPerson() {
        return connectPerson;
    }

    public void setConnectPerson(String connectPerson) {
        this.connectPerson = connectPerson;
    }

    public String getUsedescBack() {
        return usedescBack;
    }

    public void setUsedescBack(String usedescBack) {
        this.usedescBack = usedescBack;
    }

    public String getIf_display() {
        return if_display;
    }

    public void setIf_display(String if_display) {
        this.if_display = if_display;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUsedescGo() {
        return usedescGo;
    }

    public void setUsedescGo(String usedescGo) {
        this.usedescGo = usedescGo;
    }

    public String getConnectPhone() {
        return connectPhone;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
    }

    public String getPrintTicketFlag() {
        return printTicketFlag;
    }

    public void setPrintTicketFlag(String printTicketFlag) {
        this.printTicketFlag = printTicketFlag;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean isOpenforuse() {
        return openforuse;
    }

    public void setOpenforuse(boolean openforuse) {
        this.openforuse = openforuse;
    }

    public String getExpress_type() {
        return express_type;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public String getTicketInsuranceList() {
        return ticketInsuranceList;
    }

    public void setTicketInsuranceList(String ticketInsuranceList) {
        this.ticketInsuranceList = ticketInsuranceList;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }


    public String getServiceLamp() {
        return serviceLamp;
    }

    public void setServiceLamp(String serviceLamp) {
        this.serviceLamp = serviceLamp;
    }

    public boolean isOpenforchange() {
        return openforchange;
    }

    public void setOpenforchange(boolean openforchange) {
        this.openforchange = openforchange;
    }

    public String getIfShareActivity() {
        return ifShareActivity;
    }

    public void setIfShareActivity(String ifShareActivity) {
        this.ifShareActivity = ifShareActivity;
    }

    public List<ServiceModel> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceModel> serviceList) {
        this.serviceList = serviceList;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public boolean isOpenforrefund() {
        return openforrefund;
    }

    public void setOpenforrefund(boolean openforrefund) {
        this.openforrefund = openforrefund;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public int getOrderPrices() {
        return orderPrices;
    }

    public void setOrderPrices(int orderPrices) {
        this.orderPrices = orderPrices;
    }

    public String getIf_email() {
        return if_email;
    }

    public void setIf_email(String if_email) {
        this.if_email = if_email;
    }

    public String getFfName() {
        return ffName;
    }

    public void setFfName(String ffName) {
        this.ffName = ffName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    public String getBaggageDesc() {
        return baggageDesc;
    }

    public void setBaggageDesc(String baggageDesc) {
        this.baggageDesc = baggageDesc;
    }

    public List<FeeModel> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<FeeModel> feeList) {
        this.feeList = feeList;
    }

    public List<TicketModel> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<TicketModel> ticketList) {
        this.ticketList = ticketList;
    }

    /**
     * Joins the ticket numbers of the first segment's travelers with commas and no spaces, in list
     * order. An empty traveler list gives "". A traveler with no ticket number contributes ""
     * through getTicketNumber, so numbers A, null and C give "A,,C". get(0) throws if the ticket
     * list is empty, and size() throws if that segment's traveler list is null.
     */
    public String getChangeDateFlightNumbers() {
        StringBuilder ticketNumbers = new StringBuilder();
        List<PassengerModel> passengerList = getTicketList().get(0).getTravelerlist();

        for (int i = 0; i < passengerList.size(); i++) {
            PassengerModel passengerModel = passengerList.get(i);
            ticketNumbers.append(passengerModel.getTicketNumber());
            // The separator is written only between entries, so three travelers give two commas
            // and no trailing comma.
            if (i != passengerList.size() - 1) {
                ticketNumbers.append(",");
            }
        }
        return ticketNumbers.toString();
    }

    /**
     * Returns a list that always holds exactly one ItineraryListModel: the order-level fields plus
     * one ItineraryTicketModel per segment, in ticketList order. The ticket list is iterated
     * without a null check. An empty list yields an itinerary whose segment list is empty.
     */
    public ArrayList<ItineraryListModel> toItineraryModels() {
        ArrayList<ItineraryListModel> itineraryModels = new ArrayList<>();
        ItineraryListModel itineraryListModel = new ItineraryListModel();
        itineraryListModel.setRegister_NUMBER(getOrderNumber());
        itineraryListModel.setAccept_DATE(getAcceptDate());
        itineraryListModel.setExpress_TYPE(getExpress_type());
        itineraryListModel.setStype(getSubType());
        // The int order type is sent as its decimal string, so 26 becomes "26".
        itineraryListModel.setRegisterType(String.valueOf(getOrderType()));
        itineraryListModel.setPrintTicketFlg(getPrintTicketFlag());

        List<ItineraryTicketModel> recordModels = new ArrayList<>();
        List<TicketModel> ticketSegments = getTicketList();
        // Terminals, carrier code, cabin text, dates and times are copied field by field. The
        // departure and arrival times arrive already cut to five characters by the segment
        // getters.
        for (TicketModel ticketSegment : ticketSegments) {
            ItineraryTicketModel ticketModel = new ItineraryTicketModel();
            ticketModel.setDST_TERMINAL(ticketSegment.getDstTerminal());
            ticketModel.setORG_TERMINAL(ticketSegment.getOrgTerminal());
            ticketModel.setCARRIER_CODE(ticketSegment.getFlightCom());
            ticketModel.setCabin_des(ticketSegment.getSeatleveldescription());
            ticketModel.setFLIGHT_NO(ticketSegment.getFlightNumber());
            ticketModel.setARRIVAL_AIRPORT(ticketSegment.getArrivalAirport());
            ticketModel.setDEPARTURE_AIRPORT(ticketSegment.getDepartureAirport());
            ticketModel.setDEPARTURE_DATE(ticketSegment.getDepartureDate());
            ticketModel.setDEPARTURE_TIME(ticketSegment.getDepartureTime());
            ticketModel.setARRIVAL_DATE(ticketSegment.getArrivalDate());
            ticketModel.setARRIVAL_TIME(ticketSegment.getArrivalTime());
            ticketModel.setSEAT_CLASS(ticketSegment.getSeatlevel());
            // Each segment record carries the same whole-order price, so a two-segment order
            // priced 1200 puts "1200" on both records.
            ticketModel.setTOTAL_PRICES(String.valueOf(getOrderPrices()));
            ticketModel.setIfCodeSharing(ticketSegment.isIfShare() ? "1" : "0");
            recordModels.add(ticketModel);
        }

        itineraryListModel.setOrderList(recordModels);
        itineraryModels.add(itineraryListModel);
        return itineraryModels;
    }

    /**
     * Builds the pay-page model in three steps: a trip type from roundTrip, one TripModel per
     * segment, then one passenger entry per traveler on the first segment. It then attaches this
     * object as requestData. When the ticket list is empty, only the trip type and requestData are
     * set, and tripInfoList and passengerList stay as the new model holds them.
     */
    public TicketPayShowModel toTicketPayShowModel() {
        TicketPayShowModel ticketPayShowModel = new TicketPayShowModel();
        // map the round-trip code to the pay page trip type
        if (getRoundTrip() == 0) {
            // Any other code, including 4, matches no branch and leaves the trip type as the new
            // model holds it.
            ticketPayShowModel.setTripType("1");
        } else if (getRoundTrip() == 1) {
            ticketPayShowModel.setTripType("3");
        } else if (getRoundTrip() == 2) {
            ticketPayShowModel.setTripType("5");
        }
        if (ListUtils.isNotEmpty(getTicketList())) {
            // count outbound and return segments
            int goInt = 0;
            int backInt = 0;
            for (int i = 0; i < getTicketList().size(); i++) {
                TicketModel ticketModel = getTicketList().get(i);
                // A segment counts as outbound when goOrBack is empty or equals "go". Any other
                // value counts as a return segment.
                if (StringUtils.isEmpty(ticketModel.getGoOrBack()) || StringUtils.isEqual(ticketModel.getGoOrBack(), "go")) {
                    goInt = goInt + 1;
                } else {
                    backInt = backInt + 1;
                }
            }
            // The first pass has to finish before this one, because each TripModel receives its
            // running position together with the total for its direction, and that total is only
            // known after all segments are counted.
            List<TicketPayShowModel.TripModel> tripModels = new ArrayList<>();
            TicketPayShowModel.TripModel tripModel;
            int goT = 0;
            int backT = 0;
            for (int i = 0; i < getTicketList().size(); i++) {
                TicketModel ticketModel = getTicketList().get(i);

                // Code 4 ignores goOrBack and gives segment i the arguments (i + 1, 1, 1). Three
                // segments therefore become (1,1,1), (2,1,1) and (3,1,1).
                if (getRoundTrip() == 4) {
                    tripModel = new TicketPayShowModel.TripModel(i + 1, 1, 1);
                } else {
                    // This test must match the counting loop, or a position could exceed its
                    // direction's total. Outbound segments get (1, position, goInt) and return
                    // segments get (2, position, backInt). For go, go, back the totals are goInt 2
                    // and backInt 1, and the arguments come out (1,1,2), (1,2,2) and (2,1,1).
                    if (StringUtils.isEmpty(ticketModel.getGoOrBack()) || StringUtils.isEqual(ticketModel.getGoOrBack(), "go")) {
                        goT = goT + 1;
                        tripModel = new TicketPayShowModel.TripModel(1, goT, goInt);
                    } else {
                        backT = backT + 1;
                        tripModel = new TicketPayShowModel.TripModel(2, backT, backInt);
                    }
                }
                // Departure and arrival dates, airports, terminals and flight duration are copied
                // unchanged from the segment. Only the times, stop time, direct flag, flight
                // number and label are derived.
                tripModel.operatingAirline = ticketModel.getFlightCom();
                tripModel.totalTime = ticketModel.getFltTime();
                tripModel.departDate = ticketModel.getDepartureDate();
                tripModel.arriveDate = ticketModel.getArrivalDate();
                // The time getters have already cut the value to five characters, so "08:30:00"
                // reaches parseString as "08:30".
                tripModel.departTime = DateUtils.parseString(ticketModel.getDepartureTime(),
                        DateUtils.createHourMinuteFormat(), DateUtils.createHourMinuteFormat());
                tripModel.arriveTime = DateUtils.parseString(ticketModel.getArrivalTime(),
                        DateUtils.createHourMinuteFormat(), DateUtils.createHourMinuteFormat());
                tripModel.departCity = ticketModel.getDepartureAirport();
                tripModel.arriveCity = ticketModel.getArrivalAirport();
                tripModel.flightTerminal = ticketModel.getOrgTerminal();
                tripModel.flightHTerminal = ticketModel.getDstTerminal();
                // isDirect is "0" when connectingCity is empty and "1" when a connecting city is
                // present.
                tripModel.isDirect = StringUtils.isEmpty(ticketModel.getConnectingCity()) ? "0" : "1";
                tripModel.flightStopTime = TimeUtils.formatDuration(ticketModel.getConnectingTime());
                tripModel.flightCompany = ticketModel.getPlaneCompany();
                // Carrier code and flight number are joined with nothing between, so "MU" and
                // "5101" give "MU5101".
                tripModel.flightNo = ticketModel.getFlightCom() + ticketModel.getFlightNumber();
                tripModel.cabinName = ticketModel.getSeatleveldescription();
                tripModel.cabinChildName = ticketModel.getFfName();
                tripModel.cabinId = ticketModel.getSeatlevel();
                tripModel.setBaggLimit(ticketModel.getBaggage());
                // True only for order types 2 and 26. Because it depends only on the order, every
                // segment gets the same value.
                tripModel.change = 2 == getOrderType() || 26 == getOrderType();

                // Builds the flight label from up to three parts. First come the carrier code and,
                // if present, the flight number. Next, if any of aircraft company name, style or
                // size name is non-empty, comes " | " followed by company name and style with no
                // space between, then the size name in brackets. Last, if meal text exists, comes
                // " | " and that text. Carrier "MU", number "5101", company "Air", style "A330",
                // size "Wide" and meal "Snack" give "MU5101 | AirA330(Wide) | Snack".
                StringBuilder tcsb = new StringBuilder();
                tcsb.append(ticketModel.getFlightCom());
                if (StringUtils.isNotEmpty(ticketModel.getFlightNumber())) {
                    tcsb.append(ticketModel.getFlightNumber());
                }
                if (StringUtils.isNotEmpty(ticketModel.getPlaneCompanyName()) || StringUtils.isNotEmpty(ticketModel.getPlaneStyle())
                        || StringUtils.isNotEmpty(ticketModel.getPlaneSizeName())) {
                    tcsb.append(" | ");
                    tcsb.append(StringUtils.nullToEmpty(ticketModel.getPlaneCompanyName()));
                    tcsb.append(ticketModel.getPlaneStyle());
                    tcsb.append("(");
                    tcsb.append(StringUtils.nullToEmpty(ticketModel.getPlaneSizeName()));
                    tcsb.append(")");
                }
                if (StringUtils.isNotEmpty(ticketModel.getMealDes())) {
                    tcsb.append(" | ");
                    tcsb.append(ticketModel.getMealDes());
                }
                tripModel.flightNoType = tcsb.toString();
                tripModels.add(tripModel);
            }
            ticketPayShowModel.tripInfoList = tripModels;

            List<TicketPayShowModel.PassengerModel> models = new ArrayList<>();
            TicketPayShowModel.PassengerModel model;
            // Passengers come only from the first segment's travelers, and later segments'
            // traveler lists are not read. The name is last name then first name with nothing
            // between, so "Li" and "Wei" give "LiWei". A null traveler list here throws, even
            // though the ticket list was checked as non-empty.
            for (PassengerModel passengerModel : getTicketList().get(0).getTravelerlist()) {
                model = new TicketPayShowModel.PassengerModel();
                model.name = passengerModel.getLastName() + passengerModel.getFirstName();
                model.passengerType = passengerModel.getTravelType();
                model.crdentityType = passengerModel.getIdentifyId();
                model.crdentityNo = passengerModel.getIdentifyNo();
                model.ffCardNo = passengerModel.getFfCardNo();

                //助残卡
                model.pwmdType = passengerModel.getDisabledofficerCredential();
                model.pwmdNo = passengerModel.getDisabledofficerCredentialNo();
                models.add(model);
            }
            ticketPayShowModel.passengerList = models;
        }

        // Stores a reference to this object, not a copy, so later changes to this order are
        // visible through requestData.
        ticketPayShowModel.requestData = this;

        return ticketPayShowModel;
    }

    /**
     * One flight segment with its travelers. Several getters adjust the value on read, such as
     * null-to-empty strings and five-character times, while the fields keep whatever was set.
     */
    public static class TicketModel implements Serializable {

        private List<PassengerModel> travelerlist;
        private String baggage;
        private String planeCompanyName;
        private boolean ifShare;
        private String departureDate;
        private String orgTerminal;
        private String planeCompany;
        private String travelNumber;
        private String arrivalCity;
        private String arrivalDate;
        private String realflightcom;
        private String isMeal;
        private String mealDes;
        private String arrivalAirport;
        private String travelOrder;
        //飞机样式
        private String planeStyle;
        private String flightNumber;
        //航程时间
        private String fltTime;
        private String seatlevel;
        /**
         * toTicketPayShowModel reads this field: empty or "go" marks an outbound segment, and any
         * other value marks a return segment.
         */
        private String goOrBack;
        private String departureTime;
        private String dstTerminal;
        //再乘坐的航班的城市
        private String connectingCity;
        //转机时间
        private String connectingTime;
        private String arrivalTime;
        private String flightCom;
        private String realflightnum;
        private String seatleveldescription;
        private String planeSize;
        private String modelImage;
        private String departureAirport;
        private String departureCity;
        private String planeSizeName;
        private String ffName;


        public String getBaggage() {
            return baggage;
        }

        public void setBaggage(String baggage) {
            this.baggage = baggage;
        }

        public String getOrgTerminal() {
            return orgTerminal;
        }

        public void setOrgTerminal(String orgTerminal) {
            this.orgTerminal = orgTerminal;
        }

        /**
         * Like getFlightNumber, getFlightCom, getPlaneStyle and getSeatleveldescription, this
         * returns the field through StringUtils.nullToEmpty and leaves the stored field as set.
         */
        public String getPlaneCompany() {
            return StringUtils.nullToEmpty(planeCompany);
        }

        public void setPlaneCompany(String planeCompany) {
            this.planeCompany = planeCompany;
        }

        public String getPlaneCompanyName() {
            return planeCompanyName;
        }

        public void setPlaneCompanyName(String planeCompanyName) {
            this.planeCompanyName = planeCompanyName;
        }

        public boolean isIfShare() {
            return ifShare;
        }

        public void setIfShare(boolean ifShare) {
            this.ifShare = ifShare;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public String getTravelNumber() {
            return travelNumber;
        }

        public void setTravelNumber(String travelNumber) {
            this.travelNumber = travelNumber;
        }

        public String getArrivalCity() {
            return arrivalCity;
        }

        public void setArrivalCity(String arrivalCity) {
            this.arrivalCity = arrivalCity;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public String getIsMeal() {
            return isMeal;
        }

        public void setIsMeal(String isMeal) {
            this.isMeal = isMeal;
        }

        public String getMealDes() {
            return mealDes;
        }

        public void setMealDes(String mealDes) {
            this.mealDes = mealDes;
        }

        public String getArrivalAirport() {
            return arrivalAirport;
        }

        public void setArrivalAirport(String arrivalAirport) {
            this.arrivalAirport = arrivalAirport;
        }

        public String getTravelOrder() {
            return travelOrder;
        }

        public void setTravelOrder(String travelOrder) {
            this.travelOrder = travelOrder;
        }

        public String getFlightNumber() {
            return StringUtils.nullToEmpty(flightNumber);
        }

        public void setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
        }

        public String getFltTime() {
            return fltTime;
        }

        public void setFltTime(String fltTime) {
            this.fltTime = fltTime;
        }

        public String getSeatlevel() {
            return seatlevel;
        }

        public void setSeatlevel(String seatlevel) {
            this.seatlevel = seatlevel;
        }

        /**
         * Returns at most the first five characters, so "08:30:00" reads as "08:30". Null, and
         * values of five characters or fewer, come back unchanged. The stored field keeps the full
         * string.
         */
        public String getDepartureTime() {
            if (departureTime != null && departureTime.length() > 5) {
                return departureTime.substring(0, 5);
            }
            return departureTime;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public String getDstTerminal() {
            return dstTerminal;
        }

        public void setDstTerminal(String dstTerminal) {
            this.dstTerminal = dstTerminal;
        }

        /**
         * Applies the same five-character cut as getDepartureTime: "23:05:00" reads as "23:05",
         * and null stays null.
         */
        public String getArrivalTime() {
            if (arrivalTime != null && arrivalTime.length() > 5) {
                return arrivalTime.substring(0, 5);
            }
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getFlightCom() {
            return StringUtils.nullToEmpty(flightCom);
        }

        public void setFlightCom(String flightCom) {
            this.flightCom = flightCom;
        }

        public String getRealflightcom() {
            return realflightcom;
        }

        public void setRealflightcom(String realflightcom) {
            this.realflightcom = realflightcom;
        }

        public String getPlaneStyle() {
            return StringUtils.nullToEmpty(planeStyle);
        }

        public void setPlaneStyle(String planeStyle) {
            this.planeStyle = planeStyle;
        }

        public String getDepartureAirport() {
            return departureAirport;
        }

        public void setDepartureAirport(String departureAirport) {
            this.departureAirport = departureAirport;
        }

        public String getRealflightnum() {
            return realflightnum;
        }

        public void setRealflightnum(String realflightnum) {
            this.realflightnum = realflightnum;
        }

        public String getSeatleveldescription() {
            return StringUtils.nullToEmpty(seatleveldescription);
        }

        public void setSeatleveldescription(String seatleveldescription) {
            this.seatleveldescription = seatleveldescription;
        }

        public String getPlaneSize() {
            return planeSize;
        }

        public void setPlaneSize(String planeSize) {
            this.planeSize = planeSize;
        }

        public String getPlaneSizeName() {
            return planeSizeName;
        }

        public void setPlaneSizeName(String planeSizeName) {
            this.planeSizeName = planeSizeName;
        }

        public String getDepartureCity() {
            return departureCity;
        }

        public void setDepartureCity(String departureCity) {
            this.departureCity = departureCity;
        }

        public String getGoOrBack() {
            return goOrBack;
        }

        public void setGoOrBack(String goOrBack) {
            this.goOrBack = goOrBack;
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

        public String getModelImage() {
            return modelImage;
        }

        public void setModelImage(String modelImage) {
            this.modelImage = modelImage;
        }

        public String getFfName() {
            return ffName;
        }

        public void setFfName(String ffName) {
            this.ffName = ffName;
        }

        /**
         * The outer conversions read only the first segment's list, so the travelers on that
         * segment stand for the whole order.
         */
        public List<PassengerModel> getTravelerlist() {
            return travelerlist;
        }

        public void setTravelerlist(List<PassengerModel> travelerlist) {
            this.travelerlist = travelerlist;
        }

    }

    public static class PassengerModel implements Serializable {

        private String lastName;
        private String classOfService;
        private String identifyId;
        private String changeType;
        private String isInsurance;
        private String personId;
        private String agy;
        private String agencyDataIATA;
        private String isOpen;
        private String travelOrder;
        private String revalidationNumber;
        private String specialState;
        private String personPhone;
        private String identifyNo;
        private String oldregisnum;
        private String printTicketDate;
        private String firstName;
        private String oldticketnum;
        private String travelType;
        private List<TicketNumberModel> ticketNumberModels;
        private String ticketNumber;
        private String couponStatus;
        private String travelBounder;
        private String ifEcPay;
        private String ffCardNo;
        private boolean exchange;
        private int travelStatus;

        //助残卡
        private String disabledofficerCredential;
        private String disabledofficerCredentialNo;
        private boolean isFold;
        private String issueDate;
        /**
         * 订票单号
         */
        private String pnr;
        /**
         * 机票单号
         */
        private String travelTicketNumber;
        /**
         * 机位
         */
        private String ticketSeat;

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getClassOfService() {
            return classOfService;
        }

        public void setClassOfService(String classOfService) {
            this.classOfService = classOfService;
        }

        public String getIdentifyId() {
            return identifyId;
        }

        public void setIdentifyId(String identifyId) {
            this.identifyId = identifyId;
        }

        public String getChangeType() {
            return changeType;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public String getIsInsurance() {
            return isInsurance;
        }

        public void setIsInsurance(String isInsurance) {
            this.isInsurance = isInsurance;
        }

        public String getPersonId() {
            return personId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public String getAgy() {
            return agy;
        }

        public void setAgy(String agy) {
            this.agy = agy;
        }

        public String getAgencyDataIATA() {
            return agencyDataIATA;
        }

        public void setAgencyDataIATA(String agencyDataIATA) {
            this.agencyDataIATA = agencyDataIATA;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getTravelOrder() {
            return travelOrder;
        }

        public void setTravelOrder(String travelOrder) {
            this.travelOrder = travelOrder;
        }

        public String getRevalidationNumber() {
            return revalidationNumber;
        }

        public void setRevalidationNumber(String revalidationNumber) {
            this.revalidationNumber = revalidationNumber;
        }

        public String getSpecialState() {
            return specialState;
        }

        public void setSpecialState(String specialState) {
            this.specialState = specialState;
        }

        public String getPersonPhone() {
            return personPhone;
        }

        public void setPersonPhone(String personPhone) {
            this.personPhone = personPhone;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public boolean isExchange() {
            return exchange;
        }

        public void setExchange(boolean exchange) {
            this.exchange = exchange;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getPrintTicketDate() {
            return printTicketDate;
        }

        public void setPrintTicketDate(String printTicketDate) {
            this.printTicketDate = printTicketDate;
        }

        public int getTravelStatus() {
            return travelStatus;
        }

        public void setTravelStatus(int travelStatus) {
            this.travelStatus = travelStatus;
        }

        public String getIdentifyNo() {
            return identifyNo;
        }

        public void setIdentifyNo(String identifyNo) {
            this.identifyNo = identifyNo;
        }

        public String getOldregisnum() {
            return oldregisnum;
        }

        public void setOldregisnum(String oldregisnum) {
            this.oldregisnum = oldregisnum;
        }

        public String getTravelTicketNumber() {
            return travelTicketNumber;
        }

        public void setTravelTicketNumber(String travelTicketNumber) {
            this.travelTicketNumber = travelTicketNumber;
        }

        public String getTicketSeat() {
            return ticketSeat;
        }

        public void setTicketSeat(String ticketSeat) {
            this.ticketSeat = ticketSeat;
        }

        public String getTravelBounder() {
            return travelBounder;
        }

        public void setTravelBounder(String travelBounder) {
            this.travelBounder = travelBounder;
        }

        public String getOldticketnum() {
            return oldticketnum;
        }

        public void setOldticketnum(String oldticketnum) {
            this.oldticketnum = oldticketnum;
        }

        public String getTravelType() {
            return travelType;
        }

        public void setTravelType(String travelType) {
            this.travelType = travelType;
        }

        public String getPnr() {
            return pnr;
        }

        public void setPnr(String pnr) {
            this.pnr = pnr;
        }

        /**
         * Maps a null ticket number to "". Without that, getChangeDateFlightNumbers would append
         * the text "null", which is what StringBuilder writes for a null String.
         */
        public String getTicketNumber() {
            return ticketNumber == null ? "" : ticketNumber;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public void setCouponStatus(String couponStatus) {
            this.couponStatus = couponStatus;
        }

        public String getDisabledofficerCredential() {
            return disabledofficerCredential;
        }

        public void setDisabledofficerCredential(String disabledofficerCredential) {
            this.disabledofficerCredential = disabledofficerCredential;
        }

        public String getDisabledofficerCredentialNo() {
            return disabledofficerCredentialNo;
        }

        public void setDisabledofficerCredentialNo(String disabledofficerCredentialNo) {
            this.disabledofficerCredentialNo = disabledofficerCredentialNo;
        }

        public String getIfEcPay() {
            return ifEcPay;
        }

        public void setIfEcPay(String ifEcPay) {
            this.ifEcPay = ifEcPay;
        }

        public String getFfCardNo() {
            return ffCardNo;
        }

        public void setFfCardNo(String ffCardNo) {
            this.ffCardNo = ffCardNo;
        }

        public List<TicketNumberModel> getTicketNumberModels() {
            return ticketNumberModels;
        }

        public void setTicketNumberModels(List<TicketNumberModel> ticketNumberModels) {
            this.ticketNumberModels = ticketNumberModels;
        }

        public boolean isFold() {
            return isFold;
        }

        public void setFold(boolean fold) {
            isFold = fold;
        }
    }

    /**
     * A ticket number together with the departure and arrival it covers. PassengerModel holds a
     * list of these alongside its single ticketNumber string.
     */
    public static class TicketNumberModel implements Serializable {
        private String ticketNumber;
        private String departure;
        private String arrive;

        public String getTicketNumber() {
            return ticketNumber;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getArrive() {
            return arrive;
        }

        public void setArrive(String arrive) {
            this.arrive = arrive;
        }
    }

    /**
     * One fee row. toChangeModel reads spendType, spendFee and mileages from it to total the
     * change mileage.
     */
    public static class FeeModel implements Serializable {

        private String travelNumber;
        private String passengerType;
        private String spendType;
        private int spendFee;
        private int mileages;
        private String spendDesc;
        private int count;
        private int corner;
        private String personId;
        private String currency;

        /**
         * Needed alongside the one-argument constructor, because declaring that one removes Java's
         * implicit no-argument constructor. newFeeModel calls it.
         */
        public FeeModel() {
        }

        /**
         * Sets only the description. The int fields start at 0 and the other strings at null.
         */
        public FeeModel(String spendDesc) {
            this.spendDesc = spendDesc;
        }

        public String getPersonId() {
            return personId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getTravelNumber() {
            return travelNumber;
        }

        public void setTravelNumber(String travelNumber) {
            this.travelNumber = travelNumber;
        }

        public String getPassengerType() {
            return passengerType;
        }

        public void setPassengerType(String passengerType) {
            this.passengerType = passengerType;
        }

        /**
         * Upper-cases the stored type and maps null to "", so a row stored as "xhlc" still matches
         * the "XHLC" test in toChangeModel, and callers can compare the result without a null
         * check.
         */
        public String getSpendType() {
            return spendType != null ? spendType.toUpperCase() : "";
        }

        public void setSpendType(String spendType) {
            this.spendType = spendType;
        }

        public int getSpendFee() {
            return spendFee;
        }

        public void setSpendFee(int spendFee) {
            this.spendFee = spendFee;
        }

        public int getMileages() {
            return mileages;
        }

        public void setMileages(int mileages) {
            this.mileages = mileages;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getSpendDesc() {
            return spendDesc;
        }

        public void setSpendDesc(String spendDesc) {
            this.spendDesc = spendDesc;
        }

        public int getCorner() {
            return corner;
        }

        public void setCorner(int corner) {
            this.corner = corner;
        }

        /**
         * Copies person, currency, segment number, passenger type, fee, mileage and count into a
         * new row. spendType, spendDesc and corner are not copied, so on the copy getSpendType
         * reads "", the description is null and corner is 0.
         */
        public FeeModel newFeeModel() {
            FeeModel feeModel = new FeeModel();
            feeModel.setPersonId(getPersonId());
            feeModel.setCurrency(getCurrency());
            feeModel.setTravelNumber(getTravelNumber());
            feeModel.setPassengerType(getPassengerType());
            feeModel.setSpendFee(getSpendFee());
            feeModel.setMileages(getMileages());
            feeModel.setCount(getCount());
            return feeModel;
        }
    }

    /**
     * Builds the change-date price check model from five parts: the order price as penalty, the
     * order number, a mileage total over feeList, the first traveler of the first segment as the
     * passenger, and one ChangeDatePayFlight per non-null segment in order. feeList, ticketList,
     * segment 0 and its first traveler are each read without a check, so all must be present.
     */
    public ChangeDateCheckPriceModel toChangeModel() {
        ChangeDateCheckPriceModel chModel = new ChangeDateCheckPriceModel();
        chModel.setPenalty(getOrderPrices());

        chModel.setRegisterNumber(getOrderNumber());
        int mileage = 0;
        // XHLC rows add their spendFee and every other row adds its mileages. Rows [XHLC with fee
        // 500, another with mileages 1200] total 1700, which is sent as the string "1700". The sum
        // is an int, so it can overflow on very large totals.
        for (FeeModel feeModel : getFeeList()) {
            if (StringUtils.equals(feeModel.getSpendType(), "XHLC")) {
                mileage += feeModel.getSpendFee();
            } else {
                mileage += feeModel.getMileages();
            }
        }
        chModel.setMileage(String.valueOf(mileage));
        SpecialServicePassengerModel pModel = new SpecialServicePassengerModel();

        // Only this one traveler's card number, identity document and name reach the change model.
        // Other travelers on the order are not passed on.
        PassengerModel passenger = getTicketList().get(0).getTravelerlist().get(0);
        chModel.setZhiYinCard(passenger.getFfCardNo());
        pModel.setCert_type(passenger.getIdentifyId());
        pModel.setCert_num(passenger.getIdentifyNo());
        // The name here is first name then last name with no separator, the reverse of the
        // pay-page order. First "Wei" and last "Li" give "WeiLi".
        pModel.setName(passenger.getFirstName() + passenger.getLastName());
        chModel.setPassenger(pModel);

        List<ChangeDatePayFlight> list = new ArrayList<>();
        for (int j = 0; j < getTicketList().size(); j++) {
            // Null segments are skipped, so the flight list can be shorter than ticketList.
            // Segment 0 still cannot be null, because it was already read for the passenger above.
            if (getTicketList().get(j) == null) {
                continue;
            }
            TicketModel flightsBean = getTicketList().get(j);
            ChangeDatePayFlight flightListBean = new ChangeDatePayFlight();
            flightListBean.setAirlinecode(flightsBean.getFlightCom());
            // The cabin name comes from the segment's ffName, the same value the pay page uses as
            // cabinChildName, while cabinDes and cabin carry the seat-level description and code.
            flightListBean.setCabinName(flightsBean.getFfName());
            flightListBean.setCabinDes(flightsBean.getSeatleveldescription());
            flightListBean.setCabin(flightsBean.getSeatlevel());
            flightListBean.setFlightDete(flightsBean.getDepartureDate());
            flightListBean.setArriveDate(flightsBean.getArrivalDate());
            flightListBean.setStopStation(flightsBean.getConnectingCity());
            // The getters have already cut the times to at most five characters. substring(0, 5)
            // then needs toSafeString to return at least five characters, or it throws
            // StringIndexOutOfBoundsException.
            flightListBean.setFromTime(StringUtils2.toSafeString(flightsBean.getDepartureTime()).substring(0, 5));
            flightListBean.setToTime(StringUtils2.toSafeString(flightsBean.getArrivalTime()).substring(0, 5));
            flightListBean.setFormartTime(flightsBean.getFltTime());
            flightListBean.setFromTer(flightsBean.getOrgTerminal());
            flightListBean.setToTer(flightsBean.getDstTerminal());
            flightListBean.setFlightNo(flightsBean.getFlightNumber());
            flightListBean.setPlaneCompany(flightsBean.getPlaneCompany());
            flightListBean.setPlaneStyle(flightsBean.getPlaneStyle());
            flightListBean.setMealCode(flightsBean.getIsMeal());
            flightListBean.setFromCity(flightsBean.getDepartureAirport());
            flightListBean.setToCity(flightsBean.getArrivalAirport());
            // The stop time is passed through raw here, whereas the pay page first formats it with
            // TimeUtils.formatDuration.
            flightListBean.setStopTime(flightsBean.getConnectingTime());
            flightListBean.setBaggageAllowance(flightsBean.getBaggage());
            // The boolean share flag becomes "1" for true and "0" for false, the same encoding
            // toItineraryModels uses for ifCodeSharing.
            flightListBean.setIsShared(flightsBean.isIfShare() ? "1" : "0");
            flightListBean.setPlaneCompanyName(flightsBean.getPlaneCompanyName());
            flightListBean.setPlaneSizeName(flightsBean.getPlaneSizeName());
            flightListBean.setMealDes(flightsBean.getMealDes());
            list.add(flightListBean);


        }
        chModel.setFlightList(list);

        return chModel;
    }
}
