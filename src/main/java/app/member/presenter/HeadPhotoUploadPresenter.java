/*
 * Runs the same head photo pipeline as HeadPhotoPresenter: it compresses the single path with
 * Luban on the io scheduler and uploads each file under headIdentity. It then puts the returned
 * URL into the caller's map as imgUrl and sends the credentials verification. It differs in two
 * ways: it uses simpleResponseTransformer, and it reports to a VerifyCodeView. Its onNext reads
 * the response code itself and picks between completion and a message.
 */
package app.member.presenter;

import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.register.view.VerifyCodeView;

import com.zalnolia.talrarix.common.utils.AppFileUtils;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HeadPhotoUploadPresenter extends BasePresenter2<VerifyCodeView> {


    /**
     * The view must be an AppCompatActivity or this cast fails. Luban's get() blocks while it
     * compresses, which is why this step follows observeOn(io).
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
        // This mutates the caller's map, which keeps the imgUrl entry after the request.
        map.put("imgUrl", url);
        return ServiceApi.getInstance().doNewCredentialsVerify(map);
    }

    public void uploadHeadPhoto(Map<String, Object> map, String imageUrl) {
        List list = new ArrayList();
        list.add(imageUrl);

        addSubscription(Flowable.just(list).observeOn(Schedulers.io())
                .map(l -> compressImages(l))
                .flatMap(l -> uploadImages(l))
                .flatMap(f -> uploadHeadIdentity(f))
                .flatMap(u -> attachImageUrl(map, u))
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // optString returns an empty string when code is missing, and
                        // ResponseUtils.isSuccessCode then judges that empty string. On failure
                        // the msg field is shown, which is an empty string if it is absent.
                        if (ResponseUtils.isSuccessCode(jsonObject.optString("code"))) {
                            view.onComplete();
                        } else {
                            view.showMessage(jsonObject.optString("msg"));
                        }
                    }
                }));
    }
}
