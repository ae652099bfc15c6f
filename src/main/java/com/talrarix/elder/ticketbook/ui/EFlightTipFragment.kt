/*
 * Shows one ETipModel as an HTML title and body with one or two buttons. newInstance stores the
 * model, a height for the scroll area and a callback. onBindingCreated fills the views and picks
 * the buttons by whether jumpUrl is set, and onBindingReady wires the clicks to match. With a
 * jumpUrl, confirm opens the link through an ACTION_VIEW intent and then backs out. Without one,
 * confirm runs the callback. Cancel only backs out.
 */
package com.talrarix.elder.ticketbook.ui

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.model.unity.ETipModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.FragmentEflightTipBinding
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import app.util.HtmlTextHelper

class EFlightTipFragment : BaseEFragment<CommonPresenter, FragmentEflightTipBinding>() {

    /**
     * Set only in newInstance, so a fragment built another way has no callback; the isInitialized
     * check on confirm skips the call instead of throwing.
     */
    private lateinit var mListener: () -> Unit
    private var tipModel: ETipModel? = null
    /**
     * Applied as the svContent layout height, which is in pixels.
     */
    private var contentHeight: Int = 0
    companion object {

        fun newInstance(dialogTipModels: ETipModel, contentHeight :Int, listener: () -> Unit): EFlightTipFragment =
            EFlightTipFragment().apply {
                mListener = listener
                tipModel = dialogTipModels
                this.contentHeight = contentHeight
            }
    }

    override fun FragmentEflightTipBinding.onBindingReady() {
        btnConfirm.setOnClickListener {
            tipModel?.let {
                if (!it.jumpUrl.isNullOrEmpty()) {
                    try {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = Uri.parse(it.jumpUrl)
                        baseActivity.startActivity(intent)
                    } catch (e: Exception) {
                        // the page is closed even if no app can open the link
                    }

                    baseActivity.onBackPressed()
                    // Returning here means the callback is never run when a jumpUrl exists.
                    return@setOnClickListener
                }
            }
            if (::mListener.isInitialized) mListener()
        }
        btnCancel.setOnClickListener {
            baseActivity.onBackPressed()
        }
    }

    override fun FragmentEflightTipBinding.onBindingCreated() {
        svContent.layoutParams.height = contentHeight
        tipModel?.let {
            HtmlTextHelper.setTextWithLinks(tvContent, it.content ?: "") { url, _ ->
                EWebViewActivity.start(baseActivity, WebViewEModel(url))
            }
            tvInfoTitle.text = Html.fromHtml(it.title?:"")
            // The buttons match the click handling. With no jumpUrl, only confirm shows, and it
            // runs the callback. With one, cancel appears and confirm leads to the link.
            if (it.jumpUrl.isNullOrEmpty()) {
                btnCancel.visibility = View.GONE
                btnConfirm.setText(R.string.talrarix_confirm)
            } else {
                btnCancel.visibility = View.VISIBLE
                btnConfirm.setText(R.string.string_now_go)
            }
        }
    }

}
