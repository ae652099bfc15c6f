/*
 * Declares a postcode field that inherits all of its behaviour from NumberLayout.
 */
package com.talrarix.base.common.layout

import android.content.Context
import android.util.AttributeSet

class PostcodeLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, def: Int = 0) : NumberLayout(context, attributeSet, def)
