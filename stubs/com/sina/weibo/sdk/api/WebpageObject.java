/*
 * Stand-in for the Weibo SDK's WebpageObject: a shared web page with its default text.
 */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

    public String defaultText;
}
