/*
 * Shows a searchable list of hot cities that arrives in the launching intent, split into an open
 * group and a closed group. start() puts the list into the "hotCurrents" extra, and handleIntent
 * reads it back, sets up the toolbar, renders it once and attaches a watcher to the search box.
 * Each text change filters that original list, not the last filtered result, and passes the
 * matches to refreshCityList. On its first call refreshCityList creates the adapter, and after
 * that it only replaces the adapter's data. The clear icon empties the search box, which fires the
 * watcher again and restores the full list.
 */
package com.zalnolia.talrarix.unility.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.home.HomePageLocalModel;
import com.zalnolia.talrarix.unility.home.adapter.HotCityAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class HotsActivity extends MvpBaseActivity {

    /**
     * Filled by the generated view binding, like the other annotated fields; it shows the grouped
     * list built by refreshCityList.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.rl_root)
    View rl_root;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Made visible only while the search text is non-blank, and its clicks reach onClick through
     * the binding.
     */
    @BindView(R.id.iv_clear_data)
    ImageView iv_clear_data;

    /**
     * Stays null until the first refreshCityList call, then is reused, so later filtering swaps
     * data into the same adapter instead of creating a new one.
     */
    private HotCityAdapter adapter;


    /**
     * Layout resource for this screen, handed to the base activity.
     */
    @Override
    protected int getLayoutId4() {
        return 2131558680;
    }

    // Open cities first, then closed ones, each group under its own header item
    private void refreshCityList(List<HomePageLocalModel.HotCityListBean> hotCurrents) {
        List<HomePageLocalModel.HotCityListBean> wholeList = new ArrayList<>();
        List<HomePageLocalModel.HotCityListBean> openCityList = new ArrayList<>();
        List<HomePageLocalModel.HotCityListBean> closeCitylist = new ArrayList<>();
        // A null or empty input leaves both groups empty, so the adapter receives an empty list.
        if (ListUtils.isNotEmpty(hotCurrents)) {
            for (HomePageLocalModel.HotCityListBean hotCurrent : hotCurrents) {
                // isOver() picks the group, and input order is kept inside each group.
                if (hotCurrent.isOver()) {
                    closeCitylist.add(hotCurrent);
                } else {
                    openCityList.add(hotCurrent);
                }
            }
        }
        // Only a non-empty group gets a header bean at index 0, so an empty group adds nothing.
        // Example: three cities with one over gives header, open, open, header, closed, which is
        // five items.
        if (ListUtils.isNotEmpty(openCityList)) {
            openCityList.add(0, new HomePageLocalModel.HotCityListBean(true, getString(2131824691)));
            wholeList.addAll(openCityList);
        }
        if (ListUtils.isNotEmpty(closeCitylist)) {
            closeCitylist.add(0, new HomePageLocalModel.HotCityListBean(true, getString(2131825206)));
            wholeList.addAll(closeCitylist);
        }
        // The first call attaches the adapter to the RecyclerView, and later calls reuse it.
        if (adapter == null) {
            adapter = new HotCityAdapter(this, wholeList);
            recycler_view.setAdapter(adapter);
        } else {
            adapter.replaceData(wholeList);
        }
    }

    /**
     * The cast means the caller's List must really be Serializable (an ArrayList is), or the cast
     * throws ClassCastException.
     */
    public static void start(AppCompatActivity activity, List<HomePageLocalModel.HotCityListBean> hotCurrents) {
        Intent intent = new Intent(activity, HotsActivity.class);
        intent.putExtra("hotCurrents", (Serializable) hotCurrents);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131822498));
        // Unchecked cast back from the extra written by start(). The watcher below captures this
        // list as the unfiltered source for every search.
        List<HomePageLocalModel.HotCityListBean> hotCurrents = (List<HomePageLocalModel.HotCityListBean>) getIntent().getSerializableExtra("hotCurrents");
        refreshCityList(hotCurrents);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The input and each CITY_NAME are lowercased, and the name is then tested as a
                // plain substring match with contains().
                String input = editable.toString().toLowerCase();
                List<HomePageLocalModel.HotCityListBean> filterList = new ArrayList<>();
                // Blank input restores the full list and hides the clear icon.
                if (TextHelper.isBlankOrNull(input)) {
                    filterList.addAll(hotCurrents);
                    iv_clear_data.setVisibility(View.INVISIBLE);
                } else {
                    iv_clear_data.setVisibility(View.VISIBLE);
                    for (int i = 0; i < hotCurrents.size(); i++) {
                        HomePageLocalModel.HotCityListBean hotCityListBean = hotCurrents.get(i);
                        // toSafeString guards a null CITY_NAME before lowercasing. Example: input
                        // "SH" becomes "sh" and matches "Shanghai" lowered to "shanghai".
                        if (StringUtils2.toSafeString(hotCityListBean.CITY_NAME).toLowerCase().contains(input)) {
                            filterList.add(hotCityListBean);
                        }
                    }
                }
                // The matches are regrouped, so a header appears only for a group that still has
                // matches.
                refreshCityList(filterList);
            }
        });
    }

    /**
     * Setting empty text fires afterTextChanged, which restores the full list and hides this icon.
     */
    @OnClick({R.id.iv_clear_data})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_clear_data:
                et_search.setText("");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The lifecycle overrides below wrap each superclass call with instrumentation hooks, and
     * tracing starts before super.onCreate so the creation work is covered.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
