/*
 * Registers the current user for the community feature with an empty request body. When the server
 * accepts, the feature is marked enabled in UserSession. The observer is built with
 * FlightType.NONE and PromptType.NONE, and only success changes any state.
 */
package app.snapshot.presenter;

import app.mvp.CommonView;
import app.api.ServiceApi;
import app.common.UserSession;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;

import org.json.JSONObject;

import java.util.HashMap;

public class SnapInitPresenter extends BasePresenter2<CommonView> {

    public void initSnapshot() {
        addSubscription(ServiceApi.getInstance().insertCommunityUser(new HashMap<>())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject result) {
                        UserSession.enableCommunity();
                    }
                }));
    }
}
