/*
 * Declares the presenter contract of the ticket order list screen.
 */
package com.talrarix.elder.order.presenter

import mvp.IPresenter

interface ETicketOrderListContract {

    interface Presenter : IPresenter
}
