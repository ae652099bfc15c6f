/*
 * Lets a member pick a postal address from a list fetched from the server, and returns the chosen
 * entry to the caller as a result intent. onResume starts loadAddressList on a worker thread; its
 * response callback stores the parsed list and posts a message, and the handler on the main thread
 * hands that list to the adapter. Tapping a row checks the address, adds request-style keys to its
 * map and finishes with RESULT_OK. A long press sends the entry through updateAddress with
 * primaryFlag set to N and reloads the list on success. The add button and each row's edit icon
 * open CrmAddressEditActivity, and a RESULT_OK from that screen is passed straight back to this
 * activity's caller.
 */
package com.neu.airchina.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.SafeClick;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择地址
 */
@NBSInstrumented
public class CrmAddressActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    private ListView addressListView;
    private CrmAddressAdapter adapter;
    /**
     * Shared between the network callbacks and the UI: the callback replaces it and the click
     * listeners read entries from it by list position, so row positions match only after the
     * adapter has been given the same list.
     */
    private List<Map<String, Object>> addressList;
    /**
     * Cached when the layout is built and used by the long-press path, while the row-click path
     * reads the current user again from UserManager.
     */
    private UserInfo userInfo;
    /**
     * Message codes sent to handler. Every request outcome ends in one of them, so the loading
     * indicator shown before each request is always hidden again.
     */
    public static final int MSG_LOAD_SUCCESS = 1;
    public static final int MSG_REQUEST_FAILED = 2;
    public static final int MSG_NETWORK_ERROR = 3;
    public static final int MSG_NETWORK_UNAVAILABLE = 4;
    public static final int MSG_UPDATE_SUCCESS = 5;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message before the switch, so failures hide the spinner too, not just
            // successes.
            hideLoading();
            switch (msg.what){
                case MSG_LOAD_SUCCESS:
                    adapter.setData(addressList);
                    break;
                case MSG_NETWORK_ERROR:
                    DialogUtils.showMessage(context, getResources().getString(R.string.txt_common_network_error_to_10001));
                    break;
                case MSG_UPDATE_SUCCESS:
                    // A successful update triggers a fresh query, so the list shows the server's
                    // state and not the locally edited map.
                    loadAddressList();
                    break;
                case MSG_NETWORK_UNAVAILABLE:
                    DialogUtils.showMessage(context, getResources().getString(R.string.network_is_not_available));
                    break;
            }
        }
    };

    /**
     * Sets up the custom action bar, titling it for address choice and making its left area close
     * the screen.
     */
    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        TextView titleView = (TextView)actionBarView.findViewById(R.id.tv_actionbar_title);
        titleView.setText(R.string.choose_post_addr);
        LinearLayout backView = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout is inflated here, so initData, which looks up views and sets listeners on
        // addressListView, only works if it runs after this method.
        setContentView(R.layout.activity_layout_crm_address);
        //获取用户信息
        userInfo = UserManager.getInstance().getUserInfo();
        addressListView = (ListView)findViewById(R.id.lv_crm_address);
        addressList = new ArrayList<>();
        // The adapter starts with an empty list. Later data arrives only through adapter.setData
        // in the handler.
        adapter = new CrmAddressAdapter(this, addressList);
        addressListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        // Reloads on every resume, including the return from the edit screen when it did not give
        // RESULT_OK, so edits made there show up. This runs before super.onResume.
        loadAddressList();
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 请求地址信息
     */
    private void loadAddressList() {
        //显示loading
        showLoading();
        //参数
        Map<String, Object> params = new HashMap<>();
        // The member id is read from UserManager at request time rather than from the cached
        // userInfo field.
        params.put("CRMMemberId", UserManager.getInstance().getUserInfo().getmId());
        // The request runs on a new thread, and its callbacks post to handler instead of touching
        // views directly.
        new Thread(){
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "queryExtAddressInfo",
                        new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse response) {
                        // Any transport failure shows the network-unavailable dialog.
                        handler.obtainMessage(MSG_NETWORK_UNAVAILABLE).sendToTarget();
                    }

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        // Both statusCode 200 and a resp code equal to "00000000" are needed for
                        // the list to be replaced. Any other combination keeps the old list and
                        // shows the generic error dialog.
                        if(jsonObject.optInt("statusCode") == 200) {
                            JSONObject resp = jsonObject.optJSONObject("resp");
                            if("00000000".equals(resp.optString("code"))){
                                JSONArray jsonArray = resp.optJSONArray("addressList1");
                                // The array is serialised back to text and parsed into a list of
                                // maps (a reply without the list hands null, read as an empty list).
                                // That list replaces the field on the callback thread, and the
                                // adapter only receives it when MSG_LOAD_SUCCESS is handled on the
                                // main thread.
                                addressList = JsonUtils.parseMapList(!(jsonArray instanceof JSONArray)
                                        ? null
                                        : NBSJSONArrayInstrumentation.toString(jsonArray));
                                handler.obtainMessage(MSG_LOAD_SUCCESS).sendToTarget();
                            }else{
                                handler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
                            }
                        }else{
                            handler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
                        }
                    }
                }, "zh_CN", params);
            }
        }.start();
    }



    /**
     * Wires three interactions: row tap to select, long press to send an update with primaryFlag
     * N, and the add button to open the editor.
     */
    @Override
    protected void initData() {
        addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // Validation uses the plain country/state/city/street keys, not the CN-suffixed
                // keys shown in the row.
                if(isAddressValid(addressList.get(position))) {
                    Map<String,Object> map = addressList.get(position);
                    // Copies server field names onto the names the result consumer expects. For
                    // example, addressId "A1" becomes mailAddressID "A1" and postalCode becomes
                    // postcode, and identity fields from the current user are added. The map in
                    // addressList is changed in place.
                    map.put("mailAddressID", StringUtil.safeString(map.get("addressId")));
                    map.put("mainVersion", AppConstants.VERSION);
                    map.put("mainUserId", userInfo.getUserId());
                    map.put("mainVipCard", userInfo.getZiYinNo());
                    map.put("CRMMemberId", userInfo.getmId());
                    map.put("mainDeviceType", "Android");
                    map.put("primaryTierName", userInfo.getPrimaryTierName());
                    map.put("primaryFlag", StringUtil.safeString(map.get("activeFlag")));
                    map.put("addressDtl", StringUtil.safeString(map.get("street")));
                    map.put("postcode", StringUtil.safeString(map.get("postalCode")));
                    map.put("province",StringUtil.safeString( map.get("state")));
                    // The map is returned under the extra "address". The caller receives
                    // RESULT_OK, and this screen closes.
                    setResult(RESULT_OK,new Intent().putExtra("address", (Serializable) map));
                    finish();
                }else{
                    // An address that fails validation is never returned. The user only sees a
                    // message and stays on the list.
                    DialogUtils.showMessage(CrmAddressActivity.this, "您的地址信息不正确,请重新填写");
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        /**
         * 添加地址按钮点击事件监听
         */
        findViewById(R.id.tv_add_crm_address).setOnClickListener(new SafeClick.SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Request code 1000 is shared with the row edit icon. onActivityResult does not
                // check it, so either editor result ends this screen the same way.
                startActivityForResult(new Intent(context, CrmAddressEditActivity.class), 1000);
            }
        });
        // Returning true marks the long press as consumed, so the normal item click does not fire
        // after it.
        addressListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                DialogUtils.showConfirm(context, getResources().getString(R.string.confirm_delete_address),
                        new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                // Reads the entry at the long-pressed position when the dialog is
                                // confirmed, not when the press happens, so it relies on the list
                                // being unchanged in between.
                                Map<String,Object> map = addressList.get(position);
                                map.put("mailAddressID", StringUtil.safeString(map.get("addressId")));
                                map.put("mainVersion", AppConstants.VERSION);
                                map.put("mainUserId", userInfo.getUserId());
                                map.put("mainVipCard", userInfo.getZiYinNo());
                                map.put("CRMMemberId", userInfo.getmId());
                                map.put("mainDeviceType", "Android");
                                map.put("primaryTierName", userInfo.getPrimaryTierName());
                                // Unlike row selection, which copies activeFlag, this path always
                                // sends primaryFlag "N".
                                map.put("primaryFlag", "N");
                                map.put("addressDtl", StringUtil.safeString( map.get("street")));
                                map.put("postcode", StringUtil.safeString( map.get("postalCode")));
                                map.put("province", StringUtil.safeString( map.get("state")));
                                // The same mutated map is also the request body. On success
                                // MSG_UPDATE_SUCCESS reloads the list.
                                updateAddress(map);
                            }
                        });
                return true;
            }
        });
    }

    /**
     * 修改地址信息
     */
    private void updateAddress(Map<String,Object> extAddress){
        // Same threading and outcome checks as loadAddressList, but success posts
        // MSG_UPDATE_SUCCESS instead of replacing the list.
        showLoading();
        new Thread(){
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "updateExtAddressInfo",
                        new WLResponseListener() {
                    @Override
                    public void onFailure(WLFailResponse response) {
                        handler.obtainMessage(MSG_NETWORK_UNAVAILABLE).sendToTarget();
                    }

                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject jsonObject = response.getResponseJSON();
                        if(jsonObject.optInt("statusCode") == 200) {
                            JSONObject resp = jsonObject.optJSONObject("resp");
                            if("00000000".equals(resp.optString("code"))){
                                // Only statusCode 200 with resp code "00000000" leads to a reload.
                                // Other outcomes show the error dialog, and the list on screen is
                                // left as it was.
                                handler.obtainMessage(MSG_UPDATE_SUCCESS).sendToTarget();

                            }else{
                                handler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
                            }
                        }else{
                            handler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
                        }
                    }
                }, "zh_CN", extAddress
                );
            }
        }.start();
    }

    /**
     * Inner class so that its edit listener can start activities for result on the enclosing
     * activity.
     */
    class CrmAddressAdapter extends BaseListAdapter<Map<String,Object>>{
        public CrmAddressAdapter(Activity context, final List<Map<String,Object>> items) {
            super(context, items);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_crm_address;
        }

        @Override
        public void bindView(ViewHolder holder, final List<Map<String, Object>> items, final int position) {
            // Row data comes from the list passed in by the base adapter, and display uses the
            // CN-suffixed name fields.
            final Map<String,Object> item = items.get(position);
            String primaryFlag = StringUtil.safeString(item.get("activeFlag"));
            String country = StringUtil.safeString(item.get("countryCN"));
            String state = StringUtil.safeString(item.get("stateCN"));
            String city = StringUtil.safeString(item.get("cityCN"));
            String street = StringUtil.safeString(item.get("street"));

            // Only an activeFlag of exactly "YY" shows the marker icon; any other value, including
            // empty, hides it.
            if("YY".equals(primaryFlag)){
                holder.getView(R.id.iv_item_crm_address).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.iv_item_crm_address).setVisibility(View.GONE);
            }
            ((TextView)holder.getView(R.id.tv_item_crm_address_post)).setText(StringUtil.safeString(item.get("postalCode")));
            // Joins the four parts with two spaces each, e.g. "X  Y  Z  W". A missing field still
            // leaves its separators, giving gaps such as "X    Z  W".
            StringBuffer buffer = new StringBuffer();
            buffer.append(country).append("  ").append(state).append("  ")
                    .append(city).append("  ").append(street);
            ((TextView)holder.getView(R.id.tv_item_crm_address)).setText(buffer.toString());

            // The listener captures this row's map, so the editor receives the entry for the
            // position being bound under the extra "map".
            holder.getView(R.id.iv_item_crm_address_edit).setOnClickListener(new SafeClick.SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    startActivityForResult(new Intent(CrmAddressActivity.this.context, CrmAddressEditActivity.class).putExtra("map", (Serializable) item),1000);
                }
            });
        }
    }



    /**
     * Returns true only when none of country, state, city or street is empty. For example, a map
     * with state "" fails at the second check, and city and street are never looked at.
     */
    private boolean isAddressValid(Map<String,Object> map){
        String country = StringUtil.safeString(map.get("country"));
        String state = StringUtil.safeString(map.get("state"));
        String city = StringUtil.safeString(map.get("city"));
        String street = StringUtil.safeString(map.get("street"));
        if(StringUtils.isEmpty(country))
            return false;
        if(StringUtils.isEmpty(state))
            return false;
        if(StringUtils.isEmpty(city))
            return false;
        if(StringUtils.isEmpty(street))
            return false;
        return true;
    }


    /**
     * Only the result code is checked. A RESULT_OK from the editor is forwarded unchanged to this
     * activity's caller and ends this screen, while any other code leaves the list open and
     * onResume reloads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK){
            return;
        }
        // The editor's intent is passed on as is, so the caller gets whatever extras the edit
        // screen set.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void initOther() {
        // Page label kept by the base activity for this screen.
        pageName = "贵宾卡补卡选择地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed after it, so the timing covers the
        // base activity's setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing and leaves handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode,event);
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
        // Reports the stop to the tracing state monitor before the normal stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
