/*
 * Draws a seat map on a grid of square cells and lets the user pick one seat from it. The Activity
 * constructor sorts service descriptions into three price tiers, sizes the cells from the screen
 * width and decodes the seat images. onMeasure and onDraw then lay out a header row of column
 * letters above one grid row per seat row. Each cell has the index gridRow * columnCount + column,
 * with grid row 0 being the header. onDraw fills blockedSeats, which touch handling checks, so a
 * draw must happen before taps count; onTouchEvent updates selectedSeats and onSeatTouched reports
 * the seat through SeatSelectionCallback.
 */
package com.neu.airchina.ui.seatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.common.dialog.AlertDialogHelper;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.talrarix.model.data.premiumseat.OptionalServiceBean;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选座View
 *
 */
@NBSInstrumented
public class PremiumSeatSelectionSeatView extends View {

    //座位图片大小
    int cellSize = 100;
    //行数
    int rowCount = 0;
    //列数
    int columnCount = 0;
    /**
     * Set to 1 once the first-layout cell sizing has run; nothing in this class reads it.
     */
    int scaleDone = 0;
    /**
     * Multiplier applied to cellSize; it is reset to 1 after the first sizing and after each draw,
     * so the later multiplications leave cellSize unchanged.
     */
    double scale;
    /**
     * Grid indices from touches: the previous gesture's down cell, the current down cell, and the
     * cell under the finger on release.
     */
    int prevDownSeat, downSeat, upSeat;
    //首次加载时按屏幕宽度计算座位大小
    boolean firstLayout = true;
    //座位数据
    private List<OptionalServiceBean.PremiumSeatBean> seatRows = new ArrayList<>();
    //高价座位说明
    private ArrayList<String> topTierNames = new ArrayList<>();
    //中价座位说明
    private ArrayList<String> midTierNames = new ArrayList<>();
    //低价座位说明
    private ArrayList<String> lowTierNames = new ArrayList<>();
    //座位选中图片
    private Bitmap bitmapSelected;
    //座位选中排序
    private Bitmap bitmapSelectOrder;
    //座位未选中图片
    private Bitmap bitmapUnselected;
    //不可选座位
    private Bitmap bitmapNullSeat;
    //座位绿色底图
    private Bitmap bitmapGreen;
    //座位蓝色底图
    private Bitmap bitmapBlue;
    //紧急出口底图
    private Bitmap bitmapExit;
    //高价座位底图
    private Bitmap bitmapHighPrice;
    //湖蓝色座位底图
    private Bitmap bitmapLakeBlue;
    //浅绿色座位底图
    private Bitmap bitmapGreenLess;
    //紫色座位底图
    private Bitmap bitmapPurple;
    //座位列标题
    private String seatLayout = null;
    //页面显示屏幕分辨率
    private DisplayMetrics metrics;
    //被选中座位号
    private List<Integer> selectedSeats;
    //不可选座位号
    private List<Integer> blockedSeats;
    //当前页面
    private Activity activity;

    /**
     * 构造
     *
     * @param activity
     */
    public PremiumSeatSelectionSeatView(Activity activity, List<OptionalServiceBean.PremiumSeatBean> seatRows, OptionalServiceBean.OptionalServicelist optionalServicelist, String seatLayout, DisplayMetrics metrics) {
        // Only this constructor loads seat data, metrics, selection lists and bitmaps, so the view
        // should be built with it before it is measured or drawn.
        super(activity);
        this.activity = activity;
        this.seatRows = seatRows;
        this.seatLayout = seatLayout;
        this.metrics = metrics;
        // Decimal places of the price values, e.g. "2.0" parses to 2, which makes 10^2 = 100 the
        // quotient each tier test below expects.
        int numberDecimal = (int) Double.parseDouble(optionalServicelist.numberOfDecimal);
        selectedSeats = new ArrayList<>();
        blockedSeats = new ArrayList<>();
        List<OptionalServiceBean.ServiceInfo> serviceList = optionalServicelist.servicelist;
        for (int i = 0; i < serviceList.size(); i++) {
            OptionalServiceBean.ServiceInfo info = serviceList.get(i);
            int servicePriceTotal;
            if (StringUtils.isEmpty(info.servicePriceTotal)) {
                servicePriceTotal = (int) Double.parseDouble("0");
            } else {
                servicePriceTotal = (int) Double.parseDouble(info.servicePriceTotal);
            }
            // Integer division puts a range of prices in each tier. With numberDecimal 2, a price
            // of 60000 gives 60000/600 = 100 and lands in the top tier. A price of 10000 gives 16
            // there but 10000/100 = 100, so it lands in the middle tier. A price of 5000 gives
            // 5000/50 = 100 and lands in the low tier. The tests run in order, so a price matching
            // an earlier tier is never tested against a later one.
            if (servicePriceTotal / 600 == (int) Math.pow(10, numberDecimal)) {
                topTierNames.add(StringUtils.isEmpty(info.description) ? "" : info.description);
            } else if (servicePriceTotal / 100 == (int) Math.pow(10, numberDecimal)) {
                midTierNames.add(StringUtils.isEmpty(info.description) ? "" : info.description);
            } else if (servicePriceTotal / 50 == (int) Math.pow(10, numberDecimal)) {
                lowTierNames.add(StringUtils.isEmpty(info.description) ? "" : info.description);
            }
        }
        selectedSeats = new ArrayList<>();
        // One extra grid row for the column-letter header, so 30 seat rows give rowCount 31.
        rowCount = seatRows.size() + 1;
        // Every character of seatLayout is one column, including the "#" gap markers.
        columnCount = seatLayout.length();

        if (firstLayout) {
            // Fits about nine cells across the width after a 65-pixel margin on each side. With
            // widthPixels 1080 the scale is (1080 - 130) / 9 / 100 ≈ 1.055, so cellSize becomes
            // (int) 105.5 = 105. The compound assignment truncates the result to int.
            scale = (metrics.widthPixels * 1.0 - 65 * 2) / 9 / cellSize;
            cellSize *= scale;
            firstLayout = false;
            scale = 1;
            scaleDone = 1;
        }

        // scale was just reset to 1, so this leaves the sized cellSize as it is.
        cellSize *= scale;
        bitmapUnselected = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.serviec_order_not_selected);
        bitmapSelected = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.service_order_seat_selected);
        bitmapSelectOrder = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.service_order_select);
        bitmapNullSeat = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.seat_null);
        bitmapExit = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.service_oder_exit_icon);
        bitmapHighPrice = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.seat_high_price);
        bitmapGreen = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.seat_100_yuan_sm_green);
        bitmapBlue = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.seat_50_yuan_sm_blue);
        bitmapLakeBlue = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_blue_less_seat);
        bitmapGreenLess = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_seat_title_green);
        bitmapPurple = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_pruple_seat);
    }

    public PremiumSeatSelectionSeatView(Context context) {
        super(context);
    }

    public PremiumSeatSelectionSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width adds a 10-pixel margin; height counts one cell more than rowCount, e.g. 105 * (31
        // + 1) = 3360 for 30 seat rows.
        setMeasuredDimension(cellSize * columnCount + 10, cellSize * (rowCount + 1));
    }

    protected int getTextSize() {
        // Scales a 58-pixel base size against a 1080x1920 reference using the smaller axis ratio.
        // A 720x1280 screen gives min(0.667, 0.667) * 58 ≈ 38.7, which rounds to 39.
        float densityWidth = metrics.widthPixels / 1080F;
        float densityHeight = metrics.heightPixels / 1920F;
        float density = Math.min(densityWidth, densityHeight);
        return Math.round(density * 58);
    }

    /**
     * 绘制座椅
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(getTextSize());

        // Header row: each layout character is drawn in its own column, and "#" is replaced by a
        // blank. Every header index 0..columnCount-1 goes into blockedSeats, so taps on the
        // header, and the 0 that seatIndexAt returns on a miss, are ignored.
        if (seatLayout != null && !"".equals(seatLayout)) {
            final int seatLayoutLength = seatLayout.length();
            for (int i = 0; i < seatLayoutLength; i++) {
                String columnSeat = this.seatLayout.substring(i, i + 1);
                if ("#".equals(columnSeat)) {
                    canvas.drawText(" ", i * cellSize + 5, cellSize / 2, paint);
                } else {
                    canvas.drawText(columnSeat, i * cellSize + 5, cellSize / 2 + 15, paint);
                }
                // blockedSeats gets appended to on every draw and is only ever queried with
                // contains, so repeated indices do not change touch results.
                blockedSeats.add(i);
            }
        }
        if (null != seatRows) {
            // 画座位
            for (int i = 0; i < rowCount - 1; i++) {
                List<OptionalServiceBean.PremiumSeatBean.Seat> seats = seatRows.get(i).seats;//座位
                String row = seatRows.get(i).row;//排号
                int seatRowSize = seats.size();
                for (int j = 0; j < seatRowSize; j++) {
                    String isblock = seats.get(j).status;//座位状态
                    String column = seats.get(j).column;//座位列
                    // A "#" column marks a gap: it gets the empty-seat image with the row label
                    // drawn over it, and it cannot be tapped.
                    if ("#".equals(column)) {
                        canvas.drawBitmap(bitmapNullSeat, j * cellSize, (i + 1) * cellSize, null);
                        canvas.drawText(row, j * cellSize, (i + 1.5f) * cellSize, paint);
                        blockedSeats.add((i + 1) * columnCount + j);
                    }
                    // A "." column draws the exit image and blocks the cell.
                    if (".".equals(column)) {
                        canvas.drawBitmap(bitmapExit, j * cellSize, (i + 1) * cellSize, null);
                        blockedSeats.add((i + 1) * columnCount + j);
                    } else if (!"".equals(isblock) && !"".equals(isblock)) {
                        if ("".equals(isblock)) {
                            String seatColor = seats.get(j).seatColor;//价格颜色
                            // The seatColor code picks one of the tier backgrounds; an unknown
                            // code draws nothing in that cell.
                            if ("RED".equals(seatColor)) {
                                canvas.drawBitmap(bitmapHighPrice, j * cellSize, (i + 1) * cellSize, null);
                            } else if ("GREEN".equals(seatColor)) {
                                canvas.drawBitmap(bitmapGreen, j * cellSize, (i + 1) * cellSize, null);
                            } else if ("BLUE_LESS".equals(seatColor)) {
                                canvas.drawBitmap(bitmapBlue, j * cellSize, (i + 1) * cellSize, null);
                            } else if ("GREEN_LESS".equals(seatColor)) {
                                canvas.drawBitmap(bitmapGreenLess, j * cellSize, (i + 1) * cellSize, null);
                            } else if ("PURPLE".equals(seatColor)) {
                                canvas.drawBitmap(bitmapPurple, j * cellSize, (i + 1) * cellSize, null);
                            } else if ("LAKE_BLUE".equals(seatColor)) {
                                canvas.drawBitmap(bitmapLakeBlue, j * cellSize, (i + 1) * cellSize, null);
                            }
                        } else if ("".equals(isblock)) {
                            canvas.drawBitmap(bitmapUnselected, j * cellSize, (i + 1) * cellSize, null);
                        } else if ("".equals(isblock)) {
                            canvas.drawBitmap(bitmapNullSeat, j * cellSize, (i + 1) * cellSize, null);
                            blockedSeats.add((i + 1) * columnCount + j);
                        }
                    } else {
                        // When the outer status test fails, the cell shows the selected image and
                        // is blocked from touch.
                        canvas.drawBitmap(bitmapSelected, j * cellSize, (i + 1) * cellSize, null);
                        blockedSeats.add((i + 1) * columnCount + j);
                    }
                }
            }
        }
        // 绘制已选座位
        for (int i = 0; i < selectedSeats.size(); i++) {
            // Turns each stored grid index back into a position, e.g. index 22 with 9 columns sits
            // at grid row 2, column 4.
            canvas.drawBitmap(bitmapSelectOrder, (selectedSeats.get(i) % columnCount) * cellSize,
                    (selectedSeats.get(i) / columnCount) * cellSize, null);
        }
        // The layout size requested here is cellSize * rowCount high, one cell less than the
        // height onMeasure reports.
        setLayoutParams(new LinearLayout.LayoutParams(cellSize * columnCount, cellSize * rowCount));

        scale = 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // prevDownSeat holds the down cell of the previous gesture, not of this one. That lets a
        // second tap on the same seat be recognised as a repeat.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                prevDownSeat = downSeat;
                downSeat = seatIndexAt(event);
                break;
            case MotionEvent.ACTION_UP:
                upSeat = seatIndexAt(event);
                // Header, gap, exit and occupied cells are ignored on release.
                if (blockedSeats.contains(upSeat)) {
                } else {
                    // First pick: with 9 columns, tapping index 22 selects it and reports it.
                    if (selectedSeats.size() == 0) {
                        selectedSeats.add(upSeat);
                        onSeatTouched(event);
                        invalidate();
                    } else {
                        // Tapping the same cell again (prevDownSeat 22, upSeat 22) removes it, and
                        // onSeatTouched then reports blank row, column and level. If a cancel
                        // already cleared the selection, this repeat tap does nothing.
                        if (upSeat == prevDownSeat) {
                            if (selectedSeats.size() > 0) {
                                if (-1 != selectedSeats.indexOf(upSeat)) {
                                    selectedSeats.remove(selectedSeats.indexOf(upSeat));
                                    onSeatTouched(event);
                                    invalidate();
                                }
                            }
                        } else {
                            // A tap on another cell replaces the selection, so at most one seat
                            // stays selected.
                            if (upSeat != prevDownSeat) {
                                selectedSeats.clear();
                                selectedSeats.add(upSeat);
                                onSeatTouched(event);
                                invalidate();
                            }
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Linear search of every cell using strict bounds, so a point exactly on a cell edge or
     * outside the grid matches nothing and gives 0.
     */
    private int seatIndexAt(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (j * cellSize < x && x < j * cellSize + cellSize) {
                    if (i * cellSize < y && y < i * cellSize + cellSize) {
                        return i * columnCount + j;
                    }
                }
            }
        }
        // 0 is the first header column, which onDraw blocks.
        return 0;
    }

    /**
     * Finds the touched cell the same way seatIndexAt does, and maps grid row i to data row i - 1.
     * It is only reached for unblocked cells, so the header row (i = 0) never gets here once
     * onDraw has run.
     */
    private void onSeatTouched(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (j * cellSize < x && x < j * cellSize + cellSize) {
                    if (i * cellSize < y && y < i * cellSize + cellSize) {
                        String row = seatRows.get(i - 1).row;
                        // Assumes the data row has a seat entry at grid column j.
                        String column = seatRows.get(i - 1).seats.get(j).column;
                        String exit = seatRows.get(i - 1).seats.get(j).exit;
                        String seatvaluelevel = seatRows.get(i - 1).seats.get(j).seatvaluelevel;
                        String seatType = seatRows.get(i - 1).seats.get(j).seatColor;

                        // After a deselection the list is empty, so the reported row, column and
                        // level are blanked while seatType still comes from the cell.
                        if (null == selectedSeats || selectedSeats.size() == 0) {
                            row = "";
                            column = "";
                            seatvaluelevel = "";
                        }
                        // Final copies are needed because the dialog callback below captures them.
                        final String dialogRow = row;
                        final String dialogColumn = column;
                        final String dialogseatvaluelevel = seatvaluelevel;
                        // Depending on the seat's exit value, the seat is either confirmed through
                        // a dialog first or reported straight away.
                        if ("".equals(exit)) {
                            AlertDialogHelper.showConfirmDialog(activity, "" + TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase(), new DialogUtils.DialogCallback2() {
                                @Override
                                public void onConfirm() {
                                    callback.onSeatSelected(dialogRow, dialogColumn, seatType, dialogseatvaluelevel);
                                }

                                @Override
                                public void onCancel() {
                                    // Cancelling drops the pending selection and redraws before
                                    // telling the listener.
                                    selectedSeats.clear();
                                    invalidate();
                                    callback.onSeatCancelled();
                                }
                            });
                        } else {
                            callback.onSeatSelected(row, column, seatType, seatvaluelevel);
                        }
                    }
                }
            }
        }
    }

    /**
     * Used without a null check when a selectable cell is tapped, so setCallBack must be called
     * before the first tap.
     */
    private SeatSelectionCallback callback;

    public void setCallBack(SeatSelectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the chosen seat's row, column, color code and value level, or a cancel from the
     * confirm dialog.
     */
    public interface SeatSelectionCallback {
        void onSeatSelected(String row, String column, String seatType, String level);

        void onSeatCancelled();
    }
}
