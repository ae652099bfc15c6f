/*
 * Lets the user pick a country calling code and returns it to the calling activity. initListener
 * builds the row list from four fixed entries (Chinese or English names, chosen by LanguageUtil)
 * followed by nationalities from AirportManager, drops rows without a "nationlityCode", and hands
 * the list to NationalityAdapter. The adapter keeps the activity's alphaIndex and letters in step
 * with whatever rows it shows, and the side letter bar reads them to jump the list. The search
 * button runs SearchTask off the UI thread and swaps the adapter's rows; clearing the search field
 * puts the full list back. initData registers listeners on the views and adapter that initListener
 * assigns, so initListener has to run first.
 */
package com.neu.airchina.memberservice.phone;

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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.indexablelistview.IndexableListView;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class PhoneNativeSelectActivity extends BaseActivity {

    /**
     * Main list of nationality rows, fed by nationalityAdapter.
     */
    private ListView nationalListView;
    /**
     * Side letter bar; its letter callback, set in initData, scrolls nationalListView.
     */
    private IndexableListView letterListView;
    /**
     * Large letter shown briefly while the letter bar is touched, hidden again by hideOverlayTask.
     */
    private TextView overlayText;
    /**
     * Full, filtered row list built once in initListener; the text watcher shows it again after a
     * search is cleared.
     */
    private List<Map<String, Object>> nationalities;
    /**
     * Posts hideOverlayTask with a delay; created in the constructor so it is ready before any
     * listener runs.
     */
    private Handler handler;
    /**
     * Maps a "sort" letter to the first row position of that letter in the rows the adapter
     * currently shows; rebuilt by buildIndex on every row swap.
     */
    private HashMap<String, Integer> alphaIndex;
    /**
     * Same length as the current rows; holds the letter only at the first row of each letter group
     * and null elsewhere.
     */
    private String[] letters;
    /**
     * One shared instance, so removeCallbacks can cancel a hide that is still pending before a new
     * one is posted.
     */
    private HideOverlayTask hideOverlayTask;
    private NationalityAdapter nationalityAdapter;
    public com.networkbench.agent.impl.instrumentation.NBSTraceUnit traceUnit;

    private EditText searchEditText;
    private ImageButton searchButton;

    /**
     * nationalities starts empty so initListener can append both sources to it.
     */
    public PhoneNativeSelectActivity() {
        this.handler = new Handler();
        this.nationalities = new ArrayList<>();
    }

    @Override
    protected void initView() {
        View actionBarView = this.actionBar.getCustomView();
        TextView titleTv = (TextView) actionBarView.findViewById(R.id.tv_actionbar_title);
        LinearLayout leftLayout = (LinearLayout) actionBarView.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        this.getIntent();
        titleTv.setText(this.getResources().getString(R.string.select_phone_native));
        // Finishing without setResult leaves the caller with Android's default RESULT_CANCELED.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                PhoneNativeSelectActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The content view is set here rather than in initView, so every findViewById in this
        // method and in initData depends on this call coming first.
        this.setContentView(R.layout.layout_activity_select_nationals);
        this.nationalListView = (ListView) this.findViewById(R.id.lv_nationals);
        this.letterListView = (IndexableListView) this.findViewById(R.id.lv_letter);
        this.overlayText = (TextView) this.findViewById(R.id.overlay);

        this.searchButton = (ImageButton) this.findViewById(R.id.btnSearch);
        this.searchEditText = (EditText) this.findViewById(R.id.etSearch);


        this.hideOverlayTask = new PhoneNativeSelectActivity.HideOverlayTask();
        this.searchEditText.setHint(getString(R.string.select_phont_hint));
        // Both branches give the same four ids and calling codes; only the display names differ.
        // These fixed rows have no "sort" key, so buildIndex skips them and getView puts the
        // popular_country header above row 0.
        List list = null;
        String language = LanguageUtil.getLanguage();
        if ("zh".equals(language)) {
            String j = "[{ \"nationalityId\": \"CN\", \"nationality\": \"中国\",\"findCode\": \"zg#zhongguo#中国\",\"nationlityCode\": \"86\" },{ \"nationalityId\": \"HK\", \"nationality\": \"中国香港\", \"findCode\": \"xg#xianggangdiqu#中国香港\" ,\"nationlityCode\": \"852\"},{ \"nationalityId\": \"MO\", \"nationality\": \"中国澳门\",\"findCode\": \"am#aomendiqu#中国澳门\",\"nationlityCode\": \"853\" },{ \"nationalityId\": \"TW\", \"nationality\": \"中国台湾\", \"findCode\": \"tw#taiwandiqu#中国台湾\" ,\"nationlityCode\": \"886\"}]";
            list = JsonUtils.toList(j);
        } else {
            String j = "[{ \"nationalityId\": \"CN\", \"nationality\": \"China\",\"findCode\": \"cn#China#China\" ,\"nationlityCode\": \"86\"},{ \"nationalityId\": \"HK\", \"nationality\": \"Hongkong,China\",\"findCode\": \"hk#HongKong#Hongkong,China\" ,\"nationlityCode\": \"852\"},{ \"nationalityId\": \"MO\", \"nationality\": \"Macao,China\", \"findCode\": \"mo#Macau#Macao,China\" ,\"nationlityCode\": \"853\"},{ \"nationalityId\": \"TW\", \"nationality\": \"Taiwan,China\",  \"findCode\": \"tw#Taiwan#Taiwan,China\",\"nationlityCode\": \"886\"}]";
            list = JsonUtils.toList(j);
        }
        // Fixed rows come first, then the database rows; nothing removes duplicates, so an id
        // found in both sources shows twice.
        this.nationalities.addAll(list);
        this.nationalities.addAll(AirportManager.getInstance(this.context).getNationalities());

        //去除没有国家码的国籍
        Iterator iterator = this.nationalities.iterator();
        while (iterator.hasNext()) {
            Map data = (Map) iterator.next();
            String nationCode = StringUtil.nullToEmpty(data.get("nationlityCode"));
            if (StringUtils.isEmpty(nationCode)) {
                iterator.remove();
            }
        }

        // The letter index is built from this list, and rebuilt whenever setItems swaps the rows.
        this.nationalityAdapter = new NationalityAdapter(this.context, this.nationalities);
        this.nationalListView.setAdapter(this.nationalityAdapter);
    }

    @Override
    protected void initData() {
        // Letters with no entry in alphaIndex, because no current row carries them, are ignored.
        // Example: sorts [none, none, none, none, A] give alphaIndex {A:4}, so touching A selects
        // row 4 and the overlay shows letters[4] = "A". Cancelling the pending hide before posting
        // a new one keeps the overlay up until 1500 ms after the last letter change.
        this.letterListView.setOnTouchingLetterChangedListener(new IndexableListView.OnTouchingLetterChangedListener() {
            public void onLetterChanged(String s) {
                if (alphaIndex.get(s) != null) {
                    int position = alphaIndex.get(s);
                    nationalListView.setSelection(position);
                    overlayText.setText(letters[position]);
                    overlayText.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(hideOverlayTask);
                    handler.postDelayed(hideOverlayTask, 1500L);
                }
            }
        });

        // Copies the tapped row into a new map before reading it. The empty-code check matters for
        // search results: only the full list was filtered in initListener, and rows from
        // queryNationalities are not. On success the code goes back under the extra "phone", for
        // example "86".
        this.nationalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                KeyboardUtils.hideKeyboard(PhoneNativeSelectActivity.this);
                Map rowData = new HashMap();
                rowData.putAll((Map) adapterView.getItemAtPosition(position));
                Intent intent = new Intent();
                String nationCode = StringUtil.nullToEmpty(rowData.get("nationlityCode"));
                if (StringUtils.isEmpty(nationCode)) {
                    DialogUtils.showTip(PhoneNativeSelectActivity.this.context, PhoneNativeSelectActivity.this.getString(R.string.nationlity_code));
                } else {
                    intent.putExtra("phone", nationCode);
                    PhoneNativeSelectActivity.this.setResult(RESULT_OK, intent);
                    PhoneNativeSelectActivity.this.finish();
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Typing does not search, because only the button starts SearchTask. Emptying the
            // field restores the full list, and setItems rebuilds the letter index for it.
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    PhoneNativeSelectActivity.this.nationalityAdapter.setItems(PhoneNativeSelectActivity.this.nationalities);
                }
            }
        });
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Input is trimmed and blank input is ignored. Each non-blank click starts its own
                // task, and results are applied in the order the tasks finish.
                String keywords = PhoneNativeSelectActivity.this.searchEditText.getText().toString().trim();
                if (!StringUtils.isEmpty(keywords)) {
                    PhoneNativeSelectActivity.SearchTask task = new PhoneNativeSelectActivity.SearchTask();
                    task.execute(new String[]{keywords});
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initOther() {
        this.pageName = "选择国家/国籍页面";
    }

    private class HideOverlayTask implements Runnable {
        private HideOverlayTask() {
        }

        public void run() {
            PhoneNativeSelectActivity.this.overlayText.setVisibility(View.GONE);
        }
    }

    /**
     * Holds a reference to the list it is given, not a copy. With the full list it shares the
     * activity's nationalities object.
     */
    class NationalityAdapter extends BaseAdapter {
        private List<Map<String, Object>> items;
        private LayoutInflater inflater;

        /**
         * Rebuilds the index before notifyDataSetChanged so the letter bar and the redrawn rows
         * describe the same list. A null list shows zero rows.
         */
        public void setItems(List<Map<String, Object>> items) {
            this.items = items;
            buildIndex(items);
            this.notifyDataSetChanged();
        }

        public NationalityAdapter(Context context, List<Map<String, Object>> items) {
            this.inflater = LayoutInflater.from(context);
            this.items = items;
            buildIndex(items);
        }

        /**
         * A row starts a letter group when its "sort" differs from the previous row's sort, which
         * counts as "" when missing. Example: sorts [none, A, A, B] give alphaIndex {A:1, B:3},
         * letters[1] = "A", letters[3] = "B". If one letter appears in two separate runs, the
         * later put overwrites the earlier position. Rows without "sort" are never indexed.
         */
        private void buildIndex(List<Map<String, Object>> items) {
            if (items == null) {
                items = new ArrayList<>();
            }
            // This overwrites the activity's alphaIndex and letters, so both describe the list
            // passed to this method.
            PhoneNativeSelectActivity.this.alphaIndex = new HashMap();
            PhoneNativeSelectActivity.this.letters = new String[items.size()];

            // remember the first position of each index letter
            for (int i = 0; i < items.size(); ++i) {
                Map currentStr = (Map) items.get(i);
                Logger.debug(currentStr.toString());
                if (currentStr.containsKey("sort")) {
                    String name = currentStr.get("sort").toString();
                    String previewStr = "";
                    if (i - 1 >= 0) {
                        Map previewMp = (Map) items.get(i - 1);
                        if (previewMp.containsKey("sort")) {
                            previewStr = previewMp.get("sort").toString();
                        }
                    }

                    if (!previewStr.equals(name)) {
                        String letter = ((Map) items.get(i)).get("sort").toString();
                        PhoneNativeSelectActivity.this.alphaIndex.put(letter, i);
                        PhoneNativeSelectActivity.this.letters[i] = letter;
                    }
                }
            }

        }

        public int getCount() {
            return this.items == null ? 0 : items.size();
        }

        /**
         * Expects a position within 0..getCount()-1, as ListView supplies.
         */
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }


        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Reuses recycled row views through ViewHolder, so findViewById runs only when a row is
         * first inflated. Inflating with a null parent ignores the root's layout params, which is
         * the lint warning suppressed here.
         */
        @SuppressLint({"InflateParams"})
        public View getView(int position, View convertView, ViewGroup parent) {
            PhoneNativeSelectActivity.NationalityAdapter.ViewHolder holder;
            if (convertView == null) {
                holder = new PhoneNativeSelectActivity.NationalityAdapter.ViewHolder();
                convertView = LayoutInflater.from(PhoneNativeSelectActivity.this.context).inflate(R.layout.item_city_list, null);
                holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.codeView = (TextView) convertView.findViewById(R.id.code);
                convertView.setTag(holder);
            } else {
                holder = (PhoneNativeSelectActivity.NationalityAdapter.ViewHolder) convertView.getTag();
            }

            if (this.items != null && this.items.size() > 0) {
                Map countryMap = (Map) this.items.get(position);
                String previousStr = "";
                // Rows must carry a "nationality" value; a null one would throw on toString. The
                // code is shown with a leading plus, so "852" becomes "+852".
                holder.nameView.setText(countryMap.get("nationality").toString());
                holder.codeView.setText("+" + StringUtil.nullToEmpty(countryMap.get("nationlityCode")));
                // Header rule mirrors buildIndex: the letter is shown at the first row of each
                // sort group. A row without a sort gets the popular_country header only at
                // position 0, and no header elsewhere.
                if (countryMap.containsKey("sort")) {
                    String name = countryMap.get("sort").toString();
                    if (position - 1 >= 0) {
                        Map previewMp = (Map) this.items.get(position - 1);
                        if (previewMp.containsKey("sort")) {
                            previousStr = previewMp.get("sort").toString();
                        }
                    }

                    if (!previousStr.equals(name)) {
                        holder.alphaView.setVisibility(View.VISIBLE);
                        holder.alphaView.setText(name);
                    } else {
                        holder.alphaView.setVisibility(View.GONE);
                    }
                } else if (position == 0) {
                    holder.alphaView.setVisibility(View.VISIBLE);
                    holder.alphaView.setText(PhoneNativeSelectActivity.this.getString(R.string.popular_country));
                } else {
                    holder.alphaView.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        private class ViewHolder {
            TextView alphaView;
            TextView nameView;
            TextView codeView;

            private ViewHolder() {
            }
        }
    }

    /**
     * Raw AsyncTask: doInBackground runs the database query on a worker thread, and onPostExecute
     * applies the result on the UI thread.
     */
    class SearchTask extends AsyncTask {
        SearchTask() {
        }

        protected Object doInBackground(Object[] params) {
            return this.searchNationalities((String[]) params);
        }

        protected void onPostExecute(Object o) {
            this.showResults((List) o);
        }

        /**
         * Only the first keyword is passed to queryNationalities.
         */
        protected List<Map<String, Object>> searchNationalities(String... params) {
            return AirportManager.getInstance(PhoneNativeSelectActivity.this.context).queryNationalities(params[0]);
        }

        /**
         * An empty or null result clears the list through setItems and shows tip_no_nation. The
         * list stays empty until the search field is cleared.
         */
        protected void showResults(List<Map<String, Object>> items) {
            super.onPostExecute(items);
            PhoneNativeSelectActivity.this.nationalityAdapter.setItems(items);
            if (items == null || items.size() == 0) {
                DialogUtils.showTip(PhoneNativeSelectActivity.this.context, PhoneNativeSelectActivity.this.getResources().getString(R.string.tip_no_nation));
            }

        }
    }

    /**
     * Reports the key press to the instrumentation agent, then keeps the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override wraps the super call in instrumentation hooks: the begin or state
     * calls go before super and the end calls after, so the timing brackets the framework work.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
