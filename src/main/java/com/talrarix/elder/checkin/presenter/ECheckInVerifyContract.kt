/*
 * Presenter contract for the verification screen, adding nothing beyond IPresenter.
 */
package com.talrarix.elder.checkin.presenter

import mvp.IPresenter

interface ECheckInVerifyContract {
    interface Presenter : IPresenter
}
