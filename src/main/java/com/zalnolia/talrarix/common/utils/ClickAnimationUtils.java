package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.view.View;

/**
 * 点击动画：被点的条目先缩小再复原，动画结束后再执行跳转
 */
public class ClickAnimationUtils {

    private static final long HALF_DURATION = 100L;

    /**
     * The action runs once, after the animation, and only while the activity is still alive.
     */
    public static void animateThenRun(Activity activity, View view, Runnable action) {
        view.animate().cancel();
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(HALF_DURATION)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(HALF_DURATION)
                        .withEndAction(() -> {
                            if (activity != null && !activity.isFinishing()) {
                                action.run();
                            }
                        }).start())
                .start();
    }
}
