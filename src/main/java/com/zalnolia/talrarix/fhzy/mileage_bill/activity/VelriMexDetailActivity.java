/*
 * Shows one mileage bill in detail: the total and type image from the model passed in the intent,
 * and a list of detail rows fetched by the presenter. start packs the model and launches with a
 * shared-element transition. handleIntent reads the model back and sets up the header and list.
 * refreshData then asks the presenter for rows, which arrive in showBillDetails. Back press plays
 * the transition in reverse where the platform supports it.
 */
package com.zalnolia.talrarix.fhzy.mileage_bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.fhzy.mileage_bill.adapter.VelriMexDetailsAdapter;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexDetailsModel;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexModel;

import java.util.List;

import vallalio.view.VelriMexDetailsView;

import app.velrimex.VelriMexDetailPresenter;

import app.imageload.ImageLoader;

/**
 * 哩程类型详情页
 */
@NBSInstrumented
public class VelriMexDetailActivity extends MvpBaseActivity<VelriMexDetailPresenter>
        implements VelriMexDetailsView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_mileage_type)
    ImageView iv_mileage_type;
    @BindView(R.id.tv_mileage_total)
    TextView tv_mileage_total;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    // adapter
    private VelriMexDetailsAdapter detailsAdapter;
    // bill model
    private VelriMexModel billModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_bill_detail;
    }

    /**
     * Passes the bill model under "velriMexTypeModel", the key that handleIntent reads. The
     * view is used as the shared element named "image_scale".
     */
    public static void start(Activity activity, VelriMexModel item, View view) {
        Intent intent = new Intent(activity, VelriMexDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("velriMexTypeModel", item);
        intent.putExtras(bundle);

        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity
                , view, "image_scale");
        // The transition options are built on every version, but they are passed only from
        // JELLY_BEAN up. Below that the page opens without the shared image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.startActivity(intent, compat.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * setNewData swaps in the whole list, so each load replaces the previous rows.
     */
    @Override
    public void showBillDetails(List<VelriMexDetailsModel> modelList) {
        // 刷新列表
        detailsAdapter.setNewData(modelList);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // 初始化toolbar
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title
                , getString(R.string.str_8_5));
        // 初始化presenter
        presenter = new VelriMexDetailPresenter();
        // 初始化顶部信息
        billModel = (VelriMexModel) IntentUtils2.getSerializableExtra(intent, "velriMexTypeModel");
        // The header values come straight from the model that start puts in the extras under
        // "velriMexTypeModel".
        tv_mileage_total.setText(billModel.getShowMileage());
        ImageLoader.getInstance().loadSimple(this, billModel.getImageUrl(), iv_mileage_type);
        // 初始化列表
        detailsAdapter = new VelriMexDetailsAdapter(null);
        recycler_view.setLayoutManager(new LinearLayoutManager(self()));
        recycler_view.setAdapter(detailsAdapter);
    }

    @Override
    protected void refreshData() {
        // The base refresh runs first. The detail request then uses billModel, which is set in
        // handleIntent, so handleIntent must have run before this.
        super.refreshData();
        // 加载明细列表
        presenter.loadBillDetails(billModel);
    }

    @Override
    public void onBackPressed() {
        // From LOLLIPOP up, finishAfterTransition plays the shared image transition back before
        // closing. Older versions just finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below calls NBS monitoring hooks around the base call to super
        // and changes nothing else.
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
