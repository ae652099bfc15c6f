// Stand-in for androidx.recyclerview's ItemTouchHelper: after a long press on an item (when its Callback
// allows dragging) the item follows the finger, and each item it is dragged over is offered to Callback.onMove.
// Swiping away is not offered by the stand-in.
package androidx.recyclerview.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    private RecyclerView.ViewHolder selected;
    private float lastX;
    private float lastY;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView rv) {
        if (recyclerView == rv) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(this);
            recyclerView.removeOnItemTouchListener(this);
            endDrag();
        }
        recyclerView = rv;
        if (rv != null) {
            rv.addItemDecoration(this);
            rv.addOnItemTouchListener(this);
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    if (!callback.isLongPressDragEnabled()) {
                        return;
                    }
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    RecyclerView.ViewHolder holder = child == null ? null : recyclerView.getChildViewHolder(child);
                    if (holder != null && (callback.getMovementFlags(recyclerView, holder) >> 16 & 0xFF) != 0) {
                        startDrag(holder);
                        lastX = e.getX();
                        lastY = e.getY();
                    }
                }
            });
        }
    }

    /**
     * This starts a drag for any holder. The library's startDrag logs an error and does nothing
     * when the Callback gives no drag flags or the item's view is not a child of the attached
     * RecyclerView.
     */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        selected = viewHolder;
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void endDrag() {
        if (selected != null) {
            selected.itemView.setTranslationX(0);
            selected.itemView.setTranslationY(0);
            selected = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            endDrag();
        }
        return selected != null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        if (selected == null) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int flags = callback.getMovementFlags(rv, selected) >> 16 & 0xFF;
                View view = selected.itemView;
                // Any horizontal flag frees both horizontal ways here, and either vertical flag
                // frees both vertical ways. The library keeps the item from moving toward a
                // direction whose flag is unset, so LEFT alone stops it moving right.
                if ((flags & (LEFT | RIGHT | START | END)) != 0) {
                    view.setTranslationX(view.getTranslationX() + e.getX() - lastX);
                }
                if ((flags & (UP | DOWN)) != 0) {
                    view.setTranslationY(view.getTranslationY() + e.getY() - lastY);
                }
                lastX = e.getX();
                lastY = e.getY();
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View other = rv.getChildAt(i);
                    if (other == view) {
                        continue;
                    }
                    if (e.getX() >= other.getLeft() && e.getX() <= other.getRight() && e.getY() >= other.getTop()
                            && e.getY() <= other.getBottom()) {
                        RecyclerView.ViewHolder target = rv.getChildViewHolder(other);
                        if (callback.onMove(rv, selected, target)) {
                            view.setTranslationX(0);
                            view.setTranslationY(0);
                        }
                        break;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
    }

    /**
     * The body is empty. The library ends a drag in progress when a child asks for intercepts to
     * be disallowed.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** Says which ways an item may be dragged or swiped and takes the moves. */
    public abstract static class Callback {

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags) | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * 8);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }
    }
}
