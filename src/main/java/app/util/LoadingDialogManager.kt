/*
 * Keeps at most one loading dialog of either kind on screen for the whole app, storing each dialog
 * instance and a shown flag in this singleton. Every show call except showLoadingDialogIfIdle
 * first dismisses both kinds. It then builds the new dialog on the activity's UI thread and sets
 * the matching flag. Dismiss calls clear the flag and dismiss the stored instance, and
 * isLoadingShowing reports true while either flag is set.
 */
package app.util

import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.FutureTask
import com.zalnolia.talrarix.common.bottomsheet.BaseBottomSheet.DismissCallback
import com.talrarix.base.ui.dialog.DialogLoading
import com.talrarix.base.ui.dialog.DialogPLoading

/**
 * 加载对话框管理器
 * 用于统一管理 DialogLoading 和 DialogPLoading 的生命周期
 */
object LoadingDialogManager {

    private var loadingDialog: DialogLoading? = null
    private var pLoadingDialog: DialogPLoading? = null

    private var loadingShowing = false
    private var pLoadingShowing = false

    /**
     * 关闭 Loading 对话框
     */
    private fun dismissLoadingDialog() {
        // Does nothing when no dialog was ever created; the stored reference stays set after
        // dismissal.
        loadingDialog?.let {
            loadingShowing = false
            it.dismiss()
        }
    }

    /**
     * 判断是否有加载对话框正在显示
     */
    fun isLoadingShowing(): Boolean {
        return loadingShowing || pLoadingShowing
    }

    /**
     * 显示 Loading 对话框
     */
    fun showLoadingDialog(activity: AppCompatActivity): DialogLoading? {
        return showLoadingDialogWithCallback(activity, null)
    }

    /**
     * 显示带回调的 Loading 对话框
     */
    fun showLoadingDialogWithCallback(
        activity: AppCompatActivity,
        dismissCallback: DismissCallback?
    ): DialogLoading? {
        dismissAllDialogs()
        // Wrapped in a FutureTask so the dialog built on the UI thread can be returned: get()
        // blocks the caller until the UI thread has run the task, and returns at once when called
        // on the UI thread, because runOnUiThread then runs the task immediately.
        val task = FutureTask<DialogLoading?> {
            val dialog =
                DialogLoading.showWithCallback(activity.supportFragmentManager, dismissCallback)
            loadingDialog = dialog
            dialog
        }
        activity.runOnUiThread(task)
        loadingShowing = true
        return task.get()
    }

    /**
     * 显示 PLoading 对话框
     */
    fun showPLoadingDialog(activity: AppCompatActivity) {
        dismissAllDialogs()
        activity.runOnUiThread {
            pLoadingDialog = DialogPLoading.show(activity, cancelable = true)
        }
        // The flag is set right away, while the dialog itself may only be created later on the UI
        // thread.
        pLoadingShowing = true
    }

    /**
     * 关闭所有加载对话框
     */
    fun dismissAllDialogs() {
        dismissLoadingDialog()
        dismissPLoadingDialog()
    }

    /**
     * 关闭 PLoading 对话框
     */
    fun dismissPLoadingDialog() {
        pLoadingDialog?.let {
            pLoadingShowing = false
            it.dismiss()
        }
    }

    /**
     * 显示 Loading 对话框 - 如果当前未显示
     */
    fun showLoadingDialogIfIdle(activity: AppCompatActivity) {
        // Unlike the other show methods, this leaves any open PLoading dialog in place and skips
        // the call entirely while a Loading dialog is flagged.
        if (!loadingShowing) {
            activity.runOnUiThread {
                loadingDialog = DialogLoading.show(activity.supportFragmentManager)
            }
            loadingShowing = true
        }
    }
}
