/*
 * Declares the credential list presenter contract, adding nothing to IPresenter.
 */
package com.talrarix.elder.person_center.credential.presenter

import mvp.IPresenter

interface ECredentialContract {

    interface Presenter : IPresenter
}
