/*
 * Fetches the available snapshot background images with the caller's query parameters and unwraps
 * the response through the shared transformers. The view then gets the "data" array parsed into
 * SnapBgModel items.
 */
package app.snapshot.presenter;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.snapshot.SnapBgView;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.snapshot.SnapBgModel;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class SnapBgPresenter extends BasePresenter2<SnapBgView> {

    public void fetchSnapBackgrounds(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().qureryBackgroundimage(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    // Only onNext is overridden. Error handling is left to ApiObserver, which is
                    // built with the view.
                    @Override
                    public void onNext(JSONObject result) {
                        ArrayList<SnapBgModel> models = JsonUtils.parseArrayList(result.optString("data"), SnapBgModel.class);
                        getView().showSnapBgs(models);
                    }
                }));
    }
}
