package com.zalnolia.talrarix.common.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.zalnolia.talrarix.MyApp;

import java.util.Locale;

/**
 * 多语言工具类: the app language is one of LANGUAGES ("zh_CN" style), saved under KEY_LANGUAGE.
 * Until the user picks one, it follows the device locale, and an unsupported device language
 * gives English.
 */
public class LocaleUtils {

    /** 0 中文, 1 英文, 2 日文, 3 韩文 */
    public static final String[] LANGUAGES = {"zh_CN", "en_US", "ja_JP", "ko_KR"};

    private static final String KEY_LANGUAGE = "app_language";

    /**
     * 当前语言, for example "zh_CN"
     */
    public static String getRegion() {
        String saved = PreferenceUtils2.getString(KEY_LANGUAGE, "");
        if (!StringUtils.isEmptyOrNull(saved)) {
            return saved;
        }
        String language = Locale.getDefault().getLanguage();
        for (String item : LANGUAGES) {
            if (item.startsWith(language + "_")) {
                return item;
            }
        }
        return LANGUAGES[1];
    }

    public static String getLanguage() {
        return getRegion();
    }

    /**
     * 页面链接用的语言代码: the language lowercased without the underscore, so zh_CN gives zhcn.
     */
    public static String getCountry() {
        return getRegion().replace("_", "").toLowerCase(Locale.ROOT);
    }

    public static String getLanguageCode() {
        return getCountry();
    }

    public static String getLanguageSuffix() {
        return getCountry();
    }

    public static String getUrlSuffix() {
        return getCountry();
    }

    public static String getLandingPageLocale() {
        return getCountry();
    }

    public static boolean isChineseLocale() {
        return LANGUAGES[0].equals(getRegion());
    }

    public static boolean isEnglishLocale() {
        return LANGUAGES[1].equals(getRegion());
    }

    public static boolean isJapaneseLocale() {
        return LANGUAGES[2].equals(getRegion());
    }

    public static boolean isKoreanLocale() {
        return LANGUAGES[3].equals(getRegion());
    }

    /**
     * 切换语言: saves the choice and applies it to the app's resources.
     */
    public static void setLanguage(String language) {
        PreferenceUtils2.putString(KEY_LANGUAGE, language);
        resetLanguage();
    }

    /**
     * 应用已选语言 to the app's resources, at start and after a change.
     */
    @SuppressWarnings("deprecation")
    public static void resetLanguage() {
        String[] parts = getRegion().split("_");
        Locale locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "");
        Locale.setDefault(locale);
        Resources resources = MyApp.getInstance().getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
