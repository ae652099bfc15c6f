/*
 * Cancels a lounge order identified by the order's register number and, on success, tells the view
 * returned by getView() to show the cancellation result.
 */
package app.dradera;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.dradera.contract.DradeRaRefundPresenter;
import app.dradera.contract.DradeRaRefundView;

import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;

public class DradeRaResultPresenter extends BasePresenter2<DradeRaRefundView> implements DradeRaRefundPresenter {

    @Override
    public void confirmLounge(OrderExtraModel orderExtra, DradeRaDetailModel model) {
        ServiceApi.getInstance().cancelLoungeOrder(this, orderExtra.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // Only the success path is handled here, so failures fall to BaseErrorObserver's
                // default handling and showCancelSuccess is not called.
                getView().showCancelSuccess();
            }
        });
    }
}
