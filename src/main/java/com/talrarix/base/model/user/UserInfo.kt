/*
 * Holds a member's profile as a serializable record whose fields are mostly nullable strings that
 * default to empty, except bigCustomInfo and userLabelInfo, which have no default and must always
 * be passed in. Two helpers derive values from the raw fields: one exposes the credential number
 * only for one credential type, the other maps the tier fields to a number from -1 to 4.
 */
package com.talrarix.base.model.user

import java.io.Serializable

/**
 * 会员信息数据
 */
data class UserInfo(
    var password: String? = "",
    var mId: String? = "",
    var ziYinNo: String? = "",
    var mileage: String? = "",
    var primaryTierName: String? = "",
    var primaryTierDesc: String? = "",
    var Gender: String? = "",
    var FirstName: String? = "",
    var LastName: String? = "",
    var CNLastName: String? = "",
    var CNFirstName: String? = "",
    var credentialTypeDesc: String? = "",
    var userId: String? = "",
    var headUrl: String? = "",
    var phone: String? = "",
    var smeNo: String? = "",
    var AGREE_NO: String? = "",
    var renovateFlag: String? = "",
    var birthday: String? = "",
    var registerType: String? = "",
    var festivalUrl: String? = "",
    var viceCardNo: String? = "",
    var credentialNum: String? = "",
    var credentialType: String? = "",
    var nationality: String? = "",
    var applySilverChallenge: String? = "",
    var flyNum: String? = "",
    var difFlyNum: String? = "",
    var activityCardLevel: String? = "",
    var userLabel: String? = "",
    var registerChannel: String? = "",
    var smeCompanyName: String? = "",
    var ifUnifiedDeliver: String? = "",
    var deliverAddress: String? = "",
    var email: String? = "",
    var age: String? = "",
    var bigCustomInfo: BigCustomInfo,
    var userLabelInfo: UserLabelInfo,
    var InfoId: String? = "",
    var areaCode: String? = "",
    var firstLogin: String? = "",
    var lifetimePlatinumLevel:String?="",
    var ifKV:String?="",
    var ifKVAGENT:String?="",
    var ifSInspector:String?="",
    var airRedeemQual:String?="",
    var DISCOUNTTYPE:String?="",
    var ifstudent2020: String? = "",
    var ifAidHubei:String?="",
    var AuthenticationFlag:String?="",
    var lifetimePlatinumLevelDesc: String? = "",
    var userLevel: String? = "",
    var loginType: String? = "",
    var dynamicParameters: String? = "",
    var memberLabelInfo: String? = "",
    var pendantUrl: String? = "",
    var status: String? = "",
    var ifUseCommunity: String? = "0",
    var kvType: String? = ""

) : Serializable {

    // Declared in the class body, so it is left out of the generated equals, hashCode, copy,
    // toString and componentN functions.
    var parentReqMap:String?=""

    // A null credentialType is treated as empty; only an exact, case-sensitive "C" returns
    // credentialNum, which may itself be null, and every other type gives "".
    fun getIdNumber(): String? {
        val type = credentialType ?: ""
        return if (type == "C") credentialNum else ""
    }



    /**
     * 获取当前等级
     */
    fun getLevelNumber(): Int {
        // The lifetime flag "2" wins over the tier name, so a "Silver" member with this flag still
        // gets 4.
        return if ("2" == lifetimePlatinumLevel) {
            4
        } else {
            val tierName = primaryTierName ?: ""
            // A null or empty tier name gives 0, the same as "Normal".
            if (tierName.isEmpty()) {
                return 0
            }
            when {
                // Names match ignoring case, so "GOLD" gives 2; an unknown name such as "Diamond"
                // also gives 0, so 0 cannot tell Normal from unrecognised.
                tierName.equals("Junior", ignoreCase = true) -> {
                    -1
                }
                tierName.equals("Normal", ignoreCase = true) -> {
                    0
                }
                tierName.equals("Silver", ignoreCase = true) -> {
                    1
                }
                tierName.equals("Gold", ignoreCase = true) -> {
                    2
                }
                tierName.equals("Platinum", ignoreCase = true) -> {
                    3
                }
                tierName.equals("Lifetime Platinum", ignoreCase = true) -> {
                    4
                }
                else -> {
                    0
                }
            }
        }
    }



    // Has no default in UserInfo, so callers always build one, even when all three fields are
    // empty.
    data class BigCustomInfo(
        var accntName: String? = "",
        var phoneNum: String? = "",
        var agreeNo: String? = ""
    ) : Serializable

    // LabelName is non-null and defaults to "", unlike most UserInfo fields.
    data class UserLabelInfo(var LabelName: String ="") : Serializable


}
