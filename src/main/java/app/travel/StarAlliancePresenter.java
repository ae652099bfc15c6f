package app.travel;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.trip.view.RefundView;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.travel.TravelStarAllianceTransferModel;
import com.zalnolia.talrarix.travel.activity.TravelStarAllianceTransferActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Looks up Star Alliance connecting-flight transfer data for an inbound and an outbound flight,
 * then opens the transfer screen. Error code 22021401 is listed for the validator and also handled
 * by a listener, which shows the server message in an alert. Only a response whose code is
 * "00000000" opens TravelStarAllianceTransferActivity with the parsed model. Every other outcome
 * does nothing in this class.
 */
public class StarAlliancePresenter extends BaseRequestPresenter<RefundView> {

    // 星空联盟联程航班
    public void queryStarAlliance(String inboundFlightNumber, String outboundFlightNumber,
                                  String inboundFlightDate, String outboundFlightDate) {
        final Map<String, Object> params = new HashMap<>();
        // Flight dates and numbers are sent as given, with no formatting or blank check here.
        params.put("user_id", UserSession.getUserId());
        params.put("inboundFlightDate", inboundFlightDate);
        params.put("inboundFlightNumber", inboundFlightNumber);
        params.put("outboundFlightDate", outboundFlightDate);
        params.put("outboundFlightNumber", outboundFlightNumber);
        // This map goes to the validator together with the listener, and it lists the same code
        // that the listener checks.
        Map<String, String> actualErrorCode = new HashMap<>();
        actualErrorCode.put("22021401", "22021401");
        addSubscription(
                ServiceApi.getInstance().queryStarLeagueTransitByFlight(params)
                        .compose(this)
                        .filter(new ResponseValidator<>(view, new ResponseValidator.ErrorListener() {
                            @Override
                            public void onErrorCode(String errorCode, JSONObject response) {
                                // Only code 22021401 is acted on; for any other code the listener
                                // does nothing.
                                if (StringUtils2.contentEquals3(errorCode, "22021401")) {
                                    String alertMessage = response.optString("msg");
                                    // The alert needs an AppCompatActivity, which is taken from
                                    // the view through getActivity3.
                                    AppCompatActivity activity = getView().getActivity3();
                                    DialogInfoModel dialogInfoModel = new DialogInfoModel(alertMessage, activity.getString(2131824990));
                                    DialogUtils.showAlert(activity, dialogInfoModel);
                                }
                            }
                        }, actualErrorCode))
                        .subscribeWith(new BaseObserver<JSONObject>(view) {
                            @Override
                            public void handleResult(final JSONObject response) {
                                if (isViewAttached()) {
                                    // Even after validation, only code "00000000" opens the
                                    // transfer screen; any other code ends silently.
                                    if (StringUtils2.contentEquals3(response.optString("code"), "00000000")) {
                                        String starLeagueMapRes = response.optString("starLeagueMap");
                                        // starLeagueMap comes as a JSON string and is parsed into
                                        // TravelStarAllianceTransferModel before the launch.
                                        TravelStarAllianceTransferActivity.start(getView().getActivity3(),
                                                JsonUtils.parseObject(starLeagueMapRes, TravelStarAllianceTransferModel.class));
                                    }
                                }
                            }
                        }));
    }
}
