/*
 * Declares the flight-details presenter contract, adding nothing beyond IPresenter.
 */
package com.talrarix.elder.flight_dynamics.presenter

import mvp.IPresenter

interface EObteRixDetailsContract {
    interface Presenter : IPresenter {

    }
}
