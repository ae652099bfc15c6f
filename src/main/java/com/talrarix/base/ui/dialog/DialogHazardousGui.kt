/*
 * Shows a bottom-weighted dialog that loads a web page of warnings and lets the user confirm only
 * after a three-second countdown or after scrolling the page to its end. The companion entry
 * points wrap the caller's listeners into lambdas stored on a new instance. renderBinding sizes
 * the content, loads the page and wires the clicks. Page load start the countdown, and scroll
 * events can enable the button early. Confirm and cancel each run their lambda and then dismiss.
 * The countdown runnable reposts itself on the button's handler, so every path that ends it
 * removes it from that button first.
 */
package com.talrarix.base.ui.dialog

import android.annotation.SuppressLint
import android.net.http.SslError
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams
import app.booking3.AppTypeManager
import com.talrarix.base.R
import com.talrarix.base.databinding.DialogBaseHazardousGuiBinding
import com.talrarix.base.ui.BaseVBDialog
import com.talrarix.base.web.view.MyWebView
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import app.ui.CancelListener
import app.ui.ConfirmListener
import app.util.AppUtil
import app.util.LocaleHelper
import app.util.SslErrorDialog
import app.util.dpToPxInt as dpToPxIntDefaults

class DialogHazardousGui : BaseVBDialog<DialogBaseHazardousGuiBinding>() {
    companion object {
        @JvmStatic
        fun showSimple(activity: AppCompatActivity, onConfirmListener: ConfirmListener) {
            // No cancel listener is passed, so closing the dialog only dismisses it.
            showWithCancel(activity, onConfirmListener)
        }

        @JvmStatic
        fun showWithCancel(activity: AppCompatActivity, onConfirmListener: ConfirmListener, onCancelListener: CancelListener? = null) {
            // The cancel lambda is always non-null here, even when onCancelListener is null,
            // because the null check runs inside it.
            showDialog(
                activity,
                { onConfirmListener.onConfirm() },
                { onCancelListener?.onCancel() }
            )
        }

        fun showDialog(activity: AppCompatActivity, onConfirmListener: () -> Unit, onCancelListener: (() -> Unit)? = null) {
            val dialog = DialogHazardousGui().apply {
                this.onConfirm = onConfirmListener
                this.onCancel = onCancelListener
            }
            dialog.show(activity.supportFragmentManager, DialogHazardousGui::class.java.simpleName)
        }
    }

    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var countdown = 0
    /**
     * Set by startCountdown and checked in onPageFinished, so a later page-finished callback does
     * not restart the countdown.
     */
    private var scrolledToBottom = false

    // Counts down once per second and enables the confirm button when it reaches zero
    @SuppressLint("SetTextI18n")
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                // After startCountdown sets 3, the runs see 2 and 1, each showing seconds and
                // reposting, and then 0, which enables the button: three seconds in all.
                countdown--
                if (countdown < 1) {
                    binding.btnContinue.isEnabled = true
                    binding.btnContinue.setText(R.string.btn_confirm)
                } else {
                    binding.btnContinue.isEnabled = false
                    binding.btnContinue.text = "${binding.btnContinue.context.getString(R.string.scroll_confirm)}(${countdown}s)"
                    binding.btnContinue.postDelayed(this, 1000L)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    private fun confirmAndDismiss() {
        onConfirm?.invoke()
        dismiss()
    }

    private fun cancelAndDismiss() {
        onCancel?.invoke()
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    fun startCountdown() {
        scrolledToBottom = true
        countdown = 3
        binding.btnContinue.isEnabled = false
        // Removing first keeps a second call from running two countdown chains at once.
        binding.btnContinue.removeCallbacks(countdownRunnable)
        binding.btnContinue.text = getString(R.string.scroll_confirm) + "(${countdown}s)"
        binding.btnContinue.postDelayed(countdownRunnable, 1000L)
    }

    override fun DialogBaseHazardousGuiBinding.renderBinding() {
        // no status h
        val h = AppUtil.getScreenHeight(hostActivity) - AppUtil.getTotalBarHeight()
        //wrap height but 8/10
        rlContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Integer division happens before the multiply, so h = 1905 gives 190 * 8 = 1520 px,
            // slightly under a true 80%.
            height = h / 10 * 8
        }
        
        webView.loadUrl("https://m.airline.example/ac/c/invoke/warn@pg" + LocaleHelper.languageSuffix())
        webView.settings.userAgentString = webView.settings.userAgentString + " talkingdata-hybridflag"
        webView.webViewClient = object : NBSWebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                if (!scrolledToBottom) {
                    startCountdown()
                }
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // super is not called, so the default cancel of the handler does not run here, and
                // the decision is left with the handler passed to SslErrorDialog.
                SslErrorDialog.showSslErrorDialog(requireActivity(), handler)
            }
        }
        // The listener does nothing, but registering it makes rlContent clickable.
        rlContent.setOnClickListener { onContentClick(it) }
        btnContinue.setOnClickListener { onConfirmClick(it) }
        // A tap on this view or on the close icon both go through cancelAndDismiss.
        viewMatchParent.setOnClickListener { onMatchParentClick(it) }
        ivCloseDialog.setOnClickListener { onCloseClick(it) }

        webView.setOnScrollChangeListener(ScrollListener(this, this@DialogHazardousGui))
        // The button starts disabled until either the countdown or ScrollListener enables it.
        btnContinue.isEnabled = false

        // Normal builds get smaller text, a 48dp title, and a 44dp button with no top margin.
        // Other builds get 20sp text, a 56dp title, and a 60dp button with a 10dp top margin.
        if (AppTypeManager.isNormalApp()) {
            tvTitle.textSize = 16f
            btnContinue.textSize = 16f
            tvTitle.updateLayoutParams<ViewGroup.LayoutParams> {
                height = dpToPxIntDefaults(48).toInt()
            }
            btnContinue.setBackgroundResource(R.drawable.bg_item_df3637_999999_r3)
            btnContinue.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = dpToPxIntDefaults(44).toInt()
                topMargin = 0
            }
        } else {
            tvTitle.textSize = 20f
            btnContinue.textSize = 20f
            tvTitle.updateLayoutParams<ViewGroup.LayoutParams> {
                height = dpToPxIntDefaults(56).toInt()
            }
            btnContinue.setBackgroundResource(R.drawable.bg_item_df3637_999999_r10)
            btnContinue.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = dpToPxIntDefaults(60).toInt()
                topMargin = dpToPxIntDefaults(10).toInt()
            }
        }
    }

    override fun onDestroyView() {
        // Removed before super so no queued countdown step touches the binding after the view is
        // gone.
        binding.btnContinue.removeCallbacks(countdownRunnable)
        super.onDestroyView()
    }

    private fun onContentClick(view: View) {
    }

    private fun onConfirmClick(view: View) {
        confirmAndDismiss()
    }

    private fun onMatchParentClick(view: View) {
        cancelAndDismiss()
    }

    private fun onCloseClick(view: View) {
        cancelAndDismiss()
    }

    // Enables the confirm button at once when the page has been scrolled to its bottom
    class ScrollListener(private val binding: DialogBaseHazardousGuiBinding, private val gui: DialogHazardousGui) :
        MyWebView.OnScrollChangeListener {
        override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // contentHeight is scaled to screen pixels before comparing. For example, with 1000 ×
            // 2.0 = 2000 and height 1500 plus scrollY 495 = 1995, the gap of 5 is under 10, so the
            // button turns on. The isEnabled check skips the work once it is on.
            if (binding.webView.contentHeight * binding.webView.scale - (binding.webView.height + binding.webView.scrollY) < 10 &&
                !binding.btnContinue.isEnabled
            ) {
                // Stopping the runnable matters because a pending step with countdown at 1 or more
                // would disable the button again.
                binding.btnContinue.removeCallbacks(gui.countdownRunnable)
                binding.btnContinue.text = gui.getString(R.string.btn_confirm)
                binding.btnContinue.isEnabled = true
            }
        }
    }
}
