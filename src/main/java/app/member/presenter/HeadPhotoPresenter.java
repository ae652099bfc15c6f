/*
 * Uploads one head photo. The image path is wrapped in a list and compressed with Luban, and each
 * resulting file is uploaded under the headIdentity tag. The returned URL is added to the caller's
 * map as imgUrl before the credentials verification request is sent. The work runs on the io
 * scheduler, and the result passes through responseTransformer and then
 * defaultFlowableTransformer. Each onNext only signals view.onComplete.
 */
package app.member.presenter;

import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.register.view.SimpleView;

import com.zalnolia.talrarix.common.utils.AppFileUtils;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HeadPhotoPresenter extends BasePresenter2<SimpleView> {

    /**
     * The view is cast to AppCompatActivity, so the attached view must be one or this throws
     * ClassCastException. Luban's get() compresses synchronously, which is why this step runs
     * after observeOn(io). Files not over 500 KB are left uncompressed.
     */
    private List compressImages(List list) throws Exception {
        return Luban.with((AppCompatActivity) view).ignoreBy(500).setTargetDir(AppFileUtils.getLubanDir()).load(list).get();
    }

    private static Publisher<File> uploadImages(List list) throws Exception {
        return Flowable.fromIterable(list);
    }

    private static Publisher<String> uploadHeadIdentity(File file) throws Exception {
        return ServiceApi.getInstance().downloadFile(file, "headIdentity");
    }

    private static Publisher<JSONObject> attachImageUrl(Map map, String url) throws Exception {
        // This writes into the map the caller passed in, so that map still holds imgUrl after the
        // call.
        map.put("imgUrl", url);
        return ServiceApi.getInstance().doNewCredentialsVerify(map);
    }

    public void uploadHeadPhoto(Map<String, Object> map, String imageUrl) {
        List list = new ArrayList();
        list.add(imageUrl);

        // With the single path, Flowable.fromIterable emits one compressed File, so one upload and
        // one verification request follow.
        addSubscription(Flowable.just(list).observeOn(Schedulers.io())
                .map(l -> compressImages(l))
                .flatMap(l -> uploadImages(l))
                .flatMap(f -> uploadHeadIdentity(f))
                .flatMap(u -> attachImageUrl(map, u))
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        view.onComplete();
                    }
                }));
    }
}
