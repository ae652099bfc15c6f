/*
 * Scroller that makes every startScroll call last a fixed duration. setScroller installs it into a
 * ViewPager, so page changes animate at one speed with linear easing.
 */
package viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 刷新viewpager切换速度
 *
 */
public class SpeedScroller extends Scroller {

    /**
     * Fixed scroll time in milliseconds, used by both startScroll overloads.
     */
    private int duration = 300;

    public SpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * 开始滚动
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored: a caller asking for 600 ms still gets 300.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    public static void setScroller(final ViewPager pager) {
        try {
            // Replaces the pager's private mScroller field by reflection; if that fails, the
            // exception is swallowed and the pager keeps its own scroller.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            SpeedScroller speedScroller = new SpeedScroller(pager.getContext(), new LinearInterpolator());
            scrollerField.setAccessible(true);
            scrollerField.set(pager, speedScroller);
        } catch (Exception ignored) {
        }
    }
}
