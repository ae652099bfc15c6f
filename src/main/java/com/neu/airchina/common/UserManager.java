package com.neu.airchina.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.neu.talrarix.model.UserInfo;
import com.zalnolia.talrarix.R;

import org.json.JSONObject;

/**
 * Holds the signed-in member. The login reply is read into a UserInfo, kept with the encrypted
 * password and saved, so init finds the member again on the next start.
 */
public class UserManager {
    private static final String PREFS_NAME = "user_manager";
    private static final String KEY_USER = "user_info";
    private static UserManager instance;
    private UserInfo userInfo;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /** Reads the member saved by the last login. */
    public static void init(Context context) {
        String saved = prefs(context).getString(KEY_USER, null);
        getInstance().setUserInfo(saved == null ? null : new Gson().fromJson(saved, UserInfo.class));
    }

    /**
     * Reads the member from the login or register reply, keeps it as the signed-in one and saves it.
     * @param password the password already encrypted
     */
    public static UserInfo parseLoginUser(Context context, JSONObject json, String password) {
        UserInfo user = new Gson().fromJson(json.toString(), UserInfo.class);
        user.setPassword(password);
        getInstance().setUserInfo(user);
        prefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        return user;
    }

    public static UserInfo saveLoginUser(Context context, JSONObject json, String password) {
        return parseLoginUser(context, json, password);
    }

    public static UserInfo parseUser(Context context, JSONObject json, String password) {
        return parseLoginUser(context, json, password);
    }

    public static UserInfo parseUserInfo(Context context, JSONObject json, String password) {
        return parseLoginUser(context, json, password);
    }

    /**
     * The member's card kind: "3" for a lifetime platinum level of "2" (the highest card), "2" for
     * the Lifetime Platinum tier, "1" for any other tier.
     */
    public static String getLevelTag(String tierName, String lifetimePlatinumLevel) {
        if ("2".equals(lifetimePlatinumLevel)) {
            return "3";
        }
        if ("Lifetime Platinum".equals(tierName)) {
            return "2";
        }
        return "1";
    }

    // Other names the pages use for getLevelTag
    public static String getLifetimeCardType(String tierName, String lifetimePlatinumLevel) { return getLevelTag(tierName, lifetimePlatinumLevel); }
    public static String resolveLevel(String tierName, String lifetimePlatinumLevel) { return getLevelTag(tierName, lifetimePlatinumLevel); }

    /** Signs the member out and forgets the saved one. */
    public static void logout(Context context) {
        getInstance().setUserInfo(null);
        prefs(context).edit().remove(KEY_USER).apply();
    }

    public static void clearUser(Context context) {
        logout(context);
    }

    public static void clearLogin(Context context) {
        logout(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The signed-in member, or null. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    // Other names the pages use for getUserInfo
    public UserInfo getUser() { return getUserInfo(); }
    public UserInfo getCurrentUser() { return getUserInfo(); }
    public UserInfo getLoginUser() { return getUserInfo(); }
    public UserInfo getMemberInfo() { return getUserInfo(); }

    /** The member's name as the pages greet him: the Chinese name when he has one, else the English one. */
    public static String getDisplayName(UserInfo userInfo) {
        if (userInfo == null) {
            return "";
        }
        if (!StringUtils.isEmpty(userInfo.getCNLastName()) || !StringUtils.isEmpty(userInfo.getCNFirstName())) {
            return StringUtils.emptyIfNull(userInfo.getCNLastName()) + StringUtils.emptyIfNull(userInfo.getCNFirstName());
        }
        return (StringUtils.emptyIfNull(userInfo.getFirstName()) + " " + StringUtils.emptyIfNull(userInfo.getLastName())).trim();
    }

    /**
     * The card level's badge in the page's language ("zh", "jn" or any other for English), from
     * Normal to Lifetime Platinum; a lifetime platinum level of "2" wears the Lifetime Platinum one.
     * 0 for a tier it does not know.
     */
    public static int getLevelIcon(String language, String tierName, String lifetimePlatinumLevel) {
        int rank = "2".equals(lifetimePlatinumLevel) ? 5 : AddressFormatter.getTierRank(tierName);
        if (rank == 0) {
            return 0;
        }
        int[] icons;
        if ("zh".equals(language)) {
            icons = new int[]{R.drawable.iv_normal_zh, R.drawable.iv_silver_zh, R.drawable.iv_gold_zh,
                    R.drawable.iv_platinum_zh, R.drawable.iv_lifetime_platinum_zh};
        } else if ("jn".equals(language)) {
            icons = new int[]{R.drawable.iv_normal_ja, R.drawable.iv_silver_ja, R.drawable.iv_gold_ja,
                    R.drawable.iv_platinum_ja, R.drawable.iv_lifetime_platinum_ja};
        } else {
            icons = new int[]{R.drawable.iv_normal_en, R.drawable.iv_silver_en, R.drawable.iv_gold_en,
                    R.drawable.iv_platinum_en, R.drawable.iv_lifetime_platinum_en};
        }
        return icons[rank - 1];
    }

    /**
     * The tier's name out of levelNames, which hold Normal, Silver, Gold, Platinum and Lifetime
     * Platinum in that order; "" for a tier it does not know.
     */
    public static String getCardLevelName(String[] levelNames, String tierName) {
        int rank = AddressFormatter.getTierRank(tierName);
        return rank == 0 || rank > levelNames.length ? "" : levelNames[rank - 1];
    }
}
