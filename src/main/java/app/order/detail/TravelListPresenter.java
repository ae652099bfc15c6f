/*
 * Loads the trip for a ticket and a passenger through pickUpTripByTicketNo, prepares it for the
 * service type and shows it. When trackKey is not blank, the outcome is also tracked: success
 * sends a plain event, and failure sends an event whose value is the error message.
 */
package app.order.detail;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.order2.TravelServiceDetailPresenter;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.TravelServiceListModel;

public class TravelListPresenter extends TravelServiceDetailPresenter {


    @Override
    public void loadTravelServiceDetail(int serviceType, String ticket, String passenger, String trackKey) {
        ServiceApi.getInstance().pickUpTripByTicketNo(this, serviceType, ticket, passenger, new BaseErrorObserver<TravelServiceListModel>(true, true) {
            @Override
            public void onSuccess(TravelServiceListModel result) {
                // initData runs before showTravelServiceDetail, so the view always gets a model
                // already set up for this serviceType.
                result.initData(serviceType, false);
                view.showTravelServiceDetail(result);
                if (!TextHelper.isBlankOrNull(trackKey)) {
                    AnalyticsUtils.trackEventAsync(trackKey);
                }
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                // The base failure handling runs first, and the tracking event is sent after it.
                super.onFailure(gatewayException);
                if (!TextHelper.isBlankOrNull(trackKey)) {
                    AnalyticsUtils.trackEventWithValue(trackKey, gatewayException.getMessage());
                }
            }
        });
    }
}
