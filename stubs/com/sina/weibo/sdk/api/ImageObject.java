/*
 * Stand-in for the Weibo SDK's ImageObject: a shared image, by path.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject extends BaseMediaObject {

    public String imagePath;
    public byte[] imageData;

    public void setImagePath(String path) {
        this.imagePath = path;
    }

    /** Keeps the bitmap as JPEG bytes, as the message carries it. */
    public void setImageData(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        this.imageData = out.toByteArray();
    }
}
