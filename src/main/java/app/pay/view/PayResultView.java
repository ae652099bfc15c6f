/*
 * Adds to CommonView a single callback that shows the payment result.
 */
package app.pay.view;

import app.mvp.CommonView;

public interface PayResultView extends CommonView {

    void showPayResult();
}
