/*
 * Detects screenshots by watching the internal and external image tables of the media store
 * between start and stop. The observers run on the main looper, so each change queries the newest
 * image on the main thread and calls the callback there. The path is reported only when the image
 * was added no earlier than a second before start, the path contains a keyword, and it differs
 * from the last path reported. Pages set the callback, then call start when they come to the
 * foreground and stop when they leave it.
 */
package com.neu.airchina.common;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * 截屏监听：页面在前台时（start到stop之间）监听媒体库新增的图片，
 * 文件名或路径含有screenshot等关键字、且在开始监听之后生成的图片视为截屏，回调其路径
 */
public class AppLifecycleMonitor {

    public interface Callback {
        void onResult(String imagePath);
    }

    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"
    };

    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED
    };

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    private long startTime;
    /**
     * One new image can cause several change notifications, and remembering the last reported path
     * keeps the callback from firing twice for it.
     */
    private String lastPath;

    private AppLifecycleMonitor(Context context) {
        // Keeping the application context instead of the one passed in means the monitor does not
        // hold on to a page.
        this.context = context.getApplicationContext();
    }

    public static AppLifecycleMonitor create(Context context) {
        return new AppLifecycleMonitor(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver);
    }

    /**
     * The null checks and cleared fields make a second stop, or a stop before start, do nothing.
     */
    public void stop() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    private void onMediaChanged(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Sorting by DATE_ADDED in descending order puts the newest image in the first row,
            // and that row is the only one read.
            cursor = context.getContentResolver().query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            // DATE_ADDED是秒
            long dateAdded = cursor.getLong(1) * 1000;
            // The one-second margin covers DATE_ADDED being stored in whole seconds: after a start
            // at 10900 ms, a screenshot taken at 10.95 s is stored as 10 s, which is 10000 ms.
            // That fails 10900 but passes 10900 - 1000 = 9900.
            if (path != null && dateAdded >= startTime - 1000 && isScreenshot(path) && !path.equals(lastPath)) {
                lastPath = path;
                if (callback != null) {
                    callback.onResult(path);
                }
            }
        } catch (Exception e) {
            // 没有读取媒体库的权限时不监听
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isScreenshot(String path) {
        // Lower-casing makes the Latin keywords match in any case, and the Chinese keyword is not
        // changed by it.
        String lower = path.toLowerCase();
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {

        private final Uri contentUri;

        MediaObserver(Uri contentUri) {
            super(handler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            onMediaChanged(contentUri);
        }
    }
}
