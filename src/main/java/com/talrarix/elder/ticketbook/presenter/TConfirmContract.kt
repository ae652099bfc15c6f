/*
 * Wraps a Presenter interface that adds nothing to IPresenter.
 */
package com.talrarix.elder.ticketbook.presenter

import mvp.IPresenter

interface TConfirmContract {

    interface Presenter: IPresenter {

    }
}
