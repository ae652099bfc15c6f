/*
 * Extends the text layout with an add-passenger button placed at its end, and returns the text
 * uppercased. Each styling property passes its new value to the button in its setter. The init
 * block reads the PassengerLayout XML attributes and assigns every property through those setters.
 * A button click calls addPassengerClickListener when one is set.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.talrarix.base.R
import com.talrarix.base.common.widget.AirButton
import app.util.getColor
import app.util.spToPxWithContext
import java.util.Locale

open class PassengerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block because Kotlin runs initializers in the order they are
     * written, and the setters called from init need this button to exist already.
     */
    private val addPassengerButton =
        AirButton(context).apply {
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setOnClickListener(this@PassengerLayout::onAddPassengerClick)
        }

    var addPassengerClickListener: (() -> Unit)? = null
    
    /**
     * Property initializers store the default straight into the backing field without calling the
     * setter, so the button only receives these values when init reassigns them.
     */
    var addPassengerVisible = true
        set(value) {
            field = value
            addPassengerButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    var addPassengerText: CharSequence? = ""
        set(value) {
            field = value
            addPassengerButton.text = value
        }

    /**
     * Defaults of 12, 96, 36 and 6 are converted with spToPxWithContext and truncated to whole
     * pixels by toInt.
     */
    @Px
    var addPassengerTextSize: Int = spToPxWithContext(12, this.context).toInt()
        set(value) {
            field = value
            addPassengerButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    @Px
    var addPassengerMinWidth: Int = spToPxWithContext(96, this.context).toInt()
        set(value) {
            field = value
            addPassengerButton.minWidth = value
        }

    @Px
    var addPassengerMinHeight: Int = spToPxWithContext(36, this.context).toInt()
        set(value) {
            field = value
            addPassengerButton.minHeight = value
        }

    @ColorInt
    var addPassengerTextColor: Int = getColor(R.color.text_layout_text_color)
        set(value) {
            field = value
            addPassengerButton.setTextColor(value)
        }

    var addPassengerDrawable: Drawable? = null
        set(value) {
            field = value
            addPassengerButton.setDrawable(0, value)
        }

    @Px
    var addPassengerDrawablePadding: Int = spToPxWithContext(6, this.context).toInt()
        set(value) {
            field = value
            addPassengerButton.drawablePadding = value
        }

    var addPassengerBackground: Drawable? = null
        set(value) {
            field = value
            addPassengerButton.background = value
        }

    /**
     * Uppercases with Locale.ROOT so the result does not change with the device locale; spaces are
     * kept.
     */
    override fun getTextString(): String =
        super.getTextString().uppercase(Locale.ROOT)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PassengerLayout)
        addPassengerVisible =
            ta.getBoolean(R.styleable.PassengerLayout_addPassengerVisible, addPassengerVisible)
        // getText returns null when the attribute is absent, so the button text is then null
        // rather than the empty default. The drawable and background reads below also give null
        // when absent, which clears the button's background.
        addPassengerText =
            ta.getText(R.styleable.PassengerLayout_addPassengerText)
        addPassengerTextSize = ta.getDimensionPixelSize(
            R.styleable.PassengerLayout_addPassengerTextSize,
            addPassengerTextSize
        )
        addPassengerTextColor =
            ta.getColor(R.styleable.PassengerLayout_addPassengerTextColor, addPassengerTextColor)
        addPassengerDrawable =
            ta.getDrawable(R.styleable.PassengerLayout_addPassengerDrawable)
        addPassengerDrawablePadding =
            ta.getDimensionPixelSize(
                R.styleable.PassengerLayout_addPassengerDrawablePadding,
                addPassengerDrawablePadding
            )
        addPassengerMinHeight =
            ta.getDimensionPixelSize(
                R.styleable.PassengerLayout_addPassengerMinHeight,
                addPassengerMinHeight
            )
        addPassengerMinWidth = ta.getDimensionPixelSize(
            R.styleable.PassengerLayout_addPassengerMinWidth,
            addPassengerMinWidth
        )
        addPassengerBackground =
            ta.getDrawable(R.styleable.PassengerLayout_addPassengerBackground)
        ta.recycle()

        // Adds the button as the last child without requesting a new layout, and registers it in
        // the inherited textEndViews list.
        addViewInLayout(addPassengerButton, -1, addPassengerButton.layoutParams)
        textEndViews.add(addPassengerButton)

        inputView.transformationMethod = PlainTransformation()
        textView.transformationMethod = PlainTransformation()
    }

    private fun onAddPassengerClick(it: View) {
        // With no listener set, the click does nothing.
        addPassengerClickListener?.invoke()
    }

}
