package com.zalnolia.talrarix.common.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.widget.calendar.helper.CalendarCellStyle;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

/**
 * Month grid with 7 columns. Subclasses paint each day of the shown month through drawDay, using
 * the helper's cell geometry. verticalPadding is kept above and below the grid.
 */
@NBSInstrumented
public abstract class BaseAirCalendarView<T extends CalendarCellStyle> extends View implements View.OnClickListener {

	/**
	 * Stays zero until setMonthWithDate runs. While it is zero, onDraw draws nothing and onMeasure
	 * keeps the parent's height spec.
	 */
	private int rowCount = 0;

	public int monthDays;

	public int firstDayOffset;

	private int trailingDays;

	public List<CalendarModel> days;


	protected int selectColor;

	protected Paint textPaint;

	protected Paint smallPaint;

	protected Paint titlePaint;

	protected T helper;

	protected int year;
	protected int month;

	private boolean clickPending;
	private int verticalPadding;

	private MyExploreByTouchHelper accessHelper;

	public BaseAirCalendarView(Context context) {
		super(context);
		init(context);
	}

	public BaseAirCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseAirCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Text sizes are in sp, so they follow the user's font scale. Stroke widths and padding are in
	 * dp.
	 */
	public void init(Context context) {
		textPaint = new Paint();
		textPaint.setColor(Color.BLACK);
		textPaint.setStyle(Style.FILL);
		textPaint.setAntiAlias(true);
		textPaint.setStrokeWidth(DensityUtils.dp2px(getContext(),1));
		textPaint.setTextSize(DensityUtils.sp2px(getContext(),16F));
		
		verticalPadding = DensityUtils.dp2px(getContext(),10);
		
		smallPaint = new Paint();
		smallPaint.setColor(Color.BLACK);
		smallPaint.setAntiAlias(true);
		smallPaint.setStyle(Style.FILL);
		smallPaint.setTextSize(DensityUtils.sp2px(getContext(),9f));

		titlePaint = new Paint();
		titlePaint.setColor(Color.BLACK);
		titlePaint.setStrokeWidth(DensityUtils.dp2px(getContext(),1));
		titlePaint.setStyle(Style.FILL);
		titlePaint.setAntiAlias(true);
		titlePaint.setTextSize(DensityUtils.sp2px(getContext(),14F));

		selectColor = ContextCompat.getColor(context, R.color.calendar_select_color);
		setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

		accessHelper = new MyExploreByTouchHelper(this);
		ViewCompat.setAccessibilityDelegate(this, accessHelper);
	}

	/**
	 * Must be called before setMonthWithDate, which reads the helper's calendar option and row
	 * height. The accessibility helper gets the same style object.
	 */
	public void setHelper (T helper) {
		this.helper = helper;
		accessHelper.setCellStyle(helper);
	}

	@Override
	protected boolean dispatchHoverEvent(MotionEvent event) {
		// Hover events go to the accessibility helper first, so explore-by-touch can focus single
		// cells.
		if (accessHelper.dispatchHoverEvent(event)) {
			return true;
		}
		return super.dispatchHoverEvent(event);
	}

	public T getHelper() {
		return helper;
	}

	public void setMonthWithDate(int year, int month) {
		this.year = year;
		this.month = month;
		monthDays = CalendarBuilder.getMonthDayCount(year, month);
		firstDayOffset = CalendarBuilder.getLeadingDayCount(year, month);
		trailingDays = CalendarBuilder.getTrailingDayCount(year, month);
		// Expects leading, month and trailing days to fill whole weeks. For example, 3 + 31 + 1 =
		// 35 gives 5 rows.
		rowCount = (firstDayOffset + trailingDays + monthDays) / 7;
		days = CalendarBuilder.buildMonthDays(year, month, helper.getCalendarOption());
		invalidate();
		setContentDescription(this.year + "年" + this.month + "月");
		//重新计算高度
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		if (layoutParams != null) {
			// Height is rows × row height plus padding on both sides. For example, 5 × 60 + 2 × 30
			// = 360 px.
			layoutParams.height = ( getLineNum() * getHelper().getRowHeight()) + verticalPadding * 2;
			setLayoutParams(layoutParams);
		}
	}


	@Override
	protected void onDraw(Canvas canvas) {
		if (rowCount == 0) return;
		int currentRow = 0;
		int allDays = 0;
		while (currentRow < rowCount) {
			int currentCol = 0;
			while (currentCol < 7) {
				if (allDays >= days.size()) {
					return;
				}
				CalendarModel model = days.get(allDays);
				// Days of neighbouring months take up cells but are left blank. The index still
				// advances, so later days keep their columns.
				if (!model.isCurrentMonth()) {
					allDays++;
					currentCol++;
					continue;
				}

				drawDay(canvas, model, currentRow, currentCol, allDays);
				allDays++;
				currentCol++;
			}
			currentRow++;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Once rows are known, the height is forced exactly. For example, 6 rows with 50 px cells,
		// 4 px spacing and 30 px padding give 6 × 54 + 60 = 384.
		super.onMeasure(widthMeasureSpec, rowCount == 0 ? heightMeasureSpec : MeasureSpec.makeMeasureSpec
				((helper.getCellHeight() + helper.getCellSpacing()) * rowCount + verticalPadding * 2, MeasureSpec.EXACTLY));
	}

	protected abstract void drawDay(Canvas canvas, CalendarModel date, int rowIndex, int colIndex, int allDaysIndex);


	/**
	 * Maps the last touch to a day. The column is x / (cell width + spacing), clamped to 6. The
	 * row start is (y / (cell height + spacing)) × 7, using integer division. For example, with 45
	 * px columns and 55 px rows, x=100, y=120 gives 2 + 14 = index 16. Returns null outside the
	 * list.
	 */
	protected CalendarModel getIndex() {
		int x = (int) touchX;
		x = x / (helper.getCellWidth() + helper.getCellSpacing());
		if (x >= 7) {
			x = 6;
		}
		int y = (int) touchY;
		y = y / (helper.getCellHeight() + helper.getCellSpacing()) * 7;
		int index = x + y;
		if (index < 0
				|| index >= days.size()) {
			return null;
		}
		return days.get(index);
	}

	/**
	 * Last touch point. On ACTION_UP, touchY is shifted into grid coordinates for getIndex, which
	 * runs during the click that follows.
	 */
	float touchX;
	float touchY;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Multi-finger gestures are not treated as taps.
		if (event.getPointerCount() > 1) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchX = event.getX();
				touchY = event.getY();
				clickPending = true;
				break;
			case MotionEvent.ACTION_MOVE:
				if (clickPending && Math.abs(event.getY() - touchY) > 50) {
					clickPending = false;
				}
				break;
			case MotionEvent.ACTION_UP:
				touchX = event.getX();
				// Removes the top padding so y = 0 is the top of the first row.
				touchY = event.getY() - verticalPadding;
				break;
			default:
				break;
		}
		// The event still goes to super so the click listener fires on release.
		return super.onTouchEvent(event);
	}

	public void drawTextInCell(Canvas canvas, Paint paint, int color,
								  String str, int row, int col) {
		paint.setColor(color);
		Rect rect = helper.getTextBounds(paint, str);
		// Centres the text across the cell. For example, a 40 px cell and 20 px text give an
		// offset of 10.
		int offsetWidth = (int) ((helper.getCellWidth() - rect.width()) / 2.0F);
		//竖直方向上居中
		int offsetHeight = (int) ((helper.getCellHeight() - rect.height()) / 2.0F);

		// The baseline sits at the row bottom minus spacing, raised by offsetHeight and moved down
		// by the top padding.
		canvas.drawText(str, helper.getColumnWidth() * col + offsetWidth,
				(row + 1) * helper.getRowHeight() - helper.getCellSpacing() - offsetHeight + verticalPadding, paint);
	}

	/**
	 * Get the height of specific string
	 * @param str Calculating string
	 * @return Corresponding height of that string
	 */
	public int measureTextHeight(String str) {
		return helper.getTextBounds(textPaint, str).height();
	}
	/**
	 * Draw a round rect inside the holding cell, inset by the cell padding.
	 * @param canvas Canvas
	 * @param paint Paint
	 * @param color Color
	 * @param row Row on calendar
	 * @param col Column on calendar
	 */
	public void drawRoundRectCell(Canvas canvas, Paint paint, int color, int row, int col) {
		paint.setColor(color);
		RectF rect = new RectF(helper.getColumnWidth() * col + helper.getCellPadding(),
				helper.getRowHeight() * row + helper.getCellPadding() + verticalPadding,
				helper.getColumnWidth() * (col + 1) - helper.getCellPadding(),
				(row + 1) * helper.getRowHeight() - helper.getCellSpacing() - helper.getCellPadding() + verticalPadding);
		// Corners are rounded with a 10 px radius on both axes.
		canvas.drawRoundRect(rect, 10, 10, paint);
	}

	/**
	 * Draw a rectangle that its size is holding cell size
	 * @param canvas Canvas
	 * @param paint Paint
	 * @param color Color
	 * @param row Row on calendar
	 * @param col Column on calendar
	 */
	public void drawRectCell(Canvas canvas, Paint paint, int color, int row, int col) {
		paint.setColor(color);
		final Rect rect = new Rect((helper.getColumnWidth() * (col)) -  helper.getCellPadding(),
				helper.getRowHeight() * row + helper.getCellPadding() + verticalPadding,
				(helper.getColumnWidth() * (col + 1)) + helper.getCellPadding(),
				(row + 1) * helper.getRowHeight() - helper.getCellSpacing() - helper.getCellPadding() + verticalPadding);
		canvas.drawRect(rect, paint);
	}

	/**
	 * Draw text on the bottom of holding cell
	 * @param canvas Canvas
	 * @param paint Paint
	 * @param str the text which will be draw on Canvas
	 * @param color Color
	 * @param row Row
	 * @param col Column
	 * @param baseHeight Base height for cell
	 */
	protected void drawBottomText(Canvas canvas, Paint paint, String str, int color, int row, int col, int baseHeight) {
		paint.setColor(color);
		Rect rect = helper.getTextBounds(paint, str);
		int height = (row + 1) * helper.getRowHeight() - helper.getCellSpacing() - helper.getCellPadding() - (int)((helper.getCellHeight() - baseHeight) / 4.0F)
				+ (int)(rect.height() / 2.0F) + verticalPadding + 5;
		canvas.drawText(str, helper.getColumnWidth() * col + (int)((helper.getCellWidth() - rect.width()) / 2.0F), height, paint);
	}

	/**
	 * Draw dot icon on the bottom of cell
	 * @param canvas Canvas
	 * @param paint Paint
	 * @param row Row
	 * @param col Column
	 */
	protected void drawDotIcon(Canvas canvas, Paint paint, int row, int col) {
		int bottom = (row + 1) * helper.getRowHeight() - helper.getCellSpacing() - helper.getCellPadding();
		Bitmap greenDot = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_green_circle_small);
		int width =  helper.getColumnWidth() * col + ((helper.getCellWidth() - greenDot.getWidth()) / 2);
		canvas.drawBitmap(greenDot, width ,bottom, paint);
	}

	/**
	 * Draw the text on the top of the cell, horizontally centered in the cell.
	 * @param canvas Canvas
	 * @param paint Paint
	 * @param str the text which will be draw on Canvas
	 * @param color Color
	 * @param row Row
	 * @param col Column
	 */
	protected void drawTopText(Canvas canvas, Paint paint, String str, int color, int row, int col) {
		paint.setColor(color);
		Rect rect = helper.getTextBounds(paint, str);
		int height = row * helper.getRowHeight() + (helper.getRowHeight() / 4) + rect.height();
		canvas.drawText(str, helper.getColumnWidth() * col + (int)((helper.getCellWidth() - rect.width()) / 2.0F), height, paint);

	}

	/**
	 * Draw the text on RIGHT-TOP corner
	 * @param canvas Canvas
	 * @param paint Paint
	 * @param str Text we want to draw
	 * @param color Color
	 * @param row Row index
	 * @param col Col index
	 */
	protected void drawCornerText(Canvas canvas, Paint paint, String str, int color, int row, int col) {
		Rect rect = helper.getTextBounds(paint, str);
		paint.setColor(color);
		// Right-aligned: the column's right edge minus padding, the text width and a 10 px margin.
		canvas.drawText(str, (helper.getColumnWidth() * (col + 1)) - helper.getCellPadding() - rect.width() - 10,
				row * helper.getRowHeight() + helper.getCellPadding() + rect.height() + verticalPadding + 5, paint);
	}

	public int getLineNum() {
		return rowCount;
	}

}
