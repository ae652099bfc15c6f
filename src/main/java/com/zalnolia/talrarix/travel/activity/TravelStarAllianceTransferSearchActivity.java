/*
 * Collects two flight numbers and two flight dates on a search form and passes them to a
 * StarAlliancePresenter query. handleIntent styles the toolbar, creates the presenter, and
 * attaches one shared change listener to all four inputs; every change recomputes whether submit
 * is enabled. Tapping a date row opens a QueryBuilder2 picker, whose callback stores a formatted
 * date string in inboundDate or outboundDate and shows it with its weekday. Submit sends the
 * upper-cased flight numbers together with those two strings. The lifecycle overrides only wrap
 * the base calls with NBS instrumentation.
 */
package com.zalnolia.talrarix.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

import listener.AirEditTextListener;

import java.util.Calendar;
import java.util.Date;

import app.trip.view.RefundView;

import app.travel.StarAlliancePresenter;

import app.query.QueryBuilder2;

/**
 * Because it extends MvpBaseActivity typed to StarAlliancePresenter, the inherited presenter field
 * has that type. It stays unset until handleIntent assigns it.
 */
@NBSInstrumented
public class TravelStarAllianceTransferSearchActivity extends MvpBaseActivity<StarAlliancePresenter> implements RefundView {
    /**
     * Formatted inbound date from the picker callback. It is null until a date is chosen, and it
     * is passed to the query exactly as stored.
     */
    private String inboundDate;
    @BindView(R.id.btn_submit)
    public Button btn_submit;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    /**
     * Outbound counterpart of inboundDate, written only by setOutboundDate.
     */
    private String outboundDate;
    @BindView(R.id.tl_inbound_flight_date)
    public TitleContentLayout tl_inbound_flight_date;
    @BindView(R.id.tl_inbound_flightnum)
    public TitleInputLayout tl_inbound_flightnum;
    @BindView(R.id.tl_outbound_flight_date)
    public TitleContentLayout tl_outbound_flight_date;
    @BindView(R.id.tl_outbound_flightnum)
    public TitleInputLayout tl_outbound_flightnum;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    /**
     * Launches the screen with a bare intent that carries no extras, so handleIntent receives
     * nothing to read from it.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TravelStarAllianceTransferSearchActivity.class));
    }

    @OnClick({R.id.tl_inbound_flight_date, R.id.tl_outbound_flight_date, R.id.btn_submit})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_submit) {
            if (id != R.id.tl_inbound_flight_date) {
                if (id == R.id.tl_outbound_flight_date) {
                    // A flight-number field may have left the soft keyboard open, so it is hidden
                    // before the picker appears.
                    ViewUtils.hideKeyboard(this);
                    // selectable dates run from three days before to three days after today
                    Calendar instance = Calendar.getInstance();
                    instance.add(6, -3);
                    Calendar instance2 = Calendar.getInstance();
                    instance2.add(6, 3);
                    // The picker opens on today and is limited to the two calendars built above. A
                    // chosen date goes to setOutboundDate, and show receives the tapped row.
                    new QueryBuilder2(this, (date, view2) -> setOutboundDate(date, view2))
                            .setStartDate(Calendar.getInstance()).setDateRange(instance, instance2).createResult().show(view);
                    return;
                }
                return;
            }
            ViewUtils.hideKeyboard(this);
            // Builds the same range as the outbound branch; only the callback that receives the
            // date differs.
            Calendar instance3 = Calendar.getInstance();
            instance3.add(6, -3);
            Calendar instance4 = Calendar.getInstance();
            instance4.add(6, 3);
            new QueryBuilder2(this, (date, view2) -> setInboundDate(date, view2))
                    .setStartDate(Calendar.getInstance()).setDateRange(instance3, instance4).createResult().show(view);
            return;
        }
        // Flight numbers are upper-cased, so a typed "ca123" is sent as "CA123". The dates are the
        // strings stored by the picker callbacks and stay null if a picker was never used.
        this.presenter.queryStarAlliance(this.tl_inbound_flightnum.getInputText().toString().toUpperCase(), this.tl_outbound_flightnum.getInputText().toString().toUpperCase(), this.inboundDate, this.outboundDate);
    }

    /**
     * Returns a fixed raw resource id as this screen's layout.
     */
    @Override
    protected int getLayoutId4() {
        return 2131558947;
    }

    @Override
    public void onResume() {
        // Every NBS begin call runs before super and every end call runs after it, so each
        // measured span includes the base class's own work.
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
        // Reports the stop before super; unlike the other overrides, no end call follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        this.toolbar.setBackgroundColor(0);
        this.iv_toolbar_back.setImageResource(2131233651);
        this.tv_toolbar_title.setTextColor(-1);
        ToolbarUtils.setupToolbarWithTitle(this, this.toolbar, this.iv_toolbar_back, this.tv_toolbar_title, getString(2131824461));
        // titleBar(R.id.toolbar) has ImmersionBar pad the toolbar by the status bar height.
        // statusBarDarkFont(false) keeps the status bar icons light over the restyled toolbar.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(false).navigationBarColor(ColorUtils.getThemeColor()).navigationBarDarkIcon(true).init();
        // The submit branch of onViewClick calls presenter, so it depends on this assignment
        // having run.
        this.presenter = new StarAlliancePresenter();
        // A single listener instance serves all four inputs. It ignores the new text and
        // recomputes the submit state from every field, so an edit to any one field can enable or
        // disable the button.
        AirEditTextListener airEditTextListener = new AirEditTextListener() {
            @Override
            public void onContentChanged(String str) {
                TravelStarAllianceTransferSearchActivity.this.updateSubmitEnabled();
            }
        };
        this.tl_inbound_flightnum.setAirEditTextListener(airEditTextListener);
        this.tl_outbound_flightnum.setAirEditTextListener(airEditTextListener);
        this.tl_inbound_flight_date.setAirEditTextListener(airEditTextListener);
        this.tl_outbound_flight_date.setAirEditTextListener(airEditTextListener);
    }

    private void updateSubmitEnabled() {
        // Enables submit only when both flight numbers and both date rows have text. For example,
        // with both numbers typed but the outbound date row empty, the button stays disabled.
        this.btn_submit.setEnabled(!(TextHelper.isEmptyOrNullText(this.tl_inbound_flightnum.getInputText()) || TextHelper.isEmptyOrNullText(this.tl_outbound_flightnum.getInputText()) || TextHelper.isEmptyOrNullText(this.tl_inbound_flight_date.getContentText()) || TextHelper.isEmptyOrNullText(this.tl_outbound_flight_date.getContentText())));
    }

    private void setInboundDate(Date date, View view) {
        // The query receives this stored string, not the Date, and the weekday text is derived
        // back from the same string.
        this.inboundDate = DateUtils.formatDate(date);
        TitleContentLayout titleContentLayout = this.tl_inbound_flight_date;
        // The row shows the formatted date, two spaces, then the weekday text resolved through the
        // activity's resources.
        titleContentLayout.setContentText(this.inboundDate + "  " + DateUtils.getWeekdayText(this.inboundDate, getResources()));
    }

    private void setOutboundDate(Date date, View view) {
        this.outboundDate = DateUtils.formatDate(date);
        TitleContentLayout titleContentLayout = this.tl_outbound_flight_date;
        // Mirrors setInboundDate for the outbound row and field.
        titleContentLayout.setContentText(this.outboundDate + "  " + DateUtils.getWeekdayText(this.outboundDate, getResources()));
    }
}
