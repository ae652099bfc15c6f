/*
 * Lets the user pick how a travel itinerary receipt is delivered. Choosing self-print returns at
 * once. Choosing postal delivery shows the signed-in user's saved addresses, which can be picked,
 * edited, added or deleted. Address query and delete requests run on new threads through
 * WlRequestHelper, and their listeners turn each response into a Message for the handler, which
 * hides the loading view and updates addressList and the adapter on the main thread. A picked
 * address, or the self-print choice, goes back to the caller as a Serializable map under "data"
 * with an "address_type" key, via setResult and finish. The intent extras "isTravelItineraryFree",
 * "addressType" and "chooseAddressId" set the starting radio choice, the postal label and the mark
 * beside the current address.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.address.AddAddressActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.neu.airchina.webview.WebViewActivity;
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

import org.json.JSONObject;

/**
 * The activity is its own click, item click, long click and radio change listener, so each handler
 * below switches on the view id or position it is given.
 */
@NBSInstrumented
public class TravelItineraryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Used for both adding and editing an address; onActivityResult reloads the list when this
     * code comes back with any result other than canceled.
     */
    public static final int REQUEST_ADD_ADDRESS = 2; // 收货地址页面请求码
    /**
     * Failure message code; msg.obj may carry the server's message string, and when it is empty
     * the handler shows a generic network error instead.
     */
    private static final int MSG_ERROR = 0;
    /**
     * msg.obj carries the freshly loaded list, which replaces addressList as a whole.
     */
    private static final int MSG_LOAD_SUCCESS = 1;
    /**
     * On this code the handler removes the entry at deletePosition locally instead of reloading
     * the list from the server.
     */
    private static final int MSG_DELETE_SUCCESS = 3; // 删除成功
    private NoScrollListView addressListView; // 收货地址列表
    private TextView addAddressText; // 添加收货地址
    /**
     * Replaced on every successful load; the adapter reads this field directly, so the new list
     * shows as soon as the adapter is notified.
     */
    private List<Map<String, Object>> addressList = new ArrayList<>(); // 收货地址列表数据
    private AddressAdapter addressAdapter; // 收货地址适配器
    private RadioButton autoPostRadio; // 邮递收据
    /**
     * Set only when the edit icon is tapped on the row that carries the choose mark, so
     * onBackPressed can return the updated copy of the current address.
     */
    private boolean addressEdited = false;  // 地址信息是否被编辑过
    /**
     * Recorded on long press and read when the delete response arrives; being static, it is shared
     * by every instance of this activity.
     */
    private static int deletePosition = -1;
    /**
     * Runs on the request thread, so it never touches views itself and only posts messages to the
     * handler.
     */
    private WLResponseListener queryAddressListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject responseJSON = wlResponse.getResponseJSON();
            // Any status other than 200 posts the generic error message.
            if (responseJSON.optInt("statusCode") == 200) {
                JSONObject responseObj = responseJSON.optJSONObject("resp");
                // On success the "addressInfos" JSON string is converted into a list of maps, one
                // map per address.
                if (AppConstants.CODE_SUCCESS.equals(responseObj.optString("code"))) {
                    // 收货地址信息列表
                    handler.sendMessage(handler.obtainMessage(MSG_LOAD_SUCCESS,
                            JsonUtils.jsonToList(responseObj.optString("addressInfos"))));
                } else if ("00000002".equals(responseObj.optString("code"))) { // 未找到符合条件的值
                    // This code is treated as a successful load of zero addresses, so the list is
                    // cleared instead of showing an error.
                    handler.sendMessage(handler.obtainMessage(MSG_LOAD_SUCCESS,
                            new ArrayList<Map<String, Object>>()));
                } else {
                    // The server's own message travels in obj so the toast can show it rather than
                    // the generic text.
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_ERROR;
                    msg.obj = responseObj.optString("msg");
                    handler.sendMessage(msg);
                }
            } else {
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_ERROR);
        }
    };
    /**
     * A successful delete only trims the local list through the handler; the server list is not
     * queried again.
     */
    private WLResponseListener deleteAddressListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject responseJson = wlResponse.getResponseJSON();
            if (responseJson.optInt("statusCode") == 200) {
                JSONObject responseObj = responseJson.optJSONObject("resp");
                if (AppConstants.CODE_SUCCESS.equals(responseObj.optString("code"))) {
                    handler.sendEmptyMessage(MSG_DELETE_SUCCESS);
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_ERROR;
                    msg.obj = responseObj.optString("msg");
                    handler.sendMessage(msg);
                }
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_ERROR);
        }
    };
    /**
     * Created without a Looper argument, it binds to the thread that builds the activity, so all
     * list and adapter changes happen there even though the responses arrive on request threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message ends a request, so the loading view is hidden first, whatever the
            // outcome.
            hideLoading();
            switch (msg.what) {
                case MSG_LOAD_SUCCESS: // 数据加载成功
                    addressList = (List<Map<String, Object>>) msg.obj;
                    // initListener normally creates the adapter already, so this branch usually
                    // just notifies it of the new list.
                    if (addressAdapter == null) {
                        addressAdapter = new AddressAdapter();
                        addressListView.setAdapter(addressAdapter);
                    } else {
                        addressAdapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_ERROR: // 请求失败
                    String dataStr = (String) msg.obj;
                    if (!StringUtils.isEmpty(dataStr)) {
                        ToastUtil.show(context, dataStr);
                    } else {
                        ToastUtil.show(context, getResources().getString(R.string.tip_error_network));
                    }
                    break;
                case MSG_DELETE_SUCCESS:
                    // The bounds check drops stale positions; for example, with three addresses
                    // and deletePosition 2 the last entry is removed and two remain, while a
                    // position of 3 or -1 changes nothing.
                    if (deletePosition > -1 && deletePosition < addressList.size()) {
                        addressList.remove(deletePosition);
                        if (addressAdapter != null) {
                            addressAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {

        // The back button and title come from the action bar's custom view, not from the activity
        // layout.
        View action_bar_layout = getBaseActionBar().getCustomView();
        LinearLayout back = (LinearLayout) action_bar_layout
                .findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView) action_bar_layout
                .findViewById(R.id.tv_actionbar_title);
        title.setText(getResources().getString(R.string.itinerary_document));
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Routed through onBackPressed so the edited-address return logic also applies to
                // this button.
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.layout_activity_travel_itinerary);
        findViewById(R.id.tv_see_detail).setOnClickListener(this);
        RadioGroup contactWayGroup = (RadioGroup) findViewById(R.id.rg_contact_way);
        autoPostRadio = (RadioButton) findViewById(R.id.rb_auto_post);
        contactWayGroup.setOnCheckedChangeListener(this); // 设置联系方式选中监听器
        addressListView = (NoScrollListView) findViewById(R.id.nslv_address_info);
        addAddressText = (TextView) findViewById(R.id.tv_add_address);
        addAddressText.setOnClickListener(this);

        // Attached at once with the empty list, so later loads only need to notify the adapter.
        addressAdapter = new AddressAdapter();
        addressListView.setAdapter(addressAdapter);
        TextView expressTrip = (TextView) findViewById(R.id.tv_express_trip);
        Intent intent = getIntent();
        // For a free itinerary the express text is hidden and the postal radio is relabelled; that
        // label is what is later returned as "address_type".
        boolean isTravelItineraryFree = intent.getBooleanExtra("isTravelItineraryFree", false);
        if (isTravelItineraryFree) {
            expressTrip.setVisibility(View.GONE);
            autoPostRadio.setText(getResources().getString(R.string.free_delivery));
        }
        // When the caller's "addressType" equals the postage-charged or free-delivery label,
        // postal delivery is preselected and the list shown. The check() call fires
        // onCheckedChanged, but that callback returns early because the button is not pressed.
        if (getResources().getString(R.string.postage_charged).equals(intent.getStringExtra("addressType")) ||
                getResources().getString(R.string.free_delivery).equals(intent.getStringExtra("addressType"))) {
            contactWayGroup.check(R.id.rb_auto_post);
            addressListView.setVisibility(View.VISIBLE);
            addAddressText.setVisibility(View.VISIBLE);
        } else {
            addressListView.setVisibility(View.GONE);
        }

        addressListView.setOnItemClickListener(this);
        addressListView.setOnItemLongClickListener(this);
        // Loaded even while the list is hidden, so it is ready if the user switches to postal
        // delivery.
        loadAddressList(); // 加载收货地址信息
    }

    @Override
    protected void initOther() {
        pageName = "行程单类型选择页面";
    }

    @Override
    protected void initData() {}

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_see_detail: // 查看详情
                // The language code has underscores removed and is lowercased before it is
                // appended as the "lang" parameter; a value such as zh_CN would become zhcn.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.title_Itinerary_receipt_details));
                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/xcd@pg?lang=" +
                        LanguageUtil.getLanguage().replace("_", "").toLowerCase());
                intent.putExtra("pageName", "行程单页面");
                startActivity(intent);
                break;
            case R.id.tv_add_address: // 添加收货地址
                // With no signed-in user, FLAG_ACTIVITY_FORWARD_RESULT hands this page's result
                // target to AddAddressActivity and this page finishes, so that activity answers
                // this page's caller directly.
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                Intent addIntent = new Intent(context, AddAddressActivity.class);
                addIntent.putExtra("startActivity", "startActivityForResult");
                if (userInfo == null) { // 未登录
                    addIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(addIntent);
                    finish();
                } else { // 已登录
                    // A signed-in user comes back here, and the returned result triggers a reload
                    // of the list.
                    startActivityForResult(addIntent, REQUEST_ADD_ADDRESS);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The isPressed test ignores changes made in code, such as the check() in initListener, so
        // only a real tap shows the list or returns self-print.
        if (!findViewById(checkedId).isPressed()) {
            return;
        }
        switch (checkedId) {
            case R.id.rb_auto_post: // 邮递收据
                addressListView.setVisibility(View.VISIBLE);
                addAddressText.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_auto_print: // 自助打印
                // Self-print returns a map holding only "address_type", with no address fields.
                Intent intentResult = new Intent();
                Map<String, Object> map = new HashMap<>();
                map.put("address_type", getResources().getString(R.string.auto_print));
                intentResult.putExtra("data", (Serializable) map);
                setResult(RESULT_OK, intentResult);
                finish();
                break;
        }
    }

    // 加载用户收货地址信息
    public void loadAddressList() {
        // Without a signed-in user nothing is requested, the list stays empty and no loading view
        // is shown.
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        showLoading();
        // The request carries the user's member id and the app version name.
        final Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("mId", userInfo.getUserId());
        params.put("appVersion", DeviceUtil.getVersionName(this));
        // The request runs on a new thread; its response reaches the handler only through
        // queryAddressListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The locale argument is fixed to zh_CN whatever the display language is.
                WlRequestHelper.request("ACAddress", "qryAddresss", queryAddressListener, "zh_CN", params);
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The item is the map from addressList, returned by the adapter's getItem.
        Map<String, Object> map = (Map<String, Object>) adapterView.getItemAtPosition(position);
        // These three keys are read with toString, so each listed address must carry them;
        // province, city and region are checked with containsKey before being read.
        String contactPhone = map.get("contactPhone").toString();
        String addressDetail = map.get("addressDetial").toString();
        String lastName = map.get("contactLastName").toString();
        // An invalid phone or any empty required field shows a dialog asking the user to update
        // the address, and the page stays open.
        if (!ValidateUtil.isPhone(contactPhone) || TextUtils.isEmpty(addressDetail) ||
                TextUtils.isEmpty(lastName) || !map.containsKey("province") || StringUtils.isEmpty(map.get("province").toString())
                || !map.containsKey("city") || StringUtils.isEmpty(map.get("city").toString())
                || !map.containsKey("region") || StringUtils.isEmpty(map.get("region").toString())) {
            DialogUtils.showMessage(context, getResources().getString(R.string.pleaseupdataaddressinfo));
        } else {
            Intent intent = new Intent(); // 向上一个页面传递参数
            // This is the same map object held in addressList, so "address_type" is also added to
            // the list entry.
            Map<String, Object> data = map;
            data.put("address_type", autoPostRadio.getText().toString());
            intent.putExtra("data", (Serializable) data);
            setResult(RESULT_OK, intent);
            finish();
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position,
                                   final long id) {
        // The position is saved before the dialog, and the entry leaves the list only after the
        // server confirms the delete.
        deletePosition = position;
        final Map<String, Object> address = (Map<String, Object>) adapterView.getItemAtPosition(position);
        if (address != null) {
            DialogUtils.showConfirmDialog(context, getResources().getString(R.string.confirm_delete_address),
                    new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    // The whole address map is sent as the request parameters.
                    deleteAddress(address); // 删除收货地址
                }
            });
        }
        // Returning true consumes the long press, so onItemClick does not also fire for the same
        // touch.
        return true;
    }

    public void deleteAddress(final Map<String, Object> address) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACAddress", "delAddress", deleteAddressListener, "zh_CN", address);
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled return skips the reload, leaving the current list as it is.
        if (RESULT_CANCELED == resultCode) {
            return;
        }
        if (requestCode == REQUEST_ADD_ADDRESS) { // 收货地址页面返回
            loadAddressList(); // 获取地址信息
        }
    }

    @Override
    public void onBackPressed() {
        // Only after the chosen address was edited: the reloaded list is searched for the entry
        // whose addressId matches "chooseAddressId", and that entry is returned as the result. If
        // none matches, the back press behaves normally and no result is set here.
        if (addressEdited) {
            if (addressList.size() > 0) {
                for (Map<String, Object> address : addressList) {
                    // For example, a "chooseAddressId" of A1 matches the entry whose addressId is
                    // A1, and that entry is returned.
                    if (getIntent().getStringExtra("chooseAddressId").equals(address.get("addressId").toString())) {
                        Map<String, Object> map = address;
                        map.put("address_type", autoPostRadio.getText().toString());
                        Intent intent = new Intent();
                        intent.putExtra("data", (Serializable) map);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's setup is covered by the
        // trace.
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

    // 收货地址适配器
    class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as empty, giving zero rows.
            return addressList == null ? 0 : addressList.size();
        }

        @Override
        public Object getItem(int position) {
            return addressList == null ? null : addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled view is reused only when it carries a holder tag; otherwise a new row is
            // inflated and tagged.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                // Inflated without a parent, which is why the inflate warning is suppressed above.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_travel_itinerary_address, null);
                holder.chooseIcon = (ImageView) convertView.findViewById(R.id.iv_address_choose);
                holder.nameAndPhoneText = (TextView) convertView.findViewById(R.id.tv_address_name_phone);
                holder.addressText = (TextView) convertView.findViewById(R.id.tv_address_info);
                holder.editIcon = (ImageView) convertView.findViewById(R.id.iv_address_edit);
                holder.defaultText = (TextView) convertView.findViewById(R.id.tv_address_name_moren);
                convertView.setTag(holder);
            }

            if (addressList != null && addressList.size() > 0) {
                final Map<String, Object> address = addressList.get(position);
                // 联系人姓名和电话
                holder.nameAndPhoneText.setText(StringUtil.valueOf(address.get("contactLastName")) +
                        StringUtil.valueOf(address.get("contactFirstName")) + "  " +
                        StringUtil.valueOf(address.get("contactPhone")));
                holder.addressText.setText(AddressFormatter.format(address)); // 地址文字
                // isDefault is compared with the string "1"; any other value, including a
                // non-string one, hides the default label.
                if ("1".equals(address.get("isDefault"))) { // 默认地址
                    holder.defaultText.setVisibility(View.VISIBLE);
                } else {
                    holder.defaultText.setVisibility(View.GONE);
                }

                // A new listener is set on each bind so it captures this row's address rather than
                // the one the recycled view showed before.
                holder.editIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent = new Intent(context, AddAddressActivity.class);
                        intent.putExtra("data", (Serializable) address);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("startActivity", "startActivityForResult");
                        startActivityForResult(intent, REQUEST_ADD_ADDRESS);
                        // A visible choose mark means this row is the current address, so editing
                        // it sets addressEdited for onBackPressed.
                        if (holder.chooseIcon.getVisibility() == View.VISIBLE) {
                            addressEdited = true;
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // The mark shows when the row's addressId equals "chooseAddressId"; INVISIBLE
                // rather than GONE keeps its space so rows line up.
                if (getIntent().getStringExtra("chooseAddressId").equals(StringUtil.valueOf(address.get("addressId")))) {
                    holder.chooseIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.chooseIcon.setVisibility(View.INVISIBLE);
                }
            }
            return convertView;
        }

        /**
         * Caches each row's child views so recycled rows skip findViewById.
         */
        class ViewHolder {
            ImageView chooseIcon;
            TextView nameAndPhoneText;
            TextView addressText;
            ImageView editIcon;
            TextView defaultText;
        }
    }
}
