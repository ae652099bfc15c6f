/*
 * Serializable holder for two public string lists, format and content, with no behavior.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;
import java.util.List;

/**
 * 乘机人弹窗列表model
 */

public class DialogTipListModel implements Serializable {
    public List<String> format;
    public List<String> content;


}
