/*
 * View contract whose single callback reports a successful cancellation.
 */
package app.dradera.contract;

import app.mvp.CommonView;

public interface DradeRaRefundView extends CommonView {

    void showCancelSuccess();
}
