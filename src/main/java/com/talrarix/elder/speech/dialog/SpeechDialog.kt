package com.talrarix.elder.speech.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.speech.SpeechPlayer
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogESpeechBinding

/**
 * 可语音播报的确认弹窗
 */
class SpeechDialog : BaseEDialog<CommonPresenter, DialogESpeechBinding>() {

  /**
   * Not kept in arguments, so a recreated instance has null here and reports nothing.
   */
  var onResult: ((Boolean) -> Unit)? = null

  companion object {
    fun show(activity: AppCompatActivity, content: String, callback: (Boolean) -> Unit) {
      SpeechDialog()
        .apply {
          arguments = Bundle().apply { putString("content", content) }
          onResult = callback
        }.showIn(activity, SpeechDialog::class.java.simpleName)
    }
  }

  override fun DialogESpeechBinding.onBindingCreated() {
    val content = arguments?.getString("content")
    tvSpeech.text = content
    ivVoice.setOnClickListener {
      SpeechPlayer.getInstance().speak(content)
    }
    // Confirm reports true; cancel and close report false. Playback stops with the dialog.
    btnConfirm.setOnClickListener { close(true) }
    btnCancel.setOnClickListener { close(false) }
    ivClose.setOnClickListener { close(false) }
  }

  private fun close(confirmed: Boolean) {
    SpeechPlayer.getInstance().stop()
    dismiss()
    onResult?.invoke(confirmed)
  }
}
