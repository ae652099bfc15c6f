/*
 * Shows the child passenger's travel details carried in the launching Intent, collects a contact
 * person and an agreement tick, and submits an application through the presenter. start() stores
 * the "serviceInfo" and "type" extras; handleIntent sets up the toolbar, keeps the type and calls
 * bindServiceInfo, which fills the views, registers listeners and creates the presenter. Text and
 * checkbox changes call refreshSubmitEnabled, and a tap on btn_submit runs submitApply, which
 * builds a flat key-value map and hands it to presenter.applyService. onApplySuccess then opens
 * the success screen with the stored type. The lifecycle overrides wrap each super call with
 * instrumentation.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.um.DialogUmIntroFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.GenderLabelUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;
import com.zalnolia.talrarix.model.um.OrderUmSuccessModel;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;
import com.zalnolia.talrarix.travelservice.umbaby.view.LayoutUmTravel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.dravofen.DravofenApplyPresenter;

import listener.AirEditTextListener;

import app.dravofen.view.UmApplyView;

import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

/**
 * @描述: 增值手续宝贝 信息页面
 */

@NBSInstrumented
public class UmBabyHandActivity extends MvpBaseActivity<DravofenApplyPresenter> implements AirEditTextListener,
        CompoundButton.OnCheckedChangeListener, TextLinkUtils.OnLinkClickListener, UmApplyView {
    /**
     * Every BindView field is filled by UmBabyHandActivity_ViewBinding and set to null by its
     * unbind, so these fields are usable only between bind and unbind.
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
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_ticket_no)
    AirHtmlTextView tv_ticket_no;
    @BindView(R.id.layout_um_travel)
    LayoutUmTravel layout_um_travel;
    @BindView(R.id.cb_agree_baby)
    CheckBoxInstruction cb_agree_baby;
    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Copied from the "type" extra in handleIntent, 0 when the extra is absent, and passed
     * unchanged to the success screen in onApplySuccess.
     */
    int serviceType = 0;

    @Override
    protected int getLayoutId4() {
        return R.layout.act_um_baby_hand;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "BBE1";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.ticket_add_service));
        serviceType = intent.getIntExtra("type", 0);
        AnalyticsUtils.trackEventWithParts("UnaccompChildService_View",
                "ServiceApplyPage",
                "UnaccompChildService_10_ServiceApplyPage",
                AnalyticsUtils.newEntranceEvent("增加国航宝贝"),
                "10_服务申请页");
        // bindServiceInfo also creates the presenter, so it must run before submitApply can reach
        // presenter.applyService.
        bindServiceInfo(intent);
    }

    private void submitApply() {
        // Nothing is sent until the contact field validates. validate() returning false aborts
        // the whole submission.
        if(! et_connect_person.validate())return;
        // May be null; USERID is then left out of the map instead of being sent empty.
        UserInfo info = UserSession.getUserInfo();
        String connectName = et_connect_person.getConnectName();
        String connectPhone = et_connect_person.getConnectPhone();
        String areaCode = et_connect_person.getAreaCode();
        Map map = new HashMap<>();
        Intent intent = getIntent();
        // Read again from the launching Intent instead of being kept from bindServiceInfo; both
        // read the same "serviceInfo" extra that start() stores.
        SpecialServiceUmTravelModel serviceInfo = (SpecialServiceUmTravelModel) intent.getSerializableExtra("serviceInfo");
        map.put("REGISTER_TYPE", "20");//填写手续业务类型
        map.put("FLIGHTDATE", serviceInfo.departuredate);//航班日期
        map.put("CNNIDENTITYTYPE", serviceInfo.certtype);//证件类型
        map.put("ORGCITY", serviceInfo.departureairportname);//出发城市
        // Airline code and flight number are joined with no separator, e.g. "XX" and "1234" give
        // "XX1234".
        map.put("FLIGHTNO", serviceInfo.airlinecode + serviceInfo.flightnumber);//航班号
        map.put("DSTCITY", serviceInfo.arrivalairportname);//到达城市
        map.put("TICKETNO", serviceInfo.ticketNumber);//票号
        map.put("CNNIDENTITYNO", serviceInfo.certid);//证件号
        map.put("AIRPORTDATE", serviceInfo.arrivaldate);//到达日期
        map.put("SEGNO", serviceInfo.couponnumber);//航段ID
        map.put("DEPARTURETERMINAL", serviceInfo.departureterminal);//出发航厦
        map.put("ARRIVALTERMINAL", serviceInfo.arrivalterminal);//到达航厦
        map.put("BEGINTIME", serviceInfo.departuretime);//起飞时间
        map.put("ENDTIME", serviceInfo.arrivaltime);//到达时间
        // Surname and given name are joined with no space, the same way tv_name shows them.
        map.put("CNNNAME", serviceInfo.surname + serviceInfo.givenname);
        map.put("APPLYER", connectName);//申请人
        map.put("PHONE", connectPhone);//手机
        map.put("AREA_CODE", areaCode);//国际区号
        map.put("SEAT_CLASS", serviceInfo.cabin);
        if(info != null)map.put("USERID", info.getUserId());
        // Any exception from building or sending the tracking event is swallowed, so tracking
        // cannot stop the request below.
        try{
            AnalyticsUtils.trackEventWithParts("UnaccompChildService_Progress",
                    "ServiceApplyPage", "UnaccompChildService_10_TransactStart",
                    AnalyticsUtils.newEntranceEvent("增加国航宝贝").setWholeIti(serviceInfo.departureairportname+"-"+ serviceInfo.arrivalairportname), "办理");
        }catch(Exception e){}
        // Sends the finished map; this activity implements UmApplyView, and its onApplySuccess
        // opens the success screen.
        presenter.applyService(map);
    }

    /**
     * tv_credit_no's current visibility is the only record of which state is showing. When it is
     * visible, the detail rows are hidden; otherwise they are shown. Name and sex stay visible in
     * both states, and the label and arrow icon switch to offer the opposite action.
     */
    private void toggleCreditInfo() {
        if(tv_credit_no.getVisibility() == View.VISIBLE){
            tv_credit_type.setVisibility(View.GONE);
            tv_credit_no.setVisibility(View.GONE);
            tv_birthday.setVisibility(View.GONE);
            tv_travel_age.setVisibility(View.GONE);
            tv_ticket_no.setVisibility(View.GONE);
            tv_show.setText(getString(R.string.um_travel_info_show_detail));
            tv_show.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_big, 0);
        }else{
            tv_credit_type.setVisibility(View.VISIBLE);
            tv_credit_no.setVisibility(View.VISIBLE);
            tv_ticket_no.setVisibility(View.VISIBLE);
            tv_birthday.setVisibility(View.VISIBLE);
            tv_travel_age.setVisibility(View.VISIBLE);
            tv_show.setText(getString(R.string.um_travel_info_show_short));
            tv_show.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_big, 0);
        }
    }

    private void bindServiceInfo(Intent intent) {
        SpecialServiceUmTravelModel serviceInfo = (SpecialServiceUmTravelModel) intent.getSerializableExtra("serviceInfo");
        // The cast assumes the extra that start() stores is a SpecialServiceUmTravelModel.
        tv_name.setTextContent(serviceInfo.surname + serviceInfo.givenname);
        tv_credit_type.setTextContent(AppConfigHolder.getAppConfig().getCertTypeName(serviceInfo.certtype));
        tv_credit_no.setTextContent(serviceInfo.certid);
        tv_sex.setTextContent(GenderLabelUtils.getGenderLabel(this, serviceInfo.gender));
        tv_birthday.setTextContent(serviceInfo.birthday);
        // Age is computed at the departure date, not today, and the localized R.string.old suffix
        // is appended to the number.
        tv_travel_age.setTextContent(DateUtils.calculateAge(serviceInfo.birthday, serviceInfo.departuredate) + getString(R.string.old));
        tv_ticket_no.setTextContent(serviceInfo.ticketNumber);
        layout_um_travel.setUmTravelInfo(serviceInfo);
        // Flips the visibility declared in the layout once, so the page opens in the opposite
        // state.
        toggleCreditInfo();
        // Registers this activity so each text change calls onContentChanged and re-checks the
        // submit button.
        et_connect_person.setAirEditTextListener(this);
        cb_agree_baby.showWithDefaultTitle(this, TextLinkUtils.getBabyTipsText(this));
        presenter = new DravofenApplyPresenter();
    }

    /**
     * The button is enabled only when the contact field has both a name and a phone and the
     * agreement box is ticked. Both onContentChanged and onCheckedChanged call this, so the button
     * follows either input.
     */
    private void refreshSubmitEnabled() {
        boolean flag = et_connect_person.hasNameAndPhone() && cb_agree_baby.isAgreed();
        btn_submit.setEnabled(flag);
    }

    /**
     * The extra keys "serviceInfo" and "type" must match the keys read in handleIntent,
     * bindServiceInfo and submitApply.
     */
    public static void start(Context context, SpecialServiceUmTravelModel serviceInfo, int type) {
        Intent starter = new Intent(context, UmBabyHandActivity.class);
        starter.putExtra("serviceInfo", serviceInfo);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    // 2131363600: toolbar icon that opens the service introduction
    @OnClick({2131363600, R.id.btn_submit, R.id.tv_show})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The enter call above and the exit call below bracket every case, including an id that
        // matches no case.
        switch(view.getId()){
            case R.id.tv_show:
                toggleCreditInfo();
                break;
            case 2131363600:
                DialogUmIntroFragment.showIntroDialog(this, "BABY");
                break;
            case R.id.btn_submit:
                //提交订单
                AnalyticsUtils.trackEventAsync("BBA1");
                // The tap is tracked before validation, so it is recorded even when submitApply
                // returns early.
                submitApply();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onApplySuccess(OrderUmSuccessModel model) {
        UmBabySuccessActivity.start(this, model, serviceType);
    }

    @Override
    public void onBackPressed() {
        // The back navigation runs before the tracking call.
        super.onBackPressed();
        AnalyticsUtils.trackEventWithPartsSimple("UnaccompChildService_Click",
                "ServiceApplyPage", "Head_Click", "返回");
    }

    @Override
    public void onContentChanged(String text) {
        refreshSubmitEnabled();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        refreshSubmitEnabled();
    }

    @Override
    public void onLinkClick(String url) {
        // The url argument is not used; a fixed page with the current country code appended is
        // opened under the intro title.
        WebViewActivity.startWithTitle(this, "https://m.airline.example/app/c/invoke/babyplaninstruction@pg" + LocaleUtils.getCountry(), getString(R.string.um_info_intro));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. A contact is applied only on RESULT_OK with non-null
        // data, so a cancelled pick leaves the field unchanged.
        if(requestCode == 1){
            if(resultCode == RESULT_OK && data != null){
                CommonContactsModel contactsModel = data.getParcelableExtra("data");
                et_connect_person.setConnectPerson(contactsModel);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the whole
        // base-class creation falls inside the measured span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets its super call with begin and end instrumentation keyed
        // by the class name; onStop only records the stop before calling super.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        // Records the key, then returns super's result unchanged, so key handling itself is not
        // altered.
        NBSActionInstrumentation.onKeyDownAction(key, this.getClass().getName());
        return super.onKeyDown(key, event);
    }
}
