// Stand-in for androidx.constraintlayout's ConstraintLayout. It keeps each child's constraints in its
// LayoutParams (ConstraintSet reads and writes them) but lays the children out plainly: stacked from the top,
// each as wide as it asks (a width of MATCH_CONSTRAINT fills matchConstraintPercentWidth of the width; in a
// wrap_content parent, of the width its content takes), horizontal margins kept; a child of match_parent
// height in a parent of fixed height fills the height the others leave.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int maxWidth = 0;
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int margins = lp.leftMargin + lp.rightMargin;
            int childWidthSpec;
            if (lp.width == LayoutParams.MATCH_CONSTRAINT || lp.width == LayoutParams.MATCH_PARENT) {
                // A wrap_content parent first takes the width of its content; the children that fill it follow below.
                childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : widthMode == MeasureSpec.AT_MOST
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, available - margins), MeasureSpec.AT_MOST)
                        : MeasureSpec.makeMeasureSpec(Math.max(0, lp.width == LayoutParams.MATCH_CONSTRAINT
                        ? (int) ((available - margins) * lp.matchConstraintPercentWidth) : available - margins),
                        MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + margins,
                        lp.width);
            }
            // Any height that is not a fixed size, MATCH_CONSTRAINT included, is measured
            // unbounded like wrap_content; the library sizes a MATCH_CONSTRAINT height between the
            // constraints of its top and bottom.
            int childHeightSpec = lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + margins);
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(Math.max(maxWidth + getPaddingLeft() + getPaddingRight(),
                getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // A child of match_parent height fills what the children stacked around it leave, no more
            // (a scroll view so scrolls the content taller than that).
            int left = getMeasuredHeight() - height;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Only the first visible match_parent child takes the leftover height, because
                // left is zeroed after it; any later one keeps its measured height, whereas the
                // library gives each match_parent child the parent's height.
                if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT && left != 0) {
                    child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(Math.max(0, child.getMeasuredHeight() + left), MeasureSpec.EXACTLY));
                    left = 0;
                }
            }
        }
        if (widthMode == MeasureSpec.AT_MOST) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (child.getVisibility() != GONE
                        && (lp.width == LayoutParams.MATCH_CONSTRAINT || lp.width == LayoutParams.MATCH_PARENT)) {
                    int margins = lp.leftMargin + lp.rightMargin;
                    child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, lp.width == LayoutParams.MATCH_CONSTRAINT
                            ? (int) ((width - margins) * lp.matchConstraintPercentWidth) : width - margins),
                            MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Each child starts at the left padding plus its left margin, whatever its
            // constraints; centering, bias, start and end margins and ties to other views are not
            // applied here, though the library places children by them.
            int left = getPaddingLeft() + lp.leftMargin;
            top += lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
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
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** A child's size, margins and constraints (ids of the views or PARENT_ID it is tied to, or UNSET). */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public static final int UNSET = -1;
        public static final int PARENT_ID = 0;
        public static final int MATCH_CONSTRAINT = 0;

        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int startToEnd = UNSET;
        public int startToStart = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public int goneLeftMargin = UNSET;
        public int goneTopMargin = UNSET;
        public int goneRightMargin = UNSET;
        public int goneBottomMargin = UNSET;
        public int goneStartMargin = UNSET;
        public int goneEndMargin = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public String dimensionRatio = null;
        public float horizontalWeight = UNSET;
        public float verticalWeight = UNSET;
        public int horizontalChainStyle = 0;
        public int verticalChainStyle = 0;
        public int matchConstraintDefaultWidth = 0;
        public int matchConstraintDefaultHeight = 0;
        public int matchConstraintMinWidth = 0;
        public int matchConstraintMinHeight = 0;
        public int matchConstraintMaxWidth = 0;
        public int matchConstraintMaxHeight = 0;
        public float matchConstraintPercentWidth = 1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            // No layout_constraint attributes are read from the layout here, so a child inflated
            // from XML keeps every constraint UNSET until a ConstraintSet sets one; the library
            // parses all of them.
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
                setMarginStart(m.getMarginStart());
                setMarginEnd(m.getMarginEnd());
            }
            if (source instanceof LayoutParams) {
                copyConstraints((LayoutParams) source);
            }
        }

        void copyConstraints(LayoutParams o) {
            leftToLeft = o.leftToLeft;
            leftToRight = o.leftToRight;
            rightToLeft = o.rightToLeft;
            rightToRight = o.rightToRight;
            topToTop = o.topToTop;
            topToBottom = o.topToBottom;
            bottomToTop = o.bottomToTop;
            bottomToBottom = o.bottomToBottom;
            startToEnd = o.startToEnd;
            startToStart = o.startToStart;
            endToStart = o.endToStart;
            endToEnd = o.endToEnd;
            goneLeftMargin = o.goneLeftMargin;
            goneTopMargin = o.goneTopMargin;
            goneRightMargin = o.goneRightMargin;
            goneBottomMargin = o.goneBottomMargin;
            goneStartMargin = o.goneStartMargin;
            goneEndMargin = o.goneEndMargin;
            horizontalBias = o.horizontalBias;
            verticalBias = o.verticalBias;
            dimensionRatio = o.dimensionRatio;
            horizontalWeight = o.horizontalWeight;
            verticalWeight = o.verticalWeight;
            horizontalChainStyle = o.horizontalChainStyle;
            verticalChainStyle = o.verticalChainStyle;
            matchConstraintDefaultWidth = o.matchConstraintDefaultWidth;
            matchConstraintDefaultHeight = o.matchConstraintDefaultHeight;
            matchConstraintMinWidth = o.matchConstraintMinWidth;
            matchConstraintMinHeight = o.matchConstraintMinHeight;
            matchConstraintMaxWidth = o.matchConstraintMaxWidth;
            matchConstraintMaxHeight = o.matchConstraintMaxHeight;
            matchConstraintPercentWidth = o.matchConstraintPercentWidth;
        }
    }
}
