package com.talrarix.elder.refund.record.presenter

import mvp.IPresenter

/**
 * This contract's Presenter declares no members beyond IPresenter.
 */
interface ERefundRecordInsuranceDetailsContract {

    interface Presenter : IPresenter

}
