/*
 * Lists member accounts with an apply or cancel status, showing them in a RecyclerView through
 * TalveVioAdapter with a divider between rows. handleIntent sets up the toolbar and builds the
 * list along with the presenter, and refreshData asks the presenter to load the list.
 * showTalveVioList fills the adapter and toggles the tip text or the empty view. Row actions send
 * a status change to the presenter, and showGiveStatusChanged flips that row's status locally.
 * Tapping a row opens ChildShipDetailActivity, and the toolbar icons open the history screen or a
 * tip dialog.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.um.DialogChildTipFragment;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.fhzy.child_area.adapter.TalveVioAdapter;
import com.zalnolia.talrarix.model.TalveVioModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import presenter.TalveVioPresenter;
import talvevio.view.TalveVioSelectView;

/**
 * 儿童赠与
 */
@NBSInstrumented
public class TalveVioActivity extends MvpBaseActivity<TalveVioPresenter> implements TalveVioSelectView, TalveVioAdapter.OnActionListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_talvevio_tip)
    TextView tv_talvevio_tip;
    @BindView(R.id.recycleview_talvevio)
    RecyclerView recycleview_talvevio;
    /**
     * Created in initRecyclerView with no data and reused for every load; showGiveStatusChanged
     * and onItemClick read rows from it by position.
     */
    private TalveVioAdapter adapter;

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "HY32";
        ToolbarUtils.setupToolbarWithTwoIcons(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.child_give_title)
                , iv_toolbar_right, R.mipmap.icon_nav_service, iv_right);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recycleview_talvevio.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. Rows arrive later through setData in showTalveVioList.
        adapter = new TalveVioAdapter(this, null);
        // The divider draws with the shape_common_decoration drawable instead of the default list
        // divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);//添加每个item分隔符
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_common_decoration);
        dividerItemDecoration.setDrawable(drawable);
        recycleview_talvevio.addItemDecoration(dividerItemDecoration);
        recycleview_talvevio.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The presenter is assigned here rather than at construction, so refreshData and
        // onMemberAction work only after handleIntent has run.
        presenter = new TalveVioPresenter();
    }

    /**
     * Reloads the whole list through the presenter.
     */
    @Override
    protected void refreshData() {
        presenter.loadGiveList();
    }

    public static void launch(Activity activity) {
        IntentUtils2.startActivity(activity, TalveVioActivity.class);
    }

    /**
     * A row with status "Apply" becomes "Cancel", and any other status, including null, becomes
     * "Apply". Only that row is redrawn.
     */
    @Override
    public void showGiveStatusChanged(int position) {
        TalveVioModel bean = adapter.getItem(position);
        if (TextHelper.contentEquals3(bean.fwdRelStatus, "Apply")) {
            bean.fwdRelStatus = "Cancel";
        } else {
            bean.fwdRelStatus = "Apply";
        }
        adapter.notifyItemChanged(position);
    }


    /**
     * Builds a two-entry map of fwdRelStatus and memberId and passes position along with it to the
     * presenter. When getImmersionEnabled() returns true, the action is dropped and nothing is
     * sent.
     */
    @Override
    public void onMemberAction(String status, String id, int position) {
        if (getImmersionEnabled()) {
            return;
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("fwdRelStatus", status);
        dataMap.put("memberId", id);

        presenter.changeGiveStatus(dataMap, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every item in this adapter is a TalveVioModel.
        ChildShipDetailActivity.start(this, (TalveVioModel) adapter.getItem(position));
    }

    @Override
    public void showTalveVioList(List<TalveVioModel> accountList) {
        // The tip dialog opens on every list delivery, including empty ones, and can also be
        // opened from the iv_right icon.
        DialogChildTipFragment.show(this);
        // isApply becomes true as soon as any row has status "Apply": for statuses [Cancel, Apply,
        // Cancel], the loop stops at index 1.
        boolean isApply = false;
        if (ListUtils.isNotEmpty(accountList)) {
            for (int i = 0; i < accountList.size(); i++) {
                if ("Apply".equals(ObjectUtils.toSafeString(accountList.get(i).fwdRelStatus))) {
                    isApply = true;
                    break;
                }
            }
            // INVISIBLE keeps the tip's space in the layout, so the list does not shift when the
            // tip comes and goes.
            tv_talvevio_tip.setVisibility(View.VISIBLE);
        } else {
            tv_talvevio_tip.setVisibility(View.INVISIBLE);
            // The empty view is attached under the RecyclerView's parent.
            adapter.setEmptyView(R.layout.adapter_empty_view, (ViewGroup) recycleview_talvevio.getParent());
        }

        // setData runs on both paths, so an empty or null list also reaches the adapter, with
        // isApply false.
        adapter.setData(accountList, isApply);
    }

    /**
     * iv_toolbar_right opens ChildShipHistoryActivity and iv_right shows the tip dialog; any other
     * id does nothing.
     */
    @OnClick({R.id.iv_right, R.id.iv_toolbar_right})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                ChildShipHistoryActivity.start(this);

                break;
            case R.id.iv_right:
                DialogChildTipFragment.show(this);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_talvevio;
    }

    /**
     * Tracing starts before super.onCreate so the base class's creation work is measured.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Key presses are logged to the monitor and then handled as usual by the base class.
     */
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

    /**
     * onStop reports only the stop to the monitor and makes no end call afterwards, unlike
     * onStart.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
