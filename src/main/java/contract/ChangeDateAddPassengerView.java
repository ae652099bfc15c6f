/*
 * View contract for adding a fellow passenger during a date change: the flight options or their
 * absence, the SMS verification step and the ticket list.
 */
package contract;

import app.mvp.CommonView;
import app.net.ResponseMap;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import java.util.ArrayList;

/**
 * 改期：添加同行乘机人
 */
public interface ChangeDateAddPassengerView extends CommonView {

    void showFlightOptions(ArrayList<ChangeDateTravelModel> models);

    void showNoOptions();

    /**
     * Gets the request parameters, the phone with its area code, and the travel models in one
     * call.
     */
    void showVerifyCode(ResponseMap params, String areaCode, String phone, ArrayList<ChangeDateTravelModel> models);

    /**
     * isAdult comes with the list of travel models.
     */
    void showTravelList(ArrayList<ChangeDateTravelModel> models, boolean isAdult);
}
