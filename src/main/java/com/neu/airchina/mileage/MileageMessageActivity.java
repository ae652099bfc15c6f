/*
 * Shows a member's mileage history: a list with a header holding the mileage total, a date range
 * that defaults to one month back from today, and a list of mileage types. initView fills the
 * header, works out the default range, binds the shared records list to the adapter and starts the
 * first query. Every query copies the range parts into MM/dd/yyyy strings and the member id into a
 * new parameter map, then runs a task on a new thread. queryByType uses queryType to choose which
 * of the seven queries to run. The response listeners and the handler are built once with this
 * activity.
 */
package com.neu.airchina.mileage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.ui.WheelView;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@NBSInstrumented
public class MileageMessageActivity extends BaseActivity implements TraceFieldInterface {

    private ImageView imageFour;
    private ImageView imageSeven;
    private ImageView chooseModeImage;
    private View confirmView;
    private View cancelView;
    /**
     * Set in initActionBar and read by initView and initModes, so initActionBar must run before
     * either of them.
     */
    Resources resources;

    /**
     * The dialog and the selected item are not read by any method shown here.
     */
    Dialog popDialog;
    String selectedItem;

    /**
     * Puts the title text into the base class's custom action bar and shows the left button, which
     * closes the screen through BackClickListener.
     */
    protected void initActionBar() {
        resources = getResources();
        View actionBar = this.actionBar
                .getCustomView();
        TextView actionTextView = (TextView) actionBar
                .findViewById(R.id.tv_actionbar_title);
        actionTextView.setText(resources
				.getString(R.string.activity_mileage_message_actionbar_title));
        LinearLayout ibActionbarLeft = (LinearLayout) actionBar
                .findViewById(R.id.layout_actionbar_left);
        ibActionbarLeft.setVisibility(View.VISIBLE);
        ibActionbarLeft.setOnClickListener(new BackClickListener(this));
    }

    private UserInfo userInfo;
    /**
     * Stays "" until a UserInfo is present; every query then overwrites it with getmId().
     */
    private String memberId = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * Sent unchanged as the "Start" and "End" paging bounds by buildQueryParams, so each default,
     * span, other and total query asks for positions 0 to 99.
     */
    private String startIndex = "0";
    private String endIndex = "99";

    /**
     * Reset to 1 in onDestroy.
     */
    int pageIndex = 1;

    /**
     * Indexes 0, 1 and 2 hold the year, the two-digit month and the two-digit day; the queries put
     * them together as month/day/year.
     */
    String[] startDateParts = new String[3];
    String[] endDateParts = new String[3];

    /**
     * 界面元素
     */
    TextView yearText;
    TextView lastMonthText;
    TextView currentYearText;
    TextView dateText;
    TextView mileModeText;
    private TextView mileageText;
    SimpleAdapter adapter;
    /**
     * The same list object is passed to the SimpleAdapter, so code that changes it must notify the
     * adapter before the ListView shows the change.
     */
    List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();

    @Override
    @SuppressLint("InflateParams")
    protected void initView() {
        // Runs first because it sets resources, which the year and date labels and initModes use
        // later in this method.
        initActionBar();
        setContentView(R.layout.layout_activity_mileage_message);
        UserManager sessionManager = UserManager.getInstance();
        // userInfo stays null when there is no UserManager instance or no user; the mileage label
        // is then left empty.
        if (sessionManager != null) {
            userInfo = sessionManager.getUserInfo();
        }
        resultMsgView = (TextView) findViewById(R.id.show_result_msg);
        listView = (ListView) findViewById(R.id.mileage_message_list_view);
        /**
         * 添加Head
         */
        LayoutInflater mInflater = LayoutInflater.from(context);
        // The header is inflated without a parent and added with addHeaderView, so list positions
        // include this one header row.
        View headView = mInflater.inflate(
                R.layout.layout_activity_mileage_message_headview, null, false);
        mileageText = (TextView) headView
                .findViewById(R.id.mileage_message_nine);
        if (userInfo != null) {
            String mileaging = userInfo.getMileage();
            mileageText.setText(mileaging);
        }
        listView.addHeaderView(headView);

        Calendar calendar = Calendar.getInstance();

        yearText = (TextView) findViewById(R.id.mileage_message_one);
        lastMonthText = (TextView) findViewById(R.id.mileage_message_two);
        currentYearText = (TextView) findViewById(R.id.mileage_message_five);
        dateText = (TextView) findViewById(R.id.mileage_message_six);
        currentYearText.setText(String.format(
                resources.getString(R.string.activity_mileage_message_year), "" + calendar.get(Calendar.YEAR)));
        // Calendar.MONTH counts from 0, so 1 is added; a one-digit value is padded, so May becomes
        // "05".
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        if (day.length() == 1) {
            day = "0" + day;
        }
        dateText.setText(String.format(
				resources.getString(R.string.activity_mileage_message_date), month, day));
        endDateParts[0] = String.valueOf(calendar.get(Calendar.YEAR));
        endDateParts[1] = month;
        endDateParts[2] = day;
        String lastYear;
        int y;
        String m;
        String d;
        // Finds the month before today. In January it is December of the previous year. In other
        // months the 0-based MONTH value is already the previous month's 1-based number: on
        // 2024-05-31 MONTH is 4, so y is 2024 and m is "4", padded below to "04".
        if ("01".equals(month)) {
            lastYear = String.format(
					resources.getString(R.string.activity_mileage_message_year),
                    "" + (calendar.get(Calendar.YEAR) - 1));
            y = (calendar.get(Calendar.YEAR) - 1);
            // The month before January is December of the previous year
            m = "12";
        } else {
            lastYear = String.format(
					resources.getString(R.string.activity_mileage_message_year),
                    "" + (calendar.get(Calendar.YEAR)));
            y = calendar.get(Calendar.YEAR);
            m = String.valueOf(calendar.get(Calendar.MONTH));
        }
        yearText.setText(lastYear);

        if (m.length() == 1) {
            m = "0" + m;
        }
        // When DateUtils returns fewer days for y-m than today's day, d is clamped to that count.
        // For example, a return of 30 for "2024-04" on 31 May gives d = "30" and a start of
        // 2024/04/30; otherwise d equals today's day.
        int daysOfMonth = DateUtils.getDaysOfMonth(y + "-" + m, "yyyy-MM");
        if (daysOfMonth < Integer.valueOf(day)) {
            d = String.valueOf(daysOfMonth);
        } else {
            d = day;
        }
        lastMonthText.setText(String.format(resources
                .getString(R.string.activity_mileage_message_date), m, day));

        startDateParts[0] = String.valueOf(y);
        startDateParts[1] = m;
        startDateParts[2] = d;

        mileModeText = (TextView) findViewById(R.id.mileage_message_mile_mode);

        // Each record map is read under these four keys and shown in the four item views in the
        // same order.
        String[] from = new String[] {"path", "date", "isPlusMinus", "mile"};
        int[] to = new int[] {R.id.mileage_message_item_path,
                R.id.mileage_message_item_date,
                R.id.mileage_is_plus_minus, R.id.mileage_message_item_mile};
        adapter = new SimpleAdapter(context, records,
                R.layout.item_mileage_message_list, from, to);
        listView.setAdapter(adapter);

        imageFour = (ImageView) headView.findViewById(R.id.mileage_message_four);
        imageSeven = (ImageView) headView.findViewById(R.id.mileage_message_seven);
        chooseModeImage = (ImageView) headView.findViewById(R.id.mileage_message_choose_mode);

        // Read after addHeaderView, so it counts the header added above.
        headerViewsCount = listView.getHeaderViewsCount();
        modeList = new ArrayList<String>();
        initModes();

        // Runs the default query (type 1) for the range just worked out.
        loadDefaultRecords();
    }

    LinearLayout popMenuLayout;
    TextView menuTitle;
    WheelView wheelView;

    /**
     * Must run before bindPopMenuListeners, which calls methods on the wheel, confirm and cancel
     * views assigned here.
     */
    @SuppressLint("InflateParams")
    public void initPopMenu() {

        LayoutInflater mInflater = LayoutInflater.from(context);
        popMenuLayout = (LinearLayout) mInflater.inflate(
				R.layout.layout_mileage_message_pop_menu, null, false);

        confirmView = popMenuLayout
                .findViewById(R.id.mileage_message_confirm);
        cancelView = popMenuLayout
                .findViewById(R.id.mileage_message_cancel);

        menuTitle = (TextView) popMenuLayout
                .findViewById(R.id.mileage_message_menu_title);

        wheelView = (WheelView) popMenuLayout
                .findViewById(R.id.mileage_message_wheel_view);
    }

    ArrayList<String> modeList;
    int headerViewsCount;

    /**
     * Adds the seven mode labels in a fixed order; code that uses the list by index depends on
     * that order. modeList must be created first, as initView does.
     */
    private void initModes() {
        modeList.add(resources
				.getString(R.string.activity_mileage_message_Air_Activity));
        modeList.add(resources
				.getString(R.string.activity_mileage_message_Non_Air_Activity));
        modeList.add(resources
				.getString(R.string.activity_mileage_message_not_air_consume));
        modeList.add(resources
				.getString(R.string.activity_mileage_message_up_ceil));
		modeList.add(resources
				.getString(R.string.activity_mileage_message_Air_Redemption_Free));
        modeList.add(resources
				.getString(R.string.activity_mileage_message_for_free));
        modeList.add(resources
				.getString(R.string.activity_mileage_message_Correction_Mileage));
    }

    /**
     * Uses the list and header images that initView assigns, so it needs initView to have run
     * first.
     */
    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new ItemClickListener(this));
        imageFour.setOnClickListener(new FourClickListener(this));
        imageSeven.setOnClickListener(new SevenClickListener(this));
        chooseModeImage.setOnClickListener(new ChooseModeClickListener(this));
    }

    /**
     * Parses both strings as yyyy-MM-dd. It returns 1 only when d1 is strictly later than d2;
     * equal dates and strings that fail to parse both give -1.
     */
    @SuppressLint("SimpleDateFormat")
    final int compareDates(String d1, String d2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(d1);
            Date date2 = sdf.parse(d2);
            return date1.after(date2) ? 1 : -1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void bindPopMenuListeners() {
        wheelView.setOnWheelViewListener(new WheelChangeListener(this));
        confirmView.setOnClickListener(new ConfirmClickListener(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * buildQueryParams shows the loading indicator before the map is built. The map is then given
     * to a new thread, so the network task runs off the UI thread.
     */
    public void loadDefaultRecords() {
        Map<String, Object> params = buildQueryParams();
        new Thread(new DefaultQueryTask(this, params)).start();
    }

    /**
     * Keeps only the text before the first space and rearranges month/day/year, so "05/31/2024
     * 10:00" becomes "2024-05-31". Input without three slash-separated parts throws
     * ArrayIndexOutOfBoundsException.
     */
    final String toIsoDateWithTime(String d) {
        String[] parts = d.split(" ")[0].split("/");
        return parts[2] + "-" + parts[0] + "-" + parts[1];
    }

    /**
     * Same rearrangement for a date with no time: "05/31/2024" becomes "2024-05-31".
     */
    final String toIsoDate(String d) {
        String[] parts = d.split("/");
        return parts[2] + "-" + parts[0] + "-" + parts[1];
    }

    public void querySpanRecords() {
        Map<String, Object> params = buildQueryParams();
        new Thread(new SpanQueryTask(this, params)).start();
    }

    public void queryOtherRecords() {
        Map<String, Object> params = buildQueryParams();
        new Thread(new OtherQueryTask(this, params)).start();
    }

    public void queryTotalRecords() {
        Map<String, Object> params = buildQueryParams();
        new Thread(new TotalQueryTask(this, params)).start();
    }

    /**
     * Unlike buildQueryParams, the summary, flight and account queries send the member id as
     * "crmMemberId" and the dates as lowercase "startFrom"/"endTo", with no paging bounds. Each
     * shows the loading indicator itself.
     */
    public void querySummary() {
        showLoading();
        Map summaryParams = new ConcurrentHashMap<String, String>();
        if (userInfo != null) {
            memberId = userInfo.getmId();
        }
        // ConcurrentHashMap rejects null values, so getmId() must not return null here.
        summaryParams.put("crmMemberId", memberId);

        try {
            // Also stores the joined strings in the startDate and endDate fields, so the last
            // query built sets their values.
            startDate = startDateParts[1] + "/" + startDateParts[2] + "/"
                    + startDateParts[0];
            endDate = endDateParts[1] + "/" + endDateParts[2] + "/"
                    + endDateParts[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        summaryParams.put("startFrom", startDate);
        summaryParams.put("endTo", endDate);
        new Thread(new SummaryQueryTask(this, summaryParams)).start();
    }

    public void queryFlightRecords() {
        showLoading();
        Map flightParams = new ConcurrentHashMap<String, String>();
        if (userInfo != null) {
            memberId = userInfo.getmId();
        }
        flightParams.put("crmMemberId", memberId);
        try {
            startDate = startDateParts[1] + "/" + startDateParts[2] + "/"
                    + startDateParts[0];
            endDate = endDateParts[1] + "/" + endDateParts[2] + "/"
                    + endDateParts[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        flightParams.put("startFrom", startDate);
        flightParams.put("endTo", endDate);

        new Thread(new FlightQueryTask(this, flightParams)).start();
    }

    public void queryAccountRecords() {
        showLoading();
        Map accountParams = new ConcurrentHashMap<String, String>();
        if (userInfo != null) {
            memberId = userInfo.getmId();
        }
        accountParams.put("crmMemberId", memberId);
        try {
            startDate = startDateParts[1] + "/" + startDateParts[2] + "/"
                    + startDateParts[0];
            endDate = endDateParts[1] + "/" + endDateParts[2] + "/"
                    + endDateParts[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        accountParams.put("startFrom", startDate);
        accountParams.put("endTo", endDate);

        new Thread(new AccountQueryTask(this, accountParams)).start();
    }

    /**
     * Chooses the query that queryByType runs: 1 default, 2 summary, 3 flight, 4 account, 5 span,
     * 6 other, 7 total; any other value runs nothing.
     */
    int queryType = 1;
    /**
     * 查询方式
     */
    final void queryByType() {
        switch (queryType) {
            case 1:
                loadDefaultRecords();
                break;

            case 2:
                querySummary();
            break;

            case 3:
                queryFlightRecords();
                break;

            case 4:
                queryAccountRecords();
                break;

            case 5:
                querySpanRecords();
                break;

            case 6:
                queryOtherRecords();
                break;

            case 7:
                queryTotalRecords();
                break;
        }
    }

    /**
     * Builds the map for the default, span, other and total queries with capitalised keys. For a
     * range of 2024/04/30 to 2024/05/31 it holds StartFrom "04/30/2024", EndTo "05/31/2024", Start
     * "0" and End "99".
     */
    private Map<String, Object> buildQueryParams() {
        showLoading();
        /**
         * 请求参数
         */
        Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        if (userInfo != null) {
            memberId = userInfo.getmId();
        }
        params.put("memberId", memberId);

        try {
            startDate = startDateParts[1] + "/" + startDateParts[2] + "/"
                    + startDateParts[0];
            endDate = endDateParts[1] + "/" + endDateParts[2] + "/"
                    + endDateParts[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("StartFrom", startDate);
        params.put("EndTo", endDate);
        params.put("Start", startIndex);
        params.put("End", endIndex);
        return params;
    }

    ListView listView;
    TextView resultMsgView;

    /**
     * onDestroy sets this to false.
     */
    boolean running = true;

    @SuppressLint("HandlerLeak")
    Handler handler = new MessageHandler(this);

    /**
     * Each WLResponseListener is created once with this activity and kept for the activity's
     * lifetime.
     */
    WLResponseListener monthlyMileListener = new MonthlyMileListener(this);

    WLResponseListener yearlyMileListener = new YearlyMileListener(this);

    WLResponseListener rangeSummaryListener = new RangeSummaryListener(this);
    WLResponseListener rangeDetailListener = new RangeDetailListener(this);
    WLResponseListener detailListener = new DetailListener(this);
    WLResponseListener pageListener = new PageListener(this);
    WLResponseListener endListener = new EndListener(this);

    @Override
    protected void onDestroy() {
        // Clears the running flag and resets the page counter before the base class tears the
        // screen down.
        running = false;
        pageIndex = 1;
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        // The screen name is set to the empty string for the base class.
        pageName = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the tracing library's trace for this class name right after the base class
        // finishes onCreate.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The tracing event is recorded before the base class call. onPostResume and onStart
        // follow the same order.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop(){
        // Tells the tracing monitor the activity stopped before the base class handles onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
