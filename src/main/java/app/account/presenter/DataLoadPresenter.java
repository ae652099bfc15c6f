/*
 * Fetches a detail JSON for the current session and hands it to the attached DetailView. loadData
 * builds request parameters from UserSession, sends them through ServiceApi's login call and runs
 * the reply through the two shared Rx transformers. It then forwards each emitted JSONObject to
 * showDetail, and the subscription is registered with the base presenter through addSubscription.
 */
package app.account.presenter;

import app.api.ServiceApi;
import app.contract.view.DetailView;
import app.common.UserSession;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;

import org.json.JSONObject;

import java.util.Map;

public class DataLoadPresenter extends BasePresenter2<DetailView> {

    /**
     * load detail data, and refresh detail view
     */
    public void loadData() {
        Map<String, Object> params = UserSession.getLoginParams();

        // FlightType.NONE and PromptType.NONE are passed to ApiObserver here, while the other
        // presenters in this package pass a key string or only the view.
        addSubscription(ServiceApi.getInstance().login(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {

                    @Override
                    public void onNext(JSONObject json) {
                        view.showDetail(json);
                    }
                })
        );
    }
}
