/*
 * Shows a list of snapshot posts whose data source, header, empty view and pull-to-refresh all
 * depend on the mode string. fetchData passes the mode to the presenter, builds the list in
 * setupList, then calls refresh. refresh goes through loadData, which picks a presenter load
 * method by mode. The presenter answers through showTopicDetail and showRelation, which fill the
 * adapter from presenter.getSnapshotList(). Item clicks and load-more go through AirRouter.
 * checkLoginThen can set pendingRefresh, which onResume3 consumes by reloading the first page.
 * setMode has to run before fetchData because setupList and loadData branch on mode.
 */
package com.zalnolia.talrarix.find.snapshot.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.widget.refresh.RefreshLayoutBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.refresh.AirRefreshView;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.find.snapshot.activity.SnapPersonActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapRecommendActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapSquareActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapshotDetailsActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapshotEditActivity;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapInfoAdapter;
import com.zalnolia.talrarix.find.snapshot.viewholder.SnapFocusHolder;
import com.zalnolia.talrarix.find.snapshot.viewholder.SnapRecommendHolder;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.snapshot.SnapBannerModel;
import com.zalnolia.talrarix.model.snapshot.SnapPersonModel;
import com.zalnolia.talrarix.model.snapshot.SnapTopicModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;

import app.passenger.SquareTabType;

import callback.ActionCallback;

import java.util.ArrayList;
import java.util.List;

import app.snapshot.SnapTopicDetailView;

import app.user.UserSession;

import app.snapshot.presenter.SnapshotListPresenter;

import kotlin.Unit;

import app.base2.BaseStub;

public class SnapSquareFragment extends BaseFragment<SnapshotListPresenter> implements SnapTopicDetailView,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private SnapInfoAdapter adapter;
    private String mode;
    /**
     * Starts as the session user id when the fragment is built. setUserId replaces it, and only
     * the other-user page mode reads it.
     */
    private String userId = UserSession.getUserId();
    private String cityName = "";
    private SnapDataListener listener;
    /**
     * Time the list last went idle. It starts at 0, so the first drag is always at least a second
     * later and reports the visible posts.
     */
    private long lastScrollTime = 0;
    /**
     * Set by checkLoginThen when the user was logged out at click time; onResume3 clears it and
     * reloads.
     */
    private boolean pendingRefresh = false;

    /**
     * Returns Unit (null) so it can be passed as a Kotlin function to AirRouter.launchWithAction.
     * It loads the next page, not a refresh.
     */
    private Unit loadMoreData() {
        loadData(false, false);
        return null;
    }

    /**
     * Second callback given to AirRouter.launchWithAction for load-more. It scrolls to the top and
     * ends the adapter's load-more state so the footer does not stay stuck loading.
     */
    private Unit resetLoadMore() {
        recycler_view.scrollToPosition(0);
        adapter.loadMoreComplete();
        return null;
    }

    /**
     * isLogin is the login state read before routing, not after. The details callback acts only if
     * the user was already logged in when the item was tapped.
     */
    private void handleItemChild(BaseQuickAdapter adapter, View view, int position, boolean isLogin) {
        SnapshotModel item = (SnapshotModel) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.item_snap_square_locationTx:
                SnapRecommendActivity.start(getHostActivity(), item.getPublishLocationInfo());
                break;
            case R.id.item_snap_square_headImg:
                SnapPersonActivity.start(getHostActivity(), item.getUserId());
                break;
            case R.id.item_snap_square_imgSl:
                SnapshotDetailsActivity.openDetails(getHostActivity(), item.getPostId(), (action, data) -> {
                    if (!isLogin) {
                        return;
                    }
                    try {
                        if (StringUtils.equalsSequence(action, "delete")) {
                            // position is an index into the adapter data, so remove uses it
                            // directly. If this empties the list, the empty view is shown.
                            adapter.remove(position);
                            if (!ListUtils.isNotEmpty(adapter.getData())) {
                                showEmptyView();
                            }
                        } else if (StringUtils.equalsSequence(action, "republish")) {
                            loadData(true, false);
                        } else {
                            // If the follow status changed, showRelation spreads it to every post
                            // by that user. Otherwise only this post's like flag and count are
                            // copied back.
                            if (!TextHelper.sameText(item.getFollowStatus(), data.getFollowStatus())) {
                                showRelation(data.getUserId(), data.getFollowStatus());
                            } else {
                                item.setIfLikeed(data.getIfLikeed());
                                item.setTotalLike(data.getTotalLike());
                                // Adapter rows include header views, so the data index is shifted
                                // by the header count. For example, with one banner header, data
                                // item 3 is row 4.
                                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                            }
                        }
                    } catch (Exception e) {
                        // If applying the result fails for any reason, the first page is reloaded
                        // instead.
                        loadData(true, false);
                    }
                });
        }
    }

    private void setupList() {
        adapter = new SnapInfoAdapter(this, mode);
        adapter.setLoadMoreView(new BaseStub());
        adapter.setOnLoadMoreListener(this, recycler_view);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Pull-down refresh is enabled only for the recommend and focus tabs. Pull-up stays off
        // because paging is handled by the adapter's load-more.
        boolean pullDown = SquareTabType.isSquareRecommend(mode) || SquareTabType.isSquareFocus(mode);
        refreshLayout.setScrollEnable(true);
        refreshLayout.setPullDownEnable(pullDown);
        refreshLayout.setPullUpEnable(false);
        if (pullDown) {
            refreshLayout.setEffectivePullDownRange(DensityUtils.dpToPx(56.0F));
            refreshLayout.setChildHeaderHeight(DensityUtils.dpToPx(48.0F));
            refreshLayout.setHeaderView(new AirRefreshView(getHostActivity()));
            refreshLayout.setOnRefreshListener(new RefreshLayoutBase.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData(true, false);
                }

                @Override
                public void onLoadMore() {

                }
            });
        }

        // The viewed-post reporting scroll listener is attached only in recommend mode.
        if (SquareTabType.isSquareRecommend(mode)) {
            recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            // Report the visible posts once the list has rested for at least a second
                            long pastTime = System.currentTimeMillis() - lastScrollTime;
                            // A drag less than 1000 ms after the last idle is ignored. For
                            // example, idle at 5000 and a drag at 5600 gives 600, which is
                            // skipped; a drag at 6200 gives 1200, which reports.
                            boolean b = pastTime < 1000;
                            if (!b) {
                                try {
                                    List<String> viewedList = new ArrayList<>();
                                    List<SnapshotModel> data = adapter.getData();
                                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    int headerCount = adapter.getHeaderLayoutCount();
                                    // Visible row positions are converted to data indexes by
                                    // subtracting the header count, and the first index is clamped
                                    // to 0 so a visible header is skipped. For example, with 1
                                    // header and rows 0..3 visible, this yields data 0..2.
                                    int lastPosition = manager.findLastVisibleItemPosition() - headerCount;
                                    int firstPosition = Math.max(manager.findFirstVisibleItemPosition() - headerCount, 0);
                                    // Ids are collected only when the last index is inside the
                                    // data. Otherwise an empty list is still passed to
                                    // recordPostViews.
                                    if (data.size() >= lastPosition + 1) {
                                        for (int i = firstPosition; i <= lastPosition; i++) {
                                            viewedList.add(data.get(i).getPostId());
                                        }
                                    }
                                    presenter.recordPostViews(viewedList);
                                } catch (Exception e) {

                                }
                            }
                            break;

                        case RecyclerView.SCROLL_STATE_IDLE:
                            lastScrollTime = System.currentTimeMillis();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Picks an empty view by mode. In focus mode the hint depends on whether the presenter has any
     * followed-user photos. In my-pages mode a publish prompt is inflated that opens the editor on
     * tap.
     */
    private void showEmptyView() {
        View emptyView;
        if (SquareTabType.isSquareRecommend(mode)) {
            emptyView = EmptyView.createWithImage(getHostActivity(), R.drawable.default_no_img, R.string.snapshot_empty_hint);
        } else if (SquareTabType.isSquareFocus(mode)) {
            int hint = ListUtils.isNotEmpty(presenter.getFollowPhotoList()) ? R.string.snapshot_empty_focus_hint : R.string.snapshot_empty_no_focus_hint;
            emptyView = EmptyView.createWithImage(getHostActivity(), R.drawable.default_no_img, hint);
        } else if (SquareTabType.isSnapTopic(mode)) {
            emptyView = EmptyView.createWithImage(getHostActivity(), R.drawable.default_no_img, R.string.snapshot_empty_none_hint);
        } else if (SquareTabType.isOtherPages(mode)) {
            emptyView = EmptyView.createWithImage(getHostActivity(), R.drawable.default_no_img, R.string.snapshot_empty_none_hint);
        } else if (SquareTabType.isMyPages(mode)) {
            emptyView = View.inflate(getHostActivity(), R.layout.view_snapshot_empty_publish, null);
            emptyView.setOnClickListener(this::onPublishFirstClick);
        } else if (SquareTabType.isMyLikes(mode)) {
            emptyView = EmptyView.createWithImage(getHostActivity(), R.drawable.default_no_img, R.string.snapshot_empty_like_hint);
        } else {
            emptyView = EmptyView.createWithImage(getHostActivity(), R.drawable.default_no_img, R.string.snapshot_empty_hint);
        }

        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * Only the recommend mode (banners) and the focus mode (followed-user photos) get a header,
     * and only when the presenter's list is non-empty. showTopicDetail calls this only while there
     * are no headers, so a header is added at most once.
     */
    private void addHeader() {
        View headerView = null;
        if (SquareTabType.isSquareRecommend(mode)) {
            List<SnapBannerModel> bannerList = presenter.getBannerList();
            if (ListUtils.isNotEmpty(bannerList)) {
                headerView = View.inflate(getHostActivity(), R.layout.head_view_snapshot_reccommond, null);
                new SnapRecommendHolder(getHostActivity(), headerView).setBanners(bannerList);
            }
        } else if (SquareTabType.isSquareFocus(mode)) {
            List<String> followPhotoList = presenter.getFollowPhotoList();
            if (ListUtils.isNotEmpty(followPhotoList)) {
                headerView = View.inflate(getHostActivity(), R.layout.head_view_snapshot_focus, null);
                new SnapFocusHolder(getHostActivity(), headerView).setLikeUsers(followPhotoList);
            }
        } else if (SquareTabType.isSnapTopic(mode)) {
            // no header for this page
        } else if (SquareTabType.isOtherPages(mode)) {
            // no header for this page
        } else if (SquareTabType.isMyPages(mode)) {
            // no header for this page
        } else if (SquareTabType.isMyLikes(mode)) {
            // no header for this page
        }

        if (headerView != null) {
            adapter.addHeaderView(headerView);
        }
    }

    private void onPublishFirstClick(View view) {
        AnalyticsEvents.trackPersonalPageClick("发布第一条随手拍");
        // After publishing, onPublishResult reloads the first page and ignores the result string.
        SnapshotEditActivity.startNewPost(getHostActivity(), this::onPublishResult);
    }

    private void onPublishResult(String result) {
        loadData(true, false);
    }

    @Override
    public void showTopicDetail(SnapPersonModel personTitle, SnapTopicModel topicModel, List<SnapshotModel> list) {
        // The listener is told about the person or topic header data only when at least one of
        // them is non-null.
        if (listener != null && (personTitle != null || topicModel != null)) {
            listener.onSnapChanged(personTitle, topicModel);
        }

        // The adapter is filled from the presenter's list, not from the page just received. list
        // is that page, and null marks a failed load.
        List<SnapshotModel> data = presenter.getSnapshotList();
        if (list != null) {
            boolean isRecommendPage = SquareTabType.isSquareRecommend(mode);
            // The page is treated as the last one when it returns fewer items than the threshold,
            // which is 1 for recommend and 10 otherwise. For example, 7 items on a user page ends
            // load-more, and 0 items on recommend does too.
            int pageSize = (isRecommendPage ? 1 : 10);
            if (list.size() < pageSize) {
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd();
            } else {
                adapter.setEnableLoadMore(true);
                adapter.loadMoreComplete();
            }
            // In recommend mode the host must be a SnapSquareActivity. A follow red point makes it
            // load its first page, and the message red point updates its left icon.
            if (isRecommendPage) {
                if (presenter.isFollowRedpoint()) {
                    ((SnapSquareActivity) activity).loadFirstPage();
                }
                ((SnapSquareActivity) activity).updateLeftIcon(presenter.isMsgRedpoint());
            }
        } else {
            adapter.loadMoreFail();
        }

        // With no data the empty view is set. Otherwise a header is added if none exists yet.
        if (data.size() == 0) {
            showEmptyView();
        } else if (adapter.getHeaderLayoutCount() == 0) {
            addHeader();
        }
        adapter.replaceData(data);
        // Ends the pull-down animation whether the load succeeded or failed.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showRelation(String id, String follow) {
        // On another user's page the host must be a SnapPersonActivity and only its follow button
        // changes. Otherwise every post by that user gets the new follow status and the list is
        // redrawn.
        if (SquareTabType.isOtherPages(mode)) {
            ((SnapPersonActivity) activity).updateFollowButton(follow);
        } else {
            List<SnapshotModel> list = presenter.getSnapshotList();
            if (ListUtils.isNotEmpty(list)) {
                for (SnapshotModel snapshotModel : list) {
                    if (TextHelper.sameText(snapshotModel.getUserId(), id)) {
                        snapshotModel.setFollowStatus(follow);
                    }
                }
            }
            adapter.replaceData(list);
        }
    }

    /**
     * Login state is read before the router runs. If the user was logged out and the action still
     * runs, pendingRefresh makes the next onResume3 reload the first page.
     */
    public void checkLoginThen(ActionCallback action) {
        boolean isLogin = UserSession.isLogin();
        AirRouter.launchWithSuccess(getHostActivity(), () -> {
            if (!isLogin) {
                pendingRefresh = true;
            }
            action.onAction();
        });
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void showToast(String msg) {
        DialogInfoModel infoModel = new DialogInfoModel(msg, false, false);
        DialogUtils.showAlertWithCallback(getHostActivity(), infoModel, this::goBack);
    }

    private void goBack() {
        getHostActivity().onBackPressed();
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Reloads the first page, passing whether the fragment is currently visible as the show flag.
     */
    public void refresh() {
        loadData(true, isVisible());
    }

    private void loadData(boolean refresh, boolean show) {
        // Requests made while isLoading() is true are dropped, so a refresh during a load is not
        // queued.
        if (isLoading()) {
            return;
        }
        // Recommend and focus share one presenter call. Modes matching no branch load nothing.
        if (SquareTabType.isSquareRecommend(mode) || SquareTabType.isSquareFocus(mode)) {
            presenter.loadFollowPosts(refresh, show);
        } else if (SquareTabType.isSnapTopic(mode)) {
            presenter.loadTopicPosts(cityName, refresh);
        } else if (SquareTabType.isOtherPages(mode)) {
            // userId is used only for another user's page. It defaults to
            // UserSession.getUserId() until setUserId replaces it.
            presenter.loadUserPosts(userId, refresh);
        } else if (SquareTabType.isMyPages(mode) || SquareTabType.isMyLikes(mode)) {
            // My-pages and my-likes pass "" instead of userId.
            presenter.loadUserPosts("", refresh);
        }
    }

    public boolean isLoginRequired() {
        // Always false here.
        return false;
    }

    public void loadAfterLogin(String id, boolean follow) {
        // The follow update runs only if the user was already logged in at call time. Otherwise
        // checkLoginThen sets pendingRefresh and the list is reloaded on the next onResume3.
        boolean isLogin = UserSession.isLogin();
        checkLoginThen(() -> {
            if (isLogin) {
                presenter.updateFollowStatus(id, follow);
            }
        });
    }

    public void setListener(SnapDataListener listener) {
        this.listener = listener;
    }

    public void applyFilter(String id, String follow, boolean flag) {
        // Forwards all three arguments unchanged to presenter.likePost.
        presenter.likePost(id, follow, flag);
    }

    @Override
    public void onResume3() {
        // The flag is cleared before loading so the reload happens once per logged-out action.
        if (pendingRefresh) {
            pendingRefresh = false;
            loadData(true, false);
        }
    }

    protected void initPresenter(Bundle savedInstanceState) {
        presenter = new SnapshotListPresenter();
    }

    /**
     * The base attaches the presenter after this, before fetchData builds the list and loads.
     */
    @Override
    protected void initData(Bundle bundle) {
        initPresenter(bundle);
    }

    @Override
    public void onDestroy() {
        // Before teardown, the presenter reports the post ids it still holds as pending.
        presenter.reportViewedPosts(presenter.getPendingPostIds());
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Login state is captured before routing, so handleItemChild can tell whether the tap came
        // from a logged-out user.
        boolean isLogin = UserSession.isLogin();
        checkLoginThen(() -> {
            handleItemChild(adapter, view, position, isLogin);
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Loading the next page goes through AirRouter with loadMoreData and resetLoadMore as its
        // two callbacks.
        AirRouter.launchWithAction(activity, this::loadMoreData, this::resetLoadMore);
    }

    @Override
    public void fetchData() {
        // The presenter gets the mode before the list is built and the first load is started.
        presenter.setUserType(mode);
        setupList();
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_common_refresh_list;
    }

    /**
     * Receives the person or topic data delivered with a page in showTopicDetail.
     */
    public interface SnapDataListener {

        void onSnapChanged(SnapPersonModel personTitle, SnapTopicModel topicModel);
    }


}
