/*
 * Loads the data for adding the card to Huawei Wallet. It posts the caller's parameter map, runs
 * the response through the shared response and Flowable transformers, parses the JSON into
 * HWPassWalletModel and hands it to the view.
 */
package presenter;

import app.api.ServiceApi;
import app.mileage4.HWPassWalletPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.common.HWPassWalletModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter - 知音卡加入华为钱包
 */
public class CardPresenterImpl extends HWPassWalletPresenter {

    @Override
    public void loadPassWallet(Map<String, Object> params) {
        // Registered through addSubscription, so the request joins the presenter's other
        // subscriptions.
        addSubscription(ServiceApi.getInstance().postRequestFromMap(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // The JSON object is turned back into its string form and parsed again
                        // into the model.
                        HWPassWalletModel model = JsonUtils.parseObject(response.toString(), HWPassWalletModel.class);
                        view.showPassWallet(model);
                    }
                }));
    }
}
