// Stand-in for androidx.constraintlayout's ConstraintSet: a set of constraints per view id, taken from a
// ConstraintLayout's children (clone), changed by the calls below and written back to their LayoutParams
// (applyTo).
package androidx.constraintlayout.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ConstraintSet {

    public static final int UNSET = LayoutParams.UNSET;
    public static final int PARENT_ID = LayoutParams.PARENT_ID;
    public static final int MATCH_CONSTRAINT = LayoutParams.MATCH_CONSTRAINT;
    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static final int MATCH_CONSTRAINT_SPREAD = 0;

    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int BASELINE = 5;
    public static final int START = 6;
    public static final int END = 7;

    public static final int CHAIN_SPREAD = 0;

    private static final class LayoutParams extends ConstraintLayout.LayoutParams {
        LayoutParams() {
            super(WRAP_CONTENT, WRAP_CONTENT);
        }
    }

    private final Map<Integer, ConstraintLayout.LayoutParams> constraints = new HashMap<>();

    private ConstraintLayout.LayoutParams get(int id) {
        ConstraintLayout.LayoutParams c = constraints.get(id);
        if (c == null) {
            c = new LayoutParams();
            constraints.put(id, c);
        }
        return c;
    }

    public void clone(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            // Only each child's LayoutParams are copied; the library also records visibility,
            // alpha and transforms and restores them in applyTo, which never touches them in this
            // stub.
            ConstraintLayout.LayoutParams copy = new ConstraintLayout.LayoutParams(child.getLayoutParams());
            constraints.put(child.getId(), copy);
        }
    }

    public void clone(ConstraintSet set) {
        constraints.clear();
        for (Map.Entry<Integer, ConstraintLayout.LayoutParams> e : set.constraints.entrySet()) {
            constraints.put(e.getKey(), new ConstraintLayout.LayoutParams(e.getValue()));
        }
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ConstraintLayout.LayoutParams c = constraints.get(child.getId());
            if (c == null) {
                continue;
            }
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(c);
            child.setLayoutParams(lp);
        }
        layout.requestLayout();
    }

    public void connect(int startID, int startSide, int endID, int endSide) {
        ConstraintLayout.LayoutParams c = get(startID);
        clearSide(c, startSide);
        // Any end side other than the matching one counts as the opposite side, so LEFT to TOP
        // becomes leftToRight, and BASELINE throws; the library throws for such pairs and supports
        // BASELINE to BASELINE.
        switch (startSide) {
            case LEFT:
                if (endSide == LEFT) c.leftToLeft = endID; else c.leftToRight = endID;
                break;
            case RIGHT:
                if (endSide == LEFT) c.rightToLeft = endID; else c.rightToRight = endID;
                break;
            case TOP:
                if (endSide == TOP) c.topToTop = endID; else c.topToBottom = endID;
                break;
            case BOTTOM:
                if (endSide == TOP) c.bottomToTop = endID; else c.bottomToBottom = endID;
                break;
            case START:
                if (endSide == START) c.startToStart = endID; else c.startToEnd = endID;
                break;
            case END:
                if (endSide == START) c.endToStart = endID; else c.endToEnd = endID;
                break;
            default:
                throw new IllegalArgumentException("side " + startSide + " can't be connected");
        }
    }

    public void connect(int startID, int startSide, int endID, int endSide, int margin) {
        connect(startID, startSide, endID, endSide);
        setMargin(startID, startSide, margin);
    }

    public void centerHorizontally(int viewId, int toView) {
        if (toView == PARENT_ID) {
            connect(viewId, LEFT, PARENT_ID, LEFT, 0);
            connect(viewId, RIGHT, PARENT_ID, RIGHT, 0);
        } else {
            connect(viewId, LEFT, toView, LEFT, 0);
            connect(viewId, RIGHT, toView, RIGHT, 0);
        }
        get(viewId).horizontalBias = 0.5f;
    }

    public void centerVertically(int viewId, int toView) {
        connect(viewId, TOP, toView, TOP, 0);
        connect(viewId, BOTTOM, toView, BOTTOM, 0);
        get(viewId).verticalBias = 0.5f;
    }

    public void constrainWidth(int viewId, int width) {
        get(viewId).width = width;
    }

    public void constrainHeight(int viewId, int height) {
        get(viewId).height = height;
    }

    public void constrainMaxWidth(int viewId, int width) {
        get(viewId).matchConstraintMaxWidth = width;
    }

    public void constrainMinWidth(int viewId, int width) {
        get(viewId).matchConstraintMinWidth = width;
    }

    public void setMargin(int viewId, int anchor, int value) {
        ConstraintLayout.LayoutParams c = get(viewId);
        switch (anchor) {
            case LEFT:
                c.leftMargin = value;
                break;
            case RIGHT:
                c.rightMargin = value;
                break;
            case TOP:
                c.topMargin = value;
                break;
            case BOTTOM:
                c.bottomMargin = value;
                break;
            case START:
                c.setMarginStart(value);
                break;
            case END:
                c.setMarginEnd(value);
                break;
            default:
                throw new IllegalArgumentException("side " + anchor + " has no margin");
        }
    }

    /**
     * Margin kept to the side's target while that target is GONE.
     */
    public void setGoneMargin(int viewId, int anchor, int value) {
        ConstraintLayout.LayoutParams c = get(viewId);
        switch (anchor) {
            case LEFT:
                c.goneLeftMargin = value;
                break;
            case RIGHT:
                c.goneRightMargin = value;
                break;
            case TOP:
                c.goneTopMargin = value;
                break;
            case BOTTOM:
                c.goneBottomMargin = value;
                break;
            case START:
                c.goneStartMargin = value;
                break;
            case END:
                c.goneEndMargin = value;
                break;
            default:
                throw new IllegalArgumentException("side " + anchor + " has no gone margin");
        }
    }

    /**
     * Takes the view out of its horizontal chain: the views on either side are tied to each other and the
     * view's left and right constraints are cleared.
     */
    public void removeFromHorizontalChain(int viewId) {
        ConstraintLayout.LayoutParams c = constraints.get(viewId);
        if (c == null) {
            return;
        }
        int leftId = c.leftToRight != UNSET ? c.leftToRight : c.leftToLeft;
        int rightId = c.rightToLeft != UNSET ? c.rightToLeft : c.rightToRight;
        if (leftId != UNSET && rightId != UNSET) {
            ConstraintLayout.LayoutParams left = constraints.get(leftId);
            if (left != null && left.rightToLeft == viewId) {
                left.rightToLeft = rightId;
            }
            ConstraintLayout.LayoutParams right = constraints.get(rightId);
            if (right != null && right.leftToRight == viewId) {
                right.leftToRight = leftId;
            }
        }
        clearSide(c, LEFT);
        clearSide(c, RIGHT);
    }

    public void clear(int viewId) {
        constraints.remove(viewId);
    }

    public void clear(int viewId, int anchor) {
        ConstraintLayout.LayoutParams c = constraints.get(viewId);
        if (c != null) {
            clearSide(c, anchor);
            // For BASELINE, clearSide does nothing and setMargin then throws, whereas the
            // library's clear removes the baseline tie.
            setMargin(viewId, anchor, 0);
        }
    }

    /**
     * Ties the views one after another between left and right (each to the next), the ends to the given
     * anchors; weights go to views with a width of MATCH_CONSTRAINT.
     */
    public void createHorizontalChain(int leftId, int leftSide, int rightId, int rightSide, int[] chainIds,
            float[] weights, int style) {
        createChain(leftId, leftSide, rightId, rightSide, chainIds, weights, style, LEFT, RIGHT);
    }

    public void createVerticalChain(int topId, int topSide, int bottomId, int bottomSide, int[] chainIds,
            float[] weights, int style) {
        createChain(topId, topSide, bottomId, bottomSide, chainIds, weights, style, TOP, BOTTOM);
    }

    private void createChain(int firstId, int firstSide, int lastId, int lastSide, int[] chainIds, float[] weights,
            int style, int near, int far) {
        if (chainIds.length < 2) {
            throw new IllegalArgumentException("must have 2 or more widgets in a chain");
        }
        if (weights != null && weights.length != chainIds.length) {
            throw new IllegalArgumentException("must have 2 or more widgets in a chain");
        }
        for (int i = 0; i < chainIds.length; i++) {
            ConstraintLayout.LayoutParams c = get(chainIds[i]);
            if (weights != null) {
                if (near == LEFT) c.horizontalWeight = weights[i]; else c.verticalWeight = weights[i];
            }
            if (i == 0) {
                if (near == LEFT) c.horizontalChainStyle = style; else c.verticalChainStyle = style;
                connect(chainIds[i], near, firstId, firstSide, 0);
            } else {
                connect(chainIds[i], near, chainIds[i - 1], far, 0);
                connect(chainIds[i - 1], far, chainIds[i], near, 0);
            }
        }
        connect(chainIds[chainIds.length - 1], far, lastId, lastSide, 0);
    }

    private static void clearSide(ConstraintLayout.LayoutParams c, int side) {
        switch (side) {
            case LEFT:
                c.leftToLeft = UNSET;
                c.leftToRight = UNSET;
                break;
            case RIGHT:
                c.rightToLeft = UNSET;
                c.rightToRight = UNSET;
                break;
            case TOP:
                c.topToTop = UNSET;
                c.topToBottom = UNSET;
                break;
            case BOTTOM:
                c.bottomToTop = UNSET;
                c.bottomToBottom = UNSET;
                break;
            case START:
                c.startToStart = UNSET;
                c.startToEnd = UNSET;
                break;
            case END:
                c.endToStart = UNSET;
                c.endToEnd = UNSET;
                break;
            default:
                break;
        }
    }
}
