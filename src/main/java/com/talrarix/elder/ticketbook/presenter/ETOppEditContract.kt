/*
 * Presenter contract for the passenger editing screen, with no members beyond IPresenter.
 */
package com.talrarix.elder.ticketbook.presenter

import mvp.IPresenter

/**
 * 预定-输入旅客资料-针对国内及地区航班预定
 */
interface ETOppEditContract {

    interface Presenter : IPresenter {

    }
}
