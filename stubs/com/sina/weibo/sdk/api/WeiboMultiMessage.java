// Stand-in for the Weibo SDK's WeiboMultiMessage: the objects of one share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
