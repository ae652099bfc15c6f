/*
 * Makes one ImageView page for each string in the list. In QR mode the string is drawn as a square
 * QR code sized to the screen; otherwise it is loaded as an image address while the listener shows
 * and hides progress. Every page forwards a tap to the listener and, on a long press, the bitmap
 * it currently shows. The list, context and listener are fixed at construction, and the mode is
 * read each time a page is made.
 */
package com.neu.airchina.ui.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.QrCodeUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 看大图页面的图片: one page an image. Type 0 loads each entry as an image address; type 1 draws
 * each entry as a QR code (the boarding pass). A tap closes the page, a long press offers to save
 * the image.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    public static final int TYPE_URL = 0;
    public static final int TYPE_QR_CODE = 1;

    public interface PhotoPagerListener {
        void onSaveImage(Bitmap bmp);

        void onClick();

        void showProgress();

        void hideProgress();
    }

    /**
     * Not copied; a null list counts as zero pages.
     */
    private final List<String> list;
    private final Context context;
    /**
     * Called without null checks on tap, long press and image loading, so it must not be null.
     */
    private final PhotoPagerListener listener;
    private int type = TYPE_URL;

    public PhotoPagerAdapter(List<String> list, Context context, PhotoPagerListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Read in instantiateItem, so set it before pages are built; pages already made keep their
     * content. Any value other than TYPE_QR_CODE loads addresses.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String item = list.get(position);
        if (type == TYPE_QR_CODE) {
            // Four fifths of the shorter screen side, multiplied before dividing in integer math.
            // On a 1080 x 1920 screen this gives 1080 * 4 / 5 = 864 pixels each way.
            int size = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels) * 4 / 5;
            imageView.setImageBitmap(QrCodeUtils.createQrCode(item, size, size));
        } else {
            ImageLoader2.displayImage(item, imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // Progress is shown when loading starts and hidden on each of the three ways
                    // loading can end.
                    listener.showProgress();
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    listener.hideProgress();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    listener.hideProgress();
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    listener.hideProgress();
                }
            });
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only a page that shows its image can be saved.
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                    listener.onSaveImage(((BitmapDrawable) drawable).getBitmap());
                }
                // Returns true so the long press is consumed and no tap is reported after it.
                return true;
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
