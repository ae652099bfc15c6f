/*
 * Drives a floating title bar over a grouped RecyclerView. On each scroll it finds the row just
 * below the bar, shows that row's group title, and pushes the bar up as the next group's first row
 * reaches it. It reads titles through the TitleAdapter passed to setAdapter, which the adapter
 * supplies on attach. The enabled flag overrides everything, and visible pins the bar on so
 * scrolling no longer hides it.
 */
package com.talrarix.base.common.recycler.title

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import app.item.TitledItem

class TitleScrollListener<T : TitledItem>(private val parentView: View, private val titleView: TextView, private var visible: Boolean = false, private var enabled: Boolean = true) : RecyclerView.OnScrollListener() {

    init {
        if (visible) parentView.visibility = View.VISIBLE
        // Runs after the visible check, so a disabled listener starts hidden even when visible is
        // true.
        if (!enabled) parentView.visibility = View.GONE
        parentView.setOnClickListener { v: View -> onParentClick(v) }
    }

    private var adapter: TitleAdapter<T, *>? = null

    private var pendingTitleUpdate: Runnable? = null

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setAdapter(adapter: TitleAdapter<T, *>?) {
        this.adapter = adapter
    }

    private fun onParentClick(v: View?) {
    }

    fun setVisible(visible: Boolean) {
        if (!this.enabled) return
        this.visible = visible
        parentView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Each call removes the runnable queued by the previous one, so only the last title posted
     * before the UI thread runs is applied.
     */
    fun updateTitle(title: String?) {
        if (!this.enabled) return
        // 1. 移除之前未执行的更新
        if (pendingTitleUpdate != null) {
            titleView.removeCallbacks(pendingTitleUpdate)
        }

        // 2. 创建新更新
        pendingTitleUpdate = Runnable { setTitleText(this, title) }

        // 3. 将更新投入 UI 线程队列
        titleView.post(pendingTitleUpdate)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) {
            parentView.visibility = View.GONE
        }
    }

    private fun setTitleText(listener: TitleScrollListener<*>, text: String?) {
        listener.titleView.setText(text)
    }

    fun applyVisibility(show: Boolean) {
        if (!this.enabled || visible) return
        parentView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        try {
            if (!enabled || adapter!!.getDataCount() <= 0) {
                applyVisibility(false)
                return
            }
            applyVisibility(true)
            // Probes one pixel below the bar's measured height at x 0, so the hit row is the first
            // one the bar does not cover.
            val position = recyclerView.findChildViewUnder(0f, (parentView.measuredHeight + 1).toFloat())
            if (position != null) {
                var pos = recyclerView.getChildLayoutPosition(position)
                if (adapter!!.hasHeader()) pos = (pos - 1).coerceAtLeast(0)
                if (pos != 0 && StringUtils.contentEquals(adapter!!.getItem(pos).title, adapter!!.getItem(pos - 1).title)) {
                    titleView.text = adapter!!.getItem(pos).title
                    parentView.translationY = 0f
                } else {
                    // A group's first row whose top lies inside the bar shows the previous group's
                    // title and shifts the bar up. A bar height of 100 and a row top of 40 give
                    // translationY -60.
                    if (pos > 0 && position.top > 0 && position.top <= parentView.measuredHeight) {
                        titleView.text = adapter!!.getItem(pos - 1).title
                        parentView.translationY = (position.top - parentView.measuredHeight).toFloat()
                    } else {
                        titleView.text = adapter!!.getItem(pos).title
                        parentView.translationY = 0f
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, such as one from reading items before an adapter is set, is printed
            // and that scroll event is otherwise ignored.
            e.printStackTrace()
        }
    }
}
