/*
 * Runs a shake-to-win prize screen for one promotional activity, with the activity's details
 * passed in through the launching Intent. Each shake event from ShakeManager animates the phone
 * images, vibrates and refreshes lastShakeTime. A background ShakeDetectThread decides that the
 * gesture has ended once 500 ms pass with no shake, stops the sensor and posts shakeOkCode. The
 * handler then runs the chain: qualification check, queryOkCode, shake request, prizeOkCode, which
 * updates the prize and count texts. Network callbacks only store results in fields and post
 * codes, so all UI work happens in handleMessage; onResume and onPause start and stop the sensor.
 */
package com.neu.airchina.activity.yaoyiyao;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.interception.ServiceUrlInterceptor;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class YaoYiYaoActivity extends BaseActivity {

    private TextView titleView;
    private TextView rightTitleView;
    private LinearLayout leftLayout,rightLayout;
    private ImageView rightIcon;

    /**
     * Read from the Intent as a double and overwritten by the server's count on each successful
     * qualification check; it is shown truncated to an int.
     */
    private double availableNum;//可摇次数
    /**
     * The first five are Intent extras copied unchanged into request parameters; message holds the
     * last server "msg" text that the notFoundCode branch shows.
     */
    private String activityId, maxShaker, prizeLimit, registerNumber, url, message;

    private TranslateAnimation shakeTranslateAnim;
    private ValueAnimator shakeValueAnimator;
    private View topShakeView, wholeShakeView;
    private TextView countText,prizeText;
    private ShakeManager shakeManager;

    /**
     * Set in milliseconds on every shake event; ShakeDetectThread compares it with the current
     * time to detect the end of a gesture.
     */
    private long lastShakeTime;
    /**
     * Created lazily on a shake and reset to null by the thread itself when it finishes, so the
     * next gesture builds a fresh Thread, since a Thread object cannot be started twice.
     */
    private ShakeDetectThread shakeDetectThread;
    private int shakeTimes = 0;
    /**
     * True while the translate animation plays, so shakes arriving mid-animation do not restart
     * it.
     */
    private boolean running = false;
    /**
     * True between onResume and onPause; the handler restarts the sensor only when this is set, so
     * a late response cannot re-register it while the screen is in the background.
     */
    private boolean resumed = false;

    /**
     * Values used as Message.what: the network listeners and ShakeDetectThread post them, and
     * handleMessage switches on them.
     */
    private final int serverBusyCode = 502, networkErrorCode = 400, notFoundCode = 404,
            queryOkCode = 100, shakeOkCode = 200, prizeOkCode = 220;

    /**
     * Each map is written on the network callback thread just before its code is posted, then read
     * in handleMessage.
     */
    private Map<String, Object> shakeResult, prizeResult;
    private Resources resources;
    private UserInfo userInfo;
    public NBSTraceUnit traceUnit;

    @Override
    protected void initView() {
        // Fills the custom action bar: a title, a visible left layout used as the back button, and
        // a right text that opens the winning record screen.
        View view = actionBar.getCustomView();
        resources = getResources();
        titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titleView.setText(R.string.shake);
        titleView.setVisibility(View.VISIBLE);

        leftLayout = (LinearLayout) view
                .findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);

        rightLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        rightTitleView = (TextView) view.findViewById(R.id.tv_right);
        rightTitleView.setText(R.string.string_my_jiangpin);
        rightTitleView.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_actionbar_right).setVisibility(View.GONE);
        rightLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_layout_yaoyiyao);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initListener() {
        // The Intent key "availibaleNum" is matched literally here and in the server response, so
        // both spellings must stay as they are.
        userInfo = UserManager.getInstance().getUserInfo();
        Intent intent = getIntent();
        availableNum = intent.getDoubleExtra("availibaleNum", 0);
        activityId = intent.getStringExtra("activityId");
        maxShaker = intent.getStringExtra("max_shaker");
        prizeLimit = intent.getStringExtra("prizeLimit");
        registerNumber = intent.getStringExtra("registerNumber");
        url = intent.getStringExtra("url");

        // ShakeManager is created here; initData then attaches its listener, and onResume starts
        // it, so this must run first.
        shakeManager = new ShakeManager(context);
        countText = (TextView) findViewById(R.id.tv_count);
        prizeText = (TextView) findViewById(R.id.tv_prize);
        topShakeView = findViewById(R.id.iv_shake_top);
        wholeShakeView = findViewById(R.id.iv_shake_whole);
        // With availableNum 3.0, the cast gives 3 for the format string.
        countText.setText(String.format(getString(R.string.string_has_shake_time),(int)availableNum));

        String activityTitle = intent.getStringExtra("activityTitle");
        TextView actTitleView = (TextView) findViewById(R.id.tv_act_title);
        actTitleView.setText(activityTitle);
        initShakeAnimation();
        initWebView();
    }

    @Override
    protected void initData() {
        final Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        shakeManager.setOnShakeListener(new ShakeManager.ShakeListener() {
            @Override
            public void onShake() {
                // Every shake event pushes the 500 ms end-of-gesture deadline forward.
                lastShakeTime = System.currentTimeMillis();
                // The animations start only when the previous translate animation has ended, so a
                // burst of shakes plays one cycle at a time.
                if (!running) {
                    topShakeView.startAnimation(shakeTranslateAnim);
                    shakeValueAnimator.start();
                }
                // Locks the same monitor that ShakeDetectThread holds while it clears the field,
                // so a new shake cannot race a finishing thread over the reference.
                synchronized (YaoYiYaoActivity.this) {
                    if (shakeDetectThread == null) {
                        shakeDetectThread = new ShakeDetectThread();
                    }
                    // A fresh thread has running false and is started once; later shakes in the
                    // same gesture see running true and skip starting it.
                    if (!shakeDetectThread.running) {
                        shakeDetectThread.running = true;
                        shakeDetectThread.start();
                    }
                }
                vibrator.vibrate(100);
            }
        });

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                YaoYiYaoActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        prizeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The tag is a URL string only when the last prize result's remark began with
                // "http"; otherwise it is null and the click does nothing.
                Object obj = v.getTag();
                if (obj != null) {
                    Intent intent = new Intent(YaoYiYaoActivity.this.context, WebViewActivity.class);
                    intent.putExtra("url", (String) obj);
                    intent.putExtra("getTitleFromWeb", true);
                    YaoYiYaoActivity.this.startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                YaoYiYaoActivity.this.startActivity(new Intent(YaoYiYaoActivity.this.context, WinningRecordActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Every message hides the loading indicator first, whether or not one is showing.
            hideLoading();
            switch (msg.what){
                // The error branches show a toast and, if the screen is resumed, restart the
                // sensor so the user can shake again, because ShakeDetectThread stopped it at the
                // end of the gesture.
                case serverBusyCode:
                    ToastUtil.show(context, YaoYiYaoActivity.this.getString(R.string.tip_error_server_busy));
                    if (resumed) shakeManager.start();
                    break;
                case networkErrorCode:
                    ToastUtil.show(YaoYiYaoActivity.this.context, getText(R.string.tip_error_network));
                    if (resumed) shakeManager.start();
                    break;
                case notFoundCode:
                    // message is null after a failed qualification check, so the generic
                    // server-busy text is used; after a failed shake request it holds the server's
                    // msg.
                    if (TextUtils.isEmpty(message))message = getString(R.string.tip_error_server_busy);
                    ToastUtil.show(YaoYiYaoActivity.this, message);
                    if (resumed) shakeManager.start();
                    break;
                case queryOkCode:
                    // With continueFlag true and availibaleNum 2, the prize draw is requested;
                    // otherwise a dialog shows the server msg and its confirm closes the screen,
                    // and the sensor is not restarted.
                    availableNum = Double.parseDouble(shakeResult.get("availibaleNum").toString());
                    boolean continueFlag = Boolean.parseBoolean(shakeResult.get("continueFlag").toString());
                    String msg1 = shakeResult.get("msg").toString();
                    if (continueFlag && availableNum > 0) {
                        requestShake();
                    } else {
                        DialogUtils.showDialog(YaoYiYaoActivity.this, msg1, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                YaoYiYaoActivity.this.finish();
                            }
                        });

                    }
                    break;
                case shakeOkCode:
                    // Posted by ShakeDetectThread once a gesture ends; this starts the request
                    // chain.
                    requestCheckQualification();
                    break;
                case prizeOkCode:
                    synchronized (YaoYiYaoActivity.class) {
                        if (resumed) shakeManager.start();
                        // Parsed through double and then truncated, so a numeric value that the
                        // map gives as 6070206.0 still matches the int case labels.
                        int msgCode = (int) Double.parseDouble(prizeResult.get("msgCode").toString());
                        switch (msgCode) {
                            // 6070206 shows the won resource name in the text and in a dialog;
                            // 6070205 and 6070202 show the server msg with the no-prize text; any
                            // other code shows only the no-prize text.
                            case 6070205:
                                DialogUtils.showDialog(context,
                                        StringUtil.valueOf(prizeResult.get("msg")));
                                prizeText.setText(R.string.has_no_goods);
                                break;
                            case 6070206:
                                prizeText.setText(getString(R.string.string_get_goods) + StringUtil.valueOf(prizeResult.get("resourceName")));
                                DialogUtils.showDialog(context,
                                        "恭喜您摇中" + StringUtil.valueOf(prizeResult.get("resourceName")));
                                break;
                            case 6070202:
                                DialogUtils.showDialog(context,
                                        StringUtil.valueOf(prizeResult.get("msg")));
                                prizeText.setText(R.string.has_no_goods);
                                break;
                            default:
                                prizeText.setText(R.string.has_no_goods);
                                break;
                        }
                        // The remark becomes a clickable link only if it starts with "http";
                        // otherwise the tag is cleared, so an earlier prize link does not persist.
                        String remark = prizeResult.get("remark").toString();
                        if (TextUtils.isEmpty(remark) || !remark.startsWith("http")) {
                            prizeText.setTag(null);
                        } else {
                            prizeText.setTag(remark);
                        }
                        // availableNum is the count before this draw, taken from the qualification
                        // check, so one is subtracted; 3 shows as 2 remaining.
                        countText.setText(String.format(getString(R.string.string_surplus_times), (int) availableNum - 1));
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /***
     * 校验中奖权限
     */
    private WLResponseListener checkListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            // Runs on the callback thread and only parses the response and posts a code. A missing
            // "resp" or "code" field throws JSONException and leads to serverBusyCode.
            JSONObject responseJSON = wlResponse.getResponseJSON();
            Logger.log("校验请求成功:" + responseJSON.toString());
            try {
                JSONObject response = responseJSON.getJSONObject("resp");
                String resultCode = response.getString("code");
                if (resultCode.equals(AppConstants.SUCCESS_CODE)) {
                    shakeResult = JsonUtils.jsonToMap(response.toString());
                    handler.sendEmptyMessage(queryOkCode);
                } else {
                    // Cleared so the notFoundCode branch falls back to the generic server-busy
                    // text instead of an older message.
                    message = null;
                    handler.sendEmptyMessage(notFoundCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(serverBusyCode);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(networkErrorCode);
        }
    };
    /**
     * 中奖请求反馈结果
     */
    private WLResponseListener shakeListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject responseJSON = wlResponse.getResponseJSON();
            Logger.log("中奖请求成功：" + responseJSON.toString());
            try {
                JSONObject response = responseJSON.getJSONObject("resp");
                // msg is read before code so it is ready for notFoundCode; if "msg" is absent,
                // even a successful response ends up in serverBusyCode.
                message = response.getString("msg");
                String resultCode = response.getString("code");
                if (resultCode.equals(AppConstants.SUCCESS_CODE)) {
                    prizeResult = JsonUtils.jsonToMap(response.toString());
                    handler.sendEmptyMessage(prizeOkCode);
                } else {
                    handler.sendEmptyMessage(notFoundCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(serverBusyCode);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Any failure, whatever its body, posts networkErrorCode.
            wlFailResponse.getResponseJSON();
            handler.sendEmptyMessage(networkErrorCode);
        }
    };

    private void requestCheckQualification() {
        // The loading indicator is shown on the calling thread, which is the main thread because
        // this is called from the handler; the blocking request then runs on a new thread.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                // userInfo was captured in initListener, so this needs a logged-in user at that
                // time.
                params.put("userId", userInfo.getUserId());
                params.put("activityId", activityId);
                params.put("max_shaker", maxShaker);
                params.put("prizeLimit", prizeLimit);
                params.put("registerNumber", registerNumber);
                params.put("lang", TravelUtils.getLanguage());
                WlRequestHelper.request("ACCoupon", "checkUserQualification", checkListener, TravelUtils.getLanguage(), params);
            }
        }).start();
    }

    /**
     * 摇一摇中奖请求
     */
    private void requestShake() {
        // The draw request sends neither prizeLimit nor lang in its parameters, unlike the
        // qualification check.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("userId", userInfo.getUserId());
                params.put("activityId", activityId);
                params.put("max_shaker", maxShaker);
                params.put("registerNumber", registerNumber);
                WlRequestHelper.request("ACCoupon", "shake", shakeListener, TravelUtils.getLanguage(), params);
            }
        }).start();
    }

    private void initShakeAnimation() {
        // The top image moves up by 100 dp and back (REVERSE with one repeat), so one cycle lasts
        // 600 ms.
        int offset = TravelUtils.dp2px(context, 100);
        shakeTranslateAnim = new TranslateAnimation(0, 0, 0, -offset);
        shakeTranslateAnim.setRepeatMode(Animation.REVERSE);
        shakeTranslateAnim.setRepeatCount(1);
        shakeTranslateAnim.setDuration(300);
        shakeTranslateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The whole-phone image is hidden while the split parts animate, and shown again
                // at the end.
                running = true;
                wholeShakeView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                running = false;
                wholeShakeView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        final View middleView = findViewById(R.id.iv_shake_middle);
        final View bottomView = findViewById(R.id.iv_shake_bottom);

        // Uses the same duration and repeat settings as the translate animation, so the bottom
        // part's topMargin moves 0 to offset to 0 in step with the top part.
        shakeValueAnimator = ValueAnimator.ofInt(0, offset);
        shakeValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        shakeValueAnimator.setDuration(300);
        shakeValueAnimator.setRepeatCount(1);
        shakeValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Holds the middle view's original bottomMargin, captured on the first frame where the
            // value is 0, so later frames add to that base instead of piling up; -1 means not yet
            // captured. With a base of 20 and an offset of 300 px, the peak margin is 20 + 150 =
            // 170.
            int bottomMarginBase = -1;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                LinearLayout.LayoutParams bottomLp = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
                bottomLp.topMargin = value;
                FrameLayout.LayoutParams middleLp = (FrameLayout.LayoutParams) middleView.getLayoutParams();
                if (value == 0 && bottomMarginBase < 0) {
                    bottomMarginBase = middleLp.bottomMargin;
                }
                middleLp.bottomMargin = bottomMarginBase + (value / 2);
                bottomView.requestLayout();
                middleView.requestLayout();
            }
        });
    }

    private void initWebView() {
        // Loads the activity page URL from the Intent; link clicks go through
        // ServiceUrlInterceptor, whose return value decides whether the WebView loads the URL
        // itself.
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setUserAgentString(AppConstants.USER_AGENT);
        NBSWebViewClient client = new NBSWebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return ServiceUrlInterceptor.getInstance().intercept(YaoYiYaoActivity.this, url, view);
            }
        };
        NBSWebLoadInstrument.setWebViewClient(webView, client);
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        // resumed is set before the sensor starts, so responses that arrive from now on may
        // restart it.
        resumed = true;
        shakeManager.start();
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        // Cleared before stopping the sensor, so handler branches that arrive later leave it
        // stopped.
        resumed = false;
        shakeManager.stop();
        super.onPause();
    }

    @Override
    protected void initOther() {
        // Sets the inherited pageName field to this screen's label.
        pageName = "摇一摇页面";
    }

    /**
     * Polls in a tight loop with no sleep until more than 500 ms have passed since lastShakeTime,
     * then stops the sensor, posts shakeOkCode once and ends. If shakes keep arriving, the loop
     * keeps spinning.
     */
    private class ShakeDetectThread extends Thread {
        boolean running = false;

        @Override
        public void run() {
            while (running) {
                // 超过500毫秒没有摇动，视为摇动结束
                if (System.currentTimeMillis() - lastShakeTime > 500) {
                    shakeManager.stop();//释放传感器资源
                    handler.sendEmptyMessage(shakeOkCode);
                    synchronized (YaoYiYaoActivity.this) {
                        shakeDetectThread = null;
                        // running is true inside the loop, so flipping it ends the loop after this
                        // pass, and only one shakeOkCode is posted per gesture.
                        running = !running;
                    }
                }
            }
        }
    }

    /**
     * This and the remaining lifecycle overrides only wrap the superclass calls with NetworkBench
     * agent notifications.
     */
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
