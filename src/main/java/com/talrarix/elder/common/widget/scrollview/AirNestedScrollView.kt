/*
 * Fades a toolbar to opaque white as the content scrolls, and flips its back icon, text colours
 * and status-bar font from light to dark at alpha 0.4. onScrollChanged turns the vertical offset
 * into an alpha over scrollRange, stores it in toolbarAlpha when the change matters, and calls
 * applyScrollStyle, which restyles the bar from that field. A registered listener hears every
 * scroll change first.
 */
package com.talrarix.elder.common.widget.scrollview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.talrarix.elder.R
import com.gyf.immersionbar.ImmersionBar
import app.util.AppUtil
import kotlin.math.abs

/**
 * 滚动视图，toolbar字体颜色随着滚动变化，透明渐变色
 */
class AirNestedScrollView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : NestedScrollView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var activity: FragmentActivity? = null
    private var toolbar: Toolbar? = null
    private var backView: TextView? = null
    private var titleView: TextView? = null
    private var rightTextView: TextView? = null

    private var scrollRange = AppUtil.getTopBarHeight()
    private var scrollChangeListener: OnAirScrollChangeListener? = null

    /**
     * Starts at -1, outside the 0 to 1 range, so the first scroll event always applies a style;
     * getToolbarAlpha returns -1 until then.
     */
    private var toolbarAlpha = -1F

    fun getToolbarAlpha(): Float? {
        return toolbarAlpha
    }

    fun setAirOnScrollChangeListener(listener: OnAirScrollChangeListener?) {
        scrollChangeListener = listener
    }

    /**
     * Needs toolbar and activity to be set, since both are dereferenced with !! and throw when
     * null.
     */
    fun applyScrollStyle() {
        // Alpha 0.5 gives white with alpha 127 after truncation.
        toolbar!!.setBackgroundColor(Color.argb((toolbarAlpha * 255).toInt(), 255, 255, 255))
        // Below 0.4 the white back icon, text_f colour and non-dark status-bar font are used; from
        // 0.4 up, the dark icon, text_3 and dark status-bar font.
        if (toolbarAlpha < 0.4) {
            backView?.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this@AirNestedScrollView.context,
                    R.drawable.icon_white_back
                ), null, null, null
            )
            titleView?.setTextColor(
                ContextCompat.getColor(
                    this@AirNestedScrollView.context,
                    R.color.text_f
                )
            )
            rightTextView?.setTextColor(
                ContextCompat.getColor(
                    this@AirNestedScrollView.context,
                    R.color.text_f
                )
            )

            ImmersionBar.with(activity!!)
                .statusBarDarkFont(false)
                .init()

        } else {
            backView?.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this@AirNestedScrollView.context,
                    R.drawable.icon_fanhuihei
                ), null, null, null
            )
            titleView?.setTextColor(
                ContextCompat.getColor(
                    this@AirNestedScrollView.context,
                    R.color.text_3
                )
            )
            rightTextView?.setTextColor(
                ContextCompat.getColor(
                    this@AirNestedScrollView.context,
                    R.color.text_3
                )
            )

            ImmersionBar.with(activity!!)
                .statusBarDarkFont(true)
                .init()

        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Called on every change, even when toolbar is null and no styling happens.
        scrollChangeListener?.onScrolled(this@AirNestedScrollView, l, t, oldl, oldt)
        // With a scrollRange of 200, an offset of 50 gives 0.25 and an offset of 400 gives 2.
        val alpha = t.toFloat() / scrollRange
        toolbar?.let {
            if (toolbarAlpha != alpha)
                // Alpha is clamped to 0 and 1 at the ends, and each end is applied only once. In
                // between, the style changes only when alpha moves at least 0.1 from the last
                // applied value, so 0.25 followed by 0.3 skips the second.
                if (alpha <= 0f && toolbarAlpha != 0.0f) {
                    toolbarAlpha = 0.0f
                    applyScrollStyle()
                    return
                } else if (alpha > 0f && alpha < 1f) {
                    if (abs(toolbarAlpha - alpha) >= 0.1f) {
                        toolbarAlpha = alpha
                        applyScrollStyle()
                    }
                } else if (alpha >= 1f && toolbarAlpha != 1.0f) {
                    toolbarAlpha = 1.0f
                    applyScrollStyle()
                }
        }
    }

    /**
     * Applies any value directly, bypassing the clamping and the 0.1 step of onScrollChanged; a
     * null argument throws.
     */
    fun setToolbarBgColor(alpha: Float?) {
        toolbarAlpha = alpha!!
        applyScrollStyle()
    }

    interface OnAirScrollChangeListener {
        fun onScrolled(
            nestedScrollView: AirNestedScrollView?,
            l: Int,
            t: Int,
            oldL: Int,
            oldT: Int
        )
    }
}
