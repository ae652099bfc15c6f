/*
 * A popup anchored to a View. Callers set popupContent, dismissOnTouchOutside, backgroundAlpha and
 * an animation; show then builds the PopupWindow from these settings without displaying it.
 * showAsDropDown measures the content, turns the gravity codes into drop-down offsets and displays
 * the popup. While it is shown, backgroundAlpha dims the host Activity, and the window's dismiss
 * listener restores full opacity.
 */
package popup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * 依附于锚点 View 弹出的浮层。先设置内容和样式，show() 按这些设置建好窗口，
 * 再用 showAsDropDown 按锚点的上下、左右关系弹出；backgroundAlpha 小于 1 时弹出期间把所在页面调暗。
 */
class BasePopup private constructor() {

    var popupContent: View? = null
    /**
     * Read by show for both outside touchability and focus of the window.
     */
    var dismissOnTouchOutside = true
    /**
     * Window alpha given to the host Activity while shown; 1 means no dimming, and dismissal
     * always sets it back to 1.
     */
    var backgroundAlpha = 1f

    private var animationStyle = 0
    private var window: PopupWindow? = null

    fun setPopupAnimation(style: Int) {
        animationStyle = style
        // Also applied to a window that already exists, so it works before or after show.
        window?.animationStyle = style
    }

    /**
     * 按当前设置建好窗口（不立即显示）
     */
    fun show() {
        // Without content no window is built, and showAsDropDown then returns without showing
        // anything.
        val content = popupContent ?: return
        window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = dismissOnTouchOutside
            isFocusable = dismissOnTouchOutside
            // Transparent, so only the content's own background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (this@BasePopup.animationStyle != 0) animationStyle = this@BasePopup.animationStyle
            setOnDismissListener { dimActivity(content.context, 1f) }
        }
    }

    /**
     * yGravity：0 垂直居中，1 在锚点上方，2 在锚点下方，3 顶部对齐，4 底部对齐；
     * xGravity：0 水平居中，1 在锚点左侧，2 在锚点右侧，3 左对齐，4 右对齐。x、y 为再加的偏移
     */
    fun showAsDropDown(anchor: View, yGravity: Int, xGravity: Int, x: Int, y: Int) {
        // Builds the window on first display, so callers need not call show.
        if (window == null) show()
        val popup = window ?: return
        val content = popup.contentView
        // Measured unconstrained, so the offsets use the content's natural size.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val width = content.measuredWidth
        val height = content.measuredHeight
        // showAsDropDown 的原点是锚点的左下角
        val offsetX = when (xGravity) {
            // Example: anchor 200 wide and popup 80 wide give -80 for 1, 200 for 2, 120 for 4
            // (right edges aligned) and 60 for 0 (centred).
            1 -> -width
            2 -> anchor.width
            3 -> 0
            4 -> anchor.width - width
            else -> (anchor.width - width) / 2
        } + x
        val offsetY = when (yGravity) {
            // Example: anchor 100 high and popup 60 high give -160 for 1 (popup ends at the
            // anchor's top), -100 for 3, -60 for 4 and -80 for 0 (centred).
            1 -> -anchor.height - height
            2 -> 0
            3 -> -anchor.height
            4 -> -height
            else -> -(anchor.height + height) / 2
        } + y
        // Dims before showing; the dismiss listener resets alpha to 1 whatever value was used
        // here.
        dimActivity(anchor.context, backgroundAlpha)
        popup.showAsDropDown(anchor, offsetX, offsetY)
    }

    fun isShowing(): Boolean = window?.isShowing == true

    fun dismiss() {
        window?.dismiss()
    }

    private fun dimActivity(context: Context, alpha: Float) {
        var ctx = context
        // Unwraps ContextWrapper layers until an Activity is found; a context with no Activity
        // leaves every window untouched.
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        val activity = ctx as? Activity ?: return
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }

    companion object {
        @JvmStatic
        fun obtain() = BasePopup()
    }
}
