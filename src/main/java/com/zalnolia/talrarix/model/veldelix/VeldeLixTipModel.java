/*
 * Serializable pair of title and content; both fields are public and can change after
 * construction.
 */
package com.zalnolia.talrarix.model.veldelix;

import java.io.Serializable;

public class VeldeLixTipModel implements Serializable {
    public String title;
    public String content;

    public VeldeLixTipModel(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
