/*
 * Fetches lounge order details using the order's register number and hands the model to the
 * attached view. It keeps no state.
 */
package app.dradera;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.dradera.contract.DradeRaDetailView;

import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;

public class DradeRaDetailPresenter extends BasePresenter2<DradeRaDetailView> implements app.dradera.contract.DradeRaDetailPresenter {

    @Override
    public void loadLoungeDetail(OrderExtraModel orderExtra) {
        // Only onSuccess is overridden, so a failed request is handled by BaseErrorObserver's own
        // default behavior and the view receives nothing.
        ServiceApi.getInstance().getLoungeOrderInfo(this, orderExtra.getREGISTER_NUMBER(), new BaseErrorObserver<DradeRaDetailModel>(true, true) {
            @Override
            public void onSuccess(DradeRaDetailModel model) {
                view.showDetail(model);
            }
        });
    }
}
