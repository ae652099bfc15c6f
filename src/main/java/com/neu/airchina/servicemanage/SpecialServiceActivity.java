/*
 * Shows a grid of bookable extra services and a row of up to four partner-service shortcuts, and
 * opens the matching intro screen or web page when one is tapped. The grid starts with nine fixed
 * type codes. initListener then requests more data on a worker thread. On success the handler
 * appends the returned codes to the grid and fills the shortcut row from the returned service
 * list; on failure it shows an alert that closes the page. Grid taps go through onItemClick and
 * shortcut taps through openService. Both build a URL from the signed-in user's details and start
 * a web view.
 */
package com.neu.airchina.servicemanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.MyApp;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 特殊服务页面
 */

@NBSInstrumented
public class SpecialServiceActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Message codes passed from the network callback to messageHandler. MSG_SHOW_ERROR carries a
     * String error text in obj, and MSG_SHOW_SERVICES carries the parsed service list.
     */
    private static final int MSG_SHOW_ERROR = 1;// 失败
    private static final int MSG_SHOW_SERVICES = 2;// 获取成功

    /**
     * Created lazily by getServiceAdapter. Both the GridView setup and the success handler must
     * get it through that method so they share one instance.
     */
    private ServiceAdapter serviceAdapter;

    /**
     * Type codes returned under "upImageList". The network callback sets this field before it
     * posts MSG_SHOW_SERVICES, and the handler reads it when that message arrives; it may be null
     * if the key was absent.
     */
    private List<String> upImageList;

    public NBSTraceUnit _nbs_trace;

    /**
     * Nothing is prepared here; the service data is requested from initListener through
     * loadServiceList.
     */
    @Override
    protected void initData() {

    }

    /**
     * Sets the action bar title and makes its left area visible. A tap on that area reaches
     * onClick, which finishes the activity.
     */
    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tv_title.setText(getString(R.string.string_service_book));
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        ll.setVisibility(View.VISIBLE);
        ll.setOnClickListener(this);
    }

    /**
     * Inflates the layout before any findViewById call, so the grid lookup below depends on this
     * ordering. It also records this screen in AppConfig.fromActivity, starts location updates
     * when the permission check returns true, and then begins the remote load.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_special_service_neu);
        AppConfig.fromActivity = "SpecialServiceActivity";
        GridView gv = (GridView) findViewById(R.id.gridview_service);
        gv.setAdapter(getServiceAdapter());
        gv.setOnItemClickListener(this);
        // When the check returns false, location is started later from onRequestPermissionsResult
        // once the user grants request code 2.
        if (PermissionChecker.requestPermissions(this)) {
            MyApp.locationHelper.start();
        }
        // Runs after the adapter is attached, so appendItems in the success handler always has a
        // bound grid to refresh.
        loadServiceList();
    }

    /**
     * Returns the single adapter, building it on first use. The fixed codes are copied into a new
     * ArrayList because Arrays.asList gives a fixed-size list, and appendItems later calls addAll
     * on the adapter's list.
     */
    private ServiceAdapter getServiceAdapter() {
        if (serviceAdapter == null) {
            List<String> items;
            // Both language branches give the same nine codes in the same order, so the first grid
            // rows do not depend on the language setting.
            if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                items = Arrays.asList("4", "14", "6", "5", "15", "8", "7", "21", "24");
            } else {
                items = Arrays.asList("4", "14", "6", "5", "15", "8", "7", "21", "24");
            }
            List<String> list = new ArrayList<>();
            list.addAll(items);
            serviceAdapter = new ServiceAdapter(context, list, R.layout.item_service_handle);
        }
        return serviceAdapter;
    }

    /**
     * Page identifiers kept by the base activity for this screen.
     */
    @Override
    protected void initOther() {
        pageName = "附加服务页面";
        tcPageName = "0106";
    }

    /**
     * The only handled view is the action bar's left area; every other id falls through with no
     * effect. The instrumentation enter and exit calls wrap the switch.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            default:
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reads the tapped type code from the adapter and acts on it after a 300 ms delay on a Handler
     * made on the UI thread. Codes "4", "5", "6", "7", "8", "14", "15", "20", "21" and "24" open
     * ServiceIntroActivity with an intro URL and the same code. Codes "16", "17" and "19" open
     * WebViewActivity, but only when a user is signed in. Any other code, such as "3" or "29",
     * which bindView can still draw from upImageList, does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        final String serviceType = (String) parent.getItemAtPosition(position);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null item would make the string switch throw a NullPointerException, so it
                // returns early.
                if (serviceType == null) {
                    return;
                }
                switch (serviceType) {
                    case "4":// 预选座位
                        ServiceIntroActivity.launch(SpecialServiceActivity.this,
                                "https://m.flyhub.example/ac/c/invoke/jszwyxinstruction@pg", "4");
                        break;
                    case "5":// 餐食
                        ServiceIntroActivity.launch(SpecialServiceActivity.this,
                                "https://m.flyhub.example/ac/c/invoke/lccsinstruction@pg", "5");
                        break;
                    case "15":
                        ServiceIntroActivity.launch(SpecialServiceActivity.this,
                                "https://m.flyhub.example/ac/c/invoke/dklyinstruction@pg", "15");
                        break;
                    case "8":// 休息室
                        ServiceIntroActivity.launch(SpecialServiceActivity.this,
                                "https://m.flyhub.example/ac/c/invoke/zzxxsinstruction@pg", "8");
                        break;
                    case "7":// 中转酒店
                        ServiceIntroActivity.launch(SpecialServiceActivity.this,
                                "https://m.flyhub.example/ac/c/invoke/zzjdinstruction@pg", "7");
                        break;
                    case "6":// 专车接送
                        ServiceIntroActivity.launch(SpecialServiceActivity.this,
                                "https://m.flyhub.example/ac/c/invoke/zcjsinstruction@pg", "6");
                        break;
                    case "14":// 附加行李
                        ServiceIntroActivity.launch(SpecialServiceActivity.this,
                                "https://m.flyhub.example/ac/c/invoke/xlydinstruction@pg", "14");
                        break;
                    case "20":// 婴儿计划
                        ServiceIntroActivity.launch(SpecialServiceActivity.this,
                                "https://m.flyhub.example/ac/c/invoke/babyplaninstruction@pg", "20");
                        break;
                    // Builds a contact name for the page. If both Chinese name parts are
                    // non-empty, last and first are joined with no space, for example "A" and "B"
                    // give "AB". Otherwise the Latin first name, a space and the last name are
                    // used, for example "C D". Only the name is passed through Uri.encode; the id,
                    // phone and tier values go into the query unencoded.
                    case "16":
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        if (userInfo != null) {
                            String connectPerson;
                            if (!StringUtils.isEmpty(userInfo.getCNLastName())
                                    & !StringUtils.isEmpty(userInfo.getCNFirstName())) {
                                connectPerson = userInfo.getCNLastName() + userInfo.getCNFirstName();
                            } else {
                                connectPerson = userInfo.getFirstName() + " " + userInfo.getLastName();
                            }
                            String url = "https://m.flyhub.example/ac/assets/html/lyyj/xcdd.html" + "?userId=" + userInfo.getUserId()
                                    + "&connectPerson=" + Uri.encode(connectPerson)
                                    + "&connectPhone=" + userInfo.getPhone()
                                    + "&memLevel=" + userInfo.getPrimaryTierName();
                            // Extras read by WebViewActivity: a page tag, the URL, a flag to take
                            // the title from the loaded page, and a flag to hide the share button.
                            Intent webView_chugu = new Intent(context, WebViewActivity.class);
                            webView_chugu.putExtra("tdPageName", "0106010301");
                            webView_chugu.putExtra("url", url);
                            webView_chugu.putExtra("getTitleFromWeb", true);
                            webView_chugu.putExtra("hidesharebtn", true);
                            startActivity(webView_chugu);

                        }
                        break;
                    // Sends the user's id, tier, phone, gender and all four name parts as raw
                    // query values. A null getter appears in the URL as the text "null" through
                    // string concatenation.
                    case "17":// 泊车接送
                        UserInfo boleinfo = UserManager.getInstance().getUserInfo();
                        if (boleinfo != null) {
                            String boleUrl = "https://m.flyhub.example/ac/assets/html/fbt/bcjs.html" + "?userId=" + boleinfo.getUserId() + "&primaryTierName=" + boleinfo
                                    .getPrimaryTierName()
                                    + "&phone=" + boleinfo.getPhone() + "&Gender=" + boleinfo.getGender() + "&FirstName=" + boleinfo
                                    .getFirstName() + "&LastName=" + boleinfo.getLastName() + "&CNLastName=" + boleinfo.getCNLastName()
                                    + "&CNFirstName=" + boleinfo.getCNFirstName();
                            Intent boleWebView = new Intent(context, WebViewActivity.class);
                            boleWebView.putExtra("tdPageName", "0106010302");
                            boleWebView.putExtra("url", boleUrl);
                            boleWebView.putExtra("getTitleFromWeb", true);
                            boleWebView.putExtra("hidesharebtn", true);
                            startActivity(boleWebView);
                        }
                        break;
                    // With no signed-in user nothing is started, even though the Intent is already
                    // built.
                    case "19":// 酒店预订
                        Intent webviewIntent = new Intent(context, WebViewActivity.class);
                        UserInfo userinfo19 = UserManager.getInstance().getUserInfo();
                        webviewIntent.putExtra("getTitleFromWeb", true);
                        if (userinfo19 != null) {
                            webviewIntent.putExtra("url", "https://m.flyhub.example/ac/assets/html/wowoyoo/qryHotels.html" + "?userId=" + userinfo19.getUserId());
                            startActivity(webviewIntent);
                        }
                        break;
                    case "24":// 特殊餐食
                        ServiceIntroActivity.launch(SpecialServiceActivity.this,
                                "https://m.flyhub.example/ac/c/invoke/specialmealsinstruction@pg", "24");
                        break;
                    case "21":// 无成人陪伴儿童乘机
                        ServiceIntroActivity.launch(SpecialServiceActivity.this,
                                "https://m.flyhub.example/ac/c/invoke/noadtpeichildinstruction@pg", "21");
                        break;
                    default:
                        break;
                }
            }
        }, 300);
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * Shows the loading indicator, then calls the "showImages" procedure of "ACTravelCommision"
     * from a new thread with an empty parameter map and a fixed "zh_CN" locale. Every outcome ends
     * in exactly one message to messageHandler, and that message hides the loading indicator. The
     * indicator stays up only if the activity is finishing when the message arrives.
     */
    private void loadServiceList() {
        showLoading();

        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper
                        .request("ACTravelCommision", "showImages", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject loadJsonObject = wlResponse.getResponseJSON();
                                // There are two checks. The wrapper's statusCode must be 200, and
                                // then resp.code must equal AppConstants.CODE_SUCCESS. A 200
                                // status with another code reports resp.msg, while any other
                                // status reports the server-busy text.
                                if (loadJsonObject.optInt("statusCode") == 200) {
                                    JSONObject jsonObject = loadJsonObject.optJSONObject("resp");
                                    if (AppConstants.CODE_SUCCESS.equals(jsonObject.optString("code"))) {
                                        JSONArray array = jsonObject.optJSONArray("showInfo");
                                        List<Map<String, Object>> services = JsonUtils.toMapList(array
                                                .toString());

                                        JSONArray array1 = jsonObject.optJSONArray("upImageList");
                                        // Stored before the message is sent so that the handler
                                        // finds the list in place when it processes
                                        // MSG_SHOW_SERVICES.
                                        upImageList = JsonUtils.toStringList(array1.toString());

                                        messageHandler.obtainMessage(MSG_SHOW_SERVICES, services).sendToTarget();
                                    } else {
                                        messageHandler.obtainMessage(MSG_SHOW_ERROR,
                                                jsonObject.optString("msg")).sendToTarget();
                                    }
                                } else {
                                    messageHandler.obtainMessage(MSG_SHOW_ERROR,
                                            getString(R.string.tip_error_server_busy))
                                            .sendToTarget();
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                // Transport failures report the generic network error string. Like
                                // every error path, this leads to an alert whose confirm button
                                // closes the page.
                                messageHandler.obtainMessage(MSG_SHOW_ERROR,
                                        getString(R.string.tip_error_network)).sendToTarget();
                            }
                        }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Created as a field on the main thread, so it delivers messages on the UI thread. That lets
     * the worker-thread callback safely update views through it. It ignores messages once the
     * activity is finishing, so no dialog or view update is made on a closing screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            hideLoading();
            switch (msg.what) {
                case MSG_SHOW_ERROR:// 失败
                    // An empty or null message falls back to the server-busy text. For example, a
                    // failed resp with no "msg" key gives "" from optString, which is then
                    // replaced.
                    String errMsg = (String) msg.obj;
                    if (StringUtils.isEmpty(errMsg)) {
                        errMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showAlert(context, errMsg, new DialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    break;
                case MSG_SHOW_SERVICES:// 成功
                    // Appends the extra type codes to the grid first. A null or empty list leaves
                    // the grid at its nine fixed entries.
                    List<String> list = upImageList;
                    getServiceAdapter().appendItems(list);

                    List<Map<String, Object>> services = (List<Map<String, Object>>) msg.obj;
                    // Up to four entries fill the shortcut row. Index 0 to 2 go to the first row
                    // of text views, and index 3 also reveals the second container. Entries from
                    // index 4 on are ignored, and with an empty list the row stays hidden.
                    if (services.size() > 0) {

                        findViewById(R.id.ll_service_webview).setVisibility(View.VISIBLE);
                        for (int i = 0; i < services.size(); i++) {
                            // Maps the remote SERVICE_TYPE to a label and icon. "0", "1" and "2"
                            // are distinct, and every other value, including a missing one, gets
                            // the pickup label and icon. The same raw type is handed to
                            // openService, so an unknown type shows the pickup tile, but tapping
                            // it does nothing.
                            String serviceType = StringUtil.valueOf(services.get(i).get("SERVICE_TYPE"));
                            String serviceName = "接送机";
                            int image = 0;
                            if ("0".equals(serviceType)) {
                                serviceName = "出境上网";
                                image = R.drawable.ic_shangwang;
                            } else if ("1".equals(serviceType)) {
                                serviceName = "机场泊车";
                                image = R.drawable.ic_feibotong;
                            } else if ("2".equals(serviceType)) {
                                serviceName = "酒店预订";
                                image = R.drawable.icon_wowoyou;
                            } else {
                                serviceName = "接送机";
                                image = R.drawable.icon_jisongji;
                            }
                            if (i == 0) {
                                TextView tv = (TextView) findViewById(R.id.tv_service_one);
                                tv.setText(serviceName);
                                tv.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
                                tv.setVisibility(View.VISIBLE);
                                // Copied into a final local so the anonymous click listener can
                                // capture this entry's type; the loop variable cannot be captured.
                                final String finalserviceType = serviceType;
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        openService(finalserviceType);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                            } else if (i == 1) {
                                TextView tv = (TextView) findViewById(R.id.tv_service_two);
                                tv.setText(serviceName);
                                tv.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
                                tv.setVisibility(View.VISIBLE);
                                final String finalserviceType1 = serviceType;
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        openService(finalserviceType1);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                            } else if (i == 2) {
                                TextView tv = (TextView) findViewById(R.id.tv_service_three);
                                tv.setText(serviceName);
                                tv.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
                                tv.setVisibility(View.VISIBLE);
                                final String finalserviceType2 = serviceType;
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        openService(finalserviceType2);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                            } else if (i == 3) {
                                findViewById(R.id.ll_service_webview2).setVisibility(View.VISIBLE);
                                TextView tv = (TextView) findViewById(R.id.tv_service_four);
                                tv.setText(serviceName);
                                tv.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
                                tv.setVisibility(View.VISIBLE);
                                final String finalserviceType3 = serviceType;
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        openService(finalserviceType3);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Draws each grid cell from a type code string. The list starts with the fixed codes and may
     * grow through appendItems.
     */
    private class ServiceAdapter extends BaseListAdapter<String> {

        public ServiceAdapter(Context mContext, List<String> items, int layoutId) {
            super(mContext, items, layoutId);

        }

        /**
         * Hides the type label and sets the name and top icon for known codes. For an unknown code
         * the name text is left as it was, which may be text from a recycled cell, and the icon is
         * cleared because img stays 0.
         */
        @Override
        public void bindView(ViewHolder holder, String item) {
            TextView tv_serviceName = (TextView) holder.findView(R.id.tv_service_handle);
            TextView tv_serviceType = (TextView) holder.findView(R.id.tv_service_type);
            // 未知类型不改动文字
            String serviceName = null;
            tv_serviceType.setVisibility(View.GONE);
            int img = 0;
            if ("4".equals(item)) { // 预选座位
                img = R.drawable.ic_yuxuanzuowei;
                serviceName = getString(R.string.choose_seat_text);
            } else if ("5".equals(item)) { // 餐食
                img = R.drawable.ic_canshi;
                serviceName = getString(R.string.string_two_meals);
            } else if ("3".equals(item)) { // 升舱
                img = R.drawable.ic_shengcang;
                serviceName = getString(R.string.btn_travel_detail_upgrades);
            } else if ("6".equals(item)) { // 专车接送
                img = R.drawable.ic_chejiesong;
                serviceName = getString(R.string.string_two_cars);
            } else if ("7".equals(item)) { // 中转酒店
                img = R.drawable.ic_zhongzhuanjiudian;
                serviceName = getString(R.string.string_trans_hotels);
            } else if ("8".equals(item)) { // 休息室信息
                img = R.drawable.ic_xiuxishi;
                serviceName = getString(R.string.string_lounge_info);
            } else if ("14".equals(item)) {
                img = R.drawable.ic_fufeixingli;
                serviceName = getString(R.string.string_extras_package); // 附加行李
            } else if ("15".equals(item)) {
                img = R.drawable.ic_dikong;
                serviceName = getString(R.string.air_transport);

            } else if ("17".equals(item)) {
                img = R.drawable.ic_feibotong;
                serviceName = getString(R.string.string_parking_service_order); // 泊车
            } else if ("16".equals(item)) {
                img = R.drawable.ic_shangwang;
                serviceName = getString(R.string.chuguoliangliang);

            } else if ("19".equals(item)) {
                img = R.drawable.icon_wowoyou;
                serviceName = "酒店预订"; // wowoyo

            } else if ("20".equals(item)) {
                img = R.drawable.baby_plan_blue;
                serviceName = getString(R.string.string_baby_plans);
            } else if ("21".equals(item)) {
                img = R.drawable.ic_dravofen;
                serviceName = getString(R.string.service_dravofen);
            } else if ("24".equals(item)) {
                img = R.drawable.travel_special_food;
                serviceName = getString(R.string.string_special_meals);// 特殊餐食
            } else if ("29".equals(item)) { // 现场付费选座
                img = R.drawable.icon_site_selection;
                serviceName = "现场付费选座";
            }
            if (serviceName != null) {
                tv_serviceName.setText(serviceName);
            }
            tv_serviceName.setCompoundDrawablesWithIntrinsicBounds(0, img, 0, 0);
        }

        /**
         * Adds codes to the end of the shared dataList and redraws the grid; null or empty input
         * is a no-op. Duplicates are not filtered, so a code already in the fixed list appears
         * twice.
         */
        public void appendItems(List<String> upImageList) {
            if (upImageList == null || upImageList.size() == 0) {
                return;
            }
            this.dataList.addAll(upImageList);
            notifyDataSetChanged();
        }

    }

    /**
     * Opens the web page for a shortcut-row type. "0" uses the same contact-name URL as grid code
     * "16", "1" the same parking URL as "17", "2" the hotel page, and "3" the location-based
     * pickup page. Each needs a signed-in user; otherwise, and for any other type, nothing
     * happens.
     */
    private void openService(String serviceType) {

        if ("0".equals(serviceType)) {
            UserInfo userinfo = UserManager.getInstance().getUserInfo();
            if (userinfo != null) {
                String finalName = "";
                // Both name checks are evaluated with the non-short-circuit operator. The result
                // is the same as with && because the calls only test the values. Chinese parts are
                // used when both are present, and the Latin first and last names otherwise.
                if (!StringUtils.isEmpty(userinfo.getCNLastName()) & !StringUtils.isEmpty(userinfo.getCNFirstName())) {
                    finalName = userinfo.getCNLastName() + userinfo.getCNFirstName();
                } else {
                    finalName = userinfo.getFirstName() + " " + userinfo.getLastName();
                }
                String url2 = "https://m.flyhub.example/ac/assets/html/lyyj/xcdd.html" + "?userId=" + userinfo.getUserId()
                        + "&connectPerson=" + Uri.encode(finalName)
                        + "&connectPhone=" + userinfo.getPhone()
                        + "&memLevel=" + userinfo.getPrimaryTierName();
                Intent webView_chugu = new Intent(context, WebViewActivity.class);
                webView_chugu.putExtra("tdPageName", "0106010301");
                webView_chugu.putExtra("url", url2);
                webView_chugu.putExtra("getTitleFromWeb", true);
                webView_chugu.putExtra("hidesharebtn", true);
                startActivity(webView_chugu);
            }
        } else if ("1".equals(serviceType)) { // 泊车接送
            UserInfo boleinfo = UserManager.getInstance().getUserInfo();
            if (boleinfo != null) {
                String url = "https://m.flyhub.example/ac/assets/html/fbt/bcjs.html" + "?userId=" + boleinfo.getUserId()
                        + "&primaryTierName=" + boleinfo.getPrimaryTierName()
                        + "&phone=" + boleinfo.getPhone()
                        + "&Gender=" + boleinfo.getGender()
                        + "&FirstName=" + boleinfo.getFirstName()
                        + "&LastName=" + boleinfo.getLastName()
                        + "&CNLastName=" + boleinfo.getCNLastName()
                        + "&CNFirstName=" + boleinfo.getCNFirstName();
                Intent boleWebView = new Intent(context, WebViewActivity.class);
                boleWebView.putExtra("tdPageName", "0106010302");
                boleWebView.putExtra("url", url);
                boleWebView.putExtra("getTitleFromWeb", true);
                boleWebView.putExtra("hidesharebtn", true);
                startActivity(boleWebView);
            }
        } else if ("2".equals(serviceType)) { // 酒店预订
            Intent webviewIntent = new Intent(context, WebViewActivity.class);
            UserInfo userinfo19 = UserManager.getInstance().getUserInfo();
            if (userinfo19 != null) {
                webviewIntent.putExtra("url", "https://m.flyhub.example/ac/assets/html/wowoyoo/qryHotels.html" + "?userId=" + userinfo19.getUserId());
                webviewIntent.putExtra("getTitleFromWeb", true);
                webviewIntent.putExtra("hidesharebtn", true);
                startActivity(webviewIntent);
            }
        } else if ("3".equals(serviceType)) { // 接送机
            // Reads the saved "lon,lat" preference. For example, "116.4,39.9" splits into lon
            // "116.4" and lat "39.9". With the default "", split gives one element, so both stay
            // empty and the page gets blank coordinates instead of an exception.
            String lon = "";
            String lat = "";
            String lngLat = PreferenceUtils.getString(context, "longitude_latitude", "");
            String[] lnglats = lngLat.split(",");
            if (lnglats.length > 1 && !"".equals(lnglats[0]) && !"".equals(lnglats[1])) {
                lon = lnglats[0];
                lat = lnglats[1];
            }

            UserInfo boleinfo = UserManager.getInstance().getUserInfo();
            if (boleinfo != null) {
                String url = "https://m.flyhub.example/ac/assets/html/shouqicar/index.html" + "?longitude=" + lon + "&latitude=" + lat + "&userId=" + boleinfo.getUserId();
                Intent boleWebView = new Intent(context, WebViewActivity.class);
                boleWebView.putExtra("url", url);
                boleWebView.putExtra("getTitleFromWeb", true);
                boleWebView.putExtra("hidesharebtn", true);
                startActivity(boleWebView);
            }
        }
    }

    /**
     * Reacts only when every result is granted and the request code is 2. It then calls
     * requestPermissions again and starts location updates if that returns true. Any denial, or
     * any other code, leaves location off.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtil.allGranted(grantResults)) {
            switch (requestCode) {
                case 2:
                    if (PermissionChecker.requestPermissions(this)) {
                        MyApp.locationHelper.start();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts a trace named after this class before super.onCreate runs the base setup, then marks
     * the end of creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press for instrumentation before the normal key handling, which keeps
     * back-key behaviour unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle overrides below bracket each super call with instrumentation begin and end
     * markers and add no behaviour of their own.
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
        // Reports the start to the application state monitor before super.onStart; onStop reports
        // the stop in the same way.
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
