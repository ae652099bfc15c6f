/*
 * Declares the coupon code screen's presenter contract, adding nothing beyond IPresenter.
 */
package com.talrarix.elder.ticketbook.presenter

import mvp.IPresenter

interface TCouponcodeContract {
    interface Presenter : IPresenter
}
