// Stand-in for the Emoji library's listener (see emoji.Emoji).
package com.vanniktech.emoji.listeners;

public interface OnEmojiPopupDismissListener {
    void onEmojiPopupDismiss();
}
