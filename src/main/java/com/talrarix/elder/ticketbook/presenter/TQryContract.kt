/*
 * Declares an empty presenter contract that only extends IPresenter.
 */
package com.talrarix.elder.ticketbook.presenter

import mvp.IPresenter

interface TQryContract {

    interface Presenter : IPresenter
}
