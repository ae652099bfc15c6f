package app.member.presenter;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.register.view.VerifyCodeView;

import com.zalnolia.talrarix.common.utils.AppFileUtils;

import s50.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HeadPhotoUploadPresenter extends BasePresenter2<VerifyCodeView> {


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
        // The single image path is wrapped in a list because the pipeline steps take lists.
        List list = new ArrayList();
        list.add(imageUrl);

        // The steps run in this order: compress the list, pass it through uploadImages, then
        // uploadHeadIdentity. Its result becomes imgUrl in the map before the verify request.
        addSubscription(n30.f_2.G(list).I(j40.a_2.b())
                .H(l -> compressImages(l))
                .A(l -> uploadImages(l))
                .A(f -> uploadHeadIdentity(f))
                .A(u -> attachImageUrl(map, u))
                .h(RxTransformers.simpleResponseTransformer())
                .h(RxTransformers.defaultSingleTransformer())
                .c(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // This chain uses simpleResponseTransformer, and the code is checked here.
                        // A non-success code shows the returned msg instead of completing.
                        if (ResponseUtils.isSuccessCode(jsonObject.optString("code"))) {
                            view.onComplete();
                        } else {
                            view.showMessage(jsonObject.optString("msg"));
                        }
                    }
                }));
    }
}
