/*
 * Checks whether a mileage order may change date and opens the mileage calendar with the answer.
 * It sends the user and card identifiers with changeType ORDER and the order's identifiers, then
 * parses the whole response into an availability model for the view.
 */
package app.ticket.changedate;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.user.UserSession;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import contract.ChangeDateSelectSengmentView;

public class MileageChangeDatePresenter extends BaseRequestPresenter<ChangeDateSelectSengmentView> {

    public void queryMileageAvailability(String registerNumber, String requestId, String pnrList) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("vipCard", UserSession.getZiYinNo());
        map.put("changeType", "ORDER");
        // Blank registerNumber, requestId or pnrList values are sent as empty via emptyIfBlank;
        // requestId goes under the key jfptOrderNo.
        map.put("registerNumber", TextHelper.emptyIfBlank(registerNumber));
        map.put("jfptOrderNo", TextHelper.emptyIfBlank(requestId));
        map.put("ticketNo", TextHelper.emptyIfBlank(pnrList));
        addSubscription(ServiceApi.getInstance().queryChangeAvailability(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            // The whole response, not its msg field, is parsed, matching
                            // queryTripMileageAvailability in DrateVelPresenter.
                            MileageChangeDateAvailabilityModel mileageChangeDateAvailabilityModel = JsonUtils.parseObject(jsonObject.toString(), MileageChangeDateAvailabilityModel.class);
                            view.openMileageCalendar(mileageChangeDateAvailabilityModel);
                        }
                    }
                }));
    }
}
