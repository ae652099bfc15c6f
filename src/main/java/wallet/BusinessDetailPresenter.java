/*
 * Fetches one wallet order detail through queryWalletOrderDetail and parses its orderDetails field
 * into a BusinessDetailModel for the view. The other fields of the response are not read.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.wallet.view.BusinessDetailView;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.wallet.BusinessDetailModel;

import java.util.Map;

import org.json.JSONObject;

public class BusinessDetailPresenter extends BasePresenter2<BusinessDetailView> {

    public void loadBusinessDetail(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryWalletOrderDetail(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        // optString returns an empty string when orderDetails is absent, so in
                        // that case JsonUtils receives empty input.
                        BusinessDetailModel detailModel = JsonUtils.parseObject(object.optString("orderDetails"), BusinessDetailModel.class);
                        view.showBusinessDetail(detailModel);
                    }
                }));
    }
}
