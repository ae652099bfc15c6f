/*
 * Adds no behavior to CustomViewPagerBase; its one constructor passes the context and XML
 * attributes straight to the base class.
 */
package com.zalnolia.talrarix.common.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import com.talrarix.base.common.widget.viewpager.CustomViewPagerBase;

public class CustomViewPager extends CustomViewPagerBase {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
