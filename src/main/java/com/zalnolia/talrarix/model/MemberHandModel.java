/*
 * Bundles an int image resource id, a web address string and a title into one entry; all three
 * fields are public and are filled by the single constructor.
 */
package com.zalnolia.talrarix.model;

public class MemberHandModel {
    public int imageResId;
    public String webUrl;
    public String title;

    public MemberHandModel(int imageResId, String webUrl, String title) {
        this.imageResId = imageResId;
        this.webUrl = webUrl;
        this.title = title;
    }
}
