/*
 * Lets the user pick a country, province or city from a list fetched from the backend, and hands
 * the chosen row back to the caller. The "which" extra selects the level: 3, 4 or 5. initListener
 * binds the views and calls loadAreas, which fills requestParams and sends the qryAreaInfos
 * request on a new thread. responseListener parses the "infos" list into areas and signals
 * handler, which calls showAreas on the thread that created it. Building AreaListAdapter also
 * fills letterPositions and letters, so the side letter index can jump to the first row of each
 * group; tapping a row returns it under "area" with RESULT_OK.
 */
package com.neu.airchina.membercenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.ui.indexablelistview.IndexableListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@com.networkbench.agent.impl.instrumentation.NBSInstrumented
public class SelectAreaActivity extends BaseActivity {

    /**
     * Tracing handle used by the performance instrumentation; nothing else in this class reads it.
     */
    public com.networkbench.agent.impl.instrumentation.NBSTraceUnit _nbs_trace;

    private Context context4;
    private Resources resources;
    private TextView titleView;
    private LinearLayout leftButton;

    private ListView areaListView;
    private IndexableListView letterListView;
    private TextView overlayView;
    /**
     * Maps each orderChar value to the index of the first row that carries it, and is rebuilt on
     * every AreaListAdapter construction.
     */
    private HashMap<String, Integer> letterPositions;
    /**
     * Has the same length as areas; it holds the orderChar at the first row of each group and null
     * at every other index.
     */
    private String[] letters;
    /**
     * A single instance is kept, so removeCallbacks in the letter listener can cancel a pending
     * hide before posting it again.
     */
    private HideOverlayTask hideOverlayTask;
    AreaListAdapter adapter;

    private List<Map<String, Object>> areas;
    private Intent intent;

    /**
     * This value is only read from and written back to the "current" key of the saved instance
     * state.
     */
    private int currentIndex = 0;
    /**
     * Stays -1 until initView reads the "which" extra; 3, 4 and 5 choose the title and areaLevel
     * 0, 1 or 2, and any other value sets neither.
     */
    private int pickerType = -1;
    /**
     * Reused for every load; loadAreas clears it first, so parameters from an earlier load do not
     * linger.
     */
    private Map<String, Object> requestParams = new HashMap<String, Object>();
    protected String pageTitle = "BaseActivity";
    /**
     * The callback does not touch views itself; it stores the parsed list and leaves the display
     * to handler.
     */
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse arg0) {
            JSONObject json = arg0.getResponseJSON();
            try {
                // Only a body statusCode of 200 replaces areas; any other code leaves the list
                // unchanged, and a missing key or parse error is logged and ignored.
                if(json.getInt("statusCode") == 200){
                    JSONObject rsp = json.getJSONObject("resp");
                    areas = JsonUtils.parseMapList(rsp.getString("infos"));
                    handler.sendEmptyMessage(0);
                }
            } catch(Exception e){
                Logger.log(e.getMessage());
            }
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            showAreas(areas);
        }
    };

    @Override
    protected void initView() {
        context4 = this;
        resources = getResources();

        // The title and back button belong to the action bar's custom view, not to the content
        // layout.
        View view = actionBar.getCustomView();
        titleView = (TextView)view.findViewById(R.id.tv_actionbar_title);
        leftButton = (LinearLayout)view.findViewById(R.id.layout_actionbar_left);

        intent = getIntent();
        // Without a "which" extra, pickerType stays -1 and no title is set.
        if(intent != null && intent.hasExtra("which")){
            pickerType = intent.getIntExtra("which", -1);
        }

        if(pickerType == 3){
            titleView.setText(resources.getString(R.string.mi_national_choice));
        } else if(pickerType == 4){
            titleView.setText(resources.getString(R.string.mi_province_choice));
        } else if(pickerType == 5){
            titleView.setText(resources.getString(R.string.mi_city_choice));
        }

        leftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        areaListView = (ListView)findViewById(R.id.city_list);
        letterListView = (IndexableListView)findViewById(R.id.cityLetterListView);
        overlayView = (TextView)findViewById(R.id.overlay);
        letterPositions = new HashMap<>();
        hideOverlayTask = new HideOverlayTask();

        // loadAreas reads pickerType and intent, so initView must already have run; the response
        // later sets the adapter on areaListView, which is bound just above.
        loadAreas();
    }

    @Override
    protected void initData() {
        // letterListView and areaListView are bound in initListener, so that method must run
        // before this one.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                (SelectAreaActivity.this).finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        letterListView.setOnTouchingLetterChangedListener(new IndexableListView.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String s) {
                if(letterPositions.get(s) != null){
                    int position = letterPositions.get(s);
                    areaListView.setSelection(position);
                    overlayView.setText(letters[position]);
                    overlayView.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(hideOverlayTask);
                    handler.postDelayed(hideOverlayTask, 1500);
                }
            }
        });

        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The whole row map from the response, with areaName, areaCode and orderChar, is
                // what goes back to the caller.
                Map<String, Object> map = (Map<String, Object>)parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("area", (Serializable)map);
                (SelectAreaActivity.this).setResult(RESULT_OK, intent);
                (SelectAreaActivity.this).finish();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    @Override
    protected void initOther() {
        this.pageTitle = "选择国家/地区";
    }

    private class HideOverlayTask implements Runnable{
        @Override
        public void run() {
            overlayView.setVisibility(View.GONE);
        }
    }

    /**
     * Levels 4 and 5 also send the caller's "areaCode" extra as parentArea, so those launches need
     * that extra. A "flag" extra of 1 adds entryFlag "ev". The loading indicator stays up until
     * showAreas gets a list.
     */
    private void loadAreas(){
        showLoading();
        requestParams.clear();
        if(pickerType == 3){
            requestParams.put("areaLevel", "0");
        } else if(pickerType == 4){
            requestParams.put("areaLevel", "1");
            requestParams.put("parentArea", intent.getExtras().getString("areaCode"));
        } else if(pickerType == 5){
            requestParams.put("areaLevel", "2");
            requestParams.put("parentArea", intent.getExtras().getString("areaCode"));
        }
        int flag = getIntent().getIntExtra("flag", 0);
        if (1 == flag) {
            requestParams.put("entryFlag", "ev");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo", "qryAreaInfos", responseListener, "zh_CN", requestParams);
            }
        }).start();
    }

    /**
     * A null list leaves the loading state as it is; any non-null list, even an empty one,
     * installs a new adapter and hides loading.
     */
    private void showAreas(List<Map<String, Object>> areas){
        if(areas != null){
            adapter = new AreaListAdapter(this, areas);
            areaListView.setAdapter(adapter);
            hideLoading();
        }
    }

    /**
     * Grouping compares each row only with the row before it, so equal orderChar values form one
     * group only when they are adjacent; if a letter comes back later, letterPositions keeps the
     * later index.
     */
    private class AreaListAdapter extends BaseAdapter {
        private List<Map<String, Object>> items;
        private LayoutInflater inflater;
        private class ViewHolder {
            TextView alpha;
            TextView name;
        }

        public AreaListAdapter(Context ctx, List<Map<String, Object>> items) {
            this.inflater = LayoutInflater.from(ctx);
            this.items = items;

            // Example: orderChar values A, A, B give letterPositions {A=0, B=2} and letters [A,
            // null, B]. Every item needs a non-null orderChar, because toString is called on it.
            letterPositions = new HashMap<String, Integer>();
            letters = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                Map<String, Object> map = items.get(i);
                String currentStr = map.get("orderChar").toString();
                String previewStr = "";
                if (i - 1 >= 0) {
                    previewStr = items.get(i - 1).get("orderChar").toString();
                }
                if (!previewStr.equals(currentStr)) {
                    String name = map.get("orderChar").toString();
                    letterPositions.put(name, i);
                    letters[i] = name;
                }
            }
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list view shows no rows.
            return null == items ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return null == items ? null : items.get(i);
        }


        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int j, View view, ViewGroup viewGroup) {
            ViewHolder vHolder;
            // the holder is stored under a key that depends on the position
            if (view != null && view.getTag(R.id.list_view + j) != null) {
                vHolder = (ViewHolder) view.getTag(R.id.list_view + j);
            } else {
                vHolder = new ViewHolder();
                view = inflater.inflate(R.layout.item_city_list, null);
                vHolder.alpha = (TextView) view.findViewById(R.id.alpha);
                vHolder.name = (TextView) view.findViewById(R.id.name);
                view.setTag(R.id.list_view + j, vHolder);
            }

            String currentStr = "";
            String previewStr = "";
            if (null != items && items.size() > 0) {
                Map<String, Object> item = items.get(j);
                vHolder.name.setText(item.get("areaName").toString() + "(" + item.get("areaCode").toString() + ")");
                currentStr = item.get("orderChar").toString();
                if (j - 1 >= 0) {
                    previewStr = items.get(j - 1).get("orderChar").toString();
                }
            }
            if (!previewStr.equals(currentStr)) {
                vHolder.alpha.setVisibility(View.VISIBLE);
                vHolder.alpha.setText(currentStr);
            } else {
                vHolder.alpha.setVisibility(View.GONE);
            }

            return view;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reports the key press to the tracing instrumentation, then handles it as usual.
		NBSActionInstrumentation.onKeyDownAction( keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides below each wrap the superclass call with begin and end reports
        // to the tracing instrumentation.
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

    com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(getClass().getName());
    // The layout is set before super.onCreate, so its views exist for anything that super.onCreate
    // runs.
    setContentView(R.layout.layout_activity_select_area);

        super.onCreate(savedInstanceState);

        // currentIndex is restored only when a saved "current" key exists; otherwise it stays 0.
        if(savedInstanceState != null && savedInstanceState.containsKey("current")){
            currentIndex = savedInstanceState.getInt("current", 0);
        }
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(outState != null){
            // Writes currentIndex so the matching check in onCreate can restore it after the
            // activity is recreated.
            outState.putInt("current", currentIndex);
        }
    }
}
