/*
 * Draws a seat map as a grid of scaled bitmaps and lets a tap replace the current passenger's
 * entry in a list of chosen seat numbers. The Activity constructor sizes cells from the screen
 * width, decodes and scales the seat icons, then calls loadSeats, which parses each row map
 * through JSON into seatGrid and rowLabels; row 0 of the grid holds column labels taken from the
 * layout string. onDraw picks an icon for each cell from its "seatNO", "optional" and "seatColor"
 * values and rebuilds soldSeats and clickableIndices, which onTouchEvent then reads to decide
 * whether a tap changes the selection. Drawing and hit testing both address a cell as row *
 * columnCount + column.
 */
package com.neu.airchina.ui.seatview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DrawAllocation is suppressed because onDraw creates a PaintFlagsDrawFilter, a Paint per column
 * label and new LayoutParams on every pass.
 */
@SuppressLint({"DrawAllocation"})
@NBSInstrumented
public class SeatView extends View {
    // Raw row maps, kept so seatNumberAt can parse a tapped row again.
    List<Map<String, Object>> rows;
    Canvas canvas;
    Paint paint = new Paint();
    int baseWidth = 100;
    int baseHeight = 80;
    // Both sizes start at the base values and are rescaled once in the Activity constructor.
    int cellSize = baseWidth;
    int iconSize = baseHeight;
    int width;
    int height;
    // Counts the label row as well as the seat rows.
    int rowCount = 0;
    int columnCount = 0;

    // needsScale makes the screen-based scaling run only once.
    int scaled = 0;
    boolean needsScale = true;
    String layoutString = null;

    Paint textPaint = null;
    // One entry per character of the layout string, so its size always equals columnCount.
    List<String> columnLabels = new ArrayList<String>();
    List<List> seatGrid = new ArrayList<List>();
    List currentRow = new ArrayList();
    List rowLabels = new ArrayList();

    // Snapshot of the seats passed to the constructor; the shown code never changes it after that.
    private ArrayList<String> initialSeats = new ArrayList<String>();
    // Indexed by passenger: a tap replaces the entry at curPerson.
    private ArrayList<String> selectedSeats = new ArrayList<String>();
    private SeatChangeListener listener;
    private int curPerson = 0;
    // Cell indices whose seat is in selectedSeats, rebuilt on every draw.
    private List<Integer> soldSeats;
    // Cell indices whose taps onTouchEvent ignores: every label-row cell, aisles, exits and some
    // seats; rebuilt on every draw, so taps use the state of the last frame.
    private List<Integer> clickableIndices;
    int pressing = 0;
    // Only ever incremented, so downTime is set for the first press alone.
    int pressCount = 0;
    float offsetX;
    float offsetY;
    float scaleX;
    float scaleY;
    double scalePower;
    // Multiplier applied to the cell and icon sizes in the constructor; onDraw resets it to 1.
    double scale;
    int pressedIndex;
    int releasedIndex;
    boolean dragging;
    long lastTapTime;
    long downTime;
    public int screenWidth;
    public int screenHeight;
    // Static, so every instance shares the value set by the most recent loadSeats.
    public static int textSize;
    // Seat number to seat map, filled only for "$" seats during drawing and never cleared, so
    // entries build up across draws.
    public Map<String, Object> seatInfo;

    Bitmap bmpUnselected, bmpSelected, bmpSelectNotCommit, bmpSeatNull,
            bmpExit, bmpRed, bmpGreen, bmpBlueLess;
    private Bitmap bmpPurple, bmpLakeBlue, bmpGreenLess;

    // Square copies of the decoded icons at iconSize pixels.
    Bitmap scaledUnselected;
    Bitmap scaledSelected;
    Bitmap scaledSelectNotCommit;
    Bitmap scaledSeatNull;
    Bitmap scaledExit;

    public SeatView(Activity activity, String layout, List<Map<String, Object>> seatRows, ArrayList<String> seats) {
        super(activity);

        // Screen size drives both the cell size and getTextSizes.
        DisplayMetrics dm2 = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm2);
        screenWidth = dm2.widthPixels;
        screenHeight = dm2.heightPixels;

        // Both lists start with the same seats; only selectedSeats changes later.
        initialSeats.addAll(seats);
        selectedSeats.addAll(seats);
        soldSeats = new ArrayList<Integer>();
        clickableIndices = new ArrayList<Integer>();
        seatInfo = new HashMap<String, Object>();
        if (needsScale) {
            // Fits about nine cells across the width less 200 pixels. With screenWidth 1080:
            // scaleX = 880 / 9 / 100 ≈ 0.978, so cellSize becomes 97; scaleY = 880 / 11 / 100 =
            // 0.8, so iconSize becomes 64.
            double scaleX = (screenWidth * 1.0 - 200) / 9.0 / cellSize;
            double scaleY = (screenWidth * 1.0 - 200) / 11.0 / cellSize;
            scalePower = Math.pow(1.0 / scaleX, 0.25);
            // The compound assignments cast back to int, so the sizes are truncated.
            cellSize *= scaleX;
            iconSize *= scaleY;
            needsScale = false;
            scale = 1;
            scaled = 1;
        }
        // scale is 1 at this point, so these two lines leave the sizes unchanged.
        cellSize *= scale;
        iconSize *= scale;
        bmpUnselected = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(),
                R.drawable.not_select);
        bmpSelected = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(),
                R.drawable.selected);
        bmpSelectNotCommit = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(),
                R.drawable.select_not_commit);
        bmpSeatNull = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(),
                R.drawable.seat_null);
        bmpExit = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.exit);
        bmpRed = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(),
                R.drawable.seat_600_yuan);
        bmpGreen = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(),
                R.drawable.seat_100_yuan_green);
        bmpBlueLess = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(),
                R.drawable.seat_50_yuan_blue);
        bmpPurple = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(),
                R.drawable.icon_pruple_seat);
        bmpLakeBlue = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(),
                R.drawable.icon_blue_less_seat);
        bmpGreenLess = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(),
                R.drawable.icon_seat_title_green);

        // Icons are smaller than the cells, so adjacent seats are drawn with gaps between them.
        scaledUnselected = Bitmap.createScaledBitmap(bmpUnselected, iconSize, iconSize, true);
        scaledSelected = Bitmap.createScaledBitmap(bmpSelected, iconSize, iconSize, true);
        scaledSelectNotCommit = Bitmap.createScaledBitmap(bmpSelectNotCommit, iconSize, iconSize, true);
        scaledSeatNull = Bitmap.createScaledBitmap(bmpSeatNull, iconSize, iconSize, true);
        scaledExit = Bitmap.createScaledBitmap(bmpExit, iconSize, iconSize, true);
        // The colour icons are replaced by their scaled copies instead of being kept in separate
        // fields.
        bmpRed = Bitmap.createScaledBitmap(bmpRed, iconSize, iconSize, true);
        bmpGreen = Bitmap.createScaledBitmap(bmpGreen, iconSize, iconSize, true);
        bmpBlueLess = Bitmap.createScaledBitmap(bmpBlueLess, iconSize, iconSize, true);
        bmpPurple = Bitmap.createScaledBitmap(bmpPurple, iconSize, iconSize, true);
        bmpLakeBlue = Bitmap.createScaledBitmap(bmpLakeBlue, iconSize, iconSize, true);
        bmpGreenLess = Bitmap.createScaledBitmap(bmpGreenLess, iconSize, iconSize, true);

        // Runs last because it needs screenWidth and screenHeight for the text size.
        loadSeats(layout, seatRows);
    }

    // Skips the screen-based sizing and bitmap decoding done by the Activity constructor.
    public SeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadSeats(String layout, List<Map<String, Object>> seatRows) {
        layoutString = layout;
        rows = seatRows;
        // One column per layout character; every row's "row" list is read by column index up to
        // this count.
        columnCount = layout.length();
        rowCount = seatRows.size() + 1; // extra row at top for column labels
        // Clearing first lets the same view be loaded again with new data.
        columnLabels.clear();
        rowLabels.clear();
        currentRow.clear();
        seatGrid.clear();
        for (int i = 0; i < layout.length(); ++i)
            columnLabels.add(layout.substring(i, i + 1));
        for (int j = 0; j < seatRows.size(); ++j) {
            // A fresh list per row, so each entry in seatGrid is a separate row.
            currentRow = new ArrayList();
            Map<String, Object> rowSeats = seatRows.get(j);
            JSONObject jsRowSeats;
            try {
                // The row map is turned into JSON to read its "row" field, a string that JsonUtils
                // parses into seat maps.
                jsRowSeats = NBSJSONObjectInstrumentation.init(JsonUtils.toJson(rowSeats));
                List<Map<String, Object>> mlist = JsonUtils.toMapList(jsRowSeats.getString("row"));
                // A row number of "##" is shown as a blank label.
                if (!"##".equals(jsRowSeats.getString("rownum"))) {
                    rowLabels.add(jsRowSeats.getString("rownum")); // row label
                } else {
                    rowLabels.add(" "); // row label
                }
                for (int k = 0; k < mlist.size(); ++k) {
                    Map<String, Object> mm = mlist.get(k);
                    currentRow.add(mm);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            seatGrid.add(currentRow);
        }
        textSize = getTextSizes();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes the view to the whole grid, label row included.
        setMeasuredDimension(cellSize * columnCount, cellSize * rowCount);

    }

    // Scales 35 pixels by the smaller screen ratio against 1080 x 1920; for example, 720 x 1280
    // gives 35 * 0.667 ≈ 23.
    protected int getTextSizes() {
        float scaledDensityWidth = screenWidth / 1080f;
        float scaledDensityHeight = screenHeight / 1920f;
        float scaledDensity = Math.min(scaledDensityWidth, scaledDensityHeight);
        return Math.round(35 * scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Turns on anti-aliasing and bitmap filtering for every draw on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        // Both lists are rebuilt from scratch on every draw.
        soldSeats.clear();
        clickableIndices.clear();
        int c = 0;
        for (int i = 0; i < columnLabels.size(); ++i) {
            textPaint = new Paint();
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            // A "=" layout character marks an aisle and gets a blank label.
            if ("=" == columnLabels.get(i) || "=".equals(columnLabels.get(i))) {
                canvas.drawText(" ", cellSize * i + 20, cellSize / 2, textPaint);
            } else {
                canvas.drawText(columnLabels.get(i), cellSize * i + 20, cellSize / 2, textPaint);
            }
            // Marks every label-row cell so taps on it are ignored.
            clickableIndices.add(i);
        }
        // cell indices are (row + 1) * columnCount + column, row 0 being the label row
        for (int r = 0; r < rowCount - 1; ++r) {
            List l = seatGrid.get(r);
            for (int i = 0; i < columnCount; ++i) {
                Map map = (Map) l.get(i);
                // "optional" chooses the seat state: ".", "*" and "$" each have their own branch,
                // and any other value is drawn empty and blocked.
                String optional = map.get("optional").toString();
                String seatNo = map.get("seatNO").toString();
                // Aisle cells show the row label, drawn with the Paint left over from the last
                // column label.
                if ("=" == seatNo || "=".equals(seatNo)) {
                    canvas.drawBitmap(scaledSeatNull, cellSize * i, cellSize * (r + 1), null);
                    canvas.drawText("" + rowLabels.get(r), cellSize * i + cellSize / 5, cellSize * (r + 1) + cellSize / 2, textPaint);
                    int colId = (r + 1) * columnCount + i;
                    clickableIndices.add(colId);
                } else if ("E" == seatNo || "E".equals(seatNo)) {
                    canvas.drawBitmap(scaledExit, cellSize * i, cellSize * (r + 1), null);
                    int colId = (r + 1) * columnCount + i;
                    clickableIndices.add(colId);
                } else if ("." == optional || ".".equals(optional)) {
                    if (selectedSeats.contains(seatNo)) {
                        canvas.drawBitmap(scaledSelectNotCommit, cellSize * i, cellSize * (r + 1), null);
                        soldSeats.add((r + 1) * columnCount + i);
                    } else {
                        if (initialSeats.contains(seatNo)) {
                            canvas.drawBitmap(scaledUnselected, cellSize * i, cellSize * (r + 1), null);
                        } else {
                            canvas.drawBitmap(scaledSelected, cellSize * i, cellSize * (r + 1), null);
                            int colId = (r + 1) * columnCount + i;
                            clickableIndices.add(colId);
                        }
                    }
                } else if ("*" == optional || "*".equals(optional)) {
                    if (selectedSeats.contains(seatNo)) {
                        canvas.drawBitmap(scaledSelectNotCommit, cellSize * i, cellSize * (r + 1), null);
                        soldSeats.add((r + 1) * columnCount + i);
                    } else {
                        canvas.drawBitmap(scaledUnselected, cellSize * i, cellSize * (r + 1), null);
                    }
                } else if ("$" == optional || "$".equals(optional)) {
                    if (selectedSeats.contains(seatNo)) {
                        canvas.drawBitmap(scaledSelectNotCommit, cellSize * i, cellSize * (r + 1), null);
                        soldSeats.add((r + 1) * columnCount + i);
                    } else {
                        // Stored here so getSeatPrice and getSeatInfo can find the seat.
                        seatInfo.put(seatNo, map);
                        String seatColor = StringUtil.toStr(map.get("seatColor"));
                        if ("RED".equals(seatColor)) {
                            canvas.drawBitmap(bmpRed, cellSize * i, cellSize * (r + 1), null);
                        } else if ("GREEN".equals(seatColor)) {
                            canvas.drawBitmap(bmpGreen, cellSize * i, cellSize * (r + 1), null);
                        } else if ("BLUE_LESS".equals(seatColor)) {
                            canvas.drawBitmap(bmpBlueLess, cellSize * i, cellSize * (r + 1), null);
                        } else if ("GREEN_LESS".equals(seatColor)) {
                            canvas.drawBitmap(bmpGreenLess, cellSize * i, cellSize * (r + 1), null);
                        } else if ("PURPLE".equals(seatColor)) {
                            canvas.drawBitmap(bmpPurple, cellSize * i, cellSize * (r + 1), null);
                        } else if ("LAKE_BLUE".equals(seatColor)) {
                            canvas.drawBitmap(bmpLakeBlue, cellSize * i, cellSize * (r + 1), null);
                        } else {
                            canvas.drawBitmap(scaledSelected, cellSize * i, cellSize * (r + 1), null);
                            int colId = (r + 1) * columnCount + i;
                            clickableIndices.add(colId);
                        }
                    }
                } else {
                    canvas.drawBitmap(scaledSeatNull, cellSize * i, cellSize * (r + 1), null);
                    int colId = (r + 1) * columnCount + i;
                    clickableIndices.add(colId);
                }
            }
        }
        // Draws the selected icons again on top, at the same spots: index / columnCount gives back
        // r + 1 and index % columnCount gives back i.
        for (; c < soldSeats.size(); ++c) {
            canvas.drawBitmap(scaledSelectNotCommit,
                    soldSeats.get(c) % columnCount * cellSize,
                    soldSeats.get(c) / columnCount * cellSize, null);
        }
        // Sets the LinearLayout size to the grid on each draw.
        setLayoutParams(new LinearLayout.LayoutParams(cellSize * columnCount, cellSize * rowCount));
        scale = 1; //reset
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips pointer bits, so only plain down and up actions are handled.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                ++pressCount;
                if (pressCount == 1) {
                    downTime = currentTime(event);
                }
                pressing = 1;
                // Kept so the release can be compared with it.
                pressedIndex = seatIndexAt(event);
                break;
            case MotionEvent.ACTION_UP:
                pressing = 0;
                releasedIndex = seatIndexAt(event);
                // Taps on blocked or label cells fall through without changing anything.
                if (!clickableIndices.contains(releasedIndex)) {
                    // With no selected seat on screen, any release on an open cell picks it, with
                    // no check that it matches the press.
                    if (soldSeats.size() == 0) {
                        if (selectedSeats.size() > curPerson)
                            selectedSeats.set(curPerson, seatNumberAt(event));
                        // Called with no null check, so setSeatChangeListener must be called
                        // before the first tap reaches this point.
                        listener.onSelectionChanged(selectedSeats);
                        invalidate();
                    } else {
                        // Otherwise the press and release must land in the same cell, so a drag
                        // across cells changes nothing.
                        if (releasedIndex == pressedIndex) {
                            // Tapping a seat that is already selected only notifies and redraws.
                            if (soldSeats.contains(releasedIndex)) {
                                listener.onSelectionChanged(selectedSeats);
                                invalidate();
                            } else {
                                if (selectedSeats.size() > curPerson)
                                    selectedSeats.set(curPerson, seatNumberAt(event));
                                listener.onSelectionChanged(selectedSeats);
                                invalidate();
                            }
                        }
                    }
                }
                dragging = false;
                break;
        }
        // Returning true consumes every event, so the view also receives ACTION_UP after each
        // press.
        return true;
    }

    // Replaces the selection with a copy of the list and redraws.
    public void setSelectedSeatList(ArrayList<String> list) {
        selectedSeats.clear();
        selectedSeats.addAll(list);
        invalidate();
    }

    // Returns the live list, not a copy.
    public List<String> getSelectedSeatList() {
        return selectedSeats;
    }

    public interface SeatChangeListener {
        public void onSelectionChanged(List<String> selectedSeats);
    }

    // Linear scan of all cells. With columnCount 7 and cellSize 97, a tap at (150, 250) matches c
    // = 1 and r = 2, which gives index 15.
    private int seatIndexAt(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        for (int r = 0; r < rowCount; ++r)
            for (int c = 0; c < columnCount; ++c) {
                if (c * cellSize < x && x < c * cellSize + cellSize &&
                        r * cellSize < y && y < r * cellSize + cellSize)
                    return r * columnCount + c;
            }
        // Points on a cell edge match no cell because the tests are strict; the result is then 0,
        // a label cell, so the tap is ignored.
        return 0;
    }

    // Repeats the hit test of seatIndexAt and returns "" when no cell matches.
    private String seatNumberAt(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        String seatNO = "";
        for (int r = 0; r < rowCount; ++r)
            for (int c = 0; c < columnCount; ++c) {
                if (c * cellSize < x && x < c * cellSize + cellSize &&
                        r * cellSize < y && y < r * cellSize + cellSize) {
                    // r - 1 skips the label row. Taps on row 0 are blocked before this is called,
                    // so the index is not negative here.
                    Map<String, Object> rowSeats = rows.get(r - 1);
                    JSONObject jsRowSeats;
                    try {
                        jsRowSeats = NBSJSONObjectInstrumentation.init(JsonUtils.toJson(rowSeats));
                        List<Map<String, Object>> mlist = JsonUtils.toMapList(jsRowSeats.getString("row"));
                        seatNO = mlist.get(c).get("seatNO").toString();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        return seatNO;
    }

    // Returns "0" for an empty seat number, a seat never stored in seatInfo, or an empty price.
    public String getSeatPrice(String seatNo) {
        if (StringUtils.isEmpty(seatNo)) {
            return "0";
        }
        Object object = seatInfo.get(seatNo);
        if (object == null) {
            return "0";
        }
        Map<String, Object> map = (Map<String, Object>) object;
        String seatPrice = StringUtil.toStr(map.get("price"));

        if (StringUtils.isEmpty(seatPrice)) {
            return "0";
        }
        return seatPrice;
    }

    // Returns null under the same conditions for which getSeatPrice returns "0".
    public Map<String, Object> getSeatInfo(String seatNo) {
        if (StringUtils.isEmpty(seatNo)) {
            return null;
        }
        Object object = seatInfo.get(seatNo);
        if (object == null) {
            return null;
        }
        return (Map<String, Object>) object;
    }

    // Uses the wall clock, not the event's own timestamp.
    private long currentTime(MotionEvent e) {
        return System.currentTimeMillis();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    // Picks which entry of selectedSeats the next tap replaces.
    public void setCurPerson(int curPerson) {
        this.curPerson = curPerson;
    }

    public void setSeatChangeListener(SeatChangeListener listener) {
        this.listener = listener;
    }

}
