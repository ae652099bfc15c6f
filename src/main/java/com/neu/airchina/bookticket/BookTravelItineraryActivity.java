/*
 * Lets the user pick how an itinerary receipt is delivered (automatic mailing to a saved address,
 * automatic printing, or company mailing) and returns that choice to the calling screen through
 * setResult. On start the layout is built and loadAddresses fetches saved addresses and card
 * details on a worker thread. The response listeners only post messages or runnables to the
 * main-thread handler, which updates addressList and the list view. Address tapping, editing,
 * adding and long-press deletion all feed back into the same list, and each exit path puts the
 * selected data map under the "data" extra.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.neu.airchina.travel.TravelUtils;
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
 * Acts as its own listener for clicks, list item clicks and long clicks, and radio-group changes.
 * The lifecycle overrides at the end wrap the superclass calls with performance-monitoring hooks.
 */
@NBSInstrumented
public class BookTravelItineraryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Sent for network failures, non-success codes and non-200 responses; msg.obj optionally
     * carries a server message to show.
     */
    private static final int MSG_ERROR = 0;     // 服务器返回错误或请求超时
    private static final int MSG_LOAD_DONE = 1; // 数据加载完毕

    /**
     * Rows shown by AddressAdapter. It is replaced or cleared only through runnables posted to
     * handler, so the adapter always reads it on the main thread.
     */
    private List<Map<String, Object>> addressList = new ArrayList<>();

    /**
     * Card details parsed from the "vipCardInfos" part of the query response. They are forwarded
     * to the add-address page or returned with a chosen address.
     */
    private Map<String, Object> vipCardMap = new HashMap<>();

    private AddressAdapter addressAdapter;
    private NoScrollListView addressListView;// 显示地址信息的列表

    private static final int MSG_DELETE_DONE = 3;// 删除地址成功
    /**
     * Row index recorded on long press and read by the MSG_DELETE_DONE branch to remove that row
     * once the server confirms the delete; -1 means nothing is pending.
     */
    private static int selectedPosition = -1; // 要删除的地址项

    private RadioButton autoPostButton; // 选择自动邮寄的按钮

    /**
     * Raw "freePostFlag" from the last successful query, copied into every returned address map;
     * "1" switches the mailing label to free delivery.
     */
    private String freePostFlag; //是否免邮

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The title bar uses a custom view; its left area acts as a back button routed through
        // onBackPressed, so the edited-address handling there also applies.
        View actionbarView = actionBar.getCustomView();
        LinearLayout layoutLeft = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        TextView title = ((TextView) actionbarView.findViewById(R.id.tv_actionbar_title));
        title.setText(getResources().getString(R.string.itinerary_document));
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The content view is set here rather than in initView, so every findViewById in this
        // class depends on this method having run first.
        setContentView(R.layout.activity_book_travel_itinerary);
        findViewById(R.id.tv_see_detail).setOnClickListener(this);
        autoPostButton = (RadioButton) findViewById(R.id.rb_auto_post);
        ((RadioGroup) findViewById(R.id.rg_contact_way)).setOnCheckedChangeListener(this);
        addressListView = (NoScrollListView) findViewById(R.id.nslv_address_info);
        addressAdapter = new AddressAdapter();
        View footView = View.inflate(context, R.layout.footer_add_travel_itinerary, null);
        footView.findViewById(R.id.tv_add_address).setOnClickListener(this);
        // The footer is added before setAdapter, and it holds the add-address link that the
        // onClick switch handles.
        addressListView.addFooterView(footView);
        addressListView.setAdapter(addressAdapter);
        addressListView.setOnItemClickListener(this);
        addressListView.setOnItemLongClickListener(this);
        // Starts the first fetch; the root layout stays hidden until MSG_LOAD_DONE makes it
        // visible.
        loadAddresses();
        RadioButton postCom = (RadioButton) this.findViewById(R.id.rb_company_post);
        Intent whereAmIFrom = this.getIntent();
        String addressType = whereAmIFrom.getStringExtra("addressType");
        String addressId = whereAmIFrom.getStringExtra("chooseAddressId");
        // onCheckedChanged ignores this programmatic check because the button is not pressed, so
        // it only marks the radio state and does not close the page.
        if (!StringUtils.isEmpty(addressId)) {
            // 已选过地址时默认选中自动邮寄
            autoPostButton.setChecked(true);
        }
    }

    @Override
    protected void initOther() {
        pageName = "行程单类型选择页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_see_detail:    // 查看行程单详情
                Intent toWebView = new Intent(context, WebViewActivity.class);
                toWebView.putExtra("title", getString(R.string.title_Itinerary_receipt_details));
                // The language code has its underscores removed and is lowercased before it is
                // added to the query; a value such as zh_CN becomes zhcn.
                toWebView.putExtra("url", "https://m.airline.example/ac/c/invoke/xcd@pg?lang=" + TravelUtils.LanguageUtil.getLanguage()
                        .replace("_", "")
                        .toLowerCase());
                toWebView.putExtra("pageName", "行程单页面");
                startActivity(toWebView);
                break;

            case R.id.tv_add_address:   // 添加地址
                // The branch depends on whether a user is logged in.
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                Intent addAddressIntent = new Intent(context, AddAddressActivity.class);
                addAddressIntent.putExtra("startActivity", "startActivityForResult");
                if (userInfo == null) {
                    // FLAG_ACTIVITY_FORWARD_RESULT makes the add-address page answer this
                    // activity's caller directly. This page then finishes, so the card map travels
                    // along with the intent instead of being returned from here.
                    addAddressIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    addAddressIntent.putExtra("vipCardMap", (Serializable) vipCardMap); // 将vipCardMap传给添加地址页面
                    startActivity(addAddressIntent);
                    finish();
                } else {
                    // A logged-in user comes back to onActivityResult, and any non-cancelled
                    // result reloads the list.
                    startActivityForResult(addAddressIntent, REQUEST_ADDRESS);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only reacts to checks the user made by touch; setChecked calls from code leave the
        // button unpressed and are skipped.
        if (!findViewById(checkedId).isPressed()) {
            return;
        }
        switch (checkedId) {
            case R.id.rb_auto_post:// 自动邮寄
                // Auto mailing only reveals the address list; the page closes later, when an
                // address row is tapped.
                addressListView.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_auto_print:// 自动打印
                // Auto printing needs no address, so the result carries only the address_type
                // label and the page closes at once.
                Intent intent = new Intent();
                Map<String, Object> resultMap = new HashMap<String, Object>();
                resultMap.put("address_type", getString(R.string.auto_print));
                intent.putExtra("data", (Serializable) resultMap);
                // 设置返回数据
                BookTravelItineraryActivity.this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rb_company_post:// 公司邮寄
                // Company mailing also returns only its label; hiding the list first has no
                // lasting effect because finish follows.
                addressListView.setVisibility(View.GONE);
                Intent intentPost = new Intent();
                Map<String, Object> resultMapPost = new HashMap<String, Object>();
                resultMapPost.put("address_type", getString(R.string.string_company_post));
                intentPost.putExtra("data", (Serializable) resultMapPost);
                // 设置返回数据
                BookTravelItineraryActivity.this.setResult(RESULT_OK, intentPost);
                finish();
                break;
        }
    }


    /**
     * Request code shared by the add and edit address screens; onActivityResult treats both alike
     * by reloading.
     */
    public static final int REQUEST_ADDRESS = 2; // 添加、修改地址

    /**
     * 获取地址列表
     */
    public void loadAddresses() {
        // Can be null when no one is logged in; mId is then sent as an empty string.
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // 收集常旅客卡号
        List<Map<String, Object>> passengVipCardList = (List<Map<String, Object>>) getIntent().getSerializableExtra("listStaffs");
        List<String> vipCardList = new ArrayList<String>();
        // The "listStaffs" extra must be present. Each passenger map gives one frequentlyerNO, so
        // three passengers produce a three-element vipCardList, and a missing value is passed
        // through StringUtil.valueOf.
        for (Map<String, Object> passengVipCard : passengVipCardList) {
            vipCardList.add(StringUtil.valueOf((passengVipCard.get("frequentlyerNO"))));
        }
        // The map is handed to another thread, which reads it after start().
        final Map<String, Object> params = new ConcurrentHashMap<>();
        if (userInfo != null) {
            params.put("mId", userInfo.getUserId());
        } else {
            params.put("mId", "");
        }
        // The loading indicator is hidden in handleMessage, which runs for every message unless
        // the activity is finishing.
        showLoading();
        params.put("vipCardList", vipCardList);
        params.put("appVersion", DeviceUtil.getVersionName(this));
        // The request is issued off the main thread, and its listener callbacks touch UI state
        // only through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACAddress", "qryAddresss", addressQueryListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * 查询常用地址的监听器
     */
    private WLResponseListener addressQueryListener = new WLResponseListener() {
        @Override
        public void onFailure(final WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_ERROR);
        }

        @Override
        public void onSuccess(final WLResponse response) {
            JSONObject result = response.getResponseJSON();
            // Any statusCode other than 200 is reported to the handler as an error.
            int status = result.optInt("statusCode");
            if (status == 200) {
                // 正常返回
                JSONObject ret = result.optJSONObject("resp");
                // Three outcomes: the success code loads data, "00000002" means a successful but
                // empty result, and any other code becomes MSG_ERROR with the server's msg text.
                if (AppConstants.SUCCESS_CODE.equals(ret.optString("code"))) {
                    final List<Map<String, Object>> loadedList = JsonUtils.toMapList(ret.optString("addressInfos"));
                    // The list swap is posted before MSG_LOAD_DONE is sent. Both go through the
                    // same handler queue, so addressList is already replaced when the done message
                    // calls notifyDataSetChanged.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            addressList = loadedList;
                        }
                    });
                    // These two fields are written on the callback thread. The flag is also passed
                    // as msg.obj so the handler reads the value belonging to this response.
                    vipCardMap = JsonUtils.toMap(ret.optString("vipCardInfos"));
                    freePostFlag = ret.optString("freePostFlag");
                    handler.obtainMessage(MSG_LOAD_DONE, freePostFlag).sendToTarget();
                } else if ("00000002".equals(ret.optString("code"))) {
                    // 请求成功，但是结果为空
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            addressList.clear();
                        }
                    });
                    // No obj is attached here, so the handler sees a null flag and keeps the
                    // postage-charged label and express-trip text.
                    handler.sendEmptyMessage(MSG_LOAD_DONE);
                } else {
                    // msg.obj carries the server's message; if it is empty the handler falls back
                    // to the generic network-error text.
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_ERROR;
                    msg.obj = ret.optString("msg");
                    handler.sendMessage(msg);
                }
            } else {
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after finish() are dropped, including the hideLoading call.
            if (isFinishing()) {
                return;
            }
            hideLoading();
            switch (msg.what) {
                case MSG_ERROR:
                    // obj is null for the empty messages, and StringUtils.isEmpty then picks the
                    // default network-error toast.
                    String error = (String) msg.obj;
                    if (!StringUtils.isEmpty(error)) {
                        ToastUtil.show(context, error);
                    } else {
                        ToastUtil.show(context, getResources().getString(R.string.tip_error_network));
                    }
                    break;
                case MSG_LOAD_DONE:
                    // The adapter is normally set in initListener, so this usually just refreshes
                    // rows from the already swapped addressList.
                    if (addressAdapter == null) {
                        addressAdapter = new AddressAdapter();
                        addressListView.setAdapter(addressAdapter);
                    } else {
                        addressAdapter.notifyDataSetChanged();
                    }

                    String freePostFlag = (String) msg.obj;
                    TextView viewById = (TextView) findViewById(R.id.tv_express_trip);
                    // A free-post flag hides the express-trip text and relabels the auto-post
                    // button. That label later becomes the address_type of any returned address.
                    if ("1".equals(freePostFlag)) {
                        viewById.setVisibility(View.GONE);
                        autoPostButton.setText(getResources().getString(R.string.free_delivery));
                    }

                    RadioGroup addressRadiogroup = (RadioGroup) findViewById(R.id.rg_contact_way);

                    Intent intent = getIntent();

                    String addressType = intent.getStringExtra("addressType");
                    // The list starts visible only if the caller's previous addressType was one of
                    // the two mailing labels; otherwise the user must tap auto-post to show it.
                    if (getResources().getString(R.string.postage_charged).equals(addressType) ||
                            getResources().getString(R.string.free_delivery).equals(addressType)) {
                        addressListView.setVisibility(View.VISIBLE);
                    } else {
                        addressListView.setVisibility(View.GONE);
                    }
                    // Reveals the page content, which stays hidden until the first load completes.
                    findViewById(R.id.ll_root).setVisibility(View.VISIBLE);
                    break;
                case MSG_DELETE_DONE:
                    // Bounds check on the recorded long-press index; for example, with 3 rows,
                    // index 3 or -1 is ignored.
                    if (selectedPosition > -1 && selectedPosition < addressList.size()) {
                        addressList.remove(selectedPosition);
                        if (addressAdapter != null) {
                            addressAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 适配器类
     *
     */
    class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows; the footer is added on top of this count by the
            // list view.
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
            AddressViewHolder holder;
            // A recycled view without a holder tag is treated like a new one, so the holder is
            // always present below.
            if (convertView == null || convertView.getTag() == null) {
                holder = new AddressViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_travel_itinerary_address, null);
                holder.chooseIcon = (ImageView) convertView.findViewById(R.id.iv_address_choose);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_address_name_phone);
                holder.infoView = (TextView) convertView.findViewById(R.id.tv_address_info);
                holder.editIcon = (ImageView) convertView.findViewById(R.id.iv_address_edit);
                holder.defaultView = (TextView) convertView.findViewById(R.id.tv_address_name_moren);
                convertView.setTag(holder);
            } else {
                holder = (AddressViewHolder) convertView.getTag();
            }
            // Guards getView against being called while the list is empty.
            if (addressList != null && addressList.size() > 0) {
                final Map<String, Object> address = addressList.get(position);

                // Shows last name, then first name, then two spaces and the phone, for example "AB
                // 123" for last name A, first name B and phone 123.
                holder.nameView.setText(StringUtil.valueOf(address.get("contactLastName")) + StringUtil.valueOf(address.get("contactFirstName")) + "  " + StringUtil.valueOf(address.get("contactPhone")));
                holder.infoView.setText(AddressFormatter.format(address));
                // Only the string "1" marks a default address; any other value or a missing value
                // hides the default badge.
                if ("1".equals(address.get("isDefault"))) {
                    holder.defaultView.setVisibility(View.VISIBLE);
                } else {
                    holder.defaultView.setVisibility(View.GONE);

                }
                final AddressViewHolder finalHolder = holder;

                holder.editIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent = new Intent(context, AddAddressActivity.class);
                        intent.putExtra("data", (Serializable) address);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("startActivity", "startActivityForResult");
                        BookTravelItineraryActivity.this.startActivityForResult(intent, REQUEST_ADDRESS);
                        // Edits mark addressEdited only when the row being edited is the one
                        // currently shown as chosen. That lets onBackPressed return the updated
                        // copy of that address.
                        if (finalHolder.chooseIcon.getVisibility() == View.VISIBLE) {
                            addressEdited = true;
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                // 标出上次选择的地址
                Intent whereAmIFrom = BookTravelItineraryActivity.this.getIntent();
                String addressId = whereAmIFrom.getStringExtra("chooseAddressId");
                // Compares as strings so a numeric addressId still matches the chooseAddressId
                // extra; the match is repeated on every getView.
                if (StringUtil.valueOf(address.get("addressId")).equals(addressId)) {
                    holder.chooseIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.chooseIcon.setVisibility(View.INVISIBLE);
                }
            }
            return convertView;
        }

        class AddressViewHolder {
            ImageView chooseIcon; // 选择图标
            TextView nameView;    // 姓名电话
            TextView infoView;    // 地址信息
            ImageView editIcon;   // 编辑按钮
            TextView defaultView; // 默认地址
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The footer row carries no item data, so tapping it yields null and is ignored here; the
        // footer's own link handles taps.
        Map<String, Object> itme = (Map<String, Object>) parent.getItemAtPosition(position);
        if (itme == null) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // The phone, detail and last-name keys must be present, because toString is called on each
        // value directly.
        String cellPhone = itme.get("contactPhone").toString();
        String fullAddress = itme.get("addressDetial").toString();
        String lastName = itme.get("contactLastName").toString(); //收件人姓名

        // An address is returned only if the phone passes validation, the detail and last name are
        // non-empty, and province, city and region all exist and are non-empty. Otherwise the user
        // is asked to update the address.
        if (!ValidateUtil.isPhoneNumber(cellPhone) || TextUtils.isEmpty(fullAddress) || TextUtils.isEmpty(lastName)) {
            //手机号格式不正确、地址或者收件人姓名为空
            DialogUtils.showTip(context, getResources().getString(R.string.pleaseupdataaddressinfo));
        } else if (!itme.containsKey("province") || StringUtils.isEmpty(itme.get("province").toString()) ||
                !itme.containsKey("city") || StringUtils.isEmpty(itme.get("city").toString()) ||
                !itme.containsKey("region") || StringUtils.isEmpty(itme.get("region").toString())) {
            //省市区信息异常
            DialogUtils.showTip(context, getResources().getString(R.string.pleaseupdataaddressinfo));
        } else {
            Intent intent = new Intent();
            // resultMap is the same map as the list entry, so address_type and freePostFlag are
            // also written into addressList.
            Map<String, Object> resultMap = itme;
            resultMap.put("address_type", autoPostButton.getText().toString());
            resultMap.put("freePostFlag", freePostFlag);
            intent.putExtra("data", (Serializable) resultMap);
            // The card map goes back together with the chosen address, so the caller gets both
            // from one result.
            intent.putExtra("vipCardMap", (Serializable) vipCardMap); // 一并返回vipCardMap
            // 设置返回数据
            BookTravelItineraryActivity.this.setResult(RESULT_OK, intent);
            finish();
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Recorded before the null check, so a long press on the footer still overwrites any
        // earlier pending index.
        selectedPosition = position;
        final Map<String, Object> addressMap = (Map<String, Object>) parent.getItemAtPosition(position);

        // The footer yields null, so no delete dialog appears for it.
        if (addressMap != null) {
            DialogUtils.showConfirm(context, getResources().getString(R.string.confirm_delete_address),
                    new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // 删除地址
                            deleteAddress(addressMap);
                        }
                    });
        }
        // Returning true consumes the long press so onItemClick does not also fire for the same
        // touch.
        return true;
    }

    /**
     * 删除地址信息
     */
    public void deleteAddress(final Map<String, Object> addressMap) {
        // The whole address map is sent as the request parameters. The row is removed locally only
        // after the listener reports success.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACAddress", "delAddress", deleteAddressListener, "zh_CN", addressMap);

            }
        }).start();
    }

    /**
     * 删除地址监听
     */
    private WLResponseListener deleteAddressListener = new WLResponseListener() {
        @Override
        public void onFailure(final WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_ERROR);
        }

        @Override
        public void onSuccess(final WLResponse response) {
            JSONObject result = response.getResponseJSON();
            int status = result.optInt("statusCode");
            if (status == 200) {
                // 正常返回
                JSONObject ret = result.optJSONObject("resp");
                // On the success code, MSG_DELETE_DONE removes the row at selectedPosition. Any
                // other code shows the server message or the generic error.
                if (AppConstants.SUCCESS_CODE.equals(ret.optString("code"))) {
                    handler.sendEmptyMessage(MSG_DELETE_DONE);
                } else {
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_ERROR;
                    msg.obj = ret.optString("msg");
                    handler.sendMessage(msg);
                }
            }
        }
    };

    /**
     * 是否编辑过当前选中的地址，如果编辑过，返回时需回传更新后的地址
     */
    private boolean addressEdited = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 如果返回的是取消按钮，什么都不用干
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Any result other than cancelled reloads the full list from the server instead of
        // patching it locally.
        switch (requestCode) {
            case REQUEST_ADDRESS:
                loadAddresses();// 添加地址、修改地址需要重新加载数据
                break;
        }
    }

    /**
     * 重写返回方法
     */
    @Override
    public void onBackPressed() {
        // Only when the chosen address was edited does back try to return that address; otherwise
        // back behaves normally and no result is set here.
        if (addressEdited) {
            if (addressList.size() > 0) {
                // Searches the reloaded list for the entry whose addressId equals the caller's
                // chooseAddressId, since the edit may have changed its fields.
                for (Map<String, Object> addressText : addressList) {
                    String addressId = addressText.get("addressId").toString();
                    Intent intent = getIntent();
                    String chooseAddressId = intent.getStringExtra("chooseAddressId");
                    // On a match the refreshed entry gets the current button label and free-post
                    // flag, and it is returned as the result. Unlike onItemClick, vipCardMap is
                    // not attached.
                    if (chooseAddressId.equals(addressId)) {
                        Map<String, Object> resultMap = addressText;
                        addressText.put("address_type", autoPostButton.getText().toString());
                        Intent backIntent = new Intent();
                        resultMap.put("freePostFlag", freePostFlag);
                        backIntent.putExtra("data", (Serializable) resultMap);
                        // 设置返回数据
                        BookTravelItineraryActivity.this.setResult(RESULT_OK, backIntent);
                        finish();
                        return;
                    }
                }
                // Reached when the edited address is no longer in the list.
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Trace handle kept for the performance-monitoring library.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the creation time covers the base activity's
        // setup, which runs this class's init hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the monitoring hook before normal handling; the superclass
        // result is returned unchanged.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
