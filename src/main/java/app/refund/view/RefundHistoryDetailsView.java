/*
 * Screen contract for showing one refund history record; implementers render the
 * RefundHistoryDetailsModel they receive.
 */
package app.refund.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.refund.history.RefundHistoryDetailsModel;

public interface RefundHistoryDetailsView extends CommonView {

    void showRefundHistoryDetails(RefundHistoryDetailsModel model);

}
