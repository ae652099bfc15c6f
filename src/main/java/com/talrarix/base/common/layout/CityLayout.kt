/*
 * A TextLayout with no added behaviour, exposing the three standard view constructors through
 * @JvmOverloads.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet

class CityLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr)
