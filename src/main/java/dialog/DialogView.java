/*
 * View contract for showing a titled message or a confirm prompt.
 */
package dialog;

import app.mvp.CommonView;

public interface DialogView extends CommonView {

    void showMessage(String title, String message);

    void showConfirm(String title, String message, boolean okButtonVisible);

}
