/*
 * View contract that shows a submit result map or an error message.
 */
package talvevio.view;

import java.util.Map;

import app.mvp.CommonView;

public interface TalveVioSubmitView extends CommonView {
    void showSubmitResult(Map<String, Object> data);
    void showError(String error);
}
