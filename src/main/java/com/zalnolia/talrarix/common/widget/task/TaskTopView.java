/*
 * Draws coins as two concentric circles with a "+count" label and a rule name above each, and
 * animates them. setModels splits the models into active coins (at most visibleCount, five) and a
 * pending queue. It spreads the active coins across equal slots at alternating heights and starts
 * an infinite ticker that moves each clickable coin up and down within its own bounds. A confirmed
 * tap flies a coin along a curve to the lower centre, removes it, fades the next pending coin into
 * its slot and notifies the CoinClickListener. Position, speed, bounds and alpha are all kept on
 * the shared TaskCoinModel objects.
 */
package com.zalnolia.talrarix.common.widget.task;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.model.TaskCoinModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * canvas circle.
 */

public class TaskTopView extends View {
    private Paint paint;
    private int outerColor;
    private int innerColor;
    private int textColor;
    /**
     * Placeholder values; initFromContext replaces both with the pixel sizes of 14sp and 10sp.
     */
    private int coinTextSize = 14;
    private int ruleTextSize = 10;
    /**
     * Zero until the first onDraw sets it once to width/18; for example, a view 1080px wide gives
     * a 60px radius.
     */
    private int circleRadius = 0;

    /**
     * Coins beyond visibleCount, kept in order; collectCoin takes the next one from the front.
     */
    private List<TaskCoinModel> pendingModels;
    private List<TaskCoinModel> activeModels;
    /**
     * Gates onLoopTick. setModels sets it, and it is cleared once the last coin has been
     * collected.
     */
    private boolean animating;
    private int visibleCount = 5;

    private ValueAnimator loopAnimator;
    private CoinClickListener clickListener;
    /**
     * A confirmed single tap hits the first active coin whose isClick test matches. Collection
     * starts before the listener is told, and the method returns at once, so the loop never goes
     * on after collectCoin.
     */
    GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (TaskCoinModel taskCoinModel : activeModels) {
                if (taskCoinModel.isClick(e.getX(), e.getY())) {
                    collectCoin(taskCoinModel);
                    if (clickListener != null) {
                        clickListener.onCoinClicked(taskCoinModel);
                    }
                    return true;
                }
            }
            return false;
        }
    });

    public TaskTopView(Context context) {
        super(context);
        initFromContext(context);
    }

    public TaskTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromContext(context);
    }

    public TaskTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromContext(context);
    }

    /**
     * Shared by all three constructors; the lists and the paint must exist before setModels or
     * onDraw use them.
     */
    public void initFromContext(Context context) {
        outerColor = ContextCompat.getColor(context, 2131099760);
        innerColor = ContextCompat.getColor(context, 2131099764);
        textColor = ContextCompat.getColor(context, 2131099765);
        coinTextSize = DensityUtils2.sp2px(context, 14);
        ruleTextSize = DensityUtils2.sp2px(context, 10);
        pendingModels = new ArrayList<>();
        activeModels = new ArrayList<>();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Centre alignment makes each label's x the horizontal middle of its text, so labels line
        // up with the coin centres.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void startCoinLoop() {
        // Does nothing when there are no active coins. A running loop is replaced rather than
        // stacked. The animator's value of 0–100 is not read; it only serves as a tick source
        // running 5s each way, reversing forever, and each tick calls onLoopTick.
        if (activeModels == null || activeModels.size() == 0) return;
        if (loopAnimator != null && loopAnimator.isRunning()) {
            loopAnimator.cancel();
            loopAnimator = null;
        }

        loopAnimator = ValueAnimator.ofInt(0, 100);
        loopAnimator.setDuration(5000);
        loopAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loopAnimator.setRepeatMode(ValueAnimator.REVERSE);
        loopAnimator.setInterpolator(new LinearInterpolator());
        loopAnimator.addUpdateListener(this::onLoopTick);
        loopAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCoinLoop();
        super.onDetachedFromWindow();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (circleRadius == 0) {
            circleRadius = getWidth() / 18;
        }
        paint.setAlpha(255);
        // With no coins, the loop is stopped and nothing is drawn.
        if (activeModels == null || activeModels.size() == 0) {
            cancelCoinLoop();
            return;
        }
        paint.setTextSize(coinTextSize);
        // Half of ascent plus descent (ascent is negative) is the offset from the baseline to the
        // middle of the glyphs, and subtracting it centres the "+count" text. For example, ascent
        // -30 and descent 8 give -11, so the baseline sits 11px below the coin centre.
        int textOffset = (int) ((paint.ascent() + paint.descent()) / 2f);
        for (int i = 0; i < activeModels.size(); i++) {
            drawCoin(canvas, activeModels.get(i), textOffset);
        }
    }

    private void drawCoin(Canvas canvas, TaskCoinModel taskCoinModel, int textOffset) {
        // outer circle
        paint.setColor(outerColor);
        // setColor also replaces the paint's alpha with the colour's own alpha, so the coin's
        // alpha is applied again after every colour change.
        paint.setAlpha(taskCoinModel.alpha);
        canvas.drawCircle(taskCoinModel.startX, taskCoinModel.startY, circleRadius, paint);
        // inner circle
        paint.setColor(innerColor);
        paint.setAlpha(taskCoinModel.alpha);
        // The inner circle's radius is 10px smaller, which leaves a 10px ring of the outer colour.
        canvas.drawCircle(taskCoinModel.startX, taskCoinModel.startY, circleRadius - 10, paint);
        // count text
        paint.setColor(textColor);
        paint.setAlpha(taskCoinModel.alpha);
        paint.setTextSize(coinTextSize);
        canvas.drawText("+" + taskCoinModel.COMM_NUM, taskCoinModel.startX, taskCoinModel.startY - textOffset, paint);

        // hint text
        paint.setColor(Color.WHITE);
        paint.setAlpha(taskCoinModel.alpha);
        paint.setTextSize(ruleTextSize);
        // The rule name's baseline sits 20px above the top edge of the circle.
        canvas.drawText(taskCoinModel.RULE_NAME, taskCoinModel.startX, taskCoinModel.startY - circleRadius - 20, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so the detector receives the whole gesture, including the up
        // event it needs to confirm a tap.
        return true;
    }

    public void cancelCoinLoop() {
        try {
            if (loopAnimator != null && loopAnimator.isRunning()) {
                loopAnimator.cancel();
                // The reference is dropped after cancelling, so startCoinLoop builds a new
                // animator.
                loopAnimator = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * up and down animation
     */
    public void bobCoins() {
        // Only clickable coins move. Null or non-clickable coins are skipped, and the coins after
        // them still move that tick.
        for (TaskCoinModel taskCoinModel : activeModels) {
            if (taskCoinModel != null && taskCoinModel.clickable) {
                float newY = taskCoinModel.startY + taskCoinModel.speed;
                // At a bound, the speed flips sign and y is clamped 1px inside it. For example,
                // with min 80, y 80.2 and speed -0.3, newY is 79.9, which is at or below 80, so y
                // becomes 81 and speed becomes +0.3.
                if (newY <= taskCoinModel.min) {
                    taskCoinModel.speed = Math.abs(taskCoinModel.speed);
                    taskCoinModel.startY = taskCoinModel.min + 1;
                } else if (newY >= taskCoinModel.max) {
                    taskCoinModel.speed = -Math.abs(taskCoinModel.speed);
                    taskCoinModel.startY = taskCoinModel.max - 1;
                } else {
                    taskCoinModel.startY = newY;
                }
            } else {
                continue;
            }
        }
    }

    /**
     * up-down animation
     */
    private void onLoopTick(ValueAnimator animation) {
        // Ignores ticks before layout (width 0) or after the last coin has been collected;
        // postInvalidate redraws the moved coins.
        if (animating && getWidth() > 0) {

            bobCoins();
            postInvalidate();
        }
    }

    private void updateCoinAlpha(TaskCoinModel taskCoinModel, ValueAnimator animator) {
        // The fade animator's int value of 0–255 is used directly as the coin's alpha.
        int alpha = (int) animator.getAnimatedValue();
        taskCoinModel.alpha = alpha;
        invalidate();
    }

    private void fadeInCoin(TaskCoinModel taskCoinModel) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 255);
        // Linear fade over 1.5s; the coin starts from the alpha 0 that collectCoin gave it.
        valueAnimator.setDuration(1500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animator -> updateCoinAlpha(taskCoinModel, animator));
        valueAnimator.start();
    }

    public void setCoinClickListener(CoinClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setModels(List<TaskCoinModel> taskCoinModels) {
        // Slot positions depend on getWidth at the time of the call.
        cancelCoinLoop();
        activeModels.clear();
        pendingModels.clear();
        animating = true;
        // With seven models, for example, indexes 0–4 become active and 5 and 6 wait in
        // pendingModels.
        if (taskCoinModels.size() > visibleCount) {
            for (int i = 0; i < taskCoinModels.size(); i++) {
                if (i < visibleCount) {
                    activeModels.add(taskCoinModels.get(i));
                } else {
                    pendingModels.add(taskCoinModels.get(i));
                }
            }
        } else {
            activeModels.addAll(taskCoinModels);
        }
        // width of each coin's slot.
        int eachWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / activeModels.size();
        int paddingTops = DensityUtils2.dp2px(getContext(), 100);
        for (int i = 0; i < activeModels.size(); i++) {
            TaskCoinModel model = activeModels.get(i);

            // odd indexes sit higher, even ones lower
            if (i % 2 != 0) {
                // The offset is 10–19px from a 100dp baseline, since nextInt(10) yields 0–9.
                model.startY = -(new Random().nextInt(10) + 10) + paddingTops;
            } else {
                model.startY = (new Random().nextInt(10) + 10) + paddingTops;
            }

            // Each coin bobs within its own band, reaching 20–29px above and below its start.
            model.max = model.startY + 20f + new Random().nextInt(10);
            model.min = model.startY - 20f - new Random().nextInt(10);
            // Moves 0.3px per tick in a random starting direction.
            model.speed = new Random().nextBoolean() ? 0.3f : -0.3f;
            model.alpha = 255;
            // The centre of slot i: for example, width 1000 with 40px padding on each side and
            // five coins gives eachWidth 184, so x = 92 + 40 + 184i, that is 132, 316 and so on.
            activeModels.get(i).startX = eachWidth / 2 + getPaddingLeft() + eachWidth * i;
        }
        startCoinLoop();
    }

    /**
     * Moves a clicked coin along a curve to the bottom center and brings in a pending coin.
     *
     * @param taskCoinModel received coin info
     */
    private void collectCoin(TaskCoinModel taskCoinModel) {
        TaskCoinModel extraCoin = null;
        if (pendingModels != null && pendingModels.size() > 0) {
            extraCoin = pendingModels.remove(0);
            // The replacement takes the collected coin's x and direction, starts 0–19px lower with
            // its own band, and stays at alpha 0 until fadeInCoin runs.
            extraCoin.startX = taskCoinModel.startX;
            extraCoin.speed = taskCoinModel.speed;
            extraCoin.startY = taskCoinModel.startY + new Random().nextInt(20);
            extraCoin.max = extraCoin.startY + 20f + new Random().nextInt(10);
            extraCoin.min = extraCoin.startY - 20f - new Random().nextInt(10);
            extraCoin.alpha = 0;
        }

        // Zero speed and clickable set to false keep bobCoins from moving the coin while it flies.
        taskCoinModel.speed = 0;
        taskCoinModel.clickable = false;
        // collect coin animation
        PointF startPoint = new PointF();
        PointF controlPoint = new PointF();
        PointF endPoint = new PointF();

        endPoint.x = taskCoinModel.startX;
        endPoint.y = taskCoinModel.startY;

        // The path runs from endPoint (the coin) to startPoint, which is the horizontal centre at
        // three quarters of the view's height.
        startPoint.x = getWidth() / 2;
        startPoint.y = getHeight() - (getHeight() / 4);

        // A control point at the coin's height and the target's x makes the curve leave sideways
        // before it drops.
        controlPoint.y = endPoint.y;
        controlPoint.x = startPoint.x;

        Path path = new Path();
        path.moveTo(endPoint.x, endPoint.y);
        path.quadTo(controlPoint.x, controlPoint.y, startPoint.x, startPoint.y);
        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
        final float[] currentPostion = new float[2];
        // Animates the distance along the path over 0.5s, stopping 5px short of its full length.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength() - 5f);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            updateCoinPosition(pathMeasure, currentPostion, taskCoinModel, animation);
        });
        TaskCoinModel finalExtraCoin = extraCoin;
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The coin is removed only when its flight ends, so it is drawn along the path
                // until then.
                activeModels.remove(taskCoinModel);
                if (finalExtraCoin != null) {
                    activeModels.add(finalExtraCoin);
                    fadeInCoin(finalExtraCoin);
                }
                if (activeModels.size() == 0) {
                    animating = false;
                }

                if (clickListener != null) {
                    // Called after every collection, with true only when no active coin remains.
                    clickListener.onAllCollected(activeModels.size() == 0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    private void updateCoinPosition(PathMeasure pathMeasure, float[] currentPostion, TaskCoinModel taskCoinModel, ValueAnimator animation) {
        float animationValue = (float) animation.getAnimatedValue();
        pathMeasure.getPosTan(animationValue, currentPostion, null);
        // A point on the path is applied only when it lies lower than the coin's current y; the
        // position is truncated to whole pixels.
        if (currentPostion[1] > taskCoinModel.startY) {
            taskCoinModel.startX = (int) currentPostion[0];
            taskCoinModel.startY = (int) currentPostion[1];
            invalidate();
        }
    }

    /**
     * onCoinClicked fires on each tap that starts a collection, and onAllCollected fires after
     * each flight ends.
     */
    public interface CoinClickListener {
        void onCoinClicked(TaskCoinModel taskCoinModel);

        void onAllCollected(boolean isCollected);
    }
}
