/*
 * Fills the frame with a LetterBar and forwards each letter the finger reaches to the listener set
 * here, while drawing and touch handling stay in LetterBar.
 */
package com.neu.airchina.ui.indexablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talrarix.base.common.widget.LetterBar;

import kotlin.Unit;

/**
 * 列表旁的字母索引条(A-Z, #)：手指滑到一个字母时回调该字母，由页面把列表滚到以它开头的一组。
 * 字母的绘制与触摸交给应用的 LetterBar。
 */
public class IndexableListView extends FrameLayout {

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String s);
    }

    private final LetterBar letterBar;

    public IndexableListView(Context context) {
        this(context, null);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        letterBar = new LetterBar(context);
        addView(letterBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        // Adapts the Kotlin callback: the letter's index is dropped, and Unit.INSTANCE is returned
        // because the function type expects Unit. A null listener clears the bar's callback.
        letterBar.setLetterChangedListener(listener == null ? null : (letter, index) -> {
            listener.onLetterChanged(letter);
            return Unit.INSTANCE;
        });
    }
}
