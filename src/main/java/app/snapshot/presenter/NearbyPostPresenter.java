/*
 * Pages through the posts of one location and sends likes, passing each page to a
 * SnapshotListView. loadNearbyPosts sends the location id and type set earlier through the
 * setters, plus a cursor pair, lastViewPostId and lastTotalLike, taken from the previous page. A
 * refresh clears that cursor so the first page is fetched again. Requests are registered through
 * addSubscription from BasePresenter2.
 */
package app.snapshot.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;

import java.util.HashMap;
import java.util.List;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.snapshot.SnapshotListView;

import org.json.JSONObject;

public class NearbyPostPresenter extends BasePresenter2<SnapshotListView> {
    //最后浏览的帖子ID
    private String lastViewPostId = "";
    /*当前地点Id*/
    private String locationId = "";
    //最后一条帖子的总点赞数
    private String lastTotalLike = "";
    //地点类型
    private String locationType;

    /**
     * isRefresh both resets the cursor and switches the observer to FlightType.NORMAL, while a
     * load-more call keeps the cursor and uses FlightType.NONE. The same flag is handed back to
     * the view on success and on error.
     */
    public void loadNearbyPosts(boolean isRefresh) {
        FlightType mode = FlightType.NONE;
        if (isRefresh) {
            mode = FlightType.NORMAL;
            lastViewPostId = "";
            lastTotalLike = "";
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("locationId", locationId);
        params.put("lastViewPostId", lastViewPostId);
        params.put("locationType", locationType);
        params.put("lastTotalLike", lastTotalLike);
        addSubscription(ServiceApi.getInstance().readilyPhotographLocationPage(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, mode) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        JSONObject obj = jsonObject.optJSONObject("data");
                        List<SnapshotModel> snapshots = JsonUtils.parseArrayList(obj.optString("postInfos"), SnapshotModel.class);
                        // lastTotalLike is overwritten by every response, even one with no posts.
                        // lastViewPostId changes only when the page has posts, so an empty page
                        // leaves the post cursor where it was.
                        lastTotalLike = obj.optString("lastTotalLike");
                        if (ListUtils.isNotEmpty(snapshots)) {
                            // The last post of the page becomes the cursor, so a page with post
                            // ids a, b, c makes the next request send c.
                            SnapshotModel model = snapshots.get(snapshots.size() - 1);
                            lastViewPostId = model.getPostId();
                        }
                        getView().showSnapshots(snapshots, isRefresh);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getView().showLoadError(throwable, isRefresh);
                    }
                }));
    }

    /**
     * Read when the request is built, so it must be set before loadNearbyPosts; a refresh does not
     * reset it.
     */
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void likePost(String postId, boolean isLiked, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postId", postId);
        params.put("publishUserId", userId);
        // operType is "0" when isLiked is true and "1" otherwise; the reply body is ignored and
        // PromptType.NONE is passed to the observer.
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
}
