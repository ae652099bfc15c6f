/*
 * Describes one image slot in the feedback form, either a bundled resource id or a path or URL.
 */
package com.zalnolia.talrarix.model;

public class FeedBackImageModel {
    public String hint;
    public int resId;
    public String url;
    public int imageType;

    public static int IMAGE_PATH = 1;
    public static int IMAGE_RES = 0;

    /**
     * Compares against the static IMAGE_PATH value, so any type other than 1 counts as a resource.
     */
    public boolean isImagePath() {
        return IMAGE_PATH == this.imageType;
    }

}
