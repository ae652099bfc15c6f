/*
 * Declares the address list presenter type, adding nothing beyond IPresenter.
 */
package com.talrarix.elder.ticketbook.presenter

import mvp.IPresenter

interface TUsAddressContract {
    interface Presenter : IPresenter
}
