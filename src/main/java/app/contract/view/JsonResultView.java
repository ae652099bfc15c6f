/*
 * View contract with four callbacks that each receive a JSON object, plus one that receives a
 * toast message.
 */
package app.contract.view;

import app.mvp.CommonView;

import org.json.JSONObject;

public interface JsonResultView extends CommonView {
    void showFlightInfo(JSONObject json);
    void showPassengerInfo(JSONObject json);
    void showSeatInfo(JSONObject json);
    void showPriceInfo(JSONObject json);
    void showToast(String message);
}
