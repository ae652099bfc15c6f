/*
 * Lazily created singleton that passes each image-loading call on to GlideImageLoader.INSTANCE, so
 * callers depend on this class instead of the Glide-based loader. The constructor binds the
 * delegate once, and getInstance builds the single object on first use. Each interface method
 * forwards its arguments unchanged when the delegate is non-null. The static helpers resolveUrl
 * and getCacheFile reach the Glide loader directly, without the singleton.
 */
package app.imageload;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.callback4.BitmapCallback;

import image.glide.GlideImageLoader;

import java.io.File;

public class ImageLoader implements image.glide.ImageLoader {

    /**
     * Target of all forwarding; assigned only in the constructor, so it holds
     * GlideImageLoader.INSTANCE for as long as the singleton exists.
     */
    private image.glide.ImageLoader delegate;
    /**
     * volatile makes the double-checked locking in getInstance hold: without it another thread
     * could see a non-null reference before the constructor's write to delegate is visible.
     */
    private volatile static ImageLoader instance;

    private ImageLoader() {
        delegate = GlideImageLoader.INSTANCE;
    }

    /**
     * Static and independent of the singleton: it works before getInstance has ever been called
     * and does not create the instance; getCacheFile below follows the same direct path.
     */
    public static String resolveUrl(String url) {
        return GlideImageLoader.INSTANCE.resolveUrl(url);
    }

    public static File getCacheFile(Context context, String url) {
        return GlideImageLoader.INSTANCE.getCachedFile(context, url);
    }

    public static ImageLoader getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building an object.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Every override below follows one pattern: with a non-null delegate all arguments pass
     * through unchanged; otherwise nothing happens, no image is set and no callback fires.
     */
    @Override
    public void loadWithPlaceholder(Context context, String imageUrl, ImageView image, int placeHolder) {
        if (delegate != null) delegate.loadWithPlaceholder(context, imageUrl, image, placeHolder);
    }

    @Override
    public void loadWithError(Context context, String imageUrl, ImageView image, int errorHolder) {
        if (delegate != null) delegate.loadWithError(context, imageUrl, image, errorHolder);
    }

    @Override
    public void loadSimple(Context context, String imageUrl, ImageView image) {
        if (delegate != null) delegate.loadSimple(context, imageUrl, image);
    }

    @Override
    public void loadSized(Context context, String imageUrl, ImageView image, int imgWidth, int imgHeight) {
        if (delegate != null) delegate.loadSized(context, imageUrl, image, imgWidth, imgHeight);
    }

    /**
     * Not part of the interface; only another name for loadSized, with the same argument order.
     */
    public void loadWithSize(Context context, String imageUrl, ImageView image, int imgWidth, int imgHeight) {
        loadSized(context, imageUrl, image, imgWidth, imgHeight);
    }

    @Override
    public void loadResource(Context context, int resId, ImageView image, int placeHolder) {
        if (delegate != null) delegate.loadResource(context, resId, image, placeHolder);
    }

    @Override
    public void loadPlain(Context context, String imageUrl, ImageView image) {
        if (delegate != null) delegate.loadPlain(context, imageUrl, image);
    }

    @Override
    public void loadRounded(Context context, String imageUrl, ImageView image, int radius) {
        if (delegate != null) delegate.loadRounded(context, imageUrl, image, radius);
    }

    @Override
    public void loadRoundedSized(Context context, String imageUrl, ImageView image, int radius, int corner) {
        if (delegate != null) delegate.loadRoundedSized(context, imageUrl, image, radius, corner);
    }

    @Override
    public void loadFragment(Fragment fragment, String imageUrl, ImageView image) {
        if (delegate != null) delegate.loadFragment(fragment, imageUrl, image);
    }

    /**
     * The result goes to callback instead of an ImageView, so the caller decides what to do with
     * the bitmap.
     */
    @Override
    public void loadBitmap(Context context, String imageUrl, int width, int height, BitmapCallback callback) {
        if (delegate != null) delegate.loadBitmap(context, imageUrl, width, height, callback);
    }

    @Override
    public void loadFragmentRounded(Fragment fragment, String imageUrl, ImageView image, int size) {
        if (delegate != null) delegate.loadFragmentRounded(fragment, imageUrl, image, size);
    }

    @Override
    public void loadActivityBitmap(Activity activity, String imageUrl, BitmapCallback callback) {
        if (delegate != null) delegate.loadActivityBitmap(activity, imageUrl, callback);
    }

    @Override
    public void loadTransformed(Context context, String imageUrl, ImageView image, int type) {
        if (delegate != null) delegate.loadTransformed(context, imageUrl, image, type);
    }

    @Override
    public void loadResId(Context context, int resId, ImageView target) {
        if (delegate != null) delegate.loadResId(context, resId, target);
    }

    @Override
    public void loadFile(Context context, File file, ImageView imageView, int placeHolder) {
        if (delegate != null) delegate.loadFile(context, file, imageView, placeHolder);
    }
}
