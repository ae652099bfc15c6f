/*
 * Shows a bottom sheet that loads the exit-seat information page into a WebView and lets the user
 * confirm only after ticking the agreement checkbox. The static show() builds the dialog and
 * stores the confirm callback on the instance. setupBinding configures the WebView and ties the
 * confirm button to the checkbox, bindData wires the close and confirm buttons, and onStart sizes
 * the sheet before the base class runs. Confirming runs the callback without dismissing the sheet;
 * only the close icon dismisses it.
 */
package com.talrarix.elder.checkin.fragment

import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtil
import app.util.LocaleHelper
import app.util.SslErrorDialog
import app.util.dpToPxInt as dp
import com.talrarix.elder.base.BaseESheetDialog
import com.talrarix.elder.databinding.DialogECheckInSeatChoseExitBinding
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient

class ECheckInExitSeatDialog : BaseESheetDialog<DialogECheckInSeatChoseExitBinding>() {

    var confirmAction: (() -> Unit)? = null

    companion object {
        fun show(activity: AppCompatActivity, confirmAction: (() -> Unit)?) {
            val dialog = ECheckInExitSeatDialog()
            dialog.arguments = Bundle()
            dialog.confirmAction = confirmAction
            dialog.show(activity.supportFragmentManager, ECheckInExitSeatDialog::class.java.simpleName)
        }

        private fun onAgreeCheckedChanged(
            binding: DialogECheckInSeatChoseExitBinding,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // The confirm button follows the checkbox both ways, so unticking after ticking
            // disables it again.
            binding.btnDoing.isEnabled = isChecked
        }

        private fun onCloseClick(dialog: ECheckInExitSeatDialog, view: View) {
            dialog.dismiss()
        }

        private fun onConfirmClick(dialog: ECheckInExitSeatDialog, view: View) {
            dialog.confirmAction?.invoke()
        }
    }

    override fun DialogECheckInSeatChoseExitBinding.setupBinding() {
        // This appends a flag to the WebView's default user agent, so the page sees both.
        webView.settings.userAgentString = webView.settings.userAgentString + " talkingdata-hybridflag"
        webView.webViewClient = object : NBSWebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // The handler is passed on, so the choice to proceed with or cancel the load is
                // made in SslErrorDialog rather than here.
                SslErrorDialog.showSslErrorDialog(requireActivity(), handler)
            }

            override fun onPageFinished(webView: WebView, url: String) {
                // Image loading is switched on once a page finishes if it was off. The spinner is
                // hidden on every finished page, including later navigations.
                if (!webView.settings.loadsImagesAutomatically) {
                    webView.settings.loadsImagesAutomatically = true
                }
                progressLoading.visibility = View.GONE
                super.onPageFinished(webView, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView load every link itself, inside the sheet.
                return false
            }
        }
        // Starts disabled, so the user must tick the agreement before confirming.
        btnDoing.isEnabled = false
        cbAgreeInstruction.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreeCheckedChanged(this, buttonView, isChecked)
        }

        webView.loadUrl("https://m.airline.example/ac/c/invoke/ExitSeatingInfo@pg" + LocaleHelper.urlSuffix())
    }

    override fun DialogECheckInSeatChoseExitBinding.bindData() {
        ivClose.setOnClickListener { onCloseClick(this@ECheckInExitSeatDialog, it) }
        btnDoing.setOnClickListener { onConfirmClick(this@ECheckInExitSeatDialog, it) }
    }

    override fun onStart() {
        // Sheet sizes are derived from a 70dp unit.
        val itemHeightVal = dp(70).toInt()
        // The sheet wants six units and is capped at the screen height minus the bars. For
        // example, at 140px per unit it wants 840px, but an 800px usable screen gives 800. Peek is
        // 5.5 units (770px here). Both values are set before super.onStart() runs.
        sheetHeight = minOf(
            AppUtil.getScreenHeight(hostActivity) - AppUtil.getTotalBarHeight(),
            itemHeightVal * 5 + itemHeightVal,
        )
        peekHeight = (4.5 * itemHeightVal + itemHeightVal).toInt()
        super.onStart()
    }
}
