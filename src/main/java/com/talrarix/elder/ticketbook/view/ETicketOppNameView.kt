/*
 * Name input with a language toggle that switches between an English surname and given-name pair
 * and a Chinese pair. The radio group shows one pair and hides the other, and each name getter
 * returns an empty string while its field is hidden, so callers get only the active language's
 * names. One change listener is shared by all four fields and is also fired on every toggle.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEOppNameBinding

class ETicketOppNameView(context: Context, private val attributeSet: AttributeSet?) :
    BaseConstraintLayout<LayoutEOppNameBinding>(context, attributeSet) {

    /**
     * Assigning it passes the same callback into all four fields.
     */
    var mEditTextListener: (() -> Unit)? = null
        set(value) {
            field = value
            binding.etLastName.setMEditTextListener(field)
            binding.etFirstName.setMEditTextListener(field)
            binding.etCnlastName.setMEditTextListener(field)
            binding.etCnfirstName.setMEditTextListener(field)
        }

    init {
        // Field titles are built from string_small_after with a localized label and an English
        // label, then set as HTML.
        binding.etLastName.setContentTitleHtml(
            String.format(
                context.getString(R.string.string_small_after),
                context.getString(R.string.surname),
                context.getString(R.string.en_surname)
            )
        )
        binding.etFirstName.setContentTitleHtml(
            String.format(
                context.getString(R.string.string_small_after),
                context.getString(R.string.given_name),
                context.getString(R.string.en_given_name)
            )
        )

        // Visibility changes only when the checked button changes; before that, the layout decides
        // which pair shows.
        binding.rgLanguage.setOnCheckedChangeListener { _, checkId ->
            setCnNameShow(checkId == R.id.rb_cn)
            mEditTextListener?.invoke()
        }
    }

    val lastName: String
        get() {
            return if (binding.etLastName.visibility == View.VISIBLE) binding.etLastName.getContentText() else ""
        }

    val firstName: String
        get() {
            return if (binding.etFirstName.visibility == View.VISIBLE) binding.etFirstName.getContentText() else ""
        }

    val cnLastName: String
        get() {
            return if (binding.etCnlastName.visibility == View.VISIBLE) binding.etCnlastName.getContentText() else ""
        }

    val cnFirstName: String
        get() {
            return if (binding.etCnfirstName.visibility == View.VISIBLE) binding.etCnfirstName.getContentText() else ""
        }

    fun setButtonShowEn(isShowEn: String) {
        // Any value other than exactly "EN", including "en", selects Chinese; checking a button
        // that is already checked fires no change.
        binding.rgLanguage.check(if (isShowEn == "EN") R.id.rb_en else R.id.rb_cn)
    }

    private fun setCnNameShow(isShow: Boolean) {
        binding.etCnlastName.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.etCnfirstName.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.etLastName.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.etFirstName.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    /**
     * Does not call super, so only the four fields are disabled; the view itself and the language
     * radio group keep their enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.etCnlastName.isEnabled = enabled
        binding.etCnfirstName.isEnabled = enabled
        binding.etLastName.isEnabled = enabled
        binding.etFirstName.isEnabled = enabled
    }
}
