/*
 * Holds the nation list for the current language in memory. all() loads it on first use from the
 * saved file or, when that is empty, from the bundled raw file, and keeps it until clear().
 */
package nation

import app.common.JsonUtils
import app.util.FileManager
import app.util.LocaleHelper
import com.talrarix.base.R
import com.talrarix.base.model.common.NationModel
import org.json.JSONObject

/**
 * 国家列表：下载后保存在 nation_all.json 中，每种语言一项，键为 "nations_语言"；没有下载的文件时读内置的 raw 资源
 */
class NationCache {

    companion object {
        /**
         * 已保存的全部语言的数据，没有文件时为内置的数据；下载的数据可直接放入后保存
         */
        @JvmStatic
        fun loadJson(): JSONObject? {
            var json = FileManager.readFile("nation_all.json")
            if (json.isEmpty()) {
                json = FileManager.readRawResource(R.raw.nation_all)
            }
            if (json.isEmpty()) {
                // With both sources empty, an empty object is returned instead of parsing an empty
                // text.
                return JSONObject()
            }
            return JSONObject(json)
        }
    }

    private var items = ArrayList<NationModel>()

    @Synchronized
    private fun loadItems(): ArrayList<NationModel> {
        // The key is built from the current language, so language zh gives the key nations_zh.
        val listJson = loadJson()?.optString("nations_${LocaleHelper.currentLanguage()}")
        if (listJson.isNullOrEmpty()) return ArrayList()
        return JsonUtils.parseList(listJson, NationModel::class.java)
    }

    fun clear() {
        // Drops the cache so that the next all() reads the file again under the language current
        // at that time.
        items = ArrayList()
    }

    fun all(): List<NationModel> {
        // An empty result is not cached, so a language with no entry is read again on every call.
        if (items.isEmpty()) {
            items = loadItems()
        }
        return items
    }

    fun list(): List<NationModel> = all()
}
