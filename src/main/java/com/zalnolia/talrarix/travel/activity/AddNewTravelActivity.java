/*
 * Lets the user add a travel record by choosing a credential type and entering its number, then
 * shows the flight records that come back. The type selector offers keys "0" and "1". Key "0"
 * makes the number field read-only and opens a credential picker, whose result fills the field.
 * Key "1" makes the field editable. Submitting validates the number, tracks the event and asks
 * CertificatePresenter to load records. The results reach showMileageRecords through the
 * MileageRecordView interface, which shows them in a dialog and sets RESULT_OK for the caller. The
 * lifecycle overrides wrap each super call in tracing instrumentation.
 */
package com.zalnolia.talrarix.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.layout.IDTicketNoLayout;
import com.talrarix.base.common.layout.SelectorLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.common.SelectorModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.CredentialInfoModel;
import com.zalnolia.talrarix.personcenter.credential.activity.CredentialActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import app.trip.view.MileageRecordView;

import app.travel.CertificatePresenter;

import app.prompt.PromptType;

import app.route.analytics.RouteTracker;

@NBSInstrumented
public class AddNewTravelActivity extends MvpBaseActivity<CertificatePresenter> implements MileageRecordView {

    /**
     * Bound by AddNewTravelActivity_ViewBinding. Its selected state mirrors the number field's
     * validity through updateSubmitState.
     */
    @BindView(R.id.btn_add_new_travel)
    public Button btn_add_new_travel;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    /**
     * Its selector key is copied into tlVoucherNumber's show type whenever the selection changes,
     * so the two views stay in agreement.
     */
    @BindView(R.id.slVoucherType)
    SelectorLayout slVoucherType;

    /**
     * Holds the credential number as a prefix plus typed text; its show type decides whether it is
     * edited directly or filled from the picker.
     */
    @BindView(R.id.tlVoucherNumber)
    IDTicketNoLayout tlVoucherNumber;


    /**
     * Uses request code 110; showMileageRecords sets RESULT_OK, which the launching activity
     * receives for this request.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddNewTravelActivity.class), 110);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_add_new_travel;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "XCC1";

        iv_toolbar_back.setTag("RouteAddPage_Click");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.travel_add_new_title));

        // The presenter is assigned here, and the submit branch of onViewClick calls it.
        presenter = new CertificatePresenter();

        // Keys "0" and "1" must match the values updateVoucherInput compares getShowType against,
        // or neither input mode is applied.
        ArrayList<SelectorModel> list = new ArrayList<>();
        list.add(new SelectorModel("0", getString(R.string.personal_note_cardtype_first)));
        list.add(new SelectorModel("1", getString(R.string.personal_note_m_hint)));
        slVoucherType.setSelectorModels(list);
        // Starts the selector from the field's current show type, so both views agree before any
        // listener fires.
        slVoucherType.setSelectorKey(tlVoucherNumber.getShowType());

        //证件类型变更监听
        slVoucherType.setTextListener(this::onVoucherTypeChanged);
        //证件号码内容变更监听
        tlVoucherNumber.setTextListener(this::updateSubmitState);

        // Applies the input mode for the starting type, because the type-change listener only runs
        // on later changes.
        updateVoucherInput();
    }

    @OnClick({R.id.btn_add_new_travel, R.id.ivContacts})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_new_travel:
                AnalyticsUtils.trackEventAsync("XCB1");
                // Nothing is tracked as a route or sent to the presenter unless validate(true)
                // accepts the number.
                if (tlVoucherNumber.validate(true)) {
                    // The number sent is the prefix text followed by the typed text; for example,
                    // prefix "P" and text "123" give "P123".
                    String certificateNo = tlVoucherNumber.getPrefixTextString() + tlVoucherNumber.getTextString();
                    RouteTracker.trackAddRouteAsync(tv_toolbar_title.getText().toString(), certificateNo);
                    // The result does not come back from this call; it arrives later through
                    // showMileageRecords.
                    presenter.loadCertificateList(tlVoucherNumber.getShowType(), certificateNo);
                }
                break;
            case R.id.ivContacts:
                AnalyticsUtils.trackEventAsync("XCB4");
                CredentialActivity.start(this);
        }
    }

    /**
     * Builds one formatted line per record. Each map must hold DEPARTUREDATE, DEPARTURECODE and
     * AIRPORTCODE, and the two codes are turned into airport names through the app config. An
     * empty list still shows the dialog, with an empty message.
     */
    @Override
    public void showMileageRecords(List<Map<String, Object>> mileageList) {
        AnalyticsUtils.trackEventAsync("XCB2");
        StringBuilder stringBuilder = new StringBuilder();
        for (Map<String, Object> item : mileageList) {
            String date = item.get("DEPARTUREDATE").toString();
            // In non-English locales the first '-' in the date is replaced by common_1 and the
            // second by common_2, and common_3 is appended.
            if (!LocaleUtils.isEnglishLocale()) {
                date = date.replaceFirst("-", getString(R.string.common_1))
                        .replaceFirst("-", getString(R.string.common_2)) + getString(R.string.common_3);
            }
            String start = AppConfigHolder.getAppConfig().getAirportName(item.get("DEPARTURECODE").toString());
            String end = AppConfigHolder.getAppConfig().getAirportName(item.get("AIRPORTCODE").toString());
            stringBuilder.append(String.format(getString(R.string.activity_flight_record), date, start + "-" + end));
        }
        showTipDialog(PromptType.DIALOG, stringBuilder.toString());

        // The result intent carries no extras and only signals success. Clearing the field gets it
        // ready for another number.
        setResult(RESULT_OK, new Intent());
        tlVoucherNumber.setTextText("");
    }

    /**
     * Both picker handlers use request code 111, which is the only code onActivityResult handles.
     */
    private void onCredentialPickerClick(View view) {
        CredentialActivity.startForResult(self(), 111);
    }

    private void onVoucherTextClick(View view) {
        CredentialActivity.startForResult(self(), 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined; any non-null data returned for request 111 fills the field
        // from its "data" CredentialInfoModel.
        if (requestCode == 111 && data != null) {
            CredentialInfoModel model = data.getParcelableExtra("data");
            tlVoucherNumber.setTextText(model.getCredentialID());
        }
    }

    /**
     * Runs after each change to the number text. Returning null satisfies the Unit-returning
     * listener type. onViewClick validates again on submit whatever the button's selected state
     * is.
     */
    private Unit updateSubmitState(TextLayout view, String s) {
        btn_add_new_travel.setSelected(view.isValid());
        return null;
    }

    /**
     * Show type "0" puts the field into picker mode: it is not editable and shows a contacts icon.
     * Type "1" removes the click handlers and the icon and makes the field editable. Any other
     * type leaves the current setup unchanged.
     */
    private void updateVoucherInput() {
        if (StringUtils.contentEquals2(tlVoucherNumber.getShowType(), "0")) {
            tlVoucherNumber.setOnClickListener(this::onCredentialPickerClick);
            tlVoucherNumber.setTextClickListener(this::onVoucherTextClick);
            tlVoucherNumber.setEditable(false);
            tlVoucherNumber.setEndIcon(ContextCompat.getDrawable(self(), R.mipmap.icon_user_contacts));
        } else if (StringUtils.contentEquals2(tlVoucherNumber.getShowType(), "1")) {
            tlVoucherNumber.setOnClickListener(null);
            tlVoucherNumber.setTextClickListener(null);
            tlVoucherNumber.setClickable(false);
            tlVoucherNumber.setEditable(true);
            tlVoucherNumber.setEndIcon(null);
        }
    }

    /**
     * The show type must be updated before updateVoucherInput, because that method reads it to
     * choose the mode.
     */
    private Unit onVoucherTypeChanged(TextLayout textLayout, String s) {
        tlVoucherNumber.setShowType(slVoucherType.getSelectorKey());
        updateVoucherInput();
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the trace covers the base class's setup; the
        // later overrides follow the same begin/super/end pattern.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
