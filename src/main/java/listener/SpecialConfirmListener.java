/*
 * Two argument-free callbacks, one for each dialog outcome.
 */
package listener;

/**
 * 特殊服务提示弹窗的确认、取消
 */
public interface SpecialConfirmListener {
    void onConfirm();

    void onCancel();
}
