/*
 * Shows a confirmation screen whose toolbar title and message come from Intent extras, and whose
 * single button opens the credential list. ECredentialEditActivity opens it after a submit,
 * passing add or edit wording. The title extra is required and is read at binding creation; the
 * message may be absent and is shown as given.
 */
package com.talrarix.elder.person_center.credential.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityEOperationSuccessBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class ESuccessActivity : BaseEActivity<CommonPresenter, ActivityEOperationSuccessBinding>() {

    //region companion
    companion object {

        private const val EXTRA_TITLE = "title"
        private const val EXTRA_MESSAGE = "message"

        /**
         * Extras are keyed by the private constants, so only this method builds a valid launch
         * Intent.
         */
        fun start(activity: Context, title: String, message: String) {
            val intent = Intent(activity, ESuccessActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_MESSAGE, message)
            activity.startActivity(intent)
        }

        // region onClick
        private fun onBackToListClick(activity: ESuccessActivity, _view: View?) {
            // Opens the list screen without finishing this one.
            ECredentialActivity.start(activity)
        }// end region
    }

    // endregion
    override fun ActivityEOperationSuccessBinding.onBindingCreated() {
        // The non-null assertion throws if the title extra is missing; start always supplies it.
        toolbarModel = ToolbarModel(intent.getStringExtra(EXTRA_TITLE)!!)
        tvMessage.text = intent.getStringExtra(EXTRA_MESSAGE)
        tvCustom.setText(R.string.complete)
        tvCustom.setOnClickListener { view -> onBackToListClick(this@ESuccessActivity, view) }

    }

    override fun isHelperEnabled(): Boolean {
        return false
    }
}
