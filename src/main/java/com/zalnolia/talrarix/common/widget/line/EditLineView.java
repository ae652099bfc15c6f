/*
 * Exposes EditLineBaseView in this package without adding behavior; both constructors pass their
 * arguments straight to it.
 */
package com.zalnolia.talrarix.common.widget.line;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talrarix.base.view.EditLineBaseView;

public class EditLineView extends EditLineBaseView {

    public EditLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
