/*
 * Passes both arguments straight to ExpandTextView; with only this constructor, it can only be
 * created with layout attributes.
 */
package com.neu.airchina.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zalnolia.talrarix.common.widget.textview.ExpandTextView;

/**
 * 可展开/收起的文字（点击切换），即app的ExpandTextView；布局中以此名称引用
 */
public class TextViewExpandableAnimation extends ExpandTextView {

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
