/*
 * Declares one method with no arguments, so no detail about the closing is passed.
 */
package callback;

/**
 * 弹框或设置流程结束、关闭时回调
 */
public interface CloseCallback {
    void onClose();
}
