/*
 * Turns views into bitmaps, resizes and stacks bitmaps, and writes them to files or to the shared
 * DCIM gallery. BitmapOps holds the working code, and the outer object's JVM-static methods
 * forward to it. On low-memory devices, output is passed through scaleToLimit, which shrinks the
 * image by repeated 3/4 steps. Several paths recycle the bitmap they were given: resizeBitmap
 * whenever it creates a new object, and compressToFile when asked to. Callers must not reuse a
 * bitmap after passing it in. Gallery saves use MediaStore on Android Q and later, and a direct
 * file write plus media scan before that.
 */
package app.util

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.base.BaseApp
import com.talrarix.base.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ImageUtils {
    /**
     * Exposed to Java as a static field, so Java callers can reach BitmapOps directly without
     * going through the companion-like wrappers below.
     */
    @JvmField
    val bitmapOps = BitmapOps
    /**
     * Evaluated once, when the object is first initialised.
     */
    private var tag: String = FileManager.getPhotoDir()

    object BitmapOps {
        private fun isBitmapEmpty(bitmap: Bitmap?): Boolean {
            return bitmap == null || bitmap.width == 0 || bitmap.height == 0
        }

        // Caps bitmap size only when MemoryInfoProvider reports 1200 MB or less available.
        // Otherwise the same instance comes back untouched.
        fun scaleToLimit(bitmap: Bitmap): Bitmap {
            var bitmap = bitmap
            if (
                MemoryInfoProvider.availableMemoryMb > 1200
            ) {
                return bitmap
            }
            // Multiplying before dividing keeps integer truncation small. For example, 2000x4000
            // becomes 1500x3000, then 1125x2250, then 843x1687, which passes both limits.
            var width = bitmap.width
            var height = bitmap.height
            while (width > 1100) {
                width *= 3
                width /= 4
                height *= 3
                height /= 4
            }
            // Runs after the width loop, so a tall, narrow image is shrunk only by this loop, and
            // the aspect ratio stays roughly the same.
            while (height > 2500) {
                width *= 3
                width /= 4
                height *= 3
                height /= 4
            }
            // resizeBitmap recycles the input when it produces a different object, so the caller's
            // reference may be dead after this call.
            bitmap = resizeBitmap(bitmap, width, height)
            return bitmap
        }

        // Stacks bitmap2 beneath bitmap1 on a canvas as wide as bitmap1. Any part of bitmap2 wider
        // than that is clipped. The two source bitmaps are never recycled here. A null bitmap1 or
        // an OutOfMemoryError falls back to returning only bitmap2, after scaleToLimit.
        fun concatBitmaps(bitmap1: Bitmap?, bitmap2: Bitmap): Bitmap {
            val bm: Bitmap
            bm = try {
                if (bitmap1 != null) {
                    val width = bitmap1.width
                    // The canvas height adds the second bitmap's height below the first bitmap.
                    val height = bitmap1.height + bitmap2.height
                    // Chooses ARGB_4444 at 1200 MB or below, which halves the pixel memory of
                    // ARGB_8888 at the cost of colour depth.
                    val compression = MemoryInfoProvider.availableMemoryMb
                    val bitmap: Bitmap = if (compression > 1200) {
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
                    }
                    val canvas = Canvas(bitmap!!)
                    val paint = Paint().apply {
                        isAntiAlias = true
                        color = android.graphics.Color.WHITE
                    }
                    // Fills the whole canvas white first, so the area to the right of a narrower
                    // bitmap2 is white rather than transparent.
                    canvas.drawRect(
                        0f,
                        0f,
                        width.toFloat(),
                        (bitmap1.height + bitmap2.height).toFloat(),
                        paint
                    )
                    canvas.drawBitmap(bitmap1, 0f, 0f, null)
                    canvas.drawBitmap(bitmap2, 0f, bitmap1.height.toFloat(), null)
                    scaleToLimit(bitmap)
                } else {
                    scaleToLimit(bitmap2)
                }
            } catch (e: OutOfMemoryError) {
                //内存不够无法拼图，将会返回自己的bitmap
                scaleToLimit(bitmap2)
            }
            return bm
        }

        // Writes src to file with the given format and quality. It returns false on an empty or
        // recycled bitmap, on file-creation failure or on an IOException. It returns the result of
        // compress otherwise.
        fun compressToFile(
            src: Bitmap,
            file: File,
            format: Bitmap.CompressFormat? = Bitmap.CompressFormat.JPEG,
            quality: Int = 100,
            recycle: Boolean = true
        ): Boolean {
            if (isBitmapEmpty(src)) {
                Log.e("ImageUtils", "bitmap is empty.")
                return false
            }
            if (src.isRecycled) {
                Log.e("ImageUtils", "bitmap is recycled.")
                return false
            }
            // The file is prepared through FileManager before opening a stream; a false result
            // stops the write.
            if (!FileManager.createFile(file)) {
                Log.e("ImageUtils", "create or delete file <$file> failed.")
                return false
            }
            var os: OutputStream? = null
            return try {
                // The FileOutputStream constructor's FileNotFoundException is an IOException, so a
                // missing or unwritable path ends in the catch below.
                os = BufferedOutputStream(FileOutputStream(file))
                val ret: Boolean = src.compress(format!!, quality, os)
                // Recycling happens only after compress has finished reading the pixels. If an
                // exception is thrown, src is left alive.
                if (recycle && !src.isRecycled) {
                    src.recycle()
                }
                ret
            } catch (e: IOException) {
                e.printStackTrace()
                false
            } finally {
                try {
                    os?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // Saves into DCIM/<dirName>, using "PhotoAlbum" when dirName is null or empty. It returns
        // the resulting File, or null on any failure.
        fun saveToGallery(
            src: Bitmap,
            dirName: String?,
            format: Bitmap.CompressFormat,
            quality: Int,
            recycle: Boolean
        ): File? {
            var dirName = dirName
            if (dirName == null || dirName.isEmpty()) {
                dirName = "PhotoAlbum"
            }
            // Non-JPEG formats use the enum name as the extension, for example "PNG" or "WEBP".
            val suffix = if (Bitmap.CompressFormat.JPEG == format) "jpg" else format.name
            // The name has one-second resolution, so two saves in the same second produce the same
            // display name.
            val picName: String = app.util.DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMdd_HHmmss")+ "." + suffix
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //保存至相册
                val resolver: ContentResolver = BaseApp.instance.contentResolver
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, picName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                var uri: Uri? = null
                // Falls back to the internal images collection when external storage is not
                // mounted.
                uri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI

                }
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/" + dirName
                )
                // Marks the entry pending while bytes are written. It is cleared at the next step
                // once compress returns.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                uri = resolver.insert(uri!!, values)
                if (uri == null) {
                    return null
                }

                var os: OutputStream? = null
                var file: File? = null
                // On this branch, src is never recycled, whatever the recycle argument is.
                return try {
                    os = resolver.openOutputStream(uri)
                    src.compress(format!!, quality, os!!)
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                    // UriUtils converts the content uri back into a File for the caller.
                    file = UriUtils.toFile(uri)
                    file
                } catch (e: Exception) {
                    // Any exception removes the half-written MediaStore row, so no empty pending
                    // entry is left behind.
                    resolver.delete(uri, null, null)
                    e.printStackTrace()
                    null
                } finally {
                    try {
                        os?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Before Q, the write goes straight to the public DCIM directory, which requires
                // the legacy storage permission to be granted already. There is no request at this
                // point.
                if (ContextCompat.checkSelfPermission(
                        BaseApp.instance,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val picDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM
                    )
                    val file = File(picDir, dirName + "/" + picName)
                    // The recycle flag is honoured here, and a successful write is followed by
                    // FileManager.scanFile so the gallery picks up the new file.
                    if (compressToFile(src, file, format, quality, recycle)) {
                        //建立索引
                        FileManager.scanFile(file)
                        file
                    } else {
                        null
                    }
                } else {
                    Log.e("ImageUtils", "save to album need storage permission")
                    null
                }
            }
        }

        // Saves src as a full-quality JPEG in the default album without recycling it. It
        // optionally shows a success or error toast, then reports success to onResult.
        fun runWithStoragePermission(
            activity: AppCompatActivity,
            src: Bitmap,
            showToast: Boolean,
            onResult: ((Boolean) -> Unit)? = null,
        ) {
            val run: () -> Unit = {
                val file: File? = saveToGallery(
                    src,
                    "", Bitmap.CompressFormat.JPEG, 100, false
                )
                if (showToast) {
                    if (file == null) {
                        ToastUtils.showErrorToastRes(R.string.save_error)
                    } else {
                        ToastUtils.showWhiteRightToastRes(R.string.sava_success)
                    }
                }
                onResult?.invoke(file != null)
            }
            // From Q on, MediaStore inserts need no storage permission, so the save runs
            // immediately. Earlier versions hand the closure to PermissionHelper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                run.invoke()
            } else {
                PermissionHelper.requestStoragePermissions(activity, run)
            }
        }

        /**
         * 将view绘制到bitmap
         *
         * @param view 要传入的特定view
         * @return 返回view的bitmap
         */
        fun drawViewToBitmap(view: View): Bitmap {
            // The view's original cache flags are captured first so they can be restored after
            // capture.
            val cacheEnabled = view.isDrawingCacheEnabled
            val skipCacheEnabled: Boolean = view.willNotCacheDrawing()

            view.isDrawingCacheEnabled = true
            view.setWillNotCacheDrawing(false)
            // The drawing cache belongs to the view. Bitmap.createBitmap(cacheBitmap) produces a
            // separate bitmap so the result is independent of later cache changes.
            val cacheBitmap: Bitmap? = view.drawingCache
            val bitmap: Bitmap
            if (cacheBitmap != null && !cacheBitmap.isRecycled) {
                bitmap = Bitmap.createBitmap(cacheBitmap)
            } else {
                // The fallback draws at measured size into RGB_565, which has no alpha channel. A
                // zero measured width or height makes createBitmap throw.
                val config = Bitmap.Config.RGB_565
                bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, config)
                val canvas = Canvas(bitmap)
                view.draw(canvas)
            }
            // Reset the cache settings
            view.setWillNotCacheDrawing(skipCacheEnabled)
            view.isDrawingCacheEnabled = cacheEnabled
            return bitmap
        }

        /**
         * 修改图片为指定的长度和宽度。
         *
         * @return 改变大小的图片。
         */
        fun resizeBitmap(bp: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
            // Scale factors are target divided by source. For example, 1000x2000 resized to
            // 750x1500 gives 0.75 on both axes.
            val width = bp.width
            val height = bp.height
            // 计算缩放比例
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            // 取得想要缩放的matrix参数
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            // 得到新的图片
            val newBitmap = Bitmap.createBitmap(bp, 0, 0, width, height, matrix, true)
            // The source is recycled whenever a new object is returned, so callers must switch to
            // the returned bitmap.
            if (bp !== newBitmap) {
                bp.recycle()
            }
            return newBitmap
        }

        // The success argument is forwarded as showToast: true shows a toast, and no result
        // callback is attached.
        fun saveToAlbumSilently(activity: AppCompatActivity, src: Bitmap, success: Boolean) {
            runWithStoragePermission(activity, src, success)
        }
    }

    /**
     * save [bitmap] to file.
     */
    @JvmStatic
    fun saveBitmap(
        bitmap: Bitmap, file: File,
        format: Bitmap.CompressFormat? = Bitmap.CompressFormat.JPEG,
        quality: Int = 100, recycle: Boolean = true
    ): Boolean {
        // Java-facing static wrapper. The defaults JPEG, 100 and recycle = true mean the bitmap is
        // recycled after a normal save.
        return bitmapOps.compressToFile(bitmap, file, format, quality, recycle)
    }

    /**
     * The isSuccess argument controls only whether a toast is shown.
     */
    @JvmStatic
    fun saveToAlbum(activity: AppCompatActivity, bitmap: Bitmap, isSuccess: Boolean) {
        bitmapOps.saveToAlbumSilently(activity, bitmap, isSuccess)
    }

    /**
     * Captures the view through its drawing cache or a direct draw, and returns a new bitmap.
     */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        return bitmapOps.drawViewToBitmap(view)
    }

}
