package com.talrarix.elder.common.model.travel

/**
 * Description: 行程列表
 */

data class HomeTravelKeyValueModel(
    val key: String? = null,
    val value: MutableList<HomeTravelModel>? = null
)
