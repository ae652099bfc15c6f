/*
 * Adapts the citypicker index bar to a letter-based API. setLetters splits a string into one index
 * entry per character, setTextDialog hands over the overlay view, and the letter listener is
 * wrapped so that the parent's index callbacks reach it unchanged.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧边字母索引 of the selector dialog: the citypicker SideIndexBar, fed with a string whose every
 * character is one letter.
 */
public class SideIndexBar extends com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar {

    public interface SideIndexBarListener {
        void onLetterChanged(String letter, int letterPosition);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLetters(String letters) {
        List<String> items = new ArrayList<>();
        // "ABC" becomes the entries A, B and C, in that order.
        for (int i = 0; i < letters.length(); i++) {
            items.add(String.valueOf(letters.charAt(i)));
        }
        setIndexItems(items);
    }

    public void setTextDialog(TextView textDialog) {
        setOverlayTextView(textDialog);
    }

    public void setOnLetterChangedListener(SideIndexBarListener listener) {
        setOnIndexChangedListener(listener::onLetterChanged);
    }
}
