// Stand-in for the Emoji library's com.vanniktech.emoji.EmojiPopup (see emoji.Emoji).
package com.vanniktech.emoji;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel at the bottom of the root view with the installed emojis in a grid; a tap puts the emoji
 * into the edit text at its cursor. toggle() shows or hides it.
 */
public final class EmojiPopup {
    private final View rootView;
    private final EditText editText;
    private final PopupWindow popupWindow;
    private final OnEmojiPopupShownListener onEmojiPopupShownListener;
    private final OnEmojiPopupDismissListener onEmojiPopupDismissListener;

    EmojiPopup(Builder builder, EditText editText) {
        EmojiManager.getInstance().verifyInstalled();
        this.rootView = builder.rootView.getRootView();
        this.editText = editText;
        this.onEmojiPopupShownListener = builder.onEmojiPopupShownListener;
        this.onEmojiPopupDismissListener = builder.onEmojiPopupDismissListener;

        Context context = builder.rootView.getContext();
        final List<Emoji> emojis = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (EmojiCategory category : EmojiManager.getInstance().getCategories()) {
            for (Emoji emoji : category.getEmojis()) {
                emojis.add(emoji);
                texts.add(emoji.getUnicode());
            }
        }
        // Every installed category goes into one grid of plain text cells, with no category tabs,
        // recent emojis or backspace key, unlike the library's popup, which pages through the
        // categories.
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
        grid.setOnItemClickListener((parent, view, position, id) -> input(emojis.get(position)));

        // The height is fixed at 250 dp, where the library sizes the popup to the soft keyboard.
        int height = (int) (250 * context.getResources().getDisplayMetrics().density);
        popupWindow = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, height, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFF5F5F5));
        popupWindow.setOnDismissListener(() -> {
            if (onEmojiPopupDismissListener != null) {
                onEmojiPopupDismissListener.onEmojiPopupDismiss();
            }
        });
    }

    private void input(Emoji emoji) {
        if (editText instanceof EmojiEditText) {
            ((EmojiEditText) editText).input(emoji);
        } else {
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.getUnicode());
        }
    }

    public void toggle() {
        if (popupWindow.isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    public void show() {
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        if (onEmojiPopupShownListener != null) {
            onEmojiPopupShownListener.onEmojiPopupShown();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static final class Builder {
        private final View rootView;
        private OnEmojiPopupShownListener onEmojiPopupShownListener;
        private OnEmojiPopupDismissListener onEmojiPopupDismissListener;

        private Builder(View rootView) {
            this.rootView = rootView;
        }

        public static Builder fromRootView(View rootView) {
            return new Builder(rootView);
        }

        public Builder setOnEmojiPopupShownListener(OnEmojiPopupShownListener listener) {
            onEmojiPopupShownListener = listener;
            return this;
        }

        public Builder setOnEmojiPopupDismissListener(OnEmojiPopupDismissListener listener) {
            onEmojiPopupDismissListener = listener;
            return this;
        }

        public EmojiPopup build(EditText editText) {
            return new EmojiPopup(this, editText);
        }
    }
}
