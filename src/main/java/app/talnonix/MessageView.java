/*
 * View contract, on top of CommonView, for showing either a message or a warning.
 */
package app.talnonix;

import app.mvp.CommonView;

public interface MessageView extends CommonView {

    void showMessage(String message);

    void showWarning(String message);
}
