package com.talrarix.elder.common.presenter

import com.talrarix.elder.base.rx.BasePresenter
import mvp.BaseView

/**
 * The type argument is BaseView, so no screen-specific view type is enforced.
 */
class CommonPresenter : BasePresenter<BaseView>(),
    CommonContract.Presenter
