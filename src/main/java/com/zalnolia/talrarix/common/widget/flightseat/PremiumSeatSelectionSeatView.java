/*
 * Draws an aircraft seat map as a grid and lets the user pick one seat by tapping it. The grid is
 * built from a list of rows, each holding its seats. initLayout sizes the cells and seat bitmaps
 * so that every column fits the screen width. onDraw paints the column labels, the row labels,
 * each seat's icon chosen from its column code and status, and the exit tags, and records every
 * seat that cannot be picked in occupiedSeats. Taps go through the gesture detector, which maps
 * the touch point to a row and column and skips occupied or already selected seats. For an exit
 * seat it first asks for confirmation in a dialog, then selectSeat stores the single selection,
 * redraws and reports it to the listener set through setCallBack.
 */
package com.zalnolia.talrarix.common.widget.flightseat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talrarix.base.common.seat.BaseSeatView;
import com.talrarix.base.common.seat.SeatConstants;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.SeatChoseExitDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.OptionalServiceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import seat.draw.SeatBitmapUtil;

/**
 * 选座界面绘制图标类
 */
@NBSInstrumented
public class PremiumSeatSelectionSeatView extends BaseSeatView {

    private AppCompatActivity activity;
    private List<OptionalServiceBean.ClassBean> classBeans;
    /**
     * Filled only inside onDraw, so a tap that comes before the first draw finds no seat blocked.
     */
    private List<OptionalServiceBean.ClassBean.SeatsBean> occupiedSeats;   //不能选择的位置
    /**
     * selectSeat and markSelected both clear this before adding, so it holds at most one seat.
     */
    private List<OptionalServiceBean.ClassBean.SeatsBean> selectedSeats;   //已经预选的位置的位置
    int rowCount = 0, columnCount = 0;
    private float marginLeft = 0;
    private float seatWidth = 0;
    /**
     * Gap between cells; initLayout sets it to a quarter of the raw bitmap width and then
     * multiplies it by scale.
     */
    private float seatMargin;
    private int screenWidth;
    /**
     * One entry per character of the label string passed to setup, so "ABC=DEF" gives seven
     * columns, and "=" marks a gap.
     */
    private String[] columnLabels = null;
    private Paint paint;
    private Bitmap bitmapAvailable, bitmapUnavailable, bitmapSelected, bitmapBlocked, bitmapSpare;
    private OnSeatSelectListener selectListener;
    /**
     * Comma-separated row+column codes, tested in onDraw against a leading comma plus the code
     * plus a trailing comma, so every entry, the last one included, needs a following comma to
     * match.
     */
    private String defaultUnselectedSeats = "";                             //默认不能选择的位置
    /**
     * Ratio of the space available per column to the bitmap's own cell size, capped at
     * SeatConstants.scaleFactor; it multiplies the seat sizes, the bitmaps and both text sizes.
     */
    float scale;

    /**
     * Divisor applied to every pixel size. A value above 1 also turns off tap handling in
     * onTouchEvent.
     */
    public int density = 1; //缩放比例

    //根据座位颜色判断展示哪些图标
    private Map<String, OptionalServiceBean.OptionalServicelistBean.ServicelistBean> servicesByColor = new HashMap<>();

    /**
     * Only changes how "." cells are drawn: they are shown as unavailable only while this is true.
     */
    public boolean isUpgrade = false;

    /**
     * Uses 1.2 as the last argument to setup; both activity constructors go through setup, which
     * needs the activity to read the display size.
     */
    public PremiumSeatSelectionSeatView(AppCompatActivity activity, List<OptionalServiceBean.ClassBean> list, OptionalServiceBean.OptionalServicelistBean servicelistBean, String columLabels, int density) {
        super(activity);
        setup(activity, list, servicelistBean, columLabels, density, 1.2);
    }

    public PremiumSeatSelectionSeatView(AppCompatActivity activity, List<OptionalServiceBean.ClassBean> list, OptionalServiceBean.OptionalServicelistBean servicelistBean, String columLabels, int density,
                                        double magnificationSeatView) {
        super(activity);
        setup(activity, list, servicelistBean, columLabels, density, magnificationSeatView);
    }

    /**
     * Runs no setup, so the rows, labels, paint and bitmaps stay at their field defaults.
     */
    public PremiumSeatSelectionSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Order matters: the labels and density must be set before initLayout, because it divides by
     * the label count and by density.
     */
    private void setup(AppCompatActivity activity, List<OptionalServiceBean.ClassBean> list, OptionalServiceBean.OptionalServicelistBean optionalServicebean, String columLabels, int density,
                       double magnificationSeatView) {
        this.activity = activity;
        this.classBeans = list;
        // Splits the label string into one-character strings, one per column.
        columnLabels = new String[columLabels.length()];
        for (int i = 0; i < columLabels.length(); i++) {
            this.columnLabels[i] = columLabels.substring(i, i + 1);
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER); // 设置文本对齐方式
        this.density = density;

        selectedSeats = new ArrayList<OptionalServiceBean.ClassBean.SeatsBean>();
        occupiedSeats = new ArrayList<OptionalServiceBean.ClassBean.SeatsBean>();
        //获取对应颜色的图表
        servicesByColor.clear();
        //根据座位颜色动态添加
        if (optionalServicebean != null) {
            // Indexes the service list by seatColor; if two services share a color, the later one
            // replaces the earlier.
            List<OptionalServiceBean.OptionalServicelistBean.ServicelistBean> bean = optionalServicebean.servicelist;
            for (int i = 0; i < bean.size(); i++) {
                OptionalServiceBean.OptionalServicelistBean.ServicelistBean servicelistBean = bean.get(i);
                servicesByColor.put(servicelistBean.seatColor, servicelistBean);
            }
        }

        // Computes the screen width, cell sizes and scaled bitmaps from the labels and rows stored
        // above.
        initLayout();

        selectedSeats = new ArrayList<>();
    }

    //加载图片进行缩放
    private Bitmap scaleBitmap(Bitmap origin) {
        // Resizes by scale and then divides by density; the int cast truncates before the
        // division, so 100 px at scale 1.097 and density 1 gives 109.
        int newWidth = (int) (origin.getWidth() * scale) / density;
        int newHeight = (int) (origin.getHeight() * scale) / density;
        Bitmap newBM = Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
        return newBM;
    }

    //获取过道标签文本的大小
    public int getExitTextSize() {
        // Six dp converted to pixels, scaled, truncated, then divided by density; getTextSize
        // below follows the same steps from ten dp.
        return (int) (DensityUtils2.toPixels(getContext(), 6.0F) * scale) / density;
    }

    //获取座位文本的大小
    protected int getTextSize() {
        return (int) (DensityUtils2.toPixels(getContext(), 10.0F) * scale) / density;
    }

    /**
     * Redraws without calling the listener, so the caller is not told that nothing is selected.
     */
    public void clearSelectedSeats() {
        selectedSeats.clear();
        invalidate();
    }

    /**
     * 绘制过道标签
     *
     * @param canvas 画布
     * @param exit   文本
     * @param left   左边距
     * @param top    上边距
     */
    public void drawExitTag(Canvas canvas, String exit, float left, float top) {
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // The tag is a square one third of the seat width, anchored at the seat cell's top-left
        // corner.
        final float right = left + seatWidth / 3;
        final float bottom = top + seatWidth / 3;
        RectF seatRectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(seatRectF, 6, 6, paint);
        paint.setColor(Color.WHITE);// 设置字体颜色
        float tx = left + seatRectF.width() / 2;                               // 矩形中心点
        // Baseline at two thirds of the tag height, so a single line of text sits roughly centred
        // vertically.
        float ty = top + seatRectF.height() * 2 / 3;                               // 只用一行文字，所以只用算一行的高度
        canvas.drawText(exit, tx, ty, paint);                          // 绘制文本
    }

    //测量文本的高度
    public float measureTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // bounds.height() and density are both ints, so the division truncates before the cast to
        // float.
        return (float) (bounds.height()/density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制列标签
        paint.setColor(ContextCompat.getColor(getContext(), R.color.font_cardview_deep));
        paint.setTextSize(getTextSize());
        // The paint is centre-aligned, so each label's x is the middle of its cell; "#" and "="
        // columns stay blank.
        for (int c = 0; c < columnCount; c += 1) {
            if ("#".equals(columnLabels[c]) || "=".equals(columnLabels[c])) {
                continue;
            }
            canvas.drawText(columnLabels[c], marginLeft + c * (seatMargin + seatWidth) + seatWidth / 2, seatWidth * 1 / 2, paint);
        }

        if (classBeans != null) {
            //绘制行标签
            float bottom = bitmapAvailable.getWidth() / 2;
            for (int i = 0; i < classBeans.size(); i++) {
                String rowText = classBeans.get(i).row;
                // Row i is drawn one cell lower than its index, because the top band of height
                // seatWidth+seatMargin holds the column labels.
                canvas.drawText(rowText, marginLeft / 2, bottom + (i + 1) * (seatWidth + seatMargin) + measureTextHeight(paint, rowText) / 2, paint);
            }

            //设置过道标签的字体大小
            paint.setTextSize(getExitTextSize());
            paint.setColor(ContextCompat.getColor(activity, R.color.colorAccent));

            //遍历编辑的名称和座位信息
            for (int r = 0; r < classBeans.size(); r++) {
                OptionalServiceBean.ClassBean classBean = classBeans.get(r);
                String rowNum = classBean.row;
                List<OptionalServiceBean.ClassBean.SeatsBean> seatBeans = classBean.seats;
                // The inner index c is the position in this row's seat list, so a row's seats line
                // up with the column labels only when the list has one entry per label, gaps
                // included.
                int colCount = seatBeans.size();

                //遍历编辑的座位信息
                for (int c = 0; c < colCount; c += 1) {
                    OptionalServiceBean.ClassBean.SeatsBean seatBean = seatBeans.get(c);

                    //座位状态
                    String seatCode = seatBean.status;
                    String colNum = seatBean.column;
                    //比较该座位是否被滤掉
                    if (!StringUtils2.isBlankOrNull(defaultUnselectedSeats) && ("," + defaultUnselectedSeats).contains("," + rowNum + colNum + ",")) { // 如果该座位不可选择
                        // Each cell's x is marginLeft + c·(seatWidth+seatMargin) + seatMargin/2
                        // and its y is (r+1)·(seatWidth+seatMargin); for example, c=2 and r=0 with
                        // a cell of 137.14, a margin of 27.43 and marginLeft 60 give x≈348 and
                        // y≈137.
                        canvas.drawBitmap(bitmapUnavailable, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);

                        occupiedSeats.add(seatBean);
                    } else {
                        // Gap columns are blocked and left undrawn; continue also skips the exit
                        // tag.
                        if ("#".equals(colNum) || "=".equals(colNum)) {
                            occupiedSeats.add(seatBean);
                            continue;
                        }

                        // "." cells are always blocked; in upgrade mode they get the unavailable
                        // icon unless their seatNO is "=".
                        if (".".equals(colNum)) {
                            occupiedSeats.add(seatBean);
                            // Upgrade mode draws "." cells with the unavailable icon unless their
                            // seatNO is "=".
                            if (!"=".equals(seatBean.seatNO) && isUpgrade) {
                                canvas.drawBitmap(bitmapUnavailable, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                            }
                            continue;
                        } else if ("*".equals(colNum)) {
                            // "*" columns are drawn as pickable whatever their status, and they
                            // are not added to occupiedSeats.
                            if (selectedSeats.contains(seatBean)) {
                                canvas.drawBitmap(bitmapSelected, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                            } else {
                                canvas.drawBitmap(bitmapAvailable, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                            }
                        } else {
                            // From here the status code decides the icon: "A" and "U" remain
                            // pickable, and every other status, blank included, is added to
                            // occupiedSeats.
                            if (StringUtils2.isBlankOrNull(seatCode)) { // 无座位状态
                                canvas.drawBitmap(bitmapUnavailable, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                                occupiedSeats.add(seatBean);
                            } else if ("R".equals(seatCode)) {//该座位不可选----已占用
                                canvas.drawBitmap(bitmapUnavailable, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                                occupiedSeats.add(seatBean);
                            } else if ("T".equals(seatCode)) {//该座位不可选----禁售
                                canvas.drawBitmap(bitmapBlocked, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                                occupiedSeats.add(seatBean);
                            } else if ("U".equals(seatCode)) {//可选座未支付
                                // For a pickable but unpaid seat, a bitmap is built from the
                                // seat's own hex color on every draw, unless the seat is the
                                // selected one.
                                String seatColor = seatBeans.get(c).hexSeatColor;
                                if (selectedSeats.contains(seatBean)) { //已选
                                    canvas.drawBitmap(bitmapSelected, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                                } else {
                                    Bitmap bitmapUnpaySelect = SeatBitmapUtil.createSeatStatusBitmap(this, "UN_PAY_SELECT", seatColor, seatWidth, getSeatBgAlpha());   //绘制特殊的可选座位
                                    canvas.drawBitmap(bitmapUnpaySelect, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                                }
                            } else if ("A".equals(seatCode)) {//可选座位
                                if (selectedSeats.contains(seatBean)) { //已选
                                    canvas.drawBitmap(bitmapSelected, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                                } else {
                                    canvas.drawBitmap(bitmapAvailable, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                                }
                            } else if ("N".equals(seatCode)) {//该座位不可选，不绘制
                                // "N" seats are blocked but drawn as nothing, and continue also
                                // skips their exit tag.
                                occupiedSeats.add(seatBean);
                                continue;
                            } else if ("N-TR".equals(seatCode)) {//该座位不可选
                                canvas.drawBitmap(bitmapBlocked, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                                occupiedSeats.add(seatBean);
                            } else if ("N-NR".equals(seatCode)) {//该座位不可选
                                canvas.drawBitmap(bitmapUnavailable, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                                occupiedSeats.add(seatBean);
                            } else if ("N-UR".equals(seatCode)) {//未付款的不可选
                                // The bitmap comes from SeatBitmapUtil with a fixed color, and the
                                // local name hides the field of the same name within this branch
                                // only.
                                Bitmap bitmapUnavailable = SeatBitmapUtil.getSeatBitmap(this, "UN_PAY_SELECT", "#FF4D4F", seatWidth);
                                canvas.drawBitmap(bitmapUnavailable, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                                occupiedSeats.add(seatBean);
                            } else {//其他的情况都无法选座
                                canvas.drawBitmap(bitmapUnavailable, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin), null);
                                occupiedSeats.add(seatBean);
                            }
                        }
                        // 过道标签
                        if (!StringUtils2.isBlankOrNull(seatBean.exit)) {
                            // The exit tag is drawn over the seat icon's corner, using the same
                            // cell origin as the seat.
                            drawExitTag(canvas, seatBean.exit, marginLeft + c * (seatWidth + seatMargin) + seatMargin / 2, (r + 1) * (seatWidth + seatMargin));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height holds one label band plus one cell per row, then 150 dp scaled by density;
        // for example, 30 rows with a cell of 137.14 give 31·137.14≈4251, plus 450 at 3x and
        // density 1.
        int height = (int) ((classBeans.size() + 1) * (seatWidth + seatMargin));
        height += toScaledPx(DensityUtils2.toPixelsInt(getContext(), 150.0F));
        setMeasuredDimension(screenWidth, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With density above 1, touches are consumed but never reach the gesture detector, so no
        // seat can be picked.
        if (density > 1) {
            return true;
        }
        gestureDetector.onTouchEvent(event);
        return true;

    }

    /**
     * Integer division, so 1080 at density 2 gives 540, and 1081 would give 540 too.
     */
    public int toScaledPx(int pixel) {
        return pixel / density;
    }

    /**
     * 点击座位后进行的拼装规则
     *
     * @param seatsBean
     * @param row
     * @param column
     * @return
     */
    public String getSeatLabel(OptionalServiceBean.ClassBean.SeatsBean seatsBean, int row, int column) {
        // A seat's own seatNO takes priority; otherwise the label is the row text plus the column
        // letter, such as "12" + "C" giving "12C".
        if (StringUtils2.isBlankOrNull(seatsBean.seatNO)) {
            return classBeans.get(row).row + columnLabels[column];
        } else {
            return seatsBean.seatNO;
        }
    }

    /**
     * 初始化布局
     */
    public void initLayout() {
        // getRealMetrics includes areas taken by the system bars, so the width is the full display
        // width divided by density.
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getRealMetrics(dm);
        screenWidth = toScaledPx(dm.widthPixels);
        LogUtils2.log("displayWidthHeight:" + screenWidth);

        Bitmap origin = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.ac_seat_available_select);
        marginLeft = toScaledPx(DensityUtils2.toPixelsInt(activity, 20.0F));

        // The available-seat drawable sets the base cell size; the margin is a quarter of its
        // width, rounded down by integer division before it becomes a float.
        seatMargin = (toScaledPx(origin.getWidth())) / 4;
        seatWidth = (toScaledPx(origin.getWidth()));

        // Space per column over the raw cell size; for example, a 1080 px screen, a 60 px margin
        // on each side, 7 columns and a 100+25 cell give 960/7/125≈1.097.
        scale = (screenWidth - marginLeft * 2) / columnLabels.length / (seatWidth + seatMargin);

        // The cap keeps seats from growing past SeatConstants.scaleFactor on wide screens with few
        // columns.
        if (scale > SeatConstants.scaleFactor) {
            scale = SeatConstants.scaleFactor;
        }
        seatMargin = (seatMargin * scale);
        seatWidth = (seatWidth * scale);

        LogUtils2.log("seatMargin:" + seatMargin + "   seatWidth:" + seatWidth);

        rowCount = classBeans.size();
        columnCount = columnLabels.length;
        // Recentres the grid: with the uncapped example, (1080 − 7·137.14)/2 = 60; when the cap
        // applies, the margins become wider instead.
        marginLeft = (screenWidth - (columnCount) * (seatWidth + seatMargin)) / 2;
        // Every icon is scaled from its own drawable's size, not from seatWidth, so icons of
        // different sizes keep their relative sizes.
        bitmapAvailable = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.ac_seat_available_select));//可选位置的图标
        bitmapUnavailable = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.ac_seat_unavailable_select)); //不可选位置的图标
        bitmapSelected = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.ac_seat_selected_select)); //已选位置的图标
        bitmapBlocked = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.ac_seat_unavailable));   //环状图标
        bitmapSpare = scaleBitmap(NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.ic_map_spare));//备用出口
    }


    public void setCallBack(OnSeatSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Takes the comma-list format described at defaultUnselectedSeats; the new list applies from
     * the next draw.
     */
    public void setDefaultUnSelectSeats(String columnNums) {
        defaultUnselectedSeats = columnNums;
    }

    public void setIsUpgrade(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public interface OnSeatSelectListener {
        /**
         * i and j are the row index and the seat index within that row, as passed to selectSeat.
         */
        void onSeatSelected(OptionalServiceBean.ClassBean.SeatsBean seat, String seatNum, String status, String price, String miles, String seatValueLevel, int i, int j);
    }

    /**
     * 外部调用，设置选座位置
     *
     * @param seatNum
     */
    public void setSelectSeatNum(String seatNum) {
        // Matches on row text plus column label, not on seatNO, and fires the listener through
        // selectSeat; for example, "12C" matches row "12" at index 2 when the labels start "ABC".
        for (int i = 0; i < classBeans.size(); i++) {
            OptionalServiceBean.ClassBean classBean = classBeans.get(i);
            // Stops at whichever is shorter, the row's seat list or the labels, so columnLabels[j]
            // stays in bounds.
            for (int j = 0; j < classBean.seats.size() && columnLabels.length >= j + 1; j++) {
                OptionalServiceBean.ClassBean.SeatsBean seatsBean = classBean.seats.get(j);
                String label = classBean.row + columnLabels[j];
                if (seatNum.equals(label)) {
                    selectSeat(seatsBean, i, j);
                    break;
                }
            }
        }

    }

    /**
     * 刷新界面
     */
    public void refreshLayout() {
        // Recomputes the sizes and re-decodes every bitmap, then sets the measured size directly
        // with the same formula as onMeasure.
        initLayout();
        int height = (int) ((classBeans.size() + 1) * (seatWidth + seatMargin));
        height += toScaledPx(DensityUtils2.toPixelsInt(getContext(), 150.0F));
        setMeasuredDimension(screenWidth, height);
        // postInvalidate queues the redraw on the UI thread, so it can be called from other
        // threads.
        postInvalidate();
    }

    /**
     * 选取座位
     *
     * @param seatsBean
     * @param i
     * @param j
     */
    public void selectSeat(OptionalServiceBean.ClassBean.SeatsBean seatsBean, int i, int j) {
        // Clearing first keeps the selection to a single seat.
        selectedSeats.clear();
        selectedSeats.add(seatsBean);
        invalidate();   //重新绘制
        // Seats with a color report status "P" with their price, mileage and value level; the rest
        // report "F" with zeros and an empty level. A listener must be set through setCallBack
        // before this runs.
        if (!StringUtils2.isBlankOrNull(seatsBean.hexSeatColor)) { //如果有颜色则获取实际值
            selectListener.onSeatSelected(seatsBean, getSeatLabel(seatsBean, i, j), "P", seatsBean.getPrice(), seatsBean.getMileage(), seatsBean.seatvaluelevel, i, j);
        } else {
            selectListener.onSeatSelected(seatsBean, getSeatLabel(seatsBean, i, j), "F", "0", "0", "", i, j);
        }

    }

    /**
     * 根据row/column直接选择
     *
     * @param row
     * @param column
     */
    public void markSelected(int row, int column) {
        // Indexes straight into the lists, so row and column must be valid list positions; unlike
        // selectSeat, it does not notify the listener.
        OptionalServiceBean.ClassBean.SeatsBean seatsBean = classBeans.get(row).seats.get(column);
        selectedSeats.clear();
        selectedSeats.add(seatsBean);
        invalidate();   //重新绘制
    }

    /**
     * 手势操作座位
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent ev) {
            // Runs only once a tap is confirmed not to be part of a double tap; field initialisers
            // run after the super constructor, so getContext() is already valid here.
            float x = (int) ev.getX();
            float y = (int) ev.getY();
            // Taps in the side margins, or in the band above the first seat row, are ignored.
            if (x < marginLeft || x > getWidth() - marginLeft) {    //超出左右边界
                return true;
            }

            //超出上下边界
            if (y < seatWidth || y > (classBeans.size() + 1) * (seatWidth + seatMargin)) {
                return true;
            }

            // Subtracts seatWidth and then divides by the cell size; for example, y=300 with
            // seatWidth 109.7 and a cell of 137.14 gives 1.39, so row 1.
            int row = (int) ((y - seatWidth) / (seatWidth + seatMargin));

            // For example, x=400 with marginLeft 60 gives 340/137.14≈2.48, so column 2, which is
            // the index into that row's seat list.
            int column = (int) ((x - marginLeft) / (seatWidth + seatMargin));
            if (row >= classBeans.size()) {
                return true;
            }
            // Rows with fewer seat entries than columns ignore taps beyond their last entry.
            if (column >= classBeans.get(row).seats.size()) {
                return true;
            }
            OptionalServiceBean.ClassBean.SeatsBean seat = classBeans.get(row).seats.get(column);
            // Blocked seats come from the last draw; tapping the seat already selected does
            // nothing.
            if (occupiedSeats.contains(seat)) {
                return true;
            } else if (selectedSeats.contains(seat)) {
                //已经选中
                return true;
            } else {
                //判断是否为过道座位
                if (!StringUtils2.isBlankOrNull(seat.exit)) {
                    //过道座位的提示
                    AnalyticsTracker.trackEventWithValue("YXZW16", getSeatLabel(seat, row, column));
                    // The dialog's page is chosen by the current country, and selection happens
                    // only on confirm, while cancel leaves the selection unchanged.
                    String exitUrl = "https://m.carrier.example/app/c/invoke/exitExplain@pg" + EnvUtils.getCountry();
                    new SeatChoseExitDialog(activity, R.style.TransparentDialogStyle)
                            .loadUrl(exitUrl)
                            .setCallback(new SeatChoseExitDialog.OnExitListener() {
                                @Override
                                public void onConfirm() {
                                    // Runs later from the dialog, using the row and column
                                    // captured from this tap.
                                    selectSeat(seat, row, column);
                                    AnalyticsTracker.trackEventAsync("YXZW17");
                                }

                                @Override
                                public void onCancel() {
                                }
                            })
                            .expand()
                            .keepExpanded()
                            .show();
                } else {
                    // Seats with no exit tag are selected at once.
                    selectSeat(seat, row, column);
                }
                return true;
            }
        }
    });
}
