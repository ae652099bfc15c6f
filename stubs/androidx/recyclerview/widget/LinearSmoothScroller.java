// Stand-in for androidx.recyclerview's LinearSmoothScroller: brings the target position into view, snapped to
// the start, the end or the nearer edge as its preference says; by default the edge it scrolls toward (a target
// after the shown items ends at the end edge). It goes there at once, without animation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

public class LinearSmoothScroller extends RecyclerView.SmoothScroller {

    public static final int SNAP_TO_START = -1;
    public static final int SNAP_TO_END = 1;
    public static final int SNAP_TO_ANY = 0;

    /** The way the scroll goes toward the target (+1 toward later items), or null when it was already shown. */
    protected PointF mTargetVector;

    public LinearSmoothScroller(Context context) {
    }

    protected int getHorizontalSnapPreference() {
        return mTargetVector == null || mTargetVector.x == 0 ? SNAP_TO_ANY : mTargetVector.x > 0 ? SNAP_TO_END : SNAP_TO_START;
    }

    protected int getVerticalSnapPreference() {
        return mTargetVector == null || mTargetVector.y == 0 ? SNAP_TO_ANY : mTargetVector.y > 0 ? SNAP_TO_END : SNAP_TO_START;
    }

    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 25f / displayMetrics.densityDpi;
    }

    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case SNAP_TO_START:
                return boxStart - viewStart;
            case SNAP_TO_END:
                return boxEnd - viewEnd;
            case SNAP_TO_ANY:
                int dtStart = boxStart - viewStart;
                if (dtStart > 0) {
                    return dtStart;
                }
                int dtEnd = boxEnd - viewEnd;
                if (dtEnd < 0) {
                    return dtEnd;
                }
                break;
            default:
                throw new IllegalArgumentException("snap preference should be one of the constants defined in "
                        + "SmoothScroller, starting with SNAP_");
        }
        return 0;
    }

    @Override
    void start(final RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        final int target = getTargetPosition();
        if (target == RecyclerView.NO_POSITION) {
            return;
        }
        if (layoutManager.findViewByPosition(target) == null) {
            int first = layoutManager.getChildCount() == 0 ? 0 : layoutManager.getPosition(layoutManager.getChildAt(0));
            int way = target < first ? -1 : 1;
            mTargetVector = new PointF(layoutManager.canScrollHorizontally() ? way : 0, layoutManager.canScrollVertically() ? way : 0);
            layoutManager.scrollToPosition(target);
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                View view = layoutManager.findViewByPosition(target);
                if (view == null) {
                    return;
                }
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int dx = 0;
                int dy = 0;
                if (layoutManager.canScrollHorizontally()) {
                    dx = -calculateDtToFit(layoutManager.getDecoratedLeft(view) - lp.leftMargin,
                            layoutManager.getDecoratedRight(view) + lp.rightMargin, layoutManager.getPaddingLeft(),
                            layoutManager.getWidth() - layoutManager.getPaddingRight(), getHorizontalSnapPreference());
                }
                if (layoutManager.canScrollVertically()) {
                    dy = -calculateDtToFit(layoutManager.getDecoratedTop(view) - lp.topMargin,
                            layoutManager.getDecoratedBottom(view) + lp.bottomMargin, layoutManager.getPaddingTop(),
                            layoutManager.getHeight() - layoutManager.getPaddingBottom(), getVerticalSnapPreference());
                }
                if (dx != 0 || dy != 0) {
                    recyclerView.scrollByInternal(dx, dy);
                }
            }
        });
    }
}
