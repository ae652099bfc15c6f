package statusbar;

/**
 * Listener for soft keyboard changes, reporting visibility and height together.
 */
public interface KeyboardListener {
    /**
     * 软键盘状态改变回调
     *
     * @param keyboardVisible 是否可见
     */
    void onKeyboardChanged(boolean keyboardVisible, int keyboardHeight);
}
