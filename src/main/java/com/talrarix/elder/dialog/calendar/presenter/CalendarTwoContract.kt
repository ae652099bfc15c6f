/*
 * Declares the two-way calendar's presenter type, which adds nothing to IPresenter.
 */
package com.talrarix.elder.dialog.calendar.presenter

import mvp.IPresenter

/**
 * 日历选择器Contract
 */
interface CalendarTwoContract {

    interface Presenter : IPresenter {

    }

}
