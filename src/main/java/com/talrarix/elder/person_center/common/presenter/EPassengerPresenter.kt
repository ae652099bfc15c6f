/*
 * Runs the server calls behind the passenger screens: saving and deleting passengers, deleting
 * their cards or identities, paging the passenger list, and building a blank passenger with
 * default values. Each request is sent through ElderApiService and subscribed with
 * subscribeWithAutoDispose, bound to the current view. Success handlers then either change the
 * adapter passed in or call back into the view, which may be an EPassengerView or a
 * PassengerEditView. The list loader decides whether more pages remain by comparing each page's
 * item count with pageSize.
 */
package com.talrarix.elder.person_center.common.presenter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.common.JsonUtils
import app.network2.ElderApiService
import app.reference.ReferenceDataFacade
import app.util.getString2
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.model.person_center.CommonPassengerListModel
import com.talrarix.elder.common.model.rx.RxModel
import com.talrarix.elder.person_center.common.adapter.PassengerAdapter
import com.talrarix.elder.person_center.common.adapter.PassengerCardAdapter
import com.talrarix.elder.person_center.common.adapter.PassengerIDAdapter
import contract.EPassengerView
import contract.PassengerEditView
import mvp.BaseView
import recycler.delegate.RetryStatusDelegate
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

class EPassengerPresenter : BasePresenter<BaseView>(), EPassengerContract.Presenter {

    override fun savePassenger(model: PassengerEModel, isAdd: Boolean) {
        // The activity is finished with RESULT_OK only inside the dialog callback, so the screen
        // stays open until the save confirmation is dismissed.
        ElderApiService.savePassenger(model).subscribeWithAutoDispose(getView()) {
            DialogAlert.showDialogWithCallback(getView().self(), DialogModel(getString2(R.string.sava_success))) {
                val activity = getView().self()
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
        }

    }

    override fun deletePassenger(model: PassengerEModel) {
        // personId must be non-null; the !! throws before any request is made if it is missing.
        ElderApiService.deletePassenger(model.personId!!).subscribeWithAutoDispose(getView()) {
            val msg = it.optString("msg")
            DialogAlert.showDialogWithCallback(getView().self(), DialogModel(msg)) {
                // The list screen drops the row; the edit screen closes with RESULT_OK.
                when (val view = getView()) {
                    is EPassengerView -> view.removePassenger(model, msg)
                    is PassengerEditView -> view.onPassengerUpdated(model, msg)
                }
            }
        }
    }

    override fun deleteCard(adapter: PassengerCardAdapter, holder: RecyclerHolder, personId: String, model: PassengerEModel.CardInfosBean) {
        // The row is removed only after the server reports success, and the server's msg text is
        // shown to the user.
        ElderApiService.deletePassengerCard(personId, model.id).subscribeWithAutoDispose(getView()) {
            adapter.removeItem(holder, model)
            getView().self().onContentChanged()
            DialogAlert.showDialog(getView().self(), DialogModel(it.optString("msg")))
        }
    }

    override fun deleteIdentity(adapter: PassengerIDAdapter, holder: RecyclerHolder, personId: String, model: PassengerEModel.IdentityInfosBean) {
        // identityId must be non-null; the !! throws before the request if it is missing.
        ElderApiService.deletePassengerIdentity(personId, model.identityId!!).subscribeWithAutoDispose(getView()) {
            adapter.removeItem(holder, model)
            // Only the edit screen deletes identities.
            (getView() as PassengerEditView).refreshNameRequirement()
            getView().self().onContentChanged()
            DialogAlert.showDialog(getView().self(), DialogModel(it.optString("msg")))
        }
    }

    override fun loadPassengerList(adapter: PassengerAdapter, pageIndex: Int, pageSize: Int, isRequestLoading: Boolean) {
        // The page index and page size are sent to the server as strings.
        val obs = ElderApiService.qryNewPassengers("1", pageIndex.toString(), pageSize.toString())
        // The loading indicator is shown only when isRequestLoading is true. The callback reacts
        // the same way as the non-success branch below: page 1 falls back to the empty state, and
        // later pages show the load-more error.
        val model = RxModel(getView(), if (isRequestLoading) LoadingType.NORMAL else LoadingType.NONE, callback = {
            if (pageIndex == 1) {
                adapter.showEmpty()
            } else {
                adapter.showLoadMoreError()
            }
        })
        obs.subscribeWithAutoDispose(model = model) {
            // "00000000" is the success code of the response
            if (TextUtils.equals("00000000", it.optString("code"))) {
                // The !! makes a null parse result throw instead of leaving the list unchanged.
                val baseModel = JsonUtils.fromJson(it.toString(), CommonPassengerListModel::class.java)!!
                if (pageIndex == 1) {
                    // A full first page suggests more data, so a status delegate with
                    // loading-more, empty and error layouts is attached. For example, with
                    // pageSize 20, a first page of 20 items installs the delegate, while 12 items
                    // or a null list marks the end.
                    if (baseModel.passengerInfos != null && baseModel.passengerInfos.size >= pageSize) {
                        val retryStatusDelegate = RetryStatusDelegate.create(R.layout.layout_e_loading_more, R.layout.layout_e_loading_empty, R.layout.layout_e_loading_error)
                        adapter.delegate = retryStatusDelegate
                    } else
                        adapter.showNoMore()//无更多
                    adapter.setItems(baseModel.passengerInfos)
                } else {
                    // On later pages, a short or null page marks the end, and its items are still
                    // appended.
                    if (baseModel.passengerInfos == null || baseModel.passengerInfos.size < pageSize) {
                        adapter.showNoMore()
                    }
                    adapter.addData(baseModel.passengerInfos)
                }
            } else {
                // A response whose code is not the success code is treated like a failed request.
                if (pageIndex == 1) {
                    adapter.showEmpty()
                } else {
                    adapter.showLoadMoreError()
                }
            }
        }
    }

    override fun createNewPassenger(): PassengerEModel {
        // The new passenger starts with nationality "CN", one identity of kind "C" and one card
        // for program "CA", and both entries are flagged isAdd. Display names come from
        // ReferenceDataFacade. nationalityName becomes empty if the nation lookup returns null.
        val model = PassengerEModel()
        model.nationalityId = "CN"
        val nm = ReferenceDataFacade.findNationById("CN")
        model.nationalityName = nm?.nationality ?: ""
        val identityInfos = ArrayList<PassengerEModel.IdentityInfosBean>()
        val idModel = PassengerEModel.IdentityInfosBean()
        idModel.isAdd = true
        idModel.identityKind = "C"
        idModel.setIdentityName(ReferenceDataFacade.getCredentialType("C"))
        identityInfos.add(idModel)
        model.identityInfos = identityInfos

        val cardInfos = ArrayList<PassengerEModel.CardInfosBean>()
        val cardModel = PassengerEModel.CardInfosBean()

        cardModel.ffcompanyCode = "CA"
        cardModel.isAdd = true
        cardModel.ffcompanyCodeName = ReferenceDataFacade.getFrequentFlyerProgram("CA")
        cardInfos.add(cardModel)
        model.setCardInfos(cardInfos)
        return model
    }

}
