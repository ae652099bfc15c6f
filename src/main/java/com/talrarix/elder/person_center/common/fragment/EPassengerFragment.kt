/*
 * Shows the user's passengers as a paged list and, when opened with a positive request code, hands
 * a tapped passenger back to the host activity as its result. The binding hook builds the
 * PassengerAdapter and its listeners, and then the presenter hook loads page 1 into it. The
 * load-more listener calls EPassengerPresenter for further pages into the same adapter. The add
 * button and a row's edit view both open EPassengerEditActivity, and an OK result for request code
 * 9872 reloads the list from page 1. A long press asks for confirmation before deleting, and the
 * presenter reports the deletion back through removePassenger.
 */
package com.talrarix.elder.person_center.common.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ColorHelper
import app.util.ListUtils
import callback.Listener
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.ui.status.EmptyView
import com.talrarix.base.common.ui.status.ErrorView
import com.talrarix.base.common.ui.status.LoadingView
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.databinding.FragmentEPassengerBinding
import com.talrarix.elder.person_center.common.activity.EPassengerEditActivity
import com.talrarix.elder.person_center.common.adapter.PassengerAdapter
import com.talrarix.elder.person_center.common.presenter.EPassengerPresenter
import com.gyf.immersionbar.ImmersionBar
import contract.EPassengerView

class EPassengerFragment : BaseEFragment<EPassengerPresenter, FragmentEPassengerBinding>(), EPassengerView {

    companion object {

        /**
         * Request code -1 is not positive, so item taps on this instance return nothing.
         */
        fun newInstance(): EPassengerFragment {
            return newInstanceWithRequestCode(-1)
        }

        fun newInstanceWithRequestCode(requestCode: Int): EPassengerFragment {
            // The code is stored under request_code and read back on each item tap; a caller that
            // picks a passenger passes a positive value such as 1123.
            return EPassengerFragment().apply { arguments = Bundle().apply { putInt("request_code", requestCode) } }
        }
    }

    /**
     * Assigned in onBindingCreated; refreshData, removePassenger and onConfigurationChanged throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var mAdapter: PassengerAdapter
    /**
     * Current page: each full reload resets it to 1 and each load-more start increments it first,
     * so after a refresh the first load-more asks for page 2.
     */
    private var page: Int = 0
    private val pageSize = 10

    override fun FragmentEPassengerBinding.onBindingReady() {

        binding.btAddCertificate.setOnClickListener { onAddCertificateClick(it) }
    }

    private fun onAddCertificateClick(it: View?) {
        EPassengerEditActivity.start(this, null)
    }

    override fun removePassenger(model: PassengerEModel, msg: String) {
        // Drops the deleted row locally instead of reloading, so page and the other rows stay as
        // they are.
        mAdapter.items.remove(model)
        mAdapter.notifyDataSetChanged()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 9872 restarts the list with the loading status; other
        // results leave it as it is.
        if (requestCode == 9872 && resultCode == AppCompatActivity.RESULT_OK) {
            page = 1
            presenterInstance.loadPassengerList(mAdapter, page, pageSize, true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mAdapter.notifyDataSetChanged()
    }

    // The list loads once its view is bound, as the other elder lists do from this hook.
    override fun EPassengerPresenter.onPresenterCreated() {
        refreshData()
    }

    override fun refreshData() {
        page = 1
        presenterInstance.loadPassengerList(mAdapter, page, pageSize, true)
    }

    override fun FragmentEPassengerBinding.onBindingCreated() {

        ImmersionBar.with(this@EPassengerFragment)
            .titleBar(com.talrarix.base.R.id.toolbar)
            .statusBarDarkFont(true).statusBarColor(R.color.transparent)
            .navigationBarColor(ColorHelper.getNavigationBarColorRes())
            .init()

        mAdapter = PassengerAdapter().apply {

            setLoadListener(object : Listener {

                override fun onStart() {
                    page++
                    presenterInstance.loadPassengerList(mAdapter, page, pageSize, false)
                }


                override fun onFinish() {
                    presenterInstance.loadPassengerList(mAdapter, page, pageSize, false)
                }
            })

            setOnItemClickListener { holder, model, position ->

                if (arguments != null && requireArguments().getInt("request_code") > 0) {

                    // With request code 1123 a passenger holding more than one identity document is not returned
                    if (requireArguments().getInt("request_code") == 1123) {
                        // For example, a passenger with two identityInfos is ignored, while one
                        // with a single entry or none is returned.
                        if (ListUtils.hasItems(model.identityInfos) && model.identityInfos!!.size > 1) {
                            return@setOnItemClickListener
                        } else {
                            returnPassenger(model)
                        }
                    } else {
                        returnPassenger(model)
                    }
                }
            }

            // Returning true consumes the long press; the delete request is sent only when the
            // dialog reports confirmation.
            setOnItemLongClickListener { holder, model, position ->
                DialogConfirm.showDialogWithCallback(requireActivity() as AppCompatActivity,
                    DialogModel(getString(R.string.common_passenger_delete_dialog_hint), confirmString = getString(R.string.delete), confirmColorId = R.color.text_f15d5d)) {
                    if (it) {
                        presenterInstance.deletePassenger(model)
                    }
                }
                true
            }

            setOnViewClickListener { viewHolder: RecyclerHolder, view: View, t: PassengerEModel, positoin: Int ->

                when (view.id) {

                    // Passing the tapped passenger opens the editor on that passenger, unlike the
                    // add button, which passes null.
                    R.id.tv_edit -> EPassengerEditActivity.start(this@EPassengerFragment, model = t)
                }
            }
        }

        mAdapter.setStatusViews(
            LoadingView.create(requireActivity()),
            EmptyView.create(requireContext(), R.string.common_passenger_empty_tip),
            ErrorView.create(requireActivity()))


        binding.apply {

            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = mAdapter
        }
    }


    private fun returnPassenger(model: PassengerEModel) {

        if (activity != null) {
            val intent = Intent()
            // The model is cast to Parcelable so it can be stored under the data extra, and the
            // host activity then finishes with RESULT_OK.
            intent.putExtra("data", model as Parcelable)
            requireActivity().setResult(AppCompatActivity.RESULT_OK, intent)
            requireActivity().finish()
        }
    }

    override fun onEmptyCallback() {

    }
}
