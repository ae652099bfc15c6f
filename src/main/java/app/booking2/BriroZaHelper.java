/*
 * Static helpers for a booking flow. validatePassengers checks the chosen passengers against the
 * BriroZaModel stored under the "bookFlightInfo" intent extra. startBooking writes the chosen
 * cabin and passenger cap into the model returned by copyDeep and opens the next screen; for the
 * first leg of a non-single trip, that screen gets the model under the same "bookFlightInfo" key.
 * buildQueryParams turns the model into a flight query request map, and buildCalendarDates and
 * findDateIndex prepare a strip of selectable dates. buildPayShowModel and setPassengerType turn
 * selected flights and passengers into display and type data, and none of the methods keeps state
 * of its own.
 */
package app.booking2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.passenger.FlagChecks;
import app.ticket2.TicketBookHelper;

import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageBTicketActivity;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.BriroZaFlightActivity;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageLowerModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BriroZaHelper {

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing one alert and
     * returning false. Only the infant check can show several alerts, one per passenger, before it
     * returns. To pass, the list must be non-empty, its size must equal selectAdultCount +
     * selectChildCount, there must be 1 to 4 adults, the child count must be allowed by the
     * search, and the total must not exceed the model's cap. Example: with a search of 2 adults
     * and 1 child and a cap of 4, selecting 2 adults and 1 child over three passengers passes,
     * while selecting 3 adults fails the search-count check.
     */
    public static boolean validatePassengers(AppCompatActivity activity, List<TransfereeModel> transferees, int selectAdultCount, int selectChildCount) {
        Bundle extras = activity.getIntent().getExtras();
        // Assumes the launching intent carried extras with a BriroZaModel under "bookFlightInfo";
        // startBooking uses that key when it opens BriroZaFlightActivity.
        BriroZaModel bookFlightInfo = (BriroZaModel) extras.getSerializable("bookFlightInfo");

        //总数
        int maxTralvePassengerNumber = bookFlightInfo.getMaxTralvePassengerNumber();
        //搜索航班时候携带的成人或者儿童的最大值
        int searchAdultCount = Integer.parseInt(bookFlightInfo.getAdtNumber());
        // Integer.parseInt throws NumberFormatException on a non-numeric adult or child count, and
        // nothing here catches it.
        int searchChildCount = Integer.parseInt(bookFlightInfo.getChdNumber());

        boolean valid = true;

        if (ListUtils.isNotEmpty(transferees)) {
            String gobackDate = bookFlightInfo.getTwoDate();
            for (TransfereeModel passenger : transferees) {
                // An infant's type is recomputed as of getTwoDate() only when that date is set, so
                // a passenger who is an infant now but not on that date is rejected.
                if (FlagChecks.isInfant(passenger.getRealPassengerType()) && !TextHelper.isBlankOrNull(gobackDate)) {
                    String passengerType = TicketBookHelper.getPassengerTypeByBirthday(passenger.getBirthDay(), gobackDate);
                    if (!FlagChecks.isInfant(passengerType)) {
                        DialogUtils.showAlertMessage(activity, activity.getString(2131824424, passenger.getTicketLastName() + passenger.getTicketFirstName()));
                        // The loop keeps going instead of returning, so every affected passenger
                        // gets an alert before the method returns false.
                        valid = false;
                    }
                }
            }
        }

        if (!valid) {
            return false;
        }

        // Reached only after the infant loop, which does nothing for an empty list.
        if (!ListUtils.isNotEmpty(transferees)) {
            DialogUtils.showAlertMessage(activity, activity.getString(2131824190));
            return false;
        }
        if (transferees.size() != selectAdultCount + selectChildCount) {
            DialogUtils.showAlertMessage(activity, activity.getString(2131825039));
            return false;
        }
        if (selectAdultCount == 0) {
            //没有成人
            DialogUtils.showAlertMessage(activity, activity.getString(2131820673));
            return false;
        }
        // Five or more adults fail whatever the cap checked at the end allows.
        if (selectAdultCount >= 5) {
            DialogUtils.showAlertMessage(activity, activity.getString(2131820691));
            return false;
        }
        // The selected adults are compared with the searched adults only in this branch; when no
        // children were searched, adults are limited just by the 1-to-4 rule and the cap.
        if (searchChildCount >= 1) {//搜索时带有儿童，选中的成人和儿童均不能超过搜索人数
            if (selectChildCount > searchChildCount || selectAdultCount > searchAdultCount) {
                DialogUtils.showAlertMessage(activity, activity.getString(2131820673));
                return false;
            }
        }
        if (searchChildCount == 0 && selectChildCount >= 1) {//搜索到儿童为0，不能选中儿童
            DialogUtils.showAlertMessage(activity, activity.getString(2131820673));
            return false;
        }
        // The cap is the model's getMaxTralvePassengerNumber, which startBooking sets from
        // costPeople, and it is inserted into the message through String.format.
        if (transferees.size() > maxTralvePassengerNumber) {
            DialogUtils.showAlertMessage(activity, String.format(activity.getString(2131823019), maxTralvePassengerNumber));
            return false;
        }
        return true;
    }

    /**
     * Parses costPeople into the passenger cap, falling back to 4 when it is blank or not an
     * integer, then picks the leg by trip type. Single trips and return legs go to
     * MileageBTicketActivity, and the first leg of any other trip goes to BriroZaFlightActivity
     * with the model in a Bundle. Each branch sets selectCabinIndex and baggageMileage on that
     * leg's flight and reports the click through AnalyticsEvents.
     */
    public static void startBooking(AppCompatActivity activity, BriroZaModel queryCondition, String mileageText, int selectCabinIndex, String costPeople) {
        //costPeople为空或无法解析时默认为4
        int maxReimbursementAmount = 4;
        if (!TextHelper.isBlankOrNull(costPeople)) {
            try {
                maxReimbursementAmount = Integer.parseInt(costPeople);
            } catch (Exception e) {
                maxReimbursementAmount = 4;
            }
        }

        // All edits below go to the model returned by copyDeep rather than to queryCondition,
        // which is read only for isSingleTrip.
        BriroZaModel ticketModel = queryCondition.copyDeep();
        if (queryCondition.isSingleTrip()) {//单程票
            MileageFlightModel flightModel = ticketModel.getFlightInfo(0);
            flightModel.selectCabinIndex = selectCabinIndex;
            flightModel.baggageMileage = mileageText;
            ticketModel.setMaxTralvePassengerNumber(maxReimbursementAmount);
            MileageBTicketActivity.start(activity, ticketModel);

            AnalyticsEvents.trackBriroZaFlightClick(ticketModel, flightModel);
        } else {
            //往返
            if (ticketModel.isGoTrip()) {//去程
                MileageFlightModel flightModel = ticketModel.getFlightInfo(0);
                flightModel.selectCabinIndex = selectCabinIndex;
                flightModel.baggageMileage = mileageText;
                ticketModel.setMaxTralvePassengerNumber(maxReimbursementAmount);
                Bundle bundle = new Bundle();
                // This key matches the one validatePassengers reads back from the intent extras.
                bundle.putSerializable("bookFlightInfo", ticketModel);
                BriroZaFlightActivity.start(activity, bundle);

                AnalyticsEvents.trackBriroZaFlightClick(ticketModel, flightModel);
            } else {//回程
                MileageFlightModel flightModel = ticketModel.getFlightInfo(1);
                int maxTralvePassengerNumber = ticketModel.getMaxTralvePassengerNumber();
                // On the return leg the cap can only shrink: it becomes the smaller of costPeople
                // and the cap already in the model. For example, a stored cap of 4 with costPeople
                // "6" gives 4, while costPeople "2" gives 2.
                if (maxReimbursementAmount > maxTralvePassengerNumber) {
                    maxReimbursementAmount = maxTralvePassengerNumber;
                }
                flightModel.selectCabinIndex = selectCabinIndex;
                flightModel.baggageMileage = mileageText;
                ticketModel.setMaxTralvePassengerNumber(maxReimbursementAmount);
                MileageBTicketActivity.start(activity, ticketModel);

                AnalyticsEvents.trackBriroZaFlightClick(ticketModel, flightModel);
            }
        }
    }

    /**
     * Produces |count| + 1 consecutive days, each a MileageLowerModel with "--" as its second
     * value, and marks the one equal to selectedDate as selected. A positive count starts at
     * firstDate. A negative count first steps back |count| + 1 days, so the run ends the day
     * before firstDate; for example, count -15 gives 16 days from firstDate - 16 to firstDate - 1.
     */
    private static List<MileageLowerModel> buildDateList(String firstDate, int count, String selectedDate) {
        List<MileageLowerModel> sourceList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing firstDate throws ParseException, the catch leaves the list empty and it
            // is returned as is.
            calendar.setTime(DateUtils.parseDate(firstDate));
            if (count < 0) {
                calendar.add(Calendar.DAY_OF_MONTH, count - 1);
            }
            for (int i = 0; i <= Math.abs(count); i++) {
                if (i != 0) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);// 日期加1
                }
                String contentDate = DateUtils.formatDefault(calendar.getTime());
                MileageLowerModel sourceItem = new MileageLowerModel(contentDate, "--");
                if (TextHelper.equalsText(selectedDate, contentDate)) {
                    sourceItem.isSelected = true;
                }
                sourceList.add(sourceItem);
            }
        } catch (ParseException e) {
        }
        return sourceList;
    }

    /**
     * Assumes getQryFlightModels() holds at least one entry, and two unless the trip is single.
     * queryTripType is "OW" for single, "MT" for multi-trip and "RT" otherwise, and returnDate is
     * backTrip.startDate only for "RT" and empty otherwise. For any non-single trip, operType "0"
     * marks the first leg and "1" the second, which also sends the flight and cabin from
     * getLastSelectFlight.
     */
    public static Map<String, Object> buildQueryParams(BriroZaModel ticketModel) {
        Map<String, Object> parameters = new HashMap<>();

        String startDate = ticketModel.getStartDate();
        boolean isInternational = ticketModel.isInternational();
        List<TicketQryFlightModel> qryFlightModels = ticketModel.getQryFlightModels();
        TicketQryFlightModel goTrip = qryFlightModels.get(0);

        parameters.put("airCarrier", ticketModel.getCompanyCode());
        parameters.put("leaveDate", startDate);
        parameters.put("orgCity", goTrip.startCity);
        parameters.put("dstCity", goTrip.endCity);

        if (ticketModel.isSingleTrip()) {//单程
            parameters.put("queryTripType", "OW");
            parameters.put("returnDate", "");
        } else {
            TicketQryFlightModel backTrip = qryFlightModels.get(1);

            if (ticketModel.isMoreTrip()) {//多程
                parameters.put("returnDate", "");
                parameters.put("orgCity1", backTrip.startCity);
                parameters.put("dstCity1", backTrip.endCity);
                parameters.put("leaveDate1", backTrip.startDate);
                parameters.put("queryTripType", "MT");
            } else {//往返
                parameters.put("returnDate", backTrip.startDate);
                parameters.put("queryTripType", "RT");
            }

            if (ticketModel.isGoTrip()) {
                parameters.put("operType", "0");
            } else {
                parameters.put("operType", "1");
                MileageFlightModel lastSelectFlight = ticketModel.getLastSelectFlight();
                MileageFlightModel.CabinsEntity selectCabin = lastSelectFlight.getSelectCabin();
                // Joins carrier, flight number and cabin class code with no separator; for
                // example, "XX", "123" and "Y" give "XX123Y".
                String flightNo = StringUtils2.toSafeString(lastSelectFlight.carrier) + StringUtils2.toSafeString(lastSelectFlight.flightNo) + StringUtils2.toSafeString(selectCabin.classCode);
                parameters.put("flightNo", flightNo);
                parameters.put("flightId", lastSelectFlight.id);
                parameters.put("txnId", lastSelectFlight.txnId);
                parameters.put("cabinId", selectCabin.id);
            }
        }

        parameters.put("adultTravelers", ticketModel.getAdtNumber()); // *成人数
        parameters.put("childTravelers", ticketModel.getChdNumber()); // *儿童数
        parameters.put("cabin", ticketModel.getCabinType()); // 舱位类型
        parameters.put("carrierAirline", "CA");
        parameters.put("timestamp", String.valueOf(System.currentTimeMillis()));
        if (isInternational) {
            parameters.put("flag", "I");
        } else {
            parameters.put("flag", "D");
        }

        return parameters;
    }

    /**
     * Returns the match index plus 2 when firstDate is found at index 1 or later, and 0 when it is
     * at index 0. When firstDate is absent it returns 4, because the default of 2 also gets the
     * +2. For a list from buildCalendarDates that starts seven days before the chosen date, the
     * match at index 7 gives 9.
     */
    public static int findDateIndex(String firstDate, List<MileageLowerModel> dateList) {
        int selectPosition = 2;
        for (int index = 0; index < dateList.size(); index++) {
            MileageLowerModel temp = dateList.get(index);
            if (TextHelper.equalsText(temp.date, firstDate)) {
                selectPosition = index;
                break;
            }
        }
        if (selectPosition >= 1) {
            selectPosition = selectPosition + 2;
        }
        return selectPosition;
    }

    /**
     * Builds a 16-day window through buildDateList with a count of 15 or -15, marking beginDate as
     * selected. Dates are compared as strings, so the DateUtils format must sort in the same order
     * as the dates it holds.
     */
    public static List<MileageLowerModel> buildCalendarDates(String beginDate) {
        List<MileageLowerModel> sourceList;

        String today = DateUtils.getCurrentDate();
        String oldDayDate = DateUtils.addDays(beginDate, -7); // 如果选中的日期小于当日,保持当日不动
        String newDayDate = DateUtils.addDays(beginDate, 7); // 如果选中的日期大于当日一年,保持当日一年不动
        String maxDateString = DateUtils.addYears(today, 1);

        int offsetDays = 1;
        String nextDateString = today;
        // Example: with today T, beginDate T+3 gives T-4, which is not after T, so the window is T
        // to T+15. beginDate T+20 gives T+13 and the window T+13 to T+28, with beginDate at index
        // 7. When beginDate + 7 passes one year from today, the window instead ends just before
        // that one-year date.
        if (oldDayDate.compareTo(today) > 0) {//提前七天晚于今天
            if (newDayDate.compareTo(maxDateString) > 0) {//延后七天超过最大日期,从最大日期向前取
                nextDateString = maxDateString;
                offsetDays = -1;
            } else {
                nextDateString = oldDayDate; // 从提前七天算起
            }
        }

        // The sign of offsetDays decides whether buildDateList counts forward from nextDateString
        // or ends the day before it.
        int queryDateCount = offsetDays * (15);
        sourceList = buildDateList(nextDateString, queryDateCount, beginDate);

        return sourceList;
    }

    /**
     * Reads the ticket model and the selected passengers from the activity and fills a
     * TicketPayShowModel. It adds one TripModel per selected flight, one PassengerModel per
     * passenger, and a tripType of "3" for go-and-back, "5" for multi-trip and "1" otherwise.
     */
    public static TicketPayShowModel buildPayShowModel(MileageBTicketActivity activity) {
        TicketPayShowModel showModel = new TicketPayShowModel();

        BriroZaModel ticketModel = activity.getTicketModel();
        boolean isInternational = ticketModel.isInternational();

        List<MileageFlightModel> selectedFlights = ticketModel.getSelectFlightModels();
        showModel.tripInfoList = new ArrayList<>();
        for (int index = 0; index < selectedFlights.size(); index++) {
            MileageFlightModel spStreamModel = selectedFlights.get(index);
            // index + 1 makes trip numbers 1-based, so two selected flights give trips 1 and 2.
            PayShowBaseModel.TripModel model = new PayShowBaseModel.TripModel(index + 1, 1, 1);
            model.operatingAirline = spStreamModel.carrier;
            model.totalTime = spStreamModel.totalTime;
            model.departDate = spStreamModel.depDate;
            model.arriveDate = spStreamModel.arriDate;
            model.departTime = spStreamModel.depTime;
            model.arriveTime = spStreamModel.arriTime;
            model.departCity = spStreamModel.orgAirport;
            model.arriveCity = spStreamModel.dstAirport;
            model.flightTerminal = spStreamModel.depTerm;
            model.flightHTerminal = spStreamModel.arriTerm;
            model.flightCompany = spStreamModel.carrier;
            model.planStyle = spStreamModel.airCraft;
            model.flightNo = spStreamModel.carrier + spStreamModel.flightNo;
            if (spStreamModel.isHaveStopCity()) {
                List<MileageFlightModel.StopListBean> stops = spStreamModel.stopInfo.stopList;
                StringBuffer stopStation = new StringBuffer();
                StringBuffer stopTime = new StringBuffer();

                // Stop airports are comma-separated, so two stops give "A,B", while stop times are
                // appended with no separator.
                for (int stopIndex = 0; stopIndex < stops.size(); stopIndex++) {
                    if (stopIndex != 0) {
                        stopStation.append(",");
                    }
                    MileageFlightModel.StopListBean station = stops.get(stopIndex);
                    stopStation.append(station.airport);
                    stopTime.append(station.getStopTime());
                }
                model.stopStation = stopStation.toString();
                model.setStopTime(stopTime.toString());
            }
            // Assumes getSelectCabin() returns a cabin; its classCodeFull, classCode and
            // adultBaggage fill the cabin and baggage fields.
            MileageFlightModel.CabinsEntity entity = spStreamModel.getSelectCabin();
            model.cabinName = entity.classCodeFull;
            model.cabinId = entity.classCode;
            model.flightNoType = spStreamModel.getFlightNoType();
            model.isShowShareCode = false;
            model.setBaggLimit(entity.adultBaggage);
            showModel.tripInfoList.add(model);
        }

        String tripType = "1";
        if (ticketModel.isGoBackTrip()) {
            tripType = "3";
        } else if (ticketModel.isMoreTrip()) {
            tripType = "5";
        }
        showModel.setTripType(tripType);

        List<TransfereeModel> transferees = activity.getSelectedPassengers();
        List<PayShowBaseModel.PassengerModel> passengerList = new ArrayList<>();
        for (TransfereeModel transfereeModel : transferees) {
            PayShowBaseModel.PassengerModel passengerModel = new PayShowBaseModel.PassengerModel();
            String lastName = transfereeModel.getTicketLastName();
            String firstName = transfereeModel.getTicketFirstName();
            passengerModel.name = lastName + firstName;
            passengerModel.passengerType = transfereeModel.getRealPassengerType();

            TransfereeModel.CredentialInfo credentialInfo = transfereeModel.getSelectCredential();
            // A passenger without a selected credential keeps the PassengerModel's default
            // credential type and number.
            if (credentialInfo != null) {
                passengerModel.crdentityType = credentialInfo.getCredentialType();
                passengerModel.crdentityNo = credentialInfo.getCredentialNumber();
            }

            passengerList.add(passengerModel);
        }
        showModel.passengerList = passengerList;
        showModel.setInterLine(isInternational);

        return showModel;
    }

    /**
     * The value from calculateAge(birthday, asDate) is used as the age: 12 and over is ADT, 2 to
     * 11 is CNN, and under 2 is INF. For example, 11 gives CNN.
     */
    public static void setPassengerType(TransfereeModel transferee, String asDate) {
        int age = DateUtils.calculateAge(transferee.getBirthDay(), asDate);
        if (age >= 12) {
            // 12岁以上，包含12岁
            transferee.setRealPassengerType("ADT");
        } else if (age >= 2) {
            // 2岁以上，包含2岁
            transferee.setRealPassengerType("CNN");
        } else {
            transferee.setRealPassengerType("INF");
        }

    }

}
