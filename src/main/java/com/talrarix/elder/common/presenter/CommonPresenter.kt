package com.talrarix.elder.common.presenter

import com.talrarix.elder.base.rx.BasePresenter

/**
 * The type argument is Any, so no view type is enforced.
 */
class CommonPresenter : BasePresenter<Any>(),
    CommonContract.Presenter
