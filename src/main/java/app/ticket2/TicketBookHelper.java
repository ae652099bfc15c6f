/*
 * Static helpers for the flight-booking flow that read and write the Intent extras Bundle carrying
 * search, trip, cabin and passenger state from the flight list through cabin choice to the confirm
 * page. Cabin choice enters at onCabinSelected, which may stop at a group or login dialog before
 * proceedCabinSelectWithReqDesc stores the cabin in "flightCabins" and opens the next flight list
 * or the confirm page. Later steps turn the same keys into request maps (buildQueryParams,
 * buildBookParams, rule-page parameters) and pay-summary models, and validatePassengers checks the
 * chosen travellers against the queried counts. "flightTrips" and "flightCabins" are read index by
 * index, so their orders must match.
 */
package app.ticket2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import callback.ActionCallback;
import app.config.AppState;
import app.constants.AppConstants;
import app.constants.WebUrls;
import app.util.Md5Utils;
import app.util.SignUtils;
import app.passenger.FlagChecks;
import app.norvitec.FenvaRaHelper;
import app.ticket3.MailingChecks;
import app.user.UserSession;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.NationModel;
import com.talrarix.base.model.pay.PayShowBaseModel;
import com.talrarix.base.model.ticket_book.TicketOneSelfModel;
import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.talrarix.base.model.user.UserInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogNorviTecFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.UrlBuilder;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.TicketMealModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.air_train.TrainReturnModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixBundleModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.AbandonFood;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TickeFoodTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookUpsellModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketDateModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketOppCheckModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSearchIndexModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatTripModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatViewModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookCabinActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookFlightActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketFoodSelectActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketFoodSelectOldActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppChinaEditActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketOppOverEditActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketPnrBookActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketSeatIntroActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机票预订共用方法
 */
public class TicketBookHelper {

    /**
     * 低价日历：围绕所选日期生成日期列表
     */
    public static List<TicketLowerCalendarModel> getLowerCalendarWindow(final String currentDate) {
        // Picks the first day of a 16-day strip. By default the strip starts today. When the
        // selected date is more than a week out, the strip starts seven days before it, so the
        // selected date sits at position 7. If that strip would run past one year from today, it
        // is instead anchored to end the day before that limit by passing a negative count.
        String nowCalendar = DateUtils.getCurrentDate();
        String beforeDateStr = DateUtils.addDays(currentDate, -7);
        String nextDateStr = DateUtils.addDays(currentDate, 7);
        int num = 1;
        String nextYearCalendar = DateUtils.addYears(nowCalendar, 1);
        // Date strings are compared lexicographically, which orders them correctly only when every
        // date has the same fixed-width, zero-padded form. Example: a selected date 20 days ahead
        // gives a start of day 13, which is after today, so this branch is taken. A selected date
        // 3 days ahead gives day -4, and the strip keeps starting today.
        if (beforeDateStr.compareTo(nowCalendar) > 0) {
            if (nextDateStr.compareTo(nextYearCalendar) > 0) {
                nowCalendar = nextYearCalendar;
                num = -1;
            } else {
                nowCalendar = beforeDateStr;
            }
        }
        // 15 * num yields 16 entries either way. buildCalendarRange emits the start day plus 15
        // following days, or with -15 it first steps back 16 days from the one-year limit and
        // emits days -16 through -1.
        return buildCalendarRange(nowCalendar, 15 * num, currentDate);
    }


    /**
     * 构建纯机票支付弹窗数据。
     */
    public static TicketPayShowModel buildPnrPayShowModel(final TicketPnrBookActivity activity) {
        // Fills a pay-summary model for an existing booking record. The trip type comes from the
        // record's segmentflag, each flight becomes its own trip, and the passenger list comes
        // from the activity's current selection rather than the record. segmentflag "0" maps to
        // trip type "1", "1" maps to "3", and any other value, including blank, maps to "5".
        TicketPayShowModel model = new TicketPayShowModel();
        // The "ticketPnrInfo" extra must be present because it is dereferenced immediately, and
        // its flights list must be non-null.
        TicketPnrModel pnrModel = (TicketPnrModel) ActivityNavigator.getSerializableExtra(activity.getIntent(), "ticketPnrInfo");
        List<TicketPnrModel.FlightsBean> flights = pnrModel.flights;
        String flag = StringUtils2.toSafeString(pnrModel.segmentflag);
        if (TextHelper.contentEquals3(flag, "0")) {
            model.setTripType("1");
        } else if (TextHelper.contentEquals3(flag, "1")) {
            model.setTripType("3");
        } else {
            model.setTripType("5");
        }
        List<PayShowBaseModel.TripModel> tripInfoList = new ArrayList<>();
        for (int i = 0; i < flights.size(); i++) {
            TicketPnrModel.FlightsBean flightsBean = flights.get(i);
            // The arguments are trip number, segment number and segment count, so flight i becomes
            // trip i+1 holding a single segment. A record with three flights yields trips 1, 2 and
            // 3, each marked 1 of 1.
            PayShowBaseModel.TripModel tripModel = new PayShowBaseModel.TripModel(i + 1, 1, 1);
            tripModel.operatingAirline = flightsBean.OperatingAirline;
            tripModel.realFlightNo = flightsBean.realFlightNo;
            tripModel.totalTime = flightsBean.totalTime;
            tripModel.departDate = flightsBean.flightDepdatePlan;
            tripModel.arriveDate = flightsBean.flightArrdatePlan;
            // Plan times are converted from the hour-minute-second pattern to the hour-minute
            // pattern, using the two DateUtils formats.
            tripModel.departTime = DateUtils.parseString(flightsBean.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            tripModel.arriveTime = DateUtils.parseString(flightsBean.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            tripModel.departCity = flightsBean.flightDep;
            tripModel.arriveCity = flightsBean.flightArr;
            tripModel.flightTerminal = flightsBean.flightTerminal;
            tripModel.flightHTerminal = flightsBean.flightHTerminal;
            tripModel.isDirect = flightsBean.isDirect;
            tripModel.flightStopTime = flightsBean.flightStopTime;
            tripModel.flightCompany = flightsBean.flightCompany;
            tripModel.flightNo = flightsBean.flightNo;
            tripModel.classDesc = flightsBean.classDesc;
            tripModel.setStopTime(flightsBean.stopTime);
            tripModel.cabinName = flightsBean.ClassOfName;
            tripModel.cabinId = flightsBean.ClassOfService;
            tripModel.flightNoType = flightsBean.getFlightNoType();

            tripInfoList.add(tripModel);
        }
        model.tripInfoList = tripInfoList;

        // Only the passengers currently selected on the activity are listed. Each name is the
        // surname and given name joined with no separator.
        List<TicketPnrModel.TraversBean> passengers = activity.getSelectedPassengers();
        List<PayShowBaseModel.PassengerModel> passengerList = new ArrayList<>();
        for (TicketPnrModel.TraversBean bean : passengers) {
            PayShowBaseModel.PassengerModel passengerModel = new PayShowBaseModel.PassengerModel();
            passengerModel.name = bean.Surname + bean.GivenName;
            passengerModel.passengerType = bean.Type;
            passengerModel.crdentityType = bean.DocType;
            passengerModel.crdentityNo = bean.DocNumber;
            passengerList.add(passengerModel);
        }
        model.passengerList = passengerList;
        return model;
    }

    /**
     * 构建机票确认页使用的支付展示模型。
     */
    public static TicketPayShowModel buildConfirmPayShowModel(final TicketBookConfirmActivity activity, String couponInfo, TrainReturnModel trainReturnModel) {
        // Assembles the confirm page's pay summary from the extras: the chosen trips and cabins,
        // the price response held by the activity, whichever upgrade option the activity reports
        // as checked, and the selected passengers. An attached train leg from the "veldelixModel"
        // extra is merged into the trip and cabin lists before the walk, so it gets its own trip
        // number.
        TicketPayShowModel model = new TicketPayShowModel();
        Bundle bundle = activity.getIntent().getExtras();
        String pwdMwdType = bundle.getString("pwdMwdType");

        List<PelraVelModel> flightCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        PelraVelModel nextCabinModel = (PelraVelModel) bundle.getSerializable("cabinNextSelectInfo");

        VeldeLixBundleModel veldeLixBundleModel = (VeldeLixBundleModel) activity.getIntent().getSerializableExtra("veldelixModel");
        if (veldeLixBundleModel != null) {
            TicketFlightInfoModel trainTicketFlightInfoModel = veldeLixBundleModel.getGoTrainInfo();
            PelraVelModel trainPelraVelModel = veldeLixBundleModel.getGoTrainCabinInfo();
            // Flight-first journeys append the train leg after the flights; otherwise it is
            // inserted at index 0. Trips and cabins change together, so the index pairing used
            // below still holds.
            if (veldeLixBundleModel.isStartAir()) {
                flightTrips.add(trainTicketFlightInfoModel);
                flightCabins.add(trainPelraVelModel);
            } else {
                flightTrips.add(0, trainTicketFlightInfoModel);
                flightCabins.add(0, trainPelraVelModel);
            }
            model.setTrainReturnModel(trainReturnModel);
        }

        TicketPriceRespModel ticketPriceRespModel = activity.getPriceResp();
        List<TicketBookTripSegModel> tripSegModels = activity.getPriceResp().tripSegmentList;
        List<TicketBookTripSegModel> trainSegModels = activity.getPriceResp().trainSegmentList;
        // Counts flight segments across all trips so each one maps to the next entry of
        // tripSegmentList, while every train segment reuses the first entry of trainSegmentList.
        // Example: trips [train] and [flight A, flight B] give train→trainSeg[0], A→tripSeg[0],
        // B→tripSeg[1].
        int flightSegIndex = 0;
        List<PayShowBaseModel.TripModel> tripInfoList = new ArrayList<>();
        // The loop is bounded by the cabin count but indexes flightTrips by the same i. Both lists
        // must therefore hold one entry per trip in the same order.
        for (int i = 0; i < flightCabins.size(); i++) {
            TicketFlightInfoModel flightInfoModel = flightTrips.get(i);
            List<TicketFlightSegModel> flightSegmentList = flightInfoModel.flightSegmentList;
            for (int j = 0; j < flightSegmentList.size(); j++) {
                TicketFlightSegModel segModel = flightSegmentList.get(j);
                // The arguments are trip number, segment number within the trip, and the trip's
                // segment count. For example, the second of two segments in trip 2 is (2, 2, 2).
                PayShowBaseModel.TripModel tripModel = new PayShowBaseModel.TripModel(i + 1, (j + 1), flightSegmentList.size());

                List<TicketStopModel> stopStationList = segModel.stopStationList;
                StringBuilder stopStation = new StringBuilder();
                StringBuilder stopTime = new StringBuilder();
                // Stop stations and stop times are joined with commas in the same order, so
                // position n of each string describes the same stop. A segment with no stops gives
                // two empty strings.
                if (ListUtils.isNotEmpty(stopStationList)) {
                    for (int k = 0; k < stopStationList.size(); k++) {
                        if (k != 0) {
                            stopStation.append(",");
                            stopTime.append(",");
                        }
                        stopStation.append(stopStationList.get(k).getStopStation());
                        stopTime.append(stopStationList.get(k).getStopTime());
                    }
                }

                tripModel.operatingAirline = segModel.operatingAirline;
                tripModel.realFlightNo = segModel.realFlightNo;
                // The segment's total time is passed through hourMinuteToMinutes before it is
                // stored for display.
                tripModel.totalTime = TimeFormatUtils.hourMinuteToMinutes(segModel.totalTime);
                tripModel.departDate = segModel.flightDepdatePlan;
                tripModel.arriveDate = segModel.flightArrdatePlan;
                tripModel.departTime = DateUtils.parseString(segModel.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
                tripModel.arriveTime = DateUtils.parseString(segModel.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
                tripModel.departCity = segModel.flightDep;
                tripModel.arriveCity = segModel.flightArr;
                tripModel.flightTerminal = segModel.flightTerminal;
                tripModel.flightHTerminal = segModel.flightHTerminal;
                tripModel.isDirect = segModel.isDirect;
                tripModel.stopStation = stopStation.toString();
                tripModel.flightStopTime = segModel.flightStopTime;
                tripModel.connectTime = segModel.getConnectTime();
                tripModel.flightCompany = segModel.flightCompany;
                tripModel.flightNo = segModel.flightNo;
                tripModel.flightModel = segModel.flightModel;
                tripModel.planStyle = segModel.flightModelType;
                tripModel.classDesc = segModel.classDesc;
                // A non-blank classDescFlag replaces the plain class description.
                if (!TextHelper.isBlankOrNull(segModel.classDescFlag)) {
                    tripModel.classDesc = segModel.classDescFlag;
                }
                tripModel.isTrain = segModel.isTrain();
                tripModel.setStopTime(stopTime.toString());

                TicketBookTripSegModel segBean;
                if (segModel.isTrain()) {
                    segBean = trainSegModels.get(0);
                } else {
                    segBean = tripSegModels.get(flightSegIndex);
                    flightSegIndex++;
                }

                // Cabin names depend on which upgrade is checked. The regular upgrade shows the
                // next cabin on every segment. The discount upgrade shows the upsell cabin if the
                // price response has one and otherwise leaves the names unset. With no upgrade,
                // each segment shows its own priced cabin. Booking class, flight-number type and
                // baggage always come from the segment's price entry.
                if (activity.isUpgradeChecked()) {
                    // nextCabinModel comes from "cabinNextSelectInfo" and must be non-null
                    // whenever the regular upgrade is checked.
                    tripModel.cabinName = nextCabinModel.cabinClassName;
                    tripModel.cabinChildName = nextCabinModel.cabinName;
                } else if (activity.isUpgradeDiscountChecked()) {
                    TicketBookUpsellModel ticketBookUpsellModel = ticketPriceRespModel.upsellBeanDiscount;
                    if (ticketBookUpsellModel != null) {
                        tripModel.cabinName = ticketBookUpsellModel.cabinClassName();
                        tripModel.cabinChildName = ticketBookUpsellModel.cabinName();
                    }
                } else {
                    tripModel.cabinName = StringUtils2.toSafeString(segBean.cabinClassName);
                    tripModel.cabinChildName = StringUtils2.toSafeString(segBean.cabinName);
                }
                tripModel.cabinId = segBean.bookingClass;
                tripModel.flightNoType = segBean.flightNoType;
                tripModel.setBaggLimit(segBean.freeBaggageAllow);

                tripInfoList.add(tripModel);
            }
        }
        model.tripInfoList = tripInfoList;

        // A non-blank activityId marks the summary through setKillChannel.
        String activityId = bundle.getString("activityId", "");
        if (!TextHelper.isBlankOrNull(activityId)) {
            model.setKillChannel();
        }
        model.setTripType(bundle.getString("tripType"));

        List<PassengerModel> passengers = activity.getSelectedPassengers();
        List<PayShowBaseModel.PassengerModel> passengerList = new ArrayList<>();
        for (PassengerModel bean : passengers) {
            PayShowBaseModel.PassengerModel passengerModel = new PayShowBaseModel.PassengerModel();
            // Names are the ticket last name followed by the ticket first name. Identity fields
            // stay unset when the passenger has no selected identity.
            passengerModel.name = bean.getTicketLastName() + bean.getTicketFirstName();
            passengerModel.passengerType = bean.getRealPassengerType();
            PassengerModel.IdentityInfosBean identityInfosBean = bean.getSelectIdentityInfo();
            if (identityInfosBean != null) {
                passengerModel.crdentityType = identityInfosBean.getIdentityKind();
                passengerModel.crdentityNo = identityInfosBean.getIdentityNo();
            }
            PassengerModel.CardInfosBean ffcardBean = bean.getSelectFFCardInfo();
            // The frequent-flyer line is the company code, two spaces, then the card number. It
            // appears only when the number is non-blank.
            if (ffcardBean != null && !TextHelper.isBlankOrNull(ffcardBean.getFfcardNo())) {
                passengerModel.ffCardNo = ffcardBean.getFfcompanyCode() + "  " + ffcardBean.getFfcardNo();
            }
            // Discount credential kind and number are copied only for "PWD" or "MWD" searches.
            if (isPwmdType(pwdMwdType)) {
                passengerModel.pwmdType = bean.getDisOfficerCredentialKind();
                passengerModel.pwmdNo = bean.getDisOfficerCredentialNo();
            }
            passengerList.add(passengerModel);
        }
        model.passengerList = passengerList;

        model.setCouponInfo(couponInfo);
        return model;
    }

    /**
     * 按规则拆分
     */
    public static String[] splitDateRange(String beyond, final String defCalendar) {
        // Parses "a,b" as two whole numbers of years and returns the date range [day after
        // defCalendar minus b years, defCalendar minus a years]. Example: "12,18" gives a start of
        // defCalendar - 18 years + 1 day and an end of defCalendar - 12 years. Any other number of
        // parts returns an array of two nulls, and a non-numeric part makes Integer.parseInt throw
        // NumberFormatException.
        String[] result = new String[2];
        String[] start = beyond.split(",");
        if (start.length != 2) {
            return result;
        }

        int start0 = Integer.parseInt(start[0]);
        int start1 = Integer.parseInt(start[1]);

        // Negating the values swaps their roles, so the larger number of years produces the
        // earlier start date.
        int minDate = -start1;
        int maxDate = -start0;
        String startCalendar = DateUtils.addYears(defCalendar, minDate);
        String endCalendar = DateUtils.addYears(defCalendar, maxDate);

        result[0] = DateUtils.getNextDay(startCalendar);
        result[1] = endCalendar;
        return result;
    }

    /**
     * 进入机票预订航班列表
     */
    public static void startFlightBook(final Context context, final TicketQryModel model) {
        // Starts with an empty Bundle, so no extra search keys are carried into the flight list.
        startFlightBook(context, model, new Bundle());
    }

    /**
     * bundle may already hold extra search keys (a kill search's account_code, activityId, ...).
     */
    public static void startFlightBook(final Context context, final TicketQryModel model, final Bundle bundle) {
        // backAirport is used as the arrival code. City names for both ends are looked up from the
        // app config.
        String startIata = StringUtils2.toSafeString(model.startAirport);
        String endIata = StringUtils2.toSafeString(model.backAirport);

        String startAirport = AppConfigHolder.getAppConfig().getCityName(startIata);
        String endAirport = AppConfigHolder.getAppConfig().getCityName(endIata);

        // Both directions of the route label are stored so the return-leg list can show the
        // reversed line.
        bundle.putString("cityLineName", startAirport + "-" + endAirport);
        bundle.putString("cityBackLineName", endAirport + "-" + startAirport);
        bundle.putString("departCityCode", startIata);
        bundle.putString("arriveCityCode", endIata);
        bundle.putString("adtNumber", model.adtNumber);
        bundle.putString("childNumber", model.childNumber);
        bundle.putString("infNumber", model.infNumber);
        bundle.putString("cabinType", model.cabin_type);
        bundle.putString("startDate", model.startDate);
        AirPortModel startModel = AppConfigHolder.getAppConfig().getAirport(startIata);
        AirPortModel endModel = AppConfigHolder.getAppConfig().getAirport(endIata);

        boolean isUsaLine = false;
        int startCityType = 0;
        int endCityType = 0;
        // City types and the US flag are read only when both airports are known. If either lookup
        // returns null, both types stay 0, so the search is treated as domestic ("isInterNational"
        // "0") with transport flag "1". A non-numeric cityType makes Integer.valueOf throw.
        if (startModel != null && endModel != null) {
            if (TextHelper.contentEquals3("US", startModel.nationalityId) || TextHelper.contentEquals3("US", endModel.nationalityId)) {
                isUsaLine = true;
            }
            startCityType = Integer.valueOf(startModel.cityType);
            endCityType = Integer.valueOf(endModel.cityType);
        }
        bundle.putBoolean("isUsaLine", isUsaLine);

        // Any non-zero sum marks the search as international. For example, types 0 and 1 sum to 1,
        // so "isInterNational" is "1".
        if (endCityType + startCityType > 0) {
            bundle.putString("isInterNational", "1");
        } else {
            bundle.putString("isInterNational", "0");
        }

        // Transfer flags are read only from airports that were found. A blank arrival flag is
        // replaced by the departure flag before it is stored as "airTransportType".
        String startTransType = StringUtils2.toSafeString(startModel == null ? null : startModel.trans_inter_flag);
        String endTransType = StringUtils2.toSafeString(endModel == null ? null : endModel.trans_inter_flag);
        bundle.putString("airDepTransport", startModel == null ? null : startModel.direct_trans_flag);
        bundle.putString("airArrTransport", endModel == null ? null : endModel.direct_trans_flag);
        if (TextHelper.isBlankOrNull(endTransType)) {
            endTransType = startTransType;
        }
        bundle.putString("airTransportType", endTransType);

        // Maps the pair of city types to a flag: 0/0 gives "1", 0/1 gives "2", 1/0 gives "3" and
        // 1/1 gives "4". Any other type value, such as 2, leaves the flag empty.
        String airTransportflag = "";
        if (startCityType == 0 && endCityType == 0) {
            airTransportflag = "1";
        } else if (startCityType == 0 && endCityType == 1) {
            airTransportflag = "2";
        } else if (startCityType == 1 && endCityType == 0) {
            airTransportflag = "3";
        } else if (startCityType == 1 && endCityType == 1) {
            airTransportflag = "4";
        }
        bundle.putString("airTransportflag", airTransportflag);
        // backDate and tripType are passed through unchanged. buildQueryParams later reads these
        // keys back from the same Bundle.
        bundle.putString("backDate", model.backDate);
        bundle.putString("tripType", model.tripType);
        TicketBookFlightActivity.start(context, bundle);
    }

    /**
     * 打开座位介绍页
     */
    public static void openSeatIntro(Activity activity, TicketSeatTripModel model) {

        // The "ticketSeatViewModels" extra is indexed by the trip's flightIndex, so it must hold
        // an entry for that leg. The passenger's seat is written into that entry before the intro
        // page is launched with it.
        List<TicketSeatViewModel> viewModels = activity.getIntent().getParcelableArrayListExtra("ticketSeatViewModels");
        TicketSeatViewModel seatViewModel =  viewModels.get(model.flightIndex);
        seatViewModel.seatNoModel = model.passengerSeat;
        TicketSeatIntroActivity.launch(activity, seatViewModel);
    }

    /**
     * 打开优惠券查询页面
     */
    public static void startCouponQuery(final Context context, final TicketQryModel model) {
        // Opens the search page in coupon mode with the route and date prefilled.
        Bundle bundle = new Bundle();

        String startCity = StringUtils2.toSafeString(model.startAirport);
        String endCity = StringUtils2.toSafeString(model.backAirport);
        String dateBean = StringUtils2.toSafeString(model.startDate);

        bundle.putString("startCitySan", startCity);
        bundle.putString("endCitySan", endCity);
        bundle.putString("startDate", dateBean);
        bundle.putBoolean("coupon", true);
        // The query map travels as a JSON string under "queryFlightMap". buildQueryParams and
        // buildBookParams parse it back with JsonUtils.parseMap and merge it into their requests.
        Map<String, Object> queryFlightMap = model.queryFlightMap;
        if (queryFlightMap != null) {
            bundle.putString("queryFlightMap", JsonUtils.toJsonString(queryFlightMap));
        }

        TicketBookQryActivity.startFromContextWithBundle(context, bundle);
    }

    /**
     * 继续舱位选择
     */
    private static void proceedCabinSelect(TicketBookCabinActivity activity, final PelraVelModel cabinModel,
                                           final PelraVelModel nextCabinModel, final String backIndex) {
        // Passes a null request description, which also writes null into "reqGroupBackDesc" in the
        // Bundle.
        proceedCabinSelectWithReqDesc(activity, cabinModel, nextCabinModel, backIndex, null);
    }

    private static void proceedCabinSelectWithReqDesc(TicketBookCabinActivity activity, final PelraVelModel cabinModel,
                                                      final PelraVelModel nextCabinModel, final String backIndex, String reqDesc) {
        // Routes a chosen cabin to the next step. That step is another flight list while legs
        // remain, or the confirm page once every leg has a cabin. All state goes forward in this
        // one extras bundle, after syncFlightSegments has read its last trip.
        Bundle bundle = activity.getIntent().getExtras();
        activity.syncFlightSegments(bundle);
        List<TicketQryFlightModel> flightqryTrips = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        // The first trip's first segment is read for every trip type. Its searchId is the outbound
        // search id for one-way trips, round-trip outbound legs and first multi-city legs.
        List<TicketFlightSegModel> segInfoList = flightTrips.get(0).flightSegmentList;
        TicketFlightSegModel ticketFlightSegModel = segInfoList.get(0);
        String tripType = bundle.getString("tripType");

        // "searchIdIndexs" collects one entry per chosen multi-city leg. A missing or empty list
        // starts fresh.
        List<TicketSearchIndexModel> searchIndexsList = (List<TicketSearchIndexModel>) bundle.getSerializable("searchIdIndexs");
        if (ListUtils.isEmpty(searchIndexsList)) {
            searchIndexsList = new ArrayList<>();
        }

        List<PelraVelModel> cabinList = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        if (ListUtils.isEmpty(cabinList)) {
            cabinList = new ArrayList<>();
        }
        // Keeps one cabin per chosen trip. If the cabin count already equals the trip count, the
        // current leg is being chosen again, so its cabin replaces the last one; otherwise the
        // cabin is appended. Example: 2 trips and 1 cabin become 2 cabins by appending, while 2
        // trips and 2 cabins replace index 1.
        if (flightTrips.size() == cabinList.size()) {
            cabinList.set(cabinList.size() - 1, cabinModel);
        } else {
            cabinList.add(cabinModel);
        }
        bundle.putSerializable("flightCabins", (Serializable) cabinList);
        String pcName = StringUtils2.toSafeString(cabinModel.pcName);
        // Guests always get the fixed tkt_pnr_100 text as "pcName". A signed-in user gets the
        // cabin's own value when it is non-blank; otherwise the Bundle keeps whatever "pcName" it
        // already had.
        if (UserSession.getUserInfo() == null) {
            bundle.putString("pcName", activity.getString(R.string.tkt_pnr_100));
        } else if (!TextHelper.isBlankOrNull(pcName)) {
            bundle.putString("pcName", pcName);
        }
        bundle.putString("reqGroupBackDesc", reqDesc);
        PelraVelModel.KillModel msMap = cabinModel.msMap;
        // A cabin whose msMap has an id records "activityId" and "flightid". buildQueryParams
        // later sends "flightid" as "id" when an account_code is present.
        if (msMap != null && !TextHelper.isBlankOrNull(msMap.id)) {
            bundle.putString("activityId", StringUtils2.toSafeString(msMap.activityId));
            bundle.putString("flightid", StringUtils2.toSafeString(msMap.id));
        }
        String accountCode = bundle.getString("account_code");

        // One-way trips open the confirm page directly. The passenger cap is the cabin's remaining
        // seats plus queried infants, or 7 when the seat count is blank. Example: surplusTicket
        // "5" and infNumber "1" give 6. If parsing fails, the cap keeps what was set before the
        // failure: 7 when surplusTicket does not parse, or the seat count alone when only the
        // infant count fails.
        if ("1".equals(tripType)) {
            int num = 7;
            if (!TextHelper.isBlankOrNull(StringUtils2.toSafeString(cabinModel.surplusTicket))) {
                String infNum = bundle.getString("infNumber");
                try {
                    num = Integer.parseInt(StringUtils2.toDisplayNumber(cabinModel.surplusTicket));
                    int infNums = Integer.parseInt(StringUtils2.toDisplayNumber(infNum));
                    if (infNums >= 1) {
                        num = num + infNums;
                    }
                } catch (Exception ignored) {
                }
            }
            checkAustraliaTip(segInfoList, bundle);
            bundle.putString("goSearchId", ticketFlightSegModel.searchId);
            bundle.putString("goIndex", cabinModel.index);
            // The upsell cabin found by onCabinSelected is stored so buildBookParams can send its
            // id, price and index, and buildConfirmPayShowModel can show it when the upgrade is
            // checked.
            bundle.putSerializable("cabinNextSelectInfo", nextCabinModel);
            bundle.putInt("maxTralvePassengerNumber", num);
            TicketBookConfirmActivity.launchWithBundle(activity, bundle);
            // The event ids depend first on whether the search carries an account_code and then on
            // login state. The same selection is repeated in the later branches with different
            // ids.
            if (!TextHelper.isBlankOrNull(accountCode)) {
                AnalyticsTracker.trackEventAsync("MS10");
                AnalyticsTracker.trackEventAsync("MSKEY5");
            } else if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY14");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY56");
            }
        } else if ("2".equals(tripType)) {
            // Round-trip outbound leg: stores the outbound search id and index, rewrites tripType
            // to "3", and reopens the flight list with the same Bundle. The next list and the next
            // pass through this method then handle the return leg.
            if (!TextHelper.isBlankOrNull(accountCode)) {
                AnalyticsTracker.trackEventAsync("MS10");
                AnalyticsTracker.trackEventAsync("MSKEY5");
            } else if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY14");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY56");
            }
            checkAustraliaTip(segInfoList, bundle);
            bundle.putString("goSearchId", ticketFlightSegModel.searchId);
            bundle.putString("goIndex", cabinModel.index);
            bundle.putString("tripType", "3");
            TicketBookFlightActivity.start(activity, bundle);
        } else if ("3".equals(tripType)) {
            if (!TextHelper.isBlankOrNull(accountCode)) {
                AnalyticsTracker.trackEventAsync("MS12");
                AnalyticsTracker.trackEventAsync("MSKEY7");
            } else if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY18");
                AnalyticsTracker.trackEventWithValue("JPYDKEY61", "登录");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY60");
                AnalyticsTracker.trackEventWithValue("JPYDKEY61", "非登录");
            }
            int num = 7;
            PelraVelModel goCabinModel = cabinList.get(0);
            List<TicketFlightSegModel> backSegInfoList = flightTrips.get(1).flightSegmentList;
            TicketFlightSegModel backSegModel = backSegInfoList.get(0);
            String flightSkNum = StringUtils2.toSafeString(goCabinModel.surplusTicket);
            String backSkNum = StringUtils2.toSafeString(cabinModel.surplusTicket);
            int num1 = 7;
            int num2 = 7;
            if (!TextHelper.isBlankOrNull(flightSkNum)) {
                try {
                    num1 = Integer.parseInt(flightSkNum);
                } catch (Exception ignored) {
                }
            }
            if (!TextHelper.isBlankOrNull(backSkNum)) {
                try {
                    num2 = Integer.parseInt(backSkNum);
                } catch (Exception ignored) {
                }
            }
            num = num2 > num1 ? num1 : num2;
            String infNumSt = bundle.getString("infNumber");
            try {
                int infNums = Integer.parseInt(StringUtils2.toDisplayNumber(infNumSt));
                if (infNums >= 1) {
                    num = num + infNums;
                }
            } catch (Exception ignored) {
            }
            // Only the return leg's segments are checked for the Australia tip here. The outbound
            // segments were checked on the "2" pass, and the flag stays in the Bundle.
            checkAustraliaTip(backSegInfoList, bundle);
            bundle.putString("backSearchId", backSegModel.searchId);
            bundle.putString("backIndex", backIndex);
            bundle.putInt("maxTralvePassengerNumber", num);
            TicketBookConfirmActivity.launchWithBundle(activity, bundle);
        } else if (flightTrips.size() == 1) {
            checkAustraliaTip(segInfoList, bundle);
            bundle.putString("goSearchId", ticketFlightSegModel.searchId);
            bundle.putString("goIndex", cabinModel.index);
            searchIndexsList.add(new TicketSearchIndexModel(ticketFlightSegModel.searchId, cabinModel.index, cabinModel.classDesc));
            bundle.putSerializable("searchIdIndexs", (Serializable) searchIndexsList);
            TicketBookFlightActivity.start(activity, bundle);
            if (!TextHelper.isBlankOrNull(accountCode)) {
                AnalyticsTracker.trackEventAsync("MS10");
                AnalyticsTracker.trackEventAsync("MSKEY5");
            } else if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY14");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY56");
            }
        } else {
            // For later multi-city legs, the trip at position cabin count − 1 is the leg just
            // chosen, and its search entry is appended.
            List<TicketFlightSegModel> backSegInfoList = flightTrips.get(cabinList.size() - 1).flightSegmentList;
            TicketFlightSegModel backSegModel = backSegInfoList.get(0);
            searchIndexsList.add(new TicketSearchIndexModel(backSegModel.searchId, cabinModel.index, cabinModel.classDesc));
            bundle.putSerializable("searchIdIndexs", (Serializable) searchIndexsList);
            // More legs remain while the chosen trips are fewer than the queried legs. Example
            // with 3 queried legs: after the second choice, 2 ≤ 2, so another flight list opens
            // with this leg's id as goSearchId. After the third choice, 3 > 2, so the confirm page
            // opens.
            if (flightTrips.size() <= flightqryTrips.size() - 1) {
                bundle.putString("goSearchId", backSegModel.searchId);
                bundle.putString("goIndex", cabinModel.index);
                TicketBookFlightActivity.start(activity, bundle);
                return;
            }

            // On the final leg, the cap compares only the first leg's remaining seats with this
            // leg's, so the counts on middle legs never lower it. Infants are then added in the
            // same way as for the return leg.
            int num = 7;
            PelraVelModel goCabinModel = cabinList.get(0);
            String flightSkNum = StringUtils2.toSafeString(goCabinModel.surplusTicket);
            String backSkNum = StringUtils2.toSafeString(cabinModel.surplusTicket);
            int num1 = 7;
            int num2 = 7;
            if (!TextHelper.isBlankOrNull(flightSkNum)) {
                try {
                    num1 = Integer.parseInt(flightSkNum);
                } catch (Exception ignored) {
                }
            }
            if (!TextHelper.isBlankOrNull(backSkNum)) {
                try {
                    num2 = Integer.parseInt(backSkNum);
                } catch (Exception ignored) {
                }
            }
            num = num2 > num1 ? num1 : num2;
            String infNumSt = bundle.getString("infNumber");
            try {
                int infNums = Integer.parseInt(StringUtils2.toDisplayNumber(infNumSt));
                if (infNums >= 1) {
                    num = num + infNums;
                }
            } catch (Exception ignored) {
            }
            checkAustraliaTip(backSegInfoList, bundle);
            bundle.putString("backSearchId", backSegModel.searchId);
            bundle.putString("backIndex", backIndex);
            bundle.putInt("maxTralvePassengerNumber", num);
            TicketBookConfirmActivity.launchWithBundle(activity, bundle);
            if (!TextHelper.isBlankOrNull(accountCode)) {
                AnalyticsTracker.trackEventAsync("MS12");
                AnalyticsTracker.trackEventAsync("MSKEY7");
            } else if (UserSession.isLogin()) {
                AnalyticsTracker.trackEventAsync("JPYDKEY18");
                AnalyticsTracker.trackEventWithValue("JPYDKEY61", "登录");
            } else {
                AnalyticsTracker.trackEventAsync("JPYDKEY60");
                AnalyticsTracker.trackEventWithValue("JPYDKEY61", "非登录");
            }
        }
    }


    /**
     * 判断证件是否过期及乘机人信息是否缺失
     */
    public static boolean[] checkIdentityValidity(PassengerModel passengerModel, PassengerModel.IdentityInfosBean identityInfosBean, Bundle bundle) {
        // Returns two flags. [0] is set when the identity's valid date fails the departure-date
        // comparison in matchesDepartDates, and [1] is set when a required passenger field is
        // missing. isIdentityValid treats either flag as invalid. Both flags start false, so a
        // passenger who passes every check yields [false, false].
        final boolean[] result = new boolean[2];
        boolean isIdentityValid = false;
        boolean isInfoFail = false;

        // Departure dates come from getDepartDates, and only the last non-blank one is compared
        // with the valid date.
        List<String> infantDateList = getDepartDates(bundle);
        String selectIdentityKind = identityInfosBean.getIdentityKind();
        String isInterNational = bundle.getString("isInterNational", "0");
        boolean isVeldeLix = bundle.getBoolean("isVeldeLix", false);
        // Phone, identity kind and identity number are required for every trip. Missing any of
        // them sets the failure, and none of the other branches is entered.
        if (TextHelper.isBlankOrNull(passengerModel.getPassengerPhone()) || TextHelper.isBlankOrNull(identityInfosBean.getIdentityKind())
                || TextHelper.isBlankOrNull(identityInfosBean.getIdentityNo())) {
            isInfoFail = true;
        } else if (isVeldeLix && NationModel.Companion.isChina(passengerModel.getNationalityId())
                && TextHelper.contentEquals3(identityInfosBean.getIdentityKind(), "P")
                && TextHelper.isBlankOrNull(passengerModel.getCnLastName() + passengerModel.getCnFirstName())) {
            // On a journey flagged isVeldeLix, a Chinese national using kind "P" must also have a
            // Chinese name.
            isInfoFail = true;
        } else if (TextHelper.contentEquals3(isInterNational, "1")) {
            String validDate = StringUtils2.toSafeString(identityInfosBean.getIdentityValidDate());
            isIdentityValid = matchesDepartDates(validDate, infantDateList);

            String allName = passengerModel.getLastName() + passengerModel.getFirstName();
            if (TextHelper.isBlankOrNull(allName) ||
                    TextHelper.isBlankOrNull(identityInfosBean.getPassportCountry()) ||
                    TextHelper.isBlankOrNull(identityInfosBean.getIdentityValidDate())) {
                isInfoFail = true;
            } else if (TextHelper.isBlankOrNull(passengerModel.getGender())) {
                isInfoFail = true;
            }
        } else {
            // Domestic searches first sort the identity kind into name requirements, using the
            // holder's nationality.
            boolean isCN = NationModel.Companion.isChina(passengerModel.getNationalityId());
            String cnName = passengerModel.getCnLastName() + passengerModel.getCnFirstName();
            String enName = passengerModel.getLastName() + passengerModel.getFirstName();

            // TID, MP, MHI and RP form one group whose name rule depends on nationality: Chinese
            // nationals need the Chinese name, and others need the English name.
            boolean isTK = false;
            if (TextHelper.contentEquals3(selectIdentityKind, "TID") || TextHelper.contentEquals3(selectIdentityKind, "MP")
                    || TextHelper.contentEquals3(selectIdentityKind, "MHI")
                    || TextHelper.contentEquals3(selectIdentityKind, "RP")) {
                isTK = true;
            }

            // Kind "C" always needs the Chinese name.
            boolean isAllCN = false;
            if (TextHelper.contentEquals3(selectIdentityKind, "C") || (isCN && isTK)) {
                isAllCN = true;
            }

            // Kinds P, PRD and DM need the English name.
            boolean isAllEN = false;
            if (TextHelper.contentEquals3(selectIdentityKind, "P") || TextHelper.contentEquals3(selectIdentityKind, "PRD")
                    || TextHelper.contentEquals3(selectIdentityKind, "DM")
                    || (!isCN && isTK)) {
                isAllEN = true;
            }

            // Kind "S" held by a Chinese national needs both names. Any kind not covered above
            // needs at least one of the two names.
            boolean isHMT = false;
            if (TextHelper.contentEquals3(selectIdentityKind, "S") && isCN) {
                isHMT = true;
            }

            // Example: kind "S" for a Chinese national with only a Chinese name fails at the HMT
            // step because the English name is blank.
            if (isAllCN) {
                isInfoFail = TextHelper.isBlankOrNull(cnName);
            } else if (isAllEN) {
                isInfoFail = TextHelper.isBlankOrNull(enName);
            } else if (isHMT) {
                if (TextHelper.isBlankOrNull(cnName) || TextHelper.isBlankOrNull(enName)) {
                    isInfoFail = true;
                }
            } else {
                if (TextHelper.isBlankOrNull(cnName) && TextHelper.isBlankOrNull(enName)) {
                    isInfoFail = true;
                }
            }

            // Every kind other than "C" then goes through the expiry and issuing-country checks.
            // The expiry comparison runs only when a valid date is present, and it is skipped for
            // Chinese nationals using the TID/MP/MHI/RP group.
            if (!TextHelper.contentEquals3(selectIdentityKind, "C")) {
                String validDate = StringUtils2.toSafeString(identityInfosBean.getIdentityValidDate());
                if (!TextHelper.isBlankOrNull(validDate) && (!isTK || !isCN)) {
                    isIdentityValid = matchesDepartDates(validDate, infantDateList);
                }

                // Issuing country is required. A non-Chinese holder of a TID/MP/MHI/RP document
                // must also give a valid date. These checks run only if the name checks passed.
                if (!isInfoFail) {
                    if (TextHelper.isBlankOrNull(identityInfosBean.getPassportCountry())) {
                        isInfoFail = true;
                    } else if (!isCN && TextHelper.isBlankOrNull(validDate) && isTK) {
                        isInfoFail = true;
                    }

                }
            }

            // Gender is required unless the kind is "C" or a Chinese national holds a
            // TID/MP/MHI/RP document.
            if (!isInfoFail && !TextHelper.contentEquals3(selectIdentityKind, "C")
                    && (!isCN || !isTK)) {
                String gender = passengerModel.getGender();
                if (TextHelper.isBlankOrNull(gender)) {
                    isInfoFail = true;
                }
            }

        }

        // For both domestic and international searches, any kind other than "C" also needs
        // nationality and birthday. Example: a domestic kind "C" passenger with phone, number and
        // Chinese name passes with [false, false], needing no gender, nationality or birthday.
        if (!TextHelper.contentEquals3(selectIdentityKind, "C")) {
            if (!isInfoFail && (TextHelper.isBlankOrNull(passengerModel.getNationalityId()) || TextHelper.isBlankOrNull(passengerModel.getBirthday()))) {
                isInfoFail = true;
            }

        }

        result[0] = isIdentityValid;
        result[1] = isInfoFail;

        return result;
    }

    /**
     * 判断是否为 PWD 或 MWD 类型
     */
    public static boolean isPwmdType(String keyType) {
        // True only for "PWD" or "MWD"; any other value gives false.
        return TextHelper.contentEquals3(keyType, "PWD") || TextHelper.contentEquals3(keyType, "MWD");
    }

    /**
     * 判断常旅客卡信息是否有效
     */
    public static boolean hasValidFfCard(PassengerModel.CardInfosBean cardInfosBean) {
        // A null card, or a card whose id is "0", counts as absent. Any other card counts as
        // valid.
        if (cardInfosBean == null || TextHelper.contentEquals3("0", cardInfosBean.getId())) {
            return false;
        }
        return true;
    }

    /**
     * 外国人名字信息验证判断
     */
    public static void markAlienInfo(List<PassengerModel> passengers, List<TicketOneSelfModel> alienList) {

        // Each passenger's alien flag is reset to false. It is then set by every alien entry whose
        // identity numbers include the passenger's selected identity number, so the last such
        // entry decides the flag. Nothing is reset when either list is empty.
        if (ListUtils.isNotEmpty(alienList) && ListUtils.isNotEmpty(passengers)) {
            for (PassengerModel item : passengers) {
                item.setIfAlieneeInfo(false);
                for (TicketOneSelfModel key : alienList) {
                    List<String> identityNoList = key.getIdentityInfos();
                    if (ListUtils.isNotEmpty(identityNoList)) {
                        boolean isFind = false;
                        PassengerModel.IdentityInfosBean identityInfosBean = item.getSelectIdentityInfo();
                        if (identityInfosBean != null) {
                            String identityNo = identityInfosBean.getIdentityNo();
                            isFind = identityNoList.contains(identityNo);
                            if (isFind) {
                                String allName = key.getCnFirstName() + key.getFirstName();
                                String allSex = key.getCnLastName() + key.getLastName();
                                allName = StringUtils2.toSafeString(allName);
                                allSex = StringUtils2.toSafeString(allSex);

                                // Names match by substring. The ticket first name must occur in
                                // the entry's combined Chinese and English first names, and the
                                // ticket last name in the combined last names. An empty ticket
                                // name matches any combined name, because String.contains returns
                                // true for the empty string.
                                if (allName.contains(item.getTicketFirstName()) && allSex.contains(item.getTicketLastName())) {
                                    isFind = true;
                                } else {
                                    isFind = false;
                                }
                                item.setIfAlieneeInfo(isFind);
                            }

                        }
                    }
                }
            }
        }

    }

    /**
     * 判断是否澳大利亚行程，展示提示选中状态
     */
    private static void checkAustraliaTip(final List<TicketFlightSegModel> segInfoList, final Bundle bundle) {
        // Sets "isAlertAustraliaTip" to true when any segment in the list arrives at an airport
        // whose nationalityId is "AU". The scan is skipped when "isAustraliaLine" is already true.
        // The method never clears the flag, so once set it stays for later legs carried in the
        // same Bundle.
        boolean isAlertAustraliaTip = false;
        boolean alertAustraliaTip = bundle.getBoolean("isAustraliaLine", false);
        if (!alertAustraliaTip) {

            AirPortModel airPortModel = null;
            for (int i = 0; i < segInfoList.size(); i++) {
                TicketFlightSegModel segInfoBean = segInfoList.get(i);
                // Each arrival code must resolve to an airport in the app config, because the
                // result's nationalityId is read directly.
                airPortModel = AppConfigHolder.getAppConfig().getAirport(segInfoBean.flightArr);
                if (TextHelper.contentEquals3(airPortModel.nationalityId, "AU")) {
                    isAlertAustraliaTip = true;
                    break;
                }
            }
            if (isAlertAustraliaTip) {
                bundle.putBoolean("isAlertAustraliaTip", true);
            }
        }
    }

    /**
     * 标记本人乘机人及外国人信息
     */
    public static void markOneSelfPassengers(List<PassengerModel> passengers, TicketOneSelfModel oneSelf, List<TicketOneSelfModel> alienList) {
        // Marks the account holder's own entry first, then the alien-name flags. The two calls
        // write separate flags on the same passengers.
        markOneSelfReal(passengers, oneSelf);
        markAlienInfo(passengers, alienList);
    }

    /**
     * 为首个证件和常旅客卡生成编号并设为选中
     */
    public static void fillPassengerIds(PassengerModel passengerModel) {
        // The first identity and the first frequent-flyer card both get the same current-millis
        // string as their id. That value is also stored as the passenger's selected id, which
        // makes the first entries the selection. The card is skipped when its number is blank. The
        // identity also supplies the passenger's name mode.
        ArrayList<PassengerModel.IdentityInfosBean> identityInfosBeans = passengerModel.getIdentityInfos();
        ArrayList<PassengerModel.CardInfosBean> ffcardInfos = passengerModel.getCardInfos();
        String nowTime = "" + System.currentTimeMillis();
        if (ListUtils.isNotEmpty(identityInfosBeans)) {
            PassengerModel.IdentityInfosBean selectId = identityInfosBeans.get(0);
            selectId.setIdentityId(nowTime);
            passengerModel.setSelectCardId(nowTime);
            passengerModel.setCnorenName(selectId.getCnorenName());
        }
        if (ListUtils.isNotEmpty(ffcardInfos)) {
            PassengerModel.CardInfosBean ffcardInfosBean = ffcardInfos.get(0);
            String ffcardNo = ffcardInfosBean.getFfcardNo();
            if (!TextHelper.isBlankOrNull(ffcardNo)) {
                ffcardInfosBean.setId(nowTime);
                passengerModel.setSelectFFCardId(nowTime);
            }
        }
    }

    /**
     * 根据日期 设置乘机人类型
     */
    public static void setPassengerTypeByAge(PassengerModel passengerModel, String tDate) {
        // Age is computed at tDate: 12 or older is "ADT", 2 to 11 is "CNN", and under 2 is "INF".
        // Example: age 11 gives "CNN". getPassengerTypeByBirthday uses the same thresholds.
        int age = DateUtils.calculateAge(passengerModel.getTicketBookBirthday(), tDate);
        if (age >= 12) {
            passengerModel.setRealPassengerType("ADT");
        } else if (age >= 2) {
            passengerModel.setRealPassengerType("CNN");
        } else {
            passengerModel.setRealPassengerType("INF");
        }
        passengerModel.setRealAge(age);
    }

    /**
     * 标记本人乘机人
     */
    public static void markOneSelfReal(List<PassengerModel> passengers, TicketOneSelfModel oneSelf) {
        // Uses the same matching as markAlienInfo, but against the single account-holder record.
        // Each passenger is reset to false, then set true only when the holder's identity numbers
        // contain the passenger's selected number and both ticket names occur in the holder's
        // combined names. A null holder or an empty passenger list leaves the flags untouched.
        if (oneSelf == null || !ListUtils.isNotEmpty(passengers)) {
            return;
        }
        List<String> identityNoList = oneSelf.getIdentityInfos();
        for (PassengerModel passengerModel : passengers) {
            boolean isOneself = false;
            passengerModel.setOneSelfReal(isOneself);
            if (!ListUtils.isNotEmpty(identityNoList)) {
                continue;
            }
            PassengerModel.IdentityInfosBean identityInfosBean = passengerModel.getSelectIdentityInfo();
            if (identityInfosBean == null) {
                continue;
            }
            String identityNo = identityInfosBean.getIdentityNo();
            isOneself = identityNoList.contains(identityNo);
            if (!isOneself) {
                continue;
            }
            String allName = oneSelf.getCnFirstName() + oneSelf.getFirstName();
            String allSex = oneSelf.getCnLastName() + oneSelf.getLastName();
            allName = StringUtils2.toSafeString(allName);
            allSex = StringUtils2.toSafeString(allSex);

            if (allName.contains(passengerModel.getTicketFirstName()) && allSex.contains(passengerModel.getTicketLastName())) {
                isOneself = true;
            } else {
                isOneself = false;
            }
            passengerModel.setOneSelfReal(isOneself);
        }
    }

    /**
     * 出生日期与乘机人类型不符时弹窗提示
     */
    private static void showBirthdayError(String type, PassengerModel passengerModel, AppCompatActivity activity, String tripType, int index) {
        // type is the passenger type computed from the birthday. A computed "CNN" shows the child
        // wording, a computed "ADT" shows the adult wording, and a computed "INF" shows nothing.
        // tripType "3" uses texts without a leg number; other trip types show index + 1 as the
        // leg.
        if (FlagChecks.isChild(type)) {
            String nameStr = passengerModel.getTicketLastName() + passengerModel.getTicketFirstName();
            if (TextHelper.contentEquals3(tripType, "3")) {
                DialogUtils.showAlertMessage(activity, activity.getString(R.string.tip_ticket_adt_to_chd, nameStr));
            } else {
                DialogUtils.showAlertMessage(activity, activity.getString(R.string.tkt_pnr_131, nameStr, (index + 1)));
            }
        } else if (FlagChecks.isAdult(type)) {
            String nameStr = passengerModel.getTicketLastName() + passengerModel.getTicketFirstName();
            if (TextHelper.contentEquals3(tripType, "3")) {
                DialogUtils.showAlertMessage(activity, activity.getString(R.string.tkt_pnr_33, nameStr));
            } else {
                DialogUtils.showAlertMessage(activity, activity.getString(R.string.tkt_pnr_34, nameStr, (index + 1)));
            }
        }
    }

    /**
     * 打开带签名参数的网页
     */
    public static void openSignedWebPage(Context activity) {
        // Collects the member's mileage, card number, credential and localized name into a map and
        // serializes it to JSON. The JSON is encrypted with SignUtils.encryptAes, appended to
        // WebUrls.wifiPageUrl, and opened in the web view. FlightNo is always sent empty.
        Map<String, String> tMap = new HashMap<>();
        tMap.put("key", Md5Utils.md5("KEY_PLACEHOLDER"));
        tMap.put("mile", UserSession.getMileage());
        tMap.put("FlightNo", "");
        tMap.put("cano", UserSession.getZiYinNo());
        tMap.put("certno", UserSession.getCredentialNum());
        tMap.put("type", UserSession.getCredentialType());
        tMap.put("name", UserSession.getLocalizedName());

        String sign = SignUtils.encryptAes("AES_KEY_PLACEHOLDER", JsonUtils.toJsonString(tMap));
        String telUrl = WebUrls.wifiPageUrl + sign;
        WebViewActivity.startWithUrl(activity, telUrl);
    }

    /**
     * 打开选餐界面
     */
    public static void openMealSelect(TickeFoodTripModel tickeFoodTripModel, Activity context, String selectType, int index) {
        // index selects both the meal-control entry from selectMeal and the passenger's current
        // special meal: 1 uses passengerFoodTwo, and any other value uses passengerFood. When
        // selectMeal is non-empty, it must hold an entry at index.
        TicketBookTripSegModel segModel = tickeFoodTripModel.ticketBookTripSegModel;
        List<MealServiceListModel> speclialMeal = segModel.speclialMeal;
        List<TicketMealModel> segMealList = segModel.selectMeal;
        List<AbandonFood> chooseFoods = new ArrayList<>();
        String controlSumNum = "";
        if (ListUtils.isNotEmpty(segMealList)) {
            TicketMealModel controlMealModel = segMealList.get(index);
            chooseFoods = controlMealModel.getTypeFood().mealFoods;
            controlSumNum = controlMealModel.getControlSumNum();
        }
        PassengerModel passengerModel = tickeFoodTripModel.passengerModel;
        PassengerFoodModel passengerFoodModel = tickeFoodTripModel.passengerFood;
        if (index == 1) {
            passengerFoodModel = tickeFoodTripModel.passengerFoodTwo;
        }
        // The special-meal menu is first narrowed to the passenger's type by filterMealList.
        List<MealServiceListModel> list = filterMealList(speclialMeal, StringUtils2.toSafeString(passengerModel.getRealPassengerType()));
        String passengerName = passengerModel.getTicketLastName() + passengerModel.getTicketFirstName();
        // Route labels here use city names, while the older screen uses airport names.
        String tripLineName = AppConfigHolder.getAppConfig().getCityName(segModel.originCode) + " - " + AppConfigHolder.getAppConfig().getCityName(segModel.destinationCode);
        Bundle bundle = new Bundle();
        bundle.putSerializable("allFoodList", (Serializable) list);
        bundle.putSerializable("chooseFoods", (Serializable) chooseFoods);
        bundle.putParcelable("selectSpeclialFood", passengerFoodModel);
        bundle.putString("foodSelectType", selectType);
        bundle.putString("passengerName", passengerName);
        bundle.putString("tripLineName", tripLineName);
        bundle.putString("controlSumNum", controlSumNum);
        TicketFoodSelectActivity.startForResult(context, bundle);
    }

    public static void openOldMealSelect(TickeFoodTripModel tickeFoodTripModel, Activity context) {
        // Opens the older meal screen with only the filtered menu, the current selection, the name
        // and an airport-name route label. It sends no meal-control list, count or select type.
        TicketBookTripSegModel segModel = tickeFoodTripModel.ticketBookTripSegModel;
        List<MealServiceListModel> speclialMeal = segModel.speclialMeal;
        PassengerModel passengerModel = tickeFoodTripModel.passengerModel;
        PassengerFoodModel passengerFoodModel = tickeFoodTripModel.passengerFood;
        List<MealServiceListModel> list = filterMealList(speclialMeal, StringUtils2.toSafeString(passengerModel.getRealPassengerType()));
        String passengerName = passengerModel.getTicketLastName() + passengerModel.getTicketFirstName();
        String tripLineName = AppConfigHolder.getAppConfig().getAirportName(segModel.originCode) + " - " + AppConfigHolder.getAppConfig().getAirportName(segModel.destinationCode);

        Bundle bundle = new Bundle();
        bundle.putSerializable("allFoodList", (Serializable) list);
        bundle.putParcelable("selectSpeclialFood", passengerFoodModel);
        bundle.putString("passengerName", passengerName);
        bundle.putString("tripLineName", tripLineName);
        TicketFoodSelectOldActivity.startForResult(context, bundle);
    }

    /**
     * 从 Fragment 打开选餐界面
     */
    public static void openMealSelectFragment(TicketPassengerFoodModel model, int flightIndex, Fragment fragment) {
        // Fragment variant: always uses the first meal-control entry, the first passenger and that
        // passenger's first chosen meal. It passes flightIndex so the result, delivered to the
        // fragment, can be matched to its leg.
        TicketBookTripSegModel segModel = model.ticketBookTripSegModel;
        List<MealServiceListModel> speclialMeal = segModel.speclialMeal;
        List<TicketMealModel> segMealList = segModel.selectMeal;
        List<AbandonFood> chooseFoods = new ArrayList<>();
        String controlSumNum = "";
        if (ListUtils.isNotEmpty(segMealList)) {
            TicketMealModel controlMealModel = segMealList.get(0);
            chooseFoods = controlMealModel.getTypeFood().mealFoods;
            controlSumNum = controlMealModel.getControlSumNum();
        }
        PassengerModel passengerModel = model.passengerModelList.get(0);
        PassengerFoodModel selectPassengerFoodModel = null;
        if (ListUtils.isNotEmpty(model.getPassengerFoodList())) {
            selectPassengerFoodModel = (PassengerFoodModel) model.getPassengerFoodList().get(0);
        }
        List<MealServiceListModel> list = filterMealList(speclialMeal, StringUtils2.toSafeString(passengerModel.getRealPassengerType()));
        String passengerName = passengerModel.getTicketLastName() + passengerModel.getTicketFirstName();
        String tripLineName = AppConfigHolder.getAppConfig().getCityName(segModel.originCode) + " - " + AppConfigHolder.getAppConfig().getCityName(segModel.destinationCode);
        Bundle bundle = new Bundle();
        bundle.putSerializable("allFoodList", (Serializable) list);
        bundle.putSerializable("chooseFoods", (Serializable) chooseFoods);
        bundle.putParcelable("selectSpeclialFood", selectPassengerFoodModel);
        bundle.putString("passengerName", passengerName);
        bundle.putString("tripLineName", tripLineName);
        bundle.putString("controlSumNum", controlSumNum);
        bundle.putInt("flightIndex", flightIndex);
        TicketFoodSelectActivity.startForResult(fragment, bundle);
    }

    /**
     * 打开旧版选餐界面
     */
    public static void openOldMealSelectFromModel(TicketPassengerFoodModel model, Activity context) {
        TicketBookTripSegModel segModel = model.ticketBookTripSegModel;
        List<MealServiceListModel> speclialMeal = segModel.speclialMeal;
        // Requires at least one passenger. The first passenger is used for both the menu filter
        // and the name.
        PassengerModel passengerModel = model.passengerModelList.get(0);
        PassengerFoodModel passengerFoodModel = null;
        if (ListUtils.isNotEmpty(model.getPassengerFoodList())) {
            passengerFoodModel = (PassengerFoodModel) model.getPassengerFoodList().get(0);
        }
        List<MealServiceListModel> list = filterMealList(speclialMeal, StringUtils2.toSafeString(passengerModel.getRealPassengerType()));
        String passengerName = passengerModel.getTicketLastName() + passengerModel.getTicketFirstName();
        String tripLineName = AppConfigHolder.getAppConfig().getAirportName(segModel.originCode) + " - " + AppConfigHolder.getAppConfig().getAirportName(segModel.destinationCode);

        Bundle bundle = new Bundle();
        bundle.putSerializable("allFoodList", (Serializable) list);
        bundle.putParcelable("selectSpeclialFood", passengerFoodModel);
        bundle.putString("passengerName", passengerName);
        bundle.putString("tripLineName", tripLineName);
        TicketFoodSelectOldActivity.startForResult(context, bundle);
    }

    /**
     * 日期规则验证
     */
    private static boolean matchesDepartDates(String bString, final List<String> infantDateList) {
        // Walks the departure dates from the end and compares only the last non-blank one with
        // bString, using DateUtils.compareDayStrings. The result is true only when that comparison
        // returns 1. A blank bString, an empty list, or a list of blank dates gives false.
        boolean result = false;
        if (!TextHelper.isBlankOrNull(bString)) {
            int c = 0;
            for (int i = infantDateList.size() - 1; i >= 0; i--) {
                String compareString = infantDateList.get(i);
                if (!TextHelper.isBlankOrNull(compareString)) {
                    c = DateUtils.compareDayStrings(compareString, bString);
                    break;
                }
            }
            if (c == 1) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 校验乘客信息
     */
    public static boolean validatePassengers(AppCompatActivity activity, TicketOppCheckModel checkModel) {
        // Runs the passenger checks in a fixed order and stops at the first failure, showing one
        // alert and returning false. The check model supplies the selected counts (adtNumber,
        // childNumber, infNumber). The Bundle supplies the queried counts (adtNumber2,
        // childSeatNumber, infNumber2) and the limits.
        List<PassengerModel> selectListInfo = checkModel.selectListInfo;
        int adtNumber = checkModel.adtNumber;
        int childNumber = checkModel.childNumber;
        int infNumber = checkModel.infNumber;
        boolean ifCheckPerson = checkModel.ifCheckPerson;
        Bundle bundle = activity.getIntent().getExtras();
        List<PelraVelModel> cabinList = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        String activityId = bundle.getString("activityId");
        String tripType = bundle.getString("tripType");

        boolean isfromGroup = bundle.getBoolean("isfromGroup");
        String minTralvePassengerAlert = bundle.getString("minTralvePassengerAlert");
        // When the Bundle lacks them, the limits default to 1 to 9 travellers, 4 adults and 3
        // children.
        int minTralvePassengerNumber = bundle.getInt("minTralvePassengerNumber", 1);
        int maxTralvePassengerNumber = bundle.getInt("maxTralvePassengerNumber", 9);
        int maxAdtNumber = bundle.getInt("maxAdtPassengerNumber", 4);//最大成人数
        int maxChildPassengerNumber = bundle.getInt("maxChdPassengerNumber", 3);//最多儿童数
        String adtNumSt = bundle.getString("adtNumber", "");
        String childNumSt = bundle.getString("childNumber", "0");
        String infNumSt = bundle.getString("infNumber", "0");
        // The child and infant strings are parsed directly, so a non-numeric value throws
        // NumberFormatException. The adult string goes through toDisplayNumber first.
        int adtNumber2 = Integer.parseInt(StringUtils2.toDisplayNumber(adtNumSt));
        int childSeatNumber = Integer.parseInt(childNumSt);
        int infNumber2 = Integer.parseInt(infNumSt);

        boolean checkFinger = true;
        String finger2024 = "";

        // Cabins whose register type passes isSingleTravellerFare (the Go 2024 fares, as isFromGo2024 below)
        // allow only one traveller.
        boolean isGoFinger = ListUtils.isNotEmpty(cabinList) ? MailingChecks.isSingleTravellerFare(cabinList.get(0).registerType) : false;
        if (isGoFinger && selectListInfo.size() >= 2) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.finger_print_error));
            checkFinger = false;
        } else {
            // The tourist-tip text, formatted with the queried counts, becomes the prefix of the
            // shortage messages below. It stays empty when the single-traveller check has already
            // failed.
            finger2024 = activity.getString(R.string.common_tips_tourist_tip, adtNumber2, childSeatNumber, infNumber2);
        }

        String errorTitle = finger2024;

        // The total selected count must lie within the Bundle's minimum and maximum.
        if (checkFinger && selectListInfo.size() < minTralvePassengerNumber) {
            DialogUtils.showAlertMessage(activity, minTralvePassengerAlert);
            checkFinger = false;
        } else if (checkFinger && selectListInfo.size() > maxTralvePassengerNumber) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.finger_print_error));
            checkFinger = false;
        }

        // 所选人数与查询人数校验
        if (checkFinger && (adtNumber2 >= 1 || childSeatNumber >= 1)) {
            // With no children or infants queried, only exceeding the adult maximum fails here.
            // Otherwise the next condition parses as (children or infants queried and more adults
            // selected than queried) or more children than queried or more infants than queried.
            // Example: query 2 adults and 1 child, then select 3 adults; 3 ≥ 2 + 1, so the
            // shortage message shows.
            if (childSeatNumber + infNumber2 == 0 && adtNumber > maxAdtNumber) {
                DialogUtils.showAlertMessage(activity, activity.getString(R.string.tip_increase_of_passengers));
                checkFinger = false;
            } else if (childSeatNumber + infNumber2 >= 1 && adtNumber >= adtNumber2 + 1
                    || childNumber >= childSeatNumber + 1 || infNumber >= infNumber2 + 1) {
                //需要填写的人数与填写人数不符
                if (!TextHelper.isBlankOrNull(activityId)) {
                    DialogUtils.showAlertMessage(activity, activity.getString(R.string.tkt_pnr_13));
                } else {
                    String msg = activity.getString(R.string.tip_short_of_passengers);
                    DialogUtils.showAlertMessage(activity, errorTitle + msg);
                }
                checkFinger = false;
            }
        }

        // After the count checks, children are capped at the maximum and at three per selected
        // adult. Example: 1 adult with 4 children fails, since 4 > 1 × 3.
        if (!checkFinger) {

        } else if (childNumber > maxChildPassengerNumber) {//儿童人数最大设置
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.toast_max_children_2));
            checkFinger = false;
        } else if (adtNumber2 >= 1 && childSeatNumber >= 1 && adtNumber >= 1 && childNumber > adtNumber * 3) {//1个大人只能带3个小孩
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.tip_ticket_8));
            checkFinger = false;
        }

        if (checkFinger && ifCheckPerson) {
            // With no adult selected, any infant fails. Otherwise a blank childAge fails, and
            // children beyond the queried seats fail. Only when all three pass is a children-only
            // booking accepted.
            if (adtNumber == 0) {
                //统计inf只能和成人一起
                String infAges = StringUtils2.toSafeString(bundle.getString("childAge"));
                if (infNumber >= 1) {
                    if (infNumber2 >= 1) {
                        String msg = activity.getString(R.string.tip_lack_of_adult);
                        DialogUtils.showAlertMessage(activity, msg);
                    } else {
                        String msg = activity.getString(R.string.tip_short_of_passengers);
                        DialogUtils.showAlertMessage(activity, errorTitle + msg);
                    }
                    checkFinger = false;
                } else if (TextHelper.isBlankOrNull(infAges)) {
                    if (isfromGroup) {
                        String msg = activity.getString(R.string.tkt_group_book_18);
                        DialogUtils.showAlertMessage(activity, msg);
                    } else {
                        if (childSeatNumber >= 1) {
                            String msg = activity.getString(R.string.tip_lack_of_adult);
                            DialogUtils.showAlertMessage(activity, msg);
                        } else {
                            String msg = activity.getString(R.string.tip_short_of_passengers);
                            DialogUtils.showAlertMessage(activity, errorTitle + msg);
                        }
                    }
                    checkFinger = false;
                } else if (childNumber > childSeatNumber) {
                    if (!TextHelper.isBlankOrNull(activityId)) {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.tkt_pnr_13));
                    } else {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.tip_lack_of_adult));
                    }
                    checkFinger = false;
                }
            } else {
                // With adults present, adults are counted by real age 18 or over. Example:
                // passengers aged 30 and 16 plus 2 infants give totalAdult 1, and since 1 ≤ 2 − 1,
                // the infant message shows.
                String pwdMwdType = bundle.getString("pwdMwdType");
                if ((infNumber + childNumber) >= 1) {
                    int totalAdult = 0;
                    for (int j = 0; j < selectListInfo.size(); j++) {
                        int moreAge = selectListInfo.get(j).getRealAge();
                        if (moreAge >= 18) {
                            totalAdult++;
                        }
                    }
                    // One adult may bring at most three children and infants in total; four or
                    // more fail.
                    if (totalAdult == 1 && (infNumber + childNumber) >= 4) {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.tip_adult_over_4));
                        checkFinger = false;
                    } else if (totalAdult <= infNumber - 1) {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.toast_has_more_inf));
                        checkFinger = false;
                    } else if (totalAdult == 0 && adtNumber >= 1) {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.tip_lack_of_adult));
                        checkFinger = false;
                    }
                }
                // The remaining checks, in order: PWD/MWD fares allow one traveller; the combined
                // adult and child count must stay within the maximum; adults must stay within the
                // adult maximum; when children were queried, neither children nor adults may
                // exceed the query; and no children may be selected when none were queried.
                if (!checkFinger) {

                } else if (isPwmdType(pwdMwdType) && selectListInfo.size() >= 2) {
                    DialogUtils.showAlertMessage(activity, activity.getString(R.string.finger_print_error));
                    checkFinger = false;
                } else if ((adtNumber + childNumber) >= (maxTralvePassengerNumber + 1)) {
                    String msg = String.format(activity.getString(R.string.tip_passenger_over1), maxTralvePassengerNumber);
                    DialogUtils.showAlertMessage(activity, msg);
                    checkFinger = false;
                } else if (adtNumber > maxAdtNumber) {
                    DialogUtils.showAlertMessage(activity, activity.getString(R.string.tip_increase_of_passengers));
                    checkFinger = false;
                } else if (childSeatNumber >= 1 && (childNumber >= childSeatNumber + 1 || adtNumber >= adtNumber2 + 1)) {
                    //需要填写的人数与填写人数不符
                    if (!TextHelper.isBlankOrNull(activityId)) {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.tkt_pnr_13));
                    } else {
                        String msg = activity.getString(R.string.tip_short_of_passengers);
                        DialogUtils.showAlertMessage(activity, errorTitle + msg);
                    }
                    checkFinger = false;
                } else if (childSeatNumber == 0 && childNumber >= 1) {//判断秒杀儿童不可购买
                    if (!TextHelper.isBlankOrNull(activityId)) {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.tkt_pnr_13));
                    } else {
                        DialogUtils.showAlertMessage(activity, activity.getString(R.string.toast_no_children));
                    }
                    checkFinger = false;
                }
            }
        }

        // 判断是否年龄正确---判定为小孩显示错误提示弹窗
        if (checkFinger && ListUtils.isNotEmpty(selectListInfo)) {
            // Age check for every child or infant: the type computed at each departure date must
            // equal the passenger's stored type, and the alert names the leg at that index. The
            // first mismatch ends all checking.
            List<String> infantDateList = getDepartDates(bundle);
            if (ListUtils.isNotEmpty(infantDateList)) {
                for (PassengerModel item : selectListInfo) {
                    boolean isInfantType = FlagChecks.isChild(item.getRealPassengerType()) || FlagChecks.isInfant(item.getRealPassengerType());
                    if (isInfantType && checkFinger) {
                        //判定小孩和婴儿年龄
                        for (int i = 0; checkFinger && i < infantDateList.size(); i++) {
                            String departDate = infantDateList.get(i);
                            String tAge = getPassengerTypeByBirthday(item.getTicketBookBirthday(), departDate);
                            if (!TextHelper.contentEquals3(item.getRealPassengerType(), tAge)) {
                                showBirthdayError(tAge, item, activity, tripType, i);
                                checkFinger = false;
                                break;
                            } else {
                                //同一行程的多个日期下年龄类型需一致
                                TicketDateModel flightDepDates = (TicketDateModel) bundle.getSerializable("flightDepDates");
                                if (flightDepDates != null) {
                                    List<TicketDateModel.DateModel> dateModels = flightDepDates.getDateModels();
                                    if (!ListUtils.isNotEmpty(dateModels)) {
                                        continue;
                                    }
                                    //判定行程年龄范围
                                    for (int k = 0; checkFinger && k < dateModels.size(); k++) {
                                        TicketDateModel.DateModel dateModel = dateModels.get(k);
                                        List<String> dateItems = dateModel.getDates();
                                        if (dateItems.size() >= 2) {
                                            String zhuangTai = "";
                                            for (String lastDate : dateItems) {
                                                String lastAge = getPassengerTypeByBirthday(item.getTicketBookBirthday(), lastDate);
                                                if (!TextHelper.isBlankOrNull(zhuangTai) && !TextHelper.contentEquals3(zhuangTai, lastAge)) {
                                                    showBirthdayError(lastAge, item, activity, tripType, k);
                                                    checkFinger = false;
                                                    break;
                                                } else {
                                                    zhuangTai = lastAge;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        return checkFinger;
    }

    /**
     * 乘客验证
     */
    public static void checkAndConfirm(AppCompatActivity activity, TicketOppCheckModel checkModel, ActionCallback actionCallback) {
        // After validation passes, the passport prompt appears only when the check model asks for
        // it. The prompt shows for a domestic search in which a passenger uses English name mode
        // with a non-passport identity.
        List<PassengerModel> selectedPassengers = checkModel.selectListInfo;
        boolean isShouldConfirm = checkModel.isShouldAlert();
        if (validatePassengers(activity, checkModel)) {
            if (!isShouldConfirm) {
                actionCallback.onAction();
                return;
            }
            Bundle bundle = activity.getIntent().getExtras();
            boolean passportCheck = false;
            String isInterNational = bundle.getString("isInterNational", "0");
            for (PassengerModel passengerModel : selectedPassengers) {
                // Each passenger needs a selected identity here, because its kind is read
                // directly.
                PassengerModel.IdentityInfosBean identityInfosBean = passengerModel.getSelectIdentityInfo();
                if (!TextHelper.contentEquals3(isInterNational, "1") && TextHelper.contentEquals3(passengerModel.getCnorenName(), "EN")
                        && !TextHelper.contentEquals3(identityInfosBean.getIdentityKind(), "P")) {
                    passportCheck = true;
                    break;
                }
            }
            if (passportCheck) {
                DialogInfoModel dialogInfoModel = new DialogInfoModel(activity.getString(R.string.common_passport_tip_title), activity.getString(R.string.common_passport_tip_message), activity.getString(R.string.common_reselect));
                // cancel continues with the action, while onConfirm does nothing, so the action
                // runs only through cancel.
                DialogUtils.showConfirm(activity, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void cancel() {
                        actionCallback.onAction();
                    }

                    @Override
                    public void onConfirm() {

                    }
                });
            } else {
                actionCallback.onAction();
            }
        }
    }

    /**
     * 舱位选择回调
     */
    public static void onCabinSelected(final TicketBookCabinActivity activity, final List<MultiItemEntity> dataList,
                                       final PelraVelModel cabinBean, int pos, final String backIndex, String promoToastString) {
        // Looks for the upsell cabin. When the chosen cabin names a nextCabin, the rows after pos
        // are scanned for the first cabin whose ffcabinId equals it, skipping rows that are not
        // cabins. No code, no match, or pos on the last row leaves it null.
        PelraVelModel nextCabinBean;
        String nextCabin = StringUtils2.toSafeString(cabinBean.nextCabin);
        if (!TextHelper.isBlankOrNull(nextCabin) && (pos + 1) < dataList
                .size()) {
            nextCabinBean = null;
            for (int i = pos + 1; i < dataList.size(); i++) {
                MultiItemEntity itemEntity = dataList.get(i);
                if (!(itemEntity instanceof PelraVelModel)) {
                    continue;
                }
                PelraVelModel item = (PelraVelModel) itemEntity;
                String ffCabinId = StringUtils2.toSafeString(item.ffcabinId);
                if (nextCabin.equals(ffCabinId)) {
                    nextCabinBean = item;
                    break;
                }
            }
        } else {
            nextCabinBean = null;
        }
        final PelraVelModel nextCabinModel = nextCabinBean;
        Bundle bundle = activity.getIntent().getExtras();
        final String tripType = bundle.getString("tripType");
        UserInfo userInfo = UserSession.getUserInfo();
        GroupFlightModel.FfListBean tuanPnrbean = cabinBean.tuanPnrbean;
        //判断是否是团票产品
        if (tuanPnrbean != null) {
            // Group products with isMoreList "0" leave this flow. A round-trip outbound search
            // shows the group dialog. Other trip types open group confirmation with flag "1" only
            // when isInterNational is exactly "0", and "2" otherwise. Other group products
            // continue with their reqBackDesc.
            if (TextHelper.contentEquals3(tuanPnrbean.isMoreList, "0")) {
                if (TextHelper.contentEquals3(tripType, "2")) {
                    DialogNorviTecFragment.show(activity, cabinBean.tuanPnrbean);
                } else {
                    String interFlag = !TextHelper.contentEquals3(bundle.getString("isInterNational"), "0") ? "2" : "1";
                    GroupFlightModel.FfListBean groupBean = cabinBean.tuanPnrbean;
                    FenvaRaHelper.openGroupConfirm(activity, cabinBean.tuanPnrbean,
                            new GroupProductModel(groupBean.productId, groupBean.roundTrip, interFlag));
                }
            } else {
                proceedCabinSelectWithReqDesc(activity, cabinBean, nextCabinModel, backIndex, cabinBean.tuanPnrbean.reqBackDesc);
            }
        } else if (userInfo == null) {
            // Guests are offered login for one-way trips, return legs, or a multi-city pass where
            // the chosen trips already equal the queried legs. flightTrips is read only in the
            // last case. Other passes continue as a guest without a prompt.
            List<TicketQryFlightModel> ticketQryTrips = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");
            List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
            if (ticketQryTrips == null) {
                ticketQryTrips = new ArrayList<>();
            }
            if (TextHelper.contentEquals3(tripType, "1") || TextHelper.contentEquals3(tripType, "3") || flightTrips.size() == ticketQryTrips.size()) {
                String title = activity.getString(R.string.tkt_pnr_101);
                DialogInfoModel dialogInfoModel = new DialogInfoModel(title, activity.getString(R.string.tkt_pnr_102), activity.getString(R.string.common_login_now),
                        activity.getString(R.string.common_cabin_buy_title), true);
                DialogUtils.showConfirm(activity, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm goes to login and does not continue the selection, while cancel
                        // continues as a guest. Both record which choice was made, and the view
                        // event is recorded after the dialog is shown.
                        LoginActivity.startLoginForResult(activity);
                        AnalyticsEvents.trackCabinPromoPopup(activity, "PuchaseWithoutLogin_Click", "登录购票", promoToastString, cabinBean);
                    }

                    @Override
                    public void cancel() {
                        proceedCabinSelect(activity, cabinBean, nextCabinModel, backIndex);
                        AnalyticsEvents.trackCabinPromoPopup(activity, "PuchaseWithoutLogin_Click", "非登录购票", promoToastString, cabinBean);
                    }
                });
                AnalyticsEvents.trackCabinPromoPopup(activity, "PuchaseWithoutLogin_View", title, promoToastString, cabinBean);
            } else {
                proceedCabinSelect(activity, cabinBean, nextCabinModel, backIndex);
            }
        } else {
            proceedCabinSelect(activity, cabinBean, nextCabinModel, backIndex);
        }
    }

    /**
     * 打开Group常旅客专属权益web
     */
    public static void openGroupFfRules(Context context, GroupFlightModel.FfListBean groupFfListBean, final String flag,
                                        final String roundTrip) {
        // An empty title makes openGroupBookWeb use the default mg_booking_02 title.
        openGroupBookWeb(context, groupFfListBean, flag, roundTrip, "");
    }

    /**
     * 打开Group相关web
     */
    public static void openGroupBookWeb(Context context, GroupFlightModel.FfListBean groupFfListBean, final String flag, final String roundTrip,
                                        String title) {
        // Builds the group rule-page parameters from the first and last outbound flights, so
        // flightList must be non-empty. goList joins every outbound seat class with commas. Return
        // fields are added only when a return list exists, but backList is always sent, as an
        // empty string when there is none. The map becomes JSON appended to the rule-page path.
        Map<String, Object> map = new HashMap<>();
        List<GroupFlightModel.FfListBean.FlightListBean> flightList = groupFfListBean.flightList;
        GroupFlightModel.FfListBean.FlightListBean s = flightList.get(0);
        GroupFlightModel.FfListBean.FlightListBean e = flightList.get(flightList.size() - 1);
        map.put("depDate", StringUtils2.toSafeString(s.departureDate));
        map.put("flag", flag);
        map.put("booking", s.seatClass);
        map.put("lang", LocaleUtils.getRegion());
        map.put("appVersion", DeviceUtils.getAppVersionCode());
        map.put("deviceType", "Android");
        map.put("org", s.org);
        map.put("dst", e.dst);
        map.put("roundTrip", roundTrip);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < flightList.size(); i++) {
            GroupFlightModel.FfListBean.FlightListBean fb = flightList.get(i);
            if (i != 0) {
                sb.append(",");
            }
            sb.append(StringUtils2.toSafeString(fb.seatClass));
        }
        map.put("goList", sb.toString());

        StringBuffer backsb = new StringBuffer();
        List<GroupFlightModel.FfListBean.FlightListBean> backflightList = groupFfListBean.backflightList;
        if (ListUtils.isNotEmpty(backflightList)) {
            for (int i = 0; i < backflightList.size(); i++) {
                GroupFlightModel.FfListBean.FlightListBean fb = backflightList.get(i);
                if (i != 0) {
                    backsb.append(",");
                }
                backsb.append(StringUtils2.toSafeString(fb.seatClass));
            }
            GroupFlightModel.FfListBean.FlightListBean backS = backflightList.get(0);
            GroupFlightModel.FfListBean.FlightListBean backE = backflightList.get(backflightList.size() - 1);
            map.put("backOrg", backS.org);
            map.put("backDst", backE.dst);
            map.put("backDate", StringUtils2.toSafeString(backS.departureDate));
        }
        map.put("backList", backsb.toString());

        String tTitle = TextHelper.isBlankOrNull(title) ? context.getString(R.string.mg_booking_02) : title;
        WebViewActivity.start(context, new WebViewModel("https://m.airline.example/ac/c/invoke/17/361/44/" + JsonUtils.mapToJson(map), tTitle));
    }

    /**
     * 打开会员权益web，常规拼接
     */
    public static void openFfRules(final AppCompatActivity context, final List<TicketFlightSegModel> segInfoList,
                                   final PelraVelModel cabinModel, final Map<String, Object> customHeaders) {

        // Register types passing isStudentFare or isTypeEleven open fixed rule pages suffixed with the
        // country code. All others build a parameter set.
        if (MailingChecks.isStudentFare(cabinModel.registerType)) {
            String welUrl = "https://m.airline.example/ac/c/invoke/ffrules_stuticket@pg" + LocaleUtils.getCountry();
            WebViewActivity.startWithTitle(context, welUrl, context.getString(R.string.tkt_pnr_93));
        } else if (MailingChecks.isTypeEleven(cabinModel.registerType)) {
            String welUrl = "https://m.airline.example/ac/c/invoke/ffrules_sa@pg" + LocaleUtils.getCountry();
            WebViewActivity.startWithTitle(context, welUrl, context.getString(R.string.tkt_model_93));
        } else {
            // Entries from customHeaders are merged last, so they replace computed values that
            // share a key.
            Map<String, Object> map = buildFfRulesParams(context, segInfoList, cabinModel);
            if (customHeaders != null && !customHeaders.isEmpty()) {
                map.putAll(customHeaders);
            }
            WebViewActivity.start(context, new WebViewModel(UrlBuilder.buildTicketRuleUrl(map), context.getString(R.string.tkt_pnr_93)));
        }
    }

    /**
     * 判断证件号有效性
     */
    public static boolean isIdentityValid(PassengerModel passengerModel, Bundle bundle) {
        // Returns true when the passenger has no identities, no selected card id, or a selected id
        // that matches no identity. Otherwise it returns false if either flag from
        // checkIdentityValidity is set.
        boolean isValid = true;

        if (ListUtils.isNotEmpty(passengerModel.getIdentityInfos()) && !TextHelper.isBlankOrNull(passengerModel.getSelectCardId())) {
            PassengerModel.IdentityInfosBean identityInfo = passengerModel.getSelectIdentityInfo();
            if (identityInfo == null) {
                return true;
            }

            boolean[] result = checkIdentityValidity(passengerModel, identityInfo, bundle);
            if (!result[0] && !result[1]) {

            } else {
                isValid = false;
            }
        }

        return isValid;
    }

    /**
     * 打开会员权益web
     */
    public static void openFfRulesFromActivity(final AppCompatActivity context, final String tripType, final Map<String, Object> map) {
        // The rule page is chosen from the first chosen cabin. The caller's map is merged after
        // the built parameters, so its entries win.
        AnalyticsEvents.trackFlightDetailTermsClick();
        Bundle bundle = context.getIntent().getExtras();
        List<PelraVelModel> cabinList = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        PelraVelModel cabinModel = cabinList.get(0);

        if (MailingChecks.isStudentFare(cabinModel.registerType)) {
            String welUrl = "https://m.airline.example/ac/c/invoke/ffrules_stuticket@pg" + LocaleUtils.getCountry();
            WebViewActivity.startWithTitle(context, welUrl, context.getString(R.string.tkt_model_93));
        } else if (MailingChecks.isTypeEleven(cabinModel.registerType)) {
            String welUrl = "https://m.airline.example/ac/c/invoke/ffrules_sa@pg" + LocaleUtils.getCountry();
            WebViewActivity.startWithTitle(context, welUrl, context.getString(R.string.tkt_model_93));
        } else {
            Map<String, Object> m = buildFfRulesParamsFromActivity(context, cabinModel, tripType);
            if (map != null && !map.isEmpty()) {
                m.putAll(map);
            }
            WebViewActivity.start(context, new WebViewModel(UrlBuilder.buildTicketRuleUrl(m), context.getString(R.string.tkt_model_93)));
        }
    }

    /**
     * 打开会员权益web，如果是团票跳转对应的web
     */
    public static void openFfRulesDefault(AppCompatActivity activity, List<TicketFlightSegModel> segInfoList, PelraVelModel cabinBean) {
        // Chooses the rule page the same way as openFfRules, but checks for a group cabin before
        // the general case. Group cabins open the group rule page with flag "1" when
        // isInterNational is "0" and "2" otherwise.
        String welUrl;
        if (MailingChecks.isStudentFare(cabinBean.registerType)) {
            welUrl = "https://m.airline.example/ac/c/invoke/ffrules_stuticket@pg" + LocaleUtils.getCountry();
            WebViewActivity.startWithTitle(activity, welUrl, activity.getString(R.string.tkt_pnr_93));
        } else if (MailingChecks.isTypeEleven(cabinBean.registerType)) {
            welUrl = "https://m.airline.example/ac/c/invoke/ffrules_sa@pg" + LocaleUtils.getCountry();
            WebViewActivity.startWithTitle(activity, welUrl, activity.getString(R.string.tkt_model_93));
        } else if (cabinBean.tuanPnrbean != null) {
            final Bundle bundle = activity.getIntent().getExtras();
            final String isInterNational = bundle.getString("isInterNational");
            final String flag;
            if (TextHelper.contentEquals3(isInterNational, "0")) {
                flag = "1";
            } else {
                flag = "2";
            }
            openGroupFfRules(activity, cabinBean.tuanPnrbean, flag, cabinBean.tuanPnrbean.roundTrip);
        } else {
            String url = UrlBuilder.buildTicketRuleUrl(buildFfRulesParams(activity, segInfoList, cabinBean));
            WebViewActivity.start(activity, new WebViewModel(url, activity.getString(R.string.tkt_pnr_93)));
        }
    }

    /**
     * 打开乘机人编辑页
     */
    public static void openPassengerEdit(final PassengerModel passengerModel, AppCompatActivity activity) {
        // Picks the edit screen by "isInterNational": "0", which is also the default when the key
        // is missing, opens the domestic editor, and any other value opens the overseas one. Both
        // receive the departure dates and whether the first cabin is a single-traveller fare.
        Bundle bundle = activity.getIntent().getExtras();
        String isInterNational = bundle.getString("isInterNational", "0");
        String pwdMwdType = bundle.getString("pwdMwdType");
        boolean isVeldeLix = bundle.getBoolean("isVeldeLix", false);
        int veldelixIdType = bundle.getInt("veldelixIdType", -1);
        List<PelraVelModel> cabinList = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        PelraVelModel item = null;
        if (ListUtils.isNotEmpty(cabinList)) {
            item = cabinList.get(0);
        }
        boolean isFromGo2024 = item != null && MailingChecks.isSingleTravellerFare(StringUtils2.toSafeString(item.registerType));
        List<String> infantDateList = getDepartDates(bundle);

        // Identity preselection is requested only when "oppQryType" is non-blank and the passenger
        // already has a selected identity.
        boolean isNeedSelectiInfo = !TextHelper.isBlankOrNull(bundle.getString("oppQryType")) && passengerModel.getSelectIdentityInfo() != null;
        if ("0".equals(isInterNational)) {
            TicketOppChinaEditActivity.startForResult(activity, pwdMwdType, infantDateList, passengerModel, isFromGo2024,
                    StringUtils2.toSafeString(bundle.getString("childAge")), isVeldeLix, isNeedSelectiInfo);
        } else {
            TicketOppOverEditActivity.launchForEditWithOptions(activity, pwdMwdType, passengerModel, infantDateList, false, isFromGo2024, isVeldeLix, veldelixIdType, isNeedSelectiInfo);
        }
    }

    /**
     * 生成日历信息
     */
    private static List<TicketLowerCalendarModel> buildCalendarRange(final String defCalendar, int num, final String currentDate) {
        // Emits |num| + 1 consecutive days from defCalendar and marks the one equal to currentDate
        // as selected. A negative num first steps back |num| + 1 days, so the strip ends the day
        // before defCalendar. Each entry starts with "--" as its second value. A ParseException
        // returns an empty list, because parsing happens before any entry is added.
        List<TicketLowerCalendarModel> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        try {
            java.util.Date date = DateUtils.parseDate(defCalendar);
            calendar.setTime(date);

            if (num < 0) {
                calendar.add(Calendar.DAY_OF_MONTH, num - 1);
            }
            for (int i = 0; i <= Math.abs(num); i++) {
                if (i != 0) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                String go = DateUtils.formatDefault(calendar.getTime());
                TicketLowerCalendarModel itemListBean = new TicketLowerCalendarModel(go, "--");
                if (TextHelper.contentEquals3(currentDate, go)) {
                    itemListBean.isSelected = true;
                }
                list.add(itemListBean);
            }
        } catch (ParseException e) {

        }
        return list;
    }

    /**
     * 对证件号进行赋值
     */
    public static void fillCardInfo(PassengerModel passengerModel, String type, PassengerModel.IdentityInfosBean selectIdentity) {

        // Chooses the passenger's name mode. Type "1" forces "EN". Otherwise kind "C" gives "CN",
        // and kind "P" or a missing Chinese name gives "EN". A missing English name or identity
        // mode keeps the default "CN"; in every other case the identity's own mode is used. The
        // chosen identity becomes the selected card.
        String cnName = "CN";
        String allCnName = passengerModel.getCnLastName() + passengerModel.getCnFirstName();
        String allEnName = passengerModel.getLastName() + passengerModel.getFirstName();
        boolean haveCn = !TextHelper.isBlankOrNull(allCnName);

        if (TextHelper.contentEquals3(type, "1")) {
            cnName = "EN";
        } else {
            boolean isC = TextHelper.contentEquals3(selectIdentity.getIdentityKind(), "C");
            boolean isP = TextHelper.contentEquals3(selectIdentity.getIdentityKind(), "P");

            if (isC) {
                cnName = "CN";
            } else if (isP || !haveCn) {
                cnName = "EN";
            } else if (TextHelper.isBlankOrNull(allEnName)
                    || TextHelper.isBlankOrNull(selectIdentity.getCnorenName())) {

            } else {
                cnName = selectIdentity.getCnorenName();
            }
        }

        passengerModel.setSelectCardId(selectIdentity.getIdentityId());
        passengerModel.setCnorenName(cnName);
    }


    /**
     * 金额处理
     */
    public static String formatPrice(double unionPrimary, double adult) {
        // The currency code is the text between the parentheses of AppConstants.currencyLabel, so
        // that label must contain "(" and ")". The amount is adult × unionPrimary. "CNY" and any
        // currency not listed below return an empty string.
        String currency = AppConstants.currencyLabel.substring(AppConstants.currencyLabel.indexOf("(") + 1, AppConstants.currencyLabel.indexOf(")"));
        double num = adult * unionPrimary;
        String originalString = String.valueOf(num);
        try {
            int zeroIndex = originalString.indexOf(".");
            if (zeroIndex != -1) {
                // More than two decimals are rounded up to two with BigDecimal.ROUND_UP. Example:
                // 12.345 becomes 12.35, while 12.5 stays "12.5" and 12.0 stays "12.0".
                if (zeroIndex < originalString.length() - 3) {
                    String[] strs = originalString.split("\\.");
                    if (strs[1].length() >= 2) {
                        BigDecimal bigDecimal = new BigDecimal(num);
                        BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_UP);
                        double hehe = setScale.doubleValue();
                        originalString = String.valueOf(hehe);
                    } else {
                        originalString += "0";
                    }
                }
            }
        } catch (Exception ignored) {
        }

        if ("CNY".equals(currency)) {
            currency = "";
        } else if ("KRW".equals(currency)) {
            // Won and yen amounts use Math.ceil of the raw product rather than the rounded string.
            // Example: 1200.4 becomes "₩1201".
            int a = (int) Math.ceil(num);
            currency = "₩" + a;
        } else if ("USD".equals(currency)) {
            currency = "$" + originalString;
        } else if ("EUR".equals(currency)) {
            currency = "€" + originalString;
        } else if ("JPY".equals(currency)) {
            int a = (int) Math.ceil(num);
            currency = "JPY" + a;
        } else if ("GBP".equals(currency)) {
            currency = "£" + originalString;
        } else if ("SEK".equals(currency)) {
            currency = "SKR" + originalString;
        } else {
            currency = "";
        }
        return currency;
    }

    /**
     * 围绕所选日期生成日历日期列表
     */
    public static List<TicketCalendarModel> buildMonthCalendar(final String currentDate) {
        // Uses the same window rule as getLowerCalendarWindow, but with 15 days on either side. A
        // span of 30 is passed to DateUtils.buildDateModels, negated when the range is anchored at
        // one year from today.
        String nowCalendar = DateUtils.getCurrentDate();
        String beforeDateStr = DateUtils.addDays(currentDate, -15);
        String nextDateStr = DateUtils.addDays(currentDate, 15);
        int num = 1;
        String nextYearCalendar = DateUtils.addYears(nowCalendar, 1);
        if (beforeDateStr.compareTo(nowCalendar) > 0) {
            if (nextDateStr.compareTo(nextYearCalendar) > 0) {
                nowCalendar = nextYearCalendar;
                num = -1;
            } else {
                nowCalendar = beforeDateStr;
            }
        }
        return DateUtils.buildDateModels(nowCalendar, 30 * num);
    }

    /**
     * 获取起飞日期列表
     */
    public static List<String> getDepartDates(Bundle bundle) {
        // Dates are taken from the first source present: "flightDepDates"; otherwise each queried
        // trip's startDate; otherwise startDate followed by backDate when backDate is non-blank.
        // Entries can be null when keys are missing, and matchesDepartDates skips blank entries.
        String startDate = bundle.getString("startDate");
        String backDate = bundle.getString("backDate");
        List<String> flightDepDatesList = new ArrayList<>();
        List<TicketQryFlightModel> flightqryTrips = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");
        TicketDateModel flightDepDates = (TicketDateModel) bundle.getSerializable("flightDepDates");
        if (flightDepDates != null) {
            flightDepDatesList.addAll(flightDepDates.getDepDates());
        } else {
            if (ListUtils.isNotEmpty(flightqryTrips)) {
                for (TicketQryFlightModel itemListBean : flightqryTrips) {
                    flightDepDatesList.add(itemListBean.startDate);
                }
            } else {
                flightDepDatesList.add(startDate);
                if (!TextHelper.isBlankOrNull(backDate)) {
                    flightDepDatesList.add(backDate);
                }
            }
        }
        return flightDepDatesList;
    }

    /**
     * 构建特定请求参数。
     */
    private static Map<String, Object> buildFfRulesParams(final AppCompatActivity context, final List<TicketFlightSegModel> segInfoList,
                                                          final PelraVelModel cabinModel) {
        // lang is "zh_CN" only when the region is exactly that, and "en_US" for every other
        // region.
        Bundle bundle = context.getIntent().getExtras();
        String lang = LocaleUtils.getRegion();
        if (!"zh_CN".equals(lang)) {
            lang = "en_US";
        }
        TicketFlightSegModel segInfoBean = null;
        String org = "";
        String dst = "";
        String depTime = "";
        boolean isHuaXia = false;
        // org is the first segment's departure and dst is the last segment's arrival, so a
        // connection A→B→C sends org A and dst C.
        if (ListUtils.isNotEmpty(segInfoList)) {
            segInfoBean = segInfoList.get(0);
            org = segInfoBean.flightDep;
            dst = segInfoList.get(segInfoList.size() - 1).flightArr;
            depTime = DateUtils.parseString(segInfoBean.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tcCode", StringUtils2.toSafeString(cabinModel.tcCode));
        if (MailingChecks.isRegisterFour(StringUtils2.toSafeString(cabinModel.classDesc))) {
            map.put("aceType", "1");
            map.put("ff_type", "1");
        }
        if (segInfoBean != null) {
            map.put("searchId", segInfoBean.searchId);
            isHuaXia = segInfoBean.isHuaXia();
        }
        map.put("ffcabin", cabinModel.ffcabin);
        map.put("id", cabinModel.ffcabin);
        map.put("fftype", cabinModel.fftype);
        map.put("registerType", StringUtils2.toSafeString(cabinModel.registerType));
        if (cabinModel.isTransferRmind != null) {
            map.put("isTransferRmind", cabinModel.isTransferRmind);
        }

        // out is "1" when either end is an international city, or when the class passes isRegisterType3 or
        // the first segment passes isHuaXia. ff_type "1" follows out and is also set for classes
        // passing isRegisterFour. An empty segment list sends blank org and dst, with no searchId
        // or date.
        boolean isOrgFlag = AppConfigHolder.getAppConfig().isInternationalCity(org);
        boolean isDstFlag = AppConfigHolder.getAppConfig().isInternationalCity(dst);
        String outFlag = "1";
        if (isOrgFlag || isDstFlag) {
            outFlag = "1";
        } else {
            outFlag = "0";
        }

        if (MailingChecks.isRegisterType3(cabinModel.classDesc) || isHuaXia) {
            map.put("rgistertype", "3");
            outFlag = "1";
        }
        if (!"0".equals(outFlag)) {
            map.put("ff_type", "1");
        }
        if (segInfoBean != null) {
            map.put("date", segInfoBean.flightDepdatePlan);
        }
        map.put("org", org);
        map.put("dst", dst);

        map.put("cabinId", cabinModel.ffcabinId);
        map.put("childType", StringUtils2.toSafeString(cabinModel.childType));
        map.put("cabinFf", StringUtils2.toSafeString(cabinModel.cabinFf));
        map.put("cabinFfNew", cabinModel.getCabinFfNew());
        map.put("out", outFlag);
        map.put("lang", lang);
        map.put("appVersion", DeviceUtils.getAppVersionCode());
        map.put("deviceType", "Android");
        map.put("depTime", depTime);

        // Counts are read with Bundle.get and normalized by toDisplayNumber, so they are sent
        // whatever type they were stored as.
        map.put("adtNumber", StringUtils2.toDisplayNumber(bundle.get("adtNumber")));
        map.put("childNumber", StringUtils2.toDisplayNumber(bundle.get("childNumber")));
        map.put("infNumber", StringUtils2.toDisplayNumber(bundle.get("infNumber")));
        return map;
    }

    private static Map<String, Object> buildFfRulesParamsFromActivity(final AppCompatActivity context, final PelraVelModel cabinModel,
                                                                      final String tripType) {
        // isInterNational defaults to "0". It is forced to "1" for classes passing isRegisterType3 or an
        // outbound segment passing isHuaXia, and is then sent as out.
        Bundle bundle = context.getIntent().getExtras();
        String isInterNational = bundle.getString("isInterNational", "0");
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        List<PelraVelModel> cabinList = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        TicketFlightInfoModel backFlight = null;
        PelraVelModel backCabin = null;
        List<TicketFlightSegModel> segInfoList = flightTrips.get(0).flightSegmentList;
        // When two or more cabins are chosen, return-leg fields are filled from the second trip
        // and cabin, and depTime is then overwritten with the return departure time.
        if (cabinList.size() >= 2) {
            backFlight = flightTrips.get(1);
            backCabin = cabinList.get(1);
        }
        String lang = LocaleUtils.getRegion();
        if (!"zh_CN".equals(lang)) {
            lang = "en_US";
        }
        TicketFlightSegModel segInfoBean = segInfoList.get(0);
        TicketFlightSegModel GoS = segInfoBean;
        TicketFlightSegModel GoE = segInfoList.get(segInfoList.size() - 1);
        String depTime = DateUtils.parseString(GoS.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
        Map<String, Object> map = new HashMap<>();
        map.put("tcCode", StringUtils2.toSafeString(cabinModel.tcCode));
        if (MailingChecks.isRegisterFour(StringUtils2.toSafeString(cabinModel.classDesc))) {
            map.put("aceType", "1");
            map.put("ff_type", "1");
        }

        map.put("searchId", segInfoBean.searchId);
        boolean isHuaXia = segInfoBean.isHuaXia();


        map.put("ffcabin", cabinModel.ffcabin);
        map.put("id", cabinModel.ffcabin);
        map.put("fftype", cabinModel.fftype);
        map.put("registerType", StringUtils2.toSafeString(cabinModel.registerType));
        if (cabinModel.isTransferRmind != null) {
            map.put("isTransferRmind", cabinModel.isTransferRmind);
        }
        if (MailingChecks.isRegisterType3(cabinModel.classDesc) || isHuaXia) {
            map.put("rgistertype", "3");
            isInterNational = "1";
        }
        if (!"0".equals(isInterNational)) {
            map.put("ff_type", "1");
        }
        map.put("date", GoS.flightDepdatePlan);
        map.put("org", GoS.flightDep);
        map.put("dst", GoE.flightArr);
        map.put("cabinId", cabinModel.ffcabinId);
        map.put("childType", StringUtils2.toSafeString(cabinModel.childType));
        map.put("cabinFf", StringUtils2.toSafeString(cabinModel.cabinFf));
        map.put("cabinFfNew", cabinModel.getCabinFfNew());
        map.put("out", isInterNational);
        map.put("lang", lang);
        map.put("appVersion", DeviceUtils.getAppVersionCode());
        map.put("deviceType", "Android");
        map.put("depTime", depTime);

        map.put("adtNumber", StringUtils2.toDisplayNumber(bundle.get("adtNumber")));
        map.put("childNumber", StringUtils2.toDisplayNumber(bundle.get("childNumber")));
        map.put("infNumber", StringUtils2.toDisplayNumber(bundle.get("infNumber")));

        if (backFlight != null) {
            List<TicketFlightSegModel> segInfoLists = backFlight.flightSegmentList;
            TicketFlightSegModel BackS = segInfoLists.get(0);
            TicketFlightSegModel BackE = segInfoLists.get(segInfoLists.size() - 1);
            String depTime2 = DateUtils.parseString(BackS.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());

            map.put("backOrg", BackS.flightDep);
            map.put("backDst", BackE.flightArr);
            map.put("backDate", BackS.flightDepdatePlan);

            map.put("depTime", depTime2);
            map.put("backSearchId", BackS.searchId);
            map.put("backCabinId", backCabin.ffcabinId);
            map.put("backId", backCabin.ffcabin);
            map.put("backTcCode", backCabin.tcCode);
            map.put("backChildType", StringUtils2.toSafeString(backCabin.childType));
            map.put("backFftype", backCabin.fftype);
            map.put("backRegisterType", StringUtils2.toSafeString(backCabin.registerType));
        }

        // Multi-city searches (three or more cabins) and tripType "2" also send every queried leg
        // plus one search entry per chosen trip, which needs as many cabins as trips. aceType for
        // each entry follows cabinModel's classDesc, so every entry gets the same value.
        if (cabinList.size() >= 3 || TextHelper.contentEquals3(tripType, "2")) {
            List<TicketQryFlightModel> flightqryTrips = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");
            List<Map<String, String>> searchList = new ArrayList<>();
            List<Map<String, String>> multiCity = new ArrayList<>();
            for (TicketQryFlightModel itemListBean : flightqryTrips) {
                Map<String, String> item = new HashMap<>();
                item.put("org", itemListBean.startCity);
                item.put("dst", itemListBean.endCity);
                item.put("date", itemListBean.startDate);
                multiCity.add(item);
            }
            map.put("multiCity", multiCity);

            for (int i = 0; i < flightTrips.size(); i++) {
                TicketFlightInfoModel flightInfoModel = flightTrips.get(i);
                PelraVelModel cabinModelItem = cabinList.get(i);
                TicketFlightSegModel segInfoListItem = flightInfoModel.flightSegmentList.get(0);
                Map<String, String> searchItem = new HashMap<>();
                searchItem.put("searchId", segInfoListItem.searchId);
                searchItem.put("fftype", cabinModelItem.fftype);
                searchItem.put("registerType", StringUtils2.toSafeString(cabinModelItem.registerType));
                searchItem.put("tcCode", cabinModelItem.tcCode);
                searchItem.put("cabinId", cabinModelItem.ffcabinId);
                searchItem.put("childType", cabinModelItem.childType);
                searchItem.put("id", cabinModelItem.ffcabin);
                String searchType = "0";
                if (MailingChecks.isRegisterFour(StringUtils2.toSafeString(cabinModel.classDesc))) {
                    searchType = "1";
                }
                searchItem.put("aceType", searchType);
                searchList.add(searchItem);
            }
            map.put("searchList", searchList);

        }
        return map;
    }


    /**
     * 按旅客类型筛选特殊餐数据
     */
    public static List<MealServiceListModel> filterMealList(List<MealServiceListModel> foodList, String type) {
        // Filters each meal group by passenger type. Adults drop "BBML" and "CHML", children drop
        // "BBML", infants keep only "BBML", and any other type keeps nothing. Groups left empty
        // are omitted from the new list.
        List<MealServiceListModel> allFoodList = new ArrayList<>();
        if (ListUtils.isNotEmpty(foodList)) {
            for (int i = 0; i < foodList.size(); i++) {
                MealServiceListModel mealServiceListModel = foodList.get(i);
                ArrayList<MealServiceModel> list = mealServiceListModel.getList();
                if (ListUtils.isNotEmpty(list)) {
                    ArrayList<MealServiceModel> itemFoodList = new ArrayList<>();
                    for (MealServiceModel foodModel : list) {
                        if (FlagChecks.isAdult(type)) {
                            if (!TextHelper.contentEquals3("BBML", foodModel.getMEAL_TYPE())
                                    && !TextHelper.contentEquals3("CHML", foodModel.getMEAL_TYPE())) {
                                itemFoodList.add(foodModel);
                            }
                        } else if (FlagChecks.isChild(type)) {
                            if (!TextHelper.contentEquals3("BBML", foodModel.getMEAL_TYPE())) {
                                itemFoodList.add(foodModel);
                            }
                        } else if (FlagChecks.isInfant(type)) {
                            if (TextHelper.contentEquals3("BBML", foodModel.getMEAL_TYPE())) {
                                itemFoodList.add(foodModel);
                            }
                        }
                    }
                    if (ListUtils.isNotEmpty(itemFoodList)) {
                        try {
                            allFoodList.add(new MealServiceListModel(mealServiceListModel.getBigName(), mealServiceListModel.getBigId(), itemFoodList));
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        return allFoodList;
    }

    /**
     * 获取 PWD/MWD 类型名称
     */
    public static String getPwmdLabel(Context context, String type) {
        // Returns element 0 of tkt_pwmd for "MWD" and element 1 for any other value, so the array
        // needs at least two entries.
        String[] status = context.getResources().getStringArray(R.array.tkt_pwmd);
        if (TextHelper.contentEquals3("MWD", type)) {
            return status[0];
        } else {
            //预设是使用 PWD
            return status[1];
        }
    }

    /**
     * 获取旅客年龄属性
     */
    public static String getPassengerTypeByBirthday(final String fromDate, final String departDate) {
        // Example: age 1 gives "INF", age 2 gives "CNN" and age 12 gives "ADT".
        String tAge;
        int age = DateUtils.calculateAge(fromDate, departDate);
        if (age >= 12) {
            tAge = "ADT";
        } else if (age >= 2) {
            tAge = "CNN";
        } else {
            tAge = "INF";
        }
        return tAge;
    }

    /**
     * 不同类型年龄的 出生年月 范围
     */
    public static String[] getBirthdayRange(PassengerModel passengerModel, final String dateString, boolean isShowOld) {
        // Returns the [earliest, latest] allowed birth date for the passenger's type relative to
        // dateString. Adults run from the fixed earliest date to 12 years before (18 years when
        // isShowOld is set and the real age is 18 or more). Children run from the day after 12
        // years before to 2 years before. Any other type runs from the day after 2 years before to
        // dateString itself.
        String[] result = new String[2];
        String startDate = "1900-01-01";
        String endDate = "";
        String passengerType = passengerModel.getRealPassengerType();
        if (FlagChecks.isAdult(passengerType)) {
            endDate = DateUtils.addYears(dateString, -12);
            if (isShowOld) {
                if (passengerModel.getRealAge() >= 18) {
                    endDate = DateUtils.addYears(dateString, -18);
                } else {
                    endDate = DateUtils.addYears(dateString, -12);
                }
            }
        } else if (FlagChecks.isChild(passengerType)) {
            startDate = DateUtils.addYears(dateString, -12);
            startDate = DateUtils.getNextDay(startDate);
            endDate = DateUtils.addYears(dateString, -2);
        } else {
            startDate = DateUtils.addYears(dateString, -2);
            startDate = DateUtils.getNextDay(startDate);
            endDate = DateUtils.addYears(dateString, 0);
        }
        result[0] = startDate;
        result[1] = endDate;
        return result;
    }

    /**
     * 机票搜索参数
     */
    public static Map<String, Object> buildQueryParams(final Bundle bundle, int date, final String isNotClosePc, boolean isAutoQuery) {
        // Builds the flight-search request from the Bundle. date is a day offset added to the
        // start date, and isAutoQuery records that offset, or "-1" when the query is automatic.
        // Example: a start day D with date 1 searches D+1 and sends "1".
        List<TicketQryFlightModel> flightQryTrips = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");
        List<PelraVelModel> cabinList = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");

        Map<String, Object> map = new HashMap<>();
        String tripType = bundle.getString("tripType", "");
        String isUMStr = bundle.getString("isUMBook", "");

        String date1 = bundle.getString("startDate", "");
        String backDate = bundle.getString("backDate", "");
        String isRecommend = bundle.getString("isRecommend", "");

        if (!TextHelper.isBlankOrNull(isRecommend)) {
            map.put("isRecommend", isRecommend);
        }

        // A non-empty queried-trip list overrides both dates with its first two entries, so it
        // must hold at least two.
        if (ListUtils.isNotEmpty(flightQryTrips)) {
            date1 = flightQryTrips.get(0).startDate;
            backDate = flightQryTrips.get(1).startDate;
        }
        map.put("isAutoQuery", date + "");
        if (isAutoQuery) {
            map.put("isAutoQuery", "-1");
        }
        map.put("date", DateUtils.addDays(date1, date));
        map.put("backDate", backDate);
        map.put("adt", bundle.getString("adtNumber", ""));
        map.put("cnn", bundle.getString("childNumber", ""));
        if (!TextHelper.isBlankOrNull(isUMStr)) {
            map.put("isUm", isUMStr);
            if (TextHelper.contentEquals3(isUMStr, "0")) {
                Map<String, String> adtDetilMap = new HashMap<>();
                adtDetilMap.put("adtName", bundle.getString("adtName", ""));
                adtDetilMap.put("adtTicketNo", bundle.getString("adtTicketNo", ""));
                map.put("adtDetil", adtDetilMap);
            }
        }
        map.put("ifstudent2020", UserSession.getIfStudent2020());
        map.put("inf", bundle.getString("infNumber", "0"));
        map.put("pwdMwd", bundle.getString("pwdMwdType", ""));
        map.put("flag", bundle.getString("isInterNational", "0"));
        map.put("token", AppState.defaultCode);
        map.put("transAmount", bundle.getString("transAmount", ""));

        map.put("org", bundle.getString("departCityCode", ""));
        map.put("dst", bundle.getString("arriveCityCode", ""));
        map.put("cabin", bundle.getString("cabinType", ""));
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("layersPeople", UserSession.getDiscountType());

        // The coupon query map is merged here, before the trip-type keys, so keys written below
        // take precedence over it.
        String queryFlightMap = bundle.getString("queryFlightMap");
        if (!TextHelper.isBlankOrNull(queryFlightMap)) {
            map.putAll(JsonUtils.parseMap(queryFlightMap));
        }

        // One-way searches send the transport flags saved by startFlightBook.
        if ("1".equals(tripType)) {
            map.put("airDepTransport", bundle.getString("airDepTransport", ""));
            map.put("airArrTransport", bundle.getString("airArrTransport", ""));
            map.put("airTransportType", bundle.getString("airTransportType", ""));
            map.put("airTransportflag", bundle.getString("airTransportflag", ""));
        } else if ("2".equals(tripType) || "3".equals(tripType)) {
            // Round trip: "2" requests the outbound list and "3" the return list. The return
            // request adds the last cabin's class, the outbound cabin's iszj and moreZjDesc, the
            // first trip's userReq and the group description. Legs one and two use the saved city
            // codes in opposite directions.
            if ("2".equals(tripType)) {
                map.put("istworeq", "1");
            } else {
                map.put("istworeq", "2");
                map.put("classDesc", cabinList.get(cabinList.size() - 1).classDesc);

                TicketFlightInfoModel itemListBean = flightTrips.get(0);
                PelraVelModel cabinBean = cabinList.get(0);
                map.put("goflightzj", StringUtils2.toSafeString(cabinBean.iszj));

                String moreZjDesc = cabinBean.moreZjDesc;
                if (moreZjDesc != null) {
                    map.put("moreZjDesc", moreZjDesc);
                }
                if (itemListBean != null) {
                    map.put("userReq", itemListBean.userReq);
                }
                map.put("reqGroupBackDesc", bundle.getString("reqGroupBackDesc", ""));
            }

            map.put("oneOrg", bundle.getString("departCityCode", ""));
            map.put("oneDst", bundle.getString("arriveCityCode", ""));
            map.put("twoOrg", bundle.getString("arriveCityCode", ""));
            map.put("twokDst", bundle.getString("departCityCode", ""));

            map.put("onesearchId", bundle.getString("goSearchId", ""));
            map.put("oneindex", bundle.getString("goIndex", ""));
            map.put("isgap", "0");

            map.put("airDepTransport", bundle.getString("airDepTransport", ""));
            map.put("airArrTransport", bundle.getString("airArrTransport", ""));
            map.put("airTransportType", bundle.getString("airTransportType", ""));
            map.put("airTransportflag", bundle.getString("airTransportflag", ""));

        } else {
            // Multi-city: length is the number of legs already chosen, so the next leg to search
            // is flightQryTrips[length]. Example: 3 legs with 1 chosen searches leg index 1 with
            // istworeq "2" and isgap "2"; 2 legs with none chosen gives istworeq "1" and isgap
            // "1".
            int length = 0;
            if (ListUtils.isNotEmpty(cabinList)) {
                length = cabinList.size();
            }
            if (length >= 1) {
                int index = length - 1;
                PelraVelModel cabinModel = cabinList.get(index);
                TicketFlightInfoModel flightInfoModel = flightTrips.get(index);
                map.put("moreZjDesc", cabinModel.moreZjDesc);
                map.put("userReq", flightInfoModel.userReq);
                map.put("classDesc", cabinModel.classDesc);
                map.put("onesearchId", flightInfoModel.flightSegmentList.get(0).searchId);
                map.put("oneindex", cabinModel.index);
            }
            TicketQryFlightModel itemModel = flightQryTrips.get(length);
            TicketQryFlightModel oneItemModel = flightQryTrips.get(0);
            TicketQryFlightModel twomodel = flightQryTrips.get(1);
            map.put("org", itemModel.startCity);
            map.put("dst", itemModel.endCity);
            map.put("oneOrg", oneItemModel.startCity);
            map.put("oneDst", oneItemModel.endCity);
            map.put("twoOrg", twomodel.startCity);
            map.put("twokDst", twomodel.endCity);
            map.put("istworeq", (length + 1) + "");
            if (flightQryTrips.size() >= 3) {
                map.put("isgap", "2");
            } else {
                map.put("isgap", "1");
            }

            List<Map<String, String>> multiCity = new ArrayList<>();
            for (TicketQryFlightModel itemListBean : flightQryTrips) {
                Map<String, String> item = new HashMap<>();
                item.put("org", itemListBean.startCity);
                item.put("dst", itemListBean.endCity);
                item.put("date", itemListBean.startDate);
                multiCity.add(item);
            }
            map.put("multiCity", multiCity);
        }

        // An account_code adds the code itself, the saved "flightid" as id, and isSecKill "1".
        String accountCode = bundle.getString("account_code");
        if (!TextHelper.isBlankOrNull(accountCode)) {
            map.put("ACCOUNT_CODE", accountCode);
            map.put("id", StringUtils2.toSafeString(bundle.getString("flightid")));
            map.put("isSecKill", "1");
        }

        map.put("version", "4");
        // crmPersonType is "1" for user label "1", "2" for inspectors, and absent for everyone
        // else.
        String currentUserType = UserSession.getUserLabel();
        if ("1".equals(currentUserType)) {
            map.put("crmPersonType", "1");
        } else if (UserSession.isSInspector()) {
            map.put("crmPersonType", "2");
        }
        map.put("mileageFlag", "0");
        // Any non-blank isNotClosePc sends isClosePcLimit "1".
        if (!TextHelper.isBlankOrNull(isNotClosePc)) {
            map.put("isClosePcLimit", "1");
        }
        return map;
    }

    /**
     * 购票请求参数
     */
    public static Map<String, Object> buildBookParams(Activity activity, Map<String, Object> trainReq) {
        // Builds the booking request from the chosen trips and cabins. The first cabin is the
        // outbound one, and the second, when present, supplies the return values. The trip-type
        // branch decides which search id and index are sent.
        Map<String, Object> mapParams = new HashMap<>();

        Bundle bundle = activity.getIntent().getExtras();
        String isInterNational = bundle.getString("isInterNational", "0");
        String tripType = bundle.getString("tripType");
        List<PelraVelModel> flightCabins = (List<PelraVelModel>) bundle.getSerializable("flightCabins");
        List<TicketFlightInfoModel> flightTrips = (List<TicketFlightInfoModel>) bundle.getSerializable("flightTrips");
        List<TicketQryFlightModel> flightqryTrips = (List<TicketQryFlightModel>) bundle.getSerializable("flightqryTrips");
        PelraVelModel goBean = flightCabins.get(0);

        PelraVelModel backCaBin = null;
        TicketFlightInfoModel backFlight = null;
        if (flightCabins.size() >= 2) {
            backCaBin = flightCabins.get(1);
            backFlight = flightTrips.get(1);
        }
        PelraVelModel nextCabinModel = (PelraVelModel) bundle.getSerializable("cabinNextSelectInfo");
        TicketFlightInfoModel goTrip = flightTrips.get(0);

        // If any chosen trip passes isHuaXia, the outbound cabin id and price are sent as the
        // selected cabin.
        for (int i = 0; i < flightTrips.size(); i++) {
            TicketFlightInfoModel goTrip1 = flightTrips.get(i);
            if (goTrip1.isHuaXia()) {
                mapParams.put("selectedCabin", goBean.ffcabinId);
                mapParams.put("selectedPrice", goBean.price);
                break;
            }
        }
        List<TicketFlightSegModel> goSeg = goTrip.flightSegmentList;
        TicketFlightSegModel Sbean = goSeg.get(0);
        TicketFlightSegModel Ebean = goSeg.get(goSeg.size() - 1);


        mapParams.put("memberNumber", UserSession.getZiYinNo());
        mapParams.put("iszj", StringUtils2.toDisplayNumber(goBean.iszj));
        mapParams.put("moreZjDesc", StringUtils2.toSafeString(goBean.moreZjDesc));
        // With a return cabin, its moreZjDesc replaces the outbound value under the same key.
        if (backCaBin != null) {
            mapParams.put("moreZjDesc", StringUtils2.toSafeString(backCaBin.moreZjDesc));
            mapParams.put("back_zj", StringUtils2.toDisplayNumber(backCaBin.iszj));
        } else {
            mapParams.put("back_zj", "");
        }

        String org = Sbean.flightDep;
        String dst = Ebean.flightArr;

        mapParams.put("flag", isInterNational);

        if (TextHelper.contentEquals3(tripType, "1")) {
            mapParams.put("goBackFlag", "0");
            mapParams.put("searchId", bundle.getString("goSearchId", ""));
            mapParams.put("flyBindingShopingId", goBean.getFlySelectId());
            mapParams.put("index", bundle.getString("goIndex", ""));
            // One-way: with no upsell cabin stored, upsellFlag is "1". With one stored, upsellFlag
            // is "0" and the request carries both the chosen and next cabin ids and prices plus
            // the next index.
            if (nextCabinModel == null) {
                mapParams.put("upsellFlag", "1");
            } else {
                mapParams.put("upsellFlag", "0");
                mapParams.put("selectedCabin", goBean.ffcabinId);
                mapParams.put("selectedPrice", goBean.price);
                mapParams.put("nextCabin", nextCabinModel.ffcabinId);
                mapParams.put("nextPrice", nextCabinModel.price);
                mapParams.put("upsellIndex", nextCabinModel.index);
            }
            if (goSeg.size() >= 2) {
                dst = goSeg.get(goSeg.size() - 1).flightArr;
            }

        } else if (TextHelper.contentEquals3(tripType, "3")) {
            // The return-leg and multi-city branches need a second cabin, because backCaBin is
            // read directly.
            mapParams.put("goBackFlag", "1");
            mapParams.put("searchId", bundle.getString("backSearchId", ""));
            mapParams.put("flyBindingShopingId", backCaBin.getFlySelectId());
            mapParams.put("index", bundle.getString("backIndex", ""));
            mapParams.put("backindex", backCaBin.index);
            mapParams.put("upsellFlag", "1");
            mapParams.put("isgap", "0");
        } else {
            // Multi-city also sends the accumulated searchIdIndexs and every queried leg. isgap is
            // "2" for three or more legs.
            mapParams.put("goBackFlag", "1");
            mapParams.put("searchId", bundle.getString("backSearchId", ""));
            mapParams.put("flyBindingShopingId", backCaBin.getFlySelectId());

            mapParams.put("backindex", backCaBin.index);
            mapParams.put("index", bundle.getString("backIndex", ""));
            mapParams.put("upsellFlag", "1");
            if (flightqryTrips.size() >= 3) {
                mapParams.put("isgap", "2");
            } else {
                mapParams.put("isgap", "1");
            }

            List<TicketSearchIndexModel> searchIndexsList = (List<TicketSearchIndexModel>) bundle.getSerializable("searchIdIndexs");
            mapParams.put("multiIndex", searchIndexsList);

            List<Map<String, String>> multiCity = new ArrayList<>();
            for (TicketQryFlightModel item : flightqryTrips) {
                Map<String, String> itemDef = new HashMap<>();
                itemDef.put("org", item.startCity);
                itemDef.put("dst", item.endCity);
                itemDef.put("date", item.startDate);
                multiCity.add(itemDef);
            }
            mapParams.put("multiCity", multiCity);

        }
        // classDesc always comes from the last chosen cabin.
        mapParams.put("classDesc", flightCabins.get(flightCabins.size() - 1).classDesc);
        mapParams.put("timestamp", String.valueOf(System.currentTimeMillis()));

        // userTravels reads like "go:AAA-BBB", plus ",back:BBB-AAA" when a return trip with
        // segments exists.
        StringBuilder sb = new StringBuilder();
        sb.append("go:" + org + "-" + dst);
        if (backFlight != null) {
            List<TicketFlightSegModel> flightSegmentList = backFlight.flightSegmentList;
            if (ListUtils.isNotEmpty(flightSegmentList)) {
                TicketFlightSegModel s = flightSegmentList.get(0);
                TicketFlightSegModel e = flightSegmentList.get(flightSegmentList.size() - 1);
                sb.append(",back:" + StringUtils2.toSafeString(s.flightDep) + "-" + StringUtils2.toSafeString(e.flightArr));
            }
        }
        mapParams.put("userTravels", sb.toString());
        mapParams.put("smeNo", UserSession.getSmeNo());
        mapParams.put("airRedeemQual", UserSession.getAirRedeemQual());

        mapParams.put("adt", bundle.getString("adtNumber", ""));
        mapParams.put("cnn", bundle.getString("childNumber", ""));
        mapParams.put("inf", bundle.getString("infNumber", ""));
        String chageAges = StringUtils2.toSafeString(bundle.getString("childAge"));
        if (!TextHelper.isBlankOrNull(chageAges)) {
            mapParams.put("childAge", chageAges);
        }

        //火车票请求参数
        if (trainReq != null && !trainReq.isEmpty()) {
            mapParams.put("trainReq", trainReq);
        }

        // The coupon map is merged last, so its keys replace any built above.
        String queryFlightMap = bundle.getString("queryFlightMap");
        if (!TextHelper.isBlankOrNull(queryFlightMap)) {
            mapParams.putAll(JsonUtils.parseMap(queryFlightMap));
        }

        return mapParams;
    }

    /**
     * 获取日期在日历列表中的位置
     */
    public static int getCalendarIndex(String nowDate, List<TicketLowerCalendarModel> calendarList) {
        // Returns the list position of nowDate, or 2 when it is absent. Positions of 3 or more are
        // shifted by 3. Example: a date found at 1 returns 1, and one found at 7 returns 10.
        int indexPos = 2;
        if (ListUtils.isNotEmpty(calendarList)) {
            for (int i = 0; i < calendarList.size(); i++) {
                if (TextHelper.contentEquals3(calendarList.get(i).go, nowDate)) {
                    indexPos = i;
                    break;
                }
            }
        }
        if (indexPos >= 3) {
            indexPos = indexPos + 3;
        }
        return indexPos;
    }

    public static PassengerModel.IdentityInfosBean findIdentityById(List<PassengerModel.IdentityInfosBean> identityInfos, String identityId) {
        // Returns the first identity whose id equals identityId, or null for an empty list, a
        // blank id or no match.
        if (!ListUtils.isNotEmpty(identityInfos) || TextHelper.isBlankOrNull(identityId)) {
            return null;
        }
        for (PassengerModel.IdentityInfosBean item : identityInfos) {
            if (TextHelper.contentEquals3(identityId, item.getIdentityId())) {
                return item;
            }
        }
        return null;
    }
}
