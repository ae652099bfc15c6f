/*
 * Holds one search item list per locale key. Each list starts empty rather than null, so callers
 * can add items without null checks.
 */
package com.talrarix.base.model.db

import com.talrarix.base.model.common.SearchItemModel

data class SearchInfoModel(
    @JvmField var zh_CN:MutableList<SearchItemModel> = mutableListOf(),
    @JvmField var en_US: MutableList<SearchItemModel> = mutableListOf(),
    @JvmField var jn_JP: MutableList<SearchItemModel> = mutableListOf(),
    @JvmField var ko_KR: MutableList<SearchItemModel> = mutableListOf())
