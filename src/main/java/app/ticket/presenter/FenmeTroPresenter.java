/*
 * Requests credit-rate sub-classes and hands the view the parsed list, the tips text and the
 * original request body.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.FenmeTroResult;

import app.api.ServiceApi;
import app.input.FenmeTroView;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class FenmeTroPresenter extends BaseRequestPresenter<FenmeTroView> {
    public void loadFenmeTro(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().queryCreditRate(bodyMap)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        // No responseTransformer is applied, and the body is read directly for
                        // subClassList and tipsClassical. bodyMap is passed back so the view knows
                        // which request these results answer.
                        ArrayList<FenmeTroResult> models = JsonUtils.parseArrayList(json.optString("subClassList"), FenmeTroResult.class);
                        String tips = json.optString("tipsClassical");
                        view.showFenmeTro(models, bodyMap, tips);
                    }
                }));
    }
}
