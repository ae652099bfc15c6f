/*
 * Image view that shows its drawable inside a circle, rounded rectangle or ellipse, with an
 * optional stroked border. The constructor reads the shape, the border and the per-corner radii
 * from styled attributes. onDraw turns the drawable into a bitmap and builds a BitmapShader whose
 * matrix follows the current scaleType. It then fills the shape with that shader, so only the
 * shape area shows the image. drawBorder runs last in both modes so the stroke lies above the
 * image; with onlyDrawBorder the normal ImageView drawing is kept and only the border is added.
 */
package com.talrarix.base.common.ui.imageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView.ScaleType
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatImageView
import com.talrarix.base.R

class ShapeImageView : AppCompatImageView {
    // 形状：1 圆形，2 圆角矩形，3 椭圆
    var shape = 2
        set(shape) {
            // Values other than 1, 2 or 3 match no branch in drawShapeFill or drawBorder, so
            // outside border-only mode neither image nor border appears.
            field = shape
            invalidate()
        }
    /**
     * A transparent color, or a borderWidth of 0, turns the border off.
     */
    @ColorInt
    var borderColor = Color.TRANSPARENT
    /**
     * Stroke width in pixels. The fill shape is also inset by half this value so the fill and the
     * stroke line up.
     */
    @Dimension
    var borderWidth: Int

    // 圆角
    @Dimension
    protected var roundRadius: Int

    // 左上角圆角
    @Dimension
    protected var leftTopRadius = 0

    // 右上角圆角
    @Dimension
    protected var rightTopRadius = 0

    // 右下角圆角
    @Dimension
    protected var rightBottomRadius = 0

    // 左下角圆角
    @Dimension
    protected var leftBottomRadius = 0

    // 只是画边框
    var onlyDrawBorder = false
    /**
     * fillPaint is shared by drawBitmapFill and drawShapeFill: the first attaches the shader and
     * the second draws with it.
     */
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Rebuilt from the current bitmap on every onDraw that has a bitmap.
     */
    private var shader: Shader? = null

    /**
     * JvmOverloads adds the two-argument constructor that layout inflation uses. Property
     * initializers and the init block run before this body, so their values serve as the attribute
     * defaults.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView)
        shape = array.getInt(R.styleable.ShapeImageView_sivShape, shape)
        borderColor = array.getColor(R.styleable.ShapeImageView_sivBorderColor, borderColor)
        borderWidth =
            array.getDimensionPixelSize(R.styleable.ShapeImageView_sivBorderWidth, borderWidth)
        roundRadius = array.getDimensionPixelSize(R.styleable.ShapeImageView_sivRoundRadius, 0)
        // -1 marks a corner attribute as absent, and that corner then falls back to roundRadius.
        // Example: roundRadius 8 with only sivLeftTopRadius 16 gives corners 16, 8, 8, 8.
        leftTopRadius = array.getDimensionPixelSize(R.styleable.ShapeImageView_sivLeftTopRadius, -1)
        if (leftTopRadius == -1) {
            leftTopRadius = roundRadius
        }
        rightTopRadius =
            array.getDimensionPixelSize(R.styleable.ShapeImageView_sivRightTopRadius, -1)
        if (rightTopRadius == -1) {
            rightTopRadius = roundRadius
        }
        rightBottomRadius =
            array.getDimensionPixelSize(R.styleable.ShapeImageView_sivRightBottomRadius, -1)
        if (rightBottomRadius == -1) {
            rightBottomRadius = roundRadius
        }
        leftBottomRadius =
            array.getDimensionPixelSize(R.styleable.ShapeImageView_sivLeftBottomRadius, -1)
        if (leftBottomRadius == -1) {
            leftBottomRadius = roundRadius
        }
        onlyDrawBorder = array.getBoolean(R.styleable.ShapeImageView_sivOnlyDrawBorder, onlyDrawBorder)
        // recycle must come after the last attribute read.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {

        // Border-only mode keeps the standard ImageView drawing, including its own scaleType
        // handling; the border is still added afterwards.
        if (onlyDrawBorder) {
            super.onDraw(canvas)
        }else {
            val bitmap = toBitmap(drawable)
            // A null bitmap means there is no drawable or it has no intrinsic size, so only the
            // border is drawn.
            if (null != bitmap) {
                val bitmapWidth = bitmap.width.toFloat()// bitmap宽度
                val bitmapHeight = bitmap.height.toFloat()// bitmap高度
                val height = height.toFloat()// view高度
                val width = width.toFloat()// view宽度
                drawBitmapFill(canvas, bitmap, bitmapWidth, bitmapHeight, width, height)
                drawShapeFill(canvas, width, height)
            }
        }
        drawBorder(canvas)
    }


    private fun drawBorder(canvas: Canvas) {
        if (borderWidth == 0 || borderColor == Color.TRANSPARENT) {
            return
        }
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth.toFloat()
        borderPaint.color = borderColor
        when (shape) {
            2 -> {
                val rectF = RectF()
                // A stroke is centered on its path, so insetting by half the width keeps it inside
                // the view; with borderWidth 4 the rectangle spans 2 to width-2.
                rectF.left = (borderWidth / 2).toFloat()
                rectF.top = (borderWidth / 2).toFloat()
                rectF.right = (width - borderWidth / 2).toFloat()
                rectF.bottom = (height - borderWidth / 2).toFloat()
                val path = Path()
                // 圆角
                val radius = floatArrayOf(
                    leftTopRadius.toFloat(),
                    leftTopRadius.toFloat(),
                    rightTopRadius.toFloat(),
                    rightTopRadius.toFloat(),
                    rightBottomRadius.toFloat(),
                    rightBottomRadius.toFloat(),
                    leftBottomRadius.toFloat(),
                    leftBottomRadius.toFloat()
                )
                // addRoundRect takes x/y radius pairs in the order top-left, top-right,
                // bottom-right, bottom-left.
                path.addRoundRect(rectF, radius, Path.Direction.CW)
                canvas.drawPath(path, borderPaint)
            }
            1 -> {
                // Example: a 100x80 view with borderWidth 4 gives radius (80-4)/2 = 38, so the
                // stroke's outer edge reaches 40, half the shorter side.
                val circleRadius = (Math.min(width, height) - borderWidth) / 2
                canvas.drawCircle(width / 2f, height / 2f, circleRadius.toFloat(), borderPaint)
            }
            3 -> {
                val rectFF = RectF()
                rectFF.left = (borderWidth / 2).toFloat()
                rectFF.top = (borderWidth / 2).toFloat()
                rectFF.right = (width - borderWidth / 2).toFloat()
                rectFF.bottom = (height - borderWidth / 2).toFloat()
                // A full 360° arc drawn without the center gives the oval outline.
                canvas.drawArc(rectFF, 0f, 360f, false, borderPaint)
            }
        }
    }

    private fun drawBitmapFill(
        canvas: Canvas,
        bitmap: Bitmap,
        bitmapWidth: Float,
        bitmapHeight: Float,
        width: Float,
        height: Float
    ) {
        // CLAMP repeats the edge pixels wherever the scaled bitmap does not cover the shape.
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()// 自定义矩阵，用作缩放
        configureMatrix(matrix, bitmapWidth, bitmapHeight, width, height)

        shader!!.setLocalMatrix(matrix)

        // With a shader set, the paint's alpha still modulates it. The transparent color gives
        // alpha 0, so drawPaint here changes nothing visible and only prepares the paint;
        // drawShapeFill restores full alpha.
        fillPaint.color = Color.TRANSPARENT
        fillPaint.shader = shader

        canvas.drawPaint(fillPaint)
    }

    /**
     * 按 scaleType 设置 bitmap 到 view 的缩放与平移
     */
    fun configureMatrix(
        matrix: Matrix,
        bitmapWidth: Float,
        bitmapHeight: Float,
        width: Float,
        height: Float
    ) {
        var scale: Float
        // setTranslate followed by preScale scales each point first and translates after, so the
        // offsets are in view pixels. A scaleType not listed here, such as MATRIX, leaves the
        // matrix as passed in (identity from drawBitmapFill), so the bitmap sits at natural size
        // at the top-left.
        if (scaleType == ScaleType.CENTER) {
            matrix.setTranslate((width - bitmapWidth) / 2, (height - bitmapHeight) / 2)
        } else if (scaleType == ScaleType.FIT_CENTER) {
            scale = Math.min(width / bitmapWidth, height / bitmapHeight)
            matrix.setTranslate((width - bitmapWidth * scale) / 2, (height - bitmapHeight * scale) / 2)
            matrix.preScale(scale, scale)
        } else if (scaleType == ScaleType.FIT_START) {
            scale = Math.min(width / bitmapWidth, height / bitmapHeight)
            matrix.setScale(scale, scale)
        } else if (scaleType == ScaleType.FIT_END) {
            scale = Math.min(width / bitmapWidth, height / bitmapHeight)
            matrix.setTranslate(width - bitmapWidth * scale, height - bitmapHeight * scale)
            matrix.preScale(scale, scale)
        } else if (scaleType == ScaleType.FIT_XY) {
            matrix.setScale(width / bitmapWidth, height / bitmapHeight)
        } else if (scaleType == ScaleType.CENTER_CROP) {
            // Example: a 200x100 view and a 100x100 bitmap give scale max(2, 1) = 2, a 200x200
            // image and translation (0, -50), cropping 50px at the top and the bottom.
            scale = Math.max(width / bitmapWidth, height / bitmapHeight)
            matrix.setTranslate(
                (width - bitmapWidth * scale) / 2,
                (height - bitmapHeight * scale) / 2
            )
            matrix.preScale(scale, scale)
        } else if (scaleType == ScaleType.CENTER_INSIDE) {
            scale = Math.min(width / bitmapWidth, height / bitmapHeight)
            // CENTER_INSIDE never enlarges: the scale is capped at 1, and the rest works as in
            // FIT_CENTER.
            if (scale > 1) {
                scale = 1F
            }
            matrix.setTranslate(
                (width - bitmapWidth * scale) / 2,
                (height - bitmapHeight * scale) / 2
            )
            matrix.preScale(scale, scale)
        }
    }

    /**
     * 画形状填充
     *
     * @param canvas       画布
     */
    private fun drawShapeFill(canvas: Canvas, width: Float, height: Float) {
        val rectF = RectF()
        // The shader from drawBitmapFill is still on fillPaint, so opaque white only restores the
        // alpha; the shape is painted with the bitmap, not with white.
        fillPaint.color = Color.WHITE
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        when (shape) {
            2 -> {
                val path = Path()
                // Same inset as drawBorder, so the image ends under the middle of the stroke;
                // borderWidth / 2 is integer division, e.g. 5 gives 2.
                rectF.left = (borderWidth / 2).toFloat()
                rectF.top = (borderWidth / 2).toFloat()
                rectF.right = (width - borderWidth / 2).toFloat()
                rectF.bottom = (height - borderWidth / 2).toFloat()
                // 圆角
                val radii = floatArrayOf(
                    leftTopRadius.toFloat(),
                    leftTopRadius.toFloat(),
                    rightTopRadius.toFloat(),
                    rightTopRadius.toFloat(),
                    rightBottomRadius.toFloat(),
                    rightBottomRadius.toFloat(),
                    leftBottomRadius.toFloat(),
                    leftBottomRadius.toFloat()
                )
                path.addRoundRect(rectF, radii, Path.Direction.CW)
                canvas.drawPath(path, fillPaint)
            }
            1 -> {
                // Circle fill uses a square of the shorter side, centered and inset by half the
                // border. Example: 100x80 with borderWidth 4 gives x 10, y 0 and a rectangle from
                // (12, 2) to (88, 78).
                val size = Math.min(width, height)
                val x = (width - size) / 2F
                val y = (height - size) / 2F
                rectF.left = x + borderWidth / 2
                rectF.top = y + borderWidth / 2
                rectF.right = width - x - borderWidth / 2
                rectF.bottom = height - y - borderWidth / 2
                canvas.drawArc(rectF, 0f, 360f, true, fillPaint)
            }
            3 -> {
                rectF.left = (borderWidth / 2).toFloat()
                rectF.top = (borderWidth / 2).toFloat()
                rectF.right = width - borderWidth / 2
                rectF.bottom = height - borderWidth / 2
                canvas.drawArc(rectF, 0f, 360f, true, fillPaint)
            }
        }
    }

    /**
     * 将drawable转换为bitmap对象
     *
     * @param drawable drawable对象
     * @return bitmap对象
     */
    private fun toBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }

        // A BitmapDrawable's bitmap is used at its own pixel size, not at the drawable's bounds.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // A drawable with no intrinsic size, such as a plain color, cannot be rendered to a sized
        // bitmap, so the view then shows no image.
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            return null
        }
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // An opaque drawable needs no alpha channel, so the smaller RGB_565 format is used.
        val config = if (drawable.opacity != PixelFormat.OPAQUE)
            Bitmap.Config.ARGB_8888
        else
            Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        // Other drawables are drawn into a newly created bitmap on each call, and their bounds are
        // left set to the intrinsic size afterwards.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    init {
        // borderWidth and roundRadius have no initializer, so this block sets both to 0 before the
        // constructor body reads borderWidth as its attribute default.
        borderWidth = 0
        roundRadius = borderWidth
    }
}
