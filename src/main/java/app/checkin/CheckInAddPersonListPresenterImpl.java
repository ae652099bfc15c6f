/*
 * The presenter builds the request for the default fellow travellers of a check-in flight and
 * sends it through ServiceApi. The reply decides whether the view shows passenger groups or the
 * no-passenger state. buildFlightInfo is public and static so the query presenter describes the
 * flight with exactly the same map. Only element 0 of each inner passenger list is ever read.
 */
package app.checkin;

import app.api.ServiceApi;
import app.checkin.ui.CheckInListPresenter;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.user.UserSession;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInAddPersonListPresenterImpl extends CheckInListPresenter {

    @Override
    public void loadFlightsAndPassengers(List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> persons) {
        Map<String, Object> params = new HashMap<>();
        // The first flight, with the first passenger's ticket, names the flight the travellers share.
        List<Map<String, Object>> checkFlightInfo = new ArrayList<>();
        checkFlightInfo.add(buildFlightInfo(flights.get(0), persons.get(0).get(0)));
        params.put("checkFlightInfo", checkFlightInfo);
        // Each chosen passenger is sent as a one-item list holding only its ticket number.
        List<List<Map<String, Object>>> passengerInfoList = new ArrayList<>();
        for (List<CheckInPersonModel> person : persons) {
            List<Map<String, Object>> infoList = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("tKTNumber", StringUtils2.safe(person.get(0).tKTNumber));
            infoList.add(map);
            passengerInfoList.add(infoList);
        }
        params.put("passengerInfoList", passengerInfoList);
        // When no user is logged in, userId and mainVipCard are left out of the request entirely
        // rather than sent as empty values.
        if (UserSession.getUserInfo() != null) {
            params.put("userId", UserSession.getUserInfo().getUserId());
            params.put("mainVipCard", UserSession.getUserInfo().getZiYinNo());
        }
        ServiceApi.getInstance().connectGetDefaultFellowTraveler(this, params,
                new BaseErrorObserver<ArrayList<ArrayList<CheckInPersonModel>>>(true) {
                    @Override
                    public void onFailure(GatewayException exception) {
                        // No default travellers: the query screen takes this screen's place.
                        view.showNoPassengers();
                    }

                    @Override
                    public void onSuccess(ArrayList<ArrayList<CheckInPersonModel>> response) {
                        // A null or empty reply leads to the same no-passenger screen as a failed
                        // request.
                        if (response == null || response.isEmpty()) {
                            view.showNoPassengers();
                        } else {
                            view.showPassengerGroups(response);
                        }
                    }
                });
    }

    /**
     * status and tKTNumber come from the passenger, while flight number, date, class and EDI flag
     * come from the flight.
     */
    public static Map<String, Object> buildFlightInfo(CheckInFlightModel flight, CheckInPersonModel person) {
        Map<String, Object> flightInfo = new HashMap<>();
        flightInfo.put("status", StringUtils2.safe(person.status)); // 航班状态
        flightInfo.put("flightNumber", StringUtils2.safe(flight.flightNO)); // 航班号
        flightInfo.put("tourDate", StringUtils2.safe(flight.flightDate)); // 起飞日期
        flightInfo.put("tourClass", StringUtils2.safe(flight.tourClass)); // 舱位级别
        flightInfo.put("tKTNumber", StringUtils2.safe(person.tKTNumber)); // 票号
        flightInfo.put("ediFlag", StringUtils2.safe(flight.ediFlag)); // edi标识
        return flightInfo;
    }
}
