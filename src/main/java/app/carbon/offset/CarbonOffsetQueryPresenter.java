/*
 * Sends the five fields of a CarbonOffsetQueryModel to calculateOffsetSecond and shows the
 * returned result list together with the query that produced it.
 */
package app.carbon.offset;

import app.api.ServiceApi;
import app.carbon.view.CarbonOffsetQueryView;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.CarbonOffsetQueryModel;
import com.zalnolia.talrarix.model.CarbonOffsetQueryResultModel;

import java.util.ArrayList;

public class CarbonOffsetQueryPresenter extends app.carbon.view.CarbonOffsetQueryPresenter {
    @Override
    public void queryCarbonOffset(CarbonOffsetQueryModel model) {
        // peopleNum is sent with putString, like the other four keys.
        ResponseMap params = ResponseMap.empty()
                .putString("arriveDepart", model.getArriveDepart())
                .putString("depAirport", model.getDepAirport())
                .putString("arrAirport", model.getArrAirport())
                .putString("aircraftSpace", model.getAircraftSpace())
                .putString("peopleNum", model.getPeopleNum());
        // The callback keeps model so the view can pair the results with their inputs. It casts
        // getView() to CarbonOffsetQueryView, so the attached view must implement that interface
        // or a ClassCastException is thrown.
        ServiceApi.getInstance().calculateOffsetSecond(this, params, new BaseErrorObserver<ArrayList<CarbonOffsetQueryResultModel>>(true, true) {
            @Override
            public void onSuccess(ArrayList<CarbonOffsetQueryResultModel> data) {
                ((CarbonOffsetQueryView) getView()).showQueryResult(model, data);
            }
        });
    }
}
