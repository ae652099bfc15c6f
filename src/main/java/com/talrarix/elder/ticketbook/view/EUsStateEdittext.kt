/*
 * Provides a titled input for a US state that works in two modes, set by setAmericaType. For "CA"
 * or "US" the edit text is disabled, and a tap on the layout opens DialogUs to pick a state. For
 * any other type the field stays enabled for free typing. A picked state's name is shown as text,
 * while its code goes into the edit text's tag. getAmericaStateId later reads either the typed
 * text or that tag, depending on the enabled flag.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.model.common.AmericaStateModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.unity.UsEStateModel
import com.talrarix.elder.databinding.LayoutEedittextNormalBinding
import com.talrarix.elder.dialog.us.ui.DialogUs
import app.util.TextFormatUtils

class EUsStateEdittext(
    context: Context, private val attributeSet: AttributeSet?,
) : BaseConstraintLayout<LayoutEedittextNormalBinding>(context, attributeSet) {


    /**
     * Code of the last picked state, handed back to DialogUs so it opens on the current choice.
     */
    private var americaStateCode: String = ""
    /**
     * Last value given to setAmericaType, passed to DialogUs along with the state code.
     */
    private var americaType: String = ""

    /**
     * Invoked only from onStateSelected after a dialog pick, not on typing.
     */
    var mEditTextListener: (() -> Unit)? = null     //编辑输入变化

    init {
        binding.initEventAndData()
    }

    fun LayoutEedittextNormalBinding.initEventAndData() {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ElderEditText)
        val titleText = array.getString(R.styleable.ElderEditText_title_text)
        val hintText = array.getString(R.styleable.ElderEditText_hint_text)
        // The styled attributes must be recycled after reading; both values are already copied
        // out.
        array.recycle()
        if (!hintText.isNullOrEmpty()) {
            edEditTextContent.hint = hintText
        } else {
            edEditTextContent.setHint(R.string.select_state)
        }
        if (!titleText.isNullOrEmpty()) {
            tvTitle.text = Html.fromHtml(titleText)
        } else {
            tvTitle.setText(R.string.usa_state)
        }

        setOnClickListener {
            // A disabled field means picker mode; in typing mode, taps on the layout do nothing
            // here.
            if (!edEditTextContent.isEnabled) {
                (context as AppCompatActivity).apply {
                    TextFormatUtils.hideKeyboard(this)
                    DialogUs.show(this, UsEStateModel(americaType, americaStateCode)) { data ->
                        onStateSelected(data)
                    }
                }
            }
        }
    }

    fun hasContent(): Boolean {
        return getContentText().isNotEmpty()
    }


    fun onStateSelected(data: AmericaStateModel?) {
        // A null pick is ignored and the earlier name and code stay in place.
        if (data != null) {
            americaStateCode = data.CODE ?: ""
            binding?.edEditTextContent?.setText(data.STATE_NAME ?: "")
            // The code is kept in the tag because the visible text holds the state name.
            binding?.edEditTextContent?.tag = data.CODE ?: ""

            mEditTextListener?.invoke()
        }
    }

    fun getAmericaStateId(): String? {
        var str: String? = ""
        // In typing mode the typed text is the ID; in picker mode it is the tag, which is null if
        // nothing was picked.
        if (binding?.edEditTextContent?.isEnabled!!) {
            str = getContentText()
        } else {
            str = binding?.edEditTextContent?.tag as String?
        }
        return str
    }

    fun getContentText(): String {
        return binding.edEditTextContent.text?.toString().toString()
    }

    public fun setAmericaType(americaType: String) {
        this.americaType = americaType
        // Only an exact "CA" or "US" selects picker mode; for example, "MX" gives an editable
        // field.
        var isChoose = (americaType == "CA" || americaType == "US")
        if (isChoose) {
            binding?.edEditTextContent?.setHint(R.string.please_choose)
            binding?.ivArrow?.visibility = View.VISIBLE
        } else {
            binding?.edEditTextContent?.setHint(R.string.please_enter)
            binding?.ivArrow?.visibility = View.GONE
        }
        // This enabled flag is what the click listener and getAmericaStateId use to tell the two
        // modes apart.
        binding?.edEditTextContent?.isEnabled = !isChoose
    }

    fun setContentText(orderDesc: String?) {
        // The tag is not touched here, so in picker mode getAmericaStateId still returns the last
        // picked code.
        binding.edEditTextContent.setText(orderDesc)
    }
}
