/*
 * Holds one notice message's title, summary and content, all set once by the constructor into
 * public upper-case fields named like the Message keys in HomeNoticeModel.
 */
package com.zalnolia.talrarix.model.home;

import java.io.Serializable;

public class NoticeMessageModel implements Serializable {
    public String TITLE;
    public String SUMMARY;
    public String CONTENT;

    public NoticeMessageModel(String title, String summary, String content) {
        TITLE = title;
        SUMMARY = summary;
        CONTENT = content;
    }
}
