/*
 * Holds the signed-in user in memory for the whole process and exposes its fields as non-null
 * strings, usually defaulting to empty. saveUser, saveUserFromJson and loadUserFromStorage all go
 * through setCurrentUser. The two save paths also write the user's JSON under "key.of.user.info",
 * so loadUserFromStorage can restore it on a later start. logout reverses this: it clears memory,
 * sign tokens and the stored JSON, then posts an AppChangeModel(false) event and cancels
 * notifications. getLoginParams rebuilds a login request from the held user plus stored
 * preferences.
 */
package app.common

import android.os.Build
import app.base.BaseApp
import org.greenrobot.eventbus.EventBus
import app.util.AppUtil
import app.util.Base64Decoder
import app.util.LocaleHelper
import app.util.NotificationHelper2
import app.util.PreferenceStore
import app.util.SignUtils
import com.talrarix.base.model.common.AppChangeModel
import com.talrarix.base.model.user.UserInfo

object UserSession {
    /**
     * Null means signed out, which is all isLoggedIn checks; only setCurrentUser assigns this
     * field, and every getter reads it.
     */
    private var currentUser: UserInfo? = null

    @JvmStatic
    fun getMileage(): String = currentUser?.mileage ?: ""

    @JvmStatic
    fun getPendantUrl(): String = currentUser?.pendantUrl ?: ""

    @JvmStatic
    fun getPhone(): String = currentUser?.phone ?: ""

    @JvmStatic
    fun getPrimaryTierName(): String = currentUser?.primaryTierName ?: ""
    @JvmStatic
    fun getSmeNo(): String = currentUser?.smeNo ?: ""

    /**
     * 中文姓或名为空时显示英文名，否则显示中文姓名
     */
    @JvmStatic
    fun getChineseOrFullName(): String {
        // Both Chinese parts must be non-empty; for example CNLastName "Wang" with an empty
        // CNFirstName falls back to the English name, and a signed-out session gives "".
        return if (isLoggedIn()) {
            if (currentUser?.CNLastName.isNullOrEmpty() || currentUser?.CNFirstName.isNullOrEmpty()) {
                getFullName(currentUser)
            } else {
                "${currentUser?.CNLastName}" + "${currentUser?.CNFirstName}"
            }
        } else {
            ""
        }
    }

    /**
     * Missing halves become empty, so one half alone can be returned; this differs from
     * getChineseOrFullName, which needs both. The English name built by getFullName drops every
     * space, so LastName "Van Dyke" with FirstName "Ann" gives "VanDykeAnn".
     */
    @JvmStatic
    fun getChineseFullName(userInfo: UserInfo?): String = (userInfo?.CNLastName ?: "") + (userInfo?.CNFirstName ?: "")

    /**
     * 显示英文名
     * */
    @JvmStatic
    fun getFullName(userInfo: UserInfo?): String = ((userInfo?.LastName ?: "") + (userInfo?.FirstName ?: "")).replace(" ", "")

    @JvmStatic
    fun getUserId() = currentUser?.userId ?: ""

    @JvmStatic
    fun getCurrentUser() = currentUser

    @JvmStatic
    fun getUserLabel(): String = currentUser?.userLabel ?: ""

    @JvmStatic
    fun getLocalizedName(): String = formatName(currentUser)

    @JvmStatic
    fun formatName(userInfo: UserInfo?): String {
        // A Chinese locale falls back to the English name only when the whole Chinese name is
        // empty; every other locale always gets the English name.
        return if (LocaleHelper.isChinese()) {
            getChineseFullName(userInfo).ifEmpty { getFullName(userInfo) }
        } else {
            getFullName(userInfo)
        }
    }

    @JvmStatic
    fun getPassword(): String = currentUser?.password ?: ""

    @JvmStatic
    fun getZiYinNo(): String = currentUser?.ziYinNo ?: ""

    /**
     * These flags are string-coded, and only exactly "1" counts as true, so null, "0" or "Y" all
     * read as false.
     */
    @JvmStatic
    fun isKV(): Boolean = "1" == currentUser?.ifKV

    @JvmStatic
    fun isKVAgent(): Boolean = "1" == currentUser?.ifKVAGENT

    @JvmStatic
    fun isCommunityEnabled(): Boolean {
        return currentUser?.ifUseCommunity == "1"
    }

    @JvmStatic
    fun loadUserFromStorage() {
        // An empty string, as logout writes, leaves the in-memory user as it was.
        val userString = PreferenceStore.getString("key.of.user.info", "")
        if (!userString.isNullOrEmpty()) {
            val user = JsonUtils.fromJson3(userString, UserInfo::class.java)
            // This blanks the field only in memory, so getLoginParams merges nothing extra after a
            // restore unless the field is set again; the stored JSON keeps it.
            if (!user?.parentReqMap.isNullOrEmpty()) {
                user?.parentReqMap = ""
            }
            setCurrentUser(user)
        }
    }

    @JvmStatic
    fun isAidHubei(): Boolean = "1" == currentUser?.ifAidHubei

    @JvmStatic
    fun isLoggedIn(): Boolean = currentUser != null

    @JvmStatic
    fun clearLocalSecurity() {
        // The keys include the userId, so only the current user's entries are reset; with no user,
        // nothing changes.
        val user = currentUser
        if (user != null) {
            PreferenceStore.putString(user.userId + "lock_answer_number_two", "")
            PreferenceStore.putBoolean("talrarix_finger_print" + user.userId, false)
        }
    }

    @JvmStatic
    fun saveUser(user: UserInfo?): UserInfo? {
        // Storage and memory are updated together, so a later loadUserFromStorage restores this
        // same user.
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
        // The raw input string is stored as given, not re-serialized from the parsed object.
        PreferenceStore.putString("key.of.user.info", userString)
        setCurrentUser(user)
        return user!!
    }


    /**
     * 开通社区
     */
    @JvmStatic
    fun enableCommunity() {
        val user = currentUser
        // Only the in-memory user changes; the stored JSON keeps the old flag, so a restart that
        // calls loadUserFromStorage brings back the previous value.
        user?.ifUseCommunity = "1"
    }

    @JvmStatic
    fun setCurrentUser(user: UserInfo?) {
        currentUser = user
    }

    @JvmStatic
    fun logout() {
        // Memory is cleared before the event is posted, so listeners that call isLoggedIn already
        // see false.
        setCurrentUser(null)
        SignUtils.clearSignTokens()
        PreferenceStore.putString("key.of.user.info", "")
        EventBus.getDefault().post(AppChangeModel(false))
        NotificationHelper2.cancelNotification(BaseApp.getInstance())
    }

    @JvmStatic
    fun getAge(): String {
        // Defaults are not uniform: age falls back to "0" and airRedeemQual to "N", where most
        // getters fall back to "".
        return currentUser?.age ?: "0"
    }

    @JvmStatic
    fun getAirRedeemQual(): String {
        return currentUser?.airRedeemQual ?: "N"
    }

    @JvmStatic
    fun getCombinedName(): String {
        val chineseFullName = getChineseFullName(currentUser)
        // For example, a Chinese part "AB" and an English part "CD" give "AB/CD"; an empty Chinese
        // part gives just "CD".
        return if (chineseFullName.isEmpty()) {
            getFullName(currentUser)
        } else {
            "$chineseFullName/" + getFullName(currentUser)
        }
    }

    @JvmStatic
    fun getAreaCode(): String {
        return currentUser?.areaCode ?: ""
    }

    @JvmStatic
    fun getCnFirstName(): String {
        return currentUser?.CNFirstName ?: ""
    }

    @JvmStatic
    fun getCnLastName(): String {
        return currentUser?.CNLastName ?: ""
    }

    @JvmStatic
    fun getCredentialNum(): String {
        return currentUser?.credentialNum ?: ""
    }

    @JvmStatic
    fun getCredentialType(): String {
        return currentUser?.credentialType ?: ""
    }

    @JvmStatic
    fun getDiscountType(): String {
        return currentUser?.DISCOUNTTYPE ?: ""
    }

    @JvmStatic
    fun getEmail(): String {
        return currentUser?.email ?: ""
    }

    @JvmStatic
    fun getFestivalUrl(): String {
        return currentUser?.festivalUrl ?: ""
    }

    @JvmStatic
    fun getFirstLogin(): String {
        return currentUser?.firstLogin ?: ""
    }

    @JvmStatic
    fun getFirstName(): String {
        return currentUser?.FirstName ?: ""
    }

    @JvmStatic
    fun getGender(): String {
        return currentUser?.Gender ?: ""
    }

    @JvmStatic
    fun getHeadUrl(): String {
        return currentUser?.headUrl ?: ""
    }

    @JvmStatic
    fun getIfKV(): String {
        return currentUser?.ifKV ?: ""
    }

    @JvmStatic
    fun getIfKVAgent(): String {
        return currentUser?.ifKVAGENT ?: ""
    }

    @JvmStatic
    fun isSInspector(): Boolean {
        return "1" == currentUser?.ifSInspector
    }

    @JvmStatic
    fun getIfStudent2020(): String {
        return currentUser?.ifstudent2020 ?: ""
    }

    @JvmStatic
    fun getInfoId(): String {
        return currentUser?.InfoId ?: ""
    }

    @JvmStatic
    fun getKvType(): String {
        return currentUser?.kvType ?: ""
    }

    @JvmStatic
    fun getLastName(): String {
        return currentUser?.LastName ?: ""
    }

    @JvmStatic
    fun getLifetimePlatinumLevel(): String {
        return currentUser?.lifetimePlatinumLevel ?: ""
    }

    @JvmStatic
    fun getLoginParams(): Map<String, Any> {
        val map = HashMap<String, Any>()
        // With no user, an empty map is returned and none of the device fields below are added.
        val user = currentUser ?: return map
        // A null or empty loginType counts as "4", so only an explicit "5" takes the SMS branch,
        // which uses the phone as loginName and sends the decoded stored password as
        // smsVerifiCode. Every other value uses the saved "lastLoginName" with the decoded
        // password.
        if ("5" == (if (user.loginType.isNullOrEmpty()) "4" else user.loginType)) {
            map["smsVerifiCode"] = Base64Decoder.decodeBase64(user.password) ?: ""
            map["loginName"] = user.phone ?: ""
            map["loginType"] = "5"
        } else {
            map["loginName"] = PreferenceStore.getString("lastLoginName", "")
            map["loginType"] = "4"
            map["password"] = Base64Decoder.decodeBase64(user.password) ?: ""
        }
        if (!user.parentReqMap.isNullOrEmpty()) {
            val parentReqMap = user.parentReqMap!!
            // These entries are merged after the login fields, so a matching key replaces
            // loginName or loginType; pairs with a null key or value are dropped. The fixed fields
            // set below then override any entries with the same names.
            map.putAll(JsonUtils.parseMap(parentReqMap).filter { it.key != null && it.value != null } as Map<String, Any>)
        }
        map["mobileType"] = "Android"
        map["operType"] = "2"
        map["version"] = "1"
        // The stored coordinate string is sent as-is, or empty if none was saved.
        val latitude_longitude = PreferenceStore.getString("longitude_latitude", "")
        map["loginCoordinate"] = latitude_longitude
        map["appVer"] = AppUtil.getVersionName()
        map["sysVer"] = Build.VERSION.RELEASE
        return map
    }

    @JvmStatic
    fun getMId(): String = currentUser?.mId ?: ""
}
