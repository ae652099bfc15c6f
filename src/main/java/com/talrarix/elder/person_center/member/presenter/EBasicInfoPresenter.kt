/*
 * Fetches the member's info through ElderApiService and passes the result to the view's
 * showBasicInfo.
 */
package com.talrarix.elder.person_center.member.presenter

import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.person_center.MemberBasicInfoModel
import com.talrarix.elder.common.model.rx.RxModel
import member.EBasicInfoView
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

class EBasicInfoPresenter : BasePresenter<EBasicInfoView>(), EBasicInfoContract.Presenter {
	fun loadBasicInfo() {
		// Each call issues a fresh request, with LoadingType.NORMAL passed through RxModel.
		ElderApiService
			.qryMemberInfo()
			.subscribeWithAutoDispose(
				model = RxModel(getView(), LoadingType.NORMAL)
			) { basicInfo ->
				getView().showBasicInfo(basicInfo)
			}
	}
}
