/*
 * Shows the bus, rail or combined trips of one airport transfer service and passes the chosen trip
 * on to the service introduction screen. start packs the flight's TravelModel and the
 * AirTransportModel into the Intent, and handleIntent reads them back, fills the list through
 * AirTransportTripsAdapter and sets the title and date header. A tap stores the chosen TripsModel
 * on the shared serviceModel, fires analytics and opens the next screen. reportTimeChoose then
 * reads that same stored trip to build a click report. The lifecycle overrides wrap each base call
 * with tracing hooks.
 */
package com.zalnolia.talrarix.travelservice.air_transport.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.air_transport.adapter.AirTransportTripsAdapter;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;

import app.transport2.TransportPresenterBase;

import travel.base.ElvonixListPresenter;

@NBSInstrumented
public class AirTransportTripsActivity extends ActionBarActivity<ElvonixListPresenter> {

    /**
     * Filled once in handleIntent with the service date followed by its weekday name.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The service whose trips are listed; the tap handler writes the chosen trip into it, so the
     * instance handed to the next screen carries the selection.
     */
    private AirTransportModel serviceModel;
    /**
     * Flight data forwarded to the next screen and read by the report for the flight number,
     * airports, departure date and ticket number.
     */
    private TravelModel travelModel;

    /**
     * The extra keys must match the ones handleIntent reads; serviceModel must be non-null,
     * because handleIntent dereferences it at once.
     */
    public static void start(Context context, TravelModel travelModel, AirTransportModel serviceModel) {
        Intent intent = new Intent(context, AirTransportTripsActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModel);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.service_time_chose_title);
        // Assigned here and stored as the base class's generic ElvonixListPresenter type.
        presenter = new TransportPresenterBase();

        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");

        // The adapter keeps serviceModel to pick its row layout by service type, so it can only be
        // built after serviceModel has been read.
        RecyclerAdapter<AirTransportModel.TripsModel, RecyclerHolder> adapter = new AirTransportTripsAdapter(serviceModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        // Each tap passes its holder, trip and position to onTripsItemClick.
        adapter.setItemClickListener(this::onTripsItemClick);
        adapter.setData2(serviceModel.getTripsModels());

        // Bus services build the title from the real origin and destination fields, and every
        // other type uses the city-name fields; origin A and destination B give "A - B".
        if (StringUtils.contentEquals2(serviceModel.getSerType(), "BUS")) {
            setTitleText(serviceModel.getRealOriCity() + " - " + serviceModel.getRealDesCity());
        } else {
            setTitleText(serviceModel.getOriCityName() + " - " + serviceModel.getDesCityName());
        }
        // The raw service date string, a space, then the weekday name DateUtils derives from that
        // same string.
        tvDate.setText(serviceModel.getSerDate() + " " + DateUtils.getWeekdayNamesNow(serviceModel.getSerDate(), self()));
    }

    /**
     * Stores the tapped trip on serviceModel first, because both the next screen and
     * reportTimeChoose read it from there. Bus services log the send and arrival times and open
     * the introduction screen with the value 30. Rail or combined services log the train times and
     * use 31. Any other type opens nothing, but the report still runs.
     */
    private void onTripsItemClick(RecyclerHolder holder, AirTransportModel.TripsModel data, int position) {
        serviceModel.setTripsModel(data);
        if (serviceModel.isBus()) {
            serviceModel.setTripsModel(data);
            AnalyticsUtils.trackEventAsync("KBKEY5");
            // The event value is the send time, a hyphen, then the arrival time: 08:00 and 09:30
            // give "08:00-09:30".
            AnalyticsUtils.trackEventWithValue("KB13", data.getSendTime() + "-" + data.getArrivedTime());
            TravelServiceIntroduceActivity.startWithTravelAndService(self(), 30, travelModel, serviceModel);
        } else if (serviceModel.isRail() || serviceModel.isBusAndRail()) {
            serviceModel.setTripsModel(data);
            AnalyticsUtils.trackEventAsync("KTLYKEY5");
            AnalyticsUtils.trackEventWithValue("KTLY13", data.getTrainSendTime() + "-" + data.getTrainArriveTime());
            TravelServiceIntroduceActivity.startWithTravelAndService(self(), 31, travelModel, serviceModel);
        }
        // Runs on every tap, after the next screen has been requested, and still finds the trip
        // stored above.
        reportTimeChoose();
    }

    /**
     * Builds one click report from the flight in travelModel and the trip stored on serviceModel.
     * The branch follows the trip's own type flags, not the service type: bus, rail, combined or
     * air rail, and each sets a mode label, a city pair and a time pair. A trip that matches no
     * flag sends empty strings for those three values.
     */
    private void reportTimeChoose() {
        // Airline code followed directly by the flight number: code XY and number 123 give XY123.
        String flight = travelModel.getAirlinecode() + travelModel.getFlightnumber();
        String fromTo = travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname();
        String fromTo2 = "";
        String time = "";
        String transportMode = "";
        String date = "";
        String date2 = "";
        AirTransportModel.TripsModel data = serviceModel.getTripsModel();
        if (data.isBus()) {
            transportMode = "大巴";
            // firstNonEmpty takes the general trip field first, with the bus-specific field as its
            // alternative.
            fromTo2 = StringUtils.firstNonEmpty(data.getOriCity(), data.getBusOriCityName()) + "-" +
                    StringUtils.firstNonEmpty(data.getDesCity(), data.getBusDesCityName());
            time = StringUtils.firstNonEmpty(data.getSendTime(), data.getBusSendTime()) + "-" +
                    StringUtils.firstNonEmpty(data.getArrivedTime(), data.getBusArriveTime());
            date = StringUtils.firstNonEmpty(data.getSendDate(), data.getTakeBusDate());
        } else if (data.isRail()) {
            transportMode = "高铁";
            fromTo2 = data.getOriCity() + "-" + data.getDesCity();
            time = data.getTrainSendTime() + "-" + data.getTrainArriveTime();
            date2 = data.getTakeTrainDate();
        } else if (data.isBusAndRail()) {
            if (data.isPickUp()) {
                transportMode = "大巴+高铁";
                // Pick-up order puts the bus leg first and then the train leg, joined by a slash:
                // cities A-B/B-C, with the times joined the same way.
                fromTo2 = StringUtils.firstNonEmpty(data.getOriCity(), data.getBusOriCityName()) + "-" +
                        StringUtils.firstNonEmpty(data.getDesCity(), data.getBusDesCityName()) + "/" +
                        data.getTrainOriCityName() + "-" + data.getTrainDesCityName();
                time = StringUtils.firstNonEmpty(data.getSendTime(), data.getBusSendTime()) + "-" +
                        StringUtils.firstNonEmpty(data.getArrivedTime(), data.getBusArriveTime()) + "/" +
                        data.getTrainSendTime() + "-" + data.getTrainArriveTime();
                date = StringUtils.firstNonEmpty(data.getSendDate(), data.getTakeBusDate());
                date2 = data.getTakeTrainDate();
            } else {
                transportMode = "高铁+大巴";
                // Drop-off order is the reverse: the train leg comes first, then the bus leg.
                fromTo2 = data.getTrainOriCityName() + "-" + data.getTrainDesCityName() + "/" +
                        StringUtils.firstNonEmpty(data.getOriCity(), data.getBusOriCityName()) + "-" +
                        StringUtils.firstNonEmpty(data.getDesCity(), data.getBusDesCityName());
                time = data.getTrainSendTime() + "-" + data.getTrainArriveTime() + "/" +
                        StringUtils.firstNonEmpty(data.getSendTime(), data.getBusSendTime()) + "-" +
                        StringUtils.firstNonEmpty(data.getArrivedTime(), data.getBusArriveTime());
                date2 = data.getTakeTrainDate();
                date = StringUtils.firstNonEmpty(data.getSendDate(), data.getTakeBusDate());
            }
        } else if (data.isSubway()) {
            transportMode = "空轨";
            fromTo2 = data.getOriCity() + "-" + data.getDesCity();
            // Air rail trips carry no time pair here, so a single hyphen fills the time value.
            time = "-";
            date = data.getTakeAirTransDate();
        }
        // After the ticket number event, the values are passed by position in this order, ending
        // with the mode label.
        AnalyticsUtils.trackEventWithParts("AirTransportTimeChosePage_Click", "选择服务时间", "AirTransportTimeChose_Click",
                AnalyticsUtils.newTicketNbrEvent(TicketUtils.formatTicketNumber(travelModel.getTicketNumber())),
                flight, //航班号
                travelModel.getDeparturedate(), //乘机日期
                fromTo, //行程城市
                fromTo2, //所选班次城市
                time, //所选班次时间
                transportMode
        );
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_air_transport_trips;
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Tracing starts before super.onCreate and the end mark follows it, so the whole base creation
     * falls inside the measured span.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press under the class name, then returns the base class's result unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restart and resume bracket the super call with begin and end marks under the class name.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Start and stop report the visibility change to the app state monitor before the super call.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
