/*
 * Lets the user pick one special meal from the groups passed in under "speclialFood". If a
 * previous choice comes in under "selectSpeclialFood", every item with the same MEAL_TYPE is
 * flagged isChecked "1" before the adapter is built, and the stored group is expanded. The adapter
 * reports each choice through setSelectedFood. Confirming returns that map under
 * "selectSpeclialFood" with RESULT_OK, but only when it is non-empty. A footer link opens the meal
 * instructions page in a WebViewActivity for the current language.
 */
package com.neu.airchina.serviceorder.specialfood;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.serviceorder.specialfood.adapter.SpecialFoodAdapter;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特殊餐食
 */

@NBSInstrumented
public class SpecialFoodActivity extends BaseActivity implements View.OnClickListener, SpecialFoodAdapter.SpecialFoodListener {
    /**
     * Holds the map last reported by the adapter. It starts empty, so confirming without a choice
     * finishes without setting a result and the caller gets the default RESULT_CANCELED.
     */
    private Map<String, Object> selectedFood = new HashMap<>();
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();

        TextView tvTitle = (TextView) actionBarView
                .findViewById(R.id.tv_actionbar_title);
        LinearLayout llyBack = (LinearLayout) actionBarView
                .findViewById(R.id.layout_actionbar_left);
        llyBack.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.special_meals));

        llyBack.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_special_food);

        // The intent must carry extras, which start() always adds.
        Bundle bundle = getIntent().getExtras();

        List<Map<String, Object>> father = (List<Map<String, Object>>)
                bundle.getSerializable("speclialFood");

        Map<String, Object> selectedSpecialFood = (Map<String, Object>) bundle.getSerializable("selectSpeclialFood");
        // -1 means no group is expanded on entry.
        int selectedGroupPosition = -1;
        // Marking happens only when a previous choice exists and there is at least one group.
        if (null != selectedSpecialFood && father != null && father.size() >= 1) {
            String selectMealType = StringUtil.asString(selectedSpecialFood
                    .get("MEAL_TYPE"));
            if (selectedSpecialFood.get("groupPosition") != null) {
                // When present, groupPosition must be stored as an Integer, or this cast fails.
                selectedGroupPosition = (Integer) selectedSpecialFood.get("groupPosition");
            }
            // Each group map keeps its items under "list". Every item in every group whose
            // MEAL_TYPE equals the chosen one gets flagged, so a meal type listed in two groups is
            // checked in both.
            for (int m = 0; m < father.size(); m++) {
                List<Map<String, Object>> list = (List<Map<String, Object>>) father
                        .get(m).get("list");
                if (list != null && list.size() >= 1) {
                    for (int n = 0; n < list.size(); n++) {
                        String currentMealType = StringUtil.asString(list.get(n).get(
                                "MEAL_TYPE"));
                        if (currentMealType.equals(selectMealType)) {
                            // The flag is written into the received maps in place before the
                            // adapter is created, so the adapter sees it on first draw.
                            list.get(n).put("isChecked", "1");
                        }
                    }
                }
            }
        }

        ExpandableListView lv = (ExpandableListView) findViewById(R.id.expandablelistview_sfood);
        // The footer is added before setAdapter, because on older Android versions ListView
        // rejects footers added after an adapter is set.
        View footerTip = View.inflate(context, R.layout.footer_food_bottom_tip, null);
        TextView tvDetail = (TextView) footerTip.findViewById(R.id.tv_detail);
        tvDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvDetail.setOnClickListener(this);
        lv.addFooterView(footerTip);
        SpecialFoodAdapter foodAdapter = new SpecialFoodAdapter(this, father, lv, this);
        lv.setAdapter(foodAdapter);
        // Only a valid stored group is expanded; the others stay collapsed.
        if (selectedGroupPosition >= 0) {
            lv.expandGroup(selectedGroupPosition);
        }

        findViewById(R.id.tv_book_food).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "特殊餐食页面";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;

            case R.id.tv_book_food:
                //点击确定
                if (null != selectedFood && !selectedFood.isEmpty()) {
                    Intent data = new Intent();
                    data.putExtra("selectSpeclialFood",
                            (Serializable) selectedFood);
                    setResult(Activity.RESULT_OK, data);
                }

                finish();
                break;
            case R.id.tv_detail:
                // The language code has its underscores removed and is lower-cased, so "zh_CN"
                // becomes "zhcn" and is appended to the page address.
                String languageCode = LanguageUtil.getLanguageCode().replace("_", "").toLowerCase();
                Intent tntent = new Intent(context, WebViewActivity.class);
                tntent.putExtra("title", getString(R.string.pcv_special_meals));
                tntent.putExtra("pageName", "特殊餐食");
                tntent.putExtra("url", "https://m.carrier.example/c/invoke/specialmealsinstruction@pg" + languageCode);
                startActivity(tntent);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The list and the selection must be Serializable. The selection may be null, as
     * BookSFoodChooseActivity passes it.
     */
    public static void start(Activity act, List<Map<String, Object>> father,
                             Map<String, Object> speclialFood, int requestCode) {
        Intent intent = new Intent(act, SpecialFoodActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("speclialFood", (Serializable) father);
        bundle.putSerializable("selectSpeclialFood", (Serializable) speclialFood);
        intent.putExtras(bundle);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setSelectedFood(Map<String, Object> data) {
        selectedFood = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the base onCreate runs, and the end mark comes after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        // Each lifecycle override places the base call between the agent's begin and end marks.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        // The state monitor is told about start and stop before the base call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
