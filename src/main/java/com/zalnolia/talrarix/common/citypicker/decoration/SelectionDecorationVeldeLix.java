/*
 * Adds sticky letter headers to a vertical list of VeldeLixModel items, keyed by getSort() on a
 * private copy of the list. getItemOffsets leaves a headerHeight band above each row that starts a
 * new letter, onDraw fills those bands with a bar and the letter, and onDrawOver draws the current
 * letter pinned at the top, shifting it up while the next letter's row scrolls in. The copy is
 * read by layout position, so setData has to be given the adapter's list in the same order
 * whenever it changes.
 */
package com.zalnolia.talrarix.common.citypicker.decoration;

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

import com.talrarix.base.model.common.VeldeLixModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 仅限于LinearLayoutManager
 */
public class SelectionDecorationVeldeLix extends RecyclerView.ItemDecoration {
    private static final int headerHeight = DensityUtils2.dpToPx(40.0F);
    private List<VeldeLixModel> items = new ArrayList<>();
    private Paint bgPaint;
    private TextPaint textPaint;
    private Context context;
    private Rect textBounds;

    public SelectionDecorationVeldeLix(Context context, List<VeldeLixModel> items) {
        setData(items);
        this.context = context;

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(ContextCompat.getColor(context, R.color.color_F5F7FA));

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtils2.spToPx(14.0F));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_1E72D7));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        textBounds = new Rect();
    }

    /**
     * 绘制分割线Bar
     */
    private void drawSectionHeader(Canvas canvas, int left, int right, View child, RecyclerView.LayoutParams params,
                                   int position) {
        // Top and bottom subtract topMargin so the bar sits in the offset band above the margin;
        // with headerHeight 120 and a tag 30 px tall, the baseline is 45 px above the bar's
        // bottom, which puts the text's middle 60 px up, at the bar's centre.
        canvas.drawRect(left, child.getTop() - params.topMargin - headerHeight, right, child.getTop() - params.topMargin, bgPaint);

        String tag = items.get(position).getSort();
        textPaint.getTextBounds(tag, 0, tag.length(), textBounds);
        drawText(canvas, tag, child.getPaddingLeft(), child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), textPaint);
    }

    /**
     * 此处text的y值是绘制基准线的y值
     */
    private void drawText(Canvas canvas, String text, float x, float y, Paint textPaint) {
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * Replaces the copy's contents unless datas is the copy itself, where clear() would wipe the
     * source. Later changes to the caller's list are not seen until this runs again, no redraw is
     * requested, and a null datas fails in addAll.
     */
    public void setData(List<VeldeLixModel> datas) {
        if (datas != items) {
            items.clear();
            items.addAll(datas);
        }
    }

    /**
     * 决定悬停效果如何实现, getItemOffsets:重写该方法就要重写onDraw ,onDrawOver :重写该方法也能悬停,但是只用重写onDraw
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //列表为空或位置越界时不设置偏移
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int index = layoutParams.getViewLayoutPosition();
        // Layout positions beyond the copy, for example while a stale copy is shorter than the
        // adapter, get no band.
        if (!ListUtils.isNotEmpty(items) || index > items.size() - 1 || index < 0) {
            return;
        }
        String nowTag = items.get(index).getSort();
        if ("#".equals(nowTag)) {
            return;
        }

        int preIndex = index - 1;
        // Index 0 always starts a group; for tags [A, A, B, #], bands go on rows 0 and 2, and row
        // 3 gets none because of the "#" check.
        if (index != 0 && nowTag.equals(items.get(preIndex).getSort())) {
            return;
        }

        outRect.set(0, headerHeight, 0, 0);
    }


    /**
     * 为每组的第一项(第0项除外)绘制分组标题
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        RecyclerView.LayoutParams layoutParams;
        int index;

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

            index = layoutParams.getViewLayoutPosition();
            if (!ListUtils.isNotEmpty(items) || index > items.size() - 1 || index < 0) {
                continue;
            }
            String nowTag = items.get(index).getSort();
            // Item 0 gets reserved space but no header here. At the top of the list, the pinned
            // header from onDrawOver fills that space. Items sorted under "#" have no space reserved.
            if (index == 0 || "#".equals(nowTag)) {
                continue;
            } else {
                int preIndex = index - 1;
                if (nowTag.equals(items.get(preIndex).getSort())) {
                    continue;
                } else {
                    drawSectionHeader(c, left, right, view, layoutParams, index);
                }
            }
        }
    }

    /**
     * 在顶部绘制悬停的分组标题
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // NO_POSITION is -1 when no row is laid out; any other index is looked up in items without
        // a bound check, so the copy must be at least as long as the adapter's data.
        int index = linearLayoutManager.findFirstVisibleItemPosition();

        if (index <= -1) {
            return;
        }
        if (!ListUtils.isNotEmpty(items)) {
            return;
        }
        String nowTag = items.get(index).getSort();
        if ("#".equals(nowTag)) {
            return;
        }

        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(index);
        View view = holder.itemView;
        boolean flag = false;

        int nextIndex = index + 1;
        if (nextIndex < items.size() && nowTag != null && !nowTag.equals(items
                .get(nextIndex).getSort())) {
            // Only at a group boundary: with headerHeight 120, a first row 100 tall at top -50
            // ends at 50, below 120, so the canvas shifts by -70 and the pinned bar's bottom
            // follows the row's bottom up.
            if (view.getHeight() + view.getTop() < headerHeight) {
                //上一个和下一个 拼音不一样的时候,要开始推动了---->处理方案是将Canvas画布位移后再绘制
                //Canvas位移处理:
                c.save();// 保存画布当前的状态,主要是save还有restore方法,意思是画布位移了，但是不能影响别的item的位置
                flag = true;
                //(当前第一个可见的itemView的底边距离headerView的底边有多少距离)
                c.translate(0, view.getHeight() + view.getTop() - headerHeight);
                //上面这个方法有两个参数，x，y，x不用管，因为是只处理y方向的，
                // y就是往上移动的距离，上移多少，就是(当前第一个可见的itemView的底边距离headerView的底边有多少距离)
            }
        }

        // Same bar and text centring as drawSectionHeader, but placed at the list's top padding
        // instead of above a row.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, bgPaint);


        textPaint.getTextBounds(nowTag, 0, nowTag.length(), textBounds);
        drawText(c, nowTag, view.getPaddingLeft(), parent.getPaddingTop() + headerHeight - (headerHeight / 2 -
                textBounds.height() / 2), textPaint);

        // Restores only when save ran above, so saves and restores stay paired.
        if (flag)
            //还原位移的画布
            c.restore();// 把当前画布返回（调整）到上一个save()状态
    }

}
