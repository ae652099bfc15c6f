/*
 * View contract with a message callback and a deferral success callback.
 */
package rules;

import app.mvp.CommonView;

public interface ExtRuleView extends CommonView {

    void showMessage(String message);

    void onDeferSuccess();
}
