/*
 * Refund-side overrides of the prepaid refund presenter. One loads a refund application's details
 * by register number. The other verifies the password and passes the wallet response to the view
 * along with the original request.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.PrepaidRefundPresenter;
import app.net.BaseErrorObserver;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderRefundDetailsModel;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;

import java.util.Map;

import org.json.JSONObject;

public class ECardRefundDetailPresenter extends PrepaidRefundPresenter {

    @Override
    public void refundOrder(String registerNumber) {
        // The details model comes already typed from the service and is handed to the view without
        // change.
        ServiceApi.getInstance().qryRefundCardApplyDetail(this,
                registerNumber, new BaseErrorObserver<PrepaidOrderRefundDetailsModel>(true, true) {
                    @Override
                    public void onSuccess(PrepaidOrderRefundDetailsModel detailsModel) {
                        view.showRefundDetails(detailsModel);
                    }
                });
    }

    @Override
    public void queryRefundDetails(Map<String, Object> param,
                                   PrepaidDetailsRequestModel request) {
        // This is the same password-verify endpoint that ECardOrderRefundPresenter.submitOrder
        // uses.
        addSubscription(ServiceApi.getInstance().doPswdVerifyUrl(param)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        WalletResponseModel model = JsonUtils.parseObject(response.toString(), WalletResponseModel.class);
                        // The captured request is returned beside the parsed wallet response so
                        // the view can continue the refund with it.
                        view.showWalletRefund(model, request);
                    }
                }));
    }
}
