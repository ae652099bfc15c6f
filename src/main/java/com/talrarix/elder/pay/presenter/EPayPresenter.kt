/*
 * Presenter for the payment screen. It loads net-bank payment info, bank cards and payment modes,
 * passing each result to the view. On attach it listens on RxBus for PayRequestBusModel events and
 * calls onPayRequest. loadPayTypes sorts orders with PayOrderIdComparator and drops QPay and Cybs
 * entries. It then normalises each PAY_FLAG and converts each order to a PaymentModel before
 * showing them with the remaining time.
 */
package com.talrarix.elder.pay.presenter

import app.booking3.PayUtil
import app.common.JsonUtils
import app.network2.ElderApiService
import comparators.PayOrderIdComparator
import com.talrarix.base.model.pay.PayRequestBusModel
import com.talrarix.base.model.pay.PayResponseModel
import com.talrarix.base.model.pay.PayTypeModel
import com.talrarix.base.model.pay.PaymentModel
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import contract.EPayView
import mvp.BaseView
import rxutil.LoadingType
import rxutil.RxBus
import rxutil.subscribeWithAutoDispose
import java.util.Collections

class EPayPresenter : BasePresenter<EPayView>(), EPayContract.Presenter {

    private fun PayResponseModel.toPaymentModel(): PaymentModel {
        // Converts by serialising to JSON and parsing the text back, so only fields whose JSON
        // names match carry over. The !! throws if parsing yields null.
        return JsonUtils.fromJson(JsonUtils.toJson(this), PaymentModel::class.java)!!
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // A new subscription is made on each attachView call, and each bus event only calls back
        // into the view.
        RxBus.toObservable(PayRequestBusModel::class.java).subscribeWithAutoDispose(model = RxModel(this.getView(), LoadingType.NONE)) {
            this.getView().onPayRequest()
        }
    }

    fun loadPaymentInfo(mapInfo: Map<String, Any?>) {
        ElderApiService.payByNetBank(mapInfo).subscribeWithAutoDispose(model = RxModel(getView(), LoadingType.PLANE)) { rs ->
            val banktype = mapInfo["banktype"]?.toString() ?: ""
            rs.put("banktype", banktype)
            getView().showPaymentInfo(rs)
        }
    }

    fun loadBankPayments(mapInfo: Map<String, Any?>, bankType: String) {
        ElderApiService.qryBankCards(mapInfo).subscribeWithAutoDispose(model = RxModel(getView(), LoadingType.PLANE)) {
            getView().showBankPayments(it, bankType)
        }
    }

    fun loadPayTypes(mapInfo: Map<String, Any?>) {
        // Unlike the other loads, failures here are passed to the view through showError.
        ElderApiService.qryPaymentModeInfos(mapInfo).subscribeWithAutoDispose(model = RxModel(getView(), LoadingType.PLANE,
                callback = { getView().showError(it) })) {
            var remainingTime = it.remainingTime
            var noTimeLimitFlag = it.noTimeLimitFlag?.toString() ?: ""
            val rs = it.orderList
            // Sorts the order list in place, so the view gets payment types in the comparator's
            // order.
            Collections.sort(rs, PayOrderIdComparator())

            var paymentModels = ArrayList<PaymentModel>()
            for (payResponseModel in rs!!) {
                // QPay and Cybs payment types are left out of the list
                if (!(PayUtil.isQPayType(payResponseModel.PAY_ID) || PayUtil.isCybsType(payResponseModel.PAY_ID))) {
                    var payFlag = payResponseModel.PAY_FLAG?.toString() ?: ""
                    // Every value other than "N", including a missing one, becomes "Y". For
                    // example, null becomes "" and then "Y", while "N" stays "N".
                    if ("N" != payFlag) {
                        payResponseModel.PAY_FLAG = "Y"
                    }
                    paymentModels.add(payResponseModel.toPaymentModel())
                }
            }

            getView().showPayTypes(PayTypeModel(remainingTime, noTimeLimitFlag, paymentModels))
        }
    }
}
