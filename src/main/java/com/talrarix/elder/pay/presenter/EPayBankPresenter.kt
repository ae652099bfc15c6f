/*
 * Presenter for net-bank payment that requests an SMS code and then confirms it, showing a PLANE
 * loading indicator for both requests. It reports each result through onSmsCodeResult.
 */
package com.talrarix.elder.pay.presenter

import com.talrarix.base.model.pay.PaySmsCodeModel
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import app.network2.ElderApiService
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import views.EPayBankView

class EPayBankPresenter : BasePresenter<EPayBankView>(), EPayBankContract.Presenter {

    //发送短信
    fun sendPaySmsCode(mapInfo: Map<String, Any?>) {
        val apiFlow = ElderApiService.payByNetBank(mapInfo)
        val rxModel = RxModel(getView(), loadingType = LoadingType.PLANE)
        // On success, orderId, phone and areaCode are copied from the request map; a missing key
        // turns into the text "null". The verify flags come from the response. If isYeePayVerify
        // is "Y", it takes precedence and yeePayVerifyOrderNo is used. Otherwise, if
        // isRemittanceVerify is "Y", remittanceOrderNo is used. If neither flag is "Y", the model
        // carries no verify fields.
        apiFlow.subscribeWithAutoDispose(model = rxModel, next = {
            //传递一些参数
            val areaCode = mapInfo["areaCode"].toString()
            val orderId = mapInfo["orderId"].toString()
            val phone = mapInfo["cardHolderTel"].toString()
            val paySmsCodeModel = PaySmsCodeModel()
                .setOrderId(orderId)
                .setPhone(phone)
                .setAreaCode(areaCode)
            //易宝验证
            val isYeePayVerifyStr = it.optString("isYeePayVerify")
            //汇付验证
            val isRemittanceVerifyStr = it.optString("isRemittanceVerify")
            if (isYeePayVerifyStr == "Y") {
                paySmsCodeModel.setIsPayVerify(isYeePayVerifyStr).setOrderNo(it.optString("yeePayVerifyOrderNo")).setYiBaoVerify()
            } else if (isRemittanceVerifyStr == "Y") {
                paySmsCodeModel.setIsPayVerify(isRemittanceVerifyStr).setOrderNo(it.optString("remittanceOrderNo")).setHuifuVerify()
            }
            getView().onSmsCodeResult(paySmsCodeModel)
        })
    }

    //确认短信验证码
    fun confirmPayVerify(mapInfo: Map<String, Any?>) {
        val apiFlow = ElderApiService.yeepayVerifyCode(mapInfo)
        val rxModel = RxModel(getView(), loadingType = LoadingType.PLANE)
        // Success is reported as onSmsCodeResult(null), which separates it from the model that
        // sendPaySmsCode sends.
        apiFlow.subscribeWithAutoDispose(model = rxModel, next = {
            getView().onSmsCodeResult(null)
        })
    }
}
