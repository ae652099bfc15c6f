/*
 * Shows a notice dialog described by a NoticesModel parceled into the fragment arguments.
 * bindContent reads that model and chooses between a web view and a text view for the body. It may
 * add an agree checkbox that gates the confirm button, and it sizes text and the button for
 * elder-app mode. The background and the close icon report false to the result listener, and
 * confirm reports true; each then dismisses. The factory puts the model in the arguments and the
 * listener in a field.
 */
package com.talrarix.base.ui.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams
import app.booking3.AppTypeManager
import app.util.AppUtil
import app.util.dpToPxInt as dp
import com.talrarix.base.R
import com.talrarix.base.databinding.DialogBaseNoticesBinding
import com.talrarix.base.model.base.NoticesModel
import com.talrarix.base.ui.BaseDialog

class DialogNotices : BaseDialog() {
    private lateinit var mBinding: DialogBaseNoticesBinding
    /**
     * Holds the listener in a field, not the arguments, so it is null after the fragment is
     * recreated.
     */
    private var resultListener: ((Boolean) -> Unit)? = null
    override fun bindContent() {
        mBinding.viewMatchParent.setOnClickListener {
            resultListener?.invoke(false)
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            resultListener?.invoke(false)
            dismiss()
        }

        // With no model, returns early: the close handlers are attached but no content is bound.
        val model = arguments?.getParcelable<NoticesModel>("model") ?: return
        mBinding.tvTitle.text = model.title
        if (!model.htmlContent.isNullOrEmpty()) {
            mBinding.webView.visibility = View.VISIBLE
            mBinding.tvContent.visibility = View.GONE
            val webSettings: WebSettings = mBinding.webView.settings
            webSettings.javaScriptEnabled = true
            // The "http" prefix also matches "https" URLs; any other non-empty content is rendered
            // as inline HTML.
            if (model.htmlContent?.startsWith("http") == true) {
                mBinding.webView.loadUrl(model.htmlContent.toString())
            } else {
                mBinding.webView.loadData(model.htmlContent.toString(), "text/html; charset=UTF-8", null)
            }
            // The web view height is 60% of the screen in integer math; for example, a 2000 px
            // screen gives 2000 * 6 / 10 = 1200 px.
            mBinding.webView.updateLayoutParams<LinearLayout.LayoutParams> {
                this.height = AppUtil.getScreenHeight(hostActivity).times(6).div(10)
            }

        } else {
            mBinding.webView.visibility = View.GONE
            mBinding.tvContent.visibility = View.VISIBLE
            mBinding.tvContent.text = model.content
            mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            mBinding.tvContent.apply {
                // Plain text is bounded between 35% and 65% of the screen; a 2000 px screen gives
                // a minimum of 700 px and a maximum of 1300 px.
                maxHeight = AppUtil.getScreenHeight(hostActivity).times(6.5).div(10).toInt()
                minHeight = AppUtil.getScreenHeight(hostActivity).times(3.5).div(10).toInt()
            }
        }
        // When agree text is present, confirm starts disabled and follows the checkbox, so
        // unchecking disables it again.
        if (!model.agree.isNullOrEmpty()) {
            mBinding.cbAgree.visibility = View.VISIBLE
            mBinding.cbAgree.text = model.agree
            mBinding.cbAgree.setOnCheckedChangeListener { _, isChecked ->
                mBinding.btnConfirm.isEnabled = isChecked
            }
            mBinding.btnConfirm.isEnabled = false
        } else {
            mBinding.cbAgree.visibility = View.GONE
            mBinding.btnConfirm.isEnabled = true
        }
        mBinding.btnConfirm.text = model.button
        mBinding.btnConfirm.setOnClickListener {
            resultListener?.invoke(true)
            super.dismiss()
        }
        // Elder mode uses larger text sizes and a 60 dp button instead of 45 dp, each converted to
        // pixels.
        if (AppTypeManager.isElderApp()) {
            mBinding.tvTitle.textSize = 23f
            mBinding.tvContent.textSize = 19f
            mBinding.cbAgree.textSize = 18f
            mBinding.btnConfirm.textSize = 21f
            mBinding.btnConfirm.setBackgroundResource(R.drawable.button_save_r10)
            mBinding.btnConfirm.updateLayoutParams<LinearLayout.LayoutParams> {
                height = dp(60).toInt()
            }
        } else {
            mBinding.tvTitle.textSize = 16f
            mBinding.tvContent.textSize = 15f
            mBinding.cbAgree.textSize = 12f
            mBinding.btnConfirm.textSize = 16f
            mBinding.btnConfirm.setBackgroundResource(R.drawable.button_save_r3)
            mBinding.btnConfirm.updateLayoutParams<LinearLayout.LayoutParams> {
                height = dp(45).toInt()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        if (!::mBinding.isInitialized) {
            mBinding = DialogBaseNoticesBinding.inflate(inflater, container, false)
        }
        return mBinding.root
    }

    companion object Factory {

        /**
         * resultListener defaults to null, in which case the taps only dismiss the dialog.
         */
        fun show(
                activity: AppCompatActivity,
                model: NoticesModel,
                resultListener: ((Boolean) -> Unit)? = null,
        ) {
            val dialog = DialogNotices()
            val bundle = Bundle()
            bundle.putParcelable("model", model)
            dialog.arguments = bundle
            dialog.resultListener = resultListener
            dialog.show(activity.supportFragmentManager, DialogNotices::class.java.simpleName)
        }
    }
}
