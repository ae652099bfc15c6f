/*
 * Declares the seat presenter contract as a plain IPresenter.
 */
package com.talrarix.elder.checkin.presenter

import mvp.IPresenter

interface ECheckInSeatContract {
    interface Presenter : IPresenter
}
