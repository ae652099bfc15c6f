/*
 * Loads one community user's profile with the caller's parameters. The "data" object is parsed
 * into a SnapPersonModel and handed to the view.
 */
package app.snapshot.presenter;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.snapshot.SnapPersonView;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.snapshot.SnapPersonModel;

import java.util.Map;

import org.json.JSONObject;

public class SnapPersonPresenter extends BasePresenter2<SnapPersonView> {

    public void loadPerson(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryCommunityUser(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject result) {
                        SnapPersonModel model = JsonUtils.parseObject(result.optString("data"), SnapPersonModel.class);
                        getView().showPerson(model);
                    }
                }));
    }
}
