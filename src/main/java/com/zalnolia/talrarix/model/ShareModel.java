/*
 * Share request assembled by chaining: channel methods such as friend, weiXin, email and sina
 * switch on flags and return the same instance. buildList then turns the enabled flags into
 * itemModels and reports an event to AnalyticsUtils.onEvent. Static factories preset the payload
 * for a view captured with its toolbar, a ready bitmap, or a title and text with an icon given as
 * a bitmap or a URL. Bitmaps and views are transient, so after Java serialization they come back
 * null and only the strings and flags survive.
 */
package com.zalnolia.talrarix.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享实体
 *
 */

public class ShareModel implements Serializable {

    /**
     * Null until buildList runs; each call to buildList replaces it with a fresh list.
     */
    public List<ShareItemModel> itemModels;
    private String title;
    private String content;
    private String contentName;
    private String shareIconUrl;
    private String tCodeKey;
    private transient Bitmap mBitmap;
    private transient View view;
    private boolean isPjBitmap;
    private transient Bitmap bitmapIcon;
    private transient View toolbar;
    /**
     * All four flags start off, so buildList on an instance with no channel enabled produces an
     * empty list.
     */
    private boolean hasFriend = false, hasWeiXin = false, hasEmail = false, hasSina = false;

    public Bitmap getBitmapIcon() {
        return bitmapIcon;
    }

    public ShareModel setBitmapIcon(Bitmap bitmapIcon) {
        this.bitmapIcon = bitmapIcon;
        return this;
    }

    public ShareModel allList() {
        this.hasFriend = true;
        this.hasWeiXin = true;
        this.hasEmail = true;
        this.hasSina = true;
        return this;
    }

    /**
     * Sets the same four flags as allList, so both give all four channels.
     */
    public ShareModel listNotSms() {
        this.hasFriend = true;
        this.hasWeiXin = true;
        this.hasEmail = true;
        this.hasSina = true;
        return this;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public View getToolbar() {
        return toolbar;
    }

    public void setToolbar(View toolbar) {
        this.toolbar = toolbar;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }

    public ShareModel friend() {
        this.hasFriend = true;
        return this;
    }

    public ShareModel weiXin() {
        this.hasWeiXin = true;
        return this;
    }

    public ShareModel email() {
        this.hasEmail = true;
        return this;
    }

    public ShareModel sina() {
        this.hasSina = true;
        return this;
    }

    /**
     * Adds items in a fixed order whatever the order of the flag calls: WeChat friend (type 0),
     * moments (1), Weibo (2), email (3). The context supplies the labels. For example,
     * weiXin().email() gives types 0 and 3.
     */
    public ShareModel buildList(Context context) {
        itemModels = new ArrayList<>();
        // Ends up holding the label of the last channel added, so with every flag on the event
        // carries the email label, and with none it stays empty.
        String umEvent = "";
        if (hasWeiXin) {
            ShareItemModel shareItemModel = new ShareItemModel();
            shareItemModel.title = context.getString(R.string.string_wechat_friend);
            shareItemModel.type = 0;
            shareItemModel.drawable = R.drawable.gridview_weixin;
            itemModels.add(shareItemModel);
            umEvent = "微信";
        }
        if (hasFriend) {
            ShareItemModel shareItemModel = new ShareItemModel();
            shareItemModel.title = context.getString(R.string.string_wechat_circle);
            shareItemModel.type = 1;
            shareItemModel.drawable = R.drawable.gridview_friend;
            itemModels.add(shareItemModel);
            umEvent = "朋友圈";
        }
        if (hasSina) {
            ShareItemModel shareItemModel = new ShareItemModel();
            shareItemModel.title = context.getString(R.string.string_weibo_share);
            shareItemModel.type = 2;
            shareItemModel.drawable = R.drawable.gridview_sina;
            itemModels.add(shareItemModel);
            umEvent = "微博";
        }
        if (hasEmail) {
            ShareItemModel shareItemModel = new ShareItemModel();
            shareItemModel.title = context.getString(R.string.string_email_share);
            shareItemModel.type = 3;
            shareItemModel.drawable = R.drawable.gridview_email;
            itemModels.add(shareItemModel);
            umEvent = "邮箱";
        }
        /*添加统计*/
        AnalyticsUtils.onEvent(tCodeKey, umEvent);
        return this;
    }

    /**
     * Must be set before buildList, which passes it as the event key; if it is unset, null is
     * passed.
     */
    public void settCodeKey(String tCodeKey) {
        this.tCodeKey = tCodeKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isPjBitmap() {
        return isPjBitmap;
    }

    public void setPjBitmap(boolean pjBitmap) {
        isPjBitmap = pjBitmap;
    }

    public static ShareModel getSimplePjShareModel(View toolbar, View pjView) {
        ShareModel shareModel = new ShareModel();
        shareModel.view = pjView;
        shareModel.toolbar = toolbar;
        // The payload here is the view and toolbar pair, marked by isPjBitmap, while mBitmap stays
        // null.
        shareModel.isPjBitmap = true;
        return shareModel;
    }

    public static ShareModel getBitmapShareModel(Bitmap bitmap) {
        ShareModel shareModel = new ShareModel();
        shareModel.mBitmap = bitmap;
        return shareModel;
    }

    public static ShareModel getSimpleIconShareModel(String title, String content, String contentName, Bitmap bitmapIcon) {
        ShareModel shareModel = new ShareModel();
        shareModel.content = content;
        shareModel.title = title;
        shareModel.contentName = contentName;
        shareModel.bitmapIcon = bitmapIcon;
        return shareModel;
    }

    public static ShareModel getUrlIconShareModel(String title, String content, String contentName, String shareIconUrl) {
        ShareModel shareModel = new ShareModel();
        shareModel.content = content;
        shareModel.title = title;
        shareModel.contentName = contentName;
        shareModel.shareIconUrl = shareIconUrl;
        return shareModel;
    }

    /**
     * One selectable share channel: its label, its drawable resource and the numeric type from 0
     * to 3 that buildList assigns.
     */
    public static class ShareItemModel implements Serializable {
        public String title;
        public int drawable;
        public int type;
    }
}
