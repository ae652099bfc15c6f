package app.common

import android.os.Build
import app.base.BaseApp
import app.event.AppEventBus
import app.util.AppUtil
import app.util.Base64Decoder
import app.util.LocaleHelper
import app.util.NotificationHelper2
import app.util.PreferenceStore
import app.util.SignUtils
import com.talrarix.base.model.common.AppChangeModel
import com.talrarix.base.model.user.UserInfo

object UserSession {
    private var currentUser: UserInfo? = null

    @JvmStatic
    fun getMileage(): String = currentUser?.getMileage() ?: ""

    @JvmStatic
    fun getPendantUrl(): String = currentUser?.getPendantUrl() ?: ""

    @JvmStatic
    fun getPhone(): String = currentUser?.getPhone() ?: ""

    @JvmStatic
    fun getPrimaryTierName(): String = currentUser?.getPrimaryTierName() ?: ""
    @JvmStatic
    fun getSmeNo(): String = currentUser?.getSmeNo() ?: ""

    /**
     * 中文姓或名为空时显示英文名，否则显示中文姓名
     */
    @JvmStatic
    fun getSmallTeam(): String {
        return if (isLoggedIn()) {
            if (currentUser?.getCNLastName()?.isEmpty() == true || currentUser?.getCNFirstName()?.isEmpty() == true) {
                getFullName(currentUser)
            } else {
                "${currentUser?.getCNLastName()}" + "${currentUser?.getCNFirstName()}"
            }
        } else {
            ""
        }
    }

    @JvmStatic
    fun getChineseFullName(userInfo: UserInfo?): String = (userInfo?.getCNLastName() ?: "") + (userInfo?.getCNFirstName() ?: "")

    /**
     * 显示英文名
     * */
    @JvmStatic
    fun getFullName(userInfo: UserInfo?): String = ((userInfo?.getLastName() ?: "") + (userInfo?.getFirstName() ?: "")).replace(" ", "")

    @JvmStatic
    fun getUserId() = currentUser?.getUserId() ?: ""

    @JvmStatic
    fun getCurrentUser() = currentUser

    @JvmStatic
    fun getUserLabel(): String = currentUser?.getUserLabel() ?: ""

    @JvmStatic
    fun getLocalizedName(): String = formatName(currentUser)

    @JvmStatic
    fun formatName(userInfo: UserInfo?): String {
        return if (LocaleHelper.isChinese()) {
            getChineseFullName(userInfo).ifEmpty { getFullName(userInfo) }
        } else {
            getFullName(userInfo)
        }
    }

    @JvmStatic
    fun getPassword(): String = currentUser?.getPassword() ?: ""

    @JvmStatic
    fun getZiYinNo(): String = currentUser?.getZiYinNo() ?: ""

    @JvmStatic
    fun isKV(): Boolean = "1" == currentUser?.getIfKV()

    @JvmStatic
    fun isKVAgent(): Boolean = "1" == currentUser?.getIfKVAGENT()

    @JvmStatic
    fun isCommunityEnabled(): Boolean {
        return currentUser?.getIfUseCommunity() == "1"
    }

    @JvmStatic
    fun loadUserFromStorage() {
        val userString = PreferenceStore.getString("key.of.user.info", "")
        if (!userString.isNullOrEmpty()) {
            val user = JsonUtils.fromJson3(userString, UserInfo::class.java)
            if (!user.getParentReqMap().isNullOrEmpty()) {
                user.setParentReqMap("")
            }
            setCurrentUser(user)
        }
    }

    @JvmStatic
    fun isAidHubei(): Boolean = "1" == currentUser?.getIfAidHubei()

    @JvmStatic
    fun isLoggedIn(): Boolean = currentUser != null

    @JvmStatic
    fun clearLocalSecurity() {
        val user = currentUser
        if (user != null) {
            PreferenceStore.putString(user.getUserId() + "lock_answer_number_two", "")
            PreferenceStore.putBoolean("talrarix_finger_print" + user.getUserId(), false)
        }
    }

    @JvmStatic
    fun saveUser(user: UserInfo?): UserInfo? {
        PreferenceStore.putString("key.of.user.info", JsonUtils.toJson(user))
        setCurrentUser(user)
        return user
    }

    /**
     * 使用 User的json字符串创建user对象。
     * @param userString user的json字符串
     */
    @JvmStatic
    fun saveUserFromJson(userString: String): UserInfo {
        val user = JsonUtils.fromJson3(userString, UserInfo::class.java)
        PreferenceStore.putString("key.of.user.info", userString)
        setCurrentUser(user)
        return user
    }


    /**
     * 开通社区
     */
    @JvmStatic
    fun enableCommunity() {
        val user = currentUser
        user?.setIfUseCommunity("1")
    }

    @JvmStatic
    fun setCurrentUser(user: UserInfo?) {
        currentUser = user
    }

    @JvmStatic
    fun logout() {
        setCurrentUser(null)
        SignUtils.clearSignTokens()
        PreferenceStore.putString("key.of.user.info", "")
        AppEventBus.Companion.getInstance().post(AppChangeModel(false))
        NotificationHelper2.cancelNotification(BaseApp.getInstance())
    }

    @JvmStatic
    fun getAge(): String {
        return currentUser?.getAge() ?: "0"
    }

    @JvmStatic
    fun getAirRedeemQual(): String {
        return currentUser?.getAirRedeemQual() ?: "N"
    }

    @JvmStatic
    fun getCombinedName(): String {
        val chineseFullName = getChineseFullName(currentUser)
        return if (chineseFullName.isEmpty()) {
            getFullName(currentUser)
        } else {
            "$chineseFullName/" + getFullName(currentUser)
        }
    }

    @JvmStatic
    fun getAreaCode(): String {
        return currentUser?.getAreaCode() ?: ""
    }

    @JvmStatic
    fun getCnFirstName(): String {
        return currentUser?.getCNFirstName() ?: ""
    }

    @JvmStatic
    fun getCnLastName(): String {
        return currentUser?.getCNLastName() ?: ""
    }

    @JvmStatic
    fun getCredentialNum(): String {
        return currentUser?.getCredentialNum() ?: ""
    }

    @JvmStatic
    fun getCredentialType(): String {
        return currentUser?.getCredentialType() ?: ""
    }

    @JvmStatic
    fun getDiscountType(): String {
        return currentUser?.getDISCOUNTTYPE() ?: ""
    }

    @JvmStatic
    fun getEmail(): String {
        return currentUser?.getEmail() ?: ""
    }

    @JvmStatic
    fun getFestivalUrl(): String {
        return currentUser?.getFestivalUrl() ?: ""
    }

    @JvmStatic
    fun getFirstLogin(): String {
        return currentUser?.getFirstLogin() ?: ""
    }

    @JvmStatic
    fun getFirstName(): String {
        return currentUser?.getFirstName() ?: ""
    }

    @JvmStatic
    fun getGender(): String {
        return currentUser?.getGender() ?: ""
    }

    @JvmStatic
    fun getHeadUrl(): String {
        return currentUser?.getHeadUrl() ?: ""
    }

    @JvmStatic
    fun getIfKV(): String {
        return currentUser?.getIfKV() ?: ""
    }

    @JvmStatic
    fun getIfKVAgent(): String {
        return currentUser?.getIfKVAGENT() ?: ""
    }

    @JvmStatic
    fun isSInspector(): Boolean {
        return "1" == currentUser?.getIfSInspector()
    }

    @JvmStatic
    fun getIfStudent2020(): String {
        return currentUser?.getIfstudent2020() ?: ""
    }

    @JvmStatic
    fun getInfoId(): String {
        return currentUser?.getInfoId() ?: ""
    }

    @JvmStatic
    fun getKvType(): String {
        return currentUser?.getKvType() ?: ""
    }

    @JvmStatic
    fun getLastName(): String {
        return currentUser?.getLastName() ?: ""
    }

    @JvmStatic
    fun getLifetimePlatinumLevel(): String {
        return currentUser?.getLifetimePlatinumLevel() ?: ""
    }

    @JvmStatic
    fun getLoginParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        val user = currentUser ?: return map
        if ("5" == (if (user.getLoginType().isNullOrEmpty()) "4" else user.getLoginType())) {
            map["smsVerifiCode"] = Base64Decoder.decodeBase64(user.getPassword())
            map["loginName"] = user.getPhone()
            map["loginType"] = "5"
        } else {
            map["loginName"] = PreferenceStore.getString("lastLoginName", "")
            map["loginType"] = "4"
            map["password"] = Base64Decoder.decodeBase64(user.getPassword())
        }
        if (!user.getParentReqMap().isNullOrEmpty()) {
            val parentReqMap = user.getParentReqMap()!!
            map.putAll(JsonUtils.parseMap(parentReqMap))
        }
        map["mobileType"] = "Android"
        map["operType"] = "2"
        map["version"] = "1"
        val latitude_longitude = PreferenceStore.getString("longitude_latitude", "")
        map["loginCoordinate"] = latitude_longitude
        map["appVer"] = AppUtil.getVersionName()
        map["sysVer"] = Build.VERSION.RELEASE
        return map
    }

    @JvmStatic
    fun getMId(): String = currentUser?.getMId() ?: ""
}
