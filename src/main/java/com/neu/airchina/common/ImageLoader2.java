/*
 * Shows network images in ImageViews through Universal Image Loader's singleton, and each
 * displayImage form sets that singleton up with the default configuration if it isn't set up yet.
 * All options cache in memory and on disk and decode to RGB_565. The plain forms share one options
 * object built on first use; the defaultImage form builds new options on each call. The other
 * names only call these forms.
 */
package com.neu.airchina.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 网络图片加载（Universal Image Loader），图片缓存在内存和磁盘
 */
public class ImageLoader2 {

    /**
     * Built with no placeholder by init(), and null until the first plain display or an explicit
     * init().
     */
    private static DisplayImageOptions options;

    /**
     * 初始化默认的显示设置
     */
    public static void init() {
        // A defaultImage of 0 means no placeholder images are set.
        options = buildOptions(0);
    }

    /**
     * 初始化图片加载器，已初始化时不重复初始化
     */
    public static void init(Context context) {
        // The isInited check lets every display call run this again at little cost.
        if (!ImageLoader.getInstance().isInited()) {
            // Using the application context keeps the long-lived singleton from holding the view's
            // activity.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    /**
     * RGB_565 stores 2 bytes per pixel with no alpha channel, half of ARGB_8888.
     */
    private static DisplayImageOptions buildOptions(int defaultImage) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        // Only a nonzero resource id is used as the placeholder.
        if (defaultImage != 0) {
            builder.showImageOnLoading(defaultImage)
                    .showImageForEmptyUri(defaultImage)
                    .showImageOnFail(defaultImage);
        }
        return builder.build();
    }

    private static DisplayImageOptions defaultOptions() {
        // Options are built on first use, so calling init() beforehand is optional.
        if (options == null) {
            init();
        }
        return options;
    }

    public static void displayImage(String url, ImageView imageView) {
        init(imageView.getContext());
        ImageLoader.getInstance().displayImage(url, imageView, defaultOptions());
    }

    /**
     * 加载中、地址为空和加载失败时显示defaultImage
     */
    public static void displayImage(String url, ImageView imageView, int defaultImage) {
        // These options are built fresh and not kept, so a different placeholder can be used on
        // each call.
        init(imageView.getContext());
        ImageLoader.getInstance().displayImage(url, imageView, buildOptions(defaultImage));
    }

    public static void displayImage(String url, ImageView imageView, ImageLoadingListener listener) {
        init(imageView.getContext());
        // The listener is passed on with the shared default options.
        ImageLoader.getInstance().displayImage(url, imageView, defaultOptions(), listener);
    }

    // Other names the pages use for the forms above
    public static void display(String url, ImageView imageView) { displayImage(url, imageView); }
    public static void display(String url, ImageView imageView, int defaultImage) { displayImage(url, imageView, defaultImage); }
    public static void loadImage(String url, ImageView imageView) { displayImage(url, imageView); }
    public static void loadImage(String url, ImageView imageView, int defaultImage) { displayImage(url, imageView, defaultImage); }
    public static void load(String url, ImageView imageView) { displayImage(url, imageView); }
    public static void load(String url, ImageView imageView, int defaultImage) { displayImage(url, imageView, defaultImage); }
}
