/*
 * Holds the state of a SignSeekBar in package-private fields with no accessors, so only classes in
 * this package read or write them. Apart from the seekBar reference, every field starts at its
 * Java default of zero, false or null.
 */
package com.zalnolia.talrarix.common.widget.seekbar;

public class SeekBarParams {
    int labelPadding;
    boolean touchable;
    String[] sectionTexts;
    int gravity;
    float minProgress;
    boolean dragging;
    int touchSlop;
    int progressStep;
    int measuredHeight;
    int maxProgress;
    int animDuration;
    int downX;
    boolean visible;
    boolean enabled;
    int lastProgress;
    float rightMargin;
    float leftMargin;
    float thumbScale;
    int textColor;
    int progressColor;
    int trackColor;
    int thumbColor;
    int sectionWidth;
    int sectionHeight;
    int sectionCount;
    int labelOffset;
    boolean showSection;
    boolean hasSections;
    boolean showLabel;
    int trackPadding;
    int thumbSize;
    int trackHeight;
    int sectionPosition;
    boolean pressed;
    int textMargin;
    int thumbPadding;
    long lastTouchTime;
    boolean autoAdjust;
    boolean rtl;
    int labelSize;
    int labelColor;
    SignSeekBar seekBar;

    /**
     * The constructor is package-private, so only this package can create instances; it keeps the
     * bar it is given, with no null check.
     */
    SeekBarParams(SignSeekBar signSeekBar) {
        this.seekBar = signSeekBar;
    }
}
