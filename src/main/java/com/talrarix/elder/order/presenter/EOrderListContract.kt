package com.talrarix.elder.order.presenter

import mvp.IPresenter

/**
 * Contract for the order list. Its presenter adds nothing beyond IPresenter.
 */
interface EOrderListContract {

    interface Presenter : IPresenter
}
