/*
 * Single-method interface; implementers receive each change as one string.
 */
package listener;

/**
 * 输入框内容变化监听，content 为变化后的全部内容
 */
public interface AirEditTextListener {
    void onContentChanged(String content);
}
