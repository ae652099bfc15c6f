/*
 * A TextLayout whose only override, onMeasure, passes both measure specs unchanged to the
 * inherited measuring.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet

class ContactLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextLayout(context, attrs, defStyleAttr) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }
}
