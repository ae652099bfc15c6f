package com.talrarix.elder.home.presenter

import app.checkin3.CheckInRequestHelper
import com.talrarix.base.model.common.AppChangeModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import com.talrarix.elder.common.model.travel.HomeTravelCountModel
import com.talrarix.elder.common.model.travel.HomeTravelListModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.home.presenter.EHomeTravelContract.View as HomeTravelView
import rxutil.RxBus
import mvp.BaseView
import app.network2.ElderApiService
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import app.common.UserSession
import app.util.DateUtils
import util.addDisposable
import app.util.getFormattedString
import app.util.getString2

class EHomeTravelPresenter : BasePresenter<HomeTravelView>(), EHomeTravelContract.Presenter {

    /**
     * Guards against overlapping list requests. It is cleared only in onComplete.
     */
    private var loading = false

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // On a logout event the list is reloaded, but only while a view is attached.
        val disposable = RxBus.toObservable(AppChangeModel::class.java).subscribe { model ->
            if (isViewAttached() && model.isLogout()) {
                this.getView().refresh()
            }
        }
        // The subscription is tied to this presenter's disposables.
        addDisposable(this, disposable)
    }

    fun selectTravel(homeTravelModel: HomeTravelModel) {
        // When ISINTER is "Y", only a hint dialog is shown and no check-in request is made.
        if (homeTravelModel.ISINTER == "Y") {
            val hint = getString2(R.string.string_e_check_in_elder_hint)
            DialogAlert.showMessage(getView().hostActivity(), hint)
        } else {
            val params = CheckInRequestHelper.buildHomeTravelParams(homeTravelModel)
            ElderApiService.connectTravelDetailCheckIn(params).subscribeWithAutoDispose(getView()) { checkInModel ->
                CheckInRequestHelper.submitHomeTravel(getView().hostActivity(),checkInModel, homeTravelModel)

            }
        }
    }

    /**
     * Placeholder count for logged-out users: zero totals plus a deadline text stamped with the
     * current time.
     */
    fun buildTravelCount(): HomeTravelCountModel {
        return HomeTravelCountModel(
            "0", null, null, "0",
            getFormattedString(R.string.string_e_home_deadline,
                DateUtils.formatCurrentTime(getString2(R.string.date_format))
            ),
            null, null, null, null,
            null, null, null, null, null,
            null, "0", null, null, null,
            null, null, null, null, null,
            null, null, "0"
        )
    }

    fun loadTravels() {
        if (UserSession.isLoggedIn()) {
            // A second call while a load is running is ignored.
            if (loading) return
            loading = true
            getView().showLoading()
            ElderApiService.getNewTripList().subscribeWithAutoDispose(
                model = RxModel(getView(), LoadingType.NONE, closeLoading = {
                    loading = false
                    getView().hideLoading()
                }),
            ) { model -> getView().showTravelList(model)
            }
        } else {
            // When logged out, no request is made. The view gets the zeroed count and a null list.
            getView().hideLoading()
            getView().showTravelList(HomeTravelListModel(buildTravelCount(), null))
        }
    }
}
