/*
 * Fetches the bank information tied to a compensation claim and shows it. queryBankInfo passes the
 * caller's map to ServiceApi, runs the reply through the shared response and default flowable
 * transformers, and registers the subscription with the base presenter.
 */
package app.compensate;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.compensate.CompensateBankModel;

import app.compensate.ui.CompensateBankView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.api.ServiceApi;

import java.util.Map;

import org.json.JSONObject;

public class CompensateBankPresenter extends BasePresenter2<CompensateBankView> {

    public void queryBankInfo(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().queryBankInfo(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Only the bankInfo member of the reply is parsed, not the whole object,
                        // so other top-level fields are ignored.
                        CompensateBankModel model = JsonUtils.parseObject(jsonObject.optString("bankInfo"), CompensateBankModel.class);
                        view.showBank(model);
                    }
                }));
    }
}
