/*
 * Stand-in for the Weibo SDK's ImageObject: a shared image, by path.
 */
package com.sina.weibo.sdk.api;

public class ImageObject extends BaseMediaObject {

    public String imagePath;

    public void setImagePath(String path) {
        this.imagePath = path;
    }
}
