/*
 * Refund info screen callbacks: a text message or the refund info map.
 */
package app.contract;

import app.mvp.CommonView;

import java.util.Map;

public interface RefundInfoView extends CommonView {

    void showMessage(String message);

    void showRefundInfo(Map<String, Object> result);
}
