/*
 * Declares one method that receives a message string; nothing here displays it.
 */
package callback;

/**
 * 请求出错时收到错误提示文字，由调用方自行展示
 */
public interface ToastCallback {
    void onMessage(String message);
}
