/*
 * Handles the HTTP response for one downloaded JSON data file. The body is first checked to parse
 * as JSON, then written to a local file chosen by the model's update type. Only when that write
 * succeeds is the model's version number saved in preferences. DbUrlUpdater builds one callback
 * per request, carrying the model whose file and version it should store.
 */
package app.util

import com.loopj.android.http.AsyncHttpResponseHandler
import com.talrarix.base.model.common.DbUrlModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.reference.ReferenceDataFacade

/**
 * 数据库文件回调
 */
class DbDownloadCallback(private val dbModel: DbUrlModel) : AsyncHttpResponseHandler() {
    /**
     * Failure only reaches the base handler, so the stored file and its version stay as they were.
     */
    override fun onFailure(throwable: Throwable, s: String) {
        super.onFailure(throwable, s)
    }

    override fun onSuccess(s: String) {
        super.onSuccess(s)
        // Json 文件，无论什么情况都先拿文本，正常则更新到本地文件及版本号 SP
        try {
            // The text is parsed only to validate it. Anything that is not a JSON object or array
            // (the state and coordinate tables are arrays) throws JSONException, and then nothing
            // is written or versioned.
            if (s.trimStart().startsWith("[")) JSONArray(s) else JSONObject(s)
            // Each known type has its own file name and version key, and an unknown type is
            // ignored. The file is written before the version is saved, so a failed write never
            // records a version for a file that is not on disk.
            when (dbModel.updateType) {
                "bank" -> if (FileManager.writeTextFile(s, "bank.json")) {
                    PreferenceStore.putInt("bank_version", dbModel.updateVersion)
                }
                "privary" -> if (FileManager.writeTextFile(s, "privacy_clause.json")) {
                    PreferenceStore.putInt("privary_server_version", dbModel.updateVersion)
                }
                "home_search" -> if (FileManager.writeTextFile(s, "air_searchnew.json")) {
                    // For home search, the search items are cleared after the new file is written
                    // and before its version is stored.
                    ReferenceDataFacade.clearSearchItems()
                    PreferenceStore.putInt("home_searchnew_version", dbModel.updateVersion)
                }
                "bank_clause" -> if (FileManager.writeTextFile(s, "bank_clause.json")) {
                    PreferenceStore.putInt("bank_clause_version", dbModel.updateVersion)
                }
                "america_state" -> if (FileManager.writeTextFile(s, "america_states.json")) {
                    PreferenceStore.putInt("america_version", dbModel.updateVersion)
                }
                "holiday_calendar" -> if (FileManager.writeTextFile(s, "holiday.json")) {
                    PreferenceStore.putInt("holiday_calendar_version", dbModel.updateVersion)
                }
                "location_airport" -> if (FileManager.writeTextFile(s, "airport_coordinate.json")) {
                    PreferenceStore.putInt("location_airport_version", dbModel.updateVersion)
                }
                else -> {}
            }
        } catch (ignored: JSONException) {
        }
    }
}
