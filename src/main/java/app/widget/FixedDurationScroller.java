/*
 * Scroller that makes every scroll last its own duration field, whatever duration a caller passes.
 */
package app.widget;

import android.content.Context;
import android.widget.Scroller;

/**
 * 滚动速度 800ms
 */

public class FixedDurationScroller extends Scroller {

    private int duration = 800;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without this override, the four-argument form would use Scroller's default duration.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
