/*
 * Agreement view that wraps the cbAgree check box from its layout binding. It adds vertical
 * padding on creation and exposes the box's checked state and change listener. It sets the box
 * text to the joined agreement and instruction strings, passing them through HtmlTextHelper with a
 * grey color and a click callback.
 */
package com.talrarix.elder.common.ui.view.checkbox

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.util.dpToPxInt
import app.util.HtmlTextHelper.setTextWithLinks as setClickableText
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEcheckboxAgreeBinding

class ECheckBoxInstruction
constructor(
    context: Context,
    private val attrs: AttributeSet?
) : BaseConstraintLayout<LayoutEcheckboxAgreeBinding>(context, attrs) {

    init {
        applyVerticalPadding(binding())
    }

    fun applyVerticalPadding(binding: LayoutEcheckboxAgreeBinding) {
        // 10 dp is converted to pixels for the top and bottom padding, and left and right stay 0.
        val verticalPadding = binding.dpToPxInt(10).toInt()
        setPadding(0, verticalPadding, 0, verticalPadding)
    }

    fun isAgreeChecked(): Boolean {
        return binding().cbAgree.isChecked
    }

    val isChecked: Boolean
        get() = isAgreeChecked()

    /**
     * 监听内部 CheckBox 的勾选变化
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding().cbAgree.setOnCheckedChangeListener(listener)
    }

    /**
     * 拼接文案并设置给 CheckBox
     */
    fun setAgreementText(
        checkContent: String,
        instructionContent: String,
        onClick: ((String, Int) -> Unit)?
    ) {
        // The two strings are joined with no separator, and onClick is passed straight to the
        // helper.
        setClickableText(binding().cbAgree, checkContent + instructionContent, ContextCompat.getColor(context,R.color.color_black_grey), true, onClick)
    }

    /**
     * 设置第一个条款内容（拼接标准文案）
     */
    fun setInstructionText(instructionContent: String, onClick: ((String, Int) -> Unit)?) {
        // The terms1 string resource always comes before instructionContent.
        setAgreementText(context.getString(R.string.terms1), instructionContent, onClick)
    }
}
