/*
 * Callback run after the user confirms a payment-type action.
 */
package pay;

/**
 * 确认支付类操作后要继续执行的动作
 */
public interface PayActionListener {
    void onAction();
}
