/*
 * Collects bank card photos in a two-column grid and submits them together with the request map
 * passed on by CompensateBankActivity. The adapter starts with a single empty-string entry. It
 * reports changes through onImageListChanged, which re-evaluates from adapter.hasEnoughImages
 * whether Submit is enabled. Submit sends the request map and the adapter's real images to the
 * presenter. When the presenter reports back through showHistory, the activity opens
 * ServiceCompensateSuccessActivity with that list. A tip dialog can be opened from the info label.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zalnolia.talrarix.common.citypicker.decoration.GridItemDecoration;
import com.zalnolia.talrarix.common.dialogfragment.DialogBankTipFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;
import com.zalnolia.talrarix.personcenter.service_compensate.adapter.CompensateBankImageAdapter;

import app.compensate.ui.CompensateHistoryView;

import app.compensate.CompensateSubmitPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 上传银行卡照片
 */
@NBSInstrumented
public class CompensateBankImageActivity extends MvpBaseActivity<CompensateSubmitPresenter>
        implements CompensateBankImageAdapter.ImageListListener, CompensateHistoryView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Created in initRecyclerView; submit and updateSubmitState both assume it is already set.
     */
    private CompensateBankImageAdapter adapter;

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.pass_pdf_service_compensate_title));
        // All setup, including creating the presenter, happens inside initRecyclerView, so
        // handleIntent must run before any click.
        initRecyclerView();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_compensate_bank_image;
    }

    @OnClick({R.id.tv_compensate_image_info, R.id.btn_submit})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_compensate_image_info:
                DialogBankTipFragment.show(this, true);
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 提交
     */
    private void submit() {
        // Reads the key that start stores under, so the map includes the bankInfo and
        // isAddBankFlag entries added by the previous screen.
        Map<String, Object> requestMap = ActivityNavigator.getMapExtra(getIntent(), "requestMapInfo");
        // Images come from adapter.getRealImages rather than the list the adapter was created
        // with; the outcome returns through showHistory.
        presenter.submitCompensation(requestMap, adapter.getRealImages());
    }

    private void initRecyclerView() {
        // Two columns; the item decoration below is also given 2, with 10dp converted to pixels,
        // so keep the counts in step if the column count changes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycle_view.setLayoutManager(gridLayoutManager);
        List<String> images = new ArrayList<>();
        // A single empty-string entry seeds the list, so the grid starts with one cell before any
        // photo is chosen.
        images.add("");
        adapter = new CompensateBankImageAdapter(this, images);
        recycle_view.addItemDecoration(new GridItemDecoration(2, DensityUtils2.dpToPx(10.0F)));
        recycle_view.setAdapter(adapter);
        // The presenter is assigned here, after the adapter exists; submit calls it.
        presenter = new CompensateSubmitPresenter();
    }

    @Override
    public void onImageListChanged() {
        updateSubmitState();
    }

    @Override
    public void showHistory(ArrayList<CompensateHisDetailModel> mList) {
        // The result list is forwarded unchanged to the success screen.
        ServiceCompensateSuccessActivity.start(this, mList);
    }

    /**
     * 更新btn_submit的状态
     */
    private void updateSubmitState() {
        // This is the only place the button state is set, so until the adapter first reports a
        // change the button keeps its state from the layout.
        btn_submit.setEnabled(adapter.hasEnoughImages());
    }

    public static void start(Activity from, Map<String, Object> requestMap) {
        // requestMap must be Serializable at runtime; it is stored under requestMapInfo, the key
        // submit reads.
        ActivityNavigator.startActivityWithSerializable(from, CompensateBankImageActivity.class, "requestMapInfo", (Serializable) requestMap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // NBS begin and end calls bracket super here and in onRestart, onResume and onStart, so
        // each traced span includes the base class's work.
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
