/*
 * Extends CommonView with a titled dialog that has one named button, and a titled toast.
 */
package talrarix.view.contract;

import app.mvp.CommonView;

public interface ChangeDateView extends CommonView {
    void showDialog(String title, String message, String buttonName);

    void showToast(String title, String message);
}
