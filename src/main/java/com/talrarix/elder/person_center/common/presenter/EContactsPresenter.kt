/*
 * Sends contact save, delete and list requests through ElderApiService, subscribing with
 * auto-dispose tied to the view, and reports each outcome through a dialog or the ContactsAdapter.
 * A save shows a success alert, and once that alert calls back, the view's activity finishes with
 * RESULT_OK. A delete shows the message from the response and, once that dialog calls back, asks
 * the view to remove the contact.
 */
package com.talrarix.elder.person_center.common.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.network2.ElderApiService
import app.util.getString2
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.person_center.CommonContactsModel
import com.talrarix.elder.common.model.rx.RxModel
import com.talrarix.elder.person_center.common.adapter.ContactsAdapter
import contract.ContactsCallback as EContactsView
import rxutil.subscribeWithAutoDispose

class EContactsPresenter : BasePresenter<EContactsView>(), EContactsContract.Presenter {

    fun saveContact(model: CommonContactsModel) {

        ElderApiService.saveContact(model).subscribeWithAutoDispose(getView()) {


            DialogAlert.showDialogWithCallback(getView().self(), DialogModel(getString2(R.string.sava_success))) {

                // The result intent carries no extras; the caller only learns that the save
                // succeeded.
                val returnData = Intent()
                getView().self().setResult(AppCompatActivity.RESULT_OK, returnData)
                getView().self().finish()
            }
        }
    }

    fun deleteContact(model: CommonContactsModel) {

        // A contact without a contactId sends no request and shows no dialog.
        model.contactId?.let {

            ElderApiService.delContact(it).subscribeWithAutoDispose(getView()) {

                DialogAlert.showDialogWithCallback(getView().self(), DialogModel(it.optString("msg"))) {
                    getView().removeContact(model)
                }
            }
        }
    }


    fun loadContacts(adapter: ContactsAdapter) {

        // The callback given to RxModel also switches the adapter to its empty state, besides the
        // zero-contacts case below.
        ElderApiService.qryContacts().subscribeWithAutoDispose(model = RxModel(getView(), callback = {
            adapter.showEmpty()
        })) { model ->

            if (model.ConnectPersonInfos.size > 0) {
                adapter.setData(model.ConnectPersonInfos)
            } else {
                adapter.showEmpty()
            }
        }
    }
}
