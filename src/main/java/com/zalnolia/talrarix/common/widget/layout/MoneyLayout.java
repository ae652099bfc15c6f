/*
 * A NumberLayout with no changes of its own, so it keeps the plain number input type that
 * NumberLayout sets.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

public class MoneyLayout extends NumberLayout{
    public MoneyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
