/*
 * Loads and posts replies for one feedback thread. loadReplies fetches the first page of replies
 * and hands the parsed list to the view. submitReply sends a text reply directly; for any other
 * content type it compresses and uploads the one local image first, then sends the uploaded url.
 * Both reply paths report back the same way: success code "00000000" updates the item at position
 * with the returned replyCount, while other codes and errors call selectItem. A debounced subject
 * lets repeated scheduleUpdate calls collapse into a single showEmpty.
 */
package feedback;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.feedback.FeedBackDetailsView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.FeedBackDetailsModel;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import org.json.JSONObject;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FeedbackDetailPresenter extends BaseRequestPresenter<FeedBackDetailsView> {

    /**
     * Written to by scheduleUpdate and read only by the debounced subscription set up in the
     * constructor.
     */
    private final PublishSubject<Object> subject = PublishSubject.create();

    public FeedbackDetailPresenter() {
        // Only the last of a burst of calls passes the debounce. Three calls 50 ms apart give one
        // showEmpty, 150 ms after the third. The view is checked because it may have detached by
        // then.
        subject.debounce(150L, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(o -> {
                    if (isViewAttached()) {
                        view.showEmpty();
                    }
                });
    }

    public void scheduleUpdate() {
        subject.onNext(1);
    }

    /**
     * Blocking Luban compression into the app image directory, with the view cast to
     * AppCompatActivity, so it must run on a background thread.
     */
    private List<File> compressImages(ArrayList paths) throws Exception {
        return Luban.with((AppCompatActivity) view).ignoreBy(500)
                .setTargetDir(AppFileUtils.getImageDir()).load(paths).get();
    }

    private static Publisher<File> toObservable(List<File> compressedImgs) throws Exception {
        return Flowable.fromIterable(compressedImgs);
    }

    private static Publisher<String> uploadImage(File compressedImg) throws Exception {
        return ServiceApi.getInstance().downloadFile(compressedImg, "yjfk");
    }

    private static Boolean addToList(List images, String url) throws Exception {
        return images.add(url);
    }

    /**
     * Sends only the first uploaded url, under "ImageUrl". The Boolean merely triggers the call.
     */
    private static Publisher<JSONObject> submitReplyWithImages(Map params, List images, Boolean i) throws Exception {
        params.put("ImageUrl", images.get(0));
        return ServiceApi.getInstance().doReplyFeed(params);
    }

    /**
     * The position is carried into the callbacks so the view can update or reselect that list
     * item.
     */
    public void submitReply(final UserInfo userInfo, String requestId, final int position, FeedBackDetailsModel model) {
        Map<String, Object> map = new HashMap<>();
        // userId is sent only when a user is given.
        if (userInfo != null) {
            map.put("userId", userInfo.getUserId());
        }
        map.put("requestId", requestId);
        // Content type "1" is plain text, anything else is a local image to upload first
        if ("1".equals(model.CONTENT_TYPE)) {
            map.put("content", model.CONTENT);
            addSubscription(ServiceApi.getInstance().doReplyFeed(map)
                    .compose(FeedbackDetailPresenter.this)
                    .subscribeWith(new DisposableSubscriber<JSONObject>() {
                        @Override
                        public void onNext(JSONObject json) {
                            if (isViewAttached()) {
                                // "00000000" is the success code: the item's count is set from
                                // replyCount. Any other code reselects the item.
                                if ("00000000".equals(json.optString("code"))) {
                                    view.setPageRange(position, json.optInt("replyCount"));
                                } else {
                                    view.selectItem(position);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Network or stream errors take the same path as a failure code.
                            if (isViewAttached()) {
                                view.selectItem(position);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else {
            String localPath = model.CONTENT.replace("file:///", "");
            List images = new ArrayList();
            ArrayList imgs = new ArrayList();
            imgs.add(localPath);
            // There is one path, so skip(0) lets the single upload result through, and exactly one
            // reply is submitted. The response then passes through responseTransformer and
            // defaultFlowableTransformer before the subscriber sees it.
            addSubscription(Flowable.just(imgs)
                    .observeOn(Schedulers.io())
                    .map(s -> this.compressImages(s))
                    .flatMap(l -> toObservable(l))
                    .flatMap(f -> uploadImage(f))
                    .map(s -> addToList(images, s))
                    .skip(imgs.size() - 1)
                    .flatMap(b -> submitReplyWithImages(map, images, b))
                    .compose(RxTransformers.responseTransformer())
                    .compose(RxTransformers.defaultFlowableTransformer())
                    .subscribeWith(new DisposableSubscriber<JSONObject>() {
                        @Override
                        public void onNext(JSONObject json) {
                            if (isViewAttached()) {
                                if ("00000000".equals(json.optString("code"))) {
                                    view.setPageRange(position, json.optInt("replyCount"));
                                } else {
                                    view.selectItem(position);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (isViewAttached()) {
                                view.selectItem(position);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
    }

    /**
     * Always requests page 1 with 25 items, so replies beyond the first 25 are not loaded here.
     * Responses failing ResponseValidator are filtered out before handleResult parses the "list"
     * field.
     */
    public void loadReplies(final UserInfo userInfo, String requestId) {
        final Map<String, Object> params = new HashMap<>();
        params.put("requestId", requestId);
        if (userInfo != null) {
            params.put("userId", userInfo.getUserId());
        }
        params.put("pageSize", "25");
        params.put("pageNum", "1");
        addSubscription(
                ServiceApi.getInstance().queryFeedReplyList(params)
                        .compose(this)
                        .filter(new ResponseValidator<JSONObject>(view))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(JSONObject data) {
                                if (isViewAttached()) {
                                    List<FeedBackDetailsModel> details = JsonUtils.parseArrayList(data.optString("list"), FeedBackDetailsModel.class);
                                    view.showDetails(details);
                                }
                            }
                        })
        );
    }
}
