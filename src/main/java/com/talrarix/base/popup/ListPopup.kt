/*
 * Builds a popup that shows a vertical list of icon-and-text rows inside a bubble with an arrow,
 * and reports which row was tapped. The constructor builds the bubble, its RecyclerView and the
 * BasePopup once. setModels or showAtWithModels fill the shared Adapter, and showAt places the
 * popup under an anchor view and points the arrow at it. A tap travels from the Adapter's click
 * listener to the current OnItemClickListener, and then the popup closes. The setters return the
 * same instance, so calls can be chained after obtain.
 */
package com.talrarix.base.popup

import android.content.Context
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrarix.base.R
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.common.ui.bubble.BubbleLayout
import com.talrarix.base.databinding.ItemBasePopupListBinding
import kotlinx.parcelize.Parcelize
import popup.BasePopup
import app.util.dpToPxInt as dpToPx
import app.util.AppUtil
import app.util.findActivity

class ListPopup private constructor(private val context: Context) {

    /**
     * The listener field is read when a row is tapped, not when the adapter is built, so
     * setListener may be called after construction; the listener runs before the popup is
     * dismissed.
     */
    private val adapter = Adapter().apply {
        setOnItemClickListener { _, data, position ->
            listener?.onItemClick(data, position)
            basePopup.dismiss()
        }
    }

    private val bubbleLayout: BubbleLayout
    private val basePopup: BasePopup

    private var listener: OnItemClickListener? = null

    init {
        bubbleLayout = BubbleLayout(context).apply {
            setCornerRadius(this@ListPopup.dpToPx(6).toInt())
            shadowSize = context.dpToPx(10, context).toInt()
            arrowGravity = Gravity.TOP
            arrowPolicy = 3
            val recyclerView = RecyclerView(context).apply {
                setPadding(0, this@ListPopup.dpToPx(4).toInt(), 0, this@ListPopup.dpToPx(4).toInt())
                clipToPadding = false
                layoutManager = LinearLayoutManager(context)
                adapter = this@ListPopup.adapter
            }
            // Constraints of 0 point to the parent, so the wrap-content list is centred inside the
            // bubble on both axes.
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = 0
                topToTop = 0
                endToEnd = 0
                bottomToBottom = 0
            }
            addView(recyclerView, params)
            arrowHeight = context.dpToPx(10, context).toInt()
            arrowWidth = context.dpToPx(15, context).toInt()
        }

        basePopup = BasePopup.obtain().apply {
            popupContent = bubbleLayout
            dismissOnTouchOutside = true
            setPopupAnimation(R.style.TopRightPopAnim)
            backgroundAlpha = 0.6f
            show()
        }
    }

    fun setModels(models: List<Model>) = also {
        adapter.setData(models)
    }

    fun setListener(listener: OnItemClickListener?) = also {
        this.listener = listener
    }

    fun showAt(view: View) {
        // This starting value is half the anchor's content width plus its end padding; it only
        // feeds maxLeft below and is then replaced.
        var offsetX = (view.width - view.paddingStart - view.paddingEnd) / 2 + view.paddingEnd
        var offsetY = -dpToPx(12 + 2).toInt()
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val screenWidth = AppUtil.getRealScreenWidth(findActivity(context))
        val maxLeft = screenWidth + offsetX - dpToPx(10).toInt()
        val desireLeft = location[0] + view.width
        // Example: an anchor 100px wide with no padding gives an offsetX of 50. On a 1080px screen
        // where 10dp is 30px, maxLeft is 1100. With the anchor's left edge at 900, desireLeft is
        // 1000, so the arrow offset becomes 100.
        offsetX = maxLeft - desireLeft
        bubbleLayout.arrowOffset = offsetX
        basePopup.showAsDropDown(
            view,
            2,
            2,
            0,
            offsetY
        )
    }

    fun showAtWithModels(view: View, models: List<Model>) {
        adapter.setData(models)
        showAt(view)
    }

    /**
     * A row shows its icon only when the resource id is above 0, and every row except the last
     * gets a bottom divider.
     */
    class Adapter : VBAdapter<Model, ItemBasePopupListBinding>() {

        override fun ItemBasePopupListBinding.bindItem(
            holder: RecyclerHolder,
            data: Model,
            position: Int
        ) {
            if (data.icon > 0) {
                ivIcon.setImageResource(data.icon)
                ivIcon.visibility = View.VISIBLE
            } else {
                ivIcon.visibility = View.GONE
            }
            tvContent.text = data.content
            viewBottom.visibility = if (position < items.size - 1) View.VISIBLE else View.GONE
        }
    }

    @Parcelize
    data class Model(
        @DrawableRes
        val icon: Int,
        val content: String,
        val type: Int
    ) : Parcelable

    /**
     * Receives the tapped model and its position in the list most recently given to setModels or
     * showAtWithModels.
     */
    interface OnItemClickListener {
        fun onItemClick(model: Model, position: Int)
    }

    /**
     * The constructor is private, so every instance comes from obtain.
     */
    companion object {
        @JvmStatic
        fun obtain(context: Context) = ListPopup(context)
    }
}
