// Stand-in for the Emoji library's com.vanniktech.emoji.EmojiEditText (see emoji.Emoji).
package com.vanniktech.emoji;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.vanniktech.emoji.emoji.Emoji;

/** An EditText that the emoji popup types into: input(emoji) puts it at the cursor, backspace() deletes. */
public class EmojiEditText extends EditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void input(Emoji emoji) {
        if (emoji == null) {
            return;
        }
        Editable text = getText();
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji.getUnicode());
    }

    public void backspace() {
        dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
    }
}
