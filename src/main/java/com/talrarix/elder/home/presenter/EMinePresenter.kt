/*
 * Requests a mileage summary for a user and passes the user together with the result to the view's
 * onPersonalInfoLoaded.
 */
package com.talrarix.elder.home.presenter

import com.talrarix.base.model.user.UserInfo
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import contract.MineView as EMineView
import app.network2.ElderApiService
import rxutil.ErrorDisplayType
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

class EMinePresenter : BasePresenter<EMineView>(), EMineContract.Presenter {
    fun loadPersonalInfo(userInfo: UserInfo) {
        // Neither loading nor errors are shown, so a failed request leaves the view unchanged.
        ElderApiService.qryMileageSummary(userInfo).subscribeWithAutoDispose(model = RxModel(getView(), LoadingType.NONE,
            ErrorDisplayType.NONE
        )
        ) { personalModel -> getView().onPersonalInfoLoaded(userInfo, personalModel)

        }
    }
}
