/*
 * Shows a check-in form for adding a passenger, where the user enters a phone number, an SMS
 * verification code, a credential number and a passenger name, and can request an SMS code through
 * a Worklight adapter call. The init hooks depend on each other: initView fetches the action bar
 * title and refresh image, initListener looks up the form views and chooses a layout from
 * flagLogin, and initData attaches click handlers to views found by the other two. sendVeriCode
 * sends the request on a worker thread, and responseListener forwards the outcome as a Message to
 * messageHandler, which hides the loading indicator and shows an alert. The lifecycle overrides
 * wrap each superclass call with NBS tracing calls.
 */
package com.neu.airchina.checkin;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class CheckinAddPersonActivity extends BaseActivity {
    /**
     * Set from getResources in initView and used there to load the action bar title string.
     */
    android.content.res.Resources resources;
    /**
     * Filled in onCreate from the base context before super.onCreate runs.
     */
    android.content.res.Resources baseResources;

    /**
     * Chooses which form variant initListener shows. onCreate resets it to false, so the
     * logged-out variant with the phone and check code fields is the one shown.
     */
    boolean flagLogin = false;  //判断登录状态
    View customerNameLine;
    View checkcodeLine;
    RelativeLayout customerNameLayout;
    RelativeLayout resultBannerLayout;
    LinearLayout mainLayout;   //父布局
    LinearLayout loginLayout;   //登录布局
    LinearLayout unloginLayout; //为登录布局
    LinearLayout resultLayout;
    LinearLayout queryLayout;
    RelativeLayout checkcodeLayout;
    RelativeLayout phoneLayout;
    ImageView refreshImage;
    TextView credentialLabel;
    EditText phoneEdit;
    EditText customerNameEdit;
    EditText checkcodeEdit;
    EditText credentialEdit;
    ListView listView;
    TextView titleView;
    Button query1Button;
    Button query2Button;
    Button loginButton;
    Button submitButton;
    Button getCheckcodeButton;

    RelativeLayout rlSecondary;

    String pendingText;

    private LinearLayout rightActionLayout;
    LinearLayout leftActionLayout;

    /*
	 * 线程相关
	 */
    private final int MSG_SUCCESS = 0;
    /**
     * Message.what codes that responseListener posts and messageHandler switches on; MSG_SUCCESS
     * carries the response JSON in obj, while MSG_FAILURE carries nothing.
     */
    private final int MSG_FAILURE = 1;
    List<Map<String, Object>> dataList = null;
    String cardNo = null;
    String customerName = null;

    public NBSTraceUnit traceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * 启动自定义跟踪
         */
        NBSTraceEngine.startTracing(this.getClass().getName());

        // Reset on every creation so a recreated activity starts in the logged-out state before
        // the layout is chosen.
        flagLogin = false;
        // The layout is set before super.onCreate, so findViewById calls made in the init hooks
        // can find the form views as soon as those hooks run.
        setContentView(R.layout.layout_activity_checkin_add_person);
        baseResources = getBaseContext().getResources();

        super.onCreate(savedInstanceState);
        initData2();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void initListener() {
        // Alerts in the click handlers and in messageHandler take this context, so it must be set
        // before any of them fire.
        context = this;
        // Replaces the title that initView set, so titleView must already be assigned; initView
        // has to run before this method or this line throws.
        titleView.setText(R.string.title_checkin);
        getCheckcodeButton = (Button) findViewById(R.id.bt_checkin_query_get_checkcode); //获取验证码
        checkcodeLayout = (RelativeLayout) findViewById(R.id.rl_checkin_query_checkcode);    //  验证码输入框
        resultBannerLayout = (RelativeLayout) findViewById(R.id.rl_checkin_query_result_banner);
        query1Button = (Button) findViewById(R.id.btn_checkin_query1);
        query2Button = (Button) findViewById(R.id.btn_checkin_query2);
        loginButton = (Button) findViewById(R.id.btn_checkin_login);
        customerNameLayout = (RelativeLayout) findViewById(R.id.rl_checkin_query_customer_name);
        customerNameLine = findViewById(R.id.v_line_customer_name);
        checkcodeLine = findViewById(R.id.v_line_checkcode);

        credentialEdit = (EditText) findViewById(R.id.et_checkin_query_credential);
        credentialLabel = (TextView) findViewById(R.id.tv_checkin_query_credential);
        phoneEdit = (EditText) findViewById(R.id.et_checkin_query_phone);
        customerNameEdit = (EditText) findViewById(R.id.et_checkin_query_custoemr_name);
        checkcodeEdit = (EditText) findViewById(R.id.et_checkin_query_checkcode);

        resultLayout = (LinearLayout) findViewById(R.id.ll_checkin_query_result);
        queryLayout = (LinearLayout) findViewById(R.id.ll_checkin_query);
        mainLayout = (LinearLayout) findViewById(R.id.ll_checkin_query_main);
        loginLayout = (LinearLayout) findViewById(R.id.ll_checkin_query_login);
        unloginLayout = (LinearLayout) findViewById(R.id.ll_checkin_query_unlogin);
        phoneLayout = (RelativeLayout) findViewById(R.id.rl_checkin_query_phone);
        // With flagLogin true, the check code button, check code field, its divider and the phone
        // row are hidden and the login layout is shown. Otherwise the same views are shown and the
        // login layout is hidden.
        if (flagLogin) {
            getCheckcodeButton.setVisibility(View.GONE);
            checkcodeLayout.setVisibility(View.GONE);
            unloginLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            checkcodeLine.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
        } else {
            getCheckcodeButton.setVisibility(View.VISIBLE);
            checkcodeLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            unloginLayout.setVisibility(View.VISIBLE);
            checkcodeLine.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        refreshImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // getCheckcodeButton is assigned in initListener, so this method must run after it.
        getCheckcodeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // An empty phone field shows an alert and stops here, so no SMS request or loading
                // indicator is started.
                if (TextUtils.isEmpty(phoneEdit.getText())) {
                    DialogUtils.showAlert(context, "请输入手机号码", new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                        }
                    });
                    // Each early return calls onClickEventExit first, so every onClickEventEnter
                    // stays paired with an exit.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                sendVeriCode();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The fields are checked in order: phone, check code, credential, then passenger name. The
        // first empty one shows its own alert and returns, so later fields are not checked.
        query1Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 填写完整信息，登录与未登录相同，
                // 1.输入手机号，错误提示
                if (TextUtils.isEmpty(phoneEdit.getText())) {
                    DialogUtils.showAlert(context, "请输入手机号码", new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // 2.输入验证码，错误提示、
                if (TextUtils.isEmpty(checkcodeEdit.getText())) {
                    DialogUtils.showAlert(context, "请输入验证码", new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // 3.输入身份证号码，错误提示、
                if (TextUtils.isEmpty(credentialEdit.getText())) {
                    DialogUtils.showAlert(context, "请输入凭证号", new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // 5.输入用户姓名、错误提示
                if (TextUtils.isEmpty(customerNameEdit.getText())) {
                    DialogUtils.showAlert(context, "请输入旅客姓名", new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Checks only the credential and passenger name, in that order. The first empty field
        // shows an alert and returns.
        query2Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //填写凭证号
                if (TextUtils.isEmpty(credentialEdit.getText())) {
                    DialogUtils.showAlert(context, "请输入凭证号", new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // 输入用户姓名、错误提示
                if (TextUtils.isEmpty(customerNameEdit.getText())) {
                    DialogUtils.showAlert(context, "请输入旅客姓名", new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    protected void initView() {
        /****** ActionBar ******/
        resources = getResources();
        // The title, back area and refresh image all come from the custom view of the inherited
        // actionBar, not from the content layout.
        View actionBarView = actionBar.getCustomView();
        leftActionLayout = (LinearLayout) actionBarView
                .findViewById(R.id.layout_actionbar_left);
        titleView = (TextView) actionBarView
                .findViewById(R.id.tv_actionbar_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(resources.getString(R.string.title_checkin_add_cardno));

        leftActionLayout.setVisibility(View.VISIBLE);
        // Back closes the activity through finish without returning a result.
        leftActionLayout.setOnClickListener(backClickListener);

        rightActionLayout = (LinearLayout) actionBarView
                .findViewById(R.id.layout_actionbar_right);
        rightActionLayout.setVisibility(View.VISIBLE);
        refreshImage = (ImageView) actionBarView
                .findViewById(R.id.iv_actionbar_right);
        refreshImage
                .setImageResource(R.drawable.ic_actionbar_refresh);
        refreshImage.setVisibility(View.VISIBLE);
    }


    /**
     * 点击返回
     */
    private OnClickListener backClickListener = new OnClickListener() {
        @Override
        public void onClick(View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * 发送短信验证码
     */
    public void sendVeriCode() {
        // The loading indicator shown here is hidden at the start of messageHandler.handleMessage,
        // so both success and failure replies clear it.
        showLoading();
        // The adapter request runs on a new thread so the network call does not block the UI
        // thread; its reply comes back through responseListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request parameters carry only the phone number, read from the field when the
                // thread runs.
                Map<String, Object> map = new ConcurrentHashMap<String, Object>();
                map.put("phone", phoneEdit.getText().toString());
                // Calls procedure sendSMSVeriCode of adapter ACVeriCode with locale zh-CN; the
                // listener is called on success or failure.
                WlRequestHelper.request("ACVeriCode", "sendSMSVeriCode", responseListener, "zh-CN", map);
            }
        }).start();
    }

    /**
     * 处理线程回来的数据
     */
    private WLResponseListener responseListener = new WLResponseListener() {

        // Passes the whole response JSON as msg.obj. The handler later reads its "resp" field, so
        // no parsing happens on the listener's thread.
        public void onSuccess(WLResponse response) {
            messageHandler.obtainMessage(MSG_SUCCESS, response.getResponseJSON()).sendToTarget();
        }

        // Failures send only the MSG_FAILURE code, so the user sees the generic send failure alert
        // with no detail.
        public void onFailure(WLFailResponse wlFailResponse) {
            messageHandler.sendEmptyMessage(MSG_FAILURE);
        }
    };

    /**
     * 处理线程回来的数据
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        // The Handler is created when the activity object is built, on that thread's Looper, so
        // the alerts and hideLoading here run on the UI thread and not on the listener's thread.
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case MSG_SUCCESS:
                    try {
                        // "resp" is a JSON string parsed again here. If "resp", "code"
                        // or "msg" is missing, getString throws and the catch shows "send failed",
                        // even when the code would have been success.
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(JsonUtils.mapToJson(JsonUtils.jsonToMap(((JSONObject) msg.obj).getString("resp"))));
                        // code and msg are read from the object rebuilt from the "resp" string;
                        // both are required fields for getString.
                        String code = jsonObject.getString("code");
                        String message = jsonObject.getString("msg");
                        // Only the exact code "000" counts as sent. For example, code "000" with
                        // msg "" shows the default success text, code "000" with a server message
                        // shows that message, and code "001" shows the failure alert.
                        if ("000".equals(code)) {
                            //发送成功
                            if (message == null || "".equals(message)) {
                                DialogUtils.showAlert(context, "发送短信成功", new DialogUtils.DialogCallback() {

                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                            } else {
                                //获取中台返回信息
                                DialogUtils.showAlert(context, message, new DialogUtils.DialogCallback() {

                                    @Override
                                    public void onConfirm() {
                                    }
                                });
                            }
                        } else {
                            DialogUtils.showAlert(context, "发送短信失败", new DialogUtils.DialogCallback() {

                                @Override
                                public void onConfirm() {
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // 解析失败
                        DialogUtils.showAlert(context, "发送短信失败", new DialogUtils.DialogCallback() {

                            @Override
                            public void onConfirm() {
                            }
                        });
                    }
                    break;
                // A transport-level failure shows the same alert as a non-"000" code or a parse
                // error, so the user sees one message for all three.
                case MSG_FAILURE:
                    DialogUtils.showAlert(context, "发送短信失败", new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void initOther() {
        // Page name kept in the base class field, set when initOther runs.
        this.pageName = "添加值机人";
    }

    private void initData2() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Reports the key press to NBS before default handling; the return value comes unchanged
        // from the superclass, so back-key behaviour is unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end tracing calls bracket super.onRestart, so the measured span covers
        // only the superclass work. onResume follows the same pattern.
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

    @Override
    protected void onStart() {
        // Marks the activity as started for NBS app-state tracking before the superclass call.
        // onStop reports the matching stop.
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
