/*
 * Declares a province field that inherits all of its behaviour from TextLayout.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet

class ProvinceLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, def: Int = 0) : TextLayout(context, attributeSet, def)
