/*
 * Lists the signed-in user's saved postal addresses in one of two modes: picking, where a tap
 * validates a row and returns it to the caller, or editing, where a tap opens the row for editing
 * and a row can be made the default. In either mode a long press deletes a row after confirmation.
 * The list is reloaded through AddressPresenter on every resume, and the presenter reports back
 * through onAddressListLoaded, onRequestResult and onAddressDeleted, which post numbered messages
 * to a main-thread Handler that updates the views. Setting a default skips the presenter:
 * editDefaultAddress sends the request from a new thread, and responseListener turns the reply
 * into message 5 (reorder), 6 (server error) or 0 (failure). pendingPosition and the static
 * selectedPosition carry the affected row from request to reply, and AddressAdapter reads
 * addressList and isEditMode on each bind, so changing either needs notifyDataSetChanged.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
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
import com.neu.airchina.address.presenter.AddressPresenter;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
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

import org.json.JSONObject;

@NBSInstrumented
public class ChooseAddressActivity extends BaseActivity implements OnClickListener, AddressPresenter.AddressView {

    /**
     * 编辑模式
     */
    private boolean isEditMode = false;
    /**
     * 待删除的位置
     */
    private static int selectedPosition = -1;
    /**
     * 正在设置默认地址的位置
     */
    private int pendingPosition;

    /**
     * 地址数据列表
     */
    private List<Map<String, Object>> addressList = new ArrayList<Map<String, Object>>();

    /**
     * 无数据提示TextView
     */
    private TextView emptyView;

    /**
     * 地址列表
     */
    private ListView listView;
    /**
     * Created once in initView and reused; since it reads addressList and isEditMode directly,
     * replacing the list or toggling the mode only shows up after notifyDataSetChanged.
     */
    AddressAdapter adapter;

    /**
     * Receives the editAddress reply requested by editDefaultAddress and hands it to handler:
     * message 5 on business success, 6 with the server text on any other reply, 0 on transport
     * failure.
     */
    private WLResponseListener responseListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse response) {
            JSONObject jb = response.getResponseJSON();
            String msg = "";
            // Only an HTTP 200 whose resp.code is 00000000 counts as success; every other
            // combination falls through to message 6.
            if (jb.optInt("statusCode") == 200) {// http状态码
                JSONObject jbResp = jb.optJSONObject("resp");
                if ("00000000".equals(jbResp.optString("code"))) {// 业务返回状态码
                    // pendingPosition is deliberately left set here, because case 5 of handler
                    // needs it to find the row and clears it itself.
                    handler.obtainMessage(5).sendToTarget();
                    return;
                } else {
                    // An empty or absent msg leaves msg as the empty string, which case 6 replaces
                    // with the generic failure text.
                    if (!StringUtils.isEmpty(jbResp.optString("msg"))) {
                        msg = jbResp.optString("msg");
                    }
                }
            }

            // Clearing pendingPosition releases the lock that stops the default button from
            // starting a second request while one is in flight.
            pendingPosition = -1;
            if (handler != null) {
                handler.obtainMessage(6, msg).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            // A failed request also releases the lock, then shows the generic failure tip through
            // case 0.
            pendingPosition = -1;
            handler.obtainMessage(0).sendToTarget();
        }

    };

    /**
     * Bound to the main looper so every case may touch views; each message first hides the loading
     * indicator, whatever its code.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case 0:// 失败
                    DialogUtils.showTip(context, getResources().getString(R.string.common_failed_tip));
                    break;
                case 1:// 成功
                    // Redraws with the list that onAddressListLoaded has just stored in
                    // addressList.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    // 列表加载成功后，隐藏空数据提示
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);

                    break;
                case 2:
                    DialogUtils.showTip(context, getResources().getString(R.string.common_failed_tip));
                    break;
                case 3: // 地址簿为空时显示提示
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);

                    break;
                case 4:
                    // The row is removed locally only after the user dismisses the success dialog,
                    // using the static selectedPosition set when the delete was confirmed; the
                    // bounds check protects against the list having changed size meanwhile.
                    DialogUtils.showTipWithCallback(context,
                            getResources().getString(R.string.del_success),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    if (selectedPosition > -1 && selectedPosition < addressList.size()) {
                                        addressList.remove(selectedPosition);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                    break;
                case 5: // 设置默认地址成功，刷新列表
                    // A cleared pendingPosition means no set-default request is outstanding, so
                    // the reply is ignored.
                    if (pendingPosition == -1) {
                        return;
                    }

                    Map<String, Object> data = addressList.get(pendingPosition);
                    // Example: list [A default, B, C] with pendingPosition 2: C becomes 1, is
                    // removed leaving [A, B], A and B are set to 0, and C is reinserted at index
                    // 0, giving [C, A, B], so the new default heads the list.
                    if ("0".equals(data.get("isDefault"))) {
                        data.put("isDefault", "1");

                        // 将原来默认的改为非默认，将当前地址置于首位置
                        addressList.remove(pendingPosition);// 首先移除该地址

                        for (int i = 0, count = addressList.size(); i < count; i++) {
                            addressList.get(i).put("isDefault", "0");
                        }

                        addressList.add(0, data);    // 将地址放到首位
                    } else {
                        // For any isDefault other than 0 the flag is set to 0 and the order is
                        // left unchanged.
                        data.put("isDefault", "0");
                    }

                    adapter.notifyDataSetChanged();
                    // Released only after the list is rebuilt, so no further default tap can send
                    // a request before this point.
                    pendingPosition = -1;
                    break;
                case 6:
                    // The only sender passes msg, which starts as the empty string, so obj is not
                    // null here.
                    String error = msg.obj.toString();
                    if (StringUtils.isEmpty(error)) {//后台返回的错误信息为空
                        error = getResources().getString(R.string.common_failed_tip);
                    }
                    DialogUtils.showTip(context, error);
                    break;
            }
        }
    };
    /**
     * Attached to this activity in initView; loading and deleting go through it, while setting a
     * default does not.
     */
    AddressPresenter addressPresenter;


    @Override
    protected void initView() {
        setContentView(R.layout.layout_activity_choose_address);
        emptyView = (TextView) findViewById(R.id.tv_no_address_info);
        addressPresenter = new AddressPresenter();
        // loadAddressList skips the request while addressPresenter is null, so it must be created
        // and attached here.
        addressPresenter.attachView(this);
        findViewById(R.id.tv_add_address).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_address_info);
        adapter = new AddressAdapter();
        listView.setAdapter(adapter);
        // -1 means no set-default request is pending; editDefaultAddress sets it and the reply
        // handling clears it.
        pendingPosition = -1;
        isEditMode = getIntent().getBooleanExtra("isEdit", false);

        // Without the isEdit extra the screen opens in picking mode, which gets a 1dp divider;
        // toggling the mode later does not change it.
        if (!isEditMode) {
            listView.setDividerHeight(AddressFormatter.dpToPx(this, 1.0F));
        }

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Reloading on every resume refreshes the list after returning from AddAddressActivity,
        // which this screen opens for both adding and editing.
        loadAddressList();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initData() {
        // A tap has two meanings: in edit mode it opens the row for editing, otherwise it
        // validates the row and returns it to the caller as the result.
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                Map<String, Object> data = (Map<String, Object>) parent.getItemAtPosition(position);
                if (data != null) {
                    if (isEditMode) {
                        // 对地址簿添加事件跟踪
                        String pageName = null;
                        // The tracking label depends on whether AccountHandActivity appears in the
                        // page trail, so the same event is reported under the account-management
                        // or the personal-center path.
                        if (AppConfig.pageTrail.contains("AccountHandActivity")) {
                            pageName = "账户管理-基本信息-邮寄地址";
                        } else {
                            pageName = "个人中心-基本信息-邮寄地址";
                        }
                        EventTracker.trackEventWithLabel(context, "051202", pageName);

                        Intent i = new Intent(context, AddAddressActivity.class);
                        i.putExtra("data", (Serializable) data);
                        i.putExtra("isEdit", true);
                        startActivity(i);
                    } else {
                        // These three values are read with toString, so each key must be present
                        // with a non-null value before validation runs.
                        String phone = data.get("contactPhone").toString();
                        String addressDetial = data.get("addressDetial").toString();
                        String lastName = data.get("contactLastName").toString();
                        //address, phone, lastName 不能为空 & 手机号码有误 & 地址信息不完善，返回时提示修改地址，
                        // address：addressDetial、province、city、region四项中的任一项
                        if (!ValidateUtil.isMobilePhone(phone)
                                || StringUtils.isEmpty(addressDetial)
                                || StringUtils.isEmpty(lastName)
                                || !data.containsKey("province") || StringUtils.isEmpty(data.get("province").toString())
                                || !data.containsKey("city") || StringUtils.isEmpty(data.get("city").toString())
                                || !data.containsKey("region") || StringUtils.isEmpty(data.get("region").toString())) {

                            // A row with an invalid mobile number or a missing name, detail,
                            // province, city or region is not returned; the user stays here and is
                            // asked to update it.
                            DialogUtils.showTip(context, getResources().getString(R.string.pleaseupdataaddressinfo));
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("data", (Serializable) data);
                            // The caller receives the whole row map under the data extra together
                            // with RESULT_OK.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        // The long press consumes the event by returning true, so the ordinary tap does not also
        // fire; deletion starts only after the user confirms.
        listView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent,
                                           View view, int position, long id) {
                final Map<String, Object> data = (Map<String, Object>) parent.getItemAtPosition(position);
                if (addressPresenter != null && data != null) {
                    DialogUtils.showConfirm(context,
                            getResources().getString(R.string.confirm_delete_address),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // Stored in the static field before the request so that
                                    // message 4 can remove the same row once the deletion
                                    // succeeds; each later confirm overwrites it.
                                    selectedPosition = position;
                                    addressPresenter.deleteAddress(data);
                                }
                            });
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_add_address:
                // 对地址簿添加事件跟踪
                String pageName = null;
                if (AppConfig.pageTrail.contains("AccountHandActivity")) {
                    pageName = "账户管理-基本信息-添加邮寄地址";
                } else {
                    pageName = "个人中心-基本信息-添加邮寄地址";
                }
                EventTracker.trackEventWithLabel(context, "051201A", pageName);

                // Opens the form with isEdit false and no data extra, meaning a new address; the
                // reload in onResume picks up the result.
                Intent addressIntent = new Intent(context, AddAddressActivity.class);
                addressIntent.putExtra("isEdit", false);
                startActivity(addressIntent);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // addressList is replaced by whatever the presenter returns in onAddressListLoaded, so
            // a null reference yields an empty list rather than a crash.
            return addressList == null ? 0 : addressList.size();
        }

        @Override
        public Object getItem(int position) {
            return addressList == null ? null : addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids shift whenever rows are removed or a new default is
            // moved to the top.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // A recycled view without a ViewHolder tag is treated like no view and inflated
            // afresh.
            if (convertView == null || convertView.getTag() == null) {
                holder = new ViewHolder();
                // Inflated without a parent, as the suppressed lint warning notes, so the root's
                // layout params are not applied; the 15dp left and right padding is set in code.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_address, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
                holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow);
                holder.chooseLayout = (LinearLayout) convertView.findViewById(R.id.ll_choose_addr);
                holder.defaultText = (TextView) convertView.findViewById(R.id.cb_choose_addr);
                convertView.setPadding(TravelUtils.LanguageUtil.dip2px(context, 15.0F), 0,
                        TravelUtils.LanguageUtil.dip2px(context, 15.0F), 0);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // position lies within addressList here because getCount reports its size.
            if (addressList != null && addressList.size() > 0) {
                Map<String, Object> data = addressList.get(position);
                // Last and first name are joined with no space, then three spaces and the
                // formatted phone, e.g. last name Li and first name Ming give LiMing followed by
                // the number.
                holder.nameText.setText(data.get("contactLastName").toString() + data.get("contactFirstName").toString() + "   " + StringUtils.formatPhone(StringUtil.objToString(data.get("contactPhone"))));
                // Only the string 1 marks the default; it drives both the selected state of
                // defaultText and whether it reads as the default label or the set-as-default
                // prompt.
                boolean isDefault = "1".equals(data.get("isDefault").toString());
                holder.defaultText.setSelected(isDefault);
                if (isDefault) {
                    holder.defaultText.setText(getString(R.string.default_addr));
                } else {
                    holder.defaultText.setText(getString(R.string.set_as_default_addr));
                }
                holder.addressText.setText(AddressFormatter.formatAddress(data));
            }

            // Because the mode is checked on every bind, toggling it in the action bar shows or
            // hides the arrow and the default control once the adapter is notified.
            if (isEditMode) {
                holder.arrowImage.setVisibility(View.VISIBLE);
                holder.chooseLayout.setVisibility(View.VISIBLE);
                // A new listener is bound on each getView so the captured position matches the row
                // this recycled view currently shows.
                holder.chooseLayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // 对地址簿页面添加事件跟踪
                        EventTracker.trackEvent(context, "051203");

                        Map<String, Object> data = addressList.get(position);

                        // The request body is a copy, so the row in the list keeps its old values
                        // until case 5 of handler updates it on success.
                        HashMap<String, Object> editData = new HashMap<String, Object>();
                        editData.putAll(data);
                        // Tapping the current default does nothing; tapping another row while a
                        // request is pending is ignored.
                        if ("1".equals(data.get("isDefault"))) {
                            // 不处理
                        } else if (pendingPosition != -1) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        } else {
                            editData.put("isDefault", "1");//此处用"isDefault"
                            // The request puts the province, city and region codes under the plain
                            // keys, overwriting what the copied row held there, and mId carries
                            // the signed-in user's id.
                            editData.put("province", data.get("provinceCode") + "");
                            editData.put("city", data.get("cityCode") + "");
                            editData.put("region", data.get("regionCode") + "");
                            editData.put("mId", UserManager.getInstance().getUserInfo().getUserId() + "");

                            editDefaultAddress(editData, position);
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            } else {
                holder.arrowImage.setVisibility(View.GONE);
                holder.chooseLayout.setVisibility(View.GONE);
            }

            return convertView;
        }

        class ViewHolder {
            TextView nameText;
            TextView addressText;
            ImageView arrowImage;
            LinearLayout chooseLayout;
            TextView defaultText;
        }
    }

    /**
     * 设置默认地址
     *
     * @param data
     * @param position
     */
    private void editDefaultAddress(final Map<String, Object> data, int position) {
        // pendingPosition both marks the row for case 5 of handler and blocks further default
        // taps; it is set before the thread starts so even an immediate reply finds it.
        this.pendingPosition = position;
        showLoading();
        // The request runs on its own thread and reports through responseListener, whose messages
        // to handler hide the loading indicator shown here.
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request(
                        "ACAddress",
                        "editAddress",
                        responseListener, "zh_CN", data);
            }
        }).start();
    }

    /**
     * 调用后台接口，加载地址簿列表
     */
    public void loadAddressList() {
        // With no signed-in user nothing is requested and no loading indicator is shown.
        UserInfo user = UserManager.getInstance().getUserInfo();
        if (user != null && addressPresenter != null) {
            showLoading();
            // ConcurrentHashMap rejects null values, so the user id and version name must both be
            // non-null here.
            Map<String, Object> params = new ConcurrentHashMap<String, Object>();
            params.put("mId", user.getUserId());
            params.put("appVersion", DeviceUtil.getVersionName(this));
            addressPresenter.loadAddresses(params);
        }
    }

    @Override
    public void onRequestResult(String code, String msg) {
        // Code 10000 is treated as an empty address book and shows the empty hint; any other code
        // goes to case 0, which shows the generic failure tip rather than msg.
        if ("10000".equals(code)) {
            handler.sendEmptyMessage(3);
        } else {
            Message ms = new Message();
            ms.what = 0;
            ms.obj = msg;
            handler.sendMessage(ms);
        }
    }

    @Override
    public void onAddressListLoaded(List<Map<String, Object>> addressList) {
        // The presenter's list replaces the field outright, so the adapter and later position
        // lookups use it from here on; message 1 then redraws on the main thread.
        ChooseAddressActivity.this.addressList = addressList;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onAddressDeleted(int code, Map<String, Object> result) {
        // Only code 0 together with a result code equal to AppConstants.CODE_SUCCESS shows the
        // success dialog; other outcomes send no message.
        if (code == 0 && result != null && result.containsKey("code")
                && AppConstants.CODE_SUCCESS.equals(result.get("code"))) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    protected void initOther() {
        // Sets the inherited page identifiers; 0512 is also the prefix of this screen's event
        // codes such as 051201A.
        pageName = "我的地址页面";
        tcPageName = "0512";
    }

    @Override
    protected void initListener() {
        View titleView = actionBar.getCustomView();
        TextView titleText = (TextView) titleView.findViewById(R.id.tv_actionbar_title);
        titleText.setText(getResources().getString(R.string.post_addr));
        LinearLayout backLayout = (LinearLayout) titleView.findViewById(R.id.layout_actionbar_left);
        backLayout.setVisibility(View.VISIBLE);

        final TextView rightText = (TextView) titleView.findViewById(R.id.tv_right);
        rightText.setText(getResources().getString(R.string.edit));
        rightText.setVisibility(View.VISIBLE);
        String loadWay = getIntent().getStringExtra("method");
        // A method extra of personal hides the edit toggle, so that entry keeps whichever mode the
        // isEdit extra chose.
        if (loadWay != null && "personal".equals(loadWay)) {
            rightText.setVisibility(View.GONE);
        } else {
            rightText.setVisibility(View.VISIBLE);
        }
        backLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        rightText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // Each press flips isEditMode and switches the label between edit and finish.
                if (!isEditMode) {
                    isEditMode = true;
                    rightText.setText(getResources().getString(R.string.finish));
                } else {
                    isEditMode = false;
                    rightText.setText(getResources().getString(R.string.edit));
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override surrounds the superclass call with the monitoring agent's begin
        // and end hooks, keeping that order around super.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the agent, then defers to the default handling, so back-key behavior
        // is unchanged.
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

    public NBSTraceUnit traceUnit;
}
