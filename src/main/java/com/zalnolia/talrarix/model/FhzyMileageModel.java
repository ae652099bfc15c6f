package com.zalnolia.talrarix.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One entry of the "earn mileage" row on the membership tab: a name, a background image and a
 * short description, all resources.
 */
public class FhzyMileageModel {

    @StringRes
    private final int name;
    @DrawableRes
    private final int image;
    @StringRes
    private final int desc;

    public FhzyMileageModel(@StringRes int name, @DrawableRes int image, @StringRes int desc) {
        this.name = name;
        this.image = image;
        this.desc = desc;
    }

    public int getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getDesc() {
        return desc;
    }
}
