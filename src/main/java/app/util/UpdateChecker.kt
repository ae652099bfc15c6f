/*
 * Downloads a JSON version record, parses it into a VersionModel and reports the outcome through
 * an UpdateListener. A parsed notice goes to showNotice first and, when non-empty, ends
 * processing. Otherwise the model goes to onVersionLoaded. Each dataset's server version is then
 * compared with the version cached in PreferenceStore. Every dataset whose server version is
 * higher becomes a DbUrlModel, and the list is delivered only if it is not empty. Network errors
 * and exceptions during parsing or comparison both end in onCheckFailed.
 */
package app.util

import app.common.JsonUtils
import app.config.UrlConstants
import app.network.BackendUrl
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler as TextResponseHandler
import com.talrarix.base.model.common.DbUrlModel
import com.talrarix.base.model.common.VersionModel

/**
 * Fetches version info from server and notifies listener.
 */
object UpdateChecker {

    interface UpdateListener {
        fun showNotice(notice: String?)
        fun onDbUrlsUpdated(list: List<DbUrlModel>)
        fun onVersionLoaded(model: VersionModel)
        fun onCheckFailed()
    }

    /**
     * Passed to AsyncHttpClient.setTimeout, which takes milliseconds, so requests give up after 10
     * seconds.
     */
    private const val CONNECT_TIMEOUT_MS = 10_000

    @JvmStatic
    fun checkVersion(listener: UpdateListener) {
        val client = AsyncHttpClient().apply { setTimeout(CONNECT_TIMEOUT_MS) }
        // A fresh client is built on every call, and the fixed address is passed through
        // BackendUrl.map before the request is sent.
        client.get(BackendUrl.map("https://m.carrier.example/app/version.json"), object : TextResponseHandler() {
            override fun onFailure(e: Throwable, s: String?) {
                super.onFailure(e, s)
                listener.onCheckFailed()
            }

            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    // The !! turns a null parse result into an exception, which the catch below
                    // reports through onCheckFailed.
                    val obj = JsonUtils.fromJson3(s, VersionModel::class.java)!!
                    listener.showNotice(obj.noticeInfo)
                    // showNotice is called even for a null or empty notice; only a non-empty
                    // notice stops the version and dataset steps.
                    if (!obj.noticeInfo.isNullOrEmpty()) return

                    listener.onVersionLoaded(obj)

                    val dbUrlModels = ArrayList<DbUrlModel>()

                    // Compare cached versions with server versions
                    val holidayCached  = PreferenceStore.getInt("holiday_calendar_version", 0)
                    // A missing key falls back to the default given here, so with a default of 0
                    // any positive server version counts as newer.
                    val airportCached  = PreferenceStore.getInt("location_airport_version", 0)
                    val privaryCached  = PreferenceStore.getInt("pref_agree_privacy_clause_version", 9)
                    val bankCached     = PreferenceStore.getInt("bank_clause_version", 0)
                    val americaCached  = PreferenceStore.getInt("america_version", 0)
                    val bankVersCached = PreferenceStore.getInt("bank_version", 0)
                    val searchCached   = PreferenceStore.getInt("home_searchnew_version", 0)

                    val holidayServer  = obj.holiday_version
                    val airportServer  = obj.location_airport_version
                    obj.china_area_version
                    val privaryServer  = obj.privacy_version
                    val searchServer   = obj.home_searchnew_version
                    val bankServer     = obj.bank_clause_version
                    val americaServer  = obj.america_version
                    val bankVersServer = obj.bank_version

                    // The comparison is strictly greater: cached 3 and server 5 adds a model
                    // carrying 5, while equal versions add nothing.
                    if (holidayServer > holidayCached)
                        dbUrlModels.add(DbUrlModel(UrlConstants.holidayUrl, "holiday_calendar", holidayServer))
                    if (airportServer > airportCached)
                        dbUrlModels.add(DbUrlModel(UrlConstants.airportCoordinateUrl, "location_airport", airportServer))
                    if (privaryServer > privaryCached)
                        dbUrlModels.add(DbUrlModel(UrlConstants.privacyClauseUrl, "privary", privaryServer))
                    if (bankServer > bankCached)
                        dbUrlModels.add(DbUrlModel(UrlConstants.bankClauseUrl, "bank_clause", bankServer))
                    if (americaServer > americaCached)
                        dbUrlModels.add(DbUrlModel(UrlConstants.americaStatesUrl, "america_state", americaServer))
                    if (bankVersServer > bankVersCached)
                        dbUrlModels.add(DbUrlModel(UrlConstants.bankUrl, "bank", bankVersServer))
                    if (searchServer > searchCached)
                        dbUrlModels.add(DbUrlModel(UrlConstants.airSearchUrl, "home_search", searchServer))

                    if (dbUrlModels.isNotEmpty()) listener.onDbUrlsUpdated(dbUrlModels)
                } catch (e: Exception) {
                    // The listener's own callbacks run inside this try, so an exception thrown by
                    // one of them also ends here, possibly after onVersionLoaded was already
                    // called.
                    listener.onCheckFailed()
                }
            }
        })
    }

    /**
     * Opens the URL in whatever activity handles ACTION_VIEW; any failure, such as no activity
     * matching the intent, is silently ignored.
     */
    @JvmStatic
    fun openUrl(url: String, context: android.content.Context) {
        try {
            val uri = android.net.Uri.parse(url)
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
        } catch (_: Exception) { }
    }
}
