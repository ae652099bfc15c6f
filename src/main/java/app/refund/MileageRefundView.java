package app.refund;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundConnectInfo;

/**
 * 里程退票：确认退票
 */
public interface MileageRefundView extends CommonView {

    void showRefundFee(MileageRefundConnectInfo feeInfo);

    void showRefundResult(String msg, String paymentCodeName, String applyFlowNo, String refundMsg);
}
