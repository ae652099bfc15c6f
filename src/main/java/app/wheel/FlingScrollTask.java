/*
 * Timer task that animates a fling on a WheelView. Each run moves the wheel's total scroll offset
 * by a hundredth of the current velocity, brings the velocity 20 closer to zero, and posts message
 * 1000, which ScrollHandler turns into a redraw. The velocity starts clamped to ±2000. Once it is
 * 20 or less, the task calls cancelFuture and posts message 2000, which ScrollHandler maps to a
 * FLING smooth scroll. On a non-looping wheel, reaching either end pins the offset and soon ends
 * the fling.
 */
package app.wheel;

import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

import java.util.TimerTask;

/**
 * 滚动控制(惯性滚动)
 */

public final class FlingScrollTask extends TimerTask {
    private final WheelView wheelView;
    private final float initialVelocity;
    /**
     * Integer.MAX_VALUE marks that run has not yet executed; the first run replaces it with the
     * clamped initial velocity.
     */
    private float currentVelocity;

    public FlingScrollTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
        this.currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (this.currentVelocity == Integer.MAX_VALUE) {
            // For example, 3500 becomes 2000 and -2600 becomes -2000, while 800 is kept as it is.
            if (Math.abs(this.initialVelocity) > 2000f) {
                this.currentVelocity = this.initialVelocity > 0f
                        ? 2000f
                        : -2000f;
            } else {
                this.currentVelocity = this.initialVelocity;
            }
        }

        if (Math.abs(this.currentVelocity) >= 0f
                && Math.abs(this.currentVelocity) <= 20f) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        // A positive velocity lowers the offset. At 2000 the first step is 20, and steps shrink as
        // the velocity decays, so a 2000 fling moves for 99 runs before it ends.
        int MOVE_COUNT_PER = (int) (this.currentVelocity / 100f);
        this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - MOVE_COUNT_PER);
        if (!this.wheelView.isLoop()) {
            float itemHeight = this.wheelView.getItemHeight();
            float top = (-this.wheelView.getInitPosition()) * itemHeight;
            float bottom = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition())
                    * itemHeight;
            // Within a quarter item of an end, that end is moved to the offset from before this
            // step, so the check below can put the wheel back there.
            if (((double) this.wheelView.getTotalScrollY() - itemHeight * 0.25) < top) {
                top = this.wheelView.getTotalScrollY() + MOVE_COUNT_PER;
            } else if (((double) this.wheelView.getTotalScrollY() + itemHeight * 0.25) > bottom) {
                bottom = this.wheelView.getTotalScrollY() + MOVE_COUNT_PER;
            }

            // At an end the offset is pinned and the velocity set to 40 (or -40 at the bottom).
            // After the decrement below it is ±20, so the next run ends the fling.
            if (this.wheelView.getTotalScrollY() <= top) {
                this.currentVelocity = 40f;
                this.wheelView.setTotalScrollY((int) top);
            } else if (this.wheelView.getTotalScrollY() >= bottom) {
                this.wheelView.setTotalScrollY((int) bottom);
                this.currentVelocity = -40f;
            }
        }

        if (this.currentVelocity < 0f) {
            this.currentVelocity += 20f;
        } else {
            this.currentVelocity -= 20f;
        }

        this.wheelView.getHandler().sendEmptyMessage(1000);
    }
}
