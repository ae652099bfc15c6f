/*
 * Shows a form with the user's name, a masked phone, a province/city picker and a rules checkbox,
 * then submits the picked region to insertActivityByCitic. The submit button is enabled only while
 * the checkbox is checked and the city field reports filled. onContentChanged re-evaluates that
 * state and runs on each checkbox change. A successful submit opens a dialog whose button
 * navigates home, and the lifecycle overrides wrap the base calls with tracing hooks.
 */
package com.zalnolia.talrarix.fhzy.citic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.talrarix.base.model.common.ChinaAddressModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.fhzy.citic.fragment.CITICAddressDialog;

import app.user.UserSession;

import app.api.ServiceApi;

@NBSInstrumented
public class CITICInfoCollectActivity extends ActionBarActivity {

    @BindView(R.id.cl_name)
    TitleContentLayout clName;
    @BindView(R.id.cl_phone)
    PhoneShowLayout clPhone;
    @BindView(R.id.sl_select_city)
    TitleContentLayout slSelectCity;
    @BindView(R.id.cb_rules)
    CheckBox cbRules;
    @BindView(R.id.btn_submit)
    AirButton btnSubmit;
    /**
     * Last picked region. Both stay null until the picker returns and are handed back to the
     * dialog each time it opens.
     */
    private ChinaAddressModel province, city;

    /**
     * Starts the screen with no extras, matching handleIntent, which reads nothing from the
     * intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CITICInfoCollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_citic_info_collect;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleText("信息采集");
        clName.setContentText(UserSession.getLocalizedName());
        // Only the masked form of the phone is displayed, with the area code passed separately.
        clPhone.setPhone(UserSession.getAreaCode(), TextHelper.maskCenter(UserSession.getPhone()));
        // Every toggle re-runs onContentChanged so the submit button tracks the checkbox.
        cbRules.setOnCheckedChangeListener((buttonView, isChecked) -> onRulesChanged(buttonView, isChecked));
    }

    private void onRulesChanged(CompoundButton buttonView, boolean isChecked) {
        onContentChanged();
    }

    @OnClick({R.id.sl_select_city, R.id.btn_submit})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.sl_select_city:
                // The lambda parameters shadow the fields; onAddressPicked copies them into the
                // fields.
                CITICAddressDialog.show(self(), province, city, (province, city) -> onAddressPicked(province, city));
                break;
            case R.id.btn_submit:
                // A missing pick becomes an empty name instead of a null dereference.
                String province_name = province != null ? province.getName() : "";
                String city_name = city != null ? city.getName() : "";
                // Municipalities have the same province and city name, so no city is sent
                if (StringUtils.contentEquals2(province_name, city_name)) {
                    city_name = "";
                }
                // Only success is handled here; failures are left to BaseErrorObserver's own
                // handling.
                ServiceApi.getInstance().insertActivityByCitic(this, province_name, city_name, new BaseErrorObserver<ResponseMap>(true, true) {
                    @Override
                    public void onSuccess(ResponseMap response) {
                        new AlertDialog().setContent("提交成功")
                                .setRightButtonWithColor("返回首页", Color.WHITE, dialog -> returnToHome(dialog))
                                .show(getSupportFragmentManager(), AlertDialog.class.getSimpleName());
                    }

                    private void returnToHome(AlertDialog dialog) {
                        // The dialog argument is unused; navigation goes through the activity
                        // itself.
                        ActivityNavigator.goHome(CITICInfoCollectActivity.this.self());
                    }
                });
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onAddressPicked(ChinaAddressModel province, ChinaAddressModel city) {
        this.province = province;
        this.city = city;
        // Both arguments are dereferenced, so the picker must return non-null values. The names
        // are joined with no separator, so a municipality shows its name twice.
        slSelectCity.setContentText(province.getName() + city.getName());
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btnSubmit != null) {
            btnSubmit.setEnabled(cbRules.isChecked() && slSelectCity.isFilled());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the whole creation is measured.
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
        // The start is reported before super.onStart, while the stop in onStop is likewise
        // reported before its super call.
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
