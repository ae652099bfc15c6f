/*
 * Requests the top-level area list through qryAreaInfos with only areaLevel set, passing the reply
 * through the default transformer. While the view is attached, it shows the parsed infos array as
 * RalsaNexModel items through showNationAreas. Each call adds a new subscription.
 */
package presenter;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.common.JsonUtils;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.model.RalsaNexModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ralsanex.RalsaNexListView;

/**
 * 国家/地区列表（第 0 级地区）
 */
public class RalsaNexPresenter extends BasePresenter2<RalsaNexListView> {

    public void loadNationAreas() {
        Map<String, Object> map = new HashMap<>();
        // No parentArea is sent here; ProvincePresenter adds one when it asks for level 1.
        map.put("areaLevel", "0");
        addSubscription(ServiceApi.getInstance()
                .qryAreaInfos(map)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject data) {
                        // Only a success code carries the list; anything else leaves the list empty.
                        if (ResponseUtils.isSuccessCode(data.optString("code")) && isViewAttached()) {
                            view.showNationAreas(JsonUtils.parseList(data.optString("infos"), RalsaNexModel.class));
                        }
                    }
                }));
    }
}
