/*
 * Shows a dialog that hosts a DX slider captcha and reports the result to the caller, either
 * through a lambda or through a listener object. The companion builders create the dialog with
 * fixed arguments and attach one receiver. bindContent then configures the captcha view and starts
 * it loading, with this dialog as its event listener. A success event delivers the token and
 * closes the dialog. Any stop of the dialog without a token reports failure or cancel, and then
 * tears down the captcha view.
 */
package com.talrarix.base.ui.dialog

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.util.SslErrorDialog
import com.talrarix.base.R
import com.talrarix.base.databinding.DialogObrevoBinding
import com.talrarix.base.ui.BaseDialog
import com.dx.mobile.captcha.DXCaptchaEvent
import com.dx.mobile.captcha.DXCaptchaListener
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient
import org.json.JSONObject
import java.util.HashMap

/**
 * Open so subclasses can reuse the flow. Callback and listener are both protected and may be set
 * together, so each receiver is notified independently.
 */
@NBSInstrumented
open class DialogDX : BaseDialog(), DXCaptchaListener {

    /**
     * Called with (true, token) on success or (false, "") when the dialog stops first. It is null
     * when showWithCallback got no lambda.
     */
    protected var callback: ((success: Boolean, token: String) -> Unit)? = null
    protected var listener: DialogDXListener? = null
    /**
     * Set only after a success event. onStop reads it to decide whether cancel must still be
     * reported.
     */
    private var tokenReceived = false

    interface DialogDXListener {
        fun onSuccess(token: String)
        fun onCancel()
    }

    private lateinit var binding: DialogObrevoBinding


    override fun bindContent() {
        binding.dxCaptcha.apply {
            // 初始化操作（当前应用的 AppKey，用于区分应用）
           init("YOUR_DX_CAPTCHA_APP_ID")

            // 配置项
            initConfig(buildCaptchaConfig())

            // Must come after init and initConfig, so loading uses the configured app key, style
            // and texts. Events come back to handleEvent.
            startToLoad(this@DialogDX)

            setWebViewClient(object : NBSWebViewClient() {
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // SSL failures inside the captcha page are not decided here. The handler is
                    // passed to SslErrorDialog together with the host activity.
                    SslErrorDialog.showSslErrorDialog(hostActivity, handler)
                }
            })
        }
    }

    /**
     * Builds the map handed to initConfig: a white background style, localized prompt texts under
     * fixed keys, the keyBackup flag and logo hiding.
     */
    fun buildCaptchaConfig(): HashMap<String, Any> {
        // 配置项
        val config = HashMap<String, Any>()
        val customStyle = HashMap<String, Any>()
        customStyle["bgColor"] = "#FFFFFF"
        config["customStyle"] = customStyle
        //语言自定义
        val JSONObject = JSONObject()
        JSONObject.put("init_inform", getString(R.string.init_inform))
        JSONObject.put("load_fail", getString(R.string.load_fail))
        JSONObject.put("loading", getString(R.string.loading_obrevo))
        JSONObject.put("pass_by_server", getString(R.string.pass_by_server))
        JSONObject.put("slide_inform", getString(R.string.slide_inform))
        JSONObject.put("smart_checking", getString(R.string.smart_checking))
        JSONObject.put("verify_success", getString(R.string.verify_success))
        JSONObject.put("verify_fail", getString(R.string.verify_fail))
        JSONObject.put("verifying", getString(R.string.verifying))
        // The texts go in as a JSONObject rather than a map, while the style is a nested HashMap.
        config["customLanguage"] = JSONObject
        config["keyBackup"] = true
        //隐藏logo
        config["_noLogo"] = true
        return config
    }

    /**
     * Reacts only to DXCAPTCHA_SUCCESS. Every other event, including a null one, is ignored, so
     * failed attempts keep the dialog open.
     */
    override fun handleEvent(webView: WebView?, event: DXCaptchaEvent?, param: MutableMap<String, String>) {
        when (event) {
            DXCaptchaEvent.DXCAPTCHA_SUCCESS -> {
                //触发success事件
                val token = param["token"]?.toString() ?: ""
                // A success event with no "token" entry is still reported as success, with an
                // empty string.
                callback?.invoke(true, token)
                listener?.onSuccess(token)
                // Must be set before dismiss, because dismissing stops the fragment and onStop
                // would otherwise also report a cancel.
                tokenReceived = true
                dismiss()
            }
            else -> {}
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogObrevoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every stop, including the app going to the background. The dialog is not kept alive:
     * it reports cancel unless a token arrived, then destroys the captcha view and dismisses.
     */
    override fun onStop() {
        if (!tokenReceived) {
            callback?.invoke(false, "")
            listener?.onCancel()
        }
        binding.dxCaptcha.destroy()
        dismiss()
        super.onStop()
    }

    companion object {

        /**
         * Both builders use the same arguments: alert-dialog style, and touches outside the dialog
         * do not close it.
         */
        fun createArguments(): Bundle {
            return Bundle().apply {
                putString("style", "alertDialog")
                putBoolean("touch_outside", false)
            }
        }

        @JvmStatic
        fun showWithListener(
            activity: AppCompatActivity,
            dialogAlertInterface: DialogDXListener
        ) {
            val dialog = DialogDX()
            // Only the listener is set here; callback stays null.
            dialog.listener = dialogAlertInterface
            val args = createArguments()
            dialog.arguments = args
            dialog.showIn(activity, DialogDX::class.java.simpleName)
        }


        fun showWithCallback(
            activity: AppCompatActivity,
            callback: ((success: Boolean, token: String) -> Unit)? = null
        ) {
            val dialog = DialogDX()
            // A null lambda leaves callback unset, so only the listener path (also unset) would
            // apply.
            callback?.let { dialog.callback = it }
            val args = createArguments()
            dialog.arguments = args
            dialog.showIn(activity, DialogDX::class.java.simpleName)
        }
    }
}
