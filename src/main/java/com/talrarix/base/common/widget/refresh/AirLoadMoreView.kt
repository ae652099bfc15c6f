/*
 * Concrete load-more footer with default constructor arguments, adding nothing to
 * AirLoadMoreViewBase's inflate-and-ignore behavior.
 */
package com.talrarix.base.common.widget.refresh

import android.content.Context
import android.util.AttributeSet

class AirLoadMoreView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
): AirLoadMoreViewBase(context, attributeSet, defStyle)
