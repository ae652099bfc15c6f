/*
 * Loads the FontAwesome typeface from assets on first use and keeps it in a static cache shared by
 * every caller. A failed load returns null without caching anything, so the next call tries again.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * 从 assets 加载 FontAwesome 图标字体, 加载后缓存
 */
public class FontAwesomeUtils {
    /**
     * Keyed by asset path; getIconFont only ever stores the single font path below.
     */
    private static final Map<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface getIconFont(Context context) {
        String typefacePath = "fonts/fontawesome-webfont.ttf";
        Typeface typeface = typefaceCache.get(typefacePath);

        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), typefacePath);
                typefaceCache.put(typefacePath, typeface);
            } catch (Exception e) {
                return null;
            }
        }

        return typeface;
    }
}
