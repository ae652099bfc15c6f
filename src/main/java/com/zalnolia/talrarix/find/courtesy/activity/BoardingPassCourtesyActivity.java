/*
 * Shows a paged, refreshable list of boarding-pass courtesy activities that can be filtered by
 * activity type. handleIntent sets up the toolbar, a local type list seeded with an "all" entry,
 * the presenter and the adapter, then requests the first page and the types. The presenter answers
 * through showCourtesyModels and showCourtesyTypes. pageNo and activityType are the shared state:
 * they decide whether a reply replaces or extends the list and what the next request asks for.
 * Tapping a row marks it read and opens its share page in a web view.
 */
package com.zalnolia.talrarix.find.courtesy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.base.ShareModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.find.courtesy.adapter.BoardingPassCourtesyAdapter;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.find.BoardingCourtresyModel;
import com.zalnolia.talrarix.model.find.BoardingCourtresyType;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import courtesy.PelbeTixView;

import app.pelbetix.PelbeTixPresenter;

import app.tracking2.BoardingCardTracker;

import app.ui.popup.GenericWheelPopupWindow;

import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 登机牌彩蛋活动首页
 */
@NBSInstrumented
public class BoardingPassCourtesyActivity extends MvpBaseActivity<PelbeTixPresenter> implements PelbeTixView {
    public static Intent createIntent(Context context) {
        return new Intent(context, BoardingPassCourtesyActivity.class);
    }

    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.recycler_view_boarding_courtesy)
    RecyclerView recycler_view_boarding_courtesy;
    private BoardingPassCourtesyAdapter adapter;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    /**
     * Index of the page to request next. It is reset to 0 whenever the list must be replaced, and
     * it advances only after a non-empty page arrives.
     */
    public int pageNo = 0;
    /**
     * "0" is the type given to the seeded "all" entry, so the default filter matches that entry.
     */
    public String activityType = "0";
    private List<BoardingCourtresyType> courtesyTypes;


    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        shareActivity(adapter.getItem(position));
    }

    /**
     * pageNo is reset before the request, so the reply takes the pageNo 0 branch of
     * showCourtesyModels and replaces the old list instead of appending to it.
     */
    private void onTypeSelected(View wheel, int position, BoardingCourtresyType data) {

        activityType = data.getACTIVITYTYPE();
        pageNo = 0;
        BoardingCardTracker.trackHeadClick(data.getACTIVITYNAME());
        presenter.loadActivities(activityType, pageNo, switch_button.isChecked());

    }

    private static String getActivityName(BoardingCourtresyType type) {
        return type.getACTIVITYNAME();
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public void showCourtesyModels(List<BoardingCourtresyModel> boardingCourtresyModels) {

        // Example: a first reply with 10 items replaces the list and moves pageNo to 1, and a
        // later reply is appended. An empty or null reply leaves pageNo unchanged, so the same
        // page is requested again.
        if (pageNo == 0) {
            adapter.setNewData(boardingCourtresyModels);
        } else {
            adapter.addData(boardingCourtresyModels);
        }
        if (boardingCourtresyModels != null && boardingCourtresyModels.size() > 0) {
            pageNo++;
        }

    }


    @Override
    public void showCourtesyTypes(List<BoardingCourtresyType> types) {
        // Server types are appended after the seeded "all" entry, which stays first in the picker.
        courtesyTypes.addAll(types);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_boarding_couresy_home;
    }

    /**
     * Restarts from the first page of the current type, using the current switch state.
     */
    @Override
    public void onPullRefresh() {
        pageNo = 0;
        presenter.loadActivities(activityType, 0, switch_button.isChecked());
    }

    @Override
    protected void handleIntent(Intent intent) {
        iv_toolbar_back.setTag("BoardingCardPage_Click");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.boarding_courtesy));
        // The list must exist with its "all" entry before loadTypes is called, because
        // showCourtesyTypes appends to it.
        courtesyTypes = new ArrayList<>();
        BoardingCourtresyType type = new BoardingCourtresyType();
        type.setACTIVITYNAME(getString(R.string.all));
        type.setACTIVITYTYPE("0");
        courtesyTypes.add(type);
        // The presenter is created and attached here, so this must come before both load calls
        // below.
        presenter = new PelbeTixPresenter();
        presenter.attachView(this);
        presenter.loadActivities(activityType, pageNo, switch_button.isChecked());
        presenter.loadTypes();
        easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        easylayout.addRefreshListener(this);
        adapter = new BoardingPassCourtesyAdapter(null);
        recycler_view_boarding_courtesy.setAdapter(adapter);
        adapter.bindToRecyclerView(recycler_view_boarding_courtesy);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
        AnalyticsUtils.trackEventAsync("FX2");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops both the load-more footer and the refresh header, whichever kind of request just
        // finished.
        easylayout.loadMoreComplete(null);
        easylayout.refreshComplete();
        // The empty-state view is attached only when the adapter reports no empty view in use.
        if (adapter.getEmptyViewCount() == 0) {
            EmptyView view = EmptyView.createWithImage(this, R.drawable.no_invoice, R.string.can_not_get_share_activity);
            adapter.setEmptyView(view);
        }

    }

    private void shareActivity(BoardingCourtresyModel courtesyModel) {

        presenter.markRead(courtesyModel.getID());
        BoardingCardTracker.trackBoardingCardClick(courtesyModel.getACTIVE_TITLE());

        // The image path is relative and gets a fixed host prefix. With no image, an empty string
        // is passed rather than a bare host.
        String imageUrl = TextHelper.isEmpty(courtesyModel.getNEW_SHORT_IMAGE()) ? "" : "https://m.carrier.example:9062" + courtesyModel.getNEW_SHORT_IMAGE();
        // Title and ID pass through emptyIfNull before use. The share page URL carries the
        // activity ID and share=true, and the same image URL fills both image arguments.
        ShareModel model = ShareModel.create(TextHelper.emptyIfNull(courtesyModel.getACTIVE_TITLE()),
                "https://m.carrier.example/ac/assets/html/flyactivity/index.html?activityId="
                        + TextHelper.emptyIfNull(courtesyModel.getID())
                        + "&share=true",
                imageUrl,
                imageUrl);

        // Opens the share URL under the detail title and also hands the share model to the web
        // view.
        WebViewActivity.start(this, new WebViewModel(model.getUrl(), getString(R.string.boarding_courtesy_detail), model));
    }

    @OnClick(R.id.tv_right)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The wheel labels each entry by its activity name and lists courtesyTypes: the
                // seeded "all" entry plus whatever types have arrived so far.
                GenericWheelPopupWindow<BoardingCourtresyType> popupWindow = new GenericWheelPopupWindow<>(this, BoardingPassCourtesyActivity::getActivityName);
                popupWindow.setTitle(getString(R.string.please_choose_activity_type));
                popupWindow.setData(courtesyTypes, false);
                popupWindow.setUpdateAnchorOnConfirm(false);
                popupWindow.setOnSelectListener(this::onTypeSelected);
                popupWindow.showAtAnchor(tv_right);
                AnalyticsUtils.trackEventAsync("FX12");
                BoardingCardTracker.trackFilterClick();
                break;
        }
    }


    @Override
    public void onEmptyHook() {
        // switch_button is set to null when the view bindings are released, so this guard skips
        // the reload after unbinding.
        if (switch_button != null) {
            presenter.loadActivities(activityType, pageNo, switch_button.isChecked());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This override and the lifecycle and key overrides below wrap the base behaviour in
        // performance-tracing hooks, and otherwise defer to the superclass.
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
