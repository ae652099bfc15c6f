/*
 * Shows a customer service menu. The online, phone and overseas options each start their target
 * from the host activity and then dismiss the dialog. Tapping the full-size backdrop view or
 * cancel only dismisses it.
 */
package com.talrarix.elder.dialog.online

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.service2.startOnlineService
import app.util.LocaleHelper
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEOnlineBinding
import com.talrarix.elder.unility.web.ui.EWebViewActivity

class EDialogOnline : BaseEDialog<CommonPresenter, DialogEOnlineBinding>() {

    companion object OnlineDialogLauncher {
        fun show(activity: AppCompatActivity) {
            EDialogOnline().also {
                it.arguments = Bundle()
            }.showIn(activity, EDialogOnline::class.java.simpleName)
        }
    }

    override fun DialogEOnlineBinding.onBindingCreated() {
    }

    override fun DialogEOnlineBinding.onBindingReady() {
        // Method references bind each view to its handler; the View argument is not used.
        binding.viewMatchParent.setOnClickListener(::onMatchParentClick)
        binding.tvOnlineService.setOnClickListener(::onOnlineServiceClick)
        binding.tvTelPhone.setOnClickListener(::onTelPhoneClick)
        binding.tvOutlineService.setOnClickListener(::onOutlineServiceClick)
        binding.tvCancel.setOnClickListener(::onCancelClick)
    }

    private fun onMatchParentClick(view: View) {
        dismiss()
    }

    private fun onOnlineServiceClick(view: View) {
        startOnlineService(hostActivity)
        dismiss()
    }

    private fun onTelPhoneClick(view: View) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call and no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:5550100")
        intent.data = data
        hostActivity.startActivity(intent)
        dismiss()
    }

    private fun onOutlineServiceClick(view: View) {
        var service = "https://m.carrier.example/app/c/invoke/outPhone@pg"
        // The locale suffix from LocaleHelper is appended to the fixed address before the page is
        // opened.
        service += LocaleHelper.getUrlSuffix()
        val title = getString(R.string.overseas_service)
        // The page opens in the app's own web view activity with a localized title.
        EWebViewActivity.startWithUrl(hostActivity, service, title)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
