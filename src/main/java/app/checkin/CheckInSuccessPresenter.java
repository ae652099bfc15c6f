/*
 * cancelCheckIn copies flight, passenger and boarding-pass fields into a request map and sends it
 * through ServiceApi.cancelCheckIn. While the view is attached, it reports success or failure
 * according to the reply's code. groupPosition and childPosition pass through unchanged to
 * showResultDetails, so the view can find the cancelled row.
 */
package app.checkin;

import app.api.ServiceApi;
import app.checkin.ui.CheckInResultView;
import app.net.BaseObserver;
import app.network.rx.BaseRequestPresenter;
import app.prompt.PromptType;
import app.user.UserSession;
import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInBPPassengerModel;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter for the check-in result list: cancels the check-in of one passenger.
 */
public class CheckInSuccessPresenter extends BaseRequestPresenter<CheckInResultView> {

    /**
     * Contact fields come from the passenger's boarding pass; missing fields are sent as "".
     */
    public void cancelCheckIn(CheckInResultModel flight, CheckInBPPassengerModel passenger, int groupPosition, int childPosition) {
        // The boarding pass may be null; only the phone and area code depend on it.
        CheckInBPModel boardingPass = passenger.getBoardingPass();
        Map<String, Object> params = new HashMap<>();
        // user_id is sent only for a logged-in user and is omitted otherwise.
        if (UserSession.getUserInfo() != null) {
            params.put("user_id", UserSession.getUserInfo().getUserId());
        }
        params.put("mobileNO", TextHelper.emptyIfBlank(boardingPass == null ? null : boardingPass.getMobileNO()));
        params.put("areaCode", TextHelper.emptyIfBlank(boardingPass == null ? null : boardingPass.getAreaCode()));
        params.put("flightDate", TextHelper.emptyIfBlank(flight.getFlightDate()));
        params.put("flightNO", TextHelper.emptyIfBlank(flight.getFlightNO()));
        params.put("org", TextHelper.emptyIfBlank(flight.getOrg()));
        params.put("dst", TextHelper.emptyIfBlank(flight.getDst()));
        params.put("tKTNumber", TextHelper.emptyIfBlank(passenger.getTKTNumber()));
        params.put("cabinType", TextHelper.emptyIfBlank(passenger.getCabinType()));
        params.put("carrFlightNO", TextHelper.emptyIfBlank(flight.getCarrFlightNO()));
        // mobileType and version are fixed values sent with every request.
        params.put("mobileType", "Android");
        params.put("version", "1");
        addSubscription(ServiceApi.getInstance()
                .cancelCheckIn(params)
                .compose(this)
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        // A reply that arrives after the view detaches is ignored.
                        if (CheckInSuccessPresenter.this.isViewAttached()) {
                            // "00000000" is the only success code; any other shows msg and is logged.
                            String code = object.optString("code");
                            // optString returns "" when code is missing, so a reply without a code
                            // takes the failure branch.
                            if ("00000000".equals(code)) {
                                CheckInSuccessPresenter.this.view.showResultDetails(flight, groupPosition, childPosition);
                            } else {
                                // On failure the view first receives the raw code for this flight,
                                // and only then the dialog with the server's msg.
                                CheckInSuccessPresenter.this.view.showCheckInResult(flight, code);
                                CheckInSuccessPresenter.this.view.showTipDialog(PromptType.DIALOG, object.optString("msg"));
                            }
                        }
                    }
                }));
    }
}
