/*
 * View contract that receives one JSON object of detail data to display.
 */
package app.contract.view;

import app.mvp.CommonView;

import org.json.JSONObject;

public interface DetailView extends CommonView {
    void showDetail(JSONObject data);
}
