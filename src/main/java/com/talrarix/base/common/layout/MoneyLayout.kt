/*
 * A NumberLayout with nothing added, so it keeps the numeric input type unchanged.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet

class MoneyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NumberLayout(context, attrs, defStyleAttr)
