/*
 * Flattens one flight segment and one passenger into a single string-based record, so the
 * special-service screens can work from one shape whatever the source was: booking confirmation,
 * stored travel entries, coupons, check-in data or service orders. Static convert factories and
 * the constructors build new records. The conver and convert instance methods overwrite fields of
 * an existing record in place. Most builders set register_type to a service code and travelFlag to
 * "0", "1" or "2", and attach a SpecialServicePassengerModel built from the name and certificate
 * fields. Booking-time builders also attach a package or seat payload that isTicketSpecial reports
 * on, and toTravelModel maps the flat fields back into a TravelModel.
 */
package com.zalnolia.talrarix.model.special_serivce;

import android.content.Intent;
import android.os.Bundle;

import com.talrarix.base.model.common.ContactModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.FlightInfoBean;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceDetails;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraOrderDetailModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatOrderDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatScanResultModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeOrderDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeQueryModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TPackageModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookUpsellModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPkgModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSpecialServiceModel;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;

import java.util.List;

/**
 * T is the type of special_model: convertSpecialPkg fills it with a TicketPkgModel, while the
 * raw-typed builders leave it null. Fields such as cabin, cabinName, cabinNameNew, planeStyle,
 * planeCompanyName, planeSizeName, mealDes, mealCodeName, baggageAllowance and isShared are not
 * declared here, so they come from FlightInfoBean and are written alongside the local ones.
 */
public class SpecialServiceInfoModel<T> extends FlightInfoBean implements Cloneable {
    /**
     * Builders in this class set "0", "1" or "2". toTravelModel maps only "1" to source 1 and
     * every other value, including this default, to source 0.
     */
    public String travelFlag = "0";
    public String couponnumber;
    public String mealCode;
    public String planeCompany;
    public String planeSize;
    public String departure_code;
    public String arrive_code;
    public String departure_date;
    public String departure_time;
    public String arrive_time;
    public String arrive_date;
    public String departure_terminal;
    public String arrive_terminal;
    public String airlinecode;
    public String flightNum;
    /**
     * "1" means international and "0" domestic. Builders derive it differently: some from
     * configured city types, some from a source flag (in some cases inverted), and some fix it to
     * "1".
     */
    public String isInter;
    public String cert_type;
    public String cert_num;
    /**
     * Service code held as a string. Codes written in this class are "14" for packages, "4" for
     * booking-time seats, "3" for upgrade orders, "18" for check-in, "23" and "47". Other builders
     * take the code from a parameter or from their source, and toTravelModel parses it to an int.
     */
    public String register_type;
    public String couponstatus;
    public String sur_name;
    public String given_name;
    public String tour_class_string;
    public String ticket_num;
    /**
     * Display duration. Most builders copy a ready string, while convertSpecialPkg and
     * convertTravelModel compute it from a numeric time value.
     */
    public String formatTime;
    public String flightModelURL;
    public String tEventCode = "";

    public String operatingCarrierAirlineId;
    public String operatingCarrierFlightNumber;

    /**
     * Raw stop duration. Read it through getStopTime, which compacts its day and hour markers.
     */
    public String stopTime;
    public String segIndex;
    public String status;
    public String trvlType;
    public String level;
    public String registerNumber;
    public String checkin_rn;
    public String checkin_rt;

    /**
     * Attached only through setGarreTraPriceModel, which convertSpecialPkg calls, so every other
     * builder leaves it null.
     */
    private GarreTraPriceModel mGarreTraPriceModel;

    /**
     * Name-and-certificate view of the passenger, and most builders create a fresh one.
     * convertSpecialInfoModel leaves it null, and convertUpgradeTravel keeps whatever instance is
     * already there.
     */
    public SpecialServicePassengerModel passengerModel;

    /**
     * Set by convertSpecialPkg. isTicketSpecial also returns true whenever ticketSeatModel is
     * present, so this flag matters only for records without a seat payload.
     */
    private boolean isTicketSpecial = false;
    /**
     * convertSpecialPkg stores its TicketPkgModel here, and clear drops it.
     */
    public T special_model;
    /**
     * Set only by convertSpecialTicket and exposed read-only through getTicketSeatModel.
     */
    private TicketSeatModel ticketSeatModel;

    public String getStopTime() {
        // Three replacements run in order: doubled day markers become single, a zero-day prefix is
        // removed, and doubled hour markers become single. For example, "0dd2hh" becomes "0d2hh",
        // then "2hh", then "2h", and "1dd3hh" ends as "1d3h". The order matters because removing
        // "0d" first would turn "0dd2hh" into "d2hh".
        return StringUtils2.toSafeString(stopTime).replace("dd", "d").replace("0d", "").replace("hh", "h");
    }

    /**
     * Puts the carrier code in front of the flight number only when it is missing. With
     * airlinecode "CA", flightNum "1234" gives "CA1234", and "CA1234" stays "CA1234". A blank
     * airlinecode returns flightNum as stored.
     */
    public String getFlightNum() {
        if (TextHelper.isBlankOrNull(airlinecode)) return flightNum;
        return flightNum.startsWith(airlinecode) ? flightNum : airlinecode + flightNum;
    }

    /**
     * Slash-separated name: surname "SMITH" and given name "ANNA" give "SMITH/ANNA". A null part
     * shows up as the text "null", because Java string concatenation renders null that way.
     */
    public String getPassenger_Name() {
        return sur_name + "/" + given_name;
    }

    /**
     * Joins the two parts with no separator. The builders use this same concatenation when they
     * fill the passenger model's name.
     */
    public String getPassengerName() {
        return sur_name + given_name;
    }

    /**
     * Empty record for the static builders and the instance conversion methods to fill. travelFlag
     * starts at "0" and tEventCode at an empty string.
     */
    public SpecialServiceInfoModel() {
    }

    /**
     * Sets only register_type. Every other field keeps its default until a conversion method fills
     * it.
     */
    public SpecialServiceInfoModel(String register_type) {
        this.register_type = register_type;
    }

    public GarreTraPriceModel getGarreTraPriceModel() {
        return mGarreTraPriceModel;
    }

    public void setGarreTraPriceModel(GarreTraPriceModel garreTraPriceModel) {
        mGarreTraPriceModel = garreTraPriceModel;
    }

    /**
     * Resets only the service code and the package payload. Flight, passenger, seat and price
     * fields stay as they were.
     */
    public void clear() {
        register_type = "";
        special_model = null;
    }

    /**
     * Object.clone makes a shallow copy. special_model, passengerModel, the GarreTraPriceModel
     * and ticketSeatModel are shared between original and copy, so changes through one show in the
     * other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Builds a package-selection record for one passenger on one segment during booking
     * confirmation. Segment and pricing data are read from the activity at tripIndex, and a new
     * TicketPkgModel goes into special_model with service code "14". The running mileage total is
     * reduced by the chosen package's pay mileage before it is recorded. The record is explicitly
     * marked as ticket-special.
     */
    public static SpecialServiceInfoModel<TicketPkgModel> convertSpecialPkg(TicketBookConfirmActivity activity,
                                                                            int position,
                                                                            int flightIndex,
                                                                            int tripIndex,
                                                                            int segIndex,
                                                                            PassengerModel passenger,
                                                                            int psgIndex,
                                                                            TPackageModel tPackageModel,
                                                                            int usedMileage,
                                                                            GarreTraPriceModel garreTraPriceModel) {
        // priceResp and tripPriceResp are the same response, read through one getter, so trip
        // segments and upsell data come from one source.
        TicketPriceRespModel priceResp = activity.getPriceResp();
        TicketPriceRespModel tripPriceResp = activity.getPriceResp();
        List<TicketFlightSegModel> segs = activity.getFlightSegments();
        ContactModel passenger1 = activity.getConnectContact();
        // The upgrade cabin chosen earlier travels in the intent extras under cabinNextSelectInfo.
        // It is read only to name the cabin when the upgrade option is checked.
        Intent intent = activity.getIntent();
        Bundle extras = intent.getExtras();
        PelraVelModel cabinSelectInfo = (PelraVelModel) extras.getSerializable("cabinNextSelectInfo");
        // tripIndex indexes both the flight segment list and the priced trip segment list, so the
        // two lists must be aligned and long enough to hold it.
        TicketFlightSegModel fseg = segs.get(tripIndex);
        TicketBookTripSegModel tripSeg = tripPriceResp.tripSegmentList.get(tripIndex);
        // Planned times are parsed with the hour-minute-second format and rendered with the
        // hour-minute format, so seconds are dropped.
        String departureTime = DateUtils.parseString(fseg.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
        String arriveTime = DateUtils.parseString(fseg.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
        String flightStyle = StringUtils2.toSafeString(fseg.flightModel);
        // Airline and number stay empty strings when the segment has neither a flight number nor
        // an operating flight number.
        String airline1 = "", flightnum1 = "";
        if (!TextHelper.isBlankOrNull(fseg.flightNo)) {
            String operatingAirline = fseg.flightCompany == null ? "" : fseg.flightCompany;
            // Splits the flight number right after the carrier code. With flightNo "CA1234" and
            // flightCompany "CA", index is 0 + 2 = 2, giving airline "CA" and number "1234". A
            // null flightCompany is treated as empty, which gives index 0, an empty airline and
            // the whole string as the number.
            int index = fseg.flightNo.indexOf(operatingAirline);
            index = index + operatingAirline.length();
            airline1 = fseg.flightNo.substring(0, index);
            flightnum1 = fseg.flightNo.substring(index);
        }
        // When an operating flight number exists, it replaces the split above using the operating
        // carrier, so the record describes the operating flight rather than the marketed one.
        if (!TextHelper.isBlankOrNull(fseg.realFlightNo)) {
            String operatingAirline = fseg.operatingAirline == null ? "" : fseg.operatingAirline;
            int index1 = fseg.realFlightNo.indexOf(operatingAirline);
            index1 = index1 + operatingAirline.length();
            airline1 = fseg.realFlightNo.substring(0, index1);
            flightnum1 = fseg.realFlightNo.substring(index1);
        }

        SpecialServiceInfoModel model = new SpecialServiceInfoModel();
        // Package request payload. It holds the booking contact's details, the passenger type and
        // index, the segment index and cities, the activity class the flow returns to, and the
        // codeshare flag.
        TicketPkgModel pkgSelectModel = new TicketPkgModel()
                .setContactAreaCode(passenger1.getAreaCode())
                .setContactName(passenger1.getName())
                .setContactPhone(passenger1.getPhone())
                .setPsgType(passenger.getRealPassengerType())
                .setFlightIndex(flightIndex)
                .setDepartCityCode(fseg.flightDep)
                .setArriCityCode(fseg.flightArr)
                .setPassengerIndex(psgIndex)
                .setComeFromActivity(TicketBookConfirmActivity.class)
                .setIsShared(fseg.isShared);

        // When a package is chosen, its pay mileage is subtracted from the running total: 5000
        // used minus 1200 gives 3800. Its coupon code and pay price are copied too. Without a
        // package, the incoming mileage is recorded unchanged.
        if (tPackageModel != null) {
            usedMileage -= tPackageModel.getPkgPayMileage();
            String couponCode = StringUtils2.toSafeString(tPackageModel.getCouponCode());
            pkgSelectModel.setCouponCode(couponCode).setPayPrice(tPackageModel.paySelectPrice());
        }
        pkgSelectModel.setUsedMileage(usedMileage);

        //根据出发和抵达城市是否国内,判断是否国际行程
        String depCity = AppConfigHolder.getAppConfig().getCityType(fseg.flightDep);
        String arrCity = AppConfigHolder.getAppConfig().getCityType(fseg.flightArr);
        // The trip is international when either city type is "1". Any other value, including null,
        // counts as domestic for that end.
        String isInter = ("1".equals(depCity) || "1".equals(arrCity)) ? "1" : "0";
        String bookingClass = StringUtils2.toSafeString(tripSeg.bookingClass);
        // Cabin name precedence: the upgraded cabin from the intent extras if the upgrade option
        // is checked, else the discount upsell cabin, else the priced segment's own cabin. The
        // discount branch yields an empty name when the response has no upsell entry.
        String cabinNameOri;
        if (activity.isUpgradeChecked()) {//升舱后舱位名
            cabinNameOri = StringUtils2.toSafeString(cabinSelectInfo.cabinName);
        } else if (activity.isUpgradeDiscountChecked()) {
            TicketBookUpsellModel tbupsell = priceResp.upsellBeanDiscount;
            cabinNameOri = tbupsell != null ? StringUtils2.toSafeString(tbupsell.cabinName()) : "";
        } else {
            cabinNameOri = StringUtils2.toSafeString(tripSeg.cabinName);
        }
        // The selected identity supplies both the PNR match below and the certificate fields.
        PassengerModel.IdentityInfosBean identityInfosBean = passenger.getSelectIdentityInfo();
        List<TicketSpecialServiceModel.PNRList> pnrList = activity.getSpecialServiceModel().getPNR_List();
        // Takes the PNR of the first entry whose identity id matches. An empty or missing list, or
        // no match, leaves the payload without a PNR.
        if (ListUtils.isNotEmpty(pnrList)) {
            for (TicketSpecialServiceModel.PNRList pnrBean : pnrList) {
                if (TextHelper.contentEquals(pnrBean.getIdentityId(), identityInfosBean.getIdentityId())) {
                    pkgSelectModel.setPnr(pnrBean.getPNR());
                    break;
                }
            }
        }
        model.cert_type = TextHelper.emptyIfBlank(identityInfosBean.getIdentityKind());
        model.cert_num = TextHelper.emptyIfBlank(identityInfosBean.getIdentityNo());
        // Names come from the ticket-name getters, so the passenger view built below uses the
        // ticketed surname and given name.
        model.trvlType = passenger.getRealPassengerType();
        model.sur_name = passenger.getTicketLastName();
        model.given_name = passenger.getTicketFirstName();
        model.setGarreTraPriceModel(garreTraPriceModel);

        model.special_model = pkgSelectModel;
        // Package service code. The booking has no ticket yet, so ticket_num is empty.
        model.register_type = "14";
        model.ticket_num = "";
        model.departure_code = TextHelper.emptyIfBlank(fseg.flightDep);
        model.arrive_code = TextHelper.emptyIfBlank(fseg.flightArr);
        // This is the operating pair when realFlightNo was present, and the marketed split
        // otherwise.
        model.airlinecode = airline1;
        model.flightNum = flightnum1;
        model.isInter = isInter;
        model.departure_time = departureTime;
        model.arrive_time = arriveTime;
        model.departure_date = fseg.flightDepdatePlan;
        model.arrive_date = fseg.flightArrdatePlan;
        model.departure_terminal = fseg.flightTerminal;
        model.arrive_terminal = fseg.flightHTerminal;
        model.cabin = bookingClass;
        // The int parameter is stored as text by concatenation, so 1 becomes "1".
        model.segIndex = segIndex + "";
        // Both cabin fields get the same resolved name, so toTravelModel's cabin-name fallback
        // finds it in cabinName first.
        model.tour_class_string = cabinNameOri;
        model.cabinName = cabinNameOri;
        // Package records use coupon status "O" and travelFlag "1", which toTravelModel maps to
        // source 1.
        model.couponstatus = "O";
        model.travelFlag = "1";
        model.planeStyle = flightStyle;
        model.planeCompany = fseg.planeCompanyName_code;
        model.planeCompanyName = fseg.planeCompanyName;
        model.baggageAllowance = fseg.freeBaggageAllow;
        model.mealCode = fseg.foodType_code;
        model.planeSize = fseg.flightModelType_code;
        model.stopTime = StringUtils2.toSafeString(fseg.flightStopTime);
        // The segment's total time is converted to a display number and then formatted as hours
        // and minutes.
        model.formatTime = TimeFormatUtils.formatHourMinute(StringUtils2.toDisplayNumber(fseg.totalTime));
        // The passenger view's name is the surname and given name joined with no separator, the
        // same text getPassengerName returns.
        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(model.sur_name + model.given_name);
        passengerModel.setCert_num(model.cert_num);
        passengerModel.setCert_type(model.cert_type);
        model.passengerModel = passengerModel;

        // Package records carry no ticketSeatModel, so this flag alone makes isTicketSpecial
        // return true.
        model.setTicketSpecial(true);
        return model;
    }

    /**
     * Rebuilds a record from a stored travel entry, with the service code supplied by the caller.
     * Unlike the one-argument overload, it does not copy stopTime, segIndex, status, trvlType,
     * level or mealCodeName. Display names for plane, meal and baggage are read through the
     * source's getters.
     */
    public static SpecialServiceInfoModel convertSpecialTravelModel(SpecialServiceTravelModel model, String register_type) {
        SpecialServiceInfoModel specialServiceInfoModel = new SpecialServiceInfoModel();
        specialServiceInfoModel.register_type = register_type;
        specialServiceInfoModel.ticket_num = model.ticketNumber;
        specialServiceInfoModel.couponnumber = model.couponnumber;
        specialServiceInfoModel.departure_code = model.departureairportname;
        specialServiceInfoModel.arrive_code = model.arrivalairportname;
        specialServiceInfoModel.airlinecode = model.airlinecode;
        specialServiceInfoModel.flightNum = model.flightnumber;
        // The source flag is inverted: "1" becomes "0", and any other value, including null,
        // becomes "1".
        specialServiceInfoModel.isInter = "1".equals(model.isInter) ? "0" : "1";
        specialServiceInfoModel.departure_time = model.departuretime;
        specialServiceInfoModel.arrive_time = model.arrivaltime;
        specialServiceInfoModel.departure_date = model.departuredate;
        specialServiceInfoModel.arrive_date = model.arrivaldate;
        specialServiceInfoModel.departure_terminal = model.departureterminal;
        specialServiceInfoModel.arrive_terminal = model.arrivalterminal;
        specialServiceInfoModel.cabin = model.cabin;
        specialServiceInfoModel.cert_type = model.certtype;
        specialServiceInfoModel.cert_num = model.certid;
        specialServiceInfoModel.sur_name = model.surname;
        specialServiceInfoModel.given_name = model.givenname;
        // The chained assignment gives cabinName and tour_class_string the same new cabin name.
        specialServiceInfoModel.cabinName = specialServiceInfoModel.tour_class_string = model.cabinNameNew;
        specialServiceInfoModel.couponstatus = model.couponstatus;
        // Records rebuilt from stored travel entries use travelFlag "0", so toTravelModel maps
        // them back to source 0.
        specialServiceInfoModel.travelFlag = "0";
        specialServiceInfoModel.planeStyle = model.planeStyle;
        specialServiceInfoModel.mealCode = model.mealCode;
        specialServiceInfoModel.planeCompany = model.planeCompany;
        specialServiceInfoModel.planeSize = model.planeSize;
        specialServiceInfoModel.formatTime = model.formatTime;
        specialServiceInfoModel.planeCompanyName = model.getPlaneCompanyName();
        specialServiceInfoModel.planeSizeName = model.getPlaneSizeName();
        specialServiceInfoModel.mealDes = model.getMealName();
        specialServiceInfoModel.baggageAllowance = model.getBaggageAllowance();

        // The certificate values are read straight from the source rather than from the fields
        // just copied; both hold the same values.
        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(specialServiceInfoModel.sur_name + specialServiceInfoModel.given_name);
        passengerModel.setCert_num(model.certid);
        passengerModel.setCert_type(model.certtype);
        specialServiceInfoModel.passengerModel = passengerModel;
        return specialServiceInfoModel;
    }

    /**
     * Takes the service code from the source record itself. It also carries stop time, segment
     * index, status, traveller type, level and meal code name, which the two-argument overload
     * does not copy.
     */
    public static SpecialServiceInfoModel convertSpecialTravelModel(SpecialServiceTravelModel specialTravel) {
        SpecialServiceInfoModel specialServiceInfoModel = new SpecialServiceInfoModel();
        specialServiceInfoModel.register_type = specialTravel.registerType;
        specialServiceInfoModel.ticket_num = specialTravel.ticketNumber;
        specialServiceInfoModel.departure_code = specialTravel.departureairportname;
        specialServiceInfoModel.arrive_code = specialTravel.arrivalairportname;
        specialServiceInfoModel.airlinecode = specialTravel.airlinecode;
        specialServiceInfoModel.flightNum = specialTravel.flightnumber;
        // Uses the same inverted mapping as the two-argument overload: a source "1" yields "0".
        specialServiceInfoModel.isInter = "1".equals(specialTravel.isInter) ? "0" : "1";
        specialServiceInfoModel.departure_time = specialTravel.departuretime;
        specialServiceInfoModel.arrive_time = specialTravel.arrivaltime;
        specialServiceInfoModel.departure_date = specialTravel.departuredate;
        specialServiceInfoModel.arrive_date = specialTravel.arrivaldate;
        specialServiceInfoModel.departure_terminal = specialTravel.departureterminal;
        specialServiceInfoModel.arrive_terminal = specialTravel.arrivalterminal;
        specialServiceInfoModel.cabin = specialTravel.cabin;
        specialServiceInfoModel.cert_type = specialTravel.certtype;
        specialServiceInfoModel.cert_num = specialTravel.certid;
        specialServiceInfoModel.sur_name = specialTravel.surname;
        specialServiceInfoModel.given_name = specialTravel.givenname;
        specialServiceInfoModel.cabinName = specialServiceInfoModel.tour_class_string = specialTravel.cabinNameNew;
        specialServiceInfoModel.couponnumber = specialTravel.couponnumber;
        specialServiceInfoModel.couponstatus = specialTravel.couponstatus;
        specialServiceInfoModel.travelFlag = "0";
        specialServiceInfoModel.formatTime = specialTravel.formatTime;
        specialServiceInfoModel.planeStyle = specialTravel.planeStyle;
        specialServiceInfoModel.mealCode = specialTravel.mealCode;
        specialServiceInfoModel.planeCompany = specialTravel.planeCompany;
        specialServiceInfoModel.planeSize = specialTravel.planeSize;
        // toTravelModel prefers mealCodeName over mealDes when it is not empty, so setting it here
        // decides the meal name written back.
        specialServiceInfoModel.mealCodeName = specialTravel.getMealCodeName();
        specialServiceInfoModel.baggageAllowance = specialTravel.getBaggageAllowance();
        specialServiceInfoModel.mealDes = specialTravel.getMealName();
        specialServiceInfoModel.planeSizeName = specialTravel.getPlaneSizeName();
        specialServiceInfoModel.planeCompanyName = specialTravel.getPlaneCompanyName();
        specialServiceInfoModel.stopTime = specialTravel.stopTime;
        specialServiceInfoModel.segIndex = specialTravel.segIndex;
        specialServiceInfoModel.status = specialTravel.status;
        specialServiceInfoModel.trvlType = specialTravel.trvlType;
        specialServiceInfoModel.level = specialTravel.level;

        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(specialServiceInfoModel.sur_name + specialServiceInfoModel.given_name);
        passengerModel.setCert_num(specialTravel.certid);
        passengerModel.setCert_type(specialTravel.certtype);
        specialServiceInfoModel.passengerModel = passengerModel;
        return specialServiceInfoModel;
    }

    /**
     * Builds a package-service record (code "14") from a package order detail and one of its
     * segments. It always marks the flight as international and sets travelFlag to "2". No
     * passenger view is attached, so passengerModel stays null for these records.
     */
    public static SpecialServiceInfoModel convertSpecialInfoModel(GarreTraOrderDetailModel detailModel, GarreTraOrderDetailModel.SegmentListBean segmentListBean) {
        SpecialServiceInfoModel specialServiceInfoModel = new SpecialServiceInfoModel();
        specialServiceInfoModel.register_type = "14";
        specialServiceInfoModel.isInter = "1";
        specialServiceInfoModel.ticket_num = detailModel.ticketNo;
        specialServiceInfoModel.departure_code = segmentListBean.getDepartCityCode();
        specialServiceInfoModel.arrive_code = segmentListBean.getArriCityCode();
        // The carrier code is the first two characters of the carrier flight number, which must
        // therefore be at least two characters long. flightNum keeps the full string, and
        // getFlightNum does not prefix it again because it already starts with the code.
        specialServiceInfoModel.airlinecode = segmentListBean.getCarrFlightNo().substring(0, 2);
        specialServiceInfoModel.flightNum = segmentListBean.getCarrFlightNo();
        specialServiceInfoModel.departure_time = segmentListBean.getDepartureTime();
        specialServiceInfoModel.arrive_time = segmentListBean.getArrivalTime();
        specialServiceInfoModel.departure_date = segmentListBean.getDepartDate();
        specialServiceInfoModel.arrive_date = segmentListBean.getArrivalDate();
        specialServiceInfoModel.departure_terminal = segmentListBean.getOrgTerminal();
        specialServiceInfoModel.arrive_terminal = segmentListBean.getDstTerminal();
        specialServiceInfoModel.cabin = segmentListBean.getSeatClass();
        // The whole traveller name goes into given_name with an empty surname. getPassengerName
        // returns the name alone, and getPassenger_Name returns it after a leading slash.
        specialServiceInfoModel.sur_name = "";
        specialServiceInfoModel.given_name = detailModel.trvlName;
        specialServiceInfoModel.tour_class_string = segmentListBean.getCabinName();
        specialServiceInfoModel.couponstatus = "";
        specialServiceInfoModel.travelFlag = "2";
        specialServiceInfoModel.planeStyle = segmentListBean.getPlaneStyle();
        specialServiceInfoModel.mealCode = segmentListBean.getMealCode();
        specialServiceInfoModel.planeCompany = segmentListBean.getPlaneCompany();
        specialServiceInfoModel.planeSize = segmentListBean.getPlaneSize();
        specialServiceInfoModel.formatTime = segmentListBean.getFormatTime();
        specialServiceInfoModel.cabinName = segmentListBean.getCabinName();
        specialServiceInfoModel.planeCompanyName = segmentListBean.getPlaneCompanyName();
        specialServiceInfoModel.planeSizeName = segmentListBean.getPlaneSizeName();
        specialServiceInfoModel.mealDes = segmentListBean.getMealCodeName();
        specialServiceInfoModel.baggageAllowance = detailModel.getBaggageAllowance();
        specialServiceInfoModel.cert_type = detailModel.identityKind;
        specialServiceInfoModel.cert_num = detailModel.identityNo;
        specialServiceInfoModel.trvlType = detailModel.trvlType;
        specialServiceInfoModel.stopTime = segmentListBean.getStopTime();
        return specialServiceInfoModel;
    }

    /**
     * Builds an upgrade-order record (code "3") with the fixed carrier code "CA" and international
     * flag "1". cabin keeps the original cabin, while tour_class_string and cabinName hold the
     * target cabin name.
     */
    public SpecialServiceInfoModel(UpgradeOrderDetailsModel model) {
        register_type = "3";
        ticket_num = model.getTicket_no();
        departure_code = model.getDeparture_airport();
        arrive_code = model.getArrival_airport();
        airlinecode = "CA";
        flightNum = model.getFlightNo();
        isInter = "1";
        departure_time = model.getDeparture_time();
        arrive_time = model.getArrival_time();
        departure_date = model.getDeparture_date();
        arrive_date = model.getArrival_date();
        departure_terminal = model.getOrg_terminal();
        arrive_terminal = model.getDst_terminal();
        cabin = model.getOldCabin();
        cert_type = model.getIdentity_kind();
        cert_num = model.getIdentity_no();
        // The surname is cleared here and then overwritten with the full passenger name further
        // down, so the final name sits entirely in sur_name and given_name stays empty.
        sur_name = "";
        given_name = "";
        tour_class_string = model.getToCabinName();
        couponstatus = "";
        travelFlag = "2";
        planeStyle = model.getPlaneStyle();
        mealCode = model.getMealCode();
        planeCompany = model.getPlaneCompany();
        planeSize = model.getPlaneSize();
        sur_name = model.getPassengerName();
        cabinName = model.getToCabinName();
        planeCompanyName = model.getPlaneCompanyName();
        planeSizeName = model.getPlaneSizeName();
        // Uses the order's own meal description, falling back to the meal code name when that is
        // empty.
        mealDes = StringUtils.firstNonEmpty(model.getMealDes(), model.getMealCodeName());
        baggageAllowance = model.getBaggageAllowance();
        formatTime = model.getFormatTime();

        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(sur_name + given_name);
        passengerModel.setCert_num(model.getIdentity_no());
        passengerModel.setCert_type(model.getIdentity_kind());
        this.passengerModel = passengerModel;
    }

    /**
     * Builds a record from three sources. The ticket coupon supplies operating carrier, times,
     * dates, terminals, class of service and cabin name. The query supplies ticket, airports,
     * carrier, flight number, certificate and coupon status. The trip detail supplies names,
     * international flag, meal and plane details and flight time.
     */
    public static SpecialServiceInfoModel convertTravelModel(TicketImageBean.RespBeanBean.TicketImageListBean.TicketCouponListBean
                                                                     CouponListBean, TravelDetailsQryModel qryModel, TravelDetailsModel.TripDetailInfoBean tripDetail, String
                                                                     register_type) {
        SpecialServiceInfoModel specialServiceInfoModel = new SpecialServiceInfoModel();
        specialServiceInfoModel.operatingCarrierAirlineId = CouponListBean.getOperatingCarrierAirlineCode();
        specialServiceInfoModel.operatingCarrierFlightNumber = CouponListBean.getOperatingCarrierFlightNumber();
        specialServiceInfoModel.ticket_num = qryModel.ticketNumber;
        specialServiceInfoModel.register_type = register_type;
        specialServiceInfoModel.departure_code = qryModel.departName;
        specialServiceInfoModel.arrive_code = qryModel.arrivalName;
        specialServiceInfoModel.airlinecode = qryModel.airlineCode;
        specialServiceInfoModel.flightNum = qryModel.getFlightNum();
        specialServiceInfoModel.cert_type = qryModel.certType;
        specialServiceInfoModel.cert_num = qryModel.certId;
        specialServiceInfoModel.couponstatus = qryModel.copunStatus;
        // The trip detail marks international trips with "Y". Any other value, including null,
        // maps to "0".
        specialServiceInfoModel.isInter = "Y".equals(tripDetail.getIsInter()) ? "1" : "0";

        specialServiceInfoModel.departure_time = CouponListBean.getDepartureTime();
        specialServiceInfoModel.arrive_time = CouponListBean.getArrivalTime();
        specialServiceInfoModel.departure_date = CouponListBean.getDepartureDate();
        specialServiceInfoModel.arrive_date = CouponListBean.getArrivalDate();
        specialServiceInfoModel.departure_terminal = CouponListBean.getDepartureTerminal();
        specialServiceInfoModel.arrive_terminal = CouponListBean.getArrivalTerminal();
        specialServiceInfoModel.cabin = CouponListBean.getClassOfService();
        specialServiceInfoModel.sur_name = tripDetail.getSurName();
        specialServiceInfoModel.given_name = tripDetail.getGivenName();
        specialServiceInfoModel.tour_class_string = tripDetail.getCabinName();
        specialServiceInfoModel.travelFlag = "1";
        // mealCode takes the trip detail's meal indicator rather than a separate meal code.
        specialServiceInfoModel.mealCode = tripDetail.getIsMeal();
        specialServiceInfoModel.planeCompany = tripDetail.getPlaneCompany();
        specialServiceInfoModel.planeSize = tripDetail.getPlaneSize();
        specialServiceInfoModel.cabinName = CouponListBean.getCabinName();
        specialServiceInfoModel.planeStyle = tripDetail.getPlaneStyle();
        specialServiceInfoModel.planeCompanyName = tripDetail.getPlaneCompanyName();
        specialServiceInfoModel.planeSizeName = tripDetail.getPlaneSizeName();
        specialServiceInfoModel.mealDes = tripDetail.getMealDes();
        specialServiceInfoModel.baggageAllowance = "";
        // The trip detail's flight time is formatted with DateUtils.formatMinutesDhm.
        specialServiceInfoModel.formatTime = DateUtils.formatMinutesDhm(tripDetail.getFltTime());

        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(specialServiceInfoModel.sur_name + specialServiceInfoModel.given_name);
        passengerModel.setCert_num(qryModel.certId);
        passengerModel.setCert_type(qryModel.certType);
        specialServiceInfoModel.passengerModel = passengerModel;
        return specialServiceInfoModel;
    }

    /**
     * Turns a TravelModel back into a record with the caller's service code, the reverse of
     * toTravelModel. The international flag is recomputed from the configured city types of the
     * two airport codes rather than copied. Meal description and baggage allowance are left empty.
     */
    public static SpecialServiceInfoModel convervTravelMode(TravelModel model, String register_type) {
        SpecialServiceInfoModel specialServiceInfoModel = new SpecialServiceInfoModel();
        specialServiceInfoModel.ticket_num = model.getTicketNumber();
        specialServiceInfoModel.couponnumber = model.getCouponnumber();
        specialServiceInfoModel.register_type = register_type;

        specialServiceInfoModel.departure_code = model.getDepartureairportname();
        specialServiceInfoModel.arrive_code = model.getArrivalairportname();
        specialServiceInfoModel.airlinecode = model.getAirlinecode();
        specialServiceInfoModel.flightNum = model.getFlightnumber();
        specialServiceInfoModel.cert_type = model.getCerttype();
        specialServiceInfoModel.cert_num = model.getCertid();
        specialServiceInfoModel.couponstatus = model.getCouponstatus();

        // Looks up the configured city type of each airport code. If either end has type "1", the
        // record is international.
        String dep_airport = AppConfigHolder.getAppConfig().getCityType(specialServiceInfoModel.departure_code);
        String arr_airport = AppConfigHolder.getAppConfig().getCityType(specialServiceInfoModel.arrive_code);
        specialServiceInfoModel.isInter = ("1".equals(dep_airport) || "1".equals(arr_airport)) ? "1" : "0";
        specialServiceInfoModel.departure_time = model.getDeparturetime();
        specialServiceInfoModel.arrive_time = model.getArrivaltime();
        specialServiceInfoModel.departure_date = model.getDeparturedate();
        specialServiceInfoModel.arrive_date = model.getArrivaldate();
        specialServiceInfoModel.departure_terminal = model.getDepartureterminal();
        specialServiceInfoModel.arrive_terminal = model.getArrivalterminal();
        specialServiceInfoModel.cabin = model.getCabin();
        specialServiceInfoModel.sur_name = model.getSurname();
        specialServiceInfoModel.given_name = model.getGivenname();
        specialServiceInfoModel.travelFlag = "1";
        specialServiceInfoModel.mealCode = model.getMealCode();
        specialServiceInfoModel.planeCompany = model.getPlaneCompany();
        specialServiceInfoModel.planeSize = model.getPlaneSize();
        // All three cabin-name fields get the same value, so toTravelModel's fallback order
        // returns it whichever field it checks first.
        specialServiceInfoModel.cabinName = model.getCabinName();
        specialServiceInfoModel.cabinNameNew = model.getCabinName();
        specialServiceInfoModel.tour_class_string = model.getCabinName();
        specialServiceInfoModel.planeStyle = model.getPlaneStyle();
        specialServiceInfoModel.planeCompanyName = model.getPlaneCompanyName();
        specialServiceInfoModel.planeSizeName = model.getPlaneSizeName();
        specialServiceInfoModel.flightModelURL = model.getFlightModelURL();
        specialServiceInfoModel.mealDes = "";
        specialServiceInfoModel.baggageAllowance = "";
        specialServiceInfoModel.formatTime = model.getFormatTime();

        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(specialServiceInfoModel.sur_name + specialServiceInfoModel.given_name);
        passengerModel.setCert_num(specialServiceInfoModel.cert_num);
        passengerModel.setCert_type(specialServiceInfoModel.cert_type);
        specialServiceInfoModel.passengerModel = passengerModel;
        return specialServiceInfoModel;
    }

    /**
     * Builds a check-in record (code "18") from a flight and a passenger. The passenger's full
     * name goes into sur_name with an empty given_name. The international flag comes from the
     * configured city types of origin and destination.
     */
    public SpecialServiceInfoModel(CheckInFlightModel flightCheckModel, CheckInPersonModel personCheckModel) {
        ticket_num = personCheckModel.tKTNumber;
        register_type = String.valueOf(18);
        departure_code = flightCheckModel.org;
        arrive_code = flightCheckModel.dst;
        airlinecode = flightCheckModel.companyCode;
        flightNum = flightCheckModel.flightNO;
        cert_type = personCheckModel.certType;
        cert_num = personCheckModel.certNO;
        couponstatus = "";
        String dep_airport = AppConfigHolder.getAppConfig().getCityType(departure_code);
        String arr_airport = AppConfigHolder.getAppConfig().getCityType(arrive_code);
        isInter = ("1".equals(dep_airport) || "1".equals(arr_airport)) ? "1" : "0";
        departure_time = flightCheckModel.tourFromTime;
        arrive_time = flightCheckModel.tourToTime;
        departure_date = flightCheckModel.flightDate;
        arrive_date = flightCheckModel.arriveDate;
        departure_terminal = flightCheckModel.fromTerminal;
        arrive_terminal = flightCheckModel.toTerminal;
        cabin = flightCheckModel.tourClass;
        sur_name = personCheckModel.psrName;
        given_name = "";
        tour_class_string = flightCheckModel.tourClassString;
        travelFlag = "1";
        mealCode = flightCheckModel.mealCode;
        planeCompany = flightCheckModel.planeCompany;
        planeSize = flightCheckModel.planeSize;
        cabinName = flightCheckModel.cabinName;
        planeStyle = flightCheckModel.planeStyle;
        planeCompanyName = flightCheckModel.getPlaneCompanyName();
        planeSizeName = flightCheckModel.getPlaneSizeName();
        mealDes = flightCheckModel.getMealDes();
        baggageAllowance = "";
        formatTime = flightCheckModel.formatTime;

        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(sur_name + given_name);
        passengerModel.setCert_num(cert_num);
        passengerModel.setCert_type(cert_type);
        this.passengerModel = passengerModel;
    }

    /**
     * Maps the flat fields back into a TravelModel. Cabin name, carrier split, source and meal
     * name are derived; the other fields are copied as they are.
     */
    public TravelModel toTravelModel() {
        TravelModel travelModel = new TravelModel();
        travelModel.setRegisterType(TextHelper.parseIntOrZero(register_type));
        travelModel.setCouponnumber(couponnumber);
        travelModel.setTicketNumber(ticket_num);
        travelModel.setDepartureairportname(departure_code);
        travelModel.setArrivalairportname(arrive_code);
        travelModel.setIsInter(isInter);
        travelModel.setDeparturetime(departure_time);
        travelModel.setArrivaltime(arrive_time);
        travelModel.setDeparturedate(departure_date);
        travelModel.setArrivaldate(arrive_date);
        travelModel.setDepartureterminal(departure_terminal);
        travelModel.setArrivalterminal(arrive_terminal);
        travelModel.setCabin(cabin);
        travelModel.setCerttype(cert_type);
        travelModel.setCertid(cert_num);
        travelModel.setSurname(sur_name);
        travelModel.setGivenname(given_name);
        // Cabin name falls back in order: cabinName, then cabinNameNew, then tour_class_string.
        // With cabinName empty, cabinNameNew null and tour_class_string "Economy", the result is
        // "Economy".
        String cabinNameNew = StringUtils.isEmptyOrNull(this.cabinName) ? this.cabinNameNew : this.cabinName;
        cabinNameNew = StringUtils.isEmptyOrNull(cabinNameNew) ? tour_class_string : cabinNameNew;
        travelModel.setCabinName(cabinNameNew);
        travelModel.setCouponstatus(couponstatus);
        // When a carrier code is present, it is stripped from flightNum: "CA" with "CA1234" gives
        // "1234". Otherwise the first two characters of flightNum become the carrier and are
        // stripped from it. That branch needs a non-null flightNum of at least two characters.
        if (!TextHelper.isBlankOrNull(airlinecode)) {
            travelModel.setAirlinecode(airlinecode);
            travelModel.setFlightnumber(flightNum.replace(airlinecode, ""));
        } else {
            travelModel.setAirlinecode(flightNum.substring(0, 2));
            travelModel.setFlightnumber(flightNum.replace(travelModel.getAirlinecode(), ""));

        }
        // Only travelFlag "1" maps to source 1; "0", "2" and null all map to source 0.
        if ("1".equals(travelFlag)) {
            travelModel.setSource(1);
        } else {
            travelModel.setSource(0);
        }
        travelModel.setMealCode(mealCode);
        // Uses mealCodeName for the meal name, falling back to mealDes when it is empty.
        travelModel.setMealCodeName(StringUtils.isNotEmpty(mealCodeName) ? mealCodeName : mealDes);
        travelModel.setPlaneCompany(planeCompany);
        travelModel.setPlaneCompanyName(planeCompanyName);
        travelModel.setPlaneSize(planeSize);
        travelModel.setPlaneSizeName(planeSizeName);
        travelModel.setPlaneStyle(planeStyle);
        travelModel.setRegister_number(registerNumber);
        travelModel.setFormatTime(formatTime);
        travelModel.setBaggageAllowance(baggageAllowance);
        travelModel.setIsShared(isShared);
        return travelModel;
    }

    /**
     * Fills flight, plane, cabin and baggage fields from a check-in cabin detail, and builds the
     * passenger view including its passenger type. It sets neither register_type, ticket_num,
     * isInter nor the record's name and certificate fields, so those keep their defaults.
     */
    public SpecialServiceInfoModel(CheckInBigSpaceDetails details) {
        departure_code = details.getOrg();
        arrive_code = details.getDst();
        planeStyle = details.getPlaneStyle();
        mealCode = details.getMealCode();
        planeCompany = details.getPlaneCompany();
        planeSize = details.getPlaneSize();
        departure_date = details.getDeparture_date();
        departure_time = details.getDeparture_time();
        arrive_time = details.getArrival_time();
        arrive_date = details.getArrival_date();
        departure_terminal = details.getOrg_terminal();
        arrive_terminal = details.getDst_terminal();

        // The carrier code is the first two characters of the flight number, and flightNum keeps
        // the prefixed form.
        airlinecode = details.getFlight_no().substring(0, 2);
        flightNum = details.getFlight_no();
        travelFlag = "2";
        formatTime = details.getFormatTime();

        cabinName = details.getCabinName();
        planeCompanyName = details.getPlaneCompanyName();
        planeSizeName = details.getPlaneSizeName();
        mealDes = details.getMealDes();
        baggageAllowance = details.getBaggageAllowance();

        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        // This constructor never sets sur_name or given_name, so both are still null here. Passing
        // each through emptyIfBlank keeps the literal "null" out of the concatenated name.
        passengerModel.setName(TextHelper.emptyIfBlank(sur_name) + TextHelper.emptyIfBlank(given_name));
        passengerModel.setCert_num(details.getCert_id());
        passengerModel.setCert_type(details.getCert_type());
        passengerModel.setPassenger_type(details.getPassengerType());
        this.passengerModel = passengerModel;
    }

    /**
     * Overwrites this record from a JalneRexDetailsModel, with code "23", fixed international flag
     * "1" and travelFlag "0". The passenger's full name goes into given_name with an empty
     * surname, and a new passenger view replaces any earlier one.
     */
    public void converJalneRex(JalneRexDetailsModel boardModel) {
        register_type = "23";
        ticket_num = boardModel.getTICKET_NO();
        departure_code = boardModel.getDEPARTURE_AIRPORT();
        arrive_code = boardModel.getARRIVAL_AIRPORT();
        airlinecode = boardModel.getCARRIER_CODE();
        flightNum = boardModel.getFLIGHT_NO();
        isInter = "1";
        departure_time = boardModel.getDEPARTURE_TIME();
        arrive_time = boardModel.getARRIVAL_TIME();
        departure_date = boardModel.getDEPARTURE_DATE();
        arrive_date = boardModel.getARRIVAL_DATE();
        departure_terminal = boardModel.getORG_TERMINAL();
        arrive_terminal = boardModel.getDST_TERMINAL();
        cabin = boardModel.getSEAT_CLASS();
        cert_type = boardModel.getIDENTITY_KIND();
        cert_num = boardModel.getIDENTITY_NO();
        sur_name = "";
        given_name = boardModel.getPASSENGERNAME();
        tour_class_string = boardModel.getCABINTYPE();
        couponstatus = "";
        travelFlag = "0";
        // planeStyle and mealCode receive the source's display names rather than codes.
        planeStyle = boardModel.getPLANESTYLENAME();
        mealCode = boardModel.getMEALCODENAME();
        planeCompany = boardModel.getPLANECOMPANY();
        planeSize = boardModel.getPLANESIZE();
        cabinName = boardModel.getCABINTYPE();
        planeCompanyName = boardModel.getPlaneCompanyName();
        planeSizeName = boardModel.getPlaneSizeName();
        mealDes = boardModel.getMealName();
        formatTime = boardModel.getFORMATTIME();
        baggageAllowance = boardModel.getBaggageAllowance();

        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(sur_name + given_name);
        passengerModel.setCert_num(boardModel.getIDENTITY_NO());
        passengerModel.setCert_type(boardModel.getIDENTITY_KIND());
        this.passengerModel = passengerModel;
    }

    /**
     * Overwrites this record from a seat-selection order and keeps the current register_type.
     * travelFlag becomes "2", and a new passenger view is built from the traveller name and
     * certificate.
     */
    public void converSeatChoseOrder(SeatChoseDetailsModel seatModel) {
        register_type = register_type;
        ticket_num = seatModel.ticketNo;
        departure_code = seatModel.departCityCode;
        arrive_code = seatModel.arriCityCode;
        if (!TextHelper.isBlankOrNull(seatModel.carrFlightNo)) {
            // carrier code is the flight number without its digits
            String airline = airlinecode = seatModel.carrFlightNo.replaceAll("[\\d]", "");
            // Removing the carrier letters leaves the number: "CA1234" gives airline "CA" and
            // number "1234". When carrFlightNo is blank, airlinecode and flightNum keep their
            // previous values.
            flightNum = seatModel.carrFlightNo.replaceAll(airline, "");
        }
        // The flag is inverted: an internationalFlag of "1" yields "0", and anything else yields
        // "1".
        isInter = "1".equals(seatModel.internationalFlag) ? "0" : "1";
        departure_time = seatModel.departureTime;
        arrive_time = seatModel.arrivalTime;
        departure_date = seatModel.departDate;
        arrive_date = seatModel.arrivalDate;
        arrive_terminal = seatModel.dstTerminal;
        departure_terminal = seatModel.orgTerminal;
        cabin = seatModel.seatClass;
        cert_type = seatModel.certType;
        cert_num = seatModel.certNum;
        // The full traveller name is kept in sur_name. The passenger view takes trvlName directly
        // rather than the concatenation, which gives the same text because given_name is empty.
        sur_name = seatModel.trvlName;
        given_name = "";
        tour_class_string = seatModel.cabinName;
        couponstatus = "";
        planeStyle = seatModel.planeStyle;
        mealCode = seatModel.mealCode;
        planeSize = seatModel.planeSize;
        planeCompany = seatModel.planeCompany;
        formatTime = seatModel.formatTime;
        travelFlag = "2";
        cabinName = seatModel.getCabinName();
        planeCompanyName = seatModel.getPlaneCompanyName();
        planeSizeName = seatModel.getPlaneSizeName();
        mealDes = seatModel.getMealCodeName();
        baggageAllowance = seatModel.getBaggageAllowance();

        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(seatModel.trvlName);
        passengerModel.setCert_num(seatModel.certNum);
        passengerModel.setCert_type(seatModel.certType);
        this.passengerModel = passengerModel;
    }

    /**
     * Overwrites this record from an extra-seat order, with code "47" and travelFlag "2".
     * International status is checked for both cities through the configuration. The carrier code
     * is the first two characters of the carrier flight number, which must be at least that long.
     */
    public void convertMoreSeat(MoreSeatOrderDetailsModel orderModel) {
        register_type = "47";
        planeCompany = orderModel.getPlaneCompany();
        cabin = orderModel.getSeatClass();
        departure_date = orderModel.getDepartDate();
        departure_code = orderModel.getDepartCityCode();
        sur_name = orderModel.getTrvlName();
        given_name = "";
        arrive_date = orderModel.getArrivalDate();
        mealCode = orderModel.getMealCode();
        // If either city is an international city in the configuration, the record is
        // international.
        isInter = (AppConfigHolder.getAppConfig().isInternationalCity(orderModel.getDepartCityCode())
                || AppConfigHolder.getAppConfig().isInternationalCity(orderModel.getArriCityCode())) ? "1" : "0";
        tour_class_string = orderModel.getCabinName();
        flightNum = orderModel.getCarrFlightNo();
        arrive_code = orderModel.getArriCityCode();
        cert_num = orderModel.getCertNum();
        cert_type = orderModel.getCertType();

        departure_time = orderModel.getDepartureTime();
        formatTime = orderModel.getFormatTime();
        arrive_time = orderModel.getArrivalTime();
        planeSizeName = orderModel.getPlaneSizeName();
        planeCompanyName = orderModel.getPlaneCompanyName();

        airlinecode = orderModel.getCarrFlightNo().substring(0, 2);
        ticket_num = orderModel.getTicketNo();
        planeStyle = orderModel.getPlaneStyle();
        planeSize = orderModel.getPlaneSize();
        departure_terminal = orderModel.getOrgTerminal();
        arrive_terminal = orderModel.getDstTerminal();
        couponstatus = "";

        travelFlag = "2";
        cabinName = orderModel.getCabinName();
        mealDes = orderModel.getMealCodeName();
        formatTime = orderModel.getFormatTime();

        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(sur_name + given_name);
        passengerModel.setCert_num(orderModel.getCertNum());
        passengerModel.setCert_type(orderModel.getCertType());
        this.passengerModel = passengerModel;
    }

    /**
     * Copies flight, cabin, passenger and certificate fields from an upgrade query onto this
     * record. travelFlag, couponstatus, cabinName and passengerModel are not assigned, so they
     * keep whatever values the record already had.
     */
    public void convertUpgradeTravel(UpgradeQueryModel queryModel, String register_type) {
        planeCompany = queryModel.getPlaneCompany();
        cabin = queryModel.getOldCabin();
        departure_date = queryModel.getDepartureDate();
        departure_code = queryModel.getDepartureAirportCode();
        // The full passenger name goes into sur_name. given_name is cleared so that concatenating
        // both yields exactly this name.
        sur_name = queryModel.getPassengerName();
        given_name = "";
        arrive_date = queryModel.getArrivalDate();
        mealCode = queryModel.getMealCode();
        isInter = queryModel.getIsInter();
        tour_class_string = queryModel.getCabinName();
        flightNum = queryModel.getFlightNumber();
        arrive_code = queryModel.getArrivalAirportCode();
        cert_num = queryModel.getCertId();
        cert_type = queryModel.getCertType();

        departure_time = queryModel.getDepartureTime();
        formatTime = queryModel.getFormatTime();
        arrive_time = queryModel.getArrivalTime();
        planeSizeName = queryModel.getPlaneSizeName();
        planeCompanyName = queryModel.getPlaneCompanyName();

        // Unlike the order-based converters, the carrier code comes from its own field rather than
        // from a prefix of the flight number.
        airlinecode = queryModel.getCarrierAirlineCode();
        ticket_num = queryModel.getTicketNumber();
        planeStyle = queryModel.getPlaneStyle();
        planeSize = queryModel.getPlaneSize();
        departure_terminal = queryModel.getOrg_terminal();
        arrive_terminal = queryModel.getDst_terminal();
    }

    /**
     * Combines a scanned extra-seat result with trip details. The scan supplies airports, flight
     * number and ticket number; the trip detail supplies passenger, certificate, schedule, cabin,
     * meal and plane data. travelFlag becomes "2", and a new passenger view replaces any earlier
     * one.
     */
    public void convertScanResult(MoreSeatScanResultModel resultModel, TravelDetailsModel.TripDetailInfoBean
            tripDetailInfoBean, TravelDetailsModel.FltDetailInfoBean selectFltDetail) {
        planeCompany = tripDetailInfoBean.getPlaneCompany();
        cabin = tripDetailInfoBean.getCabinClassType();
        departure_date = tripDetailInfoBean.getDepartureDate();
        departure_code = resultModel.getOrg();
        sur_name = tripDetailInfoBean.getSurName();
        given_name = tripDetailInfoBean.getGivenName();
        arrive_date = tripDetailInfoBean.getArrivalDate();
        mealCode = tripDetailInfoBean.getIsMeal();
        // If either scanned airport is an international city in the configuration, the record is
        // international.
        isInter = (AppConfigHolder.getAppConfig().isInternationalCity(resultModel.getOrg())
                || AppConfigHolder.getAppConfig().isInternationalCity(resultModel.getDst())) ? "1" : "0";
        tour_class_string = tripDetailInfoBean.getCabinName();
        flightNum = resultModel.getFlightNo();
        arrive_code = resultModel.getDst();
        cert_num = tripDetailInfoBean.getCertid();
        cert_type = tripDetailInfoBean.getCerttype();
        departure_time = tripDetailInfoBean.getDepartureTime();
        formatTime = tripDetailInfoBean.getFltDuration();
        arrive_time = tripDetailInfoBean.getArrivalTime();
        planeSizeName = tripDetailInfoBean.getPlaneSizeName();
        planeCompanyName = tripDetailInfoBean.getPlaneCompanyName();

        // The carrier code is the first two characters of the scanned flight number.
        airlinecode = resultModel.getFlightNo().substring(0, 2);
        ticket_num = resultModel.getTicketNo();
        planeStyle = tripDetailInfoBean.getPlaneStyle();
        planeSize = tripDetailInfoBean.getPlaneSize();
        departure_terminal = tripDetailInfoBean.getDepTerminal();
        arrive_terminal = tripDetailInfoBean.getArrTerminal();
        couponstatus = "";

        travelFlag = "2";
        cabinName = tripDetailInfoBean.getCabinName();
        mealDes = tripDetailInfoBean.getMealDes();

        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(sur_name + given_name);
        passengerModel.setCert_num(tripDetailInfoBean.getCertid());
        passengerModel.setCert_type(tripDetailInfoBean.getCerttype());
        this.passengerModel = passengerModel;
    }

    public TicketSeatModel getTicketSeatModel() {
        return this.ticketSeatModel;
    }

    /**
     * True when a seat payload exists or the package flag was set. convertSpecialTicket meets the
     * first condition and convertSpecialPkg the second.
     */
    public boolean isTicketSpecial() {
        return ticketSeatModel != null || isTicketSpecial;
    }

    public void setTicketSpecial(boolean isTicketSpecial) {
        this.isTicketSpecial = isTicketSpecial;
    }

    /**
     * Builds a seat-selection record (code "4", travelFlag "0") for one passenger on one flight
     * during booking confirmation. flightIndex selects both the flight segment and the priced trip
     * segment. The TicketSeatModel stored in ticketSeatModel makes isTicketSpecial return true.
     */
    public static SpecialServiceInfoModel convertSpecialTicket(TicketBookConfirmActivity activity,
                                                               int flightIndex,
                                                               PassengerModel passenger,
                                                               int psgIndex,
                                                               SeatNoModel seatModel,
                                                               int usedMileage,
                                                               String preUnSelect) {
        TicketPriceRespModel priceResp = activity.getPriceResp();
        TicketPriceRespModel tripPriceResp = activity.getPriceResp();
        List<TicketFlightSegModel> segs = activity.getFlightSegments();
        ContactModel passenger1 = activity.getConnectContact();
        Intent intent = activity.getIntent();
        Bundle extras = intent.getExtras();
        PelraVelModel cabinSelectInfo = (PelraVelModel) extras.getSerializable("cabinNextSelectInfo");
        TicketFlightSegModel fseg = segs.get(flightIndex);
        TicketBookTripSegModel tripSeg = tripPriceResp.tripSegmentList.get(flightIndex);
        String departureTime = DateUtils.parseString(fseg.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
        String arriveTime = DateUtils.parseString(fseg.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
        String flightStyle = StringUtils2.toSafeString(fseg.flightModel);
        String airline1 = "", flightnum1 = "";
        if (!TextHelper.isBlankOrNull(fseg.flightNo)) {
            String operatingAirline = fseg.flightCompany == null ? "" : fseg.flightCompany;
            int index = fseg.flightNo.indexOf(operatingAirline);
            index = index + operatingAirline.length();
            airline1 = fseg.flightNo.substring(0, index);
            flightnum1 = fseg.flightNo.substring(index);
        }
        // The marketing carrier and number are saved here, before an operating flight number, if
        // present, overwrites airline1 and flightnum1. Without an operating flight number, the
        // operating and marketing pairs in the seat payload are identical.
        String airline2 = airline1;
        String flightnum2 = flightnum1;
        if (!TextHelper.isBlankOrNull(fseg.realFlightNo)) {
            String operatingAirline = fseg.operatingAirline == null ? "" : fseg.operatingAirline;
            int index1 = fseg.realFlightNo.indexOf(operatingAirline);
            index1 = index1 + operatingAirline.length();
            airline1 = fseg.realFlightNo.substring(0, index1);
            flightnum1 = fseg.realFlightNo.substring(index1);
        }

        SpecialServiceInfoModel model = new SpecialServiceInfoModel();
        TicketSeatModel seatSelectModel = new TicketSeatModel()
                .setSeatFlightIndex(flightIndex)
                .setContactAreaCode(passenger1.getAreaCode())
                .setContactName(passenger1.getName())
                .setContactPhone(passenger1.getPhone())
                .setSeatPassengerIndex(psgIndex)
                .setComeFromActivity(TicketBookConfirmActivity.class)
                .setOperatingCarrierAirlineId(airline1)
                .setOperatingCarrierFlightNumber(flightnum1)
                .setMarketingCarrierAirlineId(airline2)
                .setMarketingCarrierFlightNumber(flightnum2)
                .setIsShared(fseg.isShared);
        // When a seat is chosen, its pay mileage is subtracted from the running total: 3000 minus
        // 500 leaves 2500. The seat number, pre-check-in flag, default unselected seats and coupon
        // code are copied too. Without a seat, the mileage is recorded unchanged and no seat
        // fields are set.
        SeatNoModel tPackageModel = seatModel;
        if (tPackageModel != null) {
            int packPayMileage = usedMileage - tPackageModel.getSeatPayMileage();
            seatSelectModel.setSelectSeatNo(tPackageModel.seatNo)
                    .setPreCheckin(tPackageModel.preCheckin)
                    .setDefaultUnSelectSeats(preUnSelect)
                    .setCouponCode(StringUtils2.toSafeString(tPackageModel.getCouponCode()));
            usedMileage = packPayMileage;
        }
        seatSelectModel.setUsedMileage(usedMileage);

        //根据出发和抵达城市是否国内,判断是否国际行程
        String depCity = AppConfigHolder.getAppConfig().getCityType(fseg.flightDep);
        String arrCity = AppConfigHolder.getAppConfig().getCityType(fseg.flightArr);
        String isInter = ("1".equals(depCity) || "1".equals(arrCity)) ? "1" : "0";
        String bookingClass = StringUtils2.toSafeString(tripSeg.bookingClass);
        String cabinNameOri;
        if (activity.isUpgradeChecked()) {//升舱后舱位名
            cabinNameOri = StringUtils2.toSafeString(cabinSelectInfo.cabinName);
        } else if (activity.isUpgradeDiscountChecked()) {
            TicketBookUpsellModel tbupsell = priceResp.upsellBeanDiscount;
            cabinNameOri = tbupsell != null ? StringUtils2.toSafeString(tbupsell.cabinName()) : "";
        } else {
            cabinNameOri = StringUtils2.toSafeString(tripSeg.cabinName);
        }
        // A null passenger skips the PNR lookup and leaves the certificate, traveller type and
        // name fields unset.
        if (passenger != null) {
            PassengerModel.IdentityInfosBean identityInfosBean = passenger.getSelectIdentityInfo();
            List<TicketSpecialServiceModel.PNRList> pnrList = activity.getSpecialServiceModel().getPNR_List();
            if (ListUtils.isNotEmpty(pnrList)) {
                // The first PNR whose identity id matches is used; no match leaves the seat
                // payload without a PNR.
                for (TicketSpecialServiceModel.PNRList pnrBean : pnrList) {
                    if (TextHelper.contentEquals(pnrBean.getIdentityId(), identityInfosBean.getIdentityId())) {
                        seatSelectModel.setPnr(pnrBean.getPNR());
                        break;
                    }
                }
            }
            model.cert_type = TextHelper.emptyIfBlank(identityInfosBean.getIdentityKind());
            model.cert_num = TextHelper.emptyIfBlank(identityInfosBean.getIdentityNo());
            model.trvlType = passenger.getRealPassengerType();
            model.sur_name = passenger.getTicketLastName();
            model.given_name = passenger.getTicketFirstName();
        }

        model.ticketSeatModel = seatSelectModel;
        // Seat records leave ticket_num empty, since no ticket exists yet at booking time.
        model.register_type = "4";
        model.ticket_num = "";
        model.departure_code = TextHelper.emptyIfBlank(fseg.flightDep);
        model.arrive_code = TextHelper.emptyIfBlank(fseg.flightArr);
        model.airlinecode = airline1;
        model.flightNum = flightnum1;
        model.isInter = isInter;
        model.departure_time = departureTime;
        model.arrive_time = arriveTime;
        model.departure_date = fseg.flightDepdatePlan;
        model.arrive_date = fseg.flightArrdatePlan;
        model.departure_terminal = fseg.flightTerminal;
        model.arrive_terminal = fseg.flightHTerminal;
        model.cabin = bookingClass;

        model.tour_class_string = cabinNameOri;
        model.cabinName = cabinNameOri;
        // Coupon status "O" matches the package builder, but travelFlag "0" means toTravelModel
        // maps seat records to source 0 and package records to source 1.
        model.couponstatus = "O";
        model.travelFlag = "0";
        // From the segment's own details, only plane style, plane company and free baggage
        // allowance are copied into the seat record.
        model.planeStyle = flightStyle;
        model.planeCompany = fseg.planeCompanyName_code;
        model.planeCompanyName = fseg.planeCompanyName;
        model.baggageAllowance = fseg.freeBaggageAllow;
        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        passengerModel.setName(model.sur_name + model.given_name);
        passengerModel.setCert_num(model.cert_num);
        passengerModel.setCert_type(model.cert_type);
        model.passengerModel = passengerModel;
        return model;
    }

}
