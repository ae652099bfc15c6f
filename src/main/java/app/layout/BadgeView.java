/*
 * Stacks an optional badge over a pager title view in one frame and forwards the select, deselect,
 * enter and leave callbacks to that title. onLayout lets the frame place both children normally,
 * then shifts the badge so its left follows the horizontal rule and its top follows the vertical
 * rule, each anchored to the frame's bounds or to the content box the title reports. An axis with
 * no rule keeps the position the frame gave it.
 */
package app.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talrarix.base.model.indicator.BadgeRule;

import layout.AnchorEdge;
import navigatorapi.IPagerTitleView;
import pagertitle.TitleScrollListener2;

/**
 * 带角标的标题：内层标题铺满，角标叠在上面，横向、纵向各按一条规则（锚定的边 + 偏移）摆放
 */
public class BadgeView extends FrameLayout implements TitleScrollListener2 {
    private IPagerTitleView innerPagerTitleView;
    /**
     * Null when no badge is shown; onLayout then does nothing beyond the frame's own layout.
     */
    private View badgeView;
    // 选中时自动隐藏角标
    private boolean autoCancelBadge = true;
    /**
     * Horizontal placement rule; when null, the badge keeps the left edge the frame gave it, and
     * yBadgeRule works the same way for the top.
     */
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;

    public BadgeView(Context context) {
        super(context);
        // The badge may sit partly outside the title.
        setClipChildren(false);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        // With auto-cancel on, selecting detaches the badge and nulls the field; onDeselected
        // restores nothing, so the badge stays gone until setBadgeView is called again.
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    /**
     * The title must be a View; it fills this layout under the badge.
     */
    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        // Setting the same title again is a no-op, which avoids removing and re-adding the same
        // view.
        if (this.innerPagerTitleView == innerPagerTitleView) {
            return;
        }
        if (this.innerPagerTitleView != null) {
            removeView((View) this.innerPagerTitleView);
        }
        this.innerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView != null) {
            // Index 0 puts the title beneath any badge already added, since later children draw on
            // top.
            addView((View) innerPagerTitleView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return innerPagerTitleView;
    }

    /**
     * A null badge removes the current one.
     */
    public void setBadgeView(View badgeView) {
        if (this.badgeView == badgeView) {
            return;
        }
        if (this.badgeView != null) {
            removeView(this.badgeView);
        }
        this.badgeView = badgeView;
        if (badgeView != null) {
            // WRAP_CONTENT lets the badge measure to its own size, which onLayout reads back;
            // added without an index, it goes last, on top of the title.
            addView(badgeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public View getBadgeView() {
        return badgeView;
    }

    public boolean isAutoCancelBadge() {
        return autoCancelBadge;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    public BadgeRule getXBadgeRule() {
        return xBadgeRule;
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        this.xBadgeRule = xBadgeRule;
        // requestLayout makes onLayout run again, so the badge moves to the new rule.
        requestLayout();
    }

    public BadgeRule getYBadgeRule() {
        return yBadgeRule;
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null) {
            return;
        }
        // Content bounds are the title's text, in this layout's coordinates.
        int contentLeft = innerContentLeft();
        int contentTop = innerContentTop();
        int contentRight = innerContentRight();
        int contentBottom = innerContentBottom();
        int badgeWidth = badgeView.getMeasuredWidth();
        int badgeHeight = badgeView.getMeasuredHeight();
        if (xBadgeRule != null) {
            // Example: a RIGHT anchor with width 200, badge width 30 and offset -4 gives x = 170 -
            // 4 = 166.
            int x = anchorPosition(xBadgeRule.getAnchor(), getWidth(), badgeWidth, contentLeft, contentRight,
                    contentTop, contentBottom, getHeight()) + xBadgeRule.getOffset();
            // offsetLeftAndRight moves by a delta, so the target is turned into a distance from
            // the badge's current left.
            badgeView.offsetLeftAndRight(x - badgeView.getLeft());
        }
        if (yBadgeRule != null) {
            // Here the badge height is the size argument: BOTTOM with height 48 and badge 16 gives
            // 32 before the offset is added.
            int y = anchorPosition(yBadgeRule.getAnchor(), getWidth(), badgeHeight, contentLeft, contentRight,
                    contentTop, contentBottom, getHeight()) + yBadgeRule.getOffset();
            badgeView.offsetTopAndBottom(y - badgeView.getTop());
        }
    }

    /**
     * Where the badge's left (for a horizontal edge) or top (for a vertical edge) goes: aligned
     * inside the outer edges, right after the text's right/bottom, at the text's left/top, or
     * centred on a line.
     */
    private static int anchorPosition(AnchorEdge anchor, int width, int badgeSize, int contentLeft,
                                      int contentRight, int contentTop, int contentBottom, int height) {
        // The anchor must not be null, because switching on a null enum throws
        // NullPointerException.
        switch (anchor) {
            case LEFT:
            case TOP:
                return 0;
            case RIGHT:
                return width - badgeSize;
            case BOTTOM:
                return height - badgeSize;
            case CONTENT_LEFT:
                return contentLeft;
            case CONTENT_TOP:
                return contentTop;
            case CONTENT_RIGHT:
                // Unlike RIGHT, no badgeSize is subtracted here.
                return contentRight;
            case CONTENT_BOTTOM:
                return contentBottom;
            case CENTER_X:
                // Integer division: width 201 and badge 30 give 171 / 2 = 85, rounding toward
                // zero.
                return (width - badgeSize) / 2;
            case CENTER_Y:
                return (height - badgeSize) / 2;
            case LEFT_EDGE_CENTER_X:
                // A badge of 30 gives -15, which places half the badge left of the frame's edge.
                return -badgeSize / 2;
            case TOP_EDGE_CENTER_Y:
                return -badgeSize / 2;
            case RIGHT_EDGE_CENTER_X:
                return width - badgeSize / 2;
            case BOTTOM_EDGE_CENTER_Y:
                return height - badgeSize / 2;
            default:
                return 0;
        }
    }

    private int innerContentLeft() {
        // A title that is not a TitleScrollListener2, or is null, reports content starting at 0.
        if (innerPagerTitleView instanceof TitleScrollListener2) {
            return ((TitleScrollListener2) innerPagerTitleView).getContentLeft();
        }
        return 0;
    }

    private int innerContentTop() {
        if (innerPagerTitleView instanceof TitleScrollListener2) {
            return ((TitleScrollListener2) innerPagerTitleView).getContentTop();
        }
        return 0;
    }

    private int innerContentRight() {
        if (innerPagerTitleView instanceof TitleScrollListener2) {
            return ((TitleScrollListener2) innerPagerTitleView).getContentRight();
        }
        // The fallback is the frame's width, so the default content box is the whole frame, and
        // CONTENT_RIGHT then puts the badge's left at the frame's right edge.
        return getWidth();
    }

    private int innerContentBottom() {
        if (innerPagerTitleView instanceof TitleScrollListener2) {
            return ((TitleScrollListener2) innerPagerTitleView).getContentBottom();
        }
        return getHeight();
    }

    // The indicator reads these in the navigator's coordinates, so this layout's position is added.

    @Override
    public int getContentLeft() {
        // getLeft is this frame's position in its parent: at left 120, with text starting at 10,
        // the caller reads 130.
        return getLeft() + innerContentLeft();
    }

    @Override
    public int getContentTop() {
        return getTop() + innerContentTop();
    }

    @Override
    public int getContentRight() {
        return getLeft() + innerContentRight();
    }

    @Override
    public int getContentBottom() {
        return getTop() + innerContentBottom();
    }
}
