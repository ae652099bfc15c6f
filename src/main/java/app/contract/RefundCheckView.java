/*
 * Refund check screen callbacks: error text, a result map, and hiding the loading view.
 */
package app.contract;

import app.mvp.CommonView;

import java.util.Map;

public interface RefundCheckView extends CommonView {

    void showError(String message);

    void showCheckResult(Map<String, Object> result);

    void hideLoadingView();
}
