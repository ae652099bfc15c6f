/*
 * Shows place suggestions for typed text and hands the choice back to MapLocationActivity. Each
 * text change stores the keywords and either clears the list or requests tips for searchCity. Only
 * responses that still match the field text reach onGetInputtips, which drops tips without a POI
 * id and shows the rest. Tapping a tip returns it with its name and sets tipSelected; leaving
 * through onBackPressed without a tip returns only the keywords, also under RESULT_OK.
 */
package com.zalnolia.talrarix.unility.map_location.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.edittext.SearchEditText;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.unility.map_location.adapter.MapLocationSearchAdapter;

import java.util.List;

@NBSInstrumented
public class MapLocationSearchActivity extends ToolbarActivity implements Inputtips.InputtipsListener {

    @BindView(R.id.et_search)
    SearchEditText et_search;
    @BindView(R.id.rec_data)
    RecyclerView rec_data;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_search_cancel)
    TextView tv_search_cancel;

    private MapLocationSearchAdapter adapter;

    /* 默认搜索的城市 */
    private String searchCity = "北京";
    /* 当前搜索关键字 */
    private String keywords = "";
    /* 是否已选中，选中就不返回keywords给MapLocationActivity了 */
    private boolean tipSelected = false;
    /* 是否有编辑内容 */
    private boolean textEdited = false;

    /**
     * The toolbar arrow finishes without setting a result here, while cancel goes through
     * onBackPressed and so returns the keywords.
     */
    @OnClick({R.id.tv_search_cancel, R.id.iv_toolbar_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                ViewUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.tv_search_cancel:
                onBackPressed();
                break;
        }
    }

    private void searchCurrentText() {
        String text = et_search.getText().toString();// 也可以取到keywords
        if (!StringUtils2.isBlankOrNull(text)) {
            requestTips(text);
        }

    }

    /**
     * Only the IME search action starts a search and is consumed; any other action returns false
     * so it gets default handling.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchCurrentText();
            return true;
        }
        return false;
    };

    /**
     * Each call builds a new query using the current searchCity. When the answer arrives, the
     * listener compares the requested text with the field's text and drops a stale response: if
     * the answer for "ab" comes back after the user has typed "abc", it is ignored.
     */
    private void requestTips(String text) {
        InputtipsQuery inputQuery = new InputtipsQuery(text, searchCity);
        Inputtips inputtips = new Inputtips(getApplicationContext(), inputQuery);
        inputtips.setInputtipsListener((list, errorCode) -> {
            if (text.equals(et_search.getText().toString())) {
                onGetInputtips(list, errorCode);
            }
        });
        inputtips.requestInputtipsAsyn();
    }

    private void clearTips() {
        adapter.clearData();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int errorCode) {
        if (errorCode == 1000) {
            // Walks the list backwards so that removing an item does not shift the indexes still
            // to be visited; tips with a blank POI id never reach the adapter.
            for (int i = list.size() -1 ; i >= 0 ; i--) {
                if (StringUtils2.isBlankOrNull(list.get(i).getPoiID())) {
                    // 移除没有poiID的提示
                    list.remove(i);
                }
            }
            adapter.setData2(list);
        } else {
            // Any other error code empties the list rather than keeping the old tips.
            adapter.clearData();
        }

    }

    /**
     * Request code 103 is the value MapLocationActivity.onActivityResult checks. A blank city or
     * blank keywords are left out, so the defaults in this class stay.
     */
    public static void start(Activity activity, Bundle bundle, @Nullable String searchCity, @Nullable String keywords) {
        Intent intent = new Intent(activity, MapLocationSearchActivity.class);
        if (!StringUtils2.isBlankOrNull(searchCity)) {
            intent.putExtra("key_search_city", searchCity);
        }
        if (!StringUtils2.isBlankOrNull(keywords)) {
            intent.putExtra("key_words_name", keywords);
        }
        activity.startActivityForResult(intent, 103, bundle);
    }

    @Override
    protected void handleIntent(Intent intent) {
        String searchCity = intent.getStringExtra("key_search_city");
        String keywords = intent.getStringExtra("key_words_name");
        if (!StringUtils2.isBlankOrNull(searchCity)) {
            this.searchCity = searchCity;
        }
        if (!StringUtils2.isBlankOrNull(keywords)) {
            this.keywords = keywords;
        }

        et_search.setHint(R.string.TKONLINE0000881);
        et_search.setOnSearchTextChangeListeners(new SearchEditText.OnSearchTextChangeListener() {
            @Override
            public void onSearchText(String search) {
                // The first text change calls ViewUtils3.clickView on the field; textEdited makes
                // sure that happens only once.
                if (!textEdited) {
                    textEdited = true;
                    ViewUtils3.clickView(et_search);
                }
                // keywords always tracks the latest text, and onBackPressed returns it even when
                // it is empty.
                MapLocationSearchActivity.this.keywords = search;
                if (StringUtils2.isBlankOrNull(search)) {
                    clearTips();
                } else {
                    requestTips(search);
                }
            }
        });

        et_search.setOnEditorActionListener(this::handleEditorAction);

        adapter = new MapLocationSearchAdapter();

        adapter.setItemClickListener(new RecyclerAdapter.ItemClickListener<Tip>() {
            @Override
            public void onItemClick(RecyclerHolder holder, Tip tip, int position) {
                // The result is set before onBackPressed runs; tipSelected stops onBackPressed
                // from replacing it with a keywords-only result.
                et_search.setText(tip.getName());
                MapLocationSearchActivity.this.keywords = tip.getName();
                ViewUtils.hideKeyboard(holder.getActivity());
                Intent intent1 = new Intent();
                intent1.putExtra("extra_tips", tip);
                intent1.putExtra("key_words_name", MapLocationSearchActivity.this.keywords);
                setResult(RESULT_OK, intent1);
                tipSelected = true;
                MapLocationSearchActivity.this.onBackPressed();
            }
        });
        rec_data.setLayoutManager(new LinearLayoutManager(this));

        rec_data.setAdapter(adapter);

        // 立即弹起键盘
        et_search.requestFocus();
        // Set after the listeners and the adapter are in place, so any change callback this
        // triggers finds them ready.
        et_search.setText(keywords);


    }

    @Override
    public void onBackPressed() {
        // Without a chosen tip the caller still gets RESULT_OK with the keywords, which refill its
        // search field but do not move the map.
        if (!tipSelected) {
            Intent data = new Intent();
            data.putExtra("key_words_name", keywords);
            setResult(RESULT_OK, data);
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_map_location_search;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        // Keeps the keyboard shown when the screen opens, and pans the window instead of resizing
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
         | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
