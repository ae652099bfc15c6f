/*
 * Base subscriber that ties one request to the page held by an RxModel. onStart marks the page as
 * loading and, unless the loading type is NONE, hides the keyboard and shows a loading dialog.
 * onComplete and onError both end in hideLoading. showError turns a failure into a message string,
 * which goes to the model's callback if one is set, or else to showErrorByType as a toast or
 * dialog. Loading type, error type and callback are copied from the model once, at construction;
 * subclasses supply onNext.
 */
package rxutil

import io.reactivex.subscribers.DisposableSubscriber

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.error.ApiException
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.common.model.rx.RxModel
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import mvp.BaseView
import app.util.LoadingDialogManager
import app.util.TextFormatUtils
import app.util.ToastUtils

/**
 * 自定义的 RxObserver，实现显示错误提示并且显示和隐藏加载对话框
 */
 abstract class BaseRxObserver<T>(private val rxModel: RxModel) : DisposableSubscriber<T>() {

    /**
     * The lazy read takes mView from the model the first time the page is needed, not at
     * construction, and keeps that value afterwards.
     */
    private val viewLazy = lazy { rxModel.mView }
    private var errorType = ErrorDisplayType.DIALOG
    private var loadingType = LoadingType.NORMAL
    private var callback: ((String) -> Unit)? = null

    init {
        loadingType = rxModel.loadingType
        errorType = rxModel.errorTextType

        callback = rxModel.callback
    }

    /**
     * Precondition: the view is either an AppCompatActivity or a Fragment attached to one; any
     * other view, or a detached Fragment whose activity is null, makes the cast throw.
     */
    private fun getActivity2(): AppCompatActivity {
        val view = getView()
        return if (view is Fragment) {
            view.activity as AppCompatActivity
        } else {
            (view as AppCompatActivity)

        }
    }

    private fun getView(): BaseView? = viewLazy.value

    override fun onStart() {
        super.onStart()

        // This runs for every loading type, so even with NONE the page is flagged as loading.
        getView()?.setLoading(true)
        if (loadingType != LoadingType.NONE) {
            // 开始请求数据时显示加载对话框并且隐藏软件盘
            val activity = getActivity2()
            TextFormatUtils.hideKeyboard(activity)
            // PLANE gets its own dialog; NORMAL falls through to the plain loading dialog.
            if (loadingType == LoadingType.PLANE) {
                LoadingDialogManager.showPLoadingDialog(activity)
            } else {
                LoadingDialogManager.showLoadingDialog(activity)
            }
        }
    }

    /**
     * 隐藏加载对话框
     */
    fun hideLoading() {
        // The model's close hook runs first, then the page flag is cleared; dialogs are dismissed
        // only when onStart could have shown one.
        rxModel.closeLoading?.invoke()
        getView()?.setLoading(false)
        if (loadingType != LoadingType.NONE) {
            LoadingDialogManager.dismissAllDialogs()
        }
    }

    fun showError(view: BaseView?, e: Throwable, showErrorType: ErrorDisplayType) {
        e.printStackTrace()
        val activity = getActivity2()
        val msg: String
        var errorType = showErrorType
        when (e) {
            is NullPointerException, is UnknownHostException, is ConnectException, is SocketException -> {
                msg = activity.getString(R.string.tip_error_network)
                errorType = ErrorDisplayType.TOAST
            }
            is ApiException -> when {
                "resp_network_error" == e.message -> {
                    msg = activity.getString(R.string.tip_error_network)
                    errorType = ErrorDisplayType.TOAST
                }
                "resp_service_busy" == e.message -> msg = activity.getString(R.string.tip_error_server_busy)
                e.message.isNullOrEmpty() -> msg = activity.getString(R.string.tip_error_server_busy)
                else -> msg = e.message ?: activity.getString(R.string.tip_error_server_busy)
            }
            else -> msg = activity.getString(R.string.tip_error_server_busy)
        }


        // When the model supplies a callback, it receives the message instead of any toast or
        // dialog, so the chosen error type is ignored.
        if (callback != null) {
            callback!!.invoke(msg)
        } else {
            showErrorByType(activity, errorType, msg)
        }
    }

    /**
     * 根据错误类型显示错误信息
     */
    fun showErrorByType(activity: AppCompatActivity, type: ErrorDisplayType, s: String?) {
        var msg1 = s
        // Null or empty text falls back to the server-busy tip.
        if (msg1.isNullOrEmpty()) msg1 = activity.getString(R.string.tip_error_server_busy)
        when (type) {
            ErrorDisplayType.TOAST -> ToastUtils.showTextToast(msg1)
            ErrorDisplayType.TOAST_IMG -> ToastUtils.showErrorToast(msg1)
            ErrorDisplayType.DIALOG -> DialogAlert.showDialog(activity, DialogModel(msg1))
            // DIALOG_FINISH shows the same dialog as DIALOG here, while DIALOG_DX and NONE fall to
            // the else branch and show nothing.
            ErrorDisplayType.DIALOG_FINISH -> DialogAlert.showDialog(activity, DialogModel(msg1))
            else -> {}
        }
    }

    override fun onComplete() {
        hideLoading()
    }

    override fun onError(e: Throwable) {
        // 页面为空时不处理错误
        if (getView() == null) {
            // Returning here also skips hideLoading, so with no page the loading state is left as
            // it is.
            return
        }
        val view = getView()
        // The error is not shown when its type is NONE or when a Fragment page is detached, since
        // getActivity2 would fail without an activity.
        if (errorType != ErrorDisplayType.NONE && !(view is Fragment && view.activity == null)) {
            showError(view, e, errorType)
        }
        hideLoading()
    }

}
