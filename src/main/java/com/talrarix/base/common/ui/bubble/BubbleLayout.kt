/*
 * ConstraintLayout that paints its own bubble-shaped background with a BubbleDrawable. The
 * background has per-corner radii, a border, a shadow and an arrow that can point at the centre of
 * another view, found by id among the ancestors' subtrees. onMeasure turns content padding,
 * border, shadow and arrow height into the real padding. onLayout then calls updateBubble, which
 * resolves the anchor, derives the arrow offset from screen positions, pushes every style value
 * into the drawable and sets it as background. A layout-change listener on the anchor reruns
 * updateBubble when the anchor moves.
 */
package com.talrarix.base.common.ui.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.dpToPxInt
import app.util.isRtl
import com.talrarix.base.R
import java.lang.ref.WeakReference
import drawable.BubbleDrawable

/**
 *
 * 检测箭头指向方向
 * 获取需要指向的目标 View 及其在屏幕上的位置
 * 计算相对于气泡自身的位置偏移量
 * 设置气泡样式属性
 *
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // region 参数配置
    // 箭头指向的View弱引用, 避免内存泄漏问题
    private var anchorRef: WeakReference<View>? = null

    // 气泡绘图样式
    private val bubbleDrawable = BubbleDrawable()

    /**
     * Zero means no anchor. Assigning a new id drops the anchor cached in anchorRef, so the next
     * layout looks it up again.
     */
    @IdRes
    /** 设置Bubble箭头指向目标View的ID，箭头跟随指向View的位置 */
    var arrowToViewId: Int = 0
        set(value) {
            field = value
            // The old anchor's listener is removed first so that anchor no longer triggers
            // updateBubble on its own layout changes.
            anchorRef?.get()?.removeOnLayoutChangeListener(layoutChangeListener)
            anchorRef = null
            // The new id is looked up on the next layout pass, inside updateBubble.
            requestLayout()
        }

    @Px
    /** 圆角半径 setCornerRadius,额外支持单独设置四个角的方法 */
    var cornerTopStartRadius: Int = 0
        set(value) {
            // Each style setter only stores the value and calls requestLayout. The value reaches
            // the padding in onMeasure and reaches the drawable in updateBubble during onLayout.
            field = value
            requestLayout()
        }

    @Px
    /** 圆角半径 setCornerRadius,额外支持单独设置四个角的方法 */
    var cornerTopEndRadius: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    @Px
    /** 圆角半径 setCornerRadius,额外支持单独设置四个角的方法 */
    var cornerBottomStartRadius: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    @Px
    /** 圆角半径 setCornerRadius,额外支持单独设置四个角的方法 */
    var cornerBottomEndRadius: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    @Px
    /** 内容Start内边距，外部 setPadding 无效，内边距由 BubbleLayout 负责 */
    var contentPaddingStart: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    @Px   /** 内容Top内边距，外部 setPadding 无效，内边距由 BubbleLayout 负责 */
    var contentPaddingTop: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    @Px
    /** 内容End内边距，外部 setPadding 无效，内边距由 BubbleLayout 负责 */
    var contentPaddingEnd: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    @Px    /** 内容Bottom内边距，外部 setPadding 无效，内边距由 BubbleLayout 负责 */
    var contentPaddingBottom: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    //  attrs
    @ColorInt    /** 内容背景颜色 */
    var contentBackgroundColor: Int = Color.WHITE
        set(value) {
            // requestLayout rather than invalidate, because the drawable is only rebuilt in
            // onLayout; a plain redraw would keep the old colour.
            field = value; requestLayout()
        }

    @ColorInt /** 边框颜色 */
    var borderColor: Int = Color.WHITE
        set(value) {
            field = value; requestLayout()
        }

    @Px   /** 边框宽度 */
    var borderWidth: Int = 0
        set(value) {
            field = value; requestLayout()
        }

    @ColorInt
    var shadowColor: Int = Color.parseColor("#23000000")
        set(value) {
            field = value; requestLayout()
        }

    @Px   /** 阴影宽度 */
    var shadowSize: Int = 0
        set(value) {
            field = value; requestLayout()
        }

    /** 箭头位置 */
    @BubbleDrawable.Gravity
    var arrowGravity: Int = -1
        set(value) {
            // The default -1 equals none of Gravity.START, TOP, END or BOTTOM, so onMeasure
            // reserves no arrow space for it.
            field = value; requestLayout()
        }

    @Px
    /** 箭头高度 */
    var arrowHeight: Int = dpToPxInt(6, this.context).toInt()
        set(value) {
            // Defaults to 6 dp. This is the arrow's depth, which onMeasure adds to the padding on
            // the arrow's side.
            field = value
            requestLayout()
        }

    @Px  /** 箭头宽度 */
    var arrowWidth: Int = dpToPxInt(10, this.context).toInt()
        set(value) {
            field = value
            requestLayout()
        }

    /** 箭头位置策略 */
    @BubbleDrawable.ArrowPolicy
    var arrowPolicy: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    @Px
    /** 箭头的位置偏移，用于指定箭头的偏移位置，默认没有偏移。偏移单位像素。 */
    var arrowOffset: Int = 0
        set(value) {
            // Passed unchanged to the drawable as setArrowOffset.
            field = value
            requestLayout()
        }


    // endregion

    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateBubble(width, height)
    }

    // 缓存避免频繁创建
    private val locationBuffer = IntArray(2)
    /**
     * Both rects and locationBuffer are reused on every updateBubble call, so no objects are
     * allocated during layout.
     */
    private val anchorRect = Rect()
    private val bubbleRect = Rect()

    /**
     * Reads the XML attributes. Each default is the property's current value, and every assignment
     * goes through its setter.
     */
    init {
        // 获取自定义属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout)

        // 箭头属性
        arrowGravity = ta.getInt(R.styleable.BubbleLayout_arrowGravity, arrowGravity)
        arrowHeight = ta.getDimensionPixelSize(R.styleable.BubbleLayout_arrowHeight, arrowHeight)
        arrowWidth = ta.getDimensionPixelSize(R.styleable.BubbleLayout_arrowWidth, arrowWidth)
        arrowPolicy = ta.getInt(R.styleable.BubbleLayout_arrowPolicy, arrowPolicy)
        arrowOffset = ta.getDimensionPixelSize(R.styleable.BubbleLayout_arrowOffset, arrowOffset)
        // A missing attribute leaves 0, which means no anchor.
        arrowToViewId = ta.getResourceId(R.styleable.BubbleLayout_arrowToViewId, arrowToViewId)

        // 设置圆角
        val radius = ta.getDimensionPixelSize(
            R.styleable.BubbleLayout_cornerRadius, dpToPxInt(4, this.context).toInt()
        )

        // Each corner falls back to cornerRadius, which itself defaults to 4 dp. For example,
        // cornerRadius 8dp with cornerTopStartRadius 2dp gives 2dp at top-start and 8dp elsewhere.
        cornerTopStartRadius =
            ta.getDimensionPixelSize(R.styleable.BubbleLayout_cornerTopStartRadius, radius)
        cornerTopEndRadius =
            ta.getDimensionPixelSize(R.styleable.BubbleLayout_cornerTopEndRadius, radius)
        cornerBottomStartRadius =
            ta.getDimensionPixelSize(R.styleable.BubbleLayout_cornerBottomStartRadius, radius)
        cornerBottomEndRadius =
            ta.getDimensionPixelSize(R.styleable.BubbleLayout_cornerBottomEndRadius, radius)

        // 设置内容背景颜色
        contentBackgroundColor =
            ta.getColor(R.styleable.BubbleLayout_contentBackgroundColor, contentBackgroundColor)
        // 设置内容内边距
        val padding = ta.getDimensionPixelSize(R.styleable.BubbleLayout_contentPadding, 0)
        // Each side falls back to contentPadding, which defaults to 0.
        contentPaddingStart =
            ta.getDimensionPixelSize(R.styleable.BubbleLayout_contentPaddingStart, padding)
        contentPaddingTop =
            ta.getDimensionPixelSize(R.styleable.BubbleLayout_contentPaddingTop, padding)
        contentPaddingEnd =
            ta.getDimensionPixelSize(R.styleable.BubbleLayout_contentPaddingEnd, padding)
        contentPaddingBottom =
            ta.getDimensionPixelSize(R.styleable.BubbleLayout_contentPaddingBottom, padding)
        // 设置边框颜色
        borderColor = ta.getColor(R.styleable.BubbleLayout_borderColor, borderColor)
        // 设置边框宽度
        borderWidth = ta.getDimensionPixelSize(R.styleable.BubbleLayout_borderWidth, borderWidth)
        // 设置阴影颜色
        shadowColor = ta.getColor(R.styleable.BubbleLayout_shadowColor, shadowColor)
        // 设置阴影大小
        shadowSize = ta.getDimensionPixelSize(R.styleable.BubbleLayout_shadowSize, shadowSize)
        // The TypedArray must not be read after recycle, so this stays after the last attribute
        // read.
        ta.recycle()
    }

    // region 实现布局逻辑
    private fun updateBubble(width: Int, height: Int) {
        // The anchor cached in anchorRef is reused while it is alive. Otherwise the id is looked
        // up again, so a view not found yet is retried on every layout.
        val anchorView = anchorRef?.get() ?: run {
            if (arrowToViewId != 0) {
                val arrowTo = findArrowView(arrowToViewId) // 查找箭头指向的View
                anchorRef?.get()?.removeOnLayoutChangeListener(
                    layoutChangeListener
                )
                // When nothing is found anchorRef stays null and the arrow keeps a zero offset.
                anchorRef = arrowTo?.let { WeakReference(it) }
                // From now on the anchor's layout changes rerun updateBubble with this view's
                // current size.
                arrowTo?.let { it.addOnLayoutChangeListener(layoutChangeListener) }
                arrowTo
            } else null
        }
        // Without an anchor both offsets stay 0.
        var arrowCenterX = 0f
        var arrowCenterY = 0f
        if (anchorView != null) {
            // Both views are measured in screen coordinates, so the offset does not depend on how
            // far apart they sit in the hierarchy.
            anchorView.getLocationOnScreen(locationBuffer)
            val anchorLeft = locationBuffer[0]
            val anchorTop = locationBuffer[1]
            anchorRect.set(
                anchorLeft,
                anchorTop,
                anchorLeft + anchorView.width,
                anchorTop + anchorView.height
            )
            getLocationOnScreen(locationBuffer)
            val bubbleLeft = locationBuffer[0]
            val bubbleTop = locationBuffer[1]
            bubbleRect.set(bubbleLeft, bubbleTop, bubbleLeft + width, bubbleTop + height)

            // The offset is the anchor centre minus the bubble centre. For example, an anchor at
            // left 100 and width 40 has centre 120, and a bubble at left 50 and width 200 has
            // centre 150, so arrowCenterX is -30.
            arrowCenterX = anchorRect.centerX() - bubbleRect.centerX().toFloat()
            arrowCenterY = anchorRect.centerY() - bubbleRect.centerY().toFloat()
        }

        //  刷新布局，更新气泡样式
        bubbleDrawable.setContentBounds(
            shadowSize, shadowSize, width - shadowSize, height - shadowSize
        )
        // The content bounds above are the view inset by shadowSize on every side; a 200×100 view
        // with shadow 8 gives 8, 8, 192, 92. Corners are passed top-start, top-end, bottom-end,
        // bottom-start.
        bubbleDrawable.setCornerRadii(
            cornerTopStartRadius,
            cornerTopEndRadius,
            cornerBottomEndRadius,
            cornerBottomStartRadius
        )

        bubbleDrawable.setContentColor(contentBackgroundColor)
        bubbleDrawable.setBorderWidth(borderWidth)
        bubbleDrawable.setBorderColor(borderColor)

        var realArrowGravity = arrowGravity
        // In RTL the drawable receives END for START and START for END, while other values pass
        // through. onMeasure needs no swap because setPaddingRelative already mirrors start and
        // end.
        if (isRtl()) { // 如果是RTL布局
            realArrowGravity = when (arrowGravity) {
                Gravity.START -> {
                    Gravity.END
                }

                Gravity.END -> {
                    Gravity.START
                }

                else -> {
                    arrowGravity
                }
            }
        }
        bubbleDrawable.setArrowGravity(realArrowGravity)
        bubbleDrawable.setArrowPolicy(arrowPolicy)
        bubbleDrawable.setArrowTargetOffset(arrowCenterX, arrowCenterY)
        bubbleDrawable.setArrowOffset(arrowOffset)
        bubbleDrawable.setArrowHeight(arrowHeight)
        bubbleDrawable.setArrowWidth(arrowWidth)

        bubbleDrawable.setShadowColor(shadowColor)
        bubbleDrawable.setShadowSize(shadowSize)
        // The path is built from the values set above, so this must follow all the setters.
        bubbleDrawable.updatePath()

        // The same drawable instance is assigned on every pass.
        background = bubbleDrawable
    }

    /** 获取箭头需要指向的View *
     */
    private fun findArrowView(@IdRes arrowToViewId: Int): View? {
        if (arrowToViewId == 0) {
            return null
        }
        // The search starts at the direct parent and widens one ancestor at a time. The first
        // ancestor whose subtree holds the id wins, so the closest match is chosen. It stops once
        // a parent is no longer a View, for example the ViewRootImpl at the top.
        var parent: View = this
        while (parent.parent is View) {
            parent = parent.parent as View
            val targetView = parent.findViewById<View>(arrowToViewId)
            if (targetView != null) {
                return targetView
            }
        }
        return null
    } // endregion

    // region 提供设置方法
    /** 设置 setCornerRadius,额外支持单独设置四个角的方法 */
    fun setCornerRadii(
        cornerTopLeftRadius: Int,
        cornerTopRightRadius: Int,
        cornerBottomRightRadius: Int,
        cornerBottomLeftRadius: Int
    ) {
        // The left and right arguments are stored as start and end corners, so in RTL the top-left
        // value lands on the right-hand corner.
        cornerTopStartRadius = cornerTopLeftRadius
        cornerTopEndRadius = cornerTopRightRadius
        cornerBottomEndRadius = cornerBottomRightRadius
        cornerBottomStartRadius = cornerBottomLeftRadius
        requestLayout()
    }

    /** 设置 setCornerRadius,额外支持单独设置四个角的方法 */
    fun setCornerRadius(@Px radius: Int) {
        // All four corners get the same radius.
        setCornerRadii(radius, radius, radius, radius)
        requestLayout()
    }

    /**
     * Sets all four content paddings to one value; each setter already requests layout.
     */
    fun setContentPadding(@Px padding: Int) {
        contentPaddingStart = padding
        contentPaddingTop = padding
        contentPaddingEnd = padding
        contentPaddingBottom = padding
        requestLayout()
    }
    // endregion
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-adds the listener removed on detach. An anchor not resolved yet is picked up at the
        // next layout.
        anchorRef?.get()?.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        // Removed on detach so an anchor outliving this view does not keep calling updateBubble.
        anchorRef?.get()?.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDetachedFromWindow()
    }

    /** 布局变化时更新气泡 */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // right - left and bottom - top equal the new width and height, which updateBubble needs
        // for bounds and centre.
        super.onLayout(changed, left, top, right, bottom)
        //  刷新布局
        updateBubble(
            right - left, bottom - top
        )
    }

    /**
     * The padding on each side is content padding plus border plus shadow, and the arrow side also
     * gets arrowHeight. For example, padding 12, border 1, shadow 4 and a TOP arrow of 18 px give
     * top 35 and 17 on the other sides.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var start = contentPaddingStart + borderWidth + shadowSize
        var top = contentPaddingTop + borderWidth + shadowSize
        var end = contentPaddingEnd + borderWidth + shadowSize
        var bottom = contentPaddingBottom + borderWidth + shadowSize
        when (arrowGravity) {
            Gravity.START -> {
                start += arrowHeight
            }

            Gravity.TOP -> {
                top += arrowHeight
            }

            Gravity.END -> {
                end += arrowHeight
            }

            Gravity.BOTTOM -> {
                bottom += arrowHeight
            }
        }
        // super is called because this class's own setPaddingRelative does nothing.
        super.setPaddingRelative(start, top, end, bottom)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    // 禁止外部设置内边距
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}
    /**
     * setPadding and setPaddingRelative are no-ops, so outside callers cannot replace the computed
     * padding; the contentPadding properties change it instead.
     */
    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {}
}
