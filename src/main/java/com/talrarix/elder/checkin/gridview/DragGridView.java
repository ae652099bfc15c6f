/*
 * A grid whose cells can be long-pressed, dragged as a floating snapshot and dropped on another
 * cell to swap the two. A long press copies the cell's drawing into a bitmap, shows it in an
 * ImageView added as a separate window through WindowManager, marks the adapter selection and sets
 * dragging. onTouchEvent then moves that window to follow the finger. On release it maps the lift
 * point to a grid position, asks the adapter to swap and clear the selection, and removes the
 * window. The adapter is cast to SeatNumberAdapter at every step. The ImageView's tag (0 or 1)
 * records whether the overlay window is attached, so it is never added twice or removed when
 * absent.
 */
package com.talrarix.elder.checkin.gridview;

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

import com.talrarix.base.R;

import app.seatselect.SeatNumberAdapter;

public class DragGridView extends GridView {
    private boolean dragging = false;
    private ImageView dragImageView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used to centre the overlay under the finger
     * at the long press.
     */
    private int downX;
    private int downY;
    /**
     * Grid position being dragged; after a swap it becomes the drop position.
     */
    private int dragPosition = AdapterView.INVALID_POSITION;

    private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            dragPosition = position;
            // Rebuilds the cache so the snapshot shows the cell's current look. createBitmap
            // copies it, so the overlay does not depend on the cache afterwards.
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

            windowParams.gravity = Gravity.TOP | Gravity.LEFT;
            // The overlay is 20% larger than the cell: a 100x80 cell gives a 120x96 window placed
            // at downX - 60, downY - 48, centred on the finger.
            windowParams.width = (int) (1.2F * bitmap.getWidth());
            windowParams.height = (int) (1.2F * bitmap.getHeight());
            windowParams.x = downX - windowParams.width / 2;
            windowParams.y = downY - windowParams.height / 2;
            // Not focusable and not touchable, so touch events keep reaching the grid underneath.
            // Layout-in-screen makes x and y match raw screen coordinates.
            windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            windowParams.format = PixelFormat.TRANSLUCENT;
            windowParams.windowAnimations = 0;
            // Removes an overlay still attached from an earlier drag, since adding an attached
            // view again throws IllegalStateException.
            if (Integer.valueOf(dragImageView.getTag().toString()) == 1) {
                windowManager.removeView(dragImageView);
                dragImageView.setTag(0);
            }
            dragImageView.setImageBitmap(bitmap);

            windowManager.addView(dragImageView, windowParams);
            dragImageView.setTag(1);

            dragging = true;
            ((SeatNumberAdapter)getAdapter()).setSelectedPosition(position);
            // Stops parent containers, such as a scroll view, from taking over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);

            return false;
        }
    };

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragView();
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDragView();
    }

    public void initDragView() {
        dragImageView = new ImageView(getContext());
        dragImageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        dragImageView.setTag(0);
        windowParams = new WindowManager.LayoutParams();
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        setOnItemLongClickListener(longClickListener);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring height with AT_MOST and a huge size makes the grid report the full height of
        // all rows. The value is shifted by 2 so it fits the size bits of a MeasureSpec.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((Integer.MAX_VALUE >> 2), MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getRawX();
            downY = (int) ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && dragging == true) {
            // Centres the overlay on the finger using raw coordinates, matching the window's
            // screen coordinate space.
            windowParams.x = (int) (ev.getRawX() - dragImageView.getWidth() / 2);
            windowParams.y = (int) (ev.getRawY() - dragImageView.getHeight() / 2);
            windowManager.updateViewLayout(dragImageView, windowParams);
            this.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_UP && dragging == true) {
            // Uses view-local coordinates because pointToPosition works in the grid's own space,
            // unlike the overlay window.
            int location = pointToPosition((int) ev.getX(), (int) ev.getY());
            // A drop on empty space or on the same cell skips the swap, but still clears the
            // selection and removes the overlay.
            if (location != AdapterView.INVALID_POSITION && location != dragPosition) {
                ((SeatNumberAdapter)getAdapter()).swapSeats(dragPosition, location);
                dragPosition = location;
            }
            ((SeatNumberAdapter)getAdapter()).clearSelection();
            if (Integer.valueOf(dragImageView.getTag().toString()) == 1) {
                windowManager.removeView(dragImageView);
                dragImageView.setTag(0);
            }

            this.dragging = false;
            this.getParent().requestDisallowInterceptTouchEvent(false);
        }

        // Every event still reaches GridView, so scrolling, clicks and long-press detection keep
        // working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

}
