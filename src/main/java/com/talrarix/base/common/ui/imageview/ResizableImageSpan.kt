/*
 * Image span for a TextView that can scale its drawable to a fixed height and center it on the
 * text line. getDrawable sets the drawable's bounds to maxHeight while keeping the intrinsic
 * aspect ratio. When centerVertically is set, draw uses those bounds to place the image halfway
 * between the ascent and descent lines; otherwise ImageSpan draws it.
 */
package com.talrarix.base.common.ui.imageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.style.ImageSpan
import androidx.annotation.Dimension

/**
 * 在TextView中设置Drawable
 */
class ResizableImageSpan : ImageSpan {


    /**
     * When false, draw leaves placement entirely to ImageSpan.
     */
    private var centerVertically = false


    /**
     * Target height in pixels; 0 or less keeps whatever bounds the superclass drawable already
     * has.
     */
    @Dimension
    private var maxHeight = 0

    constructor(drawable: Drawable, centerVertically: Boolean, @Dimension maxHeight : Int) : super(drawable) {
        this.centerVertically = centerVertically
        this.maxHeight = maxHeight
    }

    constructor(context: Context, bitmap: Bitmap, centerVertically: Boolean, @Dimension maxHeight : Int) : super(context, bitmap) {
        this.centerVertically = centerVertically
        this.maxHeight = maxHeight
    }

    constructor(context: Context, uri: Uri, centerVertically: Boolean, @Dimension maxHeight : Int) : super(context, uri) {
        this.centerVertically = centerVertically
        this.maxHeight = maxHeight
    }

    constructor(context: Context, resourceId: Int, centerVertically: Boolean, @Dimension maxHeight : Int) : super(context, resourceId) {
        this.centerVertically = centerVertically
        this.maxHeight = maxHeight
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        if (centerVertically && drawable != null) {
            val fm = paint.fontMetricsInt
            // The text's middle is the mean of the ascent and descent lines around baseline y, and
            // subtracting half the drawable height lines the two centers up. Example: y 100,
            // ascent -30, descent 10 gives (200+10-30)/2 = 90; a 20px-high drawable gets transY 80
            // and spans 80 to 100.
            val transY = (y + y + fm.descent + fm.ascent) / 2 - drawable!!.bounds.bottom / 2
            // save and restore keep the translation from affecting later drawing on the same
            // canvas.
            canvas.save()
            canvas.translate(x, transY.toFloat())
            drawable!!.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        }
    }

    override fun getDrawable(): Drawable? {
        val drawable = super.getDrawable()
        if (maxHeight > 0 && drawable != null) {
            // Width follows the intrinsic aspect ratio. Example: intrinsic 40x20 with maxHeight 30
            // gives ratio 1.5 and bounds 60x30.
            val ratio = maxHeight / drawable.intrinsicHeight.toFloat()
            drawable.setBounds(0, 0, (ratio * drawable.intrinsicWidth).toInt(), maxHeight)
        }
        return drawable
    }
}
