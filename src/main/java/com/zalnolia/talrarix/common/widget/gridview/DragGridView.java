/*
 * Lets the user long-press a seat cell and drag a floating copy of it onto another cell to swap
 * the two. The long-click listener snapshots the cell, shows the snapshot as an overlay window and
 * sets isDragging. onTouchEvent then moves the overlay on ACTION_MOVE. On ACTION_UP it asks the
 * adapter to swap the positions, clears the selection and removes the overlay. The adapter must be
 * a SeatNumberAdapter, since each adapter call casts to it.
 */
package com.zalnolia.talrarix.common.widget.gridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.seatselect.SeatNumberAdapter;

/**
 * 拖拽排序GridView
 */
public class DragGridView extends GridView {
    private boolean isDragging = false;

    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;

    /**
     * Cell picked up by the long press; on release the swap runs from here to the cell under the
     * finger.
     */
    private int dragPosition = AdapterView.INVALID_POSITION;
    private ImageView dragView;
    /**
     * Raw screen point of the latest ACTION_DOWN, kept because the long-click callback gets no
     * touch point but must place the overlay there.
     */
    private int downRawX;
    private int downRawY;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        dragView = new ImageView(getContext());

        //自定义拖动块背景色
        dragView.setBackgroundColor(ContextCompat.getColor(getContext(), 2131100051));
        // The tag is 1 while dragView is added to the window manager and 0 otherwise, so
        // removeView is only called on an attached view.
        dragView.setTag(0);
        windowParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        setOnItemLongClickListener(longClickListener);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height this large lets the grid measure the full height of all its rows
        // instead of scrolling inside its parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = (int) ev.getRawX();
            downRawY = (int) ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isDragging) {
            windowParams.x = (int) (ev.getRawX() - dragView.getWidth() / 2);
            windowParams.y = (int) (ev.getRawY() - dragView.getHeight() / 2);

            windowManager.updateViewLayout(dragView, windowParams);
            // Stops a scrolling parent from taking the move events while dragging.
            getParent().requestDisallowInterceptTouchEvent(true);

        } else if (ev.getAction() == MotionEvent.ACTION_UP && isDragging) {
            // If the release point is over no cell, or over the picked cell, nothing is swapped.
            int tmpDstPos = pointToPosition((int) ev.getX(), (int) ev.getY());

            if (tmpDstPos != AdapterView.INVALID_POSITION && tmpDstPos != dragPosition) {
                ((SeatNumberAdapter) getAdapter()).swapSeats(dragPosition, tmpDstPos);

                dragPosition = tmpDstPos;
            }

            ((SeatNumberAdapter) getAdapter()).clearSelection();

            if (Integer.valueOf(dragView.getTag().toString()) == 1) {
                windowManager.removeView(dragView);

                dragView.setTag(0);
            }
            isDragging = false;

            getParent().requestDisallowInterceptTouchEvent(false);

        }

        return super.onTouchEvent(ev);
    }

    private OnItemLongClickListener longClickListener = new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            dragPosition = position;

            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            windowParams.gravity = Gravity.TOP | Gravity.LEFT;

            float dragScale = 1.2f;
            // The overlay is 1.2 times the cell size. A 100 px cell gives width 120, and a down
            // point at raw x 500 gives x = 500 - 60 = 440.
            windowParams.width = (int) (dragScale * bitmap.getWidth());
            windowParams.height = (int) (dragScale * bitmap.getHeight());
            windowParams.x = downRawX - windowParams.width / 2;
            windowParams.y = downRawY - windowParams.height / 2;
            // FLAG_NOT_TOUCHABLE lets touches pass through the overlay, so the grid keeps
            // receiving the move and up events that drive the drag.
            windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

            windowParams.format = PixelFormat.TRANSLUCENT;
            windowParams.windowAnimations = 0;

            // An overlay left from an earlier drag is removed first, so the same ImageView is
            // never added twice.
            if (Integer.valueOf(dragView.getTag().toString()) == 1) {
                windowManager.removeView(dragView);

                dragView.setTag(0);
            }
            dragView.setImageBitmap(bitmap);
            windowManager.addView(dragView, windowParams);
            dragView.setTag(1);

            isDragging = true;
            ((SeatNumberAdapter) getAdapter()).setSelectedPosition(position);
            getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    };

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }
}
