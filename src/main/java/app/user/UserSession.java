/*
 * Static facade over app.common.UserSession. Most methods forward to it directly, while a few read
 * the current UserInfo themselves to map tier names to levels, labels and icons, pick a display
 * name by locale, or test status flags. Per-user wallet settings live in shared preferences under
 * a key built from the user id. Server logout clears the local session before sending the logout
 * request on the IO scheduler. Local logout and saving a user from JSON also report to analytics.
 */
package app.user;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.DrawableRes;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.api.ServiceApi;
import io.reactivex.schedulers.Schedulers;

public class UserSession {

    public static String getPhone() {
        return app.common.UserSession.getPhone();
    }

    public static String getSmeNo() {
        return app.common.UserSession.getSmeNo();
    }

    public static String getChineseOrFullName() {
        return app.common.UserSession.getChineseOrFullName();
    }

    public static String getChineseFullName(UserInfo userInfo) {
        return app.common.UserSession.getChineseFullName(userInfo);
    }

    public static String getFullName(UserInfo userInfo) {
        return app.common.UserSession.getFullName(userInfo);
    }

    public static String getUserId() {
        return app.common.UserSession.getUserId();
    }

    public static String getPrimaryTierName() {
        return app.common.UserSession.getPrimaryTierName();
    }

    public static String getUserLabel() {
        return app.common.UserSession.getUserLabel();
    }

    /**
     * The user's ifKV flag as stored, "" without a user.
     */
    public static String getIfKV() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getIfKV();
    }

    public static String getIfKVAgent() {
        // Same null handling as getIfKV, but for the agent flag.
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getIfKVAGENT();
    }

    public static UserInfo getUserInfo() {
        return app.common.UserSession.getCurrentUser();
    }

    /**
     * Maps the current user's tier to a number: -1 with no user or for blank, Junior or unknown
     * tiers, then 0 for Normal, 1 Silver, 2 Gold, 3 Platinum and 4 Lifetime Platinum.
     */
    public static int getTierLevel() {
        UserInfo userInfo = app.common.UserSession.getCurrentUser();
        if (userInfo == null) return -1;
        // The lifetime platinum level of "2" is checked before the tier name, so level "2" with
        // tier "Gold" still returns 4.
        if (StringUtils.contentEquals2(userInfo.getLifetimePlatinumLevel(), "2")) return 4;
        String tier = userInfo.getPrimaryTierName();

        // Tier names compare ignoring case, so "gold" and "GOLD" both give 2.
        if (TextHelper.isBlankOrNull(tier)) {
            return -1;
        } else if ("Junior".equalsIgnoreCase(tier)) {
            return -1;
        } else if ("Normal".equalsIgnoreCase(tier)) {
            return 0;
        } else if ("Silver".equalsIgnoreCase(tier)) {
            return 1;
        } else if ("Gold".equalsIgnoreCase(tier)) {
            return 2;
        } else if ("Platinum".equalsIgnoreCase(tier)) {
            return 3;
        } else if ("Lifetime Platinum".equalsIgnoreCase(tier)) {
            return 4;
        }
        return -1;
    }

    /**
     * Looks up a drawable named after getPrimaryTierName(), e.g. "Lifetime Platinum" gives
     * icon_user_lifetimeplatinum. When no such drawable exists, getIdentifier returns 0 and the
     * default icon is kept. The default icon is also kept when an exception is thrown, such as
     * getPrimaryTierName() returning null.
     */
    public static int getUserIconResId(Context context) {
        int resId = R.drawable.icon_user_normal;
        try {
            int id = context.getResources().getIdentifier("icon_user_" + getPrimaryTierName().toLowerCase().replace(" ", ""), "drawable", context.getPackageName());
            if (id != 0) resId = id;
        } catch (Exception e) {
            // ignore
        }
        return resId;
    }

    public static String getLocalizedName() {
        return app.common.UserSession.getLocalizedName();
    }

    /**
     * A Chinese locale prefers the Chinese full name and falls back to the full name when it is blank.
     * Other locales always use the full name.
     */
    public static String getDisplayName(UserInfo userInfo) {
        if (LocaleUtils.isChineseLocale()) {
            String chineseFullName = getChineseFullName(userInfo);
            if (TextHelper.isBlankOrNull(chineseFullName)) {
                return getFullName(userInfo);
            } else {
                return chineseFullName;
            }
        } else {
            return getFullName(userInfo);
        }
    }

    public static String getPassword() {
        return app.common.UserSession.getPassword();
    }

    /**
     * 知音卡号, the member card number of the session
     */
    public static String getZiYinNo() {
        return app.common.UserSession.getZiYinNo();
    }

    public static boolean isLogin() {
        return app.common.UserSession.isLoggedIn();
    }

    public static boolean isKVAgent() {
        return app.common.UserSession.isKVAgent();
    }

    public static boolean isAidHubei() {
        return app.common.UserSession.isAidHubei();
    }

    /**
     * 是否已经实名认证
     */
    public static boolean isAuthenticated() {
        // With no current user this is false; otherwise the authentication flag must equal "Y" by
        // TextHelper.contentEquals3.
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return TextHelper.contentEquals3(userInfo.getAuthenticationFlag(), "Y");
        }
        return false;
    }

    public static boolean isLifetimePlatinumTier() {
        UserInfo userInfo = app.common.UserSession.getCurrentUser();
        if (userInfo == null) return false;
        // Checks only the level field. A user whose tier name is "Lifetime Platinum" but whose
        // level is not "2" gets false here, although getTierLevel returns 4 for them.
        return StringUtils.contentEquals2(userInfo.getLifetimePlatinumLevel(), "2");
    }

    public static boolean isRedemptionFrozen() {
        UserInfo userInfo = app.common.UserSession.getCurrentUser();
        if (userInfo == null) return false;
        // The status must match "Redemption Frozen" by contentEquals3; no current user gives
        // false.
        return TextHelper.contentEquals3(userInfo.getStatus(), "Redemption Frozen");
    }

    public static boolean isWalletEnabled() {
        // The key is "wallet_userid" plus the user id, so each user has a separate flag that reads
        // true until written. A null user id turns into the text "wallet_useridnull" through
        // string concatenation, so every such read shares that one key.
        return SharedPrefsUtils.getBoolean("wallet_userid" + getUserId(), true);
    }

    public static void clearLocalSecurity() {
        app.common.UserSession.clearLocalSecurity();
    }

    /**
     * Returns without any request when no user is current.
     */
    public static void logoutWithServer(Activity activity) {
        UserInfo userInfo = app.common.UserSession.getCurrentUser();
        if (userInfo == null) {
            return;
        }
        // The user id is read before logout() clears the session, so the request still carries it.
        // The local logout happens whatever the server replies.
        Map<String, Object> map = new HashMap<>();
        map.put("USER_ID", userInfo.getUserId());
        UserSession.logout();
        // The subscription is registered with the activity through ObservableUtils.addDisposable
        // and runs on the IO scheduler. Both result handlers are empty, so neither success nor
        // error changes anything here.
        ObservableUtils.addDisposable(activity, ServiceApi.getInstance().logout(map)
                .subscribeOn(Schedulers.io())
                .subscribe(UserSession::onSuccess, UserSession::onError)
        );
    }

    private static void onSuccess(JSONObject jsonObject) throws Exception {

    }

    private static void onError(Throwable throwable) throws Exception {

    }

    public static UserInfo saveUserInfo(UserInfo userInfo) {
        return app.common.UserSession.saveUser(userInfo);
    }

    /**
     * Clears the common session first, then sends the logout analytics event.
     */
    public static void logout() {
        app.common.UserSession.logout();
        AnalyticsEvents.trackLogoutSuccessClick();

    }

    /**
     * The user returned by the common session is also passed to analytics as user properties, then
     * returned as is.
     */
    public static UserInfo saveUserFromJson(String json) {
        UserInfo userInfo = app.common.UserSession.saveUserFromJson(json);
        AnalyticsEvents.setAnalyticsUserProperties(userInfo);
        return userInfo;
    }

    public static String getAirRedeemQual() {
        return app.common.UserSession.getAirRedeemQual();
    }

    /**
     * Writes under the same per-user key isWalletEnabled reads, so it should run while the
     * intended user is current.
     */
    public static void setWalletEnabled(boolean flag) {
        SharedPrefsUtils.putBoolean("wallet_userid" + getUserId(), flag);
    }

    public static String getCombinedName() {
        return app.common.UserSession.getCombinedName();
    }

    public static String getAreaCode() {
        return app.common.UserSession.getAreaCode();
    }

    public static String getMileage() {
        return app.common.UserSession.getMileage();
    }

    public static String getCnFirstName() {
        return app.common.UserSession.getCnFirstName();
    }

    public static String getCnLastName() {
        return app.common.UserSession.getCnLastName();
    }

    /**
     * Follows the order of getTierLevel but returns localized text: "--" with no user or for blank
     * or unknown tiers. Unlike getTierLevel, Junior gets its own label here. Level "2" yields
     * text_platinum_lifetime, while the tier name "Lifetime Platinum" yields a separate string,
     * text_lifetime_platinum.
     */
    public static String getTierDisplayName(Context context) {
        UserInfo userInfo = app.common.UserSession.getCurrentUser();
        if (userInfo == null) return "--";
        if (StringUtils.contentEquals2(userInfo.getLifetimePlatinumLevel(), "2"))
            return context.getString(R.string.text_platinum_lifetime);
        String tier = userInfo.getPrimaryTierName();

        if (TextHelper.isBlankOrNull(tier)) {
            return "--";
        } else if ("Junior".equalsIgnoreCase(tier)) {
            return context.getString(R.string.text_junior);
        } else if ("Normal".equalsIgnoreCase(tier)) {
            return context.getString(R.string.text_normal);
        } else if ("Silver".equalsIgnoreCase(tier)) {
            return context.getString(R.string.text_silver);
        } else if ("Gold".equalsIgnoreCase(tier)) {
            return context.getString(R.string.text_gold);
        } else if ("Platinum".equalsIgnoreCase(tier)) {
            return context.getString(R.string.text_platinum);
        } else if ("Lifetime Platinum".equalsIgnoreCase(tier)) {
            return context.getString(R.string.text_lifetime_platinum);
        }
        return "--";
    }

    public static String getCredentialNum() {
        return app.common.UserSession.getCredentialNum();
    }

    public static String getCredentialType() {
        return app.common.UserSession.getCredentialType();
    }

    public static String getDiscountType() {
        return app.common.UserSession.getDiscountType();
    }

    public static String getEmail() {
        return app.common.UserSession.getEmail();
    }

    public static String getFestivalUrl() {
        return app.common.UserSession.getFestivalUrl();
    }

    public static String getFirstLoginDate() {
        // Returns "" with no user, else the stored first-login value unchanged.
        UserInfo userInfo = app.common.UserSession.getCurrentUser();
        if (userInfo == null) return "";
        return userInfo.getFirstLogin();
    }

    public static String getFirstName() {
        return app.common.UserSession.getFirstName();
    }

    public static String getGender() {
        return app.common.UserSession.getGender();
    }

    public static String getHeadUrl() {
        return app.common.UserSession.getHeadUrl();
    }

    public static boolean isSInspector() {
        return app.common.UserSession.isSInspector();
    }

    public static String getIfStudent2020() {
        return app.common.UserSession.getIfStudent2020();
    }

    public static String getLastName() {
        return app.common.UserSession.getLastName();
    }

    public static String getLifetimePlatinumLevel() {
        return app.common.UserSession.getLifetimePlatinumLevel();
    }

    public static String getMId() {
        return app.common.UserSession.getMId();
    }

    /**
     * Works on the tier name passed in rather than on the current user. Junior, Normal, Silver and
     * Gold must match by contentEquals2. Any name containing "Platinum", such as "Lifetime
     * Platinum", gets the platinum icon, and every other name falls back to the normal icon.
     */
    @DrawableRes
    public static int getTierIconRes(String tier) {
        if (StringUtils.contentEquals2(tier, "Junior")) {
            return R.drawable.kt_junior;
        } else if (StringUtils.contentEquals2(tier, "Normal")) {
            return R.drawable.kv_normal;
        } else if (StringUtils.contentEquals2(tier, "Silver")) {
            return R.drawable.kv_silver;
        } else if (StringUtils.contentEquals2(tier, "Gold")) {
            return R.drawable.kv_gold;
        } else if (StringUtils.containsText(tier, "Platinum")) {
            return R.drawable.kv_platinum;
        } else {
            return R.drawable.kv_normal;
        }
    }

    public static String getPendantUrl() {
        return app.common.UserSession.getPendantUrl();
    }
}
