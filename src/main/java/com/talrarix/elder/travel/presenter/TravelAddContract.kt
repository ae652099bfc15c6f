/*
 * Groups an empty Presenter interface that extends IPresenter and adds no members.
 */
package com.talrarix.elder.travel.presenter

import mvp.IPresenter

interface TravelAddContract {

    interface Presenter : IPresenter {

    }
}
