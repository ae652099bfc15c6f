/*
 * Flight status screen on BaseActivity that acts as click, query and info-panel listener and holds
 * its query inputs (date, origin, destination, airline, status and time filters), paging state,
 * three WLResponseListener fields and two Handlers as instance state. Every method apart from the
 * constructors is declared native, and fixHelper.fixfunc binds those methods in the static blocks
 * that run when the outer class and each nested class is initialised. Results are typed as lists
 * of string-keyed maps. They are shown through the inner FlightListAdapter and its
 * FlightViewHolder, while FlightQueryThread carries a request code and two strings for a
 * background run.
 */
package com.neu.airchina.elvelix;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.ui.widget.FlightInfoPanel;
import com.neu.airchina.ui.widget.FlightQueryController;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;
import java.util.Map;

/**
 * 航班动态页面
 */
@NBSInstrumented
public class ElveLixActivity extends BaseActivity implements View.OnClickListener, FlightQueryController.FlightQueryListener,
        FlightInfoPanel.FlightInfoListener, TraceFieldInterface
{
    private EditText searchInput;
    private TextView dateText;
    private TextView delayText;
    // 查询结果列表
    private List<Map<String, Object>> flightList;
    private String queryDate;
    private String destinationCode;
    private int queryType;
    private String airportCode;
    private String cityFilter;
    private List<String> filterOptions;
    private ListView flightListView;
    // 航班列表适配器
    private FlightListAdapter listAdapter;
    private List<Map<String, Object>> cachedFlights;
    private String flightId;
    private int pageIndex;
    private boolean loading;
    private ImageView shareIcon;
    private WLResponseListener queryListener;
    private WLResponseListener statusListener;
    private WLResponseListener detailListener;
    /**
     * The annotation only silences lint's warning that this Handler may keep the Activity alive;
     * it does not change how the Handler behaves.
     */
    @SuppressLint("HandlerLeak")
    private Handler timerHandler;
    private String originCode;
    private Handler refreshHandler;
    private LinearLayout headerLayout;
    private String airlineCode;
    private String statusFilter;
    private ImageView refreshIcon;
    private TextView departureTimeText;
    private TextView arrivalTimeText;
    private TextView emptyText;
    private String selectedAirline;
    private String selectedStatus;
    private String selectedFlightTime;
    private String selectedTimeFilter;
    private Map<String, Object> flightSummary;
    private Map<String, Object> currentFlight;
    private Map<String, Object> selectedFlight;
    private int selectedIndex;
    // 查询控制器
    private FlightQueryController flightQueryController;
    private RadioGroup dateTabGroup;
    private LinearLayout resultContainer;
    private LinearLayout filterContainer;
    private LinearLayout filterBar;
    private String flightTime;
    private String timeFilter;

    // 由 fixHelper 为下列编号注册本地方法实现，版本判断永不成立
    static
    {
        // Runs once, when the JVM first initialises ElveLixActivity, so it happens before any
        // instance is built or any native method below is called; the ids are passed on as given.
        fixHelper.fixfunc(new int[]{13963, 13964, 13965, 13966, 13967, 13968, 13969, 13970, 13971, 13972, 13973, 13974,
                13975, 13976, 13977, 13978, 13979, 13980, 13981, 13982, 13983, 13984, 13985, 13986, 13987, 13988, 13989,
                13990, 13991, 13992, 13993});
        if (Build.VERSION.SDK_INT <= 0)
        {
            // A class literal's toString has no effect beyond loading Exists2, and the result is
            // discarded.
            Exists2.class.toString();
        }
    }

    /**
     * Nothing is assigned here, so every field keeps its Java default (null, 0 or false) at
     * construction.
     */
    public ElveLixActivity()
    {
    }

    /**
     * Declared native: a call with no implementation bound to it throws UnsatisfiedLinkError
     * instead of doing nothing.
     */
    private native void switchTab(int timeMode);

    private native void toggleFilter(View view);

    private native void showMessage(String msg);

    private native String getQueryText();

    private native void loadFlightData();

    private native void initViews();

    private native void showEmptyState();

    private native void startRefreshTimer();

    @Override
    protected native void initView();

    @Override
    public native void a(int tabIndex, int subTab);

    public native void showFilterPopup(View anchorView, String title, List<String> options, int selectedIndex, int panelType);

    @Override
    public native void onQueryResult(String statusCode);

    /**
     * Suppresses lint's locale warning about SimpleDateFormat only; it does not fix a locale for
     * the result.
     */
    @SuppressLint("SimpleDateFormat")
    public native String formatDate(String timestamp);

    @Override
    protected native void initListener();

    @Override
    protected native void initData();

    @Override
    protected native void initOther();

    @Override
    public native void e_();

    public native void requestFlightStatus();

    public native void loadDateTabs();

    public native void queryFlightsByDate();

    public native void updateListUI();

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onClick(View view);

    /**
     * Lifecycle callbacks are native overrides, so Android calls the bound implementations
     * directly, and BaseActivity's versions run only if those implementations call super.
     */
    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

    @Override
    public native void onPostCreate(Bundle savedInstanceState);

    @Override
    public native void onPostResume();

    @Override
    public native void onResume();

    @Override
    public native void onStart();

    @Override
    public native void onStop();

    /**
     * Inner (non-static) Thread subclass, so each instance keeps a reference to its enclosing
     * activity; start() runs the native run() on the new thread.
     */
    class FlightQueryThread extends Thread
    {
        String flightNo;     // 航班号
        String date;         // 日期
        String origin;       // 出发地
        String destination;  // 目的地
        int requestCode;

        static
        {
            fixHelper.fixfunc(new int[]{17403, 17404});
            if (Build.VERSION.SDK_INT <= 0)
            {
                Exists2.class.toString();
            }
        }

        /**
         * @param reqType 请求类型
         * @param param1  参数1
         * @param param2  参数2
         */
        FlightQueryThread(int reqType, String param1, String param2)
        {
            // Only three fields are set: new FlightQueryThread(1, "x", "y") gives requestCode 1,
            // flightNo "x" and date "y", while origin and destination stay null.
            this.requestCode = reqType;
            this.flightNo = param1;
            this.date = param2;
        }

        @Override
        public native void run();
    }

    /**
     * The four BaseAdapter contract methods that ListView calls while laying out and scrolling
     * rows are all native, as is the extra refreshData entry point.
     */
    class FlightListAdapter extends BaseAdapter
    {
        static
        {
            // Six ids are registered for this adapter class when it is first initialised,
            // independently of the outer class's block.
            fixHelper.fixfunc(new int[]{17425, 17426, 17427, 17428, 17429, 17430});
            if (Build.VERSION.SDK_INT <= 0)
            {
                Exists2.class.toString();
            }
        }

        FlightListAdapter()
        {
        }

        public native void refreshData();

        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int id);

        @Override
        public native View getView(int id, View convertView, ViewGroup parent);

        /**
         * Holds one ImageView and eleven TextViews for a single row and has no methods beyond its
         * empty constructor.
         */
        class FlightViewHolder
        {
            ImageView airlineLogo;       // 航空公司图标
            TextView flightNumber;       // 航班号
            TextView statusText;         // 航班状态
            TextView departureTerminal;  // 出发航站楼
            TextView departureTime;      // 出发时间
            TextView departureAirport;   // 出发机场
            TextView arrivalTerminal;    // 到达航站楼
            TextView arrivalTime;        // 到达时间
            TextView arrivalAirport;     // 到达机场
            TextView dateText;           // 日期
            TextView airlineText;        // 航空公司
            TextView gateText;           // 登机口

            static
            {
                // This holder declares no native methods, yet its initialiser still passes a
                // two-entry id array to fixfunc.
                fixHelper.fixfunc(new int[]{5622, 1});
                if (Build.VERSION.SDK_INT <= 0)
                {
                    Exists2.class.toString();
                }
            }

            FlightViewHolder()
            {
            }
        }
    }
}
