/*
 * Draws a check-in seat map on a Canvas from rows of seat cells and turns single taps into changes
 * to a list of booked seat numbers. The full constructor splits the column letters, sizes every
 * seat bitmap to fit the screen width, and fixes the grid geometry (seatStartX, seatCellSize,
 * seatGap) that onDraw, the tap handler and the draw helpers all share. onDraw picks a bitmap for
 * each cell from its optional code, the booked list and the list set through setAsrSeatList, and
 * refills the exit and EC-show maps as it goes. Taps pass through the gesture detector to
 * selectSeat, which edits bookSeatNoList slot by slot when the asr list holds more than one seat,
 * or as a single entry otherwise, then notifies the listener and redraws.
 */
package com.zalnolia.talrarix.common.widget.flightseat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DataUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.NullSafeUtils;
import com.zalnolia.talrarix.common.utils.ScreenUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.checkin.CheckInOldRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class CheckInOldSeatView extends View implements SeatDataListener {
    /**
     * Cleared at the start of every onDraw and refilled with the drawn cells that have an exit
     * value, so hasExitLabel only reflects the last draw.
     */
    public Map<String, String> exitSeatMap;
    /**
     * Seat number to its ifECShow text, added to during onDraw and never cleared; getEcShowText
     * reads it.
     */
    public Map<String, String> ecShowMap;
    /**
     * Cells whose optional code is "$", keyed by seat number; filled by initSeatBeans and again by
     * every onDraw, and backs getSeatPrice and getSeatInfo.
     */
    public Map<String, CheckInOldRow.RowsBean.RowBean> seatBeanMap;
    /**
     * In multi-seat mode each index is a slot and "" marks an empty slot, so positions matter:
     * drawSeatNumber labels a booked seat with its index plus one.
     */
    public List<String> bookSeatNoList;
    /**
     * Divides every size (view width, bitmaps, text, margins); above 1 it also blocks touch input
     * and drops the screen-height minimum in onMeasure.
     */
    public int scaleDivisor;
    /**
     * Only read in single-seat mode, where tapping the booked seat again empties slot 0.
     */
    public boolean allowDeselect;
    private AppCompatActivity activity;
    private List<CheckInOldRow.RowsBean> rows;
    /**
     * More than one entry switches selection into multi-seat mode; it also decides which C, X,
     * ".", "!" and "V" cells are drawn as selectable.
     */
    private List<String> asrSeatNoList;
    private Map<String, String> seatColorMap;
    private Paint textPaint;
    private Paint numberPaint;
    private Bitmap yellowSeatBitmap;
    private Bitmap graySeatBitmap;
    private Bitmap blueSeatBitmap;
    private Bitmap checkinVBitmap;
    private Bitmap exitBitmap;
    private Bitmap redBitmap;
    private Bitmap greenBitmap;
    private Bitmap blueLessBitmap;
    private Bitmap lakeBlueBitmap;
    private Bitmap greenLessBitmap;
    private Bitmap purpleBitmap;
    /**
     * Screen width divided by scaleDivisor; used as the measured width and to centre the grid.
     */
    private int viewWidth;
    int rowCount = 0;
    int columnCount = 0;
    /**
     * First holds a 20dp margin used only to compute seatScale, then is replaced by the centring
     * offset; the tap handler also uses it as the right margin.
     */
    private int seatStartX = 0;
    /**
     * One grid step both across and down: scaled seat width plus seatGap. The first step from the
     * top holds column labels, so seat row i starts at (i + 1) * seatCellSize.
     */
    private int seatCellSize = 0;
    /**
     * A quarter of the yellow bitmap width after scaleDivisor but before seatScale; seats are
     * drawn seatGap / 2 in from their cell's left edge.
     */
    private int seatGap;
    /**
     * One string per character of seatColumns; "=" entries are aisles that get no label.
     */
    private String[] columnLabels = null;
    private FlightSeatView.SeatChangeListener seatChangeListener;
    private GestureDetector gestureDetector;
    private boolean onlyView;
    /**
     * Slot in bookSeatNoList that the next tap fills in multi-seat mode; -1 means no slot is
     * chosen, so a tap is only reported through onSeatTapped.
     */
    private int selectedIndex;
    /**
     * Factor applied to bitmaps and text sizes, limited to 1.2 in the full constructor.
     */
    double seatScale;

    /**
     * Sets up only the tap detector; rows, bitmaps, paints and lists stay unset here and are
     * filled only by the full constructor below.
     */
    public CheckInOldSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaleDivisor = 1;
        this.seatColorMap = new HashMap<>();
        this.gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onlyView) return true;

                int x = (int) e.getX();
                int y = (int) e.getY();
                // Taps in the left margin, or the same width on the right, are ignored.
                if (x < seatStartX || x > (getWidth() - seatStartX))
                    return true;

                // Taps in the column-label band or below the bottom edge of the last row are
                // ignored.
                if (y < seatCellSize || y > (rows.size() + 1) * seatCellSize)
                    return true;

                // Integer division maps a pixel to a cell: with seatStartX 40 and seatCellSize
                // 100, a tap at x 275, y 260 gives column 2 and row 1.
                int startX = (x - seatStartX) / seatCellSize;
                int startY = (y - seatCellSize) / seatCellSize;

                // Still needed after the range check, because a tap exactly on the bottom edge
                // gives row rows.size(), and a row may hold fewer cells than there are columns.
                if (startY >= rows.size()) return true;
                if (startX >= rows.get(startY).getRow().size()) return true;

                CheckInOldRow.RowsBean.RowBean seatBean = rows.get(startY).getRow().get(startX);
                if (!isSeatSelectable(seatBean)) return true;

                selectSeat(selectedIndex, seatBean, x, y);
                return true;
            }
        });
        this.selectedIndex = -1;
        this.onlyView = false;
    }

    /**
     * Setup order matters: seatScale must exist before any scaleBitmap call, and seatCellSize must
     * come from the scaled yellow bitmap before seatStartX is recentred.
     */
    public CheckInOldSeatView(AppCompatActivity activity, List<CheckInOldRow.RowsBean> rows,
                              List<Map<String, Object>> seatColorList,
                              List<String> seatNoList, String seatColumns, int scaleDivisor, boolean allowDeselect) {
        super(activity);
        this.seatColorMap = new HashMap<>();
        this.gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onlyView) return true;

                int x = (int) e.getX();
                int y = (int) e.getY();
                if (x < seatStartX || x > (getWidth() - seatStartX))
                    return true;

                // Same hit test as the layout constructor, reading the rows passed to this
                // constructor.
                if (y < seatCellSize || y > (CheckInOldSeatView.this.rows.size() + 1) * seatCellSize)
                    return true;

                int startX = (x - seatStartX) / seatCellSize;
                int startY = (y - seatCellSize) / seatCellSize;

                if (startY >= CheckInOldSeatView.this.rows.size()) return true;
                if (startX >= CheckInOldSeatView.this.rows.get(startY).getRow().size()) return true;

                CheckInOldRow.RowsBean.RowBean seatBean = CheckInOldSeatView.this.rows.get(startY).getRow().get(startX);
                if (!isSeatSelectable(seatBean)) return true;

                selectSeat(selectedIndex, seatBean, x, y);
                return true;
            }
        });
        this.selectedIndex = -1;
        this.onlyView = false;
        this.exitSeatMap = new HashMap<>();
        this.ecShowMap = new HashMap<>();
        this.activity = activity;
        this.rows = rows;
        this.asrSeatNoList = new ArrayList<>();
        if (seatNoList != null)
            this.asrSeatNoList.addAll(seatNoList);
        this.seatBeanMap = new HashMap<>();
        // For example "ABC=DEF" gives seven labels, the fourth being an aisle.
        this.columnLabels = new String[seatColumns.length()];
        for (int i = 0, len = seatColumns.length(); i < len; i++)
            columnLabels[i] = seatColumns.substring(i, i + 1);

        this.scaleDivisor = scaleDivisor;
        this.viewWidth = scaleValue(ScreenUtils.getScreenWidth(activity));
        this.bookSeatNoList = new ArrayList<>();
        // Starts as a copy of the same seatNoList as the asr list, so each seat passed in is drawn
        // as booked from the first frame.
        if (seatNoList != null)
            this.bookSeatNoList.addAll(seatNoList);
        if (seatColorList != null && seatColorList.size() > 0) {
            for (int i = 0; i < seatColorList.size(); i++) {

                Map<String, Object> map = seatColorList.get(i);
                seatColorMap.put(NullSafeUtils.toStr(map.get("seatColor")), NullSafeUtils.toStr(map.get("seatColor")));
            }
        }
        // Decoded only to read the unscaled seat width; the drawn yellow bitmap is decoded again
        // below.
        Bitmap yellowBitmap = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_rect_yellow);
        seatStartX = scaleValue(DensityUtils.dpToPx(activity, 20.0F));
        int bitmapWidth = scaleValue(yellowBitmap.getWidth());
        // The integer division runs before the double conversion: viewWidth 1080, margin 60 and 7
        // columns give 960 / 7 = 137; with an 80px bitmap the divisor is 80 + 20 = 100, so the
        // scale is 1.37, then limited to 1.2.
        seatScale = (double) ((viewWidth - seatStartX * 2) / seatColumns.length()) / (double) (bitmapWidth + bitmapWidth / 4);
        // 最大缩放20%
        if (seatScale > 1.2) {
            seatScale = 1.2;
        }
        // Taken from the width before seatScale, so the gap does not grow with the seats.
        this.seatGap = bitmapWidth / 4;
        this.yellowSeatBitmap = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_rect_yellow));
        this.graySeatBitmap = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_rect_gray));
        this.blueSeatBitmap = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_rect_blue));
        this.checkinVBitmap = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.checkin_seat_v));
        this.exitBitmap = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_exit));
        this.redBitmap = scaleBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), SeatIconResolver.getIconResId("RED")));
        this.greenBitmap = scaleBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), SeatIconResolver.getIconResId("GREEN")));
        this.blueLessBitmap = scaleBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), SeatIconResolver.getIconResId("BLUE_LESS")));
        this.lakeBlueBitmap = scaleBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), SeatIconResolver.getIconResId("LAKE_BLUE")));
        this.greenLessBitmap = scaleBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), SeatIconResolver.getIconResId("GREEN_LESS")));
        this.purpleBitmap = scaleBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), SeatIconResolver.getIconResId("PURPLE")));
        // Continuing the example, 80 * 1.2 = 96 plus a gap of 20 gives a 116px cell.
        this.seatCellSize = yellowSeatBitmap.getWidth() + seatGap;
        this.rowCount = rows.size();
        this.columnCount = columnLabels.length;
        // Centres the grid: (1080 - 7 * 116) / 2 = 134.
        this.seatStartX = (viewWidth - (columnCount * seatCellSize)) / 2;
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        this.numberPaint = new Paint();
        this.numberPaint.setAntiAlias(true);
        this.numberPaint.setTextAlign(Paint.Align.CENTER);
        this.numberPaint.setColor(Color.WHITE);

        // Must follow the assignment of rows and asrSeatNoList, which it reads.
        this.initSeatBeans();

        this.allowDeselect = allowDeselect;

        DataUtils.log(JsonUtils.toJson(seatNoList));
    }

    /**
     * Leaves deselection by a second tap turned on.
     */
    public CheckInOldSeatView(AppCompatActivity activity, List<CheckInOldRow.RowsBean> rows,
                              List<Map<String, Object>> seatColorList,
                              List<String> seatNoList, String seatColumns, int scaleValue) {
        this(activity, rows, seatColorList, seatNoList, seatColumns, scaleValue, true);
    }

    /**
     * Pre-fills seatBeanMap so price and info lookups work before the first draw; skipped when the
     * asr list holds more than one seat, leaving the map to onDraw. Rows numbered "##" and "="
     * cells are skipped just as onDraw skips them.
     */
    private void initSeatBeans() {
        if (rows == null || rows.size() == 0) return;
        if (asrSeatNoList.size() > 1) return;

        for (int i = 0; i < rows.size(); i++) {
            List<CheckInOldRow.RowsBean.RowBean> row = rows.get(i).getRow();
            int colMaxWidth = row.size();
            if ("##".equals(rows.get(i).getRownum())) continue;
            for (int j = 0; j < colMaxWidth; j++) {
                CheckInOldRow.RowsBean.RowBean horizontalUnit = row.get(j);
                String optional = horizontalUnit.getOptional();
                String seatNo = horizontalUnit.getSeatNO();
                if ("=".equals(seatNo)) continue;
                if ("$".equals(optional)) {
                    this.seatBeanMap.put(seatNo, horizontalUnit);
                }
            }
        }
    }

    /**
     * Any other code, null included, falls back to the yellow seat.
     */
    public Bitmap getSeatBitmap(String colorCode) {
        if ("RED".equals(colorCode)) {
            return redBitmap;
        } else if ("GREEN".equals(colorCode)) {
            return greenBitmap;
        } else if ("BLUE_LESS".equals(colorCode)) {
            return blueLessBitmap;
        } else if ("PURPLE".equals(colorCode)) {
            return purpleBitmap;
        } else if ("LAKE_BLUE".equals(colorCode)) {
            return lakeBlueBitmap;
        } else if ("GREEN_LESS".equals(colorCode)) {
            return greenLessBitmap;
        } else {
            return yellowSeatBitmap;
        }
    }

    /**
     * Width is always viewWidth whatever the spec; height is all rows plus a scaled 250dp, and in
     * unscaled mode at least the screen height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (scaleDivisor > 1) {
            setMeasuredDimension(viewWidth, rows.size() * seatCellSize + scaleValue(DensityUtils.dpToPx(getContext(), 250.0F)));
        } else {
            int height = rows.size() * seatCellSize + scaleValue(DensityUtils.dpToPx(getContext(), 250.0F));
            setMeasuredDimension(viewWidth, Math.max(height, ScreenUtils.getScreenHeight(null)));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Exits are re-recorded below, so this map only holds cells drawn in this pass.
        this.exitSeatMap.clear();
        // column labels
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_drak_gray));
        textPaint.setTextSize(getTextSize());
        for (int i = 0; i < columnCount; i++) {
            if ("=".equals(columnLabels[i])) continue;
            // Each label is centred in its column, with its baseline at half the height of the
            // label band.
            canvas.drawText(columnLabels[i], seatStartX + i * seatCellSize + seatCellSize / 2, seatCellSize / 2,
                    textPaint);
        }

        if (rows == null)
            return;

        // The row-number centring takes the yellow bitmap's width as the seat height.
        int bitmapHeight = yellowSeatBitmap.getWidth();
        int seatHalfGap = seatGap / 2;

        // row numbers
        for (int i = 0; i < rows.size(); i++) {
            String rowNum = rows.get(i).getRownum();
            if ("##".equals(rowNum)) continue;
            // Row numbers sit centred in the left margin at seatStartX / 2.
            canvas.drawText(rowNum, seatStartX / 2, (i + 1) * seatCellSize + bitmapHeight / 2 +
                            measureTextHeight(textPaint, rowNum) / 2.0f,
                    textPaint);
        }
        // seat unit
        textPaint.setTextSize(scaleTextSize(5));
        for (int i = 0; i < rows.size(); i++) {
            List<CheckInOldRow.RowsBean.RowBean> row = rows.get(i).getRow();
            int colMaxWidth = row.size();
            if ("##".equals(rows.get(i).getRownum())) continue;
            for (int j = 0; j < colMaxWidth; j++) {
                CheckInOldRow.RowsBean.RowBean horizontalUnit = row.get(j);
                String optional = horizontalUnit.getOptional();
                String seatNo = horizontalUnit.getSeatNO();
                if ("=".equals(seatNo)) continue;
                // Seat number "E" cells are skipped entirely, exit label included. Other cells are
                // open only when in the asr list: blue with a number if booked, yellow if not; the
                // rest are gray.
                if ("C".equals(optional) || "X".equals(optional)) {
                    if ("E".equals(seatNo)) continue;

                    if (asrSeatNoList.contains(seatNo)) {
                        if (isSeatBooked(horizontalUnit)) {
                            // 已经选择的座位
                            drawSeatBitmap(canvas, blueSeatBitmap, i, j);
                            drawSeatNumber(canvas, seatNo, i, j);
                        } else {
                            drawSeatBitmap(canvas, yellowSeatBitmap, i, j);
                        }
                    } else {
                        drawSeatBitmap(canvas, graySeatBitmap, i, j);
                    }
                } else if ("*".equals(optional)) {
                    if (isSeatBooked(horizontalUnit)) {
                        drawSeatBitmap(canvas, blueSeatBitmap, i, j);
                        drawSeatNumber(canvas, seatNo, i, j);
                    } else {
                        drawSeatBitmap(canvas, yellowSeatBitmap, i, j);
                    }
                } else if ("$".equals(optional)) {
                    // Registered here on every draw, so seatBeanMap also covers cells drawn after
                    // setAsrSeatList, when initSeatBeans did nothing.
                    seatBeanMap.put(seatNo, horizontalUnit);
                    String seatColor = horizontalUnit.getSeatColor();
                    if (isSeatBooked(horizontalUnit)) {
                        // 已经选择的座位
                        drawSeatBitmap(canvas, blueSeatBitmap, i, j);
                        drawSeatNumber(canvas, seatNo, i, j);
                    } else {
                        drawSeatBitmap(canvas, getSeatBitmap(seatColor), i, j);
                    }
                } else if (".".equals(optional) || "!".equals(optional) || "V".equals(optional)) {
                    if (asrSeatNoList.contains(seatNo)) {
                        if (isSeatBooked(horizontalUnit)) {
                            // 已经选择的座位
                            drawSeatBitmap(canvas, blueSeatBitmap, i, j);
                            drawSeatNumber(canvas, seatNo, i, j);
                        } else {
                            drawSeatBitmap(canvas, yellowSeatBitmap, i, j);
                        }
                    } else {
                        drawSeatBitmap(canvas, checkinVBitmap, i, j);
                    }
                } else {
                    // Cells with any other code draw nothing and skip the exit and EC bookkeeping
                    // below.
                    continue;
                }

                if (!StringUtils2.isEmpty(horizontalUnit.getExit())) {
                    if (this.exitSeatMap != null) {
                        this.exitSeatMap.put(seatNo, seatNo);
                    }
                    // The badge sits at the seat's top-left corner.
                    drawExitLabel(canvas, horizontalUnit.getExit(), seatStartX + j * seatCellSize + seatHalfGap, (i + 1) * seatCellSize);
                }
                if (!StringUtils2.isEmpty(horizontalUnit.getIfECShow())) {
                    ecShowMap.put(seatNo, horizontalUnit.getIfECShow());
                }
            }
        }
    }

    /**
     * horizontal is the row index and vertical the column index, matching drawSeatBitmap's i and
     * j. No number is drawn when the list holds exactly one entry; otherwise the label is the slot
     * position plus one, so with ["", "12C"] seat 12C shows "2".
     */
    public void drawSeatNumber(Canvas canvas, String seatNumber, int horizontal, int vertical) {
        if (bookSeatNoList.size() == 1) return;

        numberPaint.setTextSize(scaleTextSize(10));
        String seatIndex = String.valueOf(bookSeatNoList.indexOf(seatNumber) + 1);
        float textX = seatStartX + vertical * seatCellSize + seatGap / 2 + seatCellSize / 2 -
                measureTextWidth(numberPaint, seatIndex) / 2.0f;
        // The baseline sits halfway down the seat's cell.
        canvas.drawText(seatIndex, 0, seatIndex.length(), textX, (horizontal + 1) * seatCellSize + seatCellSize / 2, numberPaint);
    }

    public void drawSeatBitmap(Canvas canvas, Bitmap bitmap, int i, int j) {
        // The top skips the label band by one cell, and the left edge is inset by half the gap.
        canvas.drawBitmap(bitmap, seatStartX + j * seatCellSize + seatGap / 2, (i + 1) * seatCellSize, null);
    }

    /**
     * Draws a rounded square one third of a cell wide, then the text centred across it with its
     * baseline two-thirds down. textPaint is left white; onDraw sets its colour again before the
     * next labels.
     */
    public void drawExitLabel(Canvas canvas, String text, float x, float y) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_select_color));
        RectF rectF = new RectF(x, y, x + seatCellSize / 3, y + seatCellSize / 3);
        canvas.drawRoundRect(rectF, 6, 6, textPaint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText(text, x + rectF.width() / 2, y + rectF.height() * 2 / 3, textPaint);
    }

    /**
     * Integer division truncates: 1080 with a divisor of 2 gives 540.
     */
    public int scaleValue(int originValue) {
        return originValue / scaleDivisor;
    }

    public int scaleTextSize(int originSize) {
        // The cast truncates before dividing: 5sp at density 3 is 15px, times 1.2 gives 18, then
        // divided by scaleDivisor.
        return (int) (DensityUtils.spToPx(getContext(), originSize) * seatScale) / scaleDivisor;
    }

    protected int getTextSize() {
        return (int) (DensityUtils.spToPx(getContext(), 10.0F) * seatScale) / scaleDivisor;
    }

    /**
     * seatScale is applied first and scaleDivisor second, each dimension truncated to whole
     * pixels, with filtering on.
     */
    private Bitmap scaleBitmap(Bitmap originBitmap) {
        return Bitmap.createScaledBitmap(originBitmap, (int) (originBitmap.getWidth() * seatScale) / scaleDivisor,
                (int) (originBitmap.getHeight() * seatScale) / scaleDivisor, true);
    }

    public float measureTextWidth(Paint paint, String textSample) {
        Rect rect = new Rect();
        paint.getTextBounds(textSample, 0, textSample.length(), rect);
        return rect.width();
    }

    public float measureTextHeight(Paint paint, String textSample) {
        Rect rect = new Rect();
        paint.getTextBounds(textSample, 0, textSample.length(), rect);
        // The integer division happens before conversion to float, so any remainder is dropped.
        return rect.height() / scaleDivisor;
    }

    /**
     * In multi-seat mode the tap edits the slot at index; in single-seat mode the list holds one
     * seat. Exit seats are passed to onExitSeatTapped and return early, with no list change,
     * redraw or reset of selectedIndex.
     */
    private void selectSeat(int index, CheckInOldRow.RowsBean.RowBean seatBean, int x, int y) {
        if (asrSeatNoList.size() > 1) {
            // With no slot chosen the tap is only reported, and the list stays the same.
            if (-1 == index) {
                if (seatChangeListener != null)
                    seatChangeListener.onSeatTapped(seatBean.getSeatNO(), x, y,
                            !StringUtils2.isEmpty(seatBean.getExit()), this.getEcShowText(seatBean.getSeatNO()));
            } else {
                if (bookSeatNoList.contains(seatBean.getSeatNO())) {
                    // The seat sits in another slot and moves into the chosen one, dropping
                    // whatever the chosen slot held: with ["12A", "12B"] and index 0, tapping 12B
                    // gives ["12B", ""].
                    if (!seatBean.getSeatNO().equals(bookSeatNoList.get(index))) {
                        if (!StringUtils2.isEmpty(seatBean.getExit()) && seatChangeListener != null) {
                            seatChangeListener.onExitSeatTapped(selectedIndex, seatBean, x, y, seatBean.getIfECShow());
                            return;
                        }
                        for (int i = 0; i < bookSeatNoList.size(); i++) {
                            if (seatBean.getSeatNO().equals(bookSeatNoList.get(i))) {
                                bookSeatNoList.set(i, "");
                                bookSeatNoList.set(index, seatBean.getSeatNO());
                                if (seatChangeListener != null) seatChangeListener.onSeatListChanged(bookSeatNoList);
                                break;
                            }
                        }
                    } else {
                        // Tapping the seat already in the chosen slot empties it, without
                        // notifying the listener.
                        bookSeatNoList.set(index, "");
                    }
                } else {
                    if (!StringUtils2.isEmpty(seatBean.getExit()) && seatChangeListener != null) {
                        seatChangeListener.onExitSeatTapped(selectedIndex, seatBean, x, y, seatBean.getIfECShow());
                        return;
                    }
                    // A free seat replaces whatever the chosen slot held.
                    bookSeatNoList.set(index, seatBean.getSeatNO());
                    if (seatChangeListener != null) seatChangeListener.onSeatListChanged(bookSeatNoList);
                }
                // The chosen slot is used up, so the next tap only reports until setSelectIndex is
                // called again.
                selectedIndex = -1;
            }
        } else {
            if (allowDeselect && bookSeatNoList.contains(seatBean.getSeatNO())) {
                // The list keeps one entry, now empty, and the listener is not notified.
                bookSeatNoList.set(0, "");
            } else {
                if (!StringUtils2.isEmpty(seatBean.getExit()) && seatChangeListener != null) {
                    seatChangeListener.onExitSeatTapped(0, seatBean, x, y, seatBean.getIfECShow());
                    return;
                }
                // Any earlier seat is replaced, leaving exactly one entry.
                bookSeatNoList.clear();
                bookSeatNoList.add(seatBean.getSeatNO());
                if (seatChangeListener != null) seatChangeListener.onSeatListChanged(bookSeatNoList);
            }
        }

        invalidate();
    }

    @Override
    public void setIndexSeatNo(int index, String seatNO) {
        if (asrSeatNoList.size() > 1) {
            for (int i = 0; i < bookSeatNoList.size(); i++) {
                if (!(i == index) && seatNO.equals(bookSeatNoList.get(i))) {
                    bookSeatNoList.set(i, "");
                }
            }

            bookSeatNoList.set(index, seatNO);
            if (seatChangeListener != null) seatChangeListener.onSeatListChanged(bookSeatNoList);

            selectedIndex = -1;
        } else {
            bookSeatNoList.clear();
            bookSeatNoList.add(seatNO);
            if (seatChangeListener != null) seatChangeListener.onSeatListChanged(bookSeatNoList);
        }

        invalidate();
    }

    @Override
    public void setSelectIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public void setAsrSeatList(List<String> seatNoList) {
        asrSeatNoList.clear();

        if (seatNoList != null)
            asrSeatNoList.addAll(seatNoList);

        invalidate();
        DataUtils.log("setAsrSeatList:" + JsonUtils.toJson(asrSeatNoList));
    }

    @Override
    public void setBookSeatNoList(List<String> bookSeatNoList) {
        // Keeps the caller's list object itself, so later taps and setIndexSeatNo edit it in
        // place.
        this.bookSeatNoList = bookSeatNoList;
        invalidate();
    }

    /**
     * Only "$" cells are in seatBeanMap, so any other seat gives "".
     */
    public String getSeatPrice(String seatNO) {
        if (StringUtils2.isEmpty(seatNO)) return "";
        if (this.seatBeanMap.size() == 0) return "";
        if (!this.seatBeanMap.containsKey(seatNO)) return "";

        CheckInOldRow.RowsBean.RowBean seatBean = this.seatBeanMap.get(seatNO);
        if (seatBean == null) return "";

        return seatBean.getPrice();
    }

    /**
     * Copies nine fields of the cell into a new map keyed by their names; null for an empty or
     * unknown seat.
     */
    public Map<String, Object> getSeatInfo(String seatNO) {
        if (StringUtils2.isEmpty(seatNO)) return null;
        if (this.seatBeanMap.size() == 0) return null;
        if (!this.seatBeanMap.containsKey(seatNO)) return null;

        CheckInOldRow.RowsBean.RowBean seatBean = this.seatBeanMap.get(seatNO);
        Map<String, Object> seatInfo = new HashMap<>();

        seatInfo.put("optional", seatBean.getOptional());
        seatInfo.put("seatNO", seatBean.getSeatNO());
        seatInfo.put("exit", seatBean.getExit());
        seatInfo.put("price", seatBean.getPrice());
        seatInfo.put("priceLevel", seatBean.getPriceLevel());
        seatInfo.put("seatLevel", seatBean.getSeatLevel());
        seatInfo.put("seatColor", seatBean.getSeatColor());
        seatInfo.put("currency", seatBean.getCurrency());
        seatInfo.put("mileage", seatBean.getMileage());

        return seatInfo;
    }

    /**
     * Returns "Y" only if the new seat is found and every match for it has optional "V", and the
     * old seat is found and no match for it has "V". For example, new 14C marked "V" with old 12A
     * marked "*" gives "Y"; an old seat that is not found gives "N".
     */
    public String checkSeatSwap(String oldSeatNO, String newSeatNO) {
        if (StringUtils2.isEmpty(newSeatNO) || StringUtils2.isEmpty(oldSeatNO)) return "N";
        if (oldSeatNO.equals(newSeatNO)) return "N";

        boolean newSeatExist = false;
        boolean oldSeatAvailable = true;
        for (int i = 0; i < rows.size(); i++) {
            CheckInOldRow.RowsBean columnBean = rows.get(i);
            for (int j = 0; j < columnBean.getRow().size(); j++) {
                CheckInOldRow.RowsBean.RowBean rowBean = columnBean.getRow().get(j);
                String seatNO1 = StringUtils2.nullToEmpty(rowBean.getSeatNO());
                String optional1 = StringUtils2.nullToEmpty(rowBean.getOptional());
                if (newSeatNO.equals(seatNO1)) {
                    if (!"V".equals(optional1)) {
                        return "N";
                    } else {
                        newSeatExist = true;
                    }
                }

                if (oldSeatNO.equals(seatNO1)) {
                    if ("V".equals(optional1)) {
                        return "N";
                    } else {
                        oldSeatAvailable = false;
                    }
                }
            }
        }

        if (newSeatExist && !oldSeatAvailable) return "Y";

        return "N";
    }

    /**
     * Reads the map that onDraw fills, so this stays false until the seat has been drawn.
     */
    public boolean hasExitLabel(String seatNO) {
        if (StringUtils2.isEmpty(seatNO)) return false;

        if (this.exitSeatMap == null) return false;
        return !StringUtils2.isEmpty(NullSafeUtils.toStr(this.exitSeatMap.get(seatNO)));
    }

    public void setSeatChangeListener(FlightSeatView.SeatChangeListener seatChangeListener) {
        this.seatChangeListener = seatChangeListener;
    }

    /**
     * Compares seat numbers only, so a seat counts as booked whichever slot holds it.
     */
    public boolean isSeatBooked(CheckInOldRow.RowsBean.RowBean seat) {
        if (bookSeatNoList.contains(seat.getSeatNO())) {
            return true;
        }

        return false;
    }

    /**
     * "*" and "$" cells can always be tapped; any other cell only when its seat number is in the
     * asr list, whatever its code.
     */
    public boolean isSeatSelectable(CheckInOldRow.RowsBean.RowBean seat) {
        DataUtils.log(JsonUtils.toJson(asrSeatNoList));
        String optional = seat.getOptional();
        if ("*".equals(optional) || "$".equals(optional)) return true;

        if (".".equals(optional) && asrSeatNoList.contains(seat.getSeatNO())) return true;
        if (asrSeatNoList.contains(seat.getSeatNO())) return true;
        return false;
    }

    public void setOnlyView(boolean onlyView) {
        this.onlyView = onlyView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed without selecting in scaled-down or view-only mode. Returning true
        // also keeps the rest of each gesture coming, which the detector needs to confirm a single
        // tap.
        if (this.scaleDivisor > 1) return true;
        if (this.onlyView) return true;
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Gives "" for an empty or unknown seat, or one not yet seen by onDraw.
     */
    public String getEcShowText(String seatNO) {
        if (StringUtils2.isEmpty(seatNO)) return "";
        if (this.ecShowMap == null) return "";
        return NullSafeUtils.toStr(this.ecShowMap.get(seatNO));
    }
}
