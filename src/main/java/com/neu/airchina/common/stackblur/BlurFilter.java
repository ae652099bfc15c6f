package com.neu.airchina.common.stackblur;

import android.graphics.Bitmap;

/**
 * A way of blurring a bitmap.
 */
interface BlurFilter {

    /** @return a blurred copy of original, blurred over radius pixels */
    Bitmap blur(Bitmap original, float radius);
}
