package com.talrarix.elder.ticketbook.presenter

import mvp.IPresenter

/**
 * Marker contract. The presenter adds nothing beyond IPresenter.
 */
interface TConfirmContract {
    interface Presenter : IPresenter
}
