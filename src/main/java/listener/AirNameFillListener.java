/*
 * Single-method interface called with a field id and the entered name.
 */
package listener;

/**
 * 姓名输入框失去焦点时回传输入的姓名，fieldId 区分姓(0)和名(1)
 */
public interface AirNameFillListener {
    void onFocusLost(int fieldId, String name);
}
