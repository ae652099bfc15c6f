/*
 * Keeps the company list for the current language in memory and loads it lazily from the saved
 * JSON file. all() reads and parses the file only while the in-memory list is empty. clear() drops
 * the list so that the next all() or list() call reads the file again.
 */
package company

import app.common.JsonUtils
import app.util.FileManager
import app.util.LocaleHelper
import com.talrarix.base.model.common.CompanyModel
import org.json.JSONObject

/**
 * 公司列表：下载后保存在 company_all.json 中，每种语言一项，键为 "companys_语言"
 */
class CompanyCache {

    companion object {
        /**
         * 已保存的全部语言的数据；没有文件时返回空对象，下载的数据可直接放入后保存
         */
        @JvmStatic
        fun loadJson(): JSONObject? {
            // Read on every load, because the cache holds the parsed list, not the file's object.
            val json = FileManager.readFile("company_all.json")
            if (json.isEmpty()) {
                return JSONObject()
            }
            return JSONObject(json)
        }
    }

    private var items = ArrayList<CompanyModel>()

    /**
     * Only the load is synchronized, on this instance.
     */
    @Synchronized
    private fun loadItems(): ArrayList<CompanyModel> {
        // The key is "companys_" plus the current language, so "en" gives "companys_en"; optString
        // yields an empty string when the key is missing, which the next line turns into an empty
        // list.
        val listJson = loadJson()?.optString("companys_${LocaleHelper.currentLanguage()}")
        if (listJson.isNullOrEmpty()) return ArrayList()
        return JsonUtils.parseList(listJson, CompanyModel::class.java)
    }

    fun clear() {
        items = ArrayList()
    }

    fun all(): List<CompanyModel> {
        // An empty list is also the result for a language with no saved data, so in that case
        // every call reads the file again.
        if (items.isEmpty()) {
            items = loadItems()
        }
        return items
    }

    /**
     * Same result as all().
     */
    fun list(): List<CompanyModel> = all()
}
