// Stand-in for the Emoji library's com.vanniktech.emoji.EmojiManager (see emoji.Emoji).
package com.vanniktech.emoji;

import com.vanniktech.emoji.emoji.EmojiCategory;

/** Holds the installed provider's categories; the emoji views and popup need it installed first. */
public final class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();

    private EmojiCategory[] categories;

    private EmojiManager() {
    }

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public static void install(EmojiProvider provider) {
        INSTANCE.categories = provider.getCategories();
    }

    public static void destroy() {
        INSTANCE.categories = null;
    }

    EmojiCategory[] getCategories() {
        if (categories == null) {
            throw new IllegalStateException("Please install an EmojiProvider through the EmojiManager.install() method first.");
        }
        return categories;
    }

    void verifyInstalled() {
        getCategories();
    }
}
