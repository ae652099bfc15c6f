/*
 * Describes an image crop request (source path, aspect ratio and cache folder) as a Parcelable.
 * The ImageCrops contract puts it into an Intent for ImageCropActivity and reads the cropped file
 * path back. The build block configures a default instance before it is returned.
 */
package com.talrarix.base.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.talrarix.base.image.activity.ImageCropActivity
import kotlinx.parcelize.Parcelize

@Parcelize
class ImageCrop private constructor(
    var sourcePath: String = "", var aspectRatio: Float = 1f, var cacheDir: String = "image_cache"
) : Parcelable {

    companion object {
        fun createDefault(): ImageCrop {
            return ImageCrop()
        }

        inline fun build(init: ImageCrop.() -> Unit): ImageCrop {
            val create = createDefault()
            init.invoke(create)
            return create
        }

    }

    class ImageCrops : ActivityResultContract<ImageCrop, String?>() {

        override fun createIntent(context: Context, input: ImageCrop): Intent {
            val intent = Intent(context, ImageCropActivity::class.java)
            intent.putExtra("IMAGE_CROP", input)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            // A result other than OK or a missing Intent gives null, as does an Intent without the
            // CROP_FILE extra.
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getStringExtra("CROP_FILE")
            } else {
                null
            }
        }
    }
}
