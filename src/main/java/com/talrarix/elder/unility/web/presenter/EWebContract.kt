/*
 * Presenter contract for the web screen; it adds nothing beyond IPresenter.
 */
package com.talrarix.elder.unility.web.presenter

import mvp.IPresenter

interface EWebContract {

    interface Presenter : IPresenter

}
