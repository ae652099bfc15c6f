/*
 * Shows a web page in a BaseWebActivity with its own toolbar, which holds a back label, a title, a
 * back button and a right-hand text. The initial page comes from the model's URL, passed through
 * UrlUtils.appendJlFlag like every URL built through buildUrl. applyDarkMode recolors that toolbar
 * white on black, so it needs createToolbarView to have run first. The back button and onBackUrl
 * both finish the activity. The companion wraps a WebViewEModel in the "webviewInfo" extra to
 * start it.
 */
package com.talrarix.elder.unility.web.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talrarix.base.web.ui.BaseWebActivity
import com.talrarix.elder.R
import com.talrarix.elder.common.model.web.WebViewEModel
import com.gyf.immersionbar.ImmersionBar
import webview2.JsBridge
import app.util.ColorHelper
import app.util.TextFormatUtils
import app.util.UrlUtils
import app.util.IntentUtils2.startActivityWithExtras

class EWebViewActivity : BaseWebActivity() {

    private var leftText: TextView? = null
    private var rightText: TextView? = null

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The title is copied only when the toolbar view exists; a null model title becomes an
        // empty string.
        if (titleView != null) {
            titleView?.text = (webBaseModel.title?.toString() ?: "")
        }
    }

    override fun createToolbarView(): View {
        val toolbarView = View.inflate(this, R.layout.layout_e_toolbar, null)
        titleView = toolbarView.findViewById(R.id.tv_toolbar_title)
        leftText = toolbarView.findViewById(R.id.tv_left)
        backButton = toolbarView.findViewById(R.id.iv_left_two)
        rightText = toolbarView.findViewById(R.id.tv_right)
        // By default leftText carries the black back arrow and the back label; applyDarkMode later
        // swaps in the white arrow.
        leftText!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_black_back, 0, 0, 0)
        leftText!!.setText(R.string.string_backpress)
        backButton!!.setOnClickListener {
            TextFormatUtils.hideKeyboard(this)
            finish()
        }
        return toolbarView
    }

    override fun configureLayout(params: LinearLayout.LayoutParams) {
        // This hook loads the initial page, with the same flag appended that buildUrl applies.
        webView!!.loadUrl(UrlUtils.appendJlFlag(webBaseModel.url))
    }


    override fun onBackUrl(url: String) {
        finish()
    }

    override fun buildUrl(url: String): String {
        return UrlUtils.appendJlFlag(url)
    }

    override fun applyDarkMode() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(false)
                .navigationBarColor(ColorHelper.getNavigationBarColorRes())
                .navigationBarDarkIcon(true)
                .init()
        toolbarLayout!!.setBackgroundColor(ContextCompat.getColor(this, R.color.color_black))

        // leftText!! throws unless createToolbarView has already assigned leftText.
        leftText!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_back, 0, 0, 0)
        leftText?.setTextColor(ContextCompat.getColor(this, R.color.text_white))
        titleView?.setTextColor(ContextCompat.getColor(this, R.color.text_white))
        rightText?.setTextColor(ContextCompat.getColor(this, R.color.text_white))
        backButton?.setImageResource(R.drawable.ic_online_service_close)
    }

    override fun canHandleUrl(url: String): Boolean {
        return false
    }

    override fun onBridgeCall(action: String, extra: String, extra1: String, jsNativeBridge: JsBridge) {

    }

    override fun onError(msg: String) {

    }

    companion object {
        fun start(context: Context, webViewModel: WebViewEModel) {
            startActivityWithExtras(context, EWebViewActivity::class.java,
                    "webviewInfo" to webViewModel)
        }

        fun startWithUrl(context: Context, url: String, title: String) {
            // Wraps the URL and title in a WebViewEModel so that both entry points pass the same
            // extra.
            val webViewModel = WebViewEModel(url = url, title = title)
            start(context, webViewModel)
        }
    }
}
