package app.ui;

/**
 * 弹框确认
 */
public interface ConfirmListener {
    void onConfirm();
}
