package presenter;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.travel2.TravelInfoPresenter;

import com.zalnolia.talrarix.model.AirBusTransportExtraModel;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Airport bus routes of one trip: R (pick-up) lines first, then S (drop-off) lines, each stamped
 * with its pick type, which the confirm screen reads to order the flight and bus rows.
 */
public class AirBusTransportPresenter extends TravelInfoPresenter {

    private static void addRoutes(List<Object> list, List<AirBusTransportModel> routes, String pickType) {
        if (routes == null) {
            return;
        }
        for (AirBusTransportModel route : routes) {
            route.setPickType(pickType);
            list.add(route);
        }
    }

    @Override
    public void showTravelInfo(TravelModel model) {
        ServiceApi.getInstance().queryBusLineInfo(this, model, new BaseErrorObserver<AirBusTransportExtraModel>(true, true) {
            @Override
            public void onSuccess(AirBusTransportExtraModel result) {
                List<Object> list = new ArrayList<>();
                addRoutes(list, result.getLineInfoBR(), "R");
                addRoutes(list, result.getLineInfoBS(), "S");
                view.showTravelList(list);
            }
        });
    }
}
