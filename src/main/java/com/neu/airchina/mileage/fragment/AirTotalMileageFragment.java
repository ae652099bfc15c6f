/*
 * Shows the member's total mileage and a list of mileage transactions for a chosen date range, and
 * opens a detail page when a row is tapped. Setup in initViews shows the range from
 * initDefaultDates, and the first time the page becomes visible with an empty list,
 * loadMileageData runs. loadMileageData sends the request from a new thread, and the response
 * listener posts messages to messageHandler, which updates the adapter or shows errors on the
 * handler's thread. Both date pickers validate the new range, store it in startDateParts or
 * endDateParts, and reload. The start and end arrays are the shared state between the labels, the
 * query and the pickers.
 */
package com.neu.airchina.mileage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.mileage.MileageMessageDetailActivity;
import com.neu.airchina.mileage.adapter.MileageDetailAdapter2;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.MileageDetailModel;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 描述: 累计里程，获取数据，显示页面，点击 获取数据，onClick
 */

public class AirTotalMileageFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener{

    // 定义消息
    private static final int MSG_ERROR_DEFAULT_CODE = 0;
    /**
     * Message codes for messageHandler; code 0 covers request failures and any unrecognised
     * response code.
     */
    private static final int MSG_REFRESH_LIST = 1;
    private static final int MSG_DATE_INVALID = 2;
    private static final int MSG_ERROR_AND_CLEAR = 3;

    private MileageDetailAdapter2 mileageAdapter;
    /**
     * The whole list is replaced by each successful parse and cleared on MSG_ERROR_AND_CLEAR;
     * while it is empty, setUserVisibleHint reloads each time the page becomes visible.
     */
    private List<Map<String, Object>> mileageRecords = new ArrayList<>();

    private TextView startYearView;
    private TextView startDateView;
    private TextView endYearView;
    private TextView endDateView;
    /**
     * Each array holds year, month and day as strings, with two-digit month and day when filled by
     * initDefaultDates. They stay null until initDefaultDates runs, and the same values feed the
     * labels, the query and the pickers.
     */
    private String[] startDateParts = new String[3];
    private String[] endDateParts = new String[3];

    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment attaches the returned view itself.
        View view = View.inflate(getActivity(), R.layout.layout_mileage_air_view, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews uses context, which onAttach sets before the view is created.
        initViews(view);
    }

    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        this.activity = activity;
    }

    private void initViews(View view) {
        // Without a logged-in user the list and adapter are never set up, so mileageAdapter stays
        // null, which messageHandler checks. The date labels below are still filled in.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();

        if (userInfo != null) {
            ListView listView = view.findViewById(R.id.lv_only_listview);
            TextView total = view.findViewById(R.id.tv_mileage_number_total);
            total.setText(userInfo.getMileage());
            mileageAdapter = new MileageDetailAdapter2(context, mileageRecords, R.layout.item_mileage_detail_neu);
            listView.setAdapter(mileageAdapter);
            listView.setOnItemClickListener(this);
        } else {
            // loginFromPage is set before the login screen starts so that screen can read where it
            // was opened from.
            AppConstants.loginFromPage = "里程账单-航空累计";
            startActivity(new Intent(context, LoginActivity.class));
        }

        startYearView = view.findViewById(R.id.tv_mileage_start_year);
        startDateView = view.findViewById(R.id.tv_mileage_date);
        endYearView = view.findViewById(R.id.tv_mileage_end_year);
        endDateView = view.findViewById(R.id.tv_mileage_end_date);

        startYearView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endYearView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        // initDefaultDates fills the arrays only while endDateParts[0] is null, so a range picked
        // earlier survives recreation of the view for the same fragment instance.
        initDefaultDates();
        endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), endDateParts[1], endDateParts[2]));
        endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), endDateParts[0]));
        startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), startDateParts[0]));
        startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), startDateParts[1], startDateParts[2]));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A query that returns no records also leaves the list empty, so the query runs again the
        // next time the page is shown.
        if (isVisibleToUser && mileageRecords.size() == 0) {
            initDefaultDates();
            loadMileageData();
        }

        if(isVisibleToUser){
            String pageName ="";
            // The tracked page name depends only on whether pageTrail contains that activity name.
            if (AppConfig.pageTrail.contains("ZhiYinCardNewActivity")){
                pageName = "凤凰知音--会员等级--航空累积";
            } else {
                pageName = "凤凰知音--账户管理--航空累积";
            }
            EventTracker.trackEvent(context,"4110303", pageName);
        }
    }

    /**
     * 默认查询区间：一个月前的同一天到今天
     */
    private void initDefaultDates() {
        // Default range ends today and starts on the same day one month earlier. Calendar.add
        // moves the year back when the current month is January. If the end day is 31 and the
        // previous month has 30 days, startDay is clamped to 30. A clamped day is at least 28, so
        // it never needs padding.
        if (endDateParts[0] == null) {
            Calendar ca = Calendar.getInstance();
            String endMonth = String.valueOf(ca.get(Calendar.MONTH) + 1);
            if (endMonth.length() == 1) {
                endMonth = "0" + endMonth;
            }
            String endDay = String.valueOf(ca.get(Calendar.DAY_OF_MONTH));
            if (endDay.length() == 1) {
                endDay = "0" + endDay;
            }
            endDateParts[0] = "" + ca.get(Calendar.YEAR);
            endDateParts[1] = endMonth;
            endDateParts[2] = endDay;

            ca.add(Calendar.MONTH, -1);
            String startMonth = String.valueOf(ca.get(Calendar.MONTH) + 1);
            if (startMonth.length() == 1) {
                startMonth = "0" + startMonth;
            }
            String startDay = endDay;
            int maxDayOfStartMonth = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (maxDayOfStartMonth < Integer.parseInt(endDay)) {
                startDay = "" + maxDayOfStartMonth;
            }
            startDateParts[0] = "" + ca.get(Calendar.YEAR);
            startDateParts[1] = startMonth;
            startDateParts[2] = startDay;
        }
    }

    /**
     * 加载航空里程数据
     */

    public void loadMileageData() {
        // Without a user the call returns silently and no busy event is posted.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        // The true event posted here is matched by the false event messageHandler posts for each
        // result message it handles.
        EventBus.getDefault().post(new MileageDetailModel(true));
        final Map<String, String> params = new ConcurrentHashMap<>();
        params.put("memberId", userInfo.getmId());
        // The service receives MM/dd/yyyy, built by reordering the stored parts, which are kept as
        // year, month and day.
        params.put("StartFrom", startDateParts[1] + "/" + startDateParts[2] + "/" + startDateParts[0]);
        params.put("EndTo", endDateParts[1] + "/" + endDateParts[2] + "/" + endDateParts[0]);
        // Record bounds are fixed at 0 to 99, and no further range is requested.
        params.put("Start", "0");
        params.put("End", "99");
        // The request runs off the calling thread. The listener only assigns mileageRecords and
        // posts messages, and all view work happens in handleMessage.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                WLResponseListener listener = new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject json = response.getResponseJSON();
                        String code = json.optString("statusCode");
                        // Three outcomes after an HTTP-level 200: the success code replaces the
                        // list, code 00000002 shows the message and clears the list, and any other
                        // code only shows the message.
                        if ("200".equals(code)) {
                            JSONObject result = json.optJSONObject("resp");
                            if (AppConstants.successCode.equals(result.optString("code"))) {
                                JSONObject mileageListJson = result.optJSONObject("ResultList");
                                String resultList = mileageListJson.optString("loyTransaction");
                                // The new list reference is handed to the adapter when
                                // MSG_REFRESH_LIST is handled.
                                mileageRecords = JsonUtils.toMapList(resultList);
                                messageHandler.sendEmptyMessage(MSG_REFRESH_LIST);
                            } else if ("00000002".equals(result.optString("code"))) {
                                messageHandler.obtainMessage(MSG_ERROR_AND_CLEAR, result.optString("msg")).sendToTarget();
                            } else {
                                messageHandler.obtainMessage(MSG_ERROR_DEFAULT_CODE, result.optString("msg")).sendToTarget();
                            }
                        } else {
                            // A non-200 status sends no text, only a string resource id in arg1,
                            // which the handler resolves.
                            messageHandler.obtainMessage(MSG_ERROR_DEFAULT_CODE, R.string.tip_error_server_busy, 0).sendToTarget();
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse response) {
                        // With no obj and arg1 of 0, the handler falls back to the generic network
                        // error text.
                        messageHandler.sendEmptyMessage(MSG_ERROR_DEFAULT_CODE);
                    }
                };

                WlRequestHelper.request("ACMileage", "qryCrmloystatementmileage", listener, "zh_CN", params);
            }
        });
        thread.start();
    }

    /**
     * A Handler built with no Looper binds to the looper of the thread that constructs the
     * fragment, so handleMessage runs there and not on the request thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages arriving after the fragment is detached are dropped, and then no false busy
            // event is posted either.
            if (!isAdded()) {
                return;
            }
            EventBus.getDefault().post(new MileageDetailModel(false));
            switch (msg.what) {
                case MSG_REFRESH_LIST:
                    if (mileageRecords != null && mileageAdapter != null) {
                        mileageAdapter.setData(mileageRecords);
                    }
                    break;
                case MSG_ERROR_DEFAULT_CODE:
                    // Errors are toasted only while this page is the one visible to the user.
                    if (getUserVisibleHint()) {
                        String sErrorMsg = (String) msg.obj;
                        if (StringUtils.isEmpty(sErrorMsg)) {
                            // Text falls back in order: the server message, then the resource in
                            // arg1 (the server-busy text for a non-200 status), then the network
                            // error text when arg1 is 0.
                            sErrorMsg = getResources().getString(msg.arg1 != 0 ? msg.arg1 : R.string.tip_error_network);
                        }
                        ToastUtil.show(context, sErrorMsg);
                    }
                    break;
                // Sent by either date picker when the chosen range would end before it starts; the
                // dialog appears whether or not the page is visible.
                case MSG_DATE_INVALID:
                    DialogUtils.showTipDialog(context, getResources().getString(R.string.activity_mileage_message_start_is_little));
                    break;
                case MSG_ERROR_AND_CLEAR:
                    if (getUserVisibleHint()) {
                        String sErrorMsg = (String) msg.obj;
                        if (StringUtils.isEmpty(sErrorMsg)) {
                            sErrorMsg = getResources().getString(R.string.tip_error_network);
                        }
                        ToastUtil.show(context, sErrorMsg);
                    }
                    // The list is emptied after the toast so records from the old range are not
                    // left on screen.
                    mileageRecords.clear();
                    if (mileageAdapter != null) {
                        mileageAdapter.setData(mileageRecords);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            Map<String, Object> detailMap = new HashMap<>();
            // Rows are the maps parsed from loyTransaction. The accrual items sit in a list under
            // loyTransactionAccrualItem inside the listOfLoyTransactionAccrualItem map. A missing
            // key, bad cast or bad date ends in the catch, and no page opens.
            Map<String, Object> map = (Map<String, Object>) parent.getItemAtPosition(position);
            Map<String, List<Map<String, Object>>> accrualItemMap = (Map<String, List<Map<String, Object>>>) map.get("listOfLoyTransactionAccrualItem");
            List<Map<String, Object>> items = accrualItemMap.get("loyTransactionAccrualItem");
            String fromCityCode = StringUtil.valueOf(map.get("originationAirport"));
            String toCityCode = StringUtil.valueOf(map.get("destinationAirport"));
            String fromCityName = AirportManager.getInstance(context).getCityName(fromCityCode);
            String toCityName = AirportManager.getInstance(context).getCityName(toCityCode);
            // MM/dd/yyyy -> yyyy-MM-dd
            String temp = StringUtil.valueOf(map.get("transactionDate"));
            // transactionDate is expected as MM/dd/yyyy followed by a space and a time. Only the
            // date part is kept and reordered to yyyy-MM-dd.
            temp = temp.split(" ")[0];
            String[] arr = temp.split("/");
            String date = arr[2] + "-" + arr[0] + "-" + arr[1];
            Map<String, Object> item;
            String pointType;
            String pointSubType;
            String accrualedValue;
            int miles = 0;
            // Qualifying points go to qualMile, with the last one kept. Non-qualifying points are
            // summed into mile, for example flight 500 and promotion 100 give fMile 500, pMile 100
            // and mile 600. Segment points are keyed by index, such as segMile2.
            for (int i = 0; i < items.size(); i++) {
                item = items.get(i);
                pointType = (String) item.get("pointType");
                pointSubType = (String) item.get("pointSubType");
                accrualedValue = (String) item.get("accrualedValue");
                if ("Regular Qual Points".equals(pointType)) {
                    detailMap.put("qualMile", accrualedValue);
                } else if ("Regular Non Qual Points".equals(pointType)) {
                    if ("Flight Mileage".equals(pointSubType)) {
                        detailMap.put("fMile", accrualedValue);
                    } else if ("Promotion Mileage".equals(pointSubType)) {
                        detailMap.put("pMile", accrualedValue);
                    }
                    // A non-numeric value makes parseInt throw, which goes to the catch, so the
                    // page does not open.
                    miles += Integer.parseInt(accrualedValue);
                    detailMap.put("mile", miles);
                } else if ("Flight Segments Qual Points".equals(pointType)) {
                    detailMap.put("segMile" + i, accrualedValue);
                }
            }
            detailMap.put("path", fromCityName + "-" + toCityName);
            detailMap.put("date", date);
            // Rows on this page are always marked as additions.
            detailMap.put("isPlusMinus", "+");
            detailMap.put("fltNo", StringUtil.valueOf(map.get("marketingCarrierCode")) + "-" + StringUtil.valueOf(map.get("operatingFlight")));
            detailMap.put("cabin", StringUtil.valueOf(map.get("bookingClass")));

            Intent intent = new Intent(context, MileageMessageDetailActivity.class);
            intent.putExtra("type", 1);
            // The detail map is a HashMap, so the cast to Serializable holds.
            intent.putExtra("data", (Serializable) detailMap);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mileage_start_year:
            case R.id.tv_mileage_date:
                DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(context);
                datePickerDialog2.setTitleText(getResources().getString(R.string.mileage_message_selected_date));
                // The picker opens on the current start date, formatted yyyy-MM-dd.
                datePickerDialog2.setDate(startDateParts[0]+"-"+startDateParts[1]+"-"+startDateParts[2]);
                datePickerDialog2.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date, int arrow) {
                        // 1: 开始日期晚于结束日期
                        int compare = DateUtils.compareDate(date, endDateParts[0] + "-" + endDateParts[1] + "-" + endDateParts[2]);
                        // A result of 1 rejects a start later than the end, while equal dates are
                        // accepted. The parts are updated before loadMileageData so the query
                        // reads the new start.
                        if (compare == 1) {
                            messageHandler.sendEmptyMessage(MSG_DATE_INVALID);
                        } else {
                            // The picker returns yyyy-MM-dd, which is split back into year, month
                            // and day.
                            String[] arr = date.split("-");
                            startDateParts[0] = arr[0];
                            startDateParts[1] = arr[1];
                            startDateParts[2] = arr[2];
                            startYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), arr[0]));
                            startDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), arr[1], arr[2]));
                            loadMileageData();
                        }
                    }
                });
                // The dialog is anchored to the year label even when the date label was tapped.
                datePickerDialog2.showAt(startYearView);
                break;
            case R.id.tv_mileage_end_year:
            case R.id.tv_mileage_end_date:
                DatePickerDialog2 endDatePickerDialog = new DatePickerDialog2(context);
                endDatePickerDialog.setTitleText(getResources().getString(R.string.mileage_message_selected_date));
                endDatePickerDialog.setDate(endDateParts[0]+"-"+endDateParts[1]+"-"+endDateParts[2]);
                endDatePickerDialog.setOnDateSelectedListener(new DatePickerDialog2.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date, int arrow) {
                        // Arguments are passed as stored start first and picked end second, so the
                        // same "1 means later" rule rejects an end date before the start.
                        int compare = DateUtils.compareDate(startDateParts[0] + "-" + startDateParts[1] + "-" + startDateParts[2],date);
                        if (compare == 1) {
                            messageHandler.sendEmptyMessage(MSG_DATE_INVALID);
                        } else {
                            String[] arr = date.split("-");
                            endDateParts[0] = arr[0];
                            endDateParts[1] = arr[1];
                            endDateParts[2] = arr[2];
                            endYearView.setText(String.format(getResources().getString(R.string.activity_mileage_message_year), arr[0]));
                            endDateView.setText(String.format(getResources().getString(R.string.activity_mileage_message_date), arr[1], arr[2]));
                            loadMileageData();
                        }
                    }
                });
                // The end picker is likewise anchored to its year label.
                endDatePickerDialog.showAt(endYearView);
                break;
        }
    }
}
