package com.talrarix.elder.unility.web.presenter

import com.talrarix.elder.base.rx.BasePresenter
import mvp.BaseView

/**
 * BaseView as the view type binds this presenter to no particular screen's view interface.
 */
class EWebPresenter : BasePresenter<BaseView>(), EWebContract.Presenter
