/*
 * Single-method interface passing the confirmed string to the implementer.
 */
package listener;

/**
 * 确认输入：把确认的内容（如新的手机号）交回给调用方
 */
public interface ConfirmListener {
    void onConfirm(String text);
}
