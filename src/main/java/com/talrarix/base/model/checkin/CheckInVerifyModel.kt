package com.talrarix.base.model.checkin

/**
 * 值机身份验证结果（apiResList 的一项）
 */
data class CheckInVerifyModel(
        var apiInfoList: List<InfoModel>? = null, // 乘客证件信息
        var ifExpire: String? = null, // 证件是否过期 N-未过期
        var headPhoto: String? = null, // 头像
        var americaAddress: Boolean = false, // 是否需要美国地址
        var americaContact: Boolean = false // 是否需要美国联系方式
) {

    /**
     * 乘客证件信息
     */
    data class InfoModel(
            var passengerName: String? = null, // 乘客姓名
            var givenName: String? = null, // 名
            var detrName: String? = null, // 客票上的姓名
            var gender: String? = null, // 性别 F-女 M-男
            var birthDate: String? = null, // 出生日期
            var docHolderNationality: String? = null, // 国籍
            var docType: String? = null, // 证件类型
            var docIssueCountry: String? = null, // 签发国
            var docID: String? = null, // 证件号
            var expireDate: String? = null, // 有效期
            var residenceCountry: String? = null, // 居住国
            var transferInd: String? = null, // 是否过境旅客
            var primaryHolderInd: String? = null, // 是否护照持有人
            var stateCode: String? = null, // 美国州代码
            var cityName: String? = null, // 城市
            var streetNmbr: String? = null, // 详细地址
            var postalCode: String? = null // 邮编
    )
}
