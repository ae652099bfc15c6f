/*
 * Describes an image by either a resource id or a path, with imageType saying which one applies.
 */
package com.zalnolia.talrarix.model.feedback;

public class FeedBackImageModel {
    public static int IMAGE_PATH = 1;
    public static int IMAGE_RES = 0;

    /**
     * 图片类型
     */
    public int imageType;
    /**
     * res
     */
    public int resId;
    /**
     * 图片路径
     */
    public String url;

    /**
     * True only when imageType equals IMAGE_PATH, so the default imageType of 0 gives false.
     */
    public boolean isImagePath() {
        return IMAGE_PATH == imageType;
    }
}
