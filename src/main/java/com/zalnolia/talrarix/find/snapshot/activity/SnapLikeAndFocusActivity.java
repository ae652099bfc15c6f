/*
 * Shows a paged list of like records or follow records, chosen by an int "type" extra. LIKE_TYPE
 * (0) is the default and FOCUS_TYPE (1) is the other value. handleIntent reads the type, sets the
 * matching title, and creates and attaches a LikeFocusPresenter before handing on to the base
 * refresh activity. createAdapter and loadData then use that type. Taps inside a row open a user
 * profile, toggle a mutual follow through the presenter, or open snapshot details. The presenter
 * reports back through onLoadComplete and showLikeCount.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapLikeAndFocusAdapter;
import com.zalnolia.talrarix.model.snapshot.SnapLikeFocusItemModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;

import app.mvp.BasePresenter2;
import app.snapshot.SnapLikeFocusView;
import app.snapshot.presenter.LikeFocusPresenter;

import java.util.Objects;

@NBSInstrumented
public class SnapLikeAndFocusActivity extends BaseRefreshActivity<LikeFocusPresenter, SnapLikeAndFocusAdapter, SnapLikeFocusItemModel> implements SnapLikeFocusView {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    /**
     * Value 1 in the "type" extra selects the follow list and its title.
     */
    public static int FOCUS_TYPE = 1;

    public static int LIKE_TYPE = 0;

    /**
     * Defaults to LIKE_TYPE until handleIntent reads the extra. createAdapter and loadData both
     * read it.
     */
    private int listType = LIKE_TYPE;
    private static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, SnapLikeAndFocusActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startFocusList(Context context) {
        startWithType(context, FOCUS_TYPE);
    }

    public static void startLikeList(Context context) {
        startWithType(context, LIKE_TYPE);
    }

    /**
     * Passed to the details screen as its result callback. Only the "delete" action shows a toast,
     * and Objects.equals lets a null action fall through without throwing.
     */
    private static void handleDialogResult(String action, SnapshotModel model) {
        if (Objects.equals(action, "delete")) {
            ToastUtils.showStringResToast(R.string.snapshot_details_delete_successfully);
        }
    }

    /**
     * Dispatches on the id of the tapped child view, with i as the row index into
     * adapter.getData(). For the avatar, listType decides which user id field is used. A blank or
     * null id opens nothing, and a listType other than the two constants leaves the id empty, so
     * nothing opens either.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (view.getId()) {
            case R.id.fl_user_icon:
                String userId = "";
                if(listType == FOCUS_TYPE){
                    userId = adapter.getData().get(i).followMeUserId;
                }else if(listType == LIKE_TYPE){
                    userId = adapter.getData().get(i).likeMeUserId;
                }
                if(!TextHelper.isBlankOrNull(userId)){
                    SnapPersonActivity.start(self(),userId);
                }
                break;
            case R.id.iv_snap_like_and_focus_union_status:
                presenter.toggleFollowEachOther(adapter.getData().get(i),i);
                break;
            case R.id.iv_banner:
                // handleDialogResult is passed as a method reference, so the details screen's
                // result only shows a toast and does not change this list.
                SnapshotDetailsActivity.openDetails(self(), adapter.getData().get(i).postId, SnapLikeAndFocusActivity::handleDialogResult);
                break;
            default:
                break;
        }
    }

    /**
     * Ends both the load-more and refresh indicators, whichever one started the request.
     */
    @Override
    public void onLoadComplete() {
        easyRefreshLayout.loadMoreComplete(null);
        easyRefreshLayout.refreshComplete();
    }

    @Override
    public int getEmptyMessageId() {
        return R.string.snapshot_details_empty_des;
    }

    @Override
    public void showLikeCount(int pos) {
        adapter.notifyItemChanged(pos);
    }

    @Override
    protected void handleIntent(Intent intent) {
        listType = intent.getIntExtra("type", LIKE_TYPE);//获取当前页面类型  关注~  点赞~
        //标题设置根据listType区分
        if (listType == FOCUS_TYPE) {
            ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                    getString(R.string.library_following));
        }else{
            ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                    getString(R.string.library_beliked));
        }

        // The presenter is created and attached, and pull-to-refresh is turned off, before
        // super.handleIntent runs the base setup. listType is read first because createAdapter and
        // loadData depend on it.
        presenter = new LikeFocusPresenter();
        //绑定View
        ((BasePresenter2<SnapLikeFocusView>)presenter).attachView(this);
        easyRefreshLayout.setEnablePullToRefresh(false);
        super.handleIntent(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_like_and_focus;
    }

    @Override
    protected void initAdapter() {
        SnapLikeAndFocusActivity activity = this;
        // Forwards adapter child clicks to onItemChildClick, which tells them apart by view id.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> activity.onItemChildClick(baseQuickAdapter, view, i));
    }


    /**
     * Tells the base class that page numbering starts at 1.
     */
    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected void loadData(int page, int pageSize) {
        // No request is made while getImmersionEnabled returns true. Otherwise listType picks one
        // presenter call for the page.
        if(!getImmersionEnabled()){
            if (listType == FOCUS_TYPE) {
                presenter.loadLikes(page);
            } else {
                presenter.loadFocuses(page);
            }
        }
    }

    @Override
    protected SnapLikeAndFocusAdapter createAdapter() {
        // The adapter is built with no initial data and the current listType, so listType must
        // already be set. Its empty view shows the no-data image with the message from
        // getEmptyMessageId.
        SnapLikeAndFocusAdapter adapter = new SnapLikeAndFocusAdapter(null, listType);
        adapter.setEmptyView(EmptyView.createWithImage(this, R.drawable.ic_no_data, getEmptyMessageId()));
        return adapter;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides only bracket the base calls with NBS markers. onStart and onStop
        // also report to the application state monitor.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Nothing happens when the empty view is clicked.
     */
    @Override
    public void showEmptyView() {}
}
