// Stand-in for the Emoji library's iOS set, com.vanniktech.emoji.ios.IosEmojiProvider: the same kind of
// categories, with the emojis as text instead of the set's images (see emoji.Emoji).
package com.vanniktech.emoji.ios;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

/** Smileys (U+1F600..U+1F64F) and a few hand and heart signs, as two categories. */
public final class IosEmojiProvider implements EmojiProvider {

    @Override
    public EmojiCategory[] getCategories() {
        return new EmojiCategory[]{range(0x1F600, 0x1F64F), of(0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F494, 0x1F389)};
    }

    private static EmojiCategory range(int first, int last) {
        int[] codePoints = new int[last - first + 1];
        for (int i = 0; i < codePoints.length; i++) {
            codePoints[i] = first + i;
        }
        return of(codePoints);
    }

    private static EmojiCategory of(final int... codePoints) {
        final Emoji[] emojis = new Emoji[codePoints.length];
        for (int i = 0; i < codePoints.length; i++) {
            emojis[i] = new Emoji(codePoints[i]);
        }
        return new EmojiCategory() {
            @Override
            public Emoji[] getEmojis() {
                return emojis;
            }

            @Override
            public int getIcon() {
                return 0;
            }
        };
    }
}
