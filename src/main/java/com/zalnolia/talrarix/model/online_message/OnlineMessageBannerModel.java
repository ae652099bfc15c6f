/*
 * Plain data holder for one banner entry in the online-message feature, with public string fields
 * read and written directly.
 */
package com.zalnolia.talrarix.model.online_message;

public class OnlineMessageBannerModel {
    public String SERVICENAME;
    public String SERVICETYPE;
    public String JUMPTYPE;
    public String JUMPURL;
    public String ORDERID;
    public String ID;
}
