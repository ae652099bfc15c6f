/*
 * Abstract presenter bound to PaymentCodeView; each subclass decides how queryPaymentCode sends
 * its request.
 */
package upgradeorder;

import app.mvp.BasePresenter2;

/**
 * 升舱订单退款：按登记号申请退款，结果交给 PaymentCodeView
 */
public abstract class PaymentCodeBasePresenter extends BasePresenter2<PaymentCodeView> {
    public abstract void queryPaymentCode(String registerNumber);
}
