/*
 * Drives a fingerprint prompt dialog and reports through a callback whether fingerprint handling
 * completed. show() registers a FingerprintListener with the shared FingerprintManager and starts
 * authentication, but the dialog appears only when the manager reports an enabled state while
 * still listening. Success, lockout and error results arrive in the nested listener. It can toggle
 * the per-user fingerprint preference, retitle the dialog, or open alert dialogs. Pausing stops
 * listening and resuming restarts it. Dismissal stops listening and passes the completed flag to
 * the caller's callback.
 */
package com.talrarix.elder.dialog.lock

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEfingerPrintBinding
import fingerprint.FingerprintManager
import app.navigation.HomeNavigator
import app.common.UserSession
import app.util.AnimationHelper
import app.util.PreferenceStore
import app.util.ToastUtils

class DialogFingerSet : BaseEDialog<CommonPresenter, DialogEfingerPrintBinding>() {

  /**
   * Set to true only in onFingerprintToggled, just before dismissing, so cancel or lockout
   * dismissals report false to mListener.
   */
  private var completed: Boolean = false
  /**
   * Set by show(); onDismiss calls it only when it has been set.
   */
  private lateinit var mListener: (Boolean) -> Unit


  companion object {
    fun show(
      activity: AppCompatActivity,
      listener: (Boolean) -> Unit
    ) {
      // Logged-out users get no dialog, and the listener is never called.
      if (!UserSession.isLoggedIn()) {
        return
      }

      val dialog = DialogFingerSet().apply {
        arguments = buildArguments(true, false)
        mListener = listener
      }

      // Passing the dialog as the last argument lets onStateChanged show it later; show() never
      // calls showIn itself.
      dialog.startFingerprint(activity, dialog, true, false)
    }
  }

  private fun buildArguments(fromCheck: Boolean, fromFirstFinger: Boolean) =
    Bundle().apply {
      putBoolean("touch_outside", false)
      putString("style", "alertDialog")
      putBoolean("isFromCheck", fromCheck)
      putBoolean("isFromFirstFinger", fromFirstFinger)
    }

  fun startFingerprint(
    activity: AppCompatActivity,
    dialog: DialogFingerSet?,
    fromCheck: Boolean,
    fromFirstFinger: Boolean,
  ) {
    FingerprintManager.setListener(
      FingerprintListener(
        fromCheck, this, activity, fromFirstFinger, dialog
      )
    )
    FingerprintManager.isListening = true
    FingerprintManager.authenticate()
  }

  /**
   * 指纹监听
   */
  class FingerprintListener(
    private val isFromCheck: Boolean,
    private val dialog: DialogFingerSet,
    private val activity: AppCompatActivity?,
    private val isFromFirstFinger: Boolean,
    private val dialogFingerSet: DialogFingerSet?,
  ) :
    FingerprintManager.FingerprintListener {
    override fun onStateChanged(enabled: Boolean) {
      // Only the instance started from show() has a non-null dialogFingerSet, so only that path
      // reaches showIn, using the activity passed to show().
      dialogFingerSet?.let {
        if (enabled && FingerprintManager.isListening) {
          dialogFingerSet.showIn(activity!!, DialogFingerSet::class.java.simpleName)
        }
      }
    }

    override fun onFingerprintToggled() {
      // Calls from show() set isFromCheck to true, so they skip the toggle and only mark
      // completion. Otherwise the per-user preference is flipped, e.g. a stored true becomes false
      // and the close-success toast appears.
      if (!isFromCheck) {
        if (dialog.isAdded()) {
          if (PreferenceStore.getBoolean("talrarix_finger_print" + UserSession.getUserId(), false)) {
            PreferenceStore.putBoolean("talrarix_finger_print" + UserSession.getUserId(), false)
            ToastUtils.showWhiteRightToast(dialog.getString(R.string.close_success_string))
          } else {
            PreferenceStore.putBoolean("talrarix_finger_print" + UserSession.getUserId(), true)
            ToastUtils.showWhiteRightToast(dialog.getString(R.string.open_success_string))
          }
        }

      }
      dialog.completed = true
      dialog.dismiss()
    }

    override fun onAuthError(errorCode: Int, errString: String?) {
      val txtFinger = dialog.binding().tvInfoTitle
      if (activity != null) {
        // 错误码 1001~1003 之外的失败提示重试并抖动标题
        if (errorCode != 1001 &&
          errorCode != 1002 &&
          errorCode != 1003
        ) {
          txtFinger.text = dialog.getString(R.string.try_again)
          AnimationHelper.shakeView(txtFinger, 600L)
        }
      }
    }

    override fun onLockout(errorCode: Int) {
      // 7：错误次数过多，指纹已被锁定
      if (errorCode == 7) {
        if (activity != null) {
          // With fingerprint enabled for this user, confirming the alert clears local security
          // data and hands routing to HomeNavigator.
          if (PreferenceStore.getBoolean("talrarix_finger_print" + UserSession.getUserId(), false)) {
            val gestureLabel = dialog.getString(R.string.pl_login_gesture)
            val lockout = dialog.getString(R.string.password_Invalid)
            val model = DialogModel(lockout, gestureLabel, isTouchSide = false)
            DialogAlert.showDialogWithCallback(
              activity!!, model
            ) {
              UserSession.clearLocalSecurity()
              HomeNavigator.routeOnLaunch(activity)
            }
          } else {
            val lockoutMessage = dialog.getString(R.string.too_many_errors_not_vail)
            val dialogModel = DialogModel(lockoutMessage, isTouchSide = false)
            DialogAlert.showDialogWithCallback(
              activity!!, dialogModel
            ) {
              // From the first-finger flow only the dialog closes; otherwise the whole host
              // activity finishes.
              if (isFromFirstFinger) {
                dialog.dismiss()
              } else {
                activity.finish()
              }
            }
          }

        }
      }
    }

  }

  override fun DialogEfingerPrintBinding.onBindingCreated() {
    widthRatio = 0.75
  }

  override fun DialogEfingerPrintBinding.onBindingReady() {
    tvCancel.setOnClickListener {
      dismiss()
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Listening stops on every dismissal, whether by cancel, success or lockout.
    FingerprintManager.stopListening()
    if (::mListener.isInitialized) {
      mListener(completed)
    }
    super.onDismiss(dialog)
  }

  override fun onPause() {
    super.onPause()
    if (this.arguments != null) {
      // Once set, wasPaused stays true, so every later resume restarts authentication with the
      // flags saved in the arguments.
      wasPaused = true
      FingerprintManager.stopListening()
    }
  }

  override fun onResume() {
    super.onResume()
    val arguments = arguments
    if (arguments != null && wasPaused) {
      val isFromCheck = arguments.getBoolean("isFromCheck")
      val isFromFirstFinger =
        arguments.getBoolean("isFromFirstFinger")
      // Passes null as the dialog so the new listener cannot call showIn again for an instance
      // that is already shown.
      startFingerprint(hostActivity, null, isFromCheck, isFromFirstFinger)
    }
  }

  private var wasPaused = false
}
