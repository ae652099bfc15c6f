/*
 * Declares the calendar picker's presenter type, which adds nothing to IPresenter.
 */
package com.talrarix.elder.dialog.calendar.presenter

import mvp.IPresenter

/**
 * 日历选择器Contract
 */
interface CalendarContract {

    interface Presenter : IPresenter

}
