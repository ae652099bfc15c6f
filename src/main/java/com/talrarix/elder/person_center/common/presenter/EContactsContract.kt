/*
 * Declares the contacts presenter type as a plain IPresenter with no extra methods.
 */
package com.talrarix.elder.person_center.common.presenter

import mvp.IPresenter

interface EContactsContract {

    interface Presenter : IPresenter

}
