/*
 * Asks the user how to handle a WebView SSL error. The positive button proceeds with the load; the
 * negative button, or dismissing the dialog, cancels it.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.webkit.SslErrorHandler
import com.talrarix.base.R

// 证书屏蔽弹窗
object SslErrorDialog {
    @JvmStatic
    fun showSslErrorDialog(mActivity: Activity, handler: SslErrorHandler) {
        val builder = AlertDialog.Builder(mActivity)
        builder.setMessage(R.string.string_ssl_error)
        builder.setPositiveButton(R.string.string_continue_ssl) { _, _ -> handler.proceed() }
        builder.setNegativeButton(R.string.string_cancel_ssl) { _, _ -> handler.cancel() }
        builder.setOnCancelListener { handler.cancel() }
        builder.create().show()
    }
}
