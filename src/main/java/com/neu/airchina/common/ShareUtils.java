/*
 * Shares text or screenshots through the system share sheet, and screenshots through ShareHelper
 * to WeChat or Weibo. Text paths build an ACTION_SEND text/plain intent from the first non-empty
 * text given. Image paths draw a view into a white-backed bitmap, insert it into MediaStore for a
 * content URI, and send that URI as EXTRA_STREAM. startChooser calls the callback's onDismiss
 * immediately after opening the chooser, before the user picks anything.
 */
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
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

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
        // decodeFile returns null for a missing or unreadable file; in that case nothing is shared
        // and no message is shown.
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
        // SHARE_HIDEN_KEY in weiboText is a marker meaning "share a screenshot instead of text";
        // the other texts are then ignored.
        if (BaseActivity.SHARE_HIDEN_KEY.equals(weiboText)) {
            View target = view != null ? view : activity.findViewById(android.R.id.content);
            shareBitmap(activity, captureView(activity, target), callback);
        } else {
            // The WeChat text is preferred, then the Weibo text, then the SMS text; if all are
            // empty, the intent carries an empty text.
            shareText(activity, null, firstNotEmpty(wechatText, weiboText, smsText), callback);
        }
    }

    /**
     * 分享网页链接
     */
    public static void share(Activity activity, String weiboText, String wechatText, String smsText, String url,
                             BaseActivity.ActionCallback callback, boolean hideSms, String title, String content,
                             Bitmap wechatImage, String imageUrl, Bitmap weiboImage) {
        // content is tried before the WeChat, Weibo and SMS texts.
        String text = firstNotEmpty(content, wechatText, weiboText, smsText);
        // The URL is appended only when the chosen text does not already contain it: text "Fly
        // now" with URL U gives "Fly now U", and no text at all gives U alone.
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
        // A ScrollView's own height covers only the visible part, so its single child is drawn
        // instead to capture the whole scrolled content. The check matches by simple class name,
        // so any class whose name contains ScrollView qualifies.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 1
                && view.getClass().getSimpleName().contains("ScrollView")) {
            content = ((ViewGroup) view).getChildAt(0);
            height = content.getHeight();
        }
        // Both sizes are at least 1 because createBitmap throws on zero, which a view not yet laid
        // out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill sits behind transparent areas of the view so they do not come out
        // see-through or black in the shared image.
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
        // insertImage stores the bitmap in the device's image collection and returns its content
        // URI as text, or null on failure.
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

    /**
     * Returns the first argument that is neither null nor empty, or null when there is none.
     */
    private static String firstNotEmpty(String... texts) {
        for (String text : texts) {
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return null;
    }

    /**
     * 分享图片（如地图截图）和说明文字；图片宽于width时等比缩小到width
     */
    public static void shareImage(Activity activity, String text, Bitmap bitmap, int width) {
        // Only scales down, keeping the aspect ratio with integer math: 1080x1920 at width 720
        // gives 720x1280. A width of zero or less leaves the bitmap unchanged.
        if (width > 0 && bitmap.getWidth() > width) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width,
                    Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
        }
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
        if (uri == null) {
            ToastUtil.show(activity, "分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // The caption is added only when it is non-empty, so an image-only share carries no
        // EXTRA_TEXT.
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(activity, intent, null, null);
    }

    /**
     * 底部的分享窗口，点击后关闭窗口并分享：有url时分享链接，否则同share(activity, weiboText, wechatText, smsText, null, view)
     * @param url 分享的链接，可为空
     * @param hideSms 为true时不使用短信文字
     * @param outsideTouchable 点窗口外是否关闭
     * @param view 文字为SHARE_HIDEN时截图的view
     */
    public static PopupWindow showShareWindow(final Activity activity, final String weiboText, final String wechatText,
                                              final String smsText, final String url, final boolean hideSms,
                                              boolean outsideTouchable, final View view,
                                              PopupWindow.OnDismissListener dismissListener) {
        TextView shareView = new TextView(activity);
        shareView.setText(R.string.share);
        shareView.setGravity(Gravity.CENTER);
        shareView.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        shareView.setPadding(padding, padding, padding, padding);
        // The last argument makes the window focusable, so it receives the back key and closes on
        // it.
        final PopupWindow window = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(outsideTouchable);
        window.setOnDismissListener(dismissListener);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also fires dismissListener, before the share starts.
                window.dismiss();
                String sms = hideSms ? null : smsText;
                // Without a URL, the text-or-screenshot share runs with no callback; with one, the
                // link share runs and adds the URL to the chosen text.
                if (TextUtils.isEmpty(url)) {
                    share(activity, weiboText, wechatText, sms, null, view);
                } else {
                    share(activity, weiboText, wechatText, sms, url, null, hideSms, null, null, null, null, null);
                }
            }
        });
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return window;
    }

    /**
     * 截取view（为空时整个页面）的内容分享给微信好友；分享不可用时提示失败
     */
    public static void shareToWechat(Activity activity, ShareHelper shareHelper, View view) {
        // The screenshot goes to the friend chat scene. A false result, such as WeChat missing or
        // the image not saved, shows the failure toast.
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
        // A null view falls back to the activity's content view, the root of the page's own
        // layout.
        return view != null ? view : activity.findViewById(android.R.id.content);
    }

    /**
     * 截取ScrollView的内容，到id为stopViewId的view上沿为止（其下的推荐内容不截）；找不到该view时截全部
     */
    public static Bitmap captureView(Activity activity, View view, int stopViewId) {
        View stopView = view.findViewById(stopViewId);
        // Falls back to the full capture when the stop view is not found or the view is not a
        // container with exactly one child.
        if (stopView == null || !(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() != 1) {
            return captureView(activity, view);
        }
        View content = ((ViewGroup) view).getChildAt(0);
        int height = 0;
        // getTop is relative to the parent, so adding it for each ancestor up to the scroll
        // content gives the stop view's top within that content: a stop view at top 40 inside a
        // block at top 600 gives 640.
        for (View v = stopView; v != null && v != content; v = (View) v.getParent()) {
            height += v.getTop();
        }
        // A stop view at the very top gives a height of 0, which createBitmap would reject, so the
        // whole content is captured instead.
        if (height <= 0) {
            return captureView(activity, view);
        }
        // The bitmap's height cuts the drawing: anything below it falls outside the canvas and is
        // not drawn.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }
}
