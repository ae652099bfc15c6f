/*
 * Serves the flight search screen. It loads the cached company list on the io scheduler and
 * delivers it on the main thread. It searches by flight number, using the "CA" endpoint or the
 * schedule endpoint. It fills city names into beans off the main thread. It keeps one value per
 * preference key together with the day it was saved, so the value is returned only on that same
 * day. The asynchronous results are shown only if a view is still attached when they arrive.
 */
package com.talrarix.elder.flight_dynamics.presenter

import android.text.TextUtils
import app.common.JsonUtils
import app.common.UserSession
import app.obterix.callback.ObteRixCallback
import app.network2.ElderApiService
import app.reference.ReferenceDataFacade
import app.util.DateUtils
import app.util.PreferenceStore
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import com.talrarix.base.model.common.CompanyModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import rxutil.subscribeWithAutoDispose

class EObteRixSearchPresenter :
    BasePresenter<ObteRixCallback>(),
    EObteRixSearchContract.Presenter {

    /**
     * The subscription is not bound to the view's lifecycle; showCachedAirports checks attachment
     * before using the result.
     */
    fun loadAirports() {
        Observable.create<List<CompanyModel>> {
            fetchCachedAirports(
                it
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showCachedAirports)
    }

    private fun fetchCachedAirports(emitter: ObservableEmitter<List<CompanyModel>>) {
        emitter.onNext(ReferenceDataFacade.getCompanies())
        emitter.onComplete()
    }

    /**
     * The parameter named context holds the company list emitted by fetchCachedAirports.
     */
    private fun showCachedAirports(context: List<CompanyModel>) {
        if (isViewAttached()) {
            getView().onCompaniesLoaded(context)
        }
    }

    /**
     * 加载航班查询网络数据
     */
    fun searchFlights(obteRixBean: ObteRixBean) {
        val map = hashMapOf<String, Any?>()
        map["date"] = obteRixBean.date
        if (UserSession.isLoggedIn()) {
            // With a logged-in session but no current user object, an empty user id is sent.
            map["user_id"] = UserSession.getCurrentUser()?.userId ?: ""
        }

        // 按航班号
        map["companyCode"] = obteRixBean.companyId
        map["flightNO"] = obteRixBean.flightNum

        // Only a companyId exactly equal to "CA" takes the first branch, unlike the details
        // presenter, which tests the joined flight number with startsWith.
        when {
            TextUtils.equals("CA", obteRixBean.companyId) -> {
                searchCaFlights(obteRixBean, map)
            }
            else -> {
                searchOtherFlights(obteRixBean, map)
            }
        }
    }

    fun searchCaFlights(
        search: ObteRixBean,
        requestMap: MutableMap<String, Any?>
    ) {
        ElderApiService.queryFlightByFlightNo(requestMap).subscribeWithAutoDispose(getView()) {
            if (isViewAttached()) {
                val flights = it.optString("flights")
                // A null parse result or an empty list stops here without notifying the view.
                val list = JsonUtils.parseMapList(flights) ?: return@subscribeWithAutoDispose
                if (list.isNullOrEmpty()) {
                    return@subscribeWithAutoDispose
                }

                // A new bean copies the search date, company and number, and takes origin and
                // destination from the first result even when there are several.
                val bean = ObteRixBean().apply {
                    date = search.date
                    companyId = search.companyId
                    flightNum = search.flightNum

                    dst = list[0]["flightArr"]?.toString() ?: ""
                    org = list[0]["flightDep"]?.toString() ?: ""
                }

                // Exactly one result also fills the stop-over flag and flight id and goes to
                // onFlightSaved; two or more results go to onFlightDetailLoaded with the full
                // list.
                if (list.size == 1) {
                    bean.isStopOver = list[0]["isStopOver"]?.toString() ?: ""
                    bean.flightId = list[0]["flightId"]?.toString() ?: ""
                    getView().onFlightSaved(bean)
                } else {
                    getView().onFlightDetailLoaded(bean, list)
                }
            }
        }
    }

    fun searchOtherFlights(
        search: ObteRixBean?,
        requestMap: MutableMap<String, Any?>
    ) {
        // The search argument is not read; the parsed "scheduledFlightDetail" list reaches
        // onDataLoaded even when it is null.
        ElderApiService.queryFlightFifoVer6(requestMap).subscribeWithAutoDispose(getView()) {
            if (isViewAttached()) {
                val models =
                    JsonUtils.parseMapList(it.optString("scheduledFlightDetail"))
                getView().onDataLoaded(models)
            }
        }
    }

    /**
     * The given beans are modified in place on the io scheduler, then the same list is emitted to
     * showList, which reports it under type 1.
     */
    fun describeBeans(beans: List<ObteRixBean>) {
        Observable.create<List<ObteRixBean>> {
            fillAirportDescs(
                beans,
                it
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showList)
    }

    private fun fillAirportDescs(beans: List<ObteRixBean>, emitter: ObservableEmitter<List<ObteRixBean>>) {
        val refFacade = ReferenceDataFacade
        for (item in beans) {
            item.orgDesc = refFacade.getCityNameByPar(item.org)
            item.dstDesc = refFacade.getCityNameByPar(item.dst)
        }

        emitter.onNext(beans)
        emitter.onComplete()
    }

    private fun showList(beans: List<ObteRixBean>) {
        if (isViewAttached()) {
            //显示到页面上
            getView().onFlightsByTypeLoaded(1, beans)
        }
    }

    /**
     * The stored text is "value,date", and the value is returned only when the date equals
     * DateUtils.getCurrentDate(). A missing key splits into one element, so index 1 throws and ""
     * is returned. A value containing a comma, e.g. "a,b,today", puts "b" where the date is
     * expected and also yields "".
     */
    fun getStoredValueForUser(oriChar: String): String {
        try {
            val oriRec = PreferenceStore.getString(oriChar, "").split(",")
                .toTypedArray()
            val oriId = oriRec[0]
            val oriTime = oriRec[1]
            return if (TextUtils.equals(DateUtils.getCurrentDate(), oriTime)) {
                oriId
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * A null value is stored as the text "null" followed by the date, so a same-day read returns
     * the string "null".
     */
    fun saveValueForUser(oriChar: String, value: String?) {
        val oriRec = "$value,${DateUtils.getCurrentDate()}"
        PreferenceStore.putString(oriChar, oriRec)
    }
}
