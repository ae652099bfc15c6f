/*
 * Declares the common MVP contract, whose Presenter adds nothing to IPresenter.
 */
package com.talrarix.elder.common.presenter

import mvp.IPresenter

interface CommonContract {

    interface Presenter : IPresenter
}
