/*
 * A ConstraintLayout base that sends analytics events named by layout attributes or setters. The
 * constructor reads the event names from the KeyEventLayout styleable. Subclasses call the track
 * helpers, and clicks are tracked automatically in performClick. Each helper does nothing when its
 * event name is empty.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

public class KeyEventLayout extends ILayout {

    protected String keyEvent;
    protected String keyEventLeft;
    protected String keyEventRight;
    protected String keyEventSource;

    public KeyEventLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyEventLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyEventLayout);
        keyEvent = a.getString(R.styleable.KeyEventLayout_keyEvent);
        keyEventLeft = a.getString(R.styleable.KeyEventLayout_keyEventLeft);
        keyEventSource = a.getString(R.styleable.KeyEventLayout_keyEventSource);
        keyEventRight = a.getString(R.styleable.KeyEventLayout_keyEventRight);
        // The TypedArray has to be recycled once read, and it is not used after this point.
        a.recycle();
    }

    protected void trackKeyEvent() {
        if (StringUtils.isNotEmpty(keyEvent)) {
            AnalyticsUtils.trackEventAsync(keyEvent);
        }
    }

    /**
     * Attaches value to keyEvent when value is non-empty; otherwise it sends keyEvent without a
     * value.
     */
    protected void trackKeyEventWith(String value) {
        if (StringUtils.isNotEmpty(keyEvent)) {
            if (StringUtils.isNotEmpty(value)) {
                AnalyticsUtils.trackEventWithValue(keyEvent, value);
            } else {
                AnalyticsUtils.trackEventAsync(keyEvent);
            }
        }
    }

    /**
     * Acts only when keyEvent is exactly "HY220". Example: "10000000000" starts with 1, is 11
     * characters long and has no @, so it sends HY220; "a@b" sends HY221; "12345" sends nothing.
     */
    protected void trackHy220(String value) {
        if (StringUtils.isNotEmpty(keyEvent) &&
                StringUtils.isNotEmpty(value) &&
                keyEvent.equals("HY220")) {
            if (value.startsWith("1") && value.length() == 11 && !value.contains("@")) {
                AnalyticsUtils.trackEventAsync("HY220");
            } else if (value.contains("@")) {
                AnalyticsUtils.trackEventAsync("HY221");
            }
        }
    }

    protected void trackLeftKeyEvent() {
        if (StringUtils.isNotEmpty(keyEventLeft)) {
            AnalyticsUtils.trackEventAsync(keyEventLeft);
        }
    }

    protected void trackRightKeyEvent() {
        if (StringUtils.isNotEmpty(keyEventRight)) {
            AnalyticsUtils.trackEventAsync(keyEventRight);
        }
    }

    @Override
    public boolean performClick() {
        // A click is tracked only when a listener is attached, and the event is sent before
        // super.performClick runs that listener.
        if (this.hasOnClickListeners()) {
            trackKeyEvent();
        }
        return super.performClick();
    }

    public void setKeyEvent(String keyEvent) {
        this.keyEvent = keyEvent;
    }

    public void setKeyEventLeft(String keyEventLeft) {
        this.keyEventLeft = keyEventLeft;
    }

    public void setKeyEventRight(String keyEventRight) {
        this.keyEventRight = keyEventRight;
    }

    public void setKeyEventSource(String keyEventSource) {
        this.keyEventSource = keyEventSource;
    }
}
