/*
 * Declares the presenter type TOppPresenter implements, adding nothing to IPresenter.
 */
package com.talrarix.elder.ticketbook.presenter

import mvp.IPresenter

interface TOppContract {

    interface Presenter : IPresenter
}
