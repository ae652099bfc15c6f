/*
 * Draws a two-line underline for an input row and animates between focus, no-focus and error
 * looks. inflateLayout adds the line layout into this view and finds both lines.
 * setBackgroundColor then switches on EditStatus and stores the current status, so a repeated call
 * with the same value does nothing.
 */
package com.talrarix.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.AnimationHelper
import com.talrarix.base.R

/**
 * 为了处理文字未聚焦和聚焦状态下颜色动态变化
 */
open class EditLineBaseView : ConstraintLayout {
    /**
     * Accent line, scaled in on focus and out otherwise; set by inflateLayout.
     */
    var lineFocus: View? = null
    /**
     * Base line, recolored for the no-focus and error states.
     */
    var viewBgLine: View? = null
    var status: EditStatus = EditStatus.NO_FOCUS

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflateLayout(context)
    }

    /**
     * This constructor also inflates the layout, so lineFocus and viewBgLine are set before
     * setBackgroundColor dereferences them with !!.
     */
    constructor(context: Context?, attributeSet: AttributeSet?, i: Int) : super(
        context!!,
        attributeSet,
        i
    ) {
        inflateLayout(this.context)
    }

    private fun inflateLayout(context: Context) {
        // Passing this as the root attaches the inflated children and returns this view, so the
        // lookups search its own children.
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.layout_base_edittext_line,
            this
        )
        lineFocus = rootView.findViewById(R.id.line_focus)
        viewBgLine = rootView.findViewById(R.id.view_bg_line)
        setBackgroundColor(EditStatus.NO_FOCUS)
    }

    /**
     * FOCUS recolors and shows only the accent line; NO_FOCUS and ERROR recolor the base line and
     * hide the accent. Because FOCUS leaves the base line alone, going from ERROR to FOCUS keeps
     * the red base line until NO_FOCUS is set.
     */
    fun setBackgroundColor(edit: EditStatus) {
        if (status == edit) return
        status = edit
        if (EditStatus.FOCUS == edit) {
            lineFocus!!.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.edit_text_after_drak
                )
            )
            AnimationHelper.animateScaleX(lineFocus!!, 350, true)
        } else if (EditStatus.NO_FOCUS == edit) {
            viewBgLine!!.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.under_line_color
                )
            )
            AnimationHelper.animateScaleX(lineFocus!!, 350, false)
        } else if (EditStatus.ERROR == edit) {
            viewBgLine!!.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_red_error
                )
            )
            AnimationHelper.animateScaleX(lineFocus!!, 350, false)
        }
    }

    enum class EditStatus {
        FOCUS, NO_FOCUS, ERROR
    }
}
