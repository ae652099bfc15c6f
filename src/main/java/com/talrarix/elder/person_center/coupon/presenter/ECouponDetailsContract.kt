/*
 * Declares the coupon-details presenter role, adding nothing beyond IPresenter.
 */
package com.talrarix.elder.person_center.coupon.presenter

import mvp.IPresenter

interface ECouponDetailsContract {
    interface Presenter : IPresenter
}
