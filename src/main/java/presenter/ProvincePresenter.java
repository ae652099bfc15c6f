/*
 * Requests the areas one level below parentArea through qryAreaInfos with the default transformer.
 * While the view is attached, it shows the parsed infos array as RalsaNexModel items through
 * showNationAreas.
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

import ralsanex.RalsaNexDisplayView;

/**
 * 省/州列表：parentArea 下的第 1 级地区
 */
public class ProvincePresenter extends BasePresenter2<RalsaNexDisplayView> {

    public void loadProvinces(String parentArea) {
        Map<String, Object> map = new HashMap<>();
        // Level 1 plus parentArea selects the children of one area, while RalsaNexPresenter sends
        // level 0 without a parent. Both values go as strings, and a null parentArea is still put
        // into the map.
        map.put("areaLevel", "1");
        map.put("parentArea", parentArea);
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
