/*
 * Declares the identity-validation presenter contract, which adds nothing to IPresenter.
 */
package com.talrarix.elder.valid.identity.presenter

import mvp.IPresenter

interface EValidIdentityContract {
    interface Presenter : IPresenter
}
