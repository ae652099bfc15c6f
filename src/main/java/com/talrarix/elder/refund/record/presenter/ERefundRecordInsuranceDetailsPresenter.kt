/*
 * Loads refund history detail for the insurance screen. It calls the same getRefundHistoryDetail
 * endpoint with the same registerNumber and applyFlowNo keys as the record details presenter. The
 * result goes to a RefundDetailListener view through showRefundDetails.
 */
package com.talrarix.elder.refund.record.presenter

import app.refund3.RefundDetailListener
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import rxutil.subscribeWithAutoDispose

class ERefundRecordInsuranceDetailsPresenter : BasePresenter<RefundDetailListener>(), ERefundRecordInsuranceDetailsContract.Presenter {

    fun loadInsuranceDetails(registerNumber: String, applyFlowNo: String) {

        val params = HashMap<String, Any>()
        params["registerNumber"] = registerNumber
        params["applyFlowNo"] = applyFlowNo

        val source = ElderApiService.getRefundHistoryDetail(params)
        source.subscribeWithAutoDispose(getView()) {
            getView().showRefundDetails(it)
        }

    }

}
