package com.talrarix.elder.unility.web.presenter

import com.talrarix.elder.base.rx.BasePresenter

/**
 * Any as the view type binds this presenter to no particular view interface.
 */
class EWebPresenter : BasePresenter<Any>(), EWebContract.Presenter
