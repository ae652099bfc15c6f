/*
 * Queries the baggage packages available for the given parameters and shows them through a
 * GarreTraListView, passing the caller's tag on to the observer.
 */
package app.garretra;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;

import garretra.view.GarreTraListView;

import java.util.Map;

import org.json.JSONObject;

public class GarreTraListPresenter extends BasePresenter2<GarreTraListView> {
    public void loadExtraPackages(Map<String, Object> params, String tag) {
        addSubscription(ServiceApi.getInstance()
                .queryFreeBaggageByMap(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, tag) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The whole response object, not one of its fields, is parsed into the
                        // package model.
                        ExtraPackageModel packageModel = JsonUtils.parseObject(jsonObject.toString(), ExtraPackageModel.class);
                        view.showPackage(packageModel);
                    }
                }));
    }
}
