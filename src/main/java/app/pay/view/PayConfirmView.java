/*
 * Adds to CommonView a single callback that shows the payment confirmation.
 */
package app.pay.view;

import app.mvp.CommonView;

public interface PayConfirmView extends CommonView {

    void showPayConfirm();
}
