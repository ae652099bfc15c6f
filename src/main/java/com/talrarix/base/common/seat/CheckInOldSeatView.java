/*
 * Draws a check-in seat map as a grid of seat icons under a row of column letters, with row labels
 * at the left, and turns taps on that grid into seat callbacks. The constructor and initDimensions
 * derive one cell pitch (seatSize + seatMargin) from a drawable's width, the screen width and the
 * column count. Both onDraw and the tap handler then place rows and columns by that pitch. Seats
 * the caller has picked live in bookSeatNoList; when asrSeatList has two or more entries it holds
 * one slot per passenger, filled through setSelectIndex plus a tap or through setSeatStatus.
 * onDraw also refills exitMap, ecShowMap and seatMap, which hasExit, getEcShow and getSeatPrice
 * read afterwards.
 */
package com.talrarix.base.common.seat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.util.AppUtil;
import app.util.DensityUtilsKt;
import app.util.NumberFormatter;
import app.util.StringUtils;

import com.talrarix.base.R;
import com.talrarix.base.model.seat.SeatModel;
import com.talrarix.base.model.seat.SeatRowModel;
import com.valbedor.mobilepayment.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import app.common.JsonUtils;

import seat.draw.SeatBitmapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@NBSInstrumented
public class CheckInOldSeatView extends BaseSeatView implements SeatSelectionView {
    /**
     * Factor applied to the icon-derived seat size so the grid fills the screen width; set in
     * initDimensions and capped at SeatConstants.scaleFactor.
     */
    float scale; // 缩放因子
    int rowCount = 0; // 总行数
    int columnCount = 0; // 总列数
    /**
     * Gap between cells, a quarter of seatSize; seatSize + seatMargin is the pitch used for every
     * row and column position, both when drawing and when mapping taps.
     */
    protected float seatMargin; // 座位格之间的间距
    /**
     * Left edge of the grid; initDimensions recomputes it so the grid is centred horizontally.
     */
    private float paddingLeft = 0; // 左侧内边距
    protected float seatSize = 0;  // 座位格子尺寸
    private String[] columnLabels = null; // 列标签

    private SeatCallback seatChangeListener;

    /**
     * Every pixel size here is divided by this value, so 2 draws the map at half size; above 1,
     * touches are ignored.
     */
    public int viewMode = 1;// 1 正常显示模式，大于1表示缩图模式

    // 座位颜色
    private final Map<String, String> seatColorMap = new HashMap<>();
    /**
     * Single taps are mapped to a grid cell: a tap at x 190, y 300 with paddingLeft 40, seatSize
     * 80 and seatMargin 20 gives col (190 - 40) / 100 = 1 and row (300 - 80) / 100 = 2.
     */
    private final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {

            if (onlyView) {
                return true;
            }

            // Taps left or right of the padding, in the column-label strip above seatSize, or
            // below the last row are consumed without effect.
            int x = (int) event.getX();
            int y = (int) event.getY();

            // 检查点击是否在座位区域内
            if (x < paddingLeft || x > getWidth() - paddingLeft || y < seatSize || y > (seatRows.size() + 1) * (seatSize + seatMargin)) {
                return true;
            }

            // 计算点击的列和行
            int col = (int) ((x - paddingLeft) / (seatSize + seatMargin));
            // The row index counts '##' rows as well, the same way onDraw positions rows by list
            // index.
            int row = (int) ((y - seatSize) / (seatSize + seatMargin));

            // 检查点击的座位是否有效
            if (row < seatRows.size()) {
                // Rows may be shorter than the column count; a tap beyond the row's last seat does
                // nothing.
                if (col < seatRows.get(row).getRow().size()) {

                    SeatModel seatInfo = seatRows.get(row).getRow().get(col);
                    // Seats rejected by isSeatSelectable are ignored, so handleSeatClick only sees
                    // '*' and '$' seats or seats listed in asrSeatList.
                    if (!isSeatSelectable(seatInfo)) {
                        return true;
                    }

                    handleSeatClick(seatInfo, x, y);
                }
            }
            return true;
        }
    });
    /**
     * Used for screen metrics and icon decoding in initDimensions, so it must be set before that
     * runs.
     */
    private AppCompatActivity activity;
    private List<SeatRowModel> seatRows;
    // 式可选座位列表
    private List<String> asrSeatList;
    /**
     * Rebuilt on each onDraw from seats with a non-empty exit value; hasExit reads it, so it stays
     * empty until the first draw.
     */
    public Map<String, String> exitMap;// 有出口标识的座位编号
    // 座位号--对应该座位的 ifECShow 标识
    public Map<String, String> ecShowMap;
    /**
     * One slot per passenger in multi-passenger mode, where an empty string marks a passenger
     * without a seat; onDraw paints listed seats blue.
     */
    public List<String> bookSeatNoList;// 存放已选择的seatNo
    /**
     * -1 means no passenger slot is chosen; a multi-passenger tap made while a slot is chosen
     * writes into it and then resets this to -1.
     */
    private int selectIndex = -1;// 记录选择的index
    private boolean onlyView = false;// 控制能不能点击修改座位，false可以，true只用显示不能点击
    private boolean hideSeatPosition = false;

    /**
     * Filled by buildSelectableSeats and again by onDraw with every '$' seat; getSeatModel and
     * getSeatPrice look seats up here.
     */
    public Map<String, SeatModel> seatMap;// 付费座位（$）编号 -> 座位

    /**
     * @param asrSeatList 式可选座位列表  1个元素我们都当成没有传
     */
    public CheckInOldSeatView(AppCompatActivity activity, List<SeatRowModel> list, List<Map<String, Object>> seatColorList, List<String> asrSeatList, String seatsColumn, int viewModeNew) {
        super(activity);
        this.exitMap = new HashMap<>();
        this.ecShowMap = new HashMap<>();

        this.activity = activity;
        this.seatRows = list;
        // asrSeatList is copied, so later changes to the caller's list do not reach the view;
        // setAsrSeatList replaces the contents of this copy.
        this.asrSeatList = new ArrayList<>();
        if (asrSeatList != null) {
            this.asrSeatList.addAll(asrSeatList);
        }
        this.seatMap = new HashMap<>();

        // Each character of seatsColumn becomes one column label, and the label count fixes
        // columnCount and the width per column; '=' labels are left blank in onDraw.
        this.columnLabels = new String[seatsColumn.length()];
        for (int i = 0; i < seatsColumn.length(); i++) {
            this.columnLabels[i] = seatsColumn.substring(i, i + 1);
        }

        this.viewMode = viewModeNew;

        // The passenger slots start out holding the same seat numbers as asrSeatList, one slot per
        // entry.
        this.bookSeatNoList = new ArrayList<>();
        if (asrSeatList != null) {
            this.bookSeatNoList.addAll(asrSeatList);
        }

        if (seatColorList != null && seatColorList.size() > 0) {
            for (int i = 0; i < seatColorList.size(); i++) {
                Map<String, Object> item = seatColorList.get(i);
                // Key and value are both the item's seatColor, as a string or empty.
                seatColorMap.put(NumberFormatter.toStringOrEmpty(item.get("seatColor")), NumberFormatter.toStringOrEmpty(item.get("seatColor")));
            }
        }
        // Must run after columnLabels and seatRows are set, since it divides the screen width by
        // the label count and counts the rows.
        initDimensions();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //小文字画笔
        numberPaint = new Paint();
        numberPaint.setAntiAlias(true);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setColor(Color.WHITE);

        // Runs after asrSeatList is filled, because it does nothing when that list has two or more
        // entries.
        buildSelectableSeats();
    }

    /**
     * Decides which callback a tap fires. With fewer than two asrSeatList entries, an exit seat
     * goes to onSeatClicked with slot 0 and any other seat goes to onSeatStateChanged. With two or
     * more entries and no slot chosen, every seat goes to onSeatStateChanged.
     */
    private void handleSeatClick(SeatModel seatInfoJson, int x, int y) {

        if (asrSeatList.size() >= 2) {
            if (-1 == selectIndex) {// 未指定选择的index
                if (null != seatChangeListener) {
                    seatChangeListener.onSeatStateChanged(StringUtils.emptyIfBlank(seatInfoJson.getSeatNO()), StringUtils.emptyIfBlank(seatInfoJson.getExtraSeat()), x, y, !TextUtils.isEmpty(seatInfoJson.getExit()), getEcShow(seatInfoJson.getSeatNO()));
                }
            } else {
                // Example: with slots ['12A','12B'] and selectIndex 0, tapping 12B sets slot 1 to
                // '' and slot 0 to 12B, giving ['12B',''], then onSeatsLoaded fires. Tapping 12A
                // instead clears slot 0 without a callback.
                if (bookSeatNoList.contains(seatInfoJson.getSeatNO())) {// 选中的是已选中的座位
                    if (!Objects.equals(seatInfoJson.getSeatNO(), bookSeatNoList.get(selectIndex))) {// 不是点击同一个座位

                        // An exit seat is handed to onSeatClicked for the chosen slot, and the
                        // method returns before selectIndex is reset or the view redrawn; with no
                        // listener it falls through to the move below.
                        if (!TextUtils.isEmpty(seatInfoJson.getExit())) {
                            if (null != seatChangeListener) {
                                seatChangeListener.onSeatClicked(selectIndex, seatInfoJson.getSeatNO(), x, y, seatInfoJson.getIfECShow());
                                return;
                            }
                        }

                        for (int i = 0; i < bookSeatNoList.size(); i++) {
                            if (Objects.equals(seatInfoJson.getSeatNO(), bookSeatNoList.get(i))) {
                                bookSeatNoList.set(i, "");
                                bookSeatNoList.set(selectIndex, seatInfoJson.getSeatNO());
                                if (null != seatChangeListener) {
                                    seatChangeListener.onSeatsLoaded(bookSeatNoList);
                                }
                                break;
                            }
                        }

                    } else {
                        bookSeatNoList.set(selectIndex, "");
                    }

                } else {

                    // For a seat no passenger holds, an exit seat goes to onSeatClicked under the
                    // same early return; any other seat goes to onSeatStateChanged.
                    if (!TextUtils.isEmpty(seatInfoJson.getExit())) {
                        if (null != seatChangeListener) {
                            seatChangeListener.onSeatClicked(selectIndex, seatInfoJson.getSeatNO(), x, y, seatInfoJson.getIfECShow());
                            return;
                        }
                    }

                    if (null != seatChangeListener) {
                        seatChangeListener.onSeatStateChanged(StringUtils.emptyIfBlank(seatInfoJson.getSeatNO()), StringUtils.emptyIfBlank(seatInfoJson.getExtraSeat()), x, y, !TextUtils.isEmpty(seatInfoJson.getExit()), getEcShow(seatInfoJson.getSeatNO()));
                    }
                }
                // Reached after every path that did not return early, so the next tap starts with
                // no chosen slot.
                selectIndex = -1;
            }
        } else {

            if (!TextUtils.isEmpty(seatInfoJson.getExit())) {
                if (null != seatChangeListener) {
                    seatChangeListener.onSeatClicked(0, seatInfoJson.getSeatNO(), x, y, seatInfoJson.getIfECShow());
                    return;
                }
            }

            if (null != seatChangeListener) {
                seatChangeListener.onSeatStateChanged(StringUtils.emptyIfBlank(seatInfoJson.getSeatNO()), StringUtils.emptyIfBlank(seatInfoJson.getExtraSeat()), x, y, !TextUtils.isEmpty(seatInfoJson.getExit()), getEcShow(seatInfoJson.getSeatNO()));
            }
        }
        // Skipped by the early returns after onSeatClicked.
        invalidate();
    }

    /**
     * 按比例缩放Bitmap
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {

        // Divides by viewMode as well as scaling, so the icons match seatSize, which
        // initDimensions also divided by viewMode; a 60 px icon at scale 1.5 and viewMode 2
        // becomes 45 px.
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale) / viewMode, (int) (bitmap.getHeight() * scale) / viewMode, true);
    }

    /**
     * 遍历获取付费座位列表
     */
    private void buildSelectableSeats() {
        // Returns without scanning when there are no rows or when asrSeatList has two or more
        // entries; onDraw still adds '$' seats to seatMap on each draw.
        if (null == seatRows || seatRows.size() == 0 || asrSeatList.size() > 1) {
            return;
        }
        for (int row = 0; row < seatRows.size(); row++) {
            List<SeatModel> seats = seatRows.get(row).getRow();
            int numCols = seats.size();

            // '##' rows and '=' seat numbers are skipped here, as in onDraw.
            if ("##".equals(seatRows.get(row).getRownum())) {
                continue;
            }
            for (int col = 0; col < numCols; col++) {
                SeatModel sinfo = seats.get(col);

                String optional = sinfo.getOptional();
                String seatNo = sinfo.getSeatNO();
                if ("=".equals(seatNo)) {
                    continue;
                }

                if ("$".equals(optional)) {

                    seatMap.put(seatNo, sinfo);

                }
            }
        }


    }

    /**
     * 刷新接口
     */
    public void refresh() {
        // Recomputes sizes and icons before asking for a redraw; postInvalidate lets this be
        // called off the UI thread.
        initDimensions();
        postInvalidate();
    }

    @Override
    public SeatModel getSeatModel(String seatNo) {

        // Returns null for an empty number or for one that is not a '$' seat collected in seatMap.
        if (TextUtils.isEmpty(seatNo)) {
            return null;
        }

        if (seatMap.size() == 0) {
            return null;
        }

        if (!seatMap.containsKey(seatNo)) {
            return null;
        }

        return seatMap.get(seatNo);
    }

    @Override
    public void setSeatStatus(int index, String seatNo) {
        // In multi-passenger mode the seat is first removed from every other slot so it is held
        // only once: ['12A','12B'] with setSeatStatus(1, '12A') gives ['', '12A']. Here index must
        // be a valid slot and seatNo non-null. Otherwise the list is reduced to this one seat.
        if (asrSeatList.size() >= 2) {

            for (int i = 0; i < bookSeatNoList.size(); i++) {
                if (i != index && seatNo.equals(bookSeatNoList.get(i))) {
                    bookSeatNoList.set(i, "");
                }
            }

            bookSeatNoList.set(index, seatNo);

            if (null != seatChangeListener) {
                seatChangeListener.onSeatsLoaded(bookSeatNoList);
            }

            selectIndex = -1;
        } else {
            bookSeatNoList.clear();
            bookSeatNoList.add(seatNo);

            if (null != seatChangeListener) {
                seatChangeListener.onSeatsLoaded(bookSeatNoList);
            }
        }

        invalidate();
    }

    /**
     * 作用 ：按缩放因子和显示模式计算动态文本大小
     */
    protected int getTextSize() {
        // Example: if 10sp is 30 px, scale 1.5 and viewMode 2 give 45 / 2 = 22 px, truncated at
        // each step.
        int height = (int) (DensityUtilsKt.spToPx(getContext(), 10) * scale);
        return height / viewMode;
    }


    public void drawSeatIcon(Canvas canvas, Bitmap icon1, int i, int j) {
        // x adds half a margin to offset the icon inside its cell; y starts one pitch down,
        // leaving the first pitch for column labels, so row i is drawn at (i + 1) pitches.
        canvas.drawBitmap(icon1, paddingLeft + j * (seatSize + seatMargin) + seatMargin / 2, i * (seatSize + seatMargin) + (seatSize + seatMargin), null);

    }

    /*
     * 函数作用：根据seatNO取对应座位图MAP中获取座位金额
     */
    public String getSeatPrice(String seatNO) {
        // Returns an empty string when the number is empty or is not a '$' seat recorded in
        // seatMap.
        if (TextUtils.isEmpty(seatNO)) {
            return "";
        }

        if (seatMap.size() == 0) {
            return "";
        }

        if (!seatMap.containsKey(seatNO)) {
            return "";
        }

        SeatModel item = seatMap.get(seatNO);

        if (item == null) {
            return "";
        }

        return item.getPrice();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // exitMap is rebuilt from scratch on every draw, so it only reflects the seats drawn last
        // time.
        exitMap.clear();

        // The colour is set again here because drawExitLabel leaves textPaint white.
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_drak_gray));
        textPaint.setTextSize(getTextSize());// 设置动态文本大小

        // 绘制列标签
        for (int numCount = 0; numCount < columnCount; numCount++) {
            if (!"=".equals(columnLabels[numCount])) {
                // Labels are centred on each column and drawn half a seat below the top.
                canvas.drawText(columnLabels[numCount], paddingLeft + numCount * (seatSize + seatMargin) + seatSize / 2, seatSize / 2,
                        textPaint);
            }
        }

        // 绘制座位
        if (null != seatRows) {
            // Row labels sit midway across the left padding and are centred vertically on the icon
            // height.
            int bpHeight = iconNormal.getWidth();
            // 绘制行标签
            for (int l = 0; l < seatRows.size(); l++) {
                String rowNum = seatRows.get(l).getRownum();
                if ("##".equals(rowNum)) {
                    continue;
                }

                canvas.drawText(rowNum, paddingLeft / 2, (l + 1) * (seatSize + seatMargin) + bpHeight / 2 + getTextHeight(textPaint, rowNum) / 2, textPaint);
            }

            // Smaller text size for the exit badges drawn in the seat loop.
            textPaint.setTextSize(scaleDp(5));
            for (int k = 0; k < seatRows.size(); k++) {
                List<SeatModel> seats = seatRows.get(k).getRow();
                int numCols = seats.size();

                if ("##".equals(seatRows.get(k).getRownum())) {
                    continue;
                }
                for (int col = 0; col < numCols; col++) {

                    SeatModel sinfo = seats.get(col);

                    // 获取座位信息
                    String optional = sinfo.getOptional();
                    String seatNo = sinfo.getSeatNO();
                    if ("=".equals(seatNo)) {
                        continue;
                    }

                    // 根据座位可选状态确定图标类型
                    if ("C".equals(optional) || "X".equals(optional)) {
                        // For 'C' and 'X' codes, seats numbered 'E' are not drawn; the rest show
                        // blue or plain when listed in asrSeatList and gray otherwise.
                        if ("E".equals(seatNo)) {
                            continue;
                        }
                        if (asrSeatList.contains(seatNo)) {
                            if (isBooked(sinfo)) {
                                drawSeatIcon(canvas, iconBlue, k, col);
                                drawSeatNumber(canvas, seatNo, k, col);
                            } else {
                                //可被选择

                                drawSeatIcon(canvas, iconNormal, k, col);
                            }
                        } else {
                            //不可被选择
                            drawSeatIcon(canvas, iconGray, k, col);

                        }
                    } else if ("*".equals(optional)) {
                        // '*' seats show blue with a passenger number when booked, and plain
                        // otherwise.
                        if (isBooked(sinfo)) {
                            // 已选座位

                            drawSeatIcon(canvas, iconBlue, k, col);
                            drawSeatNumber(canvas, seatNo, k, col);
                        } else {

                            // 普通空闲座位

                            drawSeatIcon(canvas, iconNormal, k, col);
                        }
                    } else if ("$".equals(optional)) {

                        // 付费座位
                        seatMap.put(seatNo, sinfo);
                        // An unbooked '$' seat gets an icon built from its own hex colour through
                        // SeatBitmapUtil, on every draw.
                        String	seatColor=sinfo.getHexSeatColor();
                        if (isBooked(sinfo)) {

                            // 已选座位
                            drawSeatIcon(canvas, iconBlue, k, col);
                            drawSeatNumber(canvas, seatNo, k, col);
                        } else {
                            Bitmap iconPay = SeatBitmapUtil.createSeatStatusBitmap(this, "UN_PAY_SELECT", seatColor, seatSize, getSeatBgAlpha());
                            drawSeatIcon(canvas, iconPay, k, col);

                        }
                    } else if (".".equals(optional) || "!".equals(optional) || "V".equals(optional)) {
                        // '.', '!' and 'V' seats listed in asrSeatList behave like open seats; the
                        // others use the checked icon.
                        if (asrSeatList.contains(seatNo)) {
                            if (isBooked(sinfo)) {
                                drawSeatIcon(canvas, iconBlue, k, col);
                                drawSeatNumber(canvas, seatNo, k, col);
                            } else {
                                drawSeatIcon(canvas, iconNormal, k, col);
                            }
                        } else {
                            drawSeatIcon(canvas, iconChecked, k, col);

                        }
                    } else {
                        // Any other code draws nothing and also skips the exit and ecShow
                        // bookkeeping below.
                        continue;
                    }
                    // The exit badge sits at the top-left of the seat cell, the same point as the
                    // icon.
                    if (!TextUtils.isEmpty(sinfo.getExit())) {
                        if (null != exitMap) {
                            exitMap.put(seatNo, seatNo);
                        }
                        String exitStr = sinfo.getExit();
                        drawExitLabel(canvas, exitStr, paddingLeft + col * (seatSize + seatMargin) + seatMargin / 2,
                                (k + 1) * (seatSize + seatMargin));
                    }
                    if (!TextUtils.isEmpty(sinfo.getIfECShow())) {
                        // ecShowMap is only filled while drawing, so getEcShow returns '' for a
                        // seat until that seat has been drawn.
                        ecShowMap.put(seatNo, sinfo.getIfECShow());
                    }
                }
            }
        }
    }

    private Paint textPaint;
    private Paint numberPaint;


    /**
     * Draws a rounded square a third of the seat size in the select colour, with the exit text in
     * white and its baseline two-thirds of the way down; textPaint stays white afterwards.
     */
    public void drawExitLabel(Canvas canvas, String exitStr, float x, float y) {
        Rect textBounds = new Rect();
        textPaint.getTextBounds(exitStr, 0, exitStr.length(), textBounds);

        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.calendar_select_color));
        RectF rect = new RectF(x, y, x + seatSize / 3, y + seatSize / 3);
        canvas.drawRoundRect(rect, 6, 6, textPaint);

        textPaint.setColor(Color.WHITE);
        canvas.drawText(exitStr, x + rect.width() / 2, y + rect.height() * 2 / 3, textPaint);
    }

    public void drawSeatNumber(Canvas canvas, String seatNo, int i, int j) {
        // No passenger numbers are drawn when exactly one seat is booked, in view-only mode, or
        // when positions are hidden.
        if (1 == bookSeatNoList.size()) {
            return;
        }

        if (onlyView) {
            return;
        }

        if (hideSeatPosition) {
            return;
        }

        int textSize = scaleDp(10);
        numberPaint.setTextSize(textSize);
        // The number shown is the seat's 1-based slot: with ['12A','12C'], seat 12C shows 2.
        String number = String.valueOf(bookSeatNoList.indexOf(seatNo) + 1);

        // x centres the text in the cell by subtracting half its measured width; y uses the cell's
        // vertical middle as the baseline.
        float x = paddingLeft + j * (seatSize + seatMargin) + seatMargin / 2 + seatSize / 2 - getTextWidth(numberPaint, number) / 2;
        float y = (i + 1) * (seatSize + seatMargin) + seatSize / 2;
        canvas.drawText(number, 0, number.length(), x, y, numberPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height is the rows' total pitch plus 380dp divided by viewMode, and width is the
        // viewMode-scaled screen width; in normal mode the height is at least the screen height.
        if (viewMode > 1) {
            int desiredHeight = (int) (seatRows.size() * (seatSize + seatMargin) + scalePixels(DensityUtilsKt.dpToIntPx(getContext(), 380)));
            setMeasuredDimension(screenWidth, desiredHeight);
        } else {
            int desiredHeight = (int) (seatRows.size() * (seatSize + seatMargin) + scalePixels(DensityUtilsKt.dpToIntPx(getContext(), 380)));

            setMeasuredDimension(screenWidth, Math.max(desiredHeight, AppUtil.getScreenHeight(null)));
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Thumbnail and view-only modes swallow touches; otherwise returning true keeps the
        // gesture's later events flowing to the detector.
        if (viewMode > 1) {
            return true;
        }

        if (onlyView) {
            return true;
        }

        gestureDetector.onTouchEvent(event);
        return true;
    }

    public int scaleDp(int size) {
        // Converts through spToPx, then applies scale and viewMode the same way getTextSize does.
        int s = (int) (DensityUtilsKt.spToPx(getContext(), size) * scale);
        return s / viewMode;
    }

    public float getTextHeight(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Divided by viewMode, unlike getTextWidth.
        return rect.height() / viewMode;
    }

    public float getTextWidth(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    public int scalePixels(int px) {
        // Integer division, so 25 px at viewMode 2 gives 12.
        return px / viewMode;
    }

    @Override
    public void setAsrSeatList(List<String> asrSeatList) {
        // Clears and refills the internal copy, so a null argument leaves it empty, which means
        // single-passenger mode; seatMap is not rebuilt.
        this.asrSeatList.clear();
        if (asrSeatList != null) {
            this.asrSeatList.addAll(asrSeatList);
        }
        invalidate();
        LogUtils.i("setAsrSeatList:" + JsonUtils.toJson(this.asrSeatList));
    }

    @Override
    public void setBookSeatNoList(List<String> bookSeatNoList) {
        // Keeps the caller's list itself rather than a copy, so tap handling and setSeatStatus
        // write into it with set, and it must allow that.
        this.bookSeatNoList = bookSeatNoList;
        invalidate();
    }

    public void setHideSeatPosition(boolean hideSeatPosition) {
        this.hideSeatPosition = hideSeatPosition;
    }

    public void setOnlyView(boolean onlyView) {
        this.onlyView = onlyView;
    }


    public void setSeatChangeListener(SeatCallback seatChangeListener) {
        this.seatChangeListener = seatChangeListener;
    }

    @Override
    public void setSelectIndex(int selectIndex) {
        // The passenger slot the next tap fills in multi-passenger mode, or -1.
        this.selectIndex = selectIndex;
    }

    /**
     * Returns 'Y' only when rqSeatNo names a 'V' seat and aSeatNo names a seat that is not 'V'.
     * The scan returns 'N' as soon as rqSeatNo matches a non-'V' seat or aSeatNo matches a 'V'
     * seat. If aSeatNo is never found, isASeatCanSelect stays true and the result is 'N'. Example:
     * 12A marked '*' and 14C marked 'V' give 'Y'.
     */
    public String checkSeatChange(String aSeatNo, String rqSeatNo) {

        if (TextUtils.isEmpty(rqSeatNo) || TextUtils.isEmpty(aSeatNo)) {
            return "N";
        }

        // 同一座位返回 N
        if (aSeatNo.equals(rqSeatNo)) {
            return "N";
        }

        boolean isRqChangeSeatV = false;

        boolean isASeatCanSelect = true;

        for (int i = 0; i < seatRows.size(); i++) {

            SeatRowModel arr = seatRows.get(i);
            for (int j = 0; j < arr.getRow().size(); j++) {
                SeatModel sinfo = arr.getRow().get(j);
                String seatNo = NumberFormatter.toStringOrEmpty(sinfo.getSeatNO());
                String optional = NumberFormatter.toStringOrEmpty(sinfo.getOptional());

                if (rqSeatNo.equals(seatNo)) {

                    if ("V".equals(optional)) {
                        isRqChangeSeatV = true;
                    } else {
                        return "N";
                    }
                }

                if (aSeatNo.equals(seatNo)) {

                    if ("V".equals(optional)) {
                        return "N";
                    } else {
                        isASeatCanSelect = false;
                    }
                }
            }
        }

        if (isRqChangeSeatV && !isASeatCanSelect) {
            return "Y";
        }
        return "N";
    }


    public String getEcShow(String seatNO) {

        // Reads values recorded by onDraw; seats not recorded give ''.
        if (TextUtils.isEmpty(seatNO)) {
            return "";
        }

        if (ecShowMap == null) {
            return "";
        }

        return NumberFormatter.toStringOrEmpty(ecShowMap.get(seatNO));
    }

    public boolean isSeatSelectable(SeatModel seatInfoJson) {
        LogUtils.i(JsonUtils.toJson(asrSeatList));
        String seatOption = seatInfoJson.getOptional();

        // '*' and '$' seats are always tappable; any other code is tappable only when the seat is
        // in asrSeatList.
        if ("*".equals(seatOption) || "$".equals(seatOption)) {
            return true;
        } else if (".".equals(seatOption) && asrSeatList.contains(seatInfoJson.getSeatNO())) {
            return true;
        } else {
            return asrSeatList.contains(seatInfoJson.getSeatNO());
        }
    }


    public boolean hasExit(String seatNO) {

        if (TextUtils.isEmpty(seatNO)) {
            return false;
        }

        if (exitMap == null) {
            return false;
        }

        // True only for a seat whose exit value was recorded during the last onDraw.
        return !TextUtils.isEmpty(NumberFormatter.toStringOrEmpty(exitMap.get(seatNO)));
    }


    public boolean isBooked(SeatModel sinfo) {
        return bookSeatNoList.contains(sinfo.getSeatNO());
    }


    private int screenWidth;

    /**
     * 作用 ：初始化缩放因子、布局参数、座位图等
     */
    public void initDimensions() {
        // 获取设备屏幕的实际尺寸
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the system bars, so this is the full display width.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = scalePixels(metrics.widthPixels);// 按显示模式缩放屏幕宽度
        // 初始化座位缩略图并计算实际尺寸
        Bitmap originalBitmap = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_rect_normal);
        // 设置列数和行数
        columnCount = columnLabels.length;
        rowCount = seatRows.size();
        // 设置左侧内边距
        paddingLeft = scalePixels(DensityUtilsKt.dpToIntPx(activity, 20));
        // 座位尺寸取图标宽度，间距为其四分之一
        seatSize = scalePixels(originalBitmap.getWidth());
        // Before scaling, each seat is the icon width divided by viewMode, and the margin is a
        // quarter of that.
        seatMargin = seatSize / 4;

        if (viewMode > 1) {
            LogUtils.i("seatMargin:" + seatMargin + "     seatWidth:" + seatSize + "    paddingLeft:" + paddingLeft);
        }

        // 根据屏幕宽度和列数计算缩放因子
        scale = (screenWidth - paddingLeft * 2) / columnLabels.length / (seatSize + (int) seatSize / 4);
        // Example for the scale just computed: screenWidth 1080, paddingLeft 60, a 60 px icon and
        // 7 columns give 960 / 7 / 75 ≈ 1.83, which is kept unless SeatConstants.scaleFactor is
        // smaller.
        if (scale > SeatConstants.scaleFactor) {
            scale = SeatConstants.scaleFactor;
        }
        // 应用缩放因子调整座位格子间距和尺寸，
        seatMargin *= scale;
        // At scale 1.83 the seat becomes about 110 px and the margin about 27, a pitch of about
        // 137; paddingLeft then becomes (1080 - 7 × 137) / 2 ≈ 60, centring the grid.
        seatSize *= scale;

        // 重新计算左侧内边距，以居中显示座位网格
        paddingLeft = (screenWidth - columnCount * (seatSize + seatMargin)) / 2;
        // 创建不同状态的座位图像，并按当前缩放因子调整其尺寸
        iconNormal = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_rect_normal));
        // The icons are decoded again and scaled to the final size, so this step must come after
        // scale, seatSize and seatMargin are settled.
        iconGray = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_rect_gray));
        iconBlue = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_rect_blue));
        iconChecked = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.checkin_seat_v));

    }

    private Bitmap iconNormal;// 普通座位图标
    private Bitmap iconGray;// 灰色座位图标
    private Bitmap iconBlue;// 蓝色座位图标
    private Bitmap iconChecked;// 不在可选列表中的 . ! V 座位图标


    /**
     * Only passes the context and attributes to the base view; none of the seat data, paints,
     * sizes or icons are set here.
     */
    public CheckInOldSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
