/*
 * Thin subclass of EditTextBase that passes the two XML constructors through, giving layouts a
 * concrete field class.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import com.talrarix.base.view.EditTextBase;

public class EditTextField extends EditTextBase {
    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
