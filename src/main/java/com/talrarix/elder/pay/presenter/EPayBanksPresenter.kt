/*
 * Presenter that loads the user's bank cards into the view and removes a card through a delete
 * request.
 */
package com.talrarix.elder.pay.presenter

import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.pay.EPayBankRespModel
import app.network2.ElderApiService
import rxutil.subscribeWithAutoDispose
import views.EPayBanksView

class EPayBanksPresenter : BasePresenter<EPayBanksView>(), EPayBanksContract.Presenter {

    //修改列表指定的值
    fun selectBank(mapInfo: Map<String, Any?>, position: Int) {
        // The row at position is removed from the view only after deleteBankCard succeeds.
        val apiFlow = ElderApiService.deleteBankCard(mapInfo)
        apiFlow.subscribeWithAutoDispose(getView(), next = {
            getView().removeBank(position)
        })
    }

    //获取列表
    fun loadBankList(mapInfo: Map<String, Any?>) {
        val apiFlow = ElderApiService.qryBankCards(mapInfo)
        // The banks from the response are passed to showBanks as they are.
        apiFlow.subscribeWithAutoDispose(getView(), next = { it: EPayBankRespModel ->
            getView().showBanks(bankModel = it.banks)
        })
    }
}
