/*
 * Draws group header bars for a vertical list backed by a parallel items list. getItemOffsets
 * reserves a headerHeight gap above the item at startPosition, and above each later item for which
 * isSameGroup(item, previous) returns true. onDraw paints a background bar and title in each of
 * those gaps. onDrawOver then paints a pinned bar for the first visible item's group across the
 * list's top. The paints are built in the constructors after context is set, and they are reused
 * for every frame.
 */
package com.talrarix.base.common.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking3.AppTypeManager
import com.talrarix.base.R
import app.util.dpToPxInt as dpToPxIntDefaults
import app.util.spToPxWithContext as spToPxWithContextDefaults

abstract class AirItemDecoration<T> : RecyclerView.ItemDecoration {
    private var textPaddingLeft = 0
    private var headerHeight = 0 //header高度
    lateinit var context: Context
    private lateinit var backgroundPaint: Paint
    private lateinit var textPaint: TextPaint
    private lateinit var textBounds: Rect
    /**
     * Indexed by layout position, so it must stay aligned with the adapter's data.
     */
    private var items: List<T>? = null
    /**
     * Positions below this never get a header; the item at it always gets one.
     */
    private var startPosition = 0

    constructor(context: Context, items: List<T>?) {
        this.context = context
        this.items = items
        startPosition = 0
        initPaints()
    }

    constructor(context: Context, items: List<T>?, startPosition: Int) {
        this.context = context
        this.items = items
        this.startPosition = startPosition
        initPaints()
    }

    /**
     * 初始化画笔
     */
    fun initPaints() {
        //header高度
        headerHeight = dpToPxIntDefaults(50).toInt()
        //文本画笔
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = spToPxWithContextDefaults(16)
        textPaint.color = ContextCompat.getColor(context, R.color.color_black_333333)
        // Used as the text x position for both inline and pinned headers, whatever the child's
        // padding is.
        textPaddingLeft = dpToPxIntDefaults(20).toInt()
        //绘制背景笔
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.color = ContextCompat.getColor(context, R.color.color_grey_search)
        //绘制文本时bounds
        textBounds = Rect()

        //根据不同客户端设置Item头标题大小
        if (AppTypeManager.isElderApp()) {
            textPaint.textSize = (spToPxWithContextDefaults(20))
        }
    }

    /**
     * 相同组的元素判断  实现此方法来判断组内元素
     */
    abstract fun isSameGroup(t1: T, t2: T): Boolean

    /**
     * 设置 header头标题文字
     */
    abstract fun getHeaderText(t: T): String

    /**
     * 确定 header的位置
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutParams =
                view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition
        // A null or empty list adds no offset, leaving outRect as super set it.
        if (items == null || items!!.isEmpty()) {
            return
        }
        if (position > items!!.size - 1 || position < startPosition) {
            return
        }
        if (position == startPosition) {
            // Rect.set through index syntax: left 0, top headerHeight, right 0, bottom 0, which
            // pushes the item down to open the header gap.
            outRect[0, headerHeight, 0] = 0
        } else {
            val currentGroup = items!![position]
            // Position is above startPosition here, so this index exists whenever startPosition is
            // not negative.
            val previousGroup = items!![position - 1]
            //两个不同的 Group
            if (isSameGroup(currentGroup, previousGroup)) {
                // The gap opens only when isSameGroup returns true for this item and the one
                // before it; onDraw repeats the same test so paint lands in the reserved space.
                outRect[0, headerHeight, 0] = 0
            }
        }
    }

    /**
     * 在item的getItemOffset()方法中，
     * 我们除了告知item原本的偏移计算规则
     * 所有item的偏移计算完毕后，
     * 会调用此方法，传入画布和处理后的item视图树
     * 此方法的作用是确定header内容
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        if (childCount <= 0) {
            return
        }

        //画出所有可见item的Header
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            val position = layoutParams.viewLayoutPosition
            // Each visible child is checked with the same rules as getItemOffsets, so headers are
            // drawn only where a gap was reserved.
            if (items == null || items!!.isEmpty()) {
                continue
            }
            if (position > items!!.size - 1 || position < startPosition) {
                continue
            }
            //起始位置，绘制Header
            if (position == startPosition) {
                drawHeader(c, left, right, view, layoutParams, position)
            } else {
                val currentGroup = items!![position]
                val previousGroup = items!![position - 1]
                //两个不同的 Group
                if (isSameGroup(currentGroup, previousGroup)) {
                    drawHeader(c, left, right, view, layoutParams, position)
                }
            }
        }
    }

    //绘制内容
    private fun drawHeader(c: Canvas, left: Int, right: Int, child: View, layoutParams: RecyclerView.LayoutParams,
                           position: Int) {
        //绘制背景
        c.drawRect(left.toFloat(), (child.top - layoutParams.topMargin - headerHeight).toFloat(),
                right.toFloat(), (child.top - layoutParams.topMargin).toFloat(), backgroundPaint)
        //绘制文本
        val text = getHeaderText(items!![position])
        // The text height centers the baseline: with headerHeight 150px and text 40px tall, the
        // baseline sits 150/2 - 40/2 = 55px above the child's top margin edge.
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        drawHeaderText(c, text, child.paddingLeft.toFloat(),
                (child.top - layoutParams.topMargin - (headerHeight / 2 - textBounds.height() / 2)).toFloat(),
                textPaint)
    }

    //绘制文本
    private fun drawHeaderText(c: Canvas, str: String, x: Float, y: Float, paint: Paint) {
        // The text always starts textPaddingLeft from the canvas's left edge, whatever x is
        // passed.
        c.drawText(str, textPaddingLeft.toFloat(), y, paint)
    }

    /**
     * 在视图树重新绘制完成后，会执行此方法
     * 我们需要处理Header覆盖和Header推挤
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws for any other layout manager, so this decoration needs a
        // LinearLayoutManager.
        val manager =
                parent.layoutManager as LinearLayoutManager
        //获取当前显示的第一个item的位置
        val position = manager.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition gives -1 when nothing is laid out, and this returns there
        // whenever startPosition is 0 or more.
        if (position < startPosition) {
            return
        }
        //如果是空数据，不绘制
        if (items == null || items!!.isEmpty()) {
            return
        }
        // The first visible position is laid out, so its holder is expected to exist; the !!
        // throws otherwise.
        val view = parent.findViewHolderForLayoutPosition(position)!!.itemView
        var flag = false
        //当前位置滚动到最后一项
        if (position + 1 >= items!!.size) {
            // When the first visible item is the last one, no pinned header is drawn.
            return
        }
        //获取当前分组
        val group = getHeaderText(items!![position])
        //确保分组不是空
        if (group.isEmpty()) {
            return
        }
        //第一个可见item即将滚出header区域时，平移画布推挤header
        if (position + 1 < items!!.size) {
            val nextGroup = items!![position + 1]
            if (isSameGroup(nextGroup, items!![position])) {
                // If the next item starts a header and the first visible item's bottom is above
                // headerHeight, the pinned bar shifts up by the overlap. Example: headerHeight
                // 150, top -100 and height 200 give a bottom of 100 and a shift of -50.
                if (view.height + view.top < headerHeight) {
                    // The save is paired with the flag so that restore runs only after it, keeping
                    // the translation out of later drawing.
                    c.save()
                    flag = true
                    c.translate(0f, (view.height + view.top - headerHeight).toFloat())
                }
            }
        }
        // The pinned bar spans from the parent's top padding down by headerHeight, drawn over the
        // children.
        c.drawRect(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat(),
                (parent.right - parent.paddingRight).toFloat(),
                (parent.paddingTop + headerHeight).toFloat(), backgroundPaint)
        val text = getHeaderText(items!![position])
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Same centering as inline headers: with paddingTop 0, headerHeight 150 and text 40px
        // tall, the baseline lands at 150 - 55 = 95.
        drawHeaderText(c, text, view.paddingLeft.toFloat(),
                (parent.paddingTop + headerHeight - (headerHeight / 2 - textBounds.height() / 2)).toFloat(),
                textPaint)
        if (flag) {
            c.restore()
        }
    }

}
