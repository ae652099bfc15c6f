/*
 * View contract told the order number of a successfully cancelled order.
 */
package app.dravofen.view;

import app.mvp.CommonView;

/**
 * 无陪儿童：退订
 */
public interface RefundView extends CommonView {

    void onCancelSuccess(String orderNo);
}
