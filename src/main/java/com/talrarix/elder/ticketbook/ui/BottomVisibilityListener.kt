/*
 * Hides the confirm screen's bottom bar while the soft keyboard is shown and shows it again once
 * the keyboard closes; a null includeBottom or layoutBottom makes it a no-op.
 */
package com.talrarix.elder.ticketbook.ui

import androidx.core.view.isVisible
import com.talrarix.elder.databinding.ActivityEticketbookConfirmBinding
import app.common.KeyboardVisibilityDetector

internal class BottomVisibilityListener(
    private val binding: ActivityEticketbookConfirmBinding,
) : KeyboardVisibilityDetector.OnSoftKeyBoardChangeListener {
    // 键盘弹出时隐藏底部栏
    override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        binding.includeBottom?.layoutBottom?.isVisible = !keyboardVisible
    }
}
