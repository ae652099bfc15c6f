/*
 * Pairs a title and a drawable resource icon with an integer clickKey; the constructor sets all
 * three, and the fields stay public.
 */
package com.zalnolia.talrarix.model.toolkit;

import androidx.annotation.DrawableRes;

public class TookitHomeItemModel {

    public TookitHomeItemModel(String title, @DrawableRes int icon, int clickKey) {
        this.title = title;
        this.icon = icon;
        this.clickKey = clickKey;
    }

    public String title;
    public @DrawableRes
    int icon;
    public int clickKey;
}
