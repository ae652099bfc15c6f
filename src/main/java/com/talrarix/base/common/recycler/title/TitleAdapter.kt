/*
 * Builds list rows that each carry a group title bar above the item's own binding, and shows that
 * bar only on the first row of each run of equal titles. When a TitleScrollListener is given,
 * attaching the adapter to a RecyclerView links the two and registers the listener, so the
 * floating title can read the adapter's items while scrolling. Detaching undoes both. Without a
 * listener, or with a disabled one, every row's title bar stays hidden.
 */
package com.talrarix.base.common.recycler.title

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util.ViewBindingUtil
import app.util.inflater
import com.talrarix.base.R
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import app.util.StringUtils
import app.item.TitledItem

abstract class TitleAdapter<T : TitledItem, VB : ViewBinding>(val scrollListener: TitleScrollListener<T>?) : VBAdapter<T, VB>() {

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    private fun onTitleClick(view: View) {}

    /**
     * Each row is a vertical LinearLayout holding the getLayoutResId layout first and the VB
     * binding second. That layout must contain title_parent and title_content for onBindHolder.
     * Both views inflate with attach set to false and are added by hand, so their order is fixed.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        val inflater = LayoutInflater.from(parent.context)
        val parentView = LinearLayout(parent.context)
        parentView.orientation = LinearLayout.VERTICAL
        parentView.layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
        parentView.addView(inflater.inflate(getLayoutResId(), parentView, false))
        val binding = ViewBindingUtil.inflateBinding<VB>(javaClass, parentView.inflater, parentView, false)
        parentView.addView(binding.root)
        return RecyclerHolder.wrap(parentView, binding)
    }

    override fun onBindHolder(holder: RecyclerHolder, data: T, position: Int) {
        // Hidden first so a recycled row never keeps a title bar from its previous item.
        holder.setVisibility2(R.id.title_parent, View.GONE)
        if (scrollListener != null) {
            if (scrollListener.isEnabled()) {
                // For titles A, A, B the bar shows A at position 0, stays hidden at 1 and shows B
                // at 2. Position 0 also pushes its title into the floating header.
                if (position == 0) {
                    scrollListener.updateTitle(data.title)
                    holder.setVisibility2(R.id.title_parent, View.VISIBLE)
                    holder.setText2(R.id.title_content, data.title)
                } else {
                    if (!StringUtils.contentEquals(data.title, getItem(position - 1).title)) {
                        holder.setVisibility2(R.id.title_parent, View.VISIBLE)
                        holder.setText2(R.id.title_content, data.title)
                    } else {
                        holder.setVisibility2(R.id.title_parent, View.GONE)
                    }
                }
                holder.setChildClickListener(R.id.title_parent, View.OnClickListener { v: View -> onTitleClick(v) })
            } else {
                holder.setVisibility2(R.id.title_parent, View.GONE)
            }
        }
        // The tag is cast back to the VB binding made in onCreateHolder. executePendingBindings
        // applies data-binding changes now rather than on the next frame.
        val binder = holder.getTag() as VB
        binder.bindItem(holder, data, position)
        if (binder is ViewDataBinding) binder.executePendingBindings()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (scrollListener != null) {
            scrollListener.setAdapter(this)
            recyclerView.addOnScrollListener(scrollListener)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (scrollListener != null) {
            scrollListener.setAdapter(null)
            recyclerView.removeOnScrollListener(scrollListener)
        }
    }
}
