/*
 * Marker presenter interface extending IPresenter and adding no members.
 */
package com.talrarix.elder.pay.presenter

import mvp.IPresenter

interface EPayBanksContract {
    interface Presenter : IPresenter
}
