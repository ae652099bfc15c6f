/*
 * Presenter that reads an EPayConfirmModel and its current bank from the view's bundle. It then
 * sends add or delete card requests, and either one reports success through onBankUpdated.
 */
package com.talrarix.elder.pay.presenter

import android.os.Bundle
import com.talrarix.base.model.pay.PayBankModel
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.pay.EPayConfirmModel
import app.network2.ElderApiService
import rxutil.subscribeWithAutoDispose
import views.EBankUpdateView

class EBankUpdatePresenter : BasePresenter<EBankUpdateView>(), EBankUpdateContract.Presenter {
    //确认支付信息
    lateinit var payConfirmModel: EPayConfirmModel
        private set
    //当前银行
    var bankModel: PayBankModel? = null
        private set

    //页面入参
    override fun onViewAttached(bundle: Bundle?) {
        //支付订单信息
        payConfirmModel = bundle?.getSerializable("bankInfo") as EPayConfirmModel
        bankModel = payConfirmModel.mPayBankModel
    }

    fun submitBankUpdate(mapInfo: Map<String, Any?>) {
        //添加
        val apiFlow = ElderApiService.addBankCard(mapInfo)
        // Only a successful emission triggers onBankUpdated; error handling is left to
        // subscribeWithAutoDispose.
        apiFlow.subscribeWithAutoDispose(getView(), next = { getView().onBankUpdated() })
    }

    fun submitCardUpdate(mapInfo: Map<String, Any?>) {
        //修改
        val apiFlow = ElderApiService.deleteBankCard(mapInfo)
        // Sends mapInfo to deleteBankCard and reports success with the same onBankUpdated callback
        // as an add.
        apiFlow.subscribeWithAutoDispose(getView(), next = { getView().onBankUpdated() })
    }
}
