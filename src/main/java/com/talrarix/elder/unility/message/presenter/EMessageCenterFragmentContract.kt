/*
 * Presenter contract for the message list fragment; it adds nothing beyond IPresenter.
 */
package com.talrarix.elder.unility.message.presenter

import mvp.IPresenter

interface EMessageCenterFragmentContract {

    interface Presenter : IPresenter

}
