/*
 * Callbacks a payment screen implements: show a text message or a result map.
 */
package app.contract;

import app.mvp.CommonView;

import java.util.Map;

public interface PayView extends CommonView {

    void showMessage(String message);

    void showPaymentResult(Map<String, Object> result);
}
