/*
 * A date-change query screen whose behavior lives entirely in native methods: the four init
 * overrides, the lifecycle callbacks, onActivityResult and three private helpers have no Java
 * bodies and are bound at run time through JNI. The Java side only declares the state those
 * methods share (query and error flags, a page index, the query date, two WLResponseListener
 * fields and a Handler) and the views, two BaseAdapter subclasses and a holder class they work
 * with. Each class's static initializer passes a fixed int array to fixHelper.fixfunc, and class
 * initialization always precedes the first instance or method use, so that call runs once per
 * class before any of its native methods can be reached.
 */
package com.neu.airchina.changedate;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.changedate.flight.FlightClassPresenter;
import com.neu.airchina.changedate.data.ChangeDateDelay;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.List;

/**
 * 改签查询页面
 */

@NBSInstrumented
public class ChangeDateQueryActivity extends BaseActivity implements TraceFieldInterface {
    private LinearLayout contentLayout;
    private boolean isSelecting;
    private boolean hasResult;
    private boolean isNetworkError;
    private int pageIndex;
    private ChangeDateQueryActivity.FlightResultAdapter resultAdapter;
    private DateListAdapter dateListAdapter;
    private ChangeDateDelay delayInfo;
    private TextView titleText;
    private boolean hasQueried;
    private String queryDate;
    private boolean isRefreshing;
    private WLResponseListener queryListener;
    private WLResponseListener detailListener;
    /**
     * The annotation only silences Android Lint's warning that a Handler owned by an activity can
     * keep it alive while messages are queued; it does not change runtime behavior.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;
    LinearLayout headerLayout;
    TextView headerText;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View dividerView;
    private View tipsView;
    private View noticeView;
    private View footerView;
    private Button searchButton;
    private Button confirmButton;
    private Button prevButton;
    private Button nextButton;
    private EditText startDateEdit;
    private EditText endDateEdit;
    private EditText flightNoEdit;
    private EditText remarkEdit;
    private RelativeLayout topLayout;
    private RelativeLayout bottomLayout;
    private ListView resultList;
    private ImageView arrowImage;
    private LinearLayout dateContainer;

    // 向 fixHelper 注册本类的本地方法
    static {
        // Runs when the JVM initializes this class, which happens once per class loader, so the
        // array is handed over a single time no matter how many activity instances are created.
        fixHelper.fixfunc(new int[]{10258, 10259, 10260, 10261, 10262, 10263, 10264, 10265, 10266, 10267, 10268, 10269,
                10270, 10271, 10272});
        // 永不成立的分支
        if (Build.VERSION.SDK_INT <= 0) {
            // A class literal is resolved only when its statement executes, so Exists2 is loaded
            // only if the condition holds.
            Exists2.class.toString();
        }
    }

    private native void a(String value);

    private native void a(String first, String second, String third, String fourth);

    private native void j();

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

    // ========== 内部类：结果列表Adapter ==========
    class FlightResultAdapter extends BaseAdapter {
        /**
         * No Java statement in this file reads or assigns this list.
         */
        private List<FlightClassPresenter> resultItems;

        static {
            // Same once-per-class registration as the enclosing activity, with its own array.
            fixHelper.fixfunc(new int[]{13917, 13918, 13919, 13920, 13921, 13922});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        public native void a(List<FlightClassPresenter> items);

        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);

        /**
         * ListView passes a recycled row as convertView, or null when none is available, and shows
         * whatever view is returned for that position.
         */
        @Override
        public native View getView(int position, View convertView, ViewGroup parent);
    }

    /**
     * 日期列表adapter
     */
    class DateListAdapter  extends  BaseAdapter  {

        static {
            fixHelper.fixfunc(new int[]{13870, 13871, 13872, 13873, 13874});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        /**
         * ListView asks for the count before requesting rows, so every position later passed to
         * getItem, getItemId and getView lies between 0 and count minus 1.
         */
        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);

        @Override
        public native View getView(int position, View convertView, ViewGroup parent);
    }

    // ========== 内部类：列表项ViewHolder ==========
    class ResultViewHolder {
        /**
         * Package-private, so the enclosing activity and its adapters can assign these directly;
         * the class declares no constructor or methods of its own.
         */
        TextView dateText;
        TextView flightNumberText;
        TextView routeText;
        TextView cabinText;
        TextView statusText;
        TextView priceText;
        TextView feeText;
        TextView departTimeText;
        TextView arriveTimeText;
        View itemView;

        static {
            fixHelper.fixfunc(new int[]{13802, 1});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }
    }
}
