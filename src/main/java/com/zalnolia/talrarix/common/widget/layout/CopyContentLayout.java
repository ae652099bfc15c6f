/*
 * Title/content row with a copy icon on the right, and tapping the icon copies the current content
 * text to the clipboard through ClipboardUtils2.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.common.utils.ClipboardUtils2;

/**
 * 有复制功能的内容展示
 */
public class CopyContentLayout extends TitleContentLayout {

    public CopyContentLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyContentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setRightIcon(ContextCompat.getDrawable(getContext(), 2131233437));
        // The listener goes on the right view, which shows the copy icon set on the previous line.
        getRightView().setOnClickListener(this::copyContent);
    }

    private void copyContent(View v) {
        // Reads the text at tap time, so later content changes are copied as they stand.
        ClipboardUtils2.copyText(getContext(), getContentText().toString());
    }
}
