/*
 * Declares a presenter contract whose Presenter adds nothing to IPresenter.
 */
package com.talrarix.elder.checkin.presenter

import mvp.IPresenter

interface ECheckInBigSpaceDetailsContract {
    interface Presenter : IPresenter
}
