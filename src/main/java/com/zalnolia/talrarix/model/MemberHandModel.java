package com.zalnolia.talrarix.model;

public class MemberHandModel {
    /**
     * Despite its name, imageUrl holds an int, not a URL string.
     */
    public int imageUrl;
    public String webUrl;
    public String title;

    public MemberHandModel(int imageUrl, String webUrl, String title) {
        this.imageUrl = imageUrl;
        this.webUrl = webUrl;
        this.title = title;
    }
}
