/*
 * Watches a root view's visible window height on each global layout pass and tells one listener
 * the keyboard showed or hid when the height moves by more than 200 pixels. attach builds the
 * detector and sets its listener, and the constructor's layout callback drives checkKeyboard.
 */
package app.common

import android.view.View

/**
 * 监听软键盘的弹出与收起
 *
 */
class KeyboardVisibilityDetector(private val rootView: android.view.View) {

    private var listener: OnSoftKeyBoardChangeListener? = null
    var lastHeight = 0

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            checkKeyboard()
        }
    }

    private fun checkKeyboard() {
        val r = android.graphics.Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val newHeight = r.height()

        // The first layout pass only records a baseline height and reports nothing.
        if (lastHeight == 0) {
            lastHeight = newHeight
            return
        }

        if (lastHeight == newHeight) return

        val heightDiff = lastHeight - newHeight
        // lastHeight moves only on a change above 200, so 1800 to 1000 reports shown, then 1000
        // back to 1800 reports hidden, while a 150 shift is ignored.
        if (heightDiff > 200) {
            // 键盘弹出
            listener?.onKeyboardVisibilityChanged(true)
            lastHeight = newHeight
        } else if (newHeight - lastHeight > 200) {
            // 键盘收起
            listener?.onKeyboardVisibilityChanged(false)
            lastHeight = newHeight
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun onKeyboardVisibilityChanged(keyboardVisible: Boolean)
    }

    companion object {
        @JvmStatic
        fun attach(view: View, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
            val detector = KeyboardVisibilityDetector(view)
            detector.listener = onSoftKeyBoardChangeListener
        }
    }


}
