// Stand-in for the Emoji library's com.vanniktech.emoji.emoji.EmojiCategory (see Emoji).
package com.vanniktech.emoji.emoji;

/** A page of emojis in the emoji popup. */
public interface EmojiCategory {
    Emoji[] getEmojis();

    int getIcon();
}
