package app.ui;

/**
 * 确认回调，与 CancelListener 成对使用
 */
public interface ConfirmListener {
    void onConfirm();
}
