// Stand-in for the Emoji library's com.vanniktech.emoji.EmojiProvider (see emoji.Emoji).
package com.vanniktech.emoji;

import com.vanniktech.emoji.emoji.EmojiCategory;

/** Gives the emoji categories that EmojiManager.install makes known. */
public interface EmojiProvider {
    EmojiCategory[] getCategories();
}
