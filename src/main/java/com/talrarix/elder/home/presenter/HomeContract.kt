package com.talrarix.elder.home.presenter

import mvp.IPresenter

interface HomeContract {
    /**
     * Adds nothing beyond IPresenter. It only names the presenter type.
     */
    interface Presenter : IPresenter
}
