package webview

import android.webkit.WebView

/**
 * Callbacks a WebView host receives for URL handling decisions, resource loads, page start and
 * finish, and errors.
 */
interface WebViewListener2 {

    fun canHandleUrl(url: String): Boolean

    fun shouldOverrideUrl(view: WebView?, url: String): Boolean

    fun onResourceLoad(url: String)

    fun onPageStart(url: String)

    fun onPageFinished(view: WebView?, url: String)

    fun onError(url: String)
}
