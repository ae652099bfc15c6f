/*
 * Supplies the address list by lazily parsing JSON from a saved file named after the current
 * locale key, or from the bundled raw resource when that file's content is empty.
 */
package app.address

import app.common.JsonUtils
import app.util.FileManager
import app.util.LocaleHelper
import com.talrarix.base.R
import com.talrarix.base.model.common.ChinaAddressModel

class ChinaAddressSource : AddressSource() {
    override var addresses: List<ChinaAddressModel?>? = ArrayList()
        get() {
            // The initial empty list makes the first access load; an empty parse result leaves the
            // field empty, so the next access loads again.
            if (field.isNullOrEmpty()) {
                field = loadAddresses()
            }
            return field
        }
        private set

    // 优先读取本地保存的数据，为空时使用内置的 raw 资源
    private fun loadAddresses(): List<ChinaAddressModel> {
        val fileManager = FileManager
        val content =
            fileManager.readFile("china_area_" + LocaleHelper.getLocaleKey())
        return JsonUtils.parseList(
            if (content.isEmpty()) fileManager.readRawResource(R.raw.china_area_zhcn) else content,
            ChinaAddressModel::class.java
        )
    }
}
