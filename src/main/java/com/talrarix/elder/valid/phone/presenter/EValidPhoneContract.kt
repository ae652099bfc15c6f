/*
 * Declares the phone-validation presenter contract, which adds no members to IPresenter.
 */
package com.talrarix.elder.valid.phone.presenter

import mvp.IPresenter

interface EValidPhoneContract {

    interface Presenter : IPresenter

}
