/*
 * View contract that receives the refund card and payment method details.
 */
package upgradeorder;

import app.mvp.CommonView;

public interface PaymentCodeView extends CommonView {

    /**
     * 退款成功：退回的银行卡后四位和支付方式名称
     */
    void showPaymentCode(String lastFourCardNo, String paymentCodeName);
}
