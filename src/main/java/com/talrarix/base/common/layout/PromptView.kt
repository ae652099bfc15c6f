/*
 * Shows a title above a block of content in a vertical LinearLayout. The content is shown either
 * as plain text or as HTML with tappable links, and link taps go to urlClickListener. The content
 * setter does the rendering. The link colour, underline and HTML mode setters assign the content
 * to itself, so it is rendered again with the new setting. A blank title hides only the title,
 * while blank content hides the whole view.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import com.talrarix.base.R
import app.util.dpToPxInt
import app.util.spToPxWithContext
import app.util.HtmlTextHelper
import app.util.getColor

class PromptView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, def: Int = 0) : LinearLayout(context, attributeSet, def) {
    private val promptTitleView: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val promptContentView: AppCompatTextView = AppCompatTextView(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    var promptTitle: CharSequence? = ""
        set(value) {
            field = value
            promptTitleView.text = value
            // A null or blank title hides the title view, and the content then sits at the top.
            promptTitleView.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        }

    @ColorInt
    var promptTitleColor: Int = getColor(R.color.text_60)
        set(value) {
            field = value
            promptTitleView.setTextColor(value)
        }

    @Px
    var promptTitleSize: Int = spToPxWithContext(14, this.context).toInt()
        set(value) {
            field = value
            promptTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    var promptContent: CharSequence? = ""
        set(value) {
            field = value
            if (promptHtmLMode) {
                // Null content is rendered as an empty string. The callback reads urlClickListener
                // at tap time, so a listener set later is still called.
                HtmlTextHelper.setTextWithLinks(promptContentView,value?.toString()?:"",promptLinkColor,promptIsUnderlineText){
                    url, index -> urlClickListener?.invoke(url, index)
                }
            } else {
                promptContentView.text = value
            }
            // Hides the whole PromptView, title included, when the content is blank. This happens,
            // for example, when no promptContent attribute is given.
            visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        }

    @ColorInt
    var promptContentColor: Int = getColor(R.color.text_60)
        set(value) {
            field = value
            promptContentView.setTextColor(value)
        }

    @Px
    var promptContentSize: Int = spToPxWithContext(14, this.context).toInt()
        set(value) {
            field = value
            promptContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())
        }

    @Px
    var promptDistance: Int = dpToPxInt(4, this.context).toInt()
        set(value) {
            field = value
            // Sets only the title's bottom margin, which is the gap to the content, and resets its
            // other three margins to 0.
            val params = promptTitleView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, value)
            promptTitleView.layoutParams = params
        }

    @ColorInt
    var promptLinkColor: Int = getColor(R.color.color_blue_0085ff)
        set(value) {
            field = value
            promptContent = promptContent
        }

    var promptIsUnderlineText:Boolean=false
        set(value) {
            field=value
            promptContent=promptContent
        }

    var promptHtmLMode:Boolean=true
        set(value) {
            field=value
            promptContent=promptContent
        }

    var urlClickListener: ((String, Int) -> Unit)? = null

    /**
     * The content is set before the link colour, underline and HTML mode attributes are read. Each
     * of those setters renders the content again, so the final text uses all three.
     */
    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.PromptView)
        promptTitle = array.getText(R.styleable.PromptView_promptTitle)
        promptTitleColor = array.getColor(R.styleable.PromptView_promptTitleColor, promptTitleColor)
        promptTitleSize = array.getDimensionPixelSize(R.styleable.PromptView_promptTitleSize, promptTitleSize)
        promptContent = array.getText(R.styleable.PromptView_promptContent)
        promptContentColor = array.getColor(R.styleable.PromptView_promptContentColor, promptContentColor)
        promptContentSize = array.getDimensionPixelSize(R.styleable.PromptView_promptContentSize, promptContentSize)
        promptDistance = array.getDimensionPixelSize(R.styleable.PromptView_promptDistance, promptDistance)
        promptLinkColor=array.getColor(R.styleable.PromptView_promptLinkColor,promptLinkColor)
        promptIsUnderlineText=array.getBoolean(R.styleable.PromptView_promptIsUnderlineText,promptIsUnderlineText)
        promptHtmLMode=array.getBoolean(R.styleable.PromptView_promptHtmLMode,promptHtmLMode)
        array.recycle()
        orientation = VERTICAL
        addViewInLayout(promptTitleView, -1, promptTitleView.layoutParams)
        addViewInLayout(promptContentView, -1, promptContentView.layoutParams)

    }

    /**
     * Only this overload throws. The two children are added through addViewInLayout, which does
     * not call it.
     */
    override fun addView(child: View?, width: Int, height: Int) {
        throw RuntimeException("You cannot add a View manually")
    }
}
