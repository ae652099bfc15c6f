/*
 * View contract that shows the result model of a successful refund.
 */
package garretra.view;

import com.zalnolia.talrarix.model.extra_package.GarreTraRefundSuccessModel;

import app.mvp.CommonView;

public interface GarreTraRefundView extends CommonView {
    void showRefundSuccess(GarreTraRefundSuccessModel model);
}
