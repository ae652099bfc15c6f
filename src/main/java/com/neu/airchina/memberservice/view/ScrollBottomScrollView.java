/*
 * Reports to a one-method listener when this ScrollView's vertical scroll reaches the bottom,
 * checking the offset on each scroll change.
 */
package com.neu.airchina.memberservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** 
* 判断是否滑动到底部
*/
public class ScrollBottomScrollView extends ScrollView
{

    private ScrollBottomListener scrollBottomListener;

    public ScrollBottomScrollView(Context context)
    {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        // The view is at the bottom when the top offset plus the visible height reaches the
        // content range. For example, t=600, height=400 and range=1000 fires. It fires on every
        // change that meets this, so the listener can be called repeatedly.
        if ((t + getHeight()) >= computeVerticalScrollRange() && scrollBottomListener != null)
        {
            scrollBottomListener.onScrollBottom();
        }
    }

    public void setScrollBottomListener(ScrollBottomListener scrollBottomListener)
    {
        this.scrollBottomListener = scrollBottomListener;
    }

    public interface ScrollBottomListener
    {
        void onScrollBottom();
    }
}
