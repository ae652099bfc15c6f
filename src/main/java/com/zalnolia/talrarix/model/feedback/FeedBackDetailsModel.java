/*
 * Holds one message of a feedback conversation and maps it to one of four list item types for a
 * multi-item adapter, chosen by sender side and content kind.
 */
package com.zalnolia.talrarix.model.feedback;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class FeedBackDetailsModel implements Serializable, MultiItemEntity {

    public static final int FEED_BACK_MSG_TEXT_RECEIVE = 1;
    public static final int FEED_BACK_MSG_IMAGE_RECEIVE = 2;
    public static final int FEED_BACK_MSG_TEXT_SEND = 3;
    public static final int FEED_BACK_MSG_IMAGE_SEND = 0;

    public static final int MESSAGE_SUCCESS = 0;
    public static final int MESSAGE_SENDING = 1;
    public static final int MESSAGE_SEND_FAILS = 2;

    public String ID;
    public String REPLY_TIME;
    public String CONTENT;
    public String CONTENT_TYPE;
    public String IF_VALID;
    public String SHOW_FLAG;
    public int RW;
    public String ROLE_ID;

    /**
     * Defaults to MESSAGE_SUCCESS (0), so a message whose status is never set counts as sent.
     */
    public int status = MESSAGE_SUCCESS; 

    @Override
    public int getItemType() {
        // ROLE_ID "admin" gives a receive type, and any other value, including null, gives a send
        // type; CONTENT_TYPE "2" then picks image, while "1" or anything else picks text. Example:
        // ROLE_ID null and CONTENT_TYPE "2" return FEED_BACK_MSG_IMAGE_SEND, which is 0.
        if ("admin".equals(ROLE_ID)) {
            if ("1".equals(CONTENT_TYPE))
                return FEED_BACK_MSG_TEXT_RECEIVE;
            else if ("2".equals(CONTENT_TYPE))
                return FEED_BACK_MSG_IMAGE_RECEIVE;
            else
                return FEED_BACK_MSG_TEXT_RECEIVE;
        } else {
            if ("1".equals(CONTENT_TYPE))
                return FEED_BACK_MSG_TEXT_SEND;
            else if ("2".equals(CONTENT_TYPE))
                return FEED_BACK_MSG_IMAGE_SEND;
            else
                return FEED_BACK_MSG_TEXT_SEND;
        }
    }
}
