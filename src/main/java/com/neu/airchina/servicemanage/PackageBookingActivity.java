/*
 * Shows the details of one flight segment passed in the packageBookInfo extra, lists the
 * passenger's earlier baggage orders for it, and opens PackageOrderDetailActivity to book a new
 * order or review an old one. On every resume the screen posts MSG_CLEAR, which empties the list
 * and disables booking, and then queries the order list on a background thread. The response
 * listener records canBookBaggage, travelName or errorMessage in fields and posts a message, so
 * views are touched only by the handler. The book button and the list clicks pass the same extra
 * on, and the book button also adds a coupon parameter map built from it.
 */
package com.neu.airchina.servicemanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.memberservice.AreaWebViewActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.talrarix.model.data.paypackage.PackageHistoryBean;
import com.neu.airchina.orderservice.PackageOrderDetailActivity;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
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
 *行李预定界面
 */
@NBSInstrumented
public class PackageBookingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes for the handler. MSG_SUCCESS carries the parsed order list in obj, and
     * MSG_ERROR relies on errorMessage having been set first.
     */
    public static final int MSG_SUCCESS = 0;
    private static final int MSG_ERROR = 1;
    private static final int MSG_CLEAR = 2;

    public NBSTraceUnit traceUnit;

    private NoScrollListView historyListView;
    private ImageButton bookButton;

    private List<PackageHistoryBean> historyList = new ArrayList<>();
    private HistoryAdapter adapter;

    /**
     * Texts indexed by an order's numeric registerStatus in getView. Index 0 also serves as the
     * fallback for values outside the table.
     */
    private int[] statusTexts = {
            R.string.empty, R.string.pc_pay, R.string.have_to_pay,
            R.string.have_completed, R.string.predetermined_failure,
            R.string.canceled
    };
    private Bundle bookInfo;
    /**
     * Becomes true only after a successful query whose response allows booking. The book button
     * checks it, so nothing is booked before a query succeeds.
     */
    private boolean canBookBaggage = false;

    private String travelName;
    private String errorMessage;
    private int travelFlag;

    /**
     * Each path writes the shared fields before posting to handler, which reads them when it
     * handles the message. A statusCode other than 200 and a resp code other than the success code
     * both end in MSG_ERROR. An empty server msg falls back to the server-busy text.
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObject = wlResponse.getResponseJSON();
            if ("200".equals(jsonObject.optString("statusCode"))) {
                JSONObject resp = jsonObject.optJSONObject("resp");
                String code = resp.optString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    canBookBaggage = resp.optBoolean("bookBaggageFlag");
                    travelName = resp.optString("trvlName");
                    // result holds the orders as a JSON string, which is parsed into beans here
                    // and handed over as the message object.
                    List<PackageHistoryBean> result = JsonUtils.parseList(resp.optString("result"), PackageHistoryBean.class);
                    handler.obtainMessage(MSG_SUCCESS, result).sendToTarget();
                } else {
                    errorMessage = resp.optString("msg");
                    if (StringUtils.isEmpty(errorMessage)) {
                        errorMessage = getResources().getString(R.string.tip_error_server_busy);
                    }
                    handler.sendEmptyMessage(MSG_ERROR);
                }
            } else {
                errorMessage = getResources().getString(R.string.tip_error_server_busy);
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // A transport failure gets the network error text rather than the server-busy one.
            errorMessage = getResources().getString(R.string.tip_error_network);
            handler.sendEmptyMessage(MSG_ERROR);
        }
    };

    /**
     * Created while the activity is constructed, so its messages are handled on that thread's
     * looper. This is where the list, the button and the loading indicator are updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    // The button state is set on every success, so a later query can switch
                    // booking off again.
                    if (canBookBaggage) {
                        bookButton.setClickable(true);
                    } else {
                        bookButton.setClickable(false);
                    }
                    historyList = (List<PackageHistoryBean>) msg.obj;
                    // The adapter reads the historyList field on every call. Reassigning the field
                    // here is therefore picked up by notifyDataSetChanged. An empty result
                    // leaves the list that MSG_CLEAR already emptied.
                    if (historyList.size() > 0) {
                        if (adapter == null) {
                            adapter = new HistoryAdapter();
                            historyListView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    hideLoading();
                    break;
                case MSG_ERROR:
                    hideLoading();
                    ToastUtil.showToast(context, errorMessage);
                    break;
                case MSG_CLEAR:
                    // Clears the current list in place, so the adapter, which reads the field,
                    // shows nothing until the new result arrives.
                    historyList.clear();
                    bookButton.setClickable(false);
                    // The first clear, posted from the first onResume, creates the adapter. Later
                    // success messages then normally only notify it.
                    if (adapter == null) {
                        adapter = new HistoryAdapter();
                        historyListView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Uses the custom action bar view from the base activity. The left item closes the screen
        // and the right item goes home, both handled in onClick.
        View actionBarView = actionBar.getCustomView();
        LinearLayout leftButton = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        LinearLayout rightButton = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_right);
        ImageView rightImageView = (ImageView) actionBarView.findViewById(R.id.iv_actionbar_right);
        TextView titleText = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);

        titleText.setText(getResources().getString(R.string.package_booking));
        rightImageView.setImageResource(R.drawable.actionbar_home);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Inflates the layout and binds the views that initData and the handler use, so it must
        // run before them. Without the packageBookInfo extra, bookInfo stays null, the header
        // stays empty and queryBaggageOrders skips the query.
        setContentView(R.layout.activity_package_book);

        travelFlag = getIntent().getIntExtra("travelFlag", 0);

        ImageView headImg = (ImageView) findViewById(R.id.iv_pl_head_img);
        TextView userNameText = (TextView) findViewById(R.id.tv_pl_user_name);
        TextView zhiyinNumberText = (TextView) findViewById(R.id.tv_pl_zhiyin_number);
        TextView ticketNumberText = (TextView) findViewById(R.id.tv_pl_ticket_number);
        findViewById(R.id.tv_pl_service_text).setOnClickListener(this);
        TextView dateWeekText = (TextView) findViewById(R.id.tv_pl_date_week);
        MarqueeTextView depTimeText = (MarqueeTextView) findViewById(R.id.mltv_pl_dep_time);
        MarqueeTextView depAirportText = (MarqueeTextView) findViewById(R.id.mltv_pl_dep_airport);
        MarqueeTextView arrTimeText = (MarqueeTextView) findViewById(R.id.mltv_pl_arr_time);
        MarqueeTextView arrAirportText = (MarqueeTextView) findViewById(R.id.mltv_pl_arr_airport);
        TextView flightNumText = (TextView) findViewById(R.id.tv_pl_flight_number);
        bookButton = (ImageButton) findViewById(R.id.ib_pl_package_book);
        historyListView = (NoScrollListView) findViewById(R.id.nslv_pl_history);

        Intent intent = getIntent();
        if (intent.hasExtra("packageBookInfo")) {
            bookInfo = intent.getBundleExtra("packageBookInfo");

            UserInfo user = UserManager.getInstance().getUserInfo();
            // The head image and the member number need a logged-in user. The rest of the header
            // comes from bookInfo alone.
            if (user != null) {
                String url = user.getHeadUrl();
                if (!StringUtils.isEmpty(url))
                    ImageLoader2.loadImage("https://m.airline.example:9062" + url, headImg, R.drawable.personphone_basic);
            }

            userNameText.setText(bookInfo.getString("surName") + bookInfo.getString("giveName"));

            if (user != null) {
                zhiyinNumberText.setText(getResources().getString(R.string.member_card_num) + " CA" + user.getZiYinNo());
            }
            ticketNumberText.setText(bookInfo.getString("ticketNumber"));
            dateWeekText.setText(TravelUtils.LanguageUtil.formatDateWithWeek(context, (bookInfo.getString("depStartDate"))));
            depTimeText.setText(bookInfo.getString("depStartTime"));
            depAirportText.setText(CityNameResolver.getInstance().getAirportName(bookInfo.getString("depAirCode"), context) + bookInfo.getString("departureterminal"));
            arrTimeText.setText(bookInfo.getString("arrivalTime"));
            arrAirportText.setText(CityNameResolver.getInstance().getAirportName(bookInfo.getString("arrAirCode"), context) + bookInfo.getString("arrivalTerminal"));
            flightNumText.setText(bookInfo.getString("arrAirCode"));
            flightNumText.setText(bookInfo.getString("airlineCode") + bookInfo.getString("flightNumber"));
        }
    }

    /**
     * Builds the parameters passed to PackageOrderDetailActivity as couponMap, for a one-way trip
     * with one flight and one passenger. It is called only from the book button once
     * canBookBaggage is true, and that needs a query, which needs a non-null bookInfo. The user
     * fields are added only when someone is logged in.
     */
    private Map<String, Object> buildCouponMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();

        UserInfo user = UserManager.getInstance().getUserInfo();
        if (user != null) {
            paramMap.put("userId", user.getUserId());
            paramMap.put("memLevel", user.getPrimaryTierName());
            paramMap.put("memCrId", user.getCredentialType());
            paramMap.put("memCrNo", user.getCredentialNum());
            paramMap.put("mid", user.getmId());
        }
        paramMap.put("openJawList", new ArrayList<String>());
        paramMap.put("openJawFlag", "0");
        paramMap.put("totalPrice", bookInfo.getString(""));
        paramMap.put("isBack", "0");
        paramMap.put("productType", "2");

        paramMap.put("departureCityCode", bookInfo.getString("depAirCode"));
        paramMap.put("arrivalCityCode", bookInfo.getString("arrAirCode"));
        paramMap.put("version", AppConstants.VERSION);

        Map<String, Object> flightMap = new HashMap<String, Object>();
        // flightLine joins the two airport codes with a hyphen, and startDate joins the departure
        // date and time with a space.
        flightMap.put("flightLine", bookInfo.getString("depAirCode") + "-" + bookInfo.getString("arrAirCode"));
        flightMap.put("cabbinId", bookInfo.getString("classOfService"));
        flightMap.put("startDate", bookInfo.getString("depStartDate") + " " + bookInfo.getString("depStartTime"));
        flightMap.put("flightNo", bookInfo.getString("flightNumber"));
        List<Map<String, Object>> fligntList = new ArrayList<Map<String, Object>>();
        fligntList.add(flightMap);
        paramMap.put("flightList", fligntList);

        Map<String, Object> bookMap = new HashMap<String, Object>();
        bookMap.put("passCrId", bookInfo.getString("certType"));
        bookMap.put("passLastName", "");
        bookMap.put("passType", bookInfo.getString("travelerType"));
        // The full name goes into passFirstName, surname first and then given name, while
        // passLastName is sent empty.
        bookMap.put("passFirstName", bookInfo.getString("surName") + StringUtil.valueOf(bookInfo.getString("giveName")));
        bookMap.put("passCrNo", bookInfo.getString("certId"));
        List<Map<String, Object>> passengerList = new ArrayList<Map<String, Object>>();
        passengerList.add(bookMap);
        paramMap.put("passengerList", passengerList);
        return paramMap;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // MSG_CLEAR is queued before the query starts, so the handler empties the list before any
        // result of this query can reach it.
        handler.sendEmptyMessage(MSG_CLEAR);

        queryBaggageOrders();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Does nothing without a logged-in user or bookInfo, which leaves the list cleared and booking
     * disabled. The loading indicator shown here is hidden by the handler on both success and
     * error.
     */
    private void queryBaggageOrders() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        if (user == null) return;

        if (bookInfo == null) return;

        showLoading();
        // The map is filled completely before the thread starts, and afterwards only the request
        // reads it.
        final Map<String, String> params = new ConcurrentHashMap<String, String>();
        params.put("userId", user.getUserId());
        // flightNo joins the airline code and the flight number, the same value shown in the
        // header.
        params.put("flightNo", StringUtil.valueOf(bookInfo.getString("airlineCode") + bookInfo.getString("flightNumber")));
        params.put("ticketNo", StringUtil.valueOf(bookInfo.getString("ticketNumber")));
        params.put("idNo", StringUtil.valueOf(bookInfo.getString("certId")));
        params.put("travelFlag", String.valueOf(travelFlag));
        params.put("couponStatus", StringUtil.valueOf(bookInfo.getString("couponStatus")));
        params.put("departureAirport", bookInfo.getString("depAirCode"));
        params.put("arrivalAirport", bookInfo.getString("arrAirCode"));
        params.put("flightDate", bookInfo.getString("depStartDate"));
        // The request runs on a new thread, and its outcome comes back through responseListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPayBaggage", "queryBagOrderList",
                        responseListener, "zh_CN",
                        params);
            }
        }).start();
    }

    @Override
    protected void initData() {
        // Clicks do nothing until a query has enabled booking. The extra event is tracked only
        // when exactly one earlier order is listed.
        bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (canBookBaggage) {
                    if (historyList != null && historyList.size() == 1) {
                        EventTracker.trackEvent(context, "001008A");
                    }
                    EventTracker.trackEvent(context, "0200020802");
                    Intent intent = new Intent(context, PackageOrderDetailActivity.class);
                    intent.putExtra("packageBookInfo", getIntent().getBundleExtra("packageBookInfo"));
                    intent.putExtra("trvlName", travelName);
                    intent.putExtra("travelFlag", travelFlag);
                    intent.putExtra("couponMap", (Serializable) buildCouponMap());
                    startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Opens the detail screen for an existing order, found by the tapped entry's
                // registerNumber. position indexes historyList, which the adapter also reads, so
                // the two stay in step.
                Intent intent = new Intent(context, PackageOrderDetailActivity.class);
                intent.putExtra("packageBookInfo", getIntent().getBundleExtra("packageBookInfo"));
                intent.putExtra("registerNumber", historyList.get(position).registerNumber);
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "\u884c\u674e\u9884\u8ba2\u9875\u9762";
        tcPageName = "01060101";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Handles the two action bar items and the service text link bound in initListener.
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right:
                EventTracker.trackEvent(context, "0002", getResources().getString(R.string.package_booking));
                Intent it = new Intent(context, HomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing home screen and closes the
                // activities above it. This screen is also finished.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                finish();
                break;
            case R.id.tv_pl_service_text:
                EventTracker.trackEvent(context, "0200020801");
                Intent intent = new Intent(context, AreaWebViewActivity.class);
                // The language code is appended with hyphens and underscores removed and then
                // lower-cased, so zh_CN becomes zhcn.
                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/xlydinstruction@pg" + TravelUtils.LanguageUtil.getLanguage().replace("-", "").replace("_", "").toLowerCase());
                intent.putExtra("pageName", getResources().getString(R.string.travel_package_pay));
                startActivity(intent);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reads the historyList field on every call instead of keeping its own copy. That is why
     * reassigning or clearing the field, followed by notifyDataSetChanged, refreshes the list.
     */
    class HistoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return historyList.size();
        }

        @Override
        public Object getItem(int position) {
            return historyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PackageHistoryBean bean = historyList.get(position);
            ViewHolder holder;
            // A recycled view is reused only if it is a RelativeLayout, whose tag then holds a
            // ViewHolder. Any other view is replaced by a freshly inflated one.
            if (convertView == null || !(convertView instanceof RelativeLayout)) {
                convertView = View.inflate(context, R.layout.item_package_book_history, null);
                holder = new ViewHolder();
                holder.ticketNumberText = (TextView) convertView.findViewById(R.id.tv_history_ticket_number);
                holder.statusText = (TextView) convertView.findViewById(R.id.tv_history_status);
                holder.dateText = (TextView) convertView.findViewById(R.id.tv_history_date);
                holder.lineView = (TextView) convertView.findViewById(R.id.tv_line);
                convertView.setTag(holder);
            } else {
                holder = ((ViewHolder) (convertView.getTag()));
            }

            holder.ticketNumberText.setText(bean.ticketNo);
            // registerStatus must be a decimal string, else parseInt throws. A status outside 0 to 5
            // shows the first, empty text.
            int status = Integer.parseInt(bean.registerStatus);
            holder.statusText.setText(statusTexts[status >= 0 && status < statusTexts.length ? status : 0]);
            // Only the first 10 characters of the accept date are shown. A 19-character date-time
            // string is cut to its date part, and shorter strings are shown whole.
            String orderDate = bean.accpetDate;
            if (orderDate.length() >= 10)
                orderDate = orderDate.substring(0, 10);

            holder.dateText.setText(orderDate);
            return convertView;
        }

        class ViewHolder {
            TextView ticketNumberText;
            TextView statusText;
            TextView dateText;
            TextView lineView;
        }
    }

    /**
     * This and the lifecycle overrides after it only wrap the superclass calls with tracing
     * instrumentation calls around them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
