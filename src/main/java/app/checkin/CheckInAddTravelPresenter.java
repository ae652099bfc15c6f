/*
 * submitCheckIn builds the query map, saves it together with the name, document number and login
 * flag, and then calls queryTravel. refreshData replays the saved map, so a refresh repeats the
 * last request exactly, including its SMS code. queryTravel chooses the logged-in or logged-out
 * endpoint from the saved flag, drops replies that ResponseValidator rejects, parses newTravelList
 * into nested maps, and shows either the seat map or a status message. requestVerifyCode runs
 * independently and only reports the reply's msg.
 */
package app.checkin;

import app.api.ServiceApi;
import app.checkin.ui.CheckInStatusView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.BaseResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter for the add-travel screen: finds a passenger's trips by name, document and flight
 * number. Users who are not logged in confirm their phone with an SMS code first.
 */
public class CheckInAddTravelPresenter extends BaseRequestPresenter<CheckInStatusView> {

    /**
     * submitCheckIn sets these four fields together. lastQuery stays null until the first submit,
     * which is what refreshData checks.
     */
    private String lastName;
    private String passengerCode;
    private Map<String, Object> lastQuery;
    private boolean lastLogined;

    /**
     * Logged in, the phone and the code are not asked for.
     */
    public boolean checkSubmitEnabled(boolean nameValid, boolean certValid, boolean flightNoValid,
                                      boolean logined, boolean phoneValid, boolean verifyValid) {
        // For example, valid name, document and flight number with the user logged out, a valid
        // phone and an invalid code give false; logging in would make the result true.
        return nameValid && certValid && flightNoValid && (logined || (phoneValid && verifyValid));
    }

    public void submitCheckIn(String name, String certNo, String flightNo, boolean logined, String mobile, String areaCode, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("version", "1");
        // The phone and area code are sent even when the user is logged in.
        params.put("mobileNO", mobile);
        params.put("passengerName", name);
        params.put("areaCode", areaCode);
        params.put("CertNO", certNo);
        params.put("flightNum", flightNo);
        // Only the query without login carries the SMS code.
        if (!logined) {
            params.put("validateCode", verifyCode);
        }
        // handleResult reads these fields when the reply arrives, so showSeatMap receives the name
        // and document of the latest submit.
        lastName = name;
        passengerCode = certNo;
        lastQuery = params;
        lastLogined = logined;
        queryTravel();
    }

    /**
     * Repeats the last query; nothing is sent before the first submit.
     */
    public void refreshData() {
        if (lastQuery != null) {
            queryTravel();
        }
    }

    private void queryTravel() {
        addSubscription((lastLogined ? ServiceApi.getInstance().queryConnectTravelLogin(lastQuery)
                : ServiceApi.getInstance().getConnectTravelUnloginTwo(lastQuery))
                .compose(this).filter(new ResponseValidator<>(view))
                .map(this::parseTravelList)
                .subscribeWith(new BaseObserver<BaseResp<List<List<Map<String, Object>>>>>(view) {
                    @Override
                    public void handleResult(BaseResp<List<List<Map<String, Object>>>> result) {
                        // The reply can arrive after the view has detached, and in that case it is
                        // dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                        List<List<Map<String, Object>>> travels = result.getResult();
                        // Showing the seat map needs an ok code and a non-empty list. An ok reply
                        // with no travels shows a failed status with the server's msg.
                        if (result.isRsultOk() && travels != null && !travels.isEmpty()) {
                            view.showSeatMap(lastName, passengerCode, travels);
                        } else {
                            view.showCheckInStatus(false, result.getMsg());
                        }
                    }
                }));
    }

    private BaseResp<List<List<Map<String, Object>>>> parseTravelList(JSONObject jsonObject) throws Exception {
        BaseResp<List<List<Map<String, Object>>>> resp = new BaseResp<>(jsonObject);
        // Replies that are not ok skip parsing, and their msg reaches the failure branch of
        // handleResult.
        if (resp.isRsultOk()) {
            // newTravelList is read as a JSON string and then parsed. An exception thrown here
            // goes down the stream's error path instead of reaching handleResult.
            resp.setResult(JsonUtils.parseNestedMapList(jsonObject.optString("newTravelList")));
        }
        return resp;
    }

    public void requestVerifyCode(String phone, String areaCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("areaCode", areaCode);
        addSubscription(ServiceApi.getInstance().sendBusinessVeriCode(params)
                .compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject object) {
                        if (isViewAttached()) {
                            // true marks the send as successful, and the server's msg is shown
                            // with it.
                            view.showCheckInStatus(true, object.optString("msg"));
                        }
                    }
                }));
    }
}
