/*
 * Lets the user choose how to prove identity, by phone, bank card or document photo, then starts
 * the matching verification screen and passes its result back to the caller. initListener first
 * sets a cancelled result carrying code, position and result=false, turns on buttons according to
 * the launch extras, and fetches the member's credential list when a member number is known.
 * queryMemberInfo fills cardList off the main thread, and refreshHandler then either enables the
 * bank-card button, tagging it with a card ID, or shows the disabled variant. onClick records
 * verifyType, and onActivityResult reads it back to pick the success event it logs.
 */
package com.neu.airchina.membercenter.cardcheck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.CheckPhoneActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class ChoseModifyPhoneWaysActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the "code" launch extra, which selects the operation being verified. buildTitle
     * gives codes 1 to 9 their own labels; codes 4 to 6 also reveal the photo option, and codes
     * above 3 add an extra bank-card event in onClick.
     */
    public static final int CODE_ADD = 1;
    public static final int CODE_DELETE = 2;
    public static final int CODE_MODIFY = 3;
    public static final int CODE_RESET_PASSWORD = 4;
    public static final int CODE_ADD_CREDENTIAL = 5;
    public static final int CODE_MODIFY_CREDENTIAL = 6;
    public static final int CODE_DELETE_CREDENTIAL = 7;
    public static final int CODE_ADD_HOLDER_CREDENTIAL = 8;
    public static final int CODE_COMPLETE_CREDENTIAL = 9;
    public static final int CODE_EXTRA = 10;

    public NBSTraceUnit traceUnit;
    /**
     * Stays "" until a button is clicked, then holds "phone", "card" or "photo". When it is still
     * "", onActivityResult logs no success event.
     */
    private String verifyType = "";
    /**
     * Written on a worker thread by queryMemberInfo and read on the main thread by refreshHandler
     * and startNextActivity. It stays null until a successful reply that contains a
     * credentialList.
     */
    private List<Map<String, Object>> cardList;

    /**
     * Shows the action-bar title and back area; taps on the back area go through onClick, which
     * calls finish().
     */
    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();

        View actionBarLeft = actionBarView.findViewById(R.id.layout_actionbar_left);
        TextView actionBarTitle = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        actionBarTitle.setText(getResources().getString(R.string.authentication));
        actionBarTitle.setVisibility(View.VISIBLE);
        actionBarLeft.setVisibility(View.VISIBLE);

        actionBarLeft.setOnClickListener(this);
    }

    /**
     * Besides wiring listeners, this inflates the layout and sets a default RESULT_CANCELED.
     * Leaving by back or by the action-bar arrow therefore still returns code, position and
     * result=false.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_layout_chose_modify_phone_way);

        // Is -1 when the extra is missing, and -1 falls through to buildTitle's final branch.
        int intent_info = getIntent().getIntExtra("code", -1);
        Intent intent = new Intent();
        intent.putExtra("code", intent_info);
        intent.putExtra("result", false);
        intent.putExtra("position", getIntent().getIntExtra("position", -1));
        setResult(RESULT_CANCELED, intent);

        // The photo option is wired only for codes 4, 5 and 6; for any other code this method
        // gives it no listener.
        if (CODE_RESET_PASSWORD == intent_info || CODE_ADD_CREDENTIAL == intent_info || CODE_MODIFY_CREDENTIAL == intent_info) {
            findViewById(R.id.btn_chose_modify_takephoto).setOnClickListener(this);
            findViewById(R.id.btn_chose_modify_takephoto).setVisibility(View.VISIBLE);
        }

        // With hidePhone set, the phone button is greyed and gets no listener, so taps on it do
        // nothing, and a hint explains why.
        if (getIntent().getBooleanExtra("hidePhone", false)) {
            ((TextView) findViewById(R.id.btn_chose_modify_phone)).setTextColor(getResources().getColor(R.color.text_gray));
            findViewById(R.id.tv_chose_modify_phone_hint).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_chose_modify_phone).setOnClickListener(this);
        }

        // With no logged-in user, the member number must come from the ziYinNo extra. If that
        // extra is absent or empty, the bank-card button is wired directly with no query and no
        // tag, so no cardNum is forwarded.
        if (null == UserManager.getInstance().getUser()) {
            if (getIntent().hasExtra("ziYinNo")) {
                String ziYinNo = getIntent().getStringExtra("ziYinNo");
                if (!StringUtils.isEmpty(ziYinNo)) {
                    queryMemberInfo(ziYinNo);
                    // Returning here leaves the bank-card listener to refreshHandler, which
                    // attaches it only if a card is found.
                    return;
                }
            }
            findViewById(R.id.btn_chose_modify_bankcard).setOnClickListener(this);
        } else {
            queryMemberInfo(UserManager.getInstance().getUser().getZiYinNo());
        }
    }

    /**
     * The credential list is parsed only when statusCode is 200 and the response code matches
     * AppConstants.RESPONSE_SUCCESS, but a message is posted to refreshHandler in every case.
     * refreshHandler then runs on the main thread and hides the loading indicator.
     */
    public void queryMemberInfo(String ziYinNo) {
        // This indicator is hidden only in refreshHandler, which is why the success and failure
        // paths both post to it.
        showLoading();
        Map<String, Object> param = new ConcurrentHashMap<>();
        param.put("zhiYinNo", ziYinNo);

        new Thread(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        WlRequestHelper.request("ACMemberInfo", "qryMemberInfo", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject job = wlResponse.getResponseJSON();
                                JSONObject resp = job.optJSONObject("resp");
                                if (job.optInt("statusCode") == 200 && resp.optString("code").equals(AppConstants.RESPONSE_SUCCESS)) {
                                    JSONArray array = resp.optJSONArray("credentialList");
                                    // The JSON array is turned back into text and parsed into a
                                    // list of maps. If credentialList is absent, cardList becomes
                                    // null, which refreshHandler treats as having no bank card.
                                    cardList = array == null ? null : JsonUtils.parseList(!(array instanceof JSONArray) ? array.toString()
                                            : NBSJSONArrayInstrumentation.toString((JSONArray) array));
                                }
                                refreshHandler.obtainMessage().sendToTarget();
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                // On failure cardList is not assigned, so it stays null after a
                                // first query and the bank-card option ends up disabled.
                                refreshHandler.obtainMessage().sendToTarget();
                            }
                        }, "zh_CN", param);
                    }
                }).start();
            }
        }).start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "添加受让人身份验证页面";
        tcPageName = "0903";
    }

    /**
     * Each branch sets verifyType before launching the next screen, so the later result can be
     * reported under the right method.
     */
    @Override
    public void onClick(View v) {
        // Must be paired with onClickEventExit on every path, including early returns.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;

            case R.id.btn_chose_modify_phone:
                verifyType = "phone";
                EventTracker.onEvent(context, "000701", buildTitle(verifyType, false));
                // When changing the password, the phone check goes to CheckPhoneActivity with type
                // 2 instead of VerificationPhoneNumberActivity with type 0.
                if (getIntent().getBooleanExtra("change_pwd", false)) {
                    //修改密码时跳转到手机号验证页面
                    startNextActivity(CheckPhoneActivity.class, 2);
                    // The return below skips the exit call at the end of the method, so it is made
                    // here to keep enter and exit paired.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    startNextActivity(VerificationPhoneNumberActivity.class, 0);
                }
                break;

            case R.id.btn_chose_modify_bankcard:
                // For codes 4 and up, "000702" is logged here once without a title and again below
                // with one; code 1 logs its own event first.
                if (getIntent().getIntExtra("code", -1) > 3) {
                    EventTracker.onEvent(context, "000702");
                } else if (CODE_ADD == getIntent().getIntExtra("code", -1)) {
                    EventTracker.onEvent(context, "A0411010102");
                }
                verifyType = "card";
                EventTracker.onEvent(context, "000702", buildTitle(verifyType, false));
                // Type 1 makes startNextActivity forward the button's tag, a credentialID, as
                // cardNum.
                startNextActivity(VerificationBankCardNumberActivity.class, 1);
                break;

            case R.id.btn_chose_modify_takephoto:
                verifyType = "photo";
                EventTracker.onEvent(context, "000703", buildTitle(verifyType, false));
                startNextActivity(TakePhotoCheckActivity.class, 3);
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Chooses a label from the "code" extra. A phone-variant label is the base, and "card" or
     * "photo" replaces it. Any code outside 1 to 9, including 10 and -1, takes the final branch.
     * Example: code 2 with "card" and success=true gives "删除受让人--银行卡验证成功". An empty verifyType
     * yields the phone label.
     */
    private String buildTitle(String verifyType, boolean success) {
        String titletemp = "";
        int key = getIntent().getIntExtra("code", -1);
        if (CODE_ADD == key) {
            titletemp = "增加受让人--手机号验证";
            if ("card".equals(verifyType)) {
                titletemp = "增加受让人--银行卡验证";
            } else if ("photo".equals(verifyType)) {
                titletemp = "增加受让人--上传证件照片验证";
            }
        } else if (CODE_DELETE == key) {
            titletemp = "删除受让人--手机号验证";
            if ("card".equals(verifyType)) {
                titletemp = "删除受让人--银行卡验证";
            } else if ("photo".equals(verifyType)) {
                titletemp = "删除受让人--上传证件照片验证";
            }
        } else if (CODE_MODIFY == key) {
            titletemp = "修改受让人--手机号验证";
            if ("card".equals(verifyType)) {
                titletemp = "修改受让人--银行卡验证";
            } else if ("photo".equals(verifyType)) {
                titletemp = "修改受让人--上传证件照片验证";
            }
        } else if (CODE_RESET_PASSWORD == key) {
            titletemp = "重置密码--手机号验证";
            if ("card".equals(verifyType)) {
                titletemp = "重置密码--银行卡验证";
            } else if ("photo".equals(verifyType)) {
                titletemp = "重置密码--上传证件照片验证";
            }
        } else if (CODE_ADD_CREDENTIAL == key) {
            titletemp = "添加证件信息--手机号验证";
            if ("card".equals(verifyType)) {
                titletemp = "添加证件信息--银行卡验证";
            } else if ("photo".equals(verifyType)) {
                titletemp = "添加证件信息--上传证件照片验证";
            }
        } else if (CODE_MODIFY_CREDENTIAL == key) {
            titletemp = "修改证件信息--手机号验证";
            if ("card".equals(verifyType)) {
                titletemp = "修改证件信息--银行卡验证";
            } else if ("photo".equals(verifyType)) {
                titletemp = "修改证件信息--上传证件照片验证";
            }
        } else if (CODE_DELETE_CREDENTIAL == key) {
            titletemp = "删除证件信息--手机号验证";
            if ("card".equals(verifyType)) {
                titletemp = "删除证件信息--银行卡验证";
            } else if ("photo".equals(verifyType)) {
                titletemp = "删除证件信息--上传证件照片验证";
            }
        } else if (CODE_ADD_HOLDER_CREDENTIAL == key) {
            titletemp = "添加受让人证件--手机号验证";
            if ("card".equals(verifyType)) {
                titletemp = "添加受让人证件--银行卡验证";
            } else if ("photo".equals(verifyType)) {
                titletemp = "添加受让人证件--上传证件照片验证";
            }
        } else if (CODE_COMPLETE_CREDENTIAL == key) {
            titletemp = "无证件账户，补完证件信息--手机号验证";
            if ("card".equals(verifyType)) {
                titletemp = "无证件账户，补完证件信息--银行卡验证";
            } else if ("photo".equals(verifyType)) {
                titletemp = "无证件账户，补完证件信息--上传证件照片验证";
            }
        } else {
            titletemp = "修改手机号--手机号验证";
            if ("card".equals(verifyType)) {
                titletemp = "修改手机号--银行卡验证";
            } else if ("photo".equals(verifyType)) {
                titletemp = "修改手机号--上传证件照片验证";
            }
        }
        if (success) {
            titletemp = titletemp + "成功";
        }
        return titletemp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK keeps this screen open and keeps the cancelled result
        // set in initListener.
        if (RESULT_OK != resultCode) {
            return;
        }
        if ("phone".equals(verifyType)) {
            EventTracker.onEvent(context, "000701A", buildTitle(verifyType, true));
        } else if ("card".equals(verifyType)) {
            EventTracker.onEvent(context, "000702A", buildTitle(verifyType, true));
        } else if ("photo".equals(verifyType)) {
            EventTracker.onEvent(context, "000703A", buildTitle(verifyType, true));
        }
        Intent intent = new Intent();
        // When the child reports take_photo, an empty intent replaces the preset result, so the
        // caller receives RESULT_CANCELED with no code or position.
        if (data.getBooleanExtra("take_photo", false)) {
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            // Code and position come from this screen's own launch intent, while result, memberId
            // and ziYinNo come from the child. The map is forwarded only if this screen was
            // launched with one.
            intent.putExtra("code", getIntent().getIntExtra("code", -1));
            intent.putExtra("result", data.getBooleanExtra("result", false));
            intent.putExtra("position", getIntent().getIntExtra("position", -1));
            intent.putExtra("memberId", data.getStringExtra("memberId"));
            intent.putExtra("ziYinNo", data.getStringExtra("ziYinNo"));
            if (null != getIntent().getSerializableExtra("map")) {
                intent.putExtra("map", getIntent().getSerializableExtra("map"));
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Builds the child intent and routes it by launch flags, checked in this order: change_srr,
     * then change_phone, then change_pwd and card_info. If none of these flags is set, no screen
     * is started.
     */
    public <T extends BaseActivity> void startNextActivity(Class<T> cls, int type) {
        Intent intent = new Intent();
        // String concatenation turns a missing "from" extra into the text "null" rather than a
        // null extra.
        intent.putExtra("from", "" + getIntent().getStringExtra("from"));
        intent.setClass(this, cls);
        intent.putExtra("type", type);
        intent.putExtra("code", getIntent().getIntExtra("code", -1));

        // Type 1 is the bank-card check. The tag is set only by refreshHandler, so it is absent
        // when the button was wired directly in initListener.
        if (type == 1) {
            Object object = findViewById(R.id.btn_chose_modify_bankcard).getTag();
            if (object != null) {
                intent.putExtra("cardNum", (String) object);
            }
        }

        if (getIntent().getBooleanExtra("change_srr", false)) {
            intent.putExtra("change_srr", true);
            intent.putExtra("phoneNum", getIntent().getStringExtra("phoneNum"));
            // Request code 300 is used on every for-result path; onActivityResult does not check
            // the request code.
            startActivityForResult(intent, 300);
        } else if (getIntent().getBooleanExtra("change_phone", false)) {
            intent.putExtra("change_phone", true);
            intent.putExtra("phoneId", getIntent().getStringExtra("phoneId"));
            intent.putExtra("phoneNum", getIntent().getStringExtra("phoneNum"));
            // Started without asking for a result, so onActivityResult never runs for this path
            // and this screen stays open.
            startActivity(intent);
        } else {
            if (getIntent().getBooleanExtra("change_pwd", false)) {
                intent.putExtra("change_pwd", true);
                // First login forwards member and session data. The user and password go in a
                // Bundle merged into the intent extras.
                if (getIntent().getBooleanExtra("firstLogin", false)) {
                    intent.putExtra("firstLogin", true);
                    intent.putExtra("ziYinNo", getIntent().getStringExtra("ziYinNo"));
                    intent.putExtra("mId", getIntent().getStringExtra("mId"));
                    // With no credentials loaded, the method returns without starting anything, so
                    // the tap has no visible effect.
                    if (cardList == null || cardList.size() == 0) {
                        return;
                    }
                    intent.putExtra("cardlist", (Serializable) cardList);
                    intent.putExtra("phoneNum", getIntent().getStringExtra("phone"));
                    Bundle args = new Bundle();
                    args.putSerializable("user", (UserInfo) getIntent().getSerializableExtra("user"));
                    args.putString("password", getIntent().getStringExtra("password"));
                    intent.putExtras(args);
                }
                startActivityForResult(intent, 300);
            }
            // Checked separately from change_pwd. The single "map" extra is wrapped in a
            // one-element list and sent as cardlist.
            if (getIntent().getBooleanExtra("card_info", false)) {
                intent.putExtra("add_card_info", true);
                intent.putExtra("phoneNum", getIntent().getStringExtra("phoneNum"));
                if (getIntent().hasExtra("map") && getIntent().getSerializableExtra("map") != null) {
                    intent.putExtra("map", getIntent().getSerializableExtra("map"));
                    ArrayList<Map<String, Object>> fullCardList = new ArrayList<>();
                    fullCardList.add((Map<String, Object>) getIntent().getSerializableExtra("map"));
                    intent.putExtra("cardlist", fullCardList);
                }
                startActivityForResult(intent, 300);
            }
        }
    }

    //证件列表返回后，有银行卡时开放银行卡验证入口，否则置为不可点击
    private Handler refreshHandler = new Handler() {
        // Runs on the main thread after each query. The first credential whose credentialType is
        // "C" wins, and its credentialID becomes the bank-card button's tag.
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            boolean isSetCard = false;
            if (null != cardList) {
                for (int i = 0; i < cardList.size(); i++) {
                    Map<String, Object> cardInfo = cardList.get(i);
                    if ("C".equals(StringUtil.valueOf(cardInfo.get("credentialType")))) {
                        isSetCard = true;
                        findViewById(R.id.btn_chose_modify_bankcard).setOnClickListener(ChoseModifyPhoneWaysActivity.this);
                        findViewById(R.id.btn_chose_modify_bankcard).setTag(StringUtil.valueOf(cardInfo.get("credentialID")));
                        break;
                    }
                }
            }
            // Covers a null or empty list and lists with no "C" entry. The clickable button is
            // removed, and the unclickable copy and its hint are shown instead.
            if (!isSetCard) {
                findViewById(R.id.btn_chose_modify_bankcard).setVisibility(View.GONE);
                findViewById(R.id.btn_chose_modify_bankcard_unclickable).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_chose_modify_bank_hint).setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * This and the lifecycle overrides below wrap the super call in tracing hooks: a begin hook
     * before super, where one exists, and an end hook after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Start and stop are reported to the application-state monitor before super runs, which it
     * uses to follow this screen's foreground state.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
