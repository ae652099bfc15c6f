/*
 * Media picker helpers. They turn a timestamp into a grouping label and build timestamped image or
 * video file names. They also create a gallery Uri, through MediaStore on Android 10 and above and
 * a FileProvider file Uri below that. Cropped bitmaps are saved under the app cache directory.
 */
package media2

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.base.BaseApp
import app.util.CacheDirUtils
import app.util.DateUtils
import app.util.ImageUtils
import com.talrarix.base.R
import com.talrarix.base.image.ImageCrop
import com.talrarix.base.image.model.MediaFile
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import files.FileHelper

internal object MediaUtils {

  var mediaFiles: ArrayList<MediaFile>? = null
  @SuppressLint("SimpleDateFormat")
  @JvmStatic
  fun getDateLabel(context: Context, time: Long): String {
    val now = Calendar.getInstance()
    now.time = Date()
    val date = Calendar.getInstance()
    date.timeInMillis = time
    // Checks run from narrowest to widest. A time from today gets the "today" label even though it
    // is also in this week and month. Anything outside the current month falls through to a
    // year/month label.
    return when {
      now.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)
          && now.get(Calendar.YEAR) == date.get(Calendar.YEAR) -> {
        context.getString(R.string.today_string)
      }
      // The week check compares WEEK_OF_YEAR and YEAR together, so a matching week number from
      // another year does not count.
      now.get(Calendar.WEEK_OF_YEAR) == date.get(Calendar.WEEK_OF_YEAR)
          && now.get(Calendar.YEAR) == date.get(Calendar.YEAR) -> {
        context.getString(R.string.image_picker_this_week)
      }
      now.get(Calendar.MONTH) == date.get(Calendar.MONTH)
          && now.get(Calendar.YEAR) == date.get(Calendar.YEAR) -> {
        context.getString(R.string.image_picker_this_month)
      }
      else -> {
        SimpleDateFormat("yyyy/MM").format(Date(time))
      }
    }
  }

  /**
   * Create image/video file names
   */
  @JvmStatic
  fun buildFileName(type: Int, time: Long = System.currentTimeMillis()): String {
    // Type 200 gives an .mp4 "VID_" name and any other type a .jpg "IMG_" name. Names only go down
    // to the second, so two calls within one second produce the same name.
    return if (type == 200) {
      "VID_${DateUtils.formatMillis(time, "yyyyMMdd_HHmmss")}.mp4"
    } else {
      "IMG_${DateUtils.formatMillis(time, "yyyyMMdd_HHmmss")}.jpg"
    }
  }

  /**
   * 创建 MediaUri
   */
  @JvmStatic
  fun createMediaUri(type: Int, dirName: String, fileName: String = buildFileName(type)): Uri {
    // An empty dirName places the file directly in DCIM instead of a subfolder.
    val dir = if (dirName.isNotEmpty()) "${Environment.DIRECTORY_DCIM}/$dirName" else Environment.DIRECTORY_DCIM
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Android 10 及以上版本使用 MediaStore.Images.Media / MediaStore.Video.Media 访问相册
      val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
      }
      val collection = if (type == 200) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
      // insert() can return null, for example if the insert fails, and the !! then throws
      // NullPointerException.
      BaseApp.appContext.contentResolver.insert(collection, contentValues)!!
    } else {
      // Only a path is built here; the file itself is not created before the FileProvider Uri is
      // returned.
      val picture = File(Environment.getExternalStoragePublicDirectory(dir), fileName)
      FileProvider.getUriForFile(BaseApp.appContext, "com.zalnolia.talrarix.fileprovider", picture)
    }
  }

  /**
   * Save the cropped image to the specified directory
   */
  fun saveCroppedImage(imageCrop: ImageCrop, croppedImage: Bitmap?): String {
    // Save the cropped image to the specified directory
    if (croppedImage == null) {
      // A null bitmap yields an empty string instead of a path, so callers must check for it.
      return ""
    }
    val cacheDir = File(CacheDirUtils.getCacheDirPath())
    val imageDir = FileHelper.getSubDir(cacheDir, imageCrop.cacheDir)
    // The millisecond timestamp keeps successive crops from overwriting each other in the same
    // directory.
    val imageFileName = "crop_${System.currentTimeMillis()}.jpg"
    val imageFile = File(imageDir, imageFileName)
    ImageUtils.saveBitmap(croppedImage, imageFile)
    return imageFile.absolutePath
  }

}
