/*
 * Overrides the details load with one service call keyed by the order's registration number. That
 * call fills payType and money on the passed-in details model, which is then handed to the view.
 * The model is changed in place rather than copied.
 */
package baggage;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

import app.pelravia.PelraViaDetailsPresenter;

import app.api.ServiceApi;

public class PelraViaPaymentPresenter
        extends PelraViaDetailsPresenter {

    @Override
    public void loadPelraViaDetails(OrderExtraModel orderExtraModel,
                                         PelraViaDetailsModel model) {

        ServiceApi.getInstance().refundTicket(this,
                orderExtraModel.getREGISTER_NUMBER(),
                new BaseErrorObserver<ResponseMap>(true, true) {

                    @Override
                    public void onSuccess(ResponseMap responseMap) {
                        // Both fields are read from the response as strings and overwrite whatever
                        // the model held before the view is told to show it.
                        model.payType = responseMap.getString("payType");
                        model.money = responseMap.getString("money");
                        view.showPelraViaDetails(model);
                    }
                });
    }
}
