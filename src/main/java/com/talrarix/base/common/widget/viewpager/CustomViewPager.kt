/*
 * Concrete pager with no additions; swiping starts disabled, as in its base.
 */
package com.talrarix.base.common.widget.viewpager

import android.content.Context
import android.util.AttributeSet

class CustomViewPager(context: Context, attrs: AttributeSet?) : CustomViewPagerBase(context, attrs)
