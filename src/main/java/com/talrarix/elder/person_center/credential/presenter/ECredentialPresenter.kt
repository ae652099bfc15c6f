/*
 * Loads and deletes a member's credentials, hands the results to the CredentialListView, and
 * builds the type list used for add/edit.
 */
package com.talrarix.elder.person_center.credential.presenter

import app.credential2.CredentialListView
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.person_center.CredentialEditModel
import com.talrarix.elder.common.model.person_center.CredentialInfoModel
import com.talrarix.elder.common.model.rx.RxModel
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

class ECredentialPresenter:BasePresenter<CredentialListView>(), ECredentialContract.Presenter {

    /**
     * 查询用户证件列表
     */
    fun loadCredentials() {
        // The RxModel carries NORMAL loading and a callback that shows the empty state; on success
        // the MemberInfos list goes to showCredentials.
        ElderApiService.qryCredentials().subscribeWithAutoDispose(model = RxModel(getView(), LoadingType.NORMAL, callback = { getView().showEmpty() }),
                next = { response -> getView().showCredentials(response.MemberInfos) })
    }

    /**
     * 删除证件
     */
    fun requestCredentialDetail(model: CredentialInfoModel){
        // Without an id no request is made; the row is removed from the view only after the delete
        // call emits.
        model.id?.let{
            ElderApiService.delCredential(it).subscribeWithAutoDispose(getView(), next = {
                getView().removeCredential(model)
            })
        }
    }

    /**
     * 设置新增/编辑 model
     * @param model needRemove
     */
    fun buildEditModel(hasModels: List<CredentialInfoModel>, model: CredentialInfoModel?): CredentialEditModel {
        val hasTypes = ArrayList<String>()
        hasModels.forEach { cred ->
            val credentialType: String = cred.credentialType ?: return@forEach
            hasTypes.add(credentialType)
        }
        // Editing adds "C" and then drops one entry of the edited type, which removes its first
        // occurrence. For example, types [C, P] while editing P become [C, P, C] and then [C, C].
        // A null model leaves only the existing types.
        model?.let {
            hasTypes.add("C")
            it.credentialType?.let {
                hasTypes.remove(it)
            }
        }
        return CredentialEditModel(hasTypes, model)
    }
}
