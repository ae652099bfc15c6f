/*
 * Binds the image screen's presenter to a plain BaseView, adding no behavior.
 */
package com.talrarix.elder.unility.imagescale.presenter

import com.talrarix.elder.base.rx.BasePresenter
import mvp.BaseView

class EImageScalePresenter : BasePresenter<BaseView>(), EImageScaleContract.Presenter
