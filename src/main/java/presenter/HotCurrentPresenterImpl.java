package presenter;

import app.api.ServiceApi;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;

import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter - 城市印象热门活动：the paged list, and an activity reported as read
 */
public class HotCurrentPresenterImpl extends CityScenicSpotPresenterImpl {

    /**
     * Reported without a loader or prompt; the reply is not read.
     */
    public void markRead(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().boardPassReadOrSend(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject json) {
                    }
                }));
    }
}
