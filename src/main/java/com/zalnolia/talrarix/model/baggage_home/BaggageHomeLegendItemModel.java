/*
 * Pairs a title with a drawable resource id to describe one legend entry.
 */
package com.zalnolia.talrarix.model.baggage_home;

import androidx.annotation.DrawableRes;

public class BaggageHomeLegendItemModel {
    public String title;
    @DrawableRes
    public int imgRes;

    public BaggageHomeLegendItemModel(String title, @DrawableRes int imgRes) {
        this.title = title;
        this.imgRes = imgRes;
    }
}
