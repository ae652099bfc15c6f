/*
 * Declares the image-loading operations that GlideImageLoader implements. They load from a URL, a
 * resource id or a file into an ImageView, with plain, placeholder, error, cropped, blurred or
 * rounded variants. Requests are scoped to a Context, Fragment or Activity. Two methods deliver a
 * Bitmap to a BitmapCallback instead of filling a view.
 */
package image.glide

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.callback4.BitmapCallback
import java.io.File

/**
 * Interface for image loading operations.
 * Provides methods to load images with various options.
 */
interface ImageLoader {
    fun loadSimple(context: Context, url: String?, imageView: ImageView)
    fun loadWithPlaceholder(context: Context, url: String?, imageView: ImageView, placeholder: Int)
    fun loadWithError(context: Context, url: String?, imageView: ImageView, errorResId: Int)
    fun loadResource(context: Context, resId: Int, imageView: ImageView, radius: Int)
    fun loadFile(context: Context, file: File?, imageView: ImageView, placeholder: Int)
    fun loadRounded(context: Context, url: String?, imageView: ImageView, radius: Int)
    fun loadTransformed(context: Context, url: String?, imageView: ImageView, radius: Int)
    fun loadSized(context: Context, url: String?, imageView: ImageView, size: Int, radius: Int)
    fun loadRoundedSized(context: Context, url: String?, imageView: ImageView, size: Int, radius: Int)
    fun loadFragment(fragment: Fragment, url: String?, imageView: ImageView)
    fun loadFragmentRounded(fragment: Fragment, url: String?, imageView: ImageView, radius: Int)
    /**
     * In GlideImageLoader a null callback is accepted, and the decoded bitmap is then discarded.
     */
    fun loadActivityBitmap(activity: Activity, url: String?, callback: BitmapCallback?)
    /**
     * width and height set the decoded bitmap's size; the other methods size their result to the
     * target view.
     */
    fun loadBitmap(context: Context, url: String?, width: Int, height: Int, callback: BitmapCallback?)
    fun loadPlain(context: Context, url: String?, imageView: ImageView)
    fun loadResId(context: Context, resId: Int, imageView: ImageView)
}
