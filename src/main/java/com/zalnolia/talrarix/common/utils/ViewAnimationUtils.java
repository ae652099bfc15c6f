/*
 * Runs short ViewPropertyAnimator and ObjectAnimator effects on a view: fades that show or hide
 * it, slides from and to the top, a horizontal shake, and a press effect that runs an action once
 * it finishes. Several alias methods forward to these with the same arguments. The animations run
 * asynchronously, so every method returns before its effect ends.
 */
package com.zalnolia.talrarix.common.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

/**
 * 视图动画工具类: fades, slides, the shake of a wrong input and the press effect before a jump.
 */
public class ViewAnimationUtils {

    /**
     * Length in milliseconds of each half of the press effect, so the action runs about 200 ms
     * after the call.
     */
    private static final long CLICK_DURATION = 100L;

    /**
     * 淡入显示
     */
    public static void fadeIn(View view, long duration) {
        // Alpha is zeroed before the view is made visible, so it never appears at full opacity for
        // a frame.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    public static void showAnimated(View view, long duration) {
        fadeIn(view, duration);
    }

    /**
     * 淡出后隐藏(GONE)
     */
    public static void fadeOut(View view, long duration) {
        // The view is set to GONE only in the end action; if the animation is cancelled, the view
        // stays visible at its partial alpha.
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    public static void hideAnimated(View view, long duration) {
        fadeOut(view, duration);
    }

    /**
     * 淡出后执行 action; the view stays in place, invisible.
     */
    public static void fadeOutThen(View view, long duration, Runnable action) {
        // Unlike fadeOut, nothing changes visibility here, so the view still takes its space at
        // alpha 0; the action runs only if the fade ends normally.
        view.animate().alpha(0f).setDuration(duration).withEndAction(action).start();
    }

    public static void animateThenRun(View view, long duration, Runnable action) {
        fadeOutThen(view, duration, action);
    }

    /**
     * 从上方滑入并淡入, as a search panel opens
     */
    public static void animate(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        // The height is 0 before the first layout, so a view that has not been measured yet only
        // fades, with no slide.
        view.setTranslationY(-view.getHeight());
        view.animate().alpha(1f).translationY(0f).setDuration(duration).start();
    }

    public static void animateView(View view, long duration) {
        animate(view, duration);
    }

    /**
     * 从顶部滑入
     */
    public static void animateShow(View view, long duration) {
        view.setVisibility(View.VISIBLE);
        // This slides back from whatever translationY the view has, as animateHide leaves it; it
        // does not reset alpha.
        view.animate().translationY(0f).setDuration(duration).start();
    }

    /**
     * 向顶部滑出
     */
    public static void animateHide(View view, long duration) {
        // The view stays VISIBLE and keeps its layout space; it is only moved up by its own
        // height.
        view.animate().translationY(-view.getHeight()).setDuration(duration).start();
    }

    /**
     * 左右抖动, for a wrong gesture or code
     */
    public static void shake(View view, long duration) {
        // Offsets are in pixels and shrink from 25 to 6; the ten values share the duration evenly,
        // nine steps in all.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX",
                0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 点击缩放效果: the view shrinks a little and comes back, then action runs on the UI thread.
     */
    public static void playClickAnimation(Activity activity, View view, Runnable action) {
        // It shrinks to 95% for 100 ms, then grows back to 100% for 100 ms, and only the second
        // end action posts the action; a cancelled animation means the action never runs.
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(CLICK_DURATION)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(CLICK_DURATION)
                        .withEndAction(() -> activity.runOnUiThread(action)).start())
                .start();
    }

    public static void runWithAnimation(Activity activity, View view, Runnable action) {
        playClickAnimation(activity, view, action);
    }

    public static void animateAndRun(Activity activity, View view, Runnable action) {
        playClickAnimation(activity, view, action);
    }

    public static void runAfterAnimation(Activity activity, View view, Runnable action) {
        playClickAnimation(activity, view, action);
    }
}
