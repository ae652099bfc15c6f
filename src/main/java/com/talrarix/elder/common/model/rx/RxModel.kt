/*
 * Mutable settings holder pairing a BaseView with loading and error display types, plus an
 * optional String callback and closeLoading function.
 */
package com.talrarix.elder.common.model.rx

import mvp.BaseView
import rxutil.ErrorDisplayType
import rxutil.LoadingType

class RxModel(
    var mView: BaseView?,
    var loadingType: LoadingType = LoadingType.NORMAL,
    var errorTextType: ErrorDisplayType = ErrorDisplayType.DIALOG,
    var callback: ((String) -> Unit)? = null,
    var closeLoading: (() -> Unit)? = null
)
