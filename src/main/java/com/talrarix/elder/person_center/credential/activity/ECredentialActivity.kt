/*
 * Lists the user's credentials and lets them be added, edited, deleted or, when opened for a
 * result, picked and returned. The adapter shows a yellow tip header, the loading, empty and error
 * status views, and one row per credential, and the CredentialListView overrides feed it data.
 * Adding first opens a credential-type picker and then the edit screen. Coming back with
 * RESULT_OK, or re-entering through onNewIntent, reruns onPresenterCreated, which calls
 * loadCredentials again to refresh the list.
 */
package com.talrarix.elder.person_center.credential.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrarix.base.common.layout.IDTypeLayout
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.ui.status.EmptyView
import com.talrarix.base.common.ui.status.ErrorView
import com.talrarix.base.common.ui.status.LoadingView
import com.talrarix.base.common.widget.textview.TipYellowTextView
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.person_center.CredentialInfoModel
import com.talrarix.elder.databinding.ActivityECredentialManagerBinding
import com.talrarix.elder.person_center.credential.adapter.ECredentialAdapter
import com.talrarix.elder.person_center.credential.presenter.ECredentialPresenter
import app.credential2.CredentialListView
import recycler.delegate.ItemDelegate

class ECredentialActivity : BaseEActivity<ECredentialPresenter, ActivityECredentialManagerBinding>(), CredentialListView {

    private lateinit var mAdapter: ECredentialAdapter

    /**
     * -1 means the list is for display only. start copies the caller's code into the extra, and
     * any value of 0 or more turns a row tap into a pick that returns the item.
     */
    private var requestCode = -1

    override
    fun ActivityECredentialManagerBinding.onBindingCreated() {
        requestCode = intent.getIntExtra("requestCode", -1)

        val toolbarModel = ToolbarModel(getText(R.string.credential_manager))
        this.toolbarModel = toolbarModel

        mAdapter = ECredentialAdapter()
        mAdapter.setHeader(TipHolderFactory())
        mAdapter.setStatusViews(LoadingView.create(this@ECredentialActivity)
            , EmptyView.create(this@ECredentialActivity, R.string.credential_manager_empty_tip)
            , ErrorView.create(this@ECredentialActivity))

        mAdapter.setOnItemClickListener { _, item, _ ->
            // Opened for a result: hand the picked credential back to the caller
            if (requestCode >= 0) {
                val intent = Intent()
                intent.putExtra("data", item)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        mAdapter.setOnViewClickListener { _, v, item, _ ->
            when (v.id) {
                R.id.tv_edit -> {
                    // buildEditModel receives the whole list as well as the tapped item. The add
                    // flow makes the same call with a null item.
                    val model = presenterInstance.buildEditModel(mAdapter.getData(), item)
                    ECredentialEditActivity.start(this@ECredentialActivity, model)
                }
            }
        }

        // A long press only asks for confirmation and then requests the credential's detail. The
        // row leaves the list only when removeCredential is called.
        mAdapter.setOnItemLongClickListener { _, item, _ ->
            val message = getString(R.string.credential_delete_dialog_hint)
            val dialogMessage = DialogModel(message)
            DialogConfirm.showDialogWithCallback(this@ECredentialActivity, dialogMessage) { confirm ->
                if (confirm) {
                    presenterInstance.requestCredentialDetail(item)
                }
            }
            true
        }

        recyclerView.layoutManager = LinearLayoutManager(this@ECredentialActivity)
        recyclerView.adapter = mAdapter

        btAddCertificate.setOnClickListener(this@ECredentialActivity::onAddCertificateClick)
    }

    override
    fun ECredentialPresenter.onPresenterCreated() {
        // Also run again from onActivityResult and onNewIntent, so every reload goes through
        // loadCredentials.
        presenterInstance.loadCredentials()
    }

    override
    fun showCredentials(memberInfos: List<CredentialInfoModel>) {
        mAdapter.setData(memberInfos)
    }

    override
    fun showEmpty() {
        mAdapter.showEmpty()
    }

    override
    /**
     * Shows the success alert, then removes the model from the adapter's list by equality and
     * redraws the whole list. If no equal item is present, nothing is removed.
     */
    fun removeCredential(model: CredentialInfoModel) {
        val message = getString(R.string.delete_success)
        DialogAlert.showMessageWithCallback(this, message, null)
        mAdapter.getData().remove(model)
        mAdapter.notifyDataSetChanged()
    }

    override
    fun isHelperEnabled(): Boolean {
        return false
    }

    private fun onAddCertificateClick(v: View) {
        val model = presenterInstance.buildEditModel(mAdapter.getData(), null)
        // The blacklist from buildEditModel goes to the type picker. The chosen type's
        // credentialId seeds a new, otherwise empty CredentialInfoModel that becomes model.model
        // before the edit screen opens.
        IDTypeLayout.show(this, "K", model.blacklist, "") { idTypeModel, _ ->
            val credential = CredentialInfoModel()
            credential.credentialType = idTypeModel.credentialId
            model.model = credential

            ECredentialEditActivity.start(this, model)
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK reloads the list, whatever the request code.
        if (resultCode == RESULT_OK) {
            presenterInstance.onPresenterCreated()
        }
    }

    override
    fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // start's CLEAR_TOP and SINGLE_TOP flags route a repeated launch to this existing instance
        // instead of a new one, so the list is reloaded here.
        presenterInstance.onPresenterCreated()
    }

    companion object {

        /**
         * Header delegate: a fixed yellow tip view that needs no per-bind work.
         */
        private class TipHolderFactory: ItemDelegate {

            override
            fun createHolder(parent: ViewGroup): RecyclerHolder {
                val view = TipYellowTextView.create(parent.context, R.string.credential_manager_tip)
                return RecyclerHolder.wrap(view, null)
            }

            override
            fun bindHolder(holder: RecyclerHolder) {
            }
        }

        /**
         * With the default -1, startActivityForResult behaves like a plain start and no result
         * comes back. A code of 0 or more both enables picking through the extra and delivers the
         * picked item to the caller's onActivityResult.
         */
        fun start(context: Activity, requestCode: Int = -1) {
            val intent = Intent(context, ECredentialActivity::class.java)
            intent.putExtra("requestCode", requestCode)
            // If an instance is already in the task, the activities above it are cleared and it
            // receives onNewIntent instead of being recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivityForResult(intent, requestCode)
        }

    }

}
