/*
 * Holds the swipe layout whose menu is currently open, along with two flags. Every setter keeps
 * menuClosed equal to swipeEnabled. A held layout sets both to false, and clearing it or calling
 * reset sets both to true.
 */
package app.swipemenu;

import com.zalnolia.talrarix.common.widget.swipemenu.EasySwipeMenuLayout;

public class SwipeMenuState {
    private boolean menuClosed;
    private boolean swipeEnabled;
    private EasySwipeMenuLayout swipeLayout;

    public SwipeMenuState() {
        this.menuClosed = true;
        this.swipeEnabled = true;
    }

    public EasySwipeMenuLayout getSwipeLayout() {
        return this.swipeLayout;
    }

    public boolean hasSwipeLayout() {
        return this.swipeLayout != null;
    }

    public boolean isMenuClosed() {
        return this.menuClosed;
    }

    public boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    /**
     * The held layout is switched to CLOSE before its reference is dropped; with no layout, only
     * the flags are reset.
     */
    public void reset() {
        if(this.swipeLayout != null) {
            this.swipeLayout.switchState(SwipeState.CLOSE);
            this.swipeLayout = null;
        }

        this.swipeEnabled = true;
        this.menuClosed = true;
    }

    /**
     * Setting the current value again is a no-op; otherwise menuClosed follows the new value, so
     * disabling also marks the menu open.
     */
    public void setSwipeEnabled(boolean enabled) {
        if(this.swipeEnabled == enabled) {
            return;
        }

        this.swipeEnabled = enabled;
        if(enabled) {
            this.menuClosed = true;
            return;
        }

        this.menuClosed = false;
    }

    /**
     * A null layout counts as releasing it and restores both flags to true; this path does not
     * close the previous layout, unlike reset.
     */
    public void setSwipeLayout(EasySwipeMenuLayout layout) {
        this.swipeLayout = layout;
        if(layout != null) {
            this.menuClosed = false;
            this.swipeEnabled = false;
        }
        else {
            this.menuClosed = true;
            this.swipeEnabled = true;
        }
    }
}
