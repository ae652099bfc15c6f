/*
 * A builder-style popup anchored to a View. Its setters record content, width, focus, outside
 * touch, animation, dimming and listeners, and each returns the same instance for chaining. build
 * creates the PopupWindow from these settings and hands the content to OnViewListener.
 * showAtAnchorView builds on demand, measures the content, turns the gravity codes into drop-down
 * offsets and shows the popup. With dimming on, the host Activity is set to half opacity while
 * shown, and the dismiss listener restores it before calling the caller's listener.
 */
package popupwindow

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * 依附于锚点 View 弹出的浮层。先用 setXxx 设置内容和样式，build() 按这些设置建好窗口并回调
 * OnViewListener.initViews，再用 showAtAnchorView 按锚点的上下、左右关系弹出。
 */
class AnchorPopup private constructor() {

    interface OnViewListener {
        /**
         * Lets the caller bind data and clicks on the inflated content; it also gets the popup, so
         * its handlers can dismiss it.
         */
        fun initViews(view: View, popup: AnchorPopup)
    }

    private var contentView: View? = null
    private var animationStyle = 0
    /**
     * Window width; a positive value is also the exact measure width, so offsets match the real
     * size.
     */
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var focusable = true
    private var outsideTouchable = true
    private var onViewListener: OnViewListener? = null
    private var onDismissListener: PopupWindow.OnDismissListener? = null
    private var backgroundDim = false
    private var window: PopupWindow? = null

    fun setContentView(context: Context, layoutId: Int): AnchorPopup {
        // Inflated with no parent, so the root's layout attributes are dropped and the window's
        // own size rules.
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false)
        return this
    }

    fun setAnimationStyle(style: Int): AnchorPopup {
        animationStyle = style
        return this
    }

    /**
     * Only widths above 0 are measured exactly; WRAP_CONTENT and MATCH_PARENT are negative
     * constants and get measured unconstrained.
     */
    fun setWidth(width: Int): AnchorPopup {
        this.width = width
        return this
    }

    fun setFocusable(focusable: Boolean): AnchorPopup {
        // Read only by build; changing it after the window exists has no effect.
        this.focusable = focusable
        return this
    }

    fun setOutsideTouchable(outsideTouchable: Boolean): AnchorPopup {
        // Read only by build; changing it after the window exists has no effect.
        this.outsideTouchable = outsideTouchable
        return this
    }

    fun setOnViewListener(listener: OnViewListener): AnchorPopup {
        // Used only inside build, so it must be set before build or before the first
        // showAtAnchorView.
        onViewListener = listener
        return this
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener): AnchorPopup {
        // Read when the window is dismissed, so setting it after build still takes effect.
        onDismissListener = listener
        return this
    }

    /**
     * 按当前设置建好窗口（不立即显示），内容 View 在这里交给 OnViewListener 初始化
     */
    fun build(): AnchorPopup {
        // No content means no window; showAtAnchorView then returns without showing anything.
        val content = contentView ?: return this
        window = PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, focusable).apply {
            isOutsideTouchable = outsideTouchable
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (this@AnchorPopup.animationStyle != 0) animationStyle = this@AnchorPopup.animationStyle
            setOnDismissListener {
                // Restores full opacity only when dimming is on, then forwards to the caller's
                // listener.
                if (backgroundDim) dimActivity(content.context, 1f)
                onDismissListener?.onDismiss()
            }
        }
        // Runs after the window exists, so initViews may already call dismiss on the popup.
        onViewListener?.initViews(content, this)
        return this
    }

    fun getContentView(): View? = contentView

    /**
     * yGravity：0 垂直居中，1 在锚点上方，2 在锚点下方，3 顶部对齐，4 底部对齐；
     * xGravity：0 水平居中，1 在锚点左侧，2 在锚点右侧，3 左对齐，4 右对齐。x、y 为再加的偏移
     */
    fun showAtAnchorView(anchor: View, yGravity: Int, xGravity: Int, x: Int, y: Int) {
        // Builds on first display, so callers need not call build themselves.
        if (window == null) build()
        val popup = window ?: return
        val content = popup.contentView
        // A fixed width is measured EXACTLY, so the offsets use the width the window will have.
        val widthSpec = if (width > 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val popupWidth = content.measuredWidth
        val popupHeight = content.measuredHeight
        // showAsDropDown 的原点是锚点的左下角
        val offsetX = when (xGravity) {
            // Example: anchor 200 wide and popup 80 wide give -80 for 1 (left of the anchor), 200
            // for 2, 120 for 4 and 60 for 0.
            1 -> -popupWidth
            2 -> anchor.width
            3 -> 0
            4 -> anchor.width - popupWidth
            else -> (anchor.width - popupWidth) / 2
        } + x
        val offsetY = when (yGravity) {
            // Example: anchor 100 high and popup 60 high give -160 for 1, -100 for 3 (tops
            // aligned), -60 for 4 (bottoms aligned) and -80 for 0.
            1 -> -anchor.height - popupHeight
            2 -> 0
            3 -> -anchor.height
            4 -> -popupHeight
            else -> -(anchor.height + popupHeight) / 2
        } + y
        // The dim level is fixed at 0.5; setBackgroundDimEnable only switches it on or off.
        if (backgroundDim) dimActivity(anchor.context, 0.5f)
        popup.showAsDropDown(anchor, offsetX, offsetY)
    }

    fun dismiss() {
        window?.dismiss()
    }

    /**
     * 弹出期间把所在页面调暗一半，关闭时恢复
     */
    fun setBackgroundDimEnable(enable: Boolean): AnchorPopup {
        // Read both when showing and again when dismissing.
        backgroundDim = enable
        return this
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
        fun create() = AnchorPopup()
    }
}
