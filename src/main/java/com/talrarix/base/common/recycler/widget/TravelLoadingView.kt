/*
 * Shows a fixed placeholder list of one header row and three item rows, whose views fade in and
 * out while content loads. The list cannot be scrolled vertically, and the adapter's data never
 * changes. Each holder gets one ValueAnimator, created on first bind and kept in the item view's
 * tag. It starts when the view attaches to the window and is cancelled when it detaches, so only
 * attached rows animate.
 */
package com.talrarix.base.common.recycler.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util.inflater
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.databinding.ItemBaseTravelLoadingBinding
import com.talrarix.base.databinding.ItemBaseTravelLoadingHeaderBinding

/**
 * 旅程加载画面
 */
class TravelLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // Vertical scrolling is switched off, so rows that do not fit are never brought into view.
        layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        adapter = Adapter()
    }

    class Adapter : VBAdapter<Any, ViewBinding>() {
        init {
            setData(arrayOf(0, 1, 1, 1).toList()) //一个HEADER，然后三个项
        }

        override fun getItemType(data: Any, position: Int): Int {
            // Item values are the view types themselves: 0 selects the header binding and 1 the
            // item binding in onCreateHolder.
            return getItemType((data as Number).toInt(), position)
        }

        fun getItemType(data: Int, position: Int): Int {
            return data
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            val binding: ViewBinding
            if (viewType == 0) binding = ItemBaseTravelLoadingHeaderBinding.inflate(parent.inflater, parent, false)
            else binding = ItemBaseTravelLoadingBinding.inflate(parent.inflater, parent, false)
            return RecyclerHolder.wrap(binding.root, binding)
        }

        override fun onViewAttachedToWindow(holder: RecyclerHolder) {
            super.onViewAttachedToWindow(holder)
            // Bind runs before attach, so the animator stored by startPulseAnimation is normally
            // present to start; a null tag is skipped.
            val animator = holder.itemView.getTag() as ValueAnimator?
            animator?.start()
        }

        override fun ViewBinding.bindItem(holder: RecyclerHolder, item: Any, position: Int) {
            startPulseAnimation(this, holder, (item as Number).toInt(), position)
        }

        protected fun startPulseAnimation(binder: ViewBinding, holder: RecyclerHolder, item: Int, position: Int) {
            // The tag check keeps a rebound holder from getting a second animator. Its update
            // listener keeps the binder and holder from the first bind.
            var animator: ValueAnimator? = holder.itemView.getTag() as ValueAnimator?
            if (animator == null) {
                animator = ValueAnimator.ofInt(0, 254)
                animator.duration = 1000
                animator.addUpdateListener { animation: ValueAnimator -> updateAlpha(binder, holder, animation) }
                // With 1000 ms per pass, REVERSE and 1000 repeats, alpha runs 0 to 254 and back
                // for 1001 passes, about 16.7 minutes, then stops.
                animator.repeatMode = ValueAnimator.REVERSE
                animator.repeatCount = 1000 //重复次数
                holder.itemView.setTag(animator)
            }
        }

        private fun updateAlpha(binder: ViewBinding, holder: RecyclerHolder, valueAnimator: ValueAnimator) {
            // Header rows fade the backgrounds of the image and one view. Item rows also fade the
            // row's own background and thirteen inner views.
            val alpha = valueAnimator.getAnimatedValue() as Int
            if (binder is ItemBaseTravelLoadingHeaderBinding) {
                binder.ivHeader.background.setAlpha(alpha)
                binder.view1.background.setAlpha(alpha)
            } else if (binder is ItemBaseTravelLoadingBinding) {
                holder.itemView.background.setAlpha(alpha)
                binder.view1.background.setAlpha(alpha)
                binder.view2.background.setAlpha(alpha)
                binder.view3.background.setAlpha(alpha)
                binder.view4.background.setAlpha(alpha)
                binder.view5.background.setAlpha(alpha)
                binder.view6.background.setAlpha(alpha)
                binder.view7.background.setAlpha(alpha)
                binder.view8.background.setAlpha(alpha)
                binder.view9.background.setAlpha(alpha)
                binder.view10.background.setAlpha(alpha)
                binder.view11.background.setAlpha(alpha)
                binder.view12.background.setAlpha(alpha)
                binder.view13.background.setAlpha(alpha)
            }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerHolder) {
            super.onViewDetachedFromWindow(holder)
            val animator = holder.itemView.getTag() as ValueAnimator?
            animator?.cancel()
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): TravelLoadingView {
            return TravelLoadingView(context)
        }
    }
}
