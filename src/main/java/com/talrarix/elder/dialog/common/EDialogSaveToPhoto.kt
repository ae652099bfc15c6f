/*
 * Shows a two-choice dialog: saving dismisses the dialog and then runs the callback given to
 * show(), while cancel only dismisses.
 */
package com.talrarix.elder.dialog.common

import androidx.appcompat.app.AppCompatActivity
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogESaveToPhotoBinding
import com.talrarix.elder.dialog.password.DialogPassword

/**
 * 保存图片到相册弹窗
 */
class EDialogSaveToPhoto : BaseEDialog<CommonPresenter, DialogESaveToPhotoBinding>() {

  var onSaveAction: (() -> Unit)? = null

  companion object {
    fun show(activity: AppCompatActivity, callback: (() -> Unit)?) {
      EDialogSaveToPhoto()
        .apply {
          onSaveAction = callback
        }.showIn(activity, DialogPassword::class.java.simpleName)
    }
  }

  override fun DialogESaveToPhotoBinding.onBindingCreated() {
    tvSavePhoto.setOnClickListener {
      dismiss()
      // Runs after dismiss(), so the callback runs while the dialog is already closing; a null
      // callback makes saving just close it.
      onSaveAction?.invoke()
    }
    tvCancel.setOnClickListener {
      dismiss()
    }
  }
}
