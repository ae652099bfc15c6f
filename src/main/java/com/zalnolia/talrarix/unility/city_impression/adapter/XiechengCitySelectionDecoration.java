/*
 * Draws letter-group headers for a city list: getItemOffsets reserves a 40dp gap above the first
 * item of each CITY_SORT group, onDraw paints the header inside that gap, and onDrawOver paints a
 * pinned header for the group at the top of the list. All three read the decoration's own copy of
 * the cities, which must match the adapter's order for headers to land on the right rows. Items
 * whose sort is "#" never get a header.
 */
package com.zalnolia.talrarix.unility.city_impression.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.model.city_impression.XiechengCityModel;

import java.util.ArrayList;
import java.util.List;

public class XiechengCitySelectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted to pixels once, when the class loads.
     */
    private static final int HEADER_HEIGHT = DensityUtils2.dp(40.0F);

    /**
     * A private copy, filled by setCities, so changes to the caller's list do not move headers
     * until setCities is called again.
     */
    private List<XiechengCityModel> cities = new ArrayList<>();
    private Context context;
    private Rect textBounds;
    private Paint backgroundPaint;
    private TextPaint textPaint;

    public XiechengCitySelectionDecoration(Context context, List<XiechengCityModel> cities) {
        setCities(cities);
        this.context = context;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.color_F8F8F8));
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtils2.sp(14.0F));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_121212));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textBounds = new Rect();
    }

    /**
     * Paints the band of HEADER_HEIGHT just above the view's top margin, then puts the baseline
     * (H/2 − textHeight/2) above the band's bottom. With H = 120px and a text height of 30, the
     * baseline sits 45px above the bottom, so the glyphs span 45–75px up and centre near the
     * middle.
     */
    private void drawGroupHeader(Canvas canvas, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        //头部灰色背景
        canvas.drawRect(left, view.getTop() - params.topMargin - HEADER_HEIGHT,
                right, view.getTop() - params.topMargin, backgroundPaint);
        String citySort = cities.get(position).CITY_SORT;
        textPaint.getTextBounds(citySort, 0, citySort.length(), textBounds);
        drawText(canvas, citySort, view.getPaddingLeft(),
                view.getTop() - params.topMargin - (HEADER_HEIGHT / 2 - textBounds.height() / 2), textPaint);
    }

    private void drawText(Canvas canvas, String text, float x, float y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    /**
     * The identity check matters: passing the held list itself would clear it and then copy from
     * the now-empty list. A null argument throws from addAll.
     */
    public void setCities(List<XiechengCityModel> cities) {
        if (cities != this.cities) {
            this.cities.clear();
            this.cities.addAll(cities);
        }
    }

    /**
     * A row gets a top gap only when it is in range, its sort is not "#" and it differs from the
     * previous row's sort. For sorts [A, A, B], positions 0 and 2 get a gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        //下面加if是判断防止崩溃的
        if (ListUtils.isNotEmpty(cities) && position <= cities.size() - 1 && position >= 0) {
            String cityTag = cities.get(position).CITY_SORT;
            if ("#".equals(cityTag)) {
                return;
            }
            if (position != 0) {
                if (cityTag.equals(cities.get(position - 1).CITY_SORT)) {
                    return;
                }
            }
            outRect.set(0, HEADER_HEIGHT, 0, 0);
        }
    }

    /**
     * The header conditions here must stay identical to those in getItemOffsets; otherwise headers
     * would be painted over rows that have no reserved gap.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            //下面加if是判断防止崩溃的
            if (ListUtils.isNotEmpty(cities) && position <= cities.size() - 1 && position >= 0) {
                String cityTag = cities.get(position).CITY_SORT;
                if ("#".equals(cityTag)) {
                    continue;
                }
                if (position == 0) {
                    drawGroupHeader(c, left, right, view, params, position);
                } else {
                    if (!cityTag.equals(cities.get(position - 1).CITY_SORT)) {
                        drawGroupHeader(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    /**
     * Requires a LinearLayoutManager, since the layout manager is cast to one. The pinned header
     * shows the group of the first visible item.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // A negative value means no item is laid out.
        if (position <= -1) {
            return;
        }
        if (!ListUtils.isNotEmpty(cities)) {
            return;
        }
        String name = cities.get(position).CITY_SORT;
        if ("#".equals(name)) {
            return;
        }
        View view = parent.findViewHolderForLayoutPosition(position).itemView;
        boolean isTranslate = false;
        // When the next item starts a new group and the first visible item's bottom (top + height)
        // is above HEADER_HEIGHT, the canvas is shifted up by the difference so the next header
        // pushes this one out. For top −50, height 100 and H 120, the shift is −70.
        if (position + 1 < cities.size()) {
            if (name != null && !name.equals(cities.get(position + 1).CITY_SORT)) {
                if (view.getHeight() + view.getTop() < HEADER_HEIGHT) {
                    c.save();
                    isTranslate = true;
                    c.translate(0, view.getHeight() + view.getTop() - HEADER_HEIGHT);
                }
            }
        }
        // Drawn at the list's top padding, so the pinned band covers whatever has scrolled under
        // it.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + HEADER_HEIGHT, backgroundPaint);
        textPaint.getTextBounds(name, 0, name.length(), textBounds);
        drawText(c, name, view.getPaddingLeft(), parent.getPaddingTop() + HEADER_HEIGHT
                - (HEADER_HEIGHT / 2 - textBounds.height() / 2), textPaint);
        // The restore matches the save only when a shift was applied, keeping the canvas state
        // balanced.
        if (isTranslate) {
            c.restore();
        }
    }
}
