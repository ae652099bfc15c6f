/*
 * A MyWebView whose measured height is set to one third of the screen height from DeviceUtils,
 * whatever height the parent offers.
 */
package com.zalnolia.talrarix.common.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.talrarix.base.web.view.MyWebView;
import com.zalnolia.talrarix.common.utils.DeviceUtils;

public class DialogWebView extends MyWebView {
    public DialogWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division applies: a 2400 px screen gives 800 px.
        setMeasuredDimension(widthMeasureSpec, DeviceUtils.getScreenHeight(null) * 1 / 3);
    }

}
