/*
 * Lets the signed-in user ask for the itinerary receipt of a ticket to be mailed, with optional
 * companion passengers and one chosen saved address. The ticket map arrives in the launching
 * intent. Addresses are fetched from the "ACAddress" service on every resume, and companions come
 * back from a picker screen through onActivityResult. Each server call runs on a new thread, and
 * its listener posts a numbered message to uiHandler, which updates lists or shows a toast on the
 * main thread. The paths share selectedAddressId, selectedPosition, ticketNumbers and the two
 * backing lists read by the adapters.
 */
package com.neu.airchina.travel.travle_itinerary_application;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.address.AddAddressActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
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
 * 申请寄送行程单
 */
@NBSInstrumented
public class TravelItineraryApplicationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that ties the companion picker started in onClick to the result branch in
     * onActivityResult.
     */
    private final int addPedestrianRequestCode = 1001;

    /**
     * Ticket record passed in under "ticketImage". It supplies the main passenger's name, ticket
     * number and first coupon, and is handed on unchanged to the details screen after a successful
     * request.
     */
    private Map<String, Object> ticketInfo;
    /**
     * Companions added through the picker. It stays null until the first one is added or a save is
     * attempted, so the adapter treats null as an empty list.
     */
    private List<Map<String, Object>> pedestrianList;
    /**
     * Saved addresses, replaced as a whole by each successful query; null until the first load
     * arrives.
     */
    private List<Map<String, Object>> addressList;
    private NoScrollListView addressListView;
    /**
     * Id of the address whose checkbox is ticked; an empty value means nothing is chosen and
     * blocks saving.
     */
    String selectedAddressId = "";
    /**
     * Ticket numbers joined with "||", main ticket first. For example, "T1" becomes "T1||T2" after
     * a companion with ticket "T2" is added, and goes back to "T1" when that companion is removed.
     */
    private String ticketNumbers = "";
    /**
     * Member level of the signed-in user as mapped by parseVipLevel; it decides whether the
     * free-courier text is shown.
     */
    private int vipLevel = 0;
    /**
     * Numeric levels returned by parseVipLevel; Junior maps below levelNone and Lifetime Platinum
     * maps above levelPlatinum.
     */
    private final int levelNone = 0;
    private final int levelSilver = 1;
    private final int levelGold = 2;
    private final int levelPlatinum = 3;

    /**
     * Row index of the address confirmed for deletion, so that message 3 knows which row to drop.
     */
    private int selectedPosition = -1;

    /**
     * Receives results from the worker threads on the main thread, where list and view changes
     * must happen.
     */
    private @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismisses the loading indicator for every message, whether it reports success, an
            // error or a delete result.
            hideLoading();
            switch (msg.what) {
                case 0:
                    // 查询地址
                    addressList = (List<Map<String, Object>>) msg.obj;
                    // Each successful load selects the first address and replaces any earlier
                    // choice; an empty or null list leaves the previous id as it was.
                    if (addressList != null && addressList.size() > 0) {
                        selectedAddressId = StringUtil.valueOf(addressList.get(0).get("addressId"));
                    }
                    addressAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    // 弹窗提示信息
                    if (msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
                        ToastUtil.show(context, msg.obj.toString());
                    } else {
                        ToastUtil.show(context, getString(R.string.tip_error_server_busy));
                    }
                    break;
                case 2:
                    // 申请成功
                    Intent intent = new Intent(context, MailingListDetailsActivity.class);
                    // Opens the details screen with the same ticket map this screen received.
                    intent.putExtra("ticketImage", (Serializable) ticketInfo);
                    startActivity(intent);
                    break;
                case 3:
                    // 删除地址成功
                    addressList.remove(selectedPosition);
                    addressAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Sets the action bar title and a back area that simply closes the screen.
     */
    @Override
    protected void initView() {
        View actionBarView = getBaseActionBar().getCustomView();
        LinearLayout leftLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        TextView titleView = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        titleView.setText(R.string.application_mailing_reciept);
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Sets the layout and binds the ticket header and both lists. initData reads addressListView,
     * so it depends on this method having run first.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.activity_travel_itinerary_application);
        // The ticket map is read below without a null check, so the intent must carry it.
        ticketInfo = (Map<String, Object>) getIntent().getSerializableExtra("ticketImage");
        TextView passengerNameView = (TextView) findViewById(R.id.tv_passengerName);
        TextView ticketNumberView = (TextView) findViewById(R.id.tv_ticketNumber);
        // Builds the name as surname followed by given name, with no separator.
        passengerNameView.setText(StringUtil.valueOf(ticketInfo.get("surname"))
                + StringUtil.valueOf(ticketInfo.get("givenName")));
        ticketNumberView.setText(getString(R.string.companion_card_level) + StringUtil.valueOf(ticketInfo.get("ticketNumber")));
        // Seeds the joined ticket list with the main ticket before any companion is added.
        ticketNumbers = StringUtil.valueOf(ticketInfo.get("ticketNumber"));
        NoScrollListView pedestrianView = (NoScrollListView) findViewById(R.id.lv_pedestrians);
        pedestrianView.setAdapter(pedestrianAdapter);
        addressListView = (NoScrollListView) findViewById(R.id.lv_address);
        addressListView.setAdapter(addressAdapter);

        // 根据用户会员级别显示快递费用
        vipLevel = parseVipLevel(UserManager.getInstance().getUserInfo().getPrimaryTierName());
        if (vipLevel > levelSilver) {
            ((TextView) findViewById(R.id.tv_courierFee))
                    .setText(getString(R.string.express_trip_free));
        }
    }

    /**
     * Reloads addresses every time the screen comes back, which picks up addresses added or edited
     * in AddAddressActivity.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        loadAddresses();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Wires the three buttons and the long-press delete on the address list.
     */
    @Override
    protected void initData() {
        findViewById(R.id.tv_addPedestrians).setOnClickListener(this);
        findViewById(R.id.tv_addAddress).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        addressListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A long press asks for confirmation. Only on confirm are the row index and the
                // address captured and the delete sent.
                final Map<String, Object> item = (Map<String, Object>) parent.getItemAtPosition(position);
                if (item != null) {
                    DialogUtils.showConfirmDialog(
                            context,
                            getResources().getString(R.string.confirm_delete_address),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    selectedPosition = position;
                                    deleteAddress(item);
                                }
                            });
                }
                // Returning true consumes the long press so it is not also handled as a regular
                // item click.
                return true;
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "行程单邮寄申请";
    }

    /**
     * Routes the three buttons; each path is wrapped by the tracing agent's enter and exit calls.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_addPedestrians:
                // 添加同行乘机人
                intent.setClass(context, AddPedestriansActivity.class);
                // The picker receives the ticket's first coupon and the current joined ticket
                // list; the coupon list must be non-empty here.
                Object ticketCoupon = ((List<Object>) ticketInfo.get("ticketCouponList")).get(0);
                intent.putExtra("ticketCoupon", (Serializable) ticketCoupon);
                intent.putExtra("tktList", ticketNumbers);
                TravelItineraryApplicationActivity.this.startActivityForResult(
                        intent, addPedestrianRequestCode);
                break;
            case R.id.tv_addAddress:
                // 添加地址
                intent.setClass(context, AddAddressActivity.class);
                // Opens the address form in create mode; the new address appears through the
                // reload in onResume.
                intent.putExtra("isEdit", false);
                startActivity(intent);
                break;
            case R.id.btn_save:
                // 保存
                saveItinerary();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Handles only a successful return from the companion picker; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == addPedestrianRequestCode) {
            if (pedestrianList == null) {
                pedestrianList = new ArrayList<>();
            }
            // data is read without a null check, so the picker must return an intent that holds
            // "pedestrianInfo".
            Map<String, Object> pedestrianInfo = (Map<String, Object>) data.getSerializableExtra("pedestrianInfo");

            // Extends the joined list, for example turning "T1" into "T1||T2".
            ticketNumbers += "||" + pedestrianInfo.get("ticketNumber");
            // This local variable shadows the field, so a companion's level never changes the
            // courier text. It only rewrites the companion map: "Gold" becomes "2", "Junior"
            // becomes "-1" and an unknown grade becomes "0".
            int vipLevel = parseVipLevel(StringUtil.valueOf(pedestrianInfo.get("vipCardGrade")));
            pedestrianInfo.put("vipCardGrade", String.valueOf(vipLevel));
            pedestrianList.add(pedestrianInfo);
            pedestrianAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a tier name to a number by exact, case-sensitive match: Silver 1, Gold 2, Platinum 3,
     * Lifetime Platinum 4, Junior -1, and anything else 0.
     */
    private int parseVipLevel(String levelText) {
        int level = levelNone;
        switch (levelText) {
            case "Silver":
                level = levelSilver;
                break;
            case "Gold":
                level = levelGold;
                break;
            case "Platinum":
                level = levelPlatinum;
                break;
            case "Lifetime Platinum":
                level = levelPlatinum + 1;
                break;
            case "Junior":
                level = levelNone - 1;
                break;
            default:
                break;
        }
        return level;
    }

    /**
     * Sends the whole address map as the request parameters on a worker thread; the outcome
     * reaches uiHandler through deleteAddressListener.
     */
    private void deleteAddress(final Map<String, Object> address) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACAddress", "delAddress",
                        deleteAddressListener, "zh_CN", address);
            }
        }).start();
    }

    /**
     * On the success code it posts message 3 so the recorded row is removed. Otherwise it posts
     * message 1 with the server text, a busy text on malformed JSON, or a network text on failure.
     */
    private WLResponseListener deleteAddressListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            Logger.log("删除常用地址：" + response.getResponseText());
            try {
                JSONObject respJson = response.getResponseJSON().getJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(respJson.getString("code"))) {
                    uiHandler.sendEmptyMessage(3);
                } else {
                    uiHandler
                            .obtainMessage(1, respJson.getString("msg"))
                            .sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                uiHandler.obtainMessage(1, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            uiHandler.obtainMessage(1, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    /**
     * Shows the loader and queries addresses for the current user id and app version off the main
     * thread; results arrive through addressQueryListener.
     */
    private void loadAddresses() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null user id or version name makes put throw here, because ConcurrentHashMap
                // refuses null values.
                Map<String, Object> map = new ConcurrentHashMap<>();
                map.put("mId", UserManager.getInstance().getUserInfo().getUserId());
                map.put("appVersion", DeviceUtil.getVersionName(context));
                WlRequestHelper.request("ACAddress", "qryAddresss",
                        addressQueryListener, "zh_CN", map);
            }
        }).start();
    }

    private WLResponseListener addressQueryListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // 网络错误
            uiHandler.obtainMessage(1, getString(R.string.tip_error_network)).sendToTarget();
        }

        // Requires both a statusCode of 200 and the literal code "00000000" before parsing. Any
        // other status gives the busy text, and any other code forwards the server's message.
        @Override
        public void onSuccess(WLResponse wlResponse) {
            Logger.log("常用地址查询：" + wlResponse.getResponseText());
            JSONObject respJson = wlResponse.getResponseJSON();

            try {
                if (respJson.getInt("statusCode") == 200) {
                    JSONObject respJson2 = respJson.getJSONObject("resp");
                    if ("00000000".equals(respJson2.getString("code"))) {
                        // 查询成功
                        List<Map<String, Object>> loadedList = JsonUtils
                                .parseList(NBSJSONArrayInstrumentation.toString(respJson2.getJSONArray("addressInfos")));
                        uiHandler.obtainMessage(0, loadedList).sendToTarget();
                    } else {
                        uiHandler.obtainMessage(1, respJson2.optString("msg")).sendToTarget();
                    }
                } else {
                    uiHandler.obtainMessage(1, getString(R.string.tip_error_server_busy)).sendToTarget();
                }
            } catch (JSONException e) {
                Logger.log(e.getMessage());
                uiHandler.obtainMessage(1, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }
    };

    /**
     * Binds the address rows straight from addressList, so every change to that list must be
     * followed by notifyDataSetChanged on the main thread.
     */
    private BaseAdapter addressAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return addressList == null ? 0 : addressList.size();
        }

        @Override
        public Object getItem(int position) {
            return addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row through its tagged holder, and inflates and caches the child
            // views only for new rows.
            AddressViewHolder holder = null;
            if (convertView == null) {
                holder = new AddressViewHolder();
                convertView = View.inflate(context, R.layout.item_address_adapter, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_address);
                holder.passengerInfoView = (TextView) convertView.findViewById(R.id.tv_passengerInfo);
                holder.addressInfoView = (TextView) convertView.findViewById(R.id.tv_addressInfo);
                holder.editButton = (ImageView) convertView.findViewById(R.id.iv_addressEdit);
                convertView.setTag(holder);
            } else {
                holder = (AddressViewHolder) convertView.getTag();
            }

            final Map<String, Object> address = addressList.get(position);

            // Compares the raw map value with the string id, so only the row whose addressId
            // equals selectedAddressId is checked.
            if (selectedAddressId.equals(address.get("addressId"))) {
                holder.checkBox.setChecked(true);
                // Makes the checked row unclickable so tapping it cannot clear the only selection;
                // the other rows stay clickable so the user can switch to them.
                holder.checkBox.setClickable(false);
            } else {
                holder.checkBox.setChecked(false);
                holder.checkBox.setClickable(true);
            }

            // Builds the contact line as last name, first name, a space and the phone.
            holder.passengerInfoView.setText(StringUtil.valueOf(address.get("contactLastName"))
                    + StringUtil.valueOf(address.get("contactFirstName"))
                    + " " + StringUtil.valueOf(address.get("contactPhone")));
            holder.addressInfoView.setText(
                    AddressFormatter.format(address));

            // Sets the listeners on every bind so a recycled row acts on the address it currently
            // shows.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Stores this row's id and redraws, which unchecks the row chosen before.
                    selectedAddressId = StringUtil.valueOf(address.get("addressId"));
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Intent intent = new Intent(context, AddAddressActivity.class);
                    // Passes the address map with isEdit true; the edits show after the reload on
                    // resume.
                    intent.putExtra("data", (Serializable) address);
                    intent.putExtra("isEdit", true);
                    startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            return convertView;
        }

        // Caches the row's child views so recycled rows skip the findViewById lookups.
        class AddressViewHolder {
            CheckBox checkBox;
            TextView passengerInfoView;
            TextView addressInfoView;
            ImageView editButton;
        }
    };

    /**
     * Binds the companion rows from pedestrianList, treating null as an empty list.
     */
    private BaseAdapter pedestrianAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return pedestrianList == null ? 0 : pedestrianList.size();
        }

        @Override
        public Object getItem(int position) {
            return pedestrianList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PedestrianViewHolder holder = null;
            if (convertView == null) {
                holder = new PedestrianViewHolder();
                convertView = View.inflate(context, R.layout.item_pedestrians_adapter, null);
                holder.passengerNameView = (TextView) convertView.findViewById(R.id.tv_passengerName);
                holder.ticketNumberView = (TextView) convertView.findViewById(R.id.tv_ticketNumber);
                holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete);
                convertView.setTag(holder);
            } else {
                holder = (PedestrianViewHolder) convertView.getTag();
            }

            holder.passengerNameView.setText(
                    StringUtil.valueOf(pedestrianList.get(position).get("passengerName")));
            holder.ticketNumberView.setText(
                    getString(R.string.companion_card_level) +
                            StringUtil.valueOf(pedestrianList.get(position).get("ticketNumber")));

            // The listener captures the position bound to this row; after the removal the list is
            // redrawn, so the remaining rows are rebound with new positions.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Removes "||" plus this ticket number from the joined list. String.replace
                    // drops every occurrence, so "T1||T2" becomes "T1".
                    String ticketNumber = "||" +
                            StringUtil.valueOf(pedestrianList.get(position).get("ticketNumber"));
                    ticketNumbers = ticketNumbers.replace(ticketNumber, "");
                    pedestrianList.remove(position);
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            return convertView;
        }

        class PedestrianViewHolder {
            TextView passengerNameView;
            TextView ticketNumberView;
            ImageView deleteButton;
        }
    };

    /**
     * Builds the mailing request from the chosen address, the companions and the main ticket, and
     * sends it only after the address checks below pass.
     */
    private void saveItinerary() {
        // An empty id means no address was ever selected.
        if (TextUtils.isEmpty(selectedAddressId)) {
            ToastUtil.show(context, "请选择地址");
            return;
        }
        final HashMap<String, Object> map = new HashMap<>();
        Map<String, Object> selectedAddress = null;

        // Finds the chosen address by id; if several rows share the id, the last one wins.
        for (int i = 0; i < addressList.size(); i++) {
            Map<String, Object> item = addressList.get(i);
            if (selectedAddressId.equals(item.get("addressId"))) {
                selectedAddress = item;
            }
        }

        // Returns without any message when the chosen id is no longer in the list.
        if (selectedAddress == null) {
            return;
        }

        if (pedestrianList == null) {
            pedestrianList = new ArrayList<>();
        }
        // Copies the companions so the main passenger appended below does not end up in
        // pedestrianList.
        List<Map<String, Object>> passengerList = new ArrayList<>(pedestrianList);
        // Entry for the main passenger, built in the same shape as the companion maps and added
        // last to passengerInfo.
        Map<String, Object> insuranceInfo = new HashMap<>();
        insuranceInfo.put(
                "passengerName",
                StringUtil.valueOf(ticketInfo.get("surname"))
                        + StringUtil.valueOf(ticketInfo.get("givenName")));
        insuranceInfo.put("ticketNumber", StringUtil.valueOf(ticketInfo.get("ticketNumber")));
        Map<String, Object> ticketCoupon = ((List<Map<String, Object>>) ticketInfo.get("ticketCouponList")).get(0);
        String date = StringUtil.valueOf(ticketCoupon.get("lastDepDate"));
        // Splits the last departure value at spaces: "D T" gives date "D" and time "T", and a
        // value without a space gives the whole value and an empty time.
        String[] dateArr = date.split(" ");
        insuranceInfo.put("lastDepDate", dateArr[0]);
        insuranceInfo.put("lastDepTime", dateArr.length > 1 ? dateArr[1] : "");
        insuranceInfo.put("tktDate", StringUtil.valueOf(ticketInfo.get("tktIssueDate")));
        // Sends the level as a number string, for example "Platinum" becomes "3".
        insuranceInfo.put("vipCardGrade", String.valueOf(parseVipLevel(UserManager.getInstance().getUserInfo().getPrimaryTierName())));
        insuranceInfo.put("vipCard", UserManager.getInstance().getUserInfo().getViceCardNo());
        passengerList.add(insuranceInfo);
        map.put("passengerInfo", passengerList);
        map.put("consignee",
                StringUtil.valueOf(selectedAddress.get("contactLastName"))
                        + StringUtil.valueOf(selectedAddress.get("contactFirstName")));
        String userPhone = StringUtil.valueOf(selectedAddress.get("contactPhone")).trim();
        String addressInfo = StringUtil.valueOf(selectedAddress.get("addressInfo")).trim();
        String province = StringUtil.valueOf(selectedAddress.get("province")).trim();
        String city = StringUtil.valueOf(selectedAddress.get("city")).trim();
        String region = StringUtil.valueOf(selectedAddress.get("region")).trim();
        // All five address parts must be non-blank after trimming. Otherwise a dialog asks the
        // user to complete the address and nothing is sent.
        if (TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(addressInfo) ||
                TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(region)) {
            DialogUtils.showTipDialog(context,getString(R.string.complete_your_address));
            return;
        }
        map.put("phone", userPhone);
        map.put("address", addressInfo);
        map.put("province", province);
        map.put("city", city);
        // The postalCode field carries the address's region value.
        map.put("postalCode", region);
        map.put("flightDate", StringUtil.valueOf(ticketCoupon.get("departureDate")));
        // Builds the flight number as carrier code followed by carrier flight number, for example
        // "XX" and "123" give "XX123".
        map.put("flightNumber",
                StringUtil.valueOf(ticketCoupon.get("carrierAirlineCode"))
                        + StringUtil.valueOf(ticketCoupon.get("carrierFlightNumber")));
        map.put("userId", UserManager.getInstance().getUserInfo().getUserId());
        map.put("org", StringUtil.valueOf(ticketCoupon.get("departureAirportCode")));
        map.put("dst", StringUtil.valueOf(ticketCoupon.get("arrivalAirportCode")));
        // The loader stays up until the save listener's message reaches uiHandler.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Unlike the address calls, this request uses the app's current language instead
                // of a fixed locale.
                WlRequestHelper.request("ACTrip", "saveTripItinerary",
                        saveItineraryListener,
                        TravelUtils.LanguageUtil.getLanguage(),
                        map);
            }
        }).start();
    }

    /**
     * The success code leads to message 2 and the details screen. A server error, malformed JSON
     * or a network failure leads to message 1 with the matching text.
     */
    private WLResponseListener saveItineraryListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            Logger.log("申请邮寄行程单：" + response.getResponseText());
            try {
                JSONObject respJson = response.getResponseJSON().getJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(respJson.getString("code"))) {
                    uiHandler.sendEmptyMessage(2);
                } else {
                    uiHandler
                            .obtainMessage(1, respJson.getString("msg"))
                            .sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                uiHandler.obtainMessage(1, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.log(wlFailResponse.getResponseText());
            uiHandler.obtainMessage(1, getString(R.string.tip_error_network)).sendToTarget();
        }
    };
    public NBSTraceUnit _nbs_trace;

    /**
     * The lifecycle overrides from here on only wrap the base calls with the tracing agent's begin
     * and end hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
