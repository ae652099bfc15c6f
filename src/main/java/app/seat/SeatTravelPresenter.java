/*
 * Loads seat-travel service data for one flight. querySeatTravel copies the model's flight, cabin
 * and plane fields, plus the session user id, into a request, and the reply drives one of three
 * view states. An orderType of "2" shows an existing order's status. Otherwise a blank
 * registerNumber shows the empty state, and a present one shows its detail.
 */
package app.seat;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceSeatTravelModel;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.user.UserSession;

import contract.SeatChoseTravelView;

import presenter.SpecialServicePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SeatTravelPresenter extends
        SpecialServicePresenter<SeatChoseTravelView, SpecialServiceSeatTravelModel> {

    /**
     * Reports the model class this presenter works with to its SpecialServicePresenter base.
     */
    @Override
    public Class getDataClass() {
        return SpecialServiceSeatTravelModel.class;
    }

    public void querySeatTravel(SpecialServiceSeatTravelModel info) {
        Map<String, Object> map = new HashMap<>();
        map.put("carrFlightNo", info.getFlightNum());
        map.put("departCityCode", info.departureairportname);
        map.put("arriCityCode", info.arrivalairportname);
        map.put("departDate", info.departuredate);
        map.put("departTime", info.departuretime);
        map.put("ticketNo", info.ticketNumber);
        map.put("planeStyle", info.planeStyle);
        map.put("mealCode", info.mealCode);
        map.put("planeSize", info.planeSize);
        map.put("planeCompany", info.planeCompany);
        map.put("formatTime", info.formatTime);
        map.put("cabin", info.cabin);
        map.put("entranceType", "APP");
        map.put("user_id", UserSession.getUserId());
        // The presenter itself is applied as the transformer, and the validator and observer
        // receive fixed string keys.
        addSubscription(ServiceApi.getInstance().getAvailableServiceByQuery(map)
                .compose(this)
                .filter(new ResponseValidator<JSONObject>(view, "YXZWKEY9"))
                .subscribeWith(new BaseObserver<JSONObject>(view, "", "YXZW3") {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            // The status branch reads the key registerNum, while the other
                            // branches read registerNumber. Returning here keeps the register
                            // checks below from also updating the view.
                            if ("2".equals(jsonObject.optString("orderType"))) {
                                view.showOrderStatus(jsonObject.optString("registerNum"),
                                        jsonObject.optString("registerStatus"), info);
                                return;
                            }
                            String registerNumber = jsonObject.optString("registerNumber");
                            if (TextHelper.isBlankOrNull(registerNumber)) {
                                view.showEmptyRegister(info);
                            } else {
                                view.showRegisterDetail(registerNumber, info);
                            }
                        }
                    }
                }));
    }
}
