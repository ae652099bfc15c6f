/*
 * Sets the inherited content and gravity fields of EDialogTipModel from its two constructor
 * arguments and adds no state of its own.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.talrarix.elder.common.model.unity.EDialogTipModel;

public class DialogTipModel extends EDialogTipModel {
    public DialogTipModel(String content, String gravity) {
        this.content = content;
        this.gravity =  gravity;
    }
}
