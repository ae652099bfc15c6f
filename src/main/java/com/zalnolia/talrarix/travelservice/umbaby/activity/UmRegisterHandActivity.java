/*
 * Shows a traveller's identity and trip details for confirmation and moves on from there. The
 * SpecialServiceUmTravelModel it works with comes in the intent extra "serviceInfo". launch starts
 * the screen, first showing an alert when the model's channel is "2". handleIntent sets up the
 * toolbar, creates the presenter and fills the fields that the ViewBinding class bound. Pressing
 * btn_next either asks the presenter to verify the ID or opens UmRegisterInfoActivity, depending
 * on emdFee. The NBS lifecycle overrides report each lifecycle step around the super call.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.GenderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;
import com.zalnolia.talrarix.travelservice.umbaby.view.LayoutUmTravel;

import app.dravofen.view.UmRegisterHandPresenter;

import app.dravofen.DravofenIdVerifyPresenter;

@NBSInstrumented
public class UmRegisterHandActivity extends MvpBaseActivity<UmRegisterHandPresenter> {

    /**
     * These fields are set by UmRegisterHandActivity_ViewBinding from the matching ids and set
     * back to null by its unbind.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.tv_name)
    AirHtmlTextView tv_name;
    @BindView(R.id.tv_credit_type)
    AirHtmlTextView tv_credit_type;
    @BindView(R.id.tv_credit_no)
    AirHtmlTextView tv_credit_no;
    @BindView(R.id.tv_sex)
    AirHtmlTextView tv_sex;
    @BindView(R.id.tv_birthday)
    AirHtmlTextView tv_birthday;
    @BindView(R.id.tv_travel_age)
    AirHtmlTextView tv_travel_age;
    @BindView(R.id.tv_ticket_no)
    AirHtmlTextView tv_ticket_no;
    @BindView(R.id.layout_um_travel)
    LayoutUmTravel layout_um_travel;


    /**
     * The layout resource id passed to the base activity.
     */
    @Override
    protected int getLayoutId4() {
        return 2131558957;
    }

    /**
     * Sets the page name and toolbar, tracks the page view and fills the screen from the given
     * intent. The presenter is created here, and goToNext depends on it being set before btn_next
     * can be clicked.
     */
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "UME1";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(2131825978));
        presenter = new DravofenIdVerifyPresenter();
        AnalyticsTracker.trackEventWithBuilder("UnaccompChildService_View", "IDConfirmPage",
                "UnaccompChildService_4_IDConfirmPage",
                AnalyticsTracker.newEntranceEvent("全部服务页"),
                "4_身份确认页");
        bindInfo(intent);
    }

    @Override
    public void onBackPressed() {
        // The back event is tracked after super.onBackPressed has already started closing the
        // screen.
        super.onBackPressed();
        AnalyticsTracker.trackEventSimple("UnaccompChildService_Click", "IDConfirmPage", "Head_Click", "返回");
    }

    /**
     * Only btn_next is wired to this handler, so any other id passes through the switch with
     * nothing done beyond the instrumentation bracket.
     */
    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_next:
                AnalyticsTracker.trackEventAsync("UMD1");
                goToNext();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reads the model again from getIntent(), so it relies on the same "serviceInfo" extra that
     * bindInfo used. When StringUtils2.isBlankOrNull(emdFee) is true the presenter verifies the
     * ID; otherwise the info screen opens at once. For example, an emdFee of "100" goes straight
     * to UmRegisterInfoActivity.
     */
    private void goToNext() {

        SpecialServiceUmTravelModel serviceInfo = (SpecialServiceUmTravelModel) getIntent().getSerializableExtra("serviceInfo");
        // Building the route string reads the two airport names from the model; any exception from
        // that or from sending the event is swallowed, so the branch below always runs.
        try {
            AnalyticsTracker.trackEventWithBuilder("UnaccompChildService_Progress",
                    "IDConfirmPage",
                    "UnaccompChildService_4_TransactStart",
                    AnalyticsTracker.newEntranceEvent("全部服务页")
                            .withRoute(serviceInfo.departureairportname + "-" + serviceInfo.arrivalairportname),
                    "立即办理");
        } catch (Exception ignored) {
            // analytics failures must not block the flow
        }

        if (StringUtils2.isBlankOrNull(serviceInfo.emdFee)) {
            presenter.verifyId(self(), serviceInfo);
        } else {
            UmRegisterInfoActivity.start(self(), serviceInfo);
        }
    }

    /**
     * Copies the model into the bound fields. The name is surname and givenname joined with no
     * separator, so "Li" and "Ming" show as "LiMing". The cert type code is mapped to a label
     * through the app config, and the gender code through GenderUtils.
     */
    private void bindInfo(Intent intent) {
        SpecialServiceUmTravelModel serviceInfo = (SpecialServiceUmTravelModel) intent.getSerializableExtra("serviceInfo");
        tv_name.setTextContent(serviceInfo.surname + serviceInfo.givenname);
        tv_credit_type.setTextContent(AppConfigHolder.getAppConfig().getCertTypeName(serviceInfo.certtype));
        tv_credit_no.setTextContent(serviceInfo.certid);
        tv_sex.setTextContent(GenderUtils.getGenderLabel(this, serviceInfo.gender));
        tv_birthday.setTextContent(serviceInfo.birthday);
        // The text is the calculateAge result for birthday and departuredate, followed by a string
        // resource.
        tv_travel_age.setTextContent(DateUtils.calculateAge(serviceInfo.birthday, serviceInfo.departuredate) + getString(2131826337));
        tv_ticket_no.setTextContent(serviceInfo.ticketNumber);
        // The travel layout gets the whole model and lays out its own part of it.
        layout_um_travel.setUmTravelInfo(serviceInfo);
    }

    /**
     * Used only as the alert's callback in launch, so the screen opens only when that callback
     * fires.
     */
    private static void launchDirect(AppCompatActivity from, SpecialServiceUmTravelModel serviceInfo) {
        ActivityNavigator.startActivityWithSerializable(from, UmRegisterHandActivity.class, "serviceInfo", serviceInfo);
    }

    /**
     * Entry point for other screens. When StringUtils2.contentEquals3 matches channel with "2", an
     * alert is shown and the screen starts only through its callback; otherwise it starts at once.
     * Both paths put the model under "serviceInfo", the key that bindInfo and goToNext read back.
     */
    public static void launch(AppCompatActivity from, SpecialServiceUmTravelModel serviceInfo) {
        if (StringUtils2.contentEquals3(serviceInfo.channel,"2")){
            DialogUtils.showAlertMessageWithCallback(from,
                    from.getString(2131825201),
                    () -> launchDirect(from, serviceInfo));
        }else {
            ActivityNavigator.startActivityWithSerializable(from, UmRegisterHandActivity.class, "serviceInfo", serviceInfo);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base activity's setup falls inside it, and
        // the end mark comes after.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code with the class name, then leaves handling and the return value to
        // the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onStart() {
        // This override and the ones after it tell the NBS monitor or instrumentation about each
        // lifecycle step around the super call; onStop reports only before super and has no end
        // mark.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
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

}
