/*
 * Holds image and video picker options as a Parcelable that is configured through chainable
 * setters. The ImagePickers contract puts the options into an Intent for ImagePickerActivity and
 * reads the chosen paths back as a string list. mode encodes the selection type: setModeImage sets
 * 1, setModeVideo sets 2, and setMultiMode sets 3 or 2. isMultiMode is true for 1 or 3.
 */
package com.talrarix.base.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.talrarix.base.image.activity.ImagePickerActivity
import kotlinx.parcelize.Parcelize

/**
 * 图片/视频选择参数
 * 使用链式调用配置选择器选项
 */
@Parcelize
class ImagePicker private constructor(
    // The setters of the options are hidden from Java, where the builder methods of the same names stand.
    @set:JvmSynthetic var isShowCamera: Boolean = true,
    var isShowGallery: Boolean = true,
    @set:JvmSynthetic var isCompress: Boolean = false,
    @set:JvmSynthetic var isCrop: Boolean = true,
    @set:JvmSynthetic var columnCount: Int = 1,
    @set:JvmSynthetic var initialPosition: Int = 0,  // 初始显示的位置
    var mode: Int = 2,
    @set:JvmSynthetic var maxCount: Int = 200,
    @set:JvmSynthetic var isShowVideo: Boolean = false,
    @set:JvmSynthetic var isShowCount: Boolean = true,  // 确认按钮上显示已选数量
    @set:JvmSynthetic var isPreviewEnabled: Boolean = true,
    var scale: Float = 1f,
    @set:JvmSynthetic var selectedImages: ArrayList<String>? = null,  // 已选择的图片列表
    val filePrefix: String = "",
    val cacheDir: String = "image_cache"
) : Parcelable {

    /**
     * 是否为多选模式
     */
    fun isMultiMode(): Boolean = mode == 1 || mode == 3

    /**
     * 是否为单列网格
     */
    fun isSingleColumn(): Boolean = columnCount == 1

    /**
     * 是否显示相机按钮
     */
    fun setShowCamera(showCamera: Boolean): ImagePicker {
        this.isShowCamera = showCamera
        // Each setter returns this same instance, so calls can be chained.
        return this
    }

    /**
     * 是否显示视频
     */
    fun setShowVideo(showVideo: Boolean): ImagePicker {
        // Sets only the video flag; mode is left unchanged.
        this.isShowVideo = showVideo
        return this
    }

    /**
     * 设置最大选择数量
     */
    fun setMaxCount(maxCount: Int): ImagePicker {
        this.maxCount = maxCount
        return this
    }

    /**
     * 启用裁剪
     */
    fun enableCrop(): ImagePicker {
        // Goes through setCrop, so both paths set the same isCrop flag.
        return setCrop(true)
    }

    /**
     * 设置是否裁剪
     */
    fun setShowCount(showCount: Boolean): ImagePicker {
        // Sets only isShowCount; cropping is set by setCrop.
        this.isShowCount = showCount
        return this
    }

    /**
     * Sets isCrop directly; enableCrop is shorthand for setCrop(true).
     */
    fun setCrop(crop: Boolean): ImagePicker {
        this.isCrop = crop
        return this
    }

    /**
     * 设置压缩
     */
    fun setCompress(compress: Boolean): ImagePicker {
        this.isCompress = compress
        return this
    }


    /**
     * 设置为仅图片模式
     */
    fun setModeImage(): ImagePicker {
        // Mode 1 also counts as multi mode in isMultiMode, unlike mode 2 from setModeVideo.
        this.mode = 1
        return this
    }


    /**
     * 启用预览模式
     */
    fun enablePreview(): ImagePicker {
        return setPreviewEnabled(true)
    }

    /**
     * 设置预览模式
     */
    fun setPreviewEnabled(enabled: Boolean): ImagePicker {
        this.isPreviewEnabled = enabled
        return this
    }

    /**
     * 设置为仅视频模式
     */
    fun setModeVideo(): ImagePicker {
        // Mode 2 is also the default and the single-selection value of setMultiMode.
        this.mode = 2
        return this
    }

    /**
     * 设置是否多选：多选为 mode 3（isMultiMode 为 true），单选回到默认的 mode 2
     */
    fun setMultiMode(multi: Boolean): ImagePicker {
        this.mode = if (multi) 3 else 2
        return this
    }

    /**
     * 设置网格列数
     */
    fun setColumnCount(count: Int): ImagePicker {
        // Stored as given; isSingleColumn reports true only for exactly 1.
        this.columnCount = count
        return this
    }

    /**
     * 设置为单列网格
     */
    fun setSingleColumn(): ImagePicker {
        this.columnCount = 1
        return this
    }

    /**
     * 设置初始位置
     */
    fun setInitialPosition(position: Int): ImagePicker {
        this.initialPosition = position
        return this
    }

    /**
     * 设置已选择的图片列表
     */
    fun setSelectedImages(images: ArrayList<String>?): ImagePicker {
        // Keeps the caller's list reference as given, or null to clear it.
        this.selectedImages = images
        return this
    }

    companion object {
        @JvmStatic
        fun create(): ImagePicker {
            return ImagePicker()
        }
    }


    class ImagePickers : ActivityResultContract<ImagePicker, ArrayList<String>?>() {

        override fun createIntent(context: Context, input: ImagePicker): Intent {
            val intent = Intent(context, ImagePickerActivity::class.java)
            // The whole options object travels as a Parcelable extra under the IMAGE_PICKER key.
            intent.putExtra("IMAGE_PICKER", input)
            return intent;
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<String>? {
            // Null unless the result is OK and an Intent is present; a missing SELECT_IMAGES extra
            // also gives null.
            return if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getStringArrayListExtra("SELECT_IMAGES")
            } else null;
        }


    }
}
