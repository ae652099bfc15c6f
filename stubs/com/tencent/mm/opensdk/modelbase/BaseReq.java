/*
 * Stand-in for the WeChat SDK's BaseReq: a request handed to WeChat, with its transaction id.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
