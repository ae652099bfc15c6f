/*
 * A flight-selection screen for a date change that keeps all of its logic in native methods: the
 * init overrides, the lifecycle callbacks, onClick and a set of private helpers overloaded on int,
 * String and boolean parameters. Fields hold two FlightClassDataModel lists, map-based flight data
 * lists, request parameters, fee entries, several filter and sort flags, and the views and
 * adapters those methods drive. The outer class registers with fixHelper.fixfunc from its static
 * initializer. The two adapters and the view holder instead register from instance initializers
 * guarded by static flags on the outer class, so each of those runs on its first instantiation
 * rather than at class load.
 */
package com.neu.airchina.changedate;

import a.does.not.Exists2;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.changedate.flight.FlightClassDataModel;
import com.neu.airchina.changedate.flight.FlightClassPresenter;
import com.neu.airchina.changedate.flight.FlightInfoAdapter;
import com.neu.airchina.changedate.data.ChangeDateInfo;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择改签航班页面
 * */
@NBSInstrumented
public class ChangeDateSelectFlightActivity extends BaseActivity  implements View.OnClickListener ,TraceFieldInterface {
    private List<FlightClassDataModel> outboundFlights;
    private List<FlightClassDataModel> returnFlights;
    private Date selectedDate;
    private Resources resources;
    private boolean isRoundTrip;
    private FlightClassPresenter selectedFlight;
    /**
     * Keys are strings and values are untyped, so every reader has to cast what it takes out.
     */
    private HashMap<String, Object> requestParams;
    private String selectedFlightNo;
    private Dialog dialog;
    private View contentView;
    private RadioGroup timeRadioGroup;
    private RadioButton selectedTab;
    private TextView titleText;
    private TextView flightTitleText;
    private TextView tipText;
    private FrameLayout sortContainer;
    private FrameLayout.LayoutParams sortLayoutParams;
    private View sortView;
    private View confirmView;
    private View cancelView;
    private RadioGroup priceRadioGroup;
    private RadioGroup sortRadioGroup;
    private RadioGroup cabinRadioGroup;
    private FlightInfoAdapter flightInfoAdapter;
    private TextView selectedDay;
    private String selectedDateText;
    private int selectedIndex;
    private boolean isFilterDirect;
    private boolean isSortByTime;
    private boolean isSortByPrice;
    private Intent intent;
    private List<Map<String, Object>> flightDataList;
    private List<Map<String, Object>> filterDataList;
    private List<ChangeDateInfo.TaxesFees> taxesFees;
    private Handler handler;
    private WLResponseListener queryListener;
    private boolean isLoaded;
    private boolean isShowingSort;
    private boolean isShowingCabin;
    private boolean hasReturnFlight;
    private LinearLayout listLayout;
    private ListView flightListView;
    private FlightListAdapter flightListAdapter;
    private ChangeDateSelectFlightActivity.SelectedFlightAdapter selectedFlightAdapter;
    private View headerView;
    private View footerView;
    private View emptyView;
    private TextView departCityText;
    private TextView arriveCityText;
    private TextView dateText;
    private TextView weekText;
    private TextView flightCountText;
    private View loadingView;
    private View errorView;
    private View retryView;
    private View bottomView;
    private View returnTabView;
    private View outboundTabView;
    /**
     * Each flag is read and set only inside a block synchronized on
     * ChangeDateSelectFlightActivity.class, so exactly one thread runs the matching fixfunc call;
     * because the flags are static, they persist across activity instances for the life of the
     * class.
     */
    private static boolean flightListAdapterFixed;
    private static boolean selectedFlightAdapterFixed;
    private static boolean flightViewHolderFixed;

    // 向 fixHelper 注册本类的本地方法
    static {
        // Runs once when the outer class initializes; the nested classes register separately and
        // later, from their own initializers.
        fixHelper.fixfunc(new int[]{1864, 1865, 1866, 1867, 1868, 1869, 1870, 1871, 1872, 1873, 1874, 1875, 1876, 1877,
                1878, 1879, 1880, 1881, 1882, 1883, 1884, 1885, 1886, 1887, 1888, 1889, 1890});
        // 永不成立的分支
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Overloads of a, b and c are chosen at compile time by argument type, so a call with an int,
     * a String or a boolean reaches a different native entry.
     */
    private native void a(int position);

    private native void a(String text);

    private native void a(boolean checked);

    private native void b(int position);

    private native void b(boolean checked);

    private native void c(int position);

    private native void c(boolean checked);

    private native void j();

    private native void k();

    private native void l();

    private native void m();

    private native void n();

    private native void o();

    private native void p();

    @Override
    protected native void initView();

    @Override
    protected native void initListener();

    @Override
    protected native void initData();

    @Override
    protected native void initOther();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Receives the clicked view for every view whose click listener is this activity; v tells the
     * native code which view fired.
     */
    @Override
    public native void onClick(View v);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

    @Override
    public native void onPostCreate(Bundle savedInstanceState);

    @Override
    public native void onPostResume();

    @Override
    public native void onStart();

    @Override
    public native void onStop();

    // ========== 内部类：航班列表Adapter ==========
     class FlightListAdapter extends BaseAdapter {

        {
            // This registers the adapter's own native methods when the first instance of this
            // inner class is created, separately from the activity.
            synchronized (ChangeDateSelectFlightActivity.class) {
                // The flag is set before fixfunc is called, so if that call throws, later
                // instances skip registration rather than retry it.
                if (!flightListAdapterFixed) {
                    flightListAdapterFixed = true;
                    // Runs at most once for this loaded class, on the first FlightListAdapter
                    // construction, instead of at class initialization as in the outer class.
                    fixHelper.fixfunc(new int[]{1998, 1999, 2000, 2001, 2002, 2003});
                    if (Build.VERSION.SDK_INT <= 0) {
                        Exists2.class.toString();
                    }
                }
            }
        }

        /**
         * Java runs the instance initializer above before this body, so registration is done by
         * the time the constructor returns.
         */
        public FlightListAdapter(List<FlightClassDataModel> flights) {

        }

        public native void a(List<FlightClassDataModel> flights);

        /**
         * The returned count bounds every position passed to getItem, getItemId and getView, which
         * run from 0 to count minus 1.
         */
        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);

        /**
         * Called by the ListView for each visible position with a reusable row or null; the
         * returned view is what that row displays.
         */
        @Override
        public native View getView(int position, View convertView, ViewGroup parent);
    }
    // ========== 内部类：Adapter ==========
     class SelectedFlightAdapter extends BaseAdapter {

        {
            // Locks the same monitor as the other two initializers, so the three registrations
            // never overlap even when instances are created on different threads; the implicit
            // default constructor still runs this block.
            synchronized (ChangeDateSelectFlightActivity.class) {
                if (!selectedFlightAdapterFixed) {
                    selectedFlightAdapterFixed = true;
                    fixHelper.fixfunc(new int[]{2048, 2049, 2050, 2051, 2052});
                    if (Build.VERSION.SDK_INT <= 0) {
                        Exists2.class.toString();
                    }
                }
            }
        }

        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);

        @Override
        public native View getView(int position, View convertView, ViewGroup parent);
    }

    // ========== ViewHolder ==========
    class FlightViewHolder {
        TextView airlineText;
        TextView flightNumberText;
        TextView departTimeText;
        TextView arriveTimeText;
        TextView departAirportText;
        TextView arriveAirportText;
        TextView durationText;
        TextView cabinText;
        TextView priceText;
        TextView seatText;
        TextView statusText;
        TextView feeText;
        TextView taxText;
        TextView totalText;
        TextView remarkText;
        TextView tagText;

        {
            // Without the guard this block would call fixfunc for every FlightViewHolder created;
            // with it, only the first construction does.
            synchronized (ChangeDateSelectFlightActivity.class) {
                if (!flightViewHolderFixed) {
                    flightViewHolderFixed = true;
                    fixHelper.fixfunc(new int[]{1958, 1});
                    if (Build.VERSION.SDK_INT <= 0) {
                        Exists2.class.toString();
                    }
                }
            }
        }
    }
}
