/*
 * One month drawn as a 7-column grid of cells, with only this month's days. Each cell is handed to
 * the subclass's drawDay. The helper supplies the cell width and padding. Measuring, drawing and
 * hit testing do nothing until attachCalendar has set it, so attach before setYearMonth.
 * setYearMonth builds one model per day with its column. onMeasure sizes the height to the row
 * count, and onDraw places each day from its cell index. The view is its own click listener, and
 * onTouchEvent stores the last press so the subclass's onClick can read the tapped day through
 * index.
 */
package com.talrarix.base.common.ui.calendar.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.util.CalendarDateUtils
import calendar.CalendarViewBase
import calendar.RangeCalendarView
import com.talrarix.base.R
import com.talrarix.base.model.calendar.CalendarBaseModel

/**
 * 单月日历：7 列、周日开头，只绘制本月的日期，每天交给子类的 drawDay。
 * 格子的宽度和间距取自 helper（CalendarViewBase），先 attachCalendar 再 setYearMonth。
 */
abstract class BaseAirCalendarView<T : CalendarViewBase> : View, View.OnClickListener {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    protected lateinit var helper: T

    @JvmField
    protected var year = 0
    @JvmField
    protected var month = 0

    /**
     * 本月 1 号之前的空格数
     */
    private var leadingDays = 0
    /**
     * One entry per day of the month, in order, so index i holds day i + 1.
     */
    private val days = ArrayList<CalendarBaseModel>()

    /**
     * -1 means no press recorded yet. In that case index returns null.
     */
    private var touchX = -1f
    private var touchY = -1f

    @JvmField
    protected val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = sp(16f) }
    @JvmField
    protected val holidayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = sp(14f) }
    @JvmField
    protected val smallTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = sp(10f) }

    /**
     * 今天、节假日和选中背景的颜色
     */
    @JvmField
    protected var mSchemeTextColor = ContextCompat.getColor(context, R.color.calendar_select_color)

    /**
     * Runs after the paints and colour above are set, so initView can use them. Subclass
     * properties are not yet initialized at this point.
     */
    init {
        setOnClickListener(this)
        initView(context)
    }

    /**
     * 构造时调用一次，子类可在此补充自己的颜色等设置
     */
    open fun initView(context: Context) {
    }

    fun attachCalendar(helper: T) {
        this.helper = helper
        requestLayout()
        invalidate()
    }

    /**
     * month 从 1 开始
     */
    fun setYearMonth(year: Int, month: Int) {
        this.year = year
        this.month = month
        // Example: if the first-of-month value is 4, then 3 blank cells come first, and day 1
        // falls in column 3.
        leadingDays = CalendarDateUtils.getFirstDayOfWeek(year, month) - 1
        days.clear()
        for (day in 1..CalendarDateUtils.getDaysInMonth(year, month)) {
            // Example: with 3 leading blanks, day 5 is cell 7, column 0.
            val col = (leadingDays + day - 1) % 7
            days.add(CalendarBaseModel().also {
                it.year = year
                it.month = month
                it.day = day
                it.week = col
                it.isCurrentMonth = true
                it.isWeekend = col == 0 || col == 6
                // Stays false when the helper is not attached yet, so attaching after setYearMonth
                // leaves today unmarked.
                it.isCurrentDay = ::helper.isInitialized && it.toInt() == helper.today.toInt()
            })
        }
        contentDescription = year.toString() + "年" + month + "月"
        requestLayout()
        invalidate()
    }

    private val rowCount: Int
        get() = if (days.isEmpty()) 0 else (leadingDays + days.size + 6) / 7

    protected val columnWidth: Int
        get() = helper.cellWidth + helper.padding

    protected val rowHeight: Int
        get() = helper.cellWidth + helper.padding

    /**
     * 最后一次按下处的日期；没有按在本月日期上时为 null
     */
    protected val index: CalendarBaseModel?
        get() {
            if (!::helper.isInitialized || touchX < 0 || touchY < 0) return null
            // Columns to the right of the last one are clamped into column 6. touchX already has
            // the left padding removed.
            val col = (touchX / columnWidth).toInt().coerceAtMost(6)
            val row = (touchY / rowHeight).toInt()
            // Leading blanks give a negative index, and cells after the last day give one past the
            // end. getOrNull turns both into null. Example: 3 blanks, row 1, column 0 gives day 5.
            return days.getOrNull(row * 7 + col - leadingDays)
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (::helper.isInitialized && (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP)) {
            // Both press and release are recorded, so a click, which fires after the release,
            // reads where the finger lifted.
            touchX = event.x - helper.padding
            touchY = event.y
        }
        // super handles the click that reaches onClick.
        return super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!::helper.isInitialized || rowCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Width comes from the parent. Height is exact: 5 rows with cellWidth 100 and padding 10
        // give 5·110+10 = 560.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowCount * rowHeight + helper.padding, MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        if (!::helper.isInitialized) return
        for (calendar in days) {
            val cell = leadingDays + calendar.day - 1
            // Example: cell 7 with padding 10 and columnWidth 110 is at x = 10, y = 120.
            val x = helper.padding + cell % 7 * columnWidth
            val y = helper.padding + cell / 7 * rowHeight
            drawDay(canvas, calendar, x, y, calendar.day)
        }
    }

    /**
     * x、y 为格子左上角
     */
    protected abstract fun drawDay(canvas: Canvas, calendar: CalendarBaseModel, x: Int, y: Int, day: Int)

    /**
     * 日期文字，水平居中，基线在格子中线稍上
     */
    protected fun drawDayText(canvas: Canvas, paint: Paint, color: Int, text: String, x: Int, y: Int) {
        paint.color = color
        val rect = helper.mMeasureText(paint, text)
        // The baseline sits at the cell's vertical middle, so the text sits just above the centre
        // line.
        canvas.drawText(text, x + (helper.cellWidth - rect.width()) / 2f, y + helper.cellWidth / 2f, paint)
    }

    /**
     * 休、班等角标，画在格子右上角
     */
    protected fun drawRestText(canvas: Canvas, paint: Paint, text: String, color: Int, x: Int, y: Int) {
        paint.color = color
        val rect = helper.mMeasureText(paint, text)
        // Inset by the padding from the right edge and the top, with the baseline one text height
        // down.
        canvas.drawText(text, x + helper.cellWidth - rect.width() - helper.padding.toFloat(), y + rect.height() + helper.padding.toFloat(), paint)
    }

    /**
     * 去程、返程等票型文字，画在格子下部
     */
    protected fun drawTicketText(canvas: Canvas, paint: Paint, text: String, color: Int, x: Int, y: Int) {
        paint.color = color
        val rect = helper.mMeasureText(paint, text)
        canvas.drawText(text, x + (helper.cellWidth - rect.width()) / 2f, y + helper.cellWidth - helper.padding.toFloat(), paint)
    }

    /**
     * 选中格子的圆角背景，随 paint 的 style 填充或描边
     */
    protected fun drawSelectedBackground(canvas: Canvas, paint: Paint, color: Int, x: Int, y: Int) {
        val oldColor = paint.color
        paint.color = color
        val rect = RectF(x.toFloat(), y.toFloat(), (x + helper.cellWidth).toFloat(), (y + helper.cellWidth).toFloat())
        // The corner radius is twice the padding.
        canvas.drawRoundRect(rect, helper.padding * 2f, helper.padding * 2f, paint)
        paint.color = oldColor
    }

    /**
     * 范围内日期的背景，铺满格子，相邻日期连成一条
     */
    protected fun drawRangeBackground(canvas: Canvas, paint: Paint, color: Int, x: Int, y: Int) {
        val oldColor = paint.color
        paint.color = color
        // Extends half the padding on each side, so two neighbouring cells, which sit one padding
        // apart, join into one band.
        canvas.drawRect(x.toFloat() - helper.padding / 2f, y.toFloat(), x + helper.cellWidth + helper.padding / 2f, (y + helper.cellWidth).toFloat(), paint)
        paint.color = oldColor
    }

    /**
     * 价格文字，画在格子底部、日期文字之下，offset 为再向上的像素
     */
    protected fun drawPriceText(canvas: Canvas, paint: Paint, text: String, color: Int, x: Int, y: Int, offset: Int) {
        paint.color = color
        val rect = helper.mMeasureText(paint, text)
        // Centred on the line three quarters of the way down the cell, then raised by offset.
        canvas.drawText(text, x + (helper.cellWidth - rect.width()) / 2f, y + helper.cellWidth * 3 / 4f + rect.height() / 2f - offset, paint)
    }

    /**
     * 价格上移的像素：该日（key 为 toPrice()）是区间起止日、底部还有票型文字时，为小字高度加 padding，否则为 0
     */
    protected fun getPriceOffset(key: String?): Int {
        // Only a RangeCalendarView has start and end dates. Any other helper gives 0.
        val rangeHelper = helper as? RangeCalendarView ?: return 0
        if (key == null || (rangeHelper.startDate?.toPrice() != key && rangeHelper.endDate?.toPrice() != key)) {
            return 0
        }
        // The text height of key measured in the small paint, plus one padding.
        return helper.mMeasureText(smallTextPaint, key).height() + helper.padding
    }

    /**
     * 最低价标记：格子左上角的小圆点
     */
    protected fun drawLowestPriceMark(canvas: Canvas, paint: Paint, x: Int, y: Int) {
        val oldColor = paint.color
        paint.color = mSchemeTextColor
        // Radius is one padding, centred two paddings in from the top-left corner.
        canvas.drawCircle(x + helper.padding * 2f, y + helper.padding * 2f, helper.padding.toFloat(), paint)
        paint.color = oldColor
    }

    /**
     * Converts sp to pixels with the display's scaled density, so text follows the user's font
     * size.
     */
    private fun sp(value: Float): Float = value * resources.displayMetrics.scaledDensity
}
