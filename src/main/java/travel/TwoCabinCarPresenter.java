/*
 * Overrides queryTwoCabinCar to request car-service cities for a TravelModel, passing this
 * presenter as the request's first argument.
 */
package travel;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TwoCabinCarModel;
import com.zalnolia.talrarix.model.TwoCabinCarNoticeModel;

public class TwoCabinCarPresenter extends app.travel.TwoCabinCarPresenter {
    @Override
    public void queryTwoCabinCar(TravelModel travelModel) {
        ServiceApi.getInstance().getCarServiceCity(this, travelModel, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // Both lists come from one ResponseMap, productOfCarAndGuideList as
                // TwoCabinCarModel and noticeList as TwoCabinCarNoticeModel, and reach the view
                // together in a single call.
                view.showTwoCabinCar(responseMap.getObjectList("productOfCarAndGuideList", TwoCabinCarModel.class), responseMap.getObjectList("noticeList", TwoCabinCarNoticeModel.class));
            }
        });
    }
}
