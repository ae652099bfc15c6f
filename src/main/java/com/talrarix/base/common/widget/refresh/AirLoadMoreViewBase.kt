/*
 * Load-more footer that inflates one fixed layout into itself and hands itself out as the footer
 * view. Its four load-state callbacks are empty, so the footer looks the same whatever the load
 * state is.
 */
package com.talrarix.base.common.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talrarix.base.R
import pullrefresh.LoadMoreView

abstract class AirLoadMoreViewBase @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0,
): LinearLayout(context, attributeSet, defStyle), LoadMoreView {

    init {
        // attachToRoot is false, so it is the addView below that attaches the inflated root as
        // this layout's child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_air_loadmore, this, false)
        addView(view)
    }

    override fun getFooterView(): View = this

    override fun onLoading() {
    }

    override fun onLoadComplete() {
    }

    override fun onNoMoreData() {
    }

    override fun onLoadFailed() {
    }
}
