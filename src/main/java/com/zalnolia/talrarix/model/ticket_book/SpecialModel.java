/*
 * Pairs a title string with a content string, both public and set once by the constructor.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class SpecialModel implements Serializable {

    public String title, content;

    public SpecialModel(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
