package com.neu.airchina.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.neu.airchina.activity.BaseActivity;

/**
 * 分享：通过系统的分享面板分享文字或页面截图
 */
public class ShareUtils {

    /**
     * 分享截屏图片
     * @param imagePath 截屏文件路径
     */
    public static void share(Activity activity, String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            shareBitmap(activity, bitmap, null);
        }
    }

    /**
     * 分享文字；文字为SHARE_HIDEN时分享view（为空时整个页面）的截图
     * @param weiboText 微博文字
     * @param wechatText 微信文字
     * @param smsText 短信文字
     */
    public static void share(Activity activity, String weiboText, String wechatText, String smsText,
                             BaseActivity.ActionCallback callback, View view) {
        if (BaseActivity.SHARE_HIDEN_KEY.equals(weiboText)) {
            View target = view != null ? view : activity.findViewById(android.R.id.content);
            shareBitmap(activity, captureView(activity, target), callback);
        } else {
            shareText(activity, null, firstNotEmpty(wechatText, weiboText, smsText), callback);
        }
    }

    /**
     * 分享网页链接
     */
    public static void share(Activity activity, String weiboText, String wechatText, String smsText, String url,
                             BaseActivity.ActionCallback callback, boolean hideSms, String title, String content,
                             Bitmap wechatImage, String imageUrl, Bitmap weiboImage) {
        String text = firstNotEmpty(content, wechatText, weiboText, smsText);
        if (!TextUtils.isEmpty(url) && (text == null || !text.contains(url))) {
            text = text == null ? url : text + " " + url;
        }
        shareText(activity, title, text, callback);
    }

    /**
     * 截取view的内容，ScrollView取其全部内容
     */
    public static Bitmap captureView(Activity activity, View view) {
        View content = view;
        int height = view.getHeight();
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 1
                && view.getClass().getSimpleName().contains("ScrollView")) {
            content = ((ViewGroup) view).getChildAt(0);
            height = content.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }

    private static void shareText(Activity activity, String title, String text, BaseActivity.ActionCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        startChooser(activity, intent, title, callback);
    }

    private static void shareBitmap(Activity activity, Bitmap bitmap, BaseActivity.ActionCallback callback) {
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
        if (uri == null) {
            ToastUtil.show(activity, "分享失败");
            if (callback != null) {
                callback.onDismiss();
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(activity, intent, null, callback);
    }

    private static void startChooser(Activity activity, Intent intent, String title, BaseActivity.ActionCallback callback) {
        activity.startActivity(Intent.createChooser(intent, title));
        if (callback != null) {
            callback.onDismiss();
        }
    }

    private static String firstNotEmpty(String... texts) {
        for (String text : texts) {
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return null;
    }

    /**
     * 截取view（为空时整个页面）的内容分享给微信好友；分享不可用时提示失败
     */
    public static void shareToWechat(Activity activity, ShareHelper shareHelper, View view) {
        if (!shareHelper.shareImageToWechat(activity, captureView(activity, shareTarget(activity, view)), false)) {
            ToastUtil.show(activity, com.zalnolia.talrarix.R.string.msg_share_fail);
        }
    }

    /** 同 shareToWechat，分享到朋友圈 */
    public static void shareToMoments(Activity activity, ShareHelper shareHelper, View view) {
        if (!shareHelper.shareImageToWechat(activity, captureView(activity, shareTarget(activity, view)), true)) {
            ToastUtil.show(activity, com.zalnolia.talrarix.R.string.msg_share_fail);
        }
    }

    /** 截图连同text分享到微博 */
    public static void shareToWeibo(Activity activity, ShareHelper shareHelper, String text, View view) {
        if (!shareHelper.shareImageToWeibo(activity, text, captureView(activity, shareTarget(activity, view)))) {
            ToastUtil.show(activity, com.zalnolia.talrarix.R.string.msg_share_fail);
        }
    }

    private static View shareTarget(Activity activity, View view) {
        return view != null ? view : activity.findViewById(android.R.id.content);
    }

    /**
     * 截取ScrollView的内容，到id为stopViewId的view上沿为止（其下的推荐内容不截）；找不到该view时截全部
     */
    public static Bitmap captureView(Activity activity, View view, int stopViewId) {
        View stopView = view.findViewById(stopViewId);
        if (stopView == null || !(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() != 1) {
            return captureView(activity, view);
        }
        View content = ((ViewGroup) view).getChildAt(0);
        int height = 0;
        for (View v = stopView; v != null && v != content; v = (View) v.getParent()) {
            height += v.getTop();
        }
        if (height <= 0) {
            return captureView(activity, view);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }
}
