/*
 * Drives two paged message lists and the mutual-follow toggle on their entries. Each load method
 * asks one server list for a page, hands the result to the view and then signals load completion.
 * The toggle picks follow or unfollow from the item's current state and flips that state only
 * after the server answers.
 */
package app.snapshot.presenter;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.snapshot.SnapLikeFocusView;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.snapshot.SnapLikeFocusItemModel;

import java.util.List;

public class LikeFocusPresenter extends BasePresenter2<SnapLikeFocusView> {

    public void toggleFollowEachOther(final SnapLikeFocusItemModel item, final int itemPos) {
        // The observer reads followEachOther again when the answer arrives and flips whatever
        // value the item holds then: "1" becomes empty, and anything else becomes "1".
        BaseErrorObserver<ResponseMap> observer = new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                if (TextHelper.contentEquals3(item.followEachOther, "1")) {
                    item.followEachOther = "";
                } else {
                    item.followEachOther = "1";
                }
                view.showLikeCount(itemPos);
            }
        };
        // The request is chosen from the value before the flip. "1" means the two users already
        // follow each other, so an unfollow for followMeUserId is sent.
        if (TextHelper.contentEquals3(item.followEachOther, "1")) {
            addSubscription(ServiceApi.getInstance().cancelFollowUser(this, item.followMeUserId, observer));
        } else {
            addSubscription(ServiceApi.getInstance().followUser(this, item.followMeUserId, observer));
        }
    }

    public void loadLikes(int page) {
        addSubscription(ServiceApi.getInstance().getFollowMessageList(this, page, new BaseErrorObserver<List<SnapLikeFocusItemModel>>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                // onLoadComplete runs on failure as well as on success, so the view can end its
                // refresh or load-more state either way.
                super.onFailure(e);
                view.onLoadComplete();
            }

            @Override
            public void onSuccess(List<SnapLikeFocusItemModel> objects) {
                view.showList(objects);
                view.onLoadComplete();
            }
        }));
    }

    public void loadFocuses(int page) {
        addSubscription(ServiceApi.getInstance().getLikeMessageList(this, page, new BaseErrorObserver<List<SnapLikeFocusItemModel>>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                view.onLoadComplete();
            }

            @Override
            public void onSuccess(List<SnapLikeFocusItemModel> objects) {
                view.showList(objects);
                view.onLoadComplete();
            }
        }));
    }
}
