/*
 * Declares the presenter contract of the ticket order details screen.
 */
package com.talrarix.elder.order.presenter

import mvp.IPresenter

interface TicketOrderDetailsContract {

    interface Presenter : IPresenter
}
