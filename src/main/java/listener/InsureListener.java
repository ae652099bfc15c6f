/*
 * Single-method interface carrying the new checked state as a boolean.
 */
package listener;

/**
 * 保险勾选状态变化
 */
public interface InsureListener {
    void onInsureChecked(boolean checked);
}
