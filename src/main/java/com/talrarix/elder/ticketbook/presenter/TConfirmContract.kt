package com.talrarix.elder.ticketbook.presenter

import mvp.IPresenter

interface TConfirmContract {

    /**
     * Declares no members of its own and only ties the presenter to IPresenter.
     */
    interface Presenter: IPresenter {

    }
}
