/*
 * Identity-validation presenter that takes all its behaviour from BasePresenter, bound to a plain
 * BaseView.
 */
package com.talrarix.elder.valid.identity.presenter

import com.talrarix.elder.base.rx.BasePresenter
import mvp.BaseView

class EValidIdentityPresenter : BasePresenter<BaseView>(), EValidIdentityContract.Presenter
