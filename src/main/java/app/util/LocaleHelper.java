/*
 * Chooses the app language from the value saved under the "language" preference, falling back to
 * the device language, and derives from it the codes used in urls, statistics and bank choice.
 * getLanguage is read fresh on every query, so the answers follow the preference at once. The
 * public fields locale, isCnLocale and isHkLocale are only a snapshot taken by resetLanguage.
 * setLanguage saves the value and then calls resetLanguage, which changes the JVM default Locale
 * and the application Resources; each Activity gets the language separately through wrapContext.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.Locale;

import app.base.BaseApp;

/**
 * App 语言设置
 * 语言值为 zh_CN / en_US / ja_JP / ko_KR，保存在 SharedPreferences 中；未设置时跟随系统语言
 * 网页地址使用去掉下划线的小写形式，如 zhcn、enus
 */
public class LocaleHelper {

    /** 顺序固定：0 中文，1 英文，2 日文，3 韩文 */
    public static final String[] LANGUAGES = {"zh_CN", "en_US", "ja_JP", "ko_KR"};

    /**
     * This is the same array instance as LANGUAGES, so a write through either name changes both.
     */
    public static final String[] languages = LANGUAGES;

    private static final String KEY_LANGUAGE = "language";

    /** 当前语言，resetLanguage / setLanguage 时刷新 */
    public static String locale = "";

    /**
     * Stays false until resetLanguage first runs, and it is not refreshed if the preference
     * changes any other way.
     */
    public static boolean isCnLocale = false;

    /**
     * Taken from the device locale by isTraditionalChinese, not from the chosen app language.
     */
    public static boolean isHkLocale = false;

    /**
     * 系统语言对应的 App 语言，不支持的语言按英文
     */
    private static String systemLanguage() {
        // resetLanguage replaces Locale.getDefault(), so after the first reset this reflects the
        // last applied app language rather than the device setting. zh_TW and zh_CN both give "zh"
        // and map to zh_CN.
        String lang = Locale.getDefault().getLanguage();
        if ("zh".equals(lang)) {
            return LANGUAGES[0];
        } else if ("ja".equals(lang)) {
            return LANGUAGES[2];
        } else if ("ko".equals(lang)) {
            return LANGUAGES[3];
        }
        return LANGUAGES[1];
    }

    public static String getLanguage() {
        // The saved value must match one of the four strings exactly; "" or any other value falls
        // back to systemLanguage.
        String saved = PreferenceStore.getString(KEY_LANGUAGE, "");
        return isLanguageSupported(saved) ? saved : systemLanguage();
    }

    public static String getRegion() {
        return getLanguage();
    }

    public static String currentLanguage() {
        return getLanguage();
    }

    public static String getCurrentLocale() {
        return getLanguage();
    }

    /**
     * 网页地址用的语言代码：zhcn / enus / jajp / kokr
     */
    public static String getCountry() {
        // For example, "ja_JP" becomes "jajp". Locale.ROOT keeps the lowercasing independent of
        // the current default locale.
        return getLanguage().replace("_", "").toLowerCase(Locale.ROOT);
    }

    public static String getUrlSuffix() {
        return getCountry();
    }

    public static String urlSuffix() {
        return getCountry();
    }

    public static String getLanguageSuffix() {
        return getCountry();
    }

    public static String languageSuffix() {
        return getCountry();
    }

    public static String getLocaleSuffix() {
        return getCountry();
    }

    public static String getLocaleCode() {
        return getCountry();
    }

    public static String getLocaleKey() {
        return getCountry();
    }

    public static String getLanguageCode() {
        return getCountry();
    }

    public static String getCountryCode() {
        return getCountry();
    }

    public static String getTnum() {
        return getCountry();
    }

    /**
     * 统计用的国家_语言，如 CN_zh、US_en
     */
    public static String getCountryLanguage() {
        // "en_US" becomes "US_en"; a value without an underscore is returned unchanged.
        String[] parts = getLanguage().split("_");
        return parts.length > 1 ? parts[1] + "_" + parts[0] : parts[0];
    }

    /** 统计用的国家_语言_币种，币种固定为人民币 */
    public static String getCountryLanguageCurrency() {
        return getCountryLanguage() + "_CNY";
    }

    /** 中文以外的语言文字较长，价格和里程分两行显示 */
    public static boolean shouldBreakLine() {
        return !isChineseLocale();
    }

    public static boolean isLanguageSupported(String language) {
        // The check is exact and case-sensitive, so "zh_cn" is rejected and null gives false.
        return Arrays.asList(LANGUAGES).contains(language);
    }

    public static boolean isSupportedLanguage(String language) {
        return isLanguageSupported(language);
    }

    public static boolean isChineseLocale() {
        return LANGUAGES[0].equals(getLanguage());
    }

    public static boolean isChinese() {
        return isChineseLocale();
    }

    public static boolean isSimplifiedChinese() {
        return isChineseLocale();
    }

    /**
     * 系统为繁体中文（港澳台）时
     */
    public static boolean isTraditionalChinese() {
        // Reads the device locale list from Resources.getSystem(), which setLanguage does not
        // change. zh_TW and zh_HK give true, and so does "zh" with an empty country.
        Locale system = Resources.getSystem().getConfiguration().getLocales().get(0);
        return "zh".equals(system.getLanguage()) && !"CN".equals(system.getCountry());
    }

    public static boolean isEnglishLocale() {
        return LANGUAGES[1].equals(getLanguage());
    }

    public static boolean isEnglish() {
        return isEnglishLocale();
    }

    public static boolean isJapaneseLocale() {
        return LANGUAGES[2].equals(getLanguage());
    }

    public static boolean isJapanese() {
        return isJapaneseLocale();
    }

    public static boolean isKoreanLocale() {
        return LANGUAGES[3].equals(getLanguage());
    }

    public static boolean isKorean() {
        return isKoreanLocale();
    }

    /** 中文为主语言，英文为第二语言 */
    public static boolean isPrimaryLocale() {
        return isChineseLocale();
    }

    public static boolean isSecondaryLocale() {
        return isEnglishLocale();
    }

    /**
     * 只在中文下提供的功能
     */
    public static boolean isEnabled() {
        return isChineseLocale();
    }

    /** 银行列表：中文用国内银行，日文用 JPAY，韩文用 YPTH，其它用境外银行 */
    public static boolean useCnBanks() {
        return isChineseLocale();
    }

    public static boolean useJPayBanks() {
        return isJapaneseLocale();
    }

    public static boolean useYpthBanks() {
        return isKoreanLocale();
    }

    private static Locale toLocale(String language) {
        String[] parts = language.split("_");
        // "zh_CN" becomes Locale("zh", "CN").
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "");
    }

    /**
     * 保存语言并立即应用
     */
    public static void setLanguage(String language) {
        // The value is saved without a check; an unsupported value is stored, but getLanguage then
        // ignores it and uses the system language.
        PreferenceStore.putString(KEY_LANGUAGE, language);
        resetLanguage();
    }

    /**
     * 按保存的语言更新默认 Locale 和 Application 的资源配置
     */
    @SuppressWarnings("deprecation")
    public static void resetLanguage() {
        String language = getLanguage();
        Locale target = toLocale(language);
        // The public snapshot fields are refreshed first, so code reading them after this call
        // sees the new language.
        locale = language;
        isCnLocale = isChineseLocale();
        isHkLocale = isTraditionalChinese();
        // Changing the default Locale also affects locale-dependent formatting elsewhere in the
        // process, and it is what systemLanguage reads afterwards.
        Locale.setDefault(target);
        Resources res = BaseApp.getAppContext().getResources();
        // Works on a copy, so the live configuration is changed only through updateConfiguration.
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(target);
        // Updates only the application Resources; Activities that already exist keep their old
        // Context until they are recreated through wrapContext.
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Activity 的 attachBaseContext 用：返回带有 App 语言的 Context
     */
    public static Context wrapContext(Context base) {
        // The base Context is left unchanged; createConfigurationContext returns a new Context
        // that carries the app locale.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(toLocale(getLanguage()));
        return base.createConfigurationContext(config);
    }
}
