/*
 * View contract that reports either a raw JSON result or an error message.
 */
package app.travelservice;

import app.mvp.CommonView;

import org.json.JSONObject;

public interface ServiceResultView extends CommonView {
    void showResult(JSONObject jsonObject);
    void showError(String msg);
}
