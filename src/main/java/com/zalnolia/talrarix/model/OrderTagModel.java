/*
 * Holds the parts of one order tag: background drawable, text color, text size in pixels and the
 * text itself. The androidx annotations let Android lint check that callers pass a drawable
 * resource id, a packed ARGB color int and a pixel size without mixing them up. They add no
 * runtime checks.
 */
package com.zalnolia.talrarix.model;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Px;

@SuppressWarnings("unused")
public class OrderTagModel {
    /**
     * 标签背景
     */
    @DrawableRes
    private int tagBackground;
    /**
     * 标签颜色
     */
    @ColorInt
    private int tagColor;
    /**
     * 标签字体大小
     */
    @Px
    private int tagSize;
    /**
     * 标签文本
     */
    private CharSequence tagText;

    public
    @DrawableRes
    int getTagBackground() {
        return tagBackground;
    }

    public
    @ColorInt
    int getTagColor() {
        return tagColor;
    }

    public
    @Px
    int getTagSize() {
        return tagSize;
    }

    public CharSequence getTagText() {
        return tagText;
    }

    public void setTagBackground(@DrawableRes int tagBackground) {
        this.tagBackground = tagBackground;
    }

    public void setTagColor(@ColorInt int tagColor) {
        this.tagColor = tagColor;
    }

    public void setTagSize(@Px int tagSize) {
        this.tagSize = tagSize;
    }

    public void setTagText(CharSequence tagText) {
        this.tagText = tagText;
    }
}
