/*
 * Wraps a Presenter interface that adds no members to IPresenter.
 */
package com.talrarix.elder.ticketbook.presenter

import mvp.IPresenter

interface TCabinContract {

    interface Presenter : IPresenter {

    }
}
