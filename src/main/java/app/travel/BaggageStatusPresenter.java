/*
 * Loads the status of one baggage record and shows it. A specific "no baggage" API error becomes
 * its own empty state instead of going through the generic failure handling.
 */
package app.travel;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.trip.view.BaggagePresenter;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.BaggageStatusModel;
import com.zalnolia.talrarix.model.TravelBaggageModel;

public class BaggageStatusPresenter extends BaggagePresenter {

    @Override
    public void loadBaggage(TravelBaggageModel travelBaggageModel, String sequenceNumber) {
        ServiceApi.getInstance().queryBaggageStatus(this, travelBaggageModel, sequenceNumber,
                new BaseErrorObserver<BaggageStatusModel>(true, true) {

                    @Override
                    public void onFailure(GatewayException exception) {
                        // Only an ApiErrorException with this exact title shows the empty state
                        // and returns; every other failure, including other titles, goes to the
                        // base observer.
                        if (exception instanceof ApiErrorException) {
                            if (StringUtils.contentEquals2(((ApiErrorException) exception).getTitle(), "18000020")) { // 没有行李信息
                                view.showNoBaggage();
                                return;
                            }
                        }
                        super.onFailure(exception);
                    }

                    @Override
                    public void onSuccess(BaggageStatusModel baggageStatusModel) {
                        // The parsed model reaches the view unchanged, with no null check here.
                        view.showBaggageStatus(baggageStatusModel);
                    }
                });
    }

}
