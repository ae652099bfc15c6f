/*
 * Presenter adds nothing to IPresenter. It only gives both pay presenters a shared type.
 */
package com.talrarix.elder.pay.presenter

import mvp.IPresenter

interface EPayContract {
    interface Presenter : IPresenter
}
