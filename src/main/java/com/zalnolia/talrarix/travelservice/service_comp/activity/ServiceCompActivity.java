/*
 * Shows a compensation claim fetched by flight date, flight number and ticket number, and lets the
 * passenger claim every listed item at once. startWithQuery runs the query first and opens this
 * screen only inside its success callback, passing the result as the "serviceCompModel" extra.
 * initViews reads that extra back into compModel and builds the list adapter, and fillData copies
 * the flight, passenger and credential details into the bound views. The claim button needs the
 * rules checkbox ticked and a confirmed dialog before the presenter is asked to receive the
 * compensation, and showReceiveSuccess hands the result to the success screen.
 */
package com.zalnolia.talrarix.travelservice.service_comp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.air.ModelCallback;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.user.UserInfoManager;
import com.zalnolia.talrarix.common.utils.AddressManager;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.FlightTextBuilder;
import com.zalnolia.talrarix.common.utils.FormatUtils;
import com.zalnolia.talrarix.common.utils.PassengerTypeHelper;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.ServiceCompModel;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;
import com.zalnolia.talrarix.network.api.ApiClient;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.ServiceCompensateSuccessActivity;
import com.zalnolia.talrarix.travelservice.service_comp.adapter.ServiceCompAdapter;
import com.zalnolia.talrarix.travelservice.service_comp.contract.ServiceCompContract;
import com.zalnolia.talrarix.travelservice.service_comp.presenter.ServiceCompPresenterImpl;
import com.tendcloud.dot.DotOnclickListener;

@NBSInstrumented
public class ServiceCompActivity extends ActionBarActivity<ServiceCompContract.ServiceCompPresenter>
        implements ServiceCompContract.ServiceCompView {

    @BindView(R.id.tv_flight_information)
    TextView tvFlightInformation;
    @BindView(R.id.tv_ticket_number)
    TextView tvTicketNumber;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_departure_airport)
    TextView tvDepartureAirport;
    @BindView(R.id.tv_arrive_airport)
    TextView tvArriveAirport;
    @BindView(R.id.tv_flight_time)
    TextView tvFlightTime;
    @BindView(R.id.tv_passenger_name)
    TextView tvPassengerName;
    @BindView(R.id.tv_passenger_type)
    TextView tvPassengerType;
    @BindView(R.id.tl_id_card)
    TitleContentLayout tlIdCard;
    @BindView(R.id.tl_mwd_id_card)
    TitleContentLayout tlMwdIdCard;
    @BindView(R.id.cb_rules)
    CheckBox cbRules;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Query result carried in the launch intent; fillData and the claim request both read it, so
     * it must be set in initViews before either runs.
     */
    private ServiceCompModel compModel;
    /**
     * Lists the model's compensation entries; created in initViews and given its data in fillData.
     */
    private ServiceCompAdapter compAdapter;

    /**
     * The screen is started only from onSuccess, so a failed query leaves the caller where it is
     * and nothing is opened.
     */
    public static void startWithQuery(AppCompatActivity activity, String departureDate, String flightNumber, String ticketNumber, String eTicketNumber, String isTripRequest) {
        ApiClient.getInstance().queryServiceComp(activity, departureDate, flightNumber, ticketNumber, eTicketNumber, isTripRequest, new ModelCallback<ServiceCompModel>(true, true) {
            @Override
            public void onSuccess(ServiceCompModel model) {
                // The flag is stored on the model before it is put into the intent, so it travels
                // with the model to the claim request.
                model.setIsTripRequest(isTripRequest);
                Intent intent = new Intent(activity, ServiceCompActivity.class);
                // This key must match the one read back in initViews.
                intent.putExtra("serviceCompModel", model);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.layout_sevice_comp_bottom, parent, false);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_service_comp;
    }

    @Override
    protected void initViews(Intent savedInstanceState) {
        setTitleText(R.string.receive_compensation);
        // Reads the model placed by startWithQuery from the launch intent; if the extra is absent,
        // compModel stays null.
        compModel = (ServiceCompModel) savedInstanceState.getSerializableExtra("serviceCompModel");
        // The presenter only exists from here on, so receiveCompensation can be reached only after
        // initViews has run.
        this.presenter = new ServiceCompPresenterImpl();
        tvRight.setText(R.string.learn_more);
        tvRight.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> onBottomClick(view)));
        // The rules sentence is built from two string resources, with the settlement statement
        // inserted into the read-and-agree text, and shown as a link in the text_2 colour.
        TextLinkUtils.getInstance().setLinkText(getActivity(), tvRules, getString(R.string.read_seat_chose_rules, getString(R.string.settlement_statement)), R.color.text_2, false, rule -> onRulesClick(rule));
        compAdapter = new ServiceCompAdapter();
        // A RecyclerView shows no rows without a layout manager; a vertical linear list is used
        // here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(compAdapter);
    }

    private static void onRulesClick(String rule) {
        ToastUtils.showToast("dddddddddddddddddddddd");
    }

    private static void onBottomClick(View view) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void fillData() {
        // Every value below comes from compModel except the member card number, which is read from
        // the signed-in user's info.
        compAdapter.setData(compModel.getCompensationList());
        // The cabin name is appended after a " | " separator only when it is non-empty, so a cabin
        // "Economy" ends the line with " | Economy" and an empty cabin name adds no separator at
        // all.
        tvFlightInformation.setText(FlightTextBuilder.from(compModel.getFlightCode()).append(compModel.getFlightCode()).append(StringUtils.isNotEmpty(compModel.getCabinName()) ? " | " + compModel.getCabinName() : "").create());
        tvTicketNumber.setText(getString(R.string.ticket_number) + " " + compModel.getTicketCode());
        tvDepartureTime.setText(compModel.getDepartureTime());
        tvArriveTime.setText(compModel.getArrivalTime());
        // The airport name from AddressManager is joined to the terminal with no space between
        // them; the arrival line below is built the same way.
        tvDepartureAirport.setText(AddressManager.getInstance().getAirportName(compModel.getDepartureAirport()) + compModel.getDepartureTerminal());
        tvArriveAirport.setText(AddressManager.getInstance().getAirportName(compModel.getArriveAirport()) + compModel.getArrivalTerminal());
        // The days label comes from DateUtils comparing the departure and arrival dates.
        tvDays.setText(DateUtils.formatDayDifference(getActivity(), compModel.getDepartureDate(), compModel.getArrivalDate()));
        tvFlightTime.setText(compModel.getFligtTimeHour());
        tvPassengerName.setText(compModel.getName());
        PassengerTypeHelper.setPassengerType(tvPassengerType, compModel.getTravelerType());
        // The credential row shows the type's display name from AddressManager and the number
        // passed through FormatUtils.maskIdNumber rather than the raw value.
        tlIdCard.setText(AddressManager.getInstance().getCredentialTypeName(compModel.getCredentialType()), FormatUtils.maskIdNumber(compModel.getCredentialNum()));
        // The member card number is formatted and shown after a fixed "CA " prefix.
        tlMwdIdCard.setText(getString(R.string.login_member_card), "CA " + FormatUtils.formatCardNumber(UserInfoManager.getMemberCardNo()));
    }

    /**
     * Needs the rules box ticked, then asks for confirmation because the dialog states that a
     * successful claim cannot be changed.
     */
    @OnClick(R.id.btn_get_all)
    public void onClick() {
        if (!cbRules.isChecked()) {
            ToastUtils.showTextToast(getString(R.string.mf_please_select_the_items_below_i_have_read_and_agreed_to_the_relevant_terms));
            return;
        }
        // The negative button has no listener, so cancelling sends nothing; only the positive
        // button leads to onReceiveConfirmed.
        new AlertDialog()
                .setContent("一经领取成功，无法更改，是否确认全部领取")
                .setNegativeButton(getString(R.string.dialog_cancel), -1, null)
                .setPositiveButton(getString(R.string.dialog_receive), -1, dialog -> onReceiveConfirmed(dialog))
                .showDialog(getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    /**
     * Claims for the whole compModel in one request; the dialog argument is not used.
     */
    private void onReceiveConfirmed(AlertDialog dialog) {
        presenter.receiveCompensation(compModel);
    }

    /**
     * View callback for a finished claim; passes the returned history detail straight to the
     * success screen.
     */
    @Override
    public void showReceiveSuccess(CompensateHisDetailModel compensateHisDetailModel) {
        ServiceCompensateSuccessActivity.start(this, compensateHisDetailModel);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end mark follows it, so the measured
        // creation span includes the base class setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the application state monitor before the super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
