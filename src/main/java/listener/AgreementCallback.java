/*
 * Single-method interface; the caller receives the text through onScanResult.
 */
package listener;

/**
 * 扫码结果回调，scanStr 为解码出的文本
 */
public interface AgreementCallback {
    void onScanResult(String scanStr);
}
