package contract;

import app.mvp.CommonView;

/**
 * 扫码选座支付结果：轮询到已支付或支付失败时通知
 */
public interface SeatChosePaymentView extends CommonView {

    /**
     * emdNo 为已支付订单的 EMD 号
     */
    void showPaymentSuccess(String emdNo);

    void showPaymentError(String message);
}
