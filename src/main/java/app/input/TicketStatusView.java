/*
 * View contract with only a paired show and hide loading callback.
 */
package app.input;

import app.mvp.CommonView;

public interface TicketStatusView extends CommonView {

    void showStatusLoading();

    void hideStatusLoading();
}
