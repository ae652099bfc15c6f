/*
 * Shows the user's common contacts in a list and lets them add, edit, delete or pick one. The
 * presenter fills the adapter through loadContacts and reports deletions back through
 * removeContact. When the fragment is opened with a positive request code, tapping a row
 * highlights it and returns that contact to the host activity as its result. After the edit screen
 * returns successfully, or when refreshData is called, the list is reloaded.
 */
package com.talrarix.elder.person_center.common.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ColorHelper
import com.talrarix.base.common.ui.status.EmptyView
import com.talrarix.base.common.ui.status.ErrorView
import com.talrarix.base.common.ui.status.LoadingView
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.model.person_center.CommonContactsModel
import com.talrarix.elder.databinding.FragmentEContactsBinding
import com.talrarix.elder.person_center.common.activity.EContactsEditActivity
import com.talrarix.elder.person_center.common.adapter.ContactsAdapter
import com.talrarix.elder.person_center.common.presenter.EContactsPresenter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import contract.ContactsCallback

class EContactsFragment : BaseEFragment<EContactsPresenter, FragmentEContactsBinding>(), ContactsCallback {

    private lateinit var mAdapter: ContactsAdapter
    /**
     * Holds the pending pick of a tapped contact, so a second tap cannot start another pick while
     * the first is still running.
     */
    private var loadJob: Job? = null

    companion object {
        /**
         * Stores the request code and the preselected contact id in the arguments. createDefault
         * passes -1, so tapping a row only opens nothing and returns no result.
         */
        fun create(requestCode: Int, contactId: String?): EContactsFragment {
            val bundles = Bundle().apply {
                putInt("request_code", requestCode)
                putString("contactId",contactId)
            }
            val result = EContactsFragment()
            result.arguments = bundles

            return result
        }

        fun createDefault() = create(-1, null)
    }

    override fun FragmentEContactsBinding.onBindingCreated() {
        ImmersionBar.with(this@EContactsFragment)
            .titleBar(com.talrarix.base.R.id.toolbar)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(ColorHelper.getNavigationBarColorRes())
            .init()
        // Builds the adapter before it is attached to recyclerView, so its listeners and status
        // views exist before any data arrives.
        mAdapter = ContactsAdapter().apply {
            // 设置删除监听器
            setOnItemLongClickListener { view, model, position ->
                DialogConfirm.showDialogWithCallback(requireActivity() as AppCompatActivity, DialogModel(getString(com.talrarix.elder.R.string.common_contacts_delete_hint))) { isConfirmed ->
                    if (isConfirmed) {
                        // 去除
                        presenterInstance.deleteContact(model)
                    }
                }
                // Returning true consumes the long press, so it does not also count as a normal
                // click.
                true
            }

            // With no arguments nothing is preselected; otherwise the id passed to create is
            // highlighted.
            selectedContactId = if (arguments == null) "" else requireArguments().getString("contactId")

            setOnItemClickListener(listener@{ view, model, position ->
                val requestCode = arguments?.getInt("request_code") ?: -1
                // Picking is enabled only for positive codes, so the default of -1 and a missing
                // argument both skip it.
                if (requestCode > 0) {
                    val job = loadJob
                    // Ignores taps while a pick is still waiting out its delay.
                    if (job != null && job.isActive) {
                        return@listener
                    }
                    if (job != null && job.isCompleted) {
                        job.cancel()
                    }

                    // Highlights the tapped row first, waits 300 ms so the highlight is visible,
                    // then sends the model back as the "data" extra with RESULT_OK and closes the
                    // host activity.
                    loadJob = lifecycleScope.launch {
                        selectedContactId = model.contactId
                        notifyDataSetChanged()

                        withContext(Dispatchers.Default) {
                            delay(300)
                        }

                        withContext(Dispatchers.Main) {
                            // Skips sending the result if the job was cancelled during the delay.
                            if (isActive) {
                                val resultIntent = Intent().apply {
                                    putExtra("data", model)
                                }
                                // The activity may be null if the fragment has already been
                                // detached.
                                activity?.run {
                                    setResult(Activity.RESULT_OK, resultIntent)
                                    finish()
                                }
                            }


                        }
                    }
                }

            })

            // Only the edit view inside a row opens the editor for that contact.
            setOnViewClickListener { _, view, model, position ->
                // 点击编辑
                if (view.id == R.id.tv_edit) {
                    EContactsEditActivity.start(this@EContactsFragment, model)
                }
            }

            val loadingView = LoadingView.create(requireActivity())
            val emptyView = EmptyView.create(requireActivity(), com.talrarix.elder.R.string.common_contacts_empty_tip)
            val errorView = ErrorView.create(requireActivity())
            // The adapter shows these loading, empty and error views in place of rows, depending
            // on the load state.
            setStatusViews(loadingView, emptyView, errorView)
        }
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = mAdapter
    }

    override fun FragmentEContactsBinding.onBindingReady() {
        btAddCertificate.setOnClickListener {
            EContactsEditActivity.start(this@EContactsFragment, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 9872 reloads the contacts. Other results are
        // ignored.
        if (requestCode == 9872 && resultCode == Activity.RESULT_OK) {
            // 重新获取
            presenterInstance.loadContacts(mAdapter)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every row so the item layouts pick up the new configuration.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Called after the presenter deletes a contact. The model is removed from the adapter's list
     * by equality, and the list is redrawn.
     */
    override fun removeContact(model: CommonContactsModel) {
        mAdapter.getItems().remove(model)
        mAdapter.notifyDataSetChanged()
    }

    override fun EContactsPresenter.onPresenterCreated() {
        // Triggers the first load as soon as the presenter is ready.
        refreshData()
    }

    override fun refreshData() {
        // 重新获取
        presenterInstance.loadContacts(mAdapter)
    }
}
