/*
 * Validates coupon codes and loads usable coupon codes through ElderApiService, sending the
 * results to CouponCodeView. Both requests treat only the code "00000000" as success and otherwise
 * show the server's msg through showError.
 */
package com.talrarix.elder.ticketbook.presenter

import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import views.CouponCodeView
import rxutil.subscribeWithAutoDispose

class TCouponcodePresenter : BasePresenter<CouponCodeView>(), TCouponcodeContract.Presenter {
    /**
     * 获取优惠券
     */
    fun queryCouponCode(mapInfo: MutableMap<String, Any?>) {
        ElderApiService.checkCouponCode(mapInfo).subscribeWithAutoDispose(getView()) {
            val code = it.code
            if ("00000000" == code) {
                getView().onCouponCodeChecked(it.resbean)
            } else {
                getView().showError(it.msg)
            }
        }
    }

    /**
     * 获取可用优惠券
     */
    fun fetchCouponCodeDetail(mapInfo: MutableMap<String, Any?>) {
        ElderApiService.getUseCouponCode(mapInfo).subscribeWithAutoDispose(getView()) {
            val code = it.code
            if ("00000000" == code) {
                // Only the first entry of PcCodeList reaches the view, and a successful response
                // with a null or empty list triggers no callback at all.
                if (!it.PcCodeList.isNullOrEmpty()) {
                    val model = it.PcCodeList!![0]
                    getView().onCouponCodeLoaded(model)
                }
            } else {
                getView().showError(it.msg)
            }
        }
    }
}
