/*
 * Wraps View.OnClickListener so that a click arriving less than a second after the last handled
 * one is dropped before it reaches onSafeClick.
 */
package com.neu.airchina.common;

import android.view.View;

/**
 * 防止重复点击
 */
public class SafeClick {

    /**
     * 两次点击间隔小于MIN_CLICK_INTERVAL毫秒时，后一次不处理
     */
    public abstract static class SafeClickListener implements View.OnClickListener {

        public static final long MIN_CLICK_INTERVAL = 1000;

        /**
         * Starts at 0, so the first click always passes; each listener instance keeps its own
         * time.
         */
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
                lastClickTime = now;
                onSafeClick(v);
            }
        }

        protected abstract void onSafeClick(View v);
    }
}
