/*
 * Loads carbon history from queryCarbonHistoryTrip and gives the view two TravelModel lists, one
 * read from the trip key and one from the msg key.
 */
package app.carbon.offset;

import app.api.ServiceApi;
import app.carbon.view.CarbonOffsetTravelPresenter;
import app.carbon.view.CarbonOffsetTravelView;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.TravelModel;

import java.util.ArrayList;

public class TravelTripListPresenter extends CarbonOffsetTravelPresenter {

    @Override
    public void loadTripList() {
        ServiceApi.getInstance().queryCarbonHistoryTrip(this, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap data) {
                // Both keys are parsed as TravelModel lists and delivered together in a single
                // showTravelList call.
                ArrayList<TravelModel> tripList = data.getObjectList("trip", TravelModel.class);
                ArrayList<TravelModel> messageList = data.getObjectList("msg", TravelModel.class);
                view.showTravelList(tripList, messageList);
            }
        });
    }

}
