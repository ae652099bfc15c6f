/*
 * Presenter for the bank payment confirmation screen. onViewAttached reads an EPayConfirmModel
 * from the bundle and keeps its PayBankModel as the current selection. setBankModel can replace
 * that selection and getBankModel returns it. requestSmsCode, loadBankList and confirmPayment each
 * send one request and hand the result to the view. onViewAttached must run before getBankModel is
 * called or mPayBankModel is read.
 */
package com.talrarix.elder.pay.presenter

import android.os.Bundle
import app.network2.ElderApiService
import com.talrarix.base.model.pay.PayBankModel
import com.talrarix.base.model.pay.PaySmsCodeModel
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.pay.EPayConfirmModel
import com.talrarix.elder.common.model.rx.RxModel
import contract.EPayConfirmView
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

class EPayConfirmPresenter : BasePresenter<EPayConfirmView>(), EPayConfirmContract.Presenter {

    lateinit var mPayBankModel: EPayConfirmModel
        private set
    private var payBankModel: PayBankModel? = null

    override fun onViewAttached(bundle: Bundle?) {
        // The cast is to a non-nullable type, so a null bundle or a missing "bankInfo" entry
        // throws here.
        mPayBankModel = bundle?.getSerializable("bankInfo") as EPayConfirmModel
        payBankModel = mPayBankModel.mPayBankModel
    }

    fun getBankModel(): PayBankModel {
        // Throws if no bank model has been set, for example when the confirm model carried none.
        return payBankModel!!
    }

    fun requestSmsCode(mapInfo: Map<String, Any?>) {
        ElderApiService.payByNetBank(mapInfo).subscribeWithAutoDispose(model = RxModel(getView(), LoadingType.PLANE)) { onRs ->
            val areaCode = mapInfo["areaCode"].toString()
            val orderId = mapInfo["orderId"].toString()
            val cardHolderTel = mapInfo["cardHolderTel"].toString()
            val model = PaySmsCodeModel()
                    .setOrderId(orderId)
                    .setPhone(cardHolderTel)
                    .setAreaCode(areaCode)
            val smsRet = onRs.optString("isYeePayVerify")
            val huifuRet = onRs.optString("isRemittanceVerify")

            // The yeePay flag is checked first, so when both flags are "Y" the yeePay order number
            // wins. When neither flag is "Y", the view gets a model with only the order id, phone
            // and area code set.
            if (smsRet == "Y") {
                val orderNo = onRs.optString("yeePayVerifyOrderNo")
                model.setIsPayVerify("Y")
                        .setOrderNo(orderNo)
                        .setYiBaoVerify()
            } else if (huifuRet == "Y") {
                val orderNo = onRs.optString("remittanceOrderNo")
                model.setIsPayVerify("Y")
                        .setOrderNo(orderNo)
                        .setHuifuVerify()
            }
            getView().showSmsCode(model)
        }
    }

    fun loadBankList(mapInfo: Map<String, Any?>) {
        ElderApiService.qryBankCards(mapInfo).subscribeWithAutoDispose(getView()) {
            getView().showBankList(it.banks)
        }
    }

    fun setBankModel(model: PayBankModel) {
        payBankModel = model
    }

    fun confirmPayment(mapInfo: Map<String, Any?>) {
        ElderApiService.yeepayVerifyCode(mapInfo).subscribeWithAutoDispose(model = RxModel(getView(), LoadingType.PLANE)) {
            // After a successful verification the view gets null, unlike requestSmsCode, which
            // always passes a built model.
            getView().showSmsCode(null)
        }
    }
}
