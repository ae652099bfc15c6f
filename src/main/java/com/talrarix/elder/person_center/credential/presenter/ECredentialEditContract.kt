/*
 * Declares the credential edit presenter contract, adding nothing to IPresenter.
 */
package com.talrarix.elder.person_center.credential.presenter

import mvp.IPresenter

interface ECredentialEditContract {

    interface Presenter : IPresenter
}
