/*
 * Shows the result screen after a ticket payment: the paid amount, a rating prompt, and panels
 * filled from background requests. initListener builds the layout from the launching Intent's
 * extras, then starts the destination-activity load, a promo task and the boarding-pass load. Each
 * remote call runs on its own worker thread and hands its result to messageHandler, which updates
 * views on the main thread. Clicks lead to order details, a red-packet share page, an area list,
 * or a sign-up request whose outcome opens the activity list or shows a toast. Back and the home
 * button both return to HomeActivity.
 */
package com.neu.airchina.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.activity.yaoyiyao.ActListActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.Des;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UrlBuilder;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppUpdateUtils;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.request.RequestTask;
import com.neu.airchina.memberservice.AreaFindActivity;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.OrderDetailsPaidActivity;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is the click listener for the four buttons wired in initListener and the item
 * listener for the destination list. The NBS annotation and the hooks in the lifecycle overrides
 * feed the monitoring agent.
 */
@NBSInstrumented
public class BTPaySuccessActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Message codes for messageHandler. Worker-thread callbacks send these instead of touching
     * views themselves.
     */
    private static final int MSG_ERROR_TIP = 1;
    private static final int MSG_OPEN_ACT_LIST = 2;
    private static final int MSG_PROMO_HIDDEN = 3;
    private static final int MSG_SHOW_PROMO_VIEWS = 4;

    public NBSTraceUnit traceUnit;

    /**
     * Empty until initListener chooses the international or domestic title; initOther copies it
     * into pageName.
     */
    private String pageTitle = "";
    private NoScrollListView destinationList;

    @Override
    protected void initView() {
        // The action-bar views are looked up inside the custom view, not the content layout, so
        // these lookups do not depend on setContentView in initListener.
        View v = actionBar.getCustomView();

        TextView tvTitle = (TextView) v
                .findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.title_pay));
        LinearLayout llLeft = (LinearLayout) v.findViewById(R.id.layout_actionbar_left);
        llLeft.setVisibility(View.VISIBLE);
        LinearLayout llRight = (LinearLayout) v
                .findViewById(R.id.layout_actionbar_right);
        llRight.setVisibility(View.VISIBLE);
        ImageView ivRight = (ImageView) v.findViewById(R.id.iv_actionbar_right);
        ivRight.setImageResource(R.drawable.actionbar_home);

        // Logs event "0002" with the pay title, then goes home. FLAG_ACTIVITY_CLEAR_TOP brings an
        // existing HomeActivity in the task forward and closes the activities above it, and
        // finish() removes this screen in either case.
        llRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.onEvent(context,"0002",getString(R.string.title_pay));
                // 如果主页存在，返回到主页，否则进入主页
                Intent intent = new Intent();
                intent.setClass(context, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The left button goes through onBackPressed, so it shares that override's jump to
        // HomeActivity instead of returning to the previous screen.
        llLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {
    }


    /**
     * The actual page setup happens here, not in initData: layout, title choice, amount, rating
     * prompt, background loads and listeners. Every findViewById below needs setContentView to
     * have run first.
     */
    @Override
    protected void initListener() {
        // 设置布局
        setContentView(R.layout.activity_book_pay_success);

        destinationList = (NoScrollListView) findViewById(R.id.nslv_destination);
        destinationList.setOnItemClickListener(this);

        Intent intent = getIntent();
        // A missing isInternational extra counts as domestic.
        if (intent.getBooleanExtra("isInternational", false)) {
            pageTitle = "国际票订单支付成功";
        } else {
            pageTitle ="国内票订单支付成功";
        }

        TextView tvOrderPrice = (TextView) findViewById(R.id.tv_order_price);
        String totalAmount = intent.getStringExtra("totalAmount");
        // The amount is formatted into a resource template and parsed as HTML, so any markup in
        // the template styles the shown price.
        tvOrderPrice.setText(Html.fromHtml(String.format(
                getResources().getString(R.string.string_order_price),
                totalAmount)));

        // Only the presence of isPayCard is tested, not its value. An extra set to false still
        // adds the success icon to the right of the amount.
        if (intent.hasExtra("isPayCard")) {
            tvOrderPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_pay_success, 0);
        }
        // 去评价弹窗
        DialogUtils.showChoice(
                context,
                getResources().getString(R.string.string_booksuccess_evaluate),
                getResources().getString(R.string.string_now_evaluate),
                getResources().getString(R.string.string_remind_later), true,
                new DialogUtils.DialogCallback() {
                    // Only onConfirm is overridden here; confirming sends the user to the
                    // app-store page through AppUpdateUtils.
                    @Override
                    public void onConfirm() {
                        AppUpdateUtils.goToMarket(context);
                    }
                });

        // 目的地活动
        String destination = intent.getStringExtra("arriveAirportCode");
        // Both loaders put this value into a ConcurrentHashMap, which rejects null values, so a
        // missing arriveAirportCode extra becomes an empty string.
        if (destination == null) destination = "";
        loadPreActivities(destination);

        AdWordsConversionReporter.reportWithConversionId(getApplicationContext(), "", "", "", true);

        View yaoyiyaoView = findViewById(R.id.tv_yaoyiyao);
        // A non-empty activityInfo extra reveals the sign-up entry and the preferential block.
        // Otherwise both keep the visibility set by the layout.
        if (!StringUtils.isEmpty(intent.getStringExtra("activityInfo"))) {
            yaoyiyaoView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_preferential).setVisibility(View.VISIBLE);
        }

        // These four ids are exactly the cases handled in onClick. An id registered here without a
        // matching case there does nothing beyond the instrumentation calls.
        findViewById(R.id.tv_order_detail).setOnClickListener(this);
        findViewById(R.id.tv_red_package).setOnClickListener(this);
        findViewById(R.id.tv_bt_pay_success).setOnClickListener(this);
        yaoyiyaoView.setOnClickListener(this);

        // 显示加载框
        showLoading();
        // 数据promo
        RequestTask task = new RequestTask(new RequestTask.TaskCallback() {
            // Success reveals the promo views and failure sends MSG_PROMO_HIDDEN. Either message
            // also hides the loading dialog shown just above, because the handler hides it before
            // it switches on the code.
            @Override
            public void onSuccess() {
                messageHandler.sendEmptyMessage(MSG_SHOW_PROMO_VIEWS);
            }

            @Override
            public void onFailure() {
                messageHandler.sendEmptyMessage(MSG_PROMO_HIDDEN);
            }
        });
        task.execute("527");

        //登机牌
        loadBoardingPass(destination);
    }

    // 订票后第一次调用查询登机牌数据
    private void loadBoardingPass(final String des) {
        // Only the arrival code is sent. initListener guarantees it is non-null, as
        // ConcurrentHashMap would reject null.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("arrivalCode", des);

        final String success = AppConstants.SUCCESS_CODE;
        // The request is issued from a fresh thread. The listener below never changes views itself
        // and posts the list to messageHandler instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACActivity",
                        "queryBoardPassAfterPaySuccess", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject result = wlResponse
                                        .getResponseJSON();
                                final int statusCode = result.optInt(
                                        "statusCode");

                                // Three checks run in turn: transport status 200, then the resp
                                // object's code equal to AppConstants.SUCCESS_CODE, then a
                                // non-empty parsed list. If any check fails, the boarding-pass
                                // header and content are left untouched.
                                if (statusCode == 200) {
                                    JSONObject resource = result
                                            .optJSONObject("resp");
                                    String resultCode = resource
                                            .optString("code");
                                    if (resultCode.equals(success)) {
                                        // 登机牌列表
                                        JSONArray list = resource
                                                .optJSONArray("list");
                                        // The JSON array is turned back into text and reparsed
                                        // into a list of maps, keyed by the server's field names.
                                        final List<Map<String, Object>> listMessage = JsonUtils.parseList(list.toString());

                                        if (listMessage != null && listMessage.size() > 0) {
                                            messageHandler
                                                    .post(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            showBoardingPassList(listMessage);
                                                        }
                                                    });
                                        }
                                    }
                                }
                            }

                            // Failures are ignored, so the boarding-pass section stays as the
                            // layout left it.
                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {

                            }
                        }, "", params);
            }
        }).start();
    }

    // 登机牌
    private void showBoardingPassList(List<Map<String, Object>> listMessage) {
        // 登机牌列表标题
        findViewById(R.id.ll_pay_bt_success_boarding_pay_header).setVisibility(View.VISIBLE);
        // Rows are appended to this container and nothing is removed first. Each call therefore
        // adds its rows after any that are already there.
        LinearLayout boardingPassContent = (LinearLayout) findViewById(R.id.ll_pay_bt_success_boarding_pay_content);

        // One item_child_find_board row is inflated per map, in list order.
        for (int i = 0; i < listMessage.size(); i++) {
            View viewItem = View.inflate(context,
                    R.layout.item_child_find_board, null);
            final Map<String, Object> item = listMessage.get(i);

            // When ACTIVE_SHORT_IMG is missing, the empty URL goes to ImageLoader2 along with the
            // default image resource. Otherwise the relative path is appended to the fixed image
            // host.
            String imageUrl = "";
            if (item.get("ACTIVE_SHORT_IMG") != null) {
                imageUrl = "https://m.carrier.example:9062"
                        + item.get("ACTIVE_SHORT_IMG").toString();
            }
            ImageView imageView = (ImageView) viewItem
                    .findViewById(R.id.iv_icon_find);
            ImageLoader2.load(imageUrl,
                    imageView, R.drawable.default_big_branch);
            viewItem.findViewById(R.id.line).setVisibility(View.VISIBLE);
            ((TextView) viewItem.findViewById(R.id.tv_area_content))
                    .setText(item.get("SUMMARY") == null ? "" : item
                            .get("SUMMARY").toString());
            ((TextView) viewItem.findViewById(R.id.tv_area_title))
                    .setText(StringUtil.valueOf(item
                            .get("ACTIVE_TITLE")));
            // 截取到天
            String endDate = StringUtil.valueOf(item.get("END_DATE"));
            // Only the first 10 characters are kept when the date is longer than that; for
            // example, a 19-character timestamp shows its leading 10. Shorter or empty values are
            // shown whole after the expire-date label.
            if (!TextUtils.isEmpty(endDate) && endDate.length() > 10)
                ((TextView) viewItem.findViewById(R.id.tv_area_time))
                        .setText(getString(R.string.expire_date) + endDate.substring(0, 10));
            else
                ((TextView) viewItem.findViewById(R.id.tv_area_time))
                        .setText(getString(R.string.expire_date) + endDate);
            // Each row's listener captures its own final map. It rebuilds the image URL, summary
            // and title with the same null rules the row display uses, then opens WebViewActivity.
            viewItem.findViewById(R.id.item_find_parent).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            Intent intent = new Intent();
                            intent.setClass(context, WebViewActivity.class);
                            intent.putExtra(
                                    "url",
                                    "https://m.carrier.example/ac/assets/html/flyactivity/index.html?activityId="
                                            + StringUtil.valueOf(item
                                            .get("")));
                            intent.putExtra(
                                    "pageName",
                                    StringUtil.valueOf(item
                                            .get("ACTIVE_TITLE")));
                            intent.putExtra("imageUrl",
                                    item.get("ACTIVE_SHORT_IMG") == null ? ""
                                            : "https://m.carrier.example:9062"
                                            + item.get("ACTIVE_SHORT_IMG").toString());
                            intent.putExtra(
                                    "msgContent",
                                    item.get("SUMMARY") == null ? "" : item
                                            .get("SUMMARY").toString());
                            intent.putExtra("", true);
                            intent.putExtra("title",
                                    item.get("ACTIVE_TITLE") == null ? ""
                                            : item.get("ACTIVE_TITLE").toString());

                            startActivity(intent);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
            boardingPassContent.addView(viewItem);
        }
    }

    /**
     * Back always leads to HomeActivity rather than to the screen that launched this one.
     * CLEAR_TOP closes whatever sits above an existing HomeActivity, and finish() removes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * pageName is the inherited field. It receives the international or domestic title only if
     * initListener has already set pageTitle; before that, it gets the empty string.
     */
    @Override
    protected void initOther() {
        pageName = pageTitle;
    }

    /**
     * Created together with the activity, so its messages and posted runnables run on the main
     * thread. All view changes that come out of the worker threads pass through it.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Messages that arrive after the activity has begun finishing are dropped, so no views
            // change and no activity starts on a closing screen. Runnables passed to post() never
            // reach handleMessage, so this check does not cover them.
            if (isFinishing()) return;

            // Any message hides the loading dialog, including MSG_PROMO_HIDDEN, whose case has
            // nothing else to do.
            hideLoading();

            switch (msg.what) {
                case MSG_OPEN_ACT_LIST: // 跳到摇一摇摇一摇列表
                    Intent listIntent = new Intent(context, ActListActivity.class);
                    startActivity(listIntent);
                    break;
                case MSG_ERROR_TIP: // 显示错误提示
                    // obj is null when the message comes from sendEmptyMessage, as it does for a
                    // rejected sign-up, and that case falls back to the server-busy tip. The
                    // network-failure path attaches its own text.
                    String errorMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(errorMsg))
                        errorMsg = getString(R.string.tip_error_server_busy);
                    ToastUtil.show(context, errorMsg);
                    break;
                case MSG_PROMO_HIDDEN:

                    break;
                case MSG_SHOW_PROMO_VIEWS: // 显示promo区域
                    findViewById(R.id.tv_red_package).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_preferential).setVisibility(View.VISIBLE);
                    break;
            }
        }

        ;
    };

    // 城市目的地
    private void loadPreActivities(final String des) {
        // Guests send an empty userId and primaryTierName. For a logged-in user, both getters must
        // return non-null values, because ConcurrentHashMap rejects null.
        String userId = "";
        String primaryTierName = "";
        UserInfo user = UserManager.getInstance().getUserInfo();
        if (user != null) {
            userId = user.getUserId();
            primaryTierName = user.getPrimaryTierName();
        }

        final String success = AppConstants.SUCCESS_CODE;

        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("cityName", des);
        params.put("userId", userId);
        params.put("primaryTierName", primaryTierName);

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACActivity",
                        "queryDesPreActivity", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject result = wlResponse
                                        .getResponseJSON();
                                final int statusCode = result.optInt(
                                        "statusCode");

                                // Uses the same status and code checks as the boarding-pass load.
                                // Here the list comes from the messages string, and it is posted
                                // even when it parses to null or to an empty list.
                                if (statusCode == 200) {
                                    JSONObject resource = result
                                            .optJSONObject("resp");
                                    String resultCode = resource.
                                            optString("code");
                                    if (resultCode.equals(success)) {
                                        // 目的地列表
                                        final List<Map<String, Object>> list = JsonUtils.parseList(resource.optString("messages"));

                                        messageHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The adapter is replaced on every successful load.
                                                // With exactly one entry, that entry's CONTENT is
                                                // also rendered as HTML in the separate text view;
                                                // with zero or several entries, that view is left as
                                                // it was.
                                                destinationList.setAdapter(new PaySuccessAdapter(context, list, R.layout.item_pay_success));
                                                if (list != null && list.size() == 1) {
                                                    ((TextView) findViewById(R.id.tv_destination_content)).
                                                            setText(Html.fromHtml(StringUtil.valueOf(list.get(0).get("CONTENT"))));
                                                }
                                            }
                                        });
                                    }
                                }
                            }

                            // Failures are ignored, so the destination list keeps whatever adapter
                            // it had, or none.
                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {

                            }
                        }, "", params);
            }
        }).start();
    }

    /**
     * Opens the chosen destination page after a 500 ms delay on messageHandler. The item is read
     * from the adapter by position only when the delayed runnable runs.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
                String url = StringUtil.valueOf(map.get("URL"));

                Intent intent;
                // URLs containing "tianciliangji" open in AreaWebViewActivity with TITLE as the
                // page name, and calling toString on it requires that key to be present. All other
                // URLs open WebViewActivity with an empty page name.
                if (url.contains("tianciliangji")) {
                    intent = new Intent(context, AreaWebViewActivity.class);
                    intent.putExtra("pageName", (map.get("TITLE")).toString());
                } else {
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("pageName", "");
                }

                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // UrlBuilder combines the item URL, its JUMP_PARAMS and the current user info,
                // which is null for guests, into the address the web view loads.
                intent.putExtra("url", UrlBuilder.build(context, url, StringUtil.valueOf(map.get("JUMP_PARAMS")), userInfo));
                intent.putExtra("imageUrl", "https://m.carrier.example:9062" + StringUtil.valueOf(map.get("IMAGEURL")));
                intent.putExtra("title", StringUtil.valueOf(map.get("TITLE")));
                intent.putExtra("msgContent", StringUtil.valueOf(map.get("SUMMARY")));
                intent.putExtra("", false);
                startActivity(intent);
            }
        }, 500);
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_bt_pay_success:
                startActivity(new Intent(context, AreaFindActivity.class));
                break;
            case R.id.tv_order_detail:
                Intent intent = getIntent();
                Intent tIntent = new Intent(context, OrderDetailsPaidActivity.class);
                tIntent.putExtra("orderNumber",
                        intent.getStringExtra("orderId"));

                // isBack takes priority over isMoreTrip. isBack true gives 1 whatever isMoreTrip
                // is, isMoreTrip alone gives 2, and neither gives 0; for example, isBack false
                // with isMoreTrip true sends roundTrip 2.
                boolean isBack = intent.getBooleanExtra("isBack", false); // 回程单返程
                boolean isMoreTrip = intent.getBooleanExtra("isMoreTrip", false); // 是否是往返、多程机票
                int roundTrip = 0; // 往返、多程参数
                if (true == isBack) roundTrip = 1;
                else if (true == isMoreTrip) roundTrip = 2;
                tIntent.putExtra("printTicketFlag", getIntent().getStringExtra("printTicketFlag"));
                tIntent.putExtra("orderType", "1");
                tIntent.putExtra("roundTrip", roundTrip);
                startActivity(tIntent);
                break;
            case R.id.tv_red_package:   // 红包分享链接
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // Guests get nothing from this button. The instrumentation exit is called before
                // the early return so that each enter stays paired with an exit.
                if (userInfo == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The query joins the user id, the order id and a trailing 1 with underscores,
                // then passes the text through Des.encode. For example, user U and order O produce
                // the text U_O_1 before encoding.
                String url = "https://m.carrier.example/ac/assets/html/sharehongbao/sharehongbao.html?query=" +
                        Des.encode(userInfo.getUserId() + "_" + getIntent().getStringExtra("orderId") + "_1");

                Intent redIntent = new Intent(context, WebViewActivity.class);
                redIntent.putExtra("pageName", getResources().getString(R.string.string_accept_hongbao));
                redIntent.putExtra("url", url);
                redIntent.putExtra("title", getResources().getString(R.string.string_accept_hongbao));
                startActivity(redIntent);
                break;
            case R.id.tv_yaoyiyao:
                requestCashMileageInfo();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sends the sign-up request for this order. It is skipped for guests and whenever the
     * inherited loadingShown flag is false. A response whose status is not 200 sends no message,
     * so nothing hides the dialog that showLoading opened.
     */
    private void requestCashMileageInfo() {
        final String success = AppConstants.SUCCESS_CODE;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null || !loadingShown)
            return;

        showLoading();
        // registerNumber carries the orderId extra, which must be present because
        // ConcurrentHashMap rejects a null value.
        final Map<String, Object> inputParam = new ConcurrentHashMap<>();
        inputParam.put("registerNumber", getIntent().getStringExtra("orderId"));
        inputParam.put("userId", userInfo.getUserId());
        inputParam.put("activityId", "");

        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request(
                        "ACActivity",
                        "checkInsertCashMileageInfo", new WLResponseListener() {

                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject result = wlResponse.getResponseJSON();
                                final int statusCode = result.optInt("statusCode");
                                if (statusCode == 200) {
                                    JSONObject resp = result.optJSONObject("resp");
                                    String resultCode = resp.optString("code");
                                    // A success code opens ActListActivity via MSG_OPEN_ACT_LIST.
                                    // Any other code shows the default server-busy tip, because no
                                    // text is attached to the message.
                                    if (resultCode.equals(success)) {
                                        // 报名成功
                                        messageHandler.sendEmptyMessage(MSG_OPEN_ACT_LIST);
                                    } else {
                                        // 错误信息
                                        messageHandler.sendEmptyMessage(MSG_ERROR_TIP);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                // obtainMessage attaches the network-error text as obj, and the
                                // handler shows that text instead of the default.
                                messageHandler.obtainMessage(MSG_ERROR_TIP, getString(R.string.tip_error_network)).sendToTarget();
                            }
                        }, "", inputParam);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the agent's timing covers the base class's
        // creation work as well.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Like the other lifecycle overrides, this wraps the super call in the agent's begin and end
     * hooks and adds no other behaviour.
     */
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
        // On stop, the activity only reports to the agent's state monitor before delegating.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Binds each destination map to item_pay_success: TITLE as the text, and IMAGEURL appended to
     * the fixed image host with the default branch image as placeholder. Clicks on these rows are
     * handled in onItemClick, not here.
     */
    private class PaySuccessAdapter extends BaseListAdapter<Map<String, Object>> {

        public PaySuccessAdapter(Context ctx, List<Map<String, Object>> list, int layoutResId) {
            super(ctx, list, layoutResId);
        }

        @Override
        public void bindView(ViewHolder holder, Map<String, Object> item) {
            ((TextView) holder.getView(R.id.tv_title)).setText(StringUtil.valueOf(item.get("TITLE")));
            ImageLoader2.load(
                    "https://m.carrier.example:9062" + StringUtil.valueOf(item.get("IMAGEURL")),
                    (ImageView) holder.getView(R.id.iv_image), R.drawable.default_big_branch);
        }
    }
}
