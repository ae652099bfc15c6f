/*
 * A developer screen that lists 45 rows and turns a tap on a row into one feature screen, dialog
 * or stored test value, chosen by row position rather than by the label shown. handleIntent looks
 * up the views, binds an EditText to the "localUrl" preference through SpUtils and builds the
 * adapter, and onItemClick does the dispatch. The remaining lifecycle overrides only wrap their
 * super calls with NBS monitoring hooks, except onResume, which also clears the user's local
 * security state.
 */
package com.zalnolia.talrarix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateAddTravelActivity;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSelectTravelActivity;
import com.zalnolia.talrarix.common.user.UserInfoManager;
import app.ui.popup.ConfirmPopupWindow;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AppUtils;
import com.zalnolia.talrarix.common.utils.SpUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils2;
import com.zalnolia.talrarix.fhzy.account_destory.activity.AccountDestoryTipActivity;
import com.zalnolia.talrarix.fhzy.child_area.activity.ChildAreaActivity;
import com.zalnolia.talrarix.fhzy.city_mileage.activity.FenmeTroQueryActivity;
import com.zalnolia.talrarix.fhzy.member_card_patch.activity.CardPatchInfoActivity;
import com.zalnolia.talrarix.fhzy.member_handbook.activity.MemberHandBookActivity;
import com.zalnolia.talrarix.fhzy.member_vip.activity.DalmeRenActivity;
import com.zalnolia.talrarix.fhzy.mileage_bill.activity.VelriMexActivity;
import com.zalnolia.talrarix.fhzy.mileage_supplement.activity.MileageMainActivity;
import com.zalnolia.talrarix.fhzy.mileagedelay.activity.MileageDelayActivity;
import com.zalnolia.talrarix.fhzy.transferee.activity.TransfereeManagerActivity;
import com.zalnolia.talrarix.find.courtesy.activity.BoardingPassCourtesyActivity;
import com.zalnolia.talrarix.obterix.activity.ObteRixAcitivity;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.calandar.DefaultMonthModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.travel.FlightTravelModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponActivity;
import com.zalnolia.talrarix.personcenter.feedback.activity.FeedBackSelectActivity;
import com.zalnolia.talrarix.personcenter.jalroza.activity.LowerPriceReminderActivity;
import com.zalnolia.talrarix.personcenter.mall.activity.MallOrderListActivity;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.ServiceCompensateQryActivity;
import com.zalnolia.talrarix.personcenter.setting.activity.SettingActivity;
import com.zalnolia.talrarix.personcenter.signactivity.activity.SignUpMainActivity;
import com.zalnolia.talrarix.personcenter.task.activity.TaskInfoActivity;
import com.zalnolia.talrarix.personcenter.wallet.activity.WalletHomeActivity;
import com.zalnolia.talrarix.refund.history.activity.RefundHistoryListActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundSelectPersonActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceHistoryActivity;
import com.zalnolia.talrarix.travelservice.delaypack.activity.DelayPackQryActivity;
import com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity.MibeRioSearchActivity;
import com.zalnolia.talrarix.travelservice.kvcheckin.activity.KvCheckinOppoActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.ScanSeatChoseOrderActivity;
import com.zalnolia.talrarix.travelservice.umbaby.activity.UmIntroActivity;
import com.zalnolia.talrarix.unility.message.center.activity.MessageCenterActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import app.config.ServerConfig;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 测试页面
 */
@NBSInstrumented
public class MainActivity extends MvpBaseActivity {
    /**
     * Public RecyclerView that holds the rows; onItemClick also uses it as the anchor for the
     * refund popup at position 35.
     */
    public RecyclerView recyclerHome;
    /**
     * One String label per row; the adapter position of a tapped row is also its index in the list
     * built in handleIntent.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * Looks views up by id, so they must already be in the content view set from getLayoutId4.
     */
    @Override
    protected void handleIntent(Intent intent) {
        recyclerHome = (RecyclerView) findViewById(R.id.recyler_view_home);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHome.setLayoutManager(manager);
        final EditText et_login_state = (EditText) findViewById(R.id.et_login_state);
        // Shows the saved URL, or the default host when nothing has been stored under "localUrl"
        // yet.
        et_login_state.setText(SpUtils.getString("localUrl", "https://m.carrier.example"));
        et_login_state.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke overwrites the stored value with the
                // field's whole current text, including an empty string when the field is cleared.
                SpUtils.putString("localUrl", s.toString());
            }
        });

        // The tap is routed through the TalkingData DotOnclickListener wrapper before
        // resetLocalUrl runs.
        findViewById(R.id.button_china).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> resetLocalUrl(v)));

        // Row order matters: onItemClick switches on the index, for example 0 login, 1 check-in, 2
        // environment, 4 child card and 44 the last entry. Most rows have empty labels but can
        // still be tapped.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.btn_login) + "");
        list.add(getString(R.string.check_in) + "");
        // Row 2 shows the environment that is current when the list is built; it changes only when
        // the screen is launched again (see position 2 in onItemClick).
        list.add("" + AppUtils.getEnvironment());
        list.add("");
        list.add(getString(R.string.child_card_only) + "");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // Index 44, the final row (45 entries in all), which position 44 in onItemClick opens.
        list.add("\u4f4e\u4ef7\u63d0\u9192 \u65e5\u5386");

        // Each row inflates R.layout.aaa_homt and puts its label in tv_name.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.aaa_homt, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        recyclerHome.setAdapter(adapter);
        // The listener passes the adapter position, which onItemClick maps to an action.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Writes the default URL back to the preference only; the EditText keeps its current text
     * until handleIntent fills it again.
     */
    private static void resetLocalUrl(View v) {
        SpUtils.putString("localUrl", "https://m.carrier.example");
    }

    /**
     * Uses only position; adapter and view are not read.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions 15, 16 and 20 have no case and fall to default, so tapping them does nothing.
        switch (position) {
            case 26:
                WalletHomeActivity.start(this);
                break;
            case 3:
                TravelServiceActivity.start(this);
                break;
            case 4:
                ChildAreaActivity.start(this);
                break;
            case 27:
                SignUpMainActivity.start(this);
                break;
            case 22:
                // Both special-service web pages use the same base URL and "specialService" tag
                // and differ only in title and service code.
                WebViewActivity.start(this, new WebViewModel(ServerConfig.buildUrl(""), getString(R.string.service_booking_introduce), "specialService", new SpecialServiceInfoModel("14")));
                break;
            case 23:
                WebViewActivity.start(this, new WebViewModel(ServerConfig.buildUrl(""), getString(R.string.pre_selected_seat), "specialService", new SpecialServiceInfoModel("4")));
                break;
            case 28:
                TaskInfoActivity.launch(this, true);
                break;
            case 21:
                // Passes the application context, not the activity, together with the value 4.
                MessageCenterActivity.start(getApplicationContext(), 4);
                break;
            case 1:
                KvCheckinOppoActivity.launch(this);
                break;
            case 33:
                PaymentActivity.startPayment(this, new PayRequestModel("", "900", "1104", ""));
                break;
            case 6:
                // The TalkingData custom event is recorded before the screen opens, as in
                // positions 25 and 38.
                TalkingDataAppCpa.onCustEvent3();
                ObteRixAcitivity.start(this, null);
                break;
            case 44:
                LowerPriceReminderActivity.start(this, null);
                break;
            case 29:
                // Builds start and end dates from fixed fields and calls simpleMax with today's
                // date; no screen opens.
                final CalendarModel start = new CalendarModel();
                start.setYear(2019);
                start.setMonth(8);
                start.setDay(1);
                final CalendarModel end = new CalendarModel();
                end.setYear(2018);
                end.setMonth(12);
                end.setDay(1);
                DefaultMonthModel.simpleMax(DateUtils.getCurrentDate(), start, end);
                break;
            case 17:
                MibeRioSearchActivity.start(this, null);
                break;
            case 11:
                MileageMainActivity.start(this);
                break;
            case 14:
                startActivity(new Intent(this, MileageDelayActivity.class));
                break;
            case 13:
                DalmeRenActivity.start(this);
                break;
            case 12:
                MemberHandBookActivity.start(this);
                break;
            case 9:
                // The launch depends on the method's own login check, as its name implies; this
                // class does not test login here.
                CardPatchInfoActivity.startIfLoggedIn(this);
                break;
            case 10:
                TransfereeManagerActivity.start(this);
                break;
            case 18:
                UmIntroActivity.startIntro(this);
                break;
            case 24:
                FeedBackSelectActivity.start(this);
                break;
            case 7:
                SettingActivity.launch(this);
                break;
            case 34:
                TravelServiceHistoryActivity.startByCode(this, "23");
                break;
            case 5:
                VelriMexActivity.start(this);
                break;
            case 38:
                // Logged-in users get the custom event and the travel selector; others go straight
                // to adding a travel.
                if (UserInfoManager.getInstance().isLogin()) {
                    TalkingDataAppCpa.onCustEvent4();
                    ChangeDateSelectTravelActivity.startTravelSelect(this, 0, null, "", "");
                } else {
                    ChangeDateAddTravelActivity.start(this);
                }
                break;
            case 25:
                TalkingDataAppCpa.onCustEvent6();
                CouponActivity.start(this,0,"");
                break;
            case 37:
                DialogUtils2.showTip(this,"");
                break;
            case 39:
                DialogUtils2.showTip(this,"写完了,需要订单完成才能使用");
                break;
            case 31:
                AccountDestoryTipActivity.jump(this);
                break;
            case 19:
                DelayPackQryActivity.start(this);
                break;
            case 8:
                FenmeTroQueryActivity.start(this);
                break;
            case 36:
                TicketBookQryActivity.startFromContext(this);
                break;
            case 42:
                Map map = new HashMap<>();
                map.put("encryptOrderId", "");
                map.put("userId", UserInfoManager.getPhone());
                break;
            case 40:
                RefundHistoryListActivity.launch(this, "");
                break;
            case 41:
                ScanSeatChoseOrderActivity.start(this, "");
                break;
            case 43:
                BoardingPassCourtesyActivity.start(this);
                break;
            case 0:
                // Saves one sample itinerary for the current phone number, departing 09:00 and
                // arriving 20:00 with the other fields empty, as JSON under
                // "key_of_flight_model_info" for other screens to read. Nothing is started.
                FlightTravelModel model = new FlightTravelModel();
                model.setUserId(UserInfoManager.getPhone());
                List<FlightTravelModel.FlightModelInfo> list = new ArrayList<>();
                FlightTravelModel.FlightModelInfo info = new FlightTravelModel.FlightModelInfo();
                info.setFlightNum("");
                info.setDep_code("");
                info.setArr_code("");
                info.setDate("");
                info.setTime("09:00");
                info.setArrDate("");
                info.setArrTime("20:00");
                list.add(info);
                model.setFlightList(list);
                SpUtils.putString("key_of_flight_model_info", JsonUtils.toJsonString(model));
                break;
            case 35:
                // Bottom popup with the two refund choices, anchored to recyclerHome, with
                // setSelectedIndex(-1) passed in.
                new ConfirmPopupWindow(this, "", getString(R.string.refund_ticket), getString(R.string.refunds_the_insurance_only)).setSelectedIndex(-1)
                        .setOnSelectListener((v, i, map1) -> {
                            // Choice index 1 passes true as the second argument, and any other
                            // index passes false.
                            RefundSelectPersonActivity.start(this, 1 == i, "", "1");
                        })
                        .showAtBottom(recyclerHome);
                break;
            case 32:
                MallOrderListActivity.start(this);
                break;
            case 2: {
                // At most one branch runs, setting ENVIRONMENTS[1], [2] or [0]. If the current
                // value matches none of them the environment stays as it is, but the screen is
                // still relaunched below.
                if ("".equals(AppUtils.getEnvironment())) {
                    AppUtils.setEnvironment(AppUtils.ENVIRONMENTS[1]);
                } else if ("".equals(AppUtils.getEnvironment())) {
                    AppUtils.setEnvironment(AppUtils.ENVIRONMENTS[2]);
                } else if ("".equals(AppUtils.getEnvironment())) {
                    AppUtils.setEnvironment(AppUtils.ENVIRONMENTS[0]);
                }

                // Relaunches MainActivity with FLAG_ACTIVITY_CLEAR_TOP so the activities above an
                // existing instance in the task are removed, and handleIntent rebuilds row 2 from
                // AppUtils.getEnvironment().
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            }
            case 30:
                // No break follows, so control runs into default, which only breaks.
                ServiceCompensateQryActivity.start(this);
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        // The resume hooks bracket super.onResume() so that its work falls inside the measured
        // span.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Runs on every resume, including a return from any screen opened from this list.
        UserInfoManager.getInstance().clearLocalSecurity();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected int getLayoutId4() {
        // Layout resource requested by MvpBaseActivity through this override; it must contain
        // recyler_view_home, et_login_state and button_china for handleIntent.
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Tracing starts before super.onCreate and the end hook runs after it, so the base class's
        // creation work is traced.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Records the key press and then returns the base handling result unchanged, so back and
        // other keys behave as in MvpBaseActivity.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {

        // The restart hooks bracket super.onRestart() in the same begin/end pattern as resume.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {

        // The monitor is told of the start before super.onStart() and the end hook runs after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {

        // Only a stop notice is sent, before super.onStop(), with no matching end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
