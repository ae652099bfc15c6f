/*
 * Shows mileage that is due to expire: a header with the total passed to launch, and a
 * RecyclerView listing the per-date breakdown that MileageRenlebexPresenter loads. handleIntent
 * builds the presenter and the adapter, refreshData asks the presenter to load, and the presenter
 * answers through showPrefailures, so handleIntent has to run before the other two. Only the first
 * three entries appear until the look-more view is tapped; that click swaps in the full list and
 * hides the view. The lifecycle overrides wrap the base calls with NBS agent trace calls.
 */
package com.zalnolia.talrarix.fhzy.mileage_renlebex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.MileageRenlebexModel;

import renlebex.MileageRenlebexPresenter;
import app.renlebex.MileageRenlebexView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 哩程预失效
 */
@NBSInstrumented
public class MileageRenlebexActivity extends ActionBarActivity<MileageRenlebexPresenter>
        implements MileageRenlebexView {

    @BindView(R.id.tv_renlebex_mileage_sum)
    TextView tvRenlebexMileage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds either the first three entries or the whole of mileageList; a null entry is drawn as
     * the remark row.
     */
    private MultiAdapter<MileageRenlebexModel> adapter;
    /**
     * The full result of the last load, including the trailing null, kept so the look-more click
     * can show everything.
     */
    private List<MileageRenlebexModel> mileageList = new ArrayList<>();

    /**
     * The total travels as a string extra under "data" and is shown verbatim; if the extra is
     * missing, string concatenation shows the word null.
     */
    public static void launch(Context context, String expireMileage) {
        Intent i = new Intent(context, MileageRenlebexActivity.class);
        i.putExtra("data", expireMileage);
        context.startActivity(i);
    }

    @Override
    public void showPrefailures(List<MileageRenlebexModel> data) {
        // 末尾空项作为备注行
        data.add(null);
        // The list passed in is changed in place, so it has to be mutable. With five records it
        // grows to six entries, and the three shown here are all records, so the remark row
        // appears only after look-more. With one record it becomes two entries and both show at
        // once.
        mileageList = data;
        adapter.setData2(data.subList(0, Math.min(3, data.size())));
        showContent();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.last_valid_title);
        // The presenter is created here, so refreshData relies on handleIntent having run first.
        presenter = new MileageRenlebexPresenter();
        tvRenlebexMileage.setText(getString(R.string.renlebex_mileage_sum) + "  "
                + getIntent().getStringExtra("data"));
        // There are two row types, 0 for a record and 1 for the null remark entry; getItemType
        // picks the type and getLayoutId maps it to a layout. The remark row binds no data.
        adapter = new MultiAdapter<MileageRenlebexModel>() {
            @SuppressLint("SimpleDateFormat")
            @Override
            protected void convertItem(RecyclerHolder holder, MileageRenlebexModel data, int position,
                                       int itemType) {
                if (itemType == 0) {
                    // Serial numbers count from 1 and follow the adapter position.
                    holder.setText3(R.id.tv_serial_no, String.valueOf(position + 1));
                    try {
                        // Dates arrive as month/day/year and are shown as year-month-day; a value
                        // that fails to parse leaves the period cell blank.
                        SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy");
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = sdf1.parse(data.getDate());
                        holder.setText3(R.id.tv_mileage_valid_period, sdf2.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        holder.setText3(R.id.tv_mileage_valid_period, "");
                    }
                    holder.setText3(R.id.tv_renlebex_mileage, data.getCurrExpireMileage());
                    // Alternates row backgrounds by position: 0 white, 1 gray, 2 white, and so on.
                    if (position % 2 == 1) {
                        holder.setBackgroundResource2(R.id.ll_tv_1, R.color.low_gray);
                    } else {
                        holder.setBackgroundResource2(R.id.ll_tv_1, R.color.color_white);
                    }
                }
            }

            @Override
            protected int getLayoutId(int type) {
                return type == 0 ? R.layout.item_mileage_renlebex : R.layout.item_mileage_renlebex_remark;
            }

            @Override
            protected int getItemType(MileageRenlebexModel data) {
                return data == null ? 1 : 0;
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_renlebex;
    }

    @Override
    protected void refreshData() {
        // Content stays hidden until the presenter's answer reaches showPrefailures, which calls
        // showContent.
        hideContent();
        presenter.loadPrefailures();
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackEventSimple("FFPMileageComingDuePage_Click", "最近3个月内到期里程",
                "Head_Click", "返回");
        super.onBackPressed();
    }

    @OnClick(R.id.tv_lookmore)
    public void onClick(View v) {
        // The NBS enter and exit calls bracket the handler so the agent can track the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.tv_lookmore) {
            AnalyticsUtils.trackEventSimple("FFPMileageComingDuePage_Click", "最近3个月内到期里程",
                    "FFPMileageComingDue_Click", "查看更多");
            // Shows every entry, including the remark row; the view then hides itself, so the list
            // cannot be collapsed again.
            adapter.setData2(mileageList);
            v.setVisibility(View.GONE);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below only adds NBS agent calls around the base implementation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
