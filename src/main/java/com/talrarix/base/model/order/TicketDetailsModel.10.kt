package com.talrarix.base.model.order

import java.io.Serializable

/**
 * Kotlin nested classes hold no outer reference, so GroupInfoModel must implement Serializable
 * itself; this class being Serializable does not cover it.
 */
class TicketDetailsModel : Serializable {


    //团购信息
    data class GroupInfoModel(
        var giveUpType: String? = null,
        var giveUpGroup: String? = null,
        var groupStatus: String? = null,
        var shareTitle: String? = null,//分享标题
        var shareContent: String? = null,//分享内容
        var shareImageURL: String? = null,//分享图片路径
        var code: String? = null,
        var url: String? = null,
        var groupSingleNum: String? = "",//拼团人数上限
        var groupResidueNum: String? = "",//拼团剩余人数
        var groupEndTime: String? = "",//拼团结束时间
        var groupName: String? = "",//团名
        var productPop: String? = "",

        ) : Serializable


}
