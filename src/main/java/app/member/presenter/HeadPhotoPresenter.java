package app.member.presenter;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.register.view.SimpleView;

import com.zalnolia.talrarix.common.utils.AppFileUtils;

import s50.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HeadPhotoPresenter extends BasePresenter2<SimpleView> {

    /**
     * The view must be an AppCompatActivity; otherwise the cast throws ClassCastException.
     */
    private List compressImages(List list) throws Exception {
        return e_2.l((AppCompatActivity) view).j(500).q(AppFileUtils.getLubanDir()).o(list).i();
    }

    private static n50.a_2 uploadImages(List list) throws Exception {
        return n30.f_2.C(list);
    }

    private static n50.a_2 uploadHeadIdentity(File file) throws Exception {
        return ServiceApi.getInstance().downloadFile(file, "headIdentity");
    }

    /**
     * Changes the caller's map: imgUrl is put into it before the request is sent.
     */
    private static n50.a_2 attachImageUrl(Map map, String url) throws Exception {
        map.put("imgUrl", url);
        return ServiceApi.getInstance().doNewCredentialsVerify(map);
    }

    public void uploadHeadPhoto(Map<String, Object> map, String imageUrl) {
        List list = new ArrayList();
        list.add(imageUrl);

        // Same step order as HeadPhotoUploadPresenter, but responseTransformer is used instead of
        // simpleResponseTransformer.
        addSubscription(n30.f_2.G(list).I(j40.a_2.b())
                .H(l -> compressImages(l))
                .A(l -> uploadImages(l))
                .A(f -> uploadHeadIdentity(f))
                .A(u -> attachImageUrl(map, u))
                .h(RxTransformers.responseTransformer())
                .h(RxTransformers.defaultSingleTransformer())
                .c(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Completes on any emitted item. Unlike HeadPhotoUploadPresenter, no code
                        // is checked here, so checks rest with responseTransformer above.
                        view.onComplete();
                    }
                }));
    }
}
