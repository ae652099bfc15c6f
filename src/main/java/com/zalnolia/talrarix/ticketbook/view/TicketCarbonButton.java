/*
 * A switchable carbon-offset section inside the booking confirmation screen's special-service
 * dialog. setAirEditTextListener must run first, because every later step reaches
 * TicketBookConfirmActivity through the dialog fragment. setSupport(true) then shows the view and
 * fills carbonModels with the trip segments whose departure time appears in the activity's carbon
 * travel rules. Turning the switch on adds one clickable row per matched segment; tapping a row
 * builds or reuses that segment's TravelModel and CarbonOffsetServiceModel and passes them to
 * CarbonOffsetHelper, whose OK result is stored on the segment's entry as a request map. Turning
 * the switch off clears every stored selection, removes the rows and notifies the listener.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogSpecialServiceFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.CarbonOffsetQueryModel;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCheckRuleModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerCarbonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.callback6.Callback;

import carbon.CarbonOffsetHelper;

/**
 * Holds the switch, divider and row container bound from the inflated layout, and listens to its
 * own switch so that checking it shows the section and unchecking it resets it.
 */
@NBSInstrumented
public class TicketCarbonButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_carbon_button)
    SwitchButton switch_carbon_button;
    @BindView(R.id.view_carbon_line)
    View view_carbon_line;
    @BindView(R.id.layout_select_carbon)
    LinearLayout layout_select_carbon;
    /**
     * One entry per trip segment that supports carbon offset, in tripSegmentList order; each entry
     * keeps its segment plus any TravelModel, service model and request map chosen for it.
     * buildCarbonModels only appends to this list.
     */
    public List<TicketPassengerCarbonModel> carbonModels = new ArrayList<>();
    /**
     * Same object as specialServiceFragment, held as a Callback so resetCarbon can call onUpdate.
     */
    private Callback listener;
    /**
     * Set by setAirEditTextListener; its activity must be a TicketBookConfirmActivity, since
     * buildCarbonModels and launchCarbonOffset cast to that type.
     */
    private DialogSpecialServiceFragment specialServiceFragment;

    public TicketCarbonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Binding must come before the listener is attached, because switch_carbon_button stays null
     * until ButterKnife.bind fills it from the inflated layout.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_service_button_carbon_offset, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.color.bg_gray_c);
        switch_carbon_button.setOnCheckedChangeListener(this);
    }

    /**
     * Joins every rule's flight time into one comma-terminated string, then keeps each trip
     * segment whose departureDate, cut to its first 19 characters with T replaced by a space,
     * occurs in that string; the loop index is stored with the entry.
     */
    public void buildCarbonModels() {
        TicketBookConfirmActivity bookConfirmActivity = (TicketBookConfirmActivity) specialServiceFragment.getActivity();
        TicketPriceRespModel ticketPriceRespModel = bookConfirmActivity.getPriceResp();
        List<TicketCheckRuleModel.TicketSpecialTravel> travelList = bookConfirmActivity.getCarbonTravelRules();
        StringBuilder times = new StringBuilder();
        // With no rules the joined string stays empty, so no non-empty departure time can match.
        if (ListUtils.isNotEmpty(travelList)) {
            for (TicketCheckRuleModel.TicketSpecialTravel travel : travelList) {
                times.append(travel.getFlight_time() + ",");
            }
        }
        String time = times.toString();
        List<TicketBookTripSegModel> models = ticketPriceRespModel.tripSegmentList;
        for (int i = 0; i < models.size(); i++) {
            TicketBookTripSegModel model = models.get(i);
            // 按起飞时间匹配支持碳抵消的航段
            final String tp = DateUtils.substringSafe(model.departureDate, 0, 19);

            if (time.contains(tp.replace("T", " "))) {
                carbonModels.add(new TicketPassengerCarbonModel(model, i));
            }
        }
    }

    /**
     * Runs when the switch turns on: shows the divider, adds the segment rows and records an
     * analytics click.
     */
    public void showCarbonSection() {
        view_carbon_line.setVisibility(VISIBLE);
        showCarbonSegments();
        AnalyticsEvents.trackClick("\u884c\u7a0b\u78b3\u62b5\u6d88");
    }

    public List<TicketPassengerCarbonModel> getTicketPassengerCarbonModels() {
        return carbonModels;
    }

    /**
     * Adds one row per carbonModels entry, labelled origin-destination by airport name. Rows are
     * appended without clearing the container, so resetCarbon's removal is what stops a later
     * switch-on from showing them twice.
     */
    private void showCarbonSegments() {

        List<TicketPassengerCarbonModel> carbonModels = getTicketPassengerCarbonModels();
        for (int i = 0; i < carbonModels.size(); i++) {
            TicketBookTripSegModel model = carbonModels.get(i).getTicketBookTripSegModel();
            View view = View.inflate(getContext(), R.layout.item_ticket_seg_carbon_offset, null);
            TextView tv_flight = view.findViewById(R.id.tv_flight_seg_flight_num_name);
            TextView tv_name = view.findViewById(R.id.tv_flight_seg_carbon_offset);
            String flight_num_name = AppConfigHolder.getInstance().getAirportName(model.originCode) + "-" + AppConfigHolder.getInstance()
                    .getAirportName(model.destinationCode);

            tv_flight.setText(flight_num_name);
            // Copied into an effectively final local so the lambda captures this row's position in
            // carbonModels.
            int tp = i;
            // The row's name view goes along with the click so onCarbonResult can write the
            // passenger's name into it.
            view.setOnClickListener(v -> onSegmentClicked(tp, tv_name, v));
            layout_select_carbon.addView(view);
        }
    }

    private void clearSelectedCarbon() {
        layout_select_carbon.removeAllViews();
    }

    private void onSegmentClicked(int position, TextView tv_name, View view) {
        launchCarbonOffset(position, tv_name);
    }

    /**
     * Gathers what the offset flow needs for one segment: airline code and flight number split
     * from the flight segment, a TravelModel, a cabin code for the query and a service model for
     * the self passenger. It then starts CarbonOffsetHelper with onCarbonResult as the callback.
     */
    private void launchCarbonOffset(int position, TextView textName) {
        TicketBookConfirmActivity activity = (TicketBookConfirmActivity) specialServiceFragment.getActivity();
        ViewUtils.hideKeyboard(activity);

        TicketPassengerCarbonModel passengerCarbonModel = getTicketPassengerCarbonModels().get(position);
        TicketBookTripSegModel model = passengerCarbonModel.getTicketBookTripSegModel();
        // position indexes carbonModels, while the flight segment is looked up through the entry's
        // own flight index.
        TicketFlightSegModel segModel = activity.getFlightSegments().get(passengerCarbonModel.getFlightIndex());

        PassengerModel selfPassengerModel = null;
        String airlinecode = "";
        String flightnumber = "";
        // Splits flightNo just after the carrier prefix: with flightCompany "XX" and flightNo
        // "XX1234", the index is 0 + 2, giving "XX" and "1234". A null flightCompany becomes an
        // empty prefix, so the index is 0, airlinecode is empty and flightnumber is the whole
        // string.
        if (!TextHelper.isBlankOrNull(segModel.flightNo)) {
            String airline = segModel.flightCompany == null ? "" : segModel.flightCompany;
            int idnex = segModel.flightNo.indexOf(airline) + airline.length();
            airlinecode = segModel.flightNo.substring(0, idnex);
            flightnumber = segModel.flightNo.substring(idnex);
        }

        // A present realFlightNo overrides the values above and is split the same way on
        // operatingAirline.
        if (!TextHelper.isBlankOrNull(segModel.realFlightNo)) {
            String operatingAirline = segModel.operatingAirline == null ? "" : segModel.operatingAirline;
            int index = segModel.realFlightNo.indexOf(operatingAirline) + operatingAirline.length();
            airlinecode = segModel.realFlightNo.substring(0, index);
            flightnumber = segModel.realFlightNo.substring(index);
        }

        TravelModel travelModel = passengerCarbonModel.getTravelModel();

        if (travelModel == null) {// 之前选过的不重新创建
            travelModel = new TravelModel();
            travelModel.setDepartureairportname(model.originCode); // 出发机场名
            travelModel.setArrivalairportname(model.destinationCode); // 到达机场名
            travelModel.setCabin(model.cabinClass); // 舱位等级
            travelModel.setAirlinecode(airlinecode); // 航线代码
            travelModel.setFlightnumber(flightnumber); // 航班号
            String depCountryFlag = AppConfigHolder.getInstance().getCountryFlag(segModel.flightDep);
            String arrCountryFlag = AppConfigHolder.getInstance().getCountryFlag(segModel.flightArr);
            // isInter is "1" only when neither airport's country flag equals "1"; otherwise it is
            // "2".
            travelModel.setIsInter(!"1".equals(depCountryFlag) && !"1".equals(arrCountryFlag) ? "1" : "2"); // 国内国际标识
            // Plan times are reformatted from hour-minute-second to hour-minute.
            String departureTime = DateUtils.parseString(segModel.flightDeptimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            String arrivalTime = DateUtils.parseString(segModel.flightArrtimePlan, DateUtils.createHourMinuteSecondFormat(), DateUtils.createHourMinuteFormat());
            travelModel.setDeparturetime(departureTime); // 起飞时间
            travelModel.setArrivaltime(arrivalTime); // 到达时间
            travelModel.setDeparturedate(segModel.flightDepdatePlan); // 起飞日期
            travelModel.setArrivaldate(segModel.flightArrdatePlan); // 到达日期
            travelModel.setDepartureterminal(segModel.flightTerminal); // 出发航站
            travelModel.setArrivalterminal(segModel.flightHTerminal); // 到达航站
            travelModel.setCouponnumber(position + ""); // 航段序号
        }


        // 主要舱位等级
        String aircraftSpace = "2"; // 飞机所选座位，1头等舱,2商务舱,3经济舱
        // Maps cabinClass to the query code: Economy gives 3, Business 2, First 1, and any other
        // value also gives 1. Every branch assigns, so the initial value above is always replaced.
        String cabin = model.cabinClass;
        if (TextHelper.isEqual(cabin, "Economy")) {
            aircraftSpace = "3";
        } else if (TextHelper.isEqual(cabin, "Business")) {
            aircraftSpace = "2";
        } else if (TextHelper.isEqual(cabin, "First")) {
            aircraftSpace = "1";
        } else {
            aircraftSpace = "1";
        }

        CarbonOffsetQueryModel queryModel = new CarbonOffsetQueryModel();
        queryModel.setAircraftSpace(aircraftSpace); // 主要舱位等级
        queryModel.setDepAirport(model.originCode);
        queryModel.setArrAirport(model.destinationCode);

        CarbonOffsetServiceModel carbonOffsetServiceModel = passengerCarbonModel.getServiceModel();
        List<PassengerModel> selectedPassengers = activity.getSelectedPassengers();

        // Takes the first selected passenger for whom isOneSelfReal holds; the service model below
        // lists only that passenger.
        for (PassengerModel mm : selectedPassengers) {
            if (mm.isOneSelfReal()) {
                selfPassengerModel = mm;
                break;
            }
        }

        if (carbonOffsetServiceModel == null) {// 之前选过的不重新创建
            ArrayList<CarbonOffsetServiceModel.PassengerModel> list = new ArrayList<>();
            // Uses the identity document at the passenger's selected card index.
            PassengerModel.IdentityInfosBean identityInfosBean = selfPassengerModel.getIdentityInfos().get(selfPassengerModel.getSelectCardIndex());
            CarbonOffsetServiceModel.PassengerModel passengerModel = new CarbonOffsetServiceModel.PassengerModel(
                    selfPassengerModel.getTicketName(), selfPassengerModel.getRealPassengerType(), identityInfosBean.getIdentityNo(),
                    identityInfosBean.getIdentityKind());
            list.add(passengerModel);
            carbonOffsetServiceModel = new CarbonOffsetServiceModel();
            carbonOffsetServiceModel.setCreateType(CarbonOffsetServiceModel.BOOK_TICKET);
            carbonOffsetServiceModel.setPassengerModels(list);
        }
        // Refreshed on every launch, reused models included: session mileage minus the mileage the
        // dialog has already committed, e.g. 5000 less 1200 gives 3800.
        carbonOffsetServiceModel.setRemainingMileages(TextHelper.parseIntOrZero(UserSession.getMileage()) - specialServiceFragment
                .getSelectedMileage());
        // Effectively final copies so the result lambda can capture them.
        PassengerModel finalSelfPassengerModel = selfPassengerModel;
        TravelModel fTravelModel = travelModel;
        TicketPassengerCarbonModel finalPassengerCarbonModel = passengerCarbonModel;
        CarbonOffsetHelper.queryAndConfirmOffset(activity, queryModel, fTravelModel, carbonOffsetServiceModel, result -> onCarbonResult(finalSelfPassengerModel, fTravelModel, finalPassengerCarbonModel, textName, result));
    }

    /**
     * Only an OK result carrying data is applied; the row then shows the passenger's ticket name
     * and the dialog refreshes.
     */
    private void onCarbonResult(PassengerModel selfPassengerModel, TravelModel model, TicketPassengerCarbonModel passengerCarbonModel, TextView textName, ActivityResult result) {
        if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            applyCarbonResult(result, selfPassengerModel, model, passengerCarbonModel);

            textName.setText(selfPassengerModel.getTicketName());
            specialServiceFragment.refresh();
        }
    }

    /**
     * Must be called before setSupport(true) or any row click; the fragment serves both as host
     * and as the update callback.
     */
    public void setAirEditTextListener(DialogSpecialServiceFragment specialServiceFragment) {
        this.specialServiceFragment = specialServiceFragment;
        this.listener = specialServiceFragment;
    }

    /**
     * true shows the section; false clears every stored selection.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            showCarbonSection();
        } else {
            resetCarbon();
        }
    }

    /**
     * Opens the carbon-offset explanation page in a WebView, with LocaleUtils' language suffix
     * inserted into the path.
     */
    @OnClick(R.id.tv_pay_carbon_service)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_pay_carbon_service) {
            String path = "https://m.carrier.example/ac/c/invoke/payCarbonInstruction@pg" + LocaleUtils.getLanguageSuffix()
                    + "?headerFlag=app&noButton=1";
            WebViewActivity.start(getContext(), new WebViewModel(path, getContext().getString(R.string
                    .zhihu_carbon_neutral)));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Visibility follows the flag; only the visible case builds the segment list, which reads the
     * dialog fragment's activity.
     */
    public void setSupport(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        if (show) {
            buildCarbonModels();
        }
    }

    /**
     * Reads the returned travelModel and serviceModel extras and stores nothing if either is
     * missing. Otherwise it saves both on the entry and builds its request map: service fields,
     * user identity from UserSession and the passenger's name and ID number, with tripList holding
     * exactly one trip entry for this segment.
     */
    private void applyCarbonResult(ActivityResult result, PassengerModel passengerModel, TravelModel oldTravelModel, TicketPassengerCarbonModel ticketPassengerCarbonModel) {
        Intent data = result.getData();
        if (data != null && result.getResultCode() == Activity.RESULT_OK) {
            TravelModel model = data.getParcelableExtra("travelModel");
            CarbonOffsetServiceModel serviceModel = data.getParcelableExtra("serviceModel");

            if (model == null || serviceModel == null) {
                return;
            }

            ticketPassengerCarbonModel.setTravelModel(model);
            ticketPassengerCarbonModel.setServiceModel(serviceModel);

            List<Map<String, Object>> tripList = new ArrayList<>();
            Map<String, Object> tripItem = new HashMap<>();
            Map<String, Object> map = new HashMap<>();
            map.put("createType", serviceModel.getCreateType());
            map.put("isMileage", serviceModel.getIsMileage());
            // Numeric fields are stored as strings through StringUtils2.valueOf.
            map.put("subEmdFee", StringUtils2.valueOf(serviceModel.getSubEmdFee()));
            map.put("subMileage", StringUtils2.valueOf(serviceModel.getSubMileage()));
            map.put("subEmissions", StringUtils2.valueOf(serviceModel.getSubEmissions()));
            map.put("userId", UserSession.getPhone());
            map.put("vipCard", UserSession.getZiYinNo());
            map.put("trvlName", passengerModel.getTicketName());
            PassengerModel.IdentityInfosBean identityInfosBean = passengerModel.getIdentityInfos().get(passengerModel.getSelectCardIndex());
            map.put("trvlIdNo", identityInfosBean.getIdentityNo());
            tripItem.put("ticketNumber", model.getTicketNumber());
            // flightNo rejoins the two parts split in launchCarbonOffset.
            tripItem.put("flightNo", model.getAirlinecode() + model.getFlightnumber());
            tripItem.put("departureairportname", model.getDepartureairportname());
            tripItem.put("departureterminal", model.getDepartureterminal());
            tripItem.put("arrivalairportname", model.getArrivalairportname());
            tripItem.put("arrivalterminal", model.getArrivalterminal());
            tripItem.put("departuredate", model.getDeparturedate());
            tripItem.put("departuretime", model.getDeparturetime());
            tripItem.put("arrivaldate", model.getArrivaldate());
            tripItem.put("arrivaltime", model.getArrivaltime());
            // 主要舱位等级
            tripItem.put("cabin", model.getCabin());
            tripItem.put("emdFee", StringUtils2.valueOf(model.getEmdFee()));
            tripItem.put("mileage", StringUtils2.valueOf(model.getMileage()));
            tripItem.put("emissions", StringUtils2.valueOf(model.getEmissions()));
            tripItem.put("emdFeeDec", model.getEmdFeeDec());
            tripItem.put("mileageDec", model.getMileageDec());
            tripItem.put("couponnumber", model.getCouponnumber());
            tripList.add(tripItem);
            map.put("tripList", tripList);
            ticketPassengerCarbonModel.setRequestMap(map);
        }
    }

    /**
     * Hides the divider, clears each entry's stored selection, removes the rows, then calls
     * onUpdate when a listener is set.
     */
    private void resetCarbon() {
        view_carbon_line.setVisibility(GONE);

        List<TicketPassengerCarbonModel> ticketPassengerCarbonModels = getTicketPassengerCarbonModels();
        if (ListUtils.isNotEmpty(ticketPassengerCarbonModels)) {
            for (int i = 0; i < ticketPassengerCarbonModels.size(); i++) {
                ticketPassengerCarbonModels.get(i).clear();
            }
        }
        clearSelectedCarbon();
        if (listener != null) {
            listener.onUpdate();
        }
    }

    /**
     * Initializes the same way as the two-argument constructor.
     */
    public TicketCarbonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
