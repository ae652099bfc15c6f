/*
 * Watches an activity's visible window area to detect the soft keyboard. On each global layout
 * pass, it compares the visible bottom with the last one. On a change, it shrinks the content
 * view's height to the visible area if the hidden part exceeds a quarter of the root height, and
 * otherwise restores the original height. It then passes the change to the activity if the
 * activity implements the listener. The companion also hides and shows the keyboard.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * 键盘高度观察者，通过 attachTo 添加后，键盘高度发生改变时就会回调实现了
 * OnKeyboardChangeListener 的 activity，可以通过距离底部推算键盘高度。
 */
class KeyboardHeightObserver private constructor(activity: AppCompatActivity) {
    interface OnKeyboardChangeListener {
        fun onKeyboardHeightChanged(changedHeight: Int)
    }

    private val activity: Activity = activity
    /**
     * The resized view is the first child of the content frame, so setContentView must already
     * have run when the observer is created.
     */
    private val contentView: View =
        activity.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0)
    private var lastVisibleBottom: Int
    private val layoutParams: FrameLayout.LayoutParams
    private var originalHeight: Int

    /**
     * contentView是activity的根布局，当键盘弹出时会占据布局空间，通过观察视图可视区域的变化，
     * 就可以知道键盘弹出状态和当前的高度
     */
    private val visibleBottom: Int
        private get() {
            val r = Rect()
            /**
             * 获取屏幕的可视区域（使用显示框架的矩形作为可视区域）
             */
            contentView.getWindowVisibleDisplayFrame(r)
            return r.bottom
        }

    private fun onLayoutChanged() {
        val bottom = visibleBottom
        if (bottom != lastVisibleBottom) {
            val rootInvisibleHeight = contentView.rootView.height
            val heightDifference = rootInvisibleHeight - bottom
            // Example: a root height of 2000 with a visible bottom of 1200 gives a difference of
            // 800, which is above 500, so the height becomes 1200. A bottom of 1900 gives 100 and
            // restores the original height.
            if (heightDifference > rootInvisibleHeight / 4) {
                // 键盘出现
                layoutParams.height = rootInvisibleHeight - heightDifference
            } else {
                layoutParams.height = originalHeight
            }
            contentView.requestLayout()
            // 通知
            if (activity is OnKeyboardChangeListener) {
                // Passes the old bottom minus the new one. This is positive when the visible area
                // shrinks as the keyboard opens, and negative when it grows back.
                activity.onKeyboardHeightChanged(lastVisibleBottom - bottom)
            }
            lastVisibleBottom = bottom
        }
    }

    /**
     * The listener is added before layoutParams and originalHeight are assigned, but it only runs
     * on a later layout pass, after init has finished.
     */
    init {
        lastVisibleBottom = visibleBottom
        contentView.viewTreeObserver.addOnGlobalLayoutListener { onLayoutChanged() }
        layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
        originalHeight = layoutParams.height
    }

    /**
     * 键盘工具类
     */
    companion object KeyboardUtils {
        /**
         * 隐藏键盘
         */
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val source = activity.currentFocus
            // 隐藏开始
            hideKeyboardFromView(source ?: View(activity))
        }

        @JvmStatic
        fun hideKeyboardFromView(source: View) {
            val inputMethod = source.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethod.hideSoftInputFromWindow(source.windowToken, 0)
        }

        /**
         * The view is made focusable and given focus before the keyboard is requested for it.
         */
        fun View.showKeyboard() {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()

            // 显示键盘，SHOW_FORCED 表示用户主动强制显示键盘
            val inputMethod = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethod.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }

        /**
         * 添加一个键盘高度监听器
         */
        @JvmStatic
        fun attachTo(activity: AppCompatActivity) {
            // The instance is not stored; it stays reachable through the layout listener it
            // registers on the content view.
            KeyboardHeightObserver(activity)
        }
    }
}
