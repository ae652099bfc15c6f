/*
 * Lays out a title bar by sorting children on a per-child titleType into full-area content, one
 * center view, top and bottom captions, left and right side rows, and top and bottom stacked
 * bands. onMeasure clears and refills the side and stacked lists and their summed sizes, measures
 * each group and sets the height from tbHeight, the stacked bands, an optional status-bar inset
 * and padding. onLayout uses those lists and sums, so it depends on a prior onMeasure. Stacked
 * bands take the top and bottom strips, side rows sit in the middle strip, and the center view and
 * captions fill the gap between the side rows.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.util.AppUtil
import app.util.findActivity
import app.util.dpToPxInt as dpToPx
import app.util.getHeightWithMargins
import app.util.getWidthWithMargins
import app.util.isRtl
import com.talrarix.base.R
import kotlin.math.abs

class TitleBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Only the last child of each of these single-slot types met in onMeasure is kept; earlier
     * children of the same type are neither measured nor laid out.
     */
    private var topView: View? = null
    private var bottomView: View? = null
    private var centerView: View? = null

    /**
     * Sums of each side row's measured width plus horizontal margins; with tbCenterMiddle both
     * hold the larger of the two after measuring.
     */
    private var leftWidth = 0
    private var rightWidth = 0
    /**
     * Sums of the stacked bands' measured heights plus vertical margins; they fix where the middle
     * strip starts and ends.
     */
    private var topHeight = 0
    private var bottomHeight = 0

    /**
     * Refilled in child order on every measure pass; layoutSideViews and layoutStackedViews walk
     * them in that order.
     */
    private val leftViews = mutableListOf<View>()
    private val topViews = mutableListOf<View>()
    private val rightViews = mutableListOf<View>()
    private val bottomViews = mutableListOf<View>()

    private var tbStatusBar: Boolean = false
        set(value) {
            // Skipping equal values avoids a needless requestLayout; the same guard is used by the
            // other two attribute setters.
            if (field == value) return
            field = value
            requestLayout()
        }

    /**
     * Height of the middle strip, 48dp by default; content, side, center and caption children are
     * measured against exactly this height.
     */
    var tbHeight: Int = dpToPx(48, this.context).toInt()
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    // 默认值为true
    private var tbCenterMiddle: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            requestLayout()
        }

    init {
        // Each attribute falls back to the field's current value, so an absent attribute keeps the
        // default above.
        context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout, defStyleAttr, 0).also {
            tbStatusBar = it.getBoolean(R.styleable.TitleBarLayout_tbStatusBar, tbStatusBar)
            tbHeight = it.getDimensionPixelSize(R.styleable.TitleBarLayout_tbHeight, tbHeight)
            tbCenterMiddle = it.getBoolean(R.styleable.TitleBarLayout_tbCenterMiddle, tbCenterMiddle)
            it.recycle()
        }
    }

    /**
     * Half the height left over once the child's measured height and vertical margins are taken
     * from the strip, e.g. strip 48, child 24, margins 4 and 4 gives (48-24-8)/2 = 8; the division
     * truncates before abs, so a child taller than the strip also gets a positive offset.
     */
    private fun verticalCenterOffset(view: View, top: Int, bottom: Int): Int {
        if (view.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) return 0
        val subtractValue = (bottom - top) - view.measuredHeight - ((view.layoutParams as? MarginLayoutParams)?.topMargin
                ?: 0) - ((view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        return abs(subtractValue / 2)
    }

    /**
     * Same as verticalCenterOffset but horizontal, also removing the width reserved for side rows,
     * e.g. width 360, reserve 112, child 100 gives (360-100-112)/2 = 74.
     */
    private fun horizontalCenterOffset(view: View, left: Int, right: Int, subtract: Int): Int {
        if (view.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) return 0
        val subtractValue = (right - left) - view.measuredWidth - ((view.layoutParams as? MarginLayoutParams)?.leftMargin
                ?: 0) - ((view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0) - subtract
        return abs(subtractValue / 2)
    }

    private fun layoutCenterViews(left: Int, top: Int, right: Int, bottom: Int) {
        // Full vertical extent of a visible top caption with margins, or 0; it shifts the bottom
        // caption so both are centered as a pair.
        val captionTop = topView?.takeIf { it.visibility != View.GONE }?.run { measuredHeight + ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) } ?: 0


        val captionBottom = bottomView?.takeIf { it.visibility != View.GONE }?.run { measuredHeight + ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) } ?: 0

        centerView?.also {
            if (it.visibility == View.GONE) return@also
            val dv = verticalCenterOffset(it, top, bottom)
            val dh = horizontalCenterOffset(it, left, right, leftWidth + rightWidth)
            // Insetting both edges by dh keeps the width equal to the measured width when the
            // leftover is even; an odd leftover widens the view by one pixel.
            val l = left + leftWidth + ((it.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + dh
            val t = top + ((it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + dv
            val r = right - rightWidth - ((it.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0) - dh
            val b = bottom - ((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) - dv

            it.layout(l, t, r, b)
        }

        topView?.takeIf { it.visibility != View.GONE }?.also {
            // Pulling the top caption up by half the bottom caption's height centers the pair,
            // e.g. strip 48, captions 20 and 16: top gets 14-8 = 6, spanning 6..26, and the bottom
            // caption spans 26..42.
            val dv = verticalCenterOffset(it, top, bottom) - captionBottom / 2
            val dh = horizontalCenterOffset(it, left, right, leftWidth + rightWidth)
            val l = left + leftWidth + ((it.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + dh
            val t = top + ((it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + dv
            val r = right - rightWidth - ((it.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0) - dh
            val b = top + ((it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + dv + it.measuredHeight

            it.layout(l, t, r, b)
        }

        bottomView?.takeIf { it.visibility != View.GONE }?.also {
            val dv = verticalCenterOffset(it, top, bottom) - captionTop / 2
            val dh = horizontalCenterOffset(it, left, right, leftWidth + rightWidth)
            val l = left + leftWidth + ((it.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + dh
            // The bottom caption is placed up from the strip's bottom edge, mirroring the top
            // caption's downward placement.
            val t = bottom - ((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) - dv - it.measuredHeight
            val r = right - rightWidth - ((it.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0) - dh
            val b = bottom - ((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) - dv

            it.layout(l, t, r, b)
        }
    }

    private fun layoutSideViews(left: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val rtl = isRtl()
        // In LTR the left pass takes leftViews and the right pass takes rightViews reversed; in
        // RTL the lists swap sides, so the start-side list is always laid out from the start edge.
        val sideViews = if (left && !rtl || (!left && rtl)) leftViews else rightViews.reversed()
        // The cursor starts at the strip's outer edge and moves inward past each child and its
        // margins.
        var current = if (left) l
        else r
        sideViews.forEach {
            if (it.visibility == View.GONE) return@forEach
            // Moves the cursor to the child's right edge in either direction, so childLeft is
            // always current minus the measured width.
            current = if (left) current + ((it.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + it.measuredWidth
            else current - ((it.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)

            val dv = verticalCenterOffset(it, t, b)
            val childLeft = current - it.measuredWidth
            val top = t + ((it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + dv
            val right = current
            val bottom = b - ((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) - dv

            it.layout(childLeft, top, right, bottom)

            // Advances past the remaining margin, or past the child and its left margin when
            // walking leftward.
            current = if (left) current + ((it.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
            else current - it.measuredWidth - ((it.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
        }
    }

    /**
     * Stacks visible children downward from t, each spanning the full width minus horizontal
     * margins at its measured height.
     */
    private fun layoutStackedViews(top: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val stackedViews = if (top) topViews else bottomViews
        var current = t
        stackedViews.forEach {
            if (it.visibility == View.GONE) return@forEach
            val l = l + ((it.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
            val t = current + ((it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            val r = r - ((it.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
            val b = t + it.measuredHeight

            it.layout(l, t, r, b)

            // The next child starts below this one's bottom margin.
            current = t + it.measuredHeight + ((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        }
    }

    /**
     * Used by both onMeasure and onLayout, so the measured height and the layout top shift by the
     * same inset.
     */
    private fun getStatusBarHeight() = if (tbStatusBar) AppUtil.getStatusBarHeight(context) else 0

    /**
     * Runs at the start of every onMeasure so repeated passes do not append duplicates or keep
     * growing the sums.
     */
    private fun resetLayoutState() {
        leftViews.clear()
        topViews.clear()
        rightViews.clear()
        bottomViews.clear()

        leftWidth = 0
        rightWidth = 0
        topHeight = 0
        bottomHeight = 0
    }

    /**
     * Because only this class's LayoutParams pass, the unchecked casts in onMeasure and onLayout
     * hold for every child.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams) = p is LayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val l = paddingLeft
        val t = paddingTop + getStatusBarHeight()
        val r = right - left - paddingRight
        val b = bottom - top - paddingBottom

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Content children cover the whole padded area under the status-bar inset, overlapping
            // the other groups.
            if ((child.layoutParams as LayoutParams).titleType == LayoutParams.TYPE_CONTENT && child.visibility != View.GONE) {
                child.layout(l + ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0), t + ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0), r - ((child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0), b - ((child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0))
            }
        }

        // Top band spans t to t+topHeight and bottom band ends at b; the middle strip lies between
        // them.
        layoutStackedViews(true, l, t, r, t + topHeight)
        layoutStackedViews(false, l, b - bottomHeight, r, b)

        layoutSideViews(true, l, t + topHeight, r, b - bottomHeight)
        layoutSideViews(false, l, t + topHeight, r, b - bottomHeight)

        layoutCenterViews(l, t + topHeight, r, b - bottomHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        resetLayoutState()

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Only wrap_content-style specs are accepted, since the height is computed from tbHeight
        // and the bands.
        if (heightMode == MeasureSpec.EXACTLY) throw RuntimeException("高度不能设置成MATH_PARENT或者具体值")

        val widthAvailable = MeasureSpec.getSize(widthMeasureSpec)
        val heightFixed = MeasureSpec.makeMeasureSpec(tbHeight, MeasureSpec.EXACTLY)

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Attached only when the child has no listener yet, so later measure passes leave it
            // in place.
            if ((child.layoutParams as LayoutParams).titleBackPress && !child.hasOnClickListeners()) child.setOnClickListener {
                // mFragmentContext is read at click time, so setting it after the first measure
                // still takes effect.
                if (mFragmentContext is DialogFragment) {
                    (mFragmentContext as DialogFragment).dismiss()
                } else findActivity(context)?.onBackPressed()
            }

            // Center and caption children are only recorded here and measured after both side
            // widths are known.
            when ((child.layoutParams as LayoutParams).titleType) {
                LayoutParams.TYPE_CONTENT -> measureChildWithMargins(child, widthMeasureSpec, 0, heightFixed, 0)

                LayoutParams.TYPE_CENTER -> centerView = child

                LayoutParams.TYPE_TOP -> topView = child

                LayoutParams.TYPE_BOTTOM -> bottomView = child

                LayoutParams.TYPE_LEFT -> {
                    leftViews.add(child)
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightFixed, 0)
                    leftWidth += child.getWidthWithMargins()
                }

                LayoutParams.TYPE_RIGHT -> {
                    rightViews.add(child)
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightFixed, 0)
                    rightWidth += child.getWidthWithMargins()
                }

                LayoutParams.TYPE_TOP_STACKED -> {
                    topViews.add(child)
                    // Stacked bands get the parent's height spec rather than tbHeight, so they can
                    // be taller than the bar.
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                    topHeight += child.getHeightWithMargins()
                }

                LayoutParams.TYPE_BOTTOM_STACKED -> {
                    bottomViews.add(child)
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                    bottomHeight += child.getHeightWithMargins()
                }
            }
        }

        // Equalizing keeps the center at the true middle, e.g. left 96 and right 48 both become
        // 96, reserving 192.
        if (tbCenterMiddle) {
            leftWidth = leftWidth.coerceAtLeast(rightWidth)
            rightWidth = leftWidth
        }

        topView?.takeIf { it.visibility != View.GONE }?.also {
            // Passing the reserve as widthUsed limits these views to the width left between the
            // side rows.
            measureChildWithMargins(it, widthMeasureSpec, leftWidth + rightWidth, heightFixed, 0)
        }

        bottomView?.takeIf { it.visibility != View.GONE }?.also {
            measureChildWithMargins(it, widthMeasureSpec, leftWidth + rightWidth, heightFixed, 0)
        }

        centerView?.takeIf { it.visibility != View.GONE }?.also {
            measureChildWithMargins(it, widthMeasureSpec, leftWidth + rightWidth, heightFixed, 0)
        }

        // Width takes the spec size whatever its mode; height adds the bands, tbHeight, the inset
        // and vertical padding.
        setMeasuredDimension(widthAvailable, topHeight + tbHeight + bottomHeight + getStatusBarHeight() + paddingTop + paddingBottom)
    }

    companion object {}

    /**
     * Foreign params become TYPE_CONTENT with no back-press flag, since those fields are only read
     * from XML.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p)

    open class LayoutParams : MarginLayoutParams {
        companion object {
            internal const val TYPE_CONTENT = 0
            internal const val TYPE_TOP = 1
            internal const val TYPE_BOTTOM = 2
            internal const val TYPE_CENTER = 3
            internal const val TYPE_LEFT = 4
            internal const val TYPE_TOP_STACKED = 5
            internal const val TYPE_RIGHT = 6
            internal const val TYPE_BOTTOM_STACKED = 7
        }

        // Set only by the XML constructor, so params built in code always lay the child out as
        // content.
        var titleType = TYPE_CONTENT
            private set

        var titleBackPress = false
            private set

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            c.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout_Layout).also {
                titleType = it.getInt(R.styleable.TitleBarLayout_Layout_layout_titleType, TYPE_CONTENT)
                titleBackPress = it.getBoolean(R.styleable.TitleBarLayout_Layout_layout_titleBackPress, titleBackPress)
                it.recycle()
            }
        }
    }
    
    /**
     * When this is a DialogFragment, a back-press child dismisses it; otherwise the found
     * activity's onBackPressed runs.
     */
    var mFragmentContext : Fragment? = null
}
