/*
 * Keeps a paged, de-duplicated list of users for a follow list, fan list or nickname search, and
 * follows or unfollows single users. loadFriends reads and advances the page counter, picks the
 * endpoint from searchMode and the followed flag, appends each page to friends and passes only the
 * new page to the view. Follow status changes posted as RxSnapFriendModel events are written into
 * the matching cached entry and raise the changed flag, which callers read through isChanged.
 * setKeyword, enableSearch and resetPaging set up the next load.
 */
package app.snapshot.presenter;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.snapshot.SnapFriendsView;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.rxbus.RxSnapFriendModel;
import com.zalnolia.talrarix.model.snapshot.SnapFridendModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SnapFriendPresenter extends BasePresenter2<SnapFriendsView> {

    /**
     * Set by applyFollowStatus when an event updated a cached user. It is cleared only through
     * setChanged, never by loading.
     */
    private boolean changed = false;
    /**
     * Number of the last page requested. 0 means the next load starts over and empties friends.
     */
    private int page = 0;
    private final List<SnapFridendModel> friends = new ArrayList<>();
    private String keyword = "";
    /**
     * Once enabled, nothing here turns it off again, and resetPaging leaves it as it is.
     */
    private boolean searchMode = false;

    public SnapFriendPresenter() {   //关注状态与粉丝状态变化事件
        // Subscribes at construction, and each RxSnapFriendModel event is routed to
        // applyFollowStatus.
        requestData(RxSnapFriendModel.class, this::onFriendEvent);
    }

    private void onFriendEvent(RxSnapFriendModel changeModel) throws Exception {
        applyFollowStatus(changeModel);
    }

    private void applyFollowStatus(RxSnapFriendModel changeModel) {
        String userId = changeModel.getUserId();
        String followStatus = changeModel.getFollowStatus();
        List<SnapFridendModel> fridendModels = getFriends();
        // Only the first entry whose user id matches is updated, and the loop stops there. With no
        // match, the changed flag keeps its value.
        if (ListUtils.isNotEmpty(fridendModels)) {
            for (int index = 0; index < fridendModels.size(); index++) {
                SnapFridendModel fridendModel = fridendModels.get(index);
                if (TextHelper.contentEquals3(fridendModel.getUserId(), userId)) {
                    fridendModel.setFollowStatus(followStatus);
                    setChanged(true);
                    break;
                }
            }
        }
    }

    public void resetPaging() {
        // Clears the page and keyword but not friends. The list is emptied by the next
        // loadFriends, which sees page 0.
        page = 0;
        keyword = "";
    }

    public void followUser(final String userId, boolean followed) {
        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("followUserId", userId);
        // followed describes the current state: true sends the cancel request, and false sends the
        // follow request.
        addSubscription((followed ?
                ServiceApi.getInstance().cancelCommunityFollowUser(requestParam)
                : ServiceApi.getInstance().toFollowUser(requestParam))
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject result) {
                        JSONObject data = result.optJSONObject("data");
                        // The view is told only when the response carries followStatus. Otherwise
                        // nothing is shown, even though the call succeeded.
                        if (data != null && data.has("followStatus")) {
                            String followStatus = data.optString("followStatus");
                            getView().showFriendRelation(userId, followStatus);
                        }
                    }
                }));
    }

    public List<SnapFridendModel> getFriends() {
        return friends;
    }

    public boolean isChanged() {
        return changed;
    }

    public void loadFriends(boolean followed) {
        FlightType loadType = FlightType.NONE;
        // Only the first page passes FlightType.NORMAL to the observer and empties the cached
        // list. Later pages load with FlightType.NONE and keep appending.
        if (page == 0) {
            loadType = FlightType.NORMAL;
            friends.clear();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyWord", keyword);
        // Pre-increment: starting from page 0, the request asks for "1" and page becomes 1. So
        // page holds the number last requested, sent as a string, with 10 rows per page.
        params.put("currentPage", "" + (++page));
        params.put("pageSize", 10);
        // searchMode wins over followed: in search mode the nickname query runs whatever followed
        // is.
        addSubscription((searchMode ?
                ServiceApi.getInstance().queryUserByNickName(params)
                : followed ?
                ServiceApi.getInstance().getUserFollowList(params)
                : ServiceApi.getInstance().getUserFansList(params))
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, loadType) {
                    @Override
                    public void onNext(JSONObject result) {
                        List<SnapFridendModel> models = null;
                        // Search results sit under userKeyWordFollwPOS inside the data object. The
                        // list endpoints return the array as data itself.
                        if (searchMode) {
                            JSONObject data = result.optJSONObject("data");
                            models = JsonUtils.parseArrayList(data.optString("userKeyWordFollwPOS"), SnapFridendModel.class);
                        } else {
                            models = JsonUtils.parseArrayList(result.optString("data"), SnapFridendModel.class);
                            if (ListUtils.isNotEmpty(models)) {
                                for (SnapFridendModel model : models) {
                                    // Entries from a follow or fan list take their status from the
                                    // followed argument, i.e. from which list was loaded.
                                    model.setFollowStatus(followed);
                                }
                            }
                        }
                        // A null or empty page leaves the cache untouched but is still passed to
                        // the view below.
                        if (ListUtils.isNotEmpty(models)) {
                            friends.addAll(models);
                            ListUtils.removeDuplicates(friends);
                        }
                        // The view gets only this page's models, which may be null or empty, not
                        // the accumulated friends list.
                        getView().showFriends(models);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Errors reach the view as showFriends(null), the same callback used for
                        // results.
                        getView().showFriends(null);
                    }
                }));
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void enableSearch() {
        this.searchMode = true;
    }
}
