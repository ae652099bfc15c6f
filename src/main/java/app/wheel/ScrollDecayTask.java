/*
 * Timer task that moves a WheelView's total scroll offset by the amount passed in. It uses
 * shrinking steps of a tenth of what remains, with a minimum of 1, and posts message 1000 to
 * redraw after each step. When 1 or less remains, or a non-looping wheel reaches or passes its
 * first or last item, the task calls cancelFuture and posts message 3000. ScrollHandler turns that
 * message into onItemSelected.
 */
package app.wheel;

import com.zalnolia.talrarix.common.widget.wheelview.WheelView;

import java.util.TimerTask;

/**
 * 滚动控制(减速滚动)
 */

public final class ScrollDecayTask extends TimerTask {
    private final WheelView wheelView;
    private int initialVelocity;
    /**
     * Integer.MAX_VALUE marks that run has not yet executed; the first run copies the initial
     * value in.
     */
    private int remainingVelocity;
    private int  adjustedPositionY;

    public ScrollDecayTask(WheelView wheelView, int velocityY) {
        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
        this.remainingVelocity = Integer.MAX_VALUE;
        this.adjustedPositionY = 0;
    }

    @Override
    public final void run() {
        if (this.remainingVelocity == Integer.MAX_VALUE) {
            this.remainingVelocity = this.initialVelocity;
        }

        // For example, 50 remaining gives steps of 5, 4, 4, 3 and so on. Below 10 the truncated
        // tenth is 0, so the step becomes ±1 to keep progressing.
        this.adjustedPositionY = (int) (this.remainingVelocity * 0.1f);
        if (this.adjustedPositionY == 0) {
            if (this.remainingVelocity < 0) {
                this.adjustedPositionY = -1;
            } else {
                this.adjustedPositionY = 1;
            }
        }

        // The remainder never crosses zero, because each step is smaller than it. A start of 50
        // therefore moves 49 in total and stops at 1, and a start of 0 stops at once.
        if (Math.abs(this.remainingVelocity) <= 1) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }

        this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() + this.adjustedPositionY);
        if (!this.wheelView.isLoop()) {
            float itemHeight = this.wheelView.getItemHeight();
            float top = (-this.wheelView.getInitPosition()) * itemHeight;
            float bottom = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition())
                    * itemHeight;
            // The step that reached the end is undone so the offset stays inside the item range
            // before selection.
            if (this.wheelView.getTotalScrollY() <= top || this.wheelView.getTotalScrollY() >= bottom) {
                this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - this.adjustedPositionY);
                this.wheelView.cancelFuture();
                this.wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }

        this.wheelView.getHandler().sendEmptyMessage(1000);
        this.remainingVelocity -= this.adjustedPositionY;
    }
}
