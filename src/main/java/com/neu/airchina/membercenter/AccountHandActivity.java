/*
 * Shows the member account-management menu and sends each entry either to its own screen or to a
 * server check. initListener sets the layout, reads the current UserInfo and reveals extra entries
 * by tier: level 2 and up shows the new-card entry, and level 5 and up shows the lifetime-card
 * entry, with the coupon and mileage-delay entries added for lifetime card type "3". onClick
 * dispatches on the view id. The upgrade-coupon and account-cancel entries start a background
 * request whose WlRequestHelper callback posts a Message to the shared handler. The handler then
 * hides the loading indicator and opens the next screen or shows the error.
 */
package com.neu.airchina.membercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.track.PageTrack;
import com.neu.airchina.membercenter.child_card.ChildCardActivity;
import com.neu.airchina.membercenter.destory_account.AccountDestoryIntroActivity;
import com.neu.airchina.membercenter.destory_account.AccountDestoryStatusActivity;
import com.zalnolia.talrarix.fhzy.account_destory.activity.AccountDestoryFailActivity;
import com.neu.airchina.membercenter.info.MemberInfoNewActivity;
import com.neu.airchina.membercenter.new_card.MakeNewCardActivity;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.AirChianRoomQryActivity;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.TalraRixRoomHistoryActivity;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.MileageDelayActivity;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.UpgradeCouponQryActivity;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.ZYLiftTimeCardActivity;
import com.neu.airchina.memberservice.transferee.AwardTransfereeActivity;
import com.neu.airchina.mileage.MileageAccountDetailActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.wallet.CouponManagementActivity;
import com.zalnolia.talrarix.R;
import com.tendcloud.tenddata.TCAgent;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class AccountHandActivity extends BaseActivity implements View.OnClickListener, MessageHandler {

    /**
     * These codes for the cancel-account check share one handler with the upgrade-check codes 1
     * and 2, so no two values may be equal.
     */
    private static final int MSG_INTRO = 10;
    private static final int MSG_ALREADY_APPLY = 3;
    private static final int MSG_ERROR = 4;
    /**
     * Assigned in initListener and toggled only in onResume.
     */
    private View redPointView;
    /**
     * Snapshot of the logged-in user taken in initListener. When it is null, the tier-dependent
     * entries stay hidden and checkUpgradeQualification returns at once.
     */
    private UserInfo userInfo;
    public NBSTraceUnit traceUnit;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        View v = actionBar.getCustomView();
        TextView title = v.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.string_account_hand));
        LinearLayout titleLeft = v.findViewById(R.id.layout_actionbar_left);
        titleLeft.setVisibility(View.VISIBLE);
        //默认 返回也就是finish当前界面
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                AccountHandActivity.this.onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is set here, so this call must come before every findViewById below.
        setContentView(R.layout.activity_account_hand);
        userInfo = UserManager.getInstance().getUserInfo();
        //抽奖转让
        findViewById(R.id.tv_lottery_transferee).setOnClickListener(this);
        //里程账户
        findViewById(R.id.tv_mileage_account).setOnClickListener(this);
        //会员信息
        findViewById(R.id.ll_member_info).setOnClickListener(this);
        //儿童卡
        findViewById(R.id.tv_child_card).setOnClickListener(this);
        //申办新卡
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getPrimaryTierName()) && AddressFormatter.getTierLevel(userInfo.getPrimaryTierName()) >= 2) {
            // The entry is shown and given a listener only when the tier name is non-empty and its
            // level is at least 2; otherwise it is left as the layout defines it.
            findViewById(R.id.tv_make_new_card).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_make_new_card).setOnClickListener(this);
        }
        //房间查询及升级记录
        findViewById(R.id.tv_talrarix_room_and_upgrade_qry).setOnClickListener(this);
        //房间查询
        findViewById(R.id.tv_talrarix_room_qry).setOnClickListener(this);
        //会员信息红点
        redPointView = findViewById(R.id.iv_memberInfoRedPoint);
        //注销账户
        findViewById(R.id.tv_destory_account).setOnClickListener(this);
        // With a tier level of 5 or more the lifetime-card entry appears; the three coupon and
        // mileage-delay views also need lifetime card type "3".
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getPrimaryTierName()) && AddressFormatter.getTierLevel(userInfo.getPrimaryTierName()) >= 5) {
            //高等级会员显示终身卡入口
            findViewById(R.id.tv_about_zylifetime).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_about_zylifetime).setOnClickListener(this);
            if ("3".equals(UserManager.getLifetimeCardType(userInfo.getPrimaryTierName(), userInfo.getLifetimePlatinumLevel()))) {
                // onClick reads this tag: "1" opens the history screen with the "all" extra set to
                // true, while an untagged view gives false.
                findViewById(R.id.tv_talrarix_room_and_upgrade_qry).setTag("1");
                findViewById(R.id.tv_upgrade_coupon).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_upgrade_coupon).setOnClickListener(this);
                findViewById(R.id.tv_mileage_delay).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_mileage_delay).setOnClickListener(this);
                findViewById(R.id.tv_upgrade_coupon_count).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_upgrade_coupon_count).setOnClickListener(this);
            }
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // 会员信息红点
        if (redPointView != null) {
            // redPointView is null until initListener runs. hasUncheckedCard is a static flag read
            // again on every resume, so the dot reflects changes made on screens opened from here.
            if (AppConstants.hasUncheckedCard) {
                redPointView.setVisibility(View.VISIBLE);
            } else {
                redPointView.setVisibility(View.GONE);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initOther() {
        pageName = "凤凰知音-账户管理";
        tcPageName = "0410";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each case matches a view that initListener gave this listener; tier-gated views that got
        // no listener never reach their case.
        switch (v.getId()) {
            case R.id.tv_lottery_transferee:
                //抽奖转让
                TCAgent.onEvent(context, "041101");
                startActivity(new Intent(AccountHandActivity.this, AwardTransfereeActivity.class));
                break;
            case R.id.tv_mileage_account:
                //里程账户
                TCAgent.onEvent(context, "041103");
                // Prepends this class to the tracking path, then strips "ZhiYinCardNewActivity".
                // For example, a path of "ZhiYinCardNewActivity" becomes
                // "AccountHandActivityZhiYinCardNewActivity" and then "AccountHandActivity".
                PageTrack.pagePath = AccountHandActivity.class.getSimpleName() + PageTrack.pagePath;
                PageTrack.pagePath = PageTrack.pagePath.replace("ZhiYinCardNewActivity", "");
                startActivity(new Intent(AccountHandActivity.this, MileageAccountDetailActivity.class));
                break;
            case R.id.ll_member_info:
                //会员信息
                TCAgent.onEvent(context, "041108");
                PageTrack.pagePath = AccountHandActivity.class.getSimpleName() + PageTrack.pagePath;
                startActivity(new Intent(this, MemberInfoNewActivity.class));
                break;
            case R.id.tv_child_card:
                //儿童卡
                startActivity(new Intent(context, ChildCardActivity.class));
                break;
            case R.id.tv_make_new_card:
                //申办新卡
                if (!StringUtils.isEmpty(userInfo.getPhone())) {
                    startActivity(new Intent(context, MakeNewCardActivity.class));
                } else {
                    DialogUtils.showMessage(context, getResources().getString(R.string.pleace_add_phone_num));
                }
                break;
            case R.id.tv_talrarix_room_and_upgrade_qry:
                //房间查询及升级记录
                startActivity(new Intent(this, TalraRixRoomHistoryActivity.class).putExtra("all", "1".equals(v.getTag())));
                break;
            case R.id.tv_talrarix_room_qry:
                //房间查询
                startActivity(new Intent(this, AirChianRoomQryActivity.class));
                break;
            case R.id.tv_destory_account:
                //注销账户
                cancelAccount();
                break;
            case R.id.tv_about_zylifetime:
                //终身卡说明
                startActivity(new Intent(this, ZYLiftTimeCardActivity.class));
                break;
            case R.id.tv_upgrade_coupon:
                //顶级等版升级券
                if (!loadingShown) {
                    // The exit instrumentation call must still run before this early return, to
                    // pair with the enter call at the top.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                checkUpgradeQualification();
                break;
            case R.id.tv_mileage_delay:
                //里程延期
                startActivity(new Intent(this, MileageDelayActivity.class));
                break;
            case R.id.tv_upgrade_coupon_count:
                //升级券
                startActivity(new Intent(this, UpgradeCouponQryActivity.class));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Asks the server whether the member has an upgrade coupon, sending the member number and CRM
     * id. The request runs on ThreadPool, and its result reaches the UI only through handler
     * messages.
     */
    private void checkUpgradeQualification() {
        if (userInfo == null) {
            return;
        }
        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("memberNumber", userInfo.getZiYinNo());
        param.put("crmMemberId", userInfo.getmId());
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "checkUpgrade", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject json = wlResponse.getResponseJSON();
                        // A statusCode of 200 with resp code "00000000" sends message 1. Any other
                        // resp code sends message 2 with the server's msg. A non-200 status sends
                        // message 2 with no text, so the handler falls back to the generic failure
                        // tip.
                        int errorCode = json.optInt("statusCode");
                        if (errorCode == 200) {
                            JSONObject result = json.optJSONObject("resp");
                            if ("00000000".equals(result.optString("code"))) {
                                handler.obtainMessage(1).sendToTarget();
                            } else {
                                handler.obtainMessage(2, result.optString("msg")).sendToTarget();
                            }
                        } else {
                            handler.obtainMessage(2).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.obtainMessage(4, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", param);
            }
        });
    }

    /**
     * Runs the account-cancellation precheck on a new thread, using the CRM id read fresh from
     * UserManager rather than from the userInfo field. The outcome is posted as MSG_INTRO,
     * MSG_ALREADY_APPLY or MSG_ERROR.
     */
    public void cancelAccount() {
        if (!loadingShown) {
            return;
        }
        showLoading();
        // ConcurrentHashMap rejects null values, so a null CRM id throws on the calling thread
        // before any request starts.
        Map<String, String> params = new ConcurrentHashMap<>();
        params.put("crmMemberId", UserManager.getInstance().getUserInfo().getmId());
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACAccount", "userCancelCheck", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject json = wlResponse.getResponseJSON();
                        JSONObject result = json.optJSONObject("resp");
                        // Only a 200 status looks at the resp code. CODE_SUCCESS sends the whole
                        // resp object, converted to a Map, to the intro page. "00181025" goes to
                        // the already-applied status page, and any other code goes to the failure
                        // page with the server's msg.
                        if (json.optInt("statusCode") == 200) {
                            if (result.optString("code").equals(AppConstants.CODE_SUCCESS)) {
                                // result is declared as JSONObject, so a non-null result always
                                // takes the instrumented toString branch.
                                Map map = JsonUtils.toMap(!(result instanceof JSONObject) ? result.toString()
                                        : NBSJSONObjectInstrumentation.toString((JSONObject) result)); //转换为Map
                                handler.obtainMessage(MSG_INTRO, map).sendToTarget();
                            } else if ("00181025".equals(result.optString("code"))) {
                                handler.obtainMessage(MSG_ALREADY_APPLY, result.optString("msg")).sendToTarget();
                            } else {
                                handler.obtainMessage(MSG_ERROR, result.optString("msg")).sendToTarget();
                            }

                        } else {
                            // A non-200 status supplies the server-busy text itself instead of
                            // relying on the handler's fallback text.
                            handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_server_busy)).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        handler.obtainMessage(MSG_ERROR, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * A Handler built with no arguments binds to the creating thread's Looper, here the activity's
     * main thread. The background callbacks hand their results back through it before any view or
     * screen work is done.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the activity is finishing, results are dropped, so no screen opens after the
            // user has left; the loading indicator is not touched in that case.
            if (isFinishing()) {
                return;
            }
            // Every message that gets past that check first hides the indicator shown by the
            // request that produced it.
            hideLoading();
            switch (msg.what) {
                case MSG_INTRO:
                    Map map = (Map) msg.obj;
                    AccountDestoryIntroActivity.start(AccountHandActivity.this, map);
                    break;
                case MSG_ALREADY_APPLY://已申请注销
                    String errorMsg = (String) msg.obj;
                    // A null msg becomes an empty string, so the status page never receives null.
                    if (errorMsg == null) {
                        errorMsg = "";
                    }
                    AccountDestoryStatusActivity.start(AccountHandActivity.this, "alreadyApply", errorMsg);
                    break;
                case MSG_ERROR: {//出错，进入错误页
                    errorMsg = (String) msg.obj;
                    // Missing or empty text falls back to the account_error string.
                    if (StringUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.account_error);
                    }
                    AccountDestoryFailActivity.start(AccountHandActivity.this, errorMsg);
                    break;
                }
                case 1:
                    //有顶级等升级券
                    startActivity(new Intent(context, CouponManagementActivity.class).putExtra("selectTypePosition", 3));
                    break;
                case 2: {
                    String msgStr = (String) msg.obj;
                    // Message 2 without text, as sent for a non-200 status, shows
                    // common_failed_tip.
                    if (StringUtils.isEmpty(msgStr)) {
                        msgStr = getString(R.string.common_failed_tip);
                    }
                    DialogUtils.showMessage(context, msgStr);
                    break;
                }
            }
        }
    };

    /**
     * Each lifecycle override brackets its super call with NBS instrumentation calls: the begin or
     * start call comes before super and the end call after it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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
