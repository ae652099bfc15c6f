/*
 * Shows the details of a chosen group-ticket trip by splitting the flights passed in the launch
 * bundle into outbound and return legs and inflating one detail row per flight into the matching
 * container. handleIntent sets up the toolbar and then calls loadFlightList, so the bound views
 * must exist before it runs. When there is no return leg, the return container and its divider are
 * hidden and the outbound block gets a different background. The toolbar's right icon opens the
 * online service dialog, and the lifecycle overrides wrap the superclass calls with NBS tracing
 * hooks.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.find.group_book.view.GroupDetailViewHolder;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GroupTripDetailActivity extends ToolbarActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.ll_flight_info)
    LinearLayout ll_flight_info;
    @BindView(R.id.ll_back_flight_info)
    LinearLayout ll_back_flight_info;
    @BindView(R.id.tv_circle_line)
    TextView tv_circle_line;

    /**
     * The bundle becomes the intent extras that loadFlightList reads: a serializable flight list
     * under selectFlightModelList, a parcelable selectFlightModel, and the strings tripType and
     * isInterNational.
     */
    public static void start(Activity activity, Bundle param) {
        IntentUtils2.startActivityWithBundle(activity, GroupTripDetailActivity.class, param);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_group_trip_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithVisibleIconAndBackground(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.group_trip_detail_title));
        loadFlightList();
    }

    //归类去程和返程，添加到对应的容器
    private void loadFlightList() {
        Bundle param = getIntent().getExtras();
        List<GroupFlightModel.FfListBean.FlightListBean> flightModels = (List<GroupFlightModel.FfListBean.FlightListBean>) param.getSerializable("selectFlightModelList");
        GroupFlightModel.FfListBean ffListBeanModel = param.getParcelable("selectFlightModel");
        // An absent tripType falls back to an empty string and an absent isInterNational to "1";
        // both are handed unchanged to every row holder.
        String tripType = param.getString("tripType", "");
        String isInterNational = param.getString("isInterNational", "1");
        List<GroupFlightModel.FfListBean.FlightListBean> dep = new ArrayList<>(); //去程航班
        List<GroupFlightModel.FfListBean.FlightListBean> ret = new ArrayList<>(); //返程航班
        // Flights keep their incoming order within each leg; if the list is empty, both legs stay
        // empty, which also takes the one-way branch below.
        if (ListUtils.isNotEmpty(flightModels)) {
            for (int i = 0; i < flightModels.size(); i++) {
                GroupFlightModel.FfListBean.FlightListBean flightListBean = flightModels.get(i);
                if (flightListBean.isBack()) {
                    ret.add(flightListBean);
                } else {
                    dep.add(flightListBean);
                }
            }
        }
        if (ListUtils.isNotEmpty(dep)) {
            for (int i = 0; i < dep.size(); i++) {
                View view = View.inflate(this, R.layout.item_group_flight_list_detail, null);
                // Each holder receives the whole leg list and the row index, not just the one
                // flight; the holder object itself is not stored, only the inflated view is added
                // to the container.
                new GroupDetailViewHolder(this, view, dep, i, tripType, ffListBeanModel, isInterNational);
                ll_flight_info.addView(view);
            }
        }
        if (ListUtils.isNotEmpty(ret)) {
            for (int i = 0; i < ret.size(); i++) {
                View view = View.inflate(this, R.layout.item_group_flight_list_detail, null);
                new GroupDetailViewHolder(this, view, ret, i, tripType, ffListBeanModel, isInterNational);
                ll_back_flight_info.addView(view);
            }
        } else {
            ll_flight_info.setBackgroundResource(R.drawable.img_flight_bg_none_back);
            tv_circle_line.setVisibility(View.GONE);
            ll_back_flight_info.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_toolbar_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the toolbar's right icon is registered for this handler, so the switch has a single
        // case.
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the superclass's
        // own create work falls inside the measured span.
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
