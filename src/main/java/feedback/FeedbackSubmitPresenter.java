/*
 * Saves a new feedback entry, uploading local images first when there are any. Contact fields,
 * content and key are put in a map, with userId and vipCard added for logged-in users. With two or
 * more image models, local paths are compressed and uploaded one by one. The collected url list is
 * then sent with the map through doSaveNew. Otherwise the map is saved directly. Both paths call
 * onRefreshDone on success.
 */
package feedback;

import io.reactivex.schedulers.Schedulers;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.feedback.FeedBackRefreshView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.observer.ApiObserver;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.prompt.PromptType;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.AppFileUtils;
import com.zalnolia.talrarix.model.FeedBackImageModel;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import org.json.JSONObject;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackSubmitPresenter extends BaseRequestPresenter<FeedBackRefreshView> {

    /**
     * Blocking Luban compression into the app image directory, with the view cast to
     * AppCompatActivity, so it runs on the io scheduler.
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

    private static Boolean addToList(List imageUrlList, String url) throws Exception {
        return imageUrlList.add(url);
    }

    /**
     * Puts the whole url list, not a joined string, under "imageUrl" and saves the feedback. The
     * Boolean only signals that the last upload is done.
     */
    private static Publisher<JSONObject> submitWithImages(Map params, List imageUrlList, Boolean i) throws Exception {
        params.put("imageUrl", imageUrlList);
        return ServiceApi.getInstance().doSaveNew(params);
    }

    /**
     * Arguments map in order to key, connectPhone, connectName, connectEmail and content.
     */
    public void submitFeedback(String str, String str2, String str3, String str4, String str5, List<FeedBackImageModel> list) {
        Map<String, Object> map = new HashMap<>();
        // userId and vipCard are sent only for logged-in users.
        if (UserSession.isLogin()) {
            map.put("userId", UserSession.getUserInfo().getUserId());
            map.put("vipCard", UserSession.getUserInfo().getZiYinNo());
        }
        map.put("key", str);
        map.put("connectPhone", str2);
        map.put("connectName", str3);
        map.put("connectEmail", str4);
        map.put("content", str5);
        // The upload path is taken only for two or more models. Null, empty and single-entry lists
        // are saved without imageUrl.
        if (list != null && list.size() != 0 && list.size() != 1) {
            // Collect local image paths, upload them and submit with the uploaded urls
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                FeedBackImageModel feedBackImageModel = (FeedBackImageModel) list.get(i);
                // Only models that are image paths are uploaded. Of 3 models with 2 image paths,
                // arrayList holds 2 paths.
                if (feedBackImageModel.isImagePath()) {
                    arrayList.add(feedBackImageModel.url);
                }
            }
            List imageUrlList = new ArrayList();
            // skip(arrayList.size() - 1) passes only the last addToList result. With 2 paths it
            // skips 1, so submitWithImages runs once, after both urls are in imageUrlList.
            addSubscription(Flowable.just(arrayList)
                    .observeOn(Schedulers.io())
                    .map(sourceList -> this.compressImages(sourceList))
                    .flatMap(compressedList -> toObservable(compressedList))
                    .flatMap(compressedImg -> uploadImage(compressedImg))
                    .map(url -> addToList(imageUrlList, url))
                    .skip(arrayList.size() - 1)
                    .flatMap(params -> submitWithImages(map, imageUrlList, params))
                    .compose(RxTransformers.responseTransformer())
                    .compose(RxTransformers.defaultFlowableTransformer())
                    .subscribeWith(new ApiObserver<JSONObject>(view) {
                        @Override
                        public void onNext(JSONObject data) {
                            if (isViewAttached()) {
                                // "00000000" means saved and refreshes the view. Other codes show
                                // the server message as a toast.
                                if ("00000000".equals(data.optString("code"))) {
                                    view.onRefreshDone();
                                } else {
                                    view.showTipDialog(PromptType.TOAST, data.optString("msg"));
                                }
                            }
                        }
                    }));
            // Returns so the plain save below does not also run.
            return;
        }
        // Plain save: responses passing ResponseValidator refresh the view.
        addSubscription(ServiceApi.getInstance().doSaveNew(map)
                .compose(this)
                .filter(new ResponseValidator<JSONObject>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        view.onRefreshDone();
                    }
                }));
    }
}
