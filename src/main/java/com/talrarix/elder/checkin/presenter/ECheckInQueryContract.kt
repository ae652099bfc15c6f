/*
 * Declares the check-in query presenter contract as a plain IPresenter.
 */
package com.talrarix.elder.checkin.presenter

import mvp.IPresenter

interface ECheckInQueryContract {
    interface Presenter : IPresenter
}
