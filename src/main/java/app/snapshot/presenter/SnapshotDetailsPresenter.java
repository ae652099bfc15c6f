/*
 * Backs a post detail screen: loading the post, deleting it, following its author, and liking it
 * either from the detail header or from a recommendation list item. Likes are optimistic: the
 * item's like flag and count are flipped and shown before the request, then flipped back if the
 * request fails. Each like path keeps its pending request in its own field and ignores new taps
 * until that request finishes.
 */
package app.snapshot.presenter;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.find.snapshot.adapter.SnapshotDetailsRecommendAdapter;
import com.zalnolia.talrarix.model.snapshot.SnapshotDetailsModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;
import com.zalnolia.talrarix.unility.home.fragment.FindFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class SnapshotDetailsPresenter extends app.snapshot.SnapshotDetailsPresenter {

    /**
     * Pending request of likeFromDetails. While it is non-null, further calls return at once; the
     * observer clears it when the answer arrives.
     */
    private Disposable followRequest;
    /**
     * Pending request of toggleLike, used the same way.
     */
    private Disposable likeRequest;

    /**
     * Toggles the like locally and is its own inverse: calling it twice on the same objects
     * restores the photo list, the flag and the count. likeFromDetails relies on this to roll
     * back.
     */
    private void updateLikeState(SnapshotDetailsModel model, SnapshotModel item, SnapshotDetailsRecommendAdapter adapter) {
        List<String> users = model.getLikeUserPhotoList();
        if (users == null) {
            users = new ArrayList<>();
        }
        // Decides from the state before the flip below: a liked item loses the current user's
        // photo URL, and an unliked one gains it.
        if (item.ifLikeed()) {
            for (String user : users) {
                if (StringUtils.contentEquals2(user, "https://m.carrier.example:9062" + UserSession.getHeadUrl())) {
                    // Only the first match is removed. The break ends the for-each loop right
                    // after it changes the list it is walking.
                    users.remove(user);
                    break;
                }
            }
        } else {
            users.add("https://m.carrier.example:9062" + UserSession.getHeadUrl());
        }
        // The flag and count flip only after the list update, so the check above saw the old
        // state.
        item.setLikeedOpp();
        item.setTotalLikeOpp();
        model.setLikeUserPhotoList(users);
        view.showDetailsWithSnapshot(model, item);
        // Copies the new state onto every adapter entry with the same post id and refreshes those
        // rows. Any exception from this sync is caught and ignored, and the detail view stays as
        // already updated.
        try {
            for (SnapshotModel likeModel : adapter.getData()) {
                if (StringUtils.contentEquals2(likeModel.getPostId(), item.getPostId())) {
                    likeModel.setFollowStatus(item.getFollowStatus());
                    likeModel.setIfLikeed(item.getIfLikeed());
                    likeModel.setTotalLike(item.getTotalLike());
                    adapter.notifyItemChanged(adapter.getData().indexOf(likeModel));
                }
            }
        } catch (Exception e) {
        }
    }

    public void deletePost(String postId) {
        ServiceApi.getInstance().deleteTag(this, postId, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                view.showDetailsEmpty();
            }
        });
    }

    public void toggleLike(SnapshotDetailsRecommendAdapter adapter, RecyclerHolder holder, final SnapshotModel item) {
        if (likeRequest != null) {
            return;
        }
        // Read before the flip, so it names the requested new state: an unliked item sends "1",
        // and a liked one sends "0".
        String status = item.ifLikeed() ? "0" : "1";
        item.setLikeedOpp();
        item.setTotalLikeOpp();
        // After the flip, true means the user has just liked the post, which is when the animation
        // plays.
        if (item.ifLikeed()) {
            FindFragment.playDismissAnimation(holder.getImageView(R.id.img_like));
        }
        adapter.bindLikeState(holder, item);
        likeRequest = ServiceApi.getInstance().likePost(this, item.getPostId(), item.getUserId(), status, new BaseErrorObserver<ResponseMap>(false, false) {
            @Override
            public void onSuccess(ResponseMap objects) {
                likeRequest = null;
            }

            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                likeRequest = null;
                // Undoes the optimistic flip and redraws the item. Success changes no view, since
                // the UI already shows the new state.
                item.setLikeedOpp();
                item.setTotalLikeOpp();
                view.showSnapshotUpdated(item);
            }
        });
    }

    public void likeFromDetails(final SnapshotDetailsModel model, final SnapshotModel item, SnapshotDetailsRecommendAdapter adapter) {
        if (followRequest != null) {
            return;
        }
        // Read before updateLikeState, which flips the flag.
        String status = item.ifLikeed() ? "0" : "1";
        updateLikeState(model, item, adapter);
        followRequest = ServiceApi.getInstance().likePost(this, item.getPostId(), item.getUserId(), status, new BaseErrorObserver<ResponseMap>(false, false) {
            @Override
            public void onSuccess(ResponseMap objects) {
                followRequest = null;
            }

            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                followRequest = null;
                // The second call reverses the first, restoring the list, flag, count and adapter
                // rows.
                updateLikeState(model, item, adapter);
            }
        });
    }

    public void toggleFollow(final SnapshotModel item) {
        BaseErrorObserver<ResponseMap> errorObserver = new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                item.setFollowStatus(result.getString("followStatus"));
                view.showSnapshot(item);
            }
        };
        // Follows when the author is not yet followed, otherwise unfollows. On success the item
        // takes the followStatus string from the response rather than a locally computed value.
        if (item.isNotFollowed()) {
            ServiceApi.getInstance().followUser(this, item.getUserId(), errorObserver);
        } else {
            ServiceApi.getInstance().cancelFollowUser(this,item.getUserId(), errorObserver);
        }
    }

    public void loadDetails(String postId) {
        ServiceApi.getInstance().getSnapshotDetails(this, postId, new BaseErrorObserver<SnapshotDetailsModel>(true, true) {
            @Override
            public void onSuccess(SnapshotDetailsModel object) {
                view.showSnapshotDetails(object);
            }
        });
    }

}
