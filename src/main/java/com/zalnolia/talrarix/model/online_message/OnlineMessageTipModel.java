/*
 * Plain data holder for one tip in the online-message feature, with public string fields and two
 * constructors.
 */
package com.zalnolia.talrarix.model.online_message;

public class OnlineMessageTipModel {
    public String TIPCONTENT;
    public String TIPID;
    public String ORDERID;
    public String ID;

    /**
     * Only TIPCONTENT is set here, so TIPID, ORDERID and ID stay null until they are assigned.
     */
    public OnlineMessageTipModel(String TIPCONTENT) {
        this.TIPCONTENT = TIPCONTENT;
    }

    public OnlineMessageTipModel() {

    }
}
