/*
 * Hooks the prepaid-pay presenter into e-card orders. It loads a page of card orders and builds
 * the payment request for a chosen order.
 */
package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.PrepaidPayPresenter;
import app.net.BaseErrorObserver;
import app.net.GatewayException;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ecard.EcardPayShowModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;

import java.util.List;

public class ECardPayPresenter extends PrepaidPayPresenter {

    @Override
    public void payWithCard(String accountId, String type, String status, int pageIndex, int pageSize, boolean showProgress) {
        // The card type sent is always "0D", and the accountId parameter is not passed on.
        ServiceApi.getInstance().qryOrderList(this, "0D", type, status,
                pageIndex, pageSize, new BaseErrorObserver<List<PrepaidOrderModel>>(showProgress, true) {
                    @Override
                    public void onSuccess(List<PrepaidOrderModel> orderList) {
                        view.showOrderList(pageIndex, pageSize, orderList);
                    }

                    @Override
                    public void onFailure(GatewayException e) {
                        super.onFailure(e);
                        // On failure, the default handling runs first, then the view still gets
                        // the page index and size so its paging state can recover.
                        view.showPageInfo(pageIndex, pageSize);
                    }
                });
    }

    @Override
    public PayRequestModel buildPayRequest(PrepaidOrderModel orderModel, String payType) {
        // Card type and order type pass through toSafeString before the display model is built.
        // The last display field is null.
        EcardPayShowModel card = new EcardPayShowModel(StringUtils2.toSafeString(orderModel.getProductInfo().getCardType()),
                StringUtils2.toSafeString(orderModel.getOrderType()), payType, null);
        // The request uses the order's register number, the product's total fee and the fixed code
        // "44".
        return new PayRequestModel(orderModel.getRegisterNumber(), orderModel.getProductInfo().getTotalFee(), "44", card);
    }
}
