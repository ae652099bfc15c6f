/*
 * Extends BaseVerifyAirEditText with analytics. It reads focus, failure and success event names
 * from KeyEventLayout attributes, and sends them on focus, on verification callbacks and, for a
 * disabled field, on touch. triggerKeyEvent sends the named event, plus a fixed companion event
 * for three specific names. onSuccess also decides whether to forward a success as a click on this
 * view.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

public class AirEditText extends BaseVerifyAirEditText {
    /**
     * Event names read from KeyEventLayout indices 0, 1 and 2; a blank or null name sends nothing.
     */
    private String focusKeyEvent;

    private String failKeyEvent;
    private String successKeyEvent;
    /**
     * When true, onSuccess clicks this view even if a menuListener handled the success.
     */
    private boolean rightIsFollowMain = false;


    public AirEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Touch listener installed only for a disabled field that has a focus event. ACTION_DOWN sends
     * that event, and the result of onTouchEvent decides whether the touch is consumed.
     */
    private boolean onTouchKeyEvent(View v, MotionEvent event) {
        // 输入框被禁用的时候需要监听触屏事件来上报事件
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            triggerKeyEvent(focusKeyEvent);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Example: "GQ4" sends "GQ4" and then "GAKEY3"; any other non-blank name is sent alone.
     */
    public void triggerKeyEvent(String event) {
        if (!TextHelper.isBlankOrNull(event)) {
            AnalyticsUtils.trackEventAsync(event);
            if ("GQ3".equals(event)) {
                AnalyticsUtils.trackEventAsync("GAKEY2");
            } else if ("GQ4".equals(event)) {
                AnalyticsUtils.trackEventAsync("GAKEY3");
            } else if ("GQ5".equals(event)) {
                AnalyticsUtils.trackEventAsync("GAKEY4");
            }
        }
    }

    @Override
    public void onReadAttributes(Context context, TypedArray array, AttributeSet attrs) {
        super.onReadAttributes(context, array, attrs);
        boolean enable = array.getBoolean(14, true);
        array = context.obtainStyledAttributes(attrs,
                R.styleable.KeyEventLayout);
        focusKeyEvent = array.getString(0);
        failKeyEvent = array.getString(1);
        successKeyEvent = array.getString(2);
        array.recycle();
        contentField.setEnabled(enable);
        if (!enable && !TextHelper.isBlankOrNull(focusKeyEvent))
            setOnTouchListener(this::onTouchKeyEvent);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
        if (!contentField.isEnabled()) {
            return;
        }
        if (hasFocus) {
            triggerKeyEvent(focusKeyEvent);
        }
    }

    public void setKeyEvent(String keyEvent) {
        focusKeyEvent = keyEvent;
    }

    public void setRightIsFollowMain(boolean isFollowMain) {
        rightIsFollowMain = isFollowMain;
    }

    @Override
    public void onSuccess(int listenerId) {
        if (menuListener != null) {
            super.onSuccess(listenerId);
            triggerKeyEvent(successKeyEvent);
        }
        if (menuListener == null || rightIsFollowMain)
            callOnClick();
    }

    @Override
    public void onFailure(int listenerId) {
        if (menuListener != null) {
            super.onFailure(listenerId);
        }
        triggerKeyEvent(failKeyEvent);
    }

}
