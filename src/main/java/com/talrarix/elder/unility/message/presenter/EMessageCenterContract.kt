/*
 * Presenter contract for the message center, adding no members to IPresenter.
 */
package com.talrarix.elder.unility.message.presenter

import mvp.IPresenter

interface EMessageCenterContract {

    interface Presenter : IPresenter

}
