/*
 * View contract that adds a single text-message callback to CommonView.
 */
package app.pelravia;

import app.mvp.CommonView;

public interface PelraViaTravelView extends CommonView {

    void showMessage(String message);

}
