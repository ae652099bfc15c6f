/*
 * Collects ticket number, ID number, flight number and departure date, and sends them to the
 * presenter as a ticket query. onContentChanged enables the query button only when all four inputs
 * are filled. The date dialog's callback and the framework both drive that check. A click on query
 * validates the ticket and ID fields and checks the ID number as an ID card before calling
 * queryTicketInfo. openInfo, the TicketQueryView callback, hands a resulting model on to
 * WrongTicketInfoActivity. The presenter is created in handleIntent, and query clicks rely on
 * that.
 */
package com.zalnolia.talrarix.travelservice.wrong_ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.DateUtils;

import com.talrarix.base.model.base.DateModel;
import com.talrarix.base.ui.dialog.DialogDate;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ValidationUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.FlightNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TicketNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.WrongTicketModel;

import java.util.Date;

import kotlin.Unit;
import app.wrongticket.BaseTicketInfoPresenter;
import app.wrongticket.TicketQueryView;

import app.ticket.TicketInfoPresenter;

@NBSInstrumented
public class WrongTicketQueryActivity extends ActionBarActivity<BaseTicketInfoPresenter> implements TicketQueryView {

    @BindView(R.id.ilTicketNumber)
    TicketNumberLayout ilTicketNumber;
    @BindView(R.id.ilIdNumber)
    IDNumberLayout ilIdNumber;
    @BindView(R.id.ilFlightNumber)
    FlightNumberLayout ilFlightNumber;
    @BindView(R.id.clFlightDepartureTime)
    TitleContentLayout clFlightDepartureTime;
    @BindView(R.id.btnQuery)
    AirButton btnQuery;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, WrongTicketQueryActivity.class));
    }

    @Override
    protected int getLayoutId4() {
        return 2131558945;
    }

    /**
     * The date dialog's callback writes the chosen date string into the departure row and then
     * calls onContentChanged directly, so the query button reflects the newly filled date.
     */
    private Unit onDateSelected(Date date, String string) {
        clFlightDepartureTime.setContentText(string);
        onContentChanged();
        return null;
    }

    @Override
    public void openInfo(WrongTicketModel dataModel) {
        WrongTicketInfoActivity.launch(self(), dataModel);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131821294);
        // The query branch of onClick calls this presenter, so it relies on this assignment having
        // run.
        presenter = new TicketInfoPresenter();
    }

    @OnClick({R.id.btnQuery, R.id.clFlightDepartureTime})
    public void onClick(View view) {
        // The enter/exit pair wraps the whole switch; the binding's listener adds its own pair
        // around this call, so each click is reported nested twice.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.clFlightDepartureTime: {
                DateModel model = new DateModel();
                model.setTitle(getString(2131823596));
                // The start date is the current time formatted in the model's own date format, so
                // it shares that format with the date strings the dialog handles.
                model.setStartDate(DateUtils.formatCurrentTime(model.getDateFormat()));
                // The dialog is preset to whatever the departure row already shows.
                model.setSelectedDate(clFlightDepartureTime.getContentText().toString());
                DialogDate.show(self(), model, (date, dateStr) -> WrongTicketQueryActivity.this.onDateSelected(date, dateStr));
                break;
            }
            case R.id.btnQuery: {
                // The event is tracked before validation, so taps that fail validation are counted
                // too.
                AnalyticsUtils.trackEventAsync("20201012D");
                // Only the ticket and ID fields are validated here; flight number and date are
                // covered solely by the button's enabled state.
                if (ViewTags.validateAllShowingErrors(ilTicketNumber, ilIdNumber)) {
                    boolean succeed = ValidationUtils.isIdCard(ilIdNumber.getInputText().toString());
                    // The ID card result and its message go to ViewTags.setTagTextUnless; when the
                    // check fails, showError is called on the ID field below.
                    ViewTags.setTagTextUnless(ilIdNumber, succeed, getString(2131821387));
                    if (succeed) {
                        presenter.queryTicketInfo(
                                ilTicketNumber.getInputText().toString(),
                                ilIdNumber.getInputText().toString(),
                                ilFlightNumber.getInputText().toString().toUpperCase(),
                                clFlightDepartureTime.getContentText().toString()
                        );
                    } else {
                        ilIdNumber.showError();
                    }
                }
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The framework calls onContentChanged when the content view is set, which can happen
        // before the fields are bound; this check skips that call.
        if (btnQuery == null) return;
        // The button is enabled only when all four inputs report filled; any one empty input
        // disables it.
        btnQuery.setEnabled(
                ilTicketNumber.isFilled()
                        && ilIdNumber.isFilled()
                        && ilFlightNumber.isFilled()
                        && clFlightDepartureTime.isFilled()
        );
    }

    @Override
    public void onCreate(Bundle bundle) {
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
