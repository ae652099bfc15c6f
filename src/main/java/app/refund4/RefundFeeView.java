/*
 * View contract with one callback for the refund fee info and a separate one for a fee error
 * message.
 */
package app.refund4;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.refund.RefundFeeInfo;

public interface RefundFeeView extends CommonView {

    /**
     * 退票费
     */
    void showFee(RefundFeeInfo model);

    /**
     * 退票费异常
     */
    void showFeeError(String msg);

}
