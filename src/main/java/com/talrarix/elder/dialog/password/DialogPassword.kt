package com.talrarix.elder.dialog.password

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talrarix.base.view.PayPasswordEditText
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.unity.PasswordEModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEPasswordBinding
import app.common.UserSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogPassword : BaseEDialog<CommonPresenter, DialogEPasswordBinding>() {

  //region 私有属性

  private var onPasswordEntered: ((String) -> Unit)? = null

  //endregion

  //region 参数构建

  /**
   * 构建对话框参数
   */
  private fun buildArguments(model: PasswordEModel): Bundle = Bundle().apply {
    putSerializable("passwordModel", model)
    putString("style", "alertDialog")
    putBoolean("touch_outside", false)
  }

  //endregion

  //region 布局和视图绑定

  /**
   * 绑定对话框内容
   */
  override fun DialogEPasswordBinding.onBindingCreated() {
    // A dialog the system recreates has no callback (it is not in the arguments), so it closes at
    // once instead of taking a password that nothing would use.
    if (onPasswordEntered == null) {
      dismiss()
      return
    }
    widthRatio = 0.8

    // This cast assumes the model was put in by buildArguments(). show() always does that.
    val passwordModel = requireArguments().getSerializable("passwordModel") as PasswordEModel
    tvDialogTitle.text = passwordModel.title ?: ""
    val content = passwordModel.content ?: ""
    val mileageAmount = passwordModel.mileageAmount ?: ""
    if (content.isEmpty()) {
      tvDialogContent.visibility = View.GONE
    } else {
      tvDialogContent.text = content
    }

    // 显示里程或金额
    if (mileageAmount.isEmpty()) {
      tvDialogMileageAmount.visibility = View.GONE
      tvUserMileage.visibility = View.GONE
      tvMilageTag.visibility = View.GONE
    } else {
      // An amount ending in the currency string is treated as money, so the mileage tag and the
      // balance line are not shown.
      if (mileageAmount.endsWith(getString(R.string.string_rmb))) {
        tvMilageTag.visibility = View.GONE
        tvDialogMileageAmount.text = mileageAmount
        tvUserMileage.text = ""
      } else {
        // Only the exact string "0" shows the free label. Values like "0.0" are shown as given.
        if ("0" == mileageAmount) {
          tvDialogMileageAmount.setText(R.string.free)
          tvMilageTag.visibility = View.GONE
        } else {
          tvDialogMileageAmount.text = mileageAmount
        }
        tvUserMileage.text = getString(R.string.mile_account_yue, UserSession.getMileage())
      }
    }

    // 初始化密码输入控件
    pwdEditDialog.initViews(R.drawable.bg_gray_radius_3, 1, R.color.color_c, R.color.color_black_333333, 18)
    // 设置完成回调
    pwdEditDialog.setOnTextFinishListener(object : PayPasswordEditText.OnTextFinishListener {
      override fun onTextFinish(str: String) {
        if (str.isNullOrEmpty()) {
          return
        }
        // Only a six-character entry fires the callback and closes the dialog. Shorter finished
        // text is ignored and the dialog stays open.
        if (str.length == 6) {
          onPasswordEntered?.invoke(str)
          dismiss()
        }
      }
    })

    // 延迟200毫秒后聚焦密码输入框
    lifecycleScope.launch {
      // The 200 ms delay runs in lifecycleScope, so the focus call is cancelled if that lifecycle
      // ends first.
      delay(200)
      pwdEditDialog.focusInput()
    }
  }

  //endregion

  //region 事件处理方法

  /**
   * 绑定点击事件
   */
  override fun DialogEPasswordBinding.onBindingReady() {
    // 关闭按钮点击事件
    ivDialogClose.setOnClickListener { onCloseClicked(it) }
  }

  /**
   * 处理关闭按钮点击事件
   */
  private fun onCloseClicked(view: View) {
    dismiss()
  }

  //endregion

  //region 窗口参数调整

  /**
   * 调整窗口参数
   */
  override fun adjustLayoutParams(params: WindowManager.LayoutParams) {
    // 设置垂直布局参数
    params.gravity = Gravity.TOP
    // With TOP gravity, this margin is a fraction of the window height, so 0.2 moves the dialog
    // down by a fifth of the screen.
    params.verticalMargin = 0.2f
  }

  //endregion

  //region 对话框构建器

  /**
   * 对话框启动器
   */
  companion object DialogLauncher {

    /**
     * 显示密码输入对话框
     * @param passwordModel 密码模型
     * @param onPasswordEntered 密码输入完成回调
     */
    fun show(activity: AppCompatActivity, passwordModel: PasswordEModel, onPasswordEntered: ((String) -> Unit)?) {
      val dialog = DialogPassword()
      // The callback lives only in this field, not in the arguments Bundle, so the Bundle carries
      // just the model and display flags; a recreated dialog has none and closes itself.
      dialog.onPasswordEntered = onPasswordEntered
      dialog.arguments = dialog.buildArguments(passwordModel)
      dialog.showIn(activity, DialogPassword::class.java.simpleName)
    }
  }

  //endregion
}
