package com.talrarix.elder.common.model.travel

/**
 * Description: 行程列表
 */

data class HomeTravelListModel(
    val count: HomeTravelCountModel? = null,
    val tripList: MutableList<HomeTravelKeyValueModel>? = null
)
