/*
 * A vertical index bar that draws each character of `letters` in its own equal-height slot and
 * turns the touch's y position into a slot index. dispatchTouchEvent writes `selectedIndex`, and
 * onDraw reads it to pick each letter's colour. When the selected letter changes, the bar notifies
 * `letterChangedListener`, shows the letter in `textDialog` and swaps to the selected background.
 * Lifting the finger or cancelling the gesture clears the selection and restores the normal
 * background.
 */
package com.talrarix.base.common.widget

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import app.util.spToPxWithContext
import com.talrarix.base.R

class LetterBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    @Px
    var letterSize = spToPxWithContext(15, this.context)
        set(value) {
            field = value
            // The lazy `paint` is first created here, when init assigns a size.
            paint.textSize = field
            postInvalidate()
        }

    var letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#"

    @ColorInt
    var letterColor = 0xff666666.toInt()
        set(value) {
            field = value
            postInvalidate()
        }

    @ColorInt
    var letterSelectColor = 0xff666666.toInt()
        set(value) {
            field = value
            postInvalidate()
        }

    var letterBackground: Drawable? = null
        set(value) {
            field = value
            postInvalidate()
        }

    var letterSelectBackground: Drawable? = null
        set(value) {
            field = value
            postInvalidate()
        }

    var letterBold = false
        set(value) {
            field = value
            paint.typeface = if (field) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            postInvalidate()
        }

    var letterCenter = false
        set(value) {
            field = value
            postInvalidate()
        }

    var letterChangedListener: ((String, Int) -> Unit)? = null

    var textDialog: TextView? = null

    private var selectedIndex = -1
    /**
     * This is declared above init so the lazy delegate exists before init's setters touch `paint`.
     * Moved below init, those setters would fail. The shared factory still builds a new Paint for
     * each view.
     */
    private val paint: Paint by lazy(PaintFactory.instance)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LetterBar, 0, 0)
        letters = ta.getString(R.styleable.LetterBar_letters) ?: letters

        letterSize = ta.getDimension(R.styleable.LetterBar_letterSize, letterSize)
        letterColor = ta.getColor(R.styleable.LetterBar_letterColor, letterColor)
        letterSelectColor =
            ta.getColor(R.styleable.LetterBar_letterSelectColor, letterSelectColor)

        letterBackground = ta.getDrawable(R.styleable.LetterBar_letterBackground)
        letterSelectBackground = ta.getDrawable(R.styleable.LetterBar_letterSelectBackground)

        letterBold = ta.getBoolean(R.styleable.LetterBar_letterBold, letterBold)
        letterCenter = ta.getBoolean(R.styleable.LetterBar_letterCenter, letterCenter)
        ta.recycle()
        // Calls super because this class's own override discards every background.
        super.setBackgroundDrawable(letterBackground)
        // Being clickable makes the view consume ACTION_DOWN, so MOVE and UP events keep arriving
        // for the gesture.
        isClickable = true
    }

    // The background follows the touch state only; outside changes are ignored.
    override fun setBackgroundDrawable(background: Drawable?) {}

    @TargetApi(16)
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val y = event.y
        val oldIndex = selectedIndex
        // Example: height 540, no padding, 27 letters, y=100 gives 27*100/540 = 5, the sixth
        // letter. A y exactly at the bottom edge gives 27, which the bound check below rejects.
        val section = when {
            y < paddingTop -> -1
            y > height - paddingBottom -> -1
            else -> (letters.length * ((y - paddingTop) / (height - paddingTop - paddingBottom))).toInt()
        }
        selectedIndex = section

        // UP and CANCEL always reset the selection, hide the dialog and restore the normal
        // background.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            selectedIndex = -1
            textDialog?.visibility = View.INVISIBLE
            super.setBackgroundDrawable(letterBackground)
        } else if (oldIndex != selectedIndex && selectedIndex != -1 && selectedIndex <= letters.length - 1) {
            val letter = letters.substring(selectedIndex, selectedIndex + 1)

            letterChangedListener?.invoke(letter, selectedIndex)

            textDialog?.apply {
                this.text = letter
                this.visibility = View.VISIBLE
            }
            super.setBackgroundDrawable(letterSelectBackground)
        }
        // Redraws on every event so the highlight colour follows `selectedIndex`.
        invalidate()
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        for (index in 0 until letters.length) {
            val keyword = letters.substring(index, index + 1)
            val textWidth = paint.measureText(keyword)
            paint.color = if (index == selectedIndex) letterSelectColor else letterColor
            // With `letterCenter`, x centres the letter across the full width and ignores padding.
            // Otherwise the letter is centred in a `letterSize`-wide column starting at
            // paddingLeft.
            canvas.drawText(
                keyword,
                if (letterCenter) (width - textWidth) / 2
                else paddingLeft + (letterSize - textWidth) / 2,
                ((height - paddingTop - paddingBottom) / letters.length * (index + 1) + paddingTop).toFloat(),
                paint
            )
        }
        super.onDraw(canvas)
    }

    /**
     * A single shared function object that `lazy` calls to build an anti-aliased Paint.
     */
    private class PaintFactory : () -> Paint {
        override fun invoke(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).also { it.isAntiAlias = true }
        }

        companion object {
            val instance = PaintFactory()
        }
    }
}
