/*
 * Loads a per-language list of CredentialModel from a bundled JSON document and keeps it in memory
 * until clear() replaces it with an empty list.
 */
package app.credential

import app.common.JsonUtils
import app.util.FileManager
import app.util.LocaleHelper
import com.talrarix.base.R
import com.talrarix.base.model.common.CredentialModel
import org.json.JSONObject

class CredentialCacheImpl : CredentialCache() {

    companion object {
        /**
         * Prefers credentity_all.json read through FileManager and falls back to the raw resource;
         * returns null only when both are empty, and malformed text makes the JSONObject
         * constructor throw.
         */
        @JvmStatic
        fun bundledJson(): JSONObject? {
            var json = FileManager.readFile("credentity_all.json")
            if (json.isEmpty()) {
                json = FileManager.readRawResource(R.raw.credentity_all)
            }
            if (json.isNotEmpty()) {
                return JSONObject(json)
            }
            return null
        }
    }

    private var credentials = ArrayList<CredentialModel>()

    @Synchronized
    private fun loadCredentials(): ArrayList<CredentialModel> {
        if (credentials.isNotEmpty()) {
            return credentials
        }
        val obj = bundledJson()
        if (obj != null) {
            // A language code of en selects the key credentity_en; a missing key gives an empty
            // string from optString and so an empty list.
            val key = "credentity_${LocaleHelper.currentLanguage()}"
            val listJson = obj.optString(key)
            if (listJson.isNullOrEmpty()) return ArrayList()
            return JsonUtils.parseList(listJson, CredentialModel::class.java)
        }
        return ArrayList()
    }

    override fun clear() {
        credentials = ArrayList()
    }

    override fun getCredentials(): List<CredentialModel> {
        // An empty cache means a reload, so an empty parsed list is loaded again on every call.
        if (credentials.isEmpty()) {
            this.credentials = loadCredentials()
        }
        return credentials
    }
}
