/*
 * Lists the user's followed people or their fans, depending on followMode, with pull-to-refresh,
 * paging and follow toggles. initData() creates the presenter and then sets up the views. After
 * that, loadData(), which pull-down also calls, resets paging and requests the first page. Further
 * pages are requested by the adapter's load-more callback. The presenter keeps the accumulated
 * list, and showFriends() redraws from it, while showFriendRelation() and onVisible() patch or
 * reload rows from the same list. followMode must be set before the views are initialized, because
 * it fixes the search hint and is passed with every load and with the search screen.
 */
package com.zalnolia.talrarix.find.snapshot.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.widget.refresh.RefreshLayoutBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.refresh.AirRefreshView;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.find.snapshot.activity.SnapFriendSearchActivity;
import com.zalnolia.talrarix.find.snapshot.activity.SnapPersonActivity;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapFriendAdapter;
import com.zalnolia.talrarix.model.snapshot.SnapFridendModel;

import java.util.List;

import app.snapshot.SnapFriendsView;
import app.snapshot.presenter.SnapFriendPresenter;

@NBSInstrumented
public class SnapFriendFragment extends BaseFragment<SnapFriendPresenter> implements SnapFriendsView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_search)
    TextView tv_search;
    private SnapFriendAdapter friendAdapter;

    /**
     * Here false means fans and true means followed users, and this value selects the hints, the
     * empty text and the request type.
     */
    private boolean followMode = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_friend;
    }

    /**
     * The search walks the presenter's list in order and updates only the first row whose user id
     * matches, then refreshes just that row. Nothing changes if no row matches.
     */
    @Override
    public void showFriendRelation(String user, String followType) {
        List<SnapFridendModel> fridendModels = presenter.getFriends();
        if (ListUtils.isNotEmpty(fridendModels)) {

            for (int i = 0; i < fridendModels.size(); i++) {
                SnapFridendModel model = fridendModels.get(i);
                if (TextHelper.contentEquals3(model.getUserId(), user)) {
                    model.setFollowStatus(followType);
                    friendAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public void setFollowMode(boolean followMode) {
        this.followMode = followMode;
    }

    private void initViews() {
        friendAdapter = new SnapFriendAdapter();
        recycler_view.setAdapter(friendAdapter);
        friendAdapter.setOnItemChildClickListener(this);
        friendAdapter.setOnLoadMoreListener(this);

        // Pull-up is turned off on the layout because paging comes from the adapter's load-more
        // listener, which is also why onLoadMore below is empty.
        refreshLayout.setScrollEnable(true);
        refreshLayout.setPullDownEnable(true);
        refreshLayout.setPullUpEnable(false);

        // A pull must reach 56dp to trigger a refresh, while the header child is 48dp tall.
        refreshLayout.setEffectivePullDownRange(DensityUtils.dpToPx(56.0F));
        refreshLayout.setChildHeaderHeight(DensityUtils.dpToPx(48.0F));
        refreshLayout.setHeaderView(new AirRefreshView(getActivity3()));
        refreshLayout.setOnRefreshListener(new RefreshLayoutBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SnapFriendFragment.this.loadData();
            }

            @Override
            public void onLoadMore() {
            }
        });


        if (followMode) {
            tv_search.setHint("搜索关注的人");
        } else {
            tv_search.setHint("搜索粉丝");
        }
    }

    @Override
    public void showFriends(List<SnapFridendModel> models) {
        // a page shorter than 10 items means there is nothing more to load
        if (models != null) {
            // The page size decides paging: for example, a page of 7 ends loading more, while a
            // page of 10 keeps it enabled. A null page marks the load as failed.
            if (models.size() < 10) {
                friendAdapter.setEnableLoadMore(false);
                friendAdapter.loadMoreEnd();
            } else {
                friendAdapter.setEnableLoadMore(true);
                friendAdapter.loadMoreComplete();
            }
        } else {
            friendAdapter.loadMoreFail();
        }

        // The rows come from the presenter's accumulated list rather than from this page alone, so
        // earlier pages are kept.
        List<SnapFridendModel> items = presenter.getFriends();
        if (items.size() == 0) {
            String hint = followMode ? "您暂无关注好友" : "您暂无粉丝";
            friendAdapter.setEmptyView(EmptyView.createWithText(getActivity3(), hint));
        }
        friendAdapter.replaceData(items);
        // The refresh indicator is stopped on every result, whether it came from pull-down or from
        // paging.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The flag is cleared before the rows are rebuilt, so the presenter's list is reapplied
        // only once for each change.
        if (presenter.isChanged()) {
            presenter.setChanged(false);
            List<SnapFridendModel> items = presenter.getFriends();
            friendAdapter.replaceData(items);
        }
    }

    public boolean isAutoLoad() {
        return false;
    }

    @Override
    protected void initData(Bundle arg) {
        // The presenter has to exist before initViews(), because the listeners registered there
        // call into it.
        presenter = new SnapFriendPresenter();
        initViews();
    }


    @OnClick({R.id.ll_search})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ll_search:
                SnapFriendSearchActivity.start(getActivity3(), followMode);
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SnapFridendModel model = (SnapFridendModel) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_follow:
                // The second argument tells the presenter whether the user is followed now, so it
                // can switch the follow state to the opposite.
                presenter.followUser(model.getUserId(), !model.isNotFollowed());
                break;
            case R.id.iv_user_icon:
                SnapPersonActivity.start(getActivity3(), model.getUserId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadFriends(followMode);
    }

    @Override
    public void loadData() {
        // Paging is reset first so the request starts from the first page and does not continue
        // after the last page loaded.
        presenter.resetPaging();
        presenter.loadFriends(followMode);
    }
}
