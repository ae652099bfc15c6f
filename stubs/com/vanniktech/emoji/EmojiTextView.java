// Stand-in for the Emoji library's com.vanniktech.emoji.EmojiTextView (see emoji.Emoji).
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView for text with emojis; the emojis are shown as the font draws them. */
public class EmojiTextView extends TextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
