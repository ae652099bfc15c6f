/*
 * View that receives a raw JSON result and a toast text.
 */
package ticket.view;

import app.mvp.CommonView;

import org.json.JSONObject;

public interface ResultView extends CommonView {
    void showResult(JSONObject object);

    void showToast(String toastText);
}
