/*
 * Implements ImageLoader on top of Glide. Each load method builds one Glide request scoped to a
 * Context, Fragment or Activity. Most of them pass the URL through resolveUrl, then set the cache
 * strategy, transformations and placeholder or error drawables before delivering the image to an
 * ImageView or to a BitmapCallback. The shared option builders start from buildRequestOptions and
 * add a crop, blur or rounded-corner transformation. The cache helpers clear Glide's memory cache
 * on the UI thread, clear its disk cache on an AsyncTask, and look up a URL's cached file by
 * hashing a DataCacheKey built for it.
 */
package image.glide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.widget.ImageView
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import app.callback4.BitmapCallback
import app.image.transform.BlurTransformation
import app.image.transform.CircleCropTransformation
import app.network.BackendUrl
import app.util.UrlUtils
import com.talrarix.base.model.glide.ImageSize
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.EmptySignature
import java.io.File
import java.io.IOException

object GlideImageLoader : ImageLoader {

    override fun loadSimple(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context)
            .load(resolveUrl(url))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(imageView)
    }

    /**
     * The placeholder id goes into both arguments of buildCropOptions, so the same drawable shows
     * while loading and on error. The loaded image is center-cropped and then circle-cropped.
     */
    override fun loadWithPlaceholder(context: Context, url: String?, imageView: ImageView, placeholder: Int) {
        Glide.with(context)
            .load(resolveUrl(url))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .apply(buildCropOptions(placeholder, placeholder))
            .into(imageView)
    }

    /**
     * No disk cache strategy is set here, so Glide's default applies; errorResId serves as both
     * the loading and the failure drawable.
     */
    override fun loadWithError(context: Context, url: String?, imageView: ImageView, errorResId: Int) {
        Glide.with(context)
            .load(resolveUrl(url))
            .placeholder(errorResId)
            .error(errorResId)
            .into(imageView)
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
     * bitmap. The radius is in pixels.
     */
    override fun loadResource(context: Context, resId: Int, imageView: ImageView, radius: Int) {
        Glide.with(context)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
            .into(imageView)
    }

    /**
     * Loads the local file with Glide's default options; no transformation or drawable is applied.
     */
    override fun loadFile(context: Context, file: File?, imageView: ImageView, placeholder: Int) {
        Glide.with(context)
            .load(file)
            .into(imageView)
    }

    /**
     * asBitmap decodes to a single Bitmap before the transformations run, so an animated source
     * shows one frame.
     */
    override fun loadRounded(context: Context, url: String?, imageView: ImageView, radius: Int) {
        Glide.with(context)
            .asBitmap()
            .load(resolveUrl(url))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
            .into(imageView)
    }

    /**
     * The radius argument is used as the drawable resource id for both the placeholder and the
     * error image, and the result cross-fades in over 200 ms.
     */
    override fun loadTransformed(context: Context, url: String?, imageView: ImageView, radius: Int) {
        Glide.with(context)
            .load(resolveUrl(url))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transition(DrawableTransitionOptions().crossFade(200))
            .placeholder(radius)
            .error(radius)
            .into(imageView)
    }

    /**
     * size fills both the placeholder and the error id through buildTransformedOptions, and radius
     * is handed to BlurTransformation.
     */
    override fun loadSized(context: Context, url: String?, imageView: ImageView, size: Int, radius: Int) {
        Glide.with(context)
            .load(resolveUrl(url))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .apply(buildTransformedOptions(size, size, radius))
            .into(imageView)
    }

    /**
     * Passes ids the same way as loadSized, but center-crops and rounds the corners instead of
     * blurring.
     */
    override fun loadRoundedSized(context: Context, url: String?, imageView: ImageView, size: Int, radius: Int) {
        Glide.with(context)
            .load(resolveUrl(url))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .apply(buildRoundedOptions(size, size, radius))
            .into(imageView)
    }

    /**
     * Scoping the request to the fragment ties it to the fragment's lifecycle, so Glide pauses and
     * clears it along with the fragment.
     */
    override fun loadFragment(fragment: Fragment, url: String?, imageView: ImageView) {
        Glide.with(fragment)
            .load(resolveUrl(url))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(imageView)
    }

    /**
     * Same as loadTransformed, except that the request follows the fragment's lifecycle instead of
     * a Context.
     */
    override fun loadFragmentRounded(fragment: Fragment, url: String?, imageView: ImageView, radius: Int) {
        Glide.with(fragment)
            .load(resolveUrl(url))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transition(DrawableTransitionOptions().crossFade(200))
            .placeholder(radius)
            .error(radius)
            .into(imageView)
    }

    /**
     * There is no size override, so the target's default size applies; for SimpleTarget that is
     * the original size. No disk cache strategy is set.
     */
    override fun loadActivityBitmap(activity: Activity, url: String?, callback: BitmapCallback?) {
        Glide.with(activity)
            .asBitmap()
            .load(resolveUrl(url))
            .into(ActivityBitmapTarget(callback))
    }

    override fun loadBitmap(
        context: Context,
        url: String?,
        width: Int,
        height: Int,
        callback: BitmapCallback?
    ) {
        // override(width, height) decodes at that size, and HIGH priority moves the request ahead
        // of normal-priority requests in Glide's queue.
        Glide.with(context)
            .asBitmap()
            .load(resolveUrl(url))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .priority(Priority.HIGH)
            .override(width, height)
            .into(ContextBitmapTarget(callback))
    }

    /**
     * Every url load in this object passes through this, except loadActivityWithPlaceholder. A
     * placeholder backend host of the code goes where the backend setting points (BackendUrl).
     */
    fun resolveUrl(url: String?): String? = BackendUrl.map(UrlUtils.sanitizeUrl(url))

    /**
     * Both ints become drawable resource ids, not dimensions: the first is the placeholder and the
     * second the error drawable. Center crop runs first, so the circle is cut from a filled
     * square.
     */
    fun buildCropOptions(width: Int, height: Int): RequestOptions =
        buildRequestOptions(width, height)
            .transform(MultiTransformation(CenterCrop(), CircleCropTransformation()))

    /**
     * Same id handling as buildCropOptions; radius sets how strong the blur is.
     */
    private fun buildTransformedOptions(width: Int, height: Int, radius: Int): RequestOptions =
        buildRequestOptions(width, height)
            .transform(BlurTransformation(radius))

    /**
     * Same id handling as buildCropOptions; the corners are rounded after the center crop.
     */
    fun buildRoundedOptions(width: Int, height: Int, radius: Int): RequestOptions =
        buildRequestOptions(width, height)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))

    @UiThread
    fun clearMemory(context: Context) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(context).clearMemory()
    }

    @SuppressLint("StaticFieldLeak")
    fun clearDiskCache(context: Context) {
        // Glide's clearDiskCache must run off the main thread, so it goes to an AsyncTask. The
        // task holds the context until it finishes.
        ClearDiskCacheTask(context).execute()
    }

    private class ClearDiskCacheTask(private val context: Context) : AsyncTask<Void, Void, Void>() {
        protected override fun doInBackground(vararg params: Void?): Void? {
            Glide.get(context).clearDiskCache()
            return null
        }
    }

    private class ActivityBitmapTarget(private val callback: BitmapCallback?) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // The bitmap reaches the callback only when the callback is set and Glide supplies a
            // non-null transition; otherwise the result is dropped.
            if (callback != null && transition != null) {
                callback.onBitmapReady(resource)
            }
        }
    }

    private class ContextBitmapTarget(private val callback: BitmapCallback?) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Same rule as ActivityBitmapTarget: the callback fires only when a transition is
            // present.
            if (callback != null && transition != null) {
                callback.onBitmapReady(resource)
            }
        }
    }

    /**
     * The URL is handed to Glide unchanged. The DATA strategy stores only the fetched source bytes
     * on disk, not the transformed output.
     */
    fun loadActivityWithPlaceholder(activity: Activity, url: String?, imageView: ImageView, placeholder: Int) {
        Glide.with(activity)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .apply(buildCropOptions(placeholder, placeholder))
            .into(imageView)
    }

    /**
     * override forces decoding to size.width by size.height, whatever the view's measured size.
     */
    fun loadWithSize(context: Context, url: String?, imageView: ImageView, placeholder: Int, size: ImageSize) {
        Glide.with(context)
            .load(resolveUrl(url))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(placeholder)
            .error(placeholder)
            .override(size.width, size.height)
            .into(imageView)
    }

    /**
     * Differs from loadSimple only in leaving the disk cache strategy at Glide's default.
     */
    override fun loadPlain(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context)
            .load(resolveUrl(url))
            .into(imageView)
    }

    override fun loadResId(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(imageView)
    }

    /**
     * NONE skips the disk cache, so every load decodes the resource again unless it is already in
     * memory.
     */
    fun loadResourceCached(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    fun getDiskCacheDir(context: Context): File? {
        // Glide's default disk cache directory, or null when the app has no cache directory.
        return Glide.getPhotoCacheDir(context)
    }

    /**
     * Returns the file cached on disk for the given url, or null when there is none
     * or the disk cache cannot be read.
     */
    fun getCachedFile(context: Context, url: String?): File? {
        // A null or empty resolved URL returns null right away, before any disk access.
        val resolvedUrl = resolveUrl(url)?.takeIf { it.isNotEmpty() } ?: return null
        val sourceKey = GlideUrl(resolvedUrl)
        val signatureKey = EmptySignature.obtain()
        // The key pairs the URL with an empty signature, so it finds only entries whose combined
        // digest equals this pair's.
        val dataCacheKey = DataCacheKey(sourceKey, signatureKey)

        val modelCache = SafeKeyGenerator()
        // SafeKeyGenerator digests the key into the string that names the DiskLruCache entry.
        val finalCacheKey = modelCache.getSafeKey(dataCacheKey)

        var diskCache: DiskLruCache? = null
        var cachedFile: File? = null

        try {
            // Open the disk cache under the app's cache directory
            val cacheDir = File(context.cacheDir, "image_manager_disk_cache")
            // The cache opens with version 1, one value per entry and a limit of 100,000,000
            // bytes. These must match how the directory was written, or DiskLruCache may discard
            // the existing journal and entries.
            diskCache = DiskLruCache.open(cacheDir, 1, 1, 100_000_000)

            val snapshot = diskCache.get(finalCacheKey)
            if (snapshot != null) {
                // Index 0 is the only value slot, since each entry was opened with one value.
                cachedFile = snapshot.getFile(0)
            }
        } catch (e: IOException) {
            // A read failure returns null just as a miss does; the finally block still closes the
            // cache.
            return null
        } finally {
            try {
                // Errors while closing are swallowed, so they cannot replace the value already
                // chosen.
                diskCache?.close()
            } catch (e: IOException) {
            }
        }

        return cachedFile
    }

    fun buildRequestOptions(placeholderResId: Int, errorResId: Int): RequestOptions =
        RequestOptions()
            .placeholder(placeholderResId)
            .error(errorResId)
}
