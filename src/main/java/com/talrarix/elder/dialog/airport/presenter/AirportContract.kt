/*
 * Declares the airport dialog's presenter contract, adding nothing to IPresenter.
 */
package com.talrarix.elder.dialog.airport.presenter

import mvp.IPresenter

interface AirportContract {
    interface Presenter : IPresenter {
    }
}
