/*
 * View callback that receives a payment error message to display.
 */
package app.wallet.view;

import app.mvp.CommonView;

public interface PayPasswordView extends CommonView{

    void showPayError(String message);
}
