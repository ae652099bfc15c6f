/*
 * Reads and updates the detail of a single compensation record. Both methods send the caller's map
 * through ServiceApi, apply the same response and default flowable transformers, and register the
 * subscription with the base presenter. Both parse the entire reply into the same detail model but
 * report it to different view methods: queryDetail to showCompensateStatus, submitDetail to
 * showCompensateDetail.
 */
package app.compensate;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;

import app.api.ServiceApi;
import app.compensate.ui.CompensateDetailView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.Map;

import org.json.JSONObject;

public class CompensateDetailPresenter extends BasePresenter2<CompensateDetailView> {

    public void queryDetail(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().qryEvCompensationDetailInfo(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The whole reply is turned back into text with the instrumentation helper
                        // and parsed as one model, so the record's fields must sit at the top
                        // level of the response.
                        CompensateHisDetailModel model = JsonUtils
                                .parseObject(NBSJSONObjectInstrumentation.toString(jsonObject), CompensateHisDetailModel.class);
                        view.showCompensateStatus(model);
                    }
                }));
    }

    /**
     * Sends updated bank details through updateBankInfo and treats the server's reply as the
     * refreshed detail record.
     */
    public void submitDetail(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().updateBankInfo(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        CompensateHisDetailModel model = JsonUtils
                                .parseObject(NBSJSONObjectInstrumentation.toString(jsonObject), CompensateHisDetailModel.class);
                        view.showCompensateDetail(model);
                    }
                }));
    }
}
