/*
 * Shows the special meal groups passed in under "listSpecialFood" in an ExpandableListView whose
 * groups are all expanded and cannot be collapsed. When the adapter reports a food choice,
 * SpecialFoodActivity is opened for a result, and the meal it returns is handed to the adapter
 * through updateSelectedFood. The confirm button sends the adapter's list back to the caller under
 * the same key with RESULT_OK. Callers open this screen through start(), which uses
 * startActivityForResult. The lifecycle overrides wrap the base calls with monitoring agent calls.
 */
package com.neu.airchina.serviceorder.specialfood;

import android.app.Activity;
import android.content.Intent;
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
import com.neu.airchina.serviceorder.specialfood.adapter.SpecialFoodSelectAdapter;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 特殊餐食可选
 */

@NBSInstrumented
public class BookSFoodChooseActivity extends BaseActivity implements View.OnClickListener, SpecialFoodSelectAdapter.SpecialFoodSelectListener {
    /**
     * Lets onActivityResult recognise the result coming back from SpecialFoodActivity.
     */
    private static final int REQUEST_SPECIAL_FOOD = 1;
    private SpecialFoodSelectAdapter foodAdapter;
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // actionBar comes from BaseActivity; its custom view supplies the title and the back
        // button.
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
        // The layout is set here, before the findViewById calls below, since those lookups need it
        // in place.
        setContentView(R.layout.activity_book_special_food);

        // The intent must carry extras, which start() always adds; the list is cast without a
        // check.
        List<Map<String, Object>> listSpecialFood = (List<Map<String, Object>>)
                getIntent().getExtras().getSerializable(
                        "listSpecialFood");

        ExpandableListView lv = (ExpandableListView) findViewById(R.id.expandablelistview_sfood);
        foodAdapter = new SpecialFoodSelectAdapter(context, listSpecialFood, lv, this);
        lv.setAdapter(foodAdapter);
        int length = foodAdapter.getGroupCount();
        // 展开所有group
        if (length > 0) {
            // Expands every group once, so all foods are visible at the start.
            for (int i = 0; i < length; i++) {
                lv.expandGroup(i);
            }
        }
        //去掉Groupindicator点击事件
        lv.setOnGroupClickListener(
                new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                        return true;
                    }
                });
        findViewById(R.id.tv_book_food).setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        pageName = "特殊餐食航班详情页";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;

            case R.id.tv_book_food:
                // Returns the adapter's list, including any meal written in by updateSelectedFood,
                // under the same key it arrived with.
                List<Map<String, Object>> list = foodAdapter.getFoodList();

                Intent data = new Intent();
                data.putExtra("listSpecialFood", (Serializable) list);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The key "listSpecialFood" matches what initListener reads. The list must be Serializable, or
     * the cast fails.
     */
    public static void start(Activity activity, List<Map<String, Object>> list,
                             int requestCode) {
        Intent intent = new Intent(activity, BookSFoodChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("listSpecialFood",
                (Serializable) list);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onFoodSelected(List<Map<String, Object>> listFood) {
        // Passing null as the current selection makes SpecialFoodActivity open with nothing
        // checked and no group expanded.
        SpecialFoodActivity.start(this, listFood, null, REQUEST_SPECIAL_FOOD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is used only with RESULT_OK and data. SpecialFoodActivity sets a result only
        // when a meal was picked, so leaving it without a choice keeps the adapter unchanged.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_SPECIAL_FOOD:
                    // The key must match the one SpecialFoodActivity uses when it sets its result.
                    Map<String, Object> selectedFood = (Map<String, Object>) data.getSerializableExtra("selectSpeclialFood");
                    foodAdapter.updateSelectedFood(selectedFood);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the base onCreate runs, and the end mark comes after it, so the
        // whole creation is measured.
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
