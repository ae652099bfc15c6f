/*
 * Holds the WeChat and Weibo SDK handles and sends one image through each app. init must run
 * first; otherwise both share methods return false. WeChat gets a JPEG written by
 * AppDirs.saveBitmap and referenced by its path. Weibo gets the bitmap itself together with text.
 * For WeChat the boolean is the SDK's sendReq result. For Weibo it is true once the message has
 * been handed to the SDK.
 */
package com.neu.airchina.common;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 分享图片到微信好友、朋友圈和微博，经各自 SDK 的客户端发出。没有装对应客户端（或 SDK 不可用）时
 * 各方法返回 false，由页面提示分享不可用。
 */
public class ShareHelper {
    private IWXAPI wxApi;
    private IWBAPI wbApi;

    public void init(Activity activity) {
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        wbApi = WBAPIFactory.createWBAPI(activity);
    }

    /**
     * @param moments true 分享到朋友圈，false 分享给好友
     * @return 微信是否收下了这次分享
     */
    public boolean shareImageToWechat(Activity activity, Bitmap image, boolean moments) {
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            return false;
        }
        File file;
        try {
            // Any exception while saving the image is reported as false, so the caller shows its
            // failure notice instead of crashing.
            file = AppDirs.saveBitmap(activity, image, BitmapUtils.createName() + ".jpg");
        } catch (Exception e) {
            return false;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(file.getPath());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = new WXMediaMessage(imageObject);
        // moments picks the timeline scene; otherwise the chat scene is used, where the user picks
        // a friend.
        req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return wxApi.sendReq(req);
    }

    /**
     * @return 微博是否收下了这次分享；结果由微博回调给实现 WbShareCallback 的页面
     */
    public boolean shareImageToWeibo(Activity activity, String text, Bitmap image) {
        // A false result here means the Weibo app is not installed or init was not called.
        if (wbApi == null || !wbApi.isWBAppInstalled()) {
            return false;
        }
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = text;
        message.textObject = textObject;
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(image);
        message.imageObject = imageObject;
        wbApi.shareMessage(activity, message, false);
        return true;
    }
}
