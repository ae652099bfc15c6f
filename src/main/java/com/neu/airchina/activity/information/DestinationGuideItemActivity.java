/*
 * Shows the airport cities of one guide category and opens a web guide page for the chosen city.
 * initView reads the category index from the intent and picks the title. initListener builds the
 * layout in code and collects the six code arrays into cityCodeGroups. initData then binds the
 * adapter, which resolves each lowercase code to a display name through AirportManager. The
 * category index picks both the title and the code group, so titleResIds and cityCodeGroups must
 * keep the same order.
 */
package com.neu.airchina.activity.information;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.TravelUtils.LanguageUtil;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类城市
 */
@NBSInstrumented
public class DestinationGuideItemActivity extends BaseActivity {

    private ListView listView;
    /**
     * Category position from the caller, defaulting to 0. It indexes both titleResIds and
     * cityCodeGroups, so it must be from 0 to 5.
     */
    private int selectedIndex;

    @Override
    protected void initView() {
        View actionbarStub = actionBar.getCustomView();
        LinearLayout actionbarHeadBut = (LinearLayout) actionbarStub.findViewById(R.id.layout_actionbar_left);
        TextView actionbarTitle_Tv = (TextView) actionbarStub.findViewById(R.id.tv_actionbar_title);

        //获取前页传过来的参数为页面名赋值
        selectedIndex = getIntent().getIntExtra("index", 0);
        // No range check is made: the index is used directly as an array position.
        actionbarTitle_Tv.setText(titleResIds[selectedIndex]);

        actionbarTitle_Tv.setVisibility(View.VISIBLE);
        actionbarHeadBut.setVisibility(View.VISIBLE);
        actionbarHeadBut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Order matches the index sent by DestinationGuideActivity: 0 special cities, 1 hot cities, 2
     * beaches, 3 original, 4 honeymoon, 5 food.
     */
    private final int[] titleResIds = new int[]{
            R.string.CharacteristicsCity, R.string.HottestCity, R.string.BeautifulBeach,
            R.string.Original, R.string.HoneymoonTrip, R.string.GreatFood
    };
    /**
     * Codes are stored in lowercase. They are uppercased for the name lookup and used as-is in the
     * guide URL. The groups hold 18, 17, 15, 20, 15 and 14 codes, which is the row count for each
     * category.
     */
    private final String[] cityCodesA = new String[]{
            "icn", "ctu", "fra", "mfm", "mel", "hrb",
            "kul", "gru", "svo", "jfk", "mad", "tna",
            "bav", "dyg", "jdz", "khi", "khn", "tyn"
    };
    private final String[] cityCodesB = new String[]{
            "pek", "can", "sha", "yvr", "nrt", "fco",
            "lgw", "szx", "lxa", "lax", "tsn", "arn",
            "cgq", "dnh", "txn", "blr", "wnz"
    };
    private final String[] cityCodesC = new String[]{
            "hkg", "syd", "zuh", "tae", "ynt", "pus",
            "fuk", "tao", "xmn", "dlc", "oka", "hak",
            "syx", "weh", "mnl"
    };
    private final String[] cityCodesD = new String[]{
            "kwe", "hfe", "ljg", "xiy", "het", "rgn",
            "she", "kmg", "del", "kwl", "xnn", "sgn",
            "ktm", "lhw", "nng", "jgs", "fnj", "uln",
            "inc", "wux"
    };
    private final String[] cityCodesE = new String[]{
            "sin", "hgh", "hij", "cts", "dxb", "ngo",
            "mxp", "cdg", "ath", "hkt", "jzh", "lzy",
            "bkk", "cgk", "cju"
    };
    private final String[] cityCodesF = new String[]{
            "ckg", "wuh", "nkg", "itm", "urc", "sfo",
            "foc", "dus", "tpe", "ngb", "muc", "ynj",
            "csx", "cgo"
    };
    /**
     * Filled in initListener. The adapter reads it on every call, so the list must not be bound
     * before that method runs.
     */
    private List<String[]> cityCodeGroups;

    @Override
    protected void initListener() {
        //layout
        LinearLayout.LayoutParams matchMatch = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //layout in layout
        context = this;
        // The layout is built in code: a white full-size LinearLayout holding a full-size
        // ListView. The white divider makes the row separators blend into the background.
        LinearLayout layoutin = new LinearLayout(this);
        LinearLayout bigLayout = layoutin;
        bigLayout.setLayoutParams(matchMatch);
        bigLayout.setBackgroundColor(Color.WHITE);

        listView = new ListView(context);
        listView.setLayoutParams(matchMatch);
        listView.setDivider(new ColorDrawable(Color.WHITE));
        bigLayout.addView(listView);

        setContentView(layoutin);

        // Adding the arrays in A to F order makes list position equal category index, so 3 maps to
        // cityCodesD and its 20 codes.
        cityCodeGroups = new ArrayList<>();
        cityCodeGroups.add(cityCodesA);
        cityCodeGroups.add(cityCodesB);
        cityCodeGroups.add(cityCodesC);
        cityCodeGroups.add(cityCodesD);
        cityCodeGroups.add(cityCodesE);
        cityCodeGroups.add(cityCodesF);
        // 传进来的td统计页面名
        if (getIntent().hasExtra("tdPageName")) {
            tcPageName = getIntent().getStringExtra("tdPageName");
        }
    }

    /**
     * Created with the activity, but it reads selectedIndex and cityCodeGroups only when the list
     * asks for rows, so by then both are set.
     */
    private ListAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Row count is the length of the selected group. For example, index 5 gives the 14
            // codes of cityCodesF.
            return cityCodeGroups.get(selectedIndex).length;
        }

        @Override
        public Object getItem(int position) {
            return cityCodeGroups.get(selectedIndex)[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row ID, since rows are fixed for the life of the screen.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused, and only its text is replaced. The text is the
            // airport name looked up from the uppercased code, so "pek" is looked up as "PEK".
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_model_introduction, null);
            }
            ((TextView) convertView.findViewById(R.id.textView)).setText(
                    AirportManager.getInstance(context).getNameByCode(cityCodeGroups.get(selectedIndex)[position].toUpperCase()));
            return convertView;
        }
    };

    @Override
    protected void initData() {
        // The item click builds the guide URL from the lowercase code plus "@pg" and the language
        // code with underscores removed, in lowercase. For example, a language code of zh_CN with
        // code pek ends the URL with "pek@pgzhcn".
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://m.carrier.example/ac/c/invoke/bdgl/"
                        + cityCodeGroups.get(selectedIndex)[position] + "@pg" + LanguageUtil.getLanguageCode().replace("_", "").toLowerCase());
                // Forwards this screen's readable pageName, set in initOther, to the web view.
                intent.putExtra("pageName", pageName);
                // The web view title uses the same uppercased-code lookup as the list row, so the
                // title matches the tapped name.
                intent.putExtra("title", AirportManager.getInstance(context).getNameByCode(cityCodeGroups.get(selectedIndex)[position].toUpperCase()));
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    protected void initOther() {
        // Readable page label used by BaseActivity, separate from the numeric tcPageName.
        pageName = "目的地指南页面";
    }

    /**
     * Field the monitoring agent attaches its trace data to. The code shown never assigns or reads
     * it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base setup hooks that build this screen are
        // timed as part of creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onStop() {
        // Reports the stop to the app-state monitor before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded and then handed to the base class, which still decides how it
        // is handled.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
