/*
 * Stand-in for the Weibo SDK's BaseMediaObject: what every shared Weibo object carries.
 */
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {

    public String identify;
    public String actionUrl;
    public String title;
    public String description;
    public byte[] thumbData;
}
