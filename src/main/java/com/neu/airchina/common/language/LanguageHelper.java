package com.neu.airchina.common.language;

import android.content.Context;
import android.content.res.Configuration;

import com.neu.airchina.common.PreferenceUtils;

import java.util.Locale;

/**
 * The language chosen on the language page (0 Chinese, 1 English, 2 Japanese), kept in the
 * preferences and applied to each page's context before its resources are read.
 */
public class LanguageHelper {

    private static final String KEY_LANGUAGE_INDEX = "app_language_index";

    /** Stores the chosen language and makes it the default locale at once. */
    public static void switchLanguage(String lang, Context context, int languageIndex) {
        PreferenceUtils.putInt(context, KEY_LANGUAGE_INDEX, languageIndex);
        Locale.setDefault(localeOf(languageIndex));
    }

    /** The context with the chosen language; without a choice the system language stays. */
    public static Context wrapContext(Context context) {
        int index = PreferenceUtils.getInt(context, KEY_LANGUAGE_INDEX, -1);
        if (index < 0) {
            return context;
        }
        Locale locale = localeOf(index);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private static Locale localeOf(int languageIndex) {
        switch (languageIndex) {
            case 1:
                return Locale.ENGLISH;
            case 2:
                return Locale.JAPAN;
            default:
                return Locale.SIMPLIFIED_CHINESE;
        }
    }
}
