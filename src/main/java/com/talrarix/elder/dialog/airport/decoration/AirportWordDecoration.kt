/*
 * Groups a word list under section headers. getItemOffsets leaves headerHeight pixels above each
 * row whose sort differs from the previous row's. onDraw paints a circle and the sort text into
 * those gaps. onDrawOver pins the first visible row's sort at the top and pushes it up as the next
 * section arrives. All three index the private copy in words by layout position, so it must match
 * the adapter's order. Rows whose sort is "#" get no gap, no header and no pinned header.
 */
package com.talrarix.elder.dialog.airport.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrarix.base.model.common.WordBaseModel
import com.talrarix.elder.R
import app.util.dpToPxInt as dpToPxIntDefaults
import app.util.spToPxWithContext as spToPxWithContextDefaults

class AirportWordDecoration<T : WordBaseModel>(context: Context, data: MutableList<out T>) : RecyclerView.ItemDecoration() {

    /**
     * Private copy of the list, indexed directly by layout position.
     */
    private val words: MutableList<T> = mutableListOf()

    private var context: Context

    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Scratch rectangle reused by each getTextBounds call to measure the sort text's height.
     */
    private val textBounds: Rect = Rect()

    /**
     * The colours and the bold 24sp size set here are shared by drawSortHeader and onDrawOver.
     */
    init {
        setData(data)
        this.context = context
        backgroundPaint.color = ContextCompat.getColor(context, R.color.color_grey_eeeeee)
        textPaint.textSize = spToPxWithContextDefaults(24).toFloat()
        textPaint.color = ContextCompat.getColor(context, R.color.edit_text_after_drak)
        textPaint.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Height of the gap above each new section's first row, and of the pinned band; 40dp.
     */
    private val headerHeight: Int = dpToPxIntDefaults(40).toInt()

    /**
     * Centres the header on view.top - topMargin - headerHeight/2, the middle of the gap
     * getItemOffsets left above the row. The circle's radius equals the text height, and the
     * baseline sits half the text height below that middle. Example: headerHeight 120, view.top
     * 300, no margin, text height 40 gives a circle centre at y 240 and a baseline at 260.
     */
    private fun drawSortHeader(canvas: Canvas, view: View, params: RecyclerView.LayoutParams, position: Int) {
        val sort = words[position]?.sort!!
        textPaint.getTextBounds(sort, 0, sort.length, textBounds)
        // 绘制背景
        canvas.drawCircle((view.paddingLeft + textBounds.height() / 2).toFloat(), (view.top - params.topMargin - headerHeight / 2).toFloat(), textBounds.height().toFloat(), backgroundPaint)
        // 绘制文字
        drawText(canvas, sort, view.paddingLeft.toFloat(), (view.top - params.topMargin - (headerHeight / 2 - textBounds.height() / 2)).toFloat(), textPaint)
    }

    /**
     * Replaces the contents of words with a copy of data; an empty list leaves every row without a
     * header.
     */
    fun setData(data: MutableList<out T>) {
        if (data !== words) {
            words.clear()
            words.addAll(data)
        }
    }

    /**
     * Single point through which both the in-list and the pinned headers draw their text.
     */
    open fun drawText(canvas: Canvas, content: String, x: Float, y: Float, paint: Paint) {
        canvas.drawText(content, x, y, paint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // viewLayoutPosition can be -1 for a view being removed; such positions and any past the
        // end of words get no offset.
        val position = layoutParams.viewLayoutPosition

        // 特殊处理
        if (position > (words.size - 1) || position <= -1) return
        val nowSort = words[position]?.sort

        // 如果是 # 则不需要placeHolder
        if ("#" == nowSort) return

        // getOrNull yields null for position 0, so the first row gets a gap whenever its sort is
        // non-null. Example: sorts A, A, B give gaps above rows 0 and 2.
        val pos = words.getOrNull(position - 1)
        if (nowSort != pos?.sort)
            outRect.set(0, headerHeight, 0, 0)
    }

    /**
     * Only attached children are visited. Position 0 is skipped here, so its gap is left for
     * onDrawOver's pinned band to fill.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        if (childCount <= 0) return
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            val layoutParams = childAt.layoutParams as RecyclerView.LayoutParams
            val position = layoutParams.viewLayoutPosition

            if (position > (words.size - 1) || position < 0) continue// position<0 即 RecyclerView.NO_POSITION = -1

            val nowSort = words[position]?.sort
            if (position == 0 || "#" == nowSort) continue
            // Direct indexing is in range because position 0 was skipped above.
            val pos = words[position - 1]
            val pastSort = pos?.sort
            if (nowSort != pastSort)
                drawSortHeader(canvas, childAt, layoutParams, position)
        }
    }

    /**
     * Runs after the rows are drawn, so the band covers what scrolls under the top; the layout
     * manager must be a LinearLayoutManager.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val manager = (parent.layoutManager as LinearLayoutManager?)!!
        val firstVisiblePosition = manager.findFirstVisibleItemPosition()
        if (firstVisiblePosition <= -1) return
        // 这种是无数据情况
        if (words.isEmpty()) return
        val firstSort = words[firstVisiblePosition]?.sort
        // # 不需要头部文字吸顶
        if ("#" == firstSort) return

        // The !! requires the first visible position to have a view holder in the current layout.
        val view = parent.findViewHolderForLayoutPosition(firstVisiblePosition)!!.itemView
        var needRestore = false
        // 下一个和当前不一样移动当前
        if ((firstVisiblePosition + 1) < words.size && firstSort != null) {
            val pos = words[firstVisiblePosition + 1]
            val secondSort = pos?.sort
            // When the first row ends its section and its bottom rises above headerHeight, the
            // band shifts up by the shortfall, so the next header appears to push it off. Example:
            // headerHeight 120, top -50, height 100 gives bottom 50 and a shift of -70.
            if (firstSort != secondSort && (view.top + view.height) < headerHeight) {
                canvas.save()
                needRestore = true
                canvas.translate(0f, (view.top + view.height - headerHeight).toFloat())
            }
        }
        // Drawn after any translate, so the band moves together with its text.
        canvas.drawRect(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat(), (parent.right - parent.paddingRight).toFloat(), (parent.paddingTop + headerHeight).toFloat(), backgroundPaint)
        val sort = firstSort!!
        textPaint.getTextBounds(sort, 0, sort.length, textBounds)
        // Baseline works out to paddingTop + headerHeight/2 + textHeight/2, the same centring as
        // drawSortHeader; x follows the row's left padding.
        drawText(canvas, sort, view.paddingLeft.toFloat(), (parent.paddingTop + headerHeight - (headerHeight / 2 - textBounds.height() / 2)).toFloat(), textPaint)
        if (needRestore) canvas.restore()
    }
}
