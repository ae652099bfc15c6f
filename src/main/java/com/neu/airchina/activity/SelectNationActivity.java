/*
 * Shows a searchable list of nationalities and returns the row the user taps to the calling
 * activity. initView sets the action-bar title from the "title" extra, or a default string, and
 * wires the back button to finish. initListener inflates the layout and builds nationalsList from
 * four fixed region entries in the current language followed by the nationalities from
 * AirportManager. It hands that list to NationalsAdapter, whose constructor records the first row
 * of each "sort" letter in letterPositions and sectionLetters. initData relies on the views and
 * adapter set in initListener: the letter bar jumps within the full list, the search button runs
 * SearchNationalsTask, clearing the box restores the full list, and a tap returns the row.
 */
package com.neu.airchina.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.indexablelistview.IndexableListView;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择国家/国籍页面
 */
@NBSInstrumented
public class SelectNationActivity extends BaseActivity {

    /**
     * 国家/国籍列表
     */
    private ListView nationalsListView;

    /**
     * 字母索引列表
     */
    private IndexableListView letterListView;

    /**
     * 国家/国籍适配器
     */
    private NationalsAdapter nationalsAdapter;

    /**
     * 搜索按钮
     */
    private ImageButton searchButton;

    /**
     * 搜索框
     */
    private EditText searchEditText;

    /**
     * 字母索引列表提示使用的view大的字母view-TextView
     */
    private TextView overlayText;
    /**
     * Hides the large overlay letter; the letter listener posts it 1500 ms after each touch.
     */
    private HideOverlayTask hideOverlayTask;

    /**
     * 以该字母索引为开头的国家/国籍
     * 键值分别：字母、第一个字母索引为该字母的国家/国籍在列表中的位置
     */
    private HashMap<String, Integer> letterPositions;

    /**
     * 以该字母索引为开头的国家/国籍
     * 键值分别：第一个字母索引为该字母的国家/国籍在列表中的位置、字母
     */
    private String sectionLetters[];
    public NBSTraceUnit traceUnit;
    /**
     * Main-thread handler; in this class it only delays hiding the overlay letter.
     */
    private Handler handler = new Handler();

    /**
     * The full, unfiltered list. The adapter keeps this same instance until a search replaces it,
     * and onLetterChanged compares by reference to tell whether search results are showing.
     */
    private List<Map<String, Object>> nationalsList = new ArrayList<>();

    @Override
    protected void initView() {
        View customView = actionBar.getCustomView();
        TextView title = customView.findViewById(R.id.tv_actionbar_title);
        LinearLayout back = customView.findViewById(R.id.layout_actionbar_left);
        back.setVisibility(View.VISIBLE);

        // 创建活动时接收到的Intent对象
        Intent intent = getIntent();
        // A caller-supplied "title" extra overrides the default heading; without it, or with no
        // intent, the default nationality string is used.
        if (intent != null && intent.hasExtra("title")) {
            title.setText(intent.getStringExtra("title"));
        } else {
            title.setText(getResources().getString(R.string.choose_nationals));
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The content view is set here, so every findViewById below, and everything initData
        // touches, depends on this method having run first.
        setContentView(R.layout.layout_activity_select_nationals);
        nationalsListView = (ListView) findViewById(R.id.lv_nationals);
        letterListView = (IndexableListView) findViewById(R.id.lv_letter);
        overlayText = (TextView) findViewById(R.id.overlay);
        searchButton = (ImageButton) findViewById(R.id.btnSearch);
        searchEditText = (EditText) findViewById(R.id.etSearch);
        hideOverlayTask = new HideOverlayTask();

        List<Map<String, Object>> list;
        String language = LanguageUtil.getLanguage();
        // Only the exact code "zh" gets the Chinese names; any other language code gets the
        // English entries.
        if ("zh".equals(language)) {
            // These four entries have an empty "sort". They therefore sit above the database rows
            // with no letter header, and the adapter records no letter position for them.
            list = JsonUtils.parseList("[{ \"nationalityId\": \"CN\", \"nationality\": \"中国\", \"sort\": \"\", \"findCode\": \"zg#zhongguo#中国\" },"
                    + "{ \"nationalityId\": \"HK\", \"nationality\": \"中国香港\", \"sort\": \"\", \"findCode\": \"xg#xianggangdiqu#中国香港\" },"
                    + "{ \"nationalityId\": \"MO\", \"nationality\": \"中国澳门\", \"sort\": \"\", \"findCode\": \"am#aomendiqu#中国澳门\" },"
                    + "{ \"nationalityId\": \"TW\", \"nationality\": \"中国台湾\", \"sort\": \"\", \"findCode\": \"tw#taiwandiqu#中国台湾\" }]");
        } else {
            list = JsonUtils.parseList("[{ \"nationalityId\": \"CN\", \"nationality\": \"China\", \"sort\": \"\", \"findCode\": \"cn#China#China\" },"
                    + "{ \"nationalityId\": \"HK\", \"nationality\": \"Hongkong,China\", \"sort\": \"\", \"findCode\": \"hk#HongKong#Hongkong,China\" },"
                    + "{ \"nationalityId\": \"MO\", \"nationality\": \"Macao,China\", \"sort\": \"\", \"findCode\": \"mo#Macau#Macao,China\" },"
                    + "{ \"nationalityId\": \"TW\", \"nationality\": \"Taiwan,China\", \"sort\": \"\", \"findCode\": \"tw#Taiwan#Taiwan,China\"}]");
        }
        // The fixed entries go first, so database rows start at index 4 and every position the
        // adapter records already counts those four rows.
        nationalsList.addAll(list);
        nationalsList.addAll(AirportManager.getInstance(context).getNationalities());
        // Building the adapter from the full list is also what fills letterPositions and
        // sectionLetters.
        nationalsAdapter = new NationalsAdapter(context, nationalsList);
        nationalsListView.setAdapter(nationalsAdapter);
    }

    @Override
    protected void initData() {
        // A touched letter with no recorded row is ignored. Otherwise the list scrolls to the
        // first row under that letter, the overlay shows the letter, and a 1.5-second timer to
        // hide it is restarted.
        letterListView.setOnTouchingLetterChangedListener(
                new IndexableListView.OnTouchingLetterChangedListener() {
                    @Override
                    public void onLetterChanged(String s) {
                        // 滑动到第一个字母为s的国家/国籍
                        // The letter positions index the full list only, so they are not used
                        // while search results are shown.
                        if (nationalsAdapter.data == nationalsList && letterPositions.get(s) != null) {
                            int position = letterPositions.get(s);
                            nationalsListView.setSelection(position);
                            // sectionLetters is indexed by row, and position came from
                            // letterPositions for s, so this reads back s itself.
                            overlayText.setText(sectionLetters[position]);
                            overlayText.setVisibility(View.VISIBLE);
                            // The pending hide is removed before posting a new one, so only one is
                            // ever queued; rapid touches keep the overlay up until 1.5 s after the
                            // last one.
                            handler.removeCallbacks(hideOverlayTask);
                            handler.postDelayed(hideOverlayTask, 1500);
                        }
                    }
                });

        nationalsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The keyboard is closed before finishing, since the search box may still have
                // focus.
                KeyboardUtils.hideKeyboard(SelectNationActivity.this);
                HashMap<String, Object> params = new HashMap<>();
                // getItemAtPosition reads from whichever list the adapter currently shows, so a
                // search-result row is returned the same way. The map is copied into a HashMap so
                // it can go into the intent as a Serializable.
                params.putAll((Map<String, Object>) parent.getItemAtPosition(position));
                Intent i = new Intent();
                // The caller reads the chosen row under "nationals", and gets RESULT_OK only on a
                // tap; back and the action-bar button finish without a result.
                i.putExtra("nationals", (Serializable) params);
                setResult(RESULT_OK, i);
                finish();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box restores the full list; typing text does not search by
                // itself, so the button must be pressed.
                if (s.length() == 0) {
                    nationalsAdapter.setData(nationalsList);
                }
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Surrounding spaces are trimmed, so a box holding only spaces starts no search.
                String key = searchEditText.getText().toString().trim();
                if (!StringUtils.isEmpty(key)) {
                    // Each press starts its own task; if several overlap, the last one to finish
                    // decides what the list shows.
                    new SearchNationalsTask().execute(key);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initOther() {
        pageName = "选择国家/国籍页面";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the traced span covers all of the base class's
        // creation work.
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * ListView适配器
     */
    class NationalsAdapter extends BaseAdapter {

        /**
         * 布局管理类
         */
        private LayoutInflater inflater;

        /**
         * 列表数据
         */
        private List<Map<String, Object>> data;

        /**
         * Swaps the displayed list by reference and redraws. letterPositions and sectionLetters
         * are not rebuilt and keep describing the constructor's list.
         */
        public void setData(List<Map<String, Object>> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        /**
         * Writes the activity's letterPositions and sectionLetters, so they exist only once the
         * adapter has been created.
         */
        public NationalsAdapter(Context context, List<Map<String, Object>> data) {
            this.inflater = LayoutInflater.from(context);
            this.data = data;
            letterPositions = new HashMap<>();
            // One slot per row; only rows that start a new "sort" run get a letter, and the rest
            // stay null.
            sectionLetters = new String[data.size()];
            // 记录以每个字母开头的国家/国籍的数据列表的首个数据位置
            for (int i = 0; i < data.size(); i++) {
                Map<String, Object> map = data.get(i);
                Logger.debug(map.toString());
                if (map.containsKey("sort")) {
                    // 当前国家/国籍第一个字母索引
                    String currentStr = map.get("sort").toString();
                    // 前面一个国家/国籍第一个字母索引
                    String previewStr = "";
                    // A row is recorded when its sort differs from the previous row's, with ""
                    // standing in before row 0. Example: sorts "", "", "", "", "A", "A", "B"
                    // record A→4 and B→6; the leading blanks equal the empty previous value and
                    // are skipped.
                    if (i - 1 >= 0) {
                        Map<String, Object> preMap = data.get(i - 1);
                        if (preMap.containsKey("sort")) {
                            previewStr = preMap.get("sort").toString();
                        }
                    }
                    // 同一字母开头的，第一个国家/国籍才记录
                    if (!previewStr.equals(currentStr)) {
                        String name = data.get(i).get("sort").toString();
                        // If a letter reappears after a different one, put overwrites it, so that
                        // letter then points at its later run.
                        letterPositions.put(name, i);
                        sectionLetters[i] = name;
                    }
                }
            }
        }

        @Override
        public int getCount() {
            // A null list shows as zero rows, which is how a null search result leaves the list
            // empty.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they change whenever setData swaps the list.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row view is inflated only when none is offered for reuse; reused views keep
            // their ViewHolder in the tag to skip repeated lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.from(context).inflate(R.layout.item_city_list, null);
                holder.alphaView = convertView.findViewById(R.id.alpha);
                holder.nameView = convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Headers are worked out from the currently shown data, not from letterPositions, so
            // search results also get correct headers.
            if (data != null && data.size() > 0) {
                Map<String, Object> map = data.get(position);
                holder.nameView.setText(map.get("nationality").toString());
                if (map.containsKey("sort")) {
                    String currentStr = map.get("sort").toString();
                    // 判断前面是否有和当前数据字母一致的
                    String previewStr = "";
                    if (position - 1 >= 0) {
                        Map<String, Object> preMap = data.get(position - 1);
                        if (preMap.containsKey("sort")) {
                            previewStr = preMap.get("sort").toString();
                        }
                    }
                    // Same rule as the constructor. For the four leading blank-sort rows the
                    // previous value "" equals the current one, so their headers are hidden, and
                    // the first "A" row shows "A".
                    if (!previewStr.equals(currentStr)) {
                        holder.alphaView.setVisibility(View.VISIBLE);
                        holder.alphaView.setText(currentStr);
                    } else {
                        holder.alphaView.setVisibility(View.GONE);
                    }
                }
            }
            return convertView;
        }

        private class ViewHolder {

            /**
             * 条目字母头视图
             */
            TextView alphaView;

            /**
             * 条目视图
             */
            TextView nameView;
        }
    }

    private class HideOverlayTask implements Runnable {
        @Override
        public void run() {
            overlayText.setVisibility(View.GONE);
        }
    }

    /**
     * The database query runs on a background thread and the result is applied on the main thread;
     * the search key is the first string argument.
     */
    class SearchNationalsTask extends AsyncTask<String, Integer, List<Map<String, Object>>> {

        @Override
        protected List<Map<String, Object>> doInBackground(String... path) {
            return searchNationals(path);
        }

        @Override
        protected void onPostExecute(List<Map<String, Object>> result) {
            showSearchResult(result);
        }

        protected List<Map<String, Object>> searchNationals(String... path) {
            // Only the first argument is used; any further strings are ignored.
            return AirportManager.getInstance(context).queryNationalities(path[0]);
        }

        protected void showSearchResult(List<Map<String, Object>> result) {
            super.onPostExecute(result);
            nationalsAdapter.setData(result);
            // An empty or null result still replaces the list, leaving it blank, and a toast
            // reports that nothing matched; clearing the box brings the full list back.
            if (result == null || result.size() == 0) {
                DialogUtils.showToast(context, getResources().getString(R.string.tip_no_nation));
            }
        }

    }
}
