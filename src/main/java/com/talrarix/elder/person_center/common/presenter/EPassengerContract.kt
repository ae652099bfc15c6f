package com.talrarix.elder.person_center.common.presenter

import mvp.IPresenter

/**
 * Contract for the passenger screen. Its presenter adds nothing beyond IPresenter.
 */
interface EPassengerContract {

    interface Presenter : IPresenter

}
