/*
 * Draws a speech-bubble shape: a rounded body rectangle plus an optional triangular arrow on one
 * side, filled with an optional shadow and optionally stroked. Setters only store values.
 * updatePath rebuilds the cached path, refreshes both paints and invalidates, so it must run after
 * any change and before the next draw. The arrow's height is taken out of contentBounds on its
 * side, and its position along that side comes from the policy, clamped clear of the corner radii.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.IntDef

/**
 * 气泡背景：圆角矩形主体加一侧三角箭头，可带边框和阴影。
 * 箭头占用 contentBounds 内靠 arrowGravity 一侧 arrowHeight 的空间；各 set 方法之后调用 updatePath 生效。
 */
class BubbleDrawable : Drawable() {

    /**
     * Allowed arrow sides; updatePath also accepts LEFT and RIGHT and maps START and END to them
     * without regard to layout direction.
     */
    @IntDef(android.view.Gravity.START, android.view.Gravity.TOP, android.view.Gravity.END, android.view.Gravity.BOTTOM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Gravity

    @IntDef(ARROW_POLICY_TARGET, ARROW_POLICY_START, ARROW_POLICY_CENTER, ARROW_POLICY_END)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ArrowPolicy

    companion object {
        /** 箭头对准目标 View 的中心（目标偏移相对气泡中心），再加 arrowOffset */
        const val ARROW_POLICY_TARGET = 0

        /** 箭头中心距所在边起点 arrowOffset */
        const val ARROW_POLICY_START = 1

        /** 箭头中心在所在边中点再加 arrowOffset */
        const val ARROW_POLICY_CENTER = 2

        /** 箭头中心距所在边终点 arrowOffset */
        const val ARROW_POLICY_END = 3
    }

    /**
     * Outer box for body plus arrow, set only through setContentBounds; the Drawable's own bounds
     * are not used for the shape.
     */
    private val contentBounds = Rect()
    /**
     * Eight values, an x and a y radius per corner, in the order Path.addRoundRect expects.
     */
    private val radii = FloatArray(8)
    private var contentColor = 0
    private var borderWidth = 0
    private var borderColor = 0
    /**
     * -1 means no arrow; any value other than the four sides also draws none.
     */
    private var arrowGravity = -1
    private var arrowPolicy = ARROW_POLICY_TARGET
    /**
     * Offset of the target's centre from the bubble's centre, read only by ARROW_POLICY_TARGET: x
     * for top and bottom arrows, y for left and right.
     */
    private var targetOffsetX = 0f
    private var targetOffsetY = 0f
    private var arrowOffset = 0
    private var arrowHeight = 0
    private var arrowWidth = 0
    private var shadowColor = 0
    private var shadowSize = 0

    private val path = Path()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /**
     * Takes effect only at the next updatePath.
     */
    fun setContentBounds(left: Int, top: Int, right: Int, bottom: Int) = contentBounds.set(left, top, right, bottom)

    /** 顺时针：左上、右上、右下、左下 */
    fun setCornerRadii(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) {
        // Each corner gets the same x and y radius, so corners are circular; e.g. topRight 8 sets
        // radii[2] and radii[3] to 8.
        floatArrayOf(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat()).forEachIndexed { i, r ->
            radii[i * 2] = r
            radii[i * 2 + 1] = r
        }
    }

    fun setContentColor(color: Int) { contentColor = color }
    fun setBorderWidth(width: Int) { borderWidth = width }
    fun setBorderColor(color: Int) { borderColor = color }
    fun setArrowGravity(@Gravity gravity: Int) { arrowGravity = gravity }
    fun setArrowPolicy(@ArrowPolicy policy: Int) { arrowPolicy = policy }
    fun setArrowTargetOffset(x: Float, y: Float) { targetOffsetX = x; targetOffsetY = y }
    fun setArrowOffset(offset: Int) { arrowOffset = offset }
    fun setArrowHeight(height: Int) { arrowHeight = height }
    fun setArrowWidth(width: Int) { arrowWidth = width }
    fun setShadowColor(color: Int) { shadowColor = color }
    fun setShadowSize(size: Int) { shadowSize = size }

    /** 按当前参数重建轮廓 */
    fun updatePath() {
        // Reset so repeated calls don't add shapes onto the old outline.
        path.reset()
        val body = RectF(contentBounds)
        val side = when (arrowGravity) {
            android.view.Gravity.START, android.view.Gravity.LEFT -> android.view.Gravity.LEFT
            android.view.Gravity.END, android.view.Gravity.RIGHT -> android.view.Gravity.RIGHT
            android.view.Gravity.TOP -> android.view.Gravity.TOP
            android.view.Gravity.BOTTOM -> android.view.Gravity.BOTTOM
            else -> -1
        }
        // Shrink the body on the arrow side so body plus arrow still fits contentBounds; e.g. a
        // box 0..100 tall with a TOP arrow 10 high leaves the body at 10..100.
        when (side) {
            android.view.Gravity.LEFT -> body.left += arrowHeight
            android.view.Gravity.RIGHT -> body.right -= arrowHeight
            android.view.Gravity.TOP -> body.top += arrowHeight
            android.view.Gravity.BOTTOM -> body.bottom -= arrowHeight
        }
        path.addRoundRect(body, radii, Path.Direction.CW)
        // An arrow is added only when a side is set and both its height and width are positive.
        if (side != -1 && arrowHeight > 0 && arrowWidth > 0) {
            val horizontal = side == android.view.Gravity.TOP || side == android.view.Gravity.BOTTOM
            val half = arrowWidth / 2f
            // 箭头中心沿所在边的位置，限制在两端圆角之外
            val start = if (horizontal) body.left else body.top
            val end = if (horizontal) body.right else body.bottom
            // E.g. a TOP arrow on a body from 0 to 200 with arrowOffset 20 centres at 120 under
            // CENTER and at 180 under END.
            val center = when (arrowPolicy) {
                ARROW_POLICY_START -> start + arrowOffset
                ARROW_POLICY_CENTER -> (start + end) / 2f + arrowOffset
                ARROW_POLICY_END -> end - arrowOffset
                else -> (start + end) / 2f + (if (horizontal) targetOffsetX else targetOffsetY) + arrowOffset
            }
            // Keep the arrow's base clear of the larger corner radius on that side; e.g. width 20
            // and radius 12 give a margin of 22.
            val margin = half + maxCornerOn(side)
            // If the side is too short to fit both margins, use its midpoint; otherwise clamp,
            // e.g. on 0..200 with margin 22 a centre of 190 becomes 178.
            val c = if (end - start > margin * 2) center.coerceIn(start + margin, end - margin) else (start + end) / 2f
            val arrow = Path()
            // Each triangle's base lies on the body edge and its tip points outward by
            // arrowHeight, into the space taken from the body above.
            when (side) {
                android.view.Gravity.TOP -> {
                    arrow.moveTo(c - half, body.top); arrow.lineTo(c, body.top - arrowHeight); arrow.lineTo(c + half, body.top)
                }
                android.view.Gravity.BOTTOM -> {
                    arrow.moveTo(c - half, body.bottom); arrow.lineTo(c, body.bottom + arrowHeight); arrow.lineTo(c + half, body.bottom)
                }
                android.view.Gravity.LEFT -> {
                    arrow.moveTo(body.left, c - half); arrow.lineTo(body.left - arrowHeight, c); arrow.lineTo(body.left, c + half)
                }
                else -> {
                    arrow.moveTo(body.right, c - half); arrow.lineTo(body.right + arrowHeight, c); arrow.lineTo(body.right, c + half)
                }
            }
            arrow.close()
            // Union merges triangle and body into one outline, so the border runs around the whole
            // shape with no line across the arrow's base.
            path.op(arrow, Path.Op.UNION)
        }
        fillPaint.color = contentColor
        // The shadow follows the fill with no offset; clearing it when the size is 0 removes a
        // shadow left by an earlier call.
        if (shadowSize > 0) fillPaint.setShadowLayer(shadowSize.toFloat(), 0f, 0f, shadowColor) else fillPaint.clearShadowLayer()
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
        invalidateSelf()
    }

    /**
     * radii holds x,y pairs clockwise from top-left, so indices 0, 2, 4 and 6 are the x radii of
     * the four corners; each side takes the larger of its two corners, and LEFT falls to the else
     * branch.
     */
    private fun maxCornerOn(side: Int): Float = when (side) {
        android.view.Gravity.TOP -> maxOf(radii[0], radii[2])
        android.view.Gravity.RIGHT -> maxOf(radii[2], radii[4])
        android.view.Gravity.BOTTOM -> maxOf(radii[4], radii[6])
        else -> maxOf(radii[6], radii[0])
    }

    /**
     * The fill is drawn first so the border stroke lies over it; the stroke is centred on the
     * path, so half its width falls outside the body.
     */
    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, fillPaint)
        if (borderWidth > 0) {
            canvas.drawPath(path, borderPaint)
        }
    }

    /**
     * A later updatePath sets both paint colours, and their alpha then replaces this value.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        borderPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reported as translucent because the corners, the arrow and the shadow leave transparent
     * pixels.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
