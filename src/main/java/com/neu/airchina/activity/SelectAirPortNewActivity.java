/*
 * Lets the user pick a departure, destination or filter city and returns it to the caller as a
 * result Intent. initView sets the title from the "which" extra, initListener inflates the layout,
 * loads the city lists and builds the list header, and initData attaches the click and search
 * listeners, so initData needs initListener to have run first. The main list shows either the
 * whole domestic or international city list, or search results from AirportManager. Every pick
 * from the header grids, the list or the matched city goes through finishWithResult, which returns
 * the city map and "which" to the caller.
 */
package com.neu.airchina.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.adapter.CityListAdapter;
import com.neu.airchina.comparator.PinyinComparator;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.ui.customgridview.NoScrollGridView;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles action-bar clicks, header-grid item clicks and the domestic/international tab switch;
 * the hot-city grid, main list and search box use their own listeners set in initData.
 */
@NBSInstrumented
public class SelectAirPortNewActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        RadioGroup.OnCheckedChangeListener {
    private EditText searchEditText;
    private ListView cityListView;
    /**
     * Both grids live inside the list header built by initHeaderView and stay null until that
     * runs.
     */
    private NoScrollGridView transAirGrid, hotCitiesGrid;
    /**
     * Adapter of the transfer-city grid, kept so onItemClick can swap its data when the
     * placeholder cell expands or collapses the grid.
     */
    private CityAdapter cityAdapter;
    /**
     * Header section root and transfer-section title; showCityList shows them and
     * showSearchResults hides the root.
     */
    private View headerRootView, transAirView;
    /**
     * Shows the matched city during a search; its tag holds that city's map, which onClick
     * returns.
     */
    private TextView searchResultView;
    /**
     * tabIndex is 0 for the domestic tab and 1 for the international tab; which stays -1 unless
     * the Intent carries it and is sent back unchanged with the result.
     */
    private int tabIndex = 0, which = -1;
    /**
     * currentCities feeds the hot-city grid and is reloaded for the active tab on every tab
     * switch.
     */
    private List<Map<String, Object>> domesticCities, internationalCities, currentCities;
    /**
     * Orders search results before they are shown.
     */
    private PinyinComparator sortComparator = new PinyinComparator();
    public NBSTraceUnit _nbs_trace;


    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        LinearLayout leftBar = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);

        // The which value picks the title; 0 and 1 also set a tracking page name, and any other
        // value, including a missing extra, falls back to the generic title.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("which")) {
                which = intent.getIntExtra("which", -1);
            }
        }
        if (which == 0) {
            title.setText(getString(R.string.depart_city));
            tcPageName = "010101A";
        } else if (which == 1) {
            title.setText(getString(R.string.destination_city));
            tcPageName = "010101B";
        } else if (which == 99) {
            title.setText(getString(R.string.txt_screening_departure_city));
        } else if (which == 100) {
            title.setText(getString(R.string.txt_screening_arrival_city));
        } else {
            title.setText(getString(R.string.choose_city));
        }

        leftBar.setVisibility(View.VISIBLE);
        leftBar.setOnClickListener(this);
    }

    /**
     * Besides listeners this sets the content view and loads all data, so later steps depend on
     * the views and lists assigned here.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_select_new_city);

        searchEditText = (EditText) findViewById(R.id.etSearch);

        searchResultView = (TextView) findViewById(R.id.tv_code_search_city);
        searchResultView.setOnClickListener(this);

        searchEditText.clearFocus();

        RadioGroup tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
        tabGroup.setOnCheckedChangeListener(this);

        cityListView = (ListView) findViewById(R.id.listview);

        // Loads hot cities for type "0", matching the initial tabIndex of 0.
        currentCities = AirportManager.getInstance(context).getCitiesByType(String.valueOf(tabIndex));
        domesticCities = AirportManager.getInstance(context).getDomesticCities(
                LanguageUtil.getLanguageCode());
        internationalCities = AirportManager.getInstance(context)
                .getInternationalCities(LanguageUtil.getLanguageCode());

        // Must come before showCityList, which uses hotCitiesGrid and transAirView created here.
        initHeaderView();

        showCityList(domesticCities);
    }

    /**
     * Restores the browse view for the active tab: hides the search match, rebinds the hot-city
     * grid from currentCities and the main list from the given list, and shows the transfer
     * section only on the domestic tab.
     */
    public void showCityList(List<Map<String, Object>> list) {
        searchResultView.setVisibility(View.GONE);

        CityListAdapter adapter = new CityListAdapter(this, null, list);
        cityListView.setFastScrollEnabled(true);
        // Each hot-city cell shows only the cityCode value of its map.
        hotCitiesGrid.setAdapter(new SimpleAdapter(context, currentCities, R.layout.item_location_city,
                new String[]{"cityCode"}, new int[]{R.id.tv_location_city}));
        cityListView.setAdapter(adapter);

        if (tabIndex == 0) {
            transAirView.setVisibility(View.VISIBLE);
            transAirGrid.setVisibility(View.VISIBLE);
        } else {
            transAirView.setVisibility(View.GONE);
            transAirGrid.setVisibility(View.GONE);
        }

        headerRootView.setVisibility(View.VISIBLE);
    }

    /**
     * getCityDetail returns a map whose "parCityInfo" entry is shown as a single match above the
     * list and whose "citySearchNotParList" entry fills the list; the hot-city grid is emptied and
     * the header hidden while results are shown.
     */
    public void showSearchResults(String key) {
        Map<String, Object> results = AirportManager.getInstance(context).getCityDetail(key);
        Map parCityInfo = (Map) results.get("parCityInfo");
        List searchResult = (List) results.get("citySearchNotParList");

        // Sorting happens in place on the returned list before it is handed to the adapter.
        Collections.sort(searchResult, sortComparator);
        showSelectedCity(parCityInfo);

        CityListAdapter adapter = new CityListAdapter(this, null, searchResult);
        cityListView.setFastScrollEnabled(true);
        cityListView.setAdapter(adapter);
        hotCitiesGrid.setAdapter(null);

        headerRootView.setVisibility(View.GONE);
    }

    /**
     * Builds the match text as cityCode, par name and, for cityType "1", a sixth field, separated
     * by four spaces; a null or empty map hides the view.
     */
    private void showSelectedCity(Map<String, Object> city) {
        if (city != null && !city.isEmpty()) {
            String cityCode = StringUtil.valueOf(city.get("cityCode"));
            String parName = StringUtil.valueOf(city.get("par"));
            String cityType = StringUtil.valueOf(city.get("cityType"));

            String chinese = "";

            if ("1".equals(cityType)) {
                String findCode = StringUtil.valueOf(city.get("findCode"));
                // The sixth '#'-separated token (index 5) of findCode supplies the third part;
                // e.g. with cityType "1" and findCode "a#b#c#d#e#f" it is "f".
                String[] array = findCode.split("#");
                chinese = array[5];
            }

            // 拼接
            String single = cityCode + "    " + parName + "    " + chinese;
            SpannableString string = new SpannableString(single);

            int sp16 = LanguageUtil.sp2px(context, 16.0F);
            AbsoluteSizeSpan block = new AbsoluteSizeSpan(sp16);
            ForegroundColorSpan colorBlack = new ForegroundColorSpan(
                    Color.parseColor("#3E3E3E"));

            // Only the leading cityCode characters get the dark colour and 16sp size; e.g. code
            // "AAA" styles characters 0 to 3 and leaves the rest in the view's own style.
            string.setSpan(colorBlack, 0, cityCode.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            string.setSpan(block, 0, cityCode.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            searchResultView.setText(string);
            // Stores the map so a tap on this view can return it through onClick.
            searchResultView.setTag(city);
            searchResultView.setVisibility(View.VISIBLE);
        } else {
            searchResultView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the list header with three grids: up to six history cities, a collapsible
     * transfer-city grid and the hot-city grid. It adds the header to cityListView, which makes it
     * the list's first row.
     */
    private void initHeaderView() {
        @SuppressLint("InflateParams")
        View rootView = View.inflate(this, R.layout.item_city_list_header, null);
        headerRootView = rootView.findViewById(R.id.ll_root_headview);
        transAirView = rootView.findViewById(R.id.tv_trans_air);

        NoScrollGridView historyGrid = (NoScrollGridView) rootView.findViewById(R.id.gv_location_history);
        transAirGrid = (NoScrollGridView) rootView.findViewById(R.id.gv_trans_air);
        hotCitiesGrid = (NoScrollGridView) rootView.findViewById(R.id.gv_hot_cities);

        // 中转城市
        List<Map<String, Object>> transAirCities = AirportManager.getInstance(context).getTransAirCities(
                LanguageUtil.getLanguageCode());
        // The grid starts collapsed with at most two cities, plus an empty map as a toggle cell
        // when there are three or more; e.g. 5 cities give [c0, c1, {}], 2 give [c0, c1] with no
        // toggle, and none hide the section title.
        if (transAirCities.size() >= 1) {
            ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            list.add(transAirCities.get(0));
            if (transAirCities.size() >= 2) {
                list.add(transAirCities.get(1));
            }
            if (transAirCities.size() >= 3) {
                Map<String, Object> map = new HashMap<String, Object>();
                list.add(map);
            }

            cityAdapter = new CityAdapter(context, list, R.layout.item_location_city);
            transAirGrid.setAdapter(cityAdapter);
            transAirGrid.setOnItemClickListener(this);
        } else {
            transAirView.setVisibility(View.GONE);
        }

        // The first history slot is kept for the located city; with no located city a literal "X"
        // token takes that slot instead.
        String locationCityCode = PreferenceUtils.getPrefString(SelectAirPortNewActivity.this, "location_city_code", "");
        String historyCityCodes = "";
        if (StringUtils.isEmpty(locationCityCode)) {
            historyCityCodes = "X|" + PreferenceUtils.getPrefString(SelectAirPortNewActivity.this, "history_cities", "");
        } else {
            historyCityCodes = PreferenceUtils.getPrefString(SelectAirPortNewActivity.this, "history_cities", "");
            // Removes the located city from the saved history before putting it first, so it is
            // not listed twice; e.g. location "BBB" and history "AAA|BBB|CCC|" become
            // "BBB|AAA|CCC|".
            if (historyCityCodes.contains(locationCityCode)) {
                historyCityCodes = historyCityCodes.replaceAll(locationCityCode + "\\|", "");
            }
            historyCityCodes = locationCityCode + "|" + historyCityCodes;
        }
        // String.split drops trailing empty strings, so a trailing bar adds no extra cell; each
        // token is looked up, and a null or empty lookup still takes a cell.
        String[] historyCityCodeArray = historyCityCodes.split("\\|");
        List<Map> historyCities = new ArrayList<Map>();
        for (String cityCode : historyCityCodeArray) {
            Map cityInfo = AirportManager.getInstance(SelectAirPortNewActivity.this).getCityByCode(cityCode);
            historyCities.add(cityInfo);
        }
        HistoryAdapter adapter = new HistoryAdapter(historyCities);
        historyGrid.setAdapter(adapter);

        // Because this header has no data object, a tap on it returns null from getItemAtPosition
        // in the main list's listener and is ignored.
        cityListView.addHeaderView(rootView);

        historyGrid.setOnItemClickListener(SelectAirPortNewActivity.this);
    }

    private class HistoryViewHolder {
        public RelativeLayout rootLayout;
        public TextView cityText;
    }

    /**
     * Shows at most six history entries. The first cell is styled as the current location with a
     * red frame and location icon, and a null or empty map shows the default location text.
     */
    private class HistoryAdapter extends BaseAdapter {
        private List<Map> cities;

        public HistoryAdapter(List<Map> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            int citiesCount = cities.size();
            return citiesCount > 6 ? 6 : citiesCount;
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HistoryViewHolder viewHolder;
            // Reuses convertView's holder when present, so the first-cell styling below is
            // reapplied on every bind.
            if (convertView == null) {
                convertView = View.inflate(SelectAirPortNewActivity.this, R.layout.item_location_city, null);
                viewHolder = new HistoryViewHolder();
                viewHolder.cityText = (TextView) convertView.findViewById(R.id.tv_location_city);
                viewHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (HistoryViewHolder) convertView.getTag();
            }
            if (position == 0) {
                viewHolder.rootLayout.setBackgroundResource(R.drawable.bg_frame_red);

                viewHolder.cityText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_choose_address, 0, 0, 0);
                viewHolder.cityText.setCompoundDrawablePadding(LanguageUtil.dp2px(SelectAirPortNewActivity.this, 5.0F));
            } else {
                viewHolder.rootLayout.setBackgroundResource(R.drawable.bg_frame_grey);
            }

            Map city = cities.get(position);

            if (city != null && !city.isEmpty()) {
                viewHolder.cityText.setText(city.get("cityCode").toString());
            } else {
                viewHolder.cityText.setText(getString(R.string.location_default));
            }

            return convertView;
        }
    }

    /**
     * Handles taps on the transfer and history grids; each enter call is matched by exactly one
     * exit call, including on the early return.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(v, position, this);
        Map itemMap = (Map) parent.getItemAtPosition(position);

        if (itemMap != null) {
            int parentId = parent.getId();
            // An empty map in the transfer grid is the expand/collapse toggle cell, and a
            // non-empty map is a real city and is returned.
            switch (parentId) {
                case R.id.gv_trans_air:
                    if (itemMap == null || itemMap.isEmpty()) {
                        List<Map<String, Object>> list = AirportManager.getInstance(context)
                                .getTransAirCities(LanguageUtil.getLanguageCode());
                        List<Map<String, Object>> data;
                        // In the collapsed grid the toggle cell sits at position 2, so a tap there
                        // expands to every transfer city plus a toggle cell appended to the
                        // fetched list; a tap at a later position can only come from the expanded
                        // grid and collapses it back to two cities plus the toggle. E.g. with 5
                        // cities, position 2 gives 6 cells and position 5 gives 3 again.
                        if (position <= 2) {
                            data = list;
                            Map<String, Object> more = new HashMap<String, Object>();
                            data.add(more);

                            if (cityAdapter != null) {
                                cityAdapter.setData(data);
                            }
                        } else {
                            data = new ArrayList<Map<String, Object>>();

                            data.add(list.get(0));
                            data.add(list.get(1));
                            if (list.size() >= 3) {
                                Map<String, Object> more = new HashMap<String, Object>();
                                data.add(more);
                            }
                            if (cityAdapter != null) {
                                cityAdapter.setData(data);
                            }
                        }

                    } else {
                        // The click is tracked with the city's par value only in departure or
                        // destination mode.
                        if (which == 0) { // 出发城市
                            EventTracker.trackClick(context, "204004A", StringUtil.valueOf(itemMap.get("par")));
                        } else if (which == 1) { // 目的城市
                            EventTracker.trackClick(context, "204005A", StringUtil.valueOf(itemMap.get("par")));
                        }
                        finishWithResult(itemMap);
                    }
                    break;
                // The history grid ignores null or empty entries, such as an "X" or unknown code.
                case R.id.gv_location_history:
                    if (itemMap == null || itemMap.isEmpty()) {
                        NBSActionInstrumentation.onItemClickExit();
                        return;
                    }
                    finishWithResult(itemMap);
                    break;
            }
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_code_search_city:
                // Returns the map stored as this view's tag by showSelectedCity.
                Map city = (Map) searchResultView.getTag();
                finishWithResult(city);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Switching tabs reloads the hot cities for the new type and rebuilds the list; showCityList
     * also shows the transfer section only for tab 0.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_domestic_city:
                tabIndex = 0;
                currentCities = AirportManager.getInstance(context).getCitiesByType(String.valueOf(tabIndex));
                showCityList(domesticCities);
                break;
            case R.id.rb_international_city:
                tabIndex = 1;
                currentCities = AirportManager.getInstance(context).getCitiesByType(String.valueOf(tabIndex));
                showCityList(internationalCities);
                break;
            default:
                break;
        }
    }

    /**
     * Needs hotCitiesGrid, cityListView and searchEditText, which initListener assigns.
     */
    @Override
    protected void initData() {
        hotCitiesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(v, position, this);
                Map itemMap = (Map) parent.getItemAtPosition(position);
                // Null or empty hot-city entries are ignored and still close the instrumentation
                // call before returning.
                if (itemMap == null || itemMap.isEmpty()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }

                finishWithResult(itemMap);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(v, position, this);
                // getItemAtPosition accounts for the header row, so item positions line up with
                // adapter data; only type-0 items are returned as cities.
                CityListAdapter.CityListItem item = (CityListAdapter.CityListItem) parent.getItemAtPosition(position);

                if (item != null && item.type == 0) {
                    Map<String, Object> oldMap = (Map<String, Object>) item.data;
                    // Copies the item's map into a new HashMap, so the key added by
                    // finishWithResult and the Serializable cast act on the copy and not on the
                    // adapter's own map.
                    Map<String, Object> newMap = new HashMap<String, Object>();
                    newMap.putAll(oldMap);

                    finishWithResult(newMap);
                }

                NBSActionInstrumentation.onItemClickExit();
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box restores the active tab's list; any other text goes through
                // searchCities.
                if (s.length() == 0) {
                    if (tabIndex == 0) {
                        showCityList(domesticCities);
                    } else {
                        showCityList(internationalCities);
                    }
                } else {
                    searchCities();
                }
            }
        });
    }

    /**
     * Trims the query, so text of only spaces restores the tab's list instead of searching.
     */
    private void searchCities() {
        String search = searchEditText.getText().toString().trim();

        if (!StringUtils.isEmpty(search)) {
            showSearchResults(search);
        } else {
            if (tabIndex == 0) {
                showCityList(domesticCities);
            } else {
                showCityList(internationalCities);
            }
        }
    }

    @Override
    protected void initOther() {
        pageName = "选择城市";
    }

    /**
     * Adds an empty "direct_trans_flag" when the key is missing, then returns the map as the
     * "airport" extra together with which. The map must be Serializable for the cast, and it is
     * modified in place.
     */
    private void finishWithResult(Map<String, Object> city) {
        if (city.get("direct_trans_flag") == null) {
            city.put("direct_trans_flag", "");
        }

        Intent intent = new Intent();
        intent.putExtra("airport", (Serializable) city);
        intent.putExtra("which", which);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Binds transfer-grid cells; an empty map is the toggle cell and any other map shows its
     * cityCode in a grey frame.
     */
    private class CityAdapter extends BaseListAdapter<Map<String, Object>> {

        public CityAdapter(Context context, List<Map<String, Object>> list, int resId) {
            super(context, list, resId);
        }

        @Override
        public void bindView(ViewHolder holder, Map<String, Object> map) {
            TextView text = (TextView) holder.findViewById(R.id.tv_location_city);
            View rootLayout = holder.findViewById(R.id.rl_root);
            if (map.isEmpty()) {
                rootLayout.setBackgroundResource(0);
                // The cell count shows whether the grid is expanded: the collapsed grid has at
                // most 3 cells and shows "more" with a down arrow, while 4 or more cells show
                // "pack up" with an up arrow; e.g. 5 cities plus the toggle give 6 cells.
                if (getCount() >= 4) {
                    text.setText(getString(R.string.string_pack_up));
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
                } else {
                    text.setText(getString(R.string.more));
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                }
                text.setTextColor(ContextCompat.getColor(context, R.color.common_light_blue));
            } else {
                rootLayout.setBackgroundResource(R.drawable.bg_frame_grey);
                text.setText(StringUtil.valueOf(map.get("cityCode")));
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                text.setTextColor(ContextCompat.getColor(context, R.color.clr_travel_black));
            }
        }
    }

    /**
     * This and the lifecycle overrides below wrap the super calls with start and end markers for
     * the NBS monitoring agent and add no other behaviour.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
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

}
