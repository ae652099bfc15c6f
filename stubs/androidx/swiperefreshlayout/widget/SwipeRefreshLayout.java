// Stand-in for androidx.swiperefreshlayout's SwipeRefreshLayout: holds one scrolling child; pulling down while
// the child is at its top (farther than the trigger distance) starts a refresh and tells the listener. While
// refreshing it shows a progress spinner above the child.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends ViewGroup {

    private OnRefreshListener listener;
    private boolean refreshing;
    private final ProgressBar spinner;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private boolean pulling;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
        spinner.bringToFront();
    }

    public void setColorSchemeColors(int... colors) {
        // Only the first color is used, while the real SwipeRefreshLayout cycles its spinner
        // through all the given colors.
        if (colors.length > 0) {
            spinner.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(colors[0]));
        }
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = getContext().getColor(colorResIds[i]);
        }
        setColorSchemeColors(colors);
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        spinner.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = target();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + target.getMeasuredWidth(),
                    getPaddingTop() + target.getMeasuredHeight());
        }
        int left = (getWidth() - spinner.getMeasuredWidth()) / 2;
        spinner.layout(left, getPaddingTop(), left + spinner.getMeasuredWidth(),
                getPaddingTop() + spinner.getMeasuredHeight());
    }

    /**
     * Pulls start only through touch interception; the real layout also takes part in nested
     * scrolling, so a nested-scrolling child such as RecyclerView can drive a pull there, but not
     * in this stub.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (!isEnabled() || refreshing || target == null || target.canScrollVertically(-1)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop) {
                    pulling = true;
                }
                break;
            default:
                pulling = false;
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return isEnabled();
            case MotionEvent.ACTION_UP:
                // The real layout moves the spinner down with the finger during the pull; this
                // stub shows nothing until a release past triggerDistance starts the refresh.
                if (pulling && ev.getY() - downY > triggerDistance && !refreshing) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                pulling = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                return true;
            default:
                return true;
        }
    }

    /** Told when a pull starts a refresh. */
    public interface OnRefreshListener {

        void onRefresh();
    }
}
