/*
 * Shows the signed-in user's saved North America addresses and lets the user do one of three
 * things: pick an address to hand back to the caller, delete one with a long press, or open
 * EditADAmericaActivity to add or edit one. Startup first makes sure the US state list exists,
 * fetching it and caching it in AppConstants.stateList when empty, and only then queries
 * addresses, so each row can show its state name. Every server call runs on a new thread through
 * WlRequestHelper. Its listener stores results in the shared fields addresses, states and
 * errorMessage, then posts to the main-looper handler, which hides loading and updates the list,
 * the empty view or a toast.
 */
package com.neu.airchina.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 北美航线地址
 */
@NBSInstrumented
public class QryADAmericaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 根据网络请求的不同结果，向Handler发送消息
     */
    private static final int MSG_ERROR = 0;
    /**
     * Message codes the listeners send to handler: MSG_ERROR (0) toasts errorMessage, this one
     * rebinds the list, and MSG_DELETE_SUCCESS removes the deleted row locally.
     */
    private static final int MSG_ADDRESSES_LOADED = 1;
    private static final int MSG_DELETE_SUCCESS = 2;

    /**
     * Shared by the add button and the row edit icon; onActivityResult never checks it, so any
     * RESULT_OK returned reloads the list.
     */
    private static final int REQUEST_CODE_EDIT = 4;
    public NBSTraceUnit traceUnit;
    private ListView addressListView;
    private TextView emptyView;
    /**
     * Rows shown by AddressAdapter, which reads this field on every call, so queryListener can
     * replace the whole list and a notifyDataSetChanged picks it up. Each row is a map read with
     * keys such as ID, STATE_CODE, CITY_NAME, ADDRESS and POST_CODE.
     */
    private List<Map<String, Object>> addresses = new ArrayList<>();
    /**
     * Parsed state entries; getView matches an address's STATE_CODE against each entry's code and
     * shows its name_zh or name_en.
     */
    private List<Map<String, Object>> states = new ArrayList<>();

    /**
     * Row index confirmed for deletion, kept until MSG_DELETE_SUCCESS removes that row without
     * requerying; -1 until the first confirm.
     */
    private int selectedPosition = -1;
    /**
     * Set when the edit icon is tapped on the row marked as the caller's chosen address, so
     * onBackPressed returns that address's refreshed data instead of a plain back.
     */
    private boolean edited = false;
    /**
     * Written by a listener just before it sends MSG_ERROR, then read by handler for the toast.
     */
    private String errorMessage;

    @Override
    protected void initView() {
        // The title and back area live in the action bar's custom view; the back area routes to
        // onBackPressed so the edited check also applies to it.
        View actionbar = this.actionBar.getCustomView();
        ((TextView) actionbar.findViewById(R.id.tv_actionbar_title)).setText(getResources()
            .getString(R.string.label_select_address));
        LinearLayout llBack = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_left);
        llBack.setVisibility(View.VISIBLE);
        llBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                QryADAmericaActivity.this.onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is set here, so every findViewById below and the list listeners in initData
        // depend on this method having run first.
        setContentView(R.layout.layout_activity_choose_address);
        findViewById(R.id.tv_add_address).setOnClickListener(this);
        addressListView = (ListView) findViewById(R.id.lv_address_info);
        emptyView = (TextView) findViewById(R.id.tv_no_address_info);
        
        //读取美国州信息及地址
        if (StringUtils.isEmpty(AppConstants.stateList)) {
            loadStates();
        } else {
            states = JsonUtils.parseList(AppConstants.stateList);
            loadAddresses();
        }
    }

    @Override
    protected void initData() {
        addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The tapped row's map goes back to the caller as the data extra with RESULT_OK,
                // and the page closes.
                Map<String, Object> address = (Map<String, Object>) parent.getItemAtPosition(position);
                // 将所选地址返回给调用页面
                Intent i = new Intent();
                i.putExtra("data", (Serializable) address);
                setResult(RESULT_OK, i);
                finish();
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        addressListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returning true consumes the long press, so the row's click listener does not
                // also fire and finish the page. Deletion starts only after the user confirms the
                // dialog.
                DialogUtils.showConfirm(context,
                    getResources().getString(R.string.confirm_delete_address), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // The position is stored so the handler can remove the same index from
                            // addresses once the server confirms; the request carries the row's ID
                            // as addressId.
                            selectedPosition = position;
                            Map<String, Object> address = (Map<String, Object>) parent.getItemAtPosition(position);
                            Map<String, Object> params = new ConcurrentHashMap<String, Object>();
                            params.put("addressId", address.get("ID").toString());
                            deleteAddress(params);
                        }

                    });
                return true;
            }
        });
    }

    /**
     * 获取地址信息
     */
    private void loadAddresses() {
        // Without a signed-in user nothing is requested and the list stays as it is.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {// 未登录
            return;
        }
        // The loading indicator shown here is hidden by handler when a listener posts its result.
        showLoading();
        // 执行查询
        Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        // ConcurrentHashMap rejects null values, so the user id must be non-null here. The query
        // is sent with the fixed locale zh_CN and answered in queryListener.
        params.put("userId", userInfo.getUserId());
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACNorthAmerica", "queryAddress", queryListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * 查询地址
     */
    private WLResponseListener queryListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            // Success needs both statusCode 200 in the outer JSON and resp.code equal to
            // AppConstants.SUCCESS_CODE. A failed resp code shows the server's msg, falling back
            // to the server-busy text when it is empty; a non-200 status always uses the
            // server-busy text.
            JSONObject result = wlResponse.getResponseJSON();
            if (result.optInt("statusCode") == 200) {// 执行编码为200
                JSONObject resp = result.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {// 执行成功
                    // The list field is replaced whole before the message is sent, so handler sees
                    // the new rows when it notifies the adapter.
                    addresses = JsonUtils.parseList(resp.optString("addressList"));
                    handler.sendEmptyMessage(MSG_ADDRESSES_LOADED);
                } else {// 执行失败
                    errorMessage = resp.optString("msg");
                    if (StringUtils.isEmpty(errorMessage)) {
                        errorMessage = getResources().getString(R.string.tip_error_server_busy);
                    }
                    handler.sendEmptyMessage(MSG_ERROR);
                }
            } else {// 码非200时错误
                errorMessage = getResources().getString(R.string.tip_error_server_busy);
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Transport failures use the network-error text rather than the server-busy one.
            errorMessage = getResources().getString(R.string.tip_error_network);
            handler.sendEmptyMessage(MSG_ERROR);
        }
    };

    /**
     * 删除地址
     */
    private void deleteAddress(final Map<String, Object> params) {
        // Same request pattern as loadAddresses; params holds only the addressId from the
        // long-press confirm.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACNorthAmerica", "deleteAddress", deleteListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * 删除地址
     */
    private WLResponseListener deleteListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            // Same checks as queryListener; only success sends MSG_DELETE_SUCCESS, and the list is
            // not refetched from the server.
            JSONObject result = wlResponse.getResponseJSON();
            if (result.optInt("statusCode") == 200) {// 执行编码为200
                JSONObject resp = result.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {// 执行成功
                    handler.sendEmptyMessage(MSG_DELETE_SUCCESS);
                } else {// 执行失败
                    errorMessage = resp.optString("msg");
                    if (StringUtils.isEmpty(errorMessage)) {
                        errorMessage = getResources().getString(R.string.tip_error_server_busy);
                    }
                    handler.sendEmptyMessage(MSG_ERROR);
                }
            } else {// 码非200时错误
                errorMessage = getResources().getString(R.string.tip_error_server_busy);
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            errorMessage = getResources().getString(R.string.tip_error_network);
            handler.sendEmptyMessage(MSG_ERROR);
        }
    };

    /**
     * 收件地址适配器
     *
     */
    class AddressAdapter extends BaseAdapter {

        /**
         * The adapter holds no data of its own: count, items and ids all come from the outer
         * addresses field, and each id is just the position.
         */
        @Override
        public int getCount() {
            return addresses.size();
        }

        @Override
        public Object getItem(int position) {
            return addresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view without a ViewHolder tag is inflated afresh. The padding of 15dp
            // left and right and 10dp top and bottom is set only on inflation, because recycled
            // views keep it.
            if (convertView == null || convertView.getTag() == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_travel_itinerary_address,
                    null);
                holder.chooseIcon = (ImageView) convertView.findViewById(R.id.iv_address_choose);
                holder.addressText = (TextView) convertView.findViewById(R.id.tv_address_name_phone);
                holder.postNoText = (TextView) convertView.findViewById(R.id.tv_address_info);
                holder.editIcon = (ImageView) convertView.findViewById(R.id.iv_address_edit);
                convertView.setPadding(TravelUtils.LanguageUtil.dpToPx(context, 15f),
                    TravelUtils.LanguageUtil.dpToPx(context, 10f), TravelUtils.LanguageUtil.dpToPx(context, 15f),
                    TravelUtils.LanguageUtil.dpToPx(context, 10f));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 填充地址信息
            final Map<String, Object> item = (Map<String, Object>) getItem(position);

            // Resolves the display state name. The first states entry whose code equals STATE_CODE
            // supplies name_zh when the app language is zh, else name_en. A missing or unmatched
            // code leaves stateName empty, so the address line then starts with a space before the
            // city.
            String stateCode = "";
            if (item.get("STATE_CODE") != null) {
                stateCode = item.get("STATE_CODE").toString();
            }
            String stateName = "";
            if (!StringUtils.isEmpty(stateCode)) {
                for (int i = 0; i < states.size(); i++) {
                    Map<String, Object> stateMap = states.get(i);
                    if (stateCode.equals(stateMap.get("code").toString())) {
                        if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                            stateName = StringUtil.valueOf(stateMap.get("name_zh"));
                        } else {
                            stateName = StringUtil.valueOf(stateMap.get("name_en"));
                        }
                        break;
                    }
                }
            }
            // 显示州、城市及详细地址
            holder.addressText.setText(stateName + " " + StringUtil.valueOf(item.get("CITY_NAME"))
                    + " " + StringUtil.valueOf(item.get("ADDRESS")));

            // The postcode line is the localized postcode label, a space, then POST_CODE.
            holder.postNoText
                .setText(getResources().getString(R.string.tv_postno) + " "
                    + StringUtil.valueOf(item.get("POST_CODE")));
            // A final copy of the holder lets the click listener read this row's choose-icon
            // visibility when tapped.
            final ViewHolder holder1 = holder;
            // 编辑按钮
            holder.editIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The edit page gets the row map and isEdit true; the add button sends isEdit
                    // false and no data.
                    Intent i = new Intent(context, EditADAmericaActivity.class);
                    i.putExtra("data", (Serializable) item);
                    i.putExtra("isEdit", true);
                    startActivityForResult(i, REQUEST_CODE_EDIT);
                    // Only editing the row marked as the caller's current choice sets edited,
                    // which makes onBackPressed return that row's refreshed data.
                    if(holder1.chooseIcon.getVisibility() == View.VISIBLE){
                        edited = true;
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            // 判断当前Item是否为选中项
            if ((getIntent().getStringExtra("chooseAddressId")).equals(StringUtil.valueOf(item
                .get("ID")))) {
                // The choose mark shows when this row's ID equals the chooseAddressId extra passed
                // in by the caller. INVISIBLE on other rows keeps the icon's space so the text
                // lines up.
                holder.chooseIcon.setVisibility(View.VISIBLE);
            } else {
                holder.chooseIcon.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        /**
         * Cached child views of one row, stored as the row view's tag.
         */
        class ViewHolder {
            TextView addressText;
            TextView postNoText;
            ImageView chooseIcon;
            ImageView editIcon;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the add-address button is handled; it opens the edit page in add mode with the same
        // request code as editing.
        switch (v.getId()) {
            case R.id.tv_add_address:// 新增地址
                Intent i = new Intent(context, EditADAmericaActivity.class);
                i.putExtra("isEdit", false);
                startActivityForResult(i, REQUEST_CODE_EDIT);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 更新地址后返回时刷新地址列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reloads addresses from the server, whether it came from add or edit; other
        // result codes leave the list untouched.
        if (resultCode == RESULT_OK) {
            loadAddresses();
        }
    }

    @Override
    public void onBackPressed() {
        // After the chosen address was edited, back looks up that ID in the current addresses and
        // returns the map as if the user had picked it. For example, chooseAddressId 7 matching a
        // row whose ID is 7 sends that row. If no row matches, or the list is empty, it falls back
        // to a normal back.
        if (edited) {
            if (addresses.size() > 0) {// 存在地址时做原选中地址校验
                for (Map<String, Object> address : addresses) {
                    if (getIntent().getStringExtra("chooseAddressId").equals(address.get("ID").toString())) {
                        Intent i = new Intent();
                        i.putExtra("data", (Serializable) address);
                        QryADAmericaActivity.this.setResult(RESULT_OK, i);
                        QryADAmericaActivity.this.finish();
                        return;
                    }
                }
                super.onBackPressed();
            } else {// 无地址，直接返回
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 根据网络请求的不同结果，向Handler发送消息
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread; every message ends the loading state first, whichever
            // request posted it.
            hideLoading();
            switch (msg.what) {
                case MSG_ERROR:// 请求错误时提示
                    ToastUtil.show(context, errorMessage);
                    break;
                case MSG_ADDRESSES_LOADED:// 地址查询成功时重新装载地址列表并显示
                    // The adapter is created lazily on the first non-empty result. An empty result
                    // still notifies an existing adapter, so rows from an earlier load disappear,
                    // and it shows the empty view.
                    if (addresses.size() > 0) {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter = new AddressAdapter();
                            addressListView.setAdapter(adapter);
                        }
                        emptyView.setVisibility(View.GONE);
                    } else {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_DELETE_SUCCESS: //删除地址
                    ToastUtil.show(context, getResources().getString(R.string.del_success));

                    // The guard skips removal when the list has no row at the stored index. For
                    // example, selectedPosition 2 with 3 rows removes the third row, but with 2
                    // rows nothing is removed.
                    if(addresses.size() > selectedPosition) {
                        addresses.remove(selectedPosition);
                    }
                    // Only an emptied list changes the empty view; otherwise its visibility is
                    // left as it was.
                    if(addresses.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }else{
                        adapter = new AddressAdapter();
                        addressListView.setAdapter(adapter);
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Created by handler on the first result that needs it; null until then.
     */
    AddressAdapter adapter;

    /**
     * 获取美国州信息
     */
    private void loadStates(){
        // The states call sends the device locale code instead of the fixed zh_CN used for
        // addresses, with an empty params map.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<String, Object>();
                String language = TravelUtils.LanguageUtil.getLocaleCode();
                WlRequestHelper.request("ACNorthAmerica", "getAmericanStatesInfo", statesListener, language, params);
            }
        }).start();
    }

    private WLResponseListener statesListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            // Unlike the address listeners, this one skips the statusCode check and reads resp and
            // code with getJSONObject and getString. A missing key therefore throws JSONException
            // and takes the same path as a failed code: a server-busy alert that finishes the page
            // on confirm. On success the raw stateList is cached before parsing, then
            // loadAddresses starts the next request, leaving loading shown for that request's
            // handler message to hide.
            JSONObject result = wlResponse.getResponseJSON();
            try {
                JSONObject resp = result.getJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.getString("code"))) {// 执行成功
                    AppConstants.stateList = resp.getString("stateList");
                    states = JsonUtils.parseList(AppConstants.stateList);
                    loadAddresses();
                } else {
                    // Failures here post Runnables instead of message codes because they close the
                    // page rather than show a toast.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            DialogUtils.showAlert(QryADAmericaActivity.this, getString(R.string.tip_error_server_busy),
                                    new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }
                                    });
                        }
                    });
                }
            } catch (JSONException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        DialogUtils.showAlert(QryADAmericaActivity.this, getString(R.string.tip_error_server_busy),
                                new DialogUtils.DialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        finish();
                                    }
                                });
                    }
                });
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // A transport failure also ends the page, this time with the network-error text.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    DialogUtils.showAlert(QryADAmericaActivity.this, getString(R.string.tip_error_network),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    finish();
                                }
                            });
                }
            });
        }
    };

    @Override
    protected void initOther() {
        // Page name stored in the base class's pageName field.
        String pageName = "选择北美航线地址页面";
        this.pageName = pageName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base setup falls inside the trace, and the
        // end marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the monitoring agent first; the return value is the base
        // class's.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, resume, start and stop each report to the monitoring agent around the super
        // call.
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
