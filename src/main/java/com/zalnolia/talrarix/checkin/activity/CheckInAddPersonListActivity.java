/*
 * Lets the user choose more passenger groups to add to a check-in, from a list the presenter loads
 * for the flights and passengers passed in. launch turns the outcome into a callback. Groups
 * chosen on this screen arrive with true. When the presenter finds no passengers, this screen
 * closes with code 100 and the query screen opens in its place, and groups from it arrive with
 * false. Groups found through the query screen opened from here become this screen's result under
 * "persons". At most three groups pass on, and only after a confirm dialog.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkin.CheckInAddPersonListPresenterImpl;
import app.checkin.ui.CheckInListPresenter;
import app.checkin.ui.CheckInListView;
import app.checkin6.CheckInHelper;
import app.prompt.PromptType;
import app.service.BiCallback;
import app.util.ListUtils;
import app.util.StringUtils;

import butterknife.BindView;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.checkin.adapter.CheckInAddPersonListAdapter;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CheckInAddPersonListActivity extends ActionBarActivity<CheckInListPresenter> implements CheckInListView {

    /**
     * Both lists arrive as Serializable extras and are passed unchanged to the presenter and the
     * query screen.
     */
    private List<CheckInFlightModel> flightList;
    private List<List<CheckInPersonModel>> personList;
    /**
     * True when CheckInHelper finds an international flight in flightList. The adapter receives it
     * when it is built.
     */
    private boolean international;
    private CheckInAddPersonListAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.llAddPerson)
    LinearLayout llAddPerson;

    @BindView(R.id.btnNext)
    AirButton btnNextStep;

    @BindView(R.id.promptView)
    PromptView promptView;

    /**
     * Copies the caller's entranceFrom extra onto the new intent. call runs only through
     * handleQueryResult, and only with a non-empty list.
     */
    public static void launch(AppCompatActivity self, List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> persons, BiCallback<List<List<CheckInPersonModel>>, Boolean> call) {
        Intent intent = new Intent(self, CheckInAddPersonListActivity.class);
        intent.putExtra("flightList", (Serializable) flights);
        intent.putExtra("personList", (Serializable) persons);
        intent.putExtra("entranceFrom", self.getIntent().getStringExtra("entranceFrom"));
        AirRouter.startActivityForResult(self, intent, result -> {
            handleQueryResult(self, flights, persons, call, result);
        });
    }

    private void updateNextButton(ArrayList<ArrayList<CheckInPersonModel>> data) {
        // Next stays disabled while no group is selected. The adapter calls this with each new
        // selection.
        btnNextStep.setEnabled(!data.isEmpty());
    }

    private void saveAddedPersons(List<List<CheckInPersonModel>> data) {
        // Stores the query screen's groups under "persons", the key handleQueryResult reads, so
        // they reach the original caller as this screen's result.
        IntentUtils2.setResultSerializable(self(), "persons", (Serializable) data);
    }

    private void onAddPersonClick(View v) {
        CheckInAddPersonQueryActivity.launch(self(), flightList, personList, this::saveAddedPersons);
    }

    private void onPersonsConfirmed(boolean confirm) {
        if (confirm) {
            // Only a confirmed dialog stores the selection. Cancelling stores nothing.
            IntentUtils2.setResultSerializable(self(), "persons", adapter.getSelectedPersons());
        }
    }

    private void onNextStepClick(View v) {
        ArrayList<ArrayList<CheckInPersonModel>> list = adapter.getSelectedPersons();
        // More than three selected groups only shows a tip. One to three go on to the confirm
        // dialog.
        if (list.size() > 3) {
            showTipDialog(PromptType.DIALOG, getString(R.string.MU_INTERNET_1169));
        } else {
            DialogModel model = new DialogModel();
            // The names start and end with a space and are joined by the separator. Groups headed
            // by A and B give " A" + separator + "B ".
            StringBuilder passengerNames = new StringBuilder(" ");
            for (ArrayList<CheckInPersonModel> person : list) {
                if (!ListUtils.isFirstElement(list, person)) {
                    passengerNames.append(StringUtils.getSeparator());
                }
                // Only the first person of each group is named, so every selected group must hold
                // at least one person.
                passengerNames.append(person.get(0).psrName);
            }
            passengerNames.append(" ");
            model.setContent(getString(R.string.add_passenger_tips, passengerNames.toString()));
            model.setCancelString(getString(R.string.think_again));
            model.setConfirmString(getString(R.string.add));
            DialogConfirm.showDialog(self(), model, this::onPersonsConfirmed);
        }
    }

    /**
     * Code 100 opens the query screen, and its non-empty result is sent with false. RESULT_OK with
     * an intent sends a non-empty "persons" extra with true. Any other outcome, such as a cancel,
     * calls nothing.
     */
    private static void handleQueryResult(AppCompatActivity self, List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> persons, BiCallback<List<List<CheckInPersonModel>>, Boolean> call, ActivityResult result) {
        // result code 100: the list screen closed itself, so continue with the query screen
        if (result.getResultCode() == 100) {
            CheckInAddPersonQueryActivity.launch(self, flights, persons, (addedPersons) -> {
                dispatchPersons(call, addedPersons);
            });
        } else if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            List<List<CheckInPersonModel>> addedPersons = (List<List<CheckInPersonModel>>) result.getData().getSerializableExtra("persons");
            if (ListUtils.hasItems(addedPersons)) {
                call.accept(addedPersons, true);
            }
        }
    }

    private static void dispatchPersons(BiCallback<List<List<CheckInPersonModel>>, Boolean> cb, List<List<CheckInPersonModel>> data) {
        if (ListUtils.hasItems(data)) {
            cb.accept(data, false);
        }
    }

    @Override
    public void showNoPassengers() {
        // Result code 100 tells handleQueryResult to open the query screen in place of this one.
        self().setResult(100, new Intent());
        self().finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.MO_YIQI_1054);
        // The extras are read before the adapter is built, because the international flag and the
        // adapter both need flightList.
        flightList = (List<CheckInFlightModel>) intent.getSerializableExtra("flightList");
        personList = (List<List<CheckInPersonModel>>) intent.getSerializableExtra("personList");
        presenter = new CheckInAddPersonListPresenterImpl();
        international = CheckInHelper.hasInternationalFlight(flightList);
        adapter = new CheckInAddPersonListAdapter(international, flightList);
        adapter.setSelectionListener(this::updateNextButton);
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        llAddPerson.setOnClickListener(this::onAddPersonClick);
        btnNextStep.setOnClickListener(this::onNextStepClick);
    }

    @Override
    protected void refreshData() {
        // Content stays hidden until the presenter answers through showPassengerGroups or
        // showNoPassengers.
        hideContent();
        presenter.loadFlightsAndPassengers(flightList, personList);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_check_in_add_person_list;
    }

    @Override
    public void showPassengerGroups(ArrayList<ArrayList<CheckInPersonModel>> data) {
        adapter.setData(data);
        showContent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the base
        // class's create work falls between the two.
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
