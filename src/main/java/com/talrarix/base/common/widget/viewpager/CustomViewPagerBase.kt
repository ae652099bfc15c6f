/*
 * A pager that ignores touch input unless slideEnabled is true. slideEnabled defaults to false, so
 * swiping must be turned on through setPagingEnabled or the property.
 */
package com.talrarix.base.common.widget.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

@Suppress("unused")
abstract class CustomViewPagerBase(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var slideEnabled = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false also leaves touches to the child views.
        return if (slideEnabled) super.onInterceptTouchEvent(ev) else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (slideEnabled) super.onTouchEvent(ev) else false
    }

    open fun setPagingEnabled(enabled: Boolean) {
        slideEnabled = enabled
    }
}
