/*
 * Runs a compensation query with the caller's parameters and shows the outcome. The reply passes
 * through the shared response and default flowable transformers, and the subscription is
 * registered with the base presenter. The whole reply object is parsed as one query model and
 * passed to showQueryResult.
 */
package app.compensate;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.compensate.CompensateQryModel;

import app.api.ServiceApi;
import app.compensate.ui.CompensateQueryView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.Map;

import org.json.JSONObject;

public class CompensateQryPresenter extends BasePresenter2<CompensateQueryView> {

    public void queryCompensation(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().qryEvCompensation(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Serialising the full object, not a nested field, means the query model's
                        // fields are read from the top level of the reply.
                        CompensateQryModel model = JsonUtils
                                .parseObject(NBSJSONObjectInstrumentation.toString(jsonObject), CompensateQryModel.class);
                        view.showQueryResult(model);
                    }
                }));
    }
}
