package com.neu.airchina.common.stackblur;

import android.graphics.Bitmap;

import app.image.transform.StackBlur;

/**
 * Blurs one image with the stack blur; the image itself stays as it is.
 */
public class StackBlurManager {

    private final Bitmap image;

    public StackBlurManager(Bitmap image) {
        this.image = image;
    }

    /** @return a blurred copy of the image, blurred over the given radius in pixels */
    public Bitmap process(int radius) {
        return StackBlur.INSTANCE.blur(image, radius, false);
    }
}
