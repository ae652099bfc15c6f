/*
 * View contract for carbon offset details whose error callback receives an order number.
 */
package app.carbon.view;

import app.mvp.CommonView;

public interface CarbonOffsetDetailView extends CommonView {
    void showDetailsError(String orderNumber);
}
