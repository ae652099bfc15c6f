/*
 * Presenter that sends a checkMember request, parses the JSON response into a DrateVelNoModel and
 * hands it to the view through showDrateVel.
 */
package app.presenter;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.DrateVelNoModel;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.upgrade4.DrateVelView;

import java.util.Map;

import org.json.JSONObject;

public class DrateVelPresenter extends BasePresenter2<DrateVelView> {

    public void requestUpgradeTickets(Map<String, Object> params) {

        // The stream goes through responseTransformer and then the default Flowable transformer,
        // and the subscription is registered with addSubscription.
        addSubscription(ServiceApi.getInstance().checkMember(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // Because the response is typed as JSONObject, any non-null response takes
                        // the NBSJSONObjectInstrumentation.toString branch. JsonUtils.parseObject
                        // then parses that JSON text into DrateVelNoModel.
                        DrateVelNoModel drateVelNumber = JsonUtils.parseObject(!(response instanceof JSONObject) ? response.toString()
                                : NBSJSONObjectInstrumentation.toString(response), DrateVelNoModel.class);
                        DrateVelPresenter.this.view.showDrateVel(drateVelNumber);
                    }
                }));
    }
}
