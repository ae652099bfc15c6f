/*
 * Shows a lock dialog that asks a logged-in user to redraw a stored gesture before carrying on. At
 * bind time it reads the user's saved gesture answer and fingerprint flag from PreferenceStore and
 * shows either the gesture pad or the fallback layout. The tvLockLogin button switches between the
 * two through showLoginMethod. The gesture view reports back through GestureLockListener: a match
 * dismisses after 400 ms, and a miss shows the tries left and resets the pad after 500 ms.
 * Reaching the attempt limit, skipping or choosing another login all clear local security and
 * route to the launch screen.
 */
package com.talrarix.elder.dialog.lock

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.common.UserSession
import app.config.ServerConfig
import app.navigation.HomeNavigator
import app.util.AnimationHelper
import app.util.PreferenceStore
import com.talrarix.base.common.gesture.GestureLockViewGroup.GestureLockListener
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogElockCheckBinding
import image.glide.GlideImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogLocked : BaseEDialog<CommonPresenter, DialogElockCheckBinding>(),
    GestureLockListener {

    /**
     * Nothing is shown when no user is logged in, so onBindingCreated normally finds a current
     * user.
     */
    companion object LockDialogLauncher {
        fun show(activity: AppCompatActivity) {
            //无登录信息不显示
            if(!UserSession.isLoggedIn()){
                return
            }
            DialogLocked().also {
                // The arguments carry false for touch_outside and cancelable, so the lock is meant
                // to be left only through its own buttons or a correct gesture.
                it.arguments = it.createDialogArgs()
            }.showIn(activity, DialogLocked::class.java.simpleName)
        }
    }

    /**
     * code is true when the drawn gesture matched the answer; restTimes fills the error text, and
     * message is not used.
     */
    override fun onGestureResult(code: Boolean, restTimes: Int, message: String?) {
        if (code) {
            dismissAfterGestureRight()
        } else {
            showGestureWrong(restTimes)
        }
    }

    override fun onMaxAttemptsReached() {
        showInvalidGestureDialog()
    }

    override fun DialogElockCheckBinding.onBindingCreated() {
        val info = UserSession.getCurrentUser()
        // With no user, binding stops after routing, so neither layout is chosen and no avatar is
        // loaded.
        if (info == null) {
            HomeNavigator.routeOnLaunch(hostActivity)
            return
        }
        // The answer is kept per user under the user id followed by a fixed suffix, as one
        // comma-separated string.
        val answer = PreferenceStore.getString(
            info.userId + "lock_answer_number_two",
            ""
        )
        val isLockGesture = PreferenceStore
            .getBoolean("talrarix_finger_print" + info.userId, false)
        // Any non-empty answer shows the gesture pad, and the fingerprint flag only decides
        // whether the button offers finger login; an empty or missing answer shows the fallback
        // layout.
        if (!answer.isNullOrEmpty() && isLockGesture) {
            showGestureAndFinger(binding, answer, isLockGesture)
        } else if (!answer.isNullOrEmpty()) {
            showGestureAndFinger(binding, answer, isLockGesture)
        } else {
            showGestureLogin(binding, answer)
        }
        binding.toolbar.toolbar.visibility = View.INVISIBLE
        GlideImageLoader.loadActivityWithPlaceholder(
            activity = hostActivity,
            url = ServerConfig.baseUrl + info.headUrl,
            imageView = binding.ivUserImage,
            placeholder = R.drawable.icon_default_image,
        )
    }


    /**
     * Runs after onBindingCreated, so the buttons act on the layout it has already chosen.
     */
    override fun DialogElockCheckBinding.onBindingReady() {
        binding.tvSkip.setOnClickListener { onSkipClick(it) }
        binding.tvOtherLogin.setOnClickListener { onOtherLoginClick(it) }
        binding.tvLockLogin.setOnClickListener { onLockLoginClick(binding, it) }
        binding.tvFingerAlert.setOnClickListener { onFingerAlertClick(it) }
    }

    private fun onSkipClick(view: View) {
        UserSession.clearLocalSecurity()
        HomeNavigator.routeOnLaunch(hostActivity)
    }

    private fun onOtherLoginClick(view: View) {
        UserSession.clearLocalSecurity()
        HomeNavigator.routeOnLaunch(hostActivity)
    }

    private fun onLockLoginClick(binding: DialogElockCheckBinding, view: View) {
        showLoginMethod(binding)
    }

    /**
     * 显示登录方式
     */
    private fun showLoginMethod(binding: DialogElockCheckBinding) {
        // The answer is read again from storage rather than kept from bind time, so each toggle
        // uses the value stored now.
        val answer = PreferenceStore.getString(
            UserSession.getUserId() + "lock_answer_number_two",
            ""
        )
        // Acts as a toggle: a visible pad switches to the fallback layout, and a hidden pad brings
        // it back.
        if (binding.gestureView.visibility == View.VISIBLE) {
            showGestureLogin(binding, answer)
        } else {
            val isLockGesture = PreferenceStore
                .getBoolean("talrarix_finger_print" + UserSession.getUserId(), false)
            showGestureAndFinger(binding, answer, isLockGesture)
        }
    }

    /**
     * Hides the pad and at once opens the DialogFingerSet prompt; confirming it dismisses this
     * lock dialog.
     */
    private fun showGestureLogin(binding: DialogElockCheckBinding, answer: String?) {
        binding.gestureView.visibility = View.GONE
        // With no stored gesture there is nothing to switch back to, so the button is hidden and
        // the other-login link is centred.
        if (answer.isNullOrEmpty()) {
            binding.tvLockLogin.visibility = View.GONE
            centerOtherLogin(binding)
        } else {
            binding.tvLockLogin.text = getString(R.string.gesture_login)
            binding.tvLockLogin.visibility = View.VISIBLE
        }
        binding.tvFingerAlert.visibility = View.VISIBLE
        val manager = DialogFingerSet
        manager.show(hostActivity) { confirm->
            if (confirm) {
                dismiss()
            }
        }
    }

    private fun showGestureAndFinger(
        binding: DialogElockCheckBinding,
        answer: String,
        isLockGesture: Boolean
    ) {
        // For example "1,4,7,8" becomes ["1","4","7","8"]; a limit of 0 means there is no cap on
        // the number of pieces.
        val elements = Regex(",").split(answer, 0).toTypedArray()
        binding.gestureView.setAnswer(elements)
        // Registering here sends the pad's results to onGestureResult and onMaxAttemptsReached.
        binding.gestureView.setOnGestureLockViewListener(this)
        binding.gestureView.visibility = View.VISIBLE
        if (isLockGesture) {
            binding.tvLockLogin.text = getString(R.string.finger_login)
            binding.tvLockLogin.visibility = View.VISIBLE
        } else {
            binding.tvLockLogin.visibility = View.GONE
            centerOtherLogin(binding)
        }
        binding.tvFingerAlert.visibility = View.GONE
    }

    private fun showGestureWrong(times: Int) {
        val info = getString(R.string.pw_error_n_input)
        // The count is passed as a string, so with times = 3 the resource's placeholder is filled
        // with "3".
        val message = String.format(info, times.toString())
        binding.tvGestureMessage.text = message
        AnimationHelper.shakeView(binding.tvGestureMessage, 600L)
        // The reset waits 500 ms so the wrong path stays visible while the text shakes;
        // lifecycleScope cancels it if the dialog is destroyed first.
        this.lifecycleScope.launch {
            delay(500)
            binding.gestureView.reset()
        }
    }

    /**
     * 手势密码失效 提示重新登录
     */
    private fun showInvalidGestureDialog() {
        // Local security is cleared before the alert appears, and routing happens only in the
        // alert's callback.
        UserSession.clearLocalSecurity()
        val manager = DialogAlert
        manager.showDialogWithCallback(
            hostActivity, DialogModel(
                title = getString(R.string.pl_login_gesture),
                content = getString(R.string.gesture_password_novalid),
            )
        ) {
            HomeNavigator.routeOnLaunch(hostActivity)
        }

    }

    /**
     *手势登录成功 延迟400毫秒 消失掉 登录页面
     */
    private fun dismissAfterGestureRight() {
        // The short delay lets the matched path show briefly before the dialog closes.
        this.lifecycleScope.launch {
            delay(400L)
            this@DialogLocked.dismiss()
        }
    }

    private fun centerOtherLogin(binding: DialogElockCheckBinding) {
        // New params replace the view's existing ones, so any rules from the layout file are
        // dropped in favour of bottom-centre placement.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.CENTER_HORIZONTAL) // 水平居中
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) // 靠父控件底部
        binding.tvOtherLogin.setLayoutParams(params)
    }

    private fun onFingerAlertClick(view: View) {
        val manager = DialogFingerSet
        manager.show(hostActivity) { confirm ->
            if (confirm) {
                dismiss()
            }
        }

    }

    /**
     * These two flags are the only arguments the dialog is given.
     */
    private fun createDialogArgs() = Bundle().apply {
        putBoolean("touch_outside", false)
        putBoolean("cancelable", false)
    }
}
