/*
 * Models one message in a feedback conversation and tells the multi-item list adapter which of
 * four layouts to use. The server's SHOW_FLAG picks the receive or send side and CONTENT_TYPE
 * picks text or image. A local send status defaults to success. It is Serializable, so it can be
 * passed as a whole between screens.
 */
package com.zalnolia.talrarix.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class FeedBackDetailsModel implements Serializable, MultiItemEntity {
    public static final int MESSAGE_SUCCESS = 0;
    public static final int MESSAGE_SENDING = 1;
    public static final int MESSAGE_SEND_FAILS = 2;

    /**
     * Local delivery state, starting at MESSAGE_SUCCESS; only the three MESSAGE_* values are
     * defined for it.
     */
    public int status = MESSAGE_SUCCESS;

    public static final int FEED_BACK_MSG_IMAGE_SEND = 0;
    public static final int FEED_BACK_MSG_TEXT_RECEIVE = 1;
    public static final int FEED_BACK_MSG_IMAGE_RECEIVE = 2;
    public static final int FEED_BACK_MSG_TEXT_SEND = 3;


    public String ID;
    public String CONTENT_TYPE;
    public String CONTENT;
    public String IF_VALID;
    public String REPLY_TIME;
    public String RW;
    public String SHOW_FLAG;
    public String ROLE_ID;

    /**
     * The result is the key the list adapter uses to pick a layout. SHOW_FLAG "0" gives a receive
     * type and any other value, null included, gives a send type. CONTENT_TYPE "2" gives an image;
     * "1", null or anything else gives text. For example, SHOW_FLAG "0" with CONTENT_TYPE "2"
     * gives FEED_BACK_MSG_IMAGE_RECEIVE (2).
     */
    @Override
    public int getItemType() {

        if ("0".equals(SHOW_FLAG)) {
            if ("1".equals(CONTENT_TYPE)) {
                return FEED_BACK_MSG_TEXT_RECEIVE;
            } else if ("2".equals(CONTENT_TYPE)) {
                return FEED_BACK_MSG_IMAGE_RECEIVE;
            } else {
                return FEED_BACK_MSG_TEXT_RECEIVE;
            }
        } else {
            if ("1".equals(CONTENT_TYPE)) {
                return FEED_BACK_MSG_TEXT_SEND;
            } else if ("2".equals(CONTENT_TYPE)) {
                return FEED_BACK_MSG_IMAGE_SEND;
            } else {
                return FEED_BACK_MSG_TEXT_SEND;
            }
        }

    }

}
