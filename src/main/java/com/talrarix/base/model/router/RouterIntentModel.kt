package com.talrarix.base.model.router

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 *    fileName : RouterIntentModel
 *    @describe : 通用Intent传递实体类
 */
@Parcelize
data class RouterIntentModel(
	var params_info: String? = null, // string 类型
	var key: String? = null, // list类型
	var modelType: String? = null,//M 机器/人工票
	var listType: String? = null,// int 筛选类型
	var modelCls: String? = null
) : Parcelable, Serializable
