/*
 * Declares the home presenter's operations for version, notice, database update, user data and
 * product-size loading.
 */
package com.talrarix.elder.home.presenter

import mvp.IPresenter

interface HomeContract {
    interface Presenter : IPresenter {
        fun checkVersion(showLoading: Boolean)
        fun loadNotice()
        fun checkDbUpdate()
        fun loadUserData()
        fun loadProductSize()
    }
}
