/*
 * Declares the presenter contract for the check-in success list screen.
 */
package com.talrarix.elder.checkin.presenter

import mvp.IPresenter

interface ECheckInSuccessListContract {

    interface Presenter : IPresenter {

    }
}
