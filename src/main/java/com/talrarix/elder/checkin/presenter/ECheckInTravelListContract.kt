/*
 * Presenter contract for the travel list screen, adding nothing beyond IPresenter.
 */
package com.talrarix.elder.checkin.presenter

import mvp.IPresenter

interface ECheckInTravelListContract {
    interface Presenter : IPresenter
}
