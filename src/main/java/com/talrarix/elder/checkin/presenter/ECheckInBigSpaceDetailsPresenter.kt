/*
 * A presenter with no members of its own, so all its behavior comes from BasePresenter.
 */
package com.talrarix.elder.checkin.presenter

import com.talrarix.elder.base.rx.BasePresenter
import mvp.BaseView

class ECheckInBigSpaceDetailsPresenter : BasePresenter<BaseView>(),
    ECheckInBigSpaceDetailsContract.Presenter
