/*
 * Overrides the prepaid-order presenter hooks for refunds. One call loads an order's details and
 * refund flags by register number. Another cancels the sale order. A third verifies the password
 * and passes the wallet response to the view along with the order.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.PrepaidOrderPresenter;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;

import java.util.Map;

import org.json.JSONObject;

public class ECardOrderRefundPresenter extends PrepaidOrderPresenter {

    @Override
    public void checkOrderExtra(OrderExtraModel orderExtra) {
        ServiceApi.getInstance().qryPrepaidcardOrderDetail(this,
                orderExtra.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
                    @Override
                    public void onSuccess(ResponseMap response) {
                        // Order info and the two flags come from one response and reach the view
                        // together, in the order orderInfo, refundFlag, ifHaveRefundInfo.
                        PrepaidOrderModel orderInfo = response.getObject("orderInfo", PrepaidOrderModel.class);
                        String refundFlag = response.getString("refundFlag");
                        String ifHaveRefundInfo = response.getString("ifHaveRefundInfo");
                        view.showPrepaidOrder(orderInfo, refundFlag, ifHaveRefundInfo);
                    }
                });
    }

    @Override
    public void createOrder(OrderExtraModel orderExtra) {
        // The inherited createOrder hook here cancels the sale order identified by the register
        // number.
        ServiceApi.getInstance().cancelSaleOrder(this, orderExtra.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap resp) {
                view.showPayFinished();
            }
        });
    }

    @Override
    public void submitOrder(Map<String, Object> params, PrepaidOrderModel orderModel) {
        addSubscription(ServiceApi.getInstance().doPswdVerifyUrl(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        WalletResponseModel model = JsonUtils.parseObject(response.toString(), WalletResponseModel.class);
                        // orderModel is captured from the method argument and returned to the view
                        // unchanged beside the parsed wallet response.
                        view.showWalletPay(model, orderModel);
                    }
                }));
    }
}
