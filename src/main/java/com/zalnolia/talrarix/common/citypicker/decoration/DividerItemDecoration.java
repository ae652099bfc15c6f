/*
 * Draws a thin fixed-colour line under list rows: getItemOffsets reserves dividerHeight pixels
 * below every row, and onDraw paints a rectangle into that gap across the list's width inside its
 * horizontal padding, beneath the rows' own content.
 */
package com.zalnolia.talrarix.common.citypicker.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.common.utils.DensityUtils2;

/**
 * 自定义分割线(垂直方向)
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int dividerHeight = DensityUtils2.dpToPx(1.0F);
    private Paint paint;

    public DividerItemDecoration() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#EBEEF0"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //设置底部分割线
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //绘制底部分割线,避免最下角的分割线绘制,所以i的值为i<全部数据总数-1
        int childCount = parent.getChildCount();

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // childCount counts attached views only, so the row skipped is the last one on screen,
        // whose reserved gap stays blank; each rectangle starts at a child's bottom and fills
        // exactly its offset.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            c.drawRect(left, view.getBottom(), right, view.getBottom() + dividerHeight, paint);
        }
    }

}
