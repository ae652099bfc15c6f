/*
 * Shows a paged list of snapshot posts for one user, with like toggling and a way into each post's
 * details. setFilter() has to run before initData(), because that is where the presenter gets the
 * user id and the own or other type. loadData() requests a fresh first page, and onLoadMore() and
 * its retry request the next one. Results come back through showSnapshots(), and errors come back
 * through showLoadError(). Likes are applied to the row at once and then sent to the presenter,
 * while returning from the details screen either removes the row or copies state back into it.
 */
package com.zalnolia.talrarix.find.snapshot.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.LayoutStateItemFactory;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.find.snapshot.activity.SnapshotDetailsActivity;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapshotDetailsRecommendAdapter;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;
import com.zalnolia.talrarix.unility.home.fragment.FindFragment;

import java.util.List;

import app.error.ApiException;
import app.snapshot.SnapshotListView;
import app.snapshot.presenter.NearbyPostPresenter;

public class SnapRecommendFragment extends BaseFragment<NearbyPostPresenter> implements SnapshotListView,
       RecyclerAdapter.LoadMoreListener {

    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    private SnapshotDetailsRecommendAdapter recommendAdapter;
    /**
     * Here true is sent to the presenter as location type "1" and false as "2".
     */
    private boolean ownPosts = false;
    /**
     * This is filled from the city argument of setFilter() and is passed to the presenter as its
     * location id.
     */
    private String userId = "";

    private void initRecycler() {
        recommendAdapter = new SnapshotDetailsRecommendAdapter();
        // The three views are shown, in order, while loading, when the list is empty and on error.
        recommendAdapter.setEmptyView(LoadingView.create(getActivity3()),
                EmptyView.createWithImage(getActivity3(), R.drawable.icon_list_empty_snapshot,
                        R.string.activity_no_snapshot_found),
                ErrorView.create(getActivity3()));
        recommendAdapter.setLoadMoreListener(this);
        // Item animations are turned off, so each notifyItemChanged() after a like or a return
        // from details redraws in place.
        rv_recommend.setItemAnimator(null);
        rv_recommend.setAdapter(recommendAdapter);

        recommendAdapter.setChildClickListener((holder, view, model, position) ->
                onChildClick(holder, view, model, position));
        recommendAdapter.setItemClickListener((holder, model, position) ->
                openDetail(holder, model, position));
    }

    @Override
    public void onLoadMore() {
        // false asks for the next page, while loadData() passes true to start over.
        presenter.loadNearbyPosts(false);
    }

    @Override
    public void onLoadMoreRetry() {
        presenter.loadNearbyPosts(false);
    }

    @Override
    protected void initData(Bundle arg) {
        presenter = new NearbyPostPresenter();
        presenter.setLocationId(userId);
        presenter.setLocationType(ownPosts ? "1" : "2");
        initRecycler();
    }

    @Override
    public void loadData() {
        presenter.loadNearbyPosts(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_recommend;
    }

    public boolean isAutoLoad() {
        return false;
    }


    private void onChildClick(RecyclerHolder holder, View view, SnapshotModel model, int position) {
        // The tag, the like area and the like icon all toggle the like.
        if (view.getId() == R.id.tv_tag || view.getId() == R.id.ll_like || view.getId() == R.id.iv_gooder) {
            // The state from before the toggle is captured so that the presenter receives what the
            // server should change from.
            boolean likeed = model.ifLikeed();
            model.setLikeedOpp();
            model.setTotalLikeOpp();
            // The animation plays only when the post has just become liked, not when a like is
            // removed.
            if (model.ifLikeed()) {
                FindFragment.playDismissAnimation(holder.getImageView(R.id.ll_like));
            }
            recommendAdapter.bindLikeState(holder, model);
            presenter.likePost(model.getPostId(), likeed, model.getUserId());
        }
    }

    private void openDetail(RecyclerHolder holder, SnapshotModel model, int position) {
        // The holder and model are captured so that the callback can update or remove this exact
        // row when the details screen returns.
        SnapshotDetailsActivity.openDetailsWithRecommend(getActivity3(), model.getPostId(), false, (result, data) ->
                onDetailResult(holder, model, result, data));
    }


    private void onDetailResult(RecyclerHolder holder, SnapshotModel model, String result, SnapshotModel data) {
        // A "delete" or "republish" result removes the row. Any other result copies the like
        // state, follow status and like count from the returned post.
        if (StringUtils.equalsSequence(result, "delete")) {
            recommendAdapter.removeItem(holder, model);
        } else if (StringUtils.equalsSequence(result, "republish")) {
            recommendAdapter.removeItem(holder, model);
        } else {
            model.setIfLikeed(data.getIfLikeed());
            model.setFollowStatus(data.getFollowStatus());
            model.setTotalLike(data.getTotalLike());
            // The holder's current adapter position is used because the row may have moved since
            // it was clicked.
            recommendAdapter.notifyItemChanged(holder.getAdapterPosition());
        }
    }
    @Override
    public void showLoadError(Throwable error, boolean empty) {
        // empty selects the whole-list states and otherwise the footer states. In both cases an
        // ApiException leads to the failed state, and other errors lead to the end state.
        if (empty) {
            if (error instanceof ApiException) {
                recommendAdapter.emptyFailed();
            } else {
                recommendAdapter.emptyEnd();
            }
        } else {
            if (error instanceof ApiException) {
                recommendAdapter.loadMoreFailed();
            } else {
                recommendAdapter.loadMoreEnd();
            }
        }
    }

    public void setFilter(boolean ownPosts, String city) {
        this.ownPosts = ownPosts;
        this.userId = city;
    }

    @Override
    public void showSnapshots(List<SnapshotModel> models, boolean clear) {
        // a full page of 10 items means more may follow
        if (clear) {
            // For a fresh load, a load-more footer is attached only when the page holds at least
            // 10 items. For example, 10 items adds the footer, while 7 removes it.
            if (ListUtils.isNotEmpty(models) && models.size() >= 10) {
                recommendAdapter.setLoadMoreAdapter(LayoutStateItemFactory.create(R.layout.layout_load_more_empty,
                        R.layout.layout_load_more_failed, R.layout.layout_load_more_loading));
            } else {
                recommendAdapter.removeLoadMore();
            }
            recommendAdapter.setData2(models);
        } else {
            if (!ListUtils.isNotEmpty(models) || models.size() < 10) {
                recommendAdapter.loadMoreFailed();
            }
            recommendAdapter.addDataList(models);
        }
    }
}
