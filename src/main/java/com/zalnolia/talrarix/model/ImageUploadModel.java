/*
 * Wraps one image path in a public field that the constructor sets but that stays mutable
 * afterwards.
 */
package com.zalnolia.talrarix.model;

public class ImageUploadModel {

    public String imagePath;

    public ImageUploadModel(String imagePath) {
        this.imagePath = imagePath;
    }
}
