/*
 * Extends Result with a list of MessageModel entries held in resbean, which is read and replaced
 * only as a whole through its accessors.
 */
package com.zalnolia.talrarix.model;

import java.util.List;

public class MessageListModel extends Result {

    private List<MessageModel> resbean;

    public List<MessageModel> getResbean() {
        return resbean;
    }

    public void setResbean(List<MessageModel> resbean) {
        this.resbean = resbean;
    }

}
