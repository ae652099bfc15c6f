/*
 * Expiry-date input row whose title, hint, initial text, enabled state and trailing drawable come
 * from ElderEditText attributes. The typed value is read with every "/" removed and, while the
 * view is visible, converted from MMyy to yyyyMM for the caller. A hidden view reports itself
 * valid and yields an empty date. Text changes and setContentText calls run the optional
 * mEditTextListener, and tapping the title opens a dialog with the dialog_ebank_validate layout.
 */
package com.talrarix.elder.pay.view

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.view.EditLineBaseView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutESafeDateBinding
import com.talrarix.elder.dialog.common.DialogLayout
import app.util.DateUtils

class EPaySafeDateView : BaseConstraintLayout<LayoutESafeDateBinding> {
    private var mEditTextListener: (() -> Unit)? = null
    private val attrs: AttributeSet?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        val a = context.obtainStyledAttributes(attrs, R.styleable.ElderEditText)
        val titleText = a.getString(R.styleable.ElderEditText_title_text)
        val hinitText = a.getString(R.styleable.ElderEditText_hint_text)
        val contentText = a.getString(R.styleable.ElderEditText_edit_text)
        // editable defaults to true. false disables the field, so it only displays the initial
        // edit_text value.
        val isEditable = a.getBoolean(R.styleable.ElderEditText_editable, true)
        val drawbleAfter = a.getResourceId(R.styleable.ElderEditText_drawble_after, -1)
        a.recycle()

        if (!hinitText.isNullOrEmpty()) {
            binding.edEditTextContent.hint = hinitText
        }
        binding.edEditTextContent.isEnabled = isEditable
        if (!contentText.isNullOrEmpty()) {
            binding.edEditTextContent.setText(contentText)
        }

        if (drawbleAfter != -1) {
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawbleAfter, 0)
        }
        if (!titleText.isNullOrEmpty()) {
            binding.tvTitle.text = Html.fromHtml(titleText)
        }

        binding.initListeners()
    }

    fun LayoutESafeDateBinding.initListeners() {
        tvTitle.setOnClickListener { view: View ->
            showValidateDialog(
                obj = this@EPaySafeDateView,
                view = view
            )
        }
        edEditTextContent.setOnFocusChangeListener(
            View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onEditFocusChanged(binding = this, view, hasFocus)
            })
        // Every edit, including a programmatic setText, reaches afterTextChanged and runs the
        // listener. The other two callbacks are empty.
        edEditTextContent.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (mEditTextListener != null) {
                        mEditTextListener!!.invoke()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
    }

    /**
     * For example, "12/27" becomes "1227", the MMyy form that dateContent converts.
     */
    private val contentText: String
        get() = binding.edEditTextContent.text.toString().replace("/", "")

    /**
     * A hidden view is always valid. A visible one only needs a non-empty value after "/" is
     * removed; month and length are not checked.
     */
    val isContentValid: Boolean
        get() {
            if (visibility == View.VISIBLE) {
                val content = contentText
                if (content.isEmpty()) {
                    return false
                }
            }
            return true
        }

    val dateContent: String
        /**
         * 将MMyy转换成 yyyyMM
         */
        get() {
            // A hidden view returns an empty string instead of converting.
            if (visibility != View.VISIBLE) {
                return ""
            }
            return DateUtils.convertDateSafe(
                contentText,
                DateUtils.getFormat("MMyy"),
                DateUtils.getFormat("yyyyMM")
            )
        }

    fun getMEditTextListener(): (() -> Unit)? {
        return mEditTextListener
    }

    fun setMEditTextListener(mEditTextListener: (() -> Unit)?) {
        this.mEditTextListener = mEditTextListener
    }

    fun setContentText(contentText: String) {
        // setText already fires the TextWatcher above, so the listener runs from there and once
        // more here.
        binding.edEditTextContent.setText(contentText)
        if (mEditTextListener != null) {
            mEditTextListener!!.invoke()
        }
    }

    companion object {
        /**
         * The clicked view is not used. The dialog is shown on the host activity, which must be an
         * AppCompatActivity.
         */
        private fun showValidateDialog(obj: EPaySafeDateView, view: View) {
            DialogLayout.show(
                obj.context as AppCompatActivity,
                R.layout.dialog_ebank_validate
            )
        }

        /**
         * Only the underline colour follows focus, and no validation happens here.
         */
        private fun onEditFocusChanged(binding: LayoutESafeDateBinding, view: View, hasFocus: Boolean) {
            if (hasFocus) {
                binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
            } else {
                binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
            }
        }
    }
}
