/*
 * Shows the chosen flight from the launching intent's extras and collects the applicant's name and
 * phone for a baby-plan service request. initViews fills the flight rows from those extras and
 * closes the screen when there are none. The apply button checks the input in a fixed order and
 * stops at the first problem it finds. When all checks pass, it adds APPLYER and PHONE to the
 * extras and starts the apply screen. The rules link opens a web page whose address ends in the
 * current language code.
 */
package com.neu.airchina.serviceorder.baby;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class BabyPlanServiceOrderActivity extends BaseButterknifeActivity {

    public NBSTraceUnit traceUnit;

    @BindView(R.id.tv_dep_date)
    public TextView tv_dep_date;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_flight_no)
    public TextView tv_flight_no;
    @BindView(R.id.tv_start_airport)
    public TextView tv_start_airport;
    @BindView(R.id.tv_end_airport)
    public TextView tv_end_airport;
    @BindView(R.id.tv_end_time_space)
    public TextView tv_end_time_space;


    @BindView(R.id.tv_baby_plan_airline)
    public TextView tv_baby_plan_airline;
    @BindView(R.id.cb_baby_plan_apply)
    public CheckBox cb_baby_plan_apply;
    @BindView(R.id.tv_baby_plan_apply_rule)
    public TextView tv_baby_plan_apply_rule;
    @BindView(R.id.et_baby_plan_apply_name)
    public EditText et_baby_plan_apply_name;
    @BindView(R.id.et_baby_plan_apply_phone)
    public EditText et_baby_plan_apply_phone;

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Every field below is read from these extras, so the screen cannot be shown without them.
        if (bundle == null || bundle.isEmpty()) {
            finish();
            return;
        }
        // The date row joins the flight date and weekday with a space; missing keys become empty
        // strings rather than null.
        tv_dep_date.setText(bundle.getString("flight_date", "") + " " + bundle.getString("flight_week", ""));
        tv_start_time.setText(bundle.getString("start_time", ""));
        tv_end_time.setText(bundle.getString("arrive_time", ""));
        tv_flight_no.setText(bundle.getString("flight_num", ""));

        // Airport codes are turned into city names once and reused for the route title and both
        // airport rows.
        String departure_city = CityNameResolver
                .getInstance().getCityName(bundle.getString("departure_airport", ""), context);
        String arrival_city = CityNameResolver
                .getInstance().getCityName(bundle.getString("arrival_airport", ""), context);

        tv_baby_plan_airline.setText(departure_city + "-" + arrival_city);
        // Each airport row is city name, then airport name, then terminal, joined with no
        // separator.
        tv_start_airport.setText(
                departure_city + AirportManager.getInstance(context).getAirportName(bundle.getString("departure_airport", "")) + bundle.getString("org_terminal", ""));
        tv_end_airport.setText(
                arrival_city + AirportManager.getInstance(context).getAirportName(bundle.getString("arrival_airport", "")) + bundle.getString("dst_terminal", ""));


        // The rules label is parsed as HTML so the markup inside the string resource is rendered.
        tv_baby_plan_apply_rule.setText(Html.fromHtml(getString(R.string.already_read)));

        // The day gap between departure and arrival dates drives the '+N' marker, e.g. leaving on
        // one day and landing the next gives '+1'.
        int dayCount = DateUtils.daysBetween(bundle.getString("flight_date", ""), bundle.getString("arrive_date", ""));
        // Only a positive gap is shown; a zero or negative gap clears the marker.
        if (dayCount > 0) {
            tv_end_time_space.setText("+" + String.valueOf(dayCount));
        } else if (dayCount < 0) {
            tv_end_time_space.setText("");
        } else {
            tv_end_time_space.setText("");
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.btn_baby_plan_apply, R.id.tv_baby_plan_apply_rule})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both the apply button and the rules label come through this one handler, split by view
        // id.
        switch (view.getId()) {
            case R.id.btn_baby_plan_apply:
                String babyplanName = et_baby_plan_apply_name.getText().toString();
                String babyplanPhone = et_baby_plan_apply_phone.getText().toString();
                // Checks run in order: name present, phone present, phone at least 6 characters,
                // rules box ticked, and the first failure shows its toast and ends the click.
                if (StringUtils.isEmpty(babyplanName)) {
                    DialogUtils.showToast(this, getString(R.string.please_input_apply_name));
                    break;
                }
                if (StringUtils.isEmpty(babyplanPhone)) {
                    DialogUtils.showToast(this, getString(R.string.please_input_apply_phone));
                    break;
                }
                // A 5-character phone such as '12345' is rejected here; no other phone format
                // check is made.
                if (babyplanPhone.length() < 6) {
                    DialogUtils.showToast(this, getString(R.string.phone_error_formate));
                    break;
                }
                if (!cb_baby_plan_apply.isChecked()) {
                    DialogUtils.showToast(context, getString(R.string.please_read_baby_plan_service));
                    break;
                }
                KeyboardUtils.hideKeyboard(this);
                // The flight extras this screen was opened with are passed on to the apply screen
                // along with the applicant's name and phone.
                Bundle bundle = getIntent().getExtras();
                bundle.putString("APPLYER", babyplanName);
                bundle.putString("PHONE", babyplanPhone);
                startActivity(new Intent(context, BabyPlanApplyActivity.class)
                        .putExtras(bundle));
                break;
            case R.id.tv_baby_plan_apply_rule:
                Intent intent1 = new Intent(context, WebViewActivity.class);
                intent1.putExtra("title", "");
                intent1.putExtra("getTitleFromWeb", true);
                // The page address ends in the language code with underscores removed and letters
                // lowercased, so a code 'zh_CN' would become 'zhcn'.
                intent1.putExtra("url", "https://m.carrier.example/ac/c/invoke/ffrules_babyplan@pg" + TravelUtils.LanguageUtil.getLanguageCode().replace("_", "").toLowerCase());
                startActivity(intent1);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_baby_plan;
    }

    @Override
    protected int getTitleResId() {
        return R.string.string_baby_plan;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The lifecycle overrides below only add NBS tracing calls around the superclass calls.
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
