/*
 * Concrete refresh container that binds RefreshLayoutBase's type parameter to RefreshLayout
 * itself; unlike the header and footer, attributeSet has no default.
 */
package com.talrarix.base.common.widget.refresh

import android.content.Context
import android.util.AttributeSet

class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0,
): RefreshLayoutBase<RefreshLayout>(context, attributeSet, defStyle) {
}
