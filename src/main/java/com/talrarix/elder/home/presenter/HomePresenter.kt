/*
 * Drives the home screen through four independent calls: a version check, important notices, a
 * silent re-login and the open-screen ad settings, each passing its result to the HomeView. The
 * version check wraps the listener-based UpdateChecker in a Flowable. Reference-data refresh runs
 * in a chain: checkDbUpdate asks the server what changed, processUpdateList walks the list,
 * updateDbModel requests one data type, and saveUpdateResult writes it to a file, clears the
 * matching ReferenceDataFacade cache and records the update time. Every subscription uses
 * ErrorDisplayType.NONE, and only checkVersion can show a loading indicator.
 */
package com.talrarix.elder.home.presenter

import com.talrarix.base.model.common.DbUrlModel
import com.talrarix.base.model.common.ScreenModel
import com.talrarix.base.model.common.VersionModel
import com.talrarix.base.model.db.DbUpdateModel
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation
import app.common.JsonUtils
import app.common.UserSession
import company.CompanyCache
import app.credential.CredentialCacheImpl
import app.booking3.AppTypeManager
import app.error.ApiException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.schedulers.Schedulers
import nation.NationCache
import app.network2.ElderApiService as HttpManager
import org.json.JSONObject
import app.reference.ReferenceDataFacade
import rxutil.ErrorDisplayType
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import contract.HomeView
import app.util.FileManager
import app.util.LocaleHelper
import app.util.PreferenceStore
import app.util.UpdateChecker
import java.util.concurrent.TimeUnit

@NBSInstrumented
class HomePresenter : BasePresenter<HomeView>(), HomeContract.Presenter {

    /**
     * Adapts UpdateChecker callbacks to the Flowable: only onCheckFailed and onVersionLoaded end
     * the stream, while notices and DB URL lists go straight to the view without touching the
     * emitter.
     */
    private class VersionCallback(
        private val emitter: FlowableEmitter<VersionModel>,
        private val presenter: HomePresenter
    ) : UpdateChecker.UpdateListener {
        override fun showNotice(msg: String?) { presenter.getView().onVersionCheckFailed(msg) }
        override fun onDbUrlsUpdated(urlList: List<DbUrlModel>) {
            presenter.getView().onDbUrlList(urlList)
        }
        override fun onCheckFailed() {
            // Ends the version Flowable with an error whose message is the key string
            // "resp_network_error", so the subscriber in checkVersion gets no value.
            emitter.onError(ApiException("resp_network_error"))
        }
        override fun onVersionLoaded(model: VersionModel) {
            emitter.onNext(model!!)
            // Completing right after the single value makes each version check emit at most one
            // VersionModel.
            emitter.onComplete()
        }
    }

    private fun fetchVersion(emitter: FlowableEmitter<VersionModel>) {
        UpdateChecker.checkVersion(VersionCallback(emitter, this))
    }

    /**
     * Returns an empty map when no user is logged in; otherwise all three keys are present, with
     * null fields sent as empty strings.
     */
    private fun buildUserParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        UserSession.getCurrentUser()?.let { user ->
            params["userId"] = user.userId ?: ""
            params["vipCard"] = user.ziYinNo ?: ""
            params["phone"] = user.phone ?: ""
        }
        return params
    }

    /**
     * If the "updatedatas" list cannot be parsed to a non-null list, nothing is updated.
     */
    private fun processUpdateList(lang: String, jsonObject: JSONObject) {
        val dbUpdateModels = JsonUtils.parseList(
            jsonObject.optString("updatedatas"),
            DbUpdateModel::class.java
        ) ?: return

        for (model in dbUpdateModels) {
            if (model.isNeedUpdate(lang)) {
                // Waits 3 seconds before each model that needs an update. An interrupt restores
                // the thread's interrupt flag and drops the rest of the list.
                try { Thread.sleep(3000) } catch (e: InterruptedException) { Thread.currentThread().interrupt(); return }
                // 普通版不做动态更新
                if (lang == LocaleHelper.currentLanguage() && !AppTypeManager.isNormalApp()) {
                    updateDbModel(model)
                } else break
            }
        }
    }

    /**
     * The update time is set only when the file write returns true, so a failed write leaves the
     * model due again on the next check.
     */
    private fun saveUpdateResult(lang: String, model: DbUpdateModel, result: JSONObject) {
        if (model.isAirport()) {
            // For airports, the whole response is written to the per-language airport file,
            // replacing it.
            val jsonStr = NBSJSONObjectInstrumentation.toString(result)
            if (FileManager.writeTextFile(jsonStr, DbUpdateModel.getAirportJsonName(lang))) {
                ReferenceDataFacade.clearAirportCache()
                model.setUpdateTime(lang)
            }
        } else if (model.isNation()) {
            // Nation, company and credential data are merged into one shared JSON under a key with
            // the language appended, for example "nations_en" when lang is "en". That key's string
            // value is replaced, and the whole file is rewritten, keeping the other languages'
            // entries.
            val nations = result.optString("nations")
            val nationObject = NationCache.loadJson()
            try {
                // If loadJson returns null, the !! throws inside the try, and the catch below
                // skips the write and the update time.
                nationObject!!.put("nations_$lang", nations)
                val jsonStr = NBSJSONObjectInstrumentation.toString(nationObject)
                if (FileManager.writeTextFile(jsonStr, "nation_all.json")) {
                    ReferenceDataFacade.clearNations()
                    model.setUpdateTime(lang)
                }
            } catch (e: Exception) {
            }
        } else if (model.isCompany()) {
            val companys = result.optString("companys")
            val jsonObject = CompanyCache.loadJson()
            try {
                jsonObject!!.put("companys_$lang", companys)
                val jsonStr = NBSJSONObjectInstrumentation.toString(jsonObject)
                if (FileManager.writeTextFile(jsonStr, "company_all.json")) {
                    ReferenceDataFacade.clearCompanies()
                    model.setUpdateTime(lang)
                }
            } catch (e: Exception) {
            }
        } else if (model.isCredential()) {
            // The response key is "credentials", but it is stored under "credentity_$lang" in
            // "credentity_all.json".
            val credentitys = result.optString("credentials")
            val jsonObject = CredentialCacheImpl.bundledJson()
            try {
                jsonObject!!.put("credentity_$lang", credentitys)
                val jsonStr = NBSJSONObjectInstrumentation.toString(jsonObject)
                if (FileManager.writeTextFile(jsonStr, "credentity_all.json")) {
                    ReferenceDataFacade.clearCredentials()
                    model.setUpdateTime(lang)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Flowable.create runs fetchVersion once per subscription, and the loading indicator appears
     * only when showLoading is true.
     */
    override fun checkVersion(showLoading: Boolean) {
        val observable = Flowable.create<VersionModel>(
            { emitter -> fetchVersion(emitter) },
            BackpressureStrategy.DROP
        )
        val rxModel = RxModel(
            getView(),
            if (showLoading) LoadingType.NORMAL else LoadingType.NONE,
            ErrorDisplayType.NONE
        )
        observable.subscribeWithAutoDispose(model = rxModel) { model ->
            getView().onVersionResult(model)
        }
    }

    override fun loadNotice() {
        HttpManager.queryImportantList(buildUserParams())
            .subscribeWithAutoDispose(
                model = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.NONE)
            ) { notice -> getView().onHomeNotice(notice) }
    }

    override fun checkDbUpdate() {
        val lang = LocaleHelper.currentLanguage()
        // Asks the server which data sets changed, with an empty parameter map, after a 2-second
        // delay, on the io scheduler.
        val observable = HttpManager.hasUpgrade(HashMap())
            .delay(2, TimeUnit.SECONDS)  // 延迟2秒
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        // The language is read before the request, so processUpdateList can detect a language
        // switch during the delay.
        observable.subscribeWithAutoDispose(
            model = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.NONE)
        ) { jsonObject ->
            processUpdateList(lang, jsonObject)
        }
    }

    override fun loadUserData() {
        // Does nothing when no session exists; otherwise it logs in again with the stored
        // parameters.
        if (UserSession.isLoggedIn()) {
            HttpManager
                .login(UserSession.getLoginParams())
                .subscribeWithAutoDispose(
                    model = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.NONE)
                ) { user ->
                    checkDbUpdate()
                    getView().onLoginResult(user)
                }
        }
    }

    override fun loadProductSize() {
        val params = HashMap<String, Any>()
        params["size"] = "M"

        // Asks for the size "M" open-screen ad and hands the response to the shared
        // ScreenConfigHandler instead of the view.
        HttpManager
            .queryOpenScreenAd(params)
            .subscribeWithAutoDispose(
                model = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.NONE),
                next = ScreenConfigHandler.instance
            )
    }

    /**
     * Picks the request by data type, and only the nation request sends a version value ("1"). For
     * an unknown type the flowable stays null and no request is made.
     */
    fun updateDbModel(dbUpdateModel: DbUpdateModel) {
        // This language is passed to saveUpdateResult, so the file key matches the language that
        // was current when the request started.
        val lang = LocaleHelper.currentLanguage()
        val flowable: Flowable<JSONObject>?

        if (dbUpdateModel.isAirport()) {
            flowable = HttpManager.updateAirplanesInfoNew(HashMap())
        } else if (dbUpdateModel.isNation()) {
            val params = HashMap<String, Any>()
            params["version"] = "1"
            flowable = HttpManager.updateNation(params)
        } else if (dbUpdateModel.isCompany()) {
            flowable = HttpManager.qryUpdateCompany(HashMap())
        } else if (dbUpdateModel.isCredential()) {
            flowable = HttpManager.updateCredentialType(HashMap())
        } else {
            flowable = null
        }

        flowable?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.io())
            ?.subscribeWithAutoDispose(
                model = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.NONE)
            ) { jsonObject ->
                saveUpdateResult(lang, dbUpdateModel, jsonObject)
            }
    }

    /**
     * A stateless function object that is shared as a singleton and used as the onNext handler in
     * loadProductSize.
     */
    private class ScreenConfigHandler private constructor() : (JSONObject) -> Unit {
        companion object {
            val instance = ScreenConfigHandler()
        }

        override fun invoke(jsonObject: JSONObject) {
            saveScreenConfig(jsonObject)
        }

        private fun saveScreenConfig(jsonObject: JSONObject) {
            val showLogo = jsonObject.optString("logoIsShow")
            PreferenceStore.putString("screen_logo_Show", showLogo)

            val screenList = JsonUtils.parseList(
                jsonObject.optString("openScreenAd"), ScreenModel::class.java
            )
            val screenBigList = JsonUtils.parseList(
                jsonObject.optString("openScreenAdBig"), ScreenModel::class.java
            )

            // Only the first entry of each ad list is kept. An empty or unparsable list stores
            // empty strings, which clears any earlier ad URLs instead of keeping them.
            if (screenList != null && screenList.isNotEmpty()) {
                PreferenceStore.putString("screen_image_url", screenList[0].urlName?.toString() ?: "")
                PreferenceStore.putString("screen_click_url", screenList[0].jumpUrl?.toString() ?: "")
            } else {
                PreferenceStore.putString("screen_image_url", "")
                PreferenceStore.putString("screen_click_url", "")
            }

            if (screenBigList != null && screenBigList.isNotEmpty()) {
                PreferenceStore.putString("screen_image_bigurl", screenBigList[0].urlName?.toString() ?: "")
            } else {
                PreferenceStore.putString("screen_image_bigurl", "")
            }
        }
    }
}
