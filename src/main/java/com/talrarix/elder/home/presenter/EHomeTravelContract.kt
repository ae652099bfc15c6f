/*
 * Declares the presenter and view roles for the home travel list: the view shows and hides
 * loading, displays a travel list and can refresh.
 */
package com.talrarix.elder.home.presenter

import com.talrarix.elder.common.model.travel.HomeTravelListModel
import mvp.BaseView
import mvp.IPresenter

interface EHomeTravelContract {
    interface Presenter : IPresenter

    interface View : BaseView {
        fun showLoading()

        fun hideLoading()

        fun showTravelList(listModel: HomeTravelListModel)

        fun refresh()
    }
}
