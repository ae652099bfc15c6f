// Stand-in for androidx.coordinatorlayout's CoordinatorLayout: a FrameLayout-like parent whose children can
// have a Behavior (from app:layout_behavior or set in code) that may measure and place its child and is told
// whenever a view its child depends on has moved or changed size.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Nested scrolling, touch interception and window insets are not passed to Behaviors in this stub,
 * while the library's Behavior has callbacks for each of them.
 */
public class CoordinatorLayout extends ViewGroup {

    private final Map<View, Rect> lastDependencyRects = new HashMap<>();
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            dispatchDependentViewsChanged(false);
            return true;
        }
    };

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Behavior behavior = lp.getBehavior();
            if (behavior == null || !behavior.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec, 0)) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(
                resolveSize(Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                        widthMeasureSpec),
                resolveSize(Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
                        heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid out, and told of dependency changes, in plain child order; the library
        // sorts them so that each is handled after the views it depends on.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Behavior behavior = lp.getBehavior();
            if (behavior == null || !behavior.onLayoutChild(this, child, getLayoutDirection())) {
                onLayoutChild(child, getLayoutDirection());
            }
        }
        dispatchDependentViewsChanged(true);
    }

    /** Places the child by its layout_gravity inside the padding, as a FrameLayout would. */
    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect parent = new Rect(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
        Rect out = new Rect();
        int gravity = lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity;
        Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), parent, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    /** Tells each child whose Behavior depends on the removed view that it is gone. */
    @Override
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        lastDependencyRects.remove(view);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = ((LayoutParams) child.getLayoutParams()).getBehavior();
            if (behavior != null && behavior.layoutDependsOn(this, child, view)) {
                behavior.onDependentViewRemoved(this, child, view);
            }
        }
    }

    private void dispatchDependentViewsChanged(boolean force) {
        for (int i = 0; i < getChildCount(); i++) {
            View dependency = getChildAt(i);
            Rect now = new Rect((int) dependency.getX(), (int) dependency.getY(),
                    (int) dependency.getX() + dependency.getWidth(), (int) dependency.getY() + dependency.getHeight());
            Rect last = lastDependencyRects.get(dependency);
            if (!force && now.equals(last)) {
                continue;
            }
            lastDependencyRects.put(dependency, now);
            for (int j = 0; j < getChildCount(); j++) {
                View child = getChildAt(j);
                if (child == dependency) {
                    continue;
                }
                Behavior behavior = ((LayoutParams) child.getLayoutParams()).getBehavior();
                if (behavior != null && behavior.layoutDependsOn(this, child, dependency)) {
                    behavior.onDependentViewChanged(this, child, dependency);
                }
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof LayoutParams) {
            return new LayoutParams((LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Works with one child of a CoordinatorLayout: may measure and place it, and follows its dependencies. */
    public abstract static class Behavior<V extends View> {

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                int parentHeightMeasureSpec, int heightUsed) {
            return false;
        }

        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        }
    }

    /** A child's gravity, margins and Behavior. */
    public static class LayoutParams extends MarginLayoutParams {

        public int gravity = Gravity.NO_GRAVITY;
        private Behavior behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (attrs == null) {
                return;
            }
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // Only layout_gravity and layout_behavior are read; layout_anchor,
                // layout_anchorGravity, layout_keyline, layout_insetEdge and
                // layout_dodgeInsetEdges are ignored here, though the library honours them.
                if ("layout_gravity".equals(name)) {
                    gravity = attrs.getAttributeIntValue(i, Gravity.NO_GRAVITY);
                } else if ("layout_behavior".equals(name)) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    String className = res != 0 ? context.getString(res) : attrs.getAttributeValue(i);
                    behavior = parseBehavior(context, attrs, className);
                }
            }
        }

        public LayoutParams(LayoutParams p) {
            super(p);
            gravity = p.gravity;
            behavior = p.behavior;
        }

        public LayoutParams(MarginLayoutParams p) {
            super(p);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        /**
         * Only a Behavior set in code or from layout_behavior is returned; the library also asks a
         * child that implements AttachedBehavior for its default one.
         */
        public Behavior getBehavior() {
            return behavior;
        }

        public void setBehavior(Behavior behavior) {
            this.behavior = behavior;
        }

        private static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
            if (name == null || name.isEmpty()) {
                return null;
            }
            // A name without any dot is loaded exactly as given; the library prefixes such a name
            // with CoordinatorLayout's own package.
            if (name.startsWith(".")) {
                name = context.getPackageName() + name;
            }
            try {
                return (Behavior) Class.forName(name).getConstructor(Context.class, AttributeSet.class)
                        .newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
            }
        }
    }
}
