/*
 * One row of search results for a multi-type list adapter, which reads the row kind through
 * getItemType. Each row carries a title, a lowercased search key, router targets and optional
 * ticket or airport data. Its icon and its highlighted title are computed each time they are read.
 */
package com.talrarix.base.model.common

import app.util.AppUtil
import app.util.getDrawableIdByName
import com.talrarix.base.model.router.RouterModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Locale

class SearchItemModel : MultiItemEntity {
    var infoModes: List<RouterModel>? = null

    constructor() : super() {}

    /**
     * 跳转类搜索构造方法
     */
    constructor(
        search_item_type: Int,
        search_icon: Int,
        search_item_title: String?,
        search_key: String,
        infoMode: RouterModel
    ) : super() {
        type = search_item_type
        this.search_item_icon = search_icon
        this.search_item_title = search_item_title
        // Lowercased with Locale.ROOT so the stored key does not change with the device language.
        this.search_key = search_key.lowercase(Locale.ROOT)
        // Wraps the single target in a list, so infoModes has the same shape as with the list
        // constructor.
        val list = ArrayList<RouterModel>()
        infoModes = list
        list.add(infoMode)
    }

    constructor(
        search_item_type: Int,
        search_icon: Int,
        search_item_title: String?,
        search_key: String,
        models: List<RouterModel>?
    ) : super() {
        type = search_item_type
        this.search_item_icon = search_icon
        this.search_item_title = search_item_title
        this.search_key = search_key.lowercase(Locale.ROOT)
        infoModes = models
    }

    var type = SEARCH_ITEM_SERVICE
    var search_icon_id: String = "0"
    var search_item_icon = 0
        get() {
            // Zero means no id was set, so the name in search_icon_id is looked up instead; when
            // that lookup gives no positive id, the search_other drawable is used.
            if (field == 0) {
                var nameId = getDrawableIdByName(search_icon_id)
                if (nameId <= 0) {
                    nameId = getDrawableIdByName("search_other")
                }
                return nameId
            }
            return field
        }
    var search_item_title: String? = null
    var version: String? = "0"
    var sub_title: String? = null
    var ticketModelList: List<HomeFlightModel?>? = null
    var search_key: String? = null
    var airPortModel: AirPortModel? = null

    override fun getItemType(): Int {
        return type
    }

    fun isSupport(): Boolean {
        // A null or empty version counts as 0, so any app version passes; a version that is not a
        // number makes toInt throw.
        return AppUtil.getAppVersionCode()
            .toInt() >= if (version == null || version!!.length == 0) 0 else version!!.toInt()
    }

    fun getSearch_item_title(str: String?): String? {
        if (str == null || str.length == 0) {
            return search_item_title
        }
        return if (search_item_title!!.contains(str)) {
            // Replaces every occurrence of str. For example, the title Flight status with str
            // Flight becomes Flight inside the red font tag, followed by status.
            search_item_title!!.replace(str, String.format(SEARCH_HTML_STR, str))
        } else {
            search_item_title
        }
    }

    companion object {
        const val SEARCH_ITEM_SERVICE = 0
        const val SEARCH_BOOK_TICKET = 1
        const val SEARCH_TICKET_RECOMMEND = 2
        const val SEARCH_WEB = 3
        const val SEARCH_CITY = 4
        const val SEARCH_MALL_ORDER_LIST = 5
        const val SEARCH_HTML_STR = "<font color=\"red\">%1\$s</font>"
    }
}
