/*
 * Renders a shrunken aircraft seat map into an ARGB_4444 cache bitmap: nose arcs, fuselage sides,
 * wing lines, seat and facility icons, and tail strokes. Each onDraw copies that bitmap and
 * outlines a red frame whose vertical position follows setTranslatetY. setSeatData must run first,
 * because it stores the group data, derives all geometry from the width, builds the paints and
 * sets initialized; until then onDraw draws nothing, setTranslatetY is ignored and showPanel hides
 * the view. drawSeats walks groups, rows and seats in order, with contentHeight and columnOffset
 * carrying the running y origin and column shift between drawSeat and drawSeatFeature, and it
 * fills seatRects, selectedSeatNos and seatMap as it goes. Booked-seat changes and refresh only
 * mark the cache stale, so the next onDraw rebuilds it, while showPanel and hidePanel slide the
 * view by animating its CoordinatorLayout left margin.
 */
package com.talrarix.base.common.seat;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.common.widget.flightseat.SeatDataListener;
import com.zalnolia.talrarix.common.widget.flightseat.SeatIconResolver;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.NullSafeUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.talrarix.base.model.seat.SeatModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SeatOverView extends View implements SeatDataListener, SeatSelectionView {
    /**
     * Top margin in dp kept while the view slides; it is turned into pixels only in setSeatData,
     * and being static it is shared by every instance.
     */
    public static int topMarginDp = 80;   //top偏移
    /**
     * Divisor that dpToPx and spToPx apply after the pixel conversion, so drawn sizes come out at
     * about one ninth of their dp value; static, so a change reaches every instance's next
     * conversion.
     */
    public static int sizeDivisor = 9;  // 大小调节
    private Paint borderPaint;
    private boolean initialized = false;
    /**
     * Size of the cache bitmap and of the area the red frame is clamped to; set by setSeatData and
     * resize.
     */
    private int canvasHeight = 0;
    private int canvasWidth;
    private int indicatorHeight;
    /**
     * Top of the red frame in canvas pixels before onDraw clamps it.
     */
    private int translateY;
    private Bitmap cacheBitmap;
    /**
     * Half the border stroke width; onDraw insets the frame by multiples of it so the stroke stays
     * inside the canvas.
     */
    private int strokeInset = 3;
    /**
     * Top margin in pixels, re-applied on every animation frame of showPanel and hidePanel.
     */
    private int topOffset;
    /**
     * Each group map has "cols" (one title character per column, "=" for the aisle) and "rows";
     * each row map has "rownum", "seatType", "wingFlag" and "row", the list of seat maps read by
     * drawSeat and drawSeatFeature.
     */
    private List<Map<String, Object>> seatGroups;
    private Paint pathPaint;
    /**
     * Seat maps whose optional code is "$", keyed by seat number; filled by drawSeat and read by
     * getSeatModel. Only setSeatData replaces the map, so entries from earlier redraws stay.
     */
    public Map<String, Object> seatMap;
    private RectF boundsRect;
    /**
     * Filled on each drawSeats for seats listed in asrSeatNos or whose optional code is "*" or
     * "$".
     */
    private Map<String, RectF> seatRects = new HashMap<>(); //可选座位的坐标
    /**
     * Seats here are drawn in the Selecting state unless they are also in selectedSeatNos;
     * setSeatStatus overwrites entries by passenger index.
     */
    private List<String> bookedSeatNos = new ArrayList<>(); //已订座
    /**
     * A seat found here has its rect recorded whatever its optional code is.
     */
    private List<String> asrSeatNos = new ArrayList<>(); //已有座位
    /**
     * Rebuilt by each drawSeats: seat numbers whose optional code is neither "*" nor "$".
     * Membership makes drawSeat pick the Selected or UnSelected icons before it checks the booked
     * list.
     */
    private List<String> selectedSeatNos = new ArrayList<>();
    /**
     * Extra columns taken up by wide facility cells earlier in the current row. It is reset to 0
     * for each row and added to the column index both for x positions and for the column-title
     * lookup.
     */
    private float columnOffset = 0;

    private Paint whitePaint, textPaint, grayPaint;
    private Paint thickLinePaint, thinLinePaint;
    private int seatAreaWidth;
    /**
     * Keyed by icon name plus the float cell size, so each distinct cell size gets its own scaled
     * copy; nothing in this class removes entries.
     */
    private Map<String, Bitmap> bitmapCache = new HashMap<>();
    private int seatCount = 0;
    /**
     * Set only while still 0, so it keeps the y of the first seat whose rect was recorded.
     */
    private float firstSeatY = 0;//第一个可选座位的位置
    /**
     * Running y origin of the seat group being drawn; drawSeats resets it to arcBottomY and grows
     * it after each group and for column-title text.
     */
    private float contentHeight = 540.0f;
    /**
     * x of the thin outer outline, of the thick inner outline, and of the first seat cell, all
     * measured from the left; the right side mirrors them from seatAreaWidth.
     */
    private float leftEdgeX = 0, innerEdgeX = 0, seatStartX = 0;
    /**
     * y where the straight fuselage sides end and the tail strokes of drawDecorations begin.
     */
    private float lowerEdgeY = 0;
    /**
     * y where the nose arcs meet the straight sides: 4/5 of the width.
     */
    private int arcBottomY = 0;
    private boolean allowSelection = false;
    // Seat type of the seat being drawn; picks the seat or rect shape for the "N-" codes.
    private String currentSeatType = "";

    public SeatOverView(Context context) {
        super(context);
    }

    public SeatOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatOverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSeatData(Context context, int w,
                            int h, int titleHeight,
                            List<Map<String, Object>> data,
                            List<String> info, boolean selectState) {
        canvasHeight = h;
        canvasWidth = w;
        topOffset = DensityUtils.dpToPx(context, topMarginDp);
        // ARGB_4444 uses 16 bits per pixel, half the memory of ARGB_8888, at 4 bits per channel.
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        cacheValid = false;
        // 赋值给全局变量
        seatGroups = data;
        seatMap = new HashMap<>();
        // addAll appends, so a second setSeatData call keeps the seat numbers from the first call
        // as well.
        asrSeatNos.addAll(info);
        allowSelection = selectState;
        bookedSeatNos.addAll(info);
        // Keeps at least one slot, so setSeatStatus(0, ...) has an entry to replace; an empty seat
        // number never matches because drawSeat skips seats with no number.
        if (bookedSeatNos.size() == 0) {
            bookedSeatNos.add("");
        }
        seatAreaWidth = w;
        // Integer math before storing: for w = 540 this gives arcBottomY 432 and leftEdgeX 38 (540
        // / 14 truncated).
        arcBottomY = 4 * seatAreaWidth / 5;
        leftEdgeX = seatAreaWidth / 14;
        innerEdgeX = leftEdgeX + dpToPx(5);
        seatStartX = leftEdgeX + dpToPx(15);
        // Needs seatGroups, seatAreaWidth and canvasHeight already set above.
        getViewHeight();
        initPaints();
        // 计算偏移量和阈值
        indicatorHeight = titleHeight;
        translateY = 0;
        pathPaint = new Paint();
        boundsRect = new RectF(0, 0, w, h);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.RED);
        borderPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1.0f));
        // For example, a 3 px stroke gives an inset of 1.
        strokeInset = (int) (borderPaint.getStrokeWidth() / 2);
        borderPaint.setAntiAlias(true);
        // Set last, so onDraw renders only once every field above exists.
        initialized = true;
        invalidate();
    }
    /**
     * New sizes after the seat map was measured again (e.g. a rotation): the cache bitmap and the
     * geometry that setSeatData derives from the width are made anew; the seat data stays.
     */
    public void resize(int w, int h, int titleHeight) {
        canvasHeight = h;
        canvasWidth = w;
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        cacheValid = false;
        seatAreaWidth = w;
        arcBottomY = 4 * seatAreaWidth / 5;
        leftEdgeX = seatAreaWidth / 14;
        innerEdgeX = leftEdgeX + dpToPx(5);
        seatStartX = leftEdgeX + dpToPx(15);
        // Reads seatGroups, so setSeatData must have run before; the paints built there are kept.
        getViewHeight();
        indicatorHeight = titleHeight;
        boundsRect = new RectF(0, 0, w, h);
        invalidate();
    }

    public void setInit(boolean init) {
        initialized = init;
        // Passing false also swaps in a fresh, blank cache bitmap of the current size, so the next
        // drawToCache starts empty.
        if (!init) {
            if (cacheBitmap != null) {
                cacheBitmap.recycle();
                // 重新创建缓存Bitmap
                cacheBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_4444);
            }
            cacheValid = false;
        }
    }
    private void initPaints() {
        // 初始化白色画笔
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.GRAY);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(spToPx(14));
        textPaint.setStyle(Paint.Style.FILL);

        thickLinePaint = new Paint();
        thickLinePaint.setColor(Color.rgb(228, 233, 242));
        thickLinePaint.setAntiAlias(true);
        thickLinePaint.setStrokeCap(Paint.Cap.ROUND);
        // dpToPx divides by sizeDivisor: at density 3 this is 12 / 9 = 1 px, and dpToPx(1) below
        // is 3 / 9 = 0, which Android draws as a one-pixel hairline.
        thickLinePaint.setStrokeWidth(dpToPx(4));
        thickLinePaint.setStyle(Paint.Style.STROKE);

        thinLinePaint = new Paint();
        thinLinePaint.setColor(Color.rgb(228, 233, 242));
        thinLinePaint.setAntiAlias(true);
        thinLinePaint.setStrokeWidth(dpToPx(1));
        thinLinePaint.setStyle(Paint.Style.STROKE);


        grayPaint = new Paint();
        grayPaint.setAntiAlias(true);
        grayPaint.setColor(Color.rgb(138, 138, 138));
        grayPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets lowerEdgeY to 350 dp (scaled) above the canvas bottom and adds one cell plus one (cell
     * + 16 dp) step per row for each group to contentHeight; drawSeats resets contentHeight before
     * it draws.
     */
    private void getViewHeight() {
        lowerEdgeY = canvasHeight - dpToPx(350);
        for (int i = 0; i < seatGroups.size(); i++) {
            Map<String, Object> group = seatGroups.get(i);
            int cols = NullSafeUtils.asString(group.get("cols")).length();
            List<Map<String, Object>> rows = (List<Map<String, Object>>) group.get("rows");
            // Uses a 60 dp (scaled) margin instead of twice seatStartX, so this cell size differs
            // slightly from the one drawSeats uses. rows must be non-null.
            float itemSize = (seatAreaWidth - dpToPx(60)) / (cols * ((cols + 1) / (6.0f * cols) + 1.0f));

            int j = 0;
            // The addition happens once per group, at the last row, with j equal to the row count;
            // an empty group adds nothing.
            while (j < rows.size()) {
                j++;
                boolean isLastRow = j == rows.size();
                if (isLastRow) {
                    contentHeight += itemSize * 1 + (itemSize + dpToPx(16)) * j;
                }
            }
        }

    }

    /**
     * Draws onto the existing bitmap without clearing it; setInit(false) and setBookSeatNoList
     * make a new bitmap before marking the cache stale, while refresh does not.
     */
    public void drawToCache() {
        Canvas cacheCanvas = new Canvas(cacheBitmap);
        drawSeats(cacheCanvas);
        cacheValid = true;
    }

    /**
     * Clears the per-draw collections first, so seatRects and selectedSeatNos always match the
     * latest render.
     */
    private void drawSeats(Canvas canvas) {
        seatRects.clear();
        contentHeight = arcBottomY;
        selectedSeatNos.clear();
        // 绘制上边弧线
        canvas.drawArc(new RectF(leftEdgeX, dpToPx(10), seatAreaWidth - leftEdgeX, arcBottomY * 2), 180, 180, false, thinLinePaint);
        canvas.drawArc(new RectF(innerEdgeX, dpToPx(15), seatAreaWidth - innerEdgeX, arcBottomY * 2), 180, 180, false, thickLinePaint);
        // 绘制驾驶舱区域
        canvas.drawArc(new RectF(innerEdgeX, dpToPx(80) - arcBottomY * 2, seatAreaWidth - innerEdgeX, dpToPx(75)), 66, 48, false, thinLinePaint);
        float seatBottomY = 0;
        for (int i = 0; i < seatGroups.size(); i++) {
            Map<String, Object> group = seatGroups.get(i);
            String columnTitles = NullSafeUtils.asString(group.get("cols"));
            int cols = columnTitles.length();
            List<Map<String, Object>> rows = (List<Map<String, Object>>) group.get("rows");
            // Solves cols·s + (cols+1)·s/6 = width − 2·seatStartX, i.e. cells with a sixth-cell
            // gap before, between and after them. For width 540 at density 3, seatStartX is 43 and
            // with 6 columns s = 454 / (6 + 7/6) ≈ 63.35.
            float itemSize = (seatAreaWidth - seatStartX * 2.0f) / (cols * ((cols + 1) / (6.0f * cols) + 1.0f));
            String wingFlag;
            boolean isFirstRow = true;
            for (int j = 0; j < rows.size(); j++) {
                Map<String, Object> seat = rows.get(j);
                wingFlag = NullSafeUtils.asString(seat.get("wingFlag"));
                String des = "";
                List<Map<String, Object>> seats = (List<Map<String, Object>>) seat.get("row");
                if (seats != null && seats.size() > 0) {
                    String rownum = NullSafeUtils.asString(seat.get("rownum"));
                    String seatType = NullSafeUtils.asString(seat.get("seatType"));
                    // A wide facility in one row must not shift the columns of the next row.
                    columnOffset = 0;
                    for (int k = 0; k < seats.size(); k++) {
                        Map<String, Object> seatInfo = seats.get(k);
                        String optional = NullSafeUtils.asString(seatInfo.get("optional"));
                        // Rows numbered "LAGA" and cells whose optional code names a facility are
                        // drawn as outlined facility boxes instead of seats.
                        if ("LAGA".equals(rownum) || optional.contains("LA") || optional.contains("GA") || optional.contains("BB") || optional.contains("ST") || optional.contains("CA")) {
                            //厕所等设施
                            drawSeatFeature(j, k, canvas, itemSize, seatInfo);
                        } else {
                            // Copies the row-level values into each seat map, which drawSeat reads
                            // back. columnTitles must have a character at index k + columnOffset,
                            // or substring throws.
                            seatInfo.put("colTitle", columnTitles.substring(k + (int) columnOffset, k + (int) columnOffset + 1));
                            seatInfo.put("rownum", rownum);
                            seatInfo.put("seatType", seatType);
                            seatInfo.put("wingFlag", wingFlag);
                            drawSeat(j, k, canvas, itemSize, seatInfo, isFirstRow);

                            // Column titles are printed only until a row ends with a real seat; a
                            // row of only facilities, or with no seats, leaves isFirstRow true for
                            // the next row.
                            if (k + 1 == seats.size()) {
                                isFirstRow = false;
                            }
                            // des becomes "1" if any seat in the row has des "1"; the wing lines
                            // below then shift half a cell down, as the seats of such rows do in
                            // drawSeat.
                            String desTmp = NullSafeUtils.asString(seatInfo.get("des"));
                            if ("1".equals(desTmp) && StringUtils2.isEmpty(des)) {
                                des = desTmp;
                            }
                        }
                    }
                }
                // wingFlag "1": the sides run straight from the nose down to this row, then both
                // outlines angle out to the canvas edges half a cell lower.
                if ("1".equals(wingFlag)) {
                    float wingEndY = j * (dpToPx(16) + itemSize) + itemSize * 1 + contentHeight;
                    if ("1".equals(des)) {
                        wingEndY += itemSize / 2;
                    }
                    canvas.drawLine(innerEdgeX, arcBottomY, innerEdgeX, wingEndY + dpToPx(5), thickLinePaint);
                    canvas.drawLine(innerEdgeX, wingEndY + dpToPx(5), 0, wingEndY + itemSize / 2 + dpToPx(8), thickLinePaint);
                    canvas.drawLine(leftEdgeX, arcBottomY, leftEdgeX, wingEndY, thinLinePaint);
                    canvas.drawLine(leftEdgeX, wingEndY, 0, wingEndY + itemSize / 2, thinLinePaint);
                    canvas.drawLine(seatAreaWidth - innerEdgeX, arcBottomY, seatAreaWidth - innerEdgeX, wingEndY + dpToPx(5), thickLinePaint);
                    canvas.drawLine(seatAreaWidth - innerEdgeX, wingEndY + dpToPx(5), seatAreaWidth, wingEndY + itemSize / 2 + dpToPx(8), thickLinePaint);
                    canvas.drawLine(seatAreaWidth - leftEdgeX, arcBottomY, seatAreaWidth - leftEdgeX, wingEndY, thinLinePaint);
                    canvas.drawLine(seatAreaWidth - leftEdgeX, wingEndY, seatAreaWidth, wingEndY + itemSize / 2, thinLinePaint);
                } else if ("3".equals(wingFlag)) {
                    // wingFlag "3": lines from the canvas edges angle back in to the fuselage;
                    // seatBottomY keeps the y of the last such row for the closing side lines.
                    seatBottomY = j * (dpToPx(16) + itemSize) + itemSize * 2 + contentHeight;
                    if ("1".equals(des)) {
                        seatBottomY += itemSize / 2;
                    }
                    canvas.drawLine(0, seatBottomY + itemSize / 2, innerEdgeX, seatBottomY, thickLinePaint);
                    canvas.drawLine(seatAreaWidth, seatBottomY + itemSize / 2, seatAreaWidth - innerEdgeX, seatBottomY, thickLinePaint);
                    canvas.drawLine(0, seatBottomY + itemSize / 2 + dpToPx(8), leftEdgeX, seatBottomY + dpToPx(10), thinLinePaint);
                    canvas.drawLine(seatAreaWidth, seatBottomY + itemSize / 2 + dpToPx(8), seatAreaWidth - leftEdgeX, seatBottomY + dpToPx(10), thinLinePaint);
                }
                // After the group's last row, the next group starts below it. With s 63.35, a 5 px
                // row gap, 10 rows and innerEdgeX 39, contentHeight grows by 683.5 + 39.
                int j1 = j + 1;
                boolean isLastRow = j1 == rows.size();
                if (isLastRow) {
                    contentHeight += (itemSize + dpToPx(16)) * j1 + innerEdgeX;
                }
            }
        }
        int bottomOffset;
        // With no wingFlag "3" row, the side lines start at the base of the nose arcs with no
        // extra offset.
        if (seatBottomY == 0) {
            seatBottomY = arcBottomY;
            bottomOffset = 0;
        } else {
            bottomOffset = dpToPx(10);
        }
        canvas.drawLine(innerEdgeX, seatBottomY, leftEdgeX + dpToPx(5), lowerEdgeY, thickLinePaint);
        canvas.drawLine(seatAreaWidth - innerEdgeX, seatBottomY, seatAreaWidth - innerEdgeX, lowerEdgeY, thickLinePaint);
        canvas.drawLine(leftEdgeX, seatBottomY + bottomOffset, leftEdgeX, lowerEdgeY, thinLinePaint);
        canvas.drawLine(seatAreaWidth - leftEdgeX, seatBottomY + bottomOffset, seatAreaWidth - leftEdgeX, lowerEdgeY, thinLinePaint);
        // The tail is drawn last, starting at lowerEdgeY where the side lines end.
        drawDecorations(canvas);
    }

    /**
     * currentSeatType is set first because getSeatBitmap reads it for the "N-" codes.
     */
    private void drawSeat(int rowIdx, int colIdx, Canvas canvas, float cellWidth, Map<String, Object> seat, boolean isFirstRow) {
        String colTitle = NullSafeUtils.asString(seat.get("colTitle"));
        String seatType = NullSafeUtils.asString(seat.get("seatType"));
        currentSeatType = seatType;
        String optional = NullSafeUtils.asString(seat.get("optional"));
        String rownum = NullSafeUtils.asString(seat.get("rownum"));
        String des = NullSafeUtils.asString(seat.get("des")); //应急出口
        String display = NullSafeUtils.asString(seat.get("display"));
        String seatNO = NullSafeUtils.asString(seat.get("seatNO"));
        NullSafeUtils.asString(seat.get("priceLevel"));
        // Rows are stacked at cell + 16 dp (scaled) apart, 20 dp below the group origin.
        float seatY = rowIdx * (cellWidth + dpToPx(16)) + dpToPx(20) + contentHeight;
        if ("1".equals(des)) {
            seatY += cellWidth / 2;
        } else {
            // Adding the title height to contentHeight at column 0 moves the rest of the row and
            // all later rows of the group down by the same amount, so every column lines up.
            if (isFirstRow && colIdx == 0) {
                float colHeight = getTextHeight(textPaint, colTitle);
                seatY += colHeight;
                contentHeight += colHeight;
            }
        }
        // Column n sits after n cells and n + 1 sixth-cell gaps, matching the cell size formula in
        // drawSeats.
        float seatX = seatStartX + (columnOffset + colIdx) * cellWidth + (columnOffset + colIdx + 1) * cellWidth / 6;
        // An aisle cell shows either the exit icon or the row number centred in the cell.
        if ("=".equals(colTitle)) {
            if ("E".equals(seatNO)) {
                //应急出口
                canvas.drawBitmap(getSeatBitmap(cellWidth, SeatState.Normal, "E"), seatX, seatY, whitePaint);
            } else {
                canvas.drawText(rownum, seatX + cellWidth / 2 - getTextWidth(textPaint, rownum) / 2, seatY + cellWidth / 2 + getTextHeight(textPaint, rownum) / 2, textPaint);
            }
        } else {
            // Column titles sit 10 dp (scaled) above the first row's cells.
            if (isFirstRow) {
                canvas.drawText(colTitle, seatX + cellWidth / 2 - getTextWidth(textPaint, colTitle) / 2, seatY - dpToPx(10), textPaint);
            }
            RectF seatRect = new RectF(seatX, seatY, seatX + cellWidth, seatY + cellWidth);//计算座位边界
            // An optional code that is present but empty marks an empty cell: at most the column
            // title is drawn, and no rect is recorded.
            if (seat.get("optional") != null && StringUtils2.isEmpty(optional)) {
                return;
            }
            // Three tiers: seats in asrSeatNos get a rect; otherwise any numbered seat whose
            // optional code is not "*" or "$" goes to selectedSeatNos; the remaining "*" and "$"
            // seats, except "=" and "E", get a rect.
            if (!StringUtils2.isEmpty(seatNO) && asrSeatNos.size() > 0 && asrSeatNos.contains(seatNO)) {
                if (firstSeatY == 0) {
                    firstSeatY = seatY;
                }
                seatRects.put(seatNO, seatRect);
            } else if (!StringUtils2.isEmpty(seatNO) && !"*".equals(optional) && !"$".equals(optional) && !"=".equals(seatNO)) {
                if (!selectedSeatNos.contains(seatNO)) {
                    selectedSeatNos.add(seatNO);
                }
            } else if (!StringUtils2.isEmpty(seatNO) && !"=".equals(seatNO) && !"E".equals(seatNO)) {
                if (firstSeatY == 0) {
                    firstSeatY = seatY;
                }
                seatRects.put(seatNO, seatRect);
            }

            // Icon priority: selectedSeatNos first (by optional code), then bookedSeatNos, then
            // the exit marker, then free seats.
            if (!StringUtils2.isEmpty(seatNO)) {
                if (selectedSeatNos.contains(seatNO)) {
                    // "-" is passed as the type, so getSeatBitmap returns the upgrade icon; ".",
                    // "!", "V" and the "N-" codes use UnSelected icons; any other code uses
                    // Selected.
                    if ("-".equals(optional)) {
                        //因升舱 不能选择
                        canvas.drawBitmap(getSeatBitmap(cellWidth, SeatState.Selected, optional), seatX, seatY, whitePaint);
                    } else if (".".equals(optional) || "!".equals(optional)) {
                        canvas.drawBitmap(getSeatBitmap(cellWidth, SeatState.UnSelected, seatType), seatX, seatY, whitePaint);
                    } else if ("V".equals(optional) || "N-UR".equals(optional) || "N-NR".equals(optional) || "N-TR".equals(optional)) {
                        canvas.drawBitmap(getSeatBitmap(cellWidth, SeatState.UnSelected, optional), seatX, seatY, whitePaint);
                    } else {
                        canvas.drawBitmap(getSeatBitmap(cellWidth, SeatState.Selected, seatType), seatX, seatY, whitePaint);
                    }
                } else if (bookedSeatNos.contains(seatNO)) {
                    canvas.drawBitmap(getSeatBitmap(cellWidth, SeatState.Selecting, seatType), seatX, seatY, whitePaint);
                } else if ("E".equals(seatNO)) {
                    canvas.drawBitmap(getSeatBitmap(cellWidth, SeatState.Normal, "E"), seatX, seatY, whitePaint);
                } else {
                    // Only "$" seats are remembered for getSeatModel and coloured from their
                    // "seatColor" value.
                    if ("$".equals(optional)) {
                        seatMap.put(seatNO, seat);
                        canvas.drawBitmap(getSeatIconBitmap(cellWidth, NullSafeUtils.asString(seat.get("seatColor")), seatType), seatX, seatY, whitePaint);
                    } else {
                        canvas.drawBitmap(getSeatBitmap(cellWidth, SeatState.Normal, seatType), seatX, seatY, whitePaint);
                    }
                }
            }
            // The display text is drawn over the icon in black at half the cell size; grayPaint is
            // reconfigured here and in drawSeatFeature, so each use sets its own style and colour
            // first.
            if (!StringUtils2.isEmpty(display)) {
                grayPaint.setColor(Color.BLACK);
                grayPaint.setStyle(Paint.Style.FILL);
                grayPaint.setTextSize(cellWidth / 2);
                canvas.drawText(display, seatX + cellWidth / 2 - getTextWidth(grayPaint, display) / 2, seatY + cellWidth / 2 + getTextHeight(grayPaint, display) / 2, grayPaint);
            }
        }
    }

    /**
     * getTextBounds gives the tight ink box, so centring uses the glyphs' real extent rather than
     * the font's line metrics.
     */
    public float getTextWidth(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    public float getTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }


    /**
     * Each branch loads and scales its drawable once per cell size, then serves it from
     * bitmapCache.
     */
    private Bitmap getSeatBitmap(float size, SeatState state, String seatType) {
        if ("-".equals(seatType)) {
            Bitmap bitmap = bitmapCache.get("upgrade_old_seat" + size);
            if (bitmap == null) {
                bitmap = loadScaledBitmap(R.drawable.upgrade_old_seat, size);
                bitmapCache.put("upgrade_old_seat" + size, bitmap);
            }
            return bitmap;
        } else if ("E".equals(seatType)) {
            Bitmap bitmap = bitmapCache.get("icon_exit" + size);
            if (bitmap == null) {
                bitmap = loadScaledBitmap(R.drawable.icon_exit, size);
                bitmapCache.put("icon_exit" + size, bitmap);
            }
            return bitmap;
        } else if ("N-UR".equals(seatType)) {
            // The "N-" codes pick a seat-shaped drawable when currentSeatType is "1" and a
            // rect-shaped one otherwise; currentSeatType is part of the key, so both shapes can be
            // cached at the same size.
            Bitmap bitmap = bitmapCache.get("mBitmap_ur" + currentSeatType + size);
            if (bitmap == null) {
                if ("1".equals(currentSeatType)) {
                    bitmap = loadScaledBitmap(R.drawable.icon_seat_red, size);
                } else {
                    bitmap = loadScaledBitmap(R.drawable.icon_rect_red, size);
                }
                bitmapCache.put("mBitmap_ur" + currentSeatType + size, bitmap);
            }
            return bitmap;
        } else if ("N-TR".equals(seatType)) {
            Bitmap bitmap = bitmapCache.get("mBitmap_tr" + currentSeatType + size);
            if (bitmap == null) {
                if ("1".equals(currentSeatType)) {
                    bitmap = loadScaledBitmap(R.drawable.checkin_seat_v_big, size);
                } else {
                    bitmap = loadScaledBitmap(R.drawable.checkin_seat_v, size);
                }
                bitmapCache.put("mBitmap_tr" + currentSeatType + size, bitmap);
            }
            return bitmap;
        } else if ("N-NR".equals(seatType)) {
            Bitmap bitmap = bitmapCache.get("mBitmap_nr" + currentSeatType + size);
            if (bitmap == null) {
                if ("1".equals(currentSeatType)) {
                    bitmap = loadScaledBitmap(R.drawable.icon_seat_gray, size);
                } else {
                    bitmap = loadScaledBitmap(R.drawable.icon_rect_gray, size);
                }
                bitmapCache.put("mBitmap_nr" + currentSeatType + size, bitmap);
            }
            return bitmap;
        } else if ("1".equals(seatType)) {
            // Both the "1" branch and the else branch cover all four SeatState values.
            if (state == SeatState.Normal) {
                Bitmap bitmap = bitmapCache.get("icon_seat_yellow" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_seat_yellow, size);
                    bitmapCache.put("icon_seat_yellow" + size, bitmap);
                }
                return bitmap;
            } else if (state == SeatState.Selected) {
                Bitmap bitmap = bitmapCache.get("icon_seat_gray" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_seat_gray, size);
                    bitmapCache.put("icon_seat_gray" + size, bitmap);
                }
                return bitmap;
            } else if (state == SeatState.Selecting) {
                Bitmap bitmap = bitmapCache.get("icon_seat_blue" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_seat_blue, size);
                    bitmapCache.put("icon_seat_blue" + size, bitmap);
                }
                return bitmap;
            } else if (state == SeatState.UnSelected) {
                Bitmap bitmap = bitmapCache.get("icon_seat_unselect" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.checkin_seat_v_big, size);
                    bitmapCache.put("icon_seat_unselect" + size, bitmap);
                }
                return bitmap;
            }
        } else {
            if (state == SeatState.Normal) {
                Bitmap bitmap = bitmapCache.get("icon_rect_yellow" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_rect_yellow, size);
                    bitmapCache.put("icon_rect_yellow" + size, bitmap);
                }
                return bitmap;
            } else if (state == SeatState.Selected) {
                Bitmap bitmap = bitmapCache.get("icon_rect_gray" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_rect_gray, size);
                    bitmapCache.put("icon_rect_gray" + size, bitmap);
                }
                return bitmap;
            } else if (state == SeatState.UnSelected) {
                Bitmap bitmap = bitmapCache.get("icon_rect_unselect" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.checkin_seat_v, size);
                    bitmapCache.put("icon_rect_unselect" + size, bitmap);
                }
                return bitmap;
            } else if (state == SeatState.Selecting) {
                Bitmap bitmap = bitmapCache.get("icon_rect_blue" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_rect_blue, size);
                    bitmapCache.put("icon_rect_blue" + size, bitmap);
                }
                return bitmap;
            }
        }
        // Reached only for types "1" or other with a null state, which drawSeat never passes.
        return null;
    }

    /**
     * 除去字母
     */
    private String stripLetters(String text) {
        // For example "3LA" gives "3" and "1.5GA" gives "1.5"; only ASCII letters are removed.
        return text.replaceAll("[a-zA-Z]", "");
    }

    /**
     * Draws a facility as a grey rounded box spanning one or more cells, with an icon in its
     * middle.
     */
    private void drawSeatFeature(int startRow, int startCol, Canvas canvas, float cellWidth, Map<String, Object> seat) {
        float seatY = startRow * (cellWidth + dpToPx(16)) + dpToPx(20) + contentHeight;
        float seatX = seatStartX + (columnOffset + startCol) * cellWidth + (columnOffset + startCol + 1) * cellWidth / 6;
        String optional = NullSafeUtils.asString(seat.get("optional"));
        // "=" or an empty code leaves the slot blank and does not change columnOffset.
        if ("=".equals(optional) || StringUtils2.isEmpty(optional)) {
        } else {
            //座椅特征
            float scaleRatio = 1;
            // A code with no digits, such as "LA", becomes "" and fails to parse; the exception is
            // swallowed and the width stays 1.
            try {
                if (optional.contains(".")) {
                    scaleRatio = Float.parseFloat(stripLetters(optional));
                } else {
                    scaleRatio = Integer.parseInt(stripLetters(optional));
                }

            } catch (Exception e) {
            }
            // A box N cells wide pushes the following cells of the row N − 1 columns right: "3LA"
            // adds 2, and "1.5GA" adds 0.5, which the title lookup in drawSeats truncates.
            columnOffset = columnOffset + scaleRatio - 1;
            // Width covers N cells plus the N − 1 gaps between them: for "3LA", 3·s + 2·s/6.
            float seatRightX = seatX + cellWidth * scaleRatio + (scaleRatio - 1) * cellWidth / 6;
            RectF seatRect = new RectF(seatX, seatY, seatRightX, seatY + cellWidth);
            grayPaint.setStyle(Paint.Style.STROKE);
            grayPaint.setColor(Color.GRAY);
            canvas.drawRoundRect(seatRect, dpToPx(5), dpToPx(5), grayPaint);
            Bitmap iconBitmap = getFeatureBitmap(cellWidth / 2, optional);
            // The icon is half a cell wide, so centerX − cell/4 centres it horizontally; half the
            // absolute difference between cell and icon height centres it vertically.
            canvas.drawBitmap(iconBitmap, seatRect.centerX() - cellWidth / 4, seatY + Math.abs(cellWidth - iconBitmap.getHeight()) / 2, grayPaint);
        }
    }

    /**
     * The first matching code wins in the order LA, BB, ST, CA; anything else, including "GA",
     * gets the meal icon.
     */
    private Bitmap getFeatureBitmap(float size, String optional) {
        if (optional.contains("LA")) {
            Bitmap bitmap = bitmapCache.get("icon_wc" + size);
            if (bitmap == null) {
                bitmap = loadScaledBitmap( R.drawable.icon_wc, size);
                bitmapCache.put("icon_wc" + size, bitmap);
            }
            return bitmap;
        } else if (optional.contains("BB")) {
            Bitmap bitmap = bitmapCache.get("icon_bb" + size);
            if (bitmap == null) {
                bitmap = loadScaledBitmap(R.drawable.icon_bb, size);
                bitmapCache.put("icon_bb" + size, bitmap);
            }
            return bitmap;
        } else if (optional.contains("ST")) {
            Bitmap bitmap = bitmapCache.get("icon_st" + size);
            if (bitmap == null) {
                bitmap = loadScaledBitmap(R.drawable.icon_st, size);
                bitmapCache.put("icon_st" + size, bitmap);
            }
            return bitmap;
        } else if (optional.contains("CA")) {
            Bitmap bitmap = bitmapCache.get("icon_ca" + size);
            if (bitmap == null) {
                bitmap = loadScaledBitmap( R.drawable.yimaojian, size);
                bitmapCache.put("icon_ca" + size, bitmap);
            }
            return bitmap;
        } else {
            Bitmap bitmap = bitmapCache.get("icon_meal" + size);
            if (bitmap == null) {
                bitmap = loadScaledBitmap(R.drawable.icon_meal, size);
                bitmapCache.put("icon_meal" + size, bitmap);
            }
            return bitmap;
        }
    }

    /**
     * seatType "1" takes the seat-shaped drawables, other types take resource ids from
     * SeatIconResolver; an unknown colour falls through to the gray rect for either type.
     */
    private Bitmap getSeatIconBitmap(float size, String seatColor, String seatType) {
        if ("1".equals(seatType)) {
            if ("RED".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_seat_red" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_seat_red, size);
                    bitmapCache.put("icon_seat_red" + size, bitmap);
                }
                return bitmap;
            } else if ("GREEN".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_seat_green" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_seat_green, size);
                    bitmapCache.put("icon_seat_green" + size, bitmap);
                }
                return bitmap;
            } else if ("BLUE_LESS".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_seat_blue_air" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_seat_blue_air, size);
                    bitmapCache.put("icon_seat_blue_air" + size, bitmap);
                }
                return bitmap;
            } else if ("PURPLE".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_pruple_seat_new_seat" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_pruple_seat_new_seat, size);
                    bitmapCache.put("icon_pruple_seat_new_seat" + size, bitmap);
                }
                return bitmap;
            } else if ("LAKE_BLUE".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_blue_less_seat_new_seat" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_blue_less_seat_new_seat, size);
                    bitmapCache.put("icon_blue_less_seat_new_seat" + size, bitmap);
                }
                return bitmap;
            } else if ("GREEN_LESS".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_rect_green_less_new_seat" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(R.drawable.icon_rect_green_less_new_seat, size);
                    bitmapCache.put("icon_rect_green_less_new_seat" + size, bitmap);
                }
                return bitmap;
            }

        } else {
            if ("RED".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_rect_red" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap( SeatIconResolver.getIconResId("RED"), size);
                    bitmapCache.put("icon_rect_red" + size, bitmap);
                }
                return bitmap;
            } else if ("GREEN".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_rect_green" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap( SeatIconResolver.getIconResId("GREEN"), size);
                    bitmapCache.put("icon_rect_green" + size, bitmap);
                }
                return bitmap;
            } else if ("BLUE_LESS".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_blue_less_seat_new_seat_s" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap( SeatIconResolver.getIconResId("BLUE_LESS"), size);
                    bitmapCache.put("icon_blue_less_seat_new_seat_s" + size, bitmap);
                }
                return bitmap;
            } else if ("PURPLE".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_pruple_seat_new_seat_s" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap(SeatIconResolver.getIconResId("PURPLE"), size);
                    bitmapCache.put("icon_pruple_seat_new_seat_s" + size, bitmap);
                }
                return bitmap;
            } else if ("LAKE_BLUE".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_rect_lake_blue_s" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap( SeatIconResolver.getIconResId("LAKE_BLUE"), size);
                    bitmapCache.put("icon_rect_lake_blue_s" + size, bitmap);
                }
                return bitmap;
            } else if ("GREEN_LESS".equals(seatColor)) {
                Bitmap bitmap = bitmapCache.get("icon_rect_green_less_s" + size);
                if (bitmap == null) {
                    bitmap = loadScaledBitmap( SeatIconResolver.getIconResId("GREEN_LESS"), size);
                    bitmapCache.put("icon_rect_green_less_s" + size, bitmap);
                }
                return bitmap;
            }
        }
        Bitmap bitmap = bitmapCache.get("icon_rect_gray" + size);
        if (bitmap == null) {
            bitmap = loadScaledBitmap(R.drawable.icon_rect_gray, size);
            bitmapCache.put("icon_rect_gray" + size, bitmap);
        }
        return bitmap;
    }

    private Bitmap loadScaledBitmap(int resId, float size) {
        Bitmap originalBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getContext().getResources(), resId);
        // Scales the width to exactly size and keeps the aspect ratio, both sides truncated: a
        // 90×120 drawable at size 63.35 becomes 63×84.
        float scaleFactor = size / originalBitmap.getWidth();
        return Bitmap.createScaledBitmap(originalBitmap, (int) (originalBitmap.getWidth() * scaleFactor), (int) (originalBitmap.getHeight() * scaleFactor), true);
    }

    // 创建复用的Path对象
    private Path leftArcPath = new Path();
    /**
     * Reused across redraws; drawDecorations resets all four before adding segments, so they never
     * accumulate.
     */
    private Path rightArcPath = new Path();
    private Path leftDecorPath = new Path();
    private Path rightDecorPath = new Path();

    /**
     * Draws the tail below lowerEdgeY; leftDecorPath collects most thin strokes on both sides,
     * while rightDecorPath holds only the right outer curve and the right diagonal strokes.
     */
    private void drawDecorations(Canvas canvas) {
        rightDecorPath.reset();
        rightArcPath.reset();
        leftArcPath.reset();
        leftDecorPath.reset();
        leftArcPath.moveTo(innerEdgeX, lowerEdgeY);
        // Thick and thin outline curves bend from the side lines to meet near the centre line
        // about 325–330 dp (scaled) lower.
        leftArcPath.quadTo(innerEdgeX, lowerEdgeY + dpToPx(190), seatAreaWidth / 2, lowerEdgeY + dpToPx(325));
        leftDecorPath.moveTo(leftEdgeX, lowerEdgeY);
        leftDecorPath.quadTo(leftEdgeX, lowerEdgeY + dpToPx(191), seatAreaWidth / 2, lowerEdgeY + dpToPx(330));
        rightArcPath.moveTo(seatAreaWidth - innerEdgeX, lowerEdgeY);
        rightArcPath.quadTo(seatAreaWidth - innerEdgeX, lowerEdgeY + dpToPx(190), seatAreaWidth / 2 - dpToPx(1), lowerEdgeY + dpToPx(325));
        rightDecorPath.moveTo(seatAreaWidth - leftEdgeX, lowerEdgeY);
        rightDecorPath.quadTo(seatAreaWidth - leftEdgeX, lowerEdgeY + dpToPx(191), seatAreaWidth / 2, lowerEdgeY + dpToPx(330));
        // A closed lens shape on the centre line from +26 to +326 dp, bulging 30 dp to each side,
        // with a straight stroke through its middle.
        leftDecorPath.moveTo(seatAreaWidth / 2, lowerEdgeY + dpToPx(326));
        leftDecorPath.lineTo(seatAreaWidth / 2, lowerEdgeY + dpToPx(26));
        leftDecorPath.quadTo(seatAreaWidth / 2 - dpToPx(30), lowerEdgeY + dpToPx(150), seatAreaWidth / 2, lowerEdgeY + dpToPx(326));
        leftDecorPath.quadTo(seatAreaWidth / 2 + dpToPx(30), lowerEdgeY + dpToPx(150), seatAreaWidth / 2, lowerEdgeY + dpToPx(26));
        // Three curved strokes on each side, starting at growing multiples of innerEdgeX and
        // ending just short of the centre at +140, +180 and +220 dp.
        leftDecorPath.moveTo((float) (innerEdgeX * 1.3), lowerEdgeY + dpToPx(80));
        leftDecorPath.quadTo(seatAreaWidth / 4 - dpToPx(20), lowerEdgeY + dpToPx(140), seatAreaWidth / 2 - dpToPx(15), lowerEdgeY + dpToPx(140));
        leftDecorPath.moveTo((float) (innerEdgeX * 1.9), lowerEdgeY + dpToPx(145));
        leftDecorPath.quadTo(seatAreaWidth / 4 - dpToPx(10), lowerEdgeY + dpToPx(180), seatAreaWidth / 2 - dpToPx(14), lowerEdgeY + dpToPx(180));
        leftDecorPath.moveTo((float) (innerEdgeX * 2.7), lowerEdgeY + dpToPx(200));
        leftDecorPath.quadTo(seatAreaWidth / 4 + dpToPx(10), lowerEdgeY + dpToPx(220), seatAreaWidth / 2 - dpToPx(12), lowerEdgeY + dpToPx(220));
        leftDecorPath.moveTo(seatAreaWidth - (float) (innerEdgeX * 1.3), lowerEdgeY + dpToPx(80));
        leftDecorPath.quadTo(seatAreaWidth * 3 / 4 + dpToPx(20), lowerEdgeY + dpToPx(140), seatAreaWidth / 2 + dpToPx(15), lowerEdgeY + dpToPx(140));
        leftDecorPath.moveTo(seatAreaWidth - (float) (innerEdgeX * 1.9), lowerEdgeY + dpToPx(145));
        leftDecorPath.quadTo(seatAreaWidth * 3 / 4 + dpToPx(10), lowerEdgeY + dpToPx(180), seatAreaWidth / 2 + dpToPx(14), lowerEdgeY + dpToPx(180));
        leftDecorPath.moveTo(seatAreaWidth - (float) (innerEdgeX * 2.7), lowerEdgeY + dpToPx(200));
        leftDecorPath.quadTo(seatAreaWidth * 3 / 4 - dpToPx(10), lowerEdgeY + dpToPx(220), seatAreaWidth / 2 + dpToPx(12), lowerEdgeY + dpToPx(220));
        // Three diagonal strokes rise inward from each canvas edge, each 40 dp (scaled) higher at
        // its inner end.
        leftDecorPath.moveTo(0, lowerEdgeY + dpToPx(140));
        leftDecorPath.lineTo((float) (leftEdgeX * 1.45), lowerEdgeY + dpToPx(100));
        rightDecorPath.moveTo(seatAreaWidth, lowerEdgeY + dpToPx(140));
        rightDecorPath.lineTo(seatAreaWidth - (float) (leftEdgeX * 1.45), lowerEdgeY + dpToPx(100));
        leftDecorPath.moveTo(0, lowerEdgeY + dpToPx(230));
        leftDecorPath.lineTo((float) (leftEdgeX * 2.75), lowerEdgeY + dpToPx(190));
        rightDecorPath.moveTo(seatAreaWidth, lowerEdgeY + dpToPx(230));
        rightDecorPath.lineTo(seatAreaWidth - (float) (leftEdgeX * 2.75), lowerEdgeY + dpToPx(190));
        leftDecorPath.moveTo(0, lowerEdgeY + dpToPx(300));
        leftDecorPath.lineTo((float) (leftEdgeX * 4.5), lowerEdgeY + dpToPx(260));
        rightDecorPath.moveTo(seatAreaWidth, lowerEdgeY + dpToPx(300));
        rightDecorPath.lineTo(seatAreaWidth - (float) (leftEdgeX * 4.5), lowerEdgeY + dpToPx(260));
        canvas.drawPath(leftArcPath, thickLinePaint);
        canvas.drawPath(rightArcPath, thickLinePaint);
        canvas.drawPath(leftDecorPath, thinLinePaint);
        canvas.drawPath(rightDecorPath, thinLinePaint);
    }

    // 更新translateY值
    public void setTranslatetY(int translateY) {
        // Only invalidates: the cached seat image is reused and just the red frame moves.
        if (!initialized) return;
        this.translateY = translateY;
        // 当偏移量变化时，需要重绘视图
        invalidate();
    }

    // 缓存标志
    public boolean cacheValid = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (!initialized)
            return;

        // Rebuilding happens lazily here, so several stale marks before one frame cost a single
        // render.
        if (!cacheValid) {
            drawToCache();

        }
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            canvas.drawBitmap(cacheBitmap, 0, 0, borderPaint);
        }
        if (panelVisible) {
            // Clamps the frame so it stays on the canvas. With canvasHeight 600, indicatorHeight
            // 100 and inset 1: translateY 200 gives a frame from 200 to 300; translateY 550 gives
            // one from 501 to 599.
            int top = Math.min(translateY + indicatorHeight, canvasHeight - strokeInset);
            int bottom = Math.min(canvasHeight - indicatorHeight + strokeInset, translateY);
            // The variable named bottom is the rect's top edge and top is its bottom edge; left
            // and right are inset by 2 and 3 strokes.
            Rect rect = new Rect(strokeInset * 2 + 0, bottom, canvasWidth - strokeInset * 3, top);
            canvas.drawRect(rect, borderPaint);
        }

    }

    // 面板可见状态标志
    public boolean panelVisible = true;

    public void showPanel() {
        // Without seat data there is nothing to show, so the view is hidden instead.
        if (!initialized) {
            if (getVisibility() != GONE)
                this.setVisibility(GONE);
            return;
        }
        if (panelVisible) {
            return;
        }
        // The flag flips before the animation starts, so repeated calls during the slide are
        // ignored.
        panelVisible = true;

        // 从屏幕左侧滑入的动画
        ValueAnimator slideAnimator = ValueAnimator.ofInt(-canvasWidth-10, 10);
        // The left margin goes from −(canvasWidth + 10) to 10, so the slide starts fully off
        // screen if the view is canvasWidth wide.
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new AccelerateInterpolator());
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int leftMargin = (int) animation.getAnimatedValue();
                // The layout params must be CoordinatorLayout.LayoutParams, or this cast throws on
                // the first frame.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                        SeatOverView.this.getLayoutParams();
                params.setMargins(leftMargin, topOffset, 0, 0);
                SeatOverView.this.setLayoutParams(params);
            }
        });

        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is restored at the start so the slide is seen; hidePanel never
                // changes visibility.
                SeatOverView.this.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        slideAnimator.start();
    }

    public void hidePanel() {
        if (!panelVisible) return;
        // Flipped first so a second call during the slide is a no-op.
        panelVisible = false;

        // 滑出屏幕动画
        ValueAnimator slideAnimator = ValueAnimator.ofInt(10, -canvasWidth+10);
        // The margin ends at −canvasWidth + 10, so the view's right 10 px stay on screen if it is
        // canvasWidth wide.
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new AccelerateInterpolator());
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int leftMargin = (int) animation.getAnimatedValue();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                        SeatOverView.this.getLayoutParams();
                params.setMargins(leftMargin, topOffset, 0, 0);
                SeatOverView.this.setLayoutParams(params);

            }
        });

        slideAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        slideAnimator.start();
    }

    public void setSeatChangeListener(SeatCallback mSeatChangeListener) {

    }

    @Override
    public void setBookSeatNoList(List<String> seatNoList) {
        // Replaces the list without adding the "" placeholder, so an empty list makes
        // setSeatStatus ignore every index.
        bookedSeatNos.clear();
        bookedSeatNos.addAll(seatNoList);
        // A fresh bitmap makes the next render start blank, so previously booked seats do not show
        // through.
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            // 重新创建缓存Bitmap
            cacheBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_4444);
        }
        cacheValid = false;
        // postInvalidate also works from outside the UI thread.
        postInvalidate();
    }

    @Override
    public void setAsrSeatList(List<String> asrSeatNos) {
        // The cache is not marked stale here, so the change appears at the next rebuild triggered
        // elsewhere.
        this.asrSeatNos.clear();
        this.asrSeatNos.addAll(asrSeatNos);
    }

    @Override
    public void setIndexSeatNo(int index, String seatNo) {
    }

    @Override
    public void setSelectIndex(int index) {
    }

    /**
     * The seat chosen for passenger index is drawn as booked from the next redraw on.
     */
    @Override
    public void setSeatStatus(int index, String seatNo) {
        // An out-of-range index is ignored without a redraw.
        if (index >= 0 && index < bookedSeatNos.size()) {
            bookedSeatNos.set(index, seatNo);
            refresh();
        }
    }

    /**
     * Only the "$" seats drawn so far are kept (see `seatMap`); any other seat number gives null.
     */
    @Override
    public SeatModel getSeatModel(String seatNo) {
        Object seat = seatMap == null ? null : seatMap.get(seatNo);
        // A JSON round trip maps the raw seat map onto SeatModel; the map also carries the
        // colTitle, rownum, seatType and wingFlag values drawSeats copied into it.
        return seat == null ? null : JsonUtils.fromJson(JsonUtils.toJsonString(seat), SeatModel.class);
    }

    @Override
    public void refresh() {
        // Reuses the current bitmap, so the new render is drawn over the previous pixels.
        cacheValid = false;
        postInvalidate();
    }

    /**
     * The overview's animation is its panel sliding in.
     */
    @Override
    public void startAnimation() {
        showPanel();
    }

    /**
     * dp 转 px，并按 sizeDivisor 缩小
     *
     * @param dpValue 尺寸
     * @return 返回缩小后的 px 值
     */
    private int dpToPx(float dpValue) {
        float density = this.getContext().getResources().getDisplayMetrics().density;
        // The cast comes before the integer division: at density 3, 16 dp gives (int) 48.5 = 48,
        // then 48 / 9 = 5; 1 dp gives 0.
        return (int) (dpValue * density + 0.5f) / sizeDivisor;
    }

    /**
     * sp 转 px，并按 sizeDivisor 缩小
     *
     * @param spValue 文字尺寸
     * @return 返回缩小后的 px 值
     */
    private int spToPx(float spValue) {
        float scaledDensity = this.getContext().getResources().getDisplayMetrics().scaledDensity;
        // At scaled density 3, 14 sp gives 42 / 9 = 4 px text.
        return (int) (spValue * scaledDensity + 0.5f) / sizeDivisor;
    }

    /**
     * Chooses the icon in getSeatBitmap: Normal yellow for free seats, Selected gray and
     * UnSelected the checkin_seat_v drawables for seats in selectedSeatNos, and Selecting blue for
     * booked seats.
     */
    enum SeatState {
        Normal,      // 正常空位
        Selected,    // 已订座
        Selecting,   // 选中
        UnSelected   // 未选中
    }
}
