/*
 * The presenter asks the server for one more passenger on the flight already chosen. It sends the
 * tickets of the passengers already picked and the flight map from
 * CheckInAddPersonListPresenterImpl.buildFlightInfo. A non-empty newPassengerInfo list in the
 * reply goes to the view.
 */
package app.checkin;

import app.api.ServiceApi;
import app.checkin.ui.CheckInConfirmPresenter;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInAddPersonQueryPresenterImpl extends CheckInConfirmPresenter {

    @Override
    public void submitCheckIn(List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> persons, String name, String certNo, String birthday) {
        Map<String, Object> params = new HashMap<>();
        // 多乘客的票号
        List<List<Map<String, Object>>> passagerSeatInfos = new ArrayList<>();
        // The payload has the same shape as passengerInfoList in the list request but is sent
        // under the key passagerSeatInfos.
        for (List<CheckInPersonModel> person : persons) {
            List<Map<String, Object>> tktList = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("tKTNumber", StringUtils2.safe(person.get(0).tKTNumber));
            tktList.add(map);
            passagerSeatInfos.add(tktList);
        }
        params.put("passagerSeatInfos", passagerSeatInfos);
        // 航段信息
        List<Map<String, Object>> checkFlightInfos = new ArrayList<>();
        checkFlightInfos.add(CheckInAddPersonListPresenterImpl.buildFlightInfo(flights.get(0), persons.get(0).get(0)));
        params.put("checkFlightInfos", checkFlightInfos);
        // Only the name and the document number identify the new passenger.
        params.put("certNO", certNo);
        params.put("psrName", name);
        params.put("certType", "");
        ServiceApi.getInstance().connectAddFellowTraveler(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // A null or empty list leaves the view as it was and shows no message.
                ArrayList<CheckInPersonModel> found = response.getObjectList("newPassengerInfo", CheckInPersonModel.class);
                // The passenger is shown only when the server found it on these flights.
                if (found != null && !found.isEmpty()) {
                    view.showPassengers(found);
                }
            }
        });
    }
}
