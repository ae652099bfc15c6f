/*
 * View callback that receives a payment result message to display.
 */
package app.wallet.view;

import app.mvp.CommonView;

public interface PayResultView extends CommonView{

    void showPayMessage(String msg);
}
