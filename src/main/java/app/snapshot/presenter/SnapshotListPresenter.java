/*
 * Loads paged posts for topic, user, follow and recommend tabs into a SnapTopicDetailView, and
 * sends follow, like and view-report requests. setUserType chooses which endpoint the user and
 * follow loaders call and which optional fields handleSnapshotResponse reads, so it must be set
 * before loading. Every loader shares the lastPostId cursor and the accumulated snapshotList: a
 * refresh clears both, and each non-empty page is appended and moves the cursor to its last post.
 * Post ids collected through recordPostViews are batched in pendingPostIds and sent by
 * reportViewedPosts.
 */
package app.snapshot.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.rxbus.RxSnapFriendModel;
import com.zalnolia.talrarix.model.snapshot.SnapBannerModel;
import com.zalnolia.talrarix.model.snapshot.SnapPersonModel;
import com.zalnolia.talrarix.model.snapshot.SnapTopicModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import rxutil.RxBus;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.passenger.SquareTabType;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.snapshot.SnapTopicDetailView;
import app.user.UserSession;

import io.reactivex.Flowable;

import org.json.JSONObject;

public class SnapshotListPresenter extends BasePresenter2<SnapTopicDetailView> {
    /**
     * Tab kind tested with SquareTabType, both in the load methods and in handleSnapshotResponse.
     */
    private String userType;
    /**
     * Every post received since the last refresh, in arrival order; final, so the list returned by
     * getSnapshotList stays the same object across pages.
     */
    private final List<SnapshotModel> snapshotList;
    /**
     * Replaced, not merged, by each focus-tab response, so a list obtained earlier through
     * getFollowPhotoList is not updated.
     */
    private List<String> followPhotoList = new ArrayList<>();
    private List<SnapBannerModel> bannerList = new ArrayList<>();
    /**
     * Paging cursor shared by all three loaders: the id of the last post of the latest non-empty
     * page, or empty for a first page.
     */
    private String lastPostId = "";
    //推荐接口首次进入传空
    private String queryTime = "";
    //消息列表的红点
    private boolean msgRedpoint = false;
    //关注列表的红点
    private boolean followRedpoint = false;
    /**
     * Ids shown to the user but not yet reported; filled by recordPostViews and exposed live
     * through getPendingPostIds.
     */
    private final List<String> pendingPostIds;

    public SnapshotListPresenter() {
        snapshotList = new ArrayList<>();
        pendingPostIds = new ArrayList<>();
    }

    /**
     * 解析帖子列表的响应
     */
    private void handleSnapshotResponse(JSONObject response) {
        // Which optional parts are read depends on userType: follow photos for the focus tab, the
        // two red-point flags for the recommend tab, and a userPO person model for other-user,
        // my-posts and my-likes pages. Each red point is true only when contentEquals3 accepts its
        // field against "Y".
        JSONObject object = response.optJSONObject("data");
        SnapPersonModel model = null;
        if (SquareTabType.isSquareFocus(userType)) { //关注界面
            followPhotoList = JsonUtils.parseStringList(object.optString("followPhotoList"));
        } else if (SquareTabType.isSquareRecommend(userType)) { //推荐界面
            followRedpoint = TextHelper.contentEquals3(object.optString("followRedpoint"), "Y");
            msgRedpoint = TextHelper.contentEquals3(object.optString("msgRedpoint"), "Y");
        }
        //只有个人中心和其他人的界面，才有userPO对象
        if (SquareTabType.isOtherPages(userType) || SquareTabType.isMyPages(userType) ||
                SquareTabType.isMyLikes(userType)) {
            model = JsonUtils.parseObject(object.optString("userPO"), SnapPersonModel.class);
        }
        List<SnapshotModel> posts = JsonUtils.parseArrayList(object.optString("postInfos"), SnapshotModel.class);
        SnapTopicModel topicModel = null;
        // Only the first topic banner is used, and it is given the top-level topicCount; an absent
        // or empty list leaves topicModel null.
        if (object.has("readilyPhotographTopicBannerDTOList")) {
            List<SnapTopicModel> topicModels = JsonUtils.parseArrayList(object.optString("readilyPhotographTopicBannerDTOList"), SnapTopicModel.class);
            if (ListUtils.isNotEmpty(topicModels)) {
                topicModel = topicModels.get(0);
                topicModel.setTopicCount(object.optString("topicCount"));
            }
        }
        //轮播列表，即使size == 0 也要覆盖之前的
        if (object.has("bannerInfos"))
            bannerList = JsonUtils.parseArrayList(object.optString("bannerInfos"), SnapBannerModel.class);
        // queryTime, snapshotList and lastPostId change only for a non-empty page, so an empty
        // page keeps the old cursor and the next load asks for the same position. A page ending in
        // post "p9" makes the next request send lastViewPostId "p9".
        if (ListUtils.isNotEmpty(posts)) {
            if (object.has("queryTime")) queryTime = object.optString("queryTime");
            snapshotList.addAll(posts);
            lastPostId = posts.get(posts.size() - 1).getPostId();
        }
        // The view gets only this page's posts, not the accumulated snapshotList; model is null on
        // tabs without userPO.
        getView().showTopicDetail(model, topicModel, posts);
    }


    /**
     * Topic pages send only topicId and the cursor. On failure the view receives three nulls, the
     * same call the other loaders make.
     */
    public void loadTopicPosts(String topicId, boolean isRefresh) {
        FlightType mode = FlightType.NONE;
        if (isRefresh) {
            mode = FlightType.NORMAL;
            lastPostId = "";
            snapshotList.clear();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("topicId", topicId);
        map.put("lastViewPostId", lastPostId);
        addSubscription(ServiceApi.getInstance().readilyPhotographTopicPage(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, mode) {
                    @Override
                    public void onNext(JSONObject result) {
                        handleSnapshotResponse(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showTopicDetail(null, null, null);
                    }
                }));
    }

    /**
     * 获取用户的发帖记录
     */
    public void loadUserPosts(String userId, boolean isRefresh) {
        FlightType mode = FlightType.NONE;
        if (isRefresh) {
            mode = FlightType.NORMAL;
            lastPostId = "";
            snapshotList.clear();
        }
        HashMap<String, Object> params = new HashMap<>();
        // A blank or null userId is left out of the request instead of being sent.
        if (!TextHelper.isBlankOrNull(userId))
            params.put("otherUserId", userId);
        params.put("lastViewPostId", lastPostId);
        Flowable<JSONObject> flowable = null;
        // Only the other-user, my-posts and my-likes tabs have an endpoint here. For any other
        // userType the method returns without a request, after a refresh has already cleared the
        // list and cursor.
        if (SquareTabType.isOtherPages(userType)) //他人界面
            flowable = ServiceApi.getInstance().queryOtherNotifications(params);
        else if (SquareTabType.isMyPages(userType)) //我的帖子
            flowable = ServiceApi.getInstance().queryMyNote(params);
        else if (SquareTabType.isMyLikes(userType)) //我的点赞
            flowable = ServiceApi.getInstance().queryMyLike(params);
        else return;
        // The code given to transformWithAllowedCodes is passed through to onNext rather than
        // treated as an error. onNext then shows that response's msg as a toast without touching
        // the list or cursor.
        addSubscription(flowable
                .compose(RxTransformers.transformWithAllowedCodes("06080230"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, mode) {
                    @Override
                    public void onNext(JSONObject result) {
                        if (TextHelper.contentEquals3(result.optString("code"), "06080230"))
                            getView().showToast(result.optString("msg"));
                        else handleSnapshotResponse(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showTopicDetail(null, null, null);
                    }
                }));
    }

    /**
     * showLoading alone chooses the loading mode, so a refresh can run without it. A refresh also
     * clears queryTime, which the recommend request expects empty on first entry.
     */
    public void loadFollowPosts(boolean isRefresh, boolean showLoading) {
        FlightType mode = FlightType.NONE;
        if (showLoading) mode = FlightType.NORMAL;
        if (isRefresh) { //下拉刷新
            lastPostId = "";
            queryTime = "";
            snapshotList.clear();
        }
        Flowable<JSONObject> flowable = null;
        HashMap<String, Object> params = new HashMap<>();
        params.put("lastViewPostId", lastPostId);
        // The focus tab uses the follow endpoint without queryTime; every other userType goes to
        // the recommend endpoint, which also sends queryTime.
        if (SquareTabType.isSquareFocus(userType))
            flowable = ServiceApi.getInstance().readilyPhotographFollowPage(params);
        else {
            params.put("queryTime", queryTime);
            flowable = ServiceApi.getInstance().qryRecommendInfos(params);
        }
        addSubscription(flowable
                .compose(RxTransformers.transformWithAllowedCodes("06080230"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, mode) {
                    @Override
                    public void onNext(JSONObject result) {
                        if (TextHelper.contentEquals3(result.optString("code"), "06080230"))
                            getView().showToast(result.optString("msg"));
                        else handleSnapshotResponse(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showTopicDetail(null, null, null);
                    }
                }));
    }

    public void updateFollowStatus(String followUserId, boolean followed) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("followUserId", followUserId);
        // followed true sends a follow request and false a cancel.
        Flowable<JSONObject> flowable = followed ? ServiceApi.getInstance().toFollowUser(params) : ServiceApi.getInstance().cancelCommunityFollowUser(params);
        addSubscription(flowable.compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject result) {
                        final JSONObject object = result.optJSONObject("data");
                        // The returned followStatus is posted on RxBus as an RxSnapFriendModel and
                        // then shown on this view; a reply without data or without followStatus
                        // changes nothing.
                        if (object != null) { //没有data时不处理
                            if (object.has("followStatus")) {
                                String followStatus = object.optString("followStatus");
                                RxBus.INSTANCE.post(new RxSnapFriendModel(followUserId, followStatus));
                                getView().showRelation(followUserId, followStatus);
                            }
                        }
                    }
                }));
    }

    /**
     * Returns the live list, so a caller sees, and can change, the same ids recordPostViews keeps.
     */
    public List<String> getPendingPostIds() {
        return pendingPostIds;
    }

    /**
     * Ids are appended, duplicates are removed with ListUtils.removeDuplicates, and once 50 or
     * more remain the whole batch is reported. With 48 pending plus 5 new, one of them already
     * pending, the list holds 52, which are sent and then cleared; 40 pending plus 5 new stays at
     * 45.
     */
    public void recordPostViews(List<String> displayedPostIds) {
        if (ListUtils.isNotEmpty(displayedPostIds)) {
            pendingPostIds.addAll(displayedPostIds);
            ListUtils.removeDuplicates(pendingPostIds);
            //达到50条自动上报，清空
            if (pendingPostIds.size() >= 50) {
                // A copy is sent because pendingPostIds is cleared right after, while the request
                // parameters keep a reference to whatever list they are given.
                reportViewedPosts(new ArrayList<>(pendingPostIds));
                pendingPostIds.clear(); //被用完后清空
            }
        }
    }

    /**
     * Can also be called directly with any list, such as the contents of getPendingPostIds. The
     * reply is ignored, and the caller's list is not cleared here.
     */
    public void reportViewedPosts(List<String> pendingPostIds) {
        // When not logged in, or with an empty list, nothing is sent and these ids are not
        // kept.
        if (UserSession.isLogin() && ListUtils.isNotEmpty(pendingPostIds)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("postIds", pendingPostIds);
            addSubscription(ServiceApi.getInstance().postBrowseTag(params)
                    .compose(RxTransformers.responseTransformer())
                    .compose(RxTransformers.defaultFlowableTransformer())
                    .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                        @Override
                        public void onNext(JSONObject object) {

                        }
                    }));
        }
    }

    public void likePost(String postId, String userId, boolean isLiked) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("publishUserId", userId);
        // operType is "0" when isLiked is true and "1" otherwise; the reply body is ignored.
        params.put("operType", isLiked ? "0" : "1");
        addSubscription(ServiceApi.getInstance().doLike(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                    }
                }));
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns the list from the latest response that had bannerInfos; that list is replaced rather
     * than updated in place, so a reference kept from before goes stale.
     */
    public List<SnapBannerModel> getBannerList() {
        return bannerList;
    }

    public List<String> getFollowPhotoList() {
        return followPhotoList;
    }

    public List<SnapshotModel> getSnapshotList() {
        return snapshotList;
    }

    public boolean isFollowRedpoint() {
        return followRedpoint;
    }

    public boolean isMsgRedpoint() {
        return msgRedpoint;
    }
}
