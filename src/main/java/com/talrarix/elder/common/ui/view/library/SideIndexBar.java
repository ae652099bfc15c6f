/*
 * Subclass of the library SideIndexBar that adds no behaviour of its own: each of its three
 * constructors hands its arguments unchanged to the matching superclass constructor.
 */
package com.talrarix.elder.common.ui.view.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 侧边字母索引 of the elder airport and area-code dialogs: the citypicker SideIndexBar.
 */
public class SideIndexBar extends com.zalnolia.talrarix.common.widget.citypicker.SideIndexBar {

    public SideIndexBar(Context context) {
        super(context);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
