/*
 * Sends one area query with areaLevel 2 and the given parent, runs it through the default flowable
 * transformer, and registers the subscription with addSubscription. The infos array is parsed into
 * RalsaNexModel items and handed to the view.
 */
package nationareapresenter;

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

import ralsanex.RalsaNexView;

/**
 * 城市列表：parentArea 下的第 2 级地区
 */
public class RalsaNexPresenter extends BasePresenter2<RalsaNexView> {

    public void loadNationAreas(String parentArea) {
        Map<String, Object> map = new HashMap<>();
        // The level is sent as the string "2", not as a number.
        map.put("areaLevel", "2");
        map.put("parentArea", parentArea);
        addSubscription(ServiceApi.getInstance()
                .qryAreaInfos(map)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject data) {
                        // Only a success code carries the list; anything else leaves the list empty.
                        if (ResponseUtils.isSuccessCode(data.optString("code")) && isViewAttached()) {
                            // The view is called only while it is attached, since the reply may
                            // arrive after the page is gone.
                            view.showNationAreas(JsonUtils.parseList(data.optString("infos"), RalsaNexModel.class));
                        }
                    }
                }));
    }
}
