/*
 * Builds a ConstraintLayout with one image above one centered text line and a 100dp top inset, for
 * showing a no-content state. The image and text come from the empty_image and empty_text XML
 * attributes, or later from the setters, which put a drawable resource and a string into the two
 * child views. The create factories build an instance in code and set the text and size in one
 * step. Both child views are exposed read-only through emptyImageView and emptyTextView.
 */
package com.talrarix.base.common.ui.status

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrarix.base.R
import app.util.dpToPxInt as dpToPx

/**
 * 空数据视图
 */
class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val imageView = ImageView(context)
    private val textView = TextView(context)

    val emptyImageView: ImageView get() = imageView
    val emptyTextView: TextView get() = textView

    init {
        // When the view is built from code, attrs is null, so image and text come back null and
        // both views stay blank until a setter runs.
        val array = context.obtainStyledAttributes(attrs, R.styleable.EmptyView)
        val image = array.getDrawable(R.styleable.EmptyView_empty_image)
        val text = array.getString(R.styleable.EmptyView_empty_text)
        array.recycle()

        setPadding(0, dpToPx(100, this.context).toInt(), 0, 0)

        imageView.apply {
            id = R.id.iv_empty
            scaleType = ImageView.ScaleType.CENTER
            setImageDrawable(image)
        }
        textView.apply {
            id = R.id.tv_empty
            setTextSize(13f)
            setTextColor(ContextCompat.getColor(context, R.color.text_3))
            setText(text)
            gravity = Gravity.CENTER
        }
        addView(
            imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // 0 is ConstraintLayout's parent id, so the image is pinned to the parent's start,
                // end and top, which centers it horizontally.
                this.startToStart = 0
                this.endToEnd = 0
                this.topToTop = 0
            })
        addView(
            textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                this.startToStart = 0
                this.endToEnd = 0
                // This relies on the id given to imageView above; without that id the text could
                // not be chained below the image.
                this.topToBottom = imageView.id
                this.topMargin = this@EmptyView.dpToPx(6, this@EmptyView.context).toInt()
                this.leftMargin = this@EmptyView.dpToPx(20, this@EmptyView.context).toInt()
                this.rightMargin = this@EmptyView.dpToPx(20, this@EmptyView.context).toInt()
            })
    }

    /**
     * Forwards to TextView.setTextSize(Float), which reads the value as scaled pixels.
     */
    fun setTextSize(size: Float) {
        textView.setTextSize(size)
    }

    /**
     * Both setEmpty overloads pair the given text with the fixed img_wuneirong drawable.
     */
    fun setEmpty(@StringRes text: Int) {
        setImageAndTextRes(R.drawable.img_wuneirong, text)
    }

    fun setEmpty(text: CharSequence) {
        setImageAndText(R.drawable.img_wuneirong, text)
    }

    fun setImageAndTextRes(@DrawableRes image: Int, @StringRes text: Int) {
        imageView.setImageResource(image)
        textView.setText(text)
    }

    fun setImageAndText(@DrawableRes image: Int, text: CharSequence) {
        imageView.setImageResource(image)
        textView.text = text
    }

    companion object {

        /**
         * The default of 13f matches the size set in init, so leaving it out changes nothing.
         */
        fun create(context: Context, @StringRes text: Int, textSize: Float = 13f): EmptyView {
            return EmptyView(context).apply {
                setEmpty(text)
                setTextSize(textSize)
            }
        }

        fun create(context: Context, text: CharSequence, textSize: Float = 13f): EmptyView {
            return EmptyView(context).apply {
                setEmpty(text)
                setTextSize(textSize)
            }
        }
    }
}
